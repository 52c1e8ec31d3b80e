package com.melvitra.kcwc.me.userpage.information.view;

import com.melvitra.kcwc.me.userpage.information.UserInfo;

/**
 * The holder of the user page's qun card: the page hands it the user's info, and the card's
 * binding calls openCircle when its header is tapped.
 */
public interface QunViewHolder {

    void setData(UserInfo data);

    /** 打开车友圈 */
    void openCircle();
}
