/*
 * Page loader for the at-me message list that casts the raw response to MessageAtmeModel and
 * returns its lists field as the page items.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.MessageAtmeModel;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class MessageAtmePageLoader extends ViewPageLoader<HomeListItem, Object>{

    /**
     * 取得模块的数据
     */
    public List adaptData(Object messageAtmeModel){
        // Input that is not a MessageAtmeModel throws ClassCastException; a null lists field is
        // returned as null.
        MessageAtmeModel  messageAtmeModel1 = (MessageAtmeModel) messageAtmeModel;
        return getMessageItems(messageAtmeModel1);
    }
    public List<HomeListItem> getMessageItems(MessageAtmeModel MessageAtmeModel){
        return MessageAtmeModel.lists;
    }

}
