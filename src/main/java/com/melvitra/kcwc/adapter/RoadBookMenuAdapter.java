/*
 * Binds RoadBookHomeModel.URLBean entries into item_roadbook_home_menu cells, each showing a name
 * and a 70 by 70 logo. Entries whose status is not 1 are still bound but hidden. Taps report the
 * bean and its bind-time position to the listener passed to the constructor. Both diff checks
 * compare only the name.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.RoadBookHomeMenuBinding;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class RoadBookMenuAdapter extends PositionDataBoundListAdapter {

    private final DataBindingComponent bindingComponent;
    /**
     * May be null; taps are then ignored.
     */
    private final OnMenuItemClickListener clickListener;

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        // The raw base type leaves these casts unchecked; every item must be a URLBean.
        bindData((RoadBookHomeMenuBinding) binding, (RoadBookHomeModel.URLBean) item, position);
    }

    @Override
    protected boolean areContentsTheSame2(Object oldItem, Object newItem) {
        return hasSameContent((RoadBookHomeModel.URLBean) oldItem, (RoadBookHomeModel.URLBean) newItem);
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    @Override
    protected boolean areItemsTheSame2(Object oldItem, Object newItem) {
        // TextUtils.equals counts two null names as equal, so two unnamed entries match as the
        // same row.
        return hasSameName((RoadBookHomeModel.URLBean) oldItem, (RoadBookHomeModel.URLBean) newItem);
    }


    public interface OnMenuItemClickListener {
        void onItemClick(RoadBookHomeModel.URLBean item,int position);
    }


    /**
     * @param bindingComponent  DataBindingComponent
     * @param clickListener  点击监听器
     */
    public RoadBookMenuAdapter(DataBindingComponent bindingComponent, OnMenuItemClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener=clickListener;
    }


    protected RoadBookHomeMenuBinding inflateBinding(ViewGroup parent) {
        RoadBookHomeMenuBinding binding;
        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_roadbook_home_menu,
                    parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_roadbook_home_menu, parent, false);
        }
        return binding;
    }


    protected void bindData(RoadBookHomeMenuBinding binding, final RoadBookHomeModel.URLBean bean, final int position) {

        // The root is set to GONE instead of the entry being dropped, so the entry still counts as
        // an item in the list.
        binding.getRoot().setVisibility(bean.status == 1 ? View.VISIBLE : View.GONE);

        binding.setUrl(bean);
        binding.titleView.setText(bean.name);
        // Set again on every bind so the listener captures the current bean and position rather
        // than those from an earlier bind.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    clickListener.onItemClick(bean,position);
                }
            }
        });
        binding.iconView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(bean.logo, 70, 70)));


    }


    protected boolean hasSameName(RoadBookHomeModel.URLBean first, RoadBookHomeModel.URLBean second) {
        return TextUtils.equals(first.name, second.name);
    }

    protected boolean hasSameContent(RoadBookHomeModel.URLBean first, RoadBookHomeModel.URLBean second) {
        // Uses the same check as hasSameName, so an entry whose logo or status changes while its
        // name stays the same is not rebound.
        return TextUtils.equals(first.name, second.name);
    }

}
