/*
 * Shows one winner entry from an EventInfoModel.UserBean. setUserBean stores the bean, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes the bits
 * under this object's lock and, when either is set, reads the bean's fields and writes the avatar,
 * nickname and number text. The status icon in slot 4 is only located, never bound here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.glide.GlideImageLoader2;
import com.melvitra.kcwc.base.ViewBindingAdapters;
import com.melvitra.kcwc.mvp.model.EventInfoModel;

public class LotteryWinnerBindingImpl extends LotteryWinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the status icon needs an id here; slots 1 to 3 (number, avatar, nickname) and the
        // root in slot 0 are found by their binding tags, giving the 5 slots requested below.
        sViewsWithIds.put(R.id.status_out_time, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final SimpleDraweeView avatarView;
    @NonNull
    private final TextView nicknameText;

    public LotteryWinnerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LotteryWinnerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (SimpleDraweeView) bindings[2];
        this.avatarView.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.numberText.setTag(null);
        // The root and the three bound views have their tags cleared before setRootTag ties the
        // root to this binding.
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
        // 25 is this binding's id for userBean, the same id passed to notifyPropertyChanged; other
        // ids return false.
        if (25 == variableId) {
            setUserBean((EventInfoModel.UserBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserBean(@Nullable EventInfoModel.UserBean UserBean) {
        this.userBean = UserBean;
        synchronized(this) {
            // ORed, so a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int sex = 0;
        boolean hasUid = false;
        int uid = 0;
        String userBeanNickname = null;
        String userBeanAvatar = null;
        String userBeanCode = null;
        String numberTextValue = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventInfoModel.UserBean userBean = this.userBean;
        // Mask 0x3 covers both bits, so a new bean and a full invalidate lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the defaults stay: sex 0, uid 0 and null strings.
            if (userBean != null) {
                sex = userBean.sex;
                userBeanCode = userBean.code;
                userBeanNickname = userBean.nickname;
                uid = userBean.uid;
                userBeanAvatar = userBean.avatar;
            }
            // Java string concatenation turns a null code into the text null; a code of 123 gives
            // the tv_char_NO_ string followed by 123.
            numberTextValue = numberText.getResources().getString(R.string.tv_char_NO_) + userBeanCode;
            // A uid of 0 or below, including the null-bean case, yields false.
            hasUid = uid > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four writes use values read from the same bean snapshot above, so they describe
            // one user even if userBean changes meanwhile.
            ViewBindingAdapters.setFlag(this.avatarView, hasUid);
            GlideImageLoader2.loadAvatar(this.avatarView, userBeanAvatar, sex, "100,100");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userBeanNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, numberTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userBean
        flag 1 (0x2L): null
    flag mapping end*/
}
