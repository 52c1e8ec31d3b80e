/*
 * Callbacks a presenter makes to the essay screen: draft saved, essay published, and the final
 * publish response.
 */
package com.melvitra.kcwc.posting.publish;

import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.SaveEssayDraftResult;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface PublishEssayView extends WrapView {
    /**
     * 保存草稿成功
     */
    void onSaveDraftSuccess(SaveEssayDraftResult result);

    /**
     * 发布短文成功
     */
    void onPublishSuccess(PublishEssayResult result);

    /**
     * 发布结果
     */
    void onPublishComplete(PublishEssayResult response);
}
