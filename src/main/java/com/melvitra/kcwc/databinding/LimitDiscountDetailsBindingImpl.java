/*
 * Builds the concrete details binding: mapBindings fills a 14-slot array that holds the screen's
 * own views and the bindings of five included layouts, and the private constructor hands all of
 * them to the parent and creates three PositionClickListener instances with source ids 1 to 3. A
 * synchronized long of dirty flags has one bit per included binding, one for the fragment and 0x40
 * for a full invalidation; executeBindings clears them, attaches click listeners only on 0x40, and
 * then runs each child binding's pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each reach all five children as well, and onItemClick forwards a click to the current fragment
 * when one is set.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class LimitDiscountDetailsBindingImpl extends LimitDiscountDetailsBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 14 to match the bindings array. Root slot 0 includes the bottom-button layout with
        // its binding in slot 9, and the LinearLayout in slot 3 includes head, intro, cars and
        // orgs, whose bindings fill slots 5 to 8 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_limit_discount_details_bottom_button"},
            new int[] {9},
            new int[] {R.layout.fragment_limit_discount_details_bottom_button});
        sIncludes.setIncludes(3, 
            new String[] {"fragment_limit_discount_details_head", "fragment_limit_discount_details_intr", "fragment_limit_discount_details_cars", "fragment_limit_discount_details_orgs"},
            new int[] {5, 6, 7, 8},
            new int[] {R.layout.fragment_limit_discount_details_head, R.layout.fragment_limit_discount_details_intr, R.layout.fragment_limit_discount_details_cars, R.layout.fragment_limit_discount_details_orgs});
        // Ids fill slots 10 to 13; slots 1 to 4 have no id entry and are cleared of tags in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 10);
        sViewsWithIds.put(R.id.top_line, 11);
        sViewsWithIds.put(R.id.scroll, 12);
        sViewsWithIds.put(R.id.regulation, 13);
    }
    // views
    @NonNull
    private final LinearLayout bottomContainer;

    public LimitDiscountDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: root, four tagged views, five included bindings and four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LimitDiscountDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 gives one observed slot per included binding, numbered 0 to 4 as
        // onFieldChange expects. Slot 1 is the right button and slot 2 the left one.
        super(bindingComponent, root, 5
            , (LimitDiscountBottomButtonBinding) bindings[9]
            , (LimitDiscountCarsBinding) bindings[7]
            , (LimitDiscountHeadBinding) bindings[5]
            , (LimitDiscountIntroBinding) bindings[6]
            , (ImageView) bindings[4]
            , (LimitDiscountOrgsBinding) bindings[8]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (NestedScrollView) bindings[12]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            , (TextView) bindings[10]
            , (Guideline) bindings[11]
            );
        // Tags are cleared on the views with no id entry: cover (4), container (3), root (0), left
        // (2) and right (1).
        this.coverImage.setTag(null);
        // The parent has no field for the include container in slot 3, so it is kept here.
        this.bottomContainer = (LinearLayout) bindings[3];
        this.bottomContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        // listeners
        leftButtonClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        coverImageClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        rightButtonClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Sets the 0x40 bit and invalidates every child, so the first pass attaches listeners and
        // binds the included layouts.
        invalidateAll();
    }
    /**
     * Replaced in the constructor by invalidateAll, so it starts at 0x40.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomButton
        flag 1 (0x2L): head
        flag 2 (0x4L): orgs
        flag 3 (0x8L): intro
        flag 4 (0x10L): cars
        flag 5 (0x20L): fragment
        flag 6 (0x40L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending child or fragment bits with the
                // full-invalidation bit 0x40.
                dirtyFlags = 0x40L;
        }
        // Children are invalidated too, so a full invalidation reaches every included layout, not
        // just this one.
        headBinding.invalidateAll();
        introBinding.invalidateAll();
        carsBinding.invalidateAll();
        orgsBinding.invalidateAll();
        bottomButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with no bits here, a child with pending work makes the whole screen pending.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        if (introBinding.hasPendingBindings()) {
            return true;
        }
        if (carsBinding.hasPendingBindings()) {
            return true;
        }
        if (orgsBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 50 is handled; other ids return false.
            case 50:
                setFragment((com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment) variable);
                return true;
            default:
                variableSet = false;
            break;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment fragment) {
        // Stores the fragment, flags 0x20, announces id 50 and schedules a rebind.
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to all five children so their observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        headBinding.setLifecycleOwner(lifecycleOwner);
        introBinding.setLifecycleOwner(lifecycleOwner);
        carsBinding.setLifecycleOwner(lifecycleOwner);
        orgsBinding.setLifecycleOwner(lifecycleOwner);
        bottomButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are not in constructor order: 0 bottom button, 1 head, 2 orgs, 3 intro, 4
        // cars, and each id n sets flag bit 1 << n; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomButton((LimitDiscountBottomButtonBinding) object, fieldId);
            case 1 :
                return onChangeHead((LimitDiscountHeadBinding) object, fieldId);
            case 2 :
                return onChangeOrgs((LimitDiscountOrgsBinding) object, fieldId);
            case 3 :
                return onChangeIntro((LimitDiscountIntroBinding) object, fieldId);
            case 4 :
                return onChangeCars((LimitDiscountCarsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomButton(LimitDiscountBottomButtonBinding BottomButton, int fieldId) {
        // Only fieldId 0 is acted on: it sets 0x1 and returns true, which tells ViewDataBinding a
        // rebind is needed; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHead(LimitDiscountHeadBinding Head, int fieldId) {
        // Same rule as the bottom button, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrgs(LimitDiscountOrgsBinding Orgs, int fieldId) {
        // Same rule, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntro(LimitDiscountIntroBinding Intro, int fieldId) {
        // Same rule, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCars(LimitDiscountCarsBinding Cars, int fieldId) {
        // Same rule, bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; changes arriving later set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment fragment = this.fragment;
        // Listeners are attached only on a full invalidation. After setFragment alone the flags
        // are 0x20, 0x40 is clear and nothing is reattached, because clicks read this.fragment
        // when they happen.
        if ((dirtyFlags & 0x40L) != 0) {
            this.coverImage.setOnClickListener(coverImageClickListener);
            this.leftButton.setOnClickListener(leftButtonClickListener);
            this.rightButton.setOnClickListener(rightButtonClickListener);
        }
        // Child passes run after this binding's own work, in the order head, intro, cars, orgs,
        // bottom button.
        executeBindingsOn(headBinding);
        executeBindingsOn(introBinding);
        executeBindingsOn(carsBinding);
        executeBindingsOn(orgsBinding);
        executeBindingsOn(bottomButton);
    }
    @Override
    public final void onItemClick(int sourceId , View view) {
        switch (sourceId) {
            case 1: {
                // The fragment is read at click time; with none set, the right-button click is
                // ignored.
                com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // The right button (source id 1) triggers onPostInit.
                    fragment.onPostInit();
                }
                break;
            }
            case 2: {
                com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // The left button (source id 2) triggers close.
                    fragment.close();
                }
                break;
            }
            case 3: {
                com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // The cover image (source id 3) triggers hideKeyboard.
                    fragment.hideKeyboard();
                }
                break;
            }
            default:
                break;
        }
    }
    // Listeners
    @Nullable
    private final View.OnClickListener leftButtonClickListener;
    @Nullable
    private final View.OnClickListener coverImageClickListener;
    @Nullable
    private final View.OnClickListener rightButtonClickListener;
}
