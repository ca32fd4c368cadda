/*
 * Pairs a string tile with an integer type. The constructor sets both, and each can be changed
 * later through its setter.
 */
package com.pet.online.event;

public class SidebarEvent {



    private String tile;
    private int type;

    public  SidebarEvent(String tile,int type){
        this.tile =tile;
        this.type =type;
    }

    public String getTile() {
        return tile;
    }

    public int getType() {
        return type;
    }

    public void setTile(String tile) {
        this.tile = tile;
    }

    public void setType(int type) {
        this.type = type;
    }

}
