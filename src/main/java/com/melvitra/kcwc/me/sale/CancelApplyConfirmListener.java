/*
 * Confirm handler for the cancel-participation reason dialog. If TextUtil.isValidText rejects the
 * reason, it shows a toast and leaves the dialog open so the user can choose again. A valid reason
 * is sent with the row's application id through a new CancelApplyPresenter attached to the
 * activity, and then the dialog is dismissed.
 */
package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.mvp.presenter.CancelApplyPresenter;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

class CancelApplyConfirmListener implements TitleContentListTwoBtnDialog.ConfirmListener {

    final ApplyButtonClickListener parent;
    final TitleContentListTwoBtnDialog dialog;
    CancelApplyConfirmListener(ApplyButtonClickListener parent,TitleContentListTwoBtnDialog dialog){
        this.parent=parent;
        this.dialog=dialog;
    }

    @Override
    public void onConfirm(String text) {
        if (!TextUtil.isValidText(text)) {
            ToastUtil.showToast(parent.parent.context, "请选择取消参展原因");
        } else {
            CancelApplyPresenter cancelApplyPresenter = new CancelApplyPresenter();
            cancelApplyPresenter.attachView(parent.parent.activity);
            cancelApplyPresenter.cancelApply(UserUtil.getToken(parent.parent.activity.getContext()), parent.bean.apply.id, text);
            dialog.dismiss();
        }
    }
}
