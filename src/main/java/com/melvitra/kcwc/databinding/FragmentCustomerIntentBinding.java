/*
 * Declares the view references and a bindable Boolean editable for the fragment_customer_intent
 * layout, and creates bindings through static inflate and bind factories. The protected
 * constructor takes the action rows, three switches, labels and value views by position and stores
 * them in final public fields. The setter for editable is abstract, so a subclass decides how a
 * change reaches the views. The inflate overloads end in DataBindingUtil.inflate and the bind
 * overloads in ViewDataBinding.bind, each with R.layout.fragment_customer_intent and the default
 * component when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class FragmentCustomerIntentBinding extends ViewDataBinding {

    // variables

    @Bindable
    protected Boolean editable;
    /**
     * The five action rows are RelativeLayouts; the value views for those rows are declared at the
     * end.
     */
    @NonNull
    public final RelativeLayout actionBook;
    @NonNull
    public final RelativeLayout actionCar;
    @NonNull
    public final RelativeLayout actionCity;
    @NonNull
    public final RelativeLayout actionColor;
    @NonNull
    public final RelativeLayout actionUse;
    @NonNull
    public final Switch switchNotify;
    @NonNull
    public final Switch switchPrivate;
    @NonNull
    public final Switch switchRecommend;
    @NonNull
    public final TextView labelBook;
    @NonNull
    public final TextView labelCar;
    @NonNull
    public final TextView labelCity;
    @NonNull
    public final TextView labelColor;
    /**
     * Declared as TextView even though named like an edit field, so only TextView methods are
     * available on it.
     */
    @NonNull
    public final TextView editMinPrice;
    @NonNull
    public final TextView labelMarkHint;
    @NonNull
    public final TextView labelMaxPrice;
    @NonNull
    public final TextView labelMinPrice;
    /**
     * Declared as EditText, unlike the other label fields, which are TextView.
     */
    @NonNull
    public final EditText labelUse;
    @NonNull
    public final TextView editBook;
    @NonNull
    public final TextView editMaxPrice;
    /**
     * valueBook and valueCar are EditText while valueColor and valueUse are TextView, so check the
     * declared type before calling edit methods on a value view.
     */
    @NonNull
    public final EditText valueBook;
    @NonNull
    public final EditText valueCar;
    @NonNull
    public final TextView valueColor;
    @NonNull
    public final TextView valueUse;

    /**
     * Each view argument is stored in the field of the same name. The arguments are positional and
     * many share a type, so a subclass that swaps two of them still compiles but wires the wrong
     * view; the order here must match the cast order in the subclass.
     */
    protected FragmentCustomerIntentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout actionBook
        , RelativeLayout actionCar
        , RelativeLayout actionCity
        , RelativeLayout actionColor
        , RelativeLayout actionUse
        , Switch switchNotify
        , Switch switchPrivate
        , Switch switchRecommend
        , TextView labelBook
        , TextView labelCar
        , TextView labelCity
        , TextView labelColor
        , TextView editMinPrice
        , TextView labelMarkHint
        , TextView labelMaxPrice
        , TextView labelMinPrice
        , EditText labelUse
        , TextView editBook
        , TextView editMaxPrice
        , EditText valueBook
        , EditText valueCar
        , TextView valueColor
        , TextView valueUse
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBook = actionBook;
        this.actionCar = actionCar;
        this.actionCity = actionCity;
        this.actionColor = actionColor;
        this.actionUse = actionUse;
        this.switchNotify = switchNotify;
        this.switchPrivate = switchPrivate;
        this.switchRecommend = switchRecommend;
        this.labelBook = labelBook;
        this.labelCar = labelCar;
        this.labelCity = labelCity;
        this.labelColor = labelColor;
        this.editMinPrice = editMinPrice;
        this.labelMarkHint = labelMarkHint;
        this.labelMaxPrice = labelMaxPrice;
        this.labelMinPrice = labelMinPrice;
        this.labelUse = labelUse;
        this.editBook = editBook;
        this.editMaxPrice = editMaxPrice;
        this.valueBook = valueBook;
        this.valueCar = valueCar;
        this.valueColor = valueColor;
        this.valueUse = valueUse;
    }
    /**
     * The subclass stores the value, sets its dirty bit and asks for a rebind; null is accepted,
     * and the negated visibility computed from it treats null as false.
     */
    public abstract void setEditable(@Nullable Boolean editable);

    @Nullable
    public Boolean getEditable() {
        // Returns the stored field directly, which is null until setEditable has been called.
        return editable;
    }

    @NonNull
    public static FragmentCustomerIntentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerIntentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes fragment_customer_intent resolves to a binding of this type; with
        // attachToRoot true the inflated view is also added to root.
        return (FragmentCustomerIntentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_customer_intent, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCustomerIntentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerIntentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (FragmentCustomerIntentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_customer_intent, null, false, bindingComponent);
    }
    public static FragmentCustomerIntentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCustomerIntentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view tree already inflated from fragment_customer_intent instead of inflating a
        // new one.
        return (FragmentCustomerIntentBinding)bind(bindingComponent, view, R.layout.fragment_customer_intent);
    }
}
