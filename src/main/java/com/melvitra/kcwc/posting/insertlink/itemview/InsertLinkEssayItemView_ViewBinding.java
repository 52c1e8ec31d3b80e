/*
 * Binds the essay row's image and title views by id and resolves highlightColor from resources.
 * unbind nulls both view fields and can run only once per binding.
 */
package com.melvitra.kcwc.posting.insertlink.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class InsertLinkEssayItemView_ViewBinding implements Unbinder {
    private InsertLinkEssayItemView target;

    @UiThread
    public InsertLinkEssayItemView_ViewBinding(InsertLinkEssayItemView target) {
        // Uses the target view as the source in which the ids are searched.
        this(target, target);
    }

    @UiThread
    public InsertLinkEssayItemView_ViewBinding(InsertLinkEssayItemView target, View source) {
        this.target = target;

        // Throws IllegalStateException if iv_pic is missing or is not an OvalImageView. tv_title
        // is checked the same way below.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.highlightColor = ContextCompat.getColor(source.getContext(), R.color.bg_10);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsertLinkEssayItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
    }
}
