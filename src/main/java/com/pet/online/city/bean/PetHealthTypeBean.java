package com.pet.online.city.bean;

import java.io.Serializable;

/**
 * <p>
 * 描述：用这个类来生产宠物健康圈类别bean
 */
public class PetHealthTypeBean implements Serializable
{
    /**
     * Java checks this identifier on deserialization, so changing it breaks loading of objects
     * written with the present value.
     */
    private static final long serialVersionUID = -4859397030194047140L;

    private String id; // 类别唯一ID
    /**
     * The icon is held as a string that this class neither loads nor checks.
     */
    private String typeIcon; // 类别图标
    private String typeName; // 类别名称
    /**
     * The sort key is a string, so ordering it as text puts "10" before "2". Parse it before
     * sorting numerically: 1 small, 2 medium, 3 large.
     */
    private String typeSort;  // 类别排序  1 小号   2 中号  3 大号
    /**
     * N keeps the type and Y marks it deleted, although the getter and setter notes mention only
     * N.
     */
    private String typeFlag;  // 删除标志    N不删除   Y删除
    private String createTime; // 创建时间

    /**
     * 获取 类型唯一ID
     * @return id 类型唯一ID
     */
    public String getId()
    {
        return id;
    }
    /**
     * 设置 类型唯一ID
     * @param id 类型唯一ID
     */
    public void setId(String id)
    {
        this.id = id;
    }
    /**
     * 获取 类别图标
     * @return typeIcon 类别图标
     */
    public String getTypeIcon()
    {
        return typeIcon;
    }
    /**
     * 设置 类别图标
     * @param typeIcon 类别图标
     */
    public void setTypeIcon(String typeIcon)
    {
        this.typeIcon = typeIcon;
    }
    /**
     * 获取 类别名称
     * @return typeName 类别名称
     */
    public String getTypeName()
    {
        return typeName;
    }
    /**
     * 设置 类别名称
     * @param typeName 类别名称
     */
    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }
    /**
     * 获取 类别排序  1 小号   2 中号  3 大号
     * @return typeSort 类别排序  1 小号   2 中号  3 大号
     */
    public String getTypeSort()
    {
        return typeSort;
    }
    /**
     * 设置 类别排序  1 小号   2 中号  3 大号
     * @param typeSort 类别排序  1 小号   2 中号  3 大号
     */
    public void setTypeSort(String typeSort)
    {
        this.typeSort = typeSort;
    }
    /**
     * 获取 删除标志    N不删除
     * @return typeFlag 删除标志    N不删除
     */
    public String getTypeFlag()
    {
        return typeFlag;
    }
    /**
     * 设置 删除标志    N不删除
     * @param typeFlag 删除标志    N不删除
     */
    public void setTypeFlag(String typeFlag)
    {
        this.typeFlag = typeFlag;
    }
    /**
     * 获取 创建时间
     * @return createTime 创建时间
     */
    public String getCreateTime()
    {
        return createTime;
    }
    /**
     * 设置 创建时间
     * @param createTime 创建时间
     */
    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    @Override
    public String toString()
    {
        return "PetHealthTypeBean{"
                + "id='" + id + '\''
                + ", typeIcon='" + typeIcon + '\''
                + ", typeName='" + typeName + '\''
                + ", typeSort='" + typeSort + '\''
                + ", typeFlag='" + typeFlag + '\''
                + ", createTime='" + createTime + '\'' + '}';
    }
}
