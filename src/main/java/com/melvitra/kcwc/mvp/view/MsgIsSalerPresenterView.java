package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MessageIsSalerModel;

public interface MsgIsSalerPresenterView extends WrapView {
    /**
     * Whether the chat partner is a salesman, with his dealer and the chat's top info.
     */
    void showIsSaler(MessageIsSalerModel model);
}
