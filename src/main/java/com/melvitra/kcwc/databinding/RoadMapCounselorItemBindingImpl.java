/*
 * Binds a counselor item layout to a CounselorInfo value and a CounselorItems handler. Setting
 * either value raises a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock and passes the root layout and item to the static CounselorItems.setCounselor
 * when the item changed or on a full rebind. On a full rebind it also attaches the title click
 * listener. Taps on the title reach onItemClick, which reads the handler at that moment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.CounselorItems;

public class RoadMapCounselorItemBindingImpl extends RoadMapCounselorItemBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 2 and 3 are found by id; slot 0 is the root, and slot 1, titleView, is found
     * through its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RoadMapCounselorItemBindingImpl( @Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RoadMapCounselorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so there are no watched fields and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[3]
                );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The position 1 is ignored by onItemClick, which has only one target.
        this.clickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is a full rebind: it triggers the setCounselor call (mask 0x5) and
            // attaches the title listener.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 sets the item and id 50 the handler; any other id returns false. Id 50 is the same
        // id the other bindings use for their view holder, so the type it expects depends on the
        // layout.
        if (3 == variableId) {
            setItemData((CounselorItems.CounselorInfo) variable);
        }
        else if (50 == variableId) {
            setHandler((CounselorItems) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable CounselorItems.CounselorInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable CounselorItems Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 causes no view work in executeBindings; the handler is read only when the
            // title is tapped.
            mDirtyFlags |= 0x2L;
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
        // localize variables for thread safety
        // itemData
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.CounselorItems.CounselorInfo itemData = this.mItemData;
        // handler
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.CounselorItems handler = this.mHandler;

        // Runs on a new item (0x1) or a full rebind (0x4). The item may be null, and all drawing
        // of it is left to setCounselor, which receives the root layout rather than a single view.
        if ((dirtyFlags & 0x5L) != 0) {
            com.melvitra.kcwc.friend.carplay.roadbook.map.view.CounselorItems.setCounselor(this.rootLayout, itemData);
        }
        // The title listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View androidViewView) {
        // handler
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.CounselorItems handler = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the tap is ignored.
        if (handlerJavaLangObjectNull) {
            handler.onClickMore();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): handler
        flag 2 (0x4L): click listener, set by invalidateAll()
    flag mapping end*/
}
