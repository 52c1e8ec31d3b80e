/*
 * Concrete binding for the dian pin list layout. It maps seven slots into views, then creates
 * three click listeners with ids 1, 2 and 3 for the root, the back text and the action text. The
 * listeners are attached only in executeBindings, when the full-invalidate bit 0x2 is set, and the
 * constructor ensures that bit through invalidateAll. Each click lands in onItemClick, which
 * switches on the id and calls the matching method of the presenter current at click time.
 * mDirtyFlags is read and written only under the instance lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.NodeEvaluationViewHolder;

public class RoadMapDianPinListBindingImpl extends com.melvitra.kcwc.databinding.RoadMapDianPinListBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    // Sparse Includes elements
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();;

    static {
        // There are no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Slots 3 to 6 come from view ids; slots 0 to 2 (root, back text and action text) are
        // located by binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.empty, 5);
        sViewsWithIds.put(R.id.null_group, 6);
    }
   // Views elements
    @NonNull
    private final ConstraintLayout rootLayout;
    // OnClickListeners
    @Nullable
    private final View.OnClickListener actionCallback;
    @Nullable
    private final View.OnClickListener rootCallback;
    @Nullable
    private final View.OnClickListener backCallback;
    // -1 marks every binding as dirty
    private long mDirtyFlags = -1L;

    public RoadMapDianPinListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, cover the highest id-mapped slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RoadMapDianPinListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no fields, so onFieldChange has
        // nothing to handle.
        super (bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Group) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        this.actionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backText.setTag(null);
        setRootTag(root);
        // The id given to each listener selects the case in onItemClick: 3 calls onRetryClick, 1
        // calls onClickEmpty and 2 calls onClickMore.
        this.actionCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        this.rootCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        this.backCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Sets bit 0x2 and requests the first rebind, so the three listeners get attached.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any earlier bits with the single full-invalidate
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 50 maps to the presenter; any other id leaves mPresenter unchanged
            // and returns false.
            if (50 == variableId) {
                setPresenter((NodeEvaluationViewHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setPresenter(@Nullable NodeEvaluationViewHolder Presenter) {
        mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter change; executeBindings acts only on 0x2, because
            // onItemClick reads mPresenter at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int switchingId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter that runs during this
            // pass sets its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NodeEvaluationViewHolder Presenter = mPresenter;
        // Listeners are set once per full invalidation; changing only the presenter does not
        // reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionText.setOnClickListener(this.actionCallback);
            this.rootLayout.setOnClickListener(this.rootCallback);
            this.backText.setOnClickListener(this.backCallback);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int id, View view){
        // Ids without a case, such as 0, do nothing.
        switch(id) {
            case 3: {
                // Each case reads mPresenter at click time and does nothing when it is null, so
                // clicks before setPresenter are ignored.
                com.melvitra.kcwc.friend.carplay.roadbook.map.view.NodeEvaluationViewHolder Presenter = mPresenter;

                if ((Presenter) != (null)) {
                    Presenter.onRetryClick();
                }
                break;
            }
            case 1: {
                com.melvitra.kcwc.friend.carplay.roadbook.map.view.NodeEvaluationViewHolder Presenter = mPresenter;

                if ((Presenter) != (null)) {
                    Presenter.onClickEmpty();
                }
                break;
            }
            case 2: {
                com.melvitra.kcwc.friend.carplay.roadbook.map.view.NodeEvaluationViewHolder Presenter = mPresenter;

                if ((Presenter) != (null)) {
                    Presenter.onClickMore();
                }
                break;
            }
        }
    }

}
