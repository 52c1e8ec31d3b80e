/*
 * Implements the list-screen binding: it resolves the layout's views into array slots, sends back
 * and publish clicks to the bound activity, and tracks pending work in a dirty-bit word.
 * Construction maps the views, clears their binding tags, builds two PositionClickListener
 * instances carrying ids 1 and 2, and calls invalidateAll so that the next binding pass attaches
 * them. Clicks reach onItemClick, which reads the activity at that moment and ignores the click
 * while it is null. Replacing the activity therefore needs no re-wiring of views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.listener.PositionClickListener;

public class PrizeForwardListBindingImpl extends PrizeForwardListBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views without binding tags to their slot in the bindings array. Slots 0
     * to 2 (root, back and publish buttons) are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvitra.kcwc.R.id.title_bar_text, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.top_line, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.tab_layout, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.vp, 6);
    }
    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full invalidation. The initial -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mainLayout;
    // listeners
    private final android.view.View.OnClickListener backListener;
    private final android.view.View.OnClickListener publishListener;

    public PrizeForwardListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrizeForwardListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes publishButton, slot 1 backButton, and slots 3 to 6 the views listed in
        // sViewsWithIds. Seven slots cover indices 0 to 6, and no observable field is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.melvitra.kcwc.view.PagerSlidingTabStrip) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[4]
            , (com.melvitra.kcwc.view.NoScrollViewPager) bindings[6]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.publishButton.setTag(null);
        this.mainLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        backListener = new PositionClickListener(this, 1);
        publishListener = new PositionClickListener(this, 2);
        // Runs after the listeners are assigned, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still makes the
                // next pass attach the listeners.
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
        // Only id 50 is accepted. Any other id returns false and changes nothing, and a non-null
        // value of another type fails the cast.
        if (50 == variableId) {
            setActivity((com.melvitra.kcwc.me.prizeforward.list.PrizeForwardListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melvitra.kcwc.me.prizeforward.list.PrizeForwardListActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // ORs so that a pending 0x2 from construction survives; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock as the setters means a bit set right after
            // this still triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.prizeforward.list.PrizeForwardListActivity Activity = this.activity;
        // Only bit 0x2 touches views. A pass caused by setActivity alone (flags 0x1) writes
        // nothing, because clicks read the activity when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.publishButton.setOnClickListener(publishListener);
            this.backButton.setOnClickListener(backListener);
        }
    }
    // callback impls
    public final void onItemClick(int id, android.view.View view) {
            // Id 1 calls onBackClick and id 2 calls refreshFirstTab; any other id does nothing.
            switch(id) {
                case 1: {
                    // Read at click time, so the latest activity is used; while it is null, the
                    // click is dropped.
                    com.melvitra.kcwc.me.prizeforward.list.PrizeForwardListActivity activity = this.activity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {




                        activity.onBackClick();
                    }
                    break;
                }
                case 2: {
                    com.melvitra.kcwc.me.prizeforward.list.PrizeForwardListActivity activity = this.activity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {




                        activity.refreshFirstTab();
                    }
                    break;
                }
            }
    }
}
