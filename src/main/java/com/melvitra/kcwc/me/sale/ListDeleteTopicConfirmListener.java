package com.melvitra.kcwc.me.sale;

import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;

import java.util.HashMap;

/**
 * Deletes the row's post by sending its id as thread_id. The row is reached via parent, and
 * the result goes to deleteView.
 */
class ListDeleteTopicConfirmListener implements TitleContentTwoBtnDialog.ConfirmListener {
    final ApplyButtonClickListener parent;
    ListDeleteTopicConfirmListener(ApplyButtonClickListener parent){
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
