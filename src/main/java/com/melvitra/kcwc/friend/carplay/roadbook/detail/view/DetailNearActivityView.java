/*
 * Shows a horizontal strip of nearby activities on the roadbook detail page and handles taps on
 * each card. The constructor sets up the RecyclerView, builds the adapter with its click listener
 * and attaches a CommentListPresenter with this object as its view. updateNearActivities copies
 * the incoming list into nearActivities, the same list the adapter holds. A like tap sends a
 * praise request through the presenter, and the result arrives in showDatas, which flips the liked
 * flag at the returned position. detachPresenter releases this view from the presenter.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ActivityInfoRecommendActivityAdapter;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4ActivityLlist;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailNearActivityView implements CommentListView {

    int layoutId = R.layout.layout_roaddetail_nearactivity;
    private final RecyclerView recyclerView;
    /**
     * The one list owned here and handed to the adapter; showDatas indexes into it with positions
     * reported by the presenter, so it must match what the adapter shows.
     */
    private final ArrayList<ActivityInfoL4ActivityLlist> nearActivities = new ArrayList<>();
    private ActivityInfoRecommendActivityAdapter adapter;
    private final CommentListPresenter presenter;
    private View rootView;
    private Context hostContext;

    public DetailNearActivityView(View rootView , Context hostContext) {
        this.rootView = rootView;
        this.hostContext = hostContext;
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.roadbook_nearActivityrv);
        // Cards scroll horizontally in normal, non-reversed order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        initAdapter();
        // The adapter's listener reads presenter only when a card is tapped, which happens after
        // this assignment has run.
        presenter = new CommentListPresenter();
        presenter.attachView(this);
    }

    public void updateNearActivities(List<ActivityInfoL4ActivityLlist> datas) {
        // Null or empty input hides the section and keeps the old items in nearActivities.
        if(datas == null || datas.size() == 0){
            rootView.setVisibility(View.GONE);
        }else{
            rootView.setVisibility(View.VISIBLE);
            nearActivities.clear();
            nearActivities.addAll(datas);
            // Hands the adapter the same list it already holds, then refreshes everything.
            adapter.replaceItems(nearActivities);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 初始化适配器
     */
    private void initAdapter() {

        // The adapter starts with null items; replaceItems further down gives it nearActivities.
        adapter = new ActivityInfoRecommendActivityAdapter(
                null, new ActivityInfoRecommendActivityAdapter.OnRecommendClickListener() {
            @Override
            public void onItemClick(ActivityInfoL4ActivityLlist activityLlist, int position, View view) {
                // Taps split three ways by the tapped view's id: the action button, the like
                // button, or anything else, which opens the activity detail.
                if (view.getId() == R.id.item_action_interested){
                    // Both action and like taps need a login; without one the login screen opens
                    // and nothing else happens.
                    if (!UserUtil.isLoggedIn(hostContext)) {
                        hostContext.startActivity(new Intent(hostContext, LoginActivity.class));
                        return;
                    }
                    // The button's visible label picks the target: the first label opens
                    // pre-registration with id, title and cover; the second opens ticket purchase
                    // with the id; the third opens the lottery detail for source_id; any other
                    // label falls through to the detail page.
                    if (view instanceof TextView){
                        String action = ((TextView)view).getText().toString();
                        Map<String, Serializable> values = new HashMap<>();
                        if (TextUtils.equals("免费抢票",action)){
                            values.put("id", activityLlist.source_id);
                            values.put("data", activityLlist.title);
                            values.put("data2", activityLlist.cover);
                            ToastUtil.startActivity(getContext(), values, PreRegistrationActivity.class);

                        }else if (TextUtils.equals("购票",action)){
                            values.put("id", activityLlist.source_id);
                            ToastUtil.startActivity(getContext(), values, PurchaseTicketActivity.class);

                        }else if(TextUtils.equals("免费领证",action)){
                           GotoModuleUtils.openLotteryDetail(getContext(),String.valueOf(activityLlist.source_id));
                        }else{
                            // The exhibition detail opens with source_id when scene equals the
                            // exhibition label or scene_id is 1; otherwise the self-drive detail
                            // opens with the activity's own id.
                            if (TextUtils.equals("车展", activityLlist.scene) || activityLlist.scene_id == 1){
                                ExhibitDetailActivity.start(hostContext, activityLlist.source_id);
                            }else{
                                SelfDriveDetailActivity.startWithId(hostContext, activityLlist.id);
                            }
                        }
                    }else{  //其他情况跳转到活动详情页面
                        if (TextUtils.equals("车展", activityLlist.scene) || activityLlist.scene_id == 1){
                            ExhibitDetailActivity.start(hostContext, activityLlist.source_id);
                        }else{
                            SelfDriveDetailActivity.startWithId(hostContext, activityLlist.id);
                        }
                    }


                }else if (view.getId() == R.id.item_show_like){
                    if (!UserUtil.isLoggedIn(hostContext)) {
                        hostContext.startActivity(new Intent(hostContext, LoginActivity.class));
                        return;
                    }
                    // The analytics event is logged before the token check, so it is recorded even
                    // when no request is sent.
                    AnalyticsEvents.trackEvent(hostContext,"TGF_ActivityDetailLikeClick");
                    if (UserUtil.checkToken(hostContext)) {
                        // Sends the activity id with type thread and the row position, so the
                        // result can be matched back to its row in showDatas.
                        presenter.executePraise("" + activityLlist.id, "thread",
                                UserUtil.getToken(hostContext), position,1);
                    }
                }else{
                    //跳转到活动详情页面
                    if (TextUtils.equals("车展", activityLlist.scene) || activityLlist.scene_id == 1){
                        ExhibitDetailActivity.start(hostContext, activityLlist.source_id);
                    }else{
                        SelfDriveDetailActivity.startWithId(hostContext, activityLlist.id);
                    }
                }

            }
        });
        adapter.replaceItems(nearActivities);
        recyclerView.setAdapter(adapter);

        // Adds white 10dp dividers between cards, with none before the first card or after the
        // last.
        recyclerView.addItemDecoration(
                new RecyclerViewItemDecoration.Builder(hostContext)
                        .color("#ffffff")
                        .thickness(DensityUtil2.dp2px(hostContext, 10.0f))
                        .lastLineVisible(false)
                        .firstLineVisible(false).create());
    }


    @Override public void setLoadingIndicator(boolean active) {

    }

    @Override public void showLoadingTasksError() {

    }

    @Override public void showDatas(Object data) {
        // Only LikeBean results are handled; is_digg goes from 0 to 1 and from any other value to
        // 0, then the whole list is redrawn. The position comes from the presenter and must still
        // lie within nearActivities.
        if (data instanceof LikeBean) {
            LikeBean likeBean = (LikeBean) data;
            nearActivities.get(likeBean.position).is_digg=(nearActivities.get(likeBean.position).is_digg==0 ? 1 : 0);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Gives the presenter the host context; the launches above use it as well.
     */
    @Override public Context getContext() {
        return hostContext;
    }

    public void detachPresenter(){
        presenter.detachView();
    }
}
