/*
 * One page of the brand picker, showing the brands of a single category. The list UI and the
 * selection state live in BrandListPresenter, which initView creates on the layoutBrand container.
 * getSelectedBrands filters the presenter's brands by their selected flag for the activity's
 * submit. The presenter's own submit sets the activity result directly and finishes.
 */
package com.melvitra.kcwc.app.selectbrand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class GlobalSelectBrandFragment extends BaseFragment {

    private BrandListPresenter presenter = null;

    @BindView(R.id.layout_brand)
    RelativeLayout layoutBrand;

    /**
     * Cleared and refilled on each getSelectedBrands call, so every caller gets the same instance;
     * the activity copies it with addAll.
     */
    private ArrayList<Brand> selectedBrands = new ArrayList<>();

    @Override
    protected void updateData() {

    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_global_select_brand;
    }

    @Override
    protected void initView() {
        presenter = new BrandListPresenter(getContext(), layoutBrand);
        presenter.setFragment(this);
        presenter.setOnSubmitListener(selectListener);
        presenter.start();
    }

    @Override
    public void onDestroy() {
        if(presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    /**
     * presenter starts null and is set in initView, so this needs the page's view to have been
     * created.
     */
    ArrayList<Brand> getSelectedBrands() {
        List<Brand> brands = presenter.getBrands();
        selectedBrands.clear();
        if(ListUtils.isListEmpty(brands)) {
            return selectedBrands;
        }

        for (Brand brand : brands) {
            if(brand.selecetState.isSelected) {
                selectedBrands.add(brand);
            }
        }
        return selectedBrands;
    }

    void resetSelection() {
        presenter.resetSelection();
    }

    public static GlobalSelectBrandFragment newInstance(int brandCategory) {
        GlobalSelectBrandFragment fragment = new GlobalSelectBrandFragment();
        Bundle bundle = new Bundle();
        // The category goes into this fragment's arguments under the same key name that the
        // builder uses.
        bundle.putInt("key_category", brandCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    private BrandListPresenter.OnSubmitListener selectListener = new BrandListPresenter.OnSubmitListener() {
        @Override
        public void onSubmit() {
            // Builds the same result shape as the activity's submit, but without its empty-list
            // and maxCount checks.
            Intent intent = new GlobalSelectBrandActivity.SelectBrandIntentBuilder(getActivity()).setSelectedBrands(getSelectedBrands()).buildResultIntent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen launched from here with code 3500 that returns OK finishes the hosting activity
        // with that data.
        GlobalSelectBrandActivity.SelectBrandIntentBuilder.handleResult(this, requestCode, resultCode, data);
    }
}
