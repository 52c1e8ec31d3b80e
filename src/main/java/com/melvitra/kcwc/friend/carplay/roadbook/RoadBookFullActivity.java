/*
 * Shows a full-screen, vertically snapping feed of road-book cards whose data is paged from
 * CarPlayPresenter. Pull-to-refresh and load-more on the BGARefreshLayout both call the presenter
 * with buildRequestParams, and a refresh first resets pageIndex to 1. The presenter answers
 * through showList, which ends both refresh states, replaces or extends dataList and advances
 * pageIndex. The adapter's convert binds each ListData into a card and uses fillTags for its tag
 * row. Filter values are read once from the launching Intent, and onCreate must create and attach
 * the presenter before beginRefresh fires the first request.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.mvp.model.CarPlayModel;
import com.melvitra.kcwc.mvp.presenter.CarPlayPresenter;
import com.melvitra.kcwc.mvp.view.CarPlayView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.StatusBarUtil;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements CarPlayView so the presenter attached in onCreate can deliver pages to showList, and
 * View.OnClickListener so it can handle the title-bar icons.
 */
public class RoadBookFullActivity extends AppCompatActivity implements View.OnClickListener,CarPlayView{

    private ImageView backView;
    private ImageView switchView;

    private RecyclerView recyclerView;
    private CommonAdapter<CarPlayModel.ListData> adapter;

    private KPlayCarApp carPlayApp;
    private CarPlayPresenter carPlayPresenter;

    /**
     * Filter flags read from the Intent extras is_digest and is_nearby. They are -1 when an extra
     * is absent and are sent unchanged with every page request.
     */
    private int isDigest;
    private int isNearby;
    /**
     * Sent as the tags parameter only when TextUtil accepts it as valid text.
     */
    private String tags;


    private RelativeLayout titleLayout;

    private int reserveCount=0, reserveIndex=0;
    private String reserveText;

    protected BGARefreshLayout refreshLayout = null;
    private BGARefreshViewHolder refreshViewHolder = null;
    /**
     * Next page to request, counted from 1. A refresh resets it, and showList advances it only
     * after a non-empty page arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Backing list handed to the adapter by reference, so showList changes it in place and then
     * calls notifyDataSetChanged.
     */
    List<CarPlayModel.ListData> dataList = new ArrayList<>();

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // A refresh starts again from the first page, so showList sees pageIndex 1 and clears
            // dataList before adding the result.
            pageIndex = 1;
            carPlayPresenter.getRoadBookList(buildRequestParams());

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // Load-more keeps the current pageIndex, which showList has already moved past the
            // last loaded page.
            carPlayPresenter.getRoadBookList(buildRequestParams());
            // Returning true keeps the layout in its loading-more state until endRefresh calls
            // endLoadingMore.
            return true;
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_self_drive_full);
        // Only registers the delegate. It first fires from beginRefresh at the end of onCreate,
        // after carPlayPresenter exists, and the delegate needs that because it dereferences the
        // presenter.
        initRefreshLayout(refreshDelegate);
        carPlayApp = new KPlayCarApp();

        isDigest= getIntent().getIntExtra("is_digest",-1);
        isNearby= getIntent().getIntExtra("is_nearby",-1);
        tags= getIntent().getStringExtra("tags");

        titleLayout = (RelativeLayout) findViewById(R.id.title_rl);
        // titleLayout must already be found here, because initStatusBar passes it to fitTitleBar.
        initStatusBar();

        backView = (ImageView) findViewById(R.id.back_iv);
        switchView = (ImageView) findViewById(R.id.switch_iv);

        backView.setOnClickListener(this);
        switchView.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Combined with the vertical LinearLayoutManager, PagerSnapHelper settles scrolling on one
        // card at a time, like a pager.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);

        // convert runs for each bound position on recycled views. The avatar slots and the tag row
        // are reset explicitly before they are filled.
        adapter = new CommonAdapter<CarPlayModel.ListData>(this, R.layout.road_book_full_item, dataList) {

            @Override
            public void convert(final ViewHolder holder, final CarPlayModel.ListData item) {

                ImageView coverIv = (ImageView)holder.findView(R.id.coverIv);

                Glide.with(context).load(ImageUrlUtil.getCoverUrl(item.cover)).into(coverIv);

                FlowLayout flowLayout = (FlowLayout) holder.findView(R.id.tagLl);
                fillTags( flowLayout,item);

                SimpleDraweeView avatarSdv = (SimpleDraweeView) holder.findView(R.id.avatarSdv);
                TextView nameTv = (TextView) holder.findView(R.id.nameTv);

                if (item.userInfo != null) {
                    avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.getAvatarUrl(item.userInfo.avatar)));
                    nameTv.setText(item.userInfo.nickname);
                }

                TextView titleTv = (TextView) holder.findView(R.id.titleTv);
                titleTv.setText(item.title);

                TextView yearTv = (TextView) holder.findView(R.id.yearTv);
                TextView monthTv = (TextView) holder.findView(R.id.monthTv);
                TextView destinationTv = (TextView) holder.findView(R.id.destinationTv);

                monthTv.setText(item.days + "");
                destinationTv.setText(item.endAdds);


                TextView startTimeTv = (TextView) holder.findView(R.id.startTimeTv);
                TextView suitTv = (TextView) holder.findView(R.id.suitTv);
                TextView mileageTv = (TextView) holder.findView(R.id.mileageTv);
                TextView priceTv = (TextView) holder.findView(R.id.priceTv);

                if (TextUtil.isValidText(item.crowd)) {
                    suitTv.setText(item.crowd);
                }

                if (TextUtil.isValidText(item.duration)) {
                    startTimeTv.setText(item.duration);
                }

                // A present distance is prefixed with 约; a missing one gets the placeholder text
                // instead.
                if (TextUtil.isValidText(item.distance)) {
                    mileageTv.setVisibility(View.VISIBLE);
                    mileageTv.setText("约" + item.distance);
                } else {
                    mileageTv.setText("全程--");
                }

                if (TextUtil.isValidText(item.budget)) {

                    // Once budget is valid text it is parsed as a double. 0 or 0.00 shows 免费, a
                    // value such as 128 shows 128起/人, and a non-numeric string throws
                    // NumberFormatException out of convert.
                    if (Double.parseDouble(item.budget) == 0) {
                        priceTv.setText("免费");
                    } else {
                        priceTv.setText(item.budget + "起/人");
                    }
                }

                LinearLayout joinLl = (LinearLayout)holder.findView(R.id.joinLl);
                final RelativeLayout relativeLayout1 = (RelativeLayout)holder.findView(R.id.relativeLayout1);
                final RelativeLayout relativeLayout2 = (RelativeLayout)holder.findView(R.id.relativeLayout2);
                final RelativeLayout relativeLayout3 = (RelativeLayout)holder.findView(R.id.relativeLayout3);

                // Copied to a final local so the click listeners below can read the item's id.
                final int id = item.id;

                relativeLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> data = new HashMap<>();
                        data.put("id", id + "");
                    }
                });

                relativeLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> data = new HashMap<>();
                        data.put("id", id + "");
                    }
                });

                relativeLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> data = new HashMap<>();
                        data.put("id", id + "");
                    }
                });

                SimpleDraweeView avatarSdv1 = (SimpleDraweeView) holder.findView(R.id.avatarSdv1);
                SimpleDraweeView avatarSdv2 = (SimpleDraweeView) holder.findView(R.id.avatarSdv2);
                SimpleDraweeView avatarSdv3 = (SimpleDraweeView) holder.findView(R.id.avatarSdv3);

                ImageView vipIv1 = (ImageView) holder.findView(R.id.vipIv1);
                ImageView vipIv2 = (ImageView) holder.findView(R.id.vipIv2);
                ImageView vipIv3 = (ImageView) holder.findView(R.id.vipIv3);

                // applyList is dereferenced without a null check, so each item needs a list. An
                // empty list hides joinLl.
                List<CarPlayModel.ListData.ApplyList> applyUserList = item.applyList;
                int k = applyUserList.size();
                if (k > 0) {
                    joinLl.setVisibility(View.VISIBLE);

                    TextView join_num_tv = (TextView) holder.findView(R.id.join_num_tv);

                    // The text comes from applyCount, not from the list size k. Above 3 it gets
                    // the 等 prefix, so 7 reads 等7人留下足迹 and 2 reads 2人留下足迹.
                    if (item.applyCount > 3) {
                        join_num_tv.setText("等" + item.applyCount + "人留下足迹");
                    } else {
                        join_num_tv.setText(item.applyCount + "人留下足迹");
                    }

                    // Show the avatars of the last three applicants
                    relativeLayout1.setVisibility(View.GONE);
                    relativeLayout2.setVisibility(View.GONE);
                    relativeLayout3.setVisibility(View.GONE);
                    // Fills the slots from the end of the list. With k = 5, index 4 goes to slot
                    // 1, index 3 to slot 2 and index 2 to slot 3, while 0 and 1 are skipped. With
                    // k = 1 only slot 1 becomes visible.
                    for (int i = 0; i < k; i++) {
                        if (i == k - 1) {
                            relativeLayout1.setVisibility(View.VISIBLE);
                            avatarSdv1.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(applyUserList.get(i).avatar, 144, 144)));
                        } else if (i == k - 2) {
                            relativeLayout2.setVisibility(View.VISIBLE);
                            avatarSdv2.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(applyUserList.get(i).avatar, 144, 144)));
                        } else if (i == k - 3) {
                            relativeLayout3.setVisibility(View.VISIBLE);
                            avatarSdv3.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(applyUserList.get(i).avatar, 144, 144)));
                        }
                    }

                } else {
                    joinLl.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position when the click happens, so the detail screen opens
                        // for the item the recycled holder shows now, not the one it was first
                        // bound to.
                        RoadBookDetailActivity.start(context,dataList.get(holder.getLayoutPosition()).id);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // The presenter is created and attached last, yet still before beginRefresh, whose
        // delegate callback needs both the presenter and the attached view.
        carPlayPresenter = new CarPlayPresenter();
        carPlayPresenter.attachView(this);
        // Starts the first load by triggering the refresh delegate, which requests page 1.
        beginRefresh();
    }

    /**
     * Builds a new map on each request, so page always reflects the current pageIndex and lng and
     * lat are read from carPlayApp at call time.
     */
    private Map<String, Serializable> buildRequestParams() {

        Map<String, Serializable> data = new HashMap<>();
        data.put("token", UserUtil.getToken(getContext()));

        data.put("lng", carPlayApp.longitude);
        data.put("lat", carPlayApp.latitude);
        data.put("page", pageIndex);
        data.put("pageSize", pageSize);

        data.put("is_digest", isDigest);
        data.put("is_nearby", isNearby);

        if (TextUtil.isValidText(tags)) {
            data.put("tags", tags);
        }

        return data;
    }

    protected void beginRefresh() {
        refreshLayout.beginRefreshing();
    }

    /**
     * Ends both states because showList cannot tell whether a refresh or a load-more produced the
     * page.
     */
    protected void endRefresh() {
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }

    /**
     * Must run before beginRefresh, which calls into refreshLayout.
     */
    protected void initRefreshLayout(BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate) {
        refreshLayout = (BGARefreshLayout) this.findViewById(R.id.rl_modulename_refresh);
        refreshLayout.setDelegate(refreshDelegate);
        refreshViewHolder = new LoadMoreFooterView(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }


    private void initStatusBar(){
        StatusBarUtil.setStatusBarAlpha(0);
        StatusBarUtil.immerse(this);
        StatusBarUtil.setIconMode(this);
        StatusBarUtil.fitTitleBar(this, titleLayout);
    }
    /**
     * Only the back icon has a case, and it finishes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Rebuilds the tag row on each bind. removeAllViews drops tags left from a recycled card, then
     * one inflated common_tag view is added per entry. An empty tags list hides the row instead.
     */
    public void fillTags(FlowLayout flowlayout,CarPlayModel.ListData item) {

        flowlayout.removeAllViews();
        flowlayout.setHorizontalSpacing(8);
        flowlayout.setVerticalSpacing(8);
        flowlayout.setMaxLine(1);

        int k = item.tags.size();
        if (k > 0) {
            flowlayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < k; i++) {
                View diverView = LayoutInflater.from(this).inflate(R.layout.common_tag, null, false);
                final TextView diverIv = (TextView) diverView.findViewById(R.id.contentTagTv);

                String tag = item.tags.get(i).title;
                int id = item.tags.get(i).id;

                diverIv.setTextSize(10f);
                diverIv.setText(tag);
                diverIv.setBackgroundResource(R.drawable.shape_bg14);
                diverIv.setTextColor(getResources().getColor(R.color.text_more));


                diverView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                flowlayout.addView(diverView);
            }
        } else {
            flowlayout.setVisibility(View.GONE);
        }

    }

    /**
     * Appends one employ_tag view per recruit entry, labelled with job and num joined by a space,
     * so job Driver with num 2 reads Driver 2. Existing children are not removed, so a second call
     * on the same layout adds the entries again.
     */
    private void fillRecruit(LinearLayout layout,CarPlayModel.ListData item) {

        int k = item.recruit.size();
        for (int j = 0; j < k; j++) {
            View employView = LayoutInflater.from(this).inflate(R.layout.employ_tag, null, false);
            TextView emplyName = (TextView) employView.findViewById(R.id.employNameTv);

            String text = item.recruit.get(j).job + " " + item.recruit.get(j).num;

            emplyName.setText(text);

            layout.addView(employView);
        }


    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    /**
     * Presenter callback for each page. On a refresh pageIndex is 1, so dataList is cleared, say
     * 10 items are added, and pageIndex becomes 2. A later empty page adds nothing and leaves
     * pageIndex as it was, so the next load-more asks for the same page again.
     */
    @Override
    public void showList(CarPlayModel model, String requestedParams) {

        endRefresh();

        if (pageIndex == 1) {
            dataList.clear();
        }

        // A null list is handled like an empty one. After a refresh this leaves dataList empty
        // because of the clear above.
        if (model.list != null && model.list.size() != 0) {
            for (int i = 0; i < model.list.size(); i++) {
                dataList.add(model.list.get(i));
            }
            pageIndex++;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Passed to UserUtil.getToken when the request parameters are built.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
