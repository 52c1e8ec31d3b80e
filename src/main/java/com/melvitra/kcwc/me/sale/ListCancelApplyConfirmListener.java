/*
 * Confirm handler for a cancel-participation reason dialog. It checks the chosen reason before any
 * request is made.
 */
package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.mvp.presenter.CancelApplyPresenter;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

/**
 * Same cancel-participation flow as CancelApplyConfirmListener. The row is reached through
 * parent, and the context and activity through parent.parent.
 */
class ListCancelApplyConfirmListener implements TitleContentListTwoBtnDialog.ConfirmListener {
    final ApplyButtonClickListener parent;
    final TitleContentListTwoBtnDialog dialog;
    ListCancelApplyConfirmListener(ApplyButtonClickListener parent, TitleContentListTwoBtnDialog dialog){
        this.parent=parent;
        this.dialog=dialog;
    }

    @Override
    public void onConfirm(String text) {
        // If TextUtil.isValidText rejects the reason, only a toast is shown. The dialog stays open
        // so the user can choose again.
        if (!TextUtil.isValidText(text)) {
            ToastUtil.showToast(parent.parent.context, "请选择取消参展原因");
        } else {
            CancelApplyPresenter cancelApplyPresenter = new CancelApplyPresenter();
            // The presenter reports to the activity itself rather than to one of its named views.
            cancelApplyPresenter.attachView(parent.parent.activity);
            cancelApplyPresenter.cancelApply(UserUtil.getToken(parent.parent.activity.getContext()), parent.bean.apply.id, text);
            // The dialog is dismissed only on this valid path, after the request has started.
            dialog.dismiss();
        }
    }
}
