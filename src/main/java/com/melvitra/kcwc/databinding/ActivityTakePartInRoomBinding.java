/*
 * Exposes the room screen's views as public final fields, together with the binding of the
 * included prize-list layout. It holds a bindable InRoomViewHolder and offers static inflate and
 * bind factories for activity_yaoyiyao_take_part_in_room. The constructor links the included
 * binding to this one, so the two can be driven together. The overloads without a component use
 * DataBindingUtil's default component. RoomBindingImpl supplies the views, implements setHolder
 * and passes invalidation, pending checks, lifecycle owner and execution on to the included
 * binding.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.me.yaoyiyao.takepartin.InRoomViewHolder;

public abstract class ActivityTakePartInRoomBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final TextView activityRuleTitle;
    @NonNull
    public final TextView activityWinRecord;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View leftArrow;
    @NonNull
    public final Button actionButton;
    /**
     * Binding of the included prize-list layout, not a plain view. Its own views are reached
     * through its fields, such as recyclerView.
     */
    @NonNull
    public final ActivityPrizeListBinding prizeListBinding;
    @NonNull
    public final View rightArrow;
    @NonNull
    public final RecyclerView ruleRecyclerView;
    @NonNull
    public final LinearLayout ruleShowLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View joinButton;

    /**
     * Holder read by the click handling in RoomBindingImpl when a click happens; null until
     * setHolder is called.
     */
    @android.databinding.Bindable
    protected InRoomViewHolder mHolder;

    /**
     * Twelve references come in from the subclass, one of them a nested binding. The super call
     * records the root and the observed local field count, which RoomBindingImpl passes as 1 for
     * the included binding.
     */
    protected ActivityTakePartInRoomBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView activityRuleTitle
        , TextView activityWinRecord
        , LinearLayout bottomLayout
        , TextView titleText
        , View leftArrow
        , Button actionButton
        , ActivityPrizeListBinding prizeListBinding
        , View rightArrow
        , RecyclerView ruleRecyclerView
        , LinearLayout ruleShowLayout
        , TextView statusText
        , View joinButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRuleTitle = activityRuleTitle;
        this.activityWinRecord = activityWinRecord;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.leftArrow = leftArrow;
        this.actionButton = actionButton;
        this.prizeListBinding = prizeListBinding;
        // Marks the included binding as contained in this one, so its rebind requests are routed
        // through this binding. It runs right after the field is assigned, so the reference is set
        // when the link is made.
        setContainedBinding(this.prizeListBinding);
        this.rightArrow = rightArrow;
        this.ruleRecyclerView = ruleRecyclerView;
        this.ruleShowLayout = ruleShowLayout;
        this.statusText = statusText;
        this.joinButton = joinButton;
    }

    /**
     * The subclass's version records a dirty flag and schedules a rebind.
     */
    public abstract void setHolder(@Nullable InRoomViewHolder holder);

    @Nullable
    public InRoomViewHolder getHolder() {
        return mHolder;
    }

    @NonNull
    public static ActivityTakePartInRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTakePartInRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast is valid because DataBindingUtil creates the binding class registered for this
        // layout. That class is built with the included prize-list binding already mapped.
        return (ActivityTakePartInRoomBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTakePartInRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTakePartInRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the room layout without a parent, so it is not attached to any container.
        return (ActivityTakePartInRoomBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_room, null, false, bindingComponent);
    }

    public static ActivityTakePartInRoomBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTakePartInRoomBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from the room layout, so that the included prize list is present for
        // the binding to map.
        return (ActivityTakePartInRoomBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_yaoyiyao_take_part_in_room);
    }

}
