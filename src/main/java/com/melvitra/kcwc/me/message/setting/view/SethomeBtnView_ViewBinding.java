/*
 * Assigns and clears the name, picture and description fields of SethomeBtnView when
 * ButterKnife.bind runs in that view's constructor. The switch word is not among them, so that
 * view finds it by id itself.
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

public class SethomeBtnView_ViewBinding implements Unbinder {

    private SethomeBtnView target;

    @UiThread
    public SethomeBtnView_ViewBinding(SethomeBtnView target) {
        this(target, target);
    }

    @UiThread
    public SethomeBtnView_ViewBinding(SethomeBtnView target, View source) {
        this.target = target;

        target.mEditeNameTv = Utils.findRequiredViewAsType(source, R.id.edite_nameTv, "field 'mEditeNameTv'", TextView.class);
        target.mEditeMoreiv = Utils.findRequiredViewAsType(source, R.id.edite_moreiv, "field 'mEditeMoreiv'", ImageView.class);
        // A missing edite_descTv or a view of another type throws IllegalStateException, so every
        // layout used with this row needs the description view even when it is hidden.
        target.descTv = Utils.findRequiredViewAsType(source,R.id.edite_descTv,"field 'descTv'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SethomeBtnView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");;
        this.target = null;

        target.mEditeNameTv = null;
        target.mEditeMoreiv = null;
        target.descTv = null;
    }
}
