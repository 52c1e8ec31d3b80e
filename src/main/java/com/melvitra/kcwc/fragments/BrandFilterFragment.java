/*
 * Shows a single-choice brand list inside the setBrandLayout container and hands each tapped Brand
 * to the fragment's mCallback. initView builds a BrandSelector on that container, attaches
 * brandListener and then asks the selector to load brands. The listener drops the tap when no
 * callback is set.
 */
package com.melvitra.kcwc.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.see.BrandPickerView;
import com.melvitra.kcwc.see.BrandSelector;

public class BrandFilterFragment extends BaseFragment {
    private RelativeLayout brandLayout;
    private BrandPickerView brandFilter;
    // 按品牌选
    private BrandSelector.OnBrandSelectedListener brandListener = new BrandSelector
            .OnBrandSelectedListener() {
        @Override
        public void onBrandClick(ViewGroup parent, View itemView, Brand brand, int position) {
            if (mCallback != null) {
                mCallback.accept(brand);

            }
        }
    };

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_brand;
    }

    @Override
    protected void initView() {
        brandLayout = (RelativeLayout) findView(R.id.setBrandLayout);
        BrandSelector brandHelper  = new BrandSelector(mContext, brandLayout);
        brandHelper.setSingleChoice(true);
        brandHelper.setShowHeader(false);
        // The listener is attached before loadBrands is called, so it is in place by the time
        // brands are requested.
        brandHelper.setOnBrandSelectedListener(brandListener);
        brandHelper.loadBrands(1, "1",0);
    }
}
