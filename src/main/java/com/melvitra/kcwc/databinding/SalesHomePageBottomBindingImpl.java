/*
 * Binds a three-button bottom bar. The constructor maps four view slots from the inflated root and
 * wraps ids 1, 2 and 3 in PositionClickListener objects, which the first binding pass attaches to
 * the text views. Clicks come back through onItemClick, which reads the current handler or
 * fragment field at click time, so swapping either one takes effect without a rebind. Dirty bits
 * in mDirtyFlags are guarded by the instance lock, and executeBindings acts only on the
 * invalidateAll bit.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment;
import com.melvitra.kcwc.see.salsehomepage.model.ProfileActionsHolder;

public class SalesHomePageBottomBindingImpl extends SalesHomePageBottomButtonsBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout containerLayout;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;

    public SalesHomePageBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the ConstraintLayout root and slots 1 to 3 are the three text views. No
        // includes or id-mapped views exist, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SalesHomePageBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag that mapBindings used to locate each view, once the view is
        // captured.
        this.shareText.setTag(null);
        this.containerLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.collectText.setTag(null);
        this.consultText.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        firstClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        thirdClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Replaces the all-ones initial flag value with the invalidateAll bit and schedules the
        // first pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 50 and 43 are the ids the setters pass to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false, telling the caller it was not handled.
        if (50 == variableId) {
            setHandler((ProfileActionsHolder) variable);
        }
        else if (43 == variableId) {
            setFragment((SalesHomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ProfileActionsHolder Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable SalesHomePageFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
            // Snapshot and reset under the lock, so a setter that runs after this point sets its
            // bit afresh and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.salsehomepage.model.ProfileActionsHolder handler = this.handler;
        com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment fragment = this.fragment;
        // Only the invalidateAll bit attaches listeners, so setHandler and setFragment schedule a
        // pass that changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.shareText.setOnClickListener(firstClickListener);
            this.collectText.setOnClickListener(secondClickListener);
            this.consultText.setOnClickListener(thirdClickListener);
        }
    }

    /**
     * Each case re-reads its field and does nothing when it is null, so a click before setHandler
     * or setFragment is dropped. Example: a tap on consultText arrives as sourceId 2 and calls
     * onBuyClick. An id outside 1 to 3 matches no case.
     */
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.melvitra.kcwc.see.salsehomepage.model.ProfileActionsHolder handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onAttentionClick();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                com.melvitra.kcwc.see.salsehomepage.model.ProfileActionsHolder handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBuyClick();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.shareSale();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): fragment
        flag 2 (0x4L): set by invalidateAll
    flag mapping end*/
}
