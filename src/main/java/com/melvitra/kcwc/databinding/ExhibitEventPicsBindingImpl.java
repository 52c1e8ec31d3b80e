/*
 * Concrete binding for fragment_exhibit_event_pics that fills ten view slots and routes clicks on
 * the back button, and on a second image button without an id, to the bound ActivityPicsFragment.
 * Two PositionClickListener objects share this class as their callback and are built with the
 * numbers 1 and 2. onItemClick switches on those numbers to choose closeDialog or publishTopic.
 * Dirty flag 0x1 marks a new fragment and 0x2 a full invalidation. executeBindings attaches the
 * listeners only under 0x2, and the handlers read the fragment at click time, so replacing it
 * needs no rebinding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.R;

public class ExhibitEventPicsBindingImpl extends ExhibitEventPicsBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 9 come from ids; slots 1 and 2 (the back and action buttons) have no id entry
        // and are located by mapBindings anyway, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view6, 3);
        sViewsWithIds.put(R.id.title_bar_text, 4);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.exhibitevent_tile, 6);
        sViewsWithIds.put(R.id.exhibitevent_time, 7);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Kept private because the abstract parent has no field for it; only its click listener is
     * set.
     */
    @NonNull
    private final ImageView actionButton;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback0;

    public ExhibitEventPicsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the two id-less buttons and the seven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExhibitEventPicsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // backButton comes from slot 1 and topDivider from slot 3, the view with id view6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (ImageView) bindings[2];
        this.actionButton.setTag(null);
        // Tags on the root and both buttons are cleared after lookup; setRootTag then records this
        // binding on the root view.
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback0 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Sets flag 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which is harmless because no
                // view work depends on 0x1.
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
        // 50 is the only variable id accepted; any other id returns false and stores nothing.
        if (50 == variableId) {
            setActivityPicsFragment((com.melvitra.kcwc.see.exhibition.activitypics.ActivityPicsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityPicsFragment(@Nullable com.melvitra.kcwc.see.exhibition.activitypics.ActivityPicsFragment ActivityPicsFragment) {
        // The field is written before the flag is raised, so the rebind that follows sees the new
        // value.
        this.activityPicsFragment = ActivityPicsFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
            // Observers are notified of id 50, and a pass is scheduled; with only 0x1 set, that
            // pass touches no view.
            notifyPropertyChanged(50);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a concurrent setter either lands
            // in this pass or stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.exhibition.activitypics.ActivityPicsFragment activityPicsFragment = this.activityPicsFragment;
        // Runs only on full invalidation; for example, after setActivityPicsFragment alone the
        // flags are 0x1, 0x1 & 0x2 is 0, and the listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
            this.backButton.setOnClickListener(mCallback0);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int position, View view) {
        // position is the number each listener was built with: 1 for backButton and 2 for
        // actionButton.
        switch(position) {
            case 1: {
                // Event branch from: this.backButton
                com.melvitra.kcwc.see.exhibition.activitypics.ActivityPicsFragment activityPicsFragment = this.activityPicsFragment;
                boolean activityPicsFragmentJavaLangObjectNull = false;
                activityPicsFragmentJavaLangObjectNull = (activityPicsFragment) != (null);
                // A click before any fragment is set, or after it is cleared to null, is ignored.
                if (activityPicsFragmentJavaLangObjectNull) {
                    activityPicsFragment.closeDialog();
                }
                break;
            }
            case 2: {
                // Event branch from: this.actionButton
                com.melvitra.kcwc.see.exhibition.activitypics.ActivityPicsFragment activityPicsFragment = this.activityPicsFragment;
                boolean activityPicsFragmentJavaLangObjectNull = false;
                activityPicsFragmentJavaLangObjectNull = (activityPicsFragment) != (null);
                if (activityPicsFragmentJavaLangObjectNull) {
                    activityPicsFragment.publishTopic();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
