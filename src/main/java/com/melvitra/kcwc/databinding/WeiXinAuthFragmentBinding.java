/*
 * Declares the fifteen views and the WeiXinAuthDialogFragment variable of the
 * fragment_real_name_auth_weixin layout, with static factories that inflate or bind that layout
 * and cast the result to this type. An implementing class passes the views to the constructor in
 * parameter order and implements setFragment. getFragment returns the stored fragment, or null
 * before one is set. Factory overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.pay.realnameauth.WeiXinAuthDialogFragment;

public abstract class WeiXinAuthFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView agreeHead;
    @NonNull
    public final android.widget.TextView titleBarText;
    @NonNull
    public final android.widget.TextView agreeText;
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView authDescription;
    @NonNull
    public final android.widget.TextView nameHead;
    @NonNull
    public final android.widget.TextView idHead;
    /**
     * nameDivider and idDivider are plain Views. Which layout view each one holds depends only on
     * the slot the implementing class passes for it.
     */
    @NonNull
    public final android.view.View nameDivider;
    @NonNull
    public final android.widget.EditText nameEdit;
    /**
     * idEdit is typed as TextView, unlike nameEdit and idEditText, so EditText methods are not
     * available on it without a cast.
     */
    @NonNull
    public final android.widget.TextView idEdit;
    @NonNull
    public final android.view.View idDivider;
    @NonNull
    public final android.widget.EditText idEditText;
    @NonNull
    public final android.widget.TextView headTip;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView authButton;
    @NonNull
    public final android.support.constraint.Guideline guideline;

    /**
     * Parameters of the same type are placed by position only, so the implementing class's
     * argument order alone decides which view each field holds.
     */
    protected WeiXinAuthFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
        , android.widget.ImageView agreeHead
        , android.widget.TextView titleBarText
        , android.widget.TextView agreeText
        , com.melvitra.kcwc.view.CustomTextView authDescription
        , android.widget.TextView nameHead
        , android.widget.TextView idHead
        , android.view.View nameDivider
        , android.widget.EditText nameEdit
        , android.widget.TextView idEdit
        , android.view.View idDivider
        , android.widget.EditText idEditText
        , android.widget.TextView headTip
        , android.widget.ImageButton backButton
        , android.widget.TextView authButton
        , android.support.constraint.Guideline guideline
    ) {
        super(bindingComponent, root, localFieldId);
        this.agreeHead = agreeHead;
        this.titleBarText = titleBarText;
        this.agreeText = agreeText;
        this.authDescription = authDescription;
        this.nameHead = nameHead;
        this.idHead = idHead;
        this.nameDivider = nameDivider;
        this.nameEdit = nameEdit;
        this.idEdit = idEdit;
        this.idDivider = idDivider;
        this.idEditText = idEditText;
        this.headTip = headTip;
        this.backButton = backButton;
        this.authButton = authButton;
        this.guideline = guideline;
    }

    // variables
    @android.databinding.Bindable
    protected WeiXinAuthDialogFragment mFragment;

    public abstract void setFragment(@Nullable WeiXinAuthDialogFragment Fragment);
    @Nullable
    public WeiXinAuthDialogFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static WeiXinAuthFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeiXinAuthFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WeiXinAuthFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_auth_weixin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WeiXinAuthFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeiXinAuthFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, so the view comes back detached.
        return (WeiXinAuthFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_auth_weixin, null, false, bindingComponent);
    }
    public static WeiXinAuthFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated from this layout instead of inflating a new one; the
     * cast expects a binding of this type for that layout id.
     */
    public static WeiXinAuthFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WeiXinAuthFragmentBinding)bind(bindingComponent, view, R.layout.fragment_real_name_auth_weixin);
    }
}
