/*
 * Binds the activity's pager and tip view by id from the window's decor view, failing at once if
 * either is missing, and clears both fields on unbind.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class ImageMuitiEditorActivity_ViewBinding implements Unbinder {
    private ImageMuitiEditorActivity target;

    @UiThread
    public ImageMuitiEditorActivity_ViewBinding(ImageMuitiEditorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageMuitiEditorActivity_ViewBinding(ImageMuitiEditorActivity target, View source) {
        this.target = target;

        target.vpImageEditor = Utils.findRequiredViewAsType(source, R.id.vp_image_editor, "field 'vpImageEditor'", ViewPager.class);
        target.tvTip = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageMuitiEditorActivity target = this.target;
        // A second unbind throws, since the target reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpImageEditor = null;
        target.tvTip = null;
    }
}
