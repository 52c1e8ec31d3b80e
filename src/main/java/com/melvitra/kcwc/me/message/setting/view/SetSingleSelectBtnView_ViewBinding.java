/*
 * Fills and clears the two view fields of SetSingleSelectBtnView. ButterKnife.bind(this) in that
 * view's constructor reaches this class and runs the one-argument constructor, which searches the
 * view itself for the children.
 */
package com.melvitra.kcwc.me.message.setting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class SetSingleSelectBtnView_ViewBinding implements Unbinder {
    private SetSingleSelectBtnView target;

    @UiThread
    public SetSingleSelectBtnView_ViewBinding(SetSingleSelectBtnView target) {
        this(target, target);
    }

    @UiThread
    public SetSingleSelectBtnView_ViewBinding(SetSingleSelectBtnView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view is not of the given type.
        target.mEditeNameTv = Utils.findRequiredViewAsType(source, R.id.edite_nameTv, "field 'mEditeNameTv'", TextView.class);
        target.mEditeMoreiv = Utils.findRequiredViewAsType(source, R.id.edite_moreiv, "field 'mEditeMoreiv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetSingleSelectBtnView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");;
        // Clearing target first makes a second unbind hit the check above instead of nulling the
        // fields again.
        this.target = null;

        target.mEditeNameTv = null;
        target.mEditeMoreiv = null;
    }
}
