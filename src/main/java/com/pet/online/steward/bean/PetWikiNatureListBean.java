/*
 * Holds the short form of a wiki nature entry: id, wikiName and wikiNature as strings. These are
 * the same three fields that PetWikiNatureProBean carries in its fuller record.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 百科性格List
 * </pre>
 */
public class PetWikiNatureListBean implements Serializable {

    private static final long serialVersionUID = 3574482685156138766L;

    private String wikiName;
    private String id;
    private String wikiNature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWikiName() {
        return wikiName;
    }

    public void setWikiName(String wikiName) {
        this.wikiName = wikiName;
    }

    public String getWikiNature() {
        return wikiNature;
    }

    public void setWikiNature(String wikiNature) {
        this.wikiNature = wikiNature;
    }

    @Override
    public String toString() {
        // Prints wikiName before id, following declaration order rather than accessor order, and
        // null fields appear as 'null'.
        return "PetWikiNatureListBean{" +
                "wikiName='" + wikiName + '\'' +
                ", id='" + id + '\'' +
                ", wikiNature='" + wikiNature + '\'' +
                '}';
    }
}
