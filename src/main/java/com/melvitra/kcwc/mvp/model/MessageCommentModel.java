/*
 * Maps one category of comment messages from JSON: the category id and name plus a list of
 * CommentMsgItem rows. Each row pairs a MsgCommentUser, which describes the sender and carries the
 * message id, with a MsgCommentContent, which describes the commented resource, the source comment
 * and any reply to it. Rows implement SelectableItem so they can be marked for deletion.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.util.ArrayUtils;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageCommentModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MsgCommentUser {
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
    public static class MsgCommentContent {
        public String type;//	消息内容的类型
        public String thumb;//	封面图
        public String title;//	内容标题
        public int comment_is_delete;//	评论是否被删除：0否 1是
        public int source_id;//	资源id
        public String desc;//	描述
        public String comment_text;//	源评论内容
        public int comment_id;//	源评论id
        /**
         * This is a raw array, and it stays null when the key is absent; getcommentImgs offers it
         * as a list.
         */
        public String[] comment_imgs;//	评论包含图片
        public int comment_pid;//	源评论父id
        public int is_delete;//	该评论是否被删除：0否 1是
        public String comment_reply_send_user;//	回复用户名
        public int comment_reply_id;//	源评论回复id
        public String comment_reply_text;//	源评论回复内容
        public int comment_reply_is_delete;//	该评论回复是否被删除：0否 1是
        public String comment_reply_send_user_id;//	回复用户id

        /**
         * Converts comment_imgs through ArrayUtils.toArrayList on every call, so each call
         * reflects the array's current contents.
         */
        public ArrayList<String> getcommentImgs(){
            return ArrayUtils.toArrayList(comment_imgs);
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CommentMsgItem implements SelectableItem {
        public MsgCommentUser user;
        public MsgCommentContent content;

        /**
         * Public delete-mode flag, so other code can set it directly as well as through
         * setIsDelSelect; it is false on a freshly parsed row.
         */
        public boolean isDelSelect;

        /**
         * The deletion id comes from user.message_id, not from the row, so user must be populated
         * before this is called.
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
    public ArrayList<CommentMsgItem> lists;

}
