/*
 * Concrete titlebar_pat binding that wires the back button to the current PatTitleViewHolder. The
 * constructor maps seven views, clears the tags on the back button and the root, creates one click
 * listener with this object as its callback, and calls invalidateAll. executeBindings attaches
 * that listener only when bit 0x2 from invalidateAll is pending. setViewHolder raises bit 0x1,
 * which no branch reads. The click path reads mViewHolder at click time, so swapping holders needs
 * no rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class TitlebarPatBindingImpl extends TitlebarPatBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only five ids are listed. Slots 0 and 1, the root ConstraintLayout and the back button,
        // have no entry here and are filled by mapBindings without one.
        sViewsWithIds.put(R.id.new_car_detail_title_icon, 2);
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.title_function_btn0, 4);
        sViewsWithIds.put(R.id.title_function_btn, 5);
        sViewsWithIds.put(R.id.bottom_div, 6);
    }
    /**
     * One listener instance is kept for the life of the binding and reattached on each full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mBackClickCallback;

    public TitlebarPatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the back button at 1, and the five mapped ids at slots 2 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitlebarPatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.melvitra.kcwc.view.FunctionView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener is given callback id 1. onItemClick ignores the id, since this is the only
        // listener the class creates.
        mBackClickCallback = new PositionClickListener(this, 1);
        // Must run after the listener exists, because the 0x2 bit it sets makes executeBindings
        // attach mBackClickCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewHolder((com.melvitra.kcwc.me.patcommon.PatTitleViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.melvitra.kcwc.me.patcommon.PatTitleViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x1 marks the holder as changed. executeBindings tests only 0x2, so this bit
            // alone does not reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered for property id 49 that the holder changed, then schedules a
        // rebind.
        notifyPropertyChanged(49);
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
        com.melvitra.kcwc.me.patcommon.PatTitleViewHolder viewHolder = mViewHolder;


        // Example: right after construction the flags are 0x2, so 0x2 & 0x2 is nonzero and the
        // listener is set. After only setViewHolder the flags are 0x1, the test fails, and the
        // listener set earlier stays in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mBackClickCallback);
        }
    }
    // Back button click, forwarded to the view holder if one is set
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        com.melvitra.kcwc.me.patcommon.PatTitleViewHolder viewHolder = mViewHolder;
        boolean viewHolderJavaLangObjectNull = false;



        // A click before any holder is set, or after the holder is set to null, does nothing.
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {



            viewHolder.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
