/*
 * Two-way binding for one ranking row. It copies four string fields of RuleSubModel.AwardSub into
 * the edits, and four InverseBindingListener fields write user edits straight back into the same
 * object. Two dirty bits under the instance lock drive executeBindings: setAwardSub sets 0x1,
 * which refreshes the texts, and invalidateAll sets 0x2, which also installs the listeners. The
 * constructor's invalidateAll makes the first pass do both. Later model changes only rewrite the
 * text.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.create.model.RuleSubModel;

public class ItemCreatePrizeForwardOneRankingBindingImpl extends ItemCreatePrizeForwardOneRankingBinding {
    // =====================================================================================================================
    // =  Class Constants
    // =====================================================================================================================
    // ------------------------------------------------ View Include -------------------------------------------------------
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // ------------------------------------------------ View With ID -------------------------------------------------------
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title and delete views are found by id, in slots 5 and 6. Slots 1 to 4 are the
        // edits, which carry bound expressions and are located by their binding tags instead.
        sViewsWithIds.put(R.id.item_title, 5);
        sViewsWithIds.put(R.id.item_delete, 6);
    }

    // =====================================================================================================================
    // = Instance Variables
    // =====================================================================================================================
    @NonNull
    private final LinearLayout mRoot;
    // Dirty Flags
    private long mDirtyFlags = -1;

    // =====================================================================================================================
    // = Constructors 
    // =====================================================================================================================
    // ------------------------------------------------ Constructor Entries ------------------------------------------------
    public ItemCreatePrizeForwardOneRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, four edits, the title and the delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // ------------------------------------------------ Constructor Logic --------------------------------------------------
    private ItemCreatePrizeForwardOneRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as upperEdit and slot 1 as lowerEdit. Slot 4 is passed as quotaEdit and
        // slot 3 as ratioEdit. The field names follow this call, not slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (EditText) bindings[2],
                (EditText) bindings[1],
                (EditText) bindings[4], (EditText) bindings[3], (TextView) bindings[5]);
        // Clearing the edits' tags removes the binding markers mapBindings used to find them.
        this.upperEdit.setTag(null);
        this.lowerEdit.setTag(null);
        this.quotaEdit.setTag(null);
        this.ratioEdit.setTag(null);
        // Slot 0 is the LinearLayout root. Its tag is cleared before setRootTag links this binding
        // to the root view.
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        // invalidate all for fist binding
        invalidateAll();
    }

    // =====================================================================================================================
    // = Abstract Methods
    // =====================================================================================================================
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set. The first pass therefore sets the texts (mask 0x3) and installs the
            // listeners (mask 0x2).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 38 is the same id setAwardSub passes to notifyPropertyChanged. A value of another type
        // under it throws ClassCastException. Other ids return false.
        if (38 == variableId) {
            setAwardSub((RuleSubModel.AwardSub) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAwardSub(@Nullable RuleSubModel.AwardSub AwardSub) {
        // The field is written before the flag. The pass that takes the flags and then reads
        // mAwardSub therefore sees the new object.
        this.mAwardSub = AwardSub;
        synchronized (this) {
            // Uses OR, not assignment, so a pending 0x2 from invalidateAll survives and the
            // listeners still get installed on that pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners registered on this binding that id 38 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(38);
        // Schedules executeBindings. Several setAwardSub calls before that pass collapse into one
        // refresh.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local after the flags are taken, so the whole pass works
        // on one object. A setAwardSub during the pass sets 0x1 again and schedules another pass.
        RuleSubModel.AwardSub AwardSub = mAwardSub;
        java.lang.String AwardSubAwardRatio = null;
        java.lang.String AwardSubForwardLower = null;
        java.lang.String AwardSubAwardQuota = null;
        java.lang.String AwardSubForwardUpper = null;

        // Either bit refreshes the text. With a null AwardSub all four strings stay null and the
        // edits are given null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (AwardSub != null) {
                // read AwardSub.award_ratio
                AwardSubAwardRatio = AwardSub.award_ratio;
                // read AwardSub.forward_lower
                AwardSubForwardLower = AwardSub.forward_lower;
                // read AwardSub.award_quota
                AwardSubAwardQuota = AwardSub.award_quota;
                // read AwardSub.forward_upper
                AwardSubForwardUpper = AwardSub.forward_upper;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: typing 5 into upperEdit makes upperTextWatcher store "5" in forward_upper.
            // No dirty bit is set by that, so no pass runs. A later pass from setAwardSub on the
            // same object sees text equal to the field, and the adapter leaves the edit as it is.
            TextViewBindingAdapter.setText(this.upperEdit, AwardSubForwardUpper);
            TextViewBindingAdapter.setText(this.lowerEdit, AwardSubForwardLower);
            TextViewBindingAdapter.setText(this.quotaEdit, AwardSubAwardQuota);
            TextViewBindingAdapter.setText(this.ratioEdit, AwardSubAwardRatio);
        }
        // Only the invalidate bit installs the listeners. With flags 0x1, 0x1 & 0x2 = 0 and this
        // block is skipped, so the listeners are attached once per invalidateAll rather than on
        // each setAwardSub.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the after-change hook carries a listener, so the model is written once per
            // edit, after the text has changed. The adapter replaces any watcher it earlier added
            // to the same view instead of stacking another.
            TextViewBindingAdapter.setTextWatcher(this.upperEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, upperTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.lowerEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, lowerTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.quotaEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, quotaTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.ratioEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, ratioTextWatcher);
        }
    }

    // Inverse bindings writing the edited text back into the award sub
    private InverseBindingListener upperTextWatcher = new InverseBindingListener() {
        // Reads the edit's current text as a String and stores it in forward_upper of whatever
        // model is set at that moment. No dirty bit is set, so the write does not schedule a
        // rebind.
        @Override
        public void onChange() {
            // Inverse of data.upperEdit.getText
            String upperEditGetText = TextViewBindingAdapter.getTextString(upperEdit);
            // data.AwardSub
            RuleSubModel.AwardSub AwardSub = mAwardSub;
            // data.AwardSub != null
            boolean AwardSubJavaLangObjectNull = false;


            // When no AwardSub has been set, the typed text is not stored anywhere.
            AwardSubJavaLangObjectNull = (AwardSub) != (null);
            if (AwardSubJavaLangObjectNull) {
                // data.AwardSub.forward_upper = InverseBindingMethod
                AwardSub.forward_upper = upperEditGetText;
            }
        }
    };
    /**
     * Like upperTextWatcher, but copies lowerEdit's text into forward_lower. All four listener
     * fields are assigned during instance initialization, before the constructor body runs, so
     * they exist before any pass installs them.
     */
    private InverseBindingListener lowerTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.lowerEdit.getText
            String lowerEditGetText = TextViewBindingAdapter.getTextString(lowerEdit);
            // data.AwardSub
            RuleSubModel.AwardSub AwardSub = mAwardSub;
            // data.AwardSub != null
            boolean AwardSubJavaLangObjectNull = false;


            AwardSubJavaLangObjectNull = (AwardSub) != (null);
            if (AwardSubJavaLangObjectNull) {
                // data.AwardSub.forward_lower = InverseBindingMethod
                AwardSub.forward_lower = lowerEditGetText;
            }
        }
    };
    /**
     * Same pattern: quotaEdit's text goes into award_quota, and nothing is stored while no
     * AwardSub is set.
     */
    private InverseBindingListener quotaTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.quotaEdit.getText
            String quotaEditGetText = TextViewBindingAdapter.getTextString(quotaEdit);
            // data.AwardSub
            RuleSubModel.AwardSub AwardSub = mAwardSub;
            // data.AwardSub != null
            boolean AwardSubJavaLangObjectNull = false;


            AwardSubJavaLangObjectNull = (AwardSub) != (null);
            if (AwardSubJavaLangObjectNull) {
                // data.AwardSub.award_quota = InverseBindingMethod
                AwardSub.award_quota = quotaEditGetText;
            }
        }
    };
    /**
     * Same pattern: ratioEdit's text goes into award_ratio, and nothing is stored while no
     * AwardSub is set.
     */
    private InverseBindingListener ratioTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.ratioEdit.getText
            String ratioEditGetText = TextViewBindingAdapter.getTextString(ratioEdit);
            // data.AwardSub
            RuleSubModel.AwardSub AwardSub = mAwardSub;
            // data.AwardSub != null
            boolean AwardSubJavaLangObjectNull = false;


            AwardSubJavaLangObjectNull = (AwardSub) != (null);
            if (AwardSubJavaLangObjectNull) {
                // data.AwardSub.award_ratio = InverseBindingMethod
                AwardSub.award_ratio = ratioEditGetText;
            }
        }
    };
}
