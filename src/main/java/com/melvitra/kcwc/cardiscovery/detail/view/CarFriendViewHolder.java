/*
 * Shows the car circle block for a series: a line with the number of fans discussing it and up to
 * three user avatars in a horizontal list. The item hides itself when there is no circle or no
 * fans. Taps anywhere on the item, including on the avatar list, reach the item view's click.
 * onJoinClick, set up through the data binding, first tries to join the circle's group chat
 * through the presenter and otherwise opens the circle's topic page. seriesModel is the state both
 * paths read, and bindModel sets it.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.cardiscovery.detail.Model;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ActivityCarDiscoveryDetailCarFriendBinding;
import com.melvitra.kcwc.groupchat.GroupChatActivity;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车友热议
 */

public class CarFriendViewHolder extends BaseMultiTypeViewHolder {
    ActivityCarDiscoveryDetailCarFriendBinding binding;
    /**
     * Created once per holder from the root view's context, which must be an Activity or the cast
     * fails.
     */
    Model presenter;
    CarSeriesDetailModel seriesModel;
    /**
     * The limit passed to ToastUtil.limitList for the avatar row.
     */
    final int maxAvatars = 3;
    int itemSpacing;
    int itemSize;
    /**
     * Keeps the item decoration from being added again on each rebind, which would stack the
     * offsets.
     */
    boolean decorationAdded;

    public CarFriendViewHolder(ActivityCarDiscoveryDetailCarFriendBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.presenter = new Model((Activity) binding.getRoot().getContext());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bind(Object data) {
        bindModel((CarSeriesDetailModel) data);
    }


    @SuppressLint("ClickableViewAccessibility")
    public void bindModel(CarSeriesDetailModel data) {
        this.seriesModel = data;
        // A fansNum of zero or less hides the item, so a circle with 0 fans is not shown at all.
        if (this.seriesModel == null || this.seriesModel.carCircle == null || this.seriesModel.carCircle.fansNum <= 0) {
            ViewUtil.setGone(itemView);
            return;
        }
        // Binding the holder itself lets the layout call onJoinClick.
        binding.setViewHolder(this);

        ViewUtil.setVisible(itemView);
        ViewUtil.setTextShow(binding.textView,
                this.seriesModel.carCircle.fansNum + "车友正在热议");


        // show avatars
        List<CarSeriesDetailModel.CarCircleBean.UserListBean> avatars = ToastUtil.limitList(this.seriesModel.carCircle.userList, maxAvatars);
        // With no users the count line still shows, but the avatar adapter is not replaced.
        if (avatars == null || avatars.size() == 0) {
            return;
        }

        List<UserHeadViewHolder.UserHeadViewBean> dataList = new ArrayList<>();
        for (CarSeriesDetailModel.CarCircleBean.UserListBean user : avatars) {
            UserHeadViewHolder.UserHeadViewBean bean = new UserHeadViewHolder.UserHeadViewBean();
            // Avatars are not clickable, so touches go to the list's own touch listener below.
            bean.clickable = false;
            bean.avatarUrl = user.avatar;
            dataList.add(bean);
        }

        HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(dataList);
        UserHeadViewHolder.register(adapter);

        binding.recyclerView.setAdapter(adapter);

        itemSpacing = (int) (getContext().getResources().getDimension(R.dimen.dp4));
        // Each avatar is a square five times the spacing; with dp4 as the spacing that is 20dp
        // wide and 20dp high.
        itemSize = itemSpacing * 5;
        if (!decorationAdded) {
            decorationAdded = true;
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Gives each avatar only a left gap of itemSpacing and also forces each
                    // child's layout width and height to itemSize.
                    outRect.set(itemSpacing, 0, 0, 0);
                    view.getLayoutParams().height = itemSize;
                    view.getLayoutParams().width = itemSize;
                    view.invalidate();
                }
            });
        }

        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Forwards a finished tap on the list to the item view's click. Returning
                    // false leaves the event to the RecyclerView as well.
                    itemView.performClick();
                }
                return false;
            }
        });
    }


    public void   onJoinClick() {
        // Login is checked first; if it fails nothing else runs.
        if (!UserUtil.checkLogin(this.binding.getRoot().getContext())) {
            return;
        }
        if (this.seriesModel == null) {
            return;
        }
        if (this.seriesModel.carCircle == null) {
            return;
        }
        // A positive groupId means the circle has a group chat; otherwise only the topic page can
        // be opened.
        if (this.seriesModel.carCircle.groupId > 0) {
            presenter.groupUserJoin(String.valueOf(this.seriesModel.carCircle.groupId), new ResultListener<Object>() {
                @Override
                public void onValue(Object data) {
                    // After a successful join, the chat is opened with the same groupId.
                    GroupChatActivity.start(getContext(), seriesModel.carCircle.groupId);
                }

                @Override
                public void onFailure(String err) {
                }

                @Override
                public void onText(String text) {
                    // A text reply from the join call falls back to the topic page instead of the
                    // chat.
                    openTopic();
                }
            });
        } else {
            openTopic();
        }
    }

    private void openTopic() {
        // Called only after seriesModel and carCircle were checked non-null; a carCircleId of zero
        // or less opens nothing.
        if (this.seriesModel.carCircle.carCircleId <= 0) {
            return;
        }
        GotoModuleUtils.openContentModule(getContext(), "topic", this.seriesModel.carCircle.carCircleId);
    }

    @Override
    public void clearViewState() {

    }
}
