/*
 * Declares two callbacks for an organization overview. One fills the statistics list from
 * OrgGailanModel.HandTongji items, and the other fills the header from a TicketmExhibitModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OrgGailanModel;
import com.melvitra.kcwc.mvp.model.TicketmExhibitModel;

import java.util.ArrayList;

/**
 * ProjectName: 组织机构　概览
 */
public interface OrgGailanView extends WrapView {

    public void showOrgGailanTongji(ArrayList<OrgGailanModel.HandTongji> list);

    public void showHead(TicketmExhibitModel data);
}
