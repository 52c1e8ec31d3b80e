/*
 * Declares the view references and a bindable Boolean editable for the fragment_customer_file
 * layout, and creates bindings through static inflate and bind factories. Thirty views, in groups
 * of action rows, edit fields, labels and value text views, are passed positionally to the
 * protected constructor and stored in final public fields. The setter for editable is abstract, so
 * a subclass decides how a new value marks the binding dirty and changes the views. The inflate
 * overloads end in DataBindingUtil.inflate and the bind overloads in ViewDataBinding.bind, each
 * with R.layout.fragment_customer_file and the default component when none is given.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class FragmentCustomerFileBinding extends ViewDataBinding {

    // variables

    @Bindable
    protected Boolean editable;
    /**
     * The three action rows are RelativeLayouts; the value text views for the same rows are
     * declared further down.
     */
    @NonNull
    public final RelativeLayout actionBirthday;
    @NonNull
    public final RelativeLayout actionSex;
    @NonNull
    public final RelativeLayout actionZone;
    @NonNull
    public final EditText editAddress;
    @NonNull
    public final EditText editBudget;
    @NonNull
    public final EditText editCarModel;
    @NonNull
    public final EditText editCompany;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editFollowUp;
    @NonNull
    public final EditText editIdCard;
    @NonNull
    public final EditText editMobile;
    @NonNull
    public final EditText editNickname;
    /**
     * Declared as TextView, unlike the other edit fields, so only TextView methods are available
     * on it.
     */
    @NonNull
    public final TextView editRemarks;
    @NonNull
    public final EditText editTarget;
    /**
     * Declared as EditText, unlike the other label fields, which are TextView.
     */
    @NonNull
    public final EditText labelAddress;
    @NonNull
    public final TextView labelBudget;
    @NonNull
    public final TextView labelCarModel;
    @NonNull
    public final TextView labelCompany;
    @NonNull
    public final TextView labelEmail;
    @NonNull
    public final TextView labelFollowUp;
    @NonNull
    public final TextView labelIdCard;
    @NonNull
    public final TextView labelMobile;
    @NonNull
    public final TextView labelName;
    @NonNull
    public final TextView labelRemarks;
    @NonNull
    public final TextView labelSource;
    @NonNull
    public final TextView labelTarget;
    @NonNull
    public final TextView labelVehicle;
    @NonNull
    public final TextView valueBirthday;
    @NonNull
    public final TextView valueSex;
    @NonNull
    public final TextView valueZone;

    /**
     * Each view argument is stored in the field of the same name. All arguments are positional and
     * many share a type, so a subclass that swaps two of them still compiles but wires the wrong
     * view to the field; the argument order here and the cast order in the subclass must match.
     */
    protected FragmentCustomerFileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout actionBirthday
        , RelativeLayout actionSex
        , RelativeLayout actionZone
        , EditText editAddress
        , EditText editBudget
        , EditText editCarModel
        , EditText editCompany
        , EditText editEmail
        , EditText editFollowUp
        , EditText editIdCard
        , EditText editMobile
        , EditText editNickname
        , TextView editRemarks
        , EditText editTarget
        , EditText labelAddress
        , TextView labelBudget
        , TextView labelCarModel
        , TextView labelCompany
        , TextView labelEmail
        , TextView labelFollowUp
        , TextView labelIdCard
        , TextView labelMobile
        , TextView labelName
        , TextView labelRemarks
        , TextView labelSource
        , TextView labelTarget
        , TextView labelVehicle
        , TextView valueBirthday
        , TextView valueSex
        , TextView valueZone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBirthday = actionBirthday;
        this.actionSex = actionSex;
        this.actionZone = actionZone;
        this.editAddress = editAddress;
        this.editBudget = editBudget;
        this.editCarModel = editCarModel;
        this.editCompany = editCompany;
        this.editEmail = editEmail;
        this.editFollowUp = editFollowUp;
        this.editIdCard = editIdCard;
        this.editMobile = editMobile;
        this.editNickname = editNickname;
        this.editRemarks = editRemarks;
        this.editTarget = editTarget;
        this.labelAddress = labelAddress;
        this.labelBudget = labelBudget;
        this.labelCarModel = labelCarModel;
        this.labelCompany = labelCompany;
        this.labelEmail = labelEmail;
        this.labelFollowUp = labelFollowUp;
        this.labelIdCard = labelIdCard;
        this.labelMobile = labelMobile;
        this.labelName = labelName;
        this.labelRemarks = labelRemarks;
        this.labelSource = labelSource;
        this.labelTarget = labelTarget;
        this.labelVehicle = labelVehicle;
        this.valueBirthday = valueBirthday;
        this.valueSex = valueSex;
        this.valueZone = valueZone;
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
    public static FragmentCustomerFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes fragment_customer_file resolves to a binding of this type; with
        // attachToRoot true the inflated view is also added to root.
        return (FragmentCustomerFileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_customer_file, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCustomerFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (FragmentCustomerFileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_customer_file, null, false, bindingComponent);
    }
    public static FragmentCustomerFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCustomerFileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view tree already inflated from fragment_customer_file instead of inflating a
        // new one.
        return (FragmentCustomerFileBinding)bind(bindingComponent, view, R.layout.fragment_customer_file);
    }
}
