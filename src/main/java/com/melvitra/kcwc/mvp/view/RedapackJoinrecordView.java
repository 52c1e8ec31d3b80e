/*
 * Declares one callback that receives the join records as RedpackJoinerModel.RedpackJoinerItem
 * entries.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RedpackJoinerModel;

import java.util.ArrayList;

public interface RedapackJoinrecordView extends WrapView {

    void showJoinRecord(ArrayList<RedpackJoinerModel.RedpackJoinerItem> list);
}
