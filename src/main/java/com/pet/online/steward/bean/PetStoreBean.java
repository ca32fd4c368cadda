/*
 * Pairs one store bean with one wares bean; both are kept by reference, either may be null, and
 * toString prints each through its own toString.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetStoreBean implements Serializable {

    private static final long serialVersionUID = -8038285251432367291L;

    /**
     * store is a PetStoreWareBean, and wares is a single PetStoreWaresListBean rather than a list.
     */
    private PetStoreWareBean store;
    private PetStoreWaresListBean wares;

    public PetStoreWareBean getStore() {
        return store;
    }

    public PetStoreWaresListBean getWares() {
        return wares;
    }

    public void setStore(PetStoreWareBean store) {
        this.store = store;
    }

    public void setWares(PetStoreWaresListBean wares) {
        this.wares = wares;
    }

    @Override
    public String toString() {
        return "PetStoreBean{" +
                "store=" + store +
                ", wares=" + wares +
                '}';
    }
}
