/*
 * Fills a jinli list row by copying three fields of a JinliModel.ListBean into three private
 * TextViews. setItem stores the item, raises dirty bit 0x1 and requests a rebind. executeBindings
 * later snapshots and clears the flags, reads days, title and hold from the item, and writes them
 * to daysText, titleText and holdText. The eight views handed to the parent are located here but
 * never written.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class RoadBookJinliTagsBinding extends RoadBookJinliItemBinding  {

    /**
     * No included layouts are bound inside this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 11 are found by id. Slots 0 to 3 are the root and the three text views, found by
     * their binding tags, which is why the array has 12 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_action_container, 11);
        sViewsWithIds.put(R.id.item_activity_cover, 4);
        sViewsWithIds.put(R.id.item_log, 10);
        sViewsWithIds.put(R.id.avatarSdv1, 7);
        sViewsWithIds.put(R.id.avatarSdv2, 8);
        sViewsWithIds.put(R.id.avatarSdv3, 9);
        sViewsWithIds.put(R.id.item_log_frame, 6);
        sViewsWithIds.put(R.id.item_tags, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    /**
     * Receives item.days followed by the tv_road_day string.
     */
    @NonNull
    private final android.widget.TextView daysText;
    @NonNull
    private final android.widget.TextView holdText;
    @NonNull
    private final android.widget.TextView titleText;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RoadBookJinliTagsBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // mapBindings returns an Object[12] filled from sViewsWithIds plus the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RoadBookJinliTagsBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slots are reordered to match the parent constructor: 7, 8 and 9 are the three avatars,
        // 11 the action container, 4 the cover, 10 the log text, 6 its frame and 5 the tag flow
        // layout.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.melvitra.kcwc.view.FlowLayout) bindings[5]
                );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // The tags of the four tagged views are cleared once they are found; setRootTag then
        // attaches this binding to the root.
        this.rootView.setTag(null);
        this.daysText = (android.widget.TextView) bindings[1];
        this.daysText.setTag(null);
        this.holdText = (android.widget.TextView) bindings[2];
        this.holdText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);

        setRootTag(root);
        // Overwrites the initial -1 flags with 0x2, so the first pass writes all three texts even
        // while the item is null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 21 routes to setItem, and setItem reports the same id through
        // notifyPropertyChanged. Any other id returns false.
        if (21 == variableId) {
            setItem((com.melvitra.kcwc.mvp.model.JinliModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melvitra.kcwc.mvp.model.JinliModel.ListBean item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 means the item changed. OR-ing keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // Schedules executeBindings instead of running it now, so several setItem calls before the
        // next pass are handled by a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside the same item object do not refresh
        // the row; only a new setItem call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null: days 0, and null title and hold, which setText
        // shows as empty text.
        int itemDays = 0;
        java.lang.String itemDaysDaysStringItemDaysItemDaysDaysResourcesGetStringRTvRoadDay = null;
        java.lang.String itemHold = null;
        com.melvitra.kcwc.mvp.model.JinliModel.ListBean item = this.item;
        java.lang.String itemTitle = null;

        // Either bit triggers the reads, 0x1 from setItem or 0x2 from invalidateAll. For example,
        // flags 0x1 give 0x1 & 0x3 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each field is read once per pass into a local, so the view writes below see one
                // consistent snapshot of the item.
                if (item != null) {
                    // read item.days
                    itemDays = item.days;
                    // read item.title
                    itemTitle = item.title;
                    // read item.hold
                    itemHold = item.hold;
                }


                // read item.days + daysText.getResources().getString(R.string.tv_road_day)
                itemDaysDaysStringItemDaysItemDaysDaysResourcesGetStringRTvRoadDay = (itemDays) + (this.daysText.getResources().getString(R.string.tv_road_day));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Days is an int joined to the resource string: days 3 gives "3" followed by that
            // string, and a null item gives "0" followed by it. The binding adapter skips the
            // write when the text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.daysText, itemDaysDaysStringItemDaysItemDaysDaysResourcesGetStringRTvRoadDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.holdText, itemHold);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
}
