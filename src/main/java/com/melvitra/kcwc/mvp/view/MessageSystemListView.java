package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.MessagePrivateListBean;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;

public interface MessageSystemListView extends WrapView {
    /**
     * One page of system messages of a type.
     */
    void StatisticsListSucceed(MessageSystemListBean listBean);

    void PrivateListSucceed(MessagePrivateListBean listBean);

    /**
     * Messages were deleted or emptied.
     */
    void DeleteSucceed(BaseArryBean baseBean);

    void dataListDefeated(String errorMessage);
}
