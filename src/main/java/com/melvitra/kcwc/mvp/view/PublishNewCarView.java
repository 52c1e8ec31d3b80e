/*
 * Declares success and failure callbacks for creating a new-car post and, separately, for editing
 * one. It also declares a callback that delivers an EditNewCarBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.EditNewCarBean;

/**
 * ProjectName:个人中心新车爆料，发布页面展示页面
 */
public interface PublishNewCarView extends WrapView {

    public void uploadPublishSuccess();//任务完成

    public  void uploadPublishFail(String msg);

    public void showEditModel(EditNewCarBean newCarBean);


    public  void editUploadPublishSuccess();//编辑新车爆料成功

    public  void editUploadPublishFail(String msg);//编辑新车爆料失败
}
