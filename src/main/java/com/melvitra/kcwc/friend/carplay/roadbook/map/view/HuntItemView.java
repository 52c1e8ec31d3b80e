/*
 * Multi-type view holder for the hunt item layout: register injects the layout and class into an
 * adapter, the constructor binds the inflated view, and bind casts each item to HuntItem and
 * passes it to setItem.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RoadMapHuntItemBinding;

import me.drakeet.multitype.MultiTypeAdapter;

public class HuntItemView extends BaseMultiTypeViewHolder {

    public static class HuntItem {

    }

    RoadMapHuntItemBinding binding;

    @Override
    public void bind(Object item) {
        setItem((HuntItem)item);
    }

    public static void register(MultiTypeAdapter adapter){
        inject(adapter, R.layout.fragment_road_map_hunt_item,HuntItemView.class);
    }

    public HuntItemView(View itemView) {
        super(itemView);
        // The binding is created once per holder and kept for later binds.
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void clearViewState() {

    }

    public void setItem(HuntItem item){

    }


    public void onClick(){

    }

}
