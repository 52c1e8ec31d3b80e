/*
 * Connects one picture item view to a PicItemHolder. The constructor finds the root and three
 * child views, creates three click listeners and marks the binding dirty, and executeBindings
 * attaches the listeners to the picture, the delete button and the title. A click comes back
 * through onItemClick, which reads the current holder at that moment and calls performAdd,
 * performDelete or performEdit, doing nothing while the holder is null. mDirtyFlags is updated
 * under the object lock by invalidateAll and setHolder and cleared by executeBindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.orgcar.report.view.PicItemHolder;

public class FragmentStoreCarReportPicItemBindingImpl extends FragmentStoreCarReportPicItemBinding implements PositionClickListener.Callback {    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so all four slots are located through their tags, which is why
        // each view's tag is cleared in the constructor.
        sViewsWithIds = null;
        }
    
    // bit 0x1: holder changed, bit 0x2: click listeners need to be bound
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener deleteListener;
    @Nullable
    private final View.OnClickListener picClickListener;
    @Nullable
    private final View.OnClickListener titleListener;

    public FragmentStoreCarReportPicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
    private FragmentStoreCarReportPicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes picView, 2 deleteButton and 3 picTitle; the 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
        );
        // Tags were only needed for mapping, so they are cleared on every mapped view before
        // setRootTag ties this binding to the root.
        this.picView.setTag(null);
        this.deleteButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.deleteListener = new PositionClickListener(this, 2);
        // The id given to each listener picks the onItemClick case: 1 for the picture
        // (performAdd), 2 for delete (performDelete) and 3 for the title (performEdit).
        this.picClickListener = new PositionClickListener(this, 1);
        this.titleListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone, so the next pass attaches all three
                // listeners.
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
        // Only id 50 is handled and routed to setHolder; any other id returns false, and a value
        // of another type fails the cast.
        boolean variableSet = true;
        if (50 == variableId) {
            setHolder((PicItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable PicItemHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Marks 0x1, then notifies under id 50 and requests a rebind. A holder change alone
            // does not re-attach the listeners, but those already in place reach the new holder
            // because onItemClick reads mHolder on each click.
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
        PicItemHolder mHolder = this.mHolder;
        // Flags of 0x2 or 0x3 attach the listeners; 0x1 alone leaves them untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.picView.setOnClickListener(this.picClickListener);
            this.deleteButton.setOnClickListener(this.deleteListener);
            this.picTitle.setOnClickListener(this.titleListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View view) {
        // An id outside 1 to 3 falls to default and is ignored; a null holder makes every case a
        // no-op.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                PicItemHolder holder = mHolder;
                boolean holderNotNull = false;

                holderNotNull = (holder) != (null);
                if (holderNotNull) {
                    holder.performAdd();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PicItemHolder holder = mHolder;
                boolean holderNotNull = false;

                holderNotNull = (holder) != (null);
                if (holderNotNull) {
                    holder.performDelete();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PicItemHolder holder = mHolder;
                boolean holderNotNull = false;

                holderNotNull = (holder) != (null);
                if (holderNotNull) {
                    holder.performEdit();
                }
                break;
            }
            default:
                break;
        }
    }
}
