package com.pet.online.centre.sidebar;

import android.icu.text.Transliterator;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders SortModels by sort letter, "#" after "Z", then by the pinyin of their names.
 * toPinyin spells Chinese characters in toneless lower-case pinyin (ICU's Han-Latin
 * transliteration) and keeps other characters.
 */
public class PinyinComparator implements Comparator<SortModel> {

    private static Transliterator transliterator;

    public static synchronized String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String letter1 = o1.getSortLetter() == null ? "#" : o1.getSortLetter();
        String letter2 = o2.getSortLetter() == null ? "#" : o2.getSortLetter();
        if (!letter1.equals(letter2)) {
            if ("#".equals(letter1)) {
                return 1;
            }
            if ("#".equals(letter2)) {
                return -1;
            }
            return letter1.compareTo(letter2);
        }
        return toPinyin(o1.getName()).compareTo(toPinyin(o2.getName()));
    }
}
