/*
 * Holds typed references to the views of the activity_yaoyiyao_take_part_in_first_in layout: two
 * texts, a join button, a list and an empty-state layout. It also exposes a firstInViewHolder
 * variable whose setter a subclass supplies. The static inflate and bind methods create an
 * instance through DataBindingUtil, either by inflating the layout or by wrapping a view already
 * inflated from it. The constructor only stores the views; no listeners or values are applied in
 * this class.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.yaoyiyao.takepartin.FirstInViewHolder;

public abstract class ActivityTakePartInFirstInBinding extends ViewDataBinding {
    // variables
    @android.databinding.Bindable
    protected FirstInViewHolder firstInViewHolder;
    // getters + setters
    @Nullable
    public FirstInViewHolder getFirstInViewHolder() {
        return firstInViewHolder;
    }

    /**
     * Abstract so the subclass can mark the binding dirty and schedule a rebind when it stores the
     * holder.
     */
    public abstract void setFirstInViewHolder(@Nullable FirstInViewHolder firstInViewHolder);

    @NonNull
    public final TextView tvFirstTitle;

    @NonNull
    public final TextView tvFirstDesc;

    @NonNull
    public final Button btnJoin;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Every view passed in must belong to the tree rooted at root_. localFieldCount tells the base
     * class how many observable fields to track.
     */
    protected ActivityTakePartInFirstInBinding(android.databinding.DataBindingComponent component, View root_, int localFieldCount
            , TextView tvFirstTitle
            , TextView tvFirstDesc
            , Button btnJoin
            , RecyclerView recyclerView
            , LinearLayout emptyLayout
    ) {
        // The base class must be initialised first, because it sets up the field-tracking table
        // that localFieldCount sizes.
        super(component, root_, localFieldCount);
        this.tvFirstTitle = tvFirstTitle;
        this.tvFirstDesc = tvFirstDesc;
        this.btnJoin = btnJoin;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }


    //------------------------------------------------------------------
    // INFLATE
    //------------------------------------------------------------------
    @NonNull
    public static ActivityTakePartInFirstInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, so the default binding adapters apply.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTakePartInFirstInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root_, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // With attachToRoot false, root_ only provides layout parameters and the returned root is
        // not added to it.
        return (ActivityTakePartInFirstInBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_yaoyiyao_take_part_in_first_in, root_, attachToRoot, component);
    }

    @NonNull
    public static ActivityTakePartInFirstInBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout parameters and the caller
        // must attach it.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTakePartInFirstInBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityTakePartInFirstInBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_yaoyiyao_take_part_in_first_in, null, false, component);
    }


    //-----------------------------------------------------------------
    // BIND
    //-----------------------------------------------------------------
    public static ActivityTakePartInFirstInBinding bind(@NonNull View root_) {
        // Binds an existing view with the default component instead of inflating a new tree.
        return bind(root_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTakePartInFirstInBinding bind(@NonNull View root_, @Nullable android.databinding.DataBindingComponent component) {
        // The cast relies on root_ having been inflated from
        // activity_yaoyiyao_take_part_in_first_in.
        return (ActivityTakePartInFirstInBinding) bind(component, root_, R.layout.activity_yaoyiyao_take_part_in_first_in);
    }

}
