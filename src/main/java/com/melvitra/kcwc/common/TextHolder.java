/*
 * Wraps one mutable public String in the nested Text class.
 */
package com.melvitra.kcwc.common;

public class TextHolder {
    public static class Text {
        public String text;

        public Text(String text) {
            this.text = text;
        }
    }
}
