/*
 * Holds one entry of the combined message list as Jackson maps it from JSON, skipping keys the
 * class does not declare. Nested Content, Linkurl, Comment and Extra objects carry the display
 * pairs and jump targets. Extra is reused for the avatar link, the row link, each link entry and
 * the comment link. The class implements SelectableItem so a list can mark entries for deletion,
 * keyed by message_id.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.me.message.SelectableItem;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageAllModel implements SelectableItem{


    public int message_id;

    public int template_id;

    public String create_time;//发送时间
    public String template_name;//	消息模板名称
    public String title;//	消息标题
    public String text;//	消息内容
    public String text1;//	消息内容
    public int send_user_id;//	发送用户id
    public int send_user_sex;//	发送用户性别
    public int send_user_age;//	发送用户年龄
    public String send_user_avatar;//	发送用户头像
    public int comment_id;//	报名评论id
    public int receive_user_id;//	接受用户id
    public String send_user_nickname;//	发送用户昵称
    public String image;//	图标
    public String update_msg;//		是否更新消息
    public Extra avatarurl;//	头像的跳转链接 ["url","source_type","source_id","second_id"]
    public Extra rooturl;//	点击条目的跳转链接	["url","source_type","source_id","second_id"]
    /**
     * The JSON key comment fills mComment; without this annotation Jackson would look for a key
     * named mComment and leave this field null.
     */
    @JsonProperty("comment")
    public Comment mComment;//	点击消息某条管评的信息["url","thumb","title","desc","comment_text","comment_id","pid","reply_id","module","user_id","user_nickname"]
    public int is_org;//	是否是俱乐部成员
    public String send_user_masterlogo;//	车主认证logo

    public int send_user_ismodel;//	模特
    public int send_user_isdoyen;//	达人
    public int send_user_viptype;//	是否vip会员
    /**
     * The JSON key linkurl fills linkurlS, a list of named Extra targets; it stays null when the
     * key is absent, since there is no initializer.
     */
    @JsonProperty("linkurl")
    public ArrayList<Linkurl> linkurlS;

    /**
     * Each Content entry is one key and value pair; the list is null when the JSON has no content
     * key.
     */
    public ArrayList<Content> content;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Content {
        public String key;   //key对应要显示的文字 如 标题
        public String val;   //val对应文字的值,这个字符添加红色
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Linkurl{
        public String name;
        public Extra extra;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Comment{
        @JsonProperty("comment_text")
        public String commentText;//	评论内容
        public int reply_id;//	回复(二级评论)的id
        public String desc;//	问答简介
        @JsonProperty("url")
        public Extra url;//	跳转链接
        public String module;//	模块
        public int comment_id;//	评论id
        public int pid;//	父级评论id(一级评论) 为0表示评论的主贴回复，非0表示回复一级评论
        public String title;//	问答标题
        @JsonProperty("user_nickname")
        public String userNickname;//	昵称
        public int user_id;//	用户id
        public String thumb;//	图片
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Extra {
        public String url;//	跳转链接
        public String source_type;//	跳转的来源类型
        public String source_id;//	跳转的来源id
        public String second_id;//	跳转的id
    }

    /**
     * Delete-mode flag kept on the client; being private, it changes only through setIsDelSelect.
     */
    private boolean isSelect;

    /**
     * The deletion id is message_id; it reads as 0 when the JSON lacked message_id, because int
     * fields default to 0.
     */
    @Override
    public int getDelId() {
        return message_id;
    }

    @Override
    public boolean getIsDelSelect() {
        return isSelect;
    }

    @Override
    public void setIsDelSelect(boolean isDelSelect) {
        this.isSelect= isDelSelect;
    }
}
