/*
 * Exposes the avatar, name, date, price and write-off count views of the scan write-off list item,
 * with static factories to inflate or bind its layout. It declares no bindable variable, so
 * callers fill the views directly through these public fields. Overloads lacking a
 * DataBindingComponent use DataBindingUtil's default component and forward to the overloads that
 * call the library and cast the result.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public abstract class ScanWriteOffItemBinding extends ViewDataBinding
{


    /**
     * Public and final so holders of the binding can set the image and texts directly after
     * inflation.
     */
    @NonNull
    public final OvalImageView avatarImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView writeOffCountText;

    /**
     * Parameter order is avatar, date, name, price, count; the subclass passes array slots in this
     * order, not in slot order.
     */
    protected ScanWriteOffItemBinding(
            android.databinding.DataBindingComponent bindingComponent, View root,
            int localFieldCount, OvalImageView avatarImage, TextView dateText,
            TextView nameText, TextView priceText, TextView writeOffCountText )
    {

        super( bindingComponent, root, localFieldCount );
        this.avatarImage = avatarImage;
        this.dateText = dateText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.writeOffCountText = writeOffCountText;
    }


    @NonNull
    public static ScanWriteOffItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable
                    ViewGroup root, boolean attachToRoot )
    {

        return inflate( inflater, root,
                attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static ScanWriteOffItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable
                    ViewGroup root, boolean attachToRoot, @Nullable
                            android.databinding.DataBindingComponent bindingComponent )
    {

        // Casts to this type, so this layout's binding must be a ScanWriteOffItemBinding.
        return (ScanWriteOffItemBinding) android.databinding.DataBindingUtil.inflate( inflater, R.layout.item_scan_write_off, root, attachToRoot,
                bindingComponent );
    }

    @NonNull
    public static ScanWriteOffItemBinding inflate( @NonNull
            LayoutInflater inflater )
    {

        return inflate( inflater, android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static ScanWriteOffItemBinding inflate( @NonNull
            LayoutInflater inflater, @Nullable
                    android.databinding.DataBindingComponent bindingComponent )
    {

        // Detached inflation: the returned root is not added to any parent.
        return (ScanWriteOffItemBinding) android.databinding.DataBindingUtil.inflate( inflater, R.layout.item_scan_write_off, null, false, bindingComponent );
    }

    /**
     * Binds a view already inflated from the write-off item layout.
     */
    public static ScanWriteOffItemBinding bind( @NonNull View view )
    {

        return bind( view, android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    public static ScanWriteOffItemBinding bind( @NonNull View view, @Nullable
            android.databinding.DataBindingComponent bindingComponent )
    {
        return (ScanWriteOffItemBinding) bind( bindingComponent, view, R.layout.item_scan_write_off );
    }
}
