/*
 * Shows paged search results for a keyword, under a horizontal strip of search-type tabs that is
 * built locally. Choosing a tab from the intent, the strip or the popup menu sets selectedType and
 * calls reloadList. reloadList clears the list, applies the tab's number as the forced view type,
 * and asks SeekDetailsPresenter for page 1, either as a comprehensive search ("all") or as a typed
 * list. Responses reach detailsView, which fills resultAdapter according to pageNo and updates
 * hasMore. refreshDelegate changes pageNo before calling loadData. Row events and the more-menu
 * act through DynamicOperateHelper, and selectedPosition links the row that opened the menu to the
 * action taken on dismiss.
 */
package com.melvitra.kcwc.seek;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.SearchComprehensiveModel;
import com.melvitra.kcwc.mvp.model.SeekTypeBean;
import com.melvitra.kcwc.mvp.presenter.SeekDetailsPresenter;
import com.melvitra.kcwc.mvp.view.SeekDetailsView;
import com.melvitra.kcwc.posting.character.DynamicForwardActivity;
import com.melvitra.kcwc.seek.model.ISearchResult;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.DoMorePopupWindow;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;
import com.melvitra.kcwc.view.TabMenuPopup;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面.
 */
public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.back) TextView back;
    @BindView(R.id.tab_menu) ImageView tabMenu;
    @BindView(R.id.et_search) TextView etSearch;
    @BindView(R.id.btn_clear_text) ImageView btnClearText;
    @BindView(R.id.layout_title_bar) RelativeLayout layoutTitleBar;
    @BindView(R.id.layout_tabs) RelativeLayout layoutTabs;
    @BindView(R.id.rv_result) RecyclerView rvResult;
    @BindView(R.id.layout_content) RelativeLayout layoutContent;
    @BindView(R.id.rv_tabs) RecyclerView rvTabs;
    @BindView(R.id.emptyLayout) LinearLayout emptyLayout;
    @BindView(R.id.loadView) LoadView loadView;
    @BindView(R.id.layout_refresh) BGARefreshLayout layoutRefresh;

    private TabMenuPopup tabMenuPopup;

    /**
     * Written when a row's more button is tapped and read again when the menu is dismissed, so it
     * must still match that row's adapter position.
     */
    int selectedPosition;  //Popup选择了待操作的条目索引位置
    private DoMorePopupWindow moreMenu; //更多操作菜单，含删除、收藏等

    private CommonAdapter<SeekTypeBean> tabAdapter;
    /**
     * Sent with every request and shown in the search box; replaced by onNewIntent.
     */
    String keyword;
    /**
     * Tab name from the intent. When it is null or empty, the first tab is used.
     */
    private String tabType;
    private List<SeekTypeBean> typeList = new ArrayList<>();
    SearchResultAdapter resultAdapter;
    /**
     * Null until initTargetTab runs. reloadList and loadData dereference it, so it must be set
     * before either is called.
     */
    private SeekTypeBean selectedType = null;
    /**
     * 1-based page index. A value of 1 makes the show methods replace the list instead of
     * appending to it.
     */
    private int pageNo = 1;
    /**
     * Set from the size of the last response and checked before load-more moves to the next page.
     */
    boolean hasMore = true;

    PraiseOverlay likeAnimator = new PraiseOverlay();

    BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // A pull-to-refresh goes back to page 1, and the show methods then replace the list
            // instead of appending.
            pageNo = 1;
            hasMore = true;
            loadData();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Without more data, pageNo is left alone and false tells the refresh layout that no
            // load was started.
            if (hasMore) {
                pageNo++;
                loadData();
            }
            return hasMore;
        }
    };

    private SeekDetailsPresenter presenter;
    DynamicOperateHelper operateHelper;

    /**
     * @param context 环境
     * @param keyword 关键字
     * @param tab     如果tab不为空，则使用和这个标签名称一致的搜索类型tab
     */
    public static void start(Context context, String keyword, String tab) {
        Intent starter = new Intent(context, SearchResultActivity.class);
        starter.putExtra("key_keyword", keyword);
        // An empty tab is left out, so getStringExtra returns null and the first tab is chosen.
        if (!TextUtils.isEmpty(tab)) {
            starter.putExtra("key_tab", tab);
        }
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView, so keyword and tabType are already filled
        // when the views are set up.
        initIntentArgs();
        setContentView(R.layout.activity_search_result);
    }

    private void initIntentArgs() {
        Intent intent = getIntent();
        keyword = intent.getStringExtra("key_keyword");
        tabType = intent.getStringExtra("key_tab");
    }

    //再次打开时进入这个方法
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only the keyword is replaced; tabType and the selected tab keep their earlier
            // values.
            keyword = intent.getStringExtra("key_keyword");
            etSearch.setText(keyword);
            reloadList();
        }
    }

    @Override
    protected void titleBarCallback(ImageButton imageButton, FunctionView functionView, TextView textView) {

    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void onDestroy() {
        destoryPresenter(presenter);
        operateHelper.detachPresenters();
        super.onDestroy();
    }

    /**
     * 顶部搜索类型标签加载完成后，调用这个方法定位到具体位置。
     */
    private void initTargetTab() {
        // typeList must not be empty here. initTypeTabs fills it before this is called.
        if (TextUtils.isEmpty(tabType)) {
            selectedType = typeList.get(0);
            selectedType.isClick = true;
        } else {
            int position = 0, targetPosition = 0;
            // Marks the tab whose name equals tabType and clears the mark on all the others. The
            // names in initTypeTabs are all different, so at most one tab matches.
            for (SeekTypeBean seekTypeBean : typeList) {
                position++;
                if (seekTypeBean.name.equals(tabType)) {
                    seekTypeBean.isClick = true;
                    selectedType = seekTypeBean;
                    targetPosition = position;
                } else {
                    seekTypeBean.isClick = false;
                }
            }
            // No name matched, so the first tab is used; targetPosition then stays 0.
            if (selectedType == null) {
                selectedType = typeList.get(0);
                selectedType.isClick = true;
            }
            rvTabs.smoothScrollToPosition(targetPosition);
        }
        Log.i("11", "-->initTargetTab:");
        ToastUtil.print("initTargetTab", selectedType);
    }

    @Override
    protected void setUpViews() {
        etSearch.setText(keyword);

        // A grid with one span gives a single vertical column.
        GridLayoutManager layoutManager =
                new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvResult.setLayoutManager(layoutManager);

        resultAdapter = new SearchResultAdapter();
        // An empty list is set first because reloadList and the show methods clear and add to
        // getList() directly.
        resultAdapter.setList(new ArrayList());
        rvResult.setAdapter(resultAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabs.setLayoutManager(linearLayoutManager);

        // The tab list is filled before the tab adapter is built on it, and before initTargetTab
        // reads it.
        initTypeTabs();

        tabAdapter =
                new CommonAdapter<SeekTypeBean>(mContext, R.layout.item_search_result_tab, typeList) {
                    @Override
                    public void convert(ViewHolder holder, final SeekTypeBean bean) {
                        // The position captured at bind time is the one the click listener later
                        // checks against typeList.
                        final int position = holder.getPosition();
                        View view1 = holder.findView(R.id.selectlayout);
                        TextView view2 = (TextView) holder.findView(R.id.name);
                        TextView view3 = (TextView) holder.findView(R.id.select);
                        view2.setText(bean.name);
                        if (bean.isClick) {
                            view3.setVisibility(View.VISIBLE);
                            view2.setSelected(true);
                        } else {
                            view3.setVisibility(View.GONE);
                            view2.setSelected(false);
                        }
                        view1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the tab that is already selected does nothing. Otherwise
                                // every flag is cleared, this tab is marked, and reloadList
                                // redraws the strip through notifyDataSetChanged.
                                if (!typeList.get(position).isClick) {
                                    for (SeekTypeBean n : typeList) {
                                        n.isClick = false;
                                    }
                                    bean.isClick = true;
                                    selectedType = bean;
                                    reloadList();
                                }
                            }
                        });
                    }
                };
        rvTabs.setAdapter(tabAdapter);
        // Must run after the adapter is set and before reloadList, which reads
        // selectedType.number.
        initTargetTab();

        // The presenter is created before the first reloadList, which calls presenter.unDispose.
        presenter = new SeekDetailsPresenter();
        presenter.attachView(detailsView);

        mRefreshLayout = layoutRefresh;
        mRefreshLayout.setDelegate(this.refreshDelegate);

        LoadMoreFooterView refreshViewHolder = new LoadMoreFooterView(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // Sends the page-1 request for the tab chosen in initTargetTab.
        reloadList();

        operateHelper = new DynamicOperateHelper(this);
        operateHelper.attachPresenters();
        // data[0] holds the row position, and each row is treated as a HomeListItem.
        resultAdapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int eventType, Object... data) {
                //必须要登录才可以操作
                if (!UserUtil.isLogin(mContext)) {
                    return;
                }

                // A user who is not logged in gets no action at all, so everything below runs only
                // for a logged-in user.
                int position = (int) data[0];
                int currentUserId = UserUtil.getUserId(SearchResultActivity.this);
                HomeListItem item = (HomeListItem) resultAdapter.getItem(position);
                int userId = item.user_id;

                switch (eventType) {
                    case R.id.com_addfellowTv:  //关注用户
                        // The last argument tells the helper whether relation is "not_concern" for
                        // this row.
                        operateHelper.setAttention(item, resultAdapter.getList(), position, resultAdapter,
                                "not_concern".equals(item.relation));
                        break;
                    case R.id.homecom_liketv:  //点赞
                        if (UserUtil.isLogin(SearchResultActivity.this)) {
                            operateHelper.praiseDynamic(item, resultAdapter.getList(), position, resultAdapter);
                            // The overlay plays only when is_praise reads 0 after praiseDynamic
                            // has returned.
                            if (item.is_praise == 0) {
                                likeAnimator.attach(rvResult);
                                likeAnimator.start();
                            }
                        }
                        break;
                    case R.id.homecom_shareNumTv:
                        DynamicForwardActivity.start(SearchResultActivity.this, item);
                        break;
                    case R.id.com_moreIv:
                        Logger.debug((Object) ("pos ===" + position));
                        selectedPosition = position;
                        //自己的按钮
                        if ((currentUserId == userId) && (currentUserId != 0)) {
                            moreMenu.showMeActions();
                            moreMenu.showAtBottom(SearchResultActivity.this);
                        } else {
                            boolean hideFollow = "not_concern".equals(item.relation);
                            moreMenu.loadMoreActions(hideFollow);
                            moreMenu.showMoreActions(item.is_favor);
                            moreMenu.showAtBottom(SearchResultActivity.this);
                        }
                        break;
                    case R.id.homeevent_addfellowTv:
                        operateHelper.favoriteOrg(item, resultAdapter.getList(), position, resultAdapter);
                        break;
                }
            }
        });

        // moreMenu is used only when a row event fires, so it can be created after the callback is
        // set.
        initMoreMenu();

        Log.i("11", "--->setUpViews");

    }

    private void initMoreMenu() {
        moreMenu = new DoMorePopupWindow(this);
        moreMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The row is looked up through selectedPosition, which was saved when the menu
                // opened.
                DataItem selectedItem = moreMenu.getSelectedItem();
                HomeListItem dynamicItem = (HomeListItem) resultAdapter.getItem(selectedPosition);
                // A null selection means the menu closed without a choice.
                if (selectedItem == null) {
                    return;
                }
                // Ids below 10 choose an action by number; id 0 matches none of the cases. Higher
                // ids choose by the label text: 删除 deletes the row, 分享 shares it, and any label
                // containing 收藏 favorites it.
                if (selectedItem.id < 10) {
                    if (selectedItem.id == 4) {
                        operateHelper.trackDynamicClick(dynamicItem);
                    } else if (selectedItem.id == 1) { //收藏
                        operateHelper.favoriteDynamic(dynamicItem, resultAdapter.getList(), selectedPosition,
                                resultAdapter);
                    } else if (selectedItem.id == 2) {  //分享
                        operateHelper.shareDynamic(dynamicItem);
                    } else if (selectedItem.id == 3) { //关注
                        operateHelper.setAttention(dynamicItem, resultAdapter.getList(), selectedPosition,
                                resultAdapter,
                                "not_concern".equals(
                                        dynamicItem.relation));
                    }
                } else if (selectedItem.id != 0) {
                    if (selectedItem.name.equals("删除")) {
                        operateHelper.deleteDynamic(dynamicItem, resultAdapter.getList(), selectedPosition,
                                resultAdapter);
                    } else if (selectedItem.name.equals("分享")) {
                        operateHelper.shareDynamic(dynamicItem);
                    } else if (selectedItem.name.contains("收藏")) {
                        operateHelper.favoriteDynamic(dynamicItem, resultAdapter.getList(), selectedPosition,
                                resultAdapter);
                    }
                }
            }
        });
    }

    public void initTypeTabs() {
        // Cleared first so that a repeated call does not add each tab twice.
        typeList.clear();
        // The order of the calls is the order of the tabs, and the first ("all") is the default.
        // Several tabs share the "thread" type and differ only by threadModel. The last argument
        // becomes the forced view type of the result list.
        addType("综合", "all", "", false, 0);
        addType("汽车", "car", "", false, 1);
        addType("摩托车", "moto", "", false, 15);
        addType("头条", "thread", "words", false, 2);
        addType("开车去", "cycle", "", false, 3);
        addType("路书", "roadbook", "", false, 4);
        addType("评测", "thread", "evaluate", false, 5);
        addType("车主说", "thread", "mastersay", false, 6);
        addType("车友", "user", "", false, 7);
        addType("代金券", "coupon", "", false, 8);
        addType("问答", "thread", "ask", false, 9);
        addType("优惠", "privilege", "", false, 10);
        addType("店铺", "organization", "", false, 11);
        addType("资讯", "article", "", false, 12);
    }

    /**
     * Each call builds one tab bean and adds it to the end of typeList.
     */
    public void addType(String name, String type, String threadModel, boolean isClick, int number) {
        SeekTypeBean entity = new SeekTypeBean();
        entity.name = name;
        entity.type = type;
        entity.threadModel = threadModel;
        entity.isClick = isClick;
        entity.number = number;
        typeList.add(entity);
    }

    /**
     * Requests the current pageNo without clearing anything; the show methods decide whether to
     * replace or append.
     */
    public void loadData() {
        if ("all".equals(selectedType.type)) {
            // 请求综合搜索
            presenter.searchComprehensive(UserUtil.getToken(mContext), this.keyword, pageNo);
        } else {
            // 请求具体搜多类型
            presenter.getsDispatchList(UserUtil.getToken(mContext), selectedType.type, selectedType.threadModel,
                    this.keyword, pageNo);
        }
    }

    /**重新加载列表数据*/
    public void reloadList() {
        // The presenter's unDispose comes first, before the list is cleared and a new page-1
        // request goes out.
        presenter.unDispose();
        // The loading view shows until either detailsView callback hides it.
        loadView.setVisibility(View.VISIBLE);
        resultAdapter.getList().clear();
        // The view type is set from the new tab before the results arrive, so rows are drawn in
        // that tab's style.
        resultAdapter.setForcedViewType(selectedType.number);
        hasMore = true;
        pageNo = 1;
        tabAdapter.notifyDataSetChanged();
        if ("all".equals(selectedType.type)) {
            // 请求综合搜索
            presenter.searchComprehensive(UserUtil.getToken(mContext), this.keyword, pageNo);
        } else {
            // 请求具体搜多类型
            Log.i("11", "--->curTypeBean.type" + selectedType.type);
            presenter.getsDispatchList(UserUtil.getToken(mContext), selectedType.type, selectedType.threadModel,
                    this.keyword, pageNo);
        }
    }

    //展示综合搜索数据
    public void showComprehensiveResult(SearchComprehensiveModel data) {
        // Page 1 is built in this order: the user list as a single row, then the topic entries,
        // then the main list. Later pages append only the main list.
        if (pageNo == 1) {
            resultAdapter.getList().clear();
            if (!ListUtils.isEmpty(data.user)) {
                resultAdapter.getList().add(data.user);
            }
            if (!ListUtils.isEmpty(data.topic)) {
                resultAdapter.getList().addAll(data.topic);
            }

            if (!ListUtils.isEmpty(data.getList())) {
                resultAdapter.getList().addAll(data.getList());
            }
        } else {
            if (!ListUtils.isEmpty(data.getList())) {
                resultAdapter.getList().addAll(data.getList());
            }
        }
        //这个方法指定列表显示样式
        resultAdapter.setForcedViewTypeAndKeyword(selectedType.number, keyword);
    }

    //展示单个搜索类型数据
    public void showSearchResult(ISearchResult data) {
        // Page 1 replaces the list and later pages append; a null list adds nothing.
        if (pageNo == 1) {
            resultAdapter.getList().clear();
        }
        if (data.getList() != null) {
            resultAdapter.getList().addAll(data.getList());
        }
        resultAdapter.setForcedViewTypeAndKeyword(selectedType.number, keyword);
    }

    private SeekDetailsView<ISearchResult> detailsView =
            new SeekDetailsView<ISearchResult>() {

                @Override
                public void dataListSucceed(ISearchResult data) {
                    handleResult(data);
                }

                public void handleResult(ISearchResult data) {
                    // Ends both the refresh and the load-more animations before the list is
                    // updated.
                    stopRefreshAll();
                    setLoadingIndicator(false);
                    if (data instanceof SearchComprehensiveModel) {
                        // 展示综合搜索
                        showComprehensiveResult((SearchComprehensiveModel) data);
                    } else {
                        // 展示具体详搜多类型
                        showSearchResult(data);
                    }

                    // Emptiness is judged on the whole adapter list, not on this page alone. For
                    // example, when page 2 returns 0 items and page 1 had 5, the content stays
                    // visible, hasMore becomes false and the toast still shows.
                    if (resultAdapter.getList().size() > 0) {
                        layoutContent.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        loadView.setVisibility(View.GONE);
                    } else {
                        layoutContent.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        loadView.setVisibility(View.GONE);
                    }
                    //通过返回的数据判断是否有更多
                    if (data.getList() != null) {
                        if (data.getList().size() == 0) {
                            hasMore = false;
                            ToastUtil.show(mContext, "暂时没有数据");
                        } else {
                            hasMore = true;
                        }
                    } else {
                        hasMore = false;
                        ToastUtil.show(mContext, "暂时没有数据");
                    }
                }

                @Override
                public void dataListDefeated(String msg) {
                    stopRefreshAll();
                    setLoadingIndicator(false);
                    loadView.setVisibility(View.GONE);
                    // Undoes the increment made by load-more, so the next attempt asks for the
                    // same page. For example, when page 3 fails, pageNo goes back to 2 and the
                    // next load-more asks for 3 again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.show(mContext, msg);
                }

                @Override
                public void setLoadingIndicator(boolean loading) {
                    showLoadingIndicator(loading);
                }

                @Override
                public void showLoadingTasksError() {
                    showLoadingIndicator(false);
                }

                @Override
                public Context getContext() {
                    return mContext;
                }
            };

    @OnClick({R.id.back, R.id.btn_clear_text, R.id.et_search, R.id.tab_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_clear_text:
                // Opens the search screen with no keyword and closes this screen.
                new SearchActivity.SearchIntentBuilder().startActivityForResult(this);
                finish();
                break;
            case R.id.et_search:
                // Opens the search screen filled with the current keyword and tab, and keeps this
                // screen open.
                new SearchActivity.SearchIntentBuilder().setKeyword(this.keyword).setTab(tabType).startActivityForResult(this);
                break;
            case R.id.tab_menu:
                // A new popup is built over typeList on each tap.
                tabMenuPopup = new TabMenuPopup(mContext, typeList);
                tabMenuPopup.show(tabMenu);
                tabMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        SeekTypeBean typeBean = tabMenuPopup.getSelectedType();
                        // Reloads only when the popup returned a type and reports a change;
                        // closing without a choice keeps the current tab.
                        if (typeBean != null && tabMenuPopup.isChanged()){
                            selectedType = typeBean;
                            reloadList();
                            scrollTabToSelected();
                        }
                    }
                });
                break;
        }
    }

    /**选择Type的标签在屏幕内*/
    private void scrollTabToSelected() {
        // Posted so the index lookup and the scroll happen after the tab strip has processed the
        // notifyDataSetChanged from reloadList.
        rvTabs.post(new Runnable() {
            @Override
            public void run() {
                int scrollIndex = 0;
                for (int i =0;i< typeList.size();i++){
                    // Compared by identity, because selectedType is one of the beans in typeList.
                    // When none matches, the strip scrolls to index 0.
                    if (typeList.get(i)==selectedType){
                        scrollIndex = i;
                        break;
                    }
                }
                rvTabs.smoothScrollToPosition(scrollIndex);
            }
        });
    }
}
