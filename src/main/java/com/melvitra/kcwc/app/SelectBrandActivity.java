/*
 * Loads a brand list through BrandListPresenter and shows it grouped under sticky letter headers,
 * with a side IndexBar for jumping between letters. onCreate reads the intent extras and sets the
 * layout, and setUpViews finds the views and requests the data. The presenter answers through the
 * BrandDataView callbacks, and showData builds the adapter, decorations and index bar from the
 * result. A tap on a brand either stores its name in app-wide storage and closes the screen, or
 * opens SelectFactorySeriesActivity with the brand id and the extras this screen received.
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
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.presenter.BrandListPresenter;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBrandActivity extends BaseActivity implements ItemEventListener ,BrandDataView{
    private RecyclerView recyclerView;
    private HeaderRecyclerAndFooterWrapperAdapter wrapperAdapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<Brand> brands;
    private SuspensionDecoration suspensionDecoration;
    private IndexBar indexBar;
    private TextView sideBarHint;
    private ImageView backButton;
    private LoadView loadView;
    private TextView titleText;
    /**
     * Holds the "id" extra, or -1 when it is absent, and is forwarded as "id2" to the next screen.
     */
    private int extraId;
    /**
     * Serves as the source list for the IndexBar; showData appends the brands to it instead of
     * replacing it.
     */
    private List<BaseIndexPinyinBean> indexPinyinBeans = new ArrayList<>();
    private static final String TAG = SelectBrandActivity.class.getSimpleName();
    CommonAdapter<Brand> brandAdapter = null;
    private boolean pendingState = false ;
    private int currentIndex =-1 ;
    private BrandListPresenter listPresenter;

    /**
     * Holds the "module_type" extra, which may be null; showData compares it with
     * "release_sale".equals, so a null value takes the default branch.
     */
    public String moduleType = "";

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionView, TextView functionText) {
    }

    @Override
    protected void setUpViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // The layout manager is kept in a field because the IndexBar is later given it to scroll
        // the list.
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        loadView = (LoadView) findViewById(R.id.loadView);
        backButton = (ImageView) findViewById(R.id.backBtn);
        // The activity is its own click listener, and onClick closes the screen for backBtn.
        backButton.setOnClickListener(this);

        listPresenter = new BrandListPresenter();
        listPresenter.attachView(this);
        // The "key_include_all" extra defaults to true and is sent as "1", or as "0" when it is
        // false, together with the user's token.
        listPresenter.getBrandsDatas(UserUtil.getToken(mContext),getIntent().getBooleanExtra("key_include_all",true)?"1":"0");

    }

    private void checkSelectedBrands() {
        int length = brands.size();
        for (int i = 0; i < length; i++) {
            Brand brand = brands.get(i);
            if (brand.isSelected) {

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isTitleBar = false;
        Intent intent = getIntent();
        moduleType = intent.getStringExtra("module_type");

        extraId = intent.getIntExtra("id", -1);
        setContentView(R.layout.activity_select_brand);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        onBrandSelected(parent,view,(Brand)o,position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return onBrandLongSelected(parent,view,(Brand)o,position);
    }


    public void onBrandSelected(ViewGroup parent, View view, Brand brand, int position) {
        // When the app-wide value "pre_reg_select_model" equals "brand", the brand name is stored
        // under "pre_reg_select_model_value" and the screen closes without opening the series
        // screen; a blank or different value falls through.
        String key = (String)KPlayCarApp.getValue("pre_reg_select_model");
        if(HtmlFontUtil.isBlankText(key)){

        }else{
            if("brand".equals(key)){
                KPlayCarApp.putValue("pre_reg_select_model_value",brand.brandName);
                finish();
                return;
            }
        }

        // ToastUtil.startActivity receives its extras as Serializable values; the two tag extras
        // are copied from this screen's intent and are null when they were not supplied.
        Map<String, Serializable> map = new HashMap<>();
        map.put("id", brand.brandId);
        map.put("id2", extraId);
        map.put("module_type",moduleType);
        map.put("unlimited_car_tag",getIntent().getStringExtra("unlimited_car_tag"));
        map.put("unlimited_series_tag",getIntent().getStringExtra("unlimited_series_tag"));

        ToastUtil.startActivity(SelectBrandActivity.this, map, SelectFactorySeriesActivity.class);
    }

    public boolean onBrandLongSelected(ViewGroup parent, View view, Brand brand, int position) {
        return false;
    }

    @Override
    public void showData(List<Brand> datas) {
        // The loop works on a copy, so the presenter's list is left unchanged.
        List<Brand> tempDatas = new ArrayList<>() ;
        tempDatas.clear();
        tempDatas.addAll(datas);
        // brands is rebuilt on every call, and each kept brand takes its letter as the index tag
        // that the decoration and IndexBar group on.
        brands = new ArrayList<>();
        int size = tempDatas.size();
        for(int i = 0 ; i < size;i++){
            Brand brand = tempDatas.get(i);
            // For example, with moduleType "release_sale" a brand with letter "热" is skipped and
            // one with letter "A" is kept; any other module type keeps both. brand.letter must be
            // non-null, because equals is called on it.
            if ("release_sale".equals(moduleType)) {
                // release_sale
                if (!brand.letter.equals("热")) {
                    brand.setBaseIndexTag(brand.letter);
                    brands.add(brand);
                }
            }else{
                brand.setBaseIndexTag(brand.letter);
                brands.add(brand);
            }
        }

        brandAdapter = new CommonAdapter<Brand>(mContext, R.layout.brand_list_item, brands) {
            @Override
            public void convert(ViewHolder holder, Brand content) {
                holder.setText(R.id.brandName, (CharSequence) content.brandName);
                SimpleDraweeView draweeView = (SimpleDraweeView) holder.findView(R.id.img);
                // The logo URL is requested at 144 by 144 through ImageUrlUtil.
                draweeView.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(content.brandLogo,144,144)));

                ImageView selectImg = (ImageView)holder.findView(R.id.select_status_img);
                // Both branches are needed because view holders are reused, so a hidden check mark
                // must be reset explicitly.
                if(content.isSelected){
                    selectImg.setVisibility(View.VISIBLE);
                }else{
                    selectImg.setVisibility(View.GONE);
                }
            }
        };
        brandAdapter.setItemListener(this);

        /** 给其HeaderView赋值 */
        wrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(brandAdapter){
            @Override
            protected void bindHeaderHolder(ViewHolder vh, int itemType, int headerPosition, Object obj) {
                vh.setText(R.id.brandName, (CharSequence) (String)obj);
            }
        };
        recyclerView.setAdapter(wrapperAdapter);
        suspensionDecoration = new SuspensionDecoration(this, brands);
        suspensionDecoration.setColorTitleFont(mRes.getColor(R.color.text_color15));
        suspensionDecoration.setColorTitleBg(mRes.getColor(R.color.text_content_color));
        // The header count lets the sticky letter titles skip past the wrapper's header rows.
        suspensionDecoration.setHeaderViewCount(wrapperAdapter.getHeaderCount());
        recyclerView.addItemDecoration(suspensionDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        sideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        // While the bar is pressed, its current letter appears in sideBarHint, and the bar scrolls
        // the list through layoutManager.
        indexBar.setmPressedShowTextView(sideBarHint).setNeedRealIndex(true).setmLayoutManager(layoutManager);

        // brands is the same list that the adapter and the decoration hold, so the order set here
        // is also the order they display.
        indexBar.getDataHelper().sortSourceDatas(brands);
        indexPinyinBeans.addAll(brands);
        indexBar.setmSourceDatas(indexPinyinBeans).invalidate();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    /**
     * A loading error only hides the indicator and shows no message.
     */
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
        switch (v.getId()){
            case R.id.backBtn:
                finish();
                break;
            // The current brands, including their isSelected flags, are returned as the "data"
            // extra with RESULT_OK; brands is null if showData has not run yet.
            case R.id.title_function_btn:
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("data",brands);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is created only in setUpViews, so it may be null here.
        if (listPresenter != null) {
            listPresenter.detachView();
        }
        super.onDestroy();
    }
}
