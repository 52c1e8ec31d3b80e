/*
 * Declares a no-argument callback that runs an action when invoked.
 */
package com.zero.zerolib.common.callback;

/**
 * 带动作的回调接口
 */
public interface ActionCallback {
    void invoke();
}
