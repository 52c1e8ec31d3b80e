/*
 * Maps the views of fragment_sales_share into the fields of FragmentSalesShareBinding and sends
 * two kinds of click to the attached SaleShareFragment. The constructor collects the views into a
 * 26-slot array and hands them to the parent. It then builds one click listener per source number
 * and calls invalidateAll. The rebind that follows runs executeBindings, which attaches the
 * listeners to the root and the action button while flag 0x2 is set. A click reaches onItemClick
 * with its listener's number: 1 calls toggleVisibility and 2 calls close on the current fragment,
 * and nothing happens while the fragment is null.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

/**
 * Both listeners call back into this binding, which reads mFragment at the moment of the click, so
 * a fragment set after the listeners were attached still receives clicks.
 */
public class FragmentSalesShareClickBinding extends FragmentSalesShareBinding implements PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 (the root) and slot 1
     * (actionButton) are not listed, so mapBindings fills them from their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.share_root, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.gradient, 4);
        // Field names do not follow these IDs: slot 5 becomes dividerView, slot 8 becomes
        // badgeRight, and slots 21 and 22 become bannerImage and badgeLeft, so trace a view by its
        // slot number in the constructor.
        sViewsWithIds.put(R.id.view5, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.top_line, 7);
        sViewsWithIds.put(R.id.zzxs, 8);
        sViewsWithIds.put(R.id.charm_value, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.profession_and_org, 12);
        sViewsWithIds.put(R.id.guanzhu, 13);
        sViewsWithIds.put(R.id.fensi, 14);
        sViewsWithIds.put(R.id.shaomiao, 15);
        sViewsWithIds.put(R.id.logo, 16);
        sViewsWithIds.put(R.id.frameLayout2, 17);
        sViewsWithIds.put(R.id.qr_code_image, 18);
        sViewsWithIds.put(R.id.log, 19);
        sViewsWithIds.put(R.id.no_tag, 20);
        sViewsWithIds.put(R.id.yinhaole, 21);
        sViewsWithIds.put(R.id.yinhaor, 22);
        sViewsWithIds.put(R.id.fragment_container, 23);
        sViewsWithIds.put(R.id.title_layout, 24);
        sViewsWithIds.put(R.id.title_bar_text, 25);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Listener carrying number 2; executeBindings puts it on actionButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener carrying number 1; executeBindings puts it on the root layout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree once and returns 26 slots: the root, actionButton, and
     * one for each ID entry numbered 2 to 25. A view that is missing from the layout leaves its
     * slot null.
     */
    public FragmentSalesShareClickBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array from the public constructor so the tree is walked only once, then casts each
     * slot to the type and position the parent constructor expects; 0 observable fields are
     * tracked.
     */
    private FragmentSalesShareClickBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.Barrier) bindings[10]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            );
        // Slot 0 is the root ConstraintLayout, kept privately because the parent exposes shareRoot
        // (slot 2) rather than this one.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing these tags removes the binding markers mapBindings used to find the views;
        // setRootTag then tags root with this binding so later bind or getBinding calls on that
        // view return this instance.
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Both listeners are built before invalidateAll so the first executeBindings has them to
        // attach.
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Schedules the first bind; without it the root and actionButton would never get their
        // click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with exactly 0x2, the flag executeBindings checks, rather than OR-ing
     * it in, so any pending 0x1 from setFragment is replaced.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each setFragment or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable ID 50 is accepted and passed to setFragment through an unchecked cast, so a
     * value of another type throws ClassCastException there; any other ID returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment, sets flag 0x1 under the lock, notifies observers of property 50 and
     * schedules a rebind. Because the click handlers read mFragment each time, a new fragment
     * takes effect on the next click even before the rebind runs.
     */
    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the parent received 0), so there is never a field
     * change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a flag set on another thread during this pass
     * survives for the next one. The listeners are attached only on a pass that follows
     * invalidateAll, not on one triggered by setFragment alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment Fragment = this.mFragment;

        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number of the listener that fired: 2 (actionButton) closes the fragment
        // and 1 (root) toggles its visibility, while any other number falls through and does
        // nothing. Each case reads mFragment into a local once, so the null test and the call see
        // the same object.
        switch(sourceId) {
            case 2: {
                com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;
                // fragment.close()


                fragmentJavaLangObjectNull = (fragment) != (null);
                // A click that arrives before setFragment, or after setFragment(null), is ignored.
                if (fragmentJavaLangObjectNull) {

                    fragment.close();
                }
                break;
            }
            case 1: {
                com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;
                // fragment.toggleVisibility()


                fragmentJavaLangObjectNull = (fragment) != (null);
                // Same null guard for the root-layout click.
                if (fragmentJavaLangObjectNull) {


                    fragment.toggleVisibility();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
