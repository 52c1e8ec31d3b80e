/*
 * Shows the current user's car-friend conversations inside a dialog fragment as a paged,
 * pull-to-refresh list with swipe-to-delete rows, a delete-all action behind a confirmation
 * dialog, and an empty-state layout. initViews attaches three presenters: CarFriendListPresenter
 * loads pages, FriendLikeOrNotPresenter resets a single friend, and CarFriendDeleteChatPresenter
 * deletes all chats. showCarFriendList replaces friendList when defaultPage is 1, otherwise
 * appends, then advances defaultPage. It also toggles the delete-all button against the empty
 * layout according to whether any rows remain. Each successful delete resets defaultPage to 1 and
 * reloads, so the server's rows replace the local ones.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.AddFollowModel;
import com.melvitra.kcwc.mvp.model.CarFriendListModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.CarFriendDeleteChatPresenter;
import com.melvitra.kcwc.mvp.presenter.CarFriendListPresenter;
import com.melvitra.kcwc.mvp.presenter.FriendLikeOrNotPresenter;
import com.melvitra.kcwc.mvp.view.CarFriendDeleteChatView;
import com.melvitra.kcwc.mvp.view.CarFriendListView;
import com.melvitra.kcwc.mvp.view.FriendLikeOrNotView;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.MorePopupWindow;
import com.melvitra.kcwc.view.MySwipeMenuLayout;
import com.melvitra.kcwc.view.TipView;
import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 车友列表
 */
public class CarFriendListDialogFragment extends BaseDialogFragment implements CarFriendDeleteChatView, CarFriendListView, FriendLikeOrNotView {
    private ImageButton backButton;
    private ImageButton searchButton;
    private ImageButton addButton;
    /**
     * Delete-all button; visible only while friendList holds rows.
     */
    private ImageButton deleteAllButton;
    private TextView titleText;

    private ListView listView;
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
     * Rows whose reset request still awaits a reply, oldest first; each reset reply, success or
     * failure, takes the head entry.
     */
    private final List<CarFriendListModel.ListData> pendingDeletes = new ArrayList<>();
    /**
     * Latest confirmation dialog; a new one replaces it on each delete-all tap.
     */
    private TitleContentTwoBtnDialog deleteDialog;
    private CarFriendDeleteChatPresenter deleteChatPresenter;

    /**
     * Backing list shared with the adapter; row handlers index it by adapter position, so its
     * order must match what the adapter shows.
     */
    List<CarFriendListModel.ListData> friendList = new ArrayList<>();
    List<MorePopupwindowBean> moreItems = new ArrayList<>();
    /**
     * Empty-state layout, kept visible exactly when deleteAllButton is hidden.
     */
    private RelativeLayout emptyLayout2;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_friend_list;
    }

    @Override
    protected void initViews() {
        initEmptyLayout();
        initMoreItems();
        initRefreshLayout(refreshListener);
        titleText = (TextView) findViewCached(R.id.title_bar_text);
        backButton = (ImageButton) findViewCached(R.id.backIb);
        searchButton = (ImageButton) findViewCached(R.id.searchIb);
        addButton = (ImageButton) findViewCached(R.id.addIb);
        deleteAllButton = (ImageButton) findViewCached(R.id.action_delete_all);

        listView = (ListView) findViewCached(R.id.listView);

        emptyLayout2 = (RelativeLayout)findViewCached(R.id.emptyLayout);
        // listView must be assigned before this, since initAdapter calls setAdapter on it.
        initAdapter();

        deleteAllButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        carFriendPresenter = new CarFriendListPresenter();
        carFriendPresenter.attachView(this);

        friendLikeOrNotPresenter = new FriendLikeOrNotPresenter();
        friendLikeOrNotPresenter.attachView(this);

        // Page size for every list request, assigned before refreshing begins.
        pageSize = 15;

        // carFriendPresenter is attached above because refreshListener's callbacks call it.
        beginRefreshing();

        // This presenter is used only after the user confirms the delete-all dialog.
        deleteChatPresenter = new CarFriendDeleteChatPresenter();
        deleteChatPresenter.attachView(this);

    }

    private void initAdapter(){
        adapter = new CommonListAdapter<CarFriendListModel.ListData>(context, R.layout.item_car_friend_list, friendList) {
            @Override
            public void convert(final CommonListAdapter.ViewHolder2 holder, CarFriendListModel.ListData item) {
                View item_gap = holder.findView(R.id.item_gap);
                // Hides the gap under the last row only; the else branch restores it on a recycled
                // view that last showed the final row.
                if (holder.getPosition() == friendList.size()-1){
                    item_gap.setVisibility(View.GONE);
                }else {
                    item_gap.setVisibility(View.VISIBLE);
                }
                SimpleDraweeView avatarSdv = holder.findView(R.id.avatarSdv);
                TipView redPointTv = holder.findView(R.id.redPointTv);
                TextView timeTv = holder.findView(R.id.timeTv);

                avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(item.avatar)));
                holder.setText3(R.id.nameTv, item.nickname);

                // An all-zero updateTime hides the time label; both branches set visibility
                // because item views are reused across rows.
                if(item.updateTime.contains("0000-00-00 00:00:00")){
                    timeTv.setVisibility(View.GONE);
                }else {
                    timeTv.setVisibility(View.VISIBLE);
                    holder.setText3(R.id.timeTv, DateUtil.formatListTime(item.updateTime));
                }
                holder.setText3(R.id.msgTv, item.content);

                // The unread badge is shown only for a positive num.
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
                        // Queues the row object rather than its index, so showResetSuccess can
                        // remove it even after the list shifts.
                        pendingDeletes.add(friendList.get(deletePosition));
                        // Sends the friend id as a string; the reply arrives in showResetSuccess
                        // or showResetFail.
                        friendLikeOrNotPresenter.postFriendReset(UserUtil.getToken(context),friendList.get(deletePosition).id+"");
                    }
                });
                holder.findView(R.id.all_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a chat with the friend at the holder's current position.
                        PrivateMsgActivity.startChatWithType(context,friendList.get(holder.getPosition()).id+"","4");
                    }
                });
            }
        };

        listView.setAdapter(adapter);
    }



    @Override
    public void showCarFriendList(CarFriendListModel model) {
        endRefreshing();
        if (defaultPage == 1){
            friendList.clear();
        }
        // Example with page size 15: the first reply fills 15 rows and moves defaultPage to 2,
        // then a load-more requests page 2 and appends after them.
        friendList.addAll(model.listData);
        // Checked after merging, so an empty first page shows the empty layout, while an empty
        // later page keeps the existing rows and the button.
        if (friendList.size() > 0) {
            deleteAllButton.setVisibility(View.VISIBLE);
            emptyLayout2.setVisibility(View.GONE);
        }else {
            deleteAllButton.setVisibility(View.GONE);
            emptyLayout2.setVisibility(View.VISIBLE);
        }
        // The title carries the server's total count, not the number of rows loaded so far.
        titleText.setText("车友" + "(" +model.count +")");
        adapter.notifyDataSetChanged();

        defaultPage ++;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // searchButton is registered for clicks but has no case, so its taps reach only
        // super.onClick.
        switch (v.getId()){
            case R.id.backIb:
                CarFriendListDialogFragment.this.dismiss();
                break;
            case R.id.addIb:

                // A new popup, anchored to the hosting activity, is built on each add tap; the
                // field keeps the latest for onDestroy.
                morePopupWindow = new MorePopupWindow(getActivity(), moreItems, new MorePopupWindow.MoreClickListener() {
                    @Override
                    public void moreOnClickListener(int postion, MorePopupwindowBean itemBean) {

                    }
                });
                morePopupWindow.toggleDropDown(addButton);
                break;
            case R.id.action_delete_all:
                // Only opens the confirmation; nothing is deleted until its confirm button is
                // tapped.
                showDeleteConfirmDialog("提示","确认删除全部吗？","取消","确定");
                break;

        }
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Restarting at page 1 makes the reply replace the list.
            defaultPage = 1;
            isRefreshing = true;

            carFriendPresenter.getCarFriendList(UserUtil.getToken(context), defaultPage,pageSize);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

            // Requests the page that showCarFriendList last advanced to, without resetting it.
            carFriendPresenter.getCarFriendList(UserUtil.getToken(context), defaultPage,pageSize);
            return false;
        }
    };

    private void showDeleteConfirmDialog(String title,String content,String leftString,String rightString){
        // A fresh dialog is built on every call, and the previous reference is dropped.
        deleteDialog = null;
        deleteDialog = new TitleContentTwoBtnDialog(context);
        deleteDialog.setTitleText(title)
                .setContentText(content)
                .setLeftText(leftString)
                .setRightText(rightString)
                .setCancelListener(new TitleContentTwoBtnDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setConfirmListener(new TitleContentTwoBtnDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Sends the delete-all request with the user token and the fixed argument
                        // "1"; the reply arrives in deleteSuccess or deleteFail.
                        deleteChatPresenter.deleteAllChat(UserUtil.getToken(context),"1");
                    }
                })
                .show();
    }

    @Override
    public void deleteSuccess() {
        // Rows vanish at once, but deleteAllButton and emptyLayout2 keep their state until the
        // reload reaches showCarFriendList.
        friendList.clear();
        adapter.notifyDataSetChanged();
        ToastUtil.show(context,"删除成功");
        // Reloads from page 1 so showCarFriendList replaces the list.
        defaultPage = 1;
        carFriendPresenter.getCarFriendList(UserUtil.getToken(context),defaultPage,pageSize);
    }

    @Override
    public void deleteFail(String msg) {
        // Shows the server's message and leaves the list untouched.
        ToastUtil.show(context,msg);
    }

    public void initMoreItems(){
        // Builds one popup item per string, title only; moreItems is never cleared, so each call
        // appends.
        String[] array = resources.getStringArray(R.array.car_friend_values);
        for (String s:array){
            MorePopupwindowBean bean = new MorePopupwindowBean();
            bean.title = s;
            moreItems.add(bean);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup exists only if add was tapped at least once.
        if (morePopupWindow != null){
            morePopupWindow.dismiss();
        }

        if (friendLikeOrNotPresenter != null){
            friendLikeOrNotPresenter.detachView();
            friendLikeOrNotPresenter = null;
        }
        if (carFriendPresenter != null){
            carFriendPresenter.detachView();
            carFriendPresenter = null;
        }
        // Detaches the delete-all presenter as well, alongside the other two.
        if (deleteChatPresenter != null){
            deleteChatPresenter.detachView();
            deleteChatPresenter = null;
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
            // List.remove(Object) finds the queued row through equals; if a reload already
            // replaced the list and nothing matches, no row is removed.
            friendList.remove(pendingDeletes.remove(0));
        }
        adapter.notifyDataSetChanged();
        ToastUtil.show(context,"删除成功");
        // Reloads from page 1 so showCarFriendList replaces the list.
        defaultPage = 1;
        carFriendPresenter.getCarFriendList(UserUtil.getToken(context), defaultPage,pageSize);
    }

    @Override
    public void showResetFail(ResponseMessage<List<Object>> data) {
        if (!pendingDeletes.isEmpty()) {
            // A failed reset keeps the row and only discards the oldest queued tap.
            pendingDeletes.remove(0);
        }
    }
}
