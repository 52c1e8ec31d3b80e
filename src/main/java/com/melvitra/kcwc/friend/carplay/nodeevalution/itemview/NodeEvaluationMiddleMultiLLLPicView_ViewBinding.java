/*
 * Binds the three tiles and the count label of NodeEvaluationMiddleMultiLLLPicView, and sends taps
 * on the tiles to its onViewClicked. For each tile, the constructor finds the view, casts it into
 * the field, keeps a private reference and attaches a DebouncingOnClickListener. unbind nulls the
 * target's fields, then uses the kept references to remove those listeners.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * 横 横 横 图[一]
 */
public class NodeEvaluationMiddleMultiLLLPicView_ViewBinding implements Unbinder {
    private NodeEvaluationMiddleMultiLLLPicView target;

    /**
     * Kept apart from target.ivPic1 so that unbind can still reach the view to remove its listener
     * after the target's fields and target itself are cleared.
     */
    private View pic1View;

    private View pic2View;

    private View pic3View;

    @UiThread
    public NodeEvaluationMiddleMultiLLLPicView_ViewBinding(NodeEvaluationMiddleMultiLLLPicView target) {
        // The target view itself is searched for the child ids.
        this(target, target);
    }

    @UiThread
    public NodeEvaluationMiddleMultiLLLPicView_ViewBinding(final NodeEvaluationMiddleMultiLLLPicView
                                                                   target, View source) {
        this.target = target;

        View view;
        // findRequiredView only checks that the view exists. The description names both the field
        // and the method, so an error for a missing iv_pic1 mentions both uses.
        view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
        // castView then checks that the view found is an OvalImageView.
        target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", OvalImageView.class);
        pic1View = view;
        // target is a final parameter so the anonymous listener can use it. Taps pass through the
        // debouncing listener and reach onViewClicked with the tapped view, whose id picks the
        // index.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
        target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", OvalImageView.class);
        pic2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
        target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", OvalImageView.class);
        pic3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // label_pic has no click method, so the one-step typed lookup is enough.
        target.labelPic = Utils.findRequiredViewAsType(source, R.id.label_pic, "field 'labelPic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NodeEvaluationMiddleMultiLLLPicView target = this.target;
        // Guards against a second unbind, since the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.labelPic = null;

        // Removing the listener drops its reference to target, so the tiles no longer call into an
        // unbound view.
        pic1View.setOnClickListener(null);
        pic1View = null;
        pic2View.setOnClickListener(null);
        pic2View = null;
        pic3View.setOnClickListener(null);
        pic3View = null;
    }
}
