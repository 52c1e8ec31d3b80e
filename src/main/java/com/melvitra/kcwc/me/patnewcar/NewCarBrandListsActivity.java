/*
 * Shows an alphabet-indexed brand list for choosing a brand, then opens the next picker for the
 * chosen brand. onCreate reads the extras before setContentView because setUpViews, which assigns
 * the views and creates the presenter, uses isSepBrand and eventId; the brand request is sent only
 * when is_sep_brand is true. The presenter answers through showFilterBrand, which builds the
 * adapter, header wrapper, sticky letter headers, divider and side IndexBar from the returned
 * factories. A tap hands the brand to SelectModelActivity for the moto type or to
 * SelectSeriesActivity otherwise, and the back button finishes.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectModelActivity;
import com.melvitra.kcwc.app.SelectSeriesActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.mvp.model.FilterBrandModel;
import com.melvitra.kcwc.mvp.model.PatNewCarModel;
import com.melvitra.kcwc.mvp.model.StoreExhibitionFilterModel;
import com.melvitra.kcwc.mvp.presenter.PatNewCarPresenter;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.mvp.view.PatNewCarView;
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

/**
 * 新车品牌列表
 */
public class NewCarBrandListsActivity extends BaseActivity implements ItemEventListener,
        PatNewCarView {


    private ImageView backButton;
    /**
     * Data source handed to the IndexBar; it is only appended to, in showFilterBrand.
     */
    private List<BaseIndexPinyinBean> indexBrands = new ArrayList<>();


    private TextView functionButton;
    private String selectCountText;
    /**
     * Brands kept from the last filter response; null until showFilterBrand runs, and returned
     * under "data" by the function button.
     */
    private ArrayList<Brand> brands;
    private LinearLayoutManager layoutManager;
    private TextView sideBarHintView;
    private IndexBar indexBar;
    private RecyclerView recyclerView;
    private LoadView loadView;



    private SuspensionDecoration suspensionDecoration;



    private static final String TAG = NewCarBrandListsActivity.class.getSimpleName();


    @Override
    public void onItemClick(ViewGroup itemView, View clickView, Object object, int index) {
        // Items come from brandAdapter, whose rows are Brand objects, so the cast holds.
        onBrandClick(itemView, clickView, (Brand) object, index);
    }



    @Override
    public boolean onItemLongClick(ViewGroup itemView, View clickView, Object object, int index) {
        return onBrandLongClick(itemView, clickView, (Brand) object, index);
    }

    @Override
    protected void titleBarCallback(ImageButton mLeftBtn1, FunctionView mRightBtn1, TextView mTitle) {
    }

    @Override
    protected void setUpViews() {
        // Views are looked up here rather than in onCreate; this runs during setContentView, since
        // onCreate uses functionButton right after that call.
        recyclerView = (RecyclerView) findViewById(R.id.rv);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        loadView = (LoadView) findViewById(R.id.loadView);

        backButton = (ImageView) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        functionButton = (TextView) findViewById(R.id.title_function_btn);
        selectCountText = getString(R.string.select_count_text);

        PatNewCarPresenter presenter =new PatNewCarPresenter();
        presenter.attachView(this);

        // Without the is_sep_brand extra no request is made, so the list stays empty and
        // brandAdapter stays null.
        if(isSepBrand) {
            presenter.getFilterBrand(UserUtil.getToken(mContext), eventId);
        }

    }




    /** 区分特定品牌 */
    private boolean isSepBrand=false;
    /** 新车不限*/
    private  boolean isUnlimited =false;

    /** 活动ID */
    private String eventId ="";
    /** moto */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTitleBar = false;

        // getStringExtra returns null for a missing key, so eventId and type may be null here
        // despite eventId's "" default.
        Intent intent = getIntent() ;
        isSepBrand = intent.getBooleanExtra("is_sep_brand",false);
        isUnlimited = intent.getBooleanExtra("isUnlimited",false);
        eventId = intent.getStringExtra("event_id");
        type = intent.getStringExtra("type");
        setContentView(R.layout.activity_brand_list);
        functionButton.setVisibility(View.GONE);

    }


    /**
     * Built in showFilterBrand; onBrandClick calls it, so clicks can only come after that
     * response.
     */
    CommonAdapter<Brand> brandAdapter = null;

    public void onBrandClick(ViewGroup itemView, View clickView, final Brand item, int index) {
        // The SponsorPlease value tells which screen started the flow; for the publish-new-car and
        // store-exhibition editors the brand's hall and booth ids are stored app-wide, the booth
        // id as a String, e.g. 7 becomes "7".
        String from = (String) KPlayCarApp.getValue("SponsorPlease");
        if (from.equals("PublishNewCarActivity") || from.equals("CompileStoreExhibitionActivity") ) {
            KPlayCarApp.putValue("hallId", item.hallId);
            KPlayCarApp.putValue("boothId", item.boothId + "");
        }
        // For moto the brand id is also stored as carid and is sent twice, under id and id2, with
        // the name under data and data2, to the model picker; other types go to the series picker
        // with id, data and type only.
        if(TextUtils.equals(type,"moto")){
            KPlayCarApp.putValue("carid", item.brandId);
            Map<String, Serializable> jsonMap = new HashMap<>();
            jsonMap.put("id", item.brandId);
            jsonMap.put("data", item.brandName);
            jsonMap.put("data2", item.brandName);
            jsonMap.put("id2", item.brandId);
            jsonMap.put("type", type);
            ToastUtil.startActivity(NewCarBrandListsActivity.this, jsonMap, SelectModelActivity.class);
        }else {
            Map<String, Serializable> jsonMap = new HashMap<>();
            jsonMap.put("id", item.brandId);
            jsonMap.put("data", item.brandName);
            jsonMap.put("type", type);
            ToastUtil.startActivity(NewCarBrandListsActivity.this, jsonMap, SelectSeriesActivity.class);
        }


        // Redraws the rows of the inner adapter and of the header wrapper around it.
        brandAdapter.notifyDataSetChanged();
        headerWrapperAdapter.notifyDataSetChanged();
    }

    public boolean onBrandLongClick(ViewGroup itemView, View clickView, Brand item, int index) {

        // Long presses are not consumed.
        return false;
    }

    @Override
    public void setLoadingIndicator(boolean active) {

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

    private HeaderRecyclerAndFooterWrapperAdapter headerWrapperAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_function_btn:
                Intent intent =getIntent();
                // Hands the current brand list back to the caller under "data" as a Parcelable
                // list, reusing the launching intent.
                intent.putParcelableArrayListExtra("data",brands);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.backBtn://返回
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showNewCarlList(PatNewCarModel data) {

    }

    @Override
    public void showFilterBrand(FilterBrandModel data) {
        // A fresh list is built per response; entries with a brandId of 0 or less are dropped,
        // e.g. factories with ids 0, 3 and 8 yield a list of 3 and 8.
        brands = new ArrayList<>();
        int cnt = data.factory.size();
        for (int i = 0; i < cnt; i++) {
            Brand topBrand = data.factory.get(i);

            if (topBrand.brandId > 0) {

                // The letter becomes the index tag that groups the row under a sticky header and
                // an IndexBar entry.
                topBrand.setBaseIndexTag(topBrand.letter);

                brands.add(topBrand);
            }

        }
        brandAdapter = new CommonAdapter<Brand>(mContext, R.layout.brand_list_item, brands) {

            @Override
            public void convert(ViewHolder holder, final Brand item) {

                holder.setText2(R.id.brandName, item.brandName);

                // Logos are requested resized to 144x144 before Fresco loads them.
                Uri uri = Uri.parse(ImageUrlUtil.getResizedUrl(item.brandLogo, 144, 144));
                SimpleDraweeView mImg = holder.findView(R.id.img);
                mImg.setImageURI(uri);

                ImageView select_status_img = (ImageView) holder.findView(R.id.select_status_img);
                // The tick shows only for brands whose isSelected is set.
                if (item.isSelected) {
                    select_status_img.setVisibility(View.VISIBLE);
                } else {
                    select_status_img.setVisibility(View.GONE);
                }

            }
        };

        brandAdapter.setItemListener(this);

        // Wrapping lets header rows come before the brands; each header is bound with its object
        // as the brandName text.
        headerWrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(brandAdapter) {
            @Override
            protected void bindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                holder.setText2(R.id.brandName, (String) o);
            }
        };

        recyclerView.setAdapter(headerWrapperAdapter);


        suspensionDecoration = new SuspensionDecoration(this, brands);



        suspensionDecoration.setColorTitleFont(mRes.getColor(R.color.text_color15));
        suspensionDecoration.setColorTitleBg(mRes.getColor(R.color.text_content_color));

        // The decoration needs the header count to offset its positions past the header rows.
        suspensionDecoration.setHeaderViewCount(headerWrapperAdapter.getHeaderCount());

        //如果add两个，那么按照先后顺序，依次渲染。
        recyclerView.addItemDecoration(suspensionDecoration);


        //设置分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));



        sideBarHintView = (TextView) findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) findViewById(R.id.indexBar);    //IndexBar

        //set up
        indexBar.setmPressedShowTextView(sideBarHintView)//indexBar侧边 显示选中字母的TextView
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);//recyclerView的LayoutManager

        indexBar.getDataHelper()
                .sortSourceDatas(brands);

        // Appends rather than replaces, so a second response would add its brands to the ones
        // already indexed.
        indexBrands.addAll(brands);
        indexBar.setmSourceDatas(indexBrands).invalidate();//indexBar数据源

    }

    @Override
    public void showFilterData(StoreExhibitionFilterModel data) {

    }

    @Override
    public void showExhibitionList(List<ExhibitionModel> data) {

    }

    @Override
    public void cancelPublishSuccess(boolean isSuccess, int index) {

    }
}
