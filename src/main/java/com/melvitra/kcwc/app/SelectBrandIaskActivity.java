/*
 * Shows a list of car brands with pinned letter headers and an alphabetical side index, and passes
 * the chosen brand on to the next step. onCreate reads the module type and source id from the
 * launching intent. setUpViews attaches a BrandListPresenter, which calls back into showData,
 * setLoadingIndicator and showLoadingTasksError. showData builds the adapters, decorations and
 * index bar from the returned brands. A click either publishes the brand on RxBus and closes the
 * screen, or opens SelectFactorySeriesActivity with the brand and the forwarded intent values.
 */
package com.melvitra.kcwc.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.presenter.BrandListPresenter;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择品牌页面
 */
public class SelectBrandIaskActivity extends BaseActivity implements
        ItemEventListener ,BrandDataView{

    private static final String TAG = SelectBrandIaskActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private HeaderRecyclerAndFooterWrapperAdapter headerWrapperAdapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<Brand> brands;
    private SuspensionDecoration suspensionDecoration;
    private IndexBar indexBar;

    private TextView sideBarHint;
    private ImageView backButton;

    private LoadView loadView;

    private TextView titleView;

    private BrandListPresenter presenter;

    /**
     * Read from the "id" intent extra, with -1 when the extra is absent, and forwarded unchanged
     * to the series screen under the key "id2".
     */
    private int sourceId;

    /**
     * Taken from the "has_infinite" intent extra, with 1 as the default. It picks the flag sent
     * with the brand request and is forwarded to the series screen.
     */
    private int hasInfinite = 1;

    /**
     * Backing list handed to the IndexBar. showData fills it from the sorted brands.
     */
    private List<BaseIndexPinyinBean> indexBeans = new ArrayList<>();
    CommonAdapter<Brand> brandAdapter = null;

    private boolean pendingFlag = false;

    private int selectedIndex = -1;

    /**
     * Overwritten in onCreate with the "module_type" extra, which is null if the launcher did not
     * supply it.
     */
    public String moduleType = "";

    @Override
    public void onItemClick(ViewGroup parent, View view, Object item, int position) {
        // The adapter hands items as Object, so the item is cast to Brand. Any other item type
        // would throw here.
        handleBrandClick(parent, view, (Brand) item, position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
        return handleBrandLongClick(parent, view, (Brand) item, position);
    }

    @Override
    protected void titleBarCallback(ImageButton button, FunctionView functionView, TextView title) {

    }

    @Override
    protected void setUpViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        loadView = (LoadView) findViewById(R.id.loadView);

        backButton = (ImageView)findViewById(R.id.backBtn);

        backButton.setOnClickListener(this);

        // Only the exact value 1 requests the list with the "1" flag. For example, 0 or 2 both
        // send "0".
        hasInfinite = getIntent().getIntExtra("has_infinite",1);

        presenter = new BrandListPresenter();
        presenter.attachView(this);
        if(hasInfinite == 1){
            presenter.getBrandsDatas(UserUtil.getToken(mContext),"1");
        }else{
            presenter.getBrandsDatas(UserUtil.getToken(mContext),"0");
        }

    }



    private void checkSelectedBrands(){
        int l = brands.size();
        for(int i =0 ; i< l ;i++){
            Brand b = brands.get(i);
            if(b.isSelected){

            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTitleBar = false;
        Intent it = getIntent();
        moduleType = it.getStringExtra("module_type");
        // Falls back to -1 so the series screen always receives some integer for "id2".
        sourceId = it.getIntExtra("id", -1);
        setContentView(R.layout.activity_select_brand);
    }

    /**
     * 品牌点击事件 需要判断当前是用作选择车型的跳转还是预约登记
     *
     * @param parent
     * @param view
     * @param brand
     * @param position
     */
    public void handleBrandClick(ViewGroup parent, View view, Brand brand, int position) {
        // A global value shared across the app. When it equals "brand", the screen was opened from
        // pre-registration and only the brand itself is wanted.
        String value = (String) KPlayCarApp.getValue("pre_reg_select_model");
        if (!HtmlFontUtil.isEmpty(value) && "brand".equals(value)) {
            // 由预约登记跳转过来 点击选中后直接返回上一页面
            CarBean carBean = new CarBean();
            carBean.brandId = brand.brandId;
            carBean.brandName = brand.brandName;
            // Only the brand id and name are filled in. The return stops the series navigation
            // below from also running.
            RxBus.getInstance().dispatchEvent("select_brand", carBean); // 选中品牌的操作
            finish();
            return;
        }
        // A brandId of 0 stands for the "不限" (no limit) entry. The same CarBean is published on
        // both the series and model events, so listeners at either level receive it.
        if (brand.brandId == 0) {
            // 品牌为不限时 直接回传不限并返回
            CarBean select = new CarBean();
            select.brandId = 0;
            select.brandName = "不限";
            RxBus.getInstance().dispatchEvent("select_carseries", select);
            RxBus.getInstance().dispatchEvent("select_carmodel", select);
            finish();
        } else {
            // The next screen reads these keys. For example, brand 12 opened with id 5 sends
            // id=12, id2=5, plus the module type, brand name and has_infinite.
            Map<String, Serializable> data = new HashMap<>();
            data.put("id", brand.brandId);
            data.put("id2", sourceId);
            data.put("module_type", moduleType);
            data.put("brand_name", brand.brandName);
            data.put("has_infinite",hasInfinite);
            ToastUtil.startActivity(this, data, SelectFactorySeriesActivity.class);
        }
    }

    /**
     * 品牌长按事件 不做处理
     *
     * @param parent
     * @param view
     * @param brand
     * @param position
     */
    public boolean handleBrandLongClick(ViewGroup parent, View view, Brand brand, int position) {
        // Returning false leaves the long click unconsumed.
        return false;
    }

    @Override
    public void showData(List<Brand> datas) {
        // The incoming list is copied, and brands is rebuilt on every call, so the adapter and
        // decorations below always get a fresh list.
        List<Brand> list = new ArrayList<>();
        list.clear();
        list.addAll(datas);
        brands = new ArrayList<>();

        int l = list.size();

        for (int i = 0; i < l; i++) {
            Brand brand = list.get(i);
            // The brand's letter becomes its index tag. SuspensionDecoration groups the pinned
            // headers by it, and IndexBar builds its letters from it.
            brand.setBaseIndexTag(brand.letter);
            brands.add(brand);
        }

        brandAdapter = new CommonAdapter<Brand>(mContext, R.layout.brand_list_item, brands) {
            @Override
            public void convert(ViewHolder holder, Brand brand) {
                holder.setText(R.id.brandName, brand.brandName);
                SimpleDraweeView draweeView = holder.findView(R.id.img);
                // Requests the logo resized to 144 by 144 through ImageUrlUtil before Fresco loads
                // it.
                draweeView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(brand.brandLogo, 144, 144)));

                ImageView statusView = holder.findView(R.id.select_status_img);
                // Uses GONE rather than INVISIBLE, so unselected rows take no space for the check
                // icon.
                if (brand.isSelected) {
                    statusView.setVisibility(View.VISIBLE);
                } else {
                    statusView.setVisibility(View.GONE);
                }
            }
        };

        brandAdapter.setItemListener(this);

        headerWrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(brandAdapter) {
            @Override
            protected void bindHeaderHolder(ViewHolder holder, int headerPos, int layoutId,
                    Object o) {
                // Header items are bound as plain strings into the same brandName view.
                holder.setText(R.id.brandName, (String) o);
            }
        };

        recyclerView.setAdapter(headerWrapperAdapter);

        suspensionDecoration = new SuspensionDecoration(this, brands);

        // 使用 SuspensionDecoration 设置悬浮分割线颜色和字体颜色
        suspensionDecoration.setColorTitleFont(mRes.getColor(R.color.text_color15));
        suspensionDecoration.setColorTitleBg(mRes.getColor(R.color.text_content_color));

        // The decoration is told how many header rows the wrapper adds, so its group titles line
        // up with the brand positions.
        suspensionDecoration.setHeaderViewCount(headerWrapperAdapter.getHeaderCount());
        recyclerView.addItemDecoration(suspensionDecoration);

        // 设置分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        sideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        // Pressing the bar shows the touched letter in the hint view and scrolls through the
        // shared layout manager. setNeedRealIndex limits the bar to letters that actually occur in
        // the data.
        indexBar.setmPressedShowTextView(sideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);

        // Brands are sorted by index tag before being copied into indexBeans, so the bar's letters
        // follow the same order as the tags.
        indexBar.getDataHelper().sortSourceDatas(brands);
        indexBeans.addAll(brands);
        indexBar.setmSourceDatas(indexBeans).invalidate();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Both presenter callbacks route to the base activity's loading indicator. An error simply
        // hides it.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        showLoadingIndicator(false);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onClick(View v) {
        // The back button closes without a result. The function button returns the whole brand
        // list, with each brand's isSelected state, as "data" with RESULT_OK.
        switch (v.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.title_function_btn:
                Intent resultIntent = getIntent();
                resultIntent.putParcelableArrayListExtra("data",brands);
                setResult(RESULT_OK,resultIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the activity is torn down, so the presenter stops delivering
        // results to it.
        presenter.detachView();
        super.onDestroy();
    }
}
