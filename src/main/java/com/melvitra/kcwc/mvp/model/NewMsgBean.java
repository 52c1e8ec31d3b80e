/*
 * Jackson target for one chat message from the server that also carries client-side state: an
 * EMMessage from the Hyphenate chat SDK and a send Status. The text lives in the nested Detail,
 * which getContent and setContent read and write, creating Detail on first write. Sender data
 * arrives either as User or as FromUser. Keep stops code shrinking from removing or renaming the
 * class, which reflection-based JSON binding depends on.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class NewMsgBean {

    @JsonProperty("group_id")
    public int group_id;
    public String chat_type;
    public String to_id; //好友最后一条消息的id
    @JsonProperty("is_send")
    public int  isSend;
    public String prize_forward;//车币的转发文案
    public int cate;//群组分类
    public String contentType; //1.图片 2.普通文字  4.群聊修改群名称，[昵称]修改XXXX群名称  5.位置信息  6.分享文章  7新增群聊  8退群  9语音/视频
    public int position;
    public User user;
    @JsonProperty("create_time")
    public String createTime;
    public int is_read; //0=未读 1=已读
    /**
     * Numeric send time, returned by getCreateTime.
     */
    public long send_time;
    public String content;

    @JsonProperty("by_self")
    public int bySelf;

    /**
     * Exposes bySelf under the name isMySelf; Jackson also detects this public getter and setter
     * pair as a property named isMySelf, so serializing writes the value a second time under that
     * key.
     */
    public int getIsMySelf() {
        return bySelf;
    }

    public void setIsMySelf(int bySelf) {
        this.bySelf = bySelf;
    }

    /**
     * Returns send_time, not the createTime string, so the getter and the field of the same name
     * hold different values.
     */
    public long getCreateTime() {
        return send_time;
    }

    /**
     * Reads detail.detailContent and returns an empty string when detail is null; the top-level
     * content field is not consulted.
     */
    public String getContent(){
           if(detail != null){
               return detail.detailContent;
           }
           return "";
    }

    /**
     * Creates Detail lazily, so setting text on a message without detail does not throw. Jackson
     * prefers a public setter over a public field, so a JSON content key is routed here into
     * detail.detailContent. If the detail key comes later in the same JSON, it replaces this
     * Detail.
     */
    public void setContent(String str){
        if(detail == null){
            detail = new Detail();
        }
        detail.detailContent = str;
    }

    @JsonProperty("detail")
    public Detail detail;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Detail{
        @JsonProperty("detail_content")
        public String detailContent;
        @JsonProperty("detail_cover")
        public String detailCover;
        @JsonProperty("detail_serviceInColor")
        public String detail_serviceInColor;
        @JsonProperty("detail_serviceOutColor")
        public String detail_serviceOutColor;
        @JsonProperty("detail_serviceBuyTime")
        public String detail_serviceBuyTime;
        @JsonProperty("detail_serviceStar")
        public int detail_serviceStar;
        @JsonProperty("detail_serviceCar")
        public String detail_serviceCar;
        @JsonProperty("detail_serviceMileage")
        public String detail_serviceMileage;
        @JsonProperty("detail_serviceTypeEnName")
        public int detail_serviceTypeEnName;
        @JsonProperty("detail_serviceTime")
        public String detail_serviceTime;
        @JsonProperty("detail_serviceRemark")
        public String detail_serviceRemark;
        @JsonProperty("detail_servicePhone")
        public String detail_servicePhone;
        @JsonProperty("detail_serviceType")
        public String detail_serviceType;
        @JsonProperty("detail_serviceName")
        public String detail_serviceName;
        @JsonProperty("detail_serviceOrderId")
        public int detail_serviceOrderId;
        @JsonProperty("detail_serviceEvaluate")
        public String detail_serviceEvaluate;
        @JsonProperty("detail_serviceIsSale")
        public int detail_serviceIsSale;
        @JsonProperty("detail_id")
        public String detailId; //这里可能是int也可能是string
        @JsonProperty("detail_link")
        public String detailLink;  //有可能是int有可能不是
        @JsonProperty("detail_title")
        public String detailTitle;
        @JsonProperty("detail_style")
        public String detailStyle;
        @JsonProperty("detail_help_id")
        public String detailHelpId;
        @JsonProperty("detail_linkType")
        public String detailLinkType;
        @JsonProperty("detail_serviceStatus")
        public int detail_serviceStatus;
        /**
         * Keyword tags in the message, each able to be drawn as colored text through
         * SpanColorModel.
         */
        @JsonProperty("detail_keywords")
        public ArrayList<Keywords>  detail_keywords;
        @JsonProperty("detail_color_id")
        public int detail_color_id;
        public String duration;

    }

    /**
     * Colored-text entry: getColorText gives the keyword name, and getSpanColor returns one fixed
     * hex color for every keyword, whatever mColor holds.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Keywords  implements SpanColorModel {
        @JsonProperty("id")
        public int mId;
        @JsonProperty("name")
        public String mName;
        @JsonProperty("type")
        public String mType;
        @JsonProperty("color")
        public String mColor;
        @Override
        public String getSpanColor() {
            return  "#1fb497";
        }

        @Override
        public String getColorText() {
            return mName;
        }
    }

    /**
     * Sender record whose keys all carry the from_ prefix, separate from the User record.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FromUser {
        public String from_nickname;
        public int from_sex;
        public String from_user_id;
        public String from_brandName;
        public String from_im_id;
        public String from_avatar;
        @JsonProperty("from_groupUserTag")
        public int from_groupUserTag; //1群主 2管理员  3.无
        @JsonProperty("from_isDoyen")
        public int from_isDoyen;
        @JsonProperty("from_vipType")
        public int from_vipType;
        @JsonProperty("from_isModel")
        public int from_isModel;
    }


    /**
     * User record whose isMy flag tells whether it is the current account.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User {
        public String id;
        @JsonProperty("im_user_name")
        public String imUserName;
        public String nickname;
        public String avatar;
        public int sex;
        @JsonProperty("is_my")
        public int isMy; //是本人 1 is,0 not
    }


    /**
     * Starts as an empty list, so a message without msg_visible yields an empty list, not null; an
     * explicit JSON null still sets it to null.
     */
    @JsonProperty("msg_visible")
    public ArrayList<String> inVisible = new ArrayList<>();

    @JsonProperty("msg_id")
    public String msg_id;

    @JsonProperty("fromUser")
    public FromUser fromUser;

    /**
     * Extra data whose content is a raw HashMap, so Jackson fills it with untyped values from
     * whatever object the JSON holds.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExtData {

        @JsonProperty("order_id")
        public String orderId;

        public String type;

        public HashMap content;
    }


    /**
     * Holds a Hyphenate chat SDK message next to the server data.
     */
    public EMMessage mEMMessage;

    /**
     * Defaults to SUCCESS, so a message read from server JSON counts as sent until the status is
     * changed.
     */
    public Status mStatus = Status.SUCCESS;



    /**
     * The int constants cover three of the four states; CREATE has none. They do not match
     * ordinals: SUCCESS has ordinal 0 but SUCCESS_INT is 1, and INPROGRESS has ordinal 2 but
     * INPROGRESS_INT is 3.
     */
    public enum  Status{

        SUCCESS,
        FAIL,
        INPROGRESS,
        CREATE;

        public static final int  SUCCESS_INT = 1;
        public static final int  FAIL_INT = 0;

        public static final int INPROGRESS_INT = 3;

    }

}
