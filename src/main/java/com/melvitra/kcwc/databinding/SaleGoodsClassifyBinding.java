/*
 * Holds the title and subtitle text views of the sale goods classify list item and the bindable
 * filter item they display. It also offers static factories to inflate or bind that item layout.
 * The overloads without a DataBindingComponent pass DataBindingUtil's default component to their
 * counterparts, which call the library and cast the result. setFilterItem is left for a subclass
 * to implement.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.FilterItem;

public abstract class SaleGoodsClassifyBinding extends ViewDataBinding
{

    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * The getter returns this field exactly as a subclass's setFilterItem stored it; it is null
     * until one is set.
     */
    @Bindable
    protected FilterItem filterItem;

    /**
     * Views arrive in subtitle, title order, and a subclass must pass them in that order or the
     * two fields swap.
     */
    protected SaleGoodsClassifyBinding( android.databinding.DataBindingComponent bindingComponent,
            View root, int localFieldCount, TextView subtitleText,
            TextView titleText )
    {

        super( bindingComponent, root, localFieldCount );
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Nullable
    public FilterItem getFilterItem()
    {

        return filterItem;
    }

    public abstract void setFilterItem( @Nullable FilterItem FilterItem );

    @NonNull
    public static SaleGoodsClassifyBinding inflate( @NonNull
            LayoutInflater inflater, @Nullable
                    ViewGroup root, boolean attachToRoot )
    {

        return inflate( inflater, root,
                attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static SaleGoodsClassifyBinding inflate( @NonNull
            LayoutInflater inflater, @Nullable
                    ViewGroup root, boolean attachToRoot, @Nullable
                            android.databinding.DataBindingComponent bindingComponent )
    {

        // The cast relies on this layout producing a SaleGoodsClassifyBinding.
        return (SaleGoodsClassifyBinding) android.databinding.DataBindingUtil.inflate( inflater, R.layout.item_sale_goods_classify, root, attachToRoot,
                bindingComponent );
    }

    @NonNull
    public static SaleGoodsClassifyBinding inflate( @NonNull
            LayoutInflater inflater )
    {

        return inflate( inflater, android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static SaleGoodsClassifyBinding inflate( @NonNull
            LayoutInflater inflater, @Nullable
                    android.databinding.DataBindingComponent bindingComponent )
    {

        // No parent is given, so the returned root is not attached to any view group.
        return (SaleGoodsClassifyBinding) android.databinding.DataBindingUtil.inflate( inflater, R.layout.item_sale_goods_classify, null, false, bindingComponent );
    }

    /**
     * For a view already inflated from this item layout.
     */
    public static SaleGoodsClassifyBinding bind( @NonNull View view )
    {

        return bind( view, android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    public static SaleGoodsClassifyBinding bind( @NonNull View view, @Nullable
            android.databinding.DataBindingComponent bindingComponent )
    {

        return (SaleGoodsClassifyBinding) bind( bindingComponent, view, R.layout.item_sale_goods_classify );
    }
}
