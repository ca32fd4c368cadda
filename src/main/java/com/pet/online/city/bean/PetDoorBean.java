package com.pet.online.city.bean;

import com.pet.online.centre.bean.PetsAccountBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 描述：宠物上门服务bean类
 */
public class PetDoorBean implements Serializable
{
    /**
     * Java compares this identifier when deserializing, so changing it makes objects written by
     * the present class fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 5180787853168860325L;

    private String id; // 宠物服务ID
    private String accountId; // 用户ID
    private String doorNick; // 用户昵称
    private String doorPhone; // 用户电话
    private String doorAddress; // 服务地址
    /**
     * This is one plain string, not a list. The pet objects are carried separately in petsList,
     * and nothing here keeps the two in step.
     */
    private String doorPetIds; // 宠物ID
    /**
     * Start and end times are stored as strings and never parsed, so an end time earlier than the
     * start is accepted as it stands.
     */
    private String doorStartTime; // 开始时间
    private String doorEndTime; // 结束时间
    /**
     * The text is stored as given, and this class neither splits nor checks it.
     */
    private String doorServices; // 服务名称(上门日期)
    /**
     * Status is a one-letter string: N unpaid, Y paid, C cancelled. Any other value is stored
     * unchecked, and tests must use equals rather than ==.
     */
    private String doorStatus; // 宠物服务状态：N 未支付   Y 已支付    C 取消
    /**
     * This uses the same Y/N letters as doorStatus but with another meaning: N is foster care and
     * Y is placement.
     */
    private String doorFlag; // 服务类型：N 寄养服务   Y 安置服务
    private String createTime; // 创建时间

    /**
     * The setter keeps the caller's list and the getter returns that same list, so changes on
     * either side are shared. It is null until set.
     */
    private List<PetsAccountBean> petsList;  // 宠物

    /**
     * 获取 宠物服务ID
     * @return id 宠物服务ID
     */
    public String getId()
    {
        return id;
    }
    /**
     * 设置 宠物服务ID
     * @param id 宠物服务ID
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
     * 获取 用户昵称
     * @return doorNick 用户昵称
     */
    public String getDoorNick()
    {
        return doorNick;
    }
    /**
     * 设置 用户昵称
     * @param doorNick 用户昵称
     */
    public void setDoorNick(String doorNick)
    {
        this.doorNick = doorNick;
    }
    /**
     * 获取 用户电话
     * @return doorPhone 用户电话
     */
    public String getDoorPhone()
    {
        return doorPhone;
    }
    /**
     * 设置 用户电话
     * @param doorPhone 用户电话
     */
    public void setDoorPhone(String doorPhone)
    {
        this.doorPhone = doorPhone;
    }
    /**
     * 获取 服务地址
     * @return doorAddress 服务地址
     */
    public String getDoorAddress()
    {
        return doorAddress;
    }
    /**
     * 设置 服务地址
     * @param doorAddress 服务地址
     */
    public void setDoorAddress(String doorAddress)
    {
        this.doorAddress = doorAddress;
    }
    /**
     * 获取 宠物ID
     * @return doorPetIds 宠物ID
     */
    public String getDoorPetIds()
    {
        return doorPetIds;
    }
    /**
     * 设置 宠物ID
     * @param doorPetIds 宠物ID
     */
    public void setDoorPetIds(String doorPetIds)
    {
        this.doorPetIds = doorPetIds;
    }
    /**
     * 获取 开始时间
     * @return doorStartTime 开始时间
     */
    public String getDoorStartTime()
    {
        return doorStartTime;
    }
    /**
     * 设置 开始时间
     * @param doorStartTime 开始时间
     */
    public void setDoorStartTime(String doorStartTime)
    {
        this.doorStartTime = doorStartTime;
    }
    /**
     * 获取 结束时间
     * @return doorEndTime 结束时间
     */
    public String getDoorEndTime()
    {
        return doorEndTime;
    }
    /**
     * 设置 结束时间
     * @param doorEndTime 结束时间
     */
    public void setDoorEndTime(String doorEndTime)
    {
        this.doorEndTime = doorEndTime;
    }
    /**
     * 获取 服务名称(上门日期)
     * @return doorServices 服务名称(上门日期)
     */
    public String getDoorServices()
    {
        return doorServices;
    }
    /**
     * 设置 服务名称(上门日期)
     * @param doorServices 服务名称(上门日期)
     */
    public void setDoorServices(String doorServices)
    {
        this.doorServices = doorServices;
    }
    /**
     * 获取 宠物服务状态：N 未支付   Y 已支付      C 取消
     * @return doorStatus 宠物服务状态：N 未支付   Y 已支付      C 取消
     */
    public String getDoorStatus()
    {
        return doorStatus;
    }
    /**
     * 设置 宠物服务状态：N 未支付   Y 已支付      C 取消
     * @param doorStatus 宠物服务状态：N 未支付   Y 已支付      C 取消
     */
    public void setDoorStatus(String doorStatus) { this.doorStatus = doorStatus; }
    /**
     * 获取 服务类型：N 寄养服务   Y 安置服务
     * @return doorFlag 服务类型：N 寄养服务   Y 安置服务
     */
    public String getDoorFlag() { return doorFlag; }
    /**
     * 设置 服务类型：N 寄养服务   Y 安置服务
     * @param doorFlag 服务类型：N 寄养服务   Y 安置服务
     */
    public void setDoorFlag(String doorFlag) { this.doorFlag = doorFlag; }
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
     * 获取 宠物
     * @return petsList 宠物
     */
    public List<PetsAccountBean> getPetsList()
    {
        return petsList;
    }
    /**
     * 设置 宠物
     * @param petsList 宠物
     */
    public void setPetsList(List<PetsAccountBean> petsList)
    {
        this.petsList = petsList;
    }

    /**
     * Every field is printed, including phone and address, and petsList is expanded through each
     * element's own toString.
     */
    @Override
    public String toString() {
        return "PetDoorBean{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", doorNick='" + doorNick + '\'' +
                ", doorPhone='" + doorPhone + '\'' +
                ", doorAddress='" + doorAddress + '\'' +
                ", doorPetIds='" + doorPetIds + '\'' +
                ", doorStartTime='" + doorStartTime + '\'' +
                ", doorEndTime='" + doorEndTime + '\'' +
                ", doorServices='" + doorServices + '\'' +
                ", doorStatus='" + doorStatus + '\'' +
                ", doorFlag='" + doorFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                ", petsList=" + petsList +
                '}';
    }
}
