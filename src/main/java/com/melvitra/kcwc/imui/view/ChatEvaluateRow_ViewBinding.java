/*
 * Finds each view of ChatEvaluateRow by id and assigns it to the row's matching field, then clears
 * those fields on unbind. The one-argument constructor uses the row itself as the view tree to
 * search. Each lookup is required and typed, so a missing id or a view of another class fails at
 * bind time instead of later.
 */
package com.melvitra.kcwc.imui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;

public class ChatEvaluateRow_ViewBinding implements Unbinder {
    private ChatEvaluateRow target;

    @UiThread
    public ChatEvaluateRow_ViewBinding(ChatEvaluateRow target) {
        // The row is both the target and the search root.
        this(target, target);
    }

    @UiThread
    public ChatEvaluateRow_ViewBinding(ChatEvaluateRow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted field name appears in that error.
        target.mTimestampTv = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'mTimestampTv'",
                TextView.class);
        target.msgorderTitleTv = Utils.findRequiredViewAsType(source, R.id.msgorder_titleTv,
                "field 'msgorderTitleTv'", TextView.class);
        target.serviceEvlTextTv = Utils.findRequiredViewAsType(source, R.id.serviceEvl_textTv,
                "field 'serviceEvlTextTv'", TextView.class);
        target.userAvatrIV = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'userAvatrIV'",
                SimpleDraweeView.class);
        target.starRb = Utils.findRequiredViewAsType(source, R.id.serviceEvl_starRb, "field 'starRb'",
                RatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatEvaluateRow target = this.target;
        // Unbind is allowed only once; the target is cleared below, so a second call reaches this
        // throw.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is set back to null here, so the row no longer refers
        // to these views.
        target.mTimestampTv = null;
        target.msgorderTitleTv = null;
        target.serviceEvlTextTv = null;
        target.userAvatrIV = null;
        target.starRb = null;
    }
}
