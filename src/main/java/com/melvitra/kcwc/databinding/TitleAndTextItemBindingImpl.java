/*
 * Concrete binding for title_and_text_item that maps its views once, then routes clicks on the
 * root and on the icon to the current TitleAndTextViewHolder. The constructor builds two
 * PositionClickListener objects, with ids 1 and 2. Both call back into onItemClick, which looks up
 * the holder at click time. executeBindings attaches them only when the full-rebind bit 0x2 is
 * set. setHolder stores the holder and raises bit 0x1, and setVariable accepts the same id 50.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class TitleAndTextItemBindingImpl extends TitleAndTextItemBinding  implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // No id entry here gives slot 1, yet the constructor still reads bindings[1] as the icon.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.star, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.edit, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener carries an id that onItemClick switches on: 1 for the root and 2 for the icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public TitleAndTextItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root at 0, the icon at 1 and the four id-mapped views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TitleAndTextItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // As with the root, the icon's mapping tag is dropped once the binding holds it.
        this.icon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings attaches the listeners only when it
                // is set.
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
        switch(variableId) {
            // Id 50 is the same value setHolder passes to notifyPropertyChanged. Any other id
            // returns false, so callers know it was not taken.
            case 50 :
                setHolder((com.melvitra.kcwc.common.TitleAndTextViewHolder) variable);
                break;
            default:
                variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.common.TitleAndTextViewHolder Holder) {
        // Stored before the flag is raised, so a pass that runs afterwards sees the new holder.
        this.holder = Holder;
        synchronized(this) {
            // Bit 0x1 marks a holder change. It triggers a pass but does not reattach listeners,
            // which need no update because they read the holder at click time.
            mDirtyFlags |= 0x1L;
        }
        // Tells any observer of property 50 on this binding that the holder changed.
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
        com.melvitra.kcwc.common.TitleAndTextViewHolder holder = this.holder;
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.icon.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, View resView) {
        // Id 1 comes from the root's listener and id 2 from the icon's. Any other id does nothing.
        switch(id) {
            case 1:
                // A null holder makes the click a no-op instead of a NullPointerException.
                if (((holder) != (null))) {
                    // holder != null
                    (holder).onItemClick();
                }
                break;
            case 2:
                if (((holder) != (null))) {
                    // holder != null
                    (holder).onIconClick();
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
