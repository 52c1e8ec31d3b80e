/*
 * Screen callbacks: a WriteImRecordModel after writing, a NewMsgBean list of new messages, and a
 * signal that reading was recorded.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.mvp.model.WriteImRecordModel;
import java.util.List;

public interface WriteImRecordView extends WrapView {
    void showGetReadSuccess();

    void showNewMsgSuccess(List<NewMsgBean> list);

    void showSuccess(WriteImRecordModel writeImRecordModel);
}
