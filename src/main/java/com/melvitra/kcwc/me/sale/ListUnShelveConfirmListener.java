package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

/**
 * Same unshelve flow as UnShelveConfirmListener. The row is reached through parent.parent, and the
 * context and activity through parent.parent.parent.
 */
class ListUnShelveConfirmListener implements TitleContentListTwoBtnDialog.ConfirmListener {

    final SaleMgrListActivity$1$7$1 parent;
    final TitleContentListTwoBtnDialog dialog;
    ListUnShelveConfirmListener(SaleMgrListActivity$1$7$1 parent,TitleContentListTwoBtnDialog dialog){
        this.parent=parent;
        this.dialog=dialog;
    }
    @Override
    public void onConfirm(String text) {
        // Without a valid reason, a toast is shown and the dialog stays open.
        if (!TextUtil.isValidText(text)) {
            ToastUtil.showToast(parent.parent.parent.context, "请选择下架原因");
        } else {
            parent.parent.parent.activity.shelfPresenter.unShelve(parent.parent.bean.id + "", UserUtil.getToken(parent.parent.parent.context), text);
            dialog.dismiss();
        }
    }
}
