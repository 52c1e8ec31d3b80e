/*
 * Shows a full-screen, vertically paged list of self-drive event records fetched through
 * CarPlayPresenter, with pull-to-refresh and load-more. onCreate reads filter extras, sets up the
 * title bar, a RecyclerView that snaps to one item per swipe, and an adapter bound to the list
 * field, then attaches the presenter and starts a refresh. The refresh delegate builds request
 * params from the current page and filters, and results come back through showList. showList
 * resets the list on page 1, appends the new records, advances page and redraws.
 */
package com.melvitra.kcwc.friend.carplay.selfdrive;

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
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.me.topic.CarFriendListActivity;
import com.melvitra.kcwc.mvp.model.CarPlayModel;
import com.melvitra.kcwc.mvp.presenter.CarPlayPresenter;
import com.melvitra.kcwc.mvp.view.CarPlayView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.StatusBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfDriveFullActivity extends AppCompatActivity implements View.OnClickListener, CarPlayView {
    private RelativeLayout titleRl;
    private ImageView backIv;
    private ImageView switchIv;
    private RecyclerView recyclerView;
    private CommonAdapter<CarPlayModel.ListData> adapter;
    private KPlayCarApp app;
    private CarPlayPresenter presenter;
    private int isDigest;
    private int isNearby;
    private String tags;
    protected BGARefreshLayout refreshLayout = null;
    private BGARefreshViewHolder refreshViewHolder = null;
    /**
     * One-based number of the next page to request; set back to 1 by a pull-down refresh and
     * advanced only after a response that brings records.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * 开始下拉刷新
     */
    protected void startRefresh() {
        // Shows the refresh header and starts a refresh through the delegate set in
        // initRefreshLayout, so that delegate and the presenter it calls must already exist.
        refreshLayout.beginRefreshing();
    }

    /**
     * 停止下拉刷新
     */
    protected void stopRefresh() {
        // Both states are ended because showList handles refresh and load-more replies alike and
        // cannot tell which one it is answering.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }

    /**
     * 初始化下拉刷新
     *
     * @param refreshLayoutDelegate
     */
    protected void initRefreshLayout(BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate) {
        // Looks the layout up in the content view, so this must run after setContentView.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.rl_modulename_refresh);
        refreshLayout.setDelegate(refreshLayoutDelegate);

        // 选择下拉刷新样式
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_self_drive_full);
        // Only wires the delegate; no request is sent until startRefresh at the end of onCreate.
        initRefreshLayout(refreshDelegate);
        app = new KPlayCarApp();

        // Each of these three extras is sent unchanged in every request; the two ints default to
        // -1 when the caller leaves them out.
        isDigest = getIntent().getIntExtra("is_digest", -1);//是否精华
        isNearby = getIntent().getIntExtra("is_nearby", -1);//附近
        tags = getIntent().getStringExtra("tags");//标签搜索

        titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        initTitleBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        switchIv = (ImageView) findViewById(R.id.switch_iv);
        backIv.setOnClickListener(this);
        switchIv.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Makes each fling settle on exactly one item, giving the full-screen page-by-page effect.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        // The adapter is built over the list field; showList changes that same list in place
        // instead of replacing it, so notifyDataSetChanged sees the new rows.
        adapter = new CommonAdapter<CarPlayModel.ListData>(this, R.layout.self_drive_full_item, list) {
            @Override
            public void convert(final  ViewHolder holder, CarPlayModel.ListData t) {
                ImageView coverIv = (ImageView) holder.findView(R.id.coverIv);
                Glide.with(context).load(ImageUrlUtil.buildCoverUrl(t.cover)).into(coverIv);
                CustomTextView attentionStatusImg = (CustomTextView) holder.findView(R.id.attentionStatusImg);
                // The follow badge is hidden when the record's userInfo id equals its user_id;
                // otherwise it shows only when activity_status is 1.
                if (t.userInfo != null && t.user_id == t.userInfo.id) {
                    attentionStatusImg.setVisibility(View.GONE);
                } else {
                    if (t.activity_status == 1) {
                        attentionStatusImg.setVisibility(View.VISIBLE);
                    } else {
                        attentionStatusImg.setVisibility(View.GONE);
                    }
                }
                FlowLayout tagFlowView = (FlowLayout) holder.findView(R.id.tagLl);
                fillTags(tagFlowView, t);
                TextView mileageTv = (TextView) holder.findView(R.id.mileageTv);
                if (TextUtil.isValidText(t.startTime)) {
                    mileageTv.setVisibility(View.VISIBLE);
                    mileageTv.setText(t.startTime);
                } else {
                    mileageTv.setVisibility(View.GONE);
                }

                SimpleDraweeView avatarSdv = (SimpleDraweeView) holder.findView(R.id.avatarSdv);
                TextView nameTv = (TextView) holder.findView(R.id.nameTv);
                if (t.userInfo != null) {
                    avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(t.userInfo.avatar)));
                    nameTv.setText(t.userInfo.nickname);
                }


                TextView titleTv = (TextView) holder.findView(R.id.titleTv);
                titleTv.setText(t.title);
                LinearLayout employLl = (LinearLayout) holder.findView(R.id.employLl);
                LinearLayout employListLL = (LinearLayout) holder.findView(R.id.employListLL);
                // The container is cleared first because a recycled holder still has the rows
                // added for an earlier record.
                if (t.recruit.size() > 0) {
                    employListLL.removeAllViews();
                    employLl.setVisibility(View.VISIBLE);
                    fillRecruit(employListLL, t);
                } else {
                    employLl.setVisibility(View.GONE);
                }
                TextView startTv = (TextView) holder.findView(R.id.startTv);
                startTv.setText(t.start);
                TextView priceTv = (TextView) holder.findView(R.id.priceTv);
                // The budget string is parsed as a number, so "0" or "0.00" both show the free
                // label, while "150" shows "150起/人".
                if (Double.parseDouble(t.budget) == 0) {
                    priceTv.setText("免费");
                } else {
                    priceTv.setText(t.budget + "起/人");
                }

                //参与人员
                LinearLayout joinLl = (LinearLayout) holder.findView(R.id.joinLl);
                RelativeLayout relativeLayout1 = (RelativeLayout) holder.findView(R.id.relativeLayout1);
                RelativeLayout relativeLayout2 = (RelativeLayout) holder.findView(R.id.relativeLayout2);
                RelativeLayout relativeLayout3 = (RelativeLayout) holder.findView(R.id.relativeLayout3);

                // Copied into a final local so the three participant click handlers keep the id of
                // the record bound at this time.
                final int id = t.id;
                relativeLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Serializable> map = new HashMap<String, Serializable>();
                        map.put("id", "" + id);
                        ToastUtil.startActivity(context, map, CarFriendListActivity.class);
                    }
                });
                relativeLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Serializable> map = new HashMap<String, Serializable>();
                        map.put("id", "" + id);
                        ToastUtil.startActivity(context, map, CarFriendListActivity.class);
                    }
                });
                relativeLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Serializable> map = new HashMap<String, Serializable>();
                        map.put("id", "" + id);
                        ToastUtil.startActivity(context, map, CarFriendListActivity.class);
                    }
                });

                SimpleDraweeView avatarSdv1 = (SimpleDraweeView) holder.findView(R.id.avatarSdv1);
                SimpleDraweeView avatarSdv2 = (SimpleDraweeView) holder.findView(R.id.avatarSdv2);
                SimpleDraweeView avatarSdv3 = (SimpleDraweeView) holder.findView(R.id.avatarSdv3);
                ImageView vipIv1 = (ImageView) holder.findView(R.id.vipIv1);
                ImageView vipIv2 = (ImageView) holder.findView(R.id.vipIv2);
                ImageView vipIv3 = (ImageView) holder.findView(R.id.vipIv3);
                List<CarPlayModel.ListData.ApplyList> applyList = t.applyList;
                // Up to three avatar slots show the last three applicants, the newest in slot 1.
                // With size 5, j=4 fills slot 1, j=3 slot 2, j=2 slot 3, and j=0..1 match no
                // branch. With size 2, only slots 1 and 2 become visible.
                int size = applyList.size();
                if (size > 0) {
                    joinLl.setVisibility(View.VISIBLE);
                    TextView joinNumTv = (TextView) holder.findView(R.id.join_num_tv);
                    // The "等" prefix is added only when the count exceeds the three avatars shown,
                    // e.g. 7 gives "等7人正在参与" and 2 gives "2人正在参与".
                    if (t.applyCount > 3) {//等n个人参与
                        joinNumTv.setText("等" + t.applyCount + "人正在参与");
                    } else {
                        joinNumTv.setText(t.applyCount + "人正在参与");
                    }

                    // All slots are hidden before the loop, so a recycled holder that showed three
                    // avatars shows only as many as this record has.
                    relativeLayout1.setVisibility(View.GONE);
                    relativeLayout2.setVisibility(View.GONE);
                    relativeLayout3.setVisibility(View.GONE);
                    for (int j = 0; j < size; j++) {
                        if (j == size - 1) {
                            relativeLayout1.setVisibility(View.VISIBLE);
                            avatarSdv1.setImageURI(Uri.parse(ImageUrlUtil.buildJoinAvatarUrl(applyList.get(j).avatar)));
                        } else if (j == size - 2) {
                            relativeLayout2.setVisibility(View.VISIBLE);
                            avatarSdv2.setImageURI(Uri.parse(ImageUrlUtil.buildJoinAvatarUrl(applyList.get(j).avatar)));
                        } else if (j == size - 3) {
                            relativeLayout3.setVisibility(View.VISIBLE);
                            avatarSdv3.setImageURI(Uri.parse(ImageUrlUtil.buildJoinAvatarUrl(applyList.get(j).avatar)));
                        }
                    }
                } else {
                    joinLl.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Serializable> params = new HashMap<>();
                        // The id is read from the list at the holder's position when the click
                        // happens, not from the record captured at bind time.
                        params.put("id", list.get(holder.getLayoutPosition()).id);
                        ToastUtil.startActivity(context, params, SelfDriveDetailActivity.class);
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
        presenter = new CarPlayPresenter();
        presenter.attachView(this);
        // Placed after the presenter is attached, because starting a refresh leads the delegate to
        // call presenter.getSelfDriveList.
        startRefresh();
    }

    private void initTitleBar() {
        StatusBarHelper.setAlpha(0.0F);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBar(this);
        StatusBarHelper.fitTitleBar(this, titleRl);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; any other view registered with this listener falls
        // through.
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    public void fillTags(FlowLayout flowLayout, CarPlayModel.ListData datum) {
        // The flow layout lives in a recycled holder, so earlier tags are removed before this
        // record's tags are added.
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        // Limits the tags to a single row.
        flowLayout.setMaxLine(1);
        int size = datum.tags.size();

        if (size > 0) {
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.common_tag, null,
                    false);
            TextView contentTagTv = (TextView) view
                    .findViewById(R.id.contentTagTv);
            String title = datum.tags.get(i).title;
            int id = datum.tags.get(i).id;
            contentTagTv.setTextSize(10);
            contentTagTv.setText(title);
            contentTagTv.setBackgroundResource(R.drawable.shape_bg14);
            contentTagTv.setTextColor(getResources().getColor(R.color.text_more));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            flowLayout.addView(view);
        }

    }

    /**
     * Appends one row per recruit entry showing job and number; the caller clears the container
     * before calling, and this method does not.
     */
    private void fillRecruit(LinearLayout employListLL, CarPlayModel.ListData t) {
        int size = t.recruit.size();
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.employ_tag, null,
                    false);
            TextView contentTagTv = (TextView) view
                    .findViewById(R.id.employNameTv);
            contentTagTv.setText(t.recruit.get(i).job + " " + t.recruit.get(i).num);
            employListLL.addView(view);
        }
    }

    /**
     * Shared by the adapter and showList; it is filled by the field initializer when the activity
     * is built, so it is non-null by the time onCreate passes it to the adapter.
     */
    List<CarPlayModel.ListData> list = new ArrayList<CarPlayModel.ListData>();

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // A pull-down always asks for the first page, and showList then clears the old rows
            // because page is 1.
            page = 1;
            presenter.getSelfDriveList(buildParams());
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Load-more sends the current page unchanged; showList has already moved it past the
            // last page that returned records. Returning true lets the layout show its
            // loading-more state until stopRefresh.
            presenter.getSelfDriveList(buildParams());
            return true;
        }
    };

    /**
     * Collects the token, the location held in app, paging values and the filters from the
     * starting intent into one request map.
     */
    private Map<String, Serializable> buildParams() {

        Map<String, Serializable> params = new HashMap<String, Serializable>();
        params.put("token", UserUtil.getToken(this));
        params.put("lng", app.longitude);
        params.put("lat", app.latitude);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("is_digest", isDigest);
        params.put("is_nearby", isNearby);
        // The tag filter is sent only when the intent supplied valid text; otherwise the key is
        // left out entirely.
        if (TextUtil.isValidText(tags)) {
            params.put("tags", tags);
        }
        return params;
    }

    @Override
    public void showList(CarPlayModel model, String query) {
        stopRefresh();
        // The check runs before page is advanced, so only a refresh reply replaces the rows, and
        // load-more replies append to them.
        if (page == 1) {
            list.clear();
        }
        // An empty or null list leaves page unchanged, so the next load-more asks for the same
        // page again. A full reply moves page forward, e.g. from 1 to 2.
        if (model.list != null && model.list.size() != 0) {

            for (int i = 0; i < model.list.size(); i++) {
                list.add(model.list.get(i));
            }
            page++;
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void setLoadingIndicator(boolean filterList) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
