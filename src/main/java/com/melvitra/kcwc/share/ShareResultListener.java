/*
 * Receives Umeng share results. On success it shows a toast, sends the attached payload once
 * through ForwardLinkSender, and reports the share. On error it shows a toast; start and cancel do
 * nothing.
 */
package com.melvitra.kcwc.share;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.me.prizeforward.base.ForwardLinkSender;
import com.melvitra.kcwc.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareResultListener implements UMShareListener {
    private Object payload;

    public ShareResultListener setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtil.showToast(KPlayCarApp.getAppContext(), "分享成功");
        if (payload != null) {
            new ForwardLinkSender().send(payload, share_media);
            // Cleared after sending, so a repeated success callback on this listener does not
            // forward the payload again; call setPayload before each share.
            payload = null;
        }
        new ShareSuccessReporter().reportShareSuccess();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showToast(KPlayCarApp.getAppContext(), "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
