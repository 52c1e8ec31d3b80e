/*
 * Binds body_customer_detail_use_habit. Fourteen id-matched views fill slots 1 to 14 of a
 * fifteen-slot array and are passed to the parent; among them are a BarChart, two
 * SimpleDraweeViews, a RecyclerView and a TextureMapView. The root LinearLayout in slot 0 stays in
 * this class. setVisible sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the flags under the lock, then passes the root and the stored Boolean to
 * ViewBindingAdapters.setVisible whenever either bit was set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for body_customer_detail_use_habit (the habit, travel, punch map and nearby road
 * book sections of the customer detail). Only the root's visibility follows visible.
 */
public class UseHabitBindingImpl extends UseHabitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads. The numbers 1 to 14 must stay in step
        // with the casts below and with the array size 15.
        sViewsWithIds.put(R.id.frame_daka_map, 1);
        sViewsWithIds.put(R.id.habit_title, 2);
        sViewsWithIds.put(R.id.habit_chart_layout, 3);
        sViewsWithIds.put(R.id.habit_avatar, 4);
        sViewsWithIds.put(R.id.customer_travel_rate, 5);
        sViewsWithIds.put(R.id.chart_customer_habit, 6);
        sViewsWithIds.put(R.id.customer_travel_tags, 7);
        sViewsWithIds.put(R.id.customer_travel_address, 8);
        sViewsWithIds.put(R.id.habit_count, 9);
        sViewsWithIds.put(R.id.action_road_book, 10);
        sViewsWithIds.put(R.id.habit_list, 11);
        sViewsWithIds.put(R.id.road_book_cover, 12);
        sViewsWithIds.put(R.id.road_book_title, 13);
        sViewsWithIds.put(R.id.roadbook_kmmapTv, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UseHabitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private UseHabitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Each slot is cast to the widget type the parent expects,
        // so a layout whose view has another type at that id makes the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.amap.api.maps.TextureMapView) bindings[14]
            );
        // The root is held here as mboundView0 because it is the target of the visible expression.
        // Its tag is cleared before setRootTag tags it with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone is enough to reapply visibility, because executeBindings tests the
            // mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A non-Boolean object for BR.visible throws ClassCastException; null passes the cast and
        // is stored as is.
        if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean visible) {
        // mVisible is stored before the flag is set, so the pass that handles the flag reads the
        // new value.
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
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
        // The field is read once, after the flags are cleared. If a setter runs at this moment it
        // sets 0x1 again, so its value is applied in a later pass at the latest.
        java.lang.Boolean visible = mVisible;

        // The mask 0x3 covers both bits, so either setVisible (0x1) or invalidateAll (0x2)
        // reapplies visibility. For example, the 0x2 left by the constructor makes the first pass
        // apply whatever value is stored, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.mboundView0, visible);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
    flag mapping end*/
}
