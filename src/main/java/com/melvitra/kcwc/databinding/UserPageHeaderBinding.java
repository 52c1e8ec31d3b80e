/*
 * Binds the user page header layout and sends clicks from eight of its views to a
 * UserPageHeaderController. Each clickable view gets its own PositionClickListener with a source
 * id from 1 to 8. Every listener calls onItemClick, which switches on that id and calls the
 * matching controller method when a controller is set. A bitmask guarded by synchronizing on this
 * tracks pending work: 0x1 for a change reported by the included sex-and-age layout, 0x2 for a new
 * controller and 0x4 for a full invalidate. executeBindings attaches the listeners only when 0x4
 * is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.userpage.UserPageHeaderController;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.bannerview.Banner;

public class UserPageHeaderBinding extends ActivityUserPageHeadBinding implements PositionClickListener.Callback
 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * mCallback1 through mCallback8 each wrap this binding with the source id in their name.
     * executeBindings decides which view gets which listener.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;

    private long mDirtyFlags;

    static {
        // There are 34 slots. Slot 6 (tagsLayout) contains the included sex_and_age_view layout,
        // which mapBindings places at slot 10.
        INCLUDES = new ViewDataBinding.IncludedLayouts(34);
        INCLUDES.setIncludes(6, new String[]{"sex_and_age_view"}, new int[]{10}, new int[]{R.layout.sex_and_age_view});
        // Views without expressions are found by id and fill slots 11 through 33.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.head_root, 11);
        VIEW_IDS.put(R.id.head_cover, 12);
        VIEW_IDS.put(R.id.head_cover_replace, 13);
        VIEW_IDS.put(R.id.top_h_line, 14);
        VIEW_IDS.put(R.id.bottom_bg, 15);
        VIEW_IDS.put(R.id.best_sale, 16);
        VIEW_IDS.put(R.id.charm_value, 17);
        VIEW_IDS.put(R.id.layout_pics, 18);
        VIEW_IDS.put(R.id.imageIcon, 19);
        VIEW_IDS.put(R.id.motodetail_tv_picnum, 20);
        VIEW_IDS.put(R.id.left_line, 21);
        VIEW_IDS.put(R.id.user_name, 22);
        VIEW_IDS.put(R.id.constellation, 23);
        VIEW_IDS.put(R.id.vip, 24);
        VIEW_IDS.put(R.id.model, 25);
        VIEW_IDS.put(R.id.daren, 26);
        VIEW_IDS.put(R.id.work, 27);
        VIEW_IDS.put(R.id.user_des, 28);
        VIEW_IDS.put(R.id.distance_and_time, 29);
        VIEW_IDS.put(R.id.bottom_div, 30);
        VIEW_IDS.put(R.id.toolbar, 31);
        VIEW_IDS.put(R.id.tool_bar_bg, 32);
        VIEW_IDS.put(R.id.tv_title, 33);
    }


    public UserPageHeaderBinding(@Nullable android.databinding.DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 34-element array indexed by the slot numbers in the static tables.
        this(component, view, mapBindings(component, view, 34, INCLUDES, VIEW_IDS));
    }

    private UserPageHeaderBinding(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // localFieldCount is 1 for the included sex-and-age binding at bindings[10], the only
        // observed field, which is local id 0 in onFieldChange. The casts follow the superclass
        // constructor's parameter order, not slot order.
        super(component, view, 1
                , (ImageView) bindings[16], (View) bindings[15], (View) bindings[30], (SimpleDraweeView) bindings[2], (ImageView) bindings[8],
                (ImageView) bindings[9], (CustomTextView) bindings[17], (CustomTextView) bindings[23], (CustomTextView) bindings[26],
                (TextView) bindings[29], (ImageView) bindings[5], (Banner) bindings[12], (ImageView) bindings[13], (ConstraintLayout) bindings[11],
                (ImageView) bindings[19], (CollapsingToolbarLayout) bindings[0], (LinearLayout) bindings[18], (Guideline) bindings[21],
                (ImageView) bindings[7], (LinearLayout) bindings[6], (CustomTextView) bindings[25], (TextView) bindings[20],
                (SexAndAgeViewBinding) bindings[10], (RelativeLayout) bindings[32], (Toolbar) bindings[31], (Guideline) bindings[14],
                (TextView) bindings[1], (TextView) bindings[33], (TextView) bindings[28], (TextView) bindings[22], (TextView) bindings[3],
                (TextView) bindings[4], (CustomTextView) bindings[24], (CustomTextView) bindings[27]);
        // All bits are set until invalidateAll() replaces the value with 0x4 at the end of this constructor.
        this.mDirtyFlags = -1L;
        // Clears the binding tags on these captured views. The root then gets this binding as its
        // tag through setRootTag.
        this.avatar.setTag(null);
        this.coverImage.setTag(null);
        this.levelIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.vipIcon.setTag(null);
        this.tagsLayout.setTag(null);
        this.fansCountText.setTag(null);
        this.carCountText.setTag(null);
        this.visitCountText.setTag(null);
        setRootTag(view);
        // Creation order does not matter. The second argument is the source id that onItemClick
        // switches on.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback7 = new PositionClickListener(this, 7);
        // Calling invalidateAll() sets flag 0x4, so the first executeBindings() attaches every click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone is the bit executeBindings acts on.
            mDirtyFlags = 0x4L;
        }
        // followButton keeps its own dirty state, so it is invalidated separately;
        // hasPendingBindings and executeBindings also check it.
        followButton.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Queried after the lock is released, so this binding's monitor is not held while
        // followButton is asked.
        if (followButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 61 is the id that setUserPage passes to notifyPropertyChanged. Other ids return false,
        // meaning the variable was not set.
        if (61 == variableId) {
            setUserPage((UserPageHeaderController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserPage(@Nullable UserPageHeaderController UserPage) {
        // Only bit 0x2 is set here, and executeBindings() never tests it. The controller is instead read at
        // click time in onItemClick, so replacing it needs no listener rebind. A null controller
        // makes every click a no-op.
        this.userPage = UserPage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers first, then schedules a rebind.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that lifecycle-aware expressions in followButton use the same owner.
        this.followButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included sex-and-age binding. Any other local id reports no
                // change.
                return onChangeSexAndAgeView((SexAndAgeViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSexAndAgeView(SexAndAgeViewBinding SexAndAgeView, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so the base class schedules a rebind. Other
            // field ids return false.
            case 0:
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
            // Copies and clears the mask under the lock, so bits set during this pass survive to
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserPageHeaderController userPage = this.userPage;
        // Example: the constructor leaves the mask at 0x4, so the first pass wires all eight
        // listeners. A later setUserPage leaves only 0x2, this block is skipped, and the listeners
        // set earlier stay attached.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids by view: fansCountText 1, avatar 2, carCountText 3, visitCountText 4,
            // shareIcon 5, vipIcon 6, coverImage 7, levelIcon 8. So a tap on fansCountText calls
            // openTagFilter and a tap on coverImage calls closePage.
            this.avatar.setOnClickListener(mCallback2);
            this.coverImage.setOnClickListener(mCallback7);
            this.levelIcon.setOnClickListener(mCallback8);
            this.shareIcon.setOnClickListener(mCallback5);
            this.vipIcon.setOnClickListener(mCallback6);
            this.fansCountText.setOnClickListener(mCallback1);
            this.carCountText.setOnClickListener(mCallback3);
            this.visitCountText.setOnClickListener(mCallback4);
        }
        // Runs followButton's pending bindings in the same pass.
        executeBindingsOn(this.followButton);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies userPage into a local and calls the controller only through that
        // checked reference. An id outside 1 to 8 matches no case and does nothing.
        boolean userPageNonNull = false;
        com.melvitra.kcwc.me.userpage.UserPageHeaderController nonNullUserPage = null;
        switch (sourceId) {
            // Id 1 is the listener attached to fansCountText.
            case 1: {
                // userPage
                nonNullUserPage = userPage;
                // userPage != null
                userPageNonNull = (nonNullUserPage != null);
                // userPageNonNull
                if (userPageNonNull) {


                    // userPage.openTagFilter()
                    nonNullUserPage.openTagFilter();
                }
                break;
            }
            // Id 2 comes from the avatar listener.
            case 2: {
                // userPage
                nonNullUserPage = userPage;
                // userPage != null
                userPageNonNull = (nonNullUserPage != null);
                // userPageNonNull
                if (userPageNonNull) {


                    // userPage.openEditProfile()
                    nonNullUserPage.openEditProfile();
                }
                break;
            }
            // Id 3 comes from carCountText.
            case 3: {
                // userPage
                nonNullUserPage = userPage;
                // userPage != null
                userPageNonNull = (nonNullUserPage != null);
                // userPageNonNull
                if (userPageNonNull) {


                    // userPage.openAttentionList()
                    nonNullUserPage.openAttentionList();
                }
                break;
            }
            // Id 4 comes from visitCountText.
            case 4: {
                // userPage
                nonNullUserPage = userPage;
                // userPage != null
                userPageNonNull = (nonNullUserPage != null);
                // userPageNonNull
                if (userPageNonNull) {


                    // userPage.openFansList()
                    nonNullUserPage.openFansList();
                }
                break;
            }
            // Id 5 comes from shareIcon.
            case 5: {
                // userPage
                nonNullUserPage = userPage;
                // userPage != null
                userPageNonNull = (nonNullUserPage != null);
                // userPageNonNull
                if (userPageNonNull) {


                    // userPage.showMoreMenu()
                    nonNullUserPage.showMoreMenu();
                }
                break;
            }
            // Id 6 comes from vipIcon.
            case 6: {
                // userPage
                nonNullUserPage = userPage;
                // userPage != null
                userPageNonNull = (nonNullUserPage != null);
                // userPageNonNull
                if (userPageNonNull) {


                    // userPage.praiseUser()
                    nonNullUserPage.praiseUser();
                }
                break;
            }
            // Id 7 comes from coverImage.
            case 7: {
                // userPage
                nonNullUserPage = userPage;
                // userPage != null
                userPageNonNull = (nonNullUserPage != null);
                // userPageNonNull
                if (userPageNonNull) {


                    // userPage.closePage()
                    nonNullUserPage.closePage();
                }
                break;
            }
            // Id 8, from levelIcon, calls the same controller method as id 2, so both the avatar
            // and the level icon lead to openEditProfile.
            case 8: {
                // userPage
                nonNullUserPage = userPage;
                // userPage != null
                userPageNonNull = (nonNullUserPage != null);
                // userPageNonNull
                if (userPageNonNull) {


                    // userPage.openEditProfile()
                    nonNullUserPage.openEditProfile();
                }
                break;
            }
        }
    }
}
