/*
 * Shows search results for a keyword across category tabs, with paging, pull-to-refresh and
 * load-more. setUpViews builds the tab list, selects the first tab, attaches a
 * SeekDetailsPresenter to the detailsView callback object and calls reload. The presenter answers
 * through detailsView, which fills the shared SearchResultAdapter list and switches between the
 * content and empty views. selectedTab, page and hasMore are shared by the tab strip, the popup
 * menu, the refresh delegate and the result handlers. Each tab change goes through reload, which
 * resets them before requesting page 1.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.SearchComprehensiveModel;
import com.melvitra.kcwc.mvp.model.SeekTypeBean;
import com.melvitra.kcwc.mvp.presenter.SeekDetailsPresenter;
import com.melvitra.kcwc.mvp.view.SeekDetailsView;
import com.melvitra.kcwc.seek.SearchResultAdapter;
import com.melvitra.kcwc.seek.model.ISearchResult;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;
import com.melvitra.kcwc.view.TabMenuPopup;

import java.util.ArrayList;
import java.util.List;

public class RoadBookSearchResultActivity extends BaseActivity {

    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.btn_clear_text)
    ImageView btnClearText;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.rv_tabs)
    RecyclerView rvTabs;
    @BindView(R.id.tab_menu)
    ImageView tabMenu;
    @BindView(R.id.layout_tabs)
    RelativeLayout layoutTabs;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.layout_refresh)
    BGARefreshLayout layoutRefresh;
    @BindView(R.id.loadView)
    LoadView loadView;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;

    /**
     * Search text sent with every request and shown in the search box; onNewIntent replaces it.
     */
    String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set; setUpViews later copies it into the search box.
        keyword = getIntent().getStringExtra("key_keyword");
        setContentView(R.layout.activity_road_book_search_result);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new keyword restarts from the first tab. All flags are cleared so only tab 0 shows as
        // selected, and reload resets paging and redraws the strip. This relies on setUpViews
        // having already filled tabs and built both adapters.
        if (intent != null) {
            keyword = intent.getStringExtra("key_keyword");
            etSearch.setText(keyword);
            for (SeekTypeBean bean : tabs) {
                bean.isClick = false;
            }
            selectedTab = tabs.get(0);
            selectedTab.isClick = true;
            reload();
        }

    }

    @Override
    protected void titleBarCallback(ImageButton imageButton, FunctionView fv_right, TextView textView) {

    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    SearchResultAdapter adapter;

    @Override
    protected void setUpViews() {
        etSearch.setText(keyword);
        // A one-column grid lays the results out as a vertical list.
        rvResult.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        adapter = new SearchResultAdapter();
        // The adapter owns the list that reload and the result handlers clear and fill in place.
        adapter.setList(new ArrayList());
        rvResult.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabs.setLayoutManager(linearLayoutManager);
        // Tabs must exist before the first one is selected and before the tab adapter is built on
        // the same list object. Flags changed later on these beans then show up in the strip.
        loadTabs();
        selectedTab = tabs.get(0);
        selectedTab.isClick = true;
        tabAdapter = new CommonAdapter<SeekTypeBean>(mContext, R.layout.item_search_result_tab, tabs) {
            @Override
            public void convert(ViewHolder holder, final SeekTypeBean bean) {
                // The position is taken when the row is bound and used later in the click listener
                // to look up the tab.
                final int position = holder.getPosition();
                View selectlayout = holder.findView(R.id.selectlayout);
                TextView name = (TextView) holder.findView(R.id.name);
                TextView select = (TextView) holder.findView(R.id.select);
                name.setText(bean.name);
                if (bean.isClick) {
                    select.setVisibility(View.VISIBLE);
                    name.setSelected(true);
                } else {
                    select.setVisibility(View.GONE);
                    name.setSelected(false);
                }
                selectlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isClick = tabs.get(position).isClick;
                        // Tapping the tab that is already selected does nothing. Otherwise every
                        // flag is cleared, this tab is marked, and reload fetches page 1 for it
                        // and redraws the strip.
                        if (!isClick) {
                            for (SeekTypeBean tab : tabs) {
                                tab.isClick = false;
                            }
                            bean.isClick = true;
                            selectedTab = bean;
                            reload();
                        }
                    }
                });
            }
        };

        rvTabs.setAdapter(tabAdapter);
        presenter = new SeekDetailsPresenter();
        // detailsView and refreshDelegate are field initializers, so they already exist here even
        // though they are declared further down.
        presenter.attachView(detailsView);
        mRefreshLayout = layoutRefresh;
        mRefreshLayout.setDelegate(refreshDelegate);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder viewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        // Requests page 1 for the first tab once all views and the presenter are ready.
        reload();
    }


    private CommonAdapter<SeekTypeBean> tabAdapter;
    private SeekDetailsPresenter presenter;
    /**
     * Shared with tabAdapter and TabMenuPopup, so changes to its beans appear in both.
     */
    private List<SeekTypeBean> tabs = new ArrayList<>();
    /**
     * Null only until setUpViews picks the first tab; loadData and reload read its type,
     * threadModel and number.
     */
    private SeekTypeBean selectedTab = null;

    /**
     * Builds 13 tabs whose number equals their index. The number becomes the adapter's forced view
     * type, while type and threadModel choose the request. Several thread tabs differ only by
     * threadModel.
     */
    public void loadTabs() {
        tabs.clear();
        addTab("综合", "all", "", false, 0);
        addTab("找车", "car", "", false, 1);
        addTab("头条", "thread", "words", false, 2);
        addTab("开车去", "thread", "cycle", false, 3);
        addTab("路书", "thread", "roadbook", false, 4);
        addTab("评测", "thread", "evaluate", false, 5);
        addTab("车主说", "thread", "mastersay", false, 6);
        addTab("车友", "user", "", false, 7);
        addTab("代金券", "coupon", "", false, 8);
        addTab("问答", "thread", "ask", false, 9);
        addTab("优惠", "privilege", "", false, 10);
        addTab("店铺", "organization", "", false, 11);
        addTab("资讯", "article", "", false, 12);
    }

    public void addTab(String name, String type, String threadModel, boolean isClick, int number) {
        SeekTypeBean bean = new SeekTypeBean();
        bean.name = name;
        bean.type = type;
        bean.threadModel = threadModel;
        bean.isClick = isClick;
        bean.number = number;
        tabs.add(bean);
    }


    private SeekDetailsView<ISearchResult> detailsView = new SeekDetailsView<ISearchResult>() {

        @Override
        public void dataListSucceed(ISearchResult comi) {
            handleResult(comi);
        }

        // Refresh and loading indicators stop first, then the page is merged into the adapter
        // list. Visibility is then chosen from the whole accumulated list, while hasMore depends
        // only on the page just received. Example: if page 2 returns no items, the page 1 rows
        // stay visible, but hasMore becomes false and the no-data toast shows.
        void handleResult(ISearchResult comi) {
            stopRefreshAll();
            setLoadingIndicator(false);
            // Comprehensive results are assembled from several parts on page 1; every other result
            // is a flat list.
            if (comi instanceof SearchComprehensiveModel) {
                showComprehensiveResult((SearchComprehensiveModel) comi);
            } else {
                showSearchResult(comi);
            }
            if (adapter.getList().size() > 0) {
                layoutContent.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                loadView.setVisibility(View.GONE);
            } else {
                layoutContent.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                loadView.setVisibility(View.GONE);
            }

            // A null list is handled the same way as an empty one.
            if (comi.getList() != null) {
                if (comi.getList().size() == 0) {
                    hasMore = false;
                    ToastUtil.showToast(mContext, "暂时没有数据");

                } else
                    hasMore = true;
            } else {
                hasMore = false;
                ToastUtil.showToast(mContext, "暂时没有数据");
            }
        }

        @Override
        public void dataListDefeated(String string) {
            stopRefreshAll();
            setLoadingIndicator(false);
            loadView.setVisibility(View.GONE);
            // Undoes the increment made by load-more so the failed page is requested again. A
            // failure on page 3 leaves page at 2, and the next load-more asks for 3 again. A
            // failed first page stays at 1.
            if (page > 1) {
                page--;
            }
            ToastUtil.showToast(mContext, string);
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
    /**
     * Page to request next. It is 1 after reload or pull-to-refresh and only load-more raises it.
     */
    private int page = 1;

    /**
     * Cleared when a page returns no items, which blocks further load-more until a refresh or
     * reload.
     */
    boolean hasMore = true;
    BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Pull-to-refresh keeps the current rows until page 1 arrives, because the result
            // handlers clear the list when page is 1.
            page = 1;
            hasMore = true;
            loadData();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // The page advances only when more data is expected; the method returns false in every
            // case.
            if (hasMore) {
                page++;
                loadData();
            }
            return false;
        }
    };


    /**
     * Picks the request the same way reload does, but without clearing the list or showing the
     * loading view. The all tab uses the comprehensive search; the others pass their type and
     * threadModel.
     */
    public void loadData() {
        if ("all".equals(selectedTab.type)) {
            presenter.searchComprehensive(UserUtil.getToken(mContext), keyword, page);
        } else {
            presenter.getsDispatchList(UserUtil.getToken(mContext), selectedTab.type, selectedTab.threadModel, keyword, page);
        }
    }

    /**
     * Clears the rows and resets paging before the request. It sets the adapter's forced view type
     * from the tab number and redraws the tab strip so it shows the new selection.
     */
    public void reload() {
        loadView.setVisibility(View.VISIBLE);
        adapter.getList().clear();
        adapter.setForcedViewType(selectedTab.number);
        hasMore = true;
        page = 1;
        tabAdapter.notifyDataSetChanged();
        if ("all".equals(selectedTab.type)) {
            presenter.searchComprehensive(UserUtil.getToken(mContext), keyword, page);
        } else {
            presenter.getsDispatchList(UserUtil.getToken(mContext), selectedTab.type, selectedTab.threadModel, keyword, page);
        }
    }

    /**
     * Example: a first page with 2 users, 3 topics and 10 list items yields 14 rows, because the
     * whole user list is added as one row. Later pages only append getList items.
     */
    public void showComprehensiveResult(SearchComprehensiveModel model) {
        if (page == 1) {
            adapter.getList().clear();
            if (!ListUtils.isListEmpty(model.user)) {
                adapter.getList().add(model.user);
            }
            adapter.getList().addAll(model.topic);
        }
        if (model.getList() != null) {
            adapter.getList().addAll(model.getList());
        }
        // Re-applied after each page so the adapter keeps the tab's view type and the current
        // keyword.
        adapter.setForcedViewTypeAndKeyword(selectedTab.number, keyword);
    }

    public void showSearchResult(ISearchResult model) {
        if (page == 1) {
            adapter.getList().clear();
        }
        if (model.getList() != null) {
            adapter.getList().addAll(model.getList());
        }
        adapter.setForcedViewTypeAndKeyword(selectedTab.number, keyword);
    }

    @OnClick({R.id.et_search, R.id.back, R.id.btn_clear_text, R.id.tab_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // The search box opens the search screen instead of taking input here.
                RoadBookSearchActivity.start(this);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_clear_text:
                break;
            case R.id.tab_menu:
                // A new popup is built on each tap over the same tabs list. Its selection is
                // applied on dismiss, and only when it changed.
                tabPopup = new TabMenuPopup(mContext, tabs);
                tabPopup.show(tabMenu);
                tabPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        SeekTypeBean typeBean = tabPopup.getSelectedType();
                        if (typeBean != null) {
                            if (tabPopup.isSelectionChanged()) {
                                selectedTab = typeBean;
                                reload();
                                scrollToSelectedTab();
                            }
                        }

                    }
                });
                break;
        }
    }

    private void scrollToSelectedTab() {
        // Posted to the view's message queue, so it runs after the current click handling, which
        // includes the reload of the strip.
        rvTabs.post(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                for (int index = 0; index < tabs.size(); index++) {
                    SeekTypeBean bean = tabs.get(index);
                    // Tabs are matched by identity; if the selected bean is not in tabs, position
                    // 0 is used.
                    if (bean == selectedTab) {
                        i = index;
                        break;
                    }
                }
                rvTabs.smoothScrollToPosition(i);
            }
        });
    }

    private TabMenuPopup tabPopup;


    /**
     * 启动界面
     *
     * @param context
     */
    public static void start(Context context, String keyword) {
        // The keyword travels in the key_keyword extra that onCreate and onNewIntent read back.
        Intent starter = new Intent(context, RoadBookSearchResultActivity.class);
        starter.putExtra("key_keyword", keyword);
        context.startActivity(starter);
    }
}
