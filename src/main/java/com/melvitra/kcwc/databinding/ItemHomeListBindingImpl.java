/*
 * Writes a HomeListItem into two text views of an AaHuodongItemBinding: the item's user_info
 * nickname into tagText and its time_human into remarkText. The constructor fills 17 slots, with
 * slots 3 to 16 found by view id, the root at slot 0 and slots 1 and 2 as the only others, then
 * requests a first full pass. setHomeListItem sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes both bits under the lock and, if either is set, reads the item's fields
 * and writes both views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;

public class ItemHomeListBindingImpl extends AaHuodongItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent from this map, so mapBindings finds those two views by some
        // means other than their id.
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
        sViewsWithIds.put(R.id.divider, 16);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public ItemHomeListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemHomeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the AaHuodongItemBinding constructor's order: the first is an
        // AvatarBadgeView, slot 7 is a SimpleDraweeView and slot 16 is a plain View.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.AvatarBadgeView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // tagText and remarkText were set by the super call, so only their tags are reset here.
        this.tagText.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 forces a full pass even when no item has been set; in that case both views receive
     * null text.
     */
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

    /**
     * Only id 16 reaches setHomeListItem. A value of the wrong type throws ClassCastException, and
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setHomeListItem((HomeListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before bit 0x1 is set, so the scheduled pass reads it; id 16 in
     * notifyPropertyChanged matches the id setVariable accepts.
     */
    @Override
    public void setHomeListItem(@Nullable HomeListItem HomeListItem) {
        this.homeListItem = HomeListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no field of the item is observed and changes inside the item
     * are not noticed here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copying and zeroing the flags in one locked step means an item set during this pass gets its
     * own pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeListItemTimeHuman = null;
        com.melvitra.kcwc.mvp.model.HomeListItem homeListItem = this.homeListItem;
        java.lang.String homeListItemUserInfoNickname = null;
        com.melvitra.kcwc.mvp.model.HomeUserInfo homeListItemUserInfo = null;

        // Either bit recomputes both strings; there is no per-view update.
        if ((dirtyFlags & 0x3L) != 0) {



                // This is a null-safe chain: a null item leaves both strings null, and an item
                // with a null user_info leaves only the nickname null. An item with nickname "abc"
                // and time_human "5 min" yields those two texts unchanged.
                if (homeListItem != null) {
                    // read homeListItem.user_info
                    homeListItemUserInfo = homeListItem.user_info;
                    // read homeListItem.time_human
                    homeListItemTimeHuman = homeListItem.time_human;
                }


                if (homeListItemUserInfo != null) {
                    // read homeListItem.user_info.nickname
                    homeListItemUserInfoNickname = homeListItemUserInfo.nickname;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Fields are read directly, not through getters or observables, so edits to the item
            // after binding appear only once setHomeListItem or invalidateAll starts another pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, homeListItemUserInfoNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, homeListItemTimeHuman);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeListItem
        flag 1 (0x2L): null
    flag mapping end*/
}
