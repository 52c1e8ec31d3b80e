/*
 * Concrete binding for one play-list row. It maps five slots, the root ConstraintLayout in 0,
 * cover in 1, name in 2, distance in 3 and address in 4, and fills the views from a related
 * roadbook item. Each setter stores its value, sets its own dirty bit (0x1 for the item, 0x2 for
 * the holder), notifies property listeners and requests a rebind; 0x4 marks a full invalidation.
 * executeBindings later takes and clears the bits and writes only the views whose inputs changed.
 * The class is also the PositionClickListener.Callback: a click on the root reaches onItemClick,
 * which opens the item's roadbook through the holder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.PlayListViewHolder;

public class RoadMapPlayListItemBindingImpl extends RoadMapPlayListItemBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the address is found by id. The cover, name and distance views are placed into
        // slots 1 to 3 through the binding tags mapBindings reads.
        sViewsWithIds.put(R.id.address, 4);
    }
    /**
     * All bits are set at first, so the binding is pending before invalidateAll narrows the value
     * to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    /**
     * Built once in the constructor; executeBindings attaches it to the root when a full
     * invalidation is processed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RoadMapPlayListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoadMapPlayListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (SimpleDraweeView) bindings[1]
            );
        // Clears the binding tags mapBindings used to find these views; the address was found by
        // id and carries no such tag.
        this.nameText.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.distanceText.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        // The listener receives this binding and the id 1; onItemClick below reads neither of its
        // arguments.
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the first pass, driven by bit 0x4, has a listener
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for "rebind everything"; executeBindings tests it together with the
                // item bit through mask 0x5 and on its own for the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 3 routes to the item and id 50 to the holder; any other id returns false.
            if (3 == variableId) {
                setRoadBookItem((RoadbookDetail.RelatedRoadbook) variable);
            }
            else if (50 == variableId) {
                setPlayListItemViewHolder((PlayListViewHolder.PlayListItemViewHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRoadBookItem(@Nullable RoadbookDetail.RelatedRoadbook RoadBookItem) {
        this.roadBookItem = RoadBookItem;
        synchronized(this) {
            // The OR keeps earlier bits, so a pending holder change in 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 3, the same id setVariable uses for the item.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPlayListItemViewHolder(@Nullable PlayListViewHolder.PlayListItemViewHolder PlayListItemViewHolder) {
        this.playListItemViewHolder = PlayListItemViewHolder;
        synchronized(this) {
            // Bit 0x2 is outside both masks that executeBindings tests, so a holder change alone
            // refreshes no view; the holder is read only when a click happens.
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
        // These defaults are what the views receive when the item is null.
        java.lang.String roadBookItemCover = null;
        java.lang.String roadBookItemDistance = null;
        java.lang.String stringValueOfRoadBookItemDays = null;
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.PlayListViewHolder.PlayListItemViewHolder playListItemViewHolder = this.playListItemViewHolder;
        java.lang.String roadBookItemDaysPlayStyle = null;
        com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.RelatedRoadbook roadBookItem = this.roadBookItem;
        boolean stringValueOfRoadBookItemDaysGreaterThan0 = false;
        int roadBookItemDays = 0;

        // Mask 0x5 combines the item bit 0x1 with the full-invalidation bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the locals keep their defaults: days 0 and null strings.
                if (roadBookItem != null) {
                    // read roadBookItem.cover
                    roadBookItemCover = roadBookItem.cover;
                    // read roadBookItem.distance
                    roadBookItemDistance = roadBookItem.distance;
                    // read roadBookItem.days
                    roadBookItemDays = roadBookItem.days;
                    // read roadBookItem.playStyle
                    roadBookItemDaysPlayStyle = roadBookItem.playStyle;
                }


                // read ("" + roadBookItem.days) + roadBookItem.playStyle
                stringValueOfRoadBookItemDays = ("" + roadBookItemDays) + (roadBookItemDaysPlayStyle);


                // read (roadBookItem.days) > (0)
                stringValueOfRoadBookItemDaysGreaterThan0 = (roadBookItemDays) > (0);
        }
        // Uses the same mask as the block above, so the values just computed are always the ones
        // written.
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: days 3 and playStyle "X" produce the name text "3X". With a null item or a
            // null playStyle, the string concatenation yields "0null" or "3null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringValueOfRoadBookItemDays);
            // Visibility depends only on days being greater than 0; with days 0 the name is passed
            // false.
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.nameText, stringValueOfRoadBookItemDaysGreaterThan0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, roadBookItemDistance);
            // The cover string, which may be null, goes straight to
            // ViewUtil.setSimpleDraweeViewUrl.
            com.melvitra.kcwc.util.ViewUtil.setSimpleDraweeViewUrl(this.coverImage, roadBookItemCover);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.constraintLayout.setOnClickListener(mCallback1);
        }
    }

    /**
     * Reads both fields at click time, so the latest setter values apply even if no rebind has run
     * yet. It calls openRoadBook only when both the holder and the item are non-null, and
     * otherwise does nothing.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // playListItemViewHolder
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.PlayListViewHolder.PlayListItemViewHolder playListItemViewHolder = this.playListItemViewHolder;
        // playListItemViewHolder != null
        boolean playListItemViewHolderJavaLangObjectNull = false;
        // roadBookItem != null
        boolean roadBookItemJavaLangObjectNull = false;
        // roadBookItem.roadbookId
        int roadBookItemRoadbookId = 0;
        // roadBookItem
        com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail.RelatedRoadbook roadBookItem = this.roadBookItem;


        playListItemViewHolderJavaLangObjectNull = (playListItemViewHolder) != (null);
        roadBookItemJavaLangObjectNull = (roadBookItem) != (null);
        if (playListItemViewHolderJavaLangObjectNull) {
            if (roadBookItemJavaLangObjectNull) {

                // roadbookId is passed to openRoadBook as it is.
                roadBookItemRoadbookId = roadBookItem.roadbookId;

                playListItemViewHolder.openRoadBook(roadBookItemRoadbookId);
            }
        }
    }
}
