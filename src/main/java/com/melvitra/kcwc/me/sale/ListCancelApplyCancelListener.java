/*
 * Cancel handler for a cancel-participation reason dialog. It ignores the reason text it receives
 * and only dismisses the dialog it was given when it was built.
 */
package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

class ListCancelApplyCancelListener implements TitleContentListTwoBtnDialog.CancelListener {
    final ApplyButtonClickListener parent;
    final TitleContentListTwoBtnDialog dialog;
    ListCancelApplyCancelListener(ApplyButtonClickListener parent, TitleContentListTwoBtnDialog dialog){
        this.parent=parent;
        this.dialog=dialog;

    }
    @Override
    public void onCancel(String text) {
        dialog.dismiss();
    }
}
