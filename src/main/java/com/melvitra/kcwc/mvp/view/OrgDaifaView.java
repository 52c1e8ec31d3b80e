/*
 * Declares one callback that receives per-user distribution statistics as an ArrayList of
 * OrgDaifaModel.UserInfo items.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OrgDaifaModel;

import java.util.ArrayList;

/**
 * ProjectName:代发信券
 */
public interface OrgDaifaView extends WrapView {

    public void showFenfaStatitics(ArrayList<OrgDaifaModel.UserInfo> list);
}
