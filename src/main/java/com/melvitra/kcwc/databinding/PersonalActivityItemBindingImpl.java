/*
 * Concrete binding for personal_activity_item. The constructor maps eleven views, with the root at
 * slot 0 and ten children found by id at slots 1 to 10, and passes them to the base class in its
 * parameter order. There are no variables, so the single dirty bit only tracks invalidateAll, and
 * executeBindings just clears it. All content is set by callers through the view fields.
 */
package com.melvitra.kcwc.databinding;

import android.view.View;

import com.melvitra.kcwc.R;

public class PersonalActivityItemBindingImpl extends PersonalActivityItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to array slots; the root at slot 0 is found by its binding tag instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_book_page, 1);
        sViewsWithIds.put(R.id.activity_calender_title, 2);
        sViewsWithIds.put(R.id.item_month_container, 3);
        sViewsWithIds.put(R.id.item_month, 4);
        sViewsWithIds.put(R.id.item_year, 5);
        sViewsWithIds.put(R.id.item_activity_title, 6);
        sViewsWithIds.put(R.id.item_activity_time, 7);
        sViewsWithIds.put(R.id.item_activity_location, 8);
        sViewsWithIds.put(R.id.item_activity_logo, 9);
        sViewsWithIds.put(R.id.item_activity_sign, 10);
    }

    public PersonalActivityItemBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PersonalActivityItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to fit the base constructor. For example, slot 8
        // (item_activity_location) becomes locationText and slot 1 (view_book_page) becomes
        // bookPageView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.melvitra.kcwc.view.pageTurn.ActivityPageView) bindings[1]
            );
        // Only the root carried a binding tag, so only its tag needs clearing.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 serves as the invalidate-all bit here.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is stored; the method returns true for any id.
        return variableSet;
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
            // Clearing is the only work, so a pass just resets hasPendingBindings to false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
