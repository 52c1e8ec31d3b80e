/*
 * Binds the road-book auth layout to a RoadBookAuthFragment. It looks up the layout's views once,
 * attaches two click listeners and sends clicks back to the fragment. A single long of dirty bits,
 * guarded by synchronizing on the binding, records what must be redone. Setters and invalidateAll
 * set bits and request a rebind, and executeBindings takes and clears them in one step. Clicks
 * reach onItemClick through PositionClickListener instances that carry ids 1 and 2, and the
 * fragment is read at click time, so replacing it needs no new listeners.
 */
package com.melvitra.kcwc.databinding;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.RoadBookAuthFragment;

public class RoadBookAuthFragmentBinding extends RoadBookAuthBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array: the seven views found by ID take slots 3 to 9,
     * and slots 0 to 2 are filled from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(R.id.tip3, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.serve_choose_icon, 7);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 8);
        sViewsWithIds.put(R.id.car_list_rv, 9);
    }

    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the fragment changed and bit 0x2 means a full rebind; invalidateAll in the
     * constructor replaces the -1 start value before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public RoadBookAuthFragmentBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings walks the root and returns a 10-slot array with one entry per bound view,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RoadBookAuthFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.support.constraint.Guideline) bindings[4]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers mapBindings used to find these views;
        // setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.description.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Each listener carries the id that onItemClick switches on: 2 goes on the description
        // text and 1 on the close button, as attached in executeBindings.
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Schedules the first binding pass so the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending fragment bit is replaced by the full-rebind
            // bit, the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the fragment bit, although executeBindings
            // does no view work for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 50 is the only variable id this binding accepts; any other id returns false without
        // touching state, and a value of the wrong type fails the cast.
        if (50 == variableId) {
            setFragment((RoadBookAuthFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@android.support.annotation.Nullable RoadBookAuthFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Sets bit 0x1 and requests a rebind; executeBindings only reacts to 0x2 (0x1 & 0x2 =
            // 0), so a fragment change leaves the listeners as they are, which works because
            // clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 50 that the fragment changed.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered (local field count 0), so a field change never
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes made during this pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RoadBookAuthFragment fragment = this.fragment;

        // Listeners are set only on a full rebind; after construction the flags are 0x2, so the
        // first pass attaches them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.description.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // localize variables for thread safety
        // fragment
        RoadBookAuthFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // With a null fragment every click does nothing instead of throwing; ids other than 1 and
        // 2 are ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        switch (callbackId) {
            case 1: {
                if (fragmentJavaLangObjectNull) {
                    // Id 1 comes from the close button's listener.
                    fragment.close();
                }
                break;
            }
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    // Id 2 comes from the description text's listener.
                    fragment.showStatusPopup();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
