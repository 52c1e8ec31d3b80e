/*
 * Binds a user profile into a card that lists the user's car activities in an inner RecyclerView
 * with side spacing on each item. setData hides the card when there are no activities. Otherwise
 * it wraps the activities in the same wrapper type used for circles and builds a fresh adapter.
 * Item clicks open the activity's discovery detail by type and id. openPlayCar uses the bound user
 * id to choose the viewer's own event list or the main screen's play-car section.
 */
package com.melvitra.kcwc.me.userpage.information.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.FragmentUserInfoNewActivitysBinding;
import com.melvitra.kcwc.friend.carplay.activity.PersonalEventActivity;
import com.melvitra.kcwc.me.userpage.information.UserInfo;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * Summary: 玩车活动
 */

public class PlayCarEventViewHolder extends AbstractBindingHolder<FragmentUserInfoNewActivitysBinding, UserInfo> {
    /**
     * Computed as the fields initialize, after the super constructor has run, so the inherited
     * context must be set by then.
     */
    int itemSpacing = ToastUtil.dpToPx(context, 6);

    public PlayCarEventViewHolder(FragmentUserInfoNewActivitysBinding binding) {
        super(binding);
        binding.mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Left and right spacing only, so adjacent items sit 12dp apart.
                outRect.set(itemSpacing, 0, itemSpacing, 0);
            }
        });
    }

    @Override
    public void setData(UserInfo o) {
        super.setData(o);
        // With no activities the card is hidden and the method returns.
        if (ListUtils.isListEmpty(data.activity)) {
            // Hidden with GONE so an empty card takes no space; the early return leaves any
            // previous adapter in place.
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        ViewUtil.setVisible(binding.getRoot());

        // Replaced on every bind so old items and listeners do not carry over.
        adapter = new HeaderAndFooterAdapter();

        QunItemViewHolder.register(adapter);

        adapter.getItems().addAll(QunItemViewHolder.toWrappers(data.activity));

        adapter.setItemClickListener(QunItemViewHolder.QunWrapper.class, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object o) {
                handleQunClick((QunItemViewHolder.QunWrapper) o);
            }

            public void handleQunClick(QunItemViewHolder.QunWrapper wrapper) {
                if (wrapper.item == null) {
                    return;
                }
                // The wrapper class is shared with community items, so only activity items open a
                // detail screen.
                if (!(wrapper.item instanceof UserInfo.ActivityItem)) {
                    return;
                }
                UserInfo.ActivityItem item = (UserInfo.ActivityItem) wrapper.item;
                // The id is passed as a string together with the activity type, which the helper
                // uses to pick the target screen.
                GotoModuleUtils.openCarDiscoveryDetail(context, item.type, String.valueOf(item.id));
            }
        });

        binding.mRecyclerView.setAdapter(adapter);
    }

    /**
     * 打开玩车活动
     */
    public void openPlayCar() {
        // A match between the profile id and the logged-in user opens that user's own events; any
        // other profile goes to the main screen with an action string.
        if (data.id == UserUtil.getUserId(context)) {
            PersonalEventActivity.launch(context);
        } else {
            MainActivity.launch(context, "kcwc_action_to_main_friend_playcar");
        }
    }
}
