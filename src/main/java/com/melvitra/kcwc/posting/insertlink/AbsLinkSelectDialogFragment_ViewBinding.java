/*
 * Connects AbsLinkSelectDialogFragment's view fields to an inflated layout and routes clicks on
 * the close, clear-text and add buttons to its onViewClicked. The constructor does every lookup at
 * once, and unbind undoes them; unbind may run only once for each binding.
 */
package com.melvitra.kcwc.posting.insertlink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melvitra.kcwc.R;

public class AbsLinkSelectDialogFragment_ViewBinding implements Unbinder {
    private AbsLinkSelectDialogFragment target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners; btn_add has no
     * field on the target, so viewAdd is its only reference here.
     */
    private View viewClose;

    private View viewClearText;

    private View viewAdd;

    @UiThread
    public AbsLinkSelectDialogFragment_ViewBinding(final AbsLinkSelectDialogFragment target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is not in
        // the bound layout, so every id used here must exist there.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_close,  "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = butterknife.internal.Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        viewClose = view;
        // ButterKnife's DebouncingOnClickListener filters out clicks that arrive in one rapid
        // burst, and it is used the same way for all three buttons.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutTitleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", LinearLayout.class);
        target.etSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_clear_text,  "field 'btnClearText' and method 'onViewClicked'");
        target.btnClearText = butterknife.internal.Utils.castView(view, R.id.btn_clear_text, "field 'btnClearText'", ImageView.class);
        viewClearText = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.emptyLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
        // Only a listener is bound for btn_add, because the target has no field to assign.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_add,  "method 'onViewClicked'");
        viewAdd = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });}

    @Override
    @CallSuper
    public void unbind()  {
        AbsLinkSelectDialogFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target  ==  null)  throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first means any later call to unbind reaches the exception above.
        this.target  = null;

        target.btnClose  = null;
        target.tvTitle  = null;
        target.layoutTitleBar  = null;
        target.etSearch  = null;
        target.btnClearText  = null;
        target.rv  = null;
        target.emptyLayout  = null;

        // Removing the listeners stops these views from holding the anonymous listeners that
        // reference the fragment.
        viewClose.setOnClickListener(null);
        viewClose  = null;
        viewClearText.setOnClickListener(null);
        viewClearText  = null;
        viewAdd.setOnClickListener(null);
        viewAdd  = null;
    }
}
