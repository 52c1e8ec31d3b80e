/*
 * Declares the view handles of the item_my_ticket_coupon layout and the static entry points that
 * produce a binding for it. Both inflate overloads with a component pass
 * R.layout.item_my_ticket_coupon to DataBindingUtil.inflate, and bind hands the same layout id to
 * the inherited bind. Overloads without a component fill in DataBindingUtil's default one before
 * delegating. Each result is cast to this type. A concrete subclass finds the views and passes
 * them to the protected constructor, which only stores them. Because the fields are final, each
 * view reference is fixed for the binding's lifetime.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AutoWidthByHeightLayout;
import com.melvitra.kcwc.view.SpecRectView;

public abstract class ItemMyTicketCouponBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final SpecRectView bgTicketLeft;
    @NonNull
    public final SpecRectView bgTicketRight;
    @NonNull
    public final TextView btnRule;
    @NonNull
    public final View dashline;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivPreSaleLabel;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final ImageView ivTicketStatus;
    @NonNull
    public final AutoWidthByHeightLayout layoutLogo;
    @NonNull
    public final View line;
    @NonNull
    public final View line3;
    @NonNull
    public final TextView tvAppointmentLabel;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvOrg;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTicketSn;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUseDate;
    
    /**
     * Each parameter is assigned to the field of the same name. A subclass must pass the views in
     * exactly this order. Nine parameters are TextViews, five are ImageViews and three are plain
     * Views, so two swapped neighbours would still compile and would bind the wrong widget.
     */
    protected ItemMyTicketCouponBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SpecRectView bgTicketLeft
        , SpecRectView bgTicketRight
        , TextView btnRule
        , View dashline
        , ImageView ivBg
        , ImageView ivLogo
        , ImageView ivPreSaleLabel
        , ImageView ivQrcode
        , ImageView ivTicketStatus
        , AutoWidthByHeightLayout layoutLogo
        , View line
        , View line3
        , TextView tvAppointmentLabel
        , TextView tvDate
        , TextView tvOrg
        , TextView tvPrice
        , TextView tvTicketSn
        , TextView tvTitle
        , TextView tvType
        , TextView tvUseDate
    ) {
        // localFieldCount sizes the base class's table of observed fields. The subclasses in this
        // package pass 0.
        super(bindingComponent, root, localFieldCount);
        this.bgTicketLeft = bgTicketLeft;
        this.bgTicketRight = bgTicketRight;
        this.btnRule = btnRule;
        this.dashline = dashline;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.ivPreSaleLabel = ivPreSaleLabel;
        this.ivQrcode = ivQrcode;
        this.ivTicketStatus = ivTicketStatus;
        this.layoutLogo = layoutLogo;
        this.line = line;
        this.line3 = line3;
        this.tvAppointmentLabel = tvAppointmentLabel;
        this.tvDate = tvDate;
        this.tvOrg = tvOrg;
        this.tvPrice = tvPrice;
        this.tvTicketSn = tvTicketSn;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvUseDate = tvUseDate;
    }
    
    @NonNull
    public static ItemMyTicketCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyTicketCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root. root may be null, and
        // then no parent supplies layout parameters to the new view.
        return (ItemMyTicketCouponBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_ticket_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyTicketCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and forwards to the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyTicketCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ItemMyTicketCouponBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_ticket_coupon, null, false, bindingComponent);
    }
    public static ItemMyTicketCouponBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyTicketCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that already exists. The cast assumes the view was inflated from
        // item_my_ticket_coupon.
        return (ItemMyTicketCouponBinding)bind(bindingComponent, view, R.layout.item_my_ticket_coupon);
    }
    
}
