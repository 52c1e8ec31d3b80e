/*
 * Binds one subscription list row to a UserSideItemViewHolder. Five views share this binding as
 * their PositionClickListener callback, each with its own id, and onItemClick turns that id into a
 * call on the view holder. The constructor maps the layout into a 16-slot array, passes fourteen
 * slots to SubscribeUserSideItemBinding, keeps the card and container itself, creates the
 * listeners, then calls invalidateAll. In mDirtyFlags, bit 0x8 means full rebind and is the only
 * bit that wires listeners; 0x4 marks a new view holder and 0x1 a change in the included head
 * binding. The head binding is executed at the end of each pass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.cardiscovery.subscribe.userside.UserSideItemViewHolder;
import com.melvitra.kcwc.cardiscovery.subscribe.userside.UserSideListResult;
import com.melvitra.kcwc.view.CustomTextView;

public class SubscribeUserSideItemBindingImpl extends SubscribeUserSideItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.support.v7.widget.CardView mCard;
    @NonNull
    private final ConstraintLayout mContainer;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // we use the mDirtyFlags to denote the dirty state.
    // Each flag bit denotes whether a particular binding expression is dirty.
    // This is used during the binding execution to only update expressions and properties
    // that are invalid. Once binding is complete, the flags are all cleared.
    private long mDirtyFlags = -1L;
    static {
        // Slot 1, the ConstraintLayout container, includes user_head_icon, whose binding goes into
        // slot 6; slots 0 to 5 are located by tag and 7 to 15 by the ids put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] {"user_head_icon"}, new int[] {6}, new int[] {R.layout.user_head_icon
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.grade, 8);
        sViewsWithIds.put(R.id.distance_and_name, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.title_class, 11);
        sViewsWithIds.put(R.id.div, 12);
        sViewsWithIds.put(R.id.service_code, 13);
        sViewsWithIds.put(R.id.right, 14);
        sViewsWithIds.put(R.id.closed, 15);
    }

    public SubscribeUserSideItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 16 slots from root before the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SubscribeUserSideItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, so slots are not in numeric
        // order, e.g. slot 5 becomes mActionText, slot 15 mClosedText and slot 6 mHeadBinding.
        super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (View) bindings[4]
        , (TextView) bindings[15]
        , (TextView) bindings[9]
        , (View) bindings[12]
        , (CustomTextView) bindings[3]
        , (TextView) bindings[8]
        , (ImageView) bindings[2]
        , (Guideline) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (UserHeadIconBinding) bindings[6]
        , (TextView) bindings[7]
        );
        // The six tag-located views (slots 0 to 5) have their tags cleared once mapped.
        this.mActionText.setTag(null);
        this.mDivider.setTag(null);
        this.mTitleView.setTag(null);
        this.mCard = (android.support.v7.widget.CardView) bindings[0];
        this.mCard.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mIconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Runs after all five listeners exist, since the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, replacing the initial -1 and any other
                // pending bits.
                mDirtyFlags = 0x8L;
        }
        // The head binding is invalidated with it so executeBindingsOn refreshes it in the same
        // pass.
        mHeadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending head binding also counts, even when this binding's own flags are clear.
        if (mHeadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 3 selects the UserSideOrder listener and id 50 the view holder; any other id
            // returns false.
            if (3 == variableId) {
                setListener((UserSideListResult.UserSideOrder) variable);
            }
            else if (50 == variableId) {
                setViewHolder((UserSideItemViewHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable UserSideListResult.UserSideOrder Listener) {
        // Stores the value only; unlike setViewHolder it sets no dirty bit, notifies no observer
        // and requests no rebind.
        this.mListener = Listener;
    }

    @Override
    public void setViewHolder(@Nullable UserSideItemViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x4 is cleared by executeBindings without view work, because onItemClick reads
            // mViewHolder when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        // Observers of property 50 are told before the rebind is requested.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same LifecycleOwner to the included head binding.
        mHeadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included user head binding.
                return onChangeUserHeadBinding((UserHeadIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserHeadBinding(UserHeadIconBinding UserHeadBinding, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change in the head binding (field id 0) sets bit 0x1 and returns true;
                    // other field ids return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and reset under the lock, so a setter running concurrently re-marks
            // its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserSideItemViewHolder viewHolder = this.mViewHolder;
        // True after invalidateAll, e.g. the first pass after the constructor; a setViewHolder
        // call alone (bit 0x4) does not reattach the listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mActionText.setOnClickListener(mCallback5);
            this.mDivider.setOnClickListener(mCallback4);
            this.mTitleView.setOnClickListener(mCallback3);
            this.mContainer.setOnClickListener(mCallback1);
            this.mIconView.setOnClickListener(mCallback2);
        }
        // The head binding runs on every pass, whatever bits were set.
        executeBindingsOn(mHeadBinding);
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {

        // The cases match the ids given to the five listeners in the constructor: 1 mContainer to
        // onClickDetail, 2 mIconView to onClickQrCode, 3 mTitleView to onClickComment, 4 mDivider
        // to onClickUser, 5 mActionText to onClickDelete; any other id does nothing.
        switch(callbackArg_0) {
            case 1: {

                // Each case reads mViewHolder at click time, so a tap before a holder is set, or
                // after setViewHolder(null), is ignored.
                UserSideItemViewHolder viewHolder = this.mViewHolder;
                // localize variables for thread safety
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull1 = false;


                viewHolderJavaLangObjectNull1 = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull1) {


                    viewHolder.onClickDetail();
                }
                break;
            }
            case 2: {

                UserSideItemViewHolder viewHolder = this.mViewHolder;
                // localize variables for thread safety
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull1 = false;


                viewHolderJavaLangObjectNull1 = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull1) {


                    viewHolder.onClickQrCode();
                }
                break;
            }
            case 3: {

                UserSideItemViewHolder viewHolder = this.mViewHolder;
                // localize variables for thread safety
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull1 = false;


                viewHolderJavaLangObjectNull1 = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull1) {


                    viewHolder.onClickComment();
                }
                break;
            }
            case 4: {

                UserSideItemViewHolder viewHolder = this.mViewHolder;
                // localize variables for thread safety
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull1 = false;


                viewHolderJavaLangObjectNull1 = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull1) {


                    viewHolder.onClickUser();
                }
                break;
            }
            case 5: {

                UserSideItemViewHolder viewHolder = this.mViewHolder;
                // localize variables for thread safety
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull1 = false;


                viewHolderJavaLangObjectNull1 = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull1) {


                    // Case 5, wired to mActionText, calls onClickDelete on the current holder.
                    viewHolder.onClickDelete();
                }
                break;
            }
        }
    }
}
