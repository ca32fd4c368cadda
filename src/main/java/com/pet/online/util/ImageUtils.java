package com.pet.online.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Image addresses found in article HTML.
 */
public class ImageUtils {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]+)['\"]",
            Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag, in document order. With distinct, an address already found is
     * not added again.
     */
    public static ArrayList<String> getImageUrls(String html, boolean distinct) {
        ArrayList<String> urls = new ArrayList<>();
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            String url = matcher.group(1);
            if (!distinct || !urls.contains(url)) {
                urls.add(url);
            }
        }
        return urls;
    }

    public static Uri toUri(String url) {
        return Uri.parse(url);
    }
}
