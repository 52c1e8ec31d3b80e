/*
 * Implements the road-book detail binding. It unpacks nine view slots, three of them the included
 * head, content and bottom layouts. It connects the back and cancel buttons to the fragment and
 * keeps the included bindings in step. Five dirty bits in one synchronized long record which parts
 * changed. invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each pass
 * through to the three included bindings, so the whole screen rebinds, reports pending work and
 * runs its bindings as one unit. Clicks return through onItemClick with ids 1 and 2 and go to the
 * fragment as read at click time.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookDetailFragment;

public class RoadBookDetailBindingImpl extends RoadBookDetailBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array has nine slots in all; the three include tags directly under the root (slot 0)
        // become slots 3, 4 and 5, each with its named layout resource.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"fragment_koi_manage_auth_road_detail_head", "fragment_koi_manage_auth_road_detail_content", "fragment_koi_manage_auth_road_detail_bottom"},
                new int[]{3, 4, 5}, new int[]{R.layout.fragment_koi_manage_auth_road_detail_head,
                        R.layout.fragment_koi_manage_auth_road_detail_content, R.layout.fragment_koi_manage_auth_road_detail_bottom});
        // Views found by ID fill slots 6 to 8; slots 0 to 2 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 6);
        sViewsWithIds.put(R.id.top_line, 7);
        sViewsWithIds.put(R.id.bottom_div, 8);
    }

    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Bits are 0x1 head, 0x2 bottom, 0x4 content, 0x8 fragment and 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RoadBookDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RoadBookDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and matches the three included bindings that
        // onFieldChange handles as ids 0, 1 and 2; for example, head is slot 3 but the fourth view
        // argument.
        super(bindingComponent, root, 3
                , (RoadBookDetailBottomBinding) bindings[5]
                , (android.view.View) bindings[8]
                , (RoadBookDetailContentBinding) bindings[4]
                , (RoadBookDetailHeadBinding) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.support.constraint.Guideline) bindings[7]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        this.cancelButton.setTag(null);
        // Clearing the tags drops the markers mapBindings used; setRootTag links the root to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Id 2 goes on the back button and id 1 on the cancel button, as attached in
        // executeBindings.
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit, then marks every included binding dirty
            // too, so one call refreshes the whole screen.
            mDirtyFlags = 0x10L;
        }
        includedHead.invalidateAll();
        includedContent.invalidateAll();
        includedBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here; the checks run in the order
        // head, content, bottom and stop at the first hit.
        if (includedHead.hasPendingBindings()) {
            return true;
        }
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        if (includedBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted; any other id returns false and changes nothing.
        if (50 == variableId) {
            setFragment((RoadBookDetailFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable RoadBookDetailFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Sets 0x8 and requests a rebind; executeBindings does no view work for that bit, so
            // the pass only clears it and runs the included bindings.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property 50 that the fragment changed.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included binding so lifecycle-aware data in them follows the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedHead.setLifecycleOwner(lifecycleOwner);
        includedContent.setLifecycleOwner(lifecycleOwner);
        includedBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are head, bottom and content; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedHead((RoadBookDetailHeadBinding) object, fieldId);
            case 1:
                return onChangeIncludedBottom((RoadBookDetailBottomBinding) object, fieldId);
            case 2:
                return onChangeIncludedContent((RoadBookDetailContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedHead(RoadBookDetailHeadBinding includedHead, int fieldId) {
        // Only field id 0 of the included binding sets bit 0x1; returning true reports the change
        // as one this binding must handle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedBottom(RoadBookDetailBottomBinding includedBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Same rule as for the head, using bit 0x2.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedContent(RoadBookDetailContentBinding includedContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Same rule, using bit 0x4.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags as one step under the lock, so changes that arrive during
            // the pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RoadBookDetailFragment fragment = this.fragment;

        // Listeners are attached only on a full rebind, and the constructor's invalidateAll sets
        // that bit for the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
        }
        // Runs the included layouts' pending bindings in the same pass, even when none of this
        // binding's own bits were set.
        executeBindingsOn(includedHead);
        executeBindingsOn(includedContent);
        executeBindingsOn(includedBottom);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // localize variables for thread safety
        // fragment
        RoadBookDetailFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // With a null fragment clicks do nothing; ids other than 1 and 2 fall through.
        fragmentJavaLangObjectNull = (fragment) != (null);
        switch (callbackId) {
            case 1: {
                if (fragmentJavaLangObjectNull) {
                    // Id 1 comes from the cancel button.
                    fragment.showQuitDialog();
                }
                break;
            }
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    // Id 2 comes from the back button.
                    fragment.close();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): includedHead
        flag 1 (0x2L): includedBottom
        flag 2 (0x4L): includedContent
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
