/*
 * Binds one brand of an exhibition into a card: a header with logo, name and car count, then one
 * inflated row per car, added to a LinearLayout inside the card. The rows are rebuilt on every
 * bind. Each row's click and long-click pass its car and its index within the brand to the one
 * listener set through setOnItemClickListener.
 */
package com.melvitra.kcwc.see;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.mvp.model.Motorshow;
import com.melvitra.kcwc.mvp.model.MotorshowModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * 展车条目: one brand of a hall (logo, name, number of cars) with its cars on show below it. A tap
 * on a car hands the car (Motorshow) and its index to the item listener.
 */
public class ExhibitionCarItemProvider extends me.drakeet.multitype.ItemViewBinder<MotorshowModel.BrandBean, ViewHolder> {
    /**
     * Optional; when none is set, taps do nothing and long presses are not consumed.
     */
    private ItemEventListener<Motorshow> mOnItemClickListener;

    public void setOnItemClickListener(ItemEventListener<Motorshow> itemListener) {
        mOnItemClickListener = itemListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return ViewHolder.get(parent.getContext(), null, parent, R.layout.item_exhibition_car_brand, 0);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MotorshowModel.BrandBean brand) {
        holder.setText2(R.id.brand_name, brand.brandName);
        // The list size wins when there is a list: a brand with count 12 and a list of 3 shows
        // 共3款车型. count is used only when list is null.
        int count = brand.list == null ? brand.count : brand.list.size();
        holder.setText2(R.id.brand_count, "共" + count + "款车型");
        SimpleDraweeView logo = holder.getView(R.id.brand_logo);
        logo.setImageURI(ImageUrlUtil.getUrl(brand.brandLogo));

        final LinearLayout carsLayout = holder.getView(R.id.brand_cars);
        // Holders are reused for other brands, so old rows are removed first; otherwise rows of an
        // earlier brand would stay under this one.
        carsLayout.removeAllViews();
        if (brand.list == null) {
            // With no car list the header is still filled and the rows area stays empty.
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(carsLayout.getContext());
        for (int i = 0; i < brand.list.size(); i++) {
            final Motorshow car = brand.list.get(i);
            // Final copies, so the listeners below capture this row's car and position rather than
            // the loop's last values.
            final int index = i;
            // Not attached at inflation; the row is added to carsLayout only after it is filled.
            View row = inflater.inflate(R.layout.item_exhibition_car, carsLayout, false);
            // productName wins; the series name is shown when it is empty.
            String name = TextUtils.isEmpty(car.productName) ? car.seriesName : car.productName;
            ((TextView) row.findViewById(R.id.car_name)).setText(name);
            ((TextView) row.findViewById(R.id.car_price)).setText(
                    TextUtils.isEmpty(car.guidePrice) ? "" : "指导价 " + car.guidePrice);
            ((TextView) row.findViewById(R.id.car_booth)).setText(
                    (car.hallName == null ? "" : car.hallName) + (car.boothName == null ? "" : " " + car.boothName));
            ((SimpleDraweeView) row.findViewById(R.id.car_image)).setImageURI(
                    ImageUrlUtil.getUrl(car.appearanceImg));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The parent handed on is carsLayout, and index counts only within this
                        // brand's cars.
                        mOnItemClickListener.onItemClick(carsLayout, v, car, index);
                    }
                }
            });
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns false when no listener is set, so the long press is left unconsumed.
                    return mOnItemClickListener != null
                            && mOnItemClickListener.onItemLongClick(carsLayout, v, car, index);
                }
            });
            carsLayout.addView(row);
        }
    }
}
