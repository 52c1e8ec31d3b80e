/*
 * Binds a user profile into a card that lists the car circles the user has joined, each shown in
 * an inner RecyclerView. The constructor adds side spacing to every item once. Each setData call
 * then either hides the whole card when there are no circles, or shows a titled count and builds a
 * fresh adapter whose item clicks open the circle's topic detail. openCircle reads the same bound
 * data to pick between the viewer's own circle screen and the general one.
 */
package com.melvitra.kcwc.me.userpage.information.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.QunBinding;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.me.userpage.information.UserInfo;
import com.melvitra.kcwc.play.circle.CarfriendCircleActivity;
import com.melvitra.kcwc.play.circle.MyCarfriendCircleActivity;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ToastUtil;

public class CarCircleViewHolder extends AbstractBindingHolder<QunBinding, UserInfo> implements QunViewHolder {
    /**
     * Set as the fields initialize, which happens after the super constructor returns, so it
     * relies on the inherited context already being set.
     */
    int itemSpacing = ToastUtil.dpToPx(context, 6);

    public CarCircleViewHolder(QunBinding binding) {
        super(binding);
        binding.qunList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets itemSpacing on its left and right and nothing above or below, so
                // two neighbours end up 6 + 6 = 12dp apart.
                outRect.set(itemSpacing, 0, itemSpacing, 0);
            }
        });
    }

    @Override
    public void setData(UserInfo o) {
        super.setData(o);
        // With no circles the card is hidden and the method returns.
        if (ListUtils.isListEmpty(data.community)) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        ViewUtil.setVisible(binding.getRoot());
        // The count shown is communityNum turned into text, not the size of the community list, so
        // the two can differ.
        ViewUtil.setTextShow(binding.nameView, "加入的车友圈 ", data.communityNum + "", new View[0]);

        // A new adapter is made on every bind, so rebinding replaces the old items and click
        // listener instead of appending to them.
        adapter = new HeaderAndFooterAdapter();
        QunItemViewHolder.register(adapter);
        adapter.getItems().addAll(QunItemViewHolder.toWrappers(data.community));
        adapter.setItemClickListener(QunItemViewHolder.QunWrapper.class, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object o) {
                // The cast holds because this listener is registered only for the QunWrapper
                // class.
                handleQunClick((QunItemViewHolder.QunWrapper) o);
            }

            public void handleQunClick(QunItemViewHolder.QunWrapper wrapper) {
                if (wrapper.item == null) {
                    return;
                }
                // Wrappers can hold other item types, since the same wrapper class also carries
                // activities, so anything but a community item is ignored.
                if (!(wrapper.item instanceof UserInfo.CommunityItem)) {
                    return;
                }
                UserInfo.CommunityItem item = (UserInfo.CommunityItem) wrapper.item;
                TopicCommonDetailActivity.launch(context, item.id);
            }
        });
        binding.qunList.setAdapter(adapter);
    }

    /**
     * 打开车友圈
     */
    public void openCircle() {
        // Compares the profile's id with the logged-in user's id; a match opens the viewer's own
        // circle list.
        if (data.id == UserUtil.getUserId(context)) {
            MyCarfriendCircleActivity.launch(context);
        } else {
            CarfriendCircleActivity.start(context);
        }
    }
}
