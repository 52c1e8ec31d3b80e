/*
 * Binds the room screen. It maps thirteen view slots, including the included prize-list layout,
 * whose own binding fills slot 4. It attaches three click listeners during a full pass and sends
 * clicks to the current InRoomViewHolder. Dirty bits work as follows: 0x4 from invalidateAll
 * attaches the listeners, 0x2 comes from setHolder, and 0x1 is set when the included binding
 * reports field 0. Invalidation, pending checks, lifecycle owner and execution are each passed on
 * to the included binding, which keeps its views in step with this one.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class RoomBindingImpl extends ActivityTakePartInRoomBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots. The include entry under the root (index 0) names the prize-list layout,
        // puts its binding in slot 4 and gives its layout id, so mapBindings can create that child
        // binding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"activity_yaoyiyao_take_part_in_prize_list"},
            new int[] {4}, new int[] {com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_prize_list});
        // Ids fill slots 5 to 12. Slots 1 to 3 hold the tagged click targets, whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 5);
        sViewsWithIds.put(R.id.left_arrow, 6);
        sViewsWithIds.put(R.id.activity_win_recode, 7);
        sViewsWithIds.put(R.id.right_arrow, 8);
        sViewsWithIds.put(R.id.bottom_linearlayout, 9);
        sViewsWithIds.put(R.id.rule_show, 10);
        sViewsWithIds.put(R.id.activity_rule_title, 11);
        sViewsWithIds.put(R.id.rule_rv, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackB;
    @Nullable
    private final android.view.View.OnClickListener mCallbackC;
    @Nullable
    private final android.view.View.OnClickListener mCallbackA;

    public RoomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RoomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: observed field 0 is the included prize-list binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[1]
            , (com.melvitra.kcwc.databinding.ActivityPrizeListBinding) bindings[4]
            , (android.view.View) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Clears the tags on the views found by tag. These are the three views that receive click
        // listeners.
        this.titleText.setTag(null);
        this.mRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.actionButton.setTag(null);
        this.joinButton.setTag(null);
        // Records this binding on the root view for later bind calls.
        setRootTag(root);
        // listeners
        mCallbackB = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Ids match the onItemClick cases. executeBindings attaches 1 (mCallbackA) to actionButton
        // for startShaking, 2 (mCallbackB) to joinButton for openWinningRecord, and 3 (mCallbackC)
        // to titleText for openRule.
        mCallbackC = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallbackA = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to only the full-pass bit, discarding the all-ones initial value.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so the next pass rebinds both.
        prizeListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (prizeListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is handled; the value must be an InRoomViewHolder.
        if (50 == variableId) {
            setHolder((com.melvitra.kcwc.me.yaoyiyao.takepartin.InRoomViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.me.yaoyiyao.takepartin.InRoomViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Adds only 0x2. The following pass skips listener setup (0x2 & 0x4 is 0) but still
            // runs the child's bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        prizeListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.melvitra.kcwc.databinding.ActivityPrizeListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(com.melvitra.kcwc.databinding.ActivityPrizeListBinding object, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child sets 0x1, and returning true makes the base class schedule
            // a rebind. Any other field id returns false.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so changes made during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.yaoyiyao.takepartin.InRoomViewHolder holder = mHolder;
        // The listeners are attached only on a full pass. They call back into this object, so a
        // new holder needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mCallbackC);
            this.actionButton.setOnClickListener(mCallbackA);
            this.joinButton.setOnClickListener(mCallbackB);
        }
        // Runs the included binding's pending work on every pass, even when none of this binding's
        // own flags were set.
        executeBindingsOn(prizeListBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // holder
        com.melvitra.kcwc.me.yaoyiyao.takepartin.InRoomViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // A source id outside 1 to 3 is ignored.
        switch(sourceId) {
            case 1: {
                holder = mHolder;


                // The holder is read again when the click happens. If no holder has been set, the
                // click does nothing.
                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {




                    holder.startShaking();
                }
                break;
            }
            case 2: {
                holder = mHolder;


                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {




                    holder.openWinningRecord();
                }
                break;
            }
            case 3: {
                holder = mHolder;


                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {




                    holder.openRule();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prizeListBinding
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
    flag mapping end*/
}
