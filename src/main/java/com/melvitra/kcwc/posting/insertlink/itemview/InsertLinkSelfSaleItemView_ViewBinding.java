/*
 * Fills the self-sale row's image, title and price fields by id, and resolves its two colors and
 * price size from resources. unbind nulls the view fields once, and a second call throws.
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

public class InsertLinkSelfSaleItemView_ViewBinding implements Unbinder {
    private InsertLinkSelfSaleItemView target;

    @UiThread
    public InsertLinkSelfSaleItemView_ViewBinding(InsertLinkSelfSaleItemView target) {
        // Treats the target as the source view whose children hold the ids.
        this(target, target);
    }

    @UiThread
    public InsertLinkSelfSaleItemView_ViewBinding(InsertLinkSelfSaleItemView target, View source) {
        this.target = target;

        // Throws IllegalStateException when the id is absent from source or the view is not of the
        // requested class.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);

        // A single Context and Resources are reused for the color and dimension lookups below.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.highlightColor = ContextCompat.getColor(context, R.color.bg_10);
        target.priceColor = ContextCompat.getColor(context, R.color.text_color68);
        // sp15 is converted to whole pixels.
        target.priceSize = res.getDimensionPixelSize(R.dimen.sp15);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsertLinkSelfSaleItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes every later unbind call fail at the guard above.
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.price = null;
    }
}
