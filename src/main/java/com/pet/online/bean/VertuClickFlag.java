/*
 * Holds the viewer's vote state for a debate: a like flag, a selection flag and two int markers
 * for the left and right options. PetVertuResponseBean keeps one instance of it. The int markers
 * default to 0 when never set, and toString prints only the two String flags.
 */
package com.pet.online.bean;

import java.io.Serializable;

public class VertuClickFlag implements Serializable {
    private static final long serialVersionUID = -3837467591390961411L;

    private String vertuUpsFlag;//点赞标志
    private String selectsFlag;
    /**
     * Both int markers start at 0 and change only through their setters. The code does not limit
     * them to any range.
     */
    private int isSecletLeft;
    private int isSecletRight;

    public int getIsSecletLeft() {
        return isSecletLeft;
    }

    public int getIsSecletRight() {
        return isSecletRight;
    }

    public String getSelectsFlag() {
        return selectsFlag;
    }

    public String getVertuUpsFlag() {
        return vertuUpsFlag;
    }

    public void setIsSecletLeft(int isSecletLeft) {
        this.isSecletLeft = isSecletLeft;
    }

    public void setIsSecletRight(int isSecletRight) {
        this.isSecletRight = isSecletRight;
    }

    public void setSelectsFlag(String selectsFlag) {
        this.selectsFlag = selectsFlag;
    }

    public void setVertuUpsFlag(String vertuUpsFlag) {
        this.vertuUpsFlag = vertuUpsFlag;
    }

    @Override
    public String toString() {
        // isSecletLeft and isSecletRight are left out, so logged output does not show which side
        // was chosen.
        return "VertuClickFlag{" +
                "vertuUpsFlag='" + vertuUpsFlag + '\'' +
                ", selectsFlag='" + selectsFlag + '\'' +
                '}';
    }
}
