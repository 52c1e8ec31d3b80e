package com.melvitra.kcwc.mvp.view;

public interface UserDataView extends WrapView {
    /**
     * A page of a user's dynamics (a UserDynamicBean).
     */
    void showDatas(Object data);
}
