package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;

/**
 * Cancel on this delete confirmation runs no code of its own.
 */
class ListDeleteTopicCancelListener implements TitleContentTwoBtnDialog.CancelListener {
    final SaleMgrListActivity$1$7$1 parent;
    ListDeleteTopicCancelListener(SaleMgrListActivity$1$7$1 parent){
        this.parent=parent;
    }
    @Override
    public void onCancel() {

    }
}
