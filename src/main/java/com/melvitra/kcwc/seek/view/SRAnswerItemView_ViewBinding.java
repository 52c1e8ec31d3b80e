/*
 * ButterKnife binder for SRAnswerItemView. It finds the title, date, image button and divider
 * views, routes image-button clicks to onViewClicked, and resolves two colors and one dimension
 * from the source view's resources. unbind nulls the view fields and detaches the click listener.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

/**
 * SRAnswerItemView
 */
public class SRAnswerItemView_ViewBinding implements Unbinder {
    private SRAnswerItemView target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View btnImgView;

    @UiThread
    public SRAnswerItemView_ViewBinding(SRAnswerItemView target) {
        this(target, target);
    }

    @UiThread
    public SRAnswerItemView_ViewBinding(final SRAnswerItemView target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // The button is looked up once, then cast and stored, so the same view receives both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.btn_img, "field 'btnImg' and method 'onViewClicked'");
        target.btnImg = Utils.castView(view, R.id.btn_img, "field 'btnImg'", ImageView.class);
        btnImgView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        Context context = source.getContext();
        Resources res = context.getResources();
        // Colors go through ContextCompat with the source view's context; unbind leaves these int
        // fields as they are.
        target.c_adpot = ContextCompat.getColor(context, R.color.bg_10);
        target.c_notadpot = ContextCompat.getColor(context, R.color.text_color68);
        target.d_price = res.getDimensionPixelSize(R.dimen.sp15);
    }

    @Override
    @CallSuper
    public void unbind() {
        SRAnswerItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.btnImg = null;
        target.divider = null;

        // Removes the listener, which holds the target, before dropping the view reference.
        btnImgView.setOnClickListener(null);
        btnImgView = null;
    }
}
