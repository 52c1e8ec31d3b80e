/*
 * Fills the calendar item's view fields from a mapped view array and copies the bean's title and
 * hold strings into two TextViews. A 64-bit dirty mask records what changed: bit 0x1 is set by
 * setCalendarBean and bit 0x2 by invalidateAll, both under this object's lock. requestRebind
 * schedules executeBindings, which takes and clears the mask in one locked step and rewrites both
 * texts whenever either bit was set. The remaining views are only looked up and receive no values
 * here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;

public class ActivityHomeCalendarBindingImpl extends ActivityHomeCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view with an id to its slot in the array mapBindings returns; for example the
        // view with id item_month lands in slot 5 and becomes monthText. Slots 0 to 2 are left for
        // views found through binding tags.
        sViewsWithIds.put(R.id.activity_calender_title, 3);
        sViewsWithIds.put(R.id.item_month_container, 4);
        sViewsWithIds.put(R.id.item_month, 5);
        sViewsWithIds.put(R.id.item_year, 6);
        sViewsWithIds.put(R.id.item_right, 7);
        sViewsWithIds.put(R.id.item_activity_time, 8);
        sViewsWithIds.put(R.id.item_activity_logo, 9);
        sViewsWithIds.put(R.id.item_activity_sign, 10);
    }
    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces this with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for an array of 11 slots, one per view this binding knows about; sIncludes is null
        // because no included bindings are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHomeCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the three tag-mapped views (slots 0 to 2), then setRootTag
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.holdText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which runs with a null bean and so clears both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so a forced refresh
                // rewrites both texts even when the bean has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (41 == variableId) {
            setCalendarBean((ActivityHomeModel.ActivityCalendarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarBean(@Nullable ActivityHomeModel.ActivityCalendarBean calendarBean) {
        this.calendarBean = calendarBean;
        synchronized(this) {
            // Sets the bean bit under the lock before notifying listeners of property 41 and
            // requesting a rebind, so the scheduled pass sees the change; the texts are rewritten
            // in executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so field-change callbacks
        // never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked block means a setter running during a
            // pass sets a fresh bit and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.mvp.model.ActivityHomeModel.ActivityCalendarBean calendarBean = this.calendarBean;
        java.lang.String calendarBeanTitle = null;
        java.lang.String calendarBeanHold = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both strings null, and null is then passed to both TextViews,
                // clearing any previous text.
                if (calendarBean != null) {
                    // read calendarBean.title
                    calendarBeanTitle = calendarBean.title;
                    // read calendarBean.hold
                    calendarBeanHold = calendarBean.hold;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.holdText, calendarBeanHold);
            TextViewBindingAdapter.setText(this.titleText, calendarBeanTitle);
        }
    }
}
