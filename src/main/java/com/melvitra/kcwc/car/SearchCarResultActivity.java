/*
 * Shows paged search results for a keyword, split into category tabs whose bean decides which
 * presenter query runs and which view type the result adapter is forced to use. setUpViews builds
 * the tabs, the result list, the presenter and the refresh layout, then calls reload. reload
 * resets paging and empties the list before asking for page 1, while pull-to-refresh and load-more
 * call loadData with the current pageIndex. Responses come back through detailsView, which merges
 * them into the adapter's list, switches between the content and empty layouts, and sets hasMore.
 * Item actions go through DynamicOperateHelper, and a choice in the more popup is handled when
 * that popup dismisses.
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

public class SearchCarResultActivity extends BaseActivity {

    @BindView(R.id.et_search)
    TextView      etSearch;
    @BindView(R.id.btn_clear_text)
    ImageView     btnClearText;
    @BindView(R.id.back)
    TextView      back;
    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.rv_tabs)
    RecyclerView  rvTabs;
    @BindView(R.id.tab_menu)
    ImageView     tabMenu;
    @BindView(R.id.layout_tabs)
    RelativeLayout layoutTabs;
    @BindView(R.id.rv_result)
    RecyclerView  rvResult;
    @BindView(R.id.layout_refresh)
    BGARefreshLayout layoutRefresh;
    @BindView(R.id.loadView)
    LoadView      loadView;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.emptyLayout)
    LinearLayout  emptyLayout;

    /**
     * reload, showComprehensive and showResult clear and append to getList() directly, then tell
     * the adapter which view type and keyword to use.
     */
    SearchResultAdapter           resultAdapter;
    /**
     * Filled by initTabs. The order matters: selectInitialTab and scrollTabsToSelected turn a bean
     * back into its index for scrolling, and entry 0 is the default tab.
     */
    private List<SeekTypeBean>    typeList      = new ArrayList<>();
    private CommonAdapter<SeekTypeBean> tabAdapter;
    /**
     * Null until selectInitialTab runs. reload, loadData and both show methods dereference it, so
     * setUpViews must have selected a tab before any of them is called.
     */
    private SeekTypeBean          currentType   = null;
    private TabMenuPopup          tabMenuPopup;
    /**
     * One-based page sent to the presenter. reload and pull-to-refresh reset it to 1, load-more
     * increments it, and a failed request steps it back by one.
     */
    private int                   pageIndex     = 1;
    /**
     * Set by handleResult from whether the last page had entries. Load-more only advances
     * pageIndex while this is true.
     */
    boolean hasMore = true;
    String searchKeyword;
    private DoMorePopupWindow     doMorePopup;
    DynamicOperateHelper operateHelper;
    private SeekDetailsPresenter presenter;
    /**
     * Attached to rvResult and started when a like is added to an item.
     */
    PraiseOverlay praiseAnimHelper = new PraiseOverlay();
    /**
     * Adapter position of the item whose more button was tapped. The more popup's dismiss listener
     * reads it to find the item to act on.
     */
    int           clickedPosition;
    /**
     * Tab name from the "key_tab" extra, compared against SeekTypeBean.name. onNewIntent does not
     * update it.
     */
    private String initialTab;
    private int savedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadIntentExtras();
        setContentView(R.layout.activity_search_result);
    }

    /**
     * Reads the two extras that launch writes. Either one can be null, and a missing tab means the
     * first tab becomes current.
     */
    private void loadIntentExtras() {
        searchKeyword = getIntent().getStringExtra("key_keyword");
        initialTab = getIntent().getStringExtra("key_tab");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {

            searchKeyword = intent.getStringExtra("key_keyword");
            etSearch.setText(searchKeyword);
            reload();
        }


    }

    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView rightFv, TextView middleTv) {

    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter created in setUpViews and the helper's presenters before the base
        // class tears the activity down.
        destoryPresenter(presenter);
        operateHelper.detachPresenters();
        super.onDestroy();
    }

    /**
     * With no requested tab, entry 0 becomes current, so typeList must be non-empty, as initTabs
     * makes it. Otherwise every bean's isClick is rewritten so that only the bean whose name
     * equals initialTab is marked. index counts the beans visited, so index - 1 is the zero-based
     * position: requesting "摩托车" marks the second bean at index 2 and scrolls to position 1.
     */
    private void selectInitialTab() {
        if(TextUtils.isEmpty(initialTab)){
            currentType = typeList.get(0);
            currentType.isClick = true;
        }else {
            int index = 0;
            int selectIndex = 0;
            for (SeekTypeBean typeBean : typeList) {
                index++;
                if (typeBean.name.equals(initialTab)) {
                    selectIndex = index - 1;
                    typeBean.isClick = true;
                    currentType = typeBean;
                } else {
                    typeBean.isClick = false;
                }
            }
            rvTabs.smoothScrollToPosition(selectIndex);
        }
        Log.i("11", "-->initTargetTab:");
        ToastUtil.log(new Object[]{"initTargetTab",currentType});
    }

    @Override
    protected void setUpViews() {
        // The tab strip is hidden, but its beans still decide which query reload sends.
        layoutTabs.setVisibility(View.GONE);
        etSearch.setText(searchKeyword);
        // A span count of 1 makes the grid behave as a single vertical column.
        rvResult.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false));
        resultAdapter = new SearchResultAdapter();
        // Starting with an empty list lets reload and the show methods clear and append to
        // getList() before any data arrives.
        resultAdapter.setList(new ArrayList());
        rvResult.setAdapter(resultAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabs.setLayoutManager(manager);
        // typeList is filled before the tab adapter is built over it and before selectInitialTab
        // reads it.
        initTabs();
        tabAdapter = new CommonAdapter<SeekTypeBean>(mContext, R.layout.item_search_result_tab,typeList) {
            @Override
            public void convert(ViewHolder holder, final SeekTypeBean bean) {
                // The position is captured when the row is bound, and the click handler uses it to
                // look up the bean's current isClick.
                final int position = holder.getPosition();
                View selectLayout = holder.findView(R.id.selectlayout);
                TextView name = (TextView) holder.findView(R.id.name);
                TextView selectBar = (TextView) holder.findView(R.id.select);

                name.setText(bean.name);
                if (bean.isClick) {
                    selectBar.setVisibility(View.VISIBLE);
                    name.setSelected(true);
                } else {
                    selectBar.setVisibility(View.GONE);
                    name.setSelected(false);
                }
                selectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the tab that is already selected does nothing. Otherwise every
                        // bean is unmarked, this one becomes current, and reload redraws the strip
                        // through notifyDataSetChanged and requests page 1.
                        if (!typeList.get(position).isClick) {
                            for (SeekTypeBean typeBean : typeList) {
                                typeBean.isClick = false;
                            }
                            bean.isClick = true;
                            currentType = bean;
                            reload();
                        }


                    }
                });
            }
        };

        rvTabs.setAdapter(tabAdapter);
        // Must come after the tab adapter exists and before reload, because reload reads
        // currentType.number and currentType.type.
        selectInitialTab();
        presenter = new SeekDetailsPresenter();
        presenter.attachView(detailsView);
        // Stored in the inherited mRefreshLayout field. refreshDelegate drives refreshing and
        // loading more, and LoadMoreFooterView supplies the refresh view holder.
        mRefreshLayout = layoutRefresh;
        mRefreshLayout.setDelegate(refreshDelegate);
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(this, true);
        mRefreshLayout.setRefreshViewHolder(loadMoreFooterView);
        reload();
        //操作相关
        operateHelper = new DynamicOperateHelper(this);
        operateHelper.attachPresenters();
        resultAdapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int viewID, Object... obj) {
                // Every item action is ignored while the user is not logged in. obj[0] carries the
                // adapter position of the tapped item.
                if (!UserUtil.isLogin(mContext)) {
                    return;
                }
                int pos = (Integer) obj[0];
                int myUserId = UserUtil.getUserId(SearchCarResultActivity.this);
                // These actions assume the tapped entry is a HomeListItem; the cast throws
                // ClassCastException otherwise.
                HomeListItem item = (HomeListItem) resultAdapter.getItem(pos);
                final int itmeUserId = item.user_id;
                switch (viewID) {
                    case R.id.homecom_liketv://点赞
                        if (UserUtil.isLogin(SearchCarResultActivity.this)) {
                            operateHelper.praiseDynamic(item, resultAdapter.getList(), pos, resultAdapter);
                            // is_praise is read after praiseDynamic has been called, and the
                            // overlay plays only when it is 0 at that point.
                            if(item.is_praise == 0){
                                praiseAnimHelper.attach(rvResult);
                                praiseAnimHelper.start();
                            }
                        }
                        break;
                    case R.id.com_moreIv: //更多
                        Logger.debug("pos ===" + pos);
                        clickedPosition = pos;
                        // An item whose user id matches the current user gets the owner action set
                        // and returns early. The nonzero check stops two ids of 0 from counting as
                        // the user's own item.
                        if (myUserId == itmeUserId && myUserId != 0) {

                            doMorePopup.showMeActions();
                            doMorePopup.showAtBottom(SearchCarResultActivity.this);
                            return;
                        }
                        // For other users' items, the action list depends on whether relation is
                        // "not_concern" and on is_favor.
                        doMorePopup.loadMoreActions("not_concern".equals(item.relation));
                        doMorePopup.showMoreActions(item.is_favor);



                        doMorePopup.showAtBottom(SearchCarResultActivity.this);
                        break;
                    case R.id.com_addfellowTv: // 加关注
                        // The last argument is true when the item's relation is "not_concern".
                        operateHelper.setAttention(item, resultAdapter.getList(), pos, resultAdapter,
                                "not_concern".equals(item.relation));

                        break;
                    case R.id.homecom_shareNumTv: //转发
                        DynamicForwardActivity.start(SearchCarResultActivity.this, item);
                        break;
                    case R.id.homeevent_addfellowTv: // 活动加关注
                        operateHelper.favoriteOrg(item, resultAdapter.getList(), pos, resultAdapter
                        );
                        break;
                }
            }
        });
        initDoMorePopup();
        Log.i("11", "--->setUpViews");
    }

    /**
     * The chosen action is handled when the popup dismisses, not when it is tapped.
     * getSelectedItem returns null when the popup closes without a choice, and then nothing
     * happens. Ids below 10 are fixed actions: 4 report, 1 favorite, 2 share, 3 follow. Ids of 10
     * and above are custom entries that are matched by their label.
     */
    private void initDoMorePopup() {
        doMorePopup = new DoMorePopupWindow(this);
        doMorePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                DataItem dataItem = doMorePopup.getSelectedItem();
                // clickedPosition was set by the more-button tap that opened this popup.
                HomeListItem itme = (HomeListItem) resultAdapter.getItem(clickedPosition);
                if (dataItem == null) {
                    return;
                }
                if (dataItem.id < 10) {
                    if (dataItem.id == 4) {//举报
                        operateHelper.reportDynamic(itme);
                    } else if (dataItem.id == 1)//收藏
                    {
                        operateHelper.favoriteDynamic(itme, resultAdapter.getList(), clickedPosition, resultAdapter);
                    } else if (dataItem.id == 2)//分享
                    {
                        operateHelper.shareDynamic(itme);
                    } else if(dataItem.id == 3){ // 关注
                        operateHelper.setAttention(itme,resultAdapter.getList(),clickedPosition,resultAdapter,"not_concern".equals(itme.relation));
                    }

                } else {
                    //10+ 为自定义
                    if (dataItem.id != 0) {

                        // Custom entries are dispatched by label text: "删除" calls deleteDynamic,
                        // "分享" shares, and any label containing "收藏" calls favoriteDynamic. Any
                        // other label does nothing.
                        if (dataItem.name.equals("删除")) {
                            operateHelper.deleteDynamic(itme,resultAdapter.getList(),clickedPosition,resultAdapter);
                        }else if(dataItem.name.equals("分享")){
                            operateHelper.shareDynamic(itme);
                        }else if (dataItem.name.contains("收藏")){
                            operateHelper.favoriteDynamic(itme,resultAdapter.getList(),clickedPosition,resultAdapter);
                        }
                    }
                }

            }
        });

    }


    /**
     * 初始化查询条件分类list
     */
    public void initTabs() {

        // Clearing first stops repeated calls from duplicating tabs. Each tab's last argument (1
        // or 15) later becomes the adapter's forced view type.
        typeList.clear();

        addTab("汽车", "car", "", false, 1);
        addTab("摩托车", "moto", "", false, 15);

    }

    /**
     * type and threadModel are passed to getsDispatchList, and itemID is stored as number, which
     * reload and the show methods hand to the adapter as the view type.
     */
    public void addTab(String name, String type, String threadModel, boolean isClick, int itemID){
        SeekTypeBean typeBean = new SeekTypeBean();
        typeBean.name = name;
        typeBean.type = type;
        typeBean.threadModel = threadModel;
        typeBean.isClick = isClick;
        typeBean.number = itemID;
        typeList.add(typeBean);
    }


    /**
     * Requests pageIndex for the current tab without touching the list. The type "all" uses the
     * comprehensive search; any other type uses the per-type dispatch list.
     */
    public void loadData() {
        if("all".equals(currentType.type)){
            presenter.searchComprehensive(UserUtil.getToken(mContext),searchKeyword,pageIndex);
        }else {
            presenter.getsDispatchList(UserUtil.getToken(mContext),currentType.type,currentType.threadModel,searchKeyword,pageIndex);
        }
    }

    /**
     * Full restart for a new keyword or tab. It calls presenter.unDispose, shows the loading view,
     * empties the list, switches the view type, and resets paging to page 1 with hasMore true. It
     * then redraws the tab strip so the new selection shows before page 1 is requested.
     */
    public void reload() {
        presenter.unDispose();
        loadView.setVisibility(View.VISIBLE);
        resultAdapter.getList().clear();
        resultAdapter.setForcedViewType(currentType.number);
        hasMore = true;
        pageIndex = 1;
        tabAdapter.notifyDataSetChanged();
        if("all".equals(currentType.type)){
            presenter.searchComprehensive(UserUtil.getToken(mContext),searchKeyword,pageIndex);
        }else {
            Log.i("11","--->curTypeBean.type"+currentType.type);
            presenter.getsDispatchList(UserUtil.getToken(mContext),currentType.type,currentType.threadModel, searchKeyword, pageIndex);
        }

    }

    /**
     * On page 1 the list is rebuilt in this order: model.user added as a single element, then the
     * topics, then the main list. Later pages append only getList() entries. For example, page 1
     * with users, 2 topics and 5 posts gives 1 + 2 + 5 = 8 entries.
     */
    public void showComprehensive(SearchComprehensiveModel model) {
        if (pageIndex == 1) {
            resultAdapter.getList().clear();
            if (!ListUtils.isEmpty(model.user)) {
                resultAdapter.getList().add(model.user);
            }
            if (!ListUtils.isEmpty(model.topic)) {
                resultAdapter.getList().addAll(model.topic);
            }

            if (!ListUtils.isEmpty(model.getList())) {
                resultAdapter.getList().addAll(model.getList());
            }

        } else {
            if (!ListUtils.isEmpty(model.getList())) {
                resultAdapter.getList().addAll(model.getList());
            }

        }

        resultAdapter.setForcedViewTypeAndKeyword(currentType.number,searchKeyword);
    }

    /**
     * Page 1 replaces the list and later pages append to it. A null result list leaves the current
     * entries unchanged.
     */
    public void showResult(ISearchResult result) {
        if (pageIndex == 1) {
            resultAdapter.getList().clear();
        }
        if (result.getList() != null) {
            resultAdapter.getList().addAll(result.getList());
        }

        resultAdapter.setForcedViewTypeAndKeyword(currentType.number,searchKeyword);
    }

    @OnClick({R.id.back, R.id.btn_clear_text, R.id.et_search, R.id.tab_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_clear_text:
                // Clearing the text opens the car search screen with no keyword and closes this
                // one.
                new SearchCarActivity.Starter().setType("car").start(this);
                finish();
                break;
            case R.id.et_search:

                // Tapping the text reopens the car search screen filled with the current keyword
                // and requested tab, and this activity stays open.
                new SearchCarActivity.Starter().setType("car").setKeyword(searchKeyword).setTab(initialTab).start(this);

                break;
            case R.id.tab_menu:

                // A new popup is built over the same typeList on every tap. Its dismiss listener
                // reloads only when a type was selected and the selection changed, then scrolls
                // the tab strip to that type.
                tabMenuPopup = new TabMenuPopup(mContext, typeList);
                tabMenuPopup.showBelow(tabMenu);

                tabMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        SeekTypeBean typeBean = tabMenuPopup.getSelectedType();
                        if (typeBean != null && tabMenuPopup.isSelectionChanged()) {
                            currentType = typeBean;
                            reload();
                            scrollTabsToSelected();
                        }

                    }
                });
                break;
        }
    }

    /**
     * Posted to the tab RecyclerView's message queue rather than run at once. It finds currentType
     * by reference and falls back to position 0 if no bean matches.
     */
    private void scrollTabsToSelected() {
        rvTabs.post(new Runnable() {
            @Override
            public void run() {
                int position = 0;
                for (int k = 0; k < typeList.size(); k++) {
                    if (typeList.get(k) == currentType) {
                        position = k;
                        break;
                    }
                }

                rvTabs.smoothScrollToPosition(position);
            }
        });
    }


    /**
     * Pull-to-refresh asks for page 1 without clearing the list itself; the page-1 branch in
     * showResult or showComprehensive replaces the entries when the response arrives. Load-more
     * returns hasMore, so when it returns false BGARefreshLayout does not start loading more.
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            pageIndex = 1;
            hasMore = true;
            loadData();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            //页数+1
            if (hasMore) {
                pageIndex++;
                loadData();
            }
            return hasMore;
        }
    };

    /**
     * Presenter callbacks for this screen. Every successful response is cast to ISearchResult.
     */
    private SeekDetailsView<ISearchResult> detailsView = new SeekDetailsView() {
        @Override
        public void dataListSucceed(Object data) {
            handleResult((ISearchResult) data);
        }

        // Content or empty layout is chosen from the whole list's size, but hasMore follows only
        // this page: a null or empty page ends paging and shows a no-data toast. For example, if
        // page 3 comes back empty, pages 1 and 2 stay visible, hasMore becomes false, and the
        // toast still shows.
        public void handleResult(ISearchResult data){
            stopRefreshAll();
            setLoadingIndicator(false);
            if (data instanceof SearchComprehensiveModel) {
                showComprehensive((SearchComprehensiveModel) data);
            } else {
                showResult(data);
            }

            if (resultAdapter.getList().size() > 0) {

                layoutContent.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                loadView.setVisibility(View.GONE);
            } else {
                layoutContent.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                loadView.setVisibility(View.GONE);
            }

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
        public void dataListDefeated(String message) {
            stopRefreshAll();
            setLoadingIndicator(false);
            loadView.setVisibility(View.GONE);
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastUtil.show(mContext, message);

        }

        @Override
        public void setLoadingIndicator(boolean is) {
            showLoadingIndicator(is);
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
     * The keyword extra is always written, even when null. The tab extra is written only when
     * non-empty; otherwise loadIntentExtras reads null and the first tab is selected.
     */
    public static void launch(Context context, String keyword,String tab) {
        Intent intent = new Intent(context, SearchCarResultActivity.class);
        intent.putExtra("key_keyword", keyword);
        if(!TextUtils.isEmpty(tab)) {
            intent.putExtra("key_tab", tab);
        }
        context.startActivity(intent);
    }


}
