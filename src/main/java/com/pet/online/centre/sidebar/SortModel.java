package com.pet.online.centre.sidebar;

/**
 * One entry of a list sorted by initial: the name shown, its sort letter ("A".."Z" or "#"), and
 * a free pinyin field (PetVarietiesFragment keeps the entry's id there).
 */
public class SortModel {
    private String name;
    private String sortLetter;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        return "SortModel{" +
                "name='" + name + '\'' +
                ", sortLetter='" + sortLetter + '\'' +
                ", pinyin='" + pinyin + '\'' +
                '}';
    }
}
