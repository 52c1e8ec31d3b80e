/*
 * Binds fourteen child views of a DianzanMessageItem to its fields by resource id, and clears them
 * on unbind. initViews in DianzanMessageItem triggers it through ButterKnife.bind(this) right
 * after inflating, so the item's layout must contain every id here: each lookup is required and
 * fails at once if the view is missing or of another type. unbind may run once; a second call
 * throws.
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

public class DianzanMessageItem_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on it.
     */
    private DianzanMessageItem target;

    @UiThread
    public DianzanMessageItem_ViewBinding(DianzanMessageItem target) {
        // The item is both holder and search root, matching how initViews inflates the layout into
        // the item itself.
        this(target, target);
    }

    @UiThread
    public DianzanMessageItem_ViewBinding(DianzanMessageItem target, View source) {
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
        // The content line is the view bindData shows for liked comments and hides for all other
        // types.
        target.mDianzanContentTv = Utils.findRequiredViewAsType(source, R.id.dianzan_contentTv, "field 'mDianzanContentTv'",
                TextView.class);
        target.mDianzanEssayCoverIV = Utils.findRequiredViewAsType(source, R.id.dianzan_essayCoverIV,
                "field 'mDianzanEssayCoverIV'", SimpleDraweeView.class);
        target.mDianzanEssayTitlelTv = Utils.findRequiredViewAsType(source, R.id.dianzan_essayTitlelTv,
                "field 'mDianzanEssayTitlelTv'", TextView.class);
        target.essaydelTv = Utils.findRequiredViewAsType(source, R.id.dianzan_essaydel, "field 'essaydelTv'", TextView.class);
        target.mDianzanEssayIntroTv = Utils.findRequiredViewAsType(source, R.id.dianzan_essayIntroTv,
                "field 'mDianzanEssayIntroTv'", TextView.class);
        target.mDianzanEssaylayout = Utils.findRequiredViewAsType(source, R.id.dianzan_essaylayout, "field 'mDianzanEssaylayout'", LinearLayout.class);
        // avatarLayout must be bound, since bindData sets the user-page click listener on it on
        // every bind.
        target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.dianzan_avatarLayout, "field 'avatarLayout'", LinearLayout.class);

    }

    /**
     * Clears the held target first, so any later call sees null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        DianzanMessageItem target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        // Every field bound above is nulled here, releasing the item's references to its views;
        // adding a binding means adding a line in both places.
        target.mDianzanAvatarIv = null;
        target.mDianzanNickNameTV = null;
        target.mDianzanSexCTV = null;
        target.mDianzanModelIv = null;
        target.mDianzanMasterTv = null;
        target.mDianzanBrandlogoTv = null;
        target.mDianzanTimeTv = null;
        target.mDianzanContentTv = null;
        target.mDianzanEssayCoverIV = null;
        target.mDianzanEssayTitlelTv = null;
        target.essaydelTv = null;
        target.mDianzanEssayIntroTv = null;
        target.mDianzanEssaylayout=null;
        target.avatarLayout=null;

    }
}
