/*
 * Declares callbacks that fill separate parts of a detail screen. These parts are the creator from
 * PopmanEsDetailModel.CreateUser, the header from the whole model, honor entries, topic tags, and
 * the body content as a plain string.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.HonorModel;
import com.melvitra.kcwc.mvp.model.PopmanEsDetailModel;
import com.melvitra.kcwc.mvp.model.Topic;

import java.util.ArrayList;
import java.util.List;

public interface PopmanEsDetailView extends WrapView{

    public void showCreateUser(PopmanEsDetailModel.CreateUser createUser);

    public void showHead(PopmanEsDetailModel model);
    public void showHonorList(List<HonorModel> list);

    public void showTags(ArrayList<Topic> tag);


    public void showPopmanEsContent(String contentStr);
}
