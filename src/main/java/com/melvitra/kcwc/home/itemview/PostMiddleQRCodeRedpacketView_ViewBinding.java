/*
 * Fills PostMiddleQRCodeRedpacketView's label, ivQrcode, tvTip and layoutContent fields by id when
 * constructed and nulls them again on unbind. A second unbind throws.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;

public class PostMiddleQRCodeRedpacketView_ViewBinding implements Unbinder {
    private PostMiddleQRCodeRedpacketView target;

    @UiThread
    public PostMiddleQRCodeRedpacketView_ViewBinding(PostMiddleQRCodeRedpacketView target) {
        // The one-argument form searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public PostMiddleQRCodeRedpacketView_ViewBinding(PostMiddleQRCodeRedpacketView target,
                                                     View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // layoutContent must be an AutoHeightByWidthLayout to match the field's declared type.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field " +
                "'layoutContent'", AutoHeightByWidthLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleQRCodeRedpacketView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind fail the check above.
        this.target = null;

        target.label = null;
        target.ivQrcode = null;
        target.tvTip = null;
        target.layoutContent = null;
    }
}
