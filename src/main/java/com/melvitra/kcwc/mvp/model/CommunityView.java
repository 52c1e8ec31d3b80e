package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.mvp.view.WrapView;

/**
 * The view of CommunityPresenter: receives the community data of a user.
 */
public interface CommunityView extends WrapView {

    void showCommunity(CommunityModel community);
}
