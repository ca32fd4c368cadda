/*
 * Serializable holder pairing a date with the number of diaries counted for it; it has no logic
 * beyond its getters, setters and a toString that prints both fields in quotes.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

/**
 * Number of diaries written on one date (dates "yyyy-MM-dd", count as text).
 */
public class DiaryDetaCountBean implements Serializable {
    private static final long serialVersionUID = 3685979380908399962L;
    private String dates;
    private String count;

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "DiaryDetaCountBean{" +
                "dates='" + dates + '\'' +
                ", count='" + count + '\'' +
                '}';
    }
}
