/*
 * Hot-questions tab that only gives BaseFragment the shared ask layout id; its update and view
 * setup hooks do nothing.
 */
package com.melvitra.kcwc.home.ask;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;

public class AskHotFragment extends BaseFragment {
    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_common;
    }

    @Override
    protected void initView() {

    }
}
