/*
 * Concrete MonthSelectBinding that turns clicks on its two ImageViews into MonthPicker calls. Two
 * PositionClickListener instances, tagged 2 and 1, route clicks back into onItemClick. onItemClick
 * switches on that id and calls showNext or showPrevious on the current listener when it is not
 * null. The click listeners are attached in executeBindings only when bit 0x2 is set, which
 * invalidateAll does from the constructor. Because the MonthPicker is read at click time,
 * replacing it needs no view update.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.MonthPicker;
import com.melvitra.kcwc.listener.PositionClickListener;

/**
 * Concrete month_select binding. Clicks on the two arrow buttons arrive in
 * onItemClick through PositionClickListener, with source ids 1 and 2.
 */
public class MonthSelectCountBinding extends MonthSelectBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.count takes slot 3, which becomes monthText. The root and the two buttons fill
        // slots 0 to 2 without entries here.
        sViewsWithIds.put(R.id.count, 3);
    }
    // views
    @NonNull
    private final LinearLayout root;
    // variables
    private long mDirtyFlags = -1L;

    public MonthSelectCountBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root) {
        // The bindings array has 4 slots: root, the two buttons and the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MonthSelectCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so slot 2 becomes prevButton and
        // slot 1 becomes nextButton.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.prevButton.setTag(null);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: only the listener bit is left pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A listener-only change (0x1) also counts as pending, even though executeBindings
            // ignores it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the BR id of the month picker listener variable
        if (50 == variableId) {

            setMonthPickerListener((MonthPicker) variable);
        }
        else {
            // Any other id is refused with false, and no field changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observable local fields, no change is ever reported.
        return false;
    }

    @Override
    public void setMonthPickerListener(@Nullable MonthPicker monthPickerListener) {

        this.monthPickerListener = monthPickerListener;
        synchronized(this) {
            // The OR keeps a pending 0x2, so the first pass still attaches the click listeners.
            mDirtyFlags |= 0x1L;
        }
        // 50 is the same id that setVariable accepts, so observers of this binding see the change.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during binding trigger
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.common.MonthPicker monthPickerListener = this.monthPickerListener;
        // Only invalidateAll sets 0x2. Setting the MonthPicker sets 0x1, which reaches nothing
        // here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.prevButton.setOnClickListener(mCallback2);
            this.nextButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the firing PositionClickListener was built with. Ids other than 1 and
        // 2 match no case and do nothing.
        switch (sourceId) {
            case 2: {

                // monthPickerListener != null
                boolean monthPickerListenerJavaLangObjectNull = false;
                // monthPickerListener
                com.melvitra.kcwc.common.MonthPicker monthPickerListener = this.monthPickerListener;



                // The listener is read at click time. If it is null the click is dropped.
                monthPickerListenerJavaLangObjectNull = (monthPickerListener) != (null);
                if (monthPickerListenerJavaLangObjectNull) {





                    monthPickerListener.showNext();
                }
                break;
            }
            case 1: {

                // monthPickerListener != null
                boolean monthPickerListenerJavaLangObjectNull = false;
                // monthPickerListener
                MonthPicker monthPickerListener = this.monthPickerListener;



                // Same null guard as case 2, on a fresh read of the field.
                monthPickerListenerJavaLangObjectNull = (monthPickerListener) != (null);
                if (monthPickerListenerJavaLangObjectNull) {




                    monthPickerListener.showPrevious();
                }
                break;
            }
        }
    }
    // Listeners
    private final PositionClickListener mCallback2;
    /**
     * Both fields are final but are assigned in the constructor after the super call, before
     * invalidateAll.
     */
    private final PositionClickListener mCallback1;

    /* flag mapping
        flag 0 (0x1L): monthPickerListener
        flag 1 (0x2L): null
    flag mapping end*/
}
