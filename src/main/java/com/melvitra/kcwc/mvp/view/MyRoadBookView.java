/*
 * Shows a MyRoadBookModel, and reports deleting a thread, by its id, as success, or as failure
 * with a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MyRoadBookModel;

public interface MyRoadBookView extends WrapView {
    void deleteFail(String msg);

    void deleteSuccess(int threadId);

    void showMyRoadBook(MyRoadBookModel model);
}
