/*
 * Holds typed references to the views of the public_praise_detail_activity_over_all layout and its
 * one bindable variable, praiseDetail. It also supplies the static factories that create such a
 * binding or attach one to an existing view. When the caller omits the binding component or the
 * parent, the inflate overloads fill in the default component, or a null parent with no attaching.
 * They then all end in DataBindingUtil.inflate with the same layout id, and bind does the same for
 * an already inflated view. The concrete subclass passes every view through the constructor and
 * implements the setter, while the getter reads the shared protected field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.praise.detail.view.OverallScoreViewHolder;

public abstract class PublicPraiseDetailActivityBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView content0;
    @NonNull
    public final TextView content1;
    @NonNull
    public final TextView content2;
    @NonNull
    public final View div0;
    @NonNull
    public final View div1;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title0;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @Nullable
    @Bindable
    protected OverallScoreViewHolder praiseDetail;

    /**
     * The View parameter root goes only to ViewDataBinding; the public root field takes the
     * ConstraintLayout root1 instead, so inside this constructor the name root means the
     * parameter, not the field.
     */
    protected PublicPraiseDetailActivityBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView content0, TextView content1, TextView content2, View div0, View div1, ConstraintLayout root1, TextView title0, TextView title1, TextView title2) {
        super(bindingComponent, root, localFieldCount);
        this.content0 = content0;
        this.content1 = content1;
        this.content2 = content2;
        this.div0 = div0;
        this.div1 = div1;
        this.root = root1;
        this.title0 = title0;
        this.title1 = title1;
        this.title2 = title2;
    }

    /**
     * The subclass implements this; the getter below returns whatever it last stored, or null
     * before any call.
     */
    public abstract void setPraiseDetail(@Nullable OverallScoreViewHolder praiseDetail);

    @Nullable
    public OverallScoreViewHolder getPraiseDetail() {
        return praiseDetail;
    }

    @NonNull
    public static PublicPraiseDetailActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicPraiseDetailActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PublicPraiseDetailActivityBinding2)DataBindingUtil.inflate(inflater, R.layout.public_praise_detail_activity_over_all, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PublicPraiseDetailActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicPraiseDetailActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (PublicPraiseDetailActivityBinding2)DataBindingUtil.inflate(inflater, R.layout.public_praise_detail_activity_over_all, (ViewGroup)null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static PublicPraiseDetailActivityBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PublicPraiseDetailActivityBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PublicPraiseDetailActivityBinding2)bind(bindingComponent, view, R.layout.public_praise_detail_activity_over_all);
    }
}
