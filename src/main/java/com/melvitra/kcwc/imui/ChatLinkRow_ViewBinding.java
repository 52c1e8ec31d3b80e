/*
 * Connects ChatLinkRow's five annotated view fields to views in its layout by id; unbind() later
 * nulls them so the row stops referencing those views.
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

public class ChatLinkRow_ViewBinding implements Unbinder {
    private ChatLinkRow target;

    @UiThread
    public ChatLinkRow_ViewBinding(ChatLinkRow target) {
        // The row serves as its own source view because its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public ChatLinkRow_ViewBinding(ChatLinkRow target, View source) {
        this.target = target;

        // A missing id or a wrong view type raises an exception here, so both link layouts must
        // define all five ids.
        target.mTimestampTv = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'mTimestampTv'", TextView.class);
        target.mIvUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mIvUserhead'", SimpleDraweeView.class);
        target.mMsgdetailTitleTv = Utils.findRequiredViewAsType(source, R.id.msgdetail_titleTv, "field 'mMsgdetailTitleTv'", TextView.class);
        target.mMsgdetailContentTv = Utils.findRequiredViewAsType(source, R.id.msgdetail_contentTv, "field 'mMsgdetailContentTv'", TextView.class);
        target.mMsgdetailCoverIv = Utils.findRequiredViewAsType(source, R.id.msgdetail_coverIv, "field 'mMsgdetailCoverIv'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatLinkRow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() call throw.
        this.target = null;

        target.mTimestampTv = null;
        target.mIvUserhead = null;
        target.mMsgdetailTitleTv = null;
        target.mMsgdetailContentTv = null;
        target.mMsgdetailCoverIv = null;
    }
}
