/*
 * Plugs a dialog fragment into BaseDialogFragment by supplying its layout id and its view and data
 * setup hooks.
 */
package com.melvitra.kcwc.punch;

import com.melvitra.kcwc.base.BaseDialogFragment;

/**
 * 签到地址定位弹窗
 */


public class DingweiDialogFragment extends BaseDialogFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
