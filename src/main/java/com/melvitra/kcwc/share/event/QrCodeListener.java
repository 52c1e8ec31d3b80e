package com.melvitra.kcwc.share.event;

/**
 * Function: 二维码接口 监听
 */
public interface QrCodeListener {
    /**
     * ShareActionHandler calls this for the 二维码 action, first match only.
     */
    void showQrCode();
}
