/*
 * Typed binding over item_participant_form whose only contents are its two CustomTextView handles,
 * tvKey and tvValue. The inflate overloads let DataBindingUtil build the tree for this layout id,
 * and the bind overloads wrap an existing tree. The default DataBindingComponent is substituted
 * when none is passed.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * Binding for item_participant_form: one cell of the participant detail grid, a key over its
 * value. It declares no variables.
 */
public abstract class ParticipantFormHolder extends ViewDataBinding {
    @NonNull
    public final CustomTextView tvKey;
    @NonNull
    public final CustomTextView tvValue;

    /**
     * The key view comes first and the value view second; both are CustomTextView, so swapped
     * arguments would compile.
     */
    protected ParticipantFormHolder(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CustomTextView tvKey, CustomTextView tvValue) {
        super(bindingComponent, root, localFieldCount);
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @NonNull
    public static ParticipantFormHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantFormHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return (ParticipantFormHolder) DataBindingUtil.inflate(inflater, R.layout.item_participant_form, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ParticipantFormHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantFormHolder inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout parameters are applied.
        return (ParticipantFormHolder) DataBindingUtil.inflate(inflater, R.layout.item_participant_form, null, false, bindingComponent);
    }

    public static ParticipantFormHolder bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ParticipantFormHolder bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Relies on the library to return this layout's binding for view before the cast.
        return (ParticipantFormHolder) bind(bindingComponent, view, R.layout.item_participant_form);
    }
}
