/*
 * Lets the user tick several brands in a filter panel and submits them all together. initViews
 * builds a multi-select BrandSelectView in layoutBrand; taps do nothing right away, and the three
 * buttons close the panel, clear the ticks, or call submitSelection. submitSelection gathers every
 * brand whose selecetState.isSelected is true and passes them under "data" with RESULT_OK to the
 * target fragment, using the target request code. onDestroy releases the BrandSelectView.
 */
package com.melvitra.kcwc.see;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectBrandInFilterFragment extends BaseDialogFragment {

    @BindView(R.id.layout_title_bar)
    LinearLayout layoutTitleBar;
    @BindView(R.id.layout_brand)
    RelativeLayout layoutBrand;

    private BrandSelectView filterHelper = null;
    private ArrayList<Brand> selectedBrands = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isButterKnifeEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_brand_in_filter;
    }

    @Override
    protected void initViews() {

        // layoutBrand must already be bound when this runs, since the view is built inside it.
        filterHelper = new BrandSelectView(getContext(), layoutBrand);
        filterHelper.setFragment(this);
        filterHelper.setMultiSelect(true);
        filterHelper.setItemListener(brandClickListener);
        filterHelper.loadData(1, "0", 0);
    }

    private BrandSelectView.OnBrandClickListener brandClickListener =
            new BrandSelectView.OnBrandClickListener() {
                @Override
                public void onBrandClick(ViewGroup parent, View view, Brand model, int pos) {
                    /*
                     * 在筛选页面，不需要立即响应勾选
                     */
                }
            };

    @Override
    public void onDestroy() {
        // filterHelper is still null if initViews never ran, hence the check.
        if (filterHelper != null) {
            filterHelper.release();
        }
        super.onDestroy();
    }


    @OnClick({
            R.id.btn_close, R.id.btn_reset, R.id.btn_submit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // dismissAllowingStateLoss lets the panel close even after the fragment's state
                // has been saved.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_reset:
                filterHelper.clearSelection();
                break;
            case R.id.btn_submit:
                submitSelection();
                break;
            default:
                break;
        }
    }

    private void submitSelection() {
        List<Brand> brands = filterHelper.getBrands();
        // With no brands loaded a toast is shown and the panel stays open; with brands loaded but
        // none ticked, an empty list is still sent.
        if (ListUtils.isListEmpty(brands)) {
            ToastUtil.show(getActivity(), "暂无数据");
            return;
        }
        // Clearing first keeps a repeated submit from doubling earlier picks: ticking A and B
        // gives [A, B] each time, not [A, B, A, B].
        selectedBrands.clear();
        for (Brand brand : brands) {
            if (brand.selecetState.isSelected) {
                selectedBrands.add(brand);
            }
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data",
                selectedBrands);
        dismissAllowingStateLoss();
        Fragment targetFragment = getTargetFragment();
        targetFragment.onActivityResult(
                getTargetRequestCode(), Activity.RESULT_OK, intent
        );
    }
}
