/*
 * Callbacks for a NewMsgBean list from showReadMessageList, a WriteImRecordModel write result and
 * a blacking error; the last two also carry an orderSeq integer.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.mvp.model.WriteImRecordModel;

import java.util.List;

public interface CommonImMessageView extends WrapView {


    void showReadMessageList(List<NewMsgBean> data);

    void showWriteSuccess(WriteImRecordModel model, int orderSeq);

    void showBlacking(String error, int orderSeq);
}
