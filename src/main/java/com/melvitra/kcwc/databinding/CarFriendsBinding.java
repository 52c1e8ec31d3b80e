/*
 * Binds a layout to a KouBeiShowHolder, and forwards clicks on carFriendsLayout to the holder's
 * onPraiseClick. The constructor maps the tagged views into a five-slot array and passes them to
 * the superclass. It then creates the click callback and calls invalidateAll, which sets bit 0x2
 * so that the first executeBindings attaches that callback. Setting the holder sets bit 0x1 and
 * requests a rebind, but executeBindings acts only on bit 0x2, so the holder is read at click time
 * and is never pushed into views. Each access to mDirtyFlags after construction happens under
 * synchronized(this).
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder;
import com.melvitra.kcwc.listener.PositionClickListener;

public class CarFriendsBinding extends CarDiscoveryBlockHBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. Slot 0 has no entry here and is
        // cast to the ConstraintLayout in the constructor, so these ids take slots 1 to 4.
        sViewsWithIds.put(R.id.carFriendsTv, 1);
        sViewsWithIds.put(R.id.moreCarFriendsTv, 2);
        sViewsWithIds.put(R.id.carFriendsGrid, 3);
        sViewsWithIds.put(R.id.tip_word, 4);
    }

    // variables
    private long mDirtyFlags = -1L;

    public CarFriendsBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root) {
        // 5 is the length of the bindings array: slot 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CarFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to match.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tag that mapBindings used to find this view; setRootTag then ties the root
        // view to this binding.
        this.carFriendsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Must come after mCallback3 is created, because the rebind it schedules attaches that
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped and only the listener
            // bit 0x2 remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a holder-only change (0x1) that executeBindings does
            // not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the BR id of the holder variable
        if (22 == variableId) {

            setKouBeiShowHolder((KouBeiShowHolder) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setKouBeiShowHolder(@Nullable KouBeiShowHolder kouBeiShowHolder) {

        this.kouBeiShowHolder = kouBeiShowHolder;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a holder set before the first bind still lets the
            // listener be attached. notifyPropertyChanged then tells observers, and requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change made while binding runs
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder kouBeiShowHolder = this.kouBeiShowHolder;
        // Only an invalidateAll, first called from the constructor, reaches this, so a holder
        // change alone leaves the listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.carFriendsLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // holder
        KouBeiShowHolder holder = this.kouBeiShowHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // The holder is read when the click happens. A click before any holder is set, or after it
        // is set to null, does nothing.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {



            holder.onPraiseClick();
        }
    }
    // callbacks
    private final PositionClickListener mCallback3;

    /* flag mapping
        flag 0 (0x1L): kouBeiShowHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
