/*
 * Connects ChatGoodsRow's six annotated view fields to views in its inflated layout, and later
 * clears them. The constructor looks each view up by id inside the source view, and unbind() nulls
 * the fields so the row stops referencing those views.
 */
package com.melvitra.kcwc.imui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class ChatGoodsRow_ViewBinding implements Unbinder {
    private ChatGoodsRow target;

    @UiThread
    public ChatGoodsRow_ViewBinding(ChatGoodsRow target) {
        // The row is its own source view, since its layout is inflated into itself.
        this(target, target);
    }

    @UiThread
    public ChatGoodsRow_ViewBinding(ChatGoodsRow target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so both send and
        // receive layouts must contain all six ids.
        target.mTimestampTv = Utils.findRequiredViewAsType(source, R.id.msggoods__timestampTv, "field 'mTimestampTv'", TextView.class);
        target.mIvUserhead = Utils.findRequiredViewAsType(source, R.id.msggoods__avatarIv, "field 'mIvUserhead'", SimpleDraweeView.class);
        target.mMsgdetailPriceTv = Utils.findRequiredViewAsType(source, R.id.msggoods__priceTv, "field 'mMsgdetailPriceTv'", TextView.class);
        target.xunjiaIcon = Utils.findRequiredViewAsType(source, R.id.msggoods_xunjia, "field 'xunjiaIcon'", TextView.class);
        target.mMsgdetailTitleTv = Utils.findRequiredViewAsType(source, R.id.msggoods__contentTv, "field 'mMsgdetailTitleTv'", TextView.class);
        target.mMsgdetailCoverIv = Utils.findRequiredViewAsType(source, R.id.msggoods__coverIv, "field 'mMsgdetailCoverIv'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatGoodsRow target = this.target;
        // Clearing target first makes a second unbind() call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimestampTv = null;
        target.mIvUserhead = null;
        target.mMsgdetailPriceTv = null;
        target.xunjiaIcon = null;
        target.mMsgdetailTitleTv = null;
        target.mMsgdetailCoverIv = null;
    }
}
