/*
 * Binds fragment_customer_intent and switches its views between two sets from the single editable
 * variable. mapBindings fills 31 slots; the private constructor casts them into superclass fields
 * and eight private views, clears tags and calls invalidateAll to schedule the first pass.
 * setEditable, directly or through setVariable with id 60, stores the value, sets bit 0x1 and asks
 * for a rebind. executeBindings takes and clears the flags and, when either bit is set, passes
 * editable to one group of views and its negation to another through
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.ViewBindingAdapters;

public class FragmentCustomerIntentBindingImpl extends FragmentCustomerIntentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views known only by id take slots 18 to 30, and the private constructor reads these
        // slots back by number, so the two must change together.
        sViewsWithIds.put(R.id.value_min, 18);
        sViewsWithIds.put(R.id.value_max, 19);
        sViewsWithIds.put(R.id.action_car, 20);
        sViewsWithIds.put(R.id.value_car, 21);
        sViewsWithIds.put(R.id.action_color, 22);
        sViewsWithIds.put(R.id.value_color, 23);
        sViewsWithIds.put(R.id.action_city, 24);
        sViewsWithIds.put(R.id.value_city, 25);
        sViewsWithIds.put(R.id.action_use, 26);
        sViewsWithIds.put(R.id.value_use, 27);
        sViewsWithIds.put(R.id.action_book, 28);
        sViewsWithIds.put(R.id.value_book, 29);
        sViewsWithIds.put(R.id.value_mark_hint, 30);
    }
    // views
    @NonNull
    private final ScrollView scrollContainer;
    @NonNull
    private final ImageView iconArrowBook;
    @NonNull
    private final ImageView iconArrowCity;
    @NonNull
    private final ImageView iconArrowUse;
    @NonNull
    private final ImageView iconCar;
    @NonNull
    private final ImageView iconColor;
    @NonNull
    private final RelativeLayout layoutMark;
    @NonNull
    private final LinearLayout layoutTags;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll resets
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentCustomerIntentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover indices 0 to 30, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerIntentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the superclass constructor's parameters, not in slot
        // order; for example switchRecommend takes slot 8 and labelBook takes slot 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[26]
            , (Switch) bindings[12]
            , (Switch) bindings[10]
            , (Switch) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[29]
            , (TextView) bindings[21]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (EditText) bindings[17]
            , (TextView) bindings[30]
            , (TextView) bindings[15]
            , (EditText) bindings[19]
            , (EditText) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[27]
            );
        // Tags are cleared only on views from slots below 18; views mapped by id keep theirs.
        this.switchNotify.setTag(null);
        this.switchPrivate.setTag(null);
        this.switchRecommend.setTag(null);
        // The scroll container, five icons and two layouts have no superclass field, so they are
        // kept here as private fields.
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.iconArrowBook = (ImageView) bindings[6];
        this.iconArrowBook.setTag(null);
        this.iconArrowCity = (ImageView) bindings[4];
        this.iconArrowCity.setTag(null);
        this.iconArrowUse = (ImageView) bindings[5];
        this.iconArrowUse.setTag(null);
        this.iconCar = (ImageView) bindings[13];
        this.iconCar.setTag(null);
        this.iconColor = (ImageView) bindings[14];
        this.iconColor.setTag(null);
        this.labelBook.setTag(null);
        this.layoutMark = (RelativeLayout) bindings[16];
        this.layoutMark.setTag(null);
        this.labelMarkHint.setTag(null);
        this.labelMaxPrice.setTag(null);
        this.labelMinPrice.setTag(null);
        this.layoutTags = (LinearLayout) bindings[3];
        this.layoutTags.setTag(null);
        this.labelUse.setTag(null);
        this.editMaxPrice.setTag(null);
        this.valueColor.setTag(null);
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
            // Taking and zeroing the flags under the lock means a setEditable during the pass sets
            // a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editableBoolParaNotEditableJavaLangBooleanFalse = false;
        Boolean editable = this.editable;

        // safeUnbox turns null into false, so editable null or FALSE gives a negation of true, and
        // TRUE gives false.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read !ViewDataBinding.safeUnbox(editable)
                    editableBoolParaNotEditableJavaLangBooleanFalse = !ViewDataBinding.safeUnbox(editable);
        }
        // editable goes to the switches, icons, both layouts and labelUse; the negation goes to
        // labelBook, labelMarkHint, both price labels, editMaxPrice and valueColor.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.switchNotify, editable);
            ViewBindingAdapters.setVisible(this.switchPrivate, editable);
            ViewBindingAdapters.setVisible(this.switchRecommend, editable);
            ViewBindingAdapters.setVisible(this.iconCar, editable);
            ViewBindingAdapters.setVisible(this.iconColor, editable);
            ViewBindingAdapters.setVisible(this.layoutMark, editable);
            ViewBindingAdapters.setVisible(this.layoutTags, editable);
            ViewBindingAdapters.setVisible(this.iconArrowCity, editable);
            ViewBindingAdapters.setVisible(this.iconArrowUse, editable);
            ViewBindingAdapters.setVisible(this.iconArrowBook, editable);
            // With editable TRUE, each view from here that takes the negation is passed false;
            // with FALSE or null, it is passed true.
            ViewBindingAdapters.setVisible(this.labelBook, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelMarkHint, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelMaxPrice, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.labelMinPrice, editableBoolParaNotEditableJavaLangBooleanFalse);
            // labelUse takes editable directly, while editMaxPrice on the next line takes the
            // negation, so check each line rather than the name when changing visibility.
            ViewBindingAdapters.setVisible(this.labelUse, editable);
            ViewBindingAdapters.setVisible(this.editMaxPrice, editableBoolParaNotEditableJavaLangBooleanFalse);
            ViewBindingAdapters.setVisible(this.valueColor, editableBoolParaNotEditableJavaLangBooleanFalse);
        }
    }
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): null
    flag mapping end*/
}
