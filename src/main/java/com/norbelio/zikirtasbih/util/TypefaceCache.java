package com.norbelio.zikirtasbih.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Holds one instance, created by the static block below. The Hashtable is synchronized, so
 * concurrent lookups share one map.
 */
public final class TypefaceCache {
    public static TypefaceCache instance;
    private static Hashtable<String, Typeface> cache;

    static {
        new TypefaceCache();
    }

    private TypefaceCache() {
        instance = this;
        cache = new Hashtable();
    }

    // Loads a font from the assets once and keeps it by name; returns null if it cannot be loaded.
    public final Typeface loadTypeface(String name, Context context) {
        // A null name throws NullPointerException here because Hashtable rejects null keys. A
        // failed load is not stored, so later calls try the asset again.
        Typeface tf = cache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception exep) {
                return null;
            }
            cache.put(name, tf);
        }
        return tf;
    }
}
