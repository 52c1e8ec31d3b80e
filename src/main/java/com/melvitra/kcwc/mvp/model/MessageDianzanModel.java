/*
 * Maps one category of Dianzan messages from JSON: the category id and name plus DianzanMsgItem
 * rows. Each row pairs a MsgDianzanUser, which holds the sender details and the message id, with a
 * MsgDianzanContent, which describes the target resource and comment, including their deletion
 * flags. Rows implement SelectableItem for delete mode.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.me.message.SelectableItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageDianzanModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MsgDianzanUser {
        public String avatar;//	用户头像
        public int is_vip;//	是否vip
        public int is_master;//	是否车主
        public int sex;//	性别：1女 2男
        public String owner_car_brand_logo;//	车主认证车品牌图
        public int is_doyen;//	是否达人
        public int vip_type;//	vip类型
        public String message_type;//	消息类型：Assistant小助手
        public int age;//	年龄
        public int user_id;//	用户id
        public int is_model;//	是否模特
        public int is_official;//	是否官方  1为是 0为否
        public int message_id;//	消息id
        public String time;//	事件：YYYY-MM-DD hh:mm:ss
        public String nickname;//	用户昵称
        public int is_comment;//	是否点评 1为是 0为否
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MsgDianzanContent {
        /**
         * The deletion flags and source_id are ints, so each reads as 0 when its key is absent.
         */
        public int comment_is_delete;
        public String comment_send_user;
        public String comment_text;
        public String desc;
        public int is_delete;
        public int source_id;
        public String thumb;
        public String title;
        public String type;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DianzanMsgItem implements SelectableItem{
        public MsgDianzanUser user;
        public MsgDianzanContent content;

        /**
         * Public delete-mode flag, so other code can set it directly as well as through
         * setIsDelSelect.
         */
        public boolean isDelSelect;

        /**
         * The deletion id is user.message_id, so user must be non-null when this runs.
         */
        @Override
        public int getDelId() {
            return user.message_id;
        }

        @Override
        public boolean getIsDelSelect() {
            return isDelSelect;
        }

        @Override
        public void setIsDelSelect(boolean isDelSelect) {
            this.isDelSelect= isDelSelect;
        }
    }

    public int message_type_id;//	消息分类id
    public String title;//	消息分类名称
    public ArrayList<DianzanMsgItem> lists;

}
