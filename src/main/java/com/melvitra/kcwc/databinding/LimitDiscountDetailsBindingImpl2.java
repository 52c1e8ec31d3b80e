/*
 * Binds the limit-discount organisation header layout, which embeds one organisation item layout,
 * to an OrgListHolder and sends clicks on the organisation name text to that holder. Construction
 * maps the view tree into slots, creates the click adapter and forces a full rebind. After that,
 * setOrgsHolder and changes reported by the embedded binding only raise dirty bits, and
 * executeBindings consumes them later. Invalidation, pending checks and the lifecycle owner all
 * cascade to the embedded binding, so both are kept in step.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.OrgListHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class LimitDiscountDetailsBindingImpl2 extends LimitDiscountOrgsBinding implements PositionClickListener.Callback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the count given to mapBindings; slot 0, the root layout, holds one
        // include, and that include's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_limit_discount_details_orgs_item"},
            new int[] {2},
            new int[] {R.layout.fragment_limit_discount_details_orgs_item});
        // Views found by id go to slots 3 to 6, and the private constructor casts each slot to its
        // view type, so these numbers and those casts must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 3);
        sViewsWithIds.put(R.id.no_tag, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.top_div, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    // 0x1: included layout changed, 0x2: orgs holder set, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public LimitDiscountDetailsBindingImpl2(@Nullable DataBindingComponent bindingComponent
            ,  @NonNull View root) {

        // Walks the inflated tree once into a seven-slot array and passes it to the private
        // constructor.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }
    private LimitDiscountDetailsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // The 1 is the count of tracked local fields; local field 0 is the embedded item binding,
        // which onFieldChange handles.
        super(bindingComponent, root,
            1
            , (android.widget.TextView) bindings[1]
            , (CustomTextView) bindings[4]
            , (com.melvitra.kcwc.databinding.OrgsItemBinding) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (View) bindings[3]
            , (View) bindings[6]
        );
        // Tags on the two views mapped by tag are cleared once mapping is done.
        this.orgName.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // Runs last so that every field and the click adapter exist before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone makes executeBindings attach the listener,
                // and any nonzero value counts as pending.
                mDirtyFlags = 0x4L;
        }
        // The embedded binding keeps its own dirty bits, so it must be invalidated separately or
        // its views would not refresh.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first, then the embedded binding's, so work
            // waiting in either one counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean  setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted; any other id leaves the state unchanged and returns
        // false.
        if (50 == variableId) {
            setOrgsHolder((OrgListHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrgsHolder(@Nullable OrgListHolder OrgsHolder) {
        // The holder is written before the dirty bit is raised, so a pass that sees 0x2 also sees
        // the new holder.
        this.orgsHolder = OrgsHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one tracked, so any other id falls through to false.
                return onChangeIncludeLayout(((com.melvitra.kcwc.databinding.OrgsItemBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.melvitra.kcwc.databinding.OrgsItemBinding includeLayout, int fieldId) {
        // Only field id 0 from the embedded binding raises 0x1; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass
        // raises them again for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OrgListHolder OrgsHolder = this.orgsHolder;

        // The listener is attached only on a full rebind. Setting a holder (0x2) does not need it,
        // since the click reads this.orgsHolder at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.orgName.setOnClickListener(mCallback2);

        }
        // Runs on every pass, whatever the bits are, so pending work in the embedded binding is
        // flushed together with this one.
        executeBindingsOn(includeLayout);
    }
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // The source id is not checked because only the name text has this adapter; with a null
        // holder the click does nothing.
        OrgListHolder OrgsHolder = this.orgsHolder;
        boolean OrgsHolderJavaLangObjectNull = false;


        OrgsHolderJavaLangObjectNull = (OrgsHolder) != (null);
        if (OrgsHolderJavaLangObjectNull) {



            OrgsHolder.openMoreOrgs();
        }
    }
}
