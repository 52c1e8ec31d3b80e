/*
 * Search screen for choosing a road-book location. With an empty box it shows saved history from
 * RoadBookSearchStore plus nearby orgs loaded by addressPresenter; with text it shows a pager of
 * AbsRBSearchFragment tabs that all watch the same EditText. A chosen item is saved to the store
 * and then either returned directly via setResult and RxBus or, when createNodeOnline is set, sent
 * to LocationNodePresenter, whose showData callback finishes with the created node. The store is
 * initialised in onCreate and released in onDestroy.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookSearchCommonAdapter;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookSearchStore;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookItem;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.model.NormalLocationModel;
import com.melvitra.kcwc.mvp.model.RecommendModel;
import com.melvitra.kcwc.mvp.model.RoadBookAddressModel;
import com.melvitra.kcwc.mvp.model.RoadBookOrgModel;
import com.melvitra.kcwc.mvp.model.RoadBookTopicModel;
import com.melvitra.kcwc.mvp.model.SearchListModel;
import com.melvitra.kcwc.mvp.presenter.LocationNodePresenter;
import com.melvitra.kcwc.mvp.presenter.RoadBookAddressPresenter;
import com.melvitra.kcwc.mvp.presenter.SeekPresenter;
import com.melvitra.kcwc.mvp.view.LocationNodeView;
import com.melvitra.kcwc.mvp.view.RoadBookAddressView;
import com.melvitra.kcwc.mvp.view.SeekView;
import com.melvitra.kcwc.seek.model.SearchLabelModel;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class RBSearchActivity extends BaseActivity implements //
        TextWatcher, TextView.OnEditorActionListener,//
        AbsRBSearchFragment.OnNodeSelectedListener, LocationNodeView {

    private KPlayCarApp       app;
    /**
     * Latest org list, written by both seekView and addressView, so whichever reports last wins.
     * refreshResultList lists it under recommendLabel, or shows emptyLabel when it is null or
     * empty.
     */
    List              orgs = null;
    private final SearchLabelModel deleteAllLabel = new SearchLabelModel(4, "删除全部记录");
    private final SearchLabelModel allHistoryLabel = new SearchLabelModel(6, "全部搜索记录");
    private final SearchLabelModel recommendLabel = new SearchLabelModel(5, "推荐标签");
    private final SearchLabelModel historyLabel = new SearchLabelModel(7, "历史标签");
    private final SearchLabelModel emptyLabel   = new SearchLabelModel(14, "空布局");

    @BindView(R.id.layout_default_content) View layoutDefaultContent;
    @BindView(R.id.layout_result_content) View layoutResultContent;
    private RoadBookSearchCommonAdapter adapter;

    public static final String          TYPE_PICTURE = "constant_picture";
    public static final String          TYPE_NORMAL  = "constant_normal";
    /**
     * Chooses both the tab set and the history filter. It defaults to TYPE_PICTURE unless a "type"
     * extra is given. Any other value adds no tabs, and history falls back to queryAll.
     */
    public String                       type         = TYPE_PICTURE;
    /**
     * When true, location picks go to locationNodePresenter to create a node; when false, the
     * chosen RoadBookItem is returned as is.
     */
    private boolean                     createNodeOnline;
    /**
     * Serves both as the startActivityForResult code and as the RxBus event key. The default 0
     * means no RxBus event is dispatched.
     */
    private int                         requestCode;


    @BindView(R.id.vp_content) ViewPager             vpContent;
    @BindView(R.id.tabs) PagerSlidingTabStrip mTabs;
    @BindView(R.id.et_search) EditText etSearch; //输入
    @BindView(R.id.lv_recommend)
    RecyclerView      lvRecommend;
    @BindView(R.id.search_clear) ImageView mSearchClear; //清楚按钮


    /**
     * LocationNodeView callback. The data is cast to LocationNodeModel, so any other type throws
     * ClassCastException.
     */
    @Override
    public void showData(Object data) {
        finishWithLocation((LocationNodeModel)data);
    }


    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightIcon, TextView titleTv) {

    }

    private SeekPresenter          seekPresenter;
    private RoadBookAddressPresenter addressPresenter;

    @Override
    protected void setUpViews() {

        // All three presenters are attached before refreshData runs at the end of this method,
        // which needs addressPresenter.
        locationNodePresenter = new LocationNodePresenter();
        locationNodePresenter.attachView(this);

        seekPresenter = new SeekPresenter();
        seekPresenter.attachView(seekView);

        addressPresenter = new RoadBookAddressPresenter();
        addressPresenter.attachView(addressView);

        // Used in refreshData for the latitude and longitude of the org query.
        app = (KPlayCarApp)getApplication();

        etSearch.clearFocus();
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);


        lvRecommend.setLayoutManager(new GridLayoutManager(RBSearchActivity.this, 1, OrientationHelper.VERTICAL, false));

        adapter = new RoadBookSearchCommonAdapter();
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int code, Object... data) {
                // Code 5 is an item tap. Org and recommend models are wrapped in new RoadBookItems
                // of types 7 and 6 and saved before use. A RoadBookItem already taken from history
                // is not saved again; it is routed by its own type.
                switch (code) {
                    case 5:
                        if (data[0] instanceof RoadBookOrgModel) {
                            RoadBookItem item = new RoadBookItem(7, data[0]);
                            recordSelection(item, true);
                            returnSelection(item);
                        } else if (data[0] instanceof RecommendModel) {

                            RoadBookItem item = new RoadBookItem(6, data[0]);
                            recordSelection(item, true);
                            selectRecommend((RecommendModel)data[0], item);
                        } else if (data[0] instanceof RoadBookItem) {
                            RoadBookItem item = (RoadBookItem)data[0];
                            if (item.isRecommendType()) {
                                selectRecommend(item.getRecommendData(), item);
                            } else if (item.isAddressType()) {
                                selectAddress(item.getAddressData(), item);
                            } else {
                                ToastUtil.hideSoftInput(etSearch);
                                returnSelection((RoadBookItem)data[0]);
                            }
                        }
                        break;
                    // Code 3 wipes all stored history and rebuilds the default list.
                    case 3:
                        RoadBookSearchStore.getInstance().clear();
                        refreshResultList();
                        break;
                }

            }
        });

        lvRecommend.setAdapter(adapter);
        refreshData();
        setUpTabs();
    }

    /**
     * Shows history at once with whatever orgs holds (null at first, so emptyLabel), then requests
     * orgs near the app's location; showRoadBookOrg redraws when they arrive.
     */
    private void refreshData() {
        refreshResultList();
        addressPresenter.getRoadBookOrg(app.getLatitude(), app.getLongitude());
    }

    /**
     * TYPE_NORMAL gets two tabs, and TYPE_PICTURE adds a third, topic tab. Each fragment is added
     * to etSearch as a further watcher, so a single text change reaches this activity and every
     * tab.
     */
    private void setUpTabs() {
        List<AbsRBSearchFragment> fragmentList = new ArrayList<>();
        if (type.equals(TYPE_NORMAL)) {
            etSearch.setHint("输入店铺、代金券等");
            fragmentList.add(RBSearchOrgFragment.newInstance());
            fragmentList.add(RBSearchCouponFragment.newInstance());  //添加都代金券 fragment
        } else if (type.equals(TYPE_PICTURE)) {
            etSearch.setHint("输入店铺、代金券、话题等");
            fragmentList.add(RBSearchOrgFragment.newInstance());
            fragmentList.add(RBSearchCouponFragment.newInstance());  //添加都代金券 fragment
            fragmentList.add(RBSearchTopicFragment.newInstance());   //添加到话题 fragment
        }

        /**添加输入监听将文字输入到各个fragment*/
        for (Fragment f : fragmentList) {
            etSearch.addTextChangedListener((TextWatcher)f);
        }
        
        // The limit is the tab count minus one, so with 3 tabs 2 off-screen pages are kept and no
        // tab is dropped while another is shown.
        vpContent.setOffscreenPageLimit(fragmentList.size() - 1);  //设置缓存 ？？
        vpContent.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));//设置都viewpager的适配器
        mTabs.setViewPager(vpContent);
        styleTabs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate, so type, createNodeOnline and requestCode
        // already hold their final values during the superclass's setup.
        readIntentExtras();
        
        super.onCreate(savedInstanceState);

        // The store must be ready before any history query; onDestroy releases it.
        RoadBookSearchStore.getInstance().init(this);

        setContentView(R.layout.activity_rb_search);


    }


    private void readIntentExtras() {
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }

        // The keys match those written by start(); missing extras give false and 0.
        createNodeOnline = getIntent().getBooleanExtra("key_need_create_node_online", false);
        requestCode = getIntent().getIntExtra("key_rx_request_code", 0);
    }

    /**
     * 设置tabstrip样式
     */
    private void styleTabs() {
        mTabs.setShouldExpand(true);
        mTabs.setDividerPaddingTopBottom(12);
        mTabs.setUnderlineHeight(1);
        mTabs.setUnderlineColor(getResources().getColor(R.color.divider2));
        mTabs.setIndicatorHeight(2);
        mTabs.setIndicatorColorResource(R.color.bg_10);
        mTabs.setTextSize(15);
        mTabs.setSelectedTextColorResource(R.color.bg_10);
        mTabs.setTextColorResource(R.color.text_bg);
        mTabs.setIndicatorMode(2);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Non-empty text only switches to the result layout, because the tab fragments run the search
     * themselves. Empty text restores the default content and rebuilds the history list from the
     * store.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            mSearchClear.setVisibility(View.VISIBLE);
            layoutDefaultContent.setVisibility(View.GONE);
            layoutResultContent.setVisibility(View.VISIBLE);
        } else {
            adapter.notifyDataSetChanged();
            mSearchClear.setVisibility(View.INVISIBLE);
            layoutDefaultContent.setVisibility(View.VISIBLE);
            layoutResultContent.setVisibility(View.GONE);
            refreshResultList();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action unconsumed, so the default handling proceeds.
        return false;
    }

    /**
     * Filters stored items by type codes: TYPE_NORMAL asks for 2, 3 and 7, while TYPE_PICTURE also
     * includes 4.
     */
    private List<RoadBookItem> getHistoryItems() {
        List<RoadBookItem> items;
        if (type.equals(TYPE_NORMAL)) {
            items = RoadBookSearchStore.getInstance().searchByTypes(2,3,7);
        } else if (type.equals(TYPE_PICTURE)) {
            items = RoadBookSearchStore.getInstance().searchByTypes(2,3,4, 7);
        } else {
            items = RoadBookSearchStore.getInstance().queryAll();
        }
        return items;
    }
    
    /**
     * With 2 history items and 3 orgs the list becomes historyLabel, a SearchListModel of the 2
     * items, recommendLabel, then the 3 orgs. With neither it is just emptyLabel. Mode 1 is passed
     * with the current text.
     */
    private void refreshResultList() {

        List allItems = new ArrayList();
        List<RoadBookItem> items = getHistoryItems();

        if (items != null && items.size() > 0) {
            allItems.add(historyLabel);
            allItems.add(new SearchListModel(items));
        }

        if (!ListUtils.isListEmpty(orgs)) {
            allItems.add(recommendLabel);
            allItems.addAll(orgs);
        } else {
            allItems.add(emptyLabel);
        }

        adapter.setList(allItems);
        adapter.setKeywordAndMode(etSearch.getText().toString(), 1);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The store save happens on every call; tip only decides whether the keyboard is hidden first.
     */
    private void recordSelection(RoadBookItem data, boolean tip) {
        if (tip) {
            ToastUtil.hideSoftInput(etSearch);
        }
        RoadBookSearchStore.getInstance().save(data);
    }

    /**
     * Called by the tab fragments. The item is always saved; a null node returns the item
     * directly, otherwise the node goes through selectLocationNode.
     */
    @Override
    public void onNodeSelected(LocationNodeModel locationNode, RoadBookItem item) {
        recordSelection(item, true);
        if (locationNode == null) {
            returnSelection(item);
        } else {
            selectLocationNode(locationNode, item);
        }
    }

    public void selectRecommend(RecommendModel recommend, RoadBookItem item) {
        NormalLocationModel model = new NormalLocationModel();
        // The location is split as "lng,lat", so "104.06,30.67" sets latitude "30.67" and
        // longitude "104.06". A string without a comma throws ArrayIndexOutOfBoundsException.
        String[] latlng = recommend.getLocation().split(",");
        model.setLatitude(latlng[1]);
        model.setLongitude(latlng[0]);
        model.setName(recommend.getName());
        model.setAddress(recommend.getAddress());
        selectLocationNode(model, item);
    }

    public void selectAddress(RoadBookAddressModel address, RoadBookItem item) {
        NormalLocationModel model = new NormalLocationModel();
        // Same "lng,lat" parsing as selectRecommend.
        String[] latlng = address.getLocation().split(",");
        model.setLatitude(latlng[1]);
        model.setLongitude(latlng[0]);
        model.setName(address.getName());
        model.setAddress(address.getAddress());
        selectLocationNode(model, item);
    }

    /**
     * Online mode hands the model to the presenter and does not finish here; the activity ends
     * later through showData. Offline mode ignores the model and returns the item.
     */
    public void selectLocationNode(LocationNodeModel locationNode, RoadBookItem item) {
        if (createNodeOnline) { //自己创建模型
            locationNodePresenter.createLocationNode(locationNode);
        } else {
            returnSelection(item);
        }
    }

    /**
     * The node travels both as the "data" extra and, when requestCode is non-zero, as an RxBus
     * event; the activity then finishes with RESULT_OK.
     */
    private void returnLocation(LocationNodeModel result) {
        Intent data = new Intent();
        data.putExtra("data", result);

        if (requestCode != 0) {
            RxBus.getInstance().dispatchEvent(requestCode, result);
        }

        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * return selected data.
     */
    private void returnSelection(RoadBookItem item) {
        Intent data = new Intent();
        if (requestCode != 0) {
            RxBus.getInstance().dispatchEvent(requestCode, item);
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The store is released and the presenters destroyed before the superclass teardown.
        RoadBookSearchStore.getInstance().release();

        destoryPresenter(seekPresenter);
        destoryPresenter(locationNodePresenter);
        destoryPresenter(addressPresenter);
        super.onDestroy();
    }

    @OnClick({ R.id.back, R.id.search_clear })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_clear:
                // Setting empty text fires afterTextChanged in this activity and in every tab,
                // which brings back the default content.
                etSearch.setText("");
                break;
        }
    }

    /**
     * The same requestCode both starts the activity for a result and keys the RxBus event.
     */
    public static void start(Activity activity, String type, boolean needCreateOnline, int requestCode) {
        Intent intent = new Intent(activity, RBSearchActivity.class);
        intent.putExtra("key_need_create_node_online", needCreateOnline);
        intent.putExtra("key_rx_request_code", requestCode);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, String type, int requestCode) {
        // This overload returns items without creating nodes online.
        start(activity, type, false, requestCode);
    }

    /**
     * Receives recommendation lists. It overwrites orgs but redraws only while the box is empty;
     * otherwise the new orgs appear on the next clear.
     */
    private SeekView<List<RecommendModel>> seekView = new SeekView<List<RecommendModel>>() {


        @Override
        public void showData(List<RecommendModel> data) {
            show((List)data);
        }

        @Override
        public void showFailed(String res) {

        }


        public void show(List<RecommendModel> result) {
            orgs = result;
            if (etSearch.getText().length() == 0) {
                refreshResultList();
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private LocationNodePresenter locationNodePresenter;


    /**
     * Public entry to returnLocation, used by showData.
     */
    public void finishWithLocation(LocationNodeModel result) {
        returnLocation(result);
    }

    @Override
    public void showFailed(String res) {
        // Presenter failures are shown as a toast with the returned message.
        ToastUtil.show(RBSearchActivity.this, res);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(RBSearchActivity.this, "网络不给力...");
    }

    /**
     * Only showRoadBookOrg acts: like seekView, it replaces orgs and redraws only while the search
     * box is empty.
     */
    private RoadBookAddressView addressView   = new RoadBookAddressView(){

        @Override
        public void showRoadBookAddress(List<RoadBookAddressModel> result) {
        }

        @Override
        public void showRoadBookOrg(List<RoadBookOrgModel> result) {
            orgs = result;
            if (etSearch.getText().length() == 0) {
                refreshResultList();
            }
        }

        @Override
        public void showRoadBookTopic(List<RoadBookTopicModel> result) {

        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
}
