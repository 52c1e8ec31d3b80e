/*
 * Declares typed references to the views of the item_personal_sale_apply row layout, together with
 * its bound sale application item. It also provides static helpers that inflate the layout or bind
 * to an existing view. The overloads without a component use DataBindingUtil's default and
 * delegate to the full versions, which cast the result to this type. A subclass passes in the
 * mapped views through the constructor and implements setItem. getItem reads back the mItem field
 * that the subclass writes.
 */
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

public abstract class PersonalSaleApplyBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView image;
    /**
     * These references are fixed at construction and are never null; only the item changes between
     * rows.
     */
    @NonNull
    public final RelativeLayout detailView;
    @NonNull
    public final RelativeLayout actionButton;
    @NonNull
    public final TextView secondaryButton;
    @NonNull
    public final TextView plateView;
    @NonNull
    public final TextView changeTimeButton;
    @NonNull
    public final TextView certButton;
    @NonNull
    public final TextView guideButton;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView reasonView;
    /**
     * A plain View, so callers that need more than visibility or layout changes must cast it.
     */
    @NonNull
    public final View secondaryRow;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView eventView;
    @NonNull
    public final TextView boothView;
    @NonNull
    public final TextView mMoneyTagView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView mThreadTitleView;
    @Bindable
    protected PersonalSaleCarsApplyModel.ListBean mItem;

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
        // Each parameter is stored by position. Parameter names differ from field names, for
        // example Img is kept as image, QuitView as cancelButton and ZoneView as boothView. The
        // subclass's argument order alone decides which view each field holds.
        super(bindingComponent, root, localFieldCount);
        this.image = Img;
        this.detailView = InfoLayout;
        this.actionButton = ApplyLayout;
        this.secondaryButton = ApplyTv;
        this.plateView = CardNumView;
        this.changeTimeButton = EditView;
        this.certButton = ETicketView;
        this.guideButton = GuideView;
        this.actionContainer = PassLayout;
        this.cancelButton = QuitView;
        this.reasonView = ReasonView;
        this.secondaryRow = ReasonGapView;
        this.statusView = StatusView;
        this.timeView = TimeView;
        this.eventView = TitleView;
        this.boothView = ZoneView;
        this.mMoneyTagView = MoneyTagView;
        this.priceView = PriceView;
        this.mThreadTitleView = ThreadTitleView;
    }
    /**
     * The implementation shown in PersonalSaleApplyBindingImpl also sets the item-changed bit,
     * notifies listeners and requests a rebind.
     */
    public abstract void setItem(@Nullable PersonalSaleCarsApplyModel.ListBean Item);

    @Nullable
    public PersonalSaleCarsApplyModel.ListBean getItem() {
        return mItem;
    }
    @NonNull
    public static PersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the row takes layout params from root but is not added to it.
        return (PersonalSaleApplyBinding)DataBindingUtil.inflate(inflater, R.layout.item_personal_sale_apply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied.
        return (PersonalSaleApplyBinding)DataBindingUtil.inflate(inflater, R.layout.item_personal_sale_apply, null, false, bindingComponent);
    }
    public static PersonalSaleApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalSaleApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from item_personal_sale_apply and casts the result to
        // this type.
        return (PersonalSaleApplyBinding)bind(bindingComponent, view, R.layout.item_personal_sale_apply);
    }

}
