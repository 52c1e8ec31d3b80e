/*
 * Connects the head layout to its PatHeadViewHolder through a bit mask of pending work, guarded by
 * this object's lock. Construction maps the layout's views, hands four of them to the parent,
 * builds one PositionClickListener and calls invalidateAll. The next executeBindings clears the
 * mask and, seeing bit 0x2, attaches that listener to headView. onItemClick then forwards each
 * click to whichever holder is current at that moment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.patcommon.PatHeadViewHolder;

public class PatHeadBindingImpl extends PatHeadBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 of the bindings array come from these ids; slots 0 and 1 are not listed.
        sViewsWithIds.put(R.id.head_cover, 2);
        sViewsWithIds.put(R.id.head_name, 3);
        sViewsWithIds.put(R.id.more, 4);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintRoot;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;

    public PatHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, headView at 1 and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PatHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.headView.setTag(null);
        this.constraintRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // listeners
        this.moreClickListener = new PositionClickListener(this, 1);
        // Runs after moreClickListener exists, since the bind it schedules attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the bit that requests listener attachment.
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
        // 50 is the only id accepted; any other id returns false and leaves the holder unchanged.
        if (50 == variableId) {
            setHeadViewHolder((com.melvitra.kcwc.me.patcommon.PatHeadViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadViewHolder(@Nullable PatHeadViewHolder HeadViewHolder) {
        this.headViewHolder = HeadViewHolder;
        synchronized(this) {
            // Bit 0x1 alone schedules a pass that attaches nothing, because executeBindings acts
            // only on 0x2.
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
            // Reading and zeroing under the lock lets a change made during binding set a fresh bit
            // for the next pass. Example: after construction the mask is 0x2, so the listener is
            // attached; after setHeadViewHolder it is 0x1, and 0x1 & 0x2 is 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.patcommon.PatHeadViewHolder headViewHolder = this.headViewHolder;
        if ((dirtyFlags & 0x2L) != 0) {
            this.headView.setOnClickListener(moreClickListener);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int position, android.view.View view) {
        // The holder is read at click time, so no rebind is needed after it changes; with no
        // holder set the click does nothing.
        com.melvitra.kcwc.me.patcommon.PatHeadViewHolder headViewHolder = this.headViewHolder;
        // headViewHolder != null
        boolean headViewHolderJavaLangObjectNull = false;

        headViewHolderJavaLangObjectNull = (headViewHolder) != (null);
        if (headViewHolderJavaLangObjectNull) {
            headViewHolder.onClickHead();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headViewHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
