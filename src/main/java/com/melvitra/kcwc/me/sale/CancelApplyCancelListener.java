/*
 * Cancel handler for the cancel-participation reason dialog opened by ApplyButtonClickListener. It
 * ignores the reason text it is passed and only dismisses the dialog it holds.
 */
package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

class CancelApplyCancelListener implements TitleContentListTwoBtnDialog.CancelListener {

    final ApplyButtonClickListener parent;
    final TitleContentListTwoBtnDialog dialog;
    CancelApplyCancelListener(ApplyButtonClickListener parent,TitleContentListTwoBtnDialog dialog){

        this.parent=parent;
        this.dialog=dialog;

    }
    @Override
    public void onCancel(String text) {
        dialog.dismiss();
    }
}
