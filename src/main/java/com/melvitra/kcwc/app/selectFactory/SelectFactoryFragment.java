/*
 * Shows a dialog listing brands grouped by initial letter with a side index bar, and reports the
 * pick through the ResultListener given at launch. initViews builds the adapter over brandList,
 * starts the brand request and creates the click listener. When the reply arrives, showBrands
 * refills brandList in place, wires each brand to that listener, adds section and divider
 * decorations and feeds the index bar. A click returns the brand when selectType is "factory";
 * otherwise it opens SelectSeriesFragment and forwards that picker's result. This dialog closes in
 * both cases.
 */
package com.melvitra.kcwc.app.selectFactory;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectFactory.series.SelectSeriesFragment;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.BrandListItemBinding;
import com.melvitra.kcwc.databinding.FactoryBrandsBinding;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectFactoryFragment extends BaseDialogFragment {

    FactoryBrandsBinding binding;
    Model model;
    HeaderAndFooterAdapter adapter;

    String selectType;

    ResultListener callback;

    String vehicleType;

    /**
     * The adapter is built over this same list, so showBrands changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    ArrayList<Brand2> brandList = new ArrayList<>();
    IndexBar indexBar;
    private List<BaseIndexPinyinBean> indexBeans = new ArrayList<>();
    Brand2.OnBrandClickListener clickListener;

    public SelectFactoryFragment() {
    }

    /**
     * vehicleType is sent as the brand query's vehicle_type and passed on to the series picker;
     * selectType decides in onBrandClicked whether a brand is returned or a series is chosen next.
     */
    public static void launch(FragmentManager fm, String vehicleType, String selectType, ResultListener<Object> callback) {
        new SelectFactoryFragment().setVehicleType(vehicleType)
                .setSelectType(selectType)
                .setCallback(callback).show(fm, "SelectFactoryFragment");
    }

    /**
     * Fixes the vehicle type to "car" and the select type to "factory", so the callback receives
     * the chosen Brand2 itself.
     */
    public static void launchForCar(FragmentManager fm, ResultListener<Brand2> callback) {
        new SelectFactoryFragment().setVehicleType("car")
                .setSelectType("factory")
                .setCallback(callback).show(fm, "SelectFactoryFragment");
    }

    public SelectFactoryFragment setSelectType(String selectType) {
        this.selectType = selectType;
        return this;
    }

    public SelectFactoryFragment setCallback(ResultListener callback) {
        this.callback = callback;
        return this;
    }

    public SelectFactoryFragment setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factory_brands;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);

        ViewUtil.setGone(binding.titleName);

        adapter = new HeaderAndFooterAdapter(brandList);
        ItemViewHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);


        model = new Model(this);

        // The loading dialog is closed in both reply paths; on an error message the toast is shown
        // and the whole picker is dismissed, since it has no brands to offer.
        showLoadingDialog3();
        model.getBrandList(vehicleType, new ResultListener<List<Brand2>>() {
            @Override
            public void onText(String msg) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), msg);
                dismiss();
            }

            @Override
            public void onValue(List<Brand2> list) {
                dismissLoadingDialog3();
                showBrands(list);
            }

            @Override
            public void onFailure(String msg) {

            }
        });

        indexBar = (IndexBar) binding.indexBar.findViewById(R.id.indexBar);

        // showBrands copies whatever this field holds into every brand it shows.
        clickListener = new Brand2.OnBrandClickListener() {
            @Override
            public void onClick(Brand2 BCABBean) {
                onBrandClicked(BCABBean);


            }
        };

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void onBrandClicked(Brand2 brand) {
        if ("factory".equals(selectType)) {
            callback.onValue(brand);
            dismiss();
            return;
        }

        // select series
        SelectSeriesFragment.launchForBrand(getFragmentManager(), vehicleType, selectType, brand.brandId + "", new ResultListener() {

            public void onText(String msg) {
            }

            @Override
            public void onValue(Object bean) {
                // Forwards the series picker's result unchanged and then closes this dialog too,
                // so both dialogs leave together.
                callback.onValue(bean);
                dismiss();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void showBrands(List<Brand2> list) {
        brandList.clear();
        // The brand objects from the reply are reused, not copied, so each carries the click
        // listener and, as its index tag, its letter, which the section headers and index bar
        // group by.
        for (int i = 0, N = list.size(); i < N; i++) {
            Brand2 brand = list.get(i);
            brand.clickCallback = clickListener;
            brand.setBaseIndexTag(brand.letter);
            brandList.add(brand);
        }

        SuspensionDecoration decoration = new SuspensionDecoration(getActivity(), brandList);
        decoration.setColorTitleFont(resources.getColor(R.color.text_color15));
        decoration.setColorTitleBg(resources.getColor(R.color.text_content_color));
        // Passes the adapter's header count so the decoration's positions line up with brandList
        // entries behind any header rows.
        decoration.setHeaderViewCount(adapter.headers.size());
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));


        // The index bar shows the pressed letter in sideBarHint and scrolls through the recycler
        // view's layout manager; the cast needs that manager to be a LinearLayoutManager.
        indexBar.setmPressedShowTextView(binding.sideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager((LinearLayoutManager) binding.recyclerView.getLayoutManager());


        // brandList is ordered by the index bar's helper before indexBeans is filled and the
        // adapter notified, so rows, sections and index letters follow one order.
        indexBar.getDataHelper().sortSourceDatas(brandList);
        indexBeans.addAll(brandList);
        indexBar.setmSourceDatas(indexBeans).invalidate();

        adapter.notifyDataSetChanged();
    }


    public static class ItemViewHolder extends BaseMultiTypeViewHolder {

        BrandListItemBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(Object o) {
            bindData((Brand2) o);
        }

        public static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.brand_list_item3, ItemViewHolder.class);
        }

        public void bindData(Brand2 brand) {
            if (brand == null) {
                return;
            }
            ViewUtil.setTextShow(binding.brandName, brand.brandName);
            // Loads a 144 by 144 thumbnail of the logo URL rather than the full image.
            binding.img.setImageURI(ImageUrlUtil.getThumbnailUrl(brand.logo, 144, 144));

            ViewUtil.setVisible(brand.showLabel, binding.selectStatusImg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks go through the callback stored on the brand; a brand that never
                    // passed through showBrands has none, and the click does nothing.
                    if (brand.clickCallback != null) {
                        brand.clickCallback.onClick(brand);
                    }
                }
            });
        }

        @Override
        public void clearViewState() {

        }
    }
}
