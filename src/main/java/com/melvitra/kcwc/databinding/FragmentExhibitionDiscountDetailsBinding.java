/*
 * Binds a screen made of a root container, three clickable views and seven included sub-layouts,
 * and forwards clicks to an ExhibitionDiscountDetailDialogFragment. mapBindings fills sixteen
 * slots, and the private constructor hands them to the base type. State is a single dirty-flag
 * word guarded by synchronized(this): bits 0x1 to 0x40 mean that an include reported a change,
 * 0x80 means the fragment was replaced and 0x100 means the click listeners must be attached.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding first and then every include, so one pass here also flushes all the children. The
 * fragment is read when a click happens, not during binding.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentExhibitionDiscountDetailsBinding extends ExhibitionDiscountDetailsBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // The size 16 matches the slot count given to mapBindings. setIncludes records which slot
        // each include occupies under its parent view.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // These six includes sit inside slot 3 (mainContainer) and fill slots 5 to 10 in the order
        // of the names. That puts the car layout in slot 6 and the event info item in slot 8,
        // which is where the constructor casts them to ExhibitionDiscountBinding and
        // BottomIncludeBinding.
        includedLayouts.setIncludes(
            3, new String[] {"fragment_exhibition_discount_details_head", "fragment_exhibition_discount_details_car", "fragment_exhibition_discount_details_normal_discount", "fragment_exhibition_discount_details_event_info_item", "fragment_limit_discount_details_intr", "fragment_exhibition_discount_details_orgs"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_head, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_car, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_normal_discount, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_event_info_item, com.melvitra.kcwc.R.layout.fragment_limit_discount_details_intr, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_orgs});
        // The buttons include hangs directly off the root view (slot 0) and lands in slot 11. The
        // constructor casts it to ItemDiscountButtonBinding, whose factories use this same layout.
        includedLayouts.setIncludes(
            0, new String[] {"fragment_exhibition_discount_details_buttons"},
            new int[] {11},
            new int[] {com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details_buttons});
        // Views that have no binding expressions are found by id instead and stored in slots 12 to
        // 15.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.melvitra.kcwc.R.id.title_bar_text, 12);
        viewIdMap.put(com.melvitra.kcwc.R.id.top_line, 13);
        viewIdMap.put(com.melvitra.kcwc.R.id.scroll, 14);
        viewIdMap.put(com.melvitra.kcwc.R.id.regulation, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mainContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    public FragmentExhibitionDiscountDetailsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the sixteen-element array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    private FragmentExhibitionDiscountDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 7 matches the seven cases in onFieldChange, one for each included binding. The
        // casts rely on the slot numbers set up in the static block.
        super(bindingComponent, root, 7
            , (com.melvitra.kcwc.databinding.ItemDiscountButtonBinding) bindings[11]
            , (com.melvitra.kcwc.databinding.BottomIncludeBinding) bindings[8]
            , (com.melvitra.kcwc.databinding.ExhibitionDiscountHeadBinding) bindings[5]
            , (com.melvitra.kcwc.databinding.LimitDiscountIntroBinding) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.melvitra.kcwc.databinding.ExhibitionDiscountNormalDiscountBinding) bindings[7]
            , (com.melvitra.kcwc.databinding.ExhibitionDiscountOrgsBinding) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.melvitra.kcwc.databinding.ExhibitionDiscountBinding) bindings[6]
            , (android.support.v4.widget.NestedScrollView) bindings[14]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.Guideline) bindings[13]
            );
        // These views were found through layout tags, so their tags are reset to null once the
        // views are held in fields.
        this.closeImage.setTag(null);
        // Slot 3 is the parent of the six nested includes. This class keeps it in a private field
        // of its own.
        this.mainContainer = (android.widget.LinearLayout) bindings[3];
        this.mainContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        // Marks the root view with this binding, so a later lookup from that view returns this
        // same instance.
        setRootTag(root);
        // listeners
        this.secondClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        this.thirdClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        this.firstClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Runs last, so that the pass it schedules finds all three listeners already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This line assigns the flag instead of OR-ing it in, so any pending child or
                // fragment bits are dropped. That is harmless: the includes are invalidated
                // separately below, and executeBindings only acts on 0x100 here.
                mDirtyFlags = 0x100L;
        }
        // Each include is fully invalidated, so its own pass reapplies everything when
        // executeBindingsOn reaches it.
        mainInclude.invalidateAll();
        infoInclude.invalidateAll();
        contentInclude.invalidateAll();
        bottomInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        footerInclude.invalidateAll();
        titleInclude.invalidateAll();
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first. The include checks below
            // stop at the first include with pending work, so the method returns false only when
            // this binding and all seven includes are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainInclude.hasPendingBindings()) {
            return true;
        }
        if (infoInclude.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        if (bottomInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50: id of the bound variable
        if (50 == variableId) {
            // A non-null value of any other type fails this cast with a ClassCastException.
            setExhibitionDiscountFragment((com.melvitra.kcwc.finddiscount.exhibitiondiscount.ExhibitionDiscountDetailDialogFragment) variable);
        }
        else {
            // Any other id is reported back as not set, so the caller knows that this binding has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExhibitionDiscountFragment(@Nullable com.melvitra.kcwc.finddiscount.exhibitiondiscount.ExhibitionDiscountDetailDialogFragment ExhibitionDiscountFragment) {
        this.exhibitionDiscountFragment = ExhibitionDiscountFragment;
        synchronized(this) {
            // Bit 0x80 records the change, but executeBindings has no step for it. onItemClick
            // reads the field directly, so a new fragment takes effect from the next click onward.
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 50 that setVariable accepts, so observers of that property are
        // notified.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every include receives the same owner, so values they observe follow this screen's
        // lifecycle.
        mainInclude.setLifecycleOwner(lifecycleOwner);
        infoInclude.setLifecycleOwner(lifecycleOwner);
        contentInclude.setLifecycleOwner(lifecycleOwner);
        bottomInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies the include that changed. Each case sets one dirty bit, and
        // returning true tells the binding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeButtons((com.melvitra.kcwc.databinding.ItemDiscountButtonBinding) object, fieldId);
            case 1 :
                return onChangeHead((com.melvitra.kcwc.databinding.ExhibitionDiscountHeadBinding) object, fieldId);
            case 2 :
                return onChangeOrgs((com.melvitra.kcwc.databinding.ExhibitionDiscountOrgsBinding) object, fieldId);
            case 3 :
                return onChangeIntr((com.melvitra.kcwc.databinding.LimitDiscountIntroBinding) object, fieldId);
            case 4 :
                return onChangeNormalDiscount((com.melvitra.kcwc.databinding.ExhibitionDiscountNormalDiscountBinding) object, fieldId);
            case 5 :
                return onChangeEventInfo((com.melvitra.kcwc.databinding.BottomIncludeBinding) object, fieldId);
            case 6 :
                return onChangeCar((com.melvitra.kcwc.databinding.ExhibitionDiscountBinding) object, fieldId);
        }
        // Ids outside 0 to 6 change nothing and request no rebind.
        return false;
    }
    private boolean onChangeButtons(com.melvitra.kcwc.databinding.ItemDiscountButtonBinding Buttons, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other field id is ignored and returns
        // false.
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHead(com.melvitra.kcwc.databinding.ExhibitionDiscountHeadBinding Head, int fieldId) {
        // Same rule as for the buttons include, using bit 0x2.
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrgs(com.melvitra.kcwc.databinding.ExhibitionDiscountOrgsBinding Orgs, int fieldId) {
        // Same rule, using bit 0x4 for the orgs include.
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntr(com.melvitra.kcwc.databinding.LimitDiscountIntroBinding intr, int fieldId) {
        // Same rule, using bit 0x8.
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNormalDiscount(com.melvitra.kcwc.databinding.ExhibitionDiscountNormalDiscountBinding NormalDiscount, int fieldId) {
        // Same rule, using bit 0x10.
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventInfo(com.melvitra.kcwc.databinding.BottomIncludeBinding EventInfo, int fieldId) {
        // Same rule, using bit 0x20 for the BottomIncludeBinding.
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCar(com.melvitra.kcwc.databinding.ExhibitionDiscountBinding Car, int fieldId) {
        // Same rule, using bit 0x40 for the car include.
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside one lock, so bits set by another thread during
        // this pass survive until the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.finddiscount.exhibitiondiscount.ExhibitionDiscountDetailDialogFragment exhibitionDiscountFragment = this.exhibitionDiscountFragment;
        // Only invalidateAll sets 0x100, so the listeners are attached once per full invalidation.
        // For example, after construction the flags are 0x100 and this block runs. A later
        // setExhibitionDiscountFragment adds only 0x80 and skips this block.
        if ((dirtyFlags & 0x100L) != 0) {
            this.closeImage.setOnClickListener(thirdClickListener);
            this.backButton.setOnClickListener(secondClickListener);
            this.shareButton.setOnClickListener(firstClickListener);
        }
        // Each include runs its own pending pass now, inside this same pass, in the fixed order
        // shown.
        executeBindingsOn(mainInclude);
        executeBindingsOn(infoInclude);
        executeBindingsOn(contentInclude);
        executeBindingsOn(bottomInclude);
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(titleInclude);
    }
    /**
     * PositionClickListener calls this with the number it was built with. If the fragment is null,
     * every click is ignored, and numbers other than 1 to 3 match no case.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // exhibitionDiscountFragment != null
        boolean exhibitionDiscountFragmentJavaLangObjectNull = false;
        // exhibitionDiscountFragment
        com.melvitra.kcwc.finddiscount.exhibitiondiscount.ExhibitionDiscountDetailDialogFragment exhibitionDiscountFragment = this.exhibitionDiscountFragment;



        switch(position) {
            case 1: {
                exhibitionDiscountFragmentJavaLangObjectNull = (exhibitionDiscountFragment) != (null);
                if (exhibitionDiscountFragmentJavaLangObjectNull) {




                    // Position 1 comes from shareButton and calls onPostInit.
                    exhibitionDiscountFragment.onPostInit();
                }
                break;
            }
            case 2: {
                exhibitionDiscountFragmentJavaLangObjectNull = (exhibitionDiscountFragment) != (null);
                if (exhibitionDiscountFragmentJavaLangObjectNull) {




                    // Position 2 comes from backButton and calls onPostInit as well.
                    exhibitionDiscountFragment.onPostInit();
                }
                break;
            }
            case 3: {
                exhibitionDiscountFragmentJavaLangObjectNull = (exhibitionDiscountFragment) != (null);
                if (exhibitionDiscountFragmentJavaLangObjectNull) {




                    // Position 3 comes from closeImage and calls openHelp.
                    exhibitionDiscountFragment.openHelp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        mDirtyFlags[0] : 0x1L: Buttons
        mDirtyFlags[1] : 0x2L: Head
        mDirtyFlags[2] : 0x4L: Orgs
        mDirtyFlags[3] : 0x8L: Intr
        mDirtyFlags[4] : 0x10L: NormalDiscount
        mDirtyFlags[5] : 0x20L: EventInfo
        mDirtyFlags[6] : 0x40L: Car
        mDirtyFlags[7] : 0x80L: exhibitionDiscountFragment
        mDirtyFlags[8] : 0x100L: null
    flag mapping end*/
}
