/*
 * Binds one brand entry to a row of a pinyin-indexed brand picker list. The adapter calls bind
 * with untyped data, which is cast to the nested BrandItem wrapper and passed to bindItem to fill
 * in the name, icon and selected styling. BrandItem wraps a BrandSelectPop.BrandItem and passes
 * getTarget through to it, so the pinyin index bean sorts and groups by that text. It also carries
 * a selected flag that is read on every bind.
 */
package com.melvitra.kcwc.common.selectbrand.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.selectbrand.BrandSelectPop;
import com.melvitra.kcwc.databinding.SelectBrandPopWindownItemBinding;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class BrandItemViewHolder extends BaseMultiTypeViewHolder {
    SelectBrandPopWindownItemBinding binding;

    @Override
    public void bind(Object data) {
        // The cast throws ClassCastException if the adapter routes any other data type to this
        // holder.
        bindItem((BrandItem) data);

    }

    public static void register(HeaderAndFooterAdapter adapter) {
        inject(adapter, R.layout.select_brand_pop_windown_item, BrandItemViewHolder.class);
    }

    public BrandItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // Only the left padding is set, to 15dp; top, right and bottom are forced to zero, which
        // replaces any padding from the layout.
        binding.getRoot().setPadding(DensityUtil2.dpToPx(itemView.getContext(), 15.0F), 0, 0, 0);
    }

    public static class BrandItem<T extends BrandSelectPop.BrandItem> extends BaseIndexPinyinBean {
        public boolean selected = false;
        public T item;

        public BrandItem(T item) {
            this.item = item;
        }

        @Override
        public String getTarget() {
            // The wrapped item must be non-null here, or calling getTarget on it throws
            // NullPointerException.
            return item.getTarget();
        }
    }

    public void bindItem(BrandItem item) {
        if (item == null || item.item == null) return;

        ViewUtil.setTextShow(binding.brandName, item.item.getShowTitle());
        // A positive local resource ID wins. Zero or a negative value falls back to loading the
        // remote icon, resized to 144x144.
        if (item.item.getShowIconID() > 0) {
            binding.brandImg.setImageResource(item.item.getShowIconID());
        } else {
            binding.brandImg.setImageURI(ImageUrlUtil.resize(item.item.getShowIcon(), 144, 144));
            ToastUtil.log(item.item.getShowIcon(), ImageUrlUtil.getOriginalUrl(item.item.getShowIcon()));
        }

        // Both branches set the check mark and the text colour, so a recycled row never keeps the
        // previous item's state: selected rows use 0xFF1FB497 and unselected rows use 0xFF333333.
        ViewUtil.setVisible(item.selected, binding.selectStatusImg);
        int textColor = item.selected ? 0xFF1FB497 : 0xFF333333;
        binding.brandName.setTextColor(textColor);


    }

    @Override
    public void clearViewState() {

    }
}
