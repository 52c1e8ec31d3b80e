/*
 * Cancel handler for the unshelve-reason dialog opened by ApplyButtonClickListener. It ignores the
 * text it is passed and only dismisses the dialog it was built with.
 */
package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

class DismissCancelListener implements TitleContentListTwoBtnDialog.CancelListener {

    final ApplyButtonClickListener parent;
    final TitleContentListTwoBtnDialog dialog;
    DismissCancelListener(ApplyButtonClickListener parent,TitleContentListTwoBtnDialog dialog){

        this.parent=parent;
        this.dialog=dialog;
    }
    @Override
    public void onCancel(String text) {
        dialog.dismiss();
    }
}
