/*
 * Carries an integer type code and a checked flag. Its toString prints both fields.
 */
package com.pet.online.event;

public class PetCityDeleteEvents {

    private int type;
    private boolean isChecked;

    /**
     *  需要删除的事件
     *
     * @param type          type
     */
    public PetCityDeleteEvents(int type){
        // With this constructor isChecked keeps its default of false.
        this.type =type;
    }

    public PetCityDeleteEvents(int type, boolean isChecked) {
        this.type = type;
        this.isChecked = isChecked;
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

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints name=value pairs inside braces, for example PetCityDeleteEvents{type=1,
        // isChecked=true}.
        return "PetCityDeleteEvents{" +
                "type=" + type +
                ", isChecked=" + isChecked +
                '}';
    }
}
