/*
 * Shows search results for a keyword under a single motorcycle tab, loading them page by page
 * through SeekDetailsPresenter and appending each page to a RecyclerView adapter. setUpViews
 * builds the tab strip, picks the starting tab from the intent's tab name, attaches the presenter,
 * wires pull-to-refresh and requests page one through reload. The detailsView callbacks then merge
 * each page into the adapter list and switch between content, empty and loading views. pageNumber
 * and hasMore are shared by reload, the refresh delegate and those callbacks: a failed page rolls
 * pageNumber back, and an empty or null page stops load-more. Row events go to
 * DynamicOperateHelper, either directly or through the more-menu popup, whose dismiss listener
 * acts on the row saved in clickedPosition.
 */
package com.melvitra.kcwc.car;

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
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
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
import com.melvitra.kcwc.seek.DynamicOperateHelper;
import com.melvitra.kcwc.seek.SearchResultAdapter;
import com.melvitra.kcwc.seek.model.ISearchResult;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.DoMorePopupWindow;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;
import com.melvitra.kcwc.view.TabMenuPopup;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class SearchMotoResultActivity extends BaseActivity {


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
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.loadView)
    LoadView loadView;
    /**
     * Backing list shared by the tab strip adapter and the tab menu popup; initTabs refills it,
     * and each entry's isClick flag decides whether the strip highlights it.
     */
    private List<SeekTypeBean> tabs = new ArrayList<>();
    String keyword;
    /**
     * Stays null until selectTargetTab runs; reload and requestData read its type, threadModel and
     * number, so setUpViews selects a tab before its first reload.
     */
    private SeekTypeBean currentTab = null;

    private TabMenuPopup tabMenuPopup;
    private CommonAdapter<SeekTypeBean> tabAdapter;
    SearchResultAdapter adapter;
    private String tabName;


    /*****************************presenter content***********************/
    private SeekDetailsPresenter presenter;
    private DoMorePopupWindow moreMenu;
    DynamicOperateHelper operateHelper;

    /**
     * One-based page of the latest request: reset to 1 by reload and pull-down refresh, raised by
     * load-more, lowered again when a request fails.
     */
    private int pageNumber = 1;
    boolean hasMore = true;
    /**
     * Adapter position of the row whose more button was tapped last; the more-menu dismiss
     * listener reads it because the popup does not carry the item itself.
     */
    int clickedPosition;
    /**
     * Raw SeekDetailsView, so dataListSucceed gets an Object and casts it to ISearchResult before
     * handling it.
     */
    private SeekDetailsView<ISearchResult> detailsView = new SeekDetailsView() {
        @Override public void dataListSucceed(Object result) {
            handleResult((ISearchResult) result);
        }

        // The empty view is chosen from the whole accumulated list, while hasMore comes from this
        // page alone. Example: page 3 returns an empty list while 40 rows are already shown; the
        // content stays visible, but hasMore turns false and the toast appears.
        public void handleResult(ISearchResult resultModel) {
            stopRefreshAll();
            setLoadingIndicator(false);
            // A comprehensive result carries separate user and topic sections besides its main
            // list, so it needs its own merge.
            if (resultModel instanceof SearchComprehensiveModel) {
                appendComprehensive((SearchComprehensiveModel) resultModel);
            } else {
                appendResult(resultModel);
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

            // A null list and an empty list are handled alike: both stop load-more and show the
            // same toast.
            if (resultModel.getList() != null) {
                if (resultModel.getList().size() == 0) {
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

        // Leaves the adapter list untouched, so earlier pages stay on screen. pageNumber is
        // stepped back so the next load-more asks for the same page again. Example: load-more
        // raises it to 3, the request fails, it drops to 2, and the next pull-up asks for 3 again.
        // Page 1 is never lowered to 0.
        @Override public void dataListDefeated(String message) {
            stopRefreshAll();
            setLoadingIndicator(false);
            loadView.setVisibility(View.GONE);
            if (pageNumber > 1) {
                pageNumber--;
            }
            ToastUtil.show(mContext, message);
        }

        @Override public void setLoadingIndicator(boolean show) {
            showLoadingIndicator(show);
        }

        @Override public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override public Context getContext() {
            return mContext;
        }
    };
    BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        // Restarts at page 1; the append methods clear the old list when that page arrives, so
        // rows are replaced rather than duplicated.
        @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            pageNumber = 1;
            hasMore = true;
            requestData();
        }

        // This returns true only when hasMore is true. The page number and the request also
        // depend on hasMore.
        @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            if (hasMore) {
                pageNumber++;
                requestData();
                return true;
            }
            return false;
        }
    };

    /**
     * Stores keyword and tab name from the intent in fields that setUpViews and selectTargetTab
     * read later.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setContentView(R.layout.activity_search_result);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        this.keyword = intent.getStringExtra("key_keyword");
        // start only puts this extra when it is non-empty, so tabName may be null here.
        this.tabName = intent.getStringExtra("key_tab");
    }

    /**
     * Only the keyword is replaced; tabName and currentTab stay as they were, and reload fetches
     * page one of the same tab.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            keyword = intent.getStringExtra("key_keyword");
            etSearch.setText(keyword);
            reload();
        }
    }

    @Override protected void titleBarCallback(ImageButton ib, FunctionView fv, TextView tv) {

    }

    @Override protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Releases the activity presenter and the helper's presenters before the base class tears
     * down.
     */
    @Override protected void onDestroy() {
        destoryPresenter(presenter);
        operateHelper.detachPresenters();
        super.onDestroy();
    }

    /**
     * Needs tabs to be non-empty, because tabs.get(0) is read when no tab name was given. With a
     * name, every entry is compared and only matches keep isClick. If two entries share the name,
     * the later one becomes currentTab and the scroll targets its index. Example: with the single
     * entry from initTabs and its name passed in, index 0 is selected and the strip scrolls to 0.
     */
    private void selectTargetTab() {
        if (TextUtils.isEmpty(tabName)) {
            currentTab = tabs.get(0);
            currentTab.isClick = true;
        } else {
            int index = 0;
            int selectedIndex = 0;
            for (SeekTypeBean bean : tabs) {
                if (bean.name.equals(tabName)) {
                    bean.isClick = true;
                    currentTab = bean;
                    selectedIndex = index;
                } else {
                    bean.isClick = false;
                }
                index++;

            }
            // scroll to the selected tab
            rvTabs.smoothScrollToPosition(selectedIndex);
        }
        Log.i("11", "-->initTargetTab:");
        ToastUtil.debug(new Object[] {"initTargetTab", currentTab});
    }

    /**
     * The order matters: both adapters must exist and a tab must be chosen before reload, since
     * reload clears adapter's list, reads currentTab and notifies tabAdapter. The presenter must
     * be attached before the request is sent.
     */
    @Override protected void setUpViews() {
        layoutTabs.setVisibility(View.GONE);
        etSearch.setText(keyword);
        // A grid with a span count of 1 lays rows out like a vertical list.
        rvResult.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchResultAdapter();
        // The list has to be non-null, because reload and both append methods call getList()
        // directly.
        adapter.setList(new ArrayList());
        rvResult.setAdapter(adapter);

        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabs.setLayoutManager(ms);

        initTabs();
        tabAdapter = new CommonAdapter<SeekTypeBean>(mContext, R.layout.item_search_result_tab, tabs) {
            @Override public void convert(ViewHolder holder, final SeekTypeBean typeBean) {

                // The position is captured when the row is bound, and the click listener uses it
                // to check whether this tab is already selected.
                final int position = holder.getPosition();

                View layoutView = holder.findView(R.id.selectlayout);
                TextView tvName = (TextView) holder.findView(R.id.name);
                final TextView tvSelect = (TextView) holder.findView(R.id.select);
                tvName.setText(typeBean.name);
                if (typeBean.isClick) {
                    tvSelect.setVisibility(View.VISIBLE);
                    tvName.setSelected(true);
                } else {
                    tvSelect.setVisibility(View.GONE);
                    tvName.setSelected(false);
                }

                layoutView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Tapping the tab that is already selected does nothing. Otherwise every
                        // flag is cleared, this tab is marked and made current, and reload reloads
                        // the results and redraws the strip.
                        if (tabs.get(position).isClick)
                            return;
                        for (SeekTypeBean typeBean1 : tabs) {
                            typeBean1.isClick = false;

                        }

                        typeBean.isClick = true;
                        currentTab = typeBean;
                        reload();

                    }
                });
            }
        };
        rvTabs.setAdapter(tabAdapter);

        selectTargetTab();

        presenter = new SeekDetailsPresenter();
        presenter.attachView(detailsView);

        // Assigns the inherited mRefreshLayout, so the delegate set next receives pull-down and
        // load-more events from the bound layout.
        mRefreshLayout = layoutRefresh;
        mRefreshLayout.setDelegate(refreshDelegate);
        LoadMoreFooterView footerView = new LoadMoreFooterView(this, true);
        mRefreshLayout.setRefreshViewHolder(footerView);

        reload();
        operateHelper = new DynamicOperateHelper(this);
        operateHelper.attachPresenters();
        // values[0] carries the adapter position of the tapped row. Every event needs a logged-in
        // user and casts the row to HomeListItem before switching on the id of the view that was
        // tapped.
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override public void onEvent(int eventType, Object... values) {
                if (!UserUtil.checkLogin(mContext)) {
                    return;
                }
                int pos = (Integer) values[0];
                int loginUserId = UserUtil.getUserId(SearchMotoResultActivity.this);
                final HomeListItem item = (HomeListItem) adapter.getItem(pos);
                int userId = item.user_id;

                switch (eventType) {

                    case R.id.homeevent_addfellowTv:
                        operateHelper.favoriteOrg(item, adapter.getList(), pos, adapter);
                        break;

                    case R.id.com_addfellowTv:
                        // The last argument is true when the item's relation is "not_concern",
                        // which tells the helper which way to toggle the follow.
                        operateHelper.setAttention(item, adapter.getList(), pos, adapter, "not_concern".equals(item.relation));
                        break;

                    case R.id.homecom_liketv:
                        if (UserUtil.checkLogin(SearchMotoResultActivity.this)) {
                            operateHelper.praiseDynamic(item, adapter.getList(), pos, adapter);
                            // The overlay animation runs only when is_praise reads 0 right after
                            // praiseDynamic has been called.
                            if (item.is_praise == 0) {
                                likeAnimator.attach(rvResult);
                                likeAnimator.start();
                            }
                        }

                        break;
                    case R.id.homecom_shareNumTv:
                        DynamicForwardActivity.start(SearchMotoResultActivity.this, item);
                        break;
                    case R.id.com_moreIv:
                        Logger.log((Object) ("pos ===" + pos));
                        clickedPosition = pos;
                        // A login user id of 0 never counts as the author, so the owner menu
                        // appears only for a real id equal to the post's user_id. Other posts get
                        // the follow and favourite actions built from the item's relation and
                        // is_favor.
                        if (loginUserId == userId && loginUserId != 0) {

                            moreMenu.showMeActions();
                            moreMenu.showAtBottom(SearchMotoResultActivity.this);
                        } else {

                            moreMenu.loadMoreActions("not_concern".equals(item.relation));
                            moreMenu.showMoreActions(item.is_favor);
                            moreMenu.showAtBottom(SearchMotoResultActivity.this);
                        }

                        break;
                }
            }
        });
        initMoreMenu();

        Log.i("11", "--->setUpViews");
    }

    /**
     * One overlay instance is created with the activity and attached to rvResult again on each
     * like.
     */
    PraiseOverlay likeAnimator = new PraiseOverlay();

    private void initMoreMenu() {
        moreMenu = new DoMorePopupWindow(this);
        moreMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {

                // The choice is read when the popup closes; a null item means it was dismissed
                // without picking an action.
                DataItem moreItem = moreMenu.getSelectedItem();
                HomeListItem item = (HomeListItem) adapter.getItem(clickedPosition);
                if (moreItem == null)
                    return;
                // Actions for other people's posts are told apart by numeric id, while the owner
                // branch below matches them by label text.
                if (moreItem.id < 10) { // 除我外的人
                    if (moreItem.id == 4) { // report
                        operateHelper.reportDynamic(item);
                    } else if (moreItem.id == 1) { // favor
                        operateHelper.favoriteDynamic(item, adapter.getList(), clickedPosition, adapter);
                    } else if (moreItem.id == 2) { // share
                        operateHelper.shareDynamic(item);
                    } else if (moreItem.id == 3) { // follow

                        operateHelper.setAttention(item, adapter.getList(), clickedPosition, adapter, "not_concern".equals(item.relation));
                    }
                } else { // 我的
                    if (moreItem.id == 0)
                        return;
                    // The owner's favourite action uses contains, not equals, so any label that
                    // includes that text matches.
                    if (moreItem.name.equals("删除")) {

                        operateHelper.deleteDynamic(item, adapter.getList(), clickedPosition, adapter);

                    } else if (moreItem.name.equals("分享")) {
                        operateHelper.shareDynamic(item);
                    } else if (moreItem.name.contains("收藏")) {
                        operateHelper.favoriteDynamic(item, adapter.getList(), clickedPosition, adapter);
                    }
                }

            }
        });
    }

    /**
     * Fills the strip with exactly one tab: type "moto", empty threadModel, not preselected, and
     * number 15, which reload passes on as the adapter's forced view type.
     */
    public void initTabs() {
        tabs.clear();
        addTab("摩托车", "moto", "", false, 15);
    }

    /**
     * number is later handed to the adapter as its forced view type, and isSelect becomes the
     * initial isClick flag.
     */
    public void addTab(String name, String type, String threadModel, boolean isSelect, int number) {
        SeekTypeBean bean = new SeekTypeBean();
        bean.name = name;
        bean.type = type;
        bean.threadModel = threadModel;
        bean.isClick = isSelect;
        bean.number = number;
        tabs.add(bean);

    }

    /**
     * Uses whatever pageNumber holds, so callers set it first. Only the type "all" goes to the
     * comprehensive search; the single "moto" tab from initTabs takes the dispatch-list branch.
     */
    public void requestData() {
        if ("all".equals(currentTab.type)) {
            presenter.searchComprehensive(UserUtil.getToken(mContext), keyword, pageNumber);
        } else {
            presenter.getsDispatchList(UserUtil.getToken(mContext), currentTab.type, currentTab.threadModel, keyword, pageNumber);
        }
    }

    // reload the first page of the current tab
    public void reload() {
        presenter.unDispose();
        loadView.setVisibility(View.VISIBLE);
        // The list is cleared at once, so stale rows disappear while the page-one request is
        // pending and the loading view shows.
        adapter.getList().clear();
        // The view type is set before any data arrives, so rows of the new tab are laid out with
        // that tab's number.
        adapter.setForcedViewType(currentTab.number);
        hasMore = true;
        pageNumber = 1;
        // update tabs
        tabAdapter.notifyDataSetChanged();

        if ("all".equals(currentTab.type)) {
            presenter.searchComprehensive(UserUtil.getToken(mContext), keyword, pageNumber);
        } else {
            Log.i("11", "--->curTypeBean.type" + currentTab.type);
            presenter.getsDispatchList(UserUtil.getToken(mContext), currentTab.type, currentTab.threadModel, keyword, pageNumber);
        }
    }

    /**
     * Page 1 replaces the list with one entry holding the whole user section, then each topic,
     * then the results; later pages only append results. Example: page 1 with users present, 2
     * topics and 10 results gives 1 + 2 + 10 = 13 rows.
     */
    public void appendComprehensive(SearchComprehensiveModel model) {

        if (pageNumber == 1) {
            adapter.getList().clear();
            if (!ListUtils.isEmpty(model.user)) {
                adapter.getList().add(model.user);
            }
            if (!ListUtils.isEmpty(model.topic)) {
                adapter.getList().addAll(model.topic);
            }
            if (!ListUtils.isEmpty(model.getList())) {
                adapter.getList().addAll(model.getList());
            }

        } else {
            if (!ListUtils.isEmpty(model.getList())) {
                adapter.getList().addAll(model.getList());
            }
        }
        adapter.setForcedViewTypeAndKeyword(currentTab.number, keyword);
    }

    /**
     * Page 1 always clears the list, even when the response list is null, which leaves it empty;
     * later pages with a null list change nothing.
     */
    public void appendResult(ISearchResult resultModel) {
        if (pageNumber == 1) {
            adapter.getList().clear();
        }
        if (resultModel.getList() != null)
            adapter.getList().addAll(resultModel.getList());
        adapter.setForcedViewTypeAndKeyword(currentTab.number, keyword);
    }

    /**
     * The clear button opens a fresh motorcycle search and closes this screen. Tapping the search
     * text opens the same search prefilled with keyword and tab, but keeps this screen open.
     */
    @OnClick({R.id.btn_clear_text, R.id.back, R.id.tab_menu, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_text:
                new SearchCarActivity.Starter().setType("moto").start(this);
                finish();

                break;
            case R.id.back:
                finish();
                break;
            case R.id.et_search:
                new SearchCarActivity.Starter().setType("moto").setKeyword(keyword).setTab(tabName).start(this);
                break;
            case R.id.tab_menu:
                // A new popup is built on each tap, and its listener reloads only when a non-null
                // tab is returned and the popup reports that the selection changed.
                tabMenuPopup = new TabMenuPopup(mContext, tabs);
                tabMenuPopup.show(tabMenu);
                tabMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override public void onDismiss() {
                        SeekTypeBean tab = tabMenuPopup.getSelectedType();
                        if (tab != null && tabMenuPopup.isChanged()) {
                            currentTab = tab;
                            reload();
                            scrollToSelectedTab();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Posted to the RecyclerView so it runs after the pending layout. It matches by identity and
     * falls back to position 0 when currentTab is not in tabs.
     */
    private void scrollToSelectedTab() {
        rvTabs.post(new Runnable() {
            @Override public void run() {
                int pos = 0;
                for (int i = 0; i < tabs.size(); i++) {
                    if (tabs.get(i) == currentTab) {
                        pos = i;
                        break;
                    }
                }
                rvTabs.smoothScrollToPosition(pos);
            }
        });
    }

    /***
     * 启动器
     */
    public static void start(Context context, String keyword, String tab) {
        Intent intent = new Intent(context, SearchMotoResultActivity.class);
        intent.putExtra("key_keyword", keyword);
        // An empty tab is left out, so tabName reads null and selectTargetTab falls back to the
        // first tab.
        if (!TextUtils.isEmpty(tab))
            intent.putExtra("key_tab", tab);
        context.startActivity(intent);
    }
}
