/*
 * Header row of the punch record list: whatever item it is given, it shows the current user's
 * nickname as the organisation name next to fixed punch and expense figures. Clicking it opens a
 * shop page with a fixed id through `GotoModuleUtils`.
 */
package com.melvitra.kcwc.friend.koi.manage.punch.record;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.PunchRecordTopBinding;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class PRFHeadViewHolder extends BaseMultiTypeViewHolder {
    PunchRecordTopBinding binding;
    public static void register(MultiTypeAdapter adapter){
        inject( adapter, R.layout.fragment_koi_manage_punch_record_top,PRFHeadViewHolder.class);
    }

    public PRFHeadViewHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
        // The binding gets this holder so the layout can call `onHeaderClick`.
        binding.setHead(this);
    }

    @Override
    public void bind(Object dataObj) {
        HeadItem headItem = (HeadItem) dataObj;
        bindHeader(headItem);
    }

    /**
     * `headItem` carries no data, so every header shows the same summary.
     */
    public void bindHeader(HeadItem headItem){
        showSummary();
    }

    private void showSummary(){
        ViewUtil.setTextShow(binding.orgName, AppConfig.getNickname());
        ViewUtil.setTextShow(binding.punchNum,"56人");
        ViewUtil.setTextShow(binding.expenseNum, "564584");
    }

    public void onHeaderClick(){
        GotoModuleUtils.openShop(getContext(),100628);
    }
    @Override
    public void clearViewState() {

    }


    /**
     * Has no fields and serves only as the type the adapter maps to this holder.
     */
    public static class HeadItem{

    }
}
