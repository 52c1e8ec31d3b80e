package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

/**
 * Cancel handler for an unshelve-reason dialog opened from SaleMgrListActivity$1$7$1. It only
 * dismisses the dialog.
 */
class ListDismissCancelListener implements TitleContentListTwoBtnDialog.CancelListener {

    final SaleMgrListActivity$1$7$1 parent;
    final TitleContentListTwoBtnDialog dialog;
    ListDismissCancelListener(SaleMgrListActivity$1$7$1 parent,TitleContentListTwoBtnDialog dialog){
        this.parent=parent;
        this.dialog=dialog;
    }
    @Override
    public void onCancel(String text) {
        dialog.dismiss();
    }
}
