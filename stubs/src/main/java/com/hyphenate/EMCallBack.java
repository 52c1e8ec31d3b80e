// Stand-in for the IM SDK's callback type (the in-memory IM of com.hyphenate.chat.EMClient): told when
// an operation such as sending a message or logging out ends.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
