/*
 * Callback that share2 calls for the "取消活动" label when it is among the extras.
 */
package com.melvitra.kcwc.share.event;

/**
 * Function: 取消活动监听
 */
public interface CancelActivityListener {
    void cancelActivity();
}
