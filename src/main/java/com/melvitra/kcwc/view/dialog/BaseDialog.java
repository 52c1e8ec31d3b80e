/*
 * Builds an AlertDialog and shows it at once, with a window holding three stacked FrameLayouts
 * filled from the header, content and footer views that a subclass returns. The constructor runs
 * initDialog, which calls the create*View hooks. initViews, initListeners and initData run only
 * when a caller invokes initContent afterwards. The show, dismiss and cancel wrappers check
 * isShowing first, so repeated calls have no further effect.
 */
package com.melvitra.kcwc.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;

public abstract class BaseDialog {
    private Window window;
    /**
     * Get common dialog object
     */
    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    private AlertDialog alertDialog;

    /** Common dialog top header tip view container */
    protected FrameLayout headerContainer;
    /** Common dialog content view container */
    protected FrameLayout viewContainer;
    /** Common dialog bottom button container */
    protected FrameLayout footerContainer;

    /** context */
    protected Context context;

    /**
     * The create*View hooks are called from here, before any subclass field initializer or
     * constructor body has run. They must therefore not depend on subclass instance fields.
     */
    public BaseDialog(Context context) {
        this.context = context;

        // 初始化属性
        initDialog();
    }

    /**
     * Initialize properties
     */
    private void initDialog() {
        alertDialog= new AlertDialog.Builder(context, R.style.common_dialog).create();

        alertDialog.setCancelable(true);

        alertDialog.setCanceledOnTouchOutside(true);

        // show() comes before window.setContentView: showing lets the AlertDialog install its own
        // layout first, which the custom layout then replaces. Reversing the order would let the
        // AlertDialog overwrite it. The focus flags are cleared just after showing so an input
        // view inside can take focus and raise the soft keyboard.
        alertDialog.show();

        // 清除焦点相关的标志
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 设置软键盘的显示状态
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        window = alertDialog.getWindow();

        // 设置Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_base, null, false);
        window.setContentView(view);

        // 初始化头部提示容器
        headerContainer = (FrameLayout) window.findViewById(R.id.dialog_header_container);
        View headerView = createHeaderView();
        // A null header hides its container and removes any children, so the content sits at the
        // top.
        if (headerView == null) {
            headerContainer.setVisibility(View.GONE);
            headerContainer.removeAllViews();
        } else {
            headerContainer.setVisibility(View.VISIBLE);
            headerContainer.addView(headerView);
        }

        // 初始化内容View容器
        viewContainer = (FrameLayout) window.findViewById(R.id.dialog_view_container);
        View contentView = createContentView();
        // Content is mandatory: a null view throws here, although the dialog is already showing by
        // this point.
        if (contentView == null) {
            throw new UnsupportedOperationException("The dialog must show a view in the window!");
        } else {
            viewContainer.addView(contentView);
        }

        // 初始化底部布局容器
        footerContainer = (FrameLayout) window.findViewById(R.id.dialog_footer_container);
        View footerView = createFooterView();
        // A null footer only hides its container and leaves any existing children in place.
        if (footerView == null) {
            footerContainer.setVisibility(View.GONE);
        } else {
            footerContainer.addView(footerView);
        }
    }

    /**
     * Callers must invoke this after construction, because the constructor does not. It runs in a
     * fixed order: views, then listeners, then data.
     */
    public void initContent(){
        initViews();
        initListeners();
        initData();
    }

    /**
     * Returns this so calls can be chained.
     */
    public BaseDialog setCancelable(boolean isCancelAble) {
        alertDialog.setCancelable(isCancelAble);
        return this;
    }

    /**
     * Dialog standard method
     */
    public void show() {
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Dialog standard method
     */
    public void dismiss() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Dialog standard method
     */
    public void cancel() {
        if (alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    /**
     * Detect whether there is an associated Dialog popup
     */
    public boolean isShowing() {
        // Returns false when no AlertDialog exists, instead of throwing.
        return !(alertDialog == null || alertDialog.isShowing() == false);
    }

    protected void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        alertDialog.setOnDismissListener(listener);
    }

    protected void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        alertDialog.setOnCancelListener(listener);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Create custom View
    ///////////////////////////////////////////////////////////////////////////

    protected abstract View createHeaderView();

    protected abstract View createContentView();

    protected abstract View createFooterView();

    ///////////////////////////////////////////////////////////////////////////
    // Abstract init method
    ///////////////////////////////////////////////////////////////////////////

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initData();
}
