/*
 * Wraps one PetsAccountBean that is passed in at construction and can be replaced through its
 * setter. The bean is stored by reference and is not copied.
 */
package com.pet.online.event;

import com.pet.online.centre.bean.PetsAccountBean;

/**
 *  宠物中心，添加账号
 *
 */
public class PetsAddPetPetsEvent {

    private PetsAccountBean petsBean;

    public PetsAddPetPetsEvent(PetsAccountBean petsBean) {
        this.petsBean = petsBean;
    }

    public PetsAccountBean getPetsBean() {
        return petsBean;
    }

    public void setPetsBean(PetsAccountBean petsBean) {
        this.petsBean = petsBean;
    }
}
