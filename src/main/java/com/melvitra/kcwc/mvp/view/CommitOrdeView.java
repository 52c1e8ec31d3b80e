/*
 * Order form callbacks: the InLook and OutLook CarColor lists, an ArrayList of NearOrg, and the
 * commit result as an integer order id or a failure message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.NearOrg;

import java.util.ArrayList;
import java.util.List;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CommitOrdeView.java
 */
public interface CommitOrdeView extends WrapView {
    void showInLook(List<CarColor> colorSchemeList);

    void showOutLook(List<CarColor> colorOutList);

    void showNearOrglist(ArrayList<NearOrg> orglist);

    void showCommitOrderFailed(String failedStr);

    void showSuccess(int orderId);
}
