/*
 * Shows the product choices of an ordinary exhibition discount as a selectable list. bindData
 * fills the title and builds an adapter over the model's products. A click on a row goes to
 * selectProduct, which marks that product as the only checked one and puts its title in the
 * heading, and ItemViewHolder draws each row according to that checked flag.
 */
package com.melvitra.kcwc.finddiscount.exhibitiondiscount.view;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ExhibitionDiscountEventSeriesItemBinding;
import com.melvitra.kcwc.databinding.ExhibitionDiscountNormalDiscountBinding;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsModel;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 普通展会优惠
 */
public class NormalDiscountHolder extends AbstractBindingHolder<ExhibitionDiscountNormalDiscountBinding, LimitDiscountNewDetailsModel> {

    public NormalDiscountHolder(ExhibitionDiscountNormalDiscountBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(LimitDiscountNewDetailsModel productModel) {
        super.bindData(productModel);
        // data is set by super.bindData. Special cars return here, so this section is never made
        // visible for them.
        if(data.isSpecialCar())
            return;

        ViewUtil.setVisible(binding.getRoot());
        ViewUtil.setTextShow(binding.discountTitle,data.title);

        // With no products the list and its tip are both hidden, and no adapter is made.
        if (ListUtils.isListEmpty(productModel.product)) {
            ViewUtil.setGone(binding.recyclerView, binding.tip);
        } else {
            ViewUtil.setVisible(binding.recyclerView, binding.tip);
            // A new adapter is built on every bind. The row layout and the click listener are
            // registered on it before it is attached.
            adapter = new HeaderAndFooterAdapter(productModel.product);
            ItemViewHolder.injectItem(adapter);
            adapter.register(LimitDiscountNewDetailsModel.Product.class, new HeaderAndFooterAdapter.ItemClickListener() {
                @Override
                public void onClick(Object item) {
                    selectProduct((LimitDiscountNewDetailsModel.Product) item);
                }
            });
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Selection compares references. Among three products, clicking the second sets isCheck to 0,
     * 1, 0, then every row is redrawn. It needs the adapter that bindData creates, so it only
     * works after binding a non-empty product list.
     */
    public void selectProduct(LimitDiscountNewDetailsModel.Product p){
        for(LimitDiscountNewDetailsModel.Product e:this.data.product){
            e.isCheck = e==p?1:0;
        }
        ViewUtil.setTextShow(binding.discountTitle,p.title);
        adapter.notifyDataSetChanged();

    }

    /**
     * Draws one product row: its name, plus a selected or normal background and text color taken
     * from the product's isCheck.
     */
    public static class ItemViewHolder extends BaseBindMultiTypeViewHolder {
        @Override
        public void bind(Object o) {
            bindItem((LimitDiscountNewDetailsModel.Product) o);
        }

        /**
         * Registers this holder with its row layout on the adapter; NormalDiscountHolder calls it
         * once for each adapter it builds.
         */
        public static void injectItem(MultiTypeAdapter adapterParam) {
            BaseMultiTypeViewHolder.inject(adapterParam, R.layout.fragment_exhibition_discount_details_event_series_item, ItemViewHolder.class);
        }

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void clearViewState() {
        }

        /**
         * An isCheck of 1 shows the selected background with green text; any other value shows the
         * normal background with dark grey text.
         */
        public void bindItem(LimitDiscountNewDetailsModel.Product item) {
            super.bind(item);
            ViewUtil.setTextShow(((ExhibitionDiscountEventSeriesItemBinding) binding).content,item.name);
            if(item.isCheck==1){
                ViewUtil.setVisible(((ExhibitionDiscountEventSeriesItemBinding) binding).selectBg);
                ViewUtil.setGone(((ExhibitionDiscountEventSeriesItemBinding) binding).normalBg);
                ((ExhibitionDiscountEventSeriesItemBinding) binding).content.setTextColor(0xFF1FB497);
            }else{
                ViewUtil.setVisible(((ExhibitionDiscountEventSeriesItemBinding) binding).normalBg);
                ViewUtil.setGone(((ExhibitionDiscountEventSeriesItemBinding) binding).selectBg);
                ((ExhibitionDiscountEventSeriesItemBinding) binding).content.setTextColor(0xFF333333);
            }
        }
    }
}
