/*
 * Writes an ActivityHomeCalenderPolo's day string into a TextView and its isSelected flag into the
 * visibility of an ImageView marker. All three views, the root included, are found through binding
 * tags, since no view is mapped by id. setDayItem and invalidateAll set bits 0x1 and 0x2 of a
 * dirty mask under this object's lock. executeBindings takes and clears the mask and rewrites both
 * views whenever either bit is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.base.ViewBindingAdapters;
import com.melvitra.kcwc.mvp.model.ActivityHomeCalenderPolo;

public class ActivityHomeDayBindingImpl extends ActivityHomeDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; mapBindings fills all three slots from binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    /**
     * Root view of the item, held here rather than in the parent class; it receives no bound
     * value.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityHomeDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the marker ImageView and 2 the day
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears each mapped view's binding tag, then setRootTag stores this binding on the root.
        this.dayText.setTag(null);
        this.dayMark.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so this forces both views to be rewritten on the
                // next pass.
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
        // Id 6 is the only variable accepted and the same id setDayItem notifies; any other id
        // returns false.
        if (6 == variableId) {
            setDayItem((ActivityHomeCalenderPolo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDayItem(@Nullable ActivityHomeCalenderPolo dayItem) {
        this.dayItem = dayItem;
        synchronized(this) {
            // The bit is set before notifyPropertyChanged and requestRebind, so the scheduled pass
            // sees the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Copying and clearing the mask atomically means a concurrent setDayItem is carried
            // into a following pass, not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null item: isSelected reads as false and day as null.
        boolean dayItemIsSelected = false;
        com.melvitra.kcwc.mvp.model.ActivityHomeCalenderPolo dayItem = this.dayItem;
        java.lang.String dayItemDay = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // For example, an item with day "12" and isSelected true puts that text in dayText
                // and passes true for the marker's visibility; a null item clears the text and
                // passes false.
                if (dayItem != null) {
                    // read dayItem.isSelected
                    dayItemIsSelected = dayItem.isSelected;
                    // read dayItem.day
                    dayItemDay = dayItem.day;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dayText, dayItemDay);
            ViewBindingAdapters.setVisible(this.dayMark, Boolean.valueOf(dayItemIsSelected));
        }
    }
}
