/*
 * Binds PostMiddleGridPicView's gvPic to the MyGridView with id gv_pic under the source view, and
 * fails if that view is missing or of another type. unbind clears the field and throws
 * IllegalStateException if called a second time.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyGridView;

public class PostMiddleGridPicView_ViewBinding implements Unbinder {
    private PostMiddleGridPicView target;

    @UiThread
    public PostMiddleGridPicView_ViewBinding(PostMiddleGridPicView target) {
        // Uses the target as the root, since init inflates the layout into it before binding.
        this(target, target);
    }

    @UiThread
    public PostMiddleGridPicView_ViewBinding(PostMiddleGridPicView target, View source) {
        this.target = target;

        target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleGridPicView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvPic = null;
    }
}
