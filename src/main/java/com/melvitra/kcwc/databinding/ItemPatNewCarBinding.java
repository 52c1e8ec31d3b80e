/*
 * Binds one item layout whose six frames act as buttons for a PatNewCarItemViewHolder. The
 * constructor collects 18 views and builds six PositionClickListener objects, each with this
 * binding as callback and a number from 1 to 6, then schedules a pass. executeBindings attaches
 * those listeners to the frames when the full-rebind bit is set. A click returns through
 * onItemClick, which switches on the listener's number and calls the matching holder method if a
 * holder has been set through setNewCarItemViewHolder or setVariable. Because the holder is read
 * at click time, replacing it needs no listener rewiring.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.patnewcar.PatNewCarItemViewHolder;

public class ItemPatNewCarBinding extends PatNewCarItemBinding
        implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The six listeners are final and built once per binding, so every full rebind attaches the
     * same objects again.
     */
    @Nullable
    private final android.view.View.OnClickListener upClickListener;
    @Nullable
    private final android.view.View.OnClickListener editClickListener;
    @Nullable
    private final android.view.View.OnClickListener publishClickListener;
    @Nullable
    private final android.view.View.OnClickListener releaseClickListener;
    @Nullable
    private final android.view.View.OnClickListener carClickListener;
    @Nullable
    private final android.view.View.OnClickListener brandClickListener;
    /**
     * Bit 0x1 marks a newly set view holder and bit 0x2 a full rebind. The initial -1 leaves every
     * bit set until the first invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // Only slots 7 to 17 are mapped by id here. Slot 0 is the root, and slots 1 to 6 are the
        // views cast to FrameLayout below, which later receive the click listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carNameTv, 7);
        sViewsWithIds.put(R.id.brandTv, 8);
        sViewsWithIds.put(R.id.upPeopleTv, 9);
        sViewsWithIds.put(R.id.upTimeTv, 10);
        sViewsWithIds.put(R.id.publishPeopleTv, 11);
        sViewsWithIds.put(R.id.publishTimeTv, 12);
        sViewsWithIds.put(R.id.tv_pic, 13);
        sViewsWithIds.put(R.id.tv_post, 14);
        sViewsWithIds.put(R.id.editQueryTv, 15);
        sViewsWithIds.put(R.id.releaseCancelTv, 16);
        sViewsWithIds.put(R.id.chexiao_text, 17);
    }

    public ItemPatNewCarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemPatNewCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not slot order; for
        // example the first argument comes from slot 8 (brandTv) and the second from slot 7
        // (carNameTv).
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        // The tags on the six listener frames and on the root are cleared before setRootTag
        // records this binding on the root view.
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        this.fourthFrame.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seventhFrame.setTag(null);
        this.eighthFrame.setTag(null);
        setRootTag(root);
        // The number given to each listener is the case onItemClick later runs. For example,
        // editClickListener carries 2, and case 2 calls onPostClicked.
        this.upClickListener = new PositionClickListener(this, 6);
        this.editClickListener = new PositionClickListener(this, 2);
        this.publishClickListener = new PositionClickListener(this, 3);
        this.releaseClickListener = new PositionClickListener(this, 4);
        this.carClickListener = new PositionClickListener(this, 1);
        this.brandClickListener = new PositionClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit that executeBindings checks before it attaches listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted, as a PatNewCarItemViewHolder; any other id returns
        // false to report that nothing was applied. A value of another type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 50:
                setNewCarItemViewHolder((PatNewCarItemViewHolder) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewCarItemViewHolder(@Nullable PatNewCarItemViewHolder NewCarItemViewHolder) {
        // A null holder is allowed; clicks are then dropped by the null checks in onItemClick.
        this.newCarItemViewHolder = NewCarItemViewHolder;
        synchronized (this) {
            // Only bit 0x1 is set, so the rebind this requests does not reattach listeners.
            dirtyFlags |= 0x1L;
        }
        // Reports property 50 as changed before scheduling the rebind.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PatNewCarItemViewHolder newCarItemViewHolder = this.newCarItemViewHolder;
        // Listeners are attached only when bit 0x2 is set. After construction the flags are 0x2,
        // so all six frames get listeners. A later setNewCarItemViewHolder leaves only 0x1, so
        // this block is skipped and the frames keep the listeners they already have.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstFrame.setOnClickListener(this.brandClickListener);
            this.secondFrame.setOnClickListener(this.upClickListener);
            this.thirdFrame.setOnClickListener(this.publishClickListener);
            this.fourthFrame.setOnClickListener(this.carClickListener);
            this.seventhFrame.setOnClickListener(this.editClickListener);
            this.eighthFrame.setOnClickListener(this.releaseClickListener);
        }
    }

    // Routes a click to the view holder by the id each listener was created with.
    @Override
    public final void onItemClick(int view, View sourceView) {
        // Each case copies the field into a local before the null check, so a holder replaced on
        // another thread between the check and the call cannot cause a null call. Any number
        // outside 1 to 6 does nothing.
        switch (view) {
            // 1 comes from carClickListener, which executeBindings sets on fourthFrame.
            case 1: {
                PatNewCarItemViewHolder newCarItemViewHolder = this.newCarItemViewHolder;
                if ((newCarItemViewHolder != null) ? true : false) {
                    newCarItemViewHolder.onPicsClicked();
                }
                break;
            }
            // 2 comes from editClickListener, set on seventhFrame.
            case 2: {
                PatNewCarItemViewHolder newCarItemViewHolder = this.newCarItemViewHolder;
                if ((newCarItemViewHolder != null) ? true : false) {
                    newCarItemViewHolder.onPostClicked();
                }
                break;
            }
            // 3 comes from publishClickListener, set on thirdFrame.
            case 3: {
                PatNewCarItemViewHolder newCarItemViewHolder = this.newCarItemViewHolder;
                if ((newCarItemViewHolder != null) ? true : false) {
                    newCarItemViewHolder.onPublishClicked();
                }
                break;
            }
            // 4 comes from releaseClickListener, set on eighthFrame.
            case 4: {
                PatNewCarItemViewHolder newCarItemViewHolder = this.newCarItemViewHolder;
                if ((newCarItemViewHolder != null) ? true : false) {
                    newCarItemViewHolder.onRevokeClicked();
                }
                break;
            }
            // 5 comes from brandClickListener, set on firstFrame.
            case 5: {
                PatNewCarItemViewHolder newCarItemViewHolder = this.newCarItemViewHolder;
                if ((newCarItemViewHolder != null) ? true : false) {
                    newCarItemViewHolder.onEditClicked();
                }
                break;
            }
            // 6 comes from upClickListener, set on secondFrame.
            case 6: {
                PatNewCarItemViewHolder newCarItemViewHolder = this.newCarItemViewHolder;
                if ((newCarItemViewHolder != null) ? true : false) {
                    newCarItemViewHolder.onDeleteClicked();
                }
                break;
            }
        }
    }
}
