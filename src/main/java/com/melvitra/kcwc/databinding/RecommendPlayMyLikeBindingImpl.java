/*
 * Keeps the title and subtitle of a HomeListItem row in step with the item. setItem stores the
 * item and raises flag 0x1L, invalidateAll sets 0x2L, and executeBindings turns either flag into a
 * single text update. The title comes from item.user_info.nickname and the subtitle from
 * item.time_human. Each step is null-guarded, so a missing item or missing user info gives null
 * text rather than an exception. Only these two text views are bound; the other views are handed
 * to the superclass as fields.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;

public class RecommendPlayMyLikeBindingImpl extends RecommendPlayMyLikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 are not listed because tvTitle and tvSubtitle are found without an id
        // entry; every other view is id-mapped, for example R.id.homecom_commentv goes to slot 14,
        // which becomes homecomCommentTv.
        sViewsWithIds.put(R.id.llHeader, 3);
        sViewsWithIds.put(R.id.avatarBadgeView, 4);
        sViewsWithIds.put(R.id.com_moreIv, 5);
        sViewsWithIds.put(R.id.flMiddle, 6);
        sViewsWithIds.put(R.id.ivHorizontal, 7);
        sViewsWithIds.put(R.id.tvActiveName, 8);
        sViewsWithIds.put(R.id.tvActiveTime, 9);
        sViewsWithIds.put(R.id.tvSign, 10);
        sViewsWithIds.put(R.id.tvSignCount, 11);
        sViewsWithIds.put(R.id.rlFun, 12);
        sViewsWithIds.put(R.id.homecom_shareNumTv, 13);
        sViewsWithIds.put(R.id.homecom_commentv, 14);
        sViewsWithIds.put(R.id.homecom_liketv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RecommendPlayMyLikeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, 0 to 15, hold the root, the two bound text views and thirteen id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RecommendPlayMyLikeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.AvatarBadgeView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.melvitra.kcwc.view.RoundRatioImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout in slot 0 has no field in the superclass, so this class keeps its
        // own reference.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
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
        // Variable id 16 is the only one accepted; any other id returns false and leaves the item
        // untouched.
        if (16 == variableId) {
            setItem((HomeListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeListItem Item) {
        this.item = Item;
        synchronized(this) {
            // For example, a setItem after a completed bind leaves the flags at 0x1L, and 0x1L &
            // 0x3L is nonzero, so the next executeBindings rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and resetting under the lock means a setItem that arrives mid-bind
        // sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvSubtitleTimeHuman = null;
        com.melvitra.kcwc.mvp.model.HomeListItem item = this.item;
        java.lang.String tvTitleNickname = null;
        com.melvitra.kcwc.mvp.model.HomeUserInfo itemUserInfo = null;

        // Mask 0x3L covers both the item flag and the full-invalidate flag, so either one
        // recomputes the strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both locals stay null and both text views receive null. With an
                // item whose user_info is null, only the title gets null, while the subtitle still
                // shows time_human.
                if (item != null) {
                    // read item.user_info
                    itemUserInfo = item.user_info;
                    // read item.time_human
                    tvSubtitleTimeHuman = item.time_human;
                }


                if (itemUserInfo != null) {
                    // read item.user_info.nickname
                    tvTitleNickname = itemUserInfo.nickname;
                }
        }
        // This uses the same mask as the read block, so the views are written exactly when fresh
        // values were read; an empty flag word skips both.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, tvSubtitleTimeHuman);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
