package com.pet.online.city.bean;

import java.io.Serializable;

/**
 * <p>
 * 描述：宠物寄养类型bean
 */
public class PetFosterTypeBean implements Serializable
{
    /**
     * Java checks this identifier on deserialization, so changing it breaks loading of objects
     * written with the present value.
     */
    private static final long serialVersionUID = 8761374109915657787L;

    private String id; // 类型唯一ID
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
     * This UI selection state starts false. It is not transient, so it is serialized with the
     * data.
     */
    private boolean isSelect = false;

    public boolean isSelect() { return isSelect; }

    public void setSelect(boolean select) { isSelect = select; }
    /**
     * 获取 类型唯一ID
     * @return id  类型唯一ID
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

    /**
     * isSelect is left out, so two objects that differ only in selection print alike.
     */
    @Override
    public String toString()
    {
        return "PetFosterTypeBean{"
                + "id='" + id + '\''
                + ", typeName='" + typeName + '\''
                + ", typeSort='" + typeSort + '\''
                + ", typeFlag='" + typeFlag + '\''
                + ", createTime='" + createTime + '\''
                + '}';
    }
}
