/*
 * Row holder for one score point in the shop's evaluation breakdown: it shows the point's title
 * and star value and scales a bar to match the score. register ties the layout to this class in a
 * MultiTypeAdapter, and bind casts the model to NodeDetail.
 */
package com.melvitra.kcwc.see.shop.shophome.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.FragmentShopHomeNoCarEvaluatePointItemBinding;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class NoCarEvaluateViewPointItemView extends BaseMultiTypeViewHolder {
    FragmentShopHomeNoCarEvaluatePointItemBinding binding;

    public NoCarEvaluateViewPointItemView(View v) {
        super(v);
        binding = (FragmentShopHomeNoCarEvaluatePointItemBinding) DataBindingUtil.bind(v);
    }

    public void bindScorePoint(ShopHomeData.NodeComment.NodeInfo.NodeDetail scorePoint) {
        ViewUtil.setTextShow(binding.evaluateItemTitle, scorePoint.title);
        ViewUtil.setTextShow(binding.evaluateItemPoint, scorePoint.star + "");
        // With the pivot at x = 0 the bar shrinks toward its left edge. The scale factor is star /
        // 5, so a star of 5 fills the full width.
        binding.evaluateItemShow.setPivotX(0);
        binding.evaluateItemShow.setScaleX(scorePoint.star / 5);
    }

    @Override
    public void clearViewState() {

    }

    @Override
    public void bind(Object model) {
        bindScorePoint((ShopHomeData.NodeComment.NodeInfo.NodeDetail) model);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_shop_home_no_car_evaluate_point_item, NoCarEvaluateViewPointItemView.class);
    }
}
