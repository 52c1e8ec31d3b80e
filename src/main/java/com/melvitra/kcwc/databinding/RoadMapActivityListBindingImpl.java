/*
 * Binds the road map activity list layout to an ActivityListViewHolder and sends two tap targets
 * to it. The constructor maps the layout's views into a slot array and hands them to the base
 * class. It then builds two PositionClickListener objects and marks the binding for a full rebind.
 * The first executeBindings pass attaches those listeners, and later taps reach onItemClick, which
 * reads the holder current at that moment. Setters and executeBindings share mDirtyFlags under the
 * binding's own lock, so a value set on any thread is picked up by the next rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder;

public class RoadMapActivityListBindingImpl extends FragmentRoadMapActivityListBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    /**
     * No included layouts here, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills. Slots 0 to 2 are absent, so they are
     * found through their binding tags rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.empty, 5);
        sViewsWithIds.put(R.id.null_group, 6);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListenerOne;
    /**
     * Both listeners are built once in the constructor and attached only in executeBindings:
     * clickListenerTwo goes on titleText and clickListenerOne on subtitleText.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListenerTwo;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The slot array has 7 entries: 0 is the root ConstraintLayout, 3 to 6 come from
     * sViewsWithIds, and 1 and 2 are tagged views.
     */
    public RoadMapActivityListBindingImpl( @Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RoadMapActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.support.constraint.Group) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                );
        // Once mapBindings has used the binding tags, each tag is cleared back to null.
        this.titleText.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // The number given to each listener is the position onItemClick switches on: 1 leads to
        // onClickMore, 2 to onClickPublish.
        this.clickListenerOne = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        this.clickListenerTwo = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // mDirtyFlags starts with every bit set; this call replaces that with 0x2 so the first
        // pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, and nothing is lost by that, because
            // executeBindings only acts on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x1 from setViewHolder, even though
            // executeBindings does no view work for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted. Any other id returns false so the caller can tell the
        // value was not applied, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (50 == variableId) {
            setViewHolder((ActivityListViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable ActivityListViewHolder viewHolder) {
        // The holder is read when a click arrives, not while binding, so a new holder takes effect
        // on the next tap.
        this.viewHolder = viewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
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
            // Reading and clearing the flags together under the lock means bits set by a setter
            // during the view updates below survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewHolder
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder viewHolder = this.viewHolder;

        // Only a full invalidation (0x2) attaches the listeners; a holder change alone leaves the
        // views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(this.clickListenerTwo);
            this.subtitleText.setOnClickListener(this.clickListenerOne);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Position 1 comes from subtitleText and 2 from titleText. Any other position does
        // nothing, and with no holder set the tap is ignored.
        switch(position) {
            case 1: {
                // viewHolder
                com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder viewHolder = this.viewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.onClickMore();
                }
                break;
            }
            case 2: {
                // viewHolder
                com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder viewHolder = this.viewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.onClickPublish();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): click listeners, set by invalidateAll()
    flag mapping end*/
}
