/*
 * Binds PersonalActivityModel.FollowListsBean entries into item_friend_activity rows, implementing
 * the creation, binding and comparison hooks of PositionDataBoundListAdapter. bindActivity builds
 * the display strings itself: a title with an optional bracketed scene, an info line of day, week,
 * shortened place and distance, and a people line of the organiser's name plus the comma-joined
 * participant nicknames. Taps report the activity and its position to the listener; items match by
 * id and by equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.FriendActivityBinding;
import com.melvitra.kcwc.mvp.model.PersonalActivityModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * 朋友活动Adapter
 */
public class FriendActivityAdapter extends PositionDataBoundListAdapter {

    public interface OnActivityClickListener {

        void onActivityClick(PersonalActivityModel.FollowListsBean activity, int position);
    }

    private final DataBindingComponent binding;

    private final OnActivityClickListener listener;


    public FriendActivityAdapter(DataBindingComponent binding, OnActivityClickListener listener) {
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return createActivityBinding(parent);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        bindActivity((FriendActivityBinding) binding, (PersonalActivityModel.FollowListsBean) item, position);
    }

    @Override
    protected boolean areContentsTheSame2(Object oldItem, Object newItem) {
        return isSameActivityContent((PersonalActivityModel.FollowListsBean) oldItem, (PersonalActivityModel.FollowListsBean) newItem);
    }

    @Override
    protected boolean areItemsTheSame2(Object oldItem, Object newItem) {
        return isSameActivity((PersonalActivityModel.FollowListsBean) oldItem, (PersonalActivityModel.FollowListsBean) newItem);
    }

    protected FriendActivityBinding createActivityBinding(ViewGroup parent) {

        return binding != null ? (FriendActivityBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_friend_activity, parent, false, this.binding)
                : (FriendActivityBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_friend_activity, parent, false);
    }

    protected void bindActivity(FriendActivityBinding binding, final PersonalActivityModel.FollowListsBean activity, final int position) {
        binding.setFollowListsBean(activity);
        // Set again on every bind, capturing this activity and position, so a recycled row reports
        // the item it currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActivityClick(activity, position);
                }
            }
        });
        binding.coverImage.setImageURI(ImageUrlUtil.getResizedUrl(activity.cover,360,360));
        // Scene "S" with title "T" gives "[S]T"; an empty or null scene shows the title alone.
        binding.titleText.setText(TextUtils.isEmpty(activity.scene)?activity.title:"["+activity.scene+"]"+activity.title);

        String nicknameStr = "";
        // Joins nicknames with commas and no trailing comma, so users a, b and c give "a,b,c"; a
        // null or empty list leaves the string empty.
        if (activity.apply_users != null && !activity.apply_users.isEmpty() && activity.apply_users.size() > 0) {
            int length = activity.apply_users.size();
            for (int i = 0; i < length; i++) {
                if (i == (length - 1)) {
                    nicknameStr = nicknameStr + activity.apply_users.get(i).nickname;
                } else {
                    nicknameStr = nicknameStr + activity.apply_users.get(i).nickname + ",";
                }
            }
        }
        StringBuilder addressBuilder = new StringBuilder();

        String subaddress= activity.hold;
        // A place longer than 8 characters keeps its first 7 plus "...", so a 10-character place
        // is shown as 10 characters; one of exactly 8 characters is shown whole.
        if(!TextUtils.isEmpty(activity.hold)&&activity.hold.length()>8){
            subaddress= activity.hold.substring(0,7)+"...";
        }
        String subTime = activity.begin_time;
        // Keeps only the text before the first space, so a value of the form "<date> <time>" shows
        // just the date part.
        if(!TextUtils.isEmpty(subTime)&& subTime.contains(" ")){
            subTime=subTime.split(" ")[0];
        }
        // StringBuilder appends a null time, week or place as the text "null"; distance adds " | "
        // and its value only when non-empty.
        addressBuilder.append(subTime)
                .append("   ")
                .append(activity.week)
                .append("  ·  ")
                .append(subaddress)
                .append(TextUtils.isEmpty(activity.distance)?"":" | "+activity.distance);

        binding.infoText.setText(addressBuilder.toString());
        StringBuilder nickBuiler = new StringBuilder();
        // The organiser name with a fixed suffix comes first and the participant names follow
        // directly with no separator; without an organiser nickname the line holds only the
        // participants.
        if(activity.user_info!=null&&!TextUtils.isEmpty(activity.user_info.nickname)){
            nickBuiler.append(activity.user_info.nickname).append("发起的活动");
        }
        nickBuiler.append(nicknameStr);
        binding.peopleText.setText(nickBuiler.toString());
    }

    protected boolean isSameActivity(PersonalActivityModel.FollowListsBean oldActivity,
                                     PersonalActivityModel.FollowListsBean newActivity) {
        return oldActivity.id == newActivity.id;
    }

    protected boolean isSameActivityContent(PersonalActivityModel.FollowListsBean oldActivity,
                                            PersonalActivityModel.FollowListsBean newActivity) {
        return oldActivity.equals(newActivity);
    }
}
