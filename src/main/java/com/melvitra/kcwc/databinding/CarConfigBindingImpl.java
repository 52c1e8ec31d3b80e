/*
 * Binds a config row to a CarConfigViewsHolder. The constructor maps the layout into slots, passes
 * them to CarDiscoveryDetailConfigBinding and builds one click listener. A dirty-flag word guarded
 * by this object's lock records changes, and executeBindings takes and clears it, attaching that
 * listener to titleView only when bit 0x2 is set. onItemClick forwards to whichever holder is
 * current at click time, so a new holder needs no rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.CarConfigViewsHolder;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.view.FlowLayout;

public class CarConfigBindingImpl extends CarDiscoveryDetailConfigBinding implements PositionClickListener.Callback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are the root and titleView; these ids fill slots 2 to 7, giving the 8
        // slots mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_line2, 2);
        sViewsWithIds.put(R.id.detail_brand_icon, 3);
        sViewsWithIds.put(R.id.seriesNameTv, 4);
        sViewsWithIds.put(R.id.priceTv, 5);
        sViewsWithIds.put(R.id.priceDescTv, 6);
        sViewsWithIds.put(R.id.carConfigTagLayout, 7);
    }

    public CarConfigBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CarConfigBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FlowLayout) bindings[7]
            , (SimpleDraweeView) bindings[3]
            , (Guideline) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
        );
        this.titleView.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 is the only one executeBindings acts on.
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
        // 50 is this binding's id for views, the same id given to notifyPropertyChanged; other ids
        // return false so the caller knows the value was not taken, and a value of the wrong type
        // throws ClassCastException.
        if (50 == variableId) {
            setViews((CarConfigViewsHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViews(@Nullable CarConfigViewsHolder ConfigViewsHolder) {
        this.mViews = ConfigViewsHolder;
        synchronized(this) {
            // Sets only bit 0x1: once the first pass is done, 0x1 & 0x2 = 0, so executeBindings
            // changes nothing and the holder is only read when a click arrives.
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
            // Taking and clearing under the lock means a change made while binding sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarConfigViewsHolder configViewsHolder = this.mViews;
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(mCallback2);
        }
    }
    public final void onItemClick(int position,View view) {
        CarConfigViewsHolder configViewsHolder = this.mViews;
        boolean configViewsHolderJavaLangObjectNull = false;



        // Reading mViews once into a local keeps the check and the call on the same holder even if
        // setViews runs in between; a null holder makes the click do nothing.
        configViewsHolderJavaLangObjectNull = (configViewsHolder) != (null);
        if (configViewsHolderJavaLangObjectNull) {


            configViewsHolder.onClickConfig();
        }
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): configViewsHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
