package com.pet.online.city.bean;

import java.io.Serializable;

/**
 * <p>
 * 描述：收藏关注bean类
 */
public class PetFosterUpsBean implements Serializable
{
    /**
     * Java checks this identifier on deserialization, so changing it breaks loading of objects
     * written with the present value.
     */
    private static final long serialVersionUID = -4711656921959801855L;

    private String id; // 唯一ID
    private String accountId; // 用户ID
    /**
     * This id and petsFoster are set independently, and nothing keeps them matching.
     */
    private String fosterId; // 宠物的信息
    private String createTime; // 创建时间

    /**
     * PetsFosterAllBean must itself be Serializable, or writing an instance with this field set
     * throws NotSerializableException.
     */
    private PetsFosterAllBean petsFoster;

    /**
     * 获取 唯一ID
     * @return id 唯一ID
     */
    public String getId()
    {
        return id;
    }
    /**
     * 设置 唯一ID
     * @param id 唯一ID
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
     * 获取 宠物的信息
     * @return fosterId 宠物的信息
     */
    public String getFosterId()
    {
        return fosterId;
    }
    /**
     * 设置 宠物的信息
     * @param fosterId 宠物的信息
     */
    public void setFosterId(String fosterId)
    {
        this.fosterId = fosterId;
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

    /**
     * 获取 宠物详细信息
     * @return petsFoster 宠物详细信息
     */
    public PetsFosterAllBean getPetsFoster()
    {
        return petsFoster;
    }
    /**
     * 设置 宠物详细信息
     * @param petsFoster 宠物详细信息
     */
    public void setPetsFoster(PetsFosterAllBean petsFoster)
    {
        this.petsFoster = petsFoster;
    }

    /**
     * petsFoster is printed through its own toString, so nested output grows with that object.
     */
    @Override
    public String toString()
    {
        return "PetFosterUpsBean{"
                + "id='" + id + '\''
                + ", accountId='" + accountId + '\''
                + ", fosterId='" + fosterId + '\''
                + ", createTime='" + createTime + '\''
                + ", petsFoster=" + petsFoster + '}';
    }
}
