/*
 * Typed holder for the road list layout: six view fields, the bindable fragment, and static
 * factories that all resolve to R.layout.fragment_koi_manage_road_list. inflate goes through
 * DataBindingUtil.inflate and bind goes through ViewDataBinding.bind, each cast to this abstract
 * type. The concrete subclass fills the fields and implements setFragment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.takepartinroadbook.TakePartInBookListFragment;

public abstract class RoadListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView carListRv;



    @NonNull
    public final TextView count;



    /**
     * In the concrete binding this is the view with id rl_modulename_refresh.
     */
    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;



    @NonNull
    public final android.widget.ImageButton backButton;



    @NonNull
    public final TextView titleBarText;



    /**
     * A ConstraintLayout guideline that serves only as an anchor for constraints and is never
     * drawn.
     */
    @NonNull
    public final Guideline topLine;


    /**
     * Fragment whose close() is called by onItemClick in the concrete binding; null until
     * setFragment runs.
     */
    @Bindable
    protected TakePartInBookListFragment fragment;



    /**
     * Stores the views in the order given. count and titleBarText are both TextView, so swapping
     * them would compile but put each reference on the wrong view.
     */
    protected RoadListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView carListRv
            , TextView count
            , cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout
            , android.widget.ImageButton backButton
            , TextView titleBarText
            , Guideline topLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.carListRv = carListRv;

        this.count = count;

        this.refreshLayout = refreshLayout;

        this.backButton = backButton;

        this.titleBarText = titleBarText;

        this.topLine = topLine;


    }



    /**
     * Abstract so the concrete binding can mark itself dirty and notify property 50 when the
     * fragment changes.
     */
    public abstract void setFragment(@Nullable TakePartInBookListFragment fragment);


    @Nullable
    public TakePartInBookListFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static RoadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Delegates to the four-argument overload with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RoadListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_road_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoadListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent.
        return (RoadListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_koi_manage_road_list, null, false, bindingComponent);
    }

    public static RoadListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast fails if the view was inflated from a different layout.
     */
    public static RoadListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RoadListBinding) bind(bindingComponent, view, R.layout.fragment_koi_manage_road_list);
    }

}
