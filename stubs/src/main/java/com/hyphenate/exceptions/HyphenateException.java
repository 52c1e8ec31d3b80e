// Stand-in for the IM SDK's checked exception (the in-memory IM of com.hyphenate.chat.EMClient): thrown
// when a message attribute is missing or of another type.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
