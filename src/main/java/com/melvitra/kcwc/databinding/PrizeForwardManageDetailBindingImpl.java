/*
 * Binds the prize-forward manage-detail screen. It maps a twelve-slot view tree, six of whose
 * slots hold included layouts, hands the views and sub-bindings to UserDetailBinding, and keeps
 * one fragment variable. A 64-bit dirtyFlags word records pending work: onFieldChange sets one bit
 * per included binding, setFragment sets bit 6 and invalidateAll sets bit 7. executeBindings
 * snapshots and clears that word under the lock, attaches the back-button listener when bit 7 is
 * set, then runs each included binding. The back-button listener is a PositionClickListener built
 * with this object as its Callback, and onItemClick closes the fragment's dialog when a fragment
 * is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

/**
 * The binding is also the Callback for its own PositionClickListener, so the click handler and the
 * dirty-flag state live on one object and share mFragment.
 */
public class PrizeForwardManageDetailBindingImpl extends UserDetailBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    /**
     * Tells mapBindings which slots are filled by included layouts. Slot 0 hosts the empty-data
     * layout at slot 9, slot 3 hosts four layouts at slots 5 to 8 (the line-chart layout twice, at
     * 7 and 8), and slot 1 hosts the top-info layout at slot 4. The size 12 must equal the slot
     * count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views located by resource id: R.id.content goes to slot 10 and R.id.title_bar_text to slot
     * 11, the two highest slots.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[] {"layout_emptydata_exhibiton"}, new int[] {9}, new int[] {R.layout.layout_emptydata_exhibiton});
        INCLUDES.setIncludes(3, new String[] {"fragment_prize_forward_userdetail_table", "fragment_prize_forward_time_select", "fragment_prize_forward_line_chart", "fragment_prize_forward_line_chart"}, new int[] {5, 6, 7, 8}, new int[] {R.layout.fragment_prize_forward_userdetail_table, R.layout.fragment_prize_forward_time_select, R.layout.fragment_prize_forward_line_chart, R.layout.fragment_prize_forward_line_chart});
        INCLUDES.setIncludes(1, new String[] {"fragment_prize_forward_managedetail_over_top_info"}, new int[] {4}, new int[] {R.layout.fragment_prize_forward_managedetail_over_top_info});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.content, 10);
        VIEWS_WITH_IDS.put(R.id.title_bar_text, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout emptyDataFrame;
    /**
     * Slot 1, the LinearLayout that hosts the top-info include. Like emptyDataFrame in slot 0, it
     * is held only here and is not passed to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout topInfoLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    /**
     * Collects all 12 slots in one mapBindings pass and delegates to the private constructor,
     * which unpacks the array by index.
     */
    public PrizeForwardManageDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Passes 6 as the local field count, one per included binding, matching the six cases in
     * onFieldChange. The casts pick slots by position, so their order must follow the superclass
     * parameter list; the two line-chart bindings in slots 7 and 8 share a type and would still
     * compile if swapped.
     */
    private PrizeForwardManageDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[10]
            , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[9]
            , (com.melvitra.kcwc.databinding.ManageDetailTopInfoBinding) bindings[4]
            , (com.melvitra.kcwc.databinding.TimeSelectBinding) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.melvitra.kcwc.databinding.PrizeForwardUserDetailTableBinding) bindings[5]
            , (com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then tags the root
        // with this binding, which is how the library later finds the binding for that view.
        this.contentLayout.setTag(null);
        this.emptyDataFrame = (android.widget.FrameLayout) bindings[0];
        this.emptyDataFrame.setTag(null);
        this.topInfoLayout = (android.widget.LinearLayout) bindings[1];
        this.topInfoLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Runs last in construction. It replaces the all-ones initial flags with 0x80 and
        // invalidates the included bindings, so the first executeBindings attaches the back-button
        // listener.
        invalidateAll();
    }

    /**
     * Sets only bit 7 (0x80), replacing any pending bits rather than adding to them. It then
     * invalidates all six included bindings before one rebind is requested, so they redo their
     * work in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        userStatisticsBinding.invalidateAll();
        rankingBinding.invalidateAll();
        timeSelectBinding.invalidateAll();
        footerBinding.invalidateAll();
        titleBar.invalidateAll();
        emptyDataBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any included binding has work pending. Its own flags are
     * read under the lock; the children are asked outside it, stopping at the first that answers
     * true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (userStatisticsBinding.hasPendingBindings()) {
            return true;
        }
        if (rankingBinding.hasPendingBindings()) {
            return true;
        }
        if (timeSelectBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (emptyDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 50, which is cast to the fragment type, so a value of another type
     * throws ClassCastException. Null is accepted and still returns true. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.me.prizeforward.usersee.UserPrizeForwardDetailFragment) variable);
        }
        else {
        variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment, sets bit 6 (0x40), notifies property 50 and requests a rebind.
     * executeBindings does nothing on bit 6. The fragment is read at click time in onItemClick, so
     * a new value applies from the next click.
     */
    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.me.prizeforward.usersee.UserPrizeForwardDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Sets the owner here first, then forwards it to each included binding so all of them share
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userStatisticsBinding.setLifecycleOwner(lifecycleOwner);
        rankingBinding.setLifecycleOwner(lifecycleOwner);
        timeSelectBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        emptyDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change from local field 0 to 5 to that included binding's handler. Each handler acts
     * only on fieldId 0: it sets bit 1 << localFieldId and returns true. For example, a fieldId-0
     * change on local field 4 sets 0x10. Any other field id or local id returns false, meaning no
     * change.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLineChartBinding((com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) object, fieldId);
            case 1 :
                return onChangeTimeSelectBinding((com.melvitra.kcwc.databinding.TimeSelectBinding) object, fieldId);
            case 2 :
                return onChangeTopInfoBinding((com.melvitra.kcwc.databinding.ManageDetailTopInfoBinding) object, fieldId);
            case 3 :
                return onChangeEmptyBinding((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object, fieldId);
            case 4 :
                return onChangeLineChart2Binding((com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) object, fieldId);
            case 5 :
                return onChangeUserDetailTableBinding((com.melvitra.kcwc.databinding.PrizeForwardUserDetailTableBinding) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers set their bit under the lock, so the update cannot interleave with
     * executeBindings reading and zeroing the word.
     */
    private boolean onChangeLineChartBinding(com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding LineChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeSelectBinding(com.melvitra.kcwc.databinding.TimeSelectBinding TimeSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopInfoBinding(com.melvitra.kcwc.databinding.ManageDetailTopInfoBinding TopInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyBinding(com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLineChart2Binding(com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding LineChart2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDetailTableBinding(com.melvitra.kcwc.databinding.PrizeForwardUserDetailTableBinding UserDetailTable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes dirtyFlags in one locked step, so bits set by another thread during this
     * pass survive for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melvitra.kcwc.me.prizeforward.usersee.UserPrizeForwardDetailFragment Fragment = this.mFragment;
        // Only invalidateAll sets bit 7, so the listener is attached on the first pass and after
        // each full invalidation, not after a fragment or field change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.backButton.setOnClickListener(callback);
        }
        // Runs the included layouts' pending bindings inside this pass, so they update together
        // with the parent.
        executeBindingsOn(userStatisticsBinding);
        executeBindingsOn(rankingBinding);
        executeBindingsOn(timeSelectBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(titleBar);
        executeBindingsOn(emptyDataBinding);
    }
    // callback impls
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // Fragment != null
        boolean FragmentJavaLangObjectNull = false;
        // Fragment
        com.melvitra.kcwc.me.prizeforward.usersee.UserPrizeForwardDetailFragment Fragment = mFragment;


        // The position and view arguments are ignored. When no fragment has been set, the click
        // does nothing.
        FragmentJavaLangObjectNull = (Fragment) != (null);
        if (FragmentJavaLangObjectNull) {
            Fragment.closeDialog();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineChart
        flag 1 (0x2L): timeSelect
        flag 2 (0x4L): topInfo
        flag 3 (0x8L): empty
        flag 4 (0x10L): lineChart2
        flag 5 (0x20L): userDetailTable
        flag 6 (0x40L): Fragment
        flag 7 (0x80L): null
    flag mapping end*/
}
