/*
 * Supplies MultiType list items for StoreDetailData. It inflates the near-store item layout and
 * caches that layout's name and rating views in a holder, and its bind step sets no view from the
 * data.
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
import com.melvitra.kcwc.mvp.model.StoreDetailData;

import me.drakeet.multitype.ItemViewBinder;

public class CouponStoreProvider extends ItemViewBinder<StoreDetailData, CouponStoreProvider.StoreViewHolder> {

    @NonNull
    @Override
    protected StoreViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself, while parent still
        // supplies layout params.
        View rootView = inflater.inflate(R.layout.recyleitem_near_store, parent,false);
        return new StoreViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull StoreViewHolder holder, @NonNull StoreDetailData detailData) {

    }

    /**
     * Looks up the views once per inflated row, so rebinding a recycled row repeats no
     * findViewById calls.
     */
    static class StoreViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final RatingBar ratingBar;

        public StoreViewHolder(View rootView) {
            super(rootView);
            nameView = (TextView) rootView.findViewById(R.id.name);
            ratingBar = (RatingBar) rootView.findViewById(R.id.ratingBar);

        }
    }
}
