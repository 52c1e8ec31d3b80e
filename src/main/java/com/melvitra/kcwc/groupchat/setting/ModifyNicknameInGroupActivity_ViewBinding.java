/*
 * Binds the nickname-editing screen's views to fields on ModifyNicknameInGroupActivity. Clicks on
 * the clear, submit and cancel buttons all go to the activity's single onViewClicked handler. Each
 * view is looked up by id under the source view, so a missing id or a view of the wrong type fails
 * while binding rather than later. The clickable views are kept so that unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class ModifyNicknameInGroupActivity_ViewBinding implements Unbinder {
    private ModifyNicknameInGroupActivity target;

    private View viewBtnClear;

    private View viewBtnCancel;

    private View viewBtnSubmit;

    @UiThread
    public ModifyNicknameInGroupActivity_ViewBinding(ModifyNicknameInGroupActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNicknameInGroupActivity_ViewBinding(final ModifyNicknameInGroupActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws naming the field if et_name is absent or is not an
        // EditText.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", ImageView.class);
        viewBtnClear = view;
        // The debouncing listener ignores a repeat click that arrives before the main thread has
        // handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cancel gets no field on the activity, only a listener, so it is kept here just so unbind
        // can remove that listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyNicknameInGroupActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.btnClear = null;
        target.btnSubmit = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer hold it after unbind.
        viewBtnClear.setOnClickListener(null);
        viewBtnClear = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
