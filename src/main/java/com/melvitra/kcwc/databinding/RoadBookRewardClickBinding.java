/*
 * Turns taps on six views of a reward row into calls on a RewardItemViewHolder. It locates
 * nineteen view slots, passes eighteen to the parent and keeps the root layout itself. It creates
 * one PositionClickListener per tappable view, each built with this binding as callback and a
 * number from 1 to 6 that matches a case in onItemClick. executeBindings attaches the listeners
 * only when the full-refresh bit 0x2 is set. onItemClick calls the matching method on the current
 * item and does nothing while the item is null. No data from the item is written to any view here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class RoadBookRewardClickBinding extends RoadBookRewardItemBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    /**
     * No included layouts are bound inside this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 18 are found by id. Slots 1 to 5 are views found by their binding tags and slot 0
     * is the root, hence an array of 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cover, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.destination, 8);
        sViewsWithIds.put(R.id.gulijin, 9);
        sViewsWithIds.put(R.id.cover_bottom_line, 10);
        sViewsWithIds.put(R.id.goods_values, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.item_tags, 13);
        sViewsWithIds.put(R.id.action_log, 14);
        sViewsWithIds.put(R.id.avatarSdv1, 15);
        sViewsWithIds.put(R.id.avatarSdv2, 16);
        sViewsWithIds.put(R.id.avatarSdv3, 17);
        sViewsWithIds.put(R.id.attention_count, 18);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RoadBookRewardClickBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // mapBindings returns an Object[19] that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RoadBookRewardClickBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The tagged slots go to the parent as logoIcon 1, actionContainer 2, actionInfo 3,
        // followButton 4 and priceText 5. The rest are id slots; for example, 6 is the cover
        // image, 9 the gift icon and 13 the tag flow layout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
                , (android.widget.TextView) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (com.melvitra.kcwc.view.FlowLayout) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                );
        // The five tagged views and the root have their tags cleared once found. These are the
        // same six views that later get click listeners.
        this.actionInfo.setTag(null);
        this.priceText.setTag(null);
        this.logoIcon.setTag(null);
        this.actionContainer.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followButton.setTag(null);

        // Attaches this binding to the root view. Listener numbers map to views as follows: 1
        // root, 2 logo icon, 3 action container, 4 action info, 5 follow button, 6 price text.
        setRootTag(root);
        // listeners
        mCallback50 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback54 = new com.melvitra.kcwc.listener.PositionClickListener(this, 5);
        mCallback52 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback53 = new com.melvitra.kcwc.listener.PositionClickListener(this, 4);
        mCallback51 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback55 = new com.melvitra.kcwc.listener.PositionClickListener(this, 6);
        // The listeners must exist before this call, because invalidateAll sets bit 0x2 and the
        // pass that follows attaches them.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 50 routes to setItem; any other id returns false.
        if (50 == variableId) {
            setItem((com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 alone does not reattach the listeners. They read this.item at tap time, so a
            // new item takes effect without them being reassigned.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder item = this.item;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Reached only when bit 0x2 is set, which happens through invalidateAll. setItem alone
            // leaves flags at 0x1, and 0x1 & 0x2 = 0, so this block is skipped.
            this.actionInfo.setOnClickListener(mCallback53);
            this.priceText.setOnClickListener(mCallback55);
            this.logoIcon.setOnClickListener(mCallback51);
            this.actionContainer.setOnClickListener(mCallback52);
            this.rootLayout.setOnClickListener(mCallback50);
            this.followButton.setOnClickListener(mCallback54);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view){
        // A null item makes every case a no-op. Any number other than 1 to 6 falls through the
        // switch and nothing happens.
        switch(position) {
            // Tap on the root layout, listener 1.
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onItemClick();
                }
                break;
            }
            // Tap on the follow button, listener 5.
            case 5: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onClickPunch();
                }
                break;
            }
            // Tap on the action container, listener 3.
            case 3: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onLotteryClick();
                }
                break;
            }
            // Tap on the action info text, listener 4.
            case 4: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onClickCollect();
                }
                break;
            }
            // Tap on the logo icon, listener 2.
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onKoiClick();
                }
                break;
            }
            // Tap on the price text, listener 6.
            case 6: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardItemViewHolder item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onClickOffer();
                }
                break;
            }
        }
    }
}
