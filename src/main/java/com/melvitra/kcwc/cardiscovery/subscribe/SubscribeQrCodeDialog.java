/*
 * Builds a JifenPopup that shows a title, type name and remark through data binding, plus a QR
 * code generated from imageUrl. The constructor sets autoDismissDelay to -1 and createDismissTask
 * returns null, so no dismiss task is supplied. dismissDialog closes the popup only while it is
 * showing.
 */
package com.melvitra.kcwc.cardiscovery.subscribe;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.databinding.SubscribeQrCodeBinding;
import com.melvitra.kcwc.util.QrCodeUtil;

public class SubscribeQrCodeDialog extends JifenPopup.Builder {
    public String title;
    public String typeName;
    public String remark;
    public String imageUrl;

    public SubscribeQrCodeDialog(String title, String typeName, String remark, String imageUrl) {
        this.title = title;
        this.typeName = typeName;
        this.remark = remark;
        this.imageUrl = imageUrl;
        this.autoDismissDelay = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscribe_qr_code;
    }

    @Override
    public Runnable createDismissTask() {
        return null;
    }

    @Override
    public void bindView() {
        // The layout reads this builder's public fields through setItem(this).
        SubscribeQrCodeBinding binding = (SubscribeQrCodeBinding)DataBindingUtil.bind(contentView);
        binding.setItem(this);
        // The QR code encodes the imageUrl text itself at a size of 600.
        Bitmap bitmap = QrCodeUtil.createSizedQrCode(imageUrl, 600);
        binding.qrCodeImage.setImageBitmap(bitmap);
    }

    public void dismissDialog() {
        if(popup != null && popup.popupWindow.isShowing()) {
            popup.dismissPopup();
        }

    }
}
