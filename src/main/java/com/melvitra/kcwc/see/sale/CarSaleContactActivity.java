package com.melvitra.kcwc.see.sale;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.AddFollowModel;
import com.melvitra.kcwc.mvp.model.CarFriendListModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.CarSaleListPresenter;
import com.melvitra.kcwc.mvp.presenter.FriendLikeOrNotPresenter;
import com.melvitra.kcwc.mvp.view.CarSaleListView;
import com.melvitra.kcwc.mvp.view.FriendLikeOrNotView;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MorePopupWindow;
import com.melvitra.kcwc.view.MySwipeMenuLayout;
import com.melvitra.kcwc.view.TipView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车商联系人列表
 */
public class CarSaleContactActivity extends BaseActivity implements CarSaleListView, FriendLikeOrNotView {
    private ImageButton backButton;
    private TextView titleText;
    private ImageButton searchButton;
    private ImageButton addButton;
    private ListView listView;
    private CommonListAdapter<CarFriendListModel.ListData> adapter;
    private boolean refreshing;
    private CarSaleListPresenter carSaleListPresenter;
    private RelativeLayout emptyLayout;
    private MorePopupWindow popupWindow;
    FriendLikeOrNotPresenter likePresenter;
    List<CarFriendListModel.ListData> carFriends = new ArrayList<>();
    List<MorePopupwindowBean> moreMenuItems = new ArrayList<>();
    private int targetId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_friend_list);
    }

    @Override
    protected void setUpViews() {
        // Without an "id" extra this is -1, which is still sent to the list request as "-1".
        targetId = getIntent().getIntExtra("id", -1);
        initEmptyView();
        loadMoreMenuItems();
        initRefreshLayout(refreshListener);

        titleText = (TextView) findViewById(R.id.title_bar_text);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        backButton = (ImageButton) findViewById(R.id.backIb);
        searchButton = (ImageButton) findViewById(R.id.searchIb);
        addButton = (ImageButton) findViewById(R.id.addIb);
        listView = (ListView) findViewById(R.id.listView);

        setupAdapter();

        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        carSaleListPresenter = new CarSaleListPresenter();
        carSaleListPresenter.attachView(this);
        likePresenter = new FriendLikeOrNotPresenter();
        likePresenter.attachView(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume with page size 1000, using whatever mPageIndex currently holds.
        carSaleListPresenter.getCarSaleList(UserUtil.getToken(mContext), targetId + "", mPageIndex, 1000);

    }

    private void setupAdapter() {
        adapter = new CommonListAdapter<CarFriendListModel.ListData>(mContext, R.layout.item_car_friend_list, carFriends) {

            @Override
            public void convert(final ViewHolder2 holder, CarFriendListModel.ListData item) {
                SimpleDraweeView avatarView = (SimpleDraweeView) holder.findView(R.id.avatarSdv);
                TipView redPointView = (TipView) holder.findView(R.id.redPointTv);
                TextView timeView = (TextView) holder.findView(R.id.timeTv);
                avatarView.setImageURI(Uri.parse(ImageUrlUtil.toImageUrl(item.avatar)));
                holder.setText3(R.id.nameTv, item.nickname);
                // A zero date in updateTime means no time is known, so the time view is hidden
                // instead of formatted.
                if (item.updateTime.contains("0000-00-00 00:00:00")) {
                    timeView.setVisibility(View.GONE);
                } else {
                    timeView.setVisibility(View.VISIBLE);
                    holder.setText3(R.id.timeTv, DateUtil.formatTime(item.updateTime));
                }

                holder.setText3(R.id.msgTv, item.content);
                // Unread badge only for a positive count. Zero or negative hides it.
                if (item.num > 0) {
                    redPointView.setVisibility(View.VISIBLE);
                    redPointView.setText(item.num);
                } else {
                    redPointView.setVisibility(View.GONE);
                }

                final MySwipeMenuLayout swipeLayout = (MySwipeMenuLayout) holder.findView(R.id.swipe_item_layout);
                TextView delTv = (TextView) holder.findView(R.id.swipe_delete_tv);
                delTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row position is stored so showResetSuccess removes the same row.
                        // Only one pending delete is tracked at a time, and a later tap overwrites
                        // it.
                        selectedPosition = holder.getPosition();
                        swipeLayout.closeMenu();
                        likePresenter.postFriendReset(UserUtil.getToken(context), carFriends.get(selectedPosition).id + "");
                    }
                });

                holder.findView(R.id.all_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a chat with the contact at the row's current position, with type
                        // "1".
                        PrivateMsgActivity.startChatWithType(context, carFriends.get(holder.getPosition()).id + "", "1");
                    }

                });
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void titleBarCallback(ImageButton favorateButton, FunctionView mFunctionView, TextView titleText) {

    }

    @Override
    public void setLoadingIndicator(boolean show) {
        showLoadingIndicator(show);
    }

    @Override
    public void showLoadingTasksError() {
        showLoadingIndicator(false);
    }


    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backIb:
                finish();
                break;
            case R.id.addIb:
                // The listener is empty, so the popup only shows the menu titles.
                popupWindow = new MorePopupWindow(this, moreMenuItems, new MorePopupWindow.MoreClickListener() {
                    @Override
                    public void moreOnClickListener(int position, MorePopupwindowBean model) {

                    }
                });
                popupWindow.toggleDropDown(addButton);
                break;
        }
    }

    public void loadMoreMenuItems() {
        // One menu item per string in car_friend_values. Called once from setUpViews, so items are
        // not duplicated.
        String[] menuArrayTitle = mRes.getStringArray(R.array.car_friend_values);
        for (String title : menuArrayTitle) {
            MorePopupwindowBean model = new MorePopupwindowBean();
            model.title = title;
            moreMenuItems.add(model);
        }

    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Pull-to-refresh is the only place mPageIndex goes back to 1.
            mPageIndex = 1;
            refreshing = true;
            carSaleListPresenter.getCarSaleList(UserUtil.getToken(mContext), targetId + "", mPageIndex, 1000);

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Returning false means load-more never starts. The single 1000-item request is the
            // whole list.
            return false;
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismiss the popup so its window does not outlive the activity.
        if (popupWindow != null)
            popupWindow.dismiss();

        if (likePresenter != null) {
            likePresenter.detachView();
            likePresenter = null;
        }


    }

    @Override
    public void showSuccess(AddFollowModel model, int position) {

    }

    @Override
    public void showDislikeSuccess(int position) {

    }

    @Override
    public void showFail(Object model) {

    }

    @Override
    public void showResetSuccess() {
        // The row is removed locally first so it disappears at once. The list is then fetched
        // again.
        carFriends.remove(selectedPosition);
        adapter.notifyDataSetChanged();
        ToastUtil.show(mContext, "删除成功");
        carSaleListPresenter.getCarSaleList(UserUtil.getToken(mContext), targetId + "", mPageIndex, 1000);
    }

    @Override
    public void showResetFail(ResponseMessage<List<Object>> message) {

    }

    @Override
    public void showCarSaleList(final CarFriendListModel carSaleListModel) {
        stopRefreshAll();
        carFriends.clear();

        emptyLayout.setVisibility(View.GONE);

        // The empty layout only shows on page 1 with no data. A later page returning nothing
        // leaves it hidden.
        if (mPageIndex == 1 && carSaleListModel.listData.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (carSaleListModel.listData != null && carSaleListModel.listData.size() > 0) {
            carFriends.addAll(carSaleListModel.listData);
            adapter.notifyDataSetChanged();
            // mPageIndex advances after each non-empty result. onResume and the delete refetch
            // then reuse the advanced value.
            mPageIndex++;
        }

    }


    int selectedPosition;
}
