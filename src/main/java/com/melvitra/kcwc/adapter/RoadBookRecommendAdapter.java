/*
 * Turns recommended road-book entries into data-bound rows. The base class calls createBinding to
 * inflate a row and attach its click handler once, then calls onBindItem to fill that row for each
 * entry. The two diff predicates match entries across list updates. A click reads the item stored
 * on the binding, so a recycled row reports the entry that was last bound to it.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.RoadBookRecommendItemBinding;
import com.melvitra.kcwc.imageloader.GlideRoundTransform;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class RoadBookRecommendAdapter extends PositionDataBoundListAdapter<RoadBookHomeModel.RecommendListsBean, RoadBookRecommendItemBinding> {
    private final DataBindingComponent dataBindingComponent;
    private final RecommendClickListener clickListener;

    public RoadBookRecommendAdapter(DataBindingComponent dataBindingComponent, RecommendClickListener clickListener) {
        this.dataBindingComponent = dataBindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected RoadBookRecommendItemBinding createBinding(ViewGroup parent) {
        final RoadBookRecommendItemBinding binding;
        // A non-null component is handed to inflate so that its binding adapters apply; otherwise
        // the default component is used.
        if (dataBindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_roadbook_recommend,
                    parent,
                    false,
                    dataBindingComponent);
        }else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_roadbook_recommend,
                    parent,
                    false);
        }

        // The listener is attached once per binding rather than on every bind. It reads the item
        // when the click happens, and does nothing if no item has been bound yet or no listener
        // was supplied.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RoadBookHomeModel.RecommendListsBean item = binding.getItem();
                if (item == null) return;
                if (clickListener != null){
                    clickListener.onItemClick(item);
                }
            }
        });

        return binding;
    }

    @Override
    protected void onBindItem(RoadBookRecommendItemBinding binding, RoadBookHomeModel.RecommendListsBean item, int position) {
        binding.setItem(item);
        // The cover image is requested as a 340x226 sized URL and rounded by GlideRoundTransform
        // with 2. dontAnimate turns off Glide's fade-in on recycled rows.
        binding.cover.setRadius(5f, 5f, 5f, 5f);
        Glide.with(binding.getRoot().getContext())
                .load(ImageUrlUtil.getSizedUrl(item.cover, 340, 226))
                .dontAnimate()
        .transform(new GlideRoundTransform(binding.getRoot().getContext(),2))
                .into(binding.cover);
        // The title is prefixed with "nickname | " only when user_info exists. The rest is
        // action_log, or the punch and comment counts when action_log is empty; for example,
        // counts 3 and 5 give "3人打卡,5人点评".
        if (item.user_info !=null){
            binding.title.setText(item.user_info.nickname+" | "+(TextUtils.isEmpty(item.action_log)?item.punch_count+"人打卡,"+item.comment_count+"人点评":item.action_log));
        }else {
            binding.title.setText((TextUtils.isEmpty(item.action_log)?item.punch_count+"人打卡,"+item.comment_count+"人点评":item.action_log));
        }

    }

    @Override
    protected boolean areItemsTheSame2(RoadBookHomeModel.RecommendListsBean oldItem, RoadBookHomeModel.RecommendListsBean newItem) {
        // A row's identity is the pair of id and model_id, so entries that share an id but differ
        // in model_id count as different rows.
        return  oldItem.id == newItem.id && oldItem.model_id == newItem.model_id;
    }

    @Override
    protected boolean areContentsTheSame2(RoadBookHomeModel.RecommendListsBean oldItem, RoadBookHomeModel.RecommendListsBean newItem) {
        // Content equality is left to the bean's equals method, so that method decides which field
        // changes cause a rebind.
        return oldItem.equals(newItem);
    }

    public interface RecommendClickListener{
        void onItemClick(RoadBookHomeModel.RecommendListsBean item);
    }
}
