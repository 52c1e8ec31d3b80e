/*
 * Renders a white horizontal header row with two tappable panels. The community panel shows a
 * count and an unread-message badge. The activity panel shows either the user's own activity count
 * or, when there are none, a hot activity. The adapter calls bind, which forwards to bindModel.
 * bindModel keeps the model in a field so that onViewClicked can later pick the same branch when
 * the activity panel is tapped. Every constructor inflates the layout and binds the views, so the
 * TextViews exist before any bind call.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.activity.PersonalEventActivity;
import com.melvitra.kcwc.home.model.HomeFollowHeaderModel;
import com.melvitra.kcwc.play.circle.CarfriendCircleActivity;

public class HomeFollowHeaderView extends LinearLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<HomeFollowHeaderModel> {

    /**
     * Last bound model. onViewClicked reads it, so bindModel must have run before the activity
     * panel can be clicked.
     */
    HomeFollowHeaderModel model;

    BaseRVAdapter.EventCallback eventCallback;


    @BindView(R.id.tv_count1)
    TextView        tvCount1;
    @BindView(R.id.tv_msg1)
    TextView        tvMsg1;
    @BindView(R.id.tv_count2)
    TextView        tvCount2;
    @BindView(R.id.tv_msg2)
    TextView        tvMsg2;
    @BindView(R.id.title2)
    TextView        title2;

    @Override
    public void bind(HomeFollowHeaderModel data, int position, Object... params) {
        bindModel(data,position,params);
    }

    public HomeFollowHeaderView(Context context) {
        super(context);
        initView();
    }

    public HomeFollowHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeFollowHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation has to come before ButterKnife.bind, because binding looks up tv_count1 and the
     * other ids among the children this inflate adds. Horizontal padding comes from R.dimen.dp20
     * and vertical padding from R.dimen.dp30.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        setOrientation(HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp30);
        int paddingH = getResources().getDimensionPixelSize(R.dimen.dp20);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_follow_header, this);
        ButterKnife.bind(this);
        setPadding(paddingH, padding,paddingH , padding);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Example: activityCount 0 with a hotActivity whose id is 5 takes the else branch, which shows
     * that activity's title under "热门活动". activityCount 2 shows "2个" under "我的活动", whatever the
     * hot activity is.
     */
    public void bindModel(HomeFollowHeaderModel model, int position, Object... params) {
        this.model = model;
        setMsgCount(tvMsg1, this.model.communityMsgCount);
        setMsgCount(tvMsg2, this.model.activityMsgCount);
        // The community count is always shown with the suffix, even when it is zero.
        tvCount1.setText(this.model.communityCount + "个");

        // Without own activities, a valid hot activity is shown instead
        if (this.model.activityCount>0 || this.model.hotActivity==null||this.model.hotActivity.id<=0){
            tvCount2.setText(this.model.activityCount + "个");
            title2.setText("我的活动");
        }else{
            tvCount2.setText(this.model.hotActivity!=null&&this.model.hotActivity.id>0 ? this.model.hotActivity.title:"玩游戏赢豪礼");
            title2.setText("热门活动");
        }


    }

    /**
     * Examples: 150 gives "99+", 7 gives "7", and 0 or any negative count hides the badge with
     * GONE, so it takes no layout space.
     */
    public void setMsgCount(TextView msgView, int msgCount) {
        if (msgCount > 99) {
            msgView.setText("99+");
            msgView.setVisibility(VISIBLE);
        } else if (msgCount > 0) {
            msgView.setText("" + msgCount);
            msgView.setVisibility(VISIBLE);
        } else {
            msgView.setVisibility(GONE);
        }
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCb) {
        this.eventCallback = eventCb;
    }


    /**
     * Both panels share this handler, which switches on the clicked view's id. The activity
     * condition is the same as in bindModel, so the tap opens the screen that matches the shown
     * title. "我的活动" opens the personal event list; the hot-activity case opens the main screen
     * with the given action string.
     */
    @OnClick({R.id.layout_community, R.id.layout_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_community:
                CarfriendCircleActivity.start(getContext());
                break;
            case R.id.layout_activity:
                if (model.activityCount>0 || model.hotActivity==null||model.hotActivity.id<=0){
                    PersonalEventActivity.launch(getContext());
                }else{
                    MainActivity.startWithAction(getContext(), "kcwc_action_to_main_friend_playcar");
                }

                break;
        }
    }
}
