/*
 * Wires four click targets of the fragment_for_cars layout to the bound ForCarsFragment. The
 * constructor maps the layout into a 14-slot array and hands the views to the superclass. It then
 * creates four PositionClickListener objects numbered 1 to 4, with this object as their callback,
 * and calls invalidateAll. The binding pass that follows sees flag 0x2 and installs those
 * listeners. A click lands in onItemClick, which switches on the number and calls a method on
 * whichever fragment is bound at that moment. mDirtyFlags is the state shared by the setter,
 * invalidateAll and executeBindings, and it is guarded by this object's monitor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.ForCarsFragment;

public class FragmentForCarsBindingImpl extends FragmentForCarsBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 13 of the bindings array. Slots 0 to 4 are not listed here: they
     * are the root and the four views whose tags the constructor clears and which get click
     * listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.melvitra.kcwc.R.id.top_line, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.title, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.des, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.rv, 8);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.yongtu, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.layout_tags, 10);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.yongtu2, 11);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.youtu_arrow, 12);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.youtu_div, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The number given to each listener is what onItemClick switches on: 1 calls close, 2
     * contactSaler, 3 showPurposePopup and 4 submitPurpose.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentForCarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size and covers slots 0 to 13, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentForCarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot index decides which view becomes which field. Slot 4 becomes titleText, slot 2
        // actionText, slot 3 firstDivider and slot 13 dividerView. A slot whose view has another
        // type makes the cast throw ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.melvitra.kcwc.view.FlowLayout) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            );
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.firstDivider.setTag(null);
        // Associates this binding with the root view through the root's tag.
        setRootTag(root);
        // listeners
        mCallback4 = new com.melvitra.kcwc.listener.PositionClickListener(this, 4);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Runs last so that the four listeners already exist when the scheduled pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing. 0x2 marks a full rebind and is the only bit
            // executeBindings acts on. This call replaces the all-ones starting value during
            // construction.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction, or from any setter call, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id of the bound fragment variable
        if (50 == variableId) {
            setForCarsFragment((ForCarsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForCarsFragment(@Nullable ForCarsFragment ForCarsFragment) {
        // Sets only bit 0x1, and executeBindings does nothing for that bit. This is enough because
        // onItemClick reads mForCarsFragment at click time rather than capturing it at bind time.
        this.mForCarsFragment = ForCarsFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 50 first, then schedules the rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setter running at the same time
            // then sets its bit in the cleared value and is handled by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.ForCarsFragment forCarsFragment = mForCarsFragment;
        // Listeners are attached only on a full invalidation. For example, after
        // setForCarsFragment alone the snapshot is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.coverImage.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback4);
            this.actionText.setOnClickListener(mCallback2);
            this.firstDivider.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int v, android.view.View callbackArg_0) {
        com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.ForCarsFragment forCarsFragment = mForCarsFragment;
        // forCarsFragment != null
        boolean forCarsFragmentJavaLangObjectNull = false;



        // The fragment is read once at entry, and every case does nothing if none is bound.
        // Example: tapping coverImage fires mCallback1, so v is 1 and close() runs.
        switch(v) {
            case 4: {
                // forCarsFragment != null
                forCarsFragmentJavaLangObjectNull = (forCarsFragment) != (null);
                if (forCarsFragmentJavaLangObjectNull) {
                    // invoke method


                    forCarsFragment.submitPurpose();
                }
                break;
            }
            case 2: {
                // forCarsFragment != null
                forCarsFragmentJavaLangObjectNull = (forCarsFragment) != (null);
                if (forCarsFragmentJavaLangObjectNull) {
                    // invoke method


                    forCarsFragment.contactSaler();
                }
                break;
            }
            case 3: {
                // forCarsFragment != null
                forCarsFragmentJavaLangObjectNull = (forCarsFragment) != (null);
                if (forCarsFragmentJavaLangObjectNull) {
                    // invoke method


                    forCarsFragment.showPurposePopup();
                }
                break;
            }
            case 1: {
                // forCarsFragment != null
                forCarsFragmentJavaLangObjectNull = (forCarsFragment) != (null);
                if (forCarsFragmentJavaLangObjectNull) {
                    // invoke method


                    forCarsFragment.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
