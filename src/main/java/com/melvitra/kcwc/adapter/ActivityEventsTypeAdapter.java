/*
 * Binds a list of activity event types to rows that each show a name and a logo, and reports row
 * taps to a listener with the tapped model and its position. The useShortTitle flag, fixed at
 * construction, picks whether a row shows short_title or title. Rows are inflated with an optional
 * DataBindingComponent. The diffing hooks treat rows as the same item when ids match, and as
 * unchanged only when the id, both titles and the logo URL all match.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemActivityEventsTypeBinding;
import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class ActivityEventsTypeAdapter extends PositionDataBoundListAdapter<ActivityEventsTypeModel, ItemActivityEventsTypeBinding> {

    private final DataBindingComponent bindingComponent;
    private final OnEventsTypeClickListener listener;
    /**
     * Stays false unless the three-argument constructor passes true.
     */
    private boolean useShortTitle = false;

    public ActivityEventsTypeAdapter(DataBindingComponent bindingComponent,
                                     OnEventsTypeClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    public ActivityEventsTypeAdapter(DataBindingComponent bindingComponent,
                                     OnEventsTypeClickListener listener, boolean useShortTitle) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
        this.useShortTitle = useShortTitle;
    }

    @Override
    protected ItemActivityEventsTypeBinding createBinding(ViewGroup parent) {
        // Uses the inflate overload without a component when none was given, and otherwise passes
        // the component through.
        return bindingComponent == null ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_activity_events_type, parent, false) : DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.item_activity_events_type, parent, false, bindingComponent);
    }

    @Override
    protected boolean areItemsTheSame2(ActivityEventsTypeModel oldItem, ActivityEventsTypeModel newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame2(ActivityEventsTypeModel oldItem, ActivityEventsTypeModel newItem) {

        // Contents compare the id along with the title, short title and logo shown in the row.
        return oldItem.id == newItem.id
                && TextUtils.equals(oldItem.title, newItem.title)
                && TextUtils.equals(oldItem.short_title, newItem.short_title)
                && TextUtils.equals(oldItem.big_logo, newItem.big_logo);
    }

    @Override
    protected void onBindItem(
            final ItemActivityEventsTypeBinding binding, final ActivityEventsTypeModel model, final int position) {
        binding.setActivityEventsType(model);
        binding.itemActivityName.setText(useShortTitle ? model.short_title : model.title);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the value captured when the row was bound, so it can differ from
                    // the row's current place if the list changed without a rebind.
                    listener.onItemClick(model, position);
                }
            }
        });

        // An id of -1 marks the entry that shows the local "more" icon instead of a remote logo.
        // Every other id loads big_logo through Glide, asking ImageUrlUtil for a 70 by 70 sized
        // URL.
        if (model.id == -1) {
            binding.itemActivityLogo.setImageResource(R.drawable.icon_activity_type_more);
        } else {
            com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load(ImageUrlUtil.getSizedUrl(model.big_logo, 70, 70)).into
                    (binding.itemActivityLogo);
        }
    }

    public interface OnEventsTypeClickListener {
        void onItemClick(ActivityEventsTypeModel type, final int position);
    }
}
