/*
 * Binds CarFriendModel.ListData entries into item_car_friend_discover cards, each showing an
 * avatar, comment count, garage cars, a linked activity, online state, gender styling, age,
 * position tags, hobby tags, local place and distance. Each optional view shown in this bind has
 * its visibility set on both branches, and each tag container is emptied before refilling, so a
 * recycled card does not keep the previous user's content. The single listener receives an action
 * code: -1 when the linked activity is tapped, with the card's position, and -2 when a garage car
 * is tapped, with that car's tag in the position argument. Items match by id and by equals.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.callback.TaggedClickListener;
import com.melvitra.kcwc.databinding.ItemCarFriendDiscoverBinding;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;

/**
 * 发现的Adapter
 */
public class FriendDiscoverAdapter extends PositionDataBoundListAdapter {

    public interface OnDiscoverClickListener {

        /**
         * 点击事件
         */
        void onDiscoverClick(CarFriendModel.ListData discover, int position, int action);
    }


    private final DataBindingComponent binding;

    private final OnDiscoverClickListener listener;


    public FriendDiscoverAdapter(DataBindingComponent binding, OnDiscoverClickListener listener) {
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return createDiscoverBinding(parent);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        bindDiscover((ItemCarFriendDiscoverBinding) binding, (CarFriendModel.ListData) item, position);
    }


    @Override
    protected boolean areContentsTheSame2(Object oldItem, Object newItem) {
        return isSameUserContent((CarFriendModel.ListData) oldItem, (CarFriendModel.ListData) newItem);
    }


    @Override
    protected boolean areItemsTheSame2(Object oldItem, Object newItem) {
        return isSameUser((CarFriendModel.ListData) oldItem, (CarFriendModel.ListData) newItem);
    }

    protected ItemCarFriendDiscoverBinding createDiscoverBinding(ViewGroup parent) {

        return binding != null ? (ItemCarFriendDiscoverBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_car_friend_discover, parent, false, this.binding)
                : (ItemCarFriendDiscoverBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_car_friend_discover, parent, false);
    }

    protected void bindDiscover(ItemCarFriendDiscoverBinding binding, final CarFriendModel.ListData discover, final int position) {
        binding.setCarFriend(discover);
        final Context context = binding.getRoot().getContext();
        binding.avatarImage.setCornerRadius(10.0F,10.0F,0.0F,0.0F);
        // With a usable avatar URL, loads a 345x345 resized copy without the fade animation over a
        // placeholder.
        if (TextUtil.isValidText(discover.avatar)) {
            com.bumptech.glide.Glide.with(context).load(ImageUrlUtil.getResizedUrl(discover.avatar, 345, 345)).dontAnimate().placeholder(R.drawable.cover_default).into(binding.avatarImage);
        } else {
            // Clearing first cancels any earlier Glide request on this recycled ImageView, so a
            // late load for a previous user cannot replace the gender default set next.
            com.bumptech.glide.Glide.clear(binding.avatarImage);
            ViewUtil.setImgByGender(binding.avatarImage, discover.sex);
        }

        // A friendCircle of 0 or less empties and hides the count; 5 shows "5".
        binding.commentCountText.setText(discover.friendCircle > 0 ? discover.friendCircle + "" : "");
        binding.commentCountText.setVisibility(discover.friendCircle > 0 ? View.VISIBLE : View.GONE);

        /**车库图*/
        if (discover.carList != null && !discover.carList.isEmpty() && discover.carList.size() > 0) {
            // Reached only with a non-empty carList; addCarTags rebuilds one row per car.
            binding.picturesLayout.setVisibility(View.VISIBLE);
            addCarTags(binding.getRoot().getContext(), binding.picturesLayout, discover);
        }else{
            binding.picturesLayout.setVisibility(View.GONE);
        }

        /**活动的逻辑*/
        if(discover.activity!=null&&discover.activity.id!=0) {
            // An activity with id 0 counts as absent and hides contentLayout; otherwise its title
            // shows and a tap sends action -1 with this card's position.
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.nameText.setText(discover.activity.title);
            binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null)
                        listener.onDiscoverClick(discover,position,-1);
                }
            });
        }else{
            binding.contentLayout.setVisibility(View.GONE);
        }

        binding.titleText.setText(discover.nickname);
        // Only online == 1 shows locationText in place of carText; any other value shows carText.
        if (discover.online == 1) {
            binding.carText.setVisibility(View.GONE);
            binding.locationText.setVisibility(View.VISIBLE);
        } else {
            binding.locationText.setVisibility(View.GONE);
            binding.carText.setVisibility(View.VISIBLE);
        }
        // Only sex == 1 selects the man icon and shape_bg50; every other value gets the woman icon
        // and shape_bg10.
        if (discover.sex == 1) {
            binding.moreImage.setImageResource(R.drawable.icon_friend_man);
            binding.footerLayout.setBackgroundResource(R.drawable.shape_bg50);
        } else {
            binding.moreImage.setImageResource(R.drawable.icon_friend_woman);
            binding.footerLayout.setBackgroundResource(R.drawable.shape_bg10);
        }
        if (discover.age > 0) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(discover.age+"");
        } else {
            binding.contentText.setVisibility(View.GONE);
        }
        addPositionTags(binding.getRoot().getContext(), binding.tagLayout, discover);
        // The one-line limit is set before addHobbyTags fills the flow layout.
        binding.flowLayout.setMaxLine(1);
        addHobbyTags(binding.getRoot().getContext(),binding.flowLayout,discover);

        // local and distance each show only when TextUtil.isValidText accepts them, and are hidden
        // otherwise.
        if(TextUtil.isValidText(discover.local)){
            binding.timeText.setVisibility(View.VISIBLE);
            binding.timeText.setText(discover.local);
        }else{
            binding.timeText.setVisibility(View.GONE);
        }

        if(TextUtil.isValidText(discover.distance)){
            binding.likeCountText.setVisibility(View.VISIBLE);
            binding.likeCountText.setText(discover.distance);
        }else{
            binding.likeCountText.setVisibility(View.GONE);
        }
    }



    protected boolean isSameUser(CarFriendModel.ListData oldUser,
                                 CarFriendModel.ListData newUser) {
        return oldUser.id == newUser.id;
    }

    protected boolean isSameUserContent(CarFriendModel.ListData oldUser,
                                        CarFriendModel.ListData newUser) {
        return oldUser.equals(newUser);
    }

    /**
     * Removes old chips, sets spacing of 8 both ways, then inflates one position_tag3 chip per
     * hobby with a fixed background and text color. hobbytTag must be non-null, since its size is
     * read without a check.
     */
    public  void addHobbyTags(Context context, final FlowLayout flowLayout, final CarFriendModel.ListData discover){
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        int length = discover.hobbytTag.size();
        Resources res = context.getResources();
        for(int i = 0; i < length; i++){
            // Inflated with no parent, so the chip's own root layout params are not applied before
            // FlowLayout adds the view.
            View view = LayoutInflater.from(context).inflate(R.layout.position_tag3, null, false);
            TextView textView= (TextView) view.findViewById(R.id.positionTagTv);
            textView.setText(discover.hobbytTag.get(i));
            textView.setBackgroundResource(R.drawable.shape_bg14);
            textView.setTextColor(res.getColor(R.color.text_more));
            flowLayout.addView(view);
        }
    }

    /**
     * Called only with a non-empty carList from bindDiscover. Builds one car_tag row per car with
     * its name, showing the owner marker only when isMaster is 1.
     */
    private void addCarTags(Context context, LinearLayout linearLayout, final CarFriendModel.ListData discover) {
        linearLayout.removeAllViews();
        int length = discover.carList.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.car_tag, null, false);
            TextView carNameTv = (TextView) view.findViewById(R.id.carNameTv);
            TextView carOwnerTv = (TextView) view.findViewById(R.id.carOwnerTv);
            carNameTv.setText(discover.carList.get(i).name);

            if (discover.carList.get(i).isMaster == 1) {
                carOwnerTv.setVisibility(View.VISIBLE);
            } else {
                carOwnerTv.setVisibility(View.GONE);
            }

            // TaggedClickListener is built with the loop index i; the tag passed to onTaggedClick
            // is forwarded as the position argument with action -2.
            view.setOnClickListener(new TaggedClickListener(i) {
                @Override
                protected void onTaggedClick(View v, int tag) {
                    if(listener!=null)
                        listener.onDiscoverClick(discover,tag,-2);
                }
            });
            linearLayout.addView(view);
        }

    }

    /**
     * Builds one position_tag2 chip per tag and picks its background by type: "work" uses
     * shape_bg13, "signs" shape_bg11, and "vip", "is_doyen" or "model" shape_bg12; any other type
     * keeps the layout's own background. positionTag and each type must be non-null, as both are
     * used without a check.
     */
    private void addPositionTags(Context context, LinearLayout linearLayout, CarFriendModel.ListData discover) {
        linearLayout.removeAllViews();
        int length = discover.positionTag.size();
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.position_tag2, null, false);
            TextView tv = (TextView) view.findViewById(R.id.positionTagTv);
            tv.setText(discover.positionTag.get(i).name);
            String type = discover.positionTag.get(i).type;
            if (type.equals("work")) {
                tv.setBackgroundResource(R.drawable.shape_bg13);
            } else if (type.equals("signs")) {
                tv.setBackgroundResource(R.drawable.shape_bg11);
            } else if (type.equals("vip") || type.equals("is_doyen") || type.equals("model")) {
                tv.setBackgroundResource(R.drawable.shape_bg12);
            }
            linearLayout.addView(view);
        }
    }
}
