/*
 * Binds the exhibition discount list item card and routes two tap targets to the item's
 * ExhibitionEventHolder. Construction resolves twelve view slots, creates two
 * PositionClickListener callbacks numbered 1 and 2, and invalidates everything; the first
 * executeBindings then attaches those callbacks to topLine and bottomLine. A tap comes back
 * through onItemClick, which reads the presenter current at that moment. Replacing the presenter
 * through setPresenter or setVariable(50, ...) therefore redirects later taps without re-attaching
 * listeners.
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

/**
 * 车展钜惠
 */
public class ExhibitionDiscountItemBindingImpl extends BottomIncludeBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 3 to 11. Slots 0 to 2 (card, topLine, bottomLine) are not listed;
        // mapBindings finds them through their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.to_exhibition_icon, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.location_icon, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.div, 8);
        sViewsWithIds.put(R.id.brand_logo, 9);
        sViewsWithIds.put(R.id.factory_name, 10);
        sViewsWithIds.put(R.id.address_icon, 11);
    }

    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means everything must be rebound. Only 0x2
     * attaches the click listeners.
     */
    private long mDirtyFlags = -1;
    /**
     * Created once in the constructor and reused across rebinds. The numbers 1 and 2 given to the
     * two listeners are the positions onItemClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ExhibitionDiscountItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ExhibitionDiscountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the parent's constructor. Slot 0 is the CardView root, 1 and 2 are
        // the two line views, and the rest come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags mapBindings used to locate these three views, then setRootTag stores
        // this binding on the root.
        this.card.setTag(null);
        this.topLine.setTag(null);
        this.bottomLine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Both listeners must exist before invalidateAll, since the rebind it queues hands them to
        // the views.
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which makes the next executeBindings re-attach both listeners.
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
        // Id 50 carries the presenter, and other ids are rejected with false.
        if (50 == variableId) {
            setPresenter((com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionEventHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionEventHolder h) {
        this.mPresenter = h;
        synchronized(this) {
            // Marks only 0x1, so the next executeBindings leaves the listeners alone. For example,
            // flags go from 0 to 0x1, and 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 50, then queues a rebind.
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
            // Because the flags are copied and zeroed under the lock, a flag set later by
            // setPresenter queues a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionEventHolder handler = this.mPresenter;
        // Runs after construction or invalidateAll. For example, flags 0x3 (presenter set plus
        // full invalidate) still attach, since 0x3 & 0x2 is 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.topLine.setOnClickListener(mCallback1);
            this.bottomLine.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    public final void onItemClick(int position, android.view.View view) {
        // Position 1 comes from the topLine listener and position 2 from bottomLine. Any other
        // value falls through the switch and does nothing.
        switch(position) {
        case 1: {
            // localize variables for thread safety
            com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionEventHolder handler = this.mPresenter;
            // handler != null
            boolean handlerJavaLangObjectNull = false;



            handlerJavaLangObjectNull = (handler) != (null);
            // A null presenter makes the tap a no-op instead of throwing.
            if (handlerJavaLangObjectNull) {



                handler.openExhibitDetail();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionEventHolder handler = this.mPresenter;
            // handler != null
            boolean handlerJavaLangObjectNull = false;



            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {



                // A bottom-line tap opens the place detail, with the same null guard as position
                // 1.
                handler.openPlaceDetail();
            }
            break;
        }
        }
    }
}
