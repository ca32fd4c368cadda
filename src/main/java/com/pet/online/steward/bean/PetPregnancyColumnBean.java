/*
 * Holds one record as five text fields (id, name, nature, flag and creation time), filled through
 * setters and read back through getters with no checks between them. Being Serializable, an
 * instance can be written with Java object serialization, and toString renders every field for
 * logging.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetPregnancyColumnBean implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes bytes written earlier fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -1404259274450712381L;
    
    private String createTime;
    private String id;
    private String knowledgeFlag;
    private String knowledgeName;
    private String knowledgeNature;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getKnowledgeFlag() {
        return knowledgeFlag;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getKnowledgeNature() {
        return knowledgeNature;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKnowledgeFlag(String knowledgeFlag) {
        this.knowledgeFlag = knowledgeFlag;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setKnowledgeNature(String knowledgeNature) {
        this.knowledgeNature = knowledgeNature;
    }

    @Override
    public String toString() {
        // Prints id first rather than in field order, and a field never set shows as 'null' in
        // quotes, e.g. knowledgeFlag='null'.
        return "PetPregnancyColumnBean{" +
                "id='" + id + '\'' +
                ", knowledgeNature='" + knowledgeNature + '\'' +
                ", knowledgeName='" + knowledgeName + '\'' +
                ", knowledgeFlag='" + knowledgeFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
