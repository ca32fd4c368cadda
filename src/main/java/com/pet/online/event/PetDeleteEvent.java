/*
 * Carries an integer type code, an optional list of strings and a checked flag. The three
 * constructors fill the type alone, the type with the flag, or the list alone, and leave the rest
 * at null, zero or false.
 */
package com.pet.online.event;

import java.util.List;

public class PetDeleteEvent {
    private int type;
    private List<String> list;
    private boolean isChecked;
    /**
     *  需要删除的事件
     *
     * @param type          type
     */
    public PetDeleteEvent(int type){
        // With this constructor list stays null and isChecked stays false.
        this.type =type;
    }

    public PetDeleteEvent(int type, boolean isChecked) {
        this.type = type;
        this.isChecked = isChecked;
    }

    public List<String> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A null list prints as the text null, because of how string concatenation treats it.
        return "PetDeleteEvent{" +
                "type=" + type +
                ", list=" + list +
                ", isChecked=" + isChecked +
                '}';
    }

    /**
     * With this constructor type stays 0 and isChecked stays false.
     */
    public PetDeleteEvent(List<String> list){
        this.list= list;
    }
}
