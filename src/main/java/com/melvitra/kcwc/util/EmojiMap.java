package com.melvitra.kcwc.util;

import com.melvitra.kcwc.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The bracketed emoji tokens that text may carry, each with the GIF drawable that shows it.
 * GifTextView decodes the drawable as a GIF, EmojiTextView draws it; tokens not listed stay as
 * text.
 */
public class EmojiMap {

    public static final Map<String, Integer> map;

    static {
        Map<String, Integer> emojis = new HashMap<String, Integer>();
        emojis.put("[smile]", R.drawable.emoji_smile);
        map = Collections.unmodifiableMap(emojis);
    }
}
