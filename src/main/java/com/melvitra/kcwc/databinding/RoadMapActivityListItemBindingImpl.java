/*
 * Fills an activity list row from a RoadbookDetail.ActivityItem and passes a tap on the row to the
 * row's view holder. Setting itemData or viewHolder raises a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only what they
 * cover. The texts, the image and the joined time line are all recomputed from itemData in one
 * pass, while the holder is read only when a click arrives. The constructor's invalidateAll makes
 * the first pass attach the row's click listener.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RoadMapActivityListItemBindingImpl extends RoadMapActivityListItemBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is matched by id and every slot is found through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RoadMapActivityListItemBindingImpl( @Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout and 1 to 4 are the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoadMapActivityListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: nameView is slot 3, distanceView 1, avatarView 2
        // and addressView 4.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        this.nameView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.distanceView.setTag(null);
        this.avatarView.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        // The single listener carries position 1, and onItemClick ignores the position because it
        // has only one target.
        this.clickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind also refills the texts and image, not just the listener, because
            // executeBindings tests mask 0x5, which includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setItemData and id 50 to setViewHolder; any other id returns false and
        // nothing is stored.
        if (3 == variableId) {
            setItemData((com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.ActivityItem) variable);
        }
        else if (50 == variableId) {
            setViewHolder((com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder.ActivityListItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.ActivityItem ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder.ActivityListItemViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings true, but executeBindings does no view work for it
            // because the holder is only read in onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemData.beginTime
        String beginTime = null;
        // itemData.title
        String itemDataTitle = null;
        // itemData.week
        String week = null;
        // itemData.rangeSeparator
        String rangeSeparator = null;
        // itemData.hold
        String itemDataHold = null;
        // itemData.endTime
        String endTime = null;
        // itemData.cover
        String itemDataCover = null;
        // beginTime + rangeSeparator
        java.lang.String beginTimeRangeSeparator = null;
        // beginTime + rangeSeparator + endTime
        java.lang.String beginTimeRangeSeparatorEndTime = null;
        // beginTime + rangeSeparator + endTime + ", "
        java.lang.String beginTimeRangeSeparatorEndTimeDaySeparator = null;
        // beginTime + rangeSeparator + endTime + ", " + week
        java.lang.String beginTimeRangeSeparatorEndTimeDaySeparatorWeek = null;
        // itemData
        com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.ActivityItem itemData = this.mItemData;
        // viewHolder
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder.ActivityListItemViewHolder viewHolder = this.mViewHolder;

        // Mask 0x5 means a new item (0x1) or a full rebind (0x4). When itemData is null, every
        // field stays null and the views below are given null.
        if ((dirtyFlags & 0x5L) != 0) {
            // Each field is read once here, so the views below all use one snapshot of the item.
            if ((itemData) != (null)) {
                // itemData.beginTime
                beginTime = itemData.beginTime;
                // itemData.title
                itemDataTitle = itemData.title;
                // itemData.week
                week = itemData.week;
                // itemData.rangeSeparator
                rangeSeparator = itemData.rangeSeparator;
                // itemData.hold
                itemDataHold = itemData.hold;
                // itemData.endTime
                endTime = itemData.endTime;
                // itemData.cover
                itemDataCover = itemData.cover;
            }

            // beginTime + rangeSeparator
            beginTimeRangeSeparator = "" + (beginTime) + (rangeSeparator);
            // beginTime + rangeSeparator + endTime
            beginTimeRangeSeparatorEndTime = (beginTimeRangeSeparator) + (endTime);
            // beginTime + rangeSeparator + endTime + ", "
            beginTimeRangeSeparatorEndTimeDaySeparator = (beginTimeRangeSeparatorEndTime) + ", ";
            // beginTime + rangeSeparator + endTime + ", " + week
            beginTimeRangeSeparatorEndTimeDaySeparatorWeek = (beginTimeRangeSeparatorEndTimeDaySeparator) + (week);
        }

        // addressView gets begin time, separator, end time, ", " and week joined together. For
        // beginTime "09:00", rangeSeparator "-", endTime "17:00" and week "Sat" it reads
        // "09:00-17:00, Sat", and by Java string concatenation any null part appears as the text
        // "null".
        if ((dirtyFlags & 0x5L) != 0) {
            // nameView shows itemData.hold and distanceView shows itemData.title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemDataHold);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, itemDataTitle);
            // The cover string is passed as given, null included, to
            // ViewUtil.setSimpleDraweeViewUrl.
            com.melvitra.kcwc.util.ViewUtil.setSimpleDraweeViewUrl(this.avatarView, itemDataCover);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, beginTimeRangeSeparatorEndTimeDaySeparatorWeek);
        }
        // Only a full rebind puts the click listener on the root layout.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View androidViewView) {
        // viewHolder
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder.ActivityListItemViewHolder viewHolder = this.mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;

        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        // With no holder set, a tap on the row does nothing.
        if (viewHolderJavaLangObjectNull) {
            viewHolder.onClickDetail();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): click listener, set by invalidateAll()
    flag mapping end*/
}
