package com.melvitra.kcwc.see.exhibition;

import android.content.Intent;

/**
 * Reads the exhibition screens' id extras, which their callers put as an int or as a string.
 */
public final class ExhibitIntents {

    private ExhibitIntents() {
    }

    public static int readInt(Intent intent, String key, int def) {
        Object value = intent == null || intent.getExtras() == null ? null : intent.getExtras().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }
}
