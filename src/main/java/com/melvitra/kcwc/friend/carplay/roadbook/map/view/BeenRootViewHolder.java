/*
 * Shows the visited-users strip of a roadbook detail: a count label plus up to four avatar heads,
 * with the whole item hidden when the detail has no visited users. bind casts the item and hands
 * it to setRoadmap, which stores it for onClickMoreBeen to open the full list.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RoadMapBeanListBinding;
import com.melvitra.kcwc.databinding.UserHeadIconBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadmapBeenActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class BeenRootViewHolder extends BaseMultiTypeViewHolder {

    RoadbookDetail roadmap;
    int layoutId = R.layout.fragment_road_map_bean_list;
    /**
     * Must not exceed the length of headViews, which has four slots; both loops in setRoadmap
     * index that array up to this bound.
     */
    int maxHeads = 4;
    RoadMapBeanListBinding binding;
    UserHeadIconBinding[] headViews;

    @Override
    public void bind(Object item) {
        setRoadmap((RoadbookDetail)item);
    }

    public BeenRootViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // Slot order runs against the names: index 0 is headIconFourth, so the first user lands in
        // the fourth icon. Each head gets its own UserHeadViewHolder once here, and setRoadmap
        // only re-renders it.
        headViews = new UserHeadIconBinding[] { binding.headIconFourth, binding.headIconThird, binding.headIconSecond, binding.headIconFirst };
        for (UserHeadIconBinding headView : headViews) {
            headView.setViewHolder(new UserHeadViewHolder(headView.getRoot()));
        }
    }

    @Override
    public void clearViewState() {

    }

    public void setRoadmap(RoadbookDetail roadmap) {
        this.roadmap = roadmap;
        if(roadmap == null || ListUtils.isListEmpty(roadmap.beenLists)){
            itemView.setVisibility(View.GONE);
        }else {
            itemView.setVisibility(View.VISIBLE);
            binding.setViewHolder(this);
            ViewUtil.setTextShow(binding.countView, roadmap.beenCount + "人");
            // The count and more views depend on beenCount, not on beenLists: a count of 0 hides
            // them even when heads are drawn.
            ViewUtil.setVisible(roadmap.beenCount > 0, binding.countView, binding.moreView);
            // With 2 users, slots 0 and 1 render avatars and the second loop hides slots 2 and 3;
            // the heads are not clickable.
            int showCount = Math.min(roadmap.beenLists.size(), maxHeads);
            for (int i = 0; i < showCount; i++) {
                RoadbookDetail.BeenUser user = roadmap.beenLists.get(i);
                headViews[i].getViewHolder().render(new UserHeadViewHolder.UserHeadViewBean().setAvatarUrl(user.avatar)
                        .setClickable(false));
                headViews[i].getRoot().setVisibility(View.VISIBLE);
            }
            for (int i = showCount; i < maxHeads; i++) {
                headViews[i].getRoot().setVisibility(View.GONE);
            }

        }
    }

    public void onClickMoreBeen() {
        ToastUtil.log("onClickMoreBeen");
        if (roadmap == null) {
            return;
        }
        // orgId is passed in its string form, along with the name and count from the last bound
        // detail.
        RoadmapBeenActivity.start(itemView.getContext(), String.valueOf(roadmap.orgId), roadmap.name, roadmap.beenCount);
    }

}
