/*
 * Declares the typed handle for the news detail title layout: five views exposed as final fields
 * and one bindable activity reference. A subclass supplies the views through the protected
 * constructor and implements setActivity. The static inflate and bind methods create the binding
 * for that layout through DataBindingUtil, using the default component when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.ExhibitNewsDetailActivity;

public abstract  class ActivityNewsdetailTitleBinding extends ViewDataBinding {
    // variables
    @android.databinding.Bindable
    protected ExhibitNewsDetailActivity activity;

    @NonNull
    public final android.support.constraint.ConstraintLayout articleRoot;
    @NonNull
    public final android.widget.TextView articleTitle;
    @NonNull
    public final android.widget.TextView articleAuthor;
    @NonNull
    public final android.widget.TextView clickNum;
    @NonNull
    public final android.widget.TextView articleDate;

    /**
    * This constructor will be used by subclasses.
    */
    protected ActivityNewsdetailTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout articleRoot_
        , android.widget.TextView articleAuthor_
        , android.widget.TextView articleDate_
        , android.widget.TextView articleTitle_
        , android.widget.TextView clickNum_
        ) {
        // localFieldCount sizes the base class's table of observed fields. The concrete subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        // The parameters arrive in a different order from the field declarations: root, author,
        // date, title, click count. Four of them are TextViews, so a caller that swaps arguments
        // still compiles but wires the wrong view.
        this.articleRoot = articleRoot_;
        this.articleAuthor = articleAuthor_;
        this.articleDate = articleDate_;
        this.articleTitle = articleTitle_;
        this.clickNum = clickNum_;
    }

    /**
     * Each implementation decides how a new activity is recorded and whether it triggers any
     * rebinding.
     */
    public abstract void setActivity(@Nullable ExhibitNewsDetailActivity Activity);


    @Nullable
    public ExhibitNewsDetailActivity getActivity() {
        // Returns whatever setActivity last stored, or null if it has not been called.
        return activity;
    }

    @NonNull
    public static ActivityNewsdetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component registered globally through DataBindingUtil,
        // which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsdetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root; otherwise root only
        // supplies layout parameters. The cast holds because the layout id is fixed to this
        // binding's layout.
        return (ActivityNewsdetailTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_newsdetail_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewsdetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the global default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsdetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view group itself.
        return (ActivityNewsdetailTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_newsdetail_title, null, false, bindingComponent);
    }
    public static ActivityNewsdetailTitleBinding bind(@NonNull View view) {
        // Uses the global default component, like the inflate overloads.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsdetailTitleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from the news detail title layout, instead of
        // inflating a new one.
        return (ActivityNewsdetailTitleBinding)bind(bindingComponent, view, R.layout.activity_newsdetail_title);
    }
}
