/*
 * Concrete binding for a list item that wires two click targets to an ItemViewHolder: a tap on the
 * card view calls openChat and a tap on the title calls release, each only when a holder is set.
 * The constructor maps the inflated views into an eleven-slot array, hands most of them to the
 * parent, builds two PositionClickListener objects and invalidates. In mDirtyFlags, 0x4 means a
 * full invalidate, 0x2 a new holder and 0x1 a change in the nested head binding; executeBindings
 * consumes these bits and also runs swipeMenuInclude.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.ItemViewHolder;
import com.melvitra.kcwc.listener.PositionClickListener;

public class SubscribeQiangDanItemBinding2 extends SubscribeQiangDanItemBinding implements PositionClickListener.Callback {

    /**
     * Slot 1 of the eleven-slot array hosts one include of the user_head_icon layout, and that
     * include's binding lands in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"user_head_icon"}, new int[]{3}, new int[]{R.layout.user_head_icon});
        // Views with ids are placed at slots 4 to 10, while slots 0 to 2 are found through layout
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.div0, 7);
        sViewsWithIds.put(R.id.remark, 8);
        sViewsWithIds.put(R.id.white, 9);
        sViewsWithIds.put(R.id.red, 10);
    }

    private final android.support.constraint.ConstraintLayout constraintLayout;

    private final View.OnClickListener itemClickListener;

    private final View.OnClickListener menuClickListener;

    // views
    @NonNull
    private final android.support.v7.widget.CardView cardView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public SubscribeQiangDanItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SubscribeQiangDanItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One observable slot is reserved, index 0, which onFieldChange maps to the nested head
        // binding; the casts are positional and must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (View) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (com.melvitra.kcwc.view.MySwipeMenuLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (UserHeadIconBinding) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[9]
        );
        this.title.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        // Storing this binding on the root lets a later lookup on the same view return this
        // instance instead of binding again.
        setRootTag(root);

        // The second argument is the source id that onItemClick switches on: 1 for the card, 2 for
        // the title.
        this.itemClickListener = new PositionClickListener(this, 1);
        this.menuClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending 0x1 or 0x2 bit with the full-invalidate bit
            // 0x4, and then the nested binding is invalidated as well.
            mDirtyFlags = 0x4L;
        }
        swipeMenuInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (swipeMenuInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted, and any other id returns false; a value of the wrong
        // type throws ClassCastException.
        if (50 == variableId) {
            setItemHolder((ItemViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemHolder(@Nullable ItemViewHolder itemHolder) {
        this.itemHolder = itemHolder;
        synchronized (this) {
            // Marks the holder bit; listeners are not re-attached for it because onItemClick reads
            // itemHolder at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swipeMenuInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeUserHead((UserHeadIconBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeUserHead(UserHeadIconBinding SwipeMenuInclude, int fieldId) {
        switch (fieldId) {
            // Only property id 0 counts; returning true tells the base class a rebind is needed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change made while bindings run
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewHolder itemHolder = this.itemHolder;
        // Listeners are set only when 0x4 is present, that is after invalidateAll, so a new holder
        // alone leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.title.setOnClickListener(menuClickListener);
            this.cardView.setOnClickListener(itemClickListener);
        }
        executeBindingsOn(swipeMenuInclude);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // A null holder makes either click a no-op, and an unknown source id falls through both
        // cases.
        switch (sourceId) {
            case 1: {
                ItemViewHolder itemHolder = this.itemHolder;
                // itemholder != null
                boolean itemholderJavaLangObjectNull = (itemHolder) != (null);
                if (itemholderJavaLangObjectNull) {
                    itemHolder.openChat();
                }
                break;
            }
            case 2: {
                ItemViewHolder itemHolder = this.itemHolder;
                // itemholder != null
                boolean itemholderJavaLangObjectNull = (itemHolder) != (null);
                if (itemholderJavaLangObjectNull) {
                    itemHolder.release();
                }
                break;
            }
        }
    }
}
