/*
 * Wires PostMiddleSharedLinkView to its layout. The constructor finds the three child views by id
 * in source, stores them in the target's fields and resolves two colors from the source's context.
 * unbind clears the view references and works only once.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PostMiddleSharedLinkView_ViewBinding implements Unbinder {
    private PostMiddleSharedLinkView target;

    @UiThread
    public PostMiddleSharedLinkView_ViewBinding(PostMiddleSharedLinkView target) {
        this(target, target);
    }

    @UiThread
    public PostMiddleSharedLinkView_ViewBinding(PostMiddleSharedLinkView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must provide all three ids with these types.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);

        Context context = source.getContext();
        target.c_white = ContextCompat.getColor(context, R.color.white);
        target.c_grey = ContextCompat.getColor(context, R.color.btn_bg23);
    }

    @CallSuper
    @Override
    public void unbind() {
        PostMiddleSharedLinkView target = this.target;
        // target is nulled on the first call, so a second unbind throws; the two color ints are
        // left as they are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvDesc = null;
    }
}
