/*
 * Declares success and failure callbacks for creating an entry and, separately, for editing one.
 * It also declares a callback that delivers an EditModelBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.EditModelBean;

public interface PublishModelView extends WrapView {
    public void uploadPublishSuccess();//任务完成

    public void uploadPublishFail(String msg);//任务失败

    public void showEditModel(EditModelBean editModelBean);

    public void editUploadPublishSuccess();//编辑模特成功

    public void editUploadPublishFail(String msg);//编辑模特失败

}
