/*
 * Builds the concrete binding for the exhibition item row: it maps the inflated tree into 26
 * slots, hands 25 views to the parent and keeps the root. Six PositionClickListener instances are
 * created once, attached to six frames on the first full rebind, and route clicks back into
 * onItemClick. That method reads the current viewHolder at click time and calls one of its action
 * methods. mDirtyFlags, guarded by the instance lock, links invalidateAll(), setViewHolder(...)
 * and executeBindings(); only the 0x2 bit causes listener attachment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.exhibition.PatEventCarItemViewHolder;

public class StoreExhibitionItemBindingImpl extends StoreExhibitionItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {

        // Covers slots 7 to 25; slots 1 to 6 are the six clickable frames, which mapBindings fills
        // from the frames' tags instead, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.drivdetails_title, 7);
        viewsWithIds.put(R.id.facadeimag, 8);
        viewsWithIds.put(R.id.upholsteryimage, 9);
        viewsWithIds.put(R.id.facade, 10);
        viewsWithIds.put(R.id.inner_color_frame, 11);
        viewsWithIds.put(R.id.upholstery, 12);
        viewsWithIds.put(R.id.stateOneLayout, 13);
        viewsWithIds.put(R.id.name1, 14);
        viewsWithIds.put(R.id.time1, 15);
        viewsWithIds.put(R.id.name2, 16);
        viewsWithIds.put(R.id.time2, 17);
        viewsWithIds.put(R.id.stateTwoLayout, 18);
        viewsWithIds.put(R.id.name3, 19);
        viewsWithIds.put(R.id.time3, 20);
        viewsWithIds.put(R.id.tvPic, 21);
        viewsWithIds.put(R.id.tv_post, 22);
        viewsWithIds.put(R.id.editQueryTv, 23);
        viewsWithIds.put(R.id.releaseCancelTv, 24);
        viewsWithIds.put(R.id.chexiao_text, 25);
    }

    // bit 0x1: viewHolder changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback1;
    @Nullable
    private final View.OnClickListener clickCallback5;
    @Nullable
    private final View.OnClickListener clickCallback4;
    @Nullable
    private final View.OnClickListener clickCallback2;
    @Nullable
    private final View.OnClickListener clickCallback6;
    @Nullable
    private final View.OnClickListener clickCallback3;

    public StoreExhibitionItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root at 0, six frames at 1 to 6 and the 19 id-mapped views at 7 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    private StoreExhibitionItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so nothing observable is tracked and onFieldChange(int, Object, int) always
        // returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[25]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[23]
                , (TextView) bindings[10]
                , (SimpleDraweeView) bindings[8]
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[19]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[24]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[12]
                , (SimpleDraweeView) bindings[9]
        );
        // Slot 0 is the root LinearLayout; it is kept privately because no public field exposes
        // it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the six frames once mapping has read them.
        this.stateOneFrame.setTag(null);
        this.stateTwoFrame.setTag(null);
        this.frameThree.setTag(null);
        this.frameFour.setTag(null);
        this.frameFive.setTag(null);
        this.frameSix.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback1 = new PositionClickListener(this, 1);
        clickCallback5 = new PositionClickListener(this, 5);
        clickCallback4 = new PositionClickListener(this, 4);
        clickCallback2 = new PositionClickListener(this, 2);
        clickCallback6 = new PositionClickListener(this, 6);
        clickCallback3 = new PositionClickListener(this, 3);
        // Sets the full-rebind bit so the first executeBindings() attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit with 0x2, so the next pass re-attaches every
            // listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any invalidateAll() or setViewHolder(...) call until the next
            // executeBindings() clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 50, casting the value to PatEventCarItemViewHolder; any other
        // id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (50 == variableId) {
            setViewHolder((PatEventCarItemViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable PatEventCarItemViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized (this) {
            // Sets only bit 0x1. executeBindings() does not re-attach listeners for it, and it needs no work
            // because the callbacks read viewHolder at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id 50 that setVariable accepts, then schedules a pass.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setViewHolder(...) racing with this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PatEventCarItemViewHolder ViewHolder = this.viewHolder;
        // After construction the flags are 0x2, so the first pass attaches all six listeners; a
        // later setViewHolder leaves only 0x1 set, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // Frame to sourceId: stateOneFrame 5 (onClickDetail), stateTwoFrame 6 (cancelPublish),
            // frameThree 3 (edit), frameFour 1 (onClickPics), frameFive 2 (postToTopic), frameSix
            // 4 (cancelReview).
            this.stateOneFrame.setOnClickListener(clickCallback5);
            this.stateTwoFrame.setOnClickListener(clickCallback6);
            this.frameThree.setOnClickListener(clickCallback3);
            this.frameFour.setOnClickListener(clickCallback1);
            this.frameFive.setOnClickListener(clickCallback2);
            this.frameSix.setOnClickListener(clickCallback4);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackView) {
        // Each case copies viewHolder into a local before testing it, so the null check and the
        // call see the same object; with no holder set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                PatEventCarItemViewHolder holder = viewHolder;


                viewHolderJavaLangObjectNull = (holder) != (null);
                if (viewHolderJavaLangObjectNull) {



                    holder.onClickPics();
                }
                break;
            }
            case 5: {
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                PatEventCarItemViewHolder holder = viewHolder;


                viewHolderJavaLangObjectNull = (holder) != (null);
                if (viewHolderJavaLangObjectNull) {



                    holder.onClickDetail();
                }
                break;
            }
            case 4: {
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                PatEventCarItemViewHolder holder = viewHolder;


                viewHolderJavaLangObjectNull = (holder) != (null);
                if (viewHolderJavaLangObjectNull) {



                    holder.cancelReview();
                }
                break;
            }
            case 2: {
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                PatEventCarItemViewHolder holder = viewHolder;


                viewHolderJavaLangObjectNull = (holder) != (null);
                if (viewHolderJavaLangObjectNull) {



                    holder.postToTopic();
                }
                break;
            }
            case 6: {
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                PatEventCarItemViewHolder holder = viewHolder;


                viewHolderJavaLangObjectNull = (holder) != (null);
                if (viewHolderJavaLangObjectNull) {



                    holder.cancelPublish();
                }
                break;
            }
            case 3: {
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                PatEventCarItemViewHolder holder = viewHolder;


                viewHolderJavaLangObjectNull = (holder) != (null);
                if (viewHolderJavaLangObjectNull) {



                    holder.edit();
                }
                break;
            }
        }
    }
}
