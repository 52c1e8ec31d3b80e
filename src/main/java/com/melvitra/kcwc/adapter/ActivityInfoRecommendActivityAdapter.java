/*
 * Binds recommended activity entries to cards showing a cover, a time range, a like state and an
 * optional action button. Taps on the card, the button and the like text all go to one listener
 * method. That method receives the tapped view so the caller can tell the taps apart: the card
 * passes its root view, and the other two pass themselves. Items are matched with the model's
 * equals and counted as unchanged when their ids match.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemActivityRecommendBinding;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4ActivityLlist;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class ActivityInfoRecommendActivityAdapter extends PositionDataBoundListAdapter<ActivityInfoL4ActivityLlist, ItemActivityRecommendBinding> {

    private final DataBindingComponent bindingComponent;
    private final OnRecommendClickListener listener;

    public ActivityInfoRecommendActivityAdapter(DataBindingComponent bindingComponent,
                                                OnRecommendClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected ItemActivityRecommendBinding createBinding(ViewGroup parent) {
        return bindingComponent == null ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_activity_recommend, parent, false) : DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.item_activity_recommend, parent, false, bindingComponent);
    }

    @Override
    protected boolean areItemsTheSame2(
            ActivityInfoL4ActivityLlist oldItem, ActivityInfoL4ActivityLlist newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    protected boolean areContentsTheSame2(ActivityInfoL4ActivityLlist oldItem, ActivityInfoL4ActivityLlist newItem) {

        return oldItem.id == newItem.id;
    }

    @Override
    protected void onBindItem(
            final ItemActivityRecommendBinding binding, final ActivityInfoL4ActivityLlist info, final int position) {
        binding.setActivityInfo(info);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(info, position, binding.getRoot());
                }
            }
        });
        binding.buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(info, position, view);
                }
            }
        });

        // 左上和右上为圆角
        binding.coverImage.setCornerRadius(
                DensityUtil2.dp2px(binding.getRoot().getContext(), 5.0F),
                DensityUtil2.dp2px(binding.getRoot().getContext(), 5.0F),
                0,
                0);
        // Loads the cover at a 540 by 360 sized URL, showing cover_default while loading and when
        // loading fails.
        com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load
                (ImageUrlUtil.getSizedUrl(info.cover,
                        540, 360))
                .placeholder(R.drawable.cover_default)
                .error(R.drawable.cover_default)
                .into(binding.coverImage);

        binding.likeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onItemClick(info, position, view);
                }
            }
        });
        // 按钮文字为空 就隐藏
        binding.buttonText.setVisibility(TextUtils.isEmpty(info.button) ? View
                .INVISIBLE : View.VISIBLE);
        // Joins begin_time, " 至 ", end_time, two spaces and week, so begin A, end B and week W
        // show as "A 至 B  W".
        binding.timeText.setText(info.begin_time + " 至 " +info.end_time + "  "+ info.week);
        // An is_digg of 0 shows icon_dislike5, and any other value shows icon_like2.
        setLikeIcon(binding.getRoot().getContext(), binding.likeText, info.is_digg == 0 ? R.drawable.icon_dislike5 : R.drawable.icon_like2);
    }

    /**
     * Puts the icon to the left of the text at its own intrinsic size, with a 6 dp gap converted
     * to pixels.
     */
    private void setLikeIcon(Context context, TextView textView, int iconResource) {

        textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(iconResource), null, null, null);
        textView.setCompoundDrawablePadding(DensityUtil2.dp2px(context, 6.0F));
    }

    public interface OnRecommendClickListener {
        void onItemClick(ActivityInfoL4ActivityLlist type, final int position, View view);
    }
}
