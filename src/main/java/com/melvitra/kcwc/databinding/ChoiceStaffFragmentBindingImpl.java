/*
 * Concrete binding for the staff-choice layout: it maps the inflated view tree into an eight-slot
 * array, hands the views to the base class by position, and wires two click listeners that forward
 * to the fragment. Changes are tracked in a dirty bit mask guarded by this object's lock.
 * setFragment(), the search include and invalidateAll() each set a bit, and executeBindings()
 * takes and clears the mask in one step. Only the invalidate bit changes views, by attaching the
 * listeners. The fragment is read again at each click, so replacing it takes effect without a
 * rebind.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.punch.choicestaff.ChoiceStaffFragment;

public class ChoiceStaffFragmentBindingImpl extends ChoiceStaffFragmentBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the mapBindings() size below; slot 0 holds the root layout, into which
        // the search layout is included as slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[] {"search"}, new int[] {4}, new int[] {com.melvitra.kcwc.R.layout.search});
        // Maps view ids to slots for views that have an id but no binding expression, so
        // mapBindings() can still collect them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indexBar, 3);
        sViewsWithIds.put(R.id.title_bar_text, 5);
        sViewsWithIds.put(R.id.top_line, 6);
        sViewsWithIds.put(R.id.car_list_rv, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ChoiceStaffFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() walks root once and returns the filled slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChoiceStaffFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: id 0 is the included searchBar, dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.melvitra.kcwc.databinding.SearchBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.Guideline) bindings[6]
            );
        this.mContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings() used to find each view; the same is done for the two
        // clickable views below.
        this.mContainer.setTag(null);
        this.titleBarText.setTag(null);
        this.backButton.setTag(null);
        // Stores this binding on the root view, so a later bind() on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        this.mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        this.mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Sets the 0x4 bit that makes the first executeBindings() attach both listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x4 only, then resets the search include before calling requestRebind(), so both start fresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then asks the include, so a change pending only
        // inside searchBar still counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted; any other id returns false and leaves the binding unchanged.
        if (50 == variableId) {
            setFragment((ChoiceStaffFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ChoiceStaffFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings() tests only 0x4, so the pass this
            // schedules changes no view beyond the search include.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks with the same id that setVariable() accepts.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included search layout observes with the same lifecycle owner as this
        // binding.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBinding((com.melvitra.kcwc.databinding.SearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBinding(com.melvitra.kcwc.databinding.SearchBinding SearchBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true tells the base class the change matters and a rebind is
                        // needed; any other fieldId returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a bit set while views are being updated
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.koi.manage.punch.choicestaff.ChoiceStaffFragment fragment = this.fragment;
        // Listeners are attached only after invalidateAll() has set 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleBarText.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
        }
        // Runs the include's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(searchBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Read at click time, so the listener attached once follows whatever setFragment() stored
        // last; with no fragment the click does nothing.
        com.melvitra.kcwc.friend.koi.manage.punch.choicestaff.ChoiceStaffFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // the id is the one passed to the PositionClickListener
        switch(callbackArg_0) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.close();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submitSelection();
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag bit meanings
		flag 0 (0x1L): searchBar
		flag 1 (0x2L): Fragment
		flag 2 (0x4L): null
	flag mapping end*/
}
