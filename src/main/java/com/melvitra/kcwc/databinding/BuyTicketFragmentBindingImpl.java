/*
 * Concrete binding for the buy-ticket screen: it finds the views once, wires two click listeners,
 * and forwards each click to whichever BuyTicketFragment is set at that moment. Pending work is a
 * long bit mask guarded by the object's lock: 0x4 means a full refresh, 0x2 a new fragment, and
 * 0x1 a change reported by the included number picker. Setters and child callbacks set bits and
 * request a rebind; executeBindings takes and clears the mask, attaches the listeners only when
 * the full-refresh bit is set, and then runs the picker's own bindings. invalidateAll,
 * setLifecycleOwner and hasPendingBindings also pass through to the picker.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.buyticket.BuyTicketFragment;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.view.CustomTextView;

public class BuyTicketFragmentBindingImpl extends BuyTicketFragmentBinding implements PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 20 slots, one for each index used below; in the root's layout (index 0)
        // the number_picker2 include fills slot 3, so bindings[3] arrives as a
        // NumberPickerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"number_picker2"}, new int[]{3}, new int[]{R.layout.number_picker2});
        // Maps view ids to slots 4 through 19; slots 0 to 2 have no entry here, so mapBindings
        // finds them through their view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 4);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.customTextView, 6);
        sViewsWithIds.put(R.id.quan_count_des, 7);
        sViewsWithIds.put(R.id.tip0, 8);
        sViewsWithIds.put(R.id.tip1, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.name_bottom, 11);
        sViewsWithIds.put(R.id.quan_prices, 12);
        sViewsWithIds.put(R.id.buy_number, 13);
        sViewsWithIds.put(R.id.yingfu, 14);
        sViewsWithIds.put(R.id.yingfu_money, 15);
        sViewsWithIds.put(R.id.tip22, 16);
        sViewsWithIds.put(R.id.tip2, 17);
        sViewsWithIds.put(R.id.tip33, 18);
        sViewsWithIds.put(R.id.tip3, 19);
    }
    /**
     * Every bit is set at first, but invalidateAll in the constructor replaces the mask with 0x4
     * before any binding runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    /**
     * Public entry point: mapBindings walks the inflated tree once and returns the 20 views and
     * included bindings in slot order for the private constructor.
     */
    public BuyTicketFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BuyTicketFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single picker case in
        // onFieldChange; each slot is cast to the type the base constructor expects.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[2]
            , (TextView) bindings[13]
            , (CustomTextView) bindings[6]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (NumberPickerBinding) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (ImageButton) bindings[1]
            , (TextView) bindings[4]
            , (Guideline) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // The views found by tag have those tags cleared, and setRootTag then records this binding
        // on the root view.
        this.actionTextCustom.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        this.secondClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // This call comes last, after both listeners exist, because the first executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so earlier bits are dropped; a full refresh covers
            // them.
            dirtyFlags = 0x4L;
        }
        // The picker is invalidated as well, so executeBindingsOn rebinds its whole view.
        buyNumberPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked under the lock before the picker is asked, so a pending bit
            // on either side returns true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (buyNumberPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (50 == variableId) {
            setBuyTicketFragment((BuyTicketFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBuyTicketFragment(@Nullable BuyTicketFragment buyTicketFragment) {
        this.buyTicketFragment = buyTicketFragment;
        synchronized(this) {
            // Example: right after construction the mask is 0x4; setting the fragment makes it
            // 0x6, and the next executeBindings attaches the listeners once and clears both bits.
            dirtyFlags |= 0x2L;
        }
        // Observers of the bindable property are notified first, and then a rebind is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The picker gets the same owner, so its observed data follows this screen's lifecycle.
        this.buyNumberPicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included picker binding; any other id reports no change.
                return onNumberPickerChanged((NumberPickerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the whole picker binding (field id 0) sets bit 0x1 and returns true; a
     * change to a specific field returns false.
     */
    private boolean onNumberPickerChanged(NumberPickerBinding NumberPicker, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under one lock, so bits set while this pass runs are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BuyTicketFragment buyTicketFragment = this.buyTicketFragment;

        // Listeners are attached only on a full refresh (0x4); a fragment change on its own (0x2)
        // does not reattach them, and none is needed because onItemClick reads the current
        // fragment on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionTextCustom.setOnClickListener(this.secondClickListener);
            this.backButton.setOnClickListener(this.firstClickListener);
        }
        // The picker's pending bindings run after this layout's own.
        executeBindingsOn(buyNumberPicker);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // buyTicketFragment != null
        boolean buyTicketFragmentJavaLangObjectNull = false;
        // buyTicketFragment
        BuyTicketFragment buyTicketFragment = this.buyTicketFragment;

        // When no fragment is set, the click is dropped and nothing runs.
        buyTicketFragmentJavaLangObjectNull = (buyTicketFragment) != (null);
        if (buyTicketFragmentJavaLangObjectNull) {
            // Id 2 (actionTextCustom) submits the order and id 1 (back button) closes the screen;
            // any other id does nothing.
            switch(sourceId) {
                case 2: {

                    buyTicketFragment.submitOrder();
                    break;
                }
                case 1: {

                    buyTicketFragment.close();
                    break;
                }
            }
        }
    }
}
