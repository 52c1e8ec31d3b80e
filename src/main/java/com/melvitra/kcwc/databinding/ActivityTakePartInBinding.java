/*
 * Gives typed access to the views of the activity_yaoyiyao_take_part_in layout. A concrete
 * subclass passes the views it finds in the inflated tree to the constructor. The static inflate
 * and bind methods create an instance, or attach one to an existing view, through DataBindingUtil.
 * The enterRoom variable is stored here but is changed only through the abstract setter, so the
 * subclass decides how that change marks the binding dirty. The nested room binding is registered
 * as contained, so its rebind requests go through this binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.yaoyiyao.takepartin.EnterRoomActivity;
import com.melvitra.kcwc.view.StickyNestedScrollView;

public abstract class ActivityTakePartInBinding extends ViewDataBinding {
    // variables
    @android.databinding.Bindable
    protected EnterRoomActivity enterRoom;
    // getters + setters
    @Nullable
    public EnterRoomActivity getEnterRoom() {
        return enterRoom;
    }

    /**
     * Abstract so the implementation can record a dirty flag and request a rebind along with
     * storing the value; callers should use this setter rather than write the field.
     */
    public abstract void setEnterRoom(@Nullable EnterRoomActivity enterRoom);

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final SimpleDraweeView cover;

    @NonNull
    public final ActivityTakePartInRoomBinding includedRoom;

    @NonNull
    public final StickyNestedScrollView scroll;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleBarText;

    @NonNull
    public final ConstraintLayout toolBar;

    @NonNull
    public final View topDiv;

    /**
     * localFieldCount sizes the base class's table of observed fields. Each view argument must
     * come from the same inflated tree as root_.
     */
    protected ActivityTakePartInBinding(android.databinding.DataBindingComponent component, View root_, int localFieldCount
            , ImageView ivCover
            , SimpleDraweeView cover
            , ActivityTakePartInRoomBinding includedRoom
            , StickyNestedScrollView scroll
            , ImageButton backButton
            , TextView titleBarText
            , ConstraintLayout toolBar
            , View topDiv
    ) {
        super(component, root_, localFieldCount);
        this.ivCover = ivCover;
        this.cover = cover;
        this.includedRoom = includedRoom;
        // Makes this binding the container of the nested room binding, so the child's rebind
        // requests are routed through this one instead of being scheduled on their own.
        setContainedBinding(this.includedRoom);
        this.scroll = scroll;
        this.backButton = backButton;
        this.titleBarText = titleBarText;
        this.toolBar = toolBar;
        this.topDiv = topDiv;
    }


    //------------------------------------------------------------------
    // INFLATE
    //------------------------------------------------------------------
    @NonNull
    public static ActivityTakePartInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. Pass one through the four-argument
        // overload to supply other binding adapters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTakePartInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root_, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // root_ only supplies layout parameters unless attachToRoot is true. The cast holds
        // because the layout is fixed to activity_yaoyiyao_take_part_in.
        return (ActivityTakePartInBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_yaoyiyao_take_part_in, root_, attachToRoot, component);
    }

    @NonNull
    public static ActivityTakePartInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTakePartInBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with a null parent and never attaches, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityTakePartInBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_yaoyiyao_take_part_in, null, false, component);
    }


    //-----------------------------------------------------------------
    // BIND
    //-----------------------------------------------------------------
    public static ActivityTakePartInBinding bind(@NonNull View root_) {
        // Wraps a view that is already inflated, using the default component instead of inflating
        // again.
        return bind(root_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTakePartInBinding bind(@NonNull View root_, @Nullable android.databinding.DataBindingComponent component) {
        // The cast assumes root_ was inflated from this same layout. A view from another layout
        // does not yield this type.
        return (ActivityTakePartInBinding) bind(component, root_, R.layout.activity_yaoyiyao_take_part_in);
    }

}
