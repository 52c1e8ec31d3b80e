/*
 * Binds the dialog_honer_date layout and exposes its one list view as a final field. The inflate
 * overloads build that layout through DataBindingUtil, and the bind overloads wrap a view that was
 * already inflated from it. Each overload casts the library's result to this type. Overloads that
 * take no component use DataBindingUtil's default component.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melvitra.kcwc.R;

public abstract class DialogHonerDateBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the subclass's mapped view array, so it holds the same
     * list view for the life of the binding.
     */
    @NonNull
    public final ListView listView;

    protected DialogHonerDateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    @NonNull
    public static DialogHonerDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHonerDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (DialogHonerDateBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_honer_date, parent, attachToParent, component);
    }

    @NonNull
    public static DialogHonerDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root is detached and has no parent layout
     * params until the caller adds it to a hierarchy.
     */
    @NonNull
    public static DialogHonerDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (DialogHonerDateBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_honer_date, null, false, component);
    }

    public static DialogHonerDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the library create the binding class registered for dialog_honer_date.
     */
    public static DialogHonerDateBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogHonerDateBinding)bind(component, view, R.layout.dialog_honer_date);
    }
}
