/*
 * Displays a FollowListsBean's title and action_log in two text views of
 * item_roadbook_friend_play. A four-slot array holds the root, the two text views and the cover.
 * setFollowList or setVariable stores the value, raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll raises bit 0x2. executeBindings takes both bits under the lock and writes the two
 * strings whenever either bit is set. A null bean writes null to both views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.view.OvalImageView;

public class RoadBookFriendPlayBindingImpl extends RoadBookFriendPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the cover is looked up by id. Slots 1 and 2 are the text views that receive
        // expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.item_cover, 3);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView itemTitle;
    @NonNull
    private final TextView itemActionLog;

    /**
     * Every bit starts set, but the constructor's invalidateAll leaves only 0x2, the full-refresh
     * bit.
     */
    private long mDirtyFlags = -1L;
    public RoadBookFriendPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RoadBookFriendPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OvalImageView) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.itemTitle = (TextView) bindings[1];
        // Clears the lookup tag from each bound view once the view has been stored in a field.
        this.itemTitle.setTag(null);
        this.itemActionLog = (TextView) bindings[2];
        this.itemActionLog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything, and bit 0x1, set by setFollowList, means the
                // bean changed.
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
        // Variable id 31 is the only one handled. A value of the wrong type throws
        // ClassCastException at this cast, and any other id returns false.
        if (31 == variableId) {
            setFollowList((RoadBookHomeModel.FollowListsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFollowList(@Nullable RoadBookHomeModel.FollowListsBean FollowList) {
        this.followList = FollowList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 31 changed before the views are refreshed.
        notifyPropertyChanged(31);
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
        // Copies the field once so that this whole pass uses a single bean, even if setFollowList
        // runs meanwhile.
        RoadBookHomeModel.FollowListsBean followList = this.followList;
        java.lang.String stringFollowListTitle = null;
        java.lang.String stringFollowListActionLog = null;

        // The mask 0x3 covers both bits. For example, flags 0x2 after construction or 0x1 after a
        // setter call both pass, and 0 skips the reads.
        if ((dirtyFlags & 0x3L) != 0) {



                if (followList != null) {
                    // read followList.title
                    stringFollowListTitle = followList.title;
                    // read followList.action_log
                    stringFollowListActionLog = followList.action_log;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The strings stay null when the bean is null, and null is then passed as the text for
            // both views.
            TextViewBindingAdapter.setText(this.itemTitle, stringFollowListTitle);
            TextViewBindingAdapter.setText(this.itemActionLog, stringFollowListActionLog);
        }
    }
}
