/*
 * Typed handle for fragment_exhibition_discount_details that exposes plain views, seven nested
 * bindings for included layouts and one bindable ExhibitionDiscountDetailDialogFragment. The
 * constructor stores each reference and registers every nested binding with setContainedBinding,
 * which links it to this binding so its rebinds run through the parent. Subclasses implement the
 * fragment setter, and the getter returns whatever was last stored, or null. The inflate and bind
 * overloads all resolve to DataBindingUtil with this layout id, supplying the default component
 * when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.finddiscount.exhibitiondiscount.ExhibitionDiscountDetailDialogFragment;

public abstract class ExhibitionDiscountDetailsBinding extends ViewDataBinding {
    @Bindable protected ExhibitionDiscountDetailDialogFragment exhibitionDiscountFragment;
    @NonNull
    public final ItemDiscountButtonBinding titleInclude;
    @NonNull
    public final BottomIncludeBinding bottomInclude;
    @NonNull
    public final ExhibitionDiscountHeadBinding mainInclude;
    @NonNull
    public final LimitDiscountIntroBinding toolbarInclude;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ExhibitionDiscountNormalDiscountBinding contentInclude;
    @NonNull
    public final ExhibitionDiscountOrgsBinding footerInclude;
    @NonNull
    public final TextView priceText;
    /**
     * Exposed publicly, so callers can reach the ConstraintLayout directly from the binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ExhibitionDiscountBinding infoInclude;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline guideline;
    /**
     * Parameters are positional; two ImageButton and two TextView parameters share types, so a
     * swap compiles but wires the wrong view.
     */
    protected ExhibitionDiscountDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
        , ItemDiscountButtonBinding titleInclude
        , BottomIncludeBinding bottomInclude
        , ExhibitionDiscountHeadBinding mainInclude
        , LimitDiscountIntroBinding toolbarInclude
        , ImageView closeImage
        , ExhibitionDiscountNormalDiscountBinding contentInclude
        , ExhibitionDiscountOrgsBinding footerInclude
        , TextView priceText
        , ConstraintLayout rootLayout
        , ExhibitionDiscountBinding infoInclude
        , NestedScrollView scrollView
        , ImageButton backButton
        , ImageButton shareButton
        , TextView titleText
        , Guideline guideline
        ) {
        super(bindingComponent, root, localFieldId);
        this.titleInclude = titleInclude;
        // Each nested binding is registered right after it is stored; plain views such as
        // closeImage and priceText need no registration.
        setContainedBinding(this.titleInclude);
        this.bottomInclude = bottomInclude;
        setContainedBinding(this.bottomInclude);
        this.mainInclude = mainInclude;
        setContainedBinding(this.mainInclude);
        this.toolbarInclude = toolbarInclude;
        setContainedBinding(this.toolbarInclude);
        this.closeImage = closeImage;
        this.contentInclude = contentInclude;
        setContainedBinding(this.contentInclude);
        this.footerInclude = footerInclude;
        setContainedBinding(this.footerInclude);
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.infoInclude = infoInclude;
        // infoInclude is the seventh and last nested binding registered; the remaining parameters
        // are plain views.
        setContainedBinding(this.infoInclude);
        this.scrollView = scrollView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.guideline = guideline;
    }
    /**
     * Abstract so the concrete binding can pair storing the fragment with its dirty-flag handling.
     */
    public abstract void setExhibitionDiscountFragment(@Nullable ExhibitionDiscountDetailDialogFragment exhibitionDiscountFragment);
    @Nullable
    public ExhibitionDiscountDetailDialogFragment getExhibitionDiscountFragment() {
        return exhibitionDiscountFragment;
    }
    @NonNull
    public static ExhibitionDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExhibitionDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates this layout through DataBindingUtil, adding it to root only when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<ExhibitionDiscountDetailsBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExhibitionDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExhibitionDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the returned root is detached and its layout_ attributes are not
        // yet resolved.
        return android.databinding.DataBindingUtil.<ExhibitionDiscountDetailsBinding>inflate(inflater, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details, null, false, bindingComponent);
    }
    public static ExhibitionDiscountDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ExhibitionDiscountDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if view is the root of fragment_exhibition_discount_details.
        return (ExhibitionDiscountDetailsBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_exhibition_discount_details);
    }
}
