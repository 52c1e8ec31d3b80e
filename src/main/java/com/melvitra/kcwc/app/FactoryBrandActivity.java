/*
 * Lists car brands grouped by letter, with sticky section titles and a side index bar, and lets
 * the user pick one. onCreate reads module_type and has_infinite and sets the layout; setUpViews
 * creates the presenter and asks it for brands, which arrive in showData to build the adapters and
 * the index. A tap on a brand sets it as the activity result, then either finishes with a value
 * stored in KPlayCarApp, opens the series screen, or, for brand id 0, broadcasts an unlimited
 * choice over RxBus. launch and handleResult are the caller's side of this exchange.
 */
package com.melvitra.kcwc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.presenter.BrandListPresenter;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactoryBrandActivity extends BaseActivity implements ItemEventListener, BrandDataView {

    private static final String TAG = FactoryBrandActivity.class.getSimpleName();
    /**
     * Read from the "module_type" extra; "time_limit_type" makes a tap finish with a CarBean, and
     * "pre_reg_cert" selects module id "0" for loading.
     */
    private String moduleType;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private HeaderRecyclerAndFooterWrapperAdapter headerAdapter;
    private SuspensionDecoration suspensionDecoration;
    private IndexBar indexBar;
    private TextView sideBarHint;

    private LoadView loadView;
    private TextView titleFunctionButton;

    private ImageView backButton;
    private boolean hasLoaded;
    private boolean selectionLocked;

    /**
     * Rebuilt by showData; the title function button returns the whole list under "data".
     */
    private ArrayList<Brand> brands;

    // 参数
    public static final String EXTRA_BACK_DATA = "extra_back_data";

    private String selectCountText;

    @Override protected void titleBarCallback(ImageButton back, FunctionView functionView, TextView title) {
    }

    /**
     * Sets module_type only when pTimeLimit is true; has_infinite is never set here, so it
     * defaults to 0.
     */
    public static void launch(Activity pActivity, int pRequestCode, boolean pTimeLimit) {

        Intent intent = new Intent(pActivity, FactoryBrandActivity.class);
        if (pTimeLimit) {

            intent.putExtra("module_type", "time_limit_type");
        }

        pActivity.startActivityForResult(intent, pRequestCode);
    }

    /**
     * Calls back only when the intent is non-null, a callback is given, pSingle is true and the
     * extra is a Brand; for example pSingle false means the callback never fires.
     */
    public static void handleResult(Intent pData, boolean pSingle, SuccessCallback<Brand> pCallback) {

        if (null == pData || null == pCallback || !pSingle) {
            return;
        }

        Parcelable data = pData.getParcelableExtra(EXTRA_BACK_DATA);

        if (null == data) {
            return;
        }

        if (!(data instanceof Brand)) {

            return;
        }

        pCallback.onSuccess((Brand) data);
    }

    @Override protected void setUpViews() {

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        loadView = (LoadView) findViewById(R.id.loadView);

        backButton = (ImageView) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        titleFunctionButton = (TextView) findViewById(R.id.title_function_btn);
        selectCountText = getString(R.string.select_count_text);

        presenter = new BrandListPresenter();
        presenter.attachView(this);
        // "pre_reg_cert" maps to "0"; any other value, including null, maps to "1".
        String moduleId = "pre_reg_cert".equals(moduleType) ? "0" : "1";

        // The presenter was attached first so its results reach showData on this view.
        presenter.loadBrandsDatas("car", moduleId);
    }

    private void checkSelectedBrands() {

        final int size = brands.size();
        for (int i = 0; i < size; i++) {

            boolean b = brands.get(i).isSelected;

            if (b) {

            }
        }
    }

    int layoutId = R.layout.activity_factory_brands;
    /**
     * Source list for the index bar letters, filled from the sorted brands in showData.
     */
    private List<BaseIndexPinyinBean> indexList = new ArrayList<>();

    @Override public void onItemClick(ViewGroup parent, View view, Object data, int position) {
        onBrandSelected(parent, view, (Brand) data, position);
    }

    @Override public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {

        return handleBrandLongClick(parent, view, (Brand) data, position);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTitleBar = false;
        Intent intent = getIntent();
        moduleType = intent.getStringExtra("module_type");
        // Defaults to 0 when the extra is missing and is passed on to the series screen.
        hasInfinite = intent.getIntExtra("has_infinite", 0);

        setContentView(R.layout.activity_factory_brands);
    }

    public void onBrandSelected(ViewGroup parent, View view, Brand brand, int position) {

        Intent intent = getIntent();

        // Set before any branch, so every path that finishes returns the tapped brand under
        // EXTRA_BACK_DATA.
        setResult(RESULT_OK, intent.putExtra(EXTRA_BACK_DATA, brand));

        String preRegModel = null;
        preRegModel = (String) KPlayCarApp.getValue("pre_reg_select_model");
        if (!HtmlFontUtil.isEmpty(preRegModel)) {
            // When the app value pre_reg_select_model is "brand", only the brand name is stored
            // and the screen closes.
            if ("brand".equals(preRegModel)) {

                KPlayCarApp.setValue("pre_reg_select_model_value", brand.brandName);
                finish();
                return;
            }
        }

        int id = brand.brandId;
        // Time-limit mode stores a CarBean with the brand's id and name under
        // time_limit_model_value and closes.
        if ("time_limit_type".equals(moduleType)) {

            CarBean car = new CarBean();
            car.brandId = id;
            car.name = brand.brandName;
            KPlayCarApp.setValue("time_limit_model_value", car);

            finish();
            return;
        }
        // A real brand, e.g. id 12, opens SelectSeriesByFactoryBrandActivity with id 12, module
        // type, name and hasInfinite, and this list stays open.
        if (id != 0) {
            Map<String, Serializable> params = new HashMap<>();

            params.put("id", brand.brandId);
            params.put("module_type", moduleType);
            params.put("brand_name", brand.brandName);
            params.put("has_infinite", hasInfinite);

            ToastUtil.startActivity(FactoryBrandActivity.this, params, SelectSeriesByFactoryBrandActivity.class);

            adapter.notifyDataSetChanged();
            headerAdapter.notifyDataSetChanged();
            return;
        }

        // 不限
        CarBean car = new CarBean();
        car.factoryId = 0;
        car.factoryName = "不限";
        RxBus.getInstance().dispatchEvent("select_carseries", car);

        RxBus.getInstance().dispatchEvent("select_carmodel", car);

        finish();
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    public boolean handleBrandLongClick(ViewGroup parent, View view, Brand data, int position) {

        return false;
    }

    private int lastSelectedId = -1;
    private boolean hasSelectedBrand = false;
    private int hasInfinite = 0;

    @Override public void showData(List<Brand> brandList) {

        // A fresh list each call, so adapters built below reference only the latest data.
        brands = new ArrayList<>();
        String sponsor = (String) KPlayCarApp.getValue("SponsorPlease");

        brands.clear();

        final int size = brandList.size();
        for (int i = 0; i < size; i++) {

            Brand source = brandList.get(i);

            // Each brand's letter becomes its index tag, which the sticky titles and index bar
            // group by.
            source.setBaseIndexTag(source.letter);

            brands.add(source);
        }

        adapter = new CommonAdapter<Brand>(mContext,R.layout.brand_list_item, brands) {
            @Override public void convert(ViewHolder holder, Brand brand) {

                SimpleDraweeView draweeView;
                holder.setText2(R.id.brandName, (CharSequence) brand.brandName);

                draweeView = (SimpleDraweeView) holder.findView(R.id.img);

                // The logo is requested at 144 by 144.
                draweeView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(brand.brandLogo, 144, 144)));


                ImageView imageView;

                imageView = (ImageView) holder.findView(R.id.select_status_img);

                // The tick shows only for brands whose isSelected flag is set.
                if (brand.isSelected) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }


            }
        };

        adapter.setItemListener(this);

        headerAdapter = new HeaderRecyclerAndFooterWrapperAdapter(adapter) {
            @Override protected void bindHeaderHolder(ViewHolder holder, int position, int headerType, Object o) {

                // Header items are bound from a String object into the brandName view.
                holder.setText2(R.id.brandName, (CharSequence) (String) o);
            }
        };

        recyclerView.setAdapter(headerAdapter);

        suspensionDecoration = new SuspensionDecoration(this, brands);

        suspensionDecoration.setColorTitleFont(mRes.getColor(R.color.text_color15));

        suspensionDecoration.setColorTitleBg(mRes.getColor(R.color.text_content_color));

        // Tells the decoration how many header rows come before the brands so section titles line
        // up.
        suspensionDecoration.setHeaderViewCount(headerAdapter.getHeaderCount());

        recyclerView.addItemDecoration(suspensionDecoration);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        //如果add两个，那么按照先后顺序，依次渲染。

        //---------------构建索引数据---------------
        sideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar
        // Pressing the bar shows the touched letter in sideBarHint and scrolls through
        // layoutManager.
        indexBar.setmPressedShowTextView(sideBarHint).setNeedRealIndex(true).setmLayoutManager(layoutManager);

        // Brands are sorted by the index helper before being copied into indexList.
        indexBar.getDataHelper().sortSourceDatas(brands);
        indexList.addAll(brands);

        indexBar.setmSourceDatas(indexList).invalidate();
    }

    @Override public void setLoadingIndicator(boolean active) {
        // Both loading callbacks go to the base class's indicator; an error only hides it.
        showLoadingIndicator(active);
    }

    @Override public void showLoadingTasksError() {
        showLoadingIndicator(false);
    }

    @Override public Context getContext() {
        return mContext;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            // Back closes without changing the result.
            case R.id.backBtn:
                finish();
                break;
            // Returns the whole brand list under "data" with RESULT_OK.
            case R.id.title_function_btn:
                Intent data = getIntent();
                data.putParcelableArrayListExtra("data", brands);
                setResult(RESULT_OK, data);
                finish();

                break;
        }
    }

    CommonAdapter<Brand> adapter = null;

    private int selectedPosition = -1;

    private int selectedSeriesId = -1;

    private BrandListPresenter presenter;

    @Override
    protected void onDestroy() {
        // Detaching stops the presenter from calling back into a destroyed view.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
