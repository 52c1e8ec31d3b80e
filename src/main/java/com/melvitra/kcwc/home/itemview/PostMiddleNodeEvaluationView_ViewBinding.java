/*
 * Looks up the six required child views of a PostMiddleNodeEvaluationView by id and assigns them
 * to its fields. It then resolves two colors and one pixel size into its int fields, matching the
 * @BindView, @BindColor and @BindDimen annotations on the target. unbind nulls the view fields and
 * drops the target; it works once, and a second call throws IllegalStateException.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.ratingbar.MyRatingBarNoclick;

public class PostMiddleNodeEvaluationView_ViewBinding implements Unbinder {
    private PostMiddleNodeEvaluationView target;


    @UiThread
    public PostMiddleNodeEvaluationView_ViewBinding(PostMiddleNodeEvaluationView target) {
        // With the target as the source, the lookups search the target's own inflated children.
        this(target, target);
    }

    @UiThread
    public PostMiddleNodeEvaluationView_ViewBinding(PostMiddleNodeEvaluationView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so the layout
        // must contain all six ids.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MyRatingBarNoclick.class);
        target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", FrameLayout.class);
        target.layoutNode = Utils.findRequiredViewAsType(source, R.id.layout_node, "field 'layoutNode'", LinearLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // Colors are read through the source view's context at bind time and stored as ARGB ints.
        target.c_white = ContextCompat.getColor(context, R.color.white);
        target.c_grey = ContextCompat.getColor(context, R.color.btn_bg23);
        // This is the pixel value that the target's refresh uses for the album view's margins.
        target.margins = res.getDimensionPixelSize(R.dimen.dp15);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleNodeEvaluationView target = this.target;
        // Guards against a second unbind after the target reference has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are nulled; c_white, c_grey and margins keep their values.
        target.ivPic = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.ratingbar = null;
        target.layoutMiddle = null;
        target.layoutNode = null;
    }
}
