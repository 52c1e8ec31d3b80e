/*
 * Shows a paged list of users who have passed the same road-book place. A header gives the total
 * count and the place title, and a group-chat icon appears when the place has a group. setUpViews
 * reads the org id and title from the launching intent, requests the first page through
 * RoadBeenPresenter, and binds beenList to the list view through CommonListAdapter.
 * Pull-to-refresh resets to page 1 and sets refreshing, while load-more increments the page and
 * clears the flag. showBeenlist and showFailed use that flag and pageIndex to decide whether to
 * replace or append rows and whether to roll the page back.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.groupchat.GroupChatActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.RoadBookMapModel;
import com.melvitra.kcwc.mvp.model.RoadmapBeenlistModel;
import com.melvitra.kcwc.mvp.presenter.RoadBeenPresenter;
import com.melvitra.kcwc.mvp.view.RoadBeenPresenterView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.AvatarBadgeMsgView;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 路书遇见
 */
public class RoadmapBeenActivity extends BaseActivity implements RoadBeenPresenterView{


    private ListView roadmapListView;
    private CommonListAdapter<RoadBookMapModel.BeenData> beenAdapter;
    private RoadBeenPresenter presenter;

    /**
     * True while a pull-to-refresh request is outstanding. It decides whether showBeenlist clears
     * beenList before adding the page, and it keeps showFailed from rolling back pageIndex.
     */
    private boolean refreshing;
    /**
     * Page number of the latest request. It starts from the inherited mPageIndex and is reset to 1
     * on refresh.
     */
    private int pageIndex;
    private String userId;
    private String orgId;
    private TextView countTv,addressTv;//统计的Tv,地址
    private Intent intent;
    /**
     * Backing list shared with beenAdapter. Each change to it is followed by notifyDataSetChanged
     * so the list view redraws.
     */
    private ArrayList<RoadBookMapModel.BeenData> beenList =new ArrayList<>();
    private int unusedCount;
    private ImageView groupIv ;//群组
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadmap_been);
    }

    @Override
    protected void setUpViews() {
        // Page size is set to 20 before the first request, which is sent at once with the current
        // user id and the org id from the intent.
        pageIndex = mPageIndex;
        mPageSize = 20 ;
        userId = UserUtil.getUserIdString(getContext());
        intent = getIntent();
        orgId = intent.getStringExtra("org_id");
        presenter = new RoadBeenPresenter();
        presenter.attachView(this);
        roadmapListView  = (ListView) findViewById(R.id.roadmap_beenlv);
        presenter.getRoadBookBeenlist(userId,orgId,pageIndex,mPageSize);

        groupIv = (ImageView) findViewById(R.id.roadchat_groupIv);

        beenAdapter = new CommonListAdapter<RoadBookMapModel.BeenData>(getContext(),R.layout.listitem_roadmap_been,beenList) {
            @Override
            public void convert(ViewHolder2 holder, final  RoadBookMapModel.BeenData item) {
                AvatarBadgeMsgView avatarBadgeMsgView = (AvatarBadgeMsgView) holder.findView(R.id.roadbeen_avtarIv);

                avatarBadgeMsgView.setAvatarUrl(item.avatar);
                avatarBadgeMsgView.setMsgNumTv(0);
                if(item.is_vip==1){
                    avatarBadgeMsgView.showVipOrange();//橙色
                }else{
                    avatarBadgeMsgView.hideGender();
                }
                avatarBadgeMsgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserPageActivity.start(RoadmapBeenActivity.this.getContext(),item.user_id);
                    }
                });
                CustomTextView sexTv = (CustomTextView) holder.findView(R.id.roadbeen_sexctv);
                // Sex 1 gets the male icon and stroke; every other value, including 0, gets the
                // female icon.
                if(item.getSex() == 1){

                    sexTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_man,0,0,0);
                    sexTv.setStrokeColorAndWidth(R.color.btn_bg20);
                }else{
                    sexTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_woman,0,0,0);
                    sexTv.setStrokeColorAndWidth(R.color.bg_9);
                }
                // An age of 0 shows a single space instead of "0".
                if (item.age == 0){
                    sexTv.setText(" ");
                }else {
                    sexTv.setText(item.age +"");
                }
                TextView countTv = (TextView) holder.findView(R.id.roadbeen_countTv);
                // The count, the level and the master, work and area strings each hide their view
                // when zero or empty and show it otherwise. Because both branches set visibility,
                // a recycled row never keeps a view state from an earlier item.
                if(item.been_count==0){
                    countTv.setVisibility(View.GONE);
                }else{
                    countTv.setVisibility(View.VISIBLE);
                    // For a been_count of 3 the text is "相遇3次".
                    countTv.setText("相遇"+item.been_count+"次");
                }
                TextView nickName = (TextView) holder.findView(R.id.roadbeen_homeNickNameTv);
                nickName.setText(item.nickname);
                CustomTextView lvTv = (CustomTextView) holder.findView(R.id.roadbeen_levelctv);
                CustomTextView masterTv = (CustomTextView) holder.findView(R.id.roadbeen_masterctv);
                CustomTextView workTv = (CustomTextView) holder.findView(R.id.roadbeen_workctv);
                CustomTextView areaTv = (CustomTextView) holder.findView(R.id.roadbeen_areactv);
                TextView createTimeTv = (TextView) holder.findView(R.id.roadbeen_createctv);
                FlowLayout flowLayout = (FlowLayout) holder.findView(R.id.roadbeen_flowlayout);
                flowLayout.setMaxLine(2);
                flowLayout.setVerticalSpacing(5);
                if(item.level==0){
                    lvTv.setVisibility(View.GONE);
                }else{
                    lvTv.setVisibility(View.VISIBLE);
                    lvTv.setText("LV"+item.level);
                }

                if(TextUtils.isEmpty(item.master)){
                    masterTv.setVisibility(View.GONE);
                }else{
                    masterTv.setVisibility(View.VISIBLE);
                    masterTv.setText(item.master+"车主");
                }
                if(TextUtils.isEmpty(item.work)){
                    workTv.setVisibility(View.GONE);
                }else{
                    workTv.setVisibility(View.VISIBLE);
                    workTv.setText(item.work);
                }
                if(TextUtils.isEmpty(item.register_area)){
                    areaTv.setVisibility(View.GONE);
                }else{
                    areaTv.setVisibility(View.VISIBLE);
                    areaTv.setText(item.register_area);
                }

                // create_time and type are joined with no separator.
                createTimeTv.setText(item.create_time+item.type);
            }
        };
        // addHeaderView is called before setAdapter, which older Android versions require.
        View headView = View.inflate(getContext(), R.layout.layout_roadbeen_head,null) ;
        countTv = (TextView) headView.findViewById(R.id.imprint_countv);
        addressTv = (TextView) headView.findViewById(R.id.imprint_addressTv);
        roadmapListView.addHeaderView(headView);
        roadmapListView.setAdapter(beenAdapter);
        String title = intent.getStringExtra("title");
        addressTv.setText(title);
        initRefreshLayout(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the next response as a replacement for the
                // current rows.
                pageIndex = 1;
                refreshing = true;
                presenter.getRoadBookBeenlist(userId,orgId,pageIndex,mPageSize);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Load-more asks for the next page; showFailed undoes this increment if the
                // request fails.
                pageIndex++;
                refreshing = false;
                presenter.getRoadBookBeenlist(userId,orgId,pageIndex,mPageSize);
                return false;
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleBar) {
        backEvent(leftBtn);
        titleBar.setText("遇见");
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void showFailed(String message) {
        stopRefreshAll();
        // Only a failed load-more beyond page 1 rolls pageIndex back, so the next load-more asks
        // for the same page again. For example, a failed request for page 3 leaves pageIndex at 2.
        // A failed refresh keeps page 1.
        if (!refreshing && pageIndex > 1) {
            pageIndex--;
        }
        ToastUtil.show(getContext(),message);
    }

    @Override
    public void showBeenlist(final RoadmapBeenlistModel model) {
        // For a count of 12 the header starts with "12人".
        String count = model.count+"人在此经过，相遇在不同时空";
        countTv.setText(count);
        // A group_id of 0 hides the chat icon. Any other value shows it and sets a tap that opens
        // that group's chat.
        if(model.group_id ==0){
            groupIv.setVisibility(View.GONE);
        }else{
            groupIv.setVisibility(View.VISIBLE);
            groupIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupChatActivity.start(getContext(),model.group_id);
                }
            });
        }
        stopRefreshAll();
        // A refresh clears the old rows first, so the new page replaces them instead of being
        // appended.
        if(refreshing) {//刷新数据时
            beenList.clear();
            beenAdapter.notifyDataSetChanged();
        }
        // A null or empty page shows a toast only beyond page 1. An empty first page leaves the
        // list as it is, which is cleared if this was a refresh.
        if(model.list == null||model.list.size() == 0){
            if(pageIndex >1)
                ToastUtil.show(getContext(),"没有更多数据了");
        }else {
            beenList.addAll(model.list);
            beenAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public Context getContext() {
        return RoadmapBeenActivity.this;
    }
    public static void start(Context context, String id,String title,int count){
        Intent intent = new Intent(context,RoadmapBeenActivity.class);
        intent.putExtra("org_id",id);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
}
