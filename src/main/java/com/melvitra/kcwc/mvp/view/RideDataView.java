package com.melvitra.kcwc.mvp.view;

public interface RideDataView extends WrapView {
    /**
     * The user's created riding lines (a RideDataModel).
     */
    void showDatas(Object data);
}
