/*
 * Fills a friend row's nickname, age and location texts from an AttentionDataModel.UserInfo. The
 * constructor maps six views, passes five to the parent, keeps the outer LinearLayout itself, and
 * sets dirty bit 0x2 through invalidateAll. setUserInfo, or setVariable with id 16, stores the
 * value, ORs in bit 0x1, notifies property 16 and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock; when either bit is set, it reads four fields, converts age to
 * text, joins register_area and distance, and writes the three text views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.view.RoundRatioImageView;

public class MyLikeFriendBindingImpl extends MyLikeFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is the avatar image and slot 5 the cl constraint layout. Slots 1 to 3 are the
        // three text views, found by binding tag, and slot 0 is the outer root.
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.cl, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout2;

    public MyLikeFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyLikeFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: the cl layout is slot 5, the avatar 4,
        // ageText 2, locationText 3 and nicknameText 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (RoundRatioImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Held here because the parent's rootLayout field refers to the inner cl layout, not this
        // outermost LinearLayout.
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // The three text views carry binding expressions, so their lookup tags are cleared along
        // with the root's.
        this.ageText.setTag(null);
        this.locationText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit. A pending 0x1 is covered because
                // executeBindings tests mask 0x3.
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
        // Any id other than 16 returns false, so the variable is reported as not belonging to this
        // layout.
        if (16 == variableId) {
            setUserInfo((AttentionDataModel.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable AttentionDataModel.UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 16 first and then schedules the rebind. The texts update only in
        // executeBindings.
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
        java.lang.String userInfoAge = null;
        java.lang.String userInfoDistance = null;
        java.lang.String userInfoRegisterArea = null;
        java.lang.String userInfoNickname = null;
        int userInfoAge1 = 0;
        synchronized(this) {
            // Zeroing inside the lock means that a setUserInfo racing with a bind sets a new bit
            // and causes one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttentionDataModel.UserInfo userInfo = this.userInfo;
        java.lang.String userInfoRegisterAreaUserInfoDistance = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When userInfo is null, the four locals keep their defaults: age is 0 and the
                // strings are null.
                if (userInfo != null) {
                    // read userInfo.age
                    userInfoAge1 = userInfo.age;
                    // read userInfo.distance
                    userInfoDistance = userInfo.distance;
                    // read userInfo.register_area
                    userInfoRegisterArea = userInfo.register_area;
                    // read userInfo.nickname
                    userInfoNickname = userInfo.nickname;
                }


                // read String.valueOf(userInfo.age)
                userInfoAge = String.valueOf(userInfoAge1);


                // read userInfo.register_area + userInfo.distance
                userInfoRegisterAreaUserInfoDistance = userInfoRegisterArea + userInfoDistance;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written together, because each of them depends only on userInfo
            // and shares the same dirty mask.
            TextViewBindingAdapter.setText(this.ageText, userInfoAge);
            TextViewBindingAdapter.setText(this.locationText, userInfoRegisterAreaUserInfoDistance);
            TextViewBindingAdapter.setText(this.nicknameText, userInfoNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
