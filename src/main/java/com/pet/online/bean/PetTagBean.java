/*
 * Represents one pet tag with an id, a name, a flag code and a creation time, plus a local boolean
 * flag that starts false.
 */
package com.pet.online.bean;

import java.io.Serializable;

/**
 * <p>Title:PetTagBean</p>
 *
 * <p>Description:获取宠物猫狗的Bean </p>
 */
public class PetTagBean implements Serializable {


    /** serialVersionUID */
    private static final long serialVersionUID = 2486289146454818435L;

    private String id;

    private String tagName;

    private String tagFlag;

    private String createTime;

    /**
     * The boolean defaults to false and is separate from the string tagFlag; it is left out of
     * toString, so two tags that differ only here print the same. Because it is not transient,
     * Java serialization still writes it.
     */
    private boolean flag = false;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getTagFlag() {
        return tagFlag;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * The boolean getter uses the is-prefix, so bean tools see the property as flag.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTagFlag(String tagFlag) {
        this.tagFlag = tagFlag;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public String toString() {
        return "PetTagBean{" +
                "id='" + id + '\'' +
                ", tagName='" + tagName + '\'' +
                ", tagFlag='" + tagFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
