/*
 * Holds the views of the redpacknew_mapmore_dialog layout and the nullable bindable dialog
 * variable. The views are a ConstraintLayout section, three text views, a close icon and a
 * RecyclerView. Static factories inflate the layout or bind an existing view. Shorter inflate and
 * bind overloads fill in the default binding component, and inflate(inflater) also a null parent
 * without attaching. They then delegate with the same layout id and cast the result. The concrete
 * subclass finds the views and implements setDialog; getDialog reads the protected field that the
 * setter writes.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.map.RepackNewMapMoreDialog;

public abstract class RedpackNewMapMoreDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout appltlistItemEnd;
    @NonNull
    public final TextView declare;
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final RecyclerView redpackMorecontRv;
    @NonNull
    public final TextView redpackMoredescTv;
    @NonNull
    public final TextView redpackMoretitleTv;
    /**
     * Stays null until setDialog, directly or through setVariable, stores a value.
     */
    @Nullable
    @Bindable
    protected RepackNewMapMoreDialog dialog;

    /**
     * The root View goes only to ViewDataBinding; no field here keeps it, so the subclass holds
     * the outer layout itself.
     */
    protected RedpackNewMapMoreDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout appltlistItemEnd, TextView declare, ImageView iconClose, RecyclerView redpackMorecontRv, TextView redpackMoredescTv, TextView redpackMoretitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.appltlistItemEnd = appltlistItemEnd;
        this.declare = declare;
        this.iconClose = iconClose;
        this.redpackMorecontRv = redpackMorecontRv;
        this.redpackMoredescTv = redpackMoredescTv;
        this.redpackMoretitleTv = redpackMoretitleTv;
    }

    public abstract void setDialog(@Nullable RepackNewMapMoreDialog dialog);

    @Nullable
    public RepackNewMapMoreDialog getDialog() {
        return dialog;
    }

    @NonNull
    public static RedpackNewMapMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedpackNewMapMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RedpackNewMapMoreDialogBinding)DataBindingUtil.inflate(inflater, R.layout.redpacknew_mapmore_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RedpackNewMapMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedpackNewMapMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (RedpackNewMapMoreDialogBinding)DataBindingUtil.inflate(inflater, R.layout.redpacknew_mapmore_dialog, (ViewGroup)null, false, bindingComponent);
    }

    public static RedpackNewMapMoreDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout, using the given component.
     */
    public static RedpackNewMapMoreDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RedpackNewMapMoreDialogBinding)bind(bindingComponent, view, R.layout.redpacknew_mapmore_dialog);
    }
}
