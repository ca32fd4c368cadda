/*
 * Holds one pair of strings, wiki and wikiValue, as a serializable value object with plain
 * accessors and a toString that quotes both values.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetWikiNatureProList implements Serializable {

    /**
     * A fixed id lets stored instances still deserialize after compatible edits to the class.
     */
    private static final long serialVersionUID = 177989996969515619L;
    private String wiki;
    private String wikiValue;

    public String getWiki() {
        return wiki;
    }

    public String getWikiValue() {
        return wikiValue;
    }

    public void setWiki(String wiki) {
        this.wiki = wiki;
    }

    public void setWikiValue(String wikiValue) {
        this.wikiValue = wikiValue;
    }

    @Override
    public String toString() {
        return "PetWikiNatureProList{" +
                "wiki='" + wiki + '\'' +
                ", wikiValue='" + wikiValue + '\'' +
                '}';
    }
}
