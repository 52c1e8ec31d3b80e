/*
 * Shows a paged, pull-to-refresh list of car-play items of one chosen kind ("all", "cycle", "play"
 * or "roadbook"), with an ad banner in the list header. The kind comes first from the "type"
 * intent extra and later from the radio group. loadList turns the kind into one of four presenter
 * requests, and the presenter answers through showList, which appends rows and advances page. The
 * "cycle" and "play" kinds have filter screens, and their results are grouped into JSON tag
 * strings that later requests send. When the screen opens and when it is left, an IntentDataModel
 * carrying the current kind is dispatched on RxBus under "CarPlayFragment".
 */
package com.melvitra.kcwc.friend.carplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CarPlayAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.driving.HeaderBannerWebActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveFilterDialogFragment;
import com.melvitra.kcwc.friend.carplay.testdrive.TestDriveDetailActivity;
import com.melvitra.kcwc.friend.carplay.testdrive.TestDriveFilterActivity;
import com.melvitra.kcwc.mvp.model.ActivityTagBean;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.CarPlayModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.IntentDataModel;
import com.melvitra.kcwc.mvp.presenter.CarPlayPresenter;
import com.melvitra.kcwc.mvp.view.CarPlayView;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.SmoothListView.SmoothListView;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarPlayActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CarPlayView,
        SmoothListView.RefreshListener, BannerClickListener {
    /**
     * Request codes passed to ToastUtil.navigate when a filter screen opens; onActivityResult
     * matches them to tell which filter answered.
     */
    private static final int REQUEST_SELF_DRIVE_FILTER = 111;// 自驾筛选请求码
    private static final int REQUEST_TEST_DRIVE_FILTER = 112;// 试驾筛选请求码

    private ImageView backIv;
    private ImageView filterIv;
    private RadioGroup filterTagGroup;
    private RadioButton allRb;//全部
    private RadioButton selfDriveRb;//自驾
    private RadioButton testDriveRb;//试驾
    private RadioButton roadBookRb;//路书

    private SmoothListView listView;
    private TextView emptyTv;

    private View headerView ;
    private View emptyView ;


    private Banner bannerView;
    private boolean isRefreshing;

    private CarPlayAdapter adapter ;

    private CarPlayPresenter presenter;
    private KPlayCarApp kPlayCarApp;

    /**
     * Next page to request, starting at 1. onRefresh resets it to 1 and showList adds one after
     * every response, so onLoadMore asks for the page after the last one shown.
     */
    private int page =1 ;
    private int pageSize= 10;

    private List<CarPlayModel.Adv> advList = new ArrayList<>();
    private List<CarPlayModel.ListData> dataList = new ArrayList<>();
    private String fromName ="CarPlayActivity";
    /**
     * Current list kind. updateTypeSelection switches on the same literals held in typeAll,
     * typeCycle, typePlay and typeRoadBook, so these must stay equal.
     */
    private String type = "all";//请求类型

    /**
     * Compared with type in loadList and showFilterDialog, and with each row's model string in
     * openDetail.
     */
    public String typeAll = "all";
    public String typeCycle = "cycle";
    public String typePlay = "play";
    public String typeRoadBook = "roadbook";

    /**
     * Self-drive filter flags, sent as is_digest and is_nearby. They stay 0 until a filter result
     * arrives and become -1 if the result lacks the extra.
     */
    private int isBestSelfDrive;//精品自驾标识
    private int isNearbySelfDrive;//附近自驾标识
    /**
     * Self-drive selections returned under "data" and "data2". They are handed back to the filter
     * screen when it reopens.
     */
    private ArrayList<CommonModel> selfDriveData = new ArrayList<>();
    private ArrayList<CommonModel> selfDriveData2 = new ArrayList<>();
    /**
     * Both self-drive selection lists joined together, used only to build selfDriveTags.
     */
    private ArrayList<CommonModel> allFilterData = new ArrayList<>();//自驾全部筛选项
    private ArrayList<CommonModel> testDriveData = new ArrayList<>();
    /**
     * JSON arrays of {type, names} groups built in onActivityResult. Each parameter builder adds
     * "tags" only when TextUtil.isValidText accepts the string.
     */
    private String selfDriveTags;//自驾标签
    private String roadBookTags;//路书标签
    /**
     * Road-book flags, sent as is_digest and is_nearby by buildRoadBookParams.
     */
    private int isDigest;//精品路书
    private int isNearby;//附近路书
    private int testDriveBestSelfDrive;//试驾精品标识
    private int testDriveNearby;//试驾附近标识
    private String testDriveTags;//试驾标签

    private ArrayList<CommonModel> selfDriveSelection = new ArrayList<>();
    private ArrayList<CommonModel> testDriveSelection = new ArrayList<>();

    private ArrayList<ActivityTagModel> tagBeans = new ArrayList<>();
    private ArrayList<CommonModel> commonData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first onResume calls updateTypeSelection, which checks the matching radio button and
        // loads page 1 for this kind.
        type= getIntent().getStringExtra("type");
        setContentView(R.layout.activity_car_play);
        IntentDataModel dataModel = new IntentDataModel();
        dataModel.fromName = fromName;
        dataModel.type = type;
        // Announces the kind being opened to listeners of "CarPlayFragment". finishWithResult
        // sends the same event on exit, with whatever kind is current then.
        RxBus.getInstance().dispatchEvent("CarPlayFragment", dataModel);
    }

    @Override
    protected void setUpViews() {
        kPlayCarApp = new KPlayCarApp();
        backIv = (ImageView) findViewById(R.id.backIv);
        filterIv = (ImageView) findViewById(R.id.filterIv);
        filterTagGroup = (RadioGroup) findViewById(R.id.filterTagRG);
        allRb = (RadioButton) findViewById(R.id.allRb);
        selfDriveRb = (RadioButton) findViewById(R.id.selfDriveRb);
        testDriveRb= (RadioButton) findViewById(R.id.testDriveRb);
        roadBookRb = (RadioButton) findViewById(R.id.roadBookRb);

        listView = (SmoothListView) findViewById(R.id.smoothListView);
        emptyTv = (TextView) findViewById(R.id.emptyTv);

        // The later call leaves load-more enabled. showList turns it off when the first page is
        // empty or when a response has neither rows nor ads.
        listView.setHeaderDividersEnabled(false);
        listView.setRefreshEnable(true);
        listView.setLoadMoreEnable(false);
        listView.setSmoothListViewListener(this);
        listView.setLoadMoreEnable(true);
        filterTagGroup.setOnCheckedChangeListener(this);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult();
            }
        });

        filterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showFilterDialog();
            }
        });
        // initHeaderAndList creates and attaches another presenter and stores it here. That second
        // instance is the one loadList calls and onDestroy detaches.
        presenter = new CarPlayPresenter();
        presenter.attachView(this);
        initHeaderAndList();

    }

    //筛选标签
    private void showFilterDialog() {
        Map<String,Serializable> intentExtra = new HashMap<>();
        // No filter exists for "all" or "roadbook"; filterIv is also hidden for those kinds.
        if (type.equals(typeAll) || type.equals(typeRoadBook)){
            return;
        }
       // The current selections go to the filter screen so it can show them. The answer returns to
       // onActivityResult under the request code.
       if (type.equals(typeCycle)){
           intentExtra.put("data", selfDriveData);
           intentExtra.put("data2", selfDriveData2);
           intentExtra.put("is_best_self_drive", isBestSelfDrive);
           intentExtra.put("is_nearby_self_drive", isNearbySelfDrive);
           ToastUtil.navigate(this, intentExtra, SelfDriveFilterDialogFragment.class, REQUEST_SELF_DRIVE_FILTER);
       }else if (type.equals(typePlay)){
           // Test-drive selections are sent as "data2" but are read back from "data" in
           // onActivityResult.
           intentExtra.put("data2", testDriveData);
           intentExtra.put("is_best_self_drive", testDriveBestSelfDrive);
           intentExtra.put("is_nearby_self_drive", testDriveNearby);
           ToastUtil.navigate(this, intentExtra, TestDriveFilterActivity.class, REQUEST_TEST_DRIVE_FILTER);
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //自驾
        if (resultCode == RESULT_OK && REQUEST_SELF_DRIVE_FILTER == requestCode) {
            // -1 when the filter screen returns no such extra.
            isBestSelfDrive = data.getIntExtra("is_best_self_drive", -1);
            isNearbySelfDrive = data.getIntExtra("is_nearby_self_drive", -1);
            selfDriveData .clear();
            Serializable extra = data.getSerializableExtra("data");
            selfDriveData  = (ArrayList<CommonModel>) extra;
            selfDriveData2 .clear();
            Serializable extra2 = data.getSerializableExtra("data2");
            selfDriveData2  = (ArrayList<CommonModel>) extra2;
                // The tag string is reset before rebuilding, so a result with no selections drops
                // the earlier tag JSON.
                allFilterData.clear();
                selfDriveTags="";
                allFilterData.addAll(selfDriveData);
                allFilterData.addAll(selfDriveData2);
            if (allFilterData.size() > 0) {
                Gson gson = new Gson();
                List<ActivityTagBean> tagBean = new ArrayList<>();
                ArrayList<String> mTypeList = new ArrayList<>();
                // Collects the distinct types in the order first seen; this order fixes the order
                // of the groups in the JSON.
                for (int i = 0; i < allFilterData.size(); i++) {
                    if (!mTypeList.contains(allFilterData.get(i).type)) {
                        mTypeList.add(allFilterData.get(i).type);
                    }
                }
                // For each type, gathers the names of every selection with that type, keeping
                // their order.
                for (int i = 0; i < mTypeList.size(); i++) {
                    ArrayList<String> names = new ArrayList<>();
                    for (int j = 0; j < allFilterData.size(); j++) {
                        if (mTypeList.get(i).equals(allFilterData.get(j).type)) {
                            names.add(allFilterData.get(j).name);
                        }
                    }
                    ActivityTagBean bean = new ActivityTagBean();
                    bean.type = mTypeList.get(i);
                    bean.names = names;
                    tagBean.add(bean);
                }
                if (tagBean.size() > 0) {
                    selfDriveTags = gson.toJson(tagBean);
                }
            }
        }

        //试驾
        if (resultCode == RESULT_OK && REQUEST_TEST_DRIVE_FILTER == requestCode) {
            testDriveBestSelfDrive = data.getIntExtra("is_best_self_drive", -1);
            testDriveNearby = data.getIntExtra("is_nearby_self_drive", -1);
            testDriveData.clear();
            Serializable extra2 = data.getSerializableExtra("data");
            testDriveData  = (ArrayList<CommonModel>) extra2;
            testDriveTags = "";
            if (testDriveData.size() > 0) {
                Gson gson = new Gson();
                List<ActivityTagBean> tagBean = new ArrayList<>();
                ArrayList<String> mTypeList = new ArrayList<>();
                for (int i = 0; i < testDriveData.size(); i++) {
                    if (!mTypeList.contains(testDriveData.get(i).type)) {
                        mTypeList.add(testDriveData.get(i).type);
                    }
                }
                for (int i = 0; i < mTypeList.size(); i++) {
                    ArrayList<String> names = new ArrayList<>();
                    for (int j = 0; j < testDriveData.size(); j++) {
                        if (mTypeList.get(i).equals(testDriveData.get(j).type)) {
                            names.add(testDriveData.get(j).name);
                        }
                    }
                    ActivityTagBean bean = new ActivityTagBean();
                    bean.type = mTypeList.get(i);
                    bean.names = names;
                    tagBean.add(bean);
                }
                if (tagBean.size() > 0) {
                    testDriveTags = gson.toJson(tagBean);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from a detail screen reloads
        // page 1 of the current type.
        updateTypeSelection();
    }

    /**
     * Builds the list header, which holds the banner with the category row hidden. Also builds the
     * empty-state view that showList adds as a footer when page 1 has no rows.
     */
    private void initHeaderAndList() {
        headerView = LayoutInflater.from(mContext).inflate(R.layout.head_layout, listView, false);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.common_empty, listView, false);
        bannerView = (Banner) headerView.findViewById(R.id.bannerView);
        LinearLayout categoryLl = (LinearLayout) headerView.findViewById(R.id.categoryLl);
        categoryLl.setVisibility(View.GONE);
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The offset of 2 assumes two rows come before the data, headerView being one of
                // them. The range check drops taps on those rows and on the empty footer.
                position = position -2;
                if (position>=0 && position< dataList.size()){
                    openDetail(dataList.get(position).model,dataList.get(position).id);
                }
            }
        });
        adapter = new CarPlayAdapter(mContext,dataList);
        listView.setAdapter(adapter);
        presenter = new CarPlayPresenter();
        presenter.attachView(this);
    }

    /**
     * Opens the detail screen for a row's model string, passing the row id under "id". "all" and
     * any unknown string open nothing. The parameter hides the type field.
     */
    public void openDetail(String type,int id) {
        Map<String, Serializable> extra = new HashMap<>();
        extra.put("id",id);
        if (type.equals(typeAll)){

        }else if (type.equals(typeRoadBook)){
            RoadBookDetailActivity.start(mContext,id);
        }else if (type.equals(typeCycle)){
            ToastUtil.navigate(mContext,extra,SelfDriveDetailActivity.class);
        }else if (type.equals(typePlay)){
            ToastUtil.navigate(mContext,extra,TestDriveDetailActivity.class);
        }
    }

    private void updateTypeSelection() {
        // The listener is removed while the button is checked so onCheckedChanged does not start a
        // second load; each case then refreshes once itself. A type matching no case checks
        // nothing and loads nothing.
        filterTagGroup.setOnCheckedChangeListener(null);
        switch (type){
            case "all":
                filterIv.setVisibility(View.INVISIBLE);
                allRb.setChecked(true);
                onRefresh() ;
                break;
            case "cycle":
                filterIv.setVisibility(View.VISIBLE);
                selfDriveRb.setChecked(true);
                onRefresh() ;
                break;
            case "play":
                filterIv.setVisibility(View.VISIBLE);
                testDriveRb.setChecked(true);
                onRefresh() ;
                break;
            case "roadbook":
                filterIv.setVisibility(View.INVISIBLE);
                roadBookRb.setChecked(true);
                onRefresh() ;
                break;
        }
        filterTagGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightFun, TextView titleTv) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero for both resources turns off the transition animation for this change.
        CarPlayActivity.this.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResult() ;
    }

    /**
     * Reports the kind shown at exit, which can differ from the one passed in if the user switched
     * tabs, then closes.
     */
    private void finishWithResult() {
        IntentDataModel dataModel = new IntentDataModel();
        dataModel.fromName = fromName;
        dataModel.type = type;
        RxBus.getInstance().dispatchEvent("CarPlayFragment", dataModel);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed view.
        if (presenter!=null){
            presenter.detachView();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i){
            case R.id.allRb:
                filterIv.setVisibility(View.INVISIBLE);
                allRb.setChecked(true);
                type = typeAll;
                onRefresh();
                break;
            case R.id.selfDriveRb:
                filterIv.setVisibility(View.VISIBLE);
                selfDriveRb.setChecked(true);
                type = typeCycle;
                onRefresh();
                break;
            case R.id.testDriveRb:
                filterIv.setVisibility(View.VISIBLE);
                testDriveRb.setChecked(true);
                type = typePlay;
                onRefresh();
                break;
            case R.id.roadBookRb:
                filterIv.setVisibility(View.INVISIBLE);
                roadBookRb.setChecked(true);
                type = typeRoadBook;
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes showList clear the rows before adding the response; showList also clears
        // isRefreshing.
        this.page = 1;
        isRefreshing = true;
        loadList();
    }

    @Override
    public void onLoadMore() {
        loadList();
    }

    // 路书参数 get
    private Map<String, Serializable> buildRoadBookParams() {
        Map<String, Serializable> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("lng",  kPlayCarApp.longitude);
        params.put("lat",  kPlayCarApp.latitude);
        params.put("page", page);
        params.put("pageSize",  pageSize);
        params.put("is_digest",  isDigest);
        params.put("is_nearby",  isNearby);
        if(TextUtil.isValidText(roadBookTags)){
            params.put("tags", roadBookTags);
        }
        return params;
    }

    // 自驾参数 get
    private Map<String, Serializable> buildSelfDriveParams() {
        Map<String, Serializable> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("lng",  kPlayCarApp.longitude);
        params.put("lat",  kPlayCarApp.latitude);
        params.put("page", page);
        params.put("pageSize",  pageSize);
        params.put("is_digest",   isBestSelfDrive);
        params.put("is_nearby",   isNearbySelfDrive);
        if(TextUtil.isValidText(selfDriveTags)){
            params.put("tags", selfDriveTags);
        }
        return params;
    }

    // 试驾参数 get
    private Map<String, Serializable> buildTestDriveParams() {
        Map<String, Serializable> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("lng",  kPlayCarApp.longitude);
        params.put("lat",  kPlayCarApp.latitude);
        params.put("page", page);
        params.put("pageSize",  pageSize);
        params.put("is_digest",   testDriveBestSelfDrive);
        params.put("is_nearby",   testDriveNearby);
        if(TextUtil.isValidText(testDriveTags)){
            params.put("tags", testDriveTags);
        }
        return params;
    }

    @Override
    public void showList(CarPlayModel data,String type) {
        // The empty footer is removed first, so it is never added twice and it disappears once
        // rows arrive.
        listView.removeFooterView(emptyView);
        if (page == 1) {
            dataList.clear();
            isRefreshing = false;
            listView.setLoadMoreEnable(true);
        }
        // Ads are replaced on every response, later pages included; a page without ads hides the
        // banner.
        advList.clear();
        if (data.adv == null || data.adv.size() == 0) {
            bannerView.setVisibility(View.GONE);
        }else{
            bannerView.setVisibility(View.VISIBLE);
            advList.addAll(data.adv);
            showBanner();
        }
        if (data.list == null || data.list.size() == 0) {
        }else{
            for (int i = 0; i < data.list.size(); i++) {
                dataList.add(data.list.get(i));
            }
        }
        adapter.notifyDataSetChanged();
        if (page == 1 && (data.list == null || data.list.size() == 0)) {
            listView.setLoadMoreEnable(false);
            listView.addFooterView(emptyView);
        }
        if ((data.list == null || data.list.size() == 0) && (data.adv ==null || data.adv.size() ==0) ) {
            listView.setLoadMoreEnable(false);
        }
        // Advanced even on an empty response.
        page++;
    }

    /**
     * Each ad image URL is passed to ImageUrlUtil.getResizedUrl with 540 and 270. The banner then
     * restarts with the new list and with this activity as its click listener.
     */
    private void showBanner() {
        if (advList == null || advList.size() == 0) {
            return;
        }
        ArrayList<String> imgList = new ArrayList<>();
        String bannerImgPath;
        for (int i=0;i<advList.size();i++){
            bannerImgPath = ImageUrlUtil.getResizedUrl(advList.get(i).image,540,270);
            imgList.add(bannerImgPath);
        }
        bannerView.setImages(imgList)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
        if (!active) {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void OnBannerClick(int position) {
        position=position-1;
        if (advList.get(position).type == 2) {
            if (!TextUtils.isEmpty(advList.get(position).url)) {
                Map<String, Serializable> extra = new HashMap<>();
                extra.put("id", advList.get(position).url);
                extra.put("id2", advList.get(position).title);
                ToastUtil.navigate(mContext, extra, HeaderBannerWebActivity.class);
            }
        }
    }

    /**
     * "all" calls getList with positional arguments and no filters; the other kinds send a
     * parameter map from their builder. A type matching none of them sends no request.
     */
    public void loadList() {
        if (type.equals(typeAll)){
           presenter.getList(UserUtil.getToken(mContext), kPlayCarApp.longitude, kPlayCarApp.latitude,page, pageSize);
        }else if (type.equals(typeRoadBook)){
            presenter.getRoadBookList(buildRoadBookParams());
        }else if (type.equals(typeCycle)){
            presenter.getSelfDriveList(buildSelfDriveParams());
        }else if (type.equals(typePlay)){
            presenter.getTestDriveList(buildTestDriveParams());
        }
    }
}
