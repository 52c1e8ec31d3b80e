/*
 * Concrete binding for the lottery layout. The constructor maps thirteen slots: the root in 0,
 * name in 1 and the other eleven views by id in 2 to 12. It passes them to the parent and builds
 * one click listener. Dirty state uses bit 0x1 for the holder and 0x2 for a full invalidation,
 * kept under synchronized(this). executeBindings attaches the listener to the name view only when
 * 0x2 is set, and a click on name reaches onItemClick, which forwards to the holder's
 * onClickPrizeList. No holder data is written to any view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.LotteryListHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class RoadMapPlayLotteryBindingImpl extends RoadMapPlayLotteryBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id table for eleven views. Name has no entry and is found through its binding tag, which is
     * why only name and the root have their tags cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.yuejiang, 5);
        sViewsWithIds.put(R.id.yuejiang_des, 6);
        sViewsWithIds.put(R.id.jiangci, 7);
        sViewsWithIds.put(R.id.jiangci_des, 8);
        sViewsWithIds.put(R.id.quan, 9);
        sViewsWithIds.put(R.id.quan_des, 10);
        sViewsWithIds.put(R.id.bg, 11);
        sViewsWithIds.put(R.id.rv, 12);
    }
    /**
     * Every bit is set at first, so the binding counts as pending until a pass clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public RoadMapPlayLotteryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RoadMapPlayLotteryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to constructor order; for example, background comes from slot 11 (R.id.bg) and
        // title from slot 3.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[11]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[12]
            , (CustomTextView) bindings[3]
            , (View) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // The listener receives this binding and the id 1; onItemClick reads neither argument.
        mCallback5 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and it is the only bit executeBindings tests.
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
            // Only id 50 is accepted; every other id returns false.
            if (50 == variableId) {
                setLotteryListHolder((LotteryListHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLotteryListHolder(@Nullable LotteryListHolder LotteryListHolder) {
        this.lotteryListHolder = LotteryListHolder;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so the rebind that follows changes no
            // view; the holder matters only at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 50, the same id setVariable routes here.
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
        // Copied into a local, but none of the bindings below reads it.
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.LotteryListHolder lotteryListHolder = this.lotteryListHolder;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener object never changes, so it is attached only on a full invalidation.
            this.name.setOnClickListener(mCallback5);
        }
    }

    /**
     * Reads the field when the click happens and calls onClickPrizeList only when a holder is set;
     * with null, nothing happens.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // lotteryListHolder != null
        boolean lotteryListHolderJavaLangObjectNull = false;
        // lotteryListHolder
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.LotteryListHolder lotteryListHolder = this.lotteryListHolder;



        lotteryListHolderJavaLangObjectNull = (lotteryListHolder) != (null);
        if (lotteryListHolderJavaLangObjectNull) {


            lotteryListHolder.onClickPrizeList();
        }
    }
}
