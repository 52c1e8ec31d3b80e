/*
 * Runs a search screen where the user picks an address, organization, store, coupon, topic,
 * recommendation or earlier choice, and returns that choice to the caller. Typed text is trimmed
 * into keyword and debounced through a main-thread Handler, which sets searchMode; requestData
 * then sends the request that matches the mode. Presenter callbacks store their results in fields
 * and call refreshResults, which rebuilds displayItems from keyword, searchMode and pageNum.
 * Adapter events switch tabs, clear history or select an item. A selected item is saved to
 * RoadBookSearchStore and returned through RxBus under requestCode, through setResult, or, when a
 * node must be created online, once the location-node presenter replies.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.model.NormalLocationModel;
import com.melvitra.kcwc.mvp.model.OrgLocationModel;
import com.melvitra.kcwc.mvp.model.RecommendModel;
import com.melvitra.kcwc.mvp.model.ResultTitleModel;
import com.melvitra.kcwc.mvp.model.RoadBookAddressModel;
import com.melvitra.kcwc.mvp.model.RoadBookOrgModel;
import com.melvitra.kcwc.mvp.model.RoadBookTopicModel;
import com.melvitra.kcwc.mvp.model.SearchComprehensiveModel;
import com.melvitra.kcwc.mvp.model.SearchListModel;
import com.melvitra.kcwc.mvp.model.SeekBean;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.mvp.presenter.LocationNodePresenter;
import com.melvitra.kcwc.mvp.presenter.RoadBookAddressPresenter;
import com.melvitra.kcwc.mvp.presenter.SeekDetailsPresenter;
import com.melvitra.kcwc.mvp.presenter.SeekPresenter;
import com.melvitra.kcwc.mvp.view.LocationNodeView;
import com.melvitra.kcwc.mvp.view.RoadBookAddressView;
import com.melvitra.kcwc.mvp.view.SeekDetailsView;
import com.melvitra.kcwc.mvp.view.SeekView;
import com.melvitra.kcwc.seek.model.ISearchResult;
import com.melvitra.kcwc.seek.model.SearchLabelModel;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 路书-搜索页面
 */
@Deprecated
public class RoadBookSearchActivity extends BaseActivity
        implements PoiSearch.OnPoiSearchListener, LocationNodeView<LocationNodeModel> {

    @BindView(R.id.back) TextView back;

    @BindView(R.id.et_search) EditText etSearch;

    @BindView(R.id.rv_common) RecyclerView rvCommon;

    private AMapLocationClient locationClient;

    private AMapLocationListener locationListener;

    /**
     * Last result delivered to seekDetailsView for modes 3 to 5; bindSearchResults reads it both
     * to build the rows and to set hasMore.
     */
    private ISearchResult searchResult;

    RoadBookSearchCommonAdapter adapter;

    @BindView(R.id.loadView) LoadView loadView;


    @BindView(R.id.layout_content) RelativeLayout layoutContent;


    /**
     * Chooses which tabs initTitleModel builds. readIntentExtras overwrites it from the "type"
     * extra, and any value other than the two constants leaves titleModel null.
     */
    public String searchType = TYPE_PICTURE;

    KPlayCarApp app;

    List<SeekBean.DataList> seekResults = new ArrayList<>();
    /**
     * The one list given to the adapter in setUpViews; every bind method clears it or appends to
     * it in place and never assigns a new list.
     */
    List<Object> displayItems = new ArrayList<>();

    /**
     * Stays null until the first recommend response arrives; bindKeywordList treats null like an
     * empty list.
     */
    List<RecommendModel> recommendList = null;

    /**
     * 1 shows history and recommendations; 2 to 6 choose the request in requestData: 2 address, 3
     * organization, 4 store, 5 coupon, 6 topic.
     */
    private int searchMode = 1;
    /**
     * One-based page number sent with modes 3 and 4. A new search, a tab switch and
     * pull-to-refresh each reset it to 1, and load-more raises it.
     */
    private int pageNum = 1;
    /**
     * Gates load-more. Only the branch of bindSearchResults for modes other than 2 and 6 changes
     * it, so in modes 2 and 6 it keeps its last value.
     */
    boolean hasMore = true;
    /**
     * The trimmed text of etSearch, written by the key listener and the text watcher before each
     * debounced search.
     */
    String keyword = "";

    private SeekPresenter seekPresenter;
    private SeekDetailsPresenter seekDetailsPresenter;
    private RoadBookAddressPresenter addressPresenter;

    private SearchLabelModel clearHistoryLabel = new SearchLabelModel(4, "删除全部记录");
    private SearchLabelModel allHistoryLabel = new SearchLabelModel(6, "全部搜索记录");
    private SearchLabelModel recommendLabel = new SearchLabelModel(5, "推荐标签");
    private SearchLabelModel historyLabel = new SearchLabelModel(7, "历史标签");

    public ResultTitleModel titleModel;
    /**
     * The same instance is added for every empty result, so the later-page branches can find it
     * with contains and remove it before they append new rows.
     */
    private SearchLabelModel emptyLabel = new SearchLabelModel(14, "空布局");

    private LocationNodePresenter locationNodePresenter;
    /**
     * Read from the launch intent; when true, a chosen recommendation or address is sent to the
     * location-node presenter and not returned at once.
     */
    private boolean needCreateNodeOnline;
    /**
     * Defaults to 0 when the extra is absent. It is the RxBus event key for every returned
     * selection, and finishWithNode and finishWithResult skip the RxBus dispatch when it is 0.
     */
    private int requestCode;

    public static final String TYPE_NORMAL = "constant_normal";
    public static final String TYPE_PICTURE = "constant_picture";

    public static final int MSG_SEARCH = 1;

    /**
     * Runs on the main looper, so requestData and the list rebuilds it triggers always start on
     * the UI thread, 300 ms after the last call to searchDelayed.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String keyword = (String) msg.obj;
            if (TextUtil.isValidText(keyword)) {
                // Text in the history view switches to the address tab. Text typed while another
                // tab is active keeps that tab. For example, typing "abc" in mode 3 searches
                // organizations again.
                if (searchMode == 1) {
                    searchMode = 2;
                }

                requestData();
            } else {
                // Clearing the text always falls back to history and recommendations, whatever tab
                // was active.
                searchMode = 1;
                requestData();
            }
        }
    };

    /**
     * Receives the organization, store and coupon lists that requestData asks for in modes 3 to 5.
     */
    private SeekDetailsView<ISearchResult> seekDetailsView = new SeekDetailsView<ISearchResult>() {

        @Override
        public void dataListSucceed(ISearchResult data) {
            onSearchResult(data);
        }

        // Stores the whole result, not just its list, because bindSearchResults checks its type
        // and list size.
        public void onSearchResult(ISearchResult result) {
            stopRefreshAll();
            searchResult = result;
            refreshResults();
        }

        @Override
        public void dataListDefeated(String msg) {
            // A failure only shows a toast; searchResult keeps its previous value and the list is
            // not rebuilt.
            ToastUtil.showToast(mContext, msg);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {
            stopRefreshAll();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };


    /**
     * Receives both address and topic results. Each callback replaces its own list and rebuilds
     * the display, so a late reply for the other tab also triggers a rebuild.
     */
    public RoadBookAddressView addressView = new RoadBookAddressView() {
        @Override public void showRoadBookAddress(List<RoadBookAddressModel> addresses) {
            addressList = addresses;
            refreshResults();

        }

        @Override public void showRoadBookOrg(List<RoadBookOrgModel> orgModels) {
            orgList = orgModels;
            refreshResults();
        }

        @Override public void showRoadBookTopic(List<RoadBookTopicModel> topics) {
            topicList = topics;
            refreshResults();
        }

        @Override public void setLoadingIndicator(boolean active) {

        }

        @Override public void showLoadingTasksError() {

        }

        @Override public Context getContext() {
            return mContext;
        }
    };

    /**
     * Attached to seekPresenter in setUpViews; it receives the recommendations requested in mode
     * 1.
     */
    private SeekView<List<RecommendModel>> recommendView =
            new SeekView<List<RecommendModel>>() {
                @Override
                public void showData(List<RecommendModel> recommendList) {
                    onRecommendLoaded(recommendList);
                }

                public void onRecommendLoaded(List<RecommendModel> recommendList) {
                    stopRefreshAll();
                    RoadBookSearchActivity.this.recommendList = recommendList;
                    // The list is stored in every case but only shown when the box is empty, so a
                    // late reply cannot overwrite results for text the user has typed since.
                    if (keyword.length() == 0) {
                        refreshResults();
                    }
                }

                @Override
                public void showFailed(String error) {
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

    private SeekView<SeekBean> seekView = new SeekView<SeekBean>() {
        @Override public void showData(SeekBean seekBean) {
            onSeekLoaded(seekBean);
        }

        public void onSeekLoaded(SeekBean seekBean) {
            stopRefreshAll();

            seekResults.clear();

            if (keyword.length() == 0) {
                return;
            }

            if (!ListUtils.isListEmpty(seekBean.data.list)) {
                int n = 0;
                for (SeekBean.DataList item : seekBean.data.list) {
                    item.n_pos = ++n;
                    seekResults.add(item);
                }
            }
            refreshResults();
        }


        @Override public void showFailed(String msg) {
            ToastUtil.showToast(getApplicationContext(), msg);
            seekResults.clear();
            refreshResults();
        }

        @Override public void setLoadingIndicator(boolean active) {

        }

        @Override public void showLoadingTasksError() {
            seekResults.clear();
            refreshResults();

        }

        @Override public Context getContext() {
            return mContext;
        }
    };
    private List<PoiItem> poiItems = new ArrayList<>();
    private List<RoadBookAddressModel> addressList = new ArrayList<>();
    private List<RoadBookOrgModel> orgList = new ArrayList<>();
    private List<RoadBookTopicModel> topicList = new ArrayList<>();

    /**
     * 加载、刷新时数据回调
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        // Pull-to-refresh restarts at page 1 and re-enables load-more before it repeats the
        // current mode's request.
        @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            pageNum = 1;
            hasMore = true;
            requestData();
        }

        // Without more pages nothing is requested. Returning false in both cases means the layout
        // gets no loading-more result back from this method.
        @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            if (hasMore) {
                pageNum = pageNum + 1;
                requestData();
            }
            return false;
        }
    };

    /**
     * Called by locationNodePresenter once a node exists; it ends the screen with that node.
     */
    @Override
    public void showData(LocationNodeModel locationNodeModel) {
        returnLocationNode(locationNodeModel);
    }


    @Override protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so searchType, needCreateNodeOnline and
        // requestCode already hold the caller's values while the base class creates the screen.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        // The history store is bound to this activity here and released in onDestroy;
        // bindKeywordList and notifySelection both depend on it in between.
        RoadBookSearchStore.getInstance().init(this);
        setContentView(R.layout.activity_road_book_search);
    }

    /**
     * Missing extras leave searchType at TYPE_PICTURE, needCreateNodeOnline false and requestCode
     * 0.
     */
    private void readIntentExtras() {
        if (getIntent().hasExtra("type")) {
            searchType = getIntent().getStringExtra("type");
        }
        needCreateNodeOnline = getIntent().getBooleanExtra("key_need_create_node_online", false);
        requestCode = getIntent().getIntExtra("key_rx_request_code", 0);
    }

    /**
     * Setting the text fires the text watcher, so a keyword sent to a running instance starts a
     * new debounced search. A null extra sets empty text and falls back to mode 1.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            etSearch.setText(intent.getStringExtra("key_keyword"));
        }

    }

    public void onPauseHook() {

    }

    public void onResumeHook() {

    }

    @Override protected void onDestroy() {
        // Drops any pending debounced search so the handler does not call requestData after the
        // presenters are gone.
        handler.removeMessages(MSG_SEARCH);
        destoryPresenter(seekPresenter);
        destoryPresenter(addressPresenter);
        destoryPresenter(seekDetailsPresenter);
        RoadBookSearchStore.getInstance().release();

        // The client and listener are only released when both are set, and the listener is
        // unregistered before the client is stopped and destroyed.
        if (locationClient != null && locationListener != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationListener = null;
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        if (seekDetailsPresenter != null) {
            seekDetailsPresenter.detachView();
            seekDetailsPresenter = null;
        }

        if (addressPresenter != null) {
            addressPresenter.detachView();
            addressPresenter = null;
        }

        // The presenter is detached but the field is not cleared, unlike the two presenters above.
        if (locationNodePresenter != null) {
            locationNodePresenter.detachView();
        }
        super.onDestroy();
    }

    @Override protected void titleBarCallback(ImageButton leftBtn, FunctionView functionView,
                                              TextView titleView) {
    }

    @Override protected void setUpViews() {
        app = (KPlayCarApp) getApplication();
        app.getLongitude();

        // Attached before any selection can happen, because deliverLocation calls it whenever
        // needCreateNodeOnline is true.
        locationNodePresenter = new LocationNodePresenter();
        locationNodePresenter.attachView(this);

        initTitleModel();

        initRefreshLayout(refreshListener);

        // A grid with one column lays the rows out as a plain vertical list.
        rvCommon.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL,
                false));
        adapter = new RoadBookSearchCommonAdapter();
        adapter.setList(displayItems);
        rvCommon.setAdapter(adapter);

        // Enter repeats the search with the current text through the same 300 ms debounce.
        // Returning false lets the EditText still handle the key.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = etSearch.getText().toString().trim();
                    searchDelayed(keyword);
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every edit, including setText from onNewIntent, from the launch keyword and
            // from the clear button. Each of these restarts the debounce.
            @Override public void afterTextChanged(Editable s) {
                keyword = etSearch.getText().toString().trim();
                searchDelayed(keyword);
            }
        });

        // The three presenters must exist before any text event, because searchDelayed calls
        // cancelPending, which uses all of them.
        seekDetailsPresenter = new SeekDetailsPresenter();
        seekDetailsPresenter.attachView(seekDetailsView);

        seekPresenter = new SeekPresenter();
        seekPresenter.attachView(recommendView);

        addressPresenter = new RoadBookAddressPresenter();
        addressPresenter.attachView(addressView);

        // Event types come from the adapter: 1 and 2 only rebuild, 3 clears history, 4 switches
        // tabs, 5 selects from the history and recommend view, and 6 selects from a result tab.
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int type, Object... data) {
                switch (type) {
                    case 1:
                        refreshResults();
                        break;
                    case 2:
                        refreshResults();
                        break;
                    // Clearing the store empties the history block; the following rebuild leaves
                    // only the recommend rows or the empty label.
                    case 3:
                        RoadBookSearchStore.getInstance().clear();
                        refreshResults();
                        break;
                    // data[0] must be an Integer mode; the tab's first page is requested at once
                    // without the debounce.
                    case 4:
                        pageNum = 1;
                        searchMode = (Integer) data[0];
                        requestData();
                        break;
                    // A history item arrives as a RoadBookItem and is not saved again; new
                    // organization or recommend picks are wrapped, saved and then returned.
                    case 5:
                        if (data[0] instanceof RoadBookOrgModel) {
                            RoadBookItem item = new RoadBookItem(7, data[0]);
                            // Organization picks return through RxBus only and skip
                            // deliverLocation, so no node is created even when
                            // needCreateNodeOnline is true.
                            notifySelection(item, true);
                            RxBus.getInstance()
                                    .dispatchEvent(requestCode, item);
                            finish();
                        } else if (data[0] instanceof RecommendModel) {
                            RoadBookItem item = new RoadBookItem(6, data[0]);
                            notifySelection(item, true);
                            selectRecommend((RecommendModel) data[0], item);

                        } else if (data[0] instanceof RoadBookItem) {
                            RoadBookItem item = (RoadBookItem) data[0];
                            if (item.isRecommendType()) {
                                selectRecommend(item.getRecommendData(), item);
                            } else if (item.isAddressType()) {
                                selectAddress(item.getAddressData(), item);
                            } else {
                                ToastUtil.hideKeyboard(etSearch);
                                // 否则作为搜索结果选择，结束页面
                                RxBus.getInstance()
                                        .dispatchEvent(requestCode, item);
                                finish();
                            }
                        }
                        break;
                    case 6:
                        // data[1] must be an Integer; it overwrites searchMode before the item
                        // type is chosen, so the same row maps to a different item type on each
                        // tab.
                        searchMode = (Integer) data[1];
                        if (data[0] instanceof RoadBookAddressModel) {
                            RoadBookItem item = new RoadBookItem(1, data[0]);
                            notifySelection(item, true);
                            selectAddress((RoadBookAddressModel) data[0], item);
                            // Addresses go through deliverLocation, and the return skips the plain
                            // RxBus return below.
                            return;
                        }
                        RoadBookItem result = null;
                        // Mode 5 gives item type 3, mode 4 gives 5 and mode 3 gives 2. For
                        // example, a row picked on the store tab becomes RoadBookItem(5, row).
                        if (data[0] instanceof SeekDetailsBean.DataList) {
                            if (searchMode == 5) {
                                result = new RoadBookItem(3, data[0]);
                            } else if (searchMode == 4) {
                                result = new RoadBookItem(5, data[0]);
                            } else if (searchMode == 3) {
                                result = new RoadBookItem(2, data[0]);
                            }
                            notifySelection(result, true);
                        } else if (data[0] instanceof RoadBookTopicModel) {
                            result = new RoadBookItem(4, data[0]);
                            notifySelection(result, true);
                        }

                        // 文本数据，作为搜索结果返回上一页
                        RxBus.getInstance()
                                .dispatchEvent(requestCode, result);
                        // Unlike the address path, topics and result rows return without
                        // setResult; the caller only receives them through RxBus.
                        ToastUtil.hideKeyboard(etSearch);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // The launch keyword is put in the box here, after the text watcher is attached, so it
        // starts a debounced search.
        if (getIntent().hasExtra("key_keyword")) {
            etSearch.setText(getIntent().getStringExtra("key_keyword"));
        }
        beginRefreshing();
    }

    /**
     * Each call replaces the previous pending search. For example, "a" then "ab" within 300 ms
     * sends only one message, carrying "ab".
     */
    private void searchDelayed(String searchKeyword) {
        handler.removeMessages(MSG_SEARCH);
        // Cancels requests already in flight so an older reply does not land after the new search.
        cancelPending();
        pageNum = 1;

        Message msg = new Message();
        msg.what = MSG_SEARCH;
        msg.obj = searchKeyword;
        // The keyword also travels in msg.obj; the handler uses it only to choose the mode, and
        // requestData reads the keyword field.
        handler.sendMessageDelayed(msg, 300);
    }

    private void cancelPending() {
        seekPresenter.unDispose();
        addressPresenter.unDispose();
        seekDetailsPresenter.unDispose();
    }

    /**
     * The location must be "longitude,latitude": "116.39,39.90" gives longitude 116.39 and
     * latitude 39.90. A string without a comma leaves split with one element, and split[1] throws.
     */
    public void selectRecommend(RecommendModel data, RoadBookItem item) {
        NormalLocationModel normalLocationModel = new NormalLocationModel();
        String[] split = data.getLocation().split(",");
        normalLocationModel.setLatitude(split[1]);
        normalLocationModel.setLongitude(split[0]);
        normalLocationModel.setName(data.getName());
        normalLocationModel.setAddress(data.getAddress());
        deliverLocation(normalLocationModel, item);
    }

    /**
     * Same conversion as selectRecommend, with the same "longitude,latitude" format and the same
     * failure when the comma is missing.
     */
    public void selectAddress(RoadBookAddressModel data, RoadBookItem item) {

        NormalLocationModel normalLocationModel = new NormalLocationModel();
        String[] split = data.getLocation().split(",");
        normalLocationModel.setLatitude(split[1]);
        normalLocationModel.setLongitude(split[0]);
        normalLocationModel.setName(data.getName());
        normalLocationModel.setAddress(data.getAddress());
        deliverLocation(normalLocationModel, item);
    }

    public void selectSeekItem(SeekDetailsBean.DataList data, RoadBookItem item) {
        OrgLocationModel orgLocationModel = new OrgLocationModel();

        orgLocationModel.setName(data.name);
        orgLocationModel.setAddress(data.address);
        orgLocationModel.setOrg_id(data.id);

        deliverLocation(orgLocationModel, item);
    }

    /**
     * With online creation the screen stays open until showData reports the created node;
     * otherwise it returns the picked item at once.
     */
    public void deliverLocation(LocationNodeModel model, RoadBookItem item) {
        if (needCreateNodeOnline) {
            locationNodePresenter.createLocationNode(model);
        } else {
            finishWithResult(item);
        }
    }

    /**
     * The node goes back twice: in the result intent under "data" and, when requestCode is not 0,
     * through RxBus.
     */
    private void finishWithNode(LocationNodeModel model) {
        Intent data = new Intent();
        data.putExtra("data", model);

        if (requestCode != 0) {
            RxBus.getInstance()
                    .dispatchEvent(requestCode, model);
        }

        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * The result intent carries no extras, so the item only reaches the caller through RxBus. With
     * requestCode 0 the caller gets RESULT_OK and nothing else.
     */
    private void finishWithResult(RoadBookItem item) {
        Intent data = new Intent();

        if (requestCode != 0) {
            RxBus.getInstance()
                    .dispatchEvent(requestCode, item);
        }

        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Every pick is saved to history whatever the flag is; the flag only decides whether the
     * keyboard is hidden.
     */
    private void notifySelection(RoadBookItem selectionItem, boolean finish) {
        if (finish) {
            ToastUtil.hideKeyboard(etSearch);
        }
        RoadBookSearchStore.getInstance().save(selectionItem);
    }

    /**
     * Stops every refresh indicator first, so each presenter reply ends pull-to-refresh and
     * load-more even when the list does not change.
     */
    private void refreshResults() {
        stopRefreshAll();
        if (searchMode == 1) {
            bindKeywordList();
        } else {
            bindSearchResults();
        }
    }

    /**
     * 展示关键字列表
     */
    public void bindKeywordList() {

        // For empty text the view is history, then recommendations. With 3 stored items and no
        // recommendations it becomes historyLabel, one SearchListModel holding the 3 items, then
        // emptyLabel.
        if (TextUtils.isEmpty(keyword)) {
            displayItems.clear();
            List<Object> recommends = new ArrayList<>();
            recommends.clear();

            List<RoadBookItem> list = RoadBookSearchStore.getInstance().queryAll();
            if (list != null && list.size() > 0) {
                displayItems.add(historyLabel);
                SearchListModel searchListModel = new SearchListModel(list);
                displayItems.add(searchListModel);
            }

            // The recommend label is only added together with its rows; with no rows the empty
            // label takes the place of both.
            if (!ListUtils.isListEmpty(recommendList)) {
                displayItems.add(recommendLabel);
                displayItems.addAll(recommendList);
            } else {
                displayItems.add(emptyLabel);
            }

            adapter.setKeywordAndMode(keyword, searchMode);
        } else {
            displayItems.clear();
            // For typed text in mode 1 only seekResults are shown, or the empty label when there
            // are none.
            if (seekResults != null) {
                if (seekResults.size() > 0) {
                    displayItems.addAll(seekResults);
                } else {
                    displayItems.add(emptyLabel);
                }
            } else {
                displayItems.add(emptyLabel);
            }
            adapter.setKeywordAndMode(keyword, searchMode);
        }


    }

    /**
     * 展示搜索结果
     */
    public void bindSearchResults() {
        // Page 1 rebuilds the list as the tab title row, then rows or the empty label. Later pages
        // remove a leftover empty label and append, and an empty later page leaves the list as it
        // was.
        if (searchMode == 2) {
            if (pageNum == 1) {
                displayItems.clear();
                displayItems.add(titleModel);
                if (addressList != null) {
                    if (addressList.size() > 0) {
                        displayItems.addAll(addressList);
                    } else {
                        displayItems.add(emptyLabel);
                    }
                } else {
                    displayItems.add(emptyLabel);
                }
            } else {
                // addressList holds only the latest reply, so each later page appends whatever
                // that reply contained.
                if (addressList != null && addressList.size() > 0) {
                    if (displayItems.contains(emptyLabel)) {
                        displayItems.remove(emptyLabel);
                        Log.e("TAG", "bindOthersData: " + displayItems.size());
                    }
                    displayItems.addAll(addressList);
                }
            }
            adapter.setKeywordAndMode(keyword, searchMode);
        } else if (searchMode == 6) {

            if (pageNum == 1) {
                displayItems.clear();
                displayItems.add(titleModel);
                if (topicList != null) {
                    if (topicList.size() > 0) {
                        displayItems.addAll(topicList);
                    } else {
                        displayItems.add(emptyLabel);
                    }
                } else {
                    displayItems.add(emptyLabel);
                }
            } else {
                if (topicList != null && topicList.size() > 0) {
                    if (displayItems.contains(emptyLabel)) {
                        displayItems.remove(emptyLabel);
                        Log.e("TAG", "bindOthersData: " + displayItems.size());
                    }
                    displayItems.addAll(topicList);
                }
            }
            adapter.setKeywordAndMode(keyword, searchMode);
        } else {
            // A comprehensive result leaves displayItems as it is, though hasMore is still updated
            // below.
            if (!(searchResult instanceof SearchComprehensiveModel)) {
                if (pageNum == 1) {
                    displayItems.clear();
                    displayItems.add(titleModel);
                    if (searchResult != null && searchResult.getList() != null) {
                        if (searchResult.getList().size() > 0) {
                            displayItems.addAll(searchResult.getList());
                        } else {
                            displayItems.add(emptyLabel);
                        }
                    } else {
                        displayItems.add(emptyLabel);
                    }
                } else {
                    if (searchResult != null && searchResult.getList() != null
                            && searchResult.getList().size() > 0) {
                        if (displayItems.contains(emptyLabel)) {
                            displayItems.remove(emptyLabel);
                            Log.e("TAG", "bindOthersData2: " + displayItems.size());
                        }
                        displayItems.addAll(searchResult.getList());
                    }
                }
                adapter.setKeywordAndMode(keyword, searchMode);
            }

            // Any non-empty page keeps load-more enabled; an empty or missing list disables it and
            // shows a toast.
            if (searchResult != null && searchResult.getList() != null) {
                if (searchResult.getList().size() != 0) {
                    hasMore = true;
                } else {
                    hasMore = false;
                    ToastUtil.showToast(mContext, "暂时没有数据");
                }
            } else {
                hasMore = false;
                ToastUtil.showToast(mContext, "暂时没有数据");
            }
        }

    }

    /**
     * Clearing the text goes through the text watcher, which drops back to mode 1 after the
     * debounce.
     */
    @OnClick({ R.id.back, R.id.btn_clear_text }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ToastUtil.hideKeyboard(etSearch);
                finish();
                break;
            case R.id.btn_clear_text:
                etSearch.setText("");
                break;
        }
    }

    /**
     * Starts without extras, so searchType is TYPE_PICTURE, nodes are not created online, and
     * requestCode is 0.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RoadBookSearchActivity.class));
    }

    /**
     * Uses the same defaults as start; setUpViews places the keyword in the box, which starts its
     * search.
     */
    public static void startWithKeyword(Context context, String keyword) {
        Intent intent = new Intent(context, RoadBookSearchActivity.class);
        intent.putExtra("key_keyword", keyword);
        context.startActivity(intent);
    }

    /**
     * The POI list is replaced, not appended. The adapter is
     * notified even when the search failed.
     */
    @Override public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                poiItems.clear();
                poiItems.addAll(poiResult.getPois());
                refreshResults();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    private void searchNearby(LatLonPoint centerPoint) {
        PoiSearch.Query query = new PoiSearch.Query("", "", app.currentCity); // 当前 城市
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch search = new PoiSearch(this, query);
        search.setBound(new PoiSearch.SearchBound(centerPoint, 1000, true)); // 以centerPoint为圆心、1000米为半径搜索
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    private void startLocating() {
        locationClient = GeocodeUtil.getLocationClient(mContext);
        locationListener = new AMapLocationListener() {
            @Override public void onLocationChanged(AMapLocation aMapLocation) {
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    LatLonPoint nearbyLocation =
                            new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    PoiItem zeroItem = new PoiItem("1", nearbyLocation, aMapLocation.getPoiName(),
                            aMapLocation.getAddress());
                    zeroItem.setAdCode(aMapLocation.getAdCode());
                    poiItems.add(0, zeroItem);
                    displayItems.addAll(poiItems);
                    searchNearby(nearbyLocation);
                }
            }
        };
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * Mode 1 asks for recommendations near the application's stored latitude and longitude; every
     * other mode uses the trimmed keyword.
     */
    public void requestData() {
        if (searchMode == 1) {
            seekPresenter.getRecommend(app.getLatitude(), app.getLongitude());
        } else {
            // Modes 2 and 6 send only the keyword, and only modes 3 and 4 send the user's token.
            // Mode 5 calls a different overload with a fixed 1 before pageNum. A mode outside 1 to
            // 6 sends nothing.
            if (searchMode == 2) {
                addressPresenter.getRoadBookAddress(keyword);
            } else if (searchMode == 3) {
                // 组织
                seekDetailsPresenter.getsDispatchList(UserUtil.getToken(mContext), "organization", "",
                        keyword, pageNum);
            } else if (searchMode == 4) {
                // 门店
                seekDetailsPresenter.getsDispatchList(UserUtil.getToken(mContext), "stop", "", keyword,
                        pageNum);
            } else if (searchMode == 5) {
                // 代金券
                seekDetailsPresenter.getsDispatchList("coupon", "", keyword, 1, pageNum);
            } else if (searchMode == 6) {
                //查看话题
                addressPresenter.getRoadBookTopic(keyword);
            }

        }
    }

    /**
     * TYPE_NORMAL builds three tabs with modes 2, 3 and 5; TYPE_PICTURE adds a fourth with mode 6.
     * The number in each bean is a searchMode value that requestData dispatches on.
     */
    public void initTitleModel() {
        List<ResultTitleModel.ResultTitleBean> titleBeans = new ArrayList<>();
        titleBeans.clear();
        if (searchType.equals(TYPE_NORMAL)) {
            etSearch.setHint("输入地点、店铺、代金券等");
            // The address tab is the only one created with true.
            ResultTitleModel.ResultTitleBean addressBean =
                    new ResultTitleModel.ResultTitleBean("地点", 2,
                    true);
            ResultTitleModel.ResultTitleBean shopBean =
                    new ResultTitleModel.ResultTitleBean("店铺", 3, false);
            ResultTitleModel.ResultTitleBean couponBean =
                    new ResultTitleModel.ResultTitleBean("券", 5, false);
            titleBeans.add(addressBean);
            titleBeans.add(shopBean);
            titleBeans.add(couponBean);
            titleModel = new ResultTitleModel(titleBeans);
        } else if (searchType.equals(TYPE_PICTURE)) {
            etSearch.setHint("输入地点、店铺、代金券、话题等");
            ResultTitleModel.ResultTitleBean addressBean =
                    new ResultTitleModel.ResultTitleBean("地点", 2,
                    true);
            ResultTitleModel.ResultTitleBean shopBean =
                    new ResultTitleModel.ResultTitleBean("店铺", 3, false);
            ResultTitleModel.ResultTitleBean couponBean =
                    new ResultTitleModel.ResultTitleBean("券", 5, false);
            ResultTitleModel.ResultTitleBean topicBean =
                    new ResultTitleModel.ResultTitleBean("话题", 6, false);
            titleBeans.add(addressBean);
            titleBeans.add(shopBean);
            titleBeans.add(couponBean);
            titleBeans.add(topicBean);
            titleModel = new ResultTitleModel(titleBeans);
        }

    }

    /**
     * The same requestCode goes in the intent extra, read back by readIntentExtras, and to
     * startActivityForResult, so the setResult reply and the RxBus events share one code.
     */
    public static void startForResult(Activity context, String type, boolean returnLocationNode,
                                      int requestCode) {
        Intent it = new Intent(context, RoadBookSearchActivity.class);
        it.putExtra("key_need_create_node_online", returnLocationNode);
        it.putExtra("key_rx_request_code", requestCode);
        it.putExtra("type", type);
        context.startActivityForResult(it, requestCode);
    }

    /**
     * Returns the selection without creating a location node online.
     */
    public static void startForResultDefault(Activity context, String type, int requestCode) {
        startForResult(context, type, false, requestCode);
    }

    /**
     * Entry point for a created node; it ends the screen with finishWithNode.
     */
    public void returnLocationNode(LocationNodeModel locationNodeModel) {
        finishWithNode(locationNodeModel);
    }

    /**
     * The five methods below serve locationNodePresenter. A failed node creation only shows a
     * toast and leaves the screen open.
     */
    @Override public void showFailed(String error) {
        ToastUtil.showToast(this, error);
    }

    /**
     * Unlike the presenter views above, node creation uses the base class loading indicator.
     */
    @Override public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override public void showLoadingTasksError() {
        ToastUtil.showToast(this, "网络不给力...");
    }

    @Override public Context getContext() {
        return mContext;
    }

}
