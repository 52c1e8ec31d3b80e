/*
 * Attaches the three key views and three value views of a ThreeFloorView to its fields by resource
 * id, and detaches them again. The constructor looks each view up under a source view and stores
 * it on the target. unbind clears the same fields and works once per binding, because a second
 * call finds no target and throws.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class ThreeFloorView_ViewBinding implements Unbinder {

    private ThreeFloorView target;

    /**
     * Uses the target as its own source, so the ids must be found inside the ThreeFloorView
     * itself.
     */
    @UiThread
    public ThreeFloorView_ViewBinding(ThreeFloorView target) {
        this(target, target);
    }

    @UiThread
    public ThreeFloorView_ViewBinding(ThreeFloorView target, View source) {
        this.target = target;

        // Key views stay plain View and value views are cast to TextView. A missing id or a wrong
        // type fails here with a message naming the field.
        target.mFirstFloorKey = Utils.findRequiredView(source, R.id.first_floor_key, "field 'mFirstFloorKey'");
        target.mFirstFloorValue = Utils.findRequiredViewAsType(source, R.id.first_floor_value, "field 'mFirstFloorValue'", TextView.class);
        target.mSecondFloorKey = Utils.findRequiredView(source, R.id.second_floor_key, "field 'mSecondFloorKey'");
        target.mSecondFloorValue = Utils.findRequiredViewAsType(source, R.id.second_floor_value, "field 'mSecondFloorValue'", TextView.class);
        target.mThirdFloorKey = Utils.findRequiredView(source, R.id.third_floor_key, "field 'mThirdFloorKey'");
        target.mThirdFloorValue = Utils.findRequiredViewAsType(source, R.id.third_floor_value, "field 'mThirdFloorValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreeFloorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so any repeated unbind hits the
        // check above.
        this.target = null;

        target.mFirstFloorKey = null;
        target.mFirstFloorValue = null;
        target.mSecondFloorKey = null;
        target.mSecondFloorValue = null;
        target.mThirdFloorKey = null;
        target.mThirdFloorValue = null;
    }
}
