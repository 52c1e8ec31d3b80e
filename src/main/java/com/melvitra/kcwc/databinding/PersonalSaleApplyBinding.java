package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarsApplyModel;

/**
 * Base for item_personal_sale_apply. It holds nineteen views and the item; the subclass decides
 * which views setItem fills.
 */
public abstract class PersonalSaleApplyBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView mImageView;
    @NonNull
    public final RelativeLayout mInfoLayout;
    @NonNull
    public final RelativeLayout mApplyLayout;
    @NonNull
    public final TextView mApplyTextView;
    @NonNull
    public final TextView mCardNumView;
    @NonNull
    public final TextView mEditView;
    @NonNull
    public final TextView mETicketView;
    @NonNull
    public final TextView mGuideView;
    @NonNull
    public final LinearLayout mPassLayout;
    @NonNull
    public final TextView mQuitView;
    @NonNull
    public final TextView mReasonView;
    @NonNull
    public final View mReasonGapView;
    @NonNull
    public final TextView mStatusView;
    @NonNull
    public final TextView mTimeView;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final TextView mZoneView;
    @NonNull
    public final TextView mMoneyTagView;
    @NonNull
    public final TextView mPriceView;
    @NonNull
    public final TextView mThreadTitleView;
    /**
     * Assigned only through setItem. getItem returns the last value set, which may be null.
     */
    @Bindable
    protected PersonalSaleCarsApplyModel.ListBean mItem;

    /**
     * This parameter order is the contract with the subclass's super call. Adding or reordering a
     * parameter means changing that call in the same order, or views land in the wrong fields.
     */
    protected PersonalSaleApplyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView Img
        , RelativeLayout InfoLayout
        , RelativeLayout ApplyLayout
        , TextView ApplyTv
        , TextView CardNumView
        , TextView EditView
        , TextView ETicketView
        , TextView GuideView
        , LinearLayout PassLayout
        , TextView QuitView
        , TextView ReasonView
        , View ReasonGapView
        , TextView StatusView
        , TextView TimeView
        , TextView TitleView
        , TextView ZoneView
        , TextView MoneyTagView
        , TextView PriceView
        , TextView ThreadTitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mImageView = Img;
        this.mInfoLayout = InfoLayout;
        this.mApplyLayout = ApplyLayout;
        this.mApplyTextView = ApplyTv;
        this.mCardNumView = CardNumView;
        this.mEditView = EditView;
        this.mETicketView = ETicketView;
        this.mGuideView = GuideView;
        this.mPassLayout = PassLayout;
        this.mQuitView = QuitView;
        this.mReasonView = ReasonView;
        this.mReasonGapView = ReasonGapView;
        this.mStatusView = StatusView;
        this.mTimeView = TimeView;
        this.mTitleView = TitleView;
        this.mZoneView = ZoneView;
        this.mMoneyTagView = MoneyTagView;
        this.mPriceView = PriceView;
        this.mThreadTitleView = ThreadTitleView;
    }
    /**
     * In PersonalSaleApplyBindingImpl this raises dirty bit 0x1 and requests a rebind. Only the
     * thread title view follows the item.
     */
    public abstract void setItem(@Nullable PersonalSaleCarsApplyModel.ListBean Item);

    @Nullable
    public PersonalSaleCarsApplyModel.ListBean getItem() {
        return mItem;
    }
    @NonNull
    public static PersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the view is added to root; root also supplies the layout
        // params.
        return (PersonalSaleApplyBinding)DataBindingUtil.inflate(inflater, R.layout.item_personal_sale_apply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the view is returned detached and without parent layout params.
        return (PersonalSaleApplyBinding)DataBindingUtil.inflate(inflater, R.layout.item_personal_sale_apply, null, false, bindingComponent);
    }
    public static PersonalSaleApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalSaleApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an item_personal_sale_apply layout, or the cast does not
        // hold.
        return (PersonalSaleApplyBinding)bind(bindingComponent, view, R.layout.item_personal_sale_apply);
    }

}
