/*
 * Shows a paged list of exhibition cars for one show, narrowed by hall and brand through a filter
 * menu at the top. The intent extras are copied into fields before super.onCreate runs. initViews
 * builds the adapters and the filter menu and makes the first loadData call. Filter choices and
 * pull-to-refresh set mPageIndex back to 1, and load-more raises it. Each load passes the current
 * show, hall, brand, page and city to MotorshowPresenter, and showList either replaces or appends
 * the rows. The last loaded MotorshowModel feeds the share board, so sharing does nothing until
 * one page has arrived.
 */
package com.melvitra.kcwc.see.exhibitoncar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.common.NavFilterViewBuilder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.iask.BaseMorePointActivity;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.mvp.model.Motorshow;
import com.melvitra.kcwc.mvp.model.MotorshowModel;
import com.melvitra.kcwc.mvp.presenter.MotorshowPresenter;
import com.melvitra.kcwc.see.exhibitoncar.view.ExhibitionCarListItemHolder;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.SendToFriendsListener;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Description :展车列表
 */
public class BrandModelsActivity extends BaseMorePointActivity {


    /**
     * Intent extra keys read in onCreate: EXTRA_ID becomes showId, EXTRA_NAME becomes brandName,
     * EXTRA_COVER becomes coverUrl and EXTRA_ID2 becomes the starting brand filter.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "key_name";
    public static final String EXTRA_COVER = "key_cover";
    public static final String EXTRA_ID2 = "id2";
    private static final int layoutId = R.layout.activity_brand_models;
    private TextView eventNameView;
    protected RecyclerView recyclerView;
    private MotorshowPresenter presenter;
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * 视图容器
     */
    private RelativeLayout filterContent;
    /**
     * Backing list handed to filterAdapter, which renders whatever this list holds.
     */
    private List<DataItem> dataItems = new ArrayList<>();
    private CommonListAdapter<DataItem> filterAdapter = null;
    private int showId;
    private int carShowId;
    private String brandName = "";
    private String coverUrl = "";
    /**
     * Both filters are kept as strings and passed to the presenter unchanged; they stay empty
     * until a menu choice is made or EXTRA_ID2 is positive.
     */
    private String hallId = "";
    private String brandId = "";
    /**
     * Filled from UserUtil on the first load while it is blank, then reused for every later page.
     */
    private String cityId;

    /**
     * navmenu 的回调
     */
    private NavFilterViewBuilder.FilterCallback navFilterListener = new NavFilterViewBuilder.FilterCallback() {

        /**
         * 品牌选择的点击事件处理
         */
        @Override
        public void onBrandSelected(Brand brand) {
            // A brand choice also takes its hallId, so the hall filter follows the brand. The page
            // resets to 1 so showList clears the rows instead of appending.
            brandId = "" + brand.brandId;
            hallId = brand.hallId;
            mPageIndex = 1;
            loadData();

        }

        /**
         * 展馆选择的点击事件处理
         */
        @Override
        public void onItemSelected(DataItem item) {
            // Only the hall changes here, so any brand filter chosen earlier still applies
            // together with it.
            hallId = "" + item.id;
            mPageIndex = 1;
            loadData();
        }
    };

    /**
     * 启动Activity
     */
    public static void start(Context context, int id, String name, String cover, int brandId) {
        context.startActivity(createIntent(context, id, name, cover, brandId));
    }

    /**
     * Opens with no name, cover or brand filter; brandId 0 is ignored in onCreate because only
     * values above 0 are used.
     */
    public static void start(Context context, int showId) {
        context.startActivity(createIntent(context, showId, "", "", 0));
    }

    public static Intent createIntent(Context context, int id, String name, String cover, int brandId) {
        Intent intent = new Intent(context, BrandModelsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_COVER, cover);
        intent.putExtra(EXTRA_ID2, brandId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing id yields -1.
        showId = getIntent().getIntExtra(EXTRA_ID, -1);
        // getStringExtra gives null when the extra is absent, which replaces the empty default;
        // share guards brandName against null.
        brandName = getIntent().getStringExtra(EXTRA_NAME);
        coverUrl = getIntent().getStringExtra(EXTRA_COVER);
        // Only a positive id sets the brand filter. For 0 or a missing extra (-1), brandId stays
        // an empty string.
        int id2 = getIntent().getIntExtra(EXTRA_ID2, -1);
        if (id2 > 0) {
            brandId = "" + id2;
        }

        super.onCreate(savedInstanceState);
        setContentView(layoutId);

    }

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView functionBtn, TextView titleTv) {
        backEvent(btnBack);
        titleTv.setText(R.string.ex_brand_models);
        eventNameView = (TextView) findViewById(R.id.eventName);
        // The event name line under the title shows the brand name passed in the intent.
        ViewUtil.setTextShow(eventNameView, brandName);
        functionBtn.setImageResource(R.drawable.icon_more);
        functionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();


            }
        });
    }

    /**
     * Set by showList from the first row's appearance image and read by share.
     */
    private String shareImageUrl;

    MotorshowModel motorshowModel;

    @Override
    protected void share() {
        // No MotorshowModel exists until the first successful load, so sharing is a no-op before
        // then.
        if (motorshowModel == null) {
            return;
        }
        // With brandName "X", the title is "X-现场展车一览", and "|看车玩车" is appended when it is passed
        // on.
        String title = (brandName == null ? "" : brandName) + "-现场展车一览";
        String detailDesc = "更多现场展车图赏，尽在看车玩车！";
        String shareUrl = getAwardForwardUrl();
        // Converted in place, so the field keeps the full URL afterwards.
        shareImageUrl = ImageUrlUtil.toFullUrl(shareImageUrl);

        ShareFactory.createShare(CommonBoardShare2.class)
                .setShareTargets(mRes.getStringArray(R.array.global_nav_values5))
                .shareLinkWithImageUrl(this, shareUrl, title + "|看车玩车", detailDesc, shareImageUrl
                        , new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {

                                // Forwards the share data of the most recently loaded page.
                                ForwardFactory.newOrgForward().setShareData(motorshowModel.shareData).forward(mContext);

                            }
                        }, new SendToFriendsListener() {
                            @Override
                            public void sendToFriends() {
                                // The friend share sends the forward URL with link type
                                // event_brand_list and the show id.
                                new ImRecordSender().setIgnoredParam(getAwardForwardUrl()).setDetailLinkType("event_brand_list").setDetailIdInt(showId)
                                        .start(mContext);
                            }
                        }

                );

    }


    @Override
    public String defaultShareUrl() {
        // Built from showId alone, so the current hall and brand filters are not part of the URL.
        return ShareUrls.eventBrandCarUrl(mContext, showId + "");
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

    @Override
    protected void initMorePointActiondata() {
        // Built once from the intent values; later filter changes do not update it.
        String[] actions = mRes.getStringArray(R.array.global_nav_values6);
        MorePointModel morePoint = new MorePointModel();
        morePoint.actions = actions;
        morePoint.threadModule = "discount";
        morePoint.threadTitle = brandName;
        morePoint.threadImgeList = new ArrayList<>();
        morePoint.threadImgeList.add(ImageUrlUtil.toFullUrl(coverUrl));
        morePoint.desc = "展会展车";
        morePoint.shareUrl = ShareUrls.eventBrandCarUrl(mContext, showId + "");
        setMorePointdata(morePoint);
    }

    @Override
    protected void deleteAction(int position) {
    }

    @Override
    protected void setUpViews() {

        initViews();


    }

    private void initViews() {
        // The refresh delegate below drives both pull-to-refresh and load-more.
        initRefreshLayout(refreshListener);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        filterContent = (RelativeLayout) findViewById(R.id.filterContent);
        initEmptyView();

        // Selected filter rows get the highlight colour and the others get a translucent
        // background.
        filterAdapter = new CommonListAdapter<DataItem>(mContext, R.layout.filter_area_item, dataItems) {
            @Override
            public void convert(ViewHolder2 holder, DataItem dataItem) {
                TextView nameV = (TextView) holder.findView(R.id.name);
                if (dataItem.isSelected) {
                    nameV.setBackgroundColor(mRes.getColor(R.color.btn_select_color));
                } else {
                    nameV.setBackgroundColor(mRes.getColor(R.color.transparent30));
                }
                holder.setText3(R.id.name, dataItem.name);
            }
        };

        presenter = new MotorshowPresenter();
        items = new Items();
        adapter = new MultiTypeAdapter(items);

        /********************************
         * //头部的菜单栏
         ********************************/
        View navMenuLayout = findViewById(R.id.navMenuLayout);
        // The menu is built from R.array.nav_filter_values for this show, and its choices arrive
        // in navFilterListener.
        NavFilterViewBuilder builder = new NavFilterViewBuilder(this, navMenuLayout, R.array.nav_filter_values, showId,
                navFilterListener, "1");

        // Registers the row binder on the MultiTypeAdapter before it is wrapped and attached.
        ExhibitionCarListItemHolder.register(adapter);

        // The wrapper adds a bottom hint footer with its split line visible beneath the rows.
        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(adapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        View split = view.findViewById(R.id.split);
        split.setVisibility(View.VISIBLE);
        smartRecyclerAdapter.setFooterView(view);
        recyclerView.setAdapter(smartRecyclerAdapter);

        initMorePointActiondata();

        // The first load uses whatever mPageIndex the base class starts with.
        loadData();
    }

    /********************************
     * mvp
     ********************************/
    private void loadData() {
        if (HtmlFontUtil.isBlankText(cityId)) {
            cityId = UserUtil.getCityId(mContext);
        }
        // The request sends the current filters and page; the presenter turns the model into rows.
        presenter.loadBrandModels(showId, hallId, brandId, mPageIndex, mPageSize,cityId, new ResultListener<MotorshowModel>() {
            @Override
            public void onValue(MotorshowModel motorshow) {
                // Stored for share and the forward action before the rows are shown.
                motorshowModel = motorshow;
                stopRefreshAll();
                showList(presenter.getMotorshowList(motorshow));
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onText(String message) {
                stopRefreshAll();
            }
        });

    }

    /********************************
     * mvp
     ********************************/
    private void showList(ArrayList<Motorshow> list) {
        boolean has = list != null && list.size() > 0;
        // Page 1 replaces the rows. A later page appends them and shows a toast when it is empty.
        // For example, an empty page 3 shows "没有更多了", keeps the existing rows and leaves the list
        // visible.
        if (mPageIndex == 1) {
            items.clear();
        } else {

            if (!has) {
                ToastUtil.showToast(this, "没有更多了");
            }

        }
        items.addAll(list);
        // When the total is 0, the empty layout replaces the list, so notifyDataSetChanged is only
        // needed in the visible branch.
        if (items.size() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // A missing nested image field is caught here, and shareImageUrl then keeps its
            // earlier value.
            try {
                shareImageUrl = ((Motorshow) items.get(0)).carShowImg.appearanceImg;
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
        // When loading ends, the filter container stops taking clicks and both refresh indicators
        // stop.
        if (!active) {
            filterContent.setClickable(false);
            stopRefreshAll();

        }
    }

    @Override
    public void showLoadingTasksError() {
        filterContent.setClickable(false);
        dismissLoadingDialog();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /********************************
     * mvp 分页
     ********************************/
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // A pull-to-refresh goes back to page 1, so showList clears the rows.
            mPageIndex = 1;
            loadData();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // The index is raised before the request and is not lowered if the page comes back
            // empty, so the next load-more asks for the index after it.
            mPageIndex++;
            loadData();
            return false;
        }
    };

}
