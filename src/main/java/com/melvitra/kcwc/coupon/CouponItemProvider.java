/*
 * Binds Coupon items to rows in a multi-type RecyclerView list. Each row is inflated from the
 * nearby-coupon layout, and its holder finds the current-price text view once, when the row is
 * created.
 */
package com.melvitra.kcwc.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Coupon;

import me.drakeet.multitype.ItemViewBinder;

public class CouponItemProvider extends ItemViewBinder<Coupon, CouponItemProvider.CouponViewHolder> {
    @NonNull
    @Override
    protected CouponViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false lets the RecyclerView attach the row itself while parent still supplies
        // its layout params.
        View root = inflater.inflate(R.layout.recyleitem_near_couponitem, parent, false);
        return new CouponViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CouponViewHolder holder, @NonNull Coupon item) {

    }

    /**
     * Finding the price view once here spares each later bind the view lookup.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {
        final TextView    nowPriceView;

        public CouponViewHolder(View itemView) {
            super(itemView);

            nowPriceView = (TextView) itemView.findViewById(R.id.recyleitem_near_nowprice);
        }
    }
}
