/*
 * Shows the signed-in user's activity sign-ups as a paged, pull-to-refresh list and lets the user
 * act on each one according to its status. initView wires the refresh delegate, presenter and
 * adapter, then reload asks the presenter for page 1. The presenter answers through
 * dataListSucceed or dataListDefeated, which update the shared dataList and redraw. pageIndex,
 * hasMore and loadingMore are shared between the refresh delegate and those callbacks: a pull-down
 * resets to page 1 and a pull-up moves one page on. Cancelling a sign-up goes through a confirm
 * dialog to the presenter, and its success in dataSucceed triggers a fresh reload.
 */
package com.melvitra.kcwc.membercenter.please;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.driving.please.PleasePlayDetailsActivity;
import com.melvitra.kcwc.driving.track.DrivingHomeActivity;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.PleaseAppBean;
import com.melvitra.kcwc.mvp.presenter.PleaseAppListPresenter;
import com.melvitra.kcwc.mvp.view.PleaseApplyListView;
import com.melvitra.kcwc.posting.refactor.PostingActivity;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.VacancyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报名列表
 */
public class PleaseApplyListFragment extends BaseFragment implements PleaseApplyListView {

    private ListView listView;
    private VacancyListView emptyView;

    /**
     * Backs the adapter directly, so the callbacks change this list and then call
     * notifyDataSetChanged instead of rebuilding the adapter.
     */
    public List<PleaseAppBean.DataList> dataList = new ArrayList<>();
    private CommonListAdapter<PleaseAppBean.DataList> adapter;
    private PleaseAppListPresenter presenter;
    private BGARefreshLayout refreshLayout;
    /**
     * One-based page number sent with every list request; callers set it before loadList is
     * called.
     */
    private int pageIndex = 1;
    /**
     * Cleared when a later page comes back empty, which makes further pull-ups do nothing until a
     * pull-down or reload sets it again.
     */
    private boolean hasMore = true;
    /**
     * True only from a pull-up request until its answer arrives, so the failure callback can tell
     * a failed load-more from a failed first page.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.driviing_apply;
    }

    @Override
    protected void initView() {
        // refreshListener is a field initializer, so it already exists when this runs during view
        // setup.
        initRefreshLayout(refreshListener);
        presenter = new PleaseAppListPresenter();
        presenter.attachView(this);
        listView = (ListView) findView(R.id.list);
        emptyView = (VacancyListView) findView(R.id.hintlayout);
        refreshLayout = (BGARefreshLayout) findView(R.id.rl_modulename_refresh);

        emptyView.setmHintText("您暂时还没有报名的活动");
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Each row's content and click actions are set in convert, over the same dataList this
        // fragment changes.
        adapter = new CommonListAdapter<PleaseAppBean.DataList>(mContext, dataList,
                R.layout.menmber_pleaseapp_item) {

            @Override
            public void convert(CommonListAdapter.ViewHolder2 helper, final PleaseAppBean.DataList item) {
                ImageView applyIcon = (ImageView) helper.findView(R.id.appltlist_item_apply);
                ImageView coverImage = (ImageView) helper.findView(R.id.appltlist_item_image);
                TextView titleView = (TextView) helper.findView(R.id.appltlist_item_title);
                TextView typeView = (TextView) helper.findView(R.id.appltlist_item_type);
                TextView numberView = (TextView) helper.findView(R.id.appltlist_item_number);
                TextView startCityView = (TextView) helper.findView(R.id.appltlist_item_startcity);
                TextView startView = (TextView) helper.findView(R.id.appltlist_item_start);
                TextView overCityView = (TextView) helper.findView(R.id.appltlist_item_overcity);
                TextView overView = (TextView) helper.findView(R.id.appltlist_item_over);
                TextView rendCityView = (TextView) helper.findView(R.id.appltlist_item_rendcity);
                TextView rendView = (TextView) helper.findView(R.id.appltlist_item_rend);
                TextView timeView = (TextView) helper.findView(R.id.appltlist_item_time);
                LinearLayout startTravelLayout = (LinearLayout) helper.findView(R.id.appltlist_item_starttravel);
                TextView signView = (TextView) helper.findView(R.id.appltlist_item_sign);
                TextView diaryView = (TextView) helper.findView(R.id.appltlist_item_diary);
                TextView driveView = (TextView) helper.findView(R.id.appltlist_item_drive);
                TextView groupView = (TextView) helper.findView(R.id.appltlist_item_group);
                LinearLayout applyingLayout = (LinearLayout) helper.findView(R.id.appltlist_item_applying);
                TextView cancelApplyView = (TextView) helper.findView(R.id.appltlist_item_cancelapply);
                TextView cancelGroupView = (TextView) helper.findView(R.id.appltlist_item_cancelgroup);
                LinearLayout endStatusLayout = (LinearLayout) helper.findView(R.id.appltlist_item_end);
                TextView endDiaryView = (TextView) helper.findView(R.id.appltlist_item_enddiary);
                TextView endGroupView = (TextView) helper.findView(R.id.appltlist_item_endgroup);
                LinearLayout startLayout = (LinearLayout) helper.findView(R.id.start);
                LinearLayout endLayout = (LinearLayout) helper.findView(R.id.end);
                LinearLayout rendezvousLayout = (LinearLayout) helper.findView(R.id.appltlist_item_rendezvous);
                LinearLayout detailsLayout = (LinearLayout) helper.findView(R.id.mlinearlayout);
                // Status picks which action row is shown: 0 shows the cancel controls, 2 the
                // sign-in, diary and team controls, and 3 the ended controls. 1 and 4 show only a
                // status icon, and any other value hides the icon too.
                int activityStatus = item.activityStatus;
                // Made visible again here because the last branch hides it; every branch also sets
                // all three action layouts, so a row view that showed another item before keeps
                // none of its old controls.
                applyIcon.setVisibility(View.VISIBLE);

                if (activityStatus == 0) {
                    applyingLayout.setVisibility(View.VISIBLE);
                    startTravelLayout.setVisibility(View.GONE);
                    endStatusLayout.setVisibility(View.GONE);
                    applyIcon.setImageResource(R.drawable.icon_baoming);

                } else if (activityStatus == 3) {
                    applyingLayout.setVisibility(View.GONE);
                    startTravelLayout.setVisibility(View.GONE);
                    endStatusLayout.setVisibility(View.VISIBLE);
                    applyIcon.setImageResource(R.drawable.icon_jiesu);
                } else if (activityStatus == 2) {
                    applyingLayout.setVisibility(View.GONE);
                    startTravelLayout.setVisibility(View.VISIBLE);
                    endStatusLayout.setVisibility(View.GONE);
                    applyIcon.setImageResource(R.drawable.icon_jinxing);
                } else if (activityStatus == 4) {
                    applyingLayout.setVisibility(View.GONE);
                    startTravelLayout.setVisibility(View.GONE);
                    endStatusLayout.setVisibility(View.GONE);
                    applyIcon.setImageResource(R.drawable.icon_yiquxiao);
                } else if (activityStatus == 1) {
                    applyingLayout.setVisibility(View.GONE);
                    startTravelLayout.setVisibility(View.GONE);
                    endStatusLayout.setVisibility(View.GONE);
                    applyingLayout.setVisibility(View.GONE);
                    applyIcon.setImageResource(R.drawable.icon_bmjz);
                } else {
                    applyingLayout.setVisibility(View.GONE);
                    startTravelLayout.setVisibility(View.GONE);
                    endStatusLayout.setVisibility(View.GONE);
                    applyIcon.setVisibility(View.GONE);
                }
                // The cover is passed to ImageUrlUtil with a 270 by 203 size, and the returned
                // string is loaded as a URI.
                coverImage.setImageURI(Uri.parse(ImageUrlUtil.getScaledUrl(item.cover, 270, 203)));
                titleView.setText(item.title);
                String type = item.type;

                // Only self-drive trips show and fill the start and destination rows; the other
                // types hide them, and the rendezvous row is shown for every type.
                if (type.equals("self_drive")) {
                    typeView.setText("类型：自驾游");
                    startLayout.setVisibility(View.VISIBLE);
                    endLayout.setVisibility(View.VISIBLE);
                    rendezvousLayout.setVisibility(View.VISIBLE);
                    startCityView.setText(item.startCity);
                    startView.setText(item.start);
                    overCityView.setText(item.destCity);
                    overView.setText(item.destination);
                }else if (type.equals("test_drive")) {
                    typeView.setText("类型：试乘试驾");
                    startLayout.setVisibility(View.GONE);
                    endLayout.setVisibility(View.GONE);
                    rendezvousLayout.setVisibility(View.VISIBLE);
                }else{
                    typeView.setText("类型：其他");
                    startLayout.setVisibility(View.GONE);
                    endLayout.setVisibility(View.GONE);
                    rendezvousLayout.setVisibility(View.VISIBLE);
                }
                timeView.setText(item.beginTime + " | " + item.endTime);
                rendCityView.setText(item.rendCity);
                rendView.setText(item.rendezvous);
                // A num of 0 means no limit: passNum 3 with num 10 shows "3/10", and with num 0 it
                // shows "3/无限".
                if(item.num != 0){
                    numberView.setText(item.passNum + "/" + item.num);
                }else{
                    numberView.setText(item.passNum + "/无限");
                }


                // 取消报名
                cancelApplyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric id becomes a string for the cancel request; nothing is sent
                        // until the dialog is confirmed.
                        showCancelDialog(item.id + "");
                    }
                });

                // 签到
                signView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sign-in opens the QR scanner; nothing about this item is passed to it.
                        startActivity(new Intent(context, ScannerCodeActivity.class));
                    }
                });

                // 查看游记
                diaryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Serializable> map = new HashMap<>();
                        // The posting screen receives the thread id as a string under "id", while
                        // the team screen below gets threadId as is under "thread_id" plus a fixed
                        // "data" value.
                        map.put("id", item.threadId + "");
                        ToastUtil.startActivity(context, map, PostingActivity.class);
                    }
                });

                // 查看车队
                driveView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Serializable> map = new HashMap<>();
                        map.put("thread_id", item.threadId);
                        map.put("data", "play_car_module");
                        ToastUtil.startActivity(context, map, DrivingHomeActivity.class);
                    }
                });

                // 活动详情
                detailsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Serializable> map = new HashMap<>();
                        map.put("id", item.threadId + "");
                        // When the user is not logged in, the tap does nothing.
                        if (UserUtil.isLogin(context)) {
                            ToastUtil.startActivity(context, map, PleasePlayDetailsActivity.class);
                        }

                    }
                });
            }
        };

        // The first load starts here; onResume also calls reload, so the list is fetched again
        // each time the fragment resumes.
        listView.setAdapter(adapter);
        reload();

    }

    @Override
    protected void updateData() {

    }

    /**
     * Left empty; the result callbacks stop the indicators themselves.
     */
    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void dataListSucceed(PleaseAppBean gainAppList) {
        // Stops both the pull-down and pull-up indicators, whatever page this was.
        showLoadingIndicator(false);
        stopRefreshAll();
        loadingMore = false;
        // Page 1 replaces the list, because it answers either the first load or a pull-down; the
        // empty view and refresh layout swap visibility depending on whether page 1 has entries.
        if (pageIndex == 1) {
            dataList.clear();
            if (gainAppList.data.list == null || gainAppList.data.list.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A later page that comes back empty ends paging: with 10 entries on pages 1 and 2 and
            // none on page 3, the list holds 20 and hasMore turns false.
            if (gainAppList.data.list == null || gainAppList.data.list.size() == 0) {
                hasMore = false;
            }
        }
        // A null list adds nothing but still redraws below, so a cleared page 1 shows as empty.
        if (gainAppList.data.list != null) {
            dataList.addAll(gainAppList.data.list);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void dataSucceed(BaseBean baseBean) {
        // Called by the presenter after the cancel request succeeds; reloading from page 1 picks
        // up the changed status.
        ToastUtil.showToast(mContext, "取消报名成功");
        reload();
    }

    /**
     * The list stays as it was; a failed load-more steps the page counter back so the same page is
     * requested again, and the indicators stop and a message is shown.
     */
    @Override
    public void dataListDefeated(String message) {
        showLoadingIndicator(false);
        stopRefreshAll();
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
        loadingMore = false;
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onDestroy() {
        // Detaches the view attached in initView; the null check covers a fragment destroyed
        // before initView ran.
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    /**
     * Resets paging to page 1 with paging re-enabled and requests it; dataListSucceed then clears
     * the old entries.
     */
    public void reload() {
        pageIndex = 1;
        hasMore = true;
        loadList();
    }

    //取消报名
    private void showCancelDialog(final String applyId){
        // The close icon and the view with the enddiary id only dismiss the dialog; only the
        // endgroup view sends the cancel request, whose success arrives in dataSucceed.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_drivapply_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        ImageView closeView = (ImageView)view.findViewById(R.id.img);
        TextView diaryView = (TextView)view.findViewById(R.id.appltlist_item_enddiary);
        TextView groupView = (TextView)view.findViewById(R.id.appltlist_item_endgroup);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        diaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read from UserUtil at tap time, with the applyId captured when the
                // dialog was opened.
                presenter.getActivityCancel(UserUtil.getToken(mContext), applyId);

                dialog.dismiss();
            }
        });

        dialog.show();
        // Sized after show(), once the dialog window is created, to 300 by 300 dp converted to
        // pixels.
        dialog.getWindow().setLayout(BitmapUtils.dip2px(mContext, 300.0f), BitmapUtils.dip2px(mContext, 300.0f));
    }

    public void loadList() {
        // Sends the current pageIndex, so callers set it first; results come back through
        // dataListSucceed or dataListDefeated.
        presenter.gainAppLsis(UserUtil.getToken(mContext), pageIndex);
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // Same reset as reload, run on pull-down.
            pageIndex = 1;
            hasMore = true;
            loadList();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // With hasMore false the pull-up sends nothing; otherwise the page moves on, for
            // example from 2 to 3, and loadingMore marks it so a failure can step back to 2.
            if (hasMore) {
                pageIndex++;
                loadingMore = true;
                loadList();
            }
            // false is returned whether or not a request was sent.
            return false;
        }
    };
}
