/*
 * Shows one colour entry of a car series in a RecyclerView row: the picture, the colour name and a
 * "series-factory" name line, with a click that opens the series detail screen. registerItemType
 * hooks Data.ListBean items into a MultiTypeAdapter, so every bind goes through bindData. bindData
 * fills the views and attaches one shared global-layout listener to the name text. Once that text
 * has been laid out, the listener removes itself and calls updateSeriesText, which changes the
 * separator to a line break if the name wrapped.
 */
package com.melvitra.kcwc.cardiscovery.colorfind.view;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.CarColorListItemBinding;
import com.melvitra.kcwc.cardiscovery.colorfind.bean.Data;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.see.car.view.NewCarItemViewHolder;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The same layout is inflated by the registered binder and by createNewCarHolder.
     */
    static int LAYOUT_RES = R.layout.car_color_list_item2;
    Data.ListBean bean;
    CarColorListItemBinding binding;
    /**
     * Kept as a single instance so that bindData can remove it and then add it again, which leaves
     * at most one registration on the name view.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener nameLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout() {
            // Before the first layout pass there is no Layout, so the line count is unknown.
            // Returning here keeps the listener registered so it runs again on the next pass.
            if (binding.nameText.getLayout() == null) {
                return;
            }
            binding.nameText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            updateSeriesText();
        }
    };

    public static MultiTypeAdapter registerItemType(MultiTypeAdapter adapter) {
        adapter.register(Data.ListBean.class, new ItemViewBinder<Data.ListBean, ItemViewHolder>() {
            @Override
            protected void onBindViewHolder(@NonNull ItemViewHolder holder, @NonNull Data.ListBean item) {
                holder.bindData(item);
            }

            @Override
            @NonNull
            protected ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                    @NonNull ViewGroup parent) {
                return create(inflater, parent);
            }

            @NonNull
            protected ItemViewHolder create(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                View view = inflater.inflate(LAYOUT_RES, parent, false);
                return new ItemViewHolder(view);
            }
        });

        return adapter;
    }

    /**
     * Inflates the same layout but wraps it in NewCarItemViewHolder, not this class, so bindData
     * and the click handling here do not apply to it.
     */
    public static NewCarItemViewHolder createNewCarHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View view = inflater.inflate(LAYOUT_RES, parent, false);
        return new NewCarItemViewHolder(view);
    }

    public void bindData(Data.ListBean bean) {
        this.bean = bean;
        // Runs before the null check, so a recycled holder bound to null does not keep showing the
        // previous item's texts.
        hideTexts();
        if (bean == null) {
            return;
        }
        binding.iconImg.setImageURI(ImageUrlUtil.buildImageUrl(bean.path));
        ViewUtil.setTextShow(binding.colorText, bean.carSeriesColorName);
        ViewUtil.setTextShow(binding.nameText, bean.carSeriesName, "-", bean.factoryName);
        // Removing first stops a rebind of the same holder from stacking a second listener, which
        // would run updateSeriesText twice.
        binding.nameText.getViewTreeObserver().removeGlobalOnLayoutListener(nameLayoutListener);
        binding.nameText.getViewTreeObserver().addOnGlobalLayoutListener(nameLayoutListener);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when the click happens, so the click follows whichever bean is
                // bound at that moment and not the one bound when the listener was made.
                if (ItemViewHolder.this.bean == null) {
                    return;
                }
                if (ItemViewHolder.this.bean.carSeriesId < 0) {
                    return;
                }

                // The id is turned into a string by concatenation, so carSeriesId 123 is passed as
                // "123".
                CarDiscoveryDetailActivity.start(v.getContext(), "" + ItemViewHolder.this.bean.carSeriesId, ItemViewHolder.this.bean.vehicleType);
            }
        });
    }

    // When the name does not fit on one line, show series and factory on separate lines
    private void updateSeriesText() {
        // Only reached from the layout listener. A name such as "A-B" that takes two lines is
        // rewritten as "A", a newline, then "B". A name that fits on one line keeps its "-".
        if (binding.nameText.getLayout() == null) {
            return;
        }
        if (binding.nameText.getLayout().getLineCount() > 1) {
            ViewUtil.setTextShow(binding.nameText, bean.carSeriesName, "\n", bean.factoryName);
        }
    }

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Binds to the view that was already inflated, so LAYOUT_RES must be a data-binding layout
        // that produces CarColorListItemBinding.
        binding = DataBindingUtil.bind(itemView);
        hideTexts();
    }

    private void hideTexts() {
        ViewUtil.setGone(binding.colorText, binding.nameText);
    }
}
