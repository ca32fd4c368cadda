package com.pet.online.util;

import android.os.Build;

/**
 * Tells which vendor system the device runs, for the status bar styling.
 */
public class OSUtils {

    public enum ROM_TYPE {
        MIUI,
        Flyme,
        OTHER
    }

    public static ROM_TYPE getRomType() {
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return ROM_TYPE.MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return ROM_TYPE.Flyme;
        }
        return ROM_TYPE.OTHER;
    }
}
