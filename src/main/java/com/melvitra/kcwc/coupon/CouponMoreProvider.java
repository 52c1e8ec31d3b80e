/*
 * Supplies MultiType list rows for CouponEvalItem entries using the recyleitem_near_more layout.
 * onCreateViewHolder inflates each row and wraps it in a holder that looks up the name text and
 * rating bar once, so binding can reuse them without searching the view tree again.
 */
package com.melvitra.kcwc.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;

import me.drakeet.multitype.ItemViewBinder;

public class CouponMoreProvider extends ItemViewBinder<CouponEvalItem, CouponMoreProvider.NearMoreViewHolder> {


    @NonNull
    @Override
    protected NearMoreViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it to the parent
        // itself.
        View layout = inflater.inflate(R.layout.recyleitem_near_more, parent, false);
        return new NearMoreViewHolder(layout);
    }


    @Override
    protected void onBindViewHolder(@NonNull NearMoreViewHolder holder,
            @NonNull CouponEvalItem item) {

    }

    static class NearMoreViewHolder extends RecyclerView.ViewHolder {
        final TextView  nameView;
        final RatingBar ratingBar;


        public NearMoreViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        }
    }
}
