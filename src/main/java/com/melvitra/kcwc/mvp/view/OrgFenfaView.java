/*
 * Declares one callback that receives per-user distribution statistics for internal staff as
 * OrgFenfaModel.UserInfo entries.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OrgFenfaModel;

import java.util.ArrayList;

/**
 * ProjectName:组织机构　同伴分发 内部人员
 */
public interface OrgFenfaView extends WrapView {

    public void showFenfaStatitics(ArrayList<OrgFenfaModel.UserInfo> list);
}
