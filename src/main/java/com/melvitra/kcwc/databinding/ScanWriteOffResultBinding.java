/*
 * Declares the views of the scan write-off result item (tag labels, address, checking user,
 * write-off name, check time and a divider) and the bindable result item they display. It also
 * provides static factories to inflate or bind that layout. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component to the overloads that call the
 * library and cast the result. setItem is abstract, and the getter returns whatever a subclass
 * stored.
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
import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffResultModel;

public abstract class ScanWriteOffResultBinding extends ViewDataBinding
{

    @NonNull
    public final TextView addressTagText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView checkUserText;
    @NonNull
    public final TextView userTagText;
    @NonNull
    public final TextView writeOffNameText;
    @NonNull
    public final TextView writeOffAddressTagText;
    @NonNull
    public final TextView checkTimeText;
    @NonNull
    public final TextView writeOffTimeTagText;

    /**
     * Typed as a plain View, so any widget the layout uses as the separator fits.
     */
    @NonNull
    public final View divider;

    /**
     * Bindable so property change events can refer to it; it is null until setItem runs.
     */
    @Bindable
    protected ScanWriteOffResultModel.Item item;

    /**
     * Parameter order differs from field order: divider, address, address tag, check user, user
     * tag, write-off name, write-off address tag, check time, write-off time tag. A subclass must
     * pass views in exactly this order.
     */
    protected ScanWriteOffResultBinding( android.databinding.DataBindingComponent bindingComponent,
            View root, int localFieldCount, View divider, TextView addressText,
            TextView addressTagText, TextView checkUserText,
            TextView userTagText, TextView writeOffNameText,
            TextView writeOffAddressTagText, TextView checkTimeText,
            TextView writeOffTimeTagText )
    {

        // Each of the nine final fields is assigned once, and since the assignments are
        // independent their order does not matter.
        super( bindingComponent, root, localFieldCount );
        this.writeOffTimeTagText = writeOffTimeTagText;
        this.divider = divider;
        this.addressText = addressText;
        this.checkUserText = checkUserText;
        this.addressTagText = addressTagText;
        this.userTagText = userTagText;
        this.writeOffNameText = writeOffNameText;
        this.writeOffAddressTagText = writeOffAddressTagText;
        this.checkTimeText = checkTimeText;
    }

    @Nullable
    public ScanWriteOffResultModel.Item getItem()
    {

        return item;
    }

    public abstract void setItem( @Nullable ScanWriteOffResultModel.Item Item );

    @NonNull
    public static ScanWriteOffResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable
                    ViewGroup root, boolean attachToRoot )
    {

        return inflate( inflater, root,
                attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static ScanWriteOffResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable
                    ViewGroup root, boolean attachToRoot, @Nullable
                            android.databinding.DataBindingComponent bindingComponent )
    {

        // The cast requires this layout's binding to be a ScanWriteOffResultBinding.
        return (ScanWriteOffResultBinding) android.databinding.DataBindingUtil.inflate( inflater, R.layout.item_scan_write_off_result, root, attachToRoot,
                bindingComponent );
    }

    @NonNull
    public static ScanWriteOffResultBinding inflate( @NonNull
            LayoutInflater inflater )
    {

        return inflate( inflater, android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static ScanWriteOffResultBinding inflate( @NonNull
            LayoutInflater inflater, @Nullable
                    android.databinding.DataBindingComponent bindingComponent )
    {

        // Inflates detached, so the caller must attach the returned root itself.
        return (ScanWriteOffResultBinding) android.databinding.DataBindingUtil.inflate( inflater, R.layout.item_scan_write_off_result, null, false,
                bindingComponent );
    }

    /**
     * Binds a view already inflated from the result item layout.
     */
    public static ScanWriteOffResultBinding bind( @NonNull View view )
    {

        return bind( view, android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    public static ScanWriteOffResultBinding bind( @NonNull View view, @Nullable
            android.databinding.DataBindingComponent bindingComponent )
    {

        return (ScanWriteOffResultBinding) bind( bindingComponent, view, R.layout.item_scan_write_off_result );
    }
}
