/*
 * Confirm handler for an unshelve-reason dialog. It turns the chosen reason into an unshelve
 * request.
 */
package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

/**
 * Same unshelve flow as UnShelveConfirmListener. The row is reached through parent, and the
 * context and activity through parent.parent.
 */
class ListUnShelveConfirmListener implements TitleContentListTwoBtnDialog.ConfirmListener {

    final ApplyButtonClickListener parent;
    final TitleContentListTwoBtnDialog dialog;
    ListUnShelveConfirmListener(ApplyButtonClickListener parent,TitleContentListTwoBtnDialog dialog){
        this.parent=parent;
        this.dialog=dialog;
    }
    @Override
    public void onConfirm(String text) {
        // An invalid reason shows a toast and does not dismiss the dialog, so the user can choose
        // again.
        if (!TextUtil.isValidText(text)) {
            ToastUtil.showToast(parent.parent.context, "请选择下架原因");
        } else {
            // The request goes through the activity's shared shelfPresenter, and no new presenter
            // is created. The row id is sent as a string, so id 42 becomes "42".
            parent.parent.activity.shelfPresenter.unShelve(parent.bean.id + "", UserUtil.getToken(parent.parent.context), text);
            dialog.dismiss();
        }
    }
}
