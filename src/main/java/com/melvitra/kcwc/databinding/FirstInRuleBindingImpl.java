/*
 * Binds the first-in rule screen. It maps six view slots from the inflated tree, attaches two
 * click listeners during a full binding pass and sends their clicks to the current
 * FirstInViewHolder. Pending work is tracked in dirty bits: 0x2 comes from invalidateAll and makes
 * executeBindings attach the listeners, and 0x1 comes from setFirstInViewHolder. The click handler
 * reads the holder field when the click happens, so replacing the holder redirects clicks without
 * attaching the listeners again.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class FirstInRuleBindingImpl extends ActivityTakePartInFirstInBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rule_show, 3);
        sViewsWithIds.put(R.id.activity_rule_title, 4);
        sViewsWithIds.put(R.id.rule_rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FirstInRuleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, two tagged views and the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FirstInRuleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags on the views that mapBindings found by tag, before the listeners are
        // attached to them.
        this.tvFirstDesc.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.btnJoin.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Source ids 1 and 2 match the cases in onItemClick. executeBindings puts mCallback1 on
        // btnJoin (loadRoomInfo) and mCallback2 on tvFirstDesc (openRule).
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Runs last, once every listener exists, so that the first pass has something to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits, including the all-ones initial value,
            // become exactly 0x2, the full-pass bit.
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
        // Only variable id 50 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (50 == variableId) {
            setFirstInViewHolder((com.melvitra.kcwc.me.yaoyiyao.takepartin.FirstInViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstInViewHolder(@Nullable com.melvitra.kcwc.me.yaoyiyao.takepartin.FirstInViewHolder FirstInViewHolder) {
        this.firstInViewHolder = FirstInViewHolder;
        synchronized(this) {
            // ORs in 0x1 under the lock. Because executeBindings tests only 0x2, a holder change
            // alone does not attach the listeners again. For example, flags 0 become 0x1, and 0x1
            // & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners registered on this binding hear about variable 50 before the
        // rebind is scheduled.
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
            // Takes a snapshot and clears the flags in the same lock. Flags set while the pass
            // runs are therefore kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.yaoyiyao.takepartin.FirstInViewHolder firstInViewHolder = this.firstInViewHolder;
        // The listeners call back into this object rather than into a holder, so they are set only
        // on a full pass and never need to be swapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvFirstDesc.setOnClickListener(mCallback2);
            this.btnJoin.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // firstInViewModel
        com.melvitra.kcwc.me.yaoyiyao.takepartin.FirstInViewHolder firstInViewModel = null;
        // firstInViewModel != null
        boolean firstInViewModelJavaLangObjectNull = false;



        // A source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // Reads the field when the click happens, so the holder set most recently receives
                // the call.
                firstInViewModel = this.firstInViewHolder;


                firstInViewModelJavaLangObjectNull = (firstInViewModel) != (null);
                // A click before any holder is set is ignored instead of throwing.
                if (firstInViewModelJavaLangObjectNull) {




                    firstInViewModel.loadRoomInfo();
                }
                break;
            }
            case 2: {
                firstInViewModel = this.firstInViewHolder;


                firstInViewModelJavaLangObjectNull = (firstInViewModel) != (null);
                if (firstInViewModelJavaLangObjectNull) {




                    firstInViewModel.openRule();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
