/*
 * Declares the view handles of the item_my_ticket_red_envelopes layout and the static factories
 * that inflate or bind it. The field set and the constructor's parameter order match
 * ItemMyTicketCouponBinding exactly; only the layout id differs. Both inflate overloads with a
 * component pass R.layout.item_my_ticket_red_envelopes to DataBindingUtil.inflate, and bind hands
 * the same id to the inherited bind. Component-less overloads fill in DataBindingUtil's default
 * component. Every result is cast to this type. The protected constructor only stores the views a
 * subclass found, in final fields that do not change afterwards.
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

public abstract class ItemMyTicketRedEnvelopesBinding extends android.databinding.ViewDataBinding {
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
     * Assigns each argument to the field of the same name. A caller must keep this order. Because
     * many neighbouring parameters share a type (nine TextViews, five ImageViews, three Views), a
     * transposed pair would compile silently and mix up the widgets.
     */
    protected ItemMyTicketRedEnvelopesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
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
        // The observed-field count is passed straight to the base class. The concrete subclass
        // supplies 0.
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
    public static ItemMyTicketRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyTicketRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the new layout is added to root. A null root means no parent
        // layout parameters are applied.
        return (ItemMyTicketRedEnvelopesBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_ticket_red_envelopes, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyTicketRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyTicketRedEnvelopesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller places the returned root view
        // itself.
        return (ItemMyTicketRedEnvelopesBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_ticket_red_envelopes, null, false, bindingComponent);
    }
    public static ItemMyTicketRedEnvelopesBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyTicketRedEnvelopesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view. The cast expects the view to come from
        // item_my_ticket_red_envelopes.
        return (ItemMyTicketRedEnvelopesBinding)bind(bindingComponent, view, R.layout.item_my_ticket_red_envelopes);
    }
    
}
