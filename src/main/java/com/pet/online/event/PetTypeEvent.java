/*
 * Carries one boolean flag, isFirsh, and implements Serializable so it can be written with Java
 * serialization.
 */
package com.pet.online.event;

import java.io.Serializable;

public class PetTypeEvent implements Serializable{

    private boolean isFirsh;

    public PetTypeEvent(boolean isFirsh) {
        this.isFirsh = isFirsh;
    }

    public boolean isFirsh() {
        return isFirsh;
    }

    public void setFirsh(boolean firsh) {
        isFirsh = firsh;
    }
}
