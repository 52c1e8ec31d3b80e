/*
 * Exposes the brand name text, brand image, selection status image and root layout of the send
 * saler list item, with static factories to inflate or bind that layout. No bindable variable is
 * declared, so callers set the views directly. Factories without a DataBindingComponent hand
 * DataBindingUtil's default component to the overloads that call the library and cast the result.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public abstract class SendSalerItemBinding extends ViewDataBinding
{

    @NonNull
    public final TextView brandNameText;
    /**
     * Also the layout's root; the subclass fills it from slot 0.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * A Fresco drawee view, so images are set through that library's API rather than a plain
     * ImageView.
     */
    @NonNull
    public final SimpleDraweeView brandImage;
    @NonNull
    public final ImageView selectStatusImage;

    /**
     * Order is brand name, root, brand image, selection image, and the subclass casts each slot to
     * match it.
     */
    protected SendSalerItemBinding( android.databinding.DataBindingComponent bindingComponent,
            View root, int localFieldCount, TextView brandNameText,
            LinearLayout rootLayout, SimpleDraweeView brandImage,
            ImageView selectStatusImage )
    {

        super( bindingComponent, root, localFieldCount );
        this.brandNameText = brandNameText;
        this.rootLayout = rootLayout;
        this.brandImage = brandImage;
        this.selectStatusImage = selectStatusImage;
    }


    @NonNull
    public static SendSalerItemBinding inflate( @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot )
    {

        return inflate( inflater, root
                , attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static SendSalerItemBinding inflate( @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable android.databinding.DataBindingComponent bindingComponent )
    {

        // The cast requires this layout's binding to be a SendSalerItemBinding.
        return (SendSalerItemBinding) android.databinding.DataBindingUtil.inflate( inflater
                , R.layout.item_send_saler, root,
                attachToRoot,
                bindingComponent );
    }

    @NonNull
    public static SendSalerItemBinding inflate( @NonNull
            LayoutInflater inflater )
    {

        return inflate( inflater,
                android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static SendSalerItemBinding inflate( @NonNull LayoutInflater inflater
            , @Nullable android.databinding.DataBindingComponent bindingComponent )
    {

        // Detached inflation: the returned root has no parent.
        return (SendSalerItemBinding) android.databinding.DataBindingUtil.inflate( inflater
                , R.layout.item_send_saler, null, false,
                bindingComponent );
    }

    /**
     * Binds a view already inflated from the send saler item layout.
     */
    public static SendSalerItemBinding bind( @NonNull View view )
    {

        return bind( view,
                android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    public static SendSalerItemBinding bind( @NonNull View view, @Nullable
            android.databinding.DataBindingComponent bindingComponent )
    {

        return (SendSalerItemBinding) bind( bindingComponent, view,
                R.layout.item_send_saler );
    }
}
