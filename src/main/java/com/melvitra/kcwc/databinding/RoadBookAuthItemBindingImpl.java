/*
 * Concrete binding for a road book auth list item that forwards two clicks to the bound
 * RBAFItemViewHolder. The constructor maps the item view into an eight-slot array, passes seven
 * views to RoadBookAuthItemBinding, creates two PositionClickListener objects with source ids 1
 * and 2, then requests a full rebind. executeBindings attaches the listeners only when bit 0x2 is
 * pending. onItemClick reads the item field at click time, so setItem changes the target of later
 * clicks without reattaching listeners.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.RBAFItemViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * @Descrip 路书认证item databinding impl
 */
public class RoadBookAuthItemBindingImpl extends RoadBookAuthItemBinding implements PositionClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids fill slots 3 to 7. Slots 1 (statusView) and 2 (titleView) come from binding tags
     * and slot 0 is the root, giving 8 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.initiator, 5);
        sViewsWithIds.put(R.id.authed, 6);
        sViewsWithIds.put(R.id.refuse, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    // variables
    private long mDirtyFlags = -1;

    public RoadBookAuthItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RoadBookAuthItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are assigned by position. Slot 6 (R.id.authed) becomes contentView and slot 7
        // (R.id.refuse) becomes actionView, and neither gets a listener here.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[6]
                , (SimpleDraweeView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (CustomTextView) bindings[7]
                , (TextView) bindings[1]
        );

        // Tags are cleared on the three views that were located through binding tags: titleView,
        // the root and statusView.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        // Field names run opposite to the ids: mCallback5 carries 1 and mCallback4 carries 2.
        mCallback4 = new PositionClickListener(this, 2);
        // Bit 0x2 makes the first executeBindings attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 maps to setItem and every other id returns false. A value that is not an
        // RBAFItemViewHolder fails the cast.
        if (50 == variableId) {
            setItem((RBAFItemViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RBAFItemViewHolder Item) {

        this.item = Item;
        synchronized (this) {
            // Bit 0x1 records the change. executeBindings does no work for this bit alone, because
            // clicks look up the item when they happen.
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
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the mask under the lock, so bits set during binding wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RBAFItemViewHolder item = this.item;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // titleView (id 2) opens the detail and statusView (id 1) opens the auth book. Both
            // are set only on a full rebind, so a later setItem alone (mask 0x1) leaves them in
            // place.
            this.titleView.setOnClickListener(mCallback4);
            this.statusView.setOnClickListener(mCallback5);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View v) {

        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                RBAFItemViewHolder item = this.item;

                // With no item bound, the click is dropped instead of throwing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.openAuthBook();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull_1 = false;
                // item
                RBAFItemViewHolder item_1 = this.item;


                itemJavaLangObjectNull_1 = (item_1) != (null);
                if (itemJavaLangObjectNull_1) {

                    item_1.openDetail();
                }
                break;
            }
        }
    }
}
