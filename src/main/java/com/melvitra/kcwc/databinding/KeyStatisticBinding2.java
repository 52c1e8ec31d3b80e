/*
 * Holds typed references to the views of R.layout.fragment_key_statistic and provides static
 * factories that inflate or bind that layout. Each factory that takes no DataBindingComponent
 * forwards to its twin with DataBindingUtil.getDefaultComponent(). The twins pass the layout id to
 * DataBindingUtil or to ViewDataBinding.bind and cast the result to this type. The protected
 * constructor sets every field once, after a concrete subclass such as KeyStatisticBindingImpl2
 * has found the views, so the references stay fixed for the binding's life.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class KeyStatisticBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout actionEventFrame;
    /**
     * childTab is the TabLayout from this app's own view package, not the support library one.
     * KeyStatisticBindingImpl2 fills it from slot 18, id child_tab.
     */
    @NonNull
    public final com.melvitra.kcwc.view.tablayout.TabLayout childTab;
    /**
     * dealRankList and robRankList have the same type, so a subclass that passes them in swapped
     * order still compiles. KeyStatisticBindingImpl2 fills them from slots 22 and 20.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView dealRankList;
    @NonNull
    public final android.support.v7.widget.RecyclerView robRankList;
    @NonNull
    public final android.widget.LinearLayout dealRank;
    /**
     * KeyStatisticBindingImpl2 fills this from slot 0, which has no id entry, so contentScroll is
     * the binding's root view.
     */
    @NonNull
    public final android.support.v4.widget.NestedScrollView contentScroll;
    @NonNull
    public final android.widget.LinearLayout robRank;
    /**
     * The TextView parameters from v1Dealed to vEventName come in alphabetical order, not in their
     * slot order. For example, v1Dealed is slot 6 but comes before v1Total, which is slot 3.
     */
    @NonNull
    public final android.widget.TextView v1Dealed;
    @NonNull
    public final android.widget.TextView v1Total;
    @NonNull
    public final android.widget.TextView v1WaitDeal;
    @NonNull
    public final android.widget.TextView v1WaitRob;
    @NonNull
    public final android.widget.TextView v2Present;
    @NonNull
    public final android.widget.TextView v2Unmarked;
    @NonNull
    public final android.widget.TextView v2Unused;
    @NonNull
    public final android.widget.TextView v2Used;
    @NonNull
    public final android.widget.TextView v3Total;
    @NonNull
    public final android.widget.TextView v3Undeal;
    @NonNull
    public final android.widget.TextView v3Unget;
    @NonNull
    public final android.widget.TextView v4Deal;
    @NonNull
    public final android.widget.TextView v4DealUnit;
    @NonNull
    public final android.widget.TextView v4Rob;
    @NonNull
    public final android.widget.TextView v4RobUnit;
    @NonNull
    public final android.widget.TextView vEventName;

    protected KeyStatisticBinding2(DataBindingComponent bindingComponent,
                                   android.view.View root,
                                   int localFieldCount,
                                   android.widget.RelativeLayout actionEventFrame,
                                   com.melvitra.kcwc.view.tablayout.TabLayout childTab,
                                   android.support.v7.widget.RecyclerView dealRankList,
                                   android.support.v7.widget.RecyclerView robRankList,
                                   android.widget.LinearLayout dealRank,
                                   android.support.v4.widget.NestedScrollView contentScroll,
                                   android.widget.LinearLayout robRank,
                                   android.widget.TextView v1Dealed,
                                   android.widget.TextView v1Total,
                                   android.widget.TextView v1WaitDeal,
                                   android.widget.TextView v1WaitRob,
                                   android.widget.TextView v2Present,
                                   android.widget.TextView v2Unmarked,
                                   android.widget.TextView v2Unused,
                                   android.widget.TextView v2Used,
                                   android.widget.TextView v3Total,
                                   android.widget.TextView v3Undeal,
                                   android.widget.TextView v3Unget,
                                   android.widget.TextView v4Deal,
                                   android.widget.TextView v4DealUnit,
                                   android.widget.TextView v4Rob,
                                   android.widget.TextView v4RobUnit,
                                   android.widget.TextView vEventName) {
        // localFieldCount goes to ViewDataBinding unchanged. KeyStatisticBindingImpl2 passes 0,
        // which matches its empty onFieldChange.
        super(bindingComponent, root, localFieldCount);
        this.actionEventFrame = actionEventFrame;
        this.childTab = childTab;
        this.dealRankList = dealRankList;
        this.robRankList = robRankList;
        this.dealRank = dealRank;
        this.contentScroll = contentScroll;
        this.robRank = robRank;
        this.v1Dealed = v1Dealed;
        this.v1Total = v1Total;
        this.v1WaitDeal = v1WaitDeal;
        this.v1WaitRob = v1WaitRob;
        this.v2Present = v2Present;
        this.v2Unmarked = v2Unmarked;
        this.v2Unused = v2Unused;
        this.v2Used = v2Used;
        this.v3Total = v3Total;
        this.v3Undeal = v3Undeal;
        this.v3Unget = v3Unget;
        this.v4Deal = v4Deal;
        this.v4DealUnit = v4DealUnit;
        this.v4Rob = v4Rob;
        this.v4RobUnit = v4RobUnit;
        this.vEventName = vEventName;
    }

    @NonNull
    public static KeyStatisticBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, and a null root supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KeyStatisticBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes that DataBindingUtil returns a KeyStatisticBinding2 for this layout id.
        // Any other binding type throws ClassCastException here.
        return (KeyStatisticBinding2) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_key_statistic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static KeyStatisticBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KeyStatisticBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Behaves like the four-argument form with a null parent and attachToRoot false, so the
        // returned root has no parent until the caller adds it.
        return (KeyStatisticBinding2) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_key_statistic, null, false, bindingComponent);
    }

    public static KeyStatisticBinding2 bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static KeyStatisticBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's static bind helper with this layout id, and the cast to this type
        // rests on that id.
        return (KeyStatisticBinding2) bind(bindingComponent, view, R.layout.fragment_key_statistic);
    }
}
