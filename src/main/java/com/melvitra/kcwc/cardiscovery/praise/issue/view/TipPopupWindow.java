/*
 * Full-screen popup that shows a single tip image and closes when the image is tapped. The image
 * resource is held in tipImageRes, so updateTip can run before or after the content view exists.
 * If the view already exists the change is applied at once; otherwise getContentView picks it up
 * when it builds the ImageView.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.view.window.FullScreenPopWindow;

public class TipPopupWindow extends FullScreenPopWindow {
    Activity activity;
    View anchor;
    ImageView tipImage;
    int tipImageRes = R.drawable.koubei_tip;
    public TipPopupWindow(Activity activity, View anchor) {
        this.anchor = anchor;
        this.activity = activity;
    }

    /**
     * Only a motorcycle type changes the resource. Any other type leaves tipImageRes as it already
     * is.
     */
    public TipPopupWindow updateTip(String type) {
        if(VehicleTypes.isMoto(type)) {
            tipImageRes = R.drawable.koubei_tip_moto;
        }
        if(tipImage != null) {
            tipImage.setImageResource(tipImageRes);
        }
        return this;
    }

    @Override
    protected View getContentView() {
        tipImage = new ImageView(activity);
        tipImage.setImageResource(tipImageRes);
        tipImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is not declared here; it is inherited from FullScreenPopWindow.
                popupWindow.dismiss();
            }
        });
        return tipImage;
    }

    @Override
    protected View getAnchorView() {
        return anchor;
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }
}
