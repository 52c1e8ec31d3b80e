package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.view.CommitOrdeView;

/**
 * Presenter of the car-order (see car) screens; the cancel screen only attaches and detaches it.
 */
public class CommitMotoOrderPresenter extends ReplyPresenter<CommitOrdeView> {
}
