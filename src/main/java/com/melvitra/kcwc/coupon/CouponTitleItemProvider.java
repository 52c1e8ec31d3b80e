/*
 * Binds Coupon items in a MultiType RecyclerView list to a voucher card. The card shows the title,
 * description, cover, the current price, the struck-through original price, the remaining stock or
 * a sold-out label, and the distance. A zero price is shown as free text in a different colour.
 * Tapping the card starts CouponDetailActivity with the coupon's id. The Context given to the
 * constructor supplies both the colours and the activity launch.
 */
package com.melvitra.kcwc.coupon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Coupon;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;

import me.drakeet.multitype.ItemViewBinder;

public class CouponTitleItemProvider extends ItemViewBinder<Coupon, CouponTitleItemProvider.CouponViewHolder> {

    /**
     * Used to resolve colour resources and to start the detail activity, so it must be able to
     * start activities.
     */
    private Context mContext;

    public CouponTitleItemProvider(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected CouponViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row, while parent still
        // supplies its layout params.
        View rootView = inflater.inflate(R.layout.listview_item_recomment_voucherlist, parent,false);
        return new CouponViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull CouponViewHolder holder, @NonNull final Coupon coupon) {
        holder.descView.setText(coupon.descripiton);
        // price is a numeric string: "0" or "0.00" parse to 0 and show the free label, while "9.9"
        // shows "￥9.9". A non-numeric string makes parseDouble throw a NumberFormatException, and
        // a null one makes it throw a NullPointerException.
        if (Double.parseDouble(coupon.price) == 0) {
            holder.nowPriceView.setText("免费");
            holder.nowPriceView.setTextColor(mContext.getResources().getColor(R.color.text_color10));
        } else {
            holder.nowPriceView.setText("￥" + coupon.price);
            holder.nowPriceView.setTextColor(mContext.getResources().getColor(R.color.voucher_yellow));
        }
        // The face value is shown with a strikethrough next to the selling price.
        holder.oldPriceView.setText(SpanUtils.applyStrikethrough("￥" + coupon.denomination));

        // Only the exact value 1 means sold out; any other value shows the remaining count from
        // getSurplus.
        if (coupon.is_finished == 1) {
            holder.saleNumView.setText("抢光了");
        } else {
            holder.saleNumView.setText(coupon.getSurplus());
        }

        holder.distanceView.setText(coupon.getDistance());
        holder.titleView.setText(coupon.title);
        // Requests the cover sized 270 by 203 through ImageUrlUtil instead of loading the raw
        // cover URL.
        holder.coverView.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(coupon.cover, 270, 203)));

        // The listener is set again on each bind and captures this coupon, so a recycled row opens
        // the coupon it currently shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent it = null;
                it = new Intent(mContext, CouponDetailActivity.class);
                // The detail screen receives only the id under "id" and must load everything else
                // itself.
                it.putExtra("id", coupon.id);
                mContext.startActivity(it);
            }
        });
    }

    /**
     * Caches each card's views once per inflated row, so onBindViewHolder only sets values.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {
        final TextView nowPriceView;
        final TextView titleView;
        final TextView descView;
        final TextView oldPriceView;
        final TextView saleNumView;
        final TextView distanceView;
        final SimpleDraweeView coverView;

        final LinearLayout itemLayout;

        public CouponViewHolder(View rootView) {
            super(rootView);
            nowPriceView = (TextView) rootView.findViewById(R.id.recyleitem_near_nowprice);
            titleView = (TextView) rootView.findViewById(R.id.listitem_recoment_coupontitle);
            descView = (TextView) rootView.findViewById(R.id.couponlist_desc);
            oldPriceView = (TextView) rootView.findViewById(R.id.listviewitem_recomment_oldprice);
            saleNumView = (TextView) rootView.findViewById(R.id.listviewitem_recomment_salenum);
            distanceView = (TextView) rootView.findViewById(R.id.couponlist_distancetv);
            coverView = (SimpleDraweeView) rootView.findViewById(R.id.couponlist_cover);
            itemLayout = (LinearLayout) rootView.findViewById(R.id.select);
        }
    }
}
