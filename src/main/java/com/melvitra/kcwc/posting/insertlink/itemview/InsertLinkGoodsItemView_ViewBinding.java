/*
 * Wires the goods row's image, title and price views by id, and resolves its highlight color,
 * price color and price size. unbind nulls the three view fields and can run only once.
 */
package com.melvitra.kcwc.posting.insertlink.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class InsertLinkGoodsItemView_ViewBinding implements Unbinder {
    private InsertLinkGoodsItemView target;

    @UiThread
    public InsertLinkGoodsItemView_ViewBinding(InsertLinkGoodsItemView target) {
        // Searches for the ids within the target itself.
        this(target, target);
    }

    @UiThread
    public InsertLinkGoodsItemView_ViewBinding(InsertLinkGoodsItemView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is not in source or the view has the
        // wrong class. The quoted name identifies the field in the message.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);

        // The context and its Resources are read once for the three resource lookups.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.highlightColor = ContextCompat.getColor(context, R.color.bg_10);
        target.priceColor = ContextCompat.getColor(context, R.color.text_color68);
        // getDimensionPixelSize turns sp15 into a whole number of pixels.
        target.priceSize = res.getDimensionPixelSize(R.dimen.sp15);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsertLinkGoodsItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so calling unbind again throws at the check above.
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.price = null;
    }
}
