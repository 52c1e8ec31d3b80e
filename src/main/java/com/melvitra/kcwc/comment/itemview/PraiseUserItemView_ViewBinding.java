/*
 * Serves as ButterKnife's Unbinder for PraiseUserItemView and binds its @BindView fields and its
 * follow-button click. The constructor looks up each view by id in source, assigns it to the
 * target, and wires the add-follow view to onViewClicked. unbind clears every field and removes
 * that listener, and it may run only once per instance.
 */
package com.melvitra.kcwc.comment.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;

public class PraiseUserItemView_ViewBinding implements Unbinder {
    private PraiseUserItemView target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View clickView;

    @UiThread
    public PraiseUserItemView_ViewBinding(PraiseUserItemView target) {
        // Uses the item view as its own source, because its children are inflated into it.
        this(target, target);
    }

    @UiThread
    public PraiseUserItemView_ViewBinding(final PraiseUserItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the expected type, and the
        // message names the field.
        target.comAvatarIv = Utils.findRequiredViewAsType(source, R.id.com_avatarIv, "field 'comAvatarIv'", AvatarBadgeView.class);
        target.comNicknameTv = Utils.findRequiredViewAsType(source, R.id.com_nicknameTv, "field 'comNicknameTv'", TextView.class);
        target.comSexIv = Utils.findRequiredViewAsType(source, R.id.com_sexIv, "field 'comSexIv'", ImageView.class);
        target.comAgeTv = Utils.findRequiredViewAsType(source, R.id.com_ageTv, "field 'comAgeTv'", TextView.class);
        target.comSexLayout = Utils.findRequiredViewAsType(source, R.id.com_sexLayout, "field 'comSexLayout'", LinearLayout.class);
        target.comModelIv = Utils.findRequiredViewAsType(source, R.id.com_modelIv, "field 'comModelIv'", ImageView.class);
        target.comMasterIv = Utils.findRequiredViewAsType(source, R.id.com_masterIv, "field 'comMasterIv'", ImageView.class);
        target.comBrandLogoIv = Utils.findRequiredViewAsType(source, R.id.com_brandLogoIv, "field 'comBrandLogoIv'", SimpleDraweeView.class);
        target.comTimeTv = Utils.findRequiredViewAsType(source, R.id.com_timeTv, "field 'comTimeTv'", TextView.class);
        // The add-follow view serves both the field and the click handler, so it is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.com_addfellowTv, "field 'comAddfellowTv' and method 'onViewClicked'");
        target.comAddfellowTv = Utils.castView(view, R.id.com_addfellowTv, "field 'comAddfellowTv'", CustomTextView.class);
        clickView = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PraiseUserItemView target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comAvatarIv = null;
        target.comNicknameTv = null;
        target.comSexIv = null;
        target.comAgeTv = null;
        target.comSexLayout = null;
        target.comModelIv = null;
        target.comMasterIv = null;
        target.comBrandLogoIv = null;
        target.comTimeTv = null;
        target.comAddfellowTv = null;
        target.divider = null;

        // Removing the listener drops the view's reference back to the target, which the inner
        // class holds.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
