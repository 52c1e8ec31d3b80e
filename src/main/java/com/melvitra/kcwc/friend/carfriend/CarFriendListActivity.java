/*
 * Shows the current user's car-friend conversations as a paged, pull-to-refresh list whose rows
 * can be swiped to delete. CarFriendListPresenter fetches the pages. showCarFriendList clears
 * friendList when mPageIndex is 1, otherwise appends, then advances mPageIndex. So onResume,
 * pull-to-refresh and the reload after a delete all restart at page 1, while load-more reuses the
 * advanced index. A row's delete button queues that row in pendingDeletes and asks
 * FriendLikeOrNotPresenter to reset that friend. showResetSuccess and showResetFail each consume
 * the oldest queued entry, and tapping a row body opens a private chat with that friend.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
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
import com.melvitra.kcwc.mvp.presenter.CarFriendListPresenter;
import com.melvitra.kcwc.mvp.presenter.FriendLikeOrNotPresenter;
import com.melvitra.kcwc.mvp.view.CarFriendListView;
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
 * 车友列表
 */
public class CarFriendListActivity extends BaseActivity implements CarFriendListView,FriendLikeOrNotView {
    private ImageButton backButton;
    private ImageButton searchButton;
    private ImageButton addButton;
    private TextView titleText;

    private ListView listView;
    /**
     * Renders friendList directly, so changes to that list appear only after notifyDataSetChanged.
     */
    private CommonListAdapter<CarFriendListModel.ListData> adapter;
    private boolean isRefreshing;
    private CarFriendListPresenter carFriendPresenter;
    private MorePopupWindow morePopupWindow;

    FriendLikeOrNotPresenter friendLikeOrNotPresenter;
    /**
     * Set by a row's delete tap. Only the latest tap is kept, so a second tap before the reply
     * overwrites it.
     */
    int deletePosition;
    /**
     * Rows whose reset request still awaits a reply, oldest first; every reset reply, success or
     * failure, removes the head entry.
     */
    private final List<CarFriendListModel.ListData> pendingDeletes = new ArrayList<>();

    /**
     * Backing list shared with the adapter; the row click handlers index it by adapter position,
     * so it must stay in the order the adapter shows.
     */
    List<CarFriendListModel.ListData> friendList = new ArrayList<>();
    /**
     * Filled once by initMoreItems from a string array resource.
     */
    List<MorePopupwindowBean> moreItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_friend_list);

    }

    @Override
    protected void setUpViews() {
        initEmptyView();
        initMoreItems();
        initRefreshLayout(refreshListener);
        titleText = (TextView) findViewById(R.id.title_bar_text);
        backButton = (ImageButton) findViewById(R.id.backIb);
        searchButton = (ImageButton) findViewById(R.id.searchIb);
        addButton = (ImageButton) findViewById(R.id.addIb);

        listView = (ListView) findViewById(R.id.listView);
        // listView must be assigned before this, since initAdapter calls setAdapter on it.
        initAdapter();

        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        // Both presenters are attached to this view here; onDestroy detaches them.
        carFriendPresenter = new CarFriendListPresenter();
        carFriendPresenter.attachView(this);

        friendLikeOrNotPresenter = new FriendLikeOrNotPresenter();
        friendLikeOrNotPresenter.attachView(this);

        // Page size sent with each list request.
        mPageSize = 15;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 so showCarFriendList replaces the list rather than appending.
        mPageIndex = 1;
        carFriendPresenter.getCarFriendList(UserUtil.getToken(mContext),mPageIndex,mPageSize);
    }

    private void initAdapter(){
        adapter = new CommonListAdapter<CarFriendListModel.ListData>(mContext, R.layout.item_car_friend_list, friendList) {
            @Override
            public void convert(final CommonListAdapter.ViewHolder2 holder, CarFriendListModel.ListData item) {
                SimpleDraweeView avatarSdv = holder.findView(R.id.avatarSdv);
                TipView redPointTv = holder.findView(R.id.redPointTv);
                TextView timeTv = holder.findView(R.id.timeTv);

                avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(item.avatar)));
                holder.setText3(R.id.nameTv, item.nickname);

                // An updateTime holding the all-zero timestamp hides the time label; both branches
                // set visibility because a recycled item view keeps the previous row's state.
                if(item.updateTime.contains("0000-00-00 00:00:00")){
                    timeTv.setVisibility(View.GONE);
                }else {
                    timeTv.setVisibility(View.VISIBLE);
                    holder.setText3(R.id.timeTv, DateUtil.formatUpdateTime(item.updateTime));
                }
                holder.setText3(R.id.msgTv, item.content);

                // The unread badge appears only for a positive num; zero or a negative value hides
                // it.
                if (item.num > 0){
                    redPointTv.setVisibility(View.VISIBLE);
                    redPointTv.setText(item.num);
                }else {
                    redPointTv.setVisibility(View.GONE);
                }
                final MySwipeMenuLayout swipeLayout = (MySwipeMenuLayout) holder.findView(R.id.swipe_item_layout);
                TextView delete = (TextView) holder.findView(R.id.swipe_delete_tv);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePosition = holder.getPosition();
                        swipeLayout.closeMenu();
                        // The row object is queued rather than its position, so showResetSuccess
                        // can still find it if the list has shifted since the tap.
                        pendingDeletes.add(friendList.get(deletePosition));
                        // Sends the friend's numeric id as a string; the reply arrives in
                        // showResetSuccess or showResetFail.
                        friendLikeOrNotPresenter.postFriendReset(UserUtil.getToken(context),friendList.get(deletePosition).id+"");
                    }
                });
                holder.findView(R.id.all_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the chat for the row at the holder's current position, passing the
                        // friend id as a string.
                        PrivateMsgActivity.startChatWithType(context,friendList.get(holder.getPosition()).id+"","4");
                    }
                });
            }
        };

        listView.setAdapter(adapter);
    }

    @Override
    protected void titleBarCallback(ImageButton backIb, FunctionView functionView, TextView functionTv) {


    }



    @Override
    public void showCarFriendList(CarFriendListModel model) {
        stopRefreshAll();
        if (mPageIndex == 1){
            friendList.clear();
        }
        // Example with page size 15: the first reply fills 15 rows and moves mPageIndex to 2, then
        // a load-more requests page 2 and appends its rows after those.
        friendList.addAll(model.listData);
        // The title shows the server's total count, which can exceed friendList.size() while pages
        // remain unloaded.
        titleText.setText("车友" + "(" +model.count +")");
        adapter.notifyDataSetChanged();

        mPageIndex ++;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only back and add have cases; searchButton is registered for clicks but its taps reach
        // only super.onClick.
        switch (v.getId()){
            case R.id.backIb:
                finish();
                break;
            case R.id.addIb:

                // A new popup is built on every add tap, and the field keeps the latest one for
                // onDestroy to dismiss.
                morePopupWindow = new MorePopupWindow(this, moreItems, new MorePopupWindow.MoreClickListener() {
                    @Override
                    public void moreOnClickListener(int postion, MorePopupwindowBean itemBean) {

                    }
                });
                morePopupWindow.toggleDropDown(addButton);
                break;

        }
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Restarting at page 1 makes the reply replace the list instead of extending it.
            mPageIndex = 1;
            isRefreshing = true;

            carFriendPresenter.getCarFriendList(UserUtil.getToken(mContext), mPageIndex,mPageSize);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

            // Load-more requests whatever page showCarFriendList last advanced to, without
            // resetting it.
            carFriendPresenter.getCarFriendList(UserUtil.getToken(mContext), mPageIndex,mPageSize);
            return false;
        }
    };

    public void initMoreItems(){
        // Builds one popup item per string, setting only its title; moreItems is never cleared, so
        // each call appends to it.
        String[] array = mRes.getStringArray(R.array.car_friend_values);
        for (String s:array){
            MorePopupwindowBean bean = new MorePopupwindowBean();
            bean.title = s;
            moreItems.add(bean);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup exists only if add was tapped at least once.
        if (morePopupWindow != null){
            morePopupWindow.dismiss();
        }

        // Detaches each presenter from this view and drops the reference.
        if (friendLikeOrNotPresenter != null){
            friendLikeOrNotPresenter.detachView();
            friendLikeOrNotPresenter = null;
        }
        if (carFriendPresenter != null){
            carFriendPresenter.detachView();
            carFriendPresenter = null;
        }
    }

    @Override
    public void showSuccess(AddFollowModel data, int result) {

    }

    @Override
    public void showDislikeSuccess(int miid) {

    }

    @Override
    public void showFail(Object data) {

    }

    @Override
    public void showResetSuccess() {
        // Removes the row recorded by the oldest pending delete tap.
        if (!pendingDeletes.isEmpty()) {
            // List.remove(Object) matches the queued row through equals; if a reload has already
            // replaced the list and nothing matches, no row is removed.
            friendList.remove(pendingDeletes.remove(0));
        }
        adapter.notifyDataSetChanged();
        ToastUtil.show(mContext,"删除成功");
        // Resets to page 1 so showCarFriendList replaces the list with the server's current rows.
        mPageIndex = 1;
        carFriendPresenter.getCarFriendList(UserUtil.getToken(mContext),mPageIndex,mPageSize);
    }

    @Override
    public void showResetFail(ResponseMessage<List<Object>> data) {
        if (!pendingDeletes.isEmpty()) {
            // A failed reset leaves the row in place and only discards the oldest queued tap.
            pendingDeletes.remove(0);
        }
    }
}
