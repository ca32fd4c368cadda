package com.pet.online.city.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 描述：宠物添加议题入口bean
 */
public class PetHealthMoreBean implements Serializable
{
    /**
     * Java checks this identifier on deserialization, so changing it breaks loading of objects
     * written with the present value.
     */
    private static final long serialVersionUID = -4566619595531397543L;

    /**
     * total starts at 0 and is set on its own. It is not derived from the list sizes, so the two
     * can disagree.
     */
    private int total; // 总数
    /**
     * Each of the three lists is null until set, so check for null before iterating any of them.
     */
    private List<PetHealthCircleBean> hotCircle; // 热门话题
    private List<PetHealthCircleBean> circleList; // 推荐话题
    private List<PetHealthCircleBean> list; // 通用话题

    /**
     * 获取 总数
     * @return total 总数
     */
    public int getTotal()
    {
        return total;
    }
    /**
     * 设置 总数
     * @param total 总数
     */
    public void setTotal(int total)
    {
        this.total = total;
    }
    /**
     * 获取 热门话题
     * @return hotCircle 热门话题
     */
    public List<PetHealthCircleBean> getHotCircle()
    {
        return hotCircle;
    }
    /**
     * 设置 热门话题
     * @param hotCircle 热门话题
     */
    public void setHotCircle(List<PetHealthCircleBean> hotCircle)
    {
        this.hotCircle = hotCircle;
    }
    /**
     * 获取 推荐话题
     * @return circleList 推荐话题
     */
    public List<PetHealthCircleBean> getCircleList()
    {
        return circleList;
    }
    /**
     * 设置 推荐话题
     * @param circleList 推荐话题
     */
    public void setCircleList(List<PetHealthCircleBean> circleList)
    {
        this.circleList = circleList;
    }
    /**
     * 获取 通用话题
     * @return list 通用话题
     */
    public List<PetHealthCircleBean> getList()
    {
        return list;
    }
    /**
     * 设置 通用话题
     * @param list 通用话题
     */
    public void setList(List<PetHealthCircleBean> list)
    {
        this.list = list;
    }

    /**
     * Every element of all three lists is expanded, so the output grows with their combined size.
     */
    @Override
    public String toString()
    {
        return "PetHealthMoreBean{"
                + "total=" + total + ", hotCircle=" + hotCircle + ", circleList=" + circleList + ", list=" + list + '}';
    }
}
