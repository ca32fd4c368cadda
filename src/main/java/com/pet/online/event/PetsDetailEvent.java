package com.pet.online.event;

/**
 * The pet to show ("0" = a new pet) and the token of the account.
 */
public class PetsDetailEvent {
    private String id;
    private String token;

    public PetsDetailEvent(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
