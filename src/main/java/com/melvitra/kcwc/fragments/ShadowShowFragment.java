/*
 * Shows the shadowshow_fragment layout, with no data loading and no view setup.
 */
package com.melvitra.kcwc.fragments;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;

public class ShadowShowFragment extends BaseFragment {

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.shadowshow_fragment;
    }

    @Override
    protected void initView() {

    }

}
