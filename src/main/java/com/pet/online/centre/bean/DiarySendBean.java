/*
 * Serializable pair of diary text and token that a caller fills through setters before sending; it
 * has no validation, and toString prints both fields.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

/**
 * Text part of a new diary.
 */
public class DiarySendBean implements Serializable {
    private static final long serialVersionUID = 2639391415045809932L;
    private String diaryContent;
    /**
     * Sent together with the content; this class neither checks it nor fills it.
     */
    private String token;

    public String getDiaryContent() {
        return diaryContent;
    }

    public void setDiaryContent(String diaryContent) {
        this.diaryContent = diaryContent;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "DiarySendBean{" +
                "diaryContent='" + diaryContent + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
