/*
 * Declares callbacks that deliver banner data or a banner error message, a list of PlayTopicBean
 * topics, and a PlayListBean.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BannerModel;
import com.melvitra.kcwc.mvp.model.PlayListBean;
import com.melvitra.kcwc.mvp.model.PlayTopicBean;

import java.util.List;

/**
 * Desction: 玩的版块
 */
public interface PlayDataView extends WrapView {

    void dataBannerSucceed(BannerModel list);

    void dataBannerDefeated(String msg);

    void dataTopicSucceed(List<PlayTopicBean> topicList);

    /**
     * Receives the loaded PlayListBean payload. No separate failure callback exists for the list.
     */
    void dataListfeated(PlayListBean dataList);



}
