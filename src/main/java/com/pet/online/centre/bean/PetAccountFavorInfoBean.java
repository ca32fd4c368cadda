/*
 * Collects an account's favor figures as four text values plus a per-pet list of
 * PetAccountFavorsBean entries. It only stores and returns them. Nothing here computes countFavor
 * from the other values or from the list, so any consistency between them depends on whoever fills
 * the object.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;
import java.util.List;

public class PetAccountFavorInfoBean implements Serializable {

    private static final long serialVersionUID = -5110424289430382443L;
    /**
     * The favor figures are Strings, so summing or comparing them requires parsing, which the
     * caller must handle, including null.
     */
    private String countFavor;
    private String commentFavor;
    private String showFavor;
    private String circleFavor;
    /**
     * The per-pet list is stored by reference and may be null if it was never set.
     */
    private List<PetAccountFavorsBean> petsFavors;

    public String getCircleFavor() {
        return circleFavor;
    }

    public String getCommentFavor() {
        return commentFavor;
    }

    public String getCountFavor() {
        return countFavor;
    }

    public List<PetAccountFavorsBean> getPetsFavors() {
        return petsFavors;
    }

    public String getShowFavor() {
        return showFavor;
    }

    public void setCircleFavor(String circleFavor) {
        this.circleFavor = circleFavor;
    }

    public void setCommentFavor(String commentFavor) {
        this.commentFavor = commentFavor;
    }

    public void setCountFavor(String countFavor) {
        this.countFavor = countFavor;
    }

    public void setPetsFavors(List<PetAccountFavorsBean> petsFavors) {
        this.petsFavors = petsFavors;
    }

    public void setShowFavor(String showFavor) {
        this.showFavor = showFavor;
    }

    /**
     * The list is printed through List.toString, which calls each PetAccountFavorsBean's toString
     * in turn.
     */
    @Override
    public String toString() {
        return "PetAccountFavorInfoBean{" +
                "countFavor='" + countFavor + '\'' +
                ", commentFavor='" + commentFavor + '\'' +
                ", showFavor='" + showFavor + '\'' +
                ", circleFavor='" + circleFavor + '\'' +
                ", petsFavors=" + petsFavors +
                '}';
    }
}
