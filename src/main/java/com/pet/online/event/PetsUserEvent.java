package com.pet.online.event;

/**
 * The account whose follows or fans are shown, and the token of the viewer.
 */
public class PetsUserEvent {
    private String uId;
    private String token;

    public PetsUserEvent(String uId, String token) {
        this.uId = uId;
        this.token = token;
    }

    public String getuId() {
        return uId;
    }

    public String getToken() {
        return token;
    }
}
