/*
 * Binds a praise list item whose container holds two included layouts, sex_and_age_view and
 * listitem_publicpraise_kobei_star, and maps seventeen more ids, for 23 slots in all. Its one
 * variable is a PraiseListItemViewHolder; taps on the root, the badge and the praise text go
 * through three PositionClickListener instances that call back into onItemClick, which forwards to
 * the view holder. A dirty mask records what needs work: 0x1 and 0x2 for changes reported by the
 * two included bindings, 0x4 for a new view holder and 0x8 for a full invalidation.
 * executeBindings attaches the listeners only on a full invalidation and then runs both child
 * bindings, and invalidation, pending checks and the lifecycle owner are all passed down to
 * userInfo and mediaInfo.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.cardiscovery.praise.list.PraiseListItemViewHolder;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.MyGridView;

public class PraiseListItemBindingImpl extends PublicPraiseKobeiBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ConstraintLayout mContainer;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 1 is the container holding the two includes; their bindings land in slots 4 and 5,
        // each built from the layout at the same position in the last array.
        sIncludes.setIncludes(1, new String[]{"sex_and_age_view", "listitem_publicpraise_kobei_star"}, new int[]{4, 5}, new int[]{R.layout.sex_and_age_view, R.layout.listitem_publicpraise_kobei_star});
        sViewsWithIds = new SparseIntArray();
        // Plain ids start at slot 6; slots 0 to 5 are the root, the container, two views not
        // listed in this table, and the two includes.
        sViewsWithIds.put(R.id.userDesctv, 6);
        sViewsWithIds.put(R.id.brand_logo, 7);
        sViewsWithIds.put(R.id.yhScoreTv, 8);
        sViewsWithIds.put(R.id.yhScoreTv_title, 9);
        sViewsWithIds.put(R.id.gridkoubei_scoreGV, 10);
        sViewsWithIds.put(R.id.gridkoubei_ydcontTV, 11);
        sViewsWithIds.put(R.id.gridkoubei_qdcontTV, 12);
        sViewsWithIds.put(R.id.koubei_pic_root, 13);
        sViewsWithIds.put(R.id.koubei_iv1Laout, 14);
        sViewsWithIds.put(R.id.koubei_iv1, 15);
        sViewsWithIds.put(R.id.koubei_iv2Laout, 16);
        sViewsWithIds.put(R.id.koubei_iv2, 17);
        sViewsWithIds.put(R.id.koubei_iv3Laout, 18);
        sViewsWithIds.put(R.id.koubei_iv3, 19);
        sViewsWithIds.put(R.id.koubei_numtv, 20);
        sViewsWithIds.put(R.id.koubei_seenumtv, 21);
        sViewsWithIds.put(R.id.koubei_datetv, 22);
    }

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 8.
     */
    private long mDirtyFlags = -1;

    public PraiseListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: root, container, two unlisted views, two includes and seventeen id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PraiseListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives one tracked slot to each included binding; onFieldChange
        // receives that slot as 0 or 1.
        super(bindingComponent, root, 2, (SimpleDraweeView) bindings[7], (TextView) bindings[12], (MyGridView) bindings[10], (TextView) bindings[11], (AvatarBadgeView) bindings[2], (TextView) bindings[22], (SimpleDraweeView) bindings[15], (AutoHeightByWidthLayout) bindings[14], (SimpleDraweeView) bindings[17], (AutoHeightByWidthLayout) bindings[16], (SimpleDraweeView) bindings[19], (AutoHeightByWidthLayout) bindings[18], (CustomTextView) bindings[20], (LinearLayout) bindings[13], (TextView) bindings[21], (TextView) bindings[3], (SexAndAgeViewBinding) bindings[4], (KobeiStarBinding) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9]);
        // Resets the plain tags of the badge, root, container and praise text to null; the binding
        // itself is attached to the root by setRootTag.
        this.badge.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[1];
        this.mContainer.setTag(null);
        this.praiseText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit executeBindings tests before attaching listeners; it
            // replaces any bits already set.
            mDirtyFlags = 8;
        }
        // Included bindings keep their own dirty state, so a full refresh must invalidate them
        // explicitly.
        this.userInfo.invalidateAll();
        this.mediaInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have pending work inside an include, so both children are asked
        // as well.
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        if (mediaInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 39 is handled; setViewHolder reports the change under the same id.
        if (39 == variableId) {
            setViewHolder((PraiseListItemViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable PraiseListItemViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized (this) {
            // Bit 4 is not tested by executeBindings, but it keeps hasPendingBindings true until
            // the next pass clears the mask.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(39);
        // The listeners need no rebinding for a new holder, because onItemClick reads the current
        // viewHolder field at tap time.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as this binding so their lifecycle-aware data follows
        // this item.
        super.setLifecycleOwner(lifecycleOwner);
        userInfo.setLifecycleOwner(lifecycleOwner);
        mediaInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the tracked slot: 0 is the star include, 1 the sex-and-age include; any
        // other slot is ignored.
        switch(localFieldId) {
            case 0: {
                return onChangeStarBinding((KobeiStarBinding) object, fieldId);
            }
            case 1: {
                return onChangeSexAgeBinding((SexAndAgeViewBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeStarBinding(KobeiStarBinding StarBinding, int fieldId) {
        // Only field id 0 from the child sets bit 0x1; returning true tells ViewDataBinding a
        // rebind is needed, and false leaves the change unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSexAgeBinding(SexAndAgeViewBinding SexAgeBinding, int fieldId) {
        // Same rule as onChangeStarBinding, but the mark goes in bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PraiseListItemViewHolder viewHolder = this.viewHolder;
        // Listeners are set only when bit 8 is present, which the constructor's invalidateAll
        // guarantees for the first pass; a pass started only by bits 1, 2 or 4 skips this block.
        if ((dirtyFlags & 8) != 0) {
            this.badge.setOnClickListener(mCallback2);
            this.mRoot.setOnClickListener(mCallback1);
            this.praiseText.setOnClickListener(mCallback3);
        }
        // Runs any pending work in each included binding as part of this binding's pass.
        executeBindingsOn(this.userInfo);
        executeBindingsOn(this.mediaInfo);
    }

    // Dispatches a click by the id its listener was created with.
    @Override
    public final void onItemClick(int position0, View view) {
        // Example: the root was given mCallback1, so tapping it arrives as 1 and opens the user
        // page, while the badge (2) and praise text (3) both open the detail; nothing happens
        // while viewHolder is null.
        switch (position0) {
            case 1: {
                PraiseListItemViewHolder viewHolder = this.viewHolder;
                boolean viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.openUserPage();
                }
                break;
            }
            case 2: {
                PraiseListItemViewHolder viewHolder = this.viewHolder;
                boolean viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.openDetail();
                }
                break;
            }
            case 3: {
                PraiseListItemViewHolder viewHolder = this.viewHolder;
                boolean viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.openDetail();
                }
                break;
            }
            default:
                break;
        }
    }
}
