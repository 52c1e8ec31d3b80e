/*
 * Shows search tags as data-bound rows and reports a tap on a row's logo view along with the row
 * position. createBinding inflates the row, through the given DataBindingComponent when one
 * exists. onBindItem stores the tag on the binding and attaches a fresh click listener that
 * captures that bind's tag and position.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.RoadBookSearchTagBinding;
import com.melvitra.kcwc.mvp.model.RoadBookSearchTagPolo;

public class RoadBookSearchTagAdapter
        extends PositionDataBoundListAdapter<RoadBookSearchTagPolo, RoadBookSearchTagBinding> {
    private final DataBindingComponent dataBindingComponent;
    private final RoadBookSearchTagAdapter.TagClickListener clickListener;

    public RoadBookSearchTagAdapter(DataBindingComponent dataBindingComponent, RoadBookSearchTagAdapter.TagClickListener clickListener) {
        this.dataBindingComponent = dataBindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected RoadBookSearchTagBinding createBinding(ViewGroup parent) {
        return dataBindingComponent != null ?
                DataBindingUtil.inflate(LayoutInflater.from(
                        parent.getContext()), R.layout.item_roadbook_search_tag, parent,
                        false, dataBindingComponent) : DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.item_roadbook_search_tag, parent, false);
    }

    @Override
    protected void onBindItem(RoadBookSearchTagBinding binding, RoadBookSearchTagPolo tag, int position) {
        binding.setItem(tag);

        // The listener is replaced on every bind, so the tag and position it reports are the ones
        // from the latest bind of this row. A null listener makes taps do nothing.
        binding.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onTagClick(tag, position);
                }
            }
        });

    }

    @Override
    protected boolean areItemsTheSame2(RoadBookSearchTagPolo oldItem, RoadBookSearchTagPolo newItem) {
        // Two tags are the same row only when both pid and id are equal.
        return oldItem.pid == newItem.pid && oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(RoadBookSearchTagPolo oldItem, RoadBookSearchTagPolo newItem) {
        // Contents are compared with the same pid and id pair, so a tag whose other fields change
        // while both keys stay equal is reported unchanged and is not rebound by the diff.
        return oldItem.pid == newItem.pid && oldItem.id == newItem.id;
    }

    public interface TagClickListener {
        void onTagClick(RoadBookSearchTagPolo tag, int position);
    }
}
