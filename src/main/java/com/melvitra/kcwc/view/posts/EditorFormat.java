/*
 * Names editor text formats as string constants and declares applyFormats, which receives an array
 * of such names to apply.
 */
package com.melvitra.kcwc.view.posts;

public interface EditorFormat {
    String BOLD = "bold";
    String ITALIC = "italic";
    String UNDERLINE = "underline";
    String STRIKE_THROUGH = "strikeThrough";
    String H1 = "h1";
    String H2 = "h2";
    String H3 = "h3";
    String H4 = "h4";
    String BLOCKQUOTE = "blockquote";
    String ORDERED_LIST = "orderedList";
    String TEXT_COLOR = "textColor";

    void applyFormats(String[] formats);
}
