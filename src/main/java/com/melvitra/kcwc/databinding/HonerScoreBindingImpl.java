/*
 * Shows one HonerRollModel.List row: its rank, nickname and value. The constructor maps six slots
 * and passes the root and the three id-found views to the base class. It keeps the two tag-found
 * text views privately and schedules a first pass. setHonerRollList stores the entry, raises bit
 * 0x1 and schedules a rebind, and executeBindings then writes the three texts. The icon and logo
 * views are not written here.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for item_honer_score: the views are looked up by id.
 */
public class HonerScoreBindingImpl extends HonerScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 3. Slot 0 is the root, and slots 4 and 5 are found by binding tags,
        // which gives six slots.
        sViewsWithIds.put(R.id.modelIconView, 1);
        sViewsWithIds.put(R.id.modelNameText, 2);
        sViewsWithIds.put(R.id.userLogoView, 3);
    }

    public HonerScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HonerScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, is passed as rootLayout, so the base-class field and the root
        // view are the same object.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the root's binding tag now that mapping is done.
        this.rootLayout.setTag(null);
        // The rank number goes to modelNameText; the nickname and the ranked value to views found by
        // their binding tags.
        this.nicknameText = (android.widget.TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[5];
        this.valueText.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and schedules the first pass, which writes
        // nothing until an entry is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false, telling the caller this layout has no such variable.
        if (BR.honerRollList == variableId) {
            setHonerRollList((com.melvitra.kcwc.me.honorroll.model.HonerRollModel.List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHonerRollList(@Nullable com.melvitra.kcwc.me.honorroll.model.HonerRollModel.List honerRollList) {
        this.honerRollList = honerRollList;
        synchronized(this) {
            // Raised under the lock shared with executeBindings, so a set made during a pass is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.honerRollList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.honorroll.model.HonerRollModel.List item = this.honerRollList;
        // A null entry leaves all three texts as they were.
        if (item != null) {
            // String.valueOf turns the rank into text, so an index of 3 shows as 3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelNameText, String.valueOf(item.getIndex()));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, item.getNickname());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, item.getValue());
        }
    }

    /**
     * Both are assigned in the constructor from slots 4 and 5.
     */
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.TextView valueText;

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
