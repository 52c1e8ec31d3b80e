/*
 * Binds the exhibit detail screen. mapBindings builds the four included section bindings and
 * locates the other views. The back, share and action views get PositionClickListeners, whose
 * callbacks reach the held activity through onItemClick. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all four included bindings, so one pass of
 * this binding also runs theirs. dirtyFlags keeps one bit per included binding (0x1 to 0x8), 0x20
 * for activity and 0x40 for a full rebind; only 0x40 reattaches the click listeners.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitVenueListHolder;

public class ExhibitDetailBindingImpl extends ExhibitDetailBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * The three section layouts sit inside view slot 1 and fill slots 5 to 7, while the bottom
     * buttons layout sits in the root, slot 0, and fills slot 8; 13 is the total slot count.
     */
    static
    {
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1,
            new String[] {"activity_exhibitdetail_top", "activity_exhibitdetail_tuku", "activity_exhibitdetail_comment"},
            new int[] {5, 6, 7},
            new int[] {R.layout.activity_exhibitdetail_top, R.layout.activity_exhibitdetail_tuku, R.layout.activity_exhibitdetail_comment});
        includes.setIncludes(0,
            new String[] {"activity_exhibitdetail_bottom_buttons"},
            new int[] {8},
            new int[] {R.layout.activity_exhibitdetail_bottom_buttons});
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Slots 9 to 12 are found by these resource ids; slots 2 to 4, the three clickable views, are
     * located by their tags.
     */
    static
    {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.menu_rv, 9);
        viewsWithIds.put(R.id.show_place_lv, 10);
        viewsWithIds.put(R.id.tool_bar, 11);
        viewsWithIds.put(R.id.live_icon, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener actionListener;
    @Nullable
    private final android.view.View.OnClickListener backListener;
    @Nullable
    private final android.view.View.OnClickListener shareListener;

    public ExhibitDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private ExhibitDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the localFieldCount, one observable slot per included binding, matching local field
        // ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[4]
            , (ExhibitBottomButtonsBinding) bindings[8]
            , (ExhibitCommentBinding) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[12]
            , (RecyclerView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
            , (android.view.View) bindings[11]
            , (ExhibitDetailTopBinding) bindings[5]
            , (ExhibitDetailTukuBinding) bindings[6]
            );
        // Tags are cleared on slots 0 to 4 only; id-located views and the included bindings' roots
        // are left as they are.
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout3 = (LinearLayout) bindings[1];
        this.rootLayout3.setTag(null);
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        actionListener = new PositionClickListener(this, 2);
        backListener = new PositionClickListener(this, 1);
        shareListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit, then invalidates each included binding so the next
                // pass rebinds the whole tree; requestRebind comes last, after all flags are set.
                dirtyFlags = 0x40L;
        }
        topSection.invalidateAll();
        tukuSection.invalidateAll();
        commentSection.invalidateAll();
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any included binding still has work; checking stops at the
        // first one found.
        if (topSection.hasPendingBindings()) {
            return true;
        }
        if (tukuSection.hasPendingBindings()) {
            return true;
        }
        if (commentSection.hasPendingBindings()) {
            return true;
        }
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 goes to setTopView and id 50 to setActivity; any other id stores nothing and
        // returns false.
        if (12 == variableId) {
            setTopView((ExhibitVenueListHolder) variable);
        }
        else if (50 == variableId) {
            setActivity((ExhibitDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopView(@Nullable ExhibitVenueListHolder topView) {
        // Stores only: no dirty bit is set and no pass is scheduled.
        this.topView = topView;
    }
    @Override
    public void setActivity(@Nullable ExhibitDetailActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Sets bit 0x20 under the lock, notifies observers of property 50, then schedules a
            // pass; the click listeners need no change because onItemClick reads activity on each
            // click.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to every included binding, so all five bindings share one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topSection.setLifecycleOwner(lifecycleOwner);
        tukuSection.setLifecycleOwner(lifecycleOwner);
        commentSection.setLifecycleOwner(lifecycleOwner);
        bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 stand for bottomButtons, tukuSection, commentSection and
        // topSection, in that order; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomButtons((ExhibitBottomButtonsBinding) object, fieldId);
            case 1 :
                return onChangeTukuSection((ExhibitDetailTukuBinding) object, fieldId);
            case 2 :
                return onChangeCommentSection((ExhibitCommentBinding) object, fieldId);
            case 3 :
                return onChangeTopSection((ExhibitDetailTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomButtons(ExhibitBottomButtonsBinding BottomButtons, int fieldId) {
        // Only fieldId 0 marks the bottomButtons bit 0x1 and reports a change; other ids report
        // none.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTukuSection(ExhibitDetailTukuBinding TukuSection, int fieldId) {
        // Same rule as for bottomButtons, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentSection(ExhibitCommentBinding CommentSection, int fieldId) {
        // Same rule, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopSection(ExhibitDetailTopBinding TopSection, int fieldId) {
        // Same rule, with bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears all bits at once. Right after construction the copy is 0x40, so the
        // three listeners are attached; after a later setActivity it is 0x20, and they are
        // skipped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity activity = this.activity;
        if ((dirtyFlags & 0x40L) != 0) {

            this.backButton.setOnClickListener(backListener);
            this.shareButton.setOnClickListener(shareListener);
            this.actionText.setOnClickListener(actionListener);
        }
        // Runs each included binding's pending bindings inside this pass, in this order, whether
        // or not any of this binding's own bits were set.
        executeBindingsOn(topSection);
        executeBindingsOn(tukuSection);
        executeBindingsOn(commentSection);
        executeBindingsOn(bottomButtons);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity activity = this.activity;



        // activity was copied into a local, so the null check and the call use the same object
        // even if setActivity runs meanwhile; with no activity every click is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        // 2 (actionText) and 3 (shareButton) both call openExhibitionList, and 1 (backButton)
        // calls close; any other number does nothing.
        switch(sourceId) {
            case 2: {

                if (activityJavaLangObjectNull) {
                    activity.openExhibitionList();
                }
                break;
            }
            case 3: {

                if (activityJavaLangObjectNull) {
                    activity.openExhibitionList();
                }
                break;
            }
            case 1: {

                if (activityJavaLangObjectNull) {
                    activity.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomButtons
        flag 1 (0x2L): tukuSection
        flag 2 (0x4L): commentSection
        flag 3 (0x8L): topSection
        flag 5 (0x20L): activity
        flag 6 (0x40L): null
    flag mapping end*/
}
