package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

/**
 * Cancel handler for an unshelve-reason dialog opened from ApplyButtonClickListener. It only
 * dismisses the dialog.
 */
class ListDismissCancelListener implements TitleContentListTwoBtnDialog.CancelListener {

    final ApplyButtonClickListener parent;
    final TitleContentListTwoBtnDialog dialog;
    ListDismissCancelListener(ApplyButtonClickListener parent,TitleContentListTwoBtnDialog dialog){
        this.parent=parent;
        this.dialog=dialog;
    }
    @Override
    public void onCancel(String text) {
        dialog.dismiss();
    }
}
