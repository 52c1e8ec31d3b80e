/*
 * Shows a store's customer list in two modes, switched by a radio group: customer management
 * (viewMode 1) and store customer tracking (viewMode 2). Both modes page through one shared list
 * and one shared ListView adapter, and the adapter, the item clicks and loadData all branch on
 * viewMode at the moment they run. Mode 1 can be filtered by two drop-down panels: a grid of
 * customer sources that is applied with a confirm button, and an alphabet-indexed list of owners
 * that is applied on tap. Presenters deliver results through the show callbacks, which reset the
 * list on page 1 and append on later pages.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CustomBelongModel;
import com.melvitra.kcwc.mvp.model.CustomSourceModel;
import com.melvitra.kcwc.mvp.model.StoreCustomManagerModel;
import com.melvitra.kcwc.mvp.presenter.CustomBelongPresenter;
import com.melvitra.kcwc.mvp.presenter.CustomSourcePresenter;
import com.melvitra.kcwc.mvp.presenter.StoreCustomManagerPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreCustomerTrackPresenter;
import com.melvitra.kcwc.mvp.view.AddCustomerView;
import com.melvitra.kcwc.mvp.view.CustomBelongView;
import com.melvitra.kcwc.mvp.view.CustomSourceView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.mvp.view.StoreCustomManagerView;
import com.melvitra.kcwc.mvp.view.StoreCustomerTrackView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺客户管理列表
 */
public class StoreCustomManagerActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ItemEventListener, AddCustomerView, CustomBelongView, CustomSourceView,
        StoreCustomManagerView, StoreCustomerTrackView {

    private ListView listView;
    /**
     * Built once in initStoreList and shared by both view modes, so its rows are drawn according
     * to whatever viewMode holds when each row is bound.
     */
    private CommonListAdapter<StoreCustomManagerModel.ListBean> storeCustomAdapter;
    private int customId;
    private boolean needReload;
    private StoreCustomManagerPresenter storeCustomManagerPresenter;
    private CustomSourcePresenter customSourcePresenter;
    private StoreCustomerTrackPresenter storeCustomerTrackPresenter;
    private CustomBelongPresenter customBelongPresenter;
    /**
     * Number of rows in the most recent mode 1 page response, 0 when its list was null. When a
     * filter panel is closed, this decides whether the list or the no-data hint is shown again.
     */
    private int lastListSize;
    private LinearLayout exhibitHintLayout;
    private RadioGroup customManagerGroup;
    private RadioButton customRadio;
    private RadioButton trackRadio;
    private LinearLayout headerLayout;
    private TextView filterTitle;
    private ImageView filterImg;
    private RelativeLayout filterLayout;
    private TextView exhibitionFilterTitle;
    private ImageView exhibitionFilterImg;
    private RelativeLayout exhibitionFilterLayout;
    private LinearLayout filterExhibitionItemLayout;
    private RecyclerView filterExhibitionGrid;
    /**
     * Filled by showCustomSource and shown in the source grid; each entry's isSelect flag holds
     * the user's pending choice until the confirm button reads it.
     */
    private List<CustomSourceModel.Data> sourceList = new ArrayList<CustomSourceModel.Data>();
    private CommonAdapter<CustomSourceModel.Data> customSourceAdapter;
    private Button sureBtn;
    /**
     * Comma-joined ids of the chosen sources, built in onClick for sureBtn, and null until a
     * choice is first confirmed.
     */
    private String selectedSourceIds;
    private FrameLayout customBelongLayout;
    private RecyclerView belongRecyclerView;
    private HeaderRecyclerAndFooterWrapperAdapter headerWrapperAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Owner choices for the belong panel, rebuilt by showCustomBelong with a synthetic "待分配" entry
     * added first; the adapter, the suspension decoration and the index bar all take this list.
     */
    private ArrayList<CustomBelongModel.Data> belongList;
    private SuspensionDecoration suspensionDecoration;
    /**
     * Id of the single chosen owner as a string, for example "0" for the synthetic "待分配" entry,
     * and null until one is picked.
     */
    private String selectedBelongId;
    private IndexBar indexBar;
    private TextView sideBarHintTv;
    /**
     * Source data for the index bar; showCustomBelong adds belongList to it with addAll.
     */
    private List<BaseIndexPinyinBean> indexList = new ArrayList<>();
    CommonAdapter<CustomBelongModel.Data> belongAdapter = null;
    /**
     * Rows shown in the ListView for both modes, cleared whenever a page-1 response arrives in
     * either mode.
     */
    private List<StoreCustomManagerModel.ListBean> storeCustomList = new ArrayList<StoreCustomManagerModel.ListBean>();
    /**
     * Read by loadData to choose which presenter to call, and by the row binder and click handlers
     * to choose which fields of a ListBean to use.
     */
    int viewMode = 1; // 1:顾客管理，2：店铺客户追踪

    // 分页刷新监听
    private BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        // Pull to refresh starts over at page 1, so the response handler clears the list before
        // adding rows.
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            needReload = true;
            mPageIndex = 1;
            loadData();
        }

        // Loading more moves to the next page; because mPageIndex is then above 1, the response
        // handler appends rows instead of clearing them.
        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            mPageIndex++;
            loadData();
            return false;
        }

    };

    @Override
    protected void setUpViews() {

    }

    /**
     * The left button is wired as a back button, and the right function view becomes a search icon
     * that opens StoreCustomSeekActivity.
     */
    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView rightFunView, TextView titleTv) {
        backEvent(leftImg);

        rightFunView.setImageResource(R.drawable.icon_title_search);
        rightFunView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreCustomSeekActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "id" extra is read with -1 as the value when the intent carries none.
        customId = getIntent().getIntExtra("id", -1);

        setContentView(R.layout.activity_store_custom_manager);

        // The refresh delegate defined above drives paging for pull-down and load-more gestures.
        initRefreshLayout(refreshListener);

        exhibitHintLayout = (LinearLayout) findViewById(R.id.exhibit_hint_layout); // 无数据提示视图

        customManagerGroup = (RadioGroup) findViewById(R.id.customManagerRg);
        customRadio = (RadioButton) findViewById(R.id.customRb);
        trackRadio = (RadioButton) findViewById(R.id.trackRb);
        customManagerGroup.setOnCheckedChangeListener(this);

        headerLayout = (LinearLayout) findViewById(R.id.headerLayout);

        filterLayout = (RelativeLayout) findViewById(R.id.filterLayout);
        // Both filter headers and the confirm button pass `this` as their click listener, so their
        // taps arrive in onClick below, which dispatches on the view id.
        filterLayout.setOnClickListener(this);

        exhibitionFilterLayout = (RelativeLayout) findViewById(R.id.exhibitionFilterLayout);
        filterExhibitionItemLayout = (LinearLayout) findViewById(R.id.filterExhibitionItemLl);
        initFilterGrid();
        sureBtn = (Button) findViewById(R.id.sureBtn);
        sureBtn.setOnClickListener(this);

        exhibitionFilterLayout.setOnClickListener(this);

        filterTitle = (TextView) findViewById(R.id.filterTitle);
        exhibitionFilterTitle = (TextView) findViewById(R.id.exhibitionFilterTitle);

        filterTitle = (TextView) findViewById(R.id.filterTitle);
        exhibitionFilterTitle = (TextView) findViewById(R.id.exhibitionFilterTitle);

        filterImg = (ImageView) findViewById(R.id.filterImg);
        exhibitionFilterImg = (ImageView) findViewById(R.id.exhibitionFilterImg);

        customBelongLayout = (FrameLayout) findViewById(R.id.customBelongFl);
        belongRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        belongRecyclerView.setLayoutManager(linearLayoutManager);

        listView = (ListView) findViewById(R.id.listView);

        // Must run after listView is found above, because initStoreList sets its adapter and item
        // click listener.
        initStoreList();

        storeCustomManagerPresenter = new StoreCustomManagerPresenter();
        storeCustomManagerPresenter.attachView(this);
        // First mode 1 request, sent with no owner or source filter because none has been picked
        // yet.
        storeCustomManagerPresenter.getStoreCustomManager(UserUtil.getToken(getContext()), selectedBelongId, selectedSourceIds, mPageIndex, mPageSize);

        customSourcePresenter = new CustomSourcePresenter();
        customSourcePresenter.attachView(this);
        // Sources and owners are fetched once here to fill the two filter panels; their callbacks
        // build those panels' contents.
        customSourcePresenter.getCustomSource(UserUtil.getToken(getContext()));

        customBelongPresenter = new CustomBelongPresenter();
        customBelongPresenter.attachView(this);
        customBelongPresenter.getCustomBelong(UserUtil.getToken(getContext()));

        storeCustomerTrackPresenter = new StoreCustomerTrackPresenter();
        // The track presenter is only attached here, and requests are sent later through loadData
        // once viewMode is 2.
        storeCustomerTrackPresenter.attachView(this);

    }

    /**
     * 初始化客户来源的筛选列表
     */
    private void initFilterGrid() {
        filterExhibitionGrid = (RecyclerView) findViewById(R.id.filterExhibitionItemGrid);
        filterExhibitionGrid.setNestedScrollingEnabled(false);
        // Shows the source options four per row, in a vertical grid.
        filterExhibitionGrid.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));

        customSourceAdapter = new CommonAdapter<CustomSourceModel.Data>(getContext(), R.layout.custom_source_item, sourceList) {
            @Override
            public void convert(ViewHolder holder, CustomSourceModel.Data data) {

                TextView customSourceTv = (TextView) holder.findView(R.id.customSourceTv);
                customSourceTv.setText(data.name);

                // A selected source is drawn as white text on the filled background, and an
                // unselected one as coloured text on the other background.
                if (data.isSelect) {
                    customSourceTv.setTextColor(mRes.getColor(R.color.white));
                    customSourceTv.setBackgroundResource(R.drawable.shape_green_bg4);
                } else {
                    customSourceTv.setTextColor(mRes.getColor(R.color.text_selected));
                    customSourceTv.setBackgroundResource(R.drawable.shape_green_bg5);
                }

            }
        };
        filterExhibitionGrid.setAdapter(customSourceAdapter);
        // A tap only flips isSelect on that source and redraws the grid; nothing is sent until the
        // confirm button builds selectedSourceIds.
        customSourceAdapter.setItemListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int position) {
                if (sourceList.get(position).isSelect) {
                    sourceList.get(position).setSelect(false);
                } else {
                    sourceList.get(position).setSelect(true);
                }
                customSourceAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });

    }

    /**
     * 初始化店铺客户列表
     */
    private void initStoreList() {
        // One row binder serves both modes: mode 1 reads the top-level ListBean fields, and mode 2
        // reads the nested user and rob fields.
        storeCustomAdapter = new CommonListAdapter<StoreCustomManagerModel.ListBean>(getContext(), storeCustomList, R.layout.store_custom_manager_item) {
            @Override
            public void convert(ViewHolder2 holder, final StoreCustomManagerModel.ListBean bean) {
                SimpleDraweeView iconImg = (SimpleDraweeView) holder.findView(R.id.tagHeaderImg);
                SimpleDraweeView genderImg = (SimpleDraweeView) holder.findView(R.id.genderImg);
                TextView belongTv = (TextView) holder.findView(R.id.belongTv);
                final TextView allocationTv = (TextView) holder.findView(R.id.allocationTv);
                TextView allocationPlusTv = (TextView) holder.findView(R.id.allocationPlusTv);
                TextView timeTv = (TextView) holder.findView(R.id.timeTv);

                if (viewMode == 1) {
                    allocationPlusTv.setVisibility(View.GONE);

                    // The avatar is requested at 144 by 144 through ImageUrlUtil; without one, a
                    // default picture is chosen by sex, where 1 gives the man icon and any other
                    // value gives the woman icon.
                    if (TextUtil.isValidText(bean.avatar)) {
                        iconImg.setImageURI(ImageUrlUtil.getImageUrl(bean.avatar, 144, 144));
                    } else {
                        if (bean.sex == 1) {
                            iconImg.setImageResource(R.drawable.icon_default_man);
                        } else {
                            iconImg.setImageResource(R.drawable.icon_default_woman);
                        }
                    }

                    if (bean.sex == 1) {
                        genderImg.setImageResource(R.drawable.icon_male);
                    } else {
                        genderImg.setImageResource(R.drawable.icon_famale);
                    }

                    holder.setText3(R.id.nameTv, bean.realName);

                    if (TextUtil.isValidText(bean.nickname)) {
                        holder.setText3(R.id.nickNameTv, "(" + bean.nickname + ")");
                    } else {
                        holder.setText3(R.id.nickNameTv, "");
                    }

                    holder.setText3(R.id.phoneTv, bean.tel);

                    timeTv.setVisibility(View.GONE); // 时间视图隐藏
                    // When sales is null, none of the allocation or owner views are changed in
                    // this branch. A non-empty sales list gives the "调配" button and an owner line,
                    // and an empty list gives the "分配" button with "待分配".
                    if (null != bean.sales) {
                        if (bean.sales.size() != 0) {
                            allocationTv.setVisibility(View.VISIBLE);
                            belongTv.setVisibility(View.VISIBLE);
                            allocationTv.setText("调配");
                            allocationTv.setBackgroundResource(R.drawable.shape_allocation_bg2);

                            // Joins up to four sales names with "、", preferring realName over
                            // nickname, and after the fourth name appends the total count. For
                            // example, with six sales A to F the line reads "A、B、C、D等6人", and with
                            // two sales it reads "A、B".
                            int index = 0;
                            StringBuffer nameBuffer = new StringBuffer();
                            int size = bean.sales.size();
                            for (StoreCustomManagerModel.ListBean.Sales salesData : bean.sales) {
                                if (index < 4) { // 获取前4个
                                    if (index >= 1) {
                                        nameBuffer.append("、");
                                    }
                                    if (TextUtil.isValidText(salesData.realName)) {
                                        nameBuffer.append(salesData.realName);
                                    } else if (TextUtil.isValidText(salesData.nickname)) {
                                        nameBuffer.append(salesData.nickname);
                                    }

                                    if (index < size) {
                                        if (index == 3) {
                                            nameBuffer.append("等" + size + "人");
                                        }
                                    }
                                    index++;
                                }
                            }

                            // The "客户归属：" label is only set when at least one name was found, so a
                            // row whose sales all lack names keeps whatever text the view held
                            // before.
                            if (nameBuffer.toString().length() > 0) {
                                belongTv.setText("客户归属：" + nameBuffer.toString());
                            }
                            belongTv.setTextColor(mRes.getColor(R.color.text_color));
                        } else {
                            allocationTv.setVisibility(View.VISIBLE);
                            belongTv.setVisibility(View.VISIBLE);
                            allocationTv.setText("分配");
                            allocationTv.setBackgroundResource(R.drawable.shape_allocation_bg);
                            belongTv.setText("待分配");
                            belongTv.setTextColor(mRes.getColor(R.color.text_color20));
                        }
                    }
                } else if (viewMode == 2) {
                    allocationPlusTv.setVisibility(View.GONE);

                    // Tracking rows take the person from bean.user. The owner line shows fromText
                    // and the time view shows createTime.
                    if (null != bean.user) {
                        if (TextUtil.isValidText(bean.user.avatar)) {
                            iconImg.setImageURI(ImageUrlUtil.getImageUrl(bean.user.avatar, 144, 144));
                        } else {
                            if (bean.user.sex == 1) {
                                iconImg.setImageResource(R.drawable.icon_default_man);
                            } else {
                                iconImg.setImageResource(R.drawable.icon_default_woman);
                            }
                        }

                        if (bean.user.sex == 1) {
                            genderImg.setImageResource(R.drawable.icon_male);
                        } else {
                            genderImg.setImageResource(R.drawable.icon_famale);
                        }

                        holder.setText3(R.id.nameTv, bean.user.realName);

                        if (TextUtil.isValidText(bean.user.nickname)) {
                            holder.setText3(R.id.nickNameTv, "(" + bean.user.nickname + ")");
                        }

                        holder.setText3(R.id.phoneTv, bean.user.tel);
                        // 时间
                        timeTv.setVisibility(View.VISIBLE); // 时间视图
                        belongTv.setText(bean.fromText);
                        belongTv.setTextColor(mRes.getColor(R.color.text_color));
                        timeTv.setText(bean.createTime);

                        // isRob 0 shows the "分配" button. isRob 1 hides it and shows the grabbing
                        // user's realName, or else nickname, in allocationPlusTv. Other values
                        // leave both views as set above.
                        switch (bean.isRob) {
                            case 0:
                                allocationTv.setVisibility(View.VISIBLE);
                                allocationPlusTv.setVisibility(View.GONE);
                                belongTv.setVisibility(View.VISIBLE);
                                allocationTv.setText("分配");
                                allocationTv.setBackgroundResource(R.drawable.shape_allocation_bg);
                                break;
                            case 1:
                                allocationTv.setVisibility(View.GONE);
                                belongTv.setVisibility(View.VISIBLE);
                                if (TextUtil.isValidText(bean.robUserId.realName)) {
                                    allocationPlusTv.setVisibility(View.VISIBLE);
                                    allocationPlusTv.setText(bean.robUserId.realName);
                                } else if (TextUtil.isValidText(bean.robUserId.nickname)) {
                                    allocationPlusTv.setVisibility(View.VISIBLE);
                                    allocationPlusTv.setText(bean.robUserId.nickname);
                                } else {
                                    allocationPlusTv.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }

                // The click action depends on the button's current label, so these strings must
                // match the ones set in the binder above. "调配" opens staff reallocation with the
                // customer id and the first friend id. "分配" opens CustomerBelongActivity, which
                // gets id2 in mode 1 and id3 (the user id) in mode 2.
                allocationTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (allocationTv.getText().toString().equals("调配")) { // 导航到员工调配
                            Intent intent = new Intent(context, StoreCustomAllocateActivity.class);
                            intent.putExtra("id", bean.id);
                            intent.putExtra("id2", bean.friendIds.get(0));
                            startActivity(intent);
                        } else if (allocationTv.getText().toString().equals("分配")) { // 导航到客户分配
                            if (viewMode == 1) {
                                Intent intent = new Intent(context, CustomerBelongActivity.class);
                                intent.putExtra("id", bean.id);
                                if (bean.friendIds.size() > 0) {
                                    intent.putExtra("id2", bean.friendIds.get(0));
                                }
                                startActivity(intent);
                            } else if (viewMode == 2) {
                                Intent intent = new Intent(context, CustomerBelongActivity.class);
                                intent.putExtra("id", bean.id);
                                intent.putExtra("id3", bean.user.id);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };

        listView.setAdapter(storeCustomAdapter);

        // Row taps only open the detail screen in mode 1, passing the row id and, when present,
        // its first friend id; in mode 2 a row tap does nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), StoreCustomDetailActivity.class);
                if (viewMode == 1) {
                    intent.putExtra("id", storeCustomList.get(i).id);
                    if (storeCustomList.size() > 0 && storeCustomList.get(i).friendIds.size() > 0) {
                        intent.putExtra("id2", storeCustomList.get(i).friendIds.get(0));
                    }
                    startActivity(intent);
                } else if (viewMode == 2) {

                }

            }
        });
    }

    /**
     * Switching tabs sets viewMode and shows the header with its filters only in mode 1. It then
     * closes both filter panels, shows the list again and reloads from page 1, so the next
     * response replaces the rows from the other mode.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.customRb: // 顾客管理
                needReload = true;
                viewMode = 1;
                headerLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.trackRb: // 店铺客户追踪
                needReload = true;
                viewMode = 2;
                headerLayout.setVisibility(View.GONE);
                break;
        }
        customBelongLayout.setVisibility(View.GONE);
        filterExhibitionItemLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);

        mPageIndex = 1;
        loadData();
    }

    /**
     * Each filter header keeps its own open state as a Boolean tag on the clicked view. Both
     * panels and the list are hidden first so that at most one panel is visible afterwards.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filterLayout: // 客户归属筛选
                filterExhibitionItemLayout.setVisibility(View.GONE); // 隐藏客户来源筛选
                mRefreshLayout.setVisibility(View.GONE);
                customBelongLayout.setVisibility(View.GONE); // 隐藏下拉视图
                exhibitionFilterImg.setSelected(false);

                Object tagObj = view.getTag();
                // A missing tag is read as "not shown", so the first tap on a header opens its
                // panel.
                boolean isShow = tagObj != null ? Boolean.parseBoolean(tagObj.toString()) : false; // 是否已经显示

                if (isShow) { // 下拉视图已显示,再次点击则隐藏
                    clearSourceFilter();
                    view.setTag(false);

                    customBelongLayout.setVisibility(View.GONE);
                    // When a panel closes, the list is restored if the last mode 1 page had rows;
                    // otherwise the no-data hint is shown.
                    if (lastListSize != 0) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        exhibitHintLayout.setVisibility(View.GONE);
                    } else {
                        mRefreshLayout.setVisibility(View.GONE);
                        exhibitHintLayout.setVisibility(View.VISIBLE);
                    }
                    filterImg.setSelected(false);

                } else { // 第一次点击
                    view.setTag(true);

                    customBelongLayout.setVisibility(View.VISIBLE); // 显示下拉列表视图
                    exhibitHintLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.GONE);
                    filterImg.setSelected(true);
                }
                break;
            case R.id.exhibitionFilterLayout: // 客户来源筛选
                customBelongLayout.setVisibility(View.GONE); // 隐藏客户归属的布局
                filterExhibitionItemLayout.setVisibility(View.GONE); // 隐藏客户来源布局
                mRefreshLayout.setVisibility(View.GONE);
                filterImg.setSelected(false);

                Object tagObj2 = view.getTag();
                boolean isShow2 = tagObj2 != null ? Boolean.parseBoolean(tagObj2.toString()) : false; // 是否已经显示

                if (isShow2) { // 已显示,再次点击则隐藏
                    clearSourceFilter();
                    view.setTag(false);

                    filterExhibitionItemLayout.setVisibility(View.GONE);
                    if (lastListSize != 0) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        exhibitHintLayout.setVisibility(View.GONE);
                    } else {
                        mRefreshLayout.setVisibility(View.GONE);
                        exhibitHintLayout.setVisibility(View.VISIBLE);
                    }

                    exhibitionFilterImg.setSelected(false);

                } else { // 第一次点击
                    view.setTag(true);

                    filterExhibitionItemLayout.setVisibility(View.VISIBLE); // 显示下拉列表视图
                    mRefreshLayout.setVisibility(View.GONE);
                    exhibitHintLayout.setVisibility(View.GONE);
                    exhibitionFilterImg.setSelected(true);
                }
                break;
            case R.id.sureBtn: // 确定
                // Every selected id is written with a comma in front of it, so sources 3 and 7
                // give ",3,7" and no selection gives an empty string.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < sourceList.size(); i++) {
                    if (sourceList.get(i).isSelect) {
                        buffer.append(",");
                        buffer.append(sourceList.get(i).id);
                    }
                }
                selectedSourceIds = buffer.toString();

                filterExhibitionItemLayout.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                exhibitionFilterImg.setSelected(false);
                // Resetting the tag to false makes the next tap on the source header open the
                // panel again, rather than being read as a close.
                exhibitionFilterLayout.setTag(false);

                mPageIndex = 1;
                loadData();
                break;
        }
    }

    /**
     * 清除客户来源筛选
     */
    public void clearSourceFilter() {
        if (!TextUtil.isValidText(selectedSourceIds)) {
            for (int i = 0; i < sourceList.size(); i++) {
                sourceList.get(i).setSelect(false);
            }
            selectedSourceIds = "";
            customSourceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches from page 1 whenever the screen comes back to the front, for
        // example after returning from the allocation screens.
        mPageIndex = 1;
        loadData();
    }

    /**
     * Sends the request for the current mode and page. Mode 1 passes the owner and source filters,
     * and mode 2 passes an empty string as its second argument. Callers set mPageIndex first,
     * because the response handlers use it to choose between replacing and appending.
     */
    private void loadData() {
        if (viewMode == 1) {
            storeCustomManagerPresenter.getStoreCustomManager(UserUtil.getToken(getContext()), selectedBelongId, selectedSourceIds, mPageIndex, mPageSize);
        } else if (viewMode == 2) {
            storeCustomerTrackPresenter.getStoreCustomerTrack(UserUtil.getToken(getContext()), "", mPageIndex, mPageSize);
        }
    }

    @Override
    public void showStoreCustomManager(StoreCustomManagerModel data) {
        // Loading animations stop before any other work, including when the response has no rows.
        stopRefreshAll(); // 停止加载动画

        if (mPageIndex == 1) {
            storeCustomList.clear();
        }

        // Records this page's size for the filter panels, 0 when the list is null.
        lastListSize = data.list != null ? data.list.size() : 0;
        if (data.list != null && lastListSize != 0) {

            if (mPageIndex == 1) {
                exhibitHintLayout.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }

            storeCustomList.addAll(data.list);
            storeCustomAdapter.notifyDataSetChanged();
        } else {
            // The no-data hint is only shown for an empty first page. An empty later page leaves
            // the rows already loaded on screen.
            if (mPageIndex == 1) {
                exhibitHintLayout.setVisibility(View.VISIBLE); // 显示无数据提示视图
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setLoadingIndicator(boolean show) {
        showLoadingIndicator(show);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Replaces all source options with the response and redraws the grid; any earlier isSelect
     * choices are dropped along with the old entries.
     */
    @Override
    public void showCustomSource(CustomSourceModel data) {
        sourceList.clear();
        sourceList.addAll(data.data);
        customSourceAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the owner panel from the response. It puts a synthetic "待分配" entry with id 0 in front
     * of the returned owners, tags each entry with its letter for the index, and then wires an
     * adapter, a header wrapper, a floating-letter decoration and the side index bar to the same
     * belongList.
     */
    @Override
    public void showCustomBelong(CustomBelongModel data) {
        List<CustomBelongModel.Data> tmpList = new ArrayList<CustomBelongModel.Data>();
        tmpList.clear();
        tmpList.addAll(data.data);

        belongList = new ArrayList<>();
        int size = tmpList.size();

        // Choosing this synthetic entry makes selectedBelongId "0".
        CustomBelongModel.Data obj = new CustomBelongModel.Data();
        obj.id = 0;
        obj.letter = "";
        obj.realName = "待分配";
        obj.nickname = "";
        obj.isSelected = false;
        obj.isSplitLine = false;
        obj.isTop = false;
        obj.setBaseIndexTag(obj.letter);
        belongList.add(obj);

        for (int i = 0; i < size; i++) {
            CustomBelongModel.Data tmpObj = tmpList.get(i);
            tmpObj.setBaseIndexTag(tmpObj.letter);
            belongList.add(tmpObj);
        }

        belongAdapter = new CommonAdapter<CustomBelongModel.Data>(mContext, R.layout.custom_belong_item, belongList) {
            @Override
            public void convert(ViewHolder holder, CustomBelongModel.Data data) {

                TextView realNameTv = (TextView) holder.findView(R.id.realNameTv);

                // Shows realName, falling back to nickname; the chosen owner is marked with a
                // visible check image and a different text colour.
                if (TextUtil.isValidText(data.realName)) {
                    realNameTv.setText(data.realName);
                } else if (TextUtil.isValidText(data.nickname)) {
                    realNameTv.setText(data.nickname);
                }

                ImageView selectImg = (ImageView) holder.findView(R.id.select_status_img);
                if (data.isSelected) {
                    selectImg.setVisibility(View.VISIBLE);
                    realNameTv.setTextColor(mRes.getColor(R.color.text_color21));
                } else {
                    selectImg.setVisibility(View.GONE);
                    realNameTv.setTextColor(mRes.getColor(R.color.text_color12));
                }
            }
        };

        // Owner taps reach this activity's onItemClick, which casts the item to
        // CustomBelongModel.Data; the source grid has its own listener, so only owner items arrive
        // here.
        belongAdapter.setItemListener(this);

        // Wraps the owner adapter so header rows can be drawn; a header's object is used as the
        // text of its brandName view.
        headerWrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(belongAdapter) {
            @Override
            protected void bindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                holder.setText2(R.id.brandName, (String) o);
            }
        };

        belongRecyclerView.setAdapter(headerWrapperAdapter);

        suspensionDecoration = new SuspensionDecoration(this, belongList);
        suspensionDecoration.setColorTitleFont(mRes.getColor(R.color.text_color15));
        suspensionDecoration.setColorTitleBg(mRes.getColor(R.color.text_content_color));
        // The decoration is told the header count so that its floating letter titles line up with
        // the data rows after any headers.
        suspensionDecoration.setHeaderViewCount(headerWrapperAdapter.getHeaderCount());
        belongRecyclerView.addItemDecoration(suspensionDecoration);
        belongRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        sideBarHintTv = (TextView) findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) findViewById(R.id.indexBar);

        // The pressed letter is shown in the hint text view, and the bar scrolls the owner list
        // through the shared LinearLayoutManager.
        indexBar.setmPressedShowTextView(sideBarHintTv)
                .setNeedRealIndex(true)
                .setmLayoutManager(linearLayoutManager);

        // Sorting runs after the adapter and decoration are built and before the index bar
        // receives its data.
        indexBar.getDataHelper().sortSourceDatas(belongList);

        indexList.addAll(belongList);
        indexBar.setmSourceDatas(indexList).invalidate();
    }

    /**
     * Handles a tracking page the same way as a mode 1 page, except that lastListSize is left
     * unchanged.
     */
    @Override
    public void showStoreCustomerTrack(StoreCustomManagerModel data) {
        stopRefreshAll(); // 停止加载动画

        if (mPageIndex == 1) {
            storeCustomList.clear();
        }

        if (data.list != null && data.list.size() != 0) {
            if (mPageIndex == 1) {
                exhibitHintLayout.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }

            storeCustomList.addAll(data.list);
            storeCustomAdapter.notifyDataSetChanged();
        } else {
            if (mPageIndex == 1) {
                exhibitHintLayout.setVisibility(View.VISIBLE); // 显示无数据提示视图
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 选择归属
     */
    public void selectBelong(ViewGroup viewGroup, View view, CustomBelongModel.Data o, int i) {
        // Single choice: every owner is cleared before the tapped position i is marked, so i must
        // be a position in belongList.
        for (int m = 0; m < belongList.size(); m++) {
            belongList.get(m).isSelected = false;
        }
        belongList.get(i).isSelected = true;
        // Concatenation turns the numeric id into the string filter passed to the mode 1 request.
        selectedBelongId = "" + belongList.get(i).id;

        customBelongLayout.setVisibility(View.GONE);
        filterExhibitionItemLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);

        // Closing the panel and reloading page 1 applies the new owner filter straight away.
        mPageIndex = 1;
        loadData();

        // Resetting the tag lets the next header tap reopen the panel. Both adapters are notified
        // because the header wrapper sits on top of belongAdapter.
        filterLayout.setTag(false);
        filterImg.setSelected(false);
        belongAdapter.notifyDataSetChanged();
        headerWrapperAdapter.notifyDataSetChanged();

    }

    /**
     * Called for owner rows only, and forwards to selectBelong.
     */
    @Override
    public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
        selectBelong(viewGroup, view, (CustomBelongModel.Data) o, i);
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
        return onBelongItemLongClick(viewGroup, view, (CustomBelongModel.Data) o, i);
    }

    public boolean onBelongItemLongClick(ViewGroup viewGroup, View view, CustomBelongModel.Data o, int i) {
        return false;
    }

    /**
     * A successful add shows a toast and then closes this screen with finish.
     */
    @Override
    public void addSuccess(Object obj) {
        ToastUtil.showToast(mContext, "分配成功");
        finish();
    }

    @Override
    public void addFail(String message) {
        ToastUtil.showToast(mContext, message);
    }
}
