/*
 * Looks up fifteen child views of a CommentMessageItem by resource id and stores them in its
 * fields, then clears those fields again on unbind. The target's layout must already exist when
 * this is built, because every lookup is required and fails at once if an id is missing or the
 * view has another type. The target is kept only so that unbind can reach it, and unbind may run
 * once.
 */
package com.melvitra.kcwc.me.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;

public class CommentMessageItem_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private CommentMessageItem target;

    /**
     * Uses the item itself as the root to search, so every id must belong to a view inside the
     * item's own hierarchy.
     */
    @UiThread
    public CommentMessageItem_ViewBinding(CommentMessageItem target) {
        this(target, target);
    }

    /**
     * source is the view searched for each id and may differ from target, such as a parent holding
     * the item's layout; each quoted string names the field in the error raised when its lookup
     * fails.
     */
    @UiThread
    public CommentMessageItem_ViewBinding(CommentMessageItem target, View source) {
        this.target = target;

        target.mDianzanAvatarIv = Utils.findRequiredViewAsType(source, R.id.dianzan_avatarIv, "field 'mDianzanAvatarIv'",
                AvatarBadgeView.class);
        target.mDianzanNickNameTV = Utils.findRequiredViewAsType(source, R.id.dianzan_nickNameTV, "field 'mDianzanNickNameTV'",
                TextView.class);
        target.mDianzanSexCTV = Utils.findRequiredViewAsType(source, R.id.dianzan_sexCTV, "field 'mDianzanSexCTV'",
                CustomTextView.class);
        target.mDianzanModelIv = Utils.findRequiredViewAsType(source, R.id.dianzan_modelIv, "field 'mDianzanModelIv'",
                ImageView.class);
        target.mDianzanMasterTv = Utils.findRequiredViewAsType(source, R.id.dianzan_masterTv, "field 'mDianzanMasterTv'",
                TextView.class);
        target.mDianzanBrandlogoTv = Utils.findRequiredViewAsType(source, R.id.dianzan_brandlogoTv,
                "field 'mDianzanBrandlogoTv'", SimpleDraweeView.class);
        target.mDianzanTimeTv = Utils.findRequiredViewAsType(source, R.id.dianzan_timeTv, "field 'mDianzanTimeTv'",
                TextView.class);
        target.mDianzanCommentTv = Utils.findRequiredViewAsType(source, R.id.dianzan_commentTv, "field 'mDianzanCommentTv'",
                TextView.class);
        target.mDianzanEssayCoverIV = Utils.findRequiredViewAsType(source, R.id.dianzan_essayCoverIV,
                "field 'mDianzanEssayCoverIV'", SimpleDraweeView.class);
        target.mDianzanEssayTitlelTv = Utils.findRequiredViewAsType(source, R.id.dianzan_essayTitlelTv,
                "field 'mDianzanEssayTitlelTv'", TextView.class);
        target.essaydelTv = Utils.findRequiredViewAsType(source, R.id.dianzan_essaydel, "field 'essaydelTv'", TextView.class);
        target.mDianzanEssayIntroTv = Utils.findRequiredViewAsType(source, R.id.dianzan_essayIntroTv,
                "field 'mDianzanEssayIntroTv'", TextView.class);
        // replyTv and commentReplytext are bound next to the dianzan ids, so their views must also
        // be present in the source or construction fails.
        target.replyTv = Utils.findRequiredViewAsType(source, R.id.commment_replyTv, "field 'replyTv'", TextView.class);
        target.commentReplytext = Utils.findRequiredViewAsType(source, R.id.comment_reply_text, "field 'commentReplytext'",
                TextView.class);
        target.mDianzanEssaylayout = Utils.findRequiredViewAsType(source, R.id.dianzan_essaylayout, "field 'mDianzanEssaylayout'", LinearLayout.class);

    }

    /**
     * Reads and clears the held target before touching any field, so a second call finds null and
     * throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommentMessageItem target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        // Nulling each bound field drops the item's references to its child views; every field set
        // in the constructor has a matching line here, so adding a binding means adding it in both
        // places.
        target.mDianzanAvatarIv = null;
        target.mDianzanNickNameTV = null;
        target.mDianzanSexCTV = null;
        target.mDianzanModelIv = null;
        target.mDianzanMasterTv = null;
        target.mDianzanBrandlogoTv = null;
        target.mDianzanTimeTv = null;
        target.mDianzanCommentTv = null;
        target.mDianzanEssayCoverIV = null;
        target.mDianzanEssayTitlelTv = null;
        target.essaydelTv = null;
        target.mDianzanEssayIntroTv = null;
        target.replyTv = null;
        target.commentReplytext = null;
        target.mDianzanEssaylayout=null;

    }
}
