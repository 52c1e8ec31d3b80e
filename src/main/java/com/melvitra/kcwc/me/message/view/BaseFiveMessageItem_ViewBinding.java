/*
 * Assigns each @BindView field of a BaseFiveMessageItem by looking up its id under a root view and
 * casting it, and clears the fields again on unbind. ButterKnife.bind(this) in BaseFiveMessageItem
 * reaches this class with the item as both target and root. Each lookup throws an exception naming
 * the field if the id is missing from the inflated layout or the view has another type. A layout
 * change that drops a view therefore fails while the row is being constructed, not during a later
 * bind.
 */
package com.melvitra.kcwc.me.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;

public class BaseFiveMessageItem_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value afterwards marks the bindings as cleared.
     */
    private BaseFiveMessageItem target;

    @UiThread
    public BaseFiveMessageItem_ViewBinding(BaseFiveMessageItem target) {
        // With no separate root, the item itself is searched. This works because initView inflates
        // the layout into the item.
        this(target, target);
    }

    @UiThread
    public BaseFiveMessageItem_ViewBinding(BaseFiveMessageItem target, View source) {
        this.target = target;

        target.mDianzanAvatarIv = Utils.findRequiredViewAsType(source, R.id.dianzan_avatarIv, "field 'mDianzanAvatarIv'", AvatarBadgeView.class);
        target.mDianzanNickNameTV = Utils.findRequiredViewAsType(source, R.id.dianzan_nickNameTV, "field 'mDianzanNickNameTV'", TextView.class);
        target.mComSexIv = Utils.findRequiredViewAsType(source, R.id.com_sexIv, "field 'mComSexIv'", ImageView.class);
        target.mComAgeTv = Utils.findRequiredViewAsType(source, R.id.com_ageTv, "field 'mComAgeTv'", TextView.class);
        target.mComSexLayout = Utils.findRequiredViewAsType(source, R.id.com_sexLayout, "field 'mComSexLayout'", LinearLayout.class);
        target.mDianzanModelIv = Utils.findRequiredViewAsType(source, R.id.dianzan_modelIv, "field 'mDianzanModelIv'", ImageView.class);
        target.mDianzanMasterIv = Utils.findRequiredViewAsType(source, R.id.dianzan_masterIv, "field 'mDianzanMasterIv'", ImageView.class);
        // The brand logo field is looked up under the id dianzan_brandlogoTv and cast to
        // SimpleDraweeView.
        target.mDianzanBrandlogoIv = Utils.findRequiredViewAsType(source, R.id.dianzan_brandlogoTv, "field 'mDianzanBrandlogoIv'", SimpleDraweeView.class);
        target.mDianzanTimeTv = Utils.findRequiredViewAsType(source, R.id.dianzan_timeTv, "field 'mDianzanTimeTv'", TextView.class);
        target.commentmsgTv = Utils.findRequiredViewAsType(source, R.id.commentmsg_textTv, "field 'commentmsgTv'", TextView.class);
        target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentmsg_commentTv, "field 'commentTv'", TextView.class);
        target.mDianzanAvatarLayout = Utils.findRequiredViewAsType(source, R.id.dianzan_avatarLayout, "field 'mDianzanAvatarLayout'", LinearLayout.class);
        target.mDianzanMiddleFl = Utils.findRequiredViewAsType(source, R.id.dianzan_middleFl, "field 'mDianzanMiddleFl'", FrameLayout.class);
        target.replyTv = Utils.findRequiredViewAsType(source, R.id.comment_replyTv, "field 'replyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFiveMessageItem target = this.target;
        // The target is read and cleared before any field is nulled, so a second unbind throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDianzanAvatarIv = null;
        target.mDianzanNickNameTV = null;
        target.mComSexIv = null;
        target.mComAgeTv = null;
        target.mComSexLayout = null;
        target.mDianzanModelIv = null;
        target.mDianzanMasterIv = null;
        target.mDianzanBrandlogoIv = null;
        target.mDianzanTimeTv = null;
        target.commentmsgTv = null;
        target.commentTv = null;
        target.mDianzanAvatarLayout = null;
        target.mDianzanMiddleFl = null;
        target.replyTv = null;
    }
}
