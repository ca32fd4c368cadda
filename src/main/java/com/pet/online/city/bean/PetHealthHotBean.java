package com.pet.online.city.bean;

import java.io.Serializable;

/**
 * <p>
 * 描述：宠物健康圈热度Bean类
 */
public class PetHealthHotBean implements Serializable
{
    /**
     * Java checks this identifier on deserialization, so changing it breaks loading of objects
     * written with the present value.
     */
    private static final long serialVersionUID = 8809951226620964607L;

    /**
     * This mirrors the fields of PetHealthCircleBean but is a separate type without isSelect.
     * Neither can be assigned to the other.
     */
    private String id; // ID
    private String accountId; // 用户ID
    private String headImg; // 头像
    private String nickName; // 用户昵称
    private String circleTitle; // 话题标题
    private String circleContent; // 话题内容
    private String circleImg; // 话题图片
    /**
     * The like count is a string, null until set, so parse it with a null check before doing
     * arithmetic.
     */
    private String circleUps; // 点赞个数
    /**
     * N means liked and Y means the like withdrawn. The class stores the letter only.
     */
    private String circleUpsFlag; // 点赞标志   N点赞   Y取消点赞
    private String circleCommons; // 评论总数
    /**
     * Heat is a string, so compared as text "9" ranks above "10". Parse it before sorting.
     */
    private String circleHot; // 热度
    /**
     * N means not deleted and Y deleted. The letter is stored without checks.
     */
    private String circleFlag; // 删除标志   N未删除    Y已删除
    /**
     * There is no toString override, so printing an instance gives the class name and hash code
     * instead of these fields.
     */
    private String createTime; // 创建时间

    /**
     * 获取 ID
     * @return id ID
     */
    public String getId()
    {
        return id;
    }
    /**
     * 设置 ID
     * @param id ID
     */
    public void setId(String id)
    {
        this.id = id;
    }
    /**
     * 获取 用户ID
     * @return accountId 用户ID
     */
    public String getAccountId()
    {
        return accountId;
    }
    /**
     * 设置 用户ID
     * @param accountId 用户ID
     */
    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }
    /**
     * 获取 头像
     * @return headImg 头像
     */
    public String getHeadImg()
    {
        return headImg;
    }
    /**
     * 设置 头像
     * @param headImg 头像
     */
    public void setHeadImg(String headImg)
    {
        this.headImg = headImg;
    }
    /**
     * 获取 用户昵称
     * @return nickName 用户昵称
     */
    public String getNickName()
    {
        return nickName;
    }
    /**
     * 设置 用户昵称
     * @param nickName 用户昵称
     */
    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }
    /**
     * 获取 话题标题
     * @return circleTitle 话题标题
     */
    public String getCircleTitle()
    {
        return circleTitle;
    }
    /**
     * 设置 话题标题
     * @param circleTitle 话题标题
     */
    public void setCircleTitle(String circleTitle)
    {
        this.circleTitle = circleTitle;
    }
    /**
     * 获取 话题内容
     * @return circleContent 话题内容
     */
    public String getCircleContent()
    {
        return circleContent;
    }
    /**
     * 设置 话题内容
     * @param circleContent 话题内容
     */
    public void setCircleContent(String circleContent)
    {
        this.circleContent = circleContent;
    }
    /**
     * 获取 话题图片
     * @return circleImg 话题图片
     */
    public String getCircleImg()
    {
        return circleImg;
    }
    /**
     * 设置 话题图片
     * @param circleImg 话题图片
     */
    public void setCircleImg(String circleImg)
    {
        this.circleImg = circleImg;
    }
    /**
     * 获取 点赞个数
     * @return circleUps 点赞个数
     */
    public String getCircleUps()
    {
        return circleUps;
    }
    /**
     * 设置 点赞个数
     * @param circleUps 点赞个数
     */
    public void setCircleUps(String circleUps)
    {
        this.circleUps = circleUps;
    }
    /**
     * 获取 点赞标志   N点赞   Y取消点赞
     * @return circleUpsFlag 点赞标志   N点赞   Y取消点赞
     */
    public String getCircleUpsFlag()
    {
        return circleUpsFlag;
    }
    /**
     * 设置 点赞标志   N点赞   Y取消点赞
     * @param circleUpsFlag 点赞标志   N点赞   Y取消点赞
     */
    public void setCircleUpsFlag(String circleUpsFlag)
    {
        this.circleUpsFlag = circleUpsFlag;
    }
    /**
     * 获取 评论总数
     * @return circleCommons 评论总数
     */
    public String getCircleCommons()
    {
        return circleCommons;
    }
    /**
     * 设置 评论总数
     * @param circleCommons 评论总数
     */
    public void setCircleCommons(String circleCommons)
    {
        this.circleCommons = circleCommons;
    }
    /**
     * 获取 热度
     * @return circleHot 热度
     */
    public String getCircleHot()
    {
        return circleHot;
    }
    /**
     * 设置 热度
     * @param circleHot 热度
     */
    public void setCircleHot(String circleHot)
    {
        this.circleHot = circleHot;
    }
    /**
     * 获取 删除标志   N未删除    Y已删除
     * @return circleFlag 删除标志   N未删除    Y已删除
     */
    public String getCircleFlag()
    {
        return circleFlag;
    }
    /**
     * 设置 删除标志   N未删除    Y已删除
     * @param circleFlag 删除标志   N未删除    Y已删除
     */
    public void setCircleFlag(String circleFlag)
    {
        this.circleFlag = circleFlag;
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
}
