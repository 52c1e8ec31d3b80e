/*
 * Binds fragment_customer_file and switches the views between two sets from the single editable
 * variable. mapBindings fills 34 slots, and the private constructor casts each slot to a
 * superclass field or to one of four private views, clears tags, then calls invalidateAll to
 * schedule the first pass. setEditable, directly or through setVariable with id 60, stores the
 * value, sets bit 0x1 and asks for a rebind. executeBindings takes and clears the flags and, when
 * either bit is set, passes editable to one group of views and its negation to another through
 * ViewBindingAdapters.setVisible.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.ViewBindingAdapters;

public class FragmentCustomerFileBindingImpl extends FragmentCustomerFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views known only by id take slots 28 to 33; the private constructor reads these slots
        // back by number, so a changed number here must be changed there too.
        sViewsWithIds.put(R.id.action_sex, 28);
        sViewsWithIds.put(R.id.value_sex, 29);
        sViewsWithIds.put(R.id.action_birthday, 30);
        sViewsWithIds.put(R.id.value_birthday, 31);
        sViewsWithIds.put(R.id.action_zone, 32);
        sViewsWithIds.put(R.id.value_zone, 33);
    }
    // views
    @NonNull
    private final ScrollView scrollContainer;
    @NonNull
    private final ImageView iconBirthday;
    @NonNull
    private final ImageView iconSex;
    @NonNull
    private final ImageView iconZone;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll resets
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentCustomerFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots cover indices 0 to 33, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the superclass constructor's parameters, not in slot
        // order; for example editNickname takes slot 2 and labelAddress takes slot 21.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[30]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[32]
            , (EditText) bindings[9]
            , (EditText) bindings[11]
            , (EditText) bindings[15]
            , (EditText) bindings[19]
            , (EditText) bindings[17]
            , (EditText) bindings[13]
            , (EditText) bindings[25]
            , (EditText) bindings[27]
            , (EditText) bindings[2]
            , (TextView) bindings[6]
            , (EditText) bindings[23]
            , (EditText) bindings[21]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[31]
            , (TextView) bindings[29]
            , (TextView) bindings[33]
            );
        // Tags are cleared only on views from slots below 28; the action rows and value views
        // mapped by id keep theirs.
        this.editAddress.setTag(null);
        this.editBudget.setTag(null);
        this.editCarModel.setTag(null);
        this.editCompany.setTag(null);
        this.editEmail.setTag(null);
        this.editFollowUp.setTag(null);
        this.editIdCard.setTag(null);
        this.editMobile.setTag(null);
        this.editNickname.setTag(null);
        this.editRemarks.setTag(null);
        this.editTarget.setTag(null);
        // The scroll container and the three icons have no superclass field, so they are kept here
        // as private fields.
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.iconBirthday = (ImageView) bindings[4];
        this.iconBirthday.setTag(null);
        this.iconSex = (ImageView) bindings[3];
        this.iconSex.setTag(null);
        this.iconZone = (ImageView) bindings[7];
        this.iconZone.setTag(null);
        this.labelAddress.setTag(null);
        this.labelBudget.setTag(null);
        this.labelCarModel.setTag(null);
        this.labelCompany.setTag(null);
        this.labelEmail.setTag(null);
        this.labelFollowUp.setTag(null);
        this.labelIdCard.setTag(null);
        this.labelMobile.setTag(null);
        this.labelName.setTag(null);
        this.labelRemarks.setTag(null);
        this.labelSource.setTag(null);
        this.labelTarget.setTag(null);
        this.labelVehicle.setTag(null);
        setRootTag(root);
        // Runs last so the first pass finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means editable changed; executeBindings
                // tests both together with the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x2 after invalidateAll until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the id of the editable variable
        if (60 == variableId) {
            // The cast throws ClassCastException if the value for this id is not a Boolean; null
            // passes through to setEditable.
            setEditable((Boolean) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditable(@Nullable Boolean editable) {
        // The field is written before the dirty bit is set, so the pass that sees the bit also
        // sees the new value.
        this.editable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 60 are told of the change, then a binding pass is requested for
        // the views.
        notifyPropertyChanged(60);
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setEditable during the pass sets
            // a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        // Holds the negation of editable; the initial false only survives when neither bit is set,
        // and then no view is updated either.
        java.lang.Boolean editableBoolParaNotEditableJavaLangBooleanFalse = false;
        Boolean editable = this.editable;

        // safeUnbox turns null into false, so editable null or FALSE gives a negation of true, and
        // TRUE gives false.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read !ViewDataBinding.safeUnbox(editable)
                    editableBoolParaNotEditableJavaLangBooleanFalse = !ViewDataBinding.safeUnbox(editable);
        }
        // editable goes to every edit field, labelAddress and the three icons; the negation goes
        // to the remaining labels below.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.editAddress, editable);
            ViewBindingAdapters.setVisible(this.editBudget, editable);
            ViewBindingAdapters.setVisible(this.editCarModel, editable);
            ViewBindingAdapters.setVisible(this.editCompany, editable);
            ViewBindingAdapters.setVisible(this.editEmail, editable);
            ViewBindingAdapters.setVisible(this.editFollowUp, editable);
            ViewBindingAdapters.setVisible(this.editIdCard, editable);
            ViewBindingAdapters.setVisible(this.editMobile, editable);
            ViewBindingAdapters.setVisible(this.editNickname, editable);
            ViewBindingAdapters.setVisible(this.editRemarks, editable);
            ViewBindingAdapters.setVisible(this.editTarget, editable);
            ViewBindingAdapters.setVisible(this.labelAddress, editable);
            ViewBindingAdapters.setVisible(this.iconSex, editable);
            ViewBindingAdapters.setVisible(this.iconBirthday, editable);
            ViewBindingAdapters.setVisible(this.iconZone, editable);
            // With editable TRUE, each of these labels is passed false; with FALSE or null, each
            // is passed true.
            ViewBindingAdapters.setVisible(this.labelBudget, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelCarModel, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelCompany, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelEmail, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelFollowUp, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelIdCard, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelMobile, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelName, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelRemarks, editableBoolParaNotEditableJavaLangBooleanFalse);
            // labelSource, the phone, has no input beside it, so it shows when editing too.
            ViewBindingAdapters.setVisible(this.labelTarget, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelVehicle, editableBoolParaNotEditableJavaLangBooleanFalse);
        }
    }
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): null
    flag mapping end*/
}
