/*
 * Comment-reply row built on BaseFiveMessageItem. After the base binding it shows the replier's
 * nickname and text in commentTv, and its reply button opens an editor. sendReply picks
 * ReplyMoreEditorActivity or CommentEditorActivity depending on whether the comment is itself a
 * reply, and it fills the request map with ids from the stored comment. mapModuleType turns the
 * comment's module into the type string the editor receives.
 */
package com.melvitra.kcwc.me.message.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.ReplyMoreEditorActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论回复
 */
public class CommentFiveMessageItem extends BaseFiveMessageItem {

    /**
     * Comment of the most recently bound model. Click handlers read it when they fire, not when
     * they are created.
     */
    MessageAllModel.Comment comment;
    @Override
    public void bind(Object item, int position, Object[] payload) {
        bindData((MessageAllModel) item, position, payload);
    }

    public CommentFiveMessageItem(Context context) {
        super(context);
    }

    public CommentFiveMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentFiveMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(MessageAllModel model, int position, Object... payload) {
        // The base binding runs first. comment is assigned afterwards, so model.mComment is
        // expected to be present.
        super.bindData(model,position,payload);
        comment = model.mComment;
        if(TextUtils.isEmpty(comment.commentText)){
            commentTv.setVisibility(GONE);
        }else{
            commentTv.setVisibility(VISIBLE);
            // Type 0 from the reply text opens the page of comment.user_id, the comment's user,
            // and does not use the value passed in params.
            TextUtil.showReplyText(commentTv,comment.userNickname,null,comment.commentText, new BaseRVAdapter.EventCallback() {
                @Override
                public void onEvent(int type, Object... params) {
                    if (type == 0) {
                        int i = (int) params[0];
                        UserPageActivity.start(getContext(), comment.user_id);
                    }
                }
            },false);
        }
    }

    @Override
    protected void bindExtra(MessageAllModel model) {
        replyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // model is the one given to bindExtra. comment is read from the field at click
                // time.
                sendReply(model);
            }
        });
    }

    private void sendReply(MessageAllModel model){

        Map map;
        // A positive reply_id marks a reply to a reply. id carries the comment id, id2 the pid
        // floor and source_id the article; the other branch puts the article in id and the comment
        // in id2. Both branches cast the context to Activity, so the row has to live in an
        // Activity, and both use request code 2300.
        if (comment.reply_id > 0) { // 回复回复
            map = new HashMap();
            map.put("id", comment.comment_id + "");
            map.put("id2", comment.pid + "");// 回复楼层Id(评论id)
            map.put("type", mapModuleType(comment.module));
            map.put("id3", model.send_user_id + "");// 回复给Id(用户Id)
            map.put("source_id", comment.url.source_id + "");// 文章ID
            ToastUtil.startActivityForResult((Activity) getContext(), map,
                        ReplyMoreEditorActivity.class, 2300);
        } else {
            map = new HashMap();
            map.put("id", comment.url.source_id + "");// 文章Id(文章Id)
            map.put("type", mapModuleType(comment.module));// 回复类型(文章评论)
            map.put("id2", comment.comment_id + "");// 评论Id
            map.put("id3", model.send_user_id + "");// 用户Id
            ToastUtil.startActivityForResult((Activity) getContext(), map,
                            CommentEditorActivity.class, 2300);
        }
    }

    /**
     * Module "twitter", "ask", "answer", "followQuestion", "link" and "lottery" all map to
     * "twitter". "koubei" and "node_comment" map to themselves. Anything else becomes "thread":
     * for example, "answer" gives "twitter", and null or "news" gives "thread". Calling equals on
     * the literal lets a null module reach the else branch.
     */
    private String mapModuleType(String module) {
        String type;
        if ("twitter".equals(module)) {
            type = "twitter";
        } else if ("ask".equals(module)) {// 问答评论
            type = "twitter";// 话题
        } else if ("answer".equals(module)) {
            type = "twitter";// 话题
        } else if ("followQuestion".equals(module)) {// 问题关注
            type = "twitter";// 话题
        } else if ("link".equals(module)) {
            type = "twitter";// 话题
        } else if ("lottery".equals(module)) {
            type = "twitter";// 话题
        } else if ("koubei".equals(module)) {// 口碑
            type = "koubei";
        } else if ("node_comment".equals(module)) {// 消息评论(回复)
            type = "node_comment";
        } else {
            type = "thread";
        }
        return type;
    }
}
