/*
 * Concrete binding for item_nearby_road_book that keeps the title text in step with roadbookInfo.
 * Setting the value, directly or through setVariable with id 47, marks bit 0 dirty, notifies
 * property listeners under that same id, and schedules a rebind. executeBindings then snapshots
 * the flags; if either bit is set, it copies roadbookInfo.title, or null, into
 * itemNearbyBookTitle. The cover view is exposed but never written here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4RoadbookList;

public class ItemNearbyRoadBookBindingImpl extends ItemNearbyRoadBookBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    // bit 0: roadbookInfo changed, bit 1: full rebind
    private long mDirtyFlags = -1;

    // view id -> index in the bindings array
    static {
        // Only the cover is listed in this id map, at slot 2. The constructor reads the title from
        // slot 1, and slot 0 is the root, so mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.item_nearby_book_cover, 2);
    }

    public ItemNearbyRoadBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNearbyRoadBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cover comes from slot 2 and the title from slot 1, in the superclass's parameter
        // order. The observed-field count is 0.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[2], (TextView) bindings[1]);
        // The title's tag is reset once it has been mapped, just as the root's tag is below.
        this.itemNearbyBookTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first scheduled pass finds the title view ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit alone, replacing the initial -1.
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
        // Only id 47 is accepted. A value of another type throws ClassCastException at the cast,
        // and null is accepted. Other ids return false and change nothing.
        if (47 == variableId) {
            setRoadbookInfo((ActivityInfoL4RoadbookList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoadbookInfo(@Nullable ActivityInfoL4RoadbookList roadbookInfo) {
        this.roadbookInfo = roadbookInfo;
        synchronized(this) {
            // OR keeps any pending full-rebind bit: for example, flags of 0x2 become 0x3, and the
            // single pass that follows covers both.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 47, that setVariable matches, so listeners see the change under the id
        // callers use to set it.
        notifyPropertyChanged(47);
        // Requested after the flag is set, so the scheduled pass finds bit 0 and refreshes the
        // title.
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
            // The flags are snapshotted and zeroed under the lock. A setter that runs after this
            // point sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so both checks below use the same object even if
        // the setter runs meanwhile.
        ActivityInfoL4RoadbookList roadbookInfo = this.roadbookInfo;
        java.lang.String roadbookInfoTitle = null;

        // The mask 0x3 covers both bits. After setRoadbookInfo alone the flags are 0x1, and after
        // invalidateAll alone they are 0x2; either gives a non-zero result. With flags of 0, the
        // title view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null roadbookInfo leaves roadbookInfoTitle null, and that null is still passed
                // to the text view below.
                if (roadbookInfo != null) {
                    roadbookInfoTitle = roadbookInfo.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemNearbyBookTitle, roadbookInfoTitle);
        }
    }
}
