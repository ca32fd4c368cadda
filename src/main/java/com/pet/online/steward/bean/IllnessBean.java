/*
 * Carries one check point record (id, check point text, nature and creation time) together with a
 * boolean selection flag that starts false. Every field is read and written through plain
 * accessors with no checks.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 全部检查要点集合
 * </pre>
 */

public class IllnessBean implements Serializable {

    private static final long serialVersionUID = -4687895336416264114L;
    private String id;
    private String checkPoint;
    private String checkNature;
    private String createTime;
    /**
     * The accessors are isSelect and setSelect, so bean introspection sees a property named
     * select, not isSelect.
     */
    private boolean isSelect;

    public String getCheckNature() {
        return checkNature;
    }

    public String getCheckPoint() {
        return checkPoint;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCheckNature(String checkNature) {
        this.checkNature = checkNature;
    }

    public void setCheckPoint(String checkPoint) {
        this.checkPoint = checkPoint;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // Omits isSelect, so two beans that differ only in their selection print the same.
        return "IllnessBean{" +
                "id='" + id + '\'' +
                ", checkPoint='" + checkPoint + '\'' +
                ", checkNature='" + checkNature + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }


}
