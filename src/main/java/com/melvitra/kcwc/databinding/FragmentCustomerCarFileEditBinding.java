/*
 * Concrete binding under FragmentCustomerCarFileBinding that shows either editing controls or
 * read-only views depending on one Boolean. The public constructor maps 23 slots. The private one
 * passes seventeen typed views to the superclass and keeps six more (editLayout and five icons)
 * for itself. setEnabled stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, when
 * either is set, sends a visibility value to ten views through BindingAdapters.setVisible.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class FragmentCustomerCarFileEditBinding extends FragmentCustomerCarFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Ids for slots 11 to 22. Slots 0 to 10 are not listed, and they are exactly the slots whose
     * tags the private constructor resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_edit, 11);
        sViewsWithIds.put(R.id.action_car_buy, 12);
        sViewsWithIds.put(R.id.value_car_buy, 13);
        sViewsWithIds.put(R.id.action_color_buy, 14);
        sViewsWithIds.put(R.id.value_color_buy, 15);
        sViewsWithIds.put(R.id.action_num, 16);
        sViewsWithIds.put(R.id.action_take_time, 17);
        sViewsWithIds.put(R.id.value_take_time, 18);
        sViewsWithIds.put(R.id.action_book_time, 19);
        sViewsWithIds.put(R.id.value_book_time, 20);
        sViewsWithIds.put(R.id.action_saler, 21);
        sViewsWithIds.put(R.id.value_saler, 22);
    }

    /**
     * Bit 0x1 means enabled changed and bit 0x2 means full invalidation. The initial -1 is
     * replaced by 0x2 in the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout editLayout;
    @NonNull
    private final ImageView colorBuyIcon;
    @NonNull
    private final ImageView carBuyIcon;
    @NonNull
    private final ImageView colorIcon;
    @NonNull
    private final ImageView takeTimeIcon;
    @NonNull
    private final ImageView salerIcon;

    /**
     * 23 is the bindings array length, covering slots 0 to 22.
     */
    public FragmentCustomerCarFileEditBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass receives slots in its parameter order. For example, editIcon comes from slot
     * 11, the view with id action_edit, and remarkEdit comes from slot 5.
     */
    private FragmentCustomerCarFileEditBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[14]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[17]
                , (EditText) bindings[5]
                , (Switch) bindings[7]
                , (ScrollView) bindings[0]
                , (TextView) bindings[20]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[22]
                , (TextView) bindings[18]
        );
        this.remarkEdit.setTag(null);
        this.enableSwitch.setTag(null);
        this.editLayout = (RelativeLayout) bindings[1];
        this.editLayout.setTag(null);
        this.colorBuyIcon = (ImageView) bindings[10];
        this.colorBuyIcon.setTag(null);
        this.carBuyIcon = (ImageView) bindings[2];
        this.carBuyIcon.setTag(null);
        this.colorIcon = (ImageView) bindings[3];
        this.colorIcon.setTag(null);
        this.takeTimeIcon = (ImageView) bindings[8];
        this.takeTimeIcon.setTag(null);
        this.salerIcon = (ImageView) bindings[9];
        this.salerIcon.setTag(null);
        this.scrollView.setTag(null);
        this.remarkLabel.setTag(null);
        this.remarkHint.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets visibility from enabled, which
        // is still null at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is dropped. That is harmless because 0x2
            // alone passes the 0x3 mask.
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

    /**
     * Accepts only id 60, the id that setEnabled notifies; other ids return false. A non-Boolean
     * value under id 60 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // Written outside the lock. The bit is ORed in, so a pending 0x2 is kept.
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, since the constructor passes a local field count of 0, so
        // there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setEnabled that races with this pass leaves its
        // bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        boolean viewvisibleenabledVISIBLE = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox maps null to false, so null and FALSE both give true here and TRUE gives
            // false.
            viewvisibleenabledVISIBLE = !ViewDataBinding.safeUnbox(enabled);
        }
        // edit controls follow the enabled state, the read-only views its opposite
        if ((dirtyFlags & 0x3L) != 0) {

            // The edit-side views receive the boxed enabled value itself, null included, while the
            // read-only side receives the unboxed negation.
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.remarkEdit, enabled);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.enableSwitch, enabled);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.editLayout, viewvisibleenabledVISIBLE);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.colorBuyIcon, enabled);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.carBuyIcon, enabled);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.colorIcon, enabled);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.takeTimeIcon, enabled);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.salerIcon, enabled);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.remarkLabel, viewvisibleenabledVISIBLE);
            com.melvitra.kcwc.base.BindingAdapters.setVisible(this.remarkHint, viewvisibleenabledVISIBLE);
        }
    }

}
