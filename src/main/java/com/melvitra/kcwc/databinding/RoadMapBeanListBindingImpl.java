/*
 * Binds the bean list layout, a root with four included user head icon layouts, to a
 * BeenRootViewHolder, and sends a tap on the root to that holder. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to the four
 * nested head icon bindings so they move in step with this one. mDirtyFlags holds one bit per
 * nested binding, one for the holder and one for a full rebind. The setters and onFieldChange
 * raise bits under the lock, and executeBindings takes and clears them. The first pass after
 * construction attaches the root's click listener.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.BeenRootViewHolder;

public class RoadMapBeanListBindingImpl extends RoadMapBeanListBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: the four includes sit under the root (slot 0) at slots 1 to 4, all
        // using the user_head_icon layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"user_head_icon", "user_head_icon", "user_head_icon", "user_head_icon"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.user_head_icon, R.layout.user_head_icon, R.layout.user_head_icon, R.layout.user_head_icon});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 9 are found by id.
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.more, 7);
        sViewsWithIds.put(R.id.arrows, 8);
        sViewsWithIds.put(R.id.right_line, 9);
    }

    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RoadMapBeanListBindingImpl( @Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RoadMapBeanListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves one watched field per head icon, matching cases 0 to 3 in
        // onFieldChange. The slots are reversed: headIconFirst is slot 4 and headIconFourth is
        // slot 1.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[8]
                , (com.melvitra.kcwc.view.CustomTextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[4]
                , (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[3]
                , (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[2]
                , (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.support.constraint.Guideline) bindings[9]
                );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // There is only one listener, so onItemClick does not check its position.
        this.clickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 marks a full rebind of this binding only, so each nested binding is invalidated
            // separately below.
            mDirtyFlags = 0x20L;
        }
        this.headIconFourth.invalidateAll();
        this.headIconThird.invalidateAll();
        this.headIconSecond.invalidateAll();
        this.headIconFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; after that, a pending change in any head icon
        // also counts, so a caller waiting on this binding covers the icons too.
        if (headIconFourth.hasPendingBindings()) {
            return true;
        }
        if (headIconThird.hasPendingBindings()) {
            return true;
        }
        if (headIconSecond.hasPendingBindings()) {
            return true;
        }
        if (headIconFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted, as the holder; any other id returns false.
        if (50 == variableId) {
            setViewHolder((BeenRootViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable BeenRootViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized(this) {
            // Bit 0x10 only marks the holder as new; executeBindings never tests it because the
            // holder is read at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding and then on each head icon, so all five see the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headIconFourth.setLifecycleOwner(lifecycleOwner);
        this.headIconThird.setLifecycleOwner(lifecycleOwner);
        this.headIconSecond.setLifecycleOwner(lifecycleOwner);
        this.headIconFirst.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to First, Second, Third and Fourth in that order, with dirty
        // bits 0x1, 0x2, 0x4 and 0x8; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadIconFirst((com.melvitra.kcwc.databinding.UserHeadIconBinding) object, fieldId);
            case 1 :
                return onChangeHeadIconSecond((com.melvitra.kcwc.databinding.UserHeadIconBinding) object, fieldId);
            case 2 :
                return onChangeHeadIconThird((com.melvitra.kcwc.databinding.UserHeadIconBinding) object, fieldId);
            case 3 :
                return onChangeHeadIconFourth((com.melvitra.kcwc.databinding.UserHeadIconBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeHeadIconFirst(com.melvitra.kcwc.databinding.UserHeadIconBinding HeadIconFirst, int fieldId) {
        // Returning true tells the caller a rebind is needed; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeHeadIconFirst, raising bit 0x2; the next two methods use 0x4 and 0x8.
     */
    private boolean onChangeHeadIconSecond(com.melvitra.kcwc.databinding.UserHeadIconBinding HeadIconSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadIconThird(com.melvitra.kcwc.databinding.UserHeadIconBinding HeadIconThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadIconFourth(com.melvitra.kcwc.databinding.UserHeadIconBinding HeadIconFourth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewHolder
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.BeenRootViewHolder viewHolder = this.mViewHolder;

        // Only a full rebind attaches the root listener; bits 0x1 to 0x10 cause no view work here.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // On every pass the nested bindings are then run, fourth to first, so their changes are
        // applied after this binding's own.
        executeBindingsOn(headIconFourth);
        executeBindingsOn(headIconThird);
        executeBindingsOn(headIconSecond);
        executeBindingsOn(headIconFirst);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View androidViewView) {
        // viewHolder
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.BeenRootViewHolder viewHolder = this.mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;

        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        // With no holder set, the tap is ignored.
        if (viewHolderJavaLangObjectNull) {
            viewHolder.onClickMoreBeen();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): headIconFirst
        flag 1 (0x2L): headIconSecond
        flag 2 (0x4L): headIconThird
        flag 3 (0x8L): headIconFourth
        flag 4 (0x10L): viewHolder
        flag 5 (0x20L): click listener, set by invalidateAll()
    flag mapping end*/
}
