/*
 * Wraps one road-book entry of several kinds (address, seek name, seek title, topic, recommend,
 * org) behind a single int type and an untyped data object. The two-argument constructor casts the
 * object by type, copies its id and name into string fields, and stores a Jackson JSON copy of it.
 * parseData goes the other way: it picks the model class from type and reads json back into data.
 * The typed getters check type first, so asking for the wrong kind returns null instead of
 * throwing ClassCastException.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.mvp.model.RecommendModel;
import com.melvitra.kcwc.mvp.model.RoadBookAddressModel;
import com.melvitra.kcwc.mvp.model.RoadBookOrgModel;
import com.melvitra.kcwc.mvp.model.RoadBookTopicModel;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean.DataList;

import java.io.IOException;

public class RoadBookItem {

    /**
     * TYPE_RESERVED has no branch in the constructor or in parseData, so an item of that type
     * keeps null id and name, and parseData returns false for it.
     */
    public static final int TYPE_ADDRESS = 1;
    public static final int TYPE_SEEK_NAME = 2;
    public static final int TYPE_SEEK_TITLE = 3;
    public static final int TYPE_TOPIC = 4;
    public static final int TYPE_RESERVED = 5;
    public static final int TYPE_RECOMMEND = 6;
    public static final int TYPE_ORG = 7;
    public String name;

    public String note;

    public String remark;
    public int type;

    public String id;

    /**
     * JSON text of data, written by serializeData; parseData rebuilds data from it.
     */
    public String json;

    public RoadBookItem() {
        super();
    }

    /**
     * The object must be the model class matching type (for example RoadBookAddressModel for
     * TYPE_ADDRESS), or the cast throws ClassCastException. Numeric ids from the seek, topic and
     * org models become strings by appending "", so id 42 becomes "42".
     */
    public RoadBookItem(int type, Object object) {
        super();
        this.type = type;
        this.data = object;
        if (isAddressType()) {
            RoadBookAddressModel dataaAddressModel = (RoadBookAddressModel) getData();
            id = dataaAddressModel.getId();
            name = dataaAddressModel.getName();
        } else if (isSeekTitleType()) {
            // Seek title and seek name both hold DataList and differ only in which field becomes
            // name: title here, name in the next branch.
            DataList data = (DataList) getData();
            id = data.id + "";
            name = data.title;
        } else if (isSeekNameType()) {
            DataList data = (DataList) getData();
            id = data.id + "";
            name = data.name;
        } else if (isTopicType()) {

            RoadBookTopicModel data = (RoadBookTopicModel) getData();
            id = data.getId() + "";
            name = data.getTitle();
        } else if (isRecommendType()) {

            RecommendModel recommendModel = (RecommendModel) getData();
            id = recommendModel.getId();
            name = recommendModel.getName();
        } else if (isOrgType()) {
            RoadBookOrgModel orgModel = (RoadBookOrgModel) getData();
            id = orgModel.getId()+"";
            name = orgModel.getName();
        }

        // 保存对象数据为 json
        serializeData();

    }

    public boolean isSeekTitleType() {
        return type == TYPE_SEEK_TITLE;
    }

    public boolean isSeekNameType() {
        return type == TYPE_SEEK_NAME;
    }

    public boolean isOrgType() {
        return type == TYPE_ORG;
    }

    public boolean isRecommendType() {
        return type == TYPE_RECOMMEND;
    }

    public boolean isAddressType() {
        return type == TYPE_ADDRESS;
    }

    public boolean isTopicType() {
        return type == TYPE_TOPIC;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * Returns the cached json when it is non-empty. Otherwise it tries to serialize data, so the
     * result stays null when data is null or Jackson fails.
     */
    public String getJson() {
        if (!TextUtils.isEmpty(json)) {
            return json;
        }
        serializeData();
        return json;
    }

    /**
     * Returns false and leaves json unchanged when data is null or Jackson throws. A new
     * ObjectMapper is built on each call.
     */
    public boolean serializeData() {
        if (data == null) {
            return false;
        }

        ObjectMapper o = new ObjectMapper();
        try {
            String temstr = o.writeValueAsString(data);
            json = temstr;
            return true;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Needs type set and json non-empty, and types 2 and 3 both read into DataList. On success
     * data is replaced. On a parse error the stack trace is printed, data keeps its previous value
     * and false is returned.
     */
    public boolean parseData() {

        if (TextUtils.isEmpty(json)) {
            return false;
        }

        ObjectMapper o = new ObjectMapper();
        Class cls = null;

        if (isAddressType()) {
            cls = RoadBookAddressModel.class;
        } else if (isSeekNameType() || isSeekTitleType()) {
            cls = DataList.class;
        } else if (isTopicType()) {
            cls = RoadBookTopicModel.class;
        } else if (isRecommendType()) {
            cls = RecommendModel.class;
        } else if (isOrgType()) {
            cls = RoadBookOrgModel.class;
        } else {
            return false;
        }

        try {
            data = o.readValue(json, cls);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private Object data;

    /**
     * The cast is unchecked, so a mismatch surfaces as ClassCastException at the caller's
     * assignment, not here.
     */
    public <T> T getData() {
        return (T) data;
    }

    /**
     * Returns null unless type is TYPE_SEEK_TITLE, so a seek-name item never comes back here even
     * though it also holds DataList.
     */
    public DataList getSeekTitleData() {

        if (!isSeekTitleType()) {
            return null;
        }
        return (DataList) data;
    }

    public DataList getSeekNameData() {

        if (!isSeekNameType()) {
            return null;
        }

        return (DataList) data;
    }

    public RoadBookAddressModel getAddressData() {
        if (!isAddressType()) {
            return null;
        }

        return (RoadBookAddressModel) data;

    }

    public RoadBookTopicModel getTopicData() {
        if (!isTopicType()) {
            return null;
        }
        return (RoadBookTopicModel) data;
    }

    public RecommendModel getRecommendData() {

        if (!isRecommendType()) {
            return null;
        }
        return (RecommendModel) data;
    }

    public RoadBookOrgModel getOrgData() {

        if (!isOrgType()) {
            return null;
        }
        return (RoadBookOrgModel) data;

    }
}
