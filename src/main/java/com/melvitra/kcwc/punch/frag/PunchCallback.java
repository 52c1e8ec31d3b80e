/*
 * Declares four parameterless hooks that an implementer receives around a punch action.
 */
package com.melvitra.kcwc.punch.frag;

/**
 * 打卡动作回调
 */
public interface PunchCallback {
    void onPunchStart();

    void onSuccess();

    void onFailure();

    void onFinish();

}
