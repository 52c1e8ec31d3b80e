/*
 * Lists coupons that can be picked for a lottery, using one of two row layouts chosen at
 * construction. By default rows show the selection container; in selectMode they hide it and show
 * a delete action and count controls instead. Each bind writes the row's position into the item
 * and fills the labels from the nested coupon. It also sends a row tap to CouponClickListener and
 * the increase, decrease and delete buttons to CouponActionListener. Search goes through
 * getFilter, which works over the separate coupons list supplied with setCoupons and publishes the
 * matches with replaceItems.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemLotterSecectCouponBinding;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> Describle : 抽奖选则优惠券</P>
 */
public class LotterySelectCouponAdapter extends PositionDataBoundListAdapter<LotteryCouponModel.ListBean, ItemLotterSecectCouponBinding> implements Filterable {
    /**
     * Source list for filtering, kept apart from the displayed items. Outside this package it is
     * set only through setCoupons, which turns null into an empty list.
     */
    List<LotteryCouponModel.ListBean> coupons;
    private final CouponClickListener listener;
    private final DataBindingComponent bindingComponent;
    /**
     * Fixed at construction; chooses which controls each inflated row shows.
     */
    private boolean selectMode = false;
    /**
     * Set after construction and read at click time, so it can be attached after rows are already
     * bound.
     */
    private CouponActionListener actionListener;

    public LotterySelectCouponAdapter(DataBindingComponent bindingComponent,
                                      CouponClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    public LotterySelectCouponAdapter(DataBindingComponent bindingComponent,
                                      CouponClickListener listener,boolean selectMode) {
        this.bindingComponent = bindingComponent;
        this.selectMode = selectMode;
        this.listener = listener;
    }

    /**
     * Leaves the displayed list unchanged; it only sets what later filter queries search and what
     * an empty query restores.
     */
    public void setCoupons(List<LotteryCouponModel.ListBean> coupons) {
        this.coupons = coupons;
        if (this.coupons == null) {
            this.coupons = new ArrayList<>();
        }
    }

    public void setActionListener(CouponActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected ItemLotterSecectCouponBinding createBinding(
            ViewGroup parent) {
        final ItemLotterSecectCouponBinding binding = bindingComponent != null ?
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lotter_secect_coupon,
                        parent, false, bindingComponent) :
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lotter_secect_coupon,
                        parent, false);
        // selectMode never changes after construction, so visibility is set once per inflated row
        // rather than on every bind.
        if (selectMode){
            binding.containerSelect.setVisibility(View.GONE);
            binding.itemActionDelete.setVisibility(View.VISIBLE);
            binding.containerSelectAdd.setVisibility(View.VISIBLE);
        }else {
            binding.itemActionDelete.setVisibility(View.GONE);
            binding.containerSelectAdd.setVisibility(View.GONE);
            binding.containerSelect.setVisibility(View.VISIBLE);
        }

        return binding;
    }

    @Override
    protected void onBindItem(ItemLotterSecectCouponBinding binding,
                            LotteryCouponModel.ListBean item, int position) {
        bindCouponItem(binding, item, position);
    }

    protected void bindCouponItem(ItemLotterSecectCouponBinding binding,
                                  LotteryCouponModel.ListBean item, int position) {
        // The position is stored on the item itself and overwritten on each bind. After filtering
        // it is the index in the filtered list, not the index in coupons.
        item.position = position;
        binding.setItem(item);
        // item.coupon has to be non-null here. The fields are concatenated as they are, so a null
        // time prints as "null".
        binding.itemTime.setText("有效期：" + item.coupon.begin_time + "—" + item.coupon.end_time);
        binding.itemValue.setText("￥" + item.coupon.denomination);
        binding.itemNum.setText("剩余 ：" + item.inventory);
        // selectCount is read only at bind time, so after an action handler changes it the row
        // shows the new count once it is rebound.
        binding.valueCount.setText(item.selectCount+"");
        // The cover is requested resized to 210 by 140.
        binding.itemCover.setImageURI(Uri.parse(
                ImageUrlUtil.getResizedUrl(item.coupon.cover, 210, 140)));
        // All four handlers are recreated on every bind, each holding this bind's item and
        // position.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
        // Decrease is mapped to onSecondaryAction and increase to onPrimaryAction; the adapter
        // never changes selectCount itself, so the listener owns the counting.
        binding.itemActionDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onSecondaryAction(item, position);
                }
            }
        });
        binding.itemActionIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onPrimaryAction(item, position);
                }
            }
        });
        // Delete is mapped to onTertiaryAction; its button is visible only in selectMode.
        binding.itemActionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onTertiaryAction(item, position);
                }
            }
        });
    }


    @Override
    protected boolean areItemsTheSame2(LotteryCouponModel.ListBean oldItem,
                                      LotteryCouponModel.ListBean newItem) {
        return hasSameId(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame2(LotteryCouponModel.ListBean oldItem,
                                         LotteryCouponModel.ListBean newItem) {
        return hasSameContent(oldItem, newItem);
    }

    protected boolean hasSameId(LotteryCouponModel.ListBean oldItem,
                                LotteryCouponModel.ListBean newItem) {
        // Rows with the same id are the same coupon entry; whether they changed is then decided by
        // ListBean.equals.
        return oldItem.id == newItem.id;
    }

    protected boolean hasSameContent(LotteryCouponModel.ListBean oldItem,
                                     LotteryCouponModel.ListBean newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // An empty query publishes the coupons list object itself, not a copy. constraint
                // is dereferenced, so callers pass a string rather than null.
                if (TextUtils.isEmpty(constraint.toString())) {
                    filterResults.values = coupons;
                } else {
                    List<LotteryCouponModel.ListBean> filterList = new ArrayList<>();
                    for (LotteryCouponModel.ListBean event : coupons) {
                        // A case-sensitive substring test on the coupon title that keeps the order
                        // of coupons. Example: query "50" keeps "Save 50" and "50 off" but drops
                        // "Fifty off".
                        if (event.coupon.title.contains(constraint)) {
                            filterList.add(event);
                        }
                    }
                    filterResults.values = filterList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Both branches of performFiltering store a List of ListBean in values, so the
                // cast holds; publishResults runs on the UI thread.
                List<LotteryCouponModel.ListBean> filtered =
                        (List<LotteryCouponModel.ListBean>) results.values;
                replaceItems(filtered);
            }
        };
    }

    /**
     * Row tap callback carrying the item and the position captured at bind time.
     */
    public interface CouponClickListener {
        void onItemClick(LotteryCouponModel.ListBean item, int position);

    }

    /**
     * Button callbacks: primary is increase, secondary is decrease, tertiary is delete; each
     * carries the item and the position from its bind.
     */
    public interface CouponActionListener {
        void onPrimaryAction(LotteryCouponModel.ListBean item, int position);

        void onSecondaryAction(LotteryCouponModel.ListBean item, int position);

        void onTertiaryAction(LotteryCouponModel.ListBean item, int position);

    }
}
