/*
 * Cancel handler for the delete-post confirmation. onCancel does nothing, so cancelling starts no
 * request.
 */
package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;

class DeleteTopicCancelListener implements TitleContentTwoBtnDialog.CancelListener {

    final ApplyButtonClickListener parent;
    DeleteTopicCancelListener(ApplyButtonClickListener parent){
        this.parent=parent;
    }
    @Override
    public void onCancel() {}
}
