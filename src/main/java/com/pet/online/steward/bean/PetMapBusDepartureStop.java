package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * A bus stop of a transit route (id, name, location "lng,lat").
 */
public class PetMapBusDepartureStop implements Serializable {
    private static final long serialVersionUID = 8861801874385512374L;
    private String id;
    private String name;
    private String location;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "PetMapBusDepartureStop{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", location='" + location + '\'' +
                '}';
    }
}
