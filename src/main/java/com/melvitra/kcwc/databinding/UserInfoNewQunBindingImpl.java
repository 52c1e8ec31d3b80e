/*
 * Concrete binding for the qun layout, built on FragmentUserInfoNewActivitysBinding, that turns
 * clicks into calls on a PlayCarEventViewHolder adapter. Two PositionClickListener objects,
 * created with positions 1 and 2, route clicks on the root and on the image view back into
 * onItemClick. onItemClick calls openPlayCar on the current adapter when it is not null. Setting
 * the adapter raises bit 0x1, notifies property 50 and requests a rebind, and all flag access is
 * guarded by this object's monitor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.userpage.information.view.PlayCarEventViewHolder;

public class UserInfoNewQunBindingImpl extends FragmentUserInfoNewActivitysBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the image view, has no entry here; mapBindings fills it without an id, and the
        // constructor clears its tag along with the root's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.org_sale, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public UserInfoNewQunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    private UserInfoNewQunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 go to the parent as the image view, the org_sale TextView and the
        // RecyclerView, with 0 observed fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Runs once both listeners are built and sets 0x2, the bit the first executeBindings
        // checks before attaching them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 50 is handled and routed to setAdapter; any other id returns false, and a
        // non-null value of another type throws ClassCastException.
        if (50 == variableId) {
            setAdapter((PlayCarEventViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable PlayCarEventViewHolder Adapter) {
        // The field is written before the flag and notification. Because onItemClick reads
        // mAdapter at click time, a new adapter is used on the next click even though the pass
        // scheduled here has only 0x1 set and does not reattach listeners.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and zeroed under the lock; a setAdapter call after this adds 0x1 for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayCarEventViewHolder adapter = mAdapter;
        if ((dirtyFlags & 0x2L) != 0) {
            // click listeners are only attached when everything is invalidated
            this.mboundView0.setOnClickListener(mCallback1);

            this.mImageView.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // adapter
        PlayCarEventViewHolder adapter = mAdapter;

        // position is the value given to each PositionClickListener: 1 for the root and 2 for the
        // image view. Both call openPlayCar, a null adapter turns the click into a no-op, and any
        // other position does nothing.
        switch(position) {
            case 1: {
                // adapter != null
                boolean adapterJavaLangObjectNull1 = false;

                adapterJavaLangObjectNull1 = (adapter) != (null);
                if (adapterJavaLangObjectNull1) {
                    adapter.openPlayCar();
                }
                break;
            }
            case 2: {
                // adapter != null
                boolean adapterJavaLangObjectNull2 = false;

                adapterJavaLangObjectNull2 = (adapter) != (null);
                if (adapterJavaLangObjectNull2) {
                    adapter.openPlayCar();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
    flag mapping end*/
}
