/*
 * Turns a raw response into a page's item list by casting it to RedPacketListBean and returning
 * its redpack_lists; getPageItems is the hook that subclasses override, as the activity does to
 * store the bean.
 */
package com.melvitra.kcwc.redpacknew.list.loader;

import com.melvitra.kcwc.pageloader.ViewPageLoader;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketItemModel;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListBean;

import java.util.List;

public abstract class RedPacketListDataAdapter extends ViewPageLoader<RedPacketItemModel, Object> {
    @Override
    public List adaptData(Object data) {
        return getPageItems((RedPacketListBean) data);
    }

    public List<RedPacketItemModel> getPageItems(RedPacketListBean data) {
        return data.redpack_lists;
    }
}
