/*
 * Feeds coupon categories to PageGridView as cells with an icon and a title. Each cell is sized to
 * a fifth of the screen width and is 8 dp taller than wide. getItems and createItem give the
 * paging base class the live list and new empty CouponCategory objects. Binding hides the icon of
 * any entry that is null or has an empty name.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.CouponCategory;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.PageGridView;

import java.util.List;

public class VoucherMenuAdapter extends PageGridView.PagingAdapter<VoucherMenuAdapter.MenuViewholder> {

    List<CouponCategory> categories;
    private Context context;
    private int itemWidth, itemHeight;

    public VoucherMenuAdapter(List<CouponCategory> categories, Context context) {
        this.context = context;
        this.categories = categories;
        // For example, a 1080 px screen gives 216 px cells; at density 3, 8 dp adds 24 px for a
        // height of 240.
        itemWidth = (int) (DensityUtil2.getScreenWidth(this.context) / 5f);
        itemHeight = itemWidth + DensityUtil2.dp2px(this.context, 8.0F);

    }

    @Override
    public List getItems() {
        // Returns the adapter's own list as a raw List, so changes the base class makes land in
        // categories.
        return categories;
    }

    @Override
    public Object createItem() {
        return new CouponCategory();
    }

    @Override
    public void onBindViewHolder(MenuViewholder holder, int position) {
        bindMenuViewHolder(holder, position);
    }

    @Override
    public MenuViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    public MenuViewholder createMenuViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching yields non-null layout params, which are then
        // overwritten with the computed size.
        View v = LayoutInflater.from(context).inflate(R.layout.griditem_voucher_menu, parent, false);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = itemHeight;
        params.width = itemWidth;
        v.setLayoutParams(params);
        return new MenuViewholder(v);
    }

    public void bindMenuViewHolder(final MenuViewholder holder, int position) {
        CouponCategory item = categories.get(position);
        // A null item or an empty name hides the icon. A non-null item still shows its name text,
        // which may be empty.
        if (item == null || TextUtils.isEmpty(item.name)) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            // Requests a 360 by 360 version of the icon through ImageUrlUtil before loading it.
            String url2 = ImageUrlUtil.getResizedUrl(item.icon, 360, 360);
            holder.iconView.setImageURI(Uri.parse(url2));
            holder.iconView.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(item == null ? "" : item.name);


    }

    @Override
    public int getItemCount() {
        // There is no null check, so categories must be non-null.
        return categories.size();
    }


    /**
     * A static holder, so it keeps no reference to the adapter.
     */
    public static class MenuViewholder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public SimpleDraweeView iconView;

        public MenuViewholder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            iconView = (SimpleDraweeView) itemView.findViewById(R.id.icon);
        }

    }

}
