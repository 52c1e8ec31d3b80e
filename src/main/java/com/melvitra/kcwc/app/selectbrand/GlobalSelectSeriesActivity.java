/*
 * Lists the series of one brand, grouped under their manufacturers, and either returns the chosen
 * series or moves on to the model page. start sends the brand, a vehicle category and a filter
 * bundle, and readIntent unpacks them before the base onCreate runs. setUpViews binds the views
 * and asks CarDataPresenter for the brand's factories with their series, filtered by
 * buildFilterParams. The reply arrives through showData and populateList, which flatten the
 * factories into one tagged list for a RecyclerView with sticky factory headers. A tap either
 * opens GlobalSelectCarActivity, whose result comes back through onActivityResult, or builds the
 * result intent here and finishes.
 */
package com.melvitra.kcwc.app.selectbrand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.FactorySeriesModel;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局选择车系对应的页面
 */
public class GlobalSelectSeriesActivity extends BaseActivity implements CarDataView {

    @Override
    public void showData(Object data) {
        // The presenter's reply is expected to be a FactorySeriesModel; any other type fails this
        // cast.
        showSeries((FactorySeriesModel) data);
    }

    int orgId;
    Brand selectedBrand;
    /**
     * Vehicle category from the caller. 1 requests cars and 2 is treated as motorbikes; the value
     * is 0 when the extra is absent.
     */
    int category;
    int filterFlags;
    Bundle extraData;
    /**
     * Holds 1 when the flags ask for an "all" entry above the real factories, and 0 otherwise; it
     * is set in readIntent.
     */
    private int showAllFlag = 0;
    private CarDataPresenter presenter;
    private String brandName;
    private int brandId;

    private void readIntent() {
        Intent intent = getIntent();

        extraData = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(intent);
        filterFlags = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getLevel(extraData);
        orgId = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getOrgId(extraData);

        category = intent.getIntExtra("key_category", 0);


        selectedBrand = (Brand) intent.getParcelableExtra("key_selected_brand");
        // selectedBrand must be in the intent, because these lines dereference it.
        brandName = selectedBrand.brandName;
        brandId = selectedBrand.brandId;
        // Bit 0x2 of the flags becomes 0 or 1: flags 0x26 give 1 and flags 0x24 give 0.
        showAllFlag = (filterFlags & 2) >> 1;
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleTv) {
        backEvent(leftBtn);

        titleTv.setText(R.string.select_series);
    }

    @Override
    protected void setUpViews() {
        bindViews();

        presenter = new CarDataPresenter();
        presenter.attachView(this);

        // Views are bound first because the reply fills recyclerView and indexBar.
        presenter.getFactorySeries(buildFilterParams());
    }

    private ItemEventListener<FactorySeriesModel.Factory.Series> itemClickListener = new ItemEventListener<FactorySeriesModel.Factory.Series>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, FactorySeriesModel.Factory.Series item, int position) {
            handleItemClick(parent, view, item, position);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, FactorySeriesModel.Factory.Series item, int position) {
            return handleItemLongClick(parent, view, item, position);
        }

        // Builds a CarBean describing the tapped series, with both series-id fields set to its id,
        // then either descends to the model list or returns a result.
        public void handleItemClick(ViewGroup parent, View view, FactorySeriesModel.Factory.Series item, int position) {
            CarBean modelByName = new CarBean();
            modelByName.carSeriesId = modelByName.seriesId = item.id;
            modelByName.brandId = brandId;
            modelByName.seriesLogo = item.logo;
            modelByName.brandName = brandName;
            modelByName.seriesName = item.name;

            // Each series carries its factory name in title, set in populateList, so the factory
            // is found by name. The first factory with that name wins, and if none matches the
            // factory fields stay unset. The "all" placeholder is in factories too, so the
            // no-limit row gets brandId as its factory id.
            for (FactorySeriesModel.Factory factory : factories) {
                if (factory.name.equals(item.title)) {
                    modelByName.factoryName = factory.name;
                    modelByName.factoryId = factory.id;
                    modelByName.factoryLogo = factory.logo;
                    break;
                }
            }

            // Category 2 is labelled moto, and every other category is labelled car.
            modelByName.vehicle_type = category == 2 ? "moto" : "car";
            // 进入下一层的选择页面(车型)
            if (category == 1
                    && (filterFlags & 0x70000000) > 0x20000000
                    && item.id > 0) {
                // Reached only for cars whose flags hold 3 or more in the 0x70000000 field, and
                // never for the placeholder with id 0. Flags 0x30000000 mask to 0x30000000, which
                // exceeds 0x20000000 and opens the model page; 0x20000000 itself does not. The
                // filter bundle is passed on unchanged.
                GlobalSelectCarActivity.start(GlobalSelectSeriesActivity.this, selectedBrand, modelByName, extraData);
            } else {
                // Otherwise the series itself is the final answer, so brand and series go into the
                // result intent.
                GlobalSelectBrandActivity.SelectBrandIntentBuilder builder = new GlobalSelectBrandActivity.SelectBrandIntentBuilder(GlobalSelectSeriesActivity.this)
                        .addBrand(selectedBrand)
                        .setSelectedSeries(modelByName);
                if (category == 2) { // 如果没有车型，最后选择的车系就是车型
                    // For motorbikes the series also fills the model slot, so callers that read a
                    // model still get one; its id is the series id and its cover is the series
                    // logo.
                    CarBean selectedModel = new CarBean();
                    selectedModel.id = item.id;
                    selectedModel.carSeriesId = selectedModel.seriesId = item.id;
                    selectedModel.brandId = brandId;
                    selectedModel.cover = selectedModel.seriesLogo = item.logo;
                    selectedModel.name = item.name;
                    selectedModel.brandName = brandName;
                    selectedModel.seriesName = item.name;
                    selectedModel.vehicle_type = "moto";
                    selectedModel.factoryName = modelByName.factoryName;
                    selectedModel.factoryId = modelByName.factoryId;
                    selectedModel.factoryLogo = modelByName.factoryLogo;
                    selectedModel.powerForms = item.powerForms;
                    builder.setSelectedCar(selectedModel);
                }

                Intent intent = builder.buildResultIntent();

                // The result goes back to whichever page started this one with request code 3500.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

        public boolean handleItemLongClick(ViewGroup parent, View view, FactorySeriesModel.Factory.Series item, int position) {
            // Returning false leaves long presses unconsumed.
            return false;
        }
    };

    /**
     * Request parameters are the brand id, the organisation only when orgId is positive, the user
     * token, the sale statuses and the vehicle type. The vehicle type is car for category 1 and
     * moto for any other value.
     */
    private Map<String, String> buildFilterParams() {
        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brandId + "");
        if (orgId > 0) {
            params.put("org", orgId + "");
        }
        params.put("token", UserUtil.getToken(mContext));
        params.put("sales_status", getSaleStatusCodes());
        params.put("vehicle_type", category == 1 ? "car" : "moto");

        return params;
    }

    /**
     * Uses the same scheme as the model page but on other bits: 0x20 gives 1, 0x200 gives 2 and
     * 0x2000 gives 3. Flags 0x220 yield "1,2," trimmed to "1,2". With none of the three bits set,
     * the default "1,2" is used.
     */
    private String getSaleStatusCodes() {
        StringBuilder sb = new StringBuilder();
        if ((filterFlags & 0x20) != 0) {// 在售
            sb.append("1");
            sb.append(",");
        }
        if ((filterFlags & 0x200) != 0) {// 预售
            sb.append("2");
            sb.append(",");
        }
        if ((filterFlags & 0x2000) != 0) {// 停售
            sb.append("3");
            sb.append(",");
        }
        if (sb.length() == 0) {
            return "1,2";
        } else {
            return sb.substring(0, sb.length() - 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are filled before super.onCreate so that setUpViews already has brandId, orgId
        // and the flags if the base class calls it from its own onCreate.
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_series);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a page destroyed before setUpViews created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void showSeries(FactorySeriesModel series) {
        populateList(series.list);
    }
    private SuspensionDecoration suspensionDecoration;

    protected RecyclerView recyclerView;
    protected IndexBar indexBar;
    protected TextView sideBarHint;

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        sideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
    }

    List<FactorySeriesModel.Factory> factories;

    private void populateList(List<FactorySeriesModel.Factory> factoryList) {
        // A missing list is treated as empty, so only the optional placeholder can appear.
        if (factoryList == null) {
            factoryList = new ArrayList<>();
        }
        // factories refers to the same list object, so the placeholder added below is also seen by
        // the click lookup in handleItemClick.
        factories = factoryList;
        if (showAllFlag == 1) {// 显示所有按钮
            // The placeholder factory takes brandId as its id and holds a single series with id 0.
            // The row binder shows that series without an image, and the click handler never sends
            // it to the model page.
            FactorySeriesModel.Factory f = new FactorySeriesModel.Factory();
            f.id = brandId;
            f.name = "所有";
            f.series = new ArrayList<>();
            FactorySeriesModel.Factory.Series series = new FactorySeriesModel.Factory.Series();
            series.id = 0;
            series.name = "不限";

            f.series.add(0, series);
            factoryList.add(0, f);
        }

        List<FactorySeriesModel.Factory.Series> mList = new ArrayList<>();
        // Flattens every factory's series into one list in factory order, so each factory must
        // carry a non-null series list. Each series is tagged with its factory name both as its
        // index tag, which drives the sticky headers, and as its title, which handleItemClick
        // matches against factory names.
        for (FactorySeriesModel.Factory f : factoryList) {
            List<FactorySeriesModel.Factory.Series> series = f.series;
            // 处理tag数据
            for (FactorySeriesModel.Factory.Series s : series) {
                s.setBaseIndexTag(f.name);
                s.title = f.name;
            }

            mList.addAll(series);
        }
        CommonAdapter<FactorySeriesModel.Factory.Series> adapter = new CommonAdapter<FactorySeriesModel.Factory.Series>(mContext, R.layout.select_factory_series_list_item, mList) {
            @Override
            public void convert(ViewHolder viewHolder, FactorySeriesModel.Factory.Series item) {
                TextView name = (TextView) viewHolder.findView(R.id.name);
                name.setText(item.name);
                SimpleDraweeView img = (SimpleDraweeView) viewHolder.findView(R.id.img);
                // id 0 marks the placeholder, which has no logo; other rows load their logo
                // resized to 270 by 203 through ImageUrlUtil.
                if (item.id == 0) {
                    img.setVisibility(View.GONE);
                } else {
                    img.setImageURI(ImageUrlUtil.getSizedUrl(item.logo, 270, 203));
                    img.setVisibility(View.VISIBLE);
                }

                ImageView selectStatus = (ImageView) viewHolder.findView(R.id.select_status_img);
                // isSelected switches both the check mark and the name colour.
                if (item.isSelected) {// 选中
                    selectStatus.setVisibility(View.VISIBLE);
                    name.setTextColor(context.getResources().getColor(R.color.text_color6));
                } else {
                    selectStatus.setVisibility(View.GONE);
                    name.setTextColor(context.getResources().getColor(R.color.text_color12));
                }
            }
        };

        adapter.setItemListener(itemClickListener);
        recyclerView.setAdapter(adapter);

        // 使用indexBar
        suspensionDecoration = new SuspensionDecoration(mContext, mList);
        // The decoration reads the tags on mList to draw a header above the first series of each
        // factory, and a divider decoration is added after it.
        suspensionDecoration.setColorTitleBg(getContext().getResources().getColor(R.color.style_bg4));
        suspensionDecoration.setColorTitleFont(this.getContext().getResources().getColor(R.color.text_color15));
        recyclerView.addItemDecoration(suspensionDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));

        //indexBar
        indexBar.setVisibility(View.GONE);
        // The index bar stays hidden, but it still gets the hint view and the sorted source data
        // below.
        indexBar.setmPressedShowTextView(sideBarHint)
                .setNeedRealIndex(true);
        //recyclerView
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);

        indexBar.getDataHelper().sortSourceDatas(mList);
        indexBar.setmSourceDatas(mList);//数据源
        indexBar.invalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from the model page, started with request code 3500, are passed to
        // SelectBrandIntentBuilder.handleResult together with this activity.
        GlobalSelectBrandActivity.SelectBrandIntentBuilder.handleResult(this, requestCode, resultCode, data);
    }


    /**
     * 选择车辆的页面.
     *
     * @param activity 调用的页面(activity实例)
     * @param brand    携带的品牌信息
     * @param bundle   携带的附加参数
     */
    public static void start(Activity activity, Brand brand, Bundle bundle, int category) {
        Intent intent = new Intent(activity, GlobalSelectSeriesActivity.class);
        intent.putExtra("key_selected_brand", brand);

        intent.putExtra("key_category", category);
        intent.putExtra("data", bundle);

        activity.startActivityForResult(intent, 3500);
    }

    public static void start(Fragment activity, Brand brand, Bundle bundle, int category) {
        // Fragment variant with the same extras; the result is delivered to the fragment's
        // onActivityResult instead of an activity's.
        Intent intent = new Intent(activity.getActivity(), GlobalSelectSeriesActivity.class);
        intent.putExtra("key_selected_brand", brand);
        intent.putExtra("key_category", category);
        intent.putExtra("data", bundle);

        activity.startActivityForResult(intent, 3500);
    }


}
