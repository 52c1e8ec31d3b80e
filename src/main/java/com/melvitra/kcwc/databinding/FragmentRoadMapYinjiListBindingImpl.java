/*
 * Concrete binding for the road map yinji list layout: it maps six slots, then on its first pass
 * gives three views numbered click listeners that call back into onItemClick. Each click is
 * forwarded to the handler held at click time, and dropped when no handler is set. setHandler and
 * invalidateAll set bits in mDirtyFlags under the lock, and executeBindings takes and clears them,
 * acting only on the listener bit.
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
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.YinJiListViewHolder;

public class FragmentRoadMapYinjiListBindingImpl extends FragmentRoadMapYinjiListBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.name, R.id.empty and R.id.null_group fill slots 3, 4 and 5, which the constructor
     * passes on as nameText, emptyText and nullGroup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.null_group, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallbackEmpty;
    private final View.OnClickListener mCallbackPublish;
    private final View.OnClickListener mCallbackMore;
    // bit 0: handler changed, bit 1: click listeners still to be bound
    private long mDirtyFlags = -1L;
    public FragmentRoadMapYinjiListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 and 2 are the tagged cancelText and
        // customText, 3 to 5 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRoadMapYinjiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Group) bindings[5]
            );
        this.customText.setTag(null);
        // The base class has no field for the root, so it is kept here to receive its own click
        // listener.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackEmpty = new PositionClickListener(this, 1);
        mCallbackPublish = new PositionClickListener(this, 2);
        mCallbackMore = new PositionClickListener(this, 3);
        // Runs last so the first pass finds all three listeners built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1 from the initialiser with bit 1 alone, so the first pass binds
                // listeners whether or not a handler is set.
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
        // Id 50 is the handler variable; any other id returns false, and a value that is not a
        // YinJiListViewHolder throws ClassCastException.
        if (50 == variableId) {
            setHandler((YinJiListViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable YinJiListViewHolder Handler) {
        this.handler = Handler;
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
        YinJiListViewHolder handler = this.handler;
        // Routes clicks: the root view reaches onClickEmpty, cancelText onClickMore and customText
        // onClickPublish. A pass caused only by setHandler (flags 0x1) skips this, since the
        // handler is looked up at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.customText.setOnClickListener(mCallbackMore);
            this.mboundView0.setOnClickListener(mCallbackEmpty);
            this.cancelText.setOnClickListener(mCallbackPublish);
        }
    }

    /**
     * The null check is repeated in each case, so after setHandler(null) all three clicks do
     * nothing; a number other than 1 to 3 matches no case.
     */
    public final void onItemClick(int viewId, View view) {
        boolean handlerJavaLangObjectNull = false;
        YinJiListViewHolder handler = this.handler;
        switch(viewId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickEmpty();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickMore();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickPublish();
                }
                break;
            }
        }
    }
}
