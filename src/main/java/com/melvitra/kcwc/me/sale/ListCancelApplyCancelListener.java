package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

/**
 * Cancel handler for this cancel-participation dialog. It only dismisses the dialog and ignores
 * the selected text.
 */
class ListCancelApplyCancelListener implements TitleContentListTwoBtnDialog.CancelListener {
    final SaleMgrListActivity$1$7$1 parent;
    final TitleContentListTwoBtnDialog dialog;
    ListCancelApplyCancelListener(SaleMgrListActivity$1$7$1 parent, TitleContentListTwoBtnDialog dialog){
        this.parent=parent;
        this.dialog=dialog;

    }
    @Override
    public void onCancel(String text) {
        dialog.dismiss();
    }
}
