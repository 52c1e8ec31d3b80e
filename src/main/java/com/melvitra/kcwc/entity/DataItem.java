package com.melvitra.kcwc.entity;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;

import java.io.Serializable;
import java.util.List;

/**
 * A general list item: an option of a filter or picker (id, name, selected), a picture being
 * uploaded (local path and the server's answer), or a price range.
 */
public class DataItem extends BaseIndexPinyinBean implements Serializable {

    public int id;
    public String name;
    public String title;
    public String content;
    public String nickname;
    public String hint;
    public String key;
    public String icon;
    /** A drawable id, for the share and menu boards that draw their own icons. */
    public int iconRes;
    public String cover;
    public String colours;
    public String url;
    public String path;
    public String imgeUrl;
    public int type;
    public int code;
    public String msg;
    public int count;
    public boolean isSelected;

    /** Price range in 万, and as typed. */
    public int priceMin;
    public int priceMax;
    public String priceMinStr;
    public String priceMaxStr;

    /** The picture item this upload belongs to. */
    public com.lzy.imagepicker.bean.ImageItem imageItem;

    /** The upload answer: its data holds the stored path. */
    public ResponseMessage<PathItem> resp;

    /** The second-level options under this one. */
    public List<DataItem> subDataItem;

    /** An index bar groups the items by the first letter of their name. */
    @Override
    public String getTarget() {
        return name;
    }
}
