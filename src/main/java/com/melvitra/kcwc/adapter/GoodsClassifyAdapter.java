/*
 * Binds FilterItem entries into item_sale_goods_classify rows through data binding, implementing
 * the creation, binding and comparison hooks of PositionDataBoundListAdapter. The layout reads the
 * bound FilterItem itself; the adapter only adds a tap handler that reports the item and its
 * position, and matches items by id for identity and by equals for content.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.SaleGoodsClassifyBinding;
import com.melvitra.kcwc.mvp.model.FilterItem;

/**
 * 商品分类Adapter
 */
public class GoodsClassifyAdapter extends PositionDataBoundListAdapter {

    public interface OnClassifyClickListener {

        void onClassifyClick(FilterItem classify, int position);
    }

    /**
     * Optional; when null, createClassifyBinding inflates without a custom DataBindingComponent.
     */
    private final DataBindingComponent binding;

    private final OnClassifyClickListener listener;


    public GoodsClassifyAdapter(DataBindingComponent binding, OnClassifyClickListener listener) {
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return createClassifyBinding(parent);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        bindClassify((SaleGoodsClassifyBinding) binding, (FilterItem) item, position);
    }

    @Override
    protected boolean areContentsTheSame2(Object oldItem, Object newItem) {
        return isSameFilterContent((FilterItem) oldItem, (FilterItem) newItem);
    }

    @Override
    protected boolean areItemsTheSame2(Object oldItem, Object newItem) {
        return isSameFilter((FilterItem) oldItem, (FilterItem) newItem);
    }

    protected SaleGoodsClassifyBinding createClassifyBinding(ViewGroup parent) {

        // Inflated against parent without attaching, since the list attaches the row itself.
        return binding != null ? (SaleGoodsClassifyBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sale_goods_classify, parent, false, this.binding)
                : (SaleGoodsClassifyBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sale_goods_classify, parent, false);
    }

    protected void bindClassify(SaleGoodsClassifyBinding binding, final FilterItem classify, final int position) {
        binding.setFilterItem(classify);
        // Set again on each bind, capturing this item and position; taps do nothing if the
        // listener or the item is null.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && classify != null) {
                    listener.onClassifyClick(classify, position);
                }
            }
        });
    }

    /**
     * Only id decides identity; differences in other fields are left to isSameFilterContent, which
     * uses FilterItem.equals.
     */
    protected boolean isSameFilter(FilterItem oldFilter,
                                          FilterItem newFilter) {
        return oldFilter.id == newFilter.id;
    }

    protected boolean isSameFilterContent(FilterItem oldFilter,
                                                 FilterItem newFilter) {
        return oldFilter.equals(newFilter);
    }
}
