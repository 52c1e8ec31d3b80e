/*
 * Binds gvPic on a PostMiddleTetradPicView to the grid found in the given source view, and drops
 * that reference on unbind.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyGridView;

public class PostMiddleTetradPicView_ViewBinding
    implements Unbinder {
    private PostMiddleTetradPicView target;

    @UiThread
    public PostMiddleTetradPicView_ViewBinding(PostMiddleTetradPicView target)
    {
        // With a single argument, the target view is also the root that is searched for gv_pic.
        this(target, target);
    }

    @UiThread
    public PostMiddleTetradPicView_ViewBinding(PostMiddleTetradPicView target,
                                               View source)
    {
        this.target = target;

        target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'",
                                           MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PostMiddleTetradPicView target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvPic = null;
    }

}
