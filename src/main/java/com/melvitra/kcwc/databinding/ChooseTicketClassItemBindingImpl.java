/*
 * Binds one choose-ticket-class item to its CTCViewHolder, so that a tap on the radio button or
 * anywhere on the item layout calls the holder's clickItem(). The constructor finds ten views,
 * clears the tags of the three tagged ones, registers the binding on the root and forces a full
 * rebind. executeBindings then installs listener 1 on the radio button and listener 2 on the item
 * layout. onItemClick maps both indices to the same call and reads mViewHolder at click time, so a
 * new holder needs no new listeners.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.ticket.chooseticketclass.CTCViewHolder;

public class ChooseTicketClassItemBindingImpl extends ChooseTicketClassItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.textView19, 3);
        viewsWithIds.put(R.id.price, 4);
        viewsWithIds.put(R.id.type, 5);
        viewsWithIds.put(R.id.remark, 6);
        viewsWithIds.put(R.id.limit_time, 7);
        viewsWithIds.put(R.id.tv_xuzhi, 8);
        viewsWithIds.put(R.id.guideline3, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public ChooseTicketClassItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots, numbered 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ChooseTicketClassItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order. For example, the
        // guideline is slot 9 but the third view argument, and the type text is slot 5 but the
        // last.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (Guideline) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        this.radioButton.setTag(null);
        this.itemLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The two listeners carry different numbers, although onItemClick treats 1 and 2 alike.
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, so a pending 0x1 is folded into the full pass.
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
        // Only id 50 is handled; anything else returns false and mViewHolder keeps its value.
        if (50 == variableId) {
            setViewHolder((CTCViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable CTCViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        // Only the flag update is locked; the holder field is written just before it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CTCViewHolder viewHolder = mViewHolder;
        // A new view holder sets only 0x1, so the listeners are kept. Binding the item to another
        // holder changes nothing here, and the next tap reaches the new holder through
        // mViewHolder.
        if ((dirtyFlags & 0x2L) != 0) {
            this.radioButton.setOnClickListener(firstClickListener);
            this.itemLayout.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Case 1 comes from the radio button and case 2 from the item layout. Both call
        // clickItem(), so a tap on the radio button acts the same as a tap on the layout around
        // it.
        switch(index) {
            case 1: {
                CTCViewHolder viewHolder = mViewHolder;
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                // If no holder has been set, the tap is ignored.
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.clickItem();
                }
                break;
            }
            case 2: {
                CTCViewHolder viewHolder = mViewHolder;
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.clickItem();
                }
                break;
            }
        }
    }

    // bit 0x1: view holder changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
