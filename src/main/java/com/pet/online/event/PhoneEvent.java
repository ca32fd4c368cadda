package com.pet.online.event;

/**
 * Phone number of the account, as shown in the settings.
 */
public class PhoneEvent {
    private String phone;

    public PhoneEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
