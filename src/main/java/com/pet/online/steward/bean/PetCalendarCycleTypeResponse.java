package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * One repeat cycle of a plan (petplan/cycleType).
 */
public class PetCalendarCycleTypeResponse implements Serializable {
    private static final long serialVersionUID = 8543487206070009724L;
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "PetCalendarCycleTypeResponse{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
