/*
 * Reports creating a question as success or failure, and passes a SimpleJifenModel to a separate
 * dialog callback.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.SimpleJifenModel;

public interface IaskcreatePresenterView extends WrapView {
    void showCreateQuesFailed(String msg);

    void showCreateQuesSuccess(SimpleJifenModel item);

    void showJiFenDialog(SimpleJifenModel item);
}
