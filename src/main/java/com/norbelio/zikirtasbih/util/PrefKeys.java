/*
 * Holds a file name and four key strings in static fields, filled when the static initializer
 * builds the one instance through the private constructor; the instance getters only read those
 * statics.
 */
package com.norbelio.zikirtasbih.util;

public final class PrefKeys {
    public static PrefKeys instance;
    public static String prefFile;
    public static String targetKey;
    public static String countKey;
    public static String vibrateKey;
    public static String themeKey;

    static {
        // The constructor, not field initializers, assigns the statics, so they stay null until
        // this runs at class load.
        new PrefKeys();
    }

    private PrefKeys() {
        instance = this;
        prefFile = "com.norbelio.zikirtasbih.pref_file";
        targetKey = "zikr target";
        countKey = "curr zikr count";
        vibrateKey = "vibrate notif";
        themeKey = "theme";
    }

    public final String getPrefFile() {
        return PrefKeys.prefFile;
    }

    public final String getTargetKey() {
        return PrefKeys.targetKey;
    }

    public final String getCountKey() {
        return PrefKeys.countKey;
    }

    public final String getVibrateKey() {
        return PrefKeys.vibrateKey;
    }

    public final String getThemeKey() {
        return PrefKeys.themeKey;
    }
}
