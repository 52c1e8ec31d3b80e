/*
 * Concrete binding for the buy-car ask layout that connects four clickable views to a
 * BuyCarAskFragment and drives one included title-and-text binding. Construction maps the view
 * tree into fourteen slots, clears the binding tags, creates four PositionClickListener objects
 * numbered 1 to 4, and calls invalidateAll so the first pass attaches them. Clicks come back
 * through onItemClick, which reads mFragment at that moment and calls the handler for the number.
 * Dirty bit 0x1 marks a change in the included binding, 0x2 a new fragment and 0x4 a full
 * invalidation; executeBindings clears them and then runs the included binding's pass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * Implements the callback so the position listeners can report clicks back to this binding along
 * with their number.
 */
public class BuyCarAskContentBinding extends BuyCarAskBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mBoundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root in slot 0 holds one include of title_and_text_item2, and its binding is stored
        // in slot 5, which becomes titleAndTextItem.
        sIncludes.setIncludes(0,
                new String[]{"title_and_text_item2"}, new int[]{5},
                new int[]{R.layout.title_and_text_item2});
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding tag go to slots 6 to 13. For example, R.id.rv fills
        // slot 13, which becomes recyclerView, and R.id.title_name fills slot 6, which is passed
        // as subtitleText.
        sViewsWithIds.put(R.id.title_name, 6);
        sViewsWithIds.put(R.id.top_line, 7);
        sViewsWithIds.put(R.id.cover, 8);
        sViewsWithIds.put(R.id.car_name, 9);
        sViewsWithIds.put(R.id.peizi, 10);
        sViewsWithIds.put(R.id.more_type, 11);
        sViewsWithIds.put(R.id.view4, 12);
        sViewsWithIds.put(R.id.rv, 13);
    }

    public BuyCarAskContentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BuyCarAskContentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, which onFieldChange maps to
        // titleAndTextItem; slots 1 to 4 are the tagged views and slot 5 is the include.
        super(bindingComponent, root, 1
                // imageBack
                , (ImageView) bindings[1]
                // titleView
                , (CustomTextView) bindings[3]
                // carNameText
                , (TextView) bindings[9]
                // coverImage
                , (SimpleDraweeView) bindings[8]
                // rootLayout
                , (ConstraintLayout) bindings[2]
                // moreTypeImage
                , (ImageView) bindings[11]
                // peiziText
                , (TextView) bindings[10]
                // titleAndTextItem
                , (TitleAndTextItem2Binding) bindings[5]
                // recyclerView
                , (RecyclerView) bindings[13]
                // titleNameText
                , (TextView) bindings[4]
                // subtitleText
                , (TextView) bindings[6]
                // guideline
                , (Guideline) bindings[7]
                // divider
                , (View) bindings[12]
        );
        // Only the tagged views in slots 0 to 4 had binding tags to clear; views with only an id
        // are left unchanged.
        this.imageBack.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.titleNameText.setTag(null);

        setRootTag(root);
        // The number matches a case in onItemClick: 1 is close, 2 config, 3 send and 4 rule.
        // executeBindings attaches 1 to imageBack, 2 to rootLayout, 3 to titleView and 4 to
        // titleNameText.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Must run after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also marks the child for a full pass; the child's work still runs through
        // executeBindingsOn during this binding's pass.
        titleAndTextItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this binding's own flags, so a child with pending work keeps
        // this binding pending even when its own flags are zero.
        if (titleAndTextItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the state unchanged and returns false, so the caller can tell it was
        // not handled.
        if (50 == variableId) {
            setFragment((BuyCarAskFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable BuyCarAskFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Sets the fragment bit. executeBindings tests only 0x4, so a new fragment takes
            // effect because onItemClick reads mFragment at click time, not through a rebind.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id that setVariable accepts.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData in it follows the same
        // lifecycle.
        titleAndTextItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleAndTextItem((TitleAndTextItem2Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleAndTextItem(TitleAndTextItem2Binding TitleAndTextItem, int fieldId) {
        // Only a whole-object change sets the 0x1 bit and is reported as handled; changes to
        // single fields are ignored.
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a flag set by another thread
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyCarAskFragment Fragment = mFragment;
        // click listeners are attached only on the first full binding pass
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageBack.setOnClickListener(mCallback1);
            this.titleView.setOnClickListener(mCallback3);
            this.rootLayout.setOnClickListener(mCallback2);
            this.titleNameText.setOnClickListener(mCallback4);
        }
        // Runs the child's pending bindings after this binding's own, within the same pass.
        this.executeBindingsOn(this.titleAndTextItem);
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        BuyCarAskFragment Fragment2;
        switch (position) {
            case 1: {
                // Each case reads mFragment when the click happens, and a null fragment skips the
                // call. For example, tapping titleView fires listener 3, reaches case 3 and calls
                // onSendClick.
                Fragment2 = this.mFragment;
                if (Fragment2 != null) {
                    Fragment2.onCloseClick();
                }
                break;
            }
            case 3: {
                Fragment2 = this.mFragment;
                if (Fragment2 != null) {
                    Fragment2.onSendClick();
                }
                break;
            }
            case 4: {
                Fragment2 = this.mFragment;
                if (Fragment2 != null) {
                    Fragment2.onRuleClick();
                }
                break;
            }
            case 2: {
                Fragment2 = this.mFragment;
                if (Fragment2 != null) {
                    Fragment2.onConfigClick();
                }
                break;
            }
        }
    }
}
