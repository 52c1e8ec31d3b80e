/*
 * Cancel handler for a delete-post dialog. onCancel is empty, so cancelling sends no delete
 * request.
 */
package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;

class ListDeleteTopicCancelListener implements TitleContentTwoBtnDialog.CancelListener {
    final ApplyButtonClickListener parent;
    ListDeleteTopicCancelListener(ApplyButtonClickListener parent){
        this.parent=parent;
    }
    @Override
    public void onCancel() {

    }
}
