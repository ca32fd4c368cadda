/*
 * Carries a latitude, longitude and city as strings, all set once in the constructor; only
 * latitude and longitude have getters.
 */
package com.pet.online.event;

/**
 * Last known location: latitude, longitude and city.
 */
public class PetLoactionEvent {
    private String lat;
    private String lng;
    private String city;

    public PetLoactionEvent(String lat, String lng, String city) {
        this.lat = lat;
        this.lng = lng;
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
