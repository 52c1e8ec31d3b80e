/*
 * Concrete binding for the prize-win list screen: it wires the back button to close the bound
 * PrizeWinRcFragment and keeps the month_select and search bindings in step with its own rebinds.
 * Pending work is a bit mask guarded by the object's lock: 0x8 means a full refresh, 0x4 a new
 * fragment, 0x2 a month_select change and 0x1 a search change. Setters and child callbacks set
 * bits and request a rebind; executeBindings takes and clears the mask, attaches the listener only
 * on a full refresh, and then runs the month_select and search bindings in that order.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.prizewinrc.PrizeWinRcFragment;
import com.melvitra.kcwc.listener.PositionClickListener;

public class PrizeWinRcFragmentBindingImpl extends PrizeWinRcFragmentBinding implements PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: the root at 0, with month_select filling slot 2 and search slot
        // 3; the back button at 1, found by tag; and the ids below, mapped to slots 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"month_select", "search"}, new int[]{2, 3}, new int[]{R.layout.month_select, R.layout.search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 4);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 6);
        sViewsWithIds.put(R.id.car_list_rv, 7);
    }
    /**
     * Every bit is set at first, and invalidateAll in the constructor narrows the mask to 0x8.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    public PrizeWinRcFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrizeWinRcFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: field 0 is the search binding and field 1 the
        // month_select binding, as handled in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[7]
            , (MonthSelectBinding) bindings[2]
            , (BGARefreshLayout) bindings[6]
            , (SearchBinding) bindings[3]
            , (ImageButton) bindings[1]
            , (TextView) bindings[4]
            , (Guideline) bindings[5]
            );
        // The root and the back button are found by tag, so their tags are cleared; setRootTag
        // then records this binding on the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // This runs after the listener exists, so the first executeBindings can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than ORing into it, so earlier bits fold into one full
            // refresh; both included bindings are invalidated too.
            dirtyFlags = 0x8L;
        }
        monthSelectBinding.invalidateAll();
        searchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The checks run in this order: own mask, then month_select, then search; the first one
        // with pending work returns true.
        if (monthSelectBinding.hasPendingBindings()) {
            return true;
        }
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is handled; any other id returns false.
        if (50 == variableId) {
            setPrizeWinRcFragment((PrizeWinRcFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrizeWinRcFragment(@Nullable PrizeWinRcFragment prizeWinRcFragment) {
        this.prizeWinRcFragment = prizeWinRcFragment;
        synchronized(this) {
            // Example: after construction the mask is 0x8; setting the fragment makes it 0xC, and
            // the next executeBindings attaches the listener and clears both bits.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.monthSelectBinding.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this screen.
        this.searchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to search (bit 0x1) and field 1 to month_select (bit 0x2); any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onSearchChanged((SearchBinding) object, fieldId);
            case 1 :
                return onMonthSelectChanged((MonthSelectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSearchChanged(SearchBinding Search, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMonthSelectChanged(MonthSelectBinding MonthSelect, int fieldId) {
        // As in the search handler, only a change to the whole binding (field id 0) sets a bit and
        // returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so bits set while this pass runs wait
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrizeWinRcFragment prizeWinRcFragment = this.prizeWinRcFragment;

        // Only the full-refresh bit attaches the listener; a fragment change alone needs no
        // reattachment, because onItemClick reads the field on each click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(this.clickListener);
        }
        // month_select runs before search.
        executeBindingsOn(monthSelectBinding);
        executeBindingsOn(searchBinding);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // prizeWinRcFragment != null
        boolean prizeWinRcFragmentJavaLangObjectNull = false;
        // prizeWinRcFragment
        PrizeWinRcFragment prizeWinRcFragment = this.prizeWinRcFragment;

        prizeWinRcFragmentJavaLangObjectNull = (prizeWinRcFragment) != (null);
        // A click closes the fragment when one is set, whatever its id; with no fragment set,
        // nothing happens.
        if (prizeWinRcFragmentJavaLangObjectNull) {

            prizeWinRcFragment.close();
        }
    }
}
