/*
 * Binds the three thumbnails and the count label of a PostMiddleMultiPicView, and sends clicks on
 * each thumbnail to its onViewClicked. Each thumbnail is looked up once as a plain View and cast
 * into the target's field. It is also kept in a field of this class so unbind can detach the
 * listener later, and it is given a debouncing listener. unbind works once: it nulls the target's
 * view fields, removes the three listeners and drops the saved views; a second call throws
 * IllegalStateException.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class PostMiddleMultiPicView_ViewBinding implements Unbinder {
    private PostMiddleMultiPicView target;

    /**
     * These hold the thumbnails directly, so unbind can still reach them to remove listeners after
     * the target's own fields are nulled.
     */
    private View pic1View;
    private View pic2View;
    private View pic3View;

    @UiThread
    public PostMiddleMultiPicView_ViewBinding(PostMiddleMultiPicView target) {
        this(target, target);
    }

    @UiThread
    public PostMiddleMultiPicView_ViewBinding(final PostMiddleMultiPicView target, View source) {
        this.target = target;

        View view;
        // The error text names both the field and the method, because this one id feeds both the
        // field and the click binding.
        view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
        target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", OvalImageView.class);
        pic1View = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks, so a quick double
        // tap does not open the viewer twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so the target can tell from its id which image
                // index to open.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
        target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", OvalImageView.class);
        pic2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
        target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", OvalImageView.class);
        pic3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.labelPic = Utils.findRequiredViewAsType(source, R.id.label_pic, "field 'labelPic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMiddleMultiPicView target = this.target;
        // A second unbind finds target already null and fails here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic1 = null;
        target.ivPic2 = null;
        target.ivPic3 = null;
        target.labelPic = null;

        // The anonymous listeners capture target, so each one is removed; otherwise the thumbnails
        // would keep the unbound target reachable.
        pic1View.setOnClickListener(null);
        pic1View = null;
        pic2View.setOnClickListener(null);
        pic2View = null;
        pic3View.setOnClickListener(null);
        pic3View = null;
    }
}
