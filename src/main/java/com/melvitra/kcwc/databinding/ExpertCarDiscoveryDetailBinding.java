/*
 * Declares the view handles and the bindable expert detail for the car discovery expert detail
 * layout, plus static factories that inflate or bind that layout. Each overload without a
 * DataBindingComponent fetches DataBindingUtil's default component and delegates to the overload
 * that takes one. Only those overloads call the library with the layout resource and cast the
 * result to this type. Subclasses must implement setExpertDetail; the getter only returns the
 * field they set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.ExpertOfCarDisDetail;

public abstract class ExpertCarDiscoveryDetailBinding extends ViewDataBinding
{

    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView moreText;
    /**
     * Marked bindable so property change notifications can name it; it stays null until a subclass
     * stores a value through setExpertDetail.
     */
    @Bindable
    protected ExpertOfCarDisDetail expertDetail;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views arrive already resolved from the caller, and localFieldCount is passed straight to the
     * base class.
     */
    protected ExpertCarDiscoveryDetailBinding(
            android.databinding.DataBindingComponent bindingComponent, View root,
            int localFieldCount, RecyclerView recyclerView,
            ConstraintLayout constraintRoot, TextView emptyText,
            TextView moreText, Guideline guideline )
    {

        super( bindingComponent, root, localFieldCount );
        this.recyclerView = recyclerView;
        this.constraintRoot = constraintRoot;
        this.emptyText = emptyText;
        this.moreText = moreText;
        this.guideline = guideline;
    }

    @Nullable
    public ExpertOfCarDisDetail getExpertDetail()
    {

        return expertDetail;
    }

    public abstract void setExpertDetail(
            @Nullable ExpertOfCarDisDetail ExpertDetail );

    /**
     * With attachToRoot true the inflated view is added to root; root may be null, in which case
     * nothing is attached.
     */
    @NonNull
    public static ExpertCarDiscoveryDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot )
    {

        return inflate( inflater,
                root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static ExpertCarDiscoveryDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable
                    android.databinding.DataBindingComponent bindingComponent )
    {

        // The cast assumes this layout resource produces a binding of this type; a layout bound to
        // another class would fail here with ClassCastException.
        return (ExpertCarDiscoveryDetailBinding) android.databinding.DataBindingUtil.inflate( inflater,
                R.layout.activity_car_discovey_detail_expert,
                root, attachToRoot,
                bindingComponent );
    }

    @NonNull
    public static ExpertCarDiscoveryDetailBinding inflate(
            @NonNull LayoutInflater inflater )
    {

        return inflate( inflater,
                android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static ExpertCarDiscoveryDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable
                    android.databinding.DataBindingComponent bindingComponent )
    {

        return (ExpertCarDiscoveryDetailBinding) android.databinding.DataBindingUtil.inflate( inflater,
                R.layout.activity_car_discovey_detail_expert,
                null, false,
                bindingComponent );
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ExpertCarDiscoveryDetailBinding bind( @NonNull View view )
    {

        return bind( view,
                android.databinding.DataBindingUtil.getDefaultComponent() );
    }

    public static ExpertCarDiscoveryDetailBinding bind( @NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent )
    {

        return (ExpertCarDiscoveryDetailBinding) bind( bindingComponent, view,
                R.layout.activity_car_discovey_detail_expert );
    }
}
