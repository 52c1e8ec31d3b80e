/*
 * Connects one card layout to an ExhibitionHolder. The constructor maps the inflated views into
 * slots, passes them to the superclass, wraps two click sources in PositionClickListener objects
 * and marks everything dirty. A dirty-flag word, guarded by this object's monitor, records what
 * still needs binding. executeBindings drains that word and attaches the two listeners only on a
 * full invalidate. Clicks return through onItemClick, which reads cardDetail at click time, so
 * replacing the holder needs no listener rebinding and a null holder makes both clicks do nothing.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.cardiscovery.detail.view.ExhibitionHolder;

public class CardDetailBindingImpl extends CarDiscoveryBlockFBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each layout id maps to a fixed slot in the bindings array; for example R.id.pic lands in
        // slot 6, which the constructor casts to SimpleDraweeView. Slots 0 and 1 are not listed
        // because the root layout and divider are found without an id entry.
        sViewsWithIds.put(R.id.left_line, 2);
        sViewsWithIds.put(R.id.right_line, 3);
        sViewsWithIds.put(R.id.tip_title, 4);
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.pic, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.address, 8);
        sViewsWithIds.put(R.id.time, 9);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CardDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, numbered 0 to 9, hold the eight id-mapped views plus the root layout and the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.view.View) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.support.constraint.Guideline) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The root layout and divider are the only two views this class binds; their tags are
        // cleared once mapping has located them.
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Field initializers run right after the super call, so mDirtyFlags starts at -1L;
        // invalidateAll then replaces it with 0x2L and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full invalidate drops any pending 0x1L; that
                // loses nothing, because the 0x2L test in executeBindings is the only branch that
                // touches views.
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
        // Id 22 is the only variable this layout accepts; any other id returns false, so a caller
        // can tell the variable is not declared here.
        if (22 == variableId) {
            setCardDetail((com.melvitra.kcwc.cardiscovery.detail.view.ExhibitionHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardDetail(@Nullable ExhibitionHolder CardDetail) {
        this.cardDetail = CardDetail;
        synchronized(this) {
            // This sets flag 0x1L, but executeBindings never tests it, so a rebind caused only by
            // this setter leaves the views unchanged; the new holder takes effect when onItemClick
            // reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.detail.view.ExhibitionHolder cardDetail = this.cardDetail;

        // Listeners are attached only on a full invalidate; for example, flags of 0x1L give 0x1L &
        // 0x2L = 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            this.divider.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // cardDetail != null
        boolean cardDetailJavaLangObjectNull = false;
        // cardDetail
        com.melvitra.kcwc.cardiscovery.detail.view.ExhibitionHolder cardDetail = this.cardDetail;



        // Case 1 comes from the root layout and case 2 from the divider; any other sourceId
        // matches no case and does nothing. The holder was read once into a local, so the null
        // check and the call use the same reference.
        switch(sourceId) {
            case 1: {

                cardDetailJavaLangObjectNull = (cardDetail) != (null);
                if (cardDetailJavaLangObjectNull) {


                    cardDetail.openExhibitDetail();
                }
            }
            break;
            case 2: {

                cardDetailJavaLangObjectNull = (cardDetail) != (null);
                if (cardDetailJavaLangObjectNull) {


                    cardDetail.openExhibitionList();
                }
            }
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): cardDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
