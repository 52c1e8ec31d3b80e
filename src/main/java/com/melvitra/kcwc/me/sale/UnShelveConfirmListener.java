/*
 * Confirm handler for the unshelve-reason dialog opened by the row's 帖子下架 button. If
 * TextUtil.isValidText rejects the reason, it shows a toast and leaves the dialog open. A valid
 * reason is sent with the row id, as a string, and the user token through the activity's
 * shelfPresenter, and then the dialog is dismissed.
 */
package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

class UnShelveConfirmListener implements TitleContentListTwoBtnDialog.ConfirmListener {

    final ApplyButtonClickListener parent;
    final TitleContentListTwoBtnDialog dialog;
    UnShelveConfirmListener(ApplyButtonClickListener parent, TitleContentListTwoBtnDialog dialog){

        this.parent=parent;
        this.dialog=dialog;
    }
    @Override
    public void onConfirm(String text) {
        if (!TextUtil.isValidText(text)) {
            ToastUtil.showToast(parent.parent.context, "请选择下架原因");
        } else {
            parent.parent.activity.shelfPresenter.unShelve(parent.bean.id + "", UserUtil.getToken(parent.parent.context), text);
            dialog.dismiss();
        }
    }
}
