/*
 * Wires the model item layout's eight clickable views to a PatModelItemViewHolder. Construction
 * maps twenty-four views into an array, passes twenty-three of them to the parent and keeps the
 * root LinearLayout. It then builds eight PositionClickListeners numbered 1 to 8 and calls
 * invalidateAll. A pending-work mask guarded by this object's lock decides what executeBindings
 * does: bit 0x2 attaches all eight listeners, while bit 0x1, set whenever the holder changes,
 * attaches nothing. onItemClick switches on the position it receives and calls the matching holder
 * method, skipping the call while no holder is set.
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
import com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder;

public class PatModelItemBindingImpl extends PatModelItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 9 to 23 come from these ids; the root at slot 0 and the clickable views at slots 1
        // to 8 are not listed.
        sViewsWithIds.put(R.id.modelCoverSdv, 9);
        sViewsWithIds.put(R.id.brandTv, 10);
        sViewsWithIds.put(R.id.nameTv, 11);
        sViewsWithIds.put(R.id.phoneTv, 12);
        sViewsWithIds.put(R.id.heightTv, 13);
        sViewsWithIds.put(R.id.bwhTv, 14);
        sViewsWithIds.put(R.id.upPeopleTv, 15);
        sViewsWithIds.put(R.id.upTimeTv, 16);
        sViewsWithIds.put(R.id.postPeopleTv, 17);
        sViewsWithIds.put(R.id.postTimeTv, 18);
        sViewsWithIds.put(R.id.tvPic, 19);
        sViewsWithIds.put(R.id.tv_post, 20);
        sViewsWithIds.put(R.id.editQueryTv, 21);
        sViewsWithIds.put(R.id.releaseCancelTv, 22);
        sViewsWithIds.put(R.id.chexiao_text, 23);
    }
    /**
     * Kept here because the parent class has no field for the root view.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener viewDetailClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener codeClickListener;
    @Nullable
    private final android.view.View.OnClickListener editClickListener;
    @Nullable
    private final android.view.View.OnClickListener picsClickListener;
    @Nullable
    private final android.view.View.OnClickListener postClickListener;
    @Nullable
    private final android.view.View.OnClickListener scanClickListener;
    @Nullable
    private final android.view.View.OnClickListener publishClickListener;

    public PatModelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots, indices 0 to 23, cover the root and every view the parent stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PatModelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example brandText comes from slot 10 and
        // bwhText from slot 14, so changing either list means checking every cast against
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Tags are cleared on the root and on the eight clickable views, which are the slots not
        // mapped by id, before setRootTag stores the binding on root.
        this.viewDetailLayout.setTag(null);
        this.cancelLayout.setTag(null);
        this.codeImage.setTag(null);
        this.editLayout.setTag(null);
        this.picsLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postLayout.setTag(null);
        this.publishLayout.setTag(null);
        this.scanImage.setTag(null);
        setRootTag(root);
        // listeners
        this.picsClickListener = new PositionClickListener(this, 3);
        this.viewDetailClickListener = new PositionClickListener(this, 7);
        this.postClickListener = new PositionClickListener(this, 4);
        this.cancelClickListener = new PositionClickListener(this, 8);
        this.codeClickListener = new PositionClickListener(this, 1);
        this.editClickListener = new PositionClickListener(this, 5);
        this.scanClickListener = new PositionClickListener(this, 2);
        this.publishClickListener = new PositionClickListener(this, 6);
        // Called last, once every listener field is assigned, because the bind it schedules
        // attaches them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops bit 0x1 and leaves 0x2, the bit that attaches listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is handled; the value is cast to PatModelItemViewHolder, so a value of
        // another type under that id throws ClassCastException.
        if (50 == variableId) {
            setModelItemViewHolder((com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelItemViewHolder(@Nullable PatModelItemViewHolder ModelItemViewHolder) {
        // Stored before the mask is touched, so a pass triggered by requestRebind sees the new
        // holder.
        this.modelItemViewHolder = ModelItemViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 50 that setVariable accepts.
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
            // Reading and zeroing under one lock means a bit set during this pass survives for the
            // next. Example: right after construction the mask is 0x2 and all eight listeners are
            // attached; after setModelItemViewHolder it is 0x1, 0x1 & 0x2 is 0, and nothing is
            // reattached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder modelItemViewHolder = this.modelItemViewHolder;
        // The listener fields are final, so attaching them once per invalidation is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.viewDetailLayout.setOnClickListener(viewDetailClickListener);
            this.cancelLayout.setOnClickListener(cancelClickListener);
            this.codeImage.setOnClickListener(codeClickListener);
            this.editLayout.setOnClickListener(editClickListener);
            this.picsLayout.setOnClickListener(picsClickListener);
            this.postLayout.setOnClickListener(postClickListener);
            this.publishLayout.setOnClickListener(publishClickListener);
            this.scanImage.setOnClickListener(scanClickListener);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int position, android.view.View view) {
        // The position comes from the number given to the listener; the holder is read afresh in
        // each case, so clicks follow the latest holder without a rebind.
        switch(position) {
            case 1: {
                // A click that arrives before any holder is set, or after null is set, is dropped
                // here and in every other case.
                com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder modelItemViewHolder = this.modelItemViewHolder;
                if (modelItemViewHolder != null) {
                    modelItemViewHolder.onClickCode();
                }
                break;
            }
            case 2: {
                com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder modelItemViewHolder = this.modelItemViewHolder;
                if (modelItemViewHolder != null) {
                    modelItemViewHolder.onClickScan();
                }
                break;
            }
            case 3: {
                com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder modelItemViewHolder = this.modelItemViewHolder;
                if (modelItemViewHolder != null) {
                    modelItemViewHolder.onClickPics();
                }
                break;
            }
            case 4: {
                com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder modelItemViewHolder = this.modelItemViewHolder;
                if (modelItemViewHolder != null) {
                    modelItemViewHolder.onClickPost();
                }
                break;
            }
            case 5: {
                com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder modelItemViewHolder = this.modelItemViewHolder;
                if (modelItemViewHolder != null) {
                    modelItemViewHolder.onClickEdit();
                }
                break;
            }
            case 6: {
                com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder modelItemViewHolder = this.modelItemViewHolder;
                if (modelItemViewHolder != null) {
                    modelItemViewHolder.onClickFabu();
                }
                break;
            }
            case 7: {
                com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder modelItemViewHolder = this.modelItemViewHolder;
                if (modelItemViewHolder != null) {
                    modelItemViewHolder.onClickChakan();
                }
                break;
            }
            case 8: {
                com.melvitra.kcwc.me.patmodel.PatModelItemViewHolder modelItemViewHolder = this.modelItemViewHolder;
                if (modelItemViewHolder != null) {
                    modelItemViewHolder.onClickChexiao();
                }
                break;
            }
            // Positions outside 1 to 8 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelItemViewHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
