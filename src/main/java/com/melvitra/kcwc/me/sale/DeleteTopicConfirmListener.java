/*
 * Deletes the row's post once the user confirms. It puts the row id, as a string, under thread_id
 * and the user token under token, then passes the map to a new TopicDataPresenter whose result
 * goes to deleteView.
 */
package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;

import java.util.HashMap;

class DeleteTopicConfirmListener implements TitleContentTwoBtnDialog.ConfirmListener {
    final ApplyButtonClickListener parent;
    DeleteTopicConfirmListener(ApplyButtonClickListener parent){
        this.parent=parent;
    }
    @Override
    public void onConfirm() {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("thread_id", parent.bean.id + "");
        postParams.put("token", UserUtil.getToken(parent.parent.context));
        TopicDataPresenter threadPresenter = new TopicDataPresenter();
        threadPresenter.attachView(parent.parent.activity.deleteView);
        threadPresenter.deleteTopic(postParams);
    }
}
