/*
 * Connects the three bottom-bar actions to a PrizeActionHolder. Each FrameLayout gets a
 * PositionClickListener with its own id, and onItemClick maps ids 1, 2 and 3 to openPunchRecord,
 * openPrizeWin and openPrizeSetting. The presenter is read at click time, so setting it only flags
 * a change. Listeners are attached on a full rebind, which the constructor triggers.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.PrizeActionHolder;

public class RoadBookDetailBottomBindingImpl extends RoadBookDetailBottomBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both lookup tables are null, so all four views, the root included, are found through the
     * layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is the presenter and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RoadBookDetailBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: the root in 0, then the first, second and third actions
        // in 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RoadBookDetailBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.firstAction.setTag(null);
        this.thirdAction.setTag(null);
        this.secondAction.setTag(null);
        // Tags are cleared after lookup, and the root is linked to this binding.
        setRootTag(root);
        // listeners
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-rebind bit is left.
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
        // Only variable id 50 is accepted, and its value must be a PrizeActionHolder.
        if (50 == variableId) {
            setPresenter((PrizeActionHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PrizeActionHolder presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Sets 0x1 and requests a rebind; executeBindings ignores that bit, and the listeners
            // need no change because clicks read the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so bits set during the pass start a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PrizeActionHolder presenter = this.presenter;

        // After construction the flags are 0x2, so 0x2 & 0x2 is non-zero and the three listeners
        // get attached; a later pass with only the presenter bit (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstAction.setOnClickListener(mCallback1);
            this.thirdAction.setOnClickListener(mCallback3);
            this.secondAction.setOnClickListener(mCallback2);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // localize variables for thread safety
        // presenter
        PrizeActionHolder presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // With a null presenter every click does nothing; unknown ids do nothing either.
        presenterJavaLangObjectNull = (presenter) != (null);
        switch (callbackId) {
            case 1: {
                if (presenterJavaLangObjectNull) {
                    // Id 1 comes from the first action.
                    presenter.openPunchRecord();
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    // Id 2 comes from the second action.
                    presenter.openPrizeWin();
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    // Id 3 comes from the third action.
                    presenter.openPrizeSetting();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
