/*
 * Shows one comment and its replies by loading the object's whole comment list through
 * CommentListPresenter and keeping only the comment whose id matches. The ids come from extras in
 * onCreate, and setUpViews builds the list and starts the first load. Each load's result arrives
 * in showDatas, which rewrites the header text and the row list. When the reply editor returns OK,
 * the screen loads again, so the list is refreshed.
 */
package com.melvitra.kcwc.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部回复: one comment with all its replies. Extras: "id" the commented object, "id2" the
 * comment, "type" the object's module type, "id3" the comment's author. The comment is found in
 * the object's comment list (CommentListPresenter); "回复" opens CommentEditorActivity for a reply
 * to that comment, after which the list reloads.
 */
public class ReplyMoreActivity extends BaseActivity implements CommentListView<Object> {

    /**
     * Request code matched in onActivityResult to tell a finished reply apart from other results.
     */
    private static final int REQUEST_REPLY = 2301;

    private String objectId;
    private String commentId;
    private String moduleType;
    private String authorId;

    private TextView commentTv;
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private CommentListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        objectId = extra(extras, "id");
        commentId = extra(extras, "id2");
        moduleType = extra(extras, "type");
        authorId = extra(extras, "id3");
        // A missing type falls back to "thread", so both the load and the reply editor get a
        // module type.
        if (TextUtils.isEmpty(moduleType)) {
            moduleType = "thread";
        }
        presenter = new CommentListPresenter();
        presenter.attachView(this);
        setContentView(R.layout.activity_reply_more);
    }

    /**
     * Extras may be stored as numbers or as strings, and String.valueOf turns either into text, so
     * an int extra 42 becomes "42". A missing key or bundle gives null.
     */
    private static String extra(Bundle extras, String key) {
        Object value = extras == null ? null : extras.get(key);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    protected void setUpViews() {
        commentTv = (TextView) findViewById(R.id.reply_more_commentTv);
        ListView listView = (ListView) findViewById(R.id.reply_more_lv);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        findViewById(R.id.reply_more_replyTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply();
            }
        });
        // Runs after the adapter and commentTv exist, since both the early "评论不存在" branch and
        // showDatas write to them.
        load();
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {
        backEvent(backBtn);
        if (titleTV != null) {
            titleTV.setText("全部回复");
        }
    }

    private void load() {
        // Without both ids there is nothing to look up, so no request is made.
        if (TextUtils.isEmpty(objectId) || TextUtils.isEmpty(commentId)) {
            commentTv.setText("评论不存在");
            return;
        }
        presenter.loadCommentList(moduleType, objectId, "car");
    }

    private void reply() {
        // The editor is not opened when the login check fails or when no comment id was given.
        if (!UserUtil.checkLogin(this) || TextUtils.isEmpty(commentId)) {
            return;
        }
        // The keys follow the editor's extras: the object, the comment answered, its author, a
        // fixed "car" value and the module type.
        Map<String, String> params = new HashMap<>();
        params.put("id", objectId);
        params.put("id2", commentId);
        params.put("id3", authorId);
        params.put("id4", "car");
        params.put("type", moduleType);
        ToastUtil.startForResult(this, params, CommentEditorActivity.class, REQUEST_REPLY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors and other request codes leave the list as it is.
        if (requestCode == REQUEST_REPLY && resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    public void showDatas(Object data) {
        if (!(data instanceof CommentModel)) {
            return;
        }
        Comment comment = null;
        List<Comment> comments = ((CommentModel) data).comments;
        if (comments != null) {
            for (Comment c : comments) {
                // Ids are compared as text, so a numeric id 42 matches the extra "42", and the
                // first match wins.
                if (commentId.equals(String.valueOf(c.id))) {
                    comment = c;
                    break;
                }
            }
        }
        // Cleared before refilling, so a reload replaces the rows instead of adding a second copy;
        // when the comment is not found the list ends up empty.
        rows.clear();
        if (comment == null) {
            commentTv.setText("评论不存在");
        } else {
            commentTv.setText(name(comment) + "：" + comment.content);
            if (comment.replies != null) {
                for (Comment r : comment.replies) {
                    // A reply with a named receiver reads "A 回复 B：text", and one without reads
                    // "A：text".
                    String to = r.receiverInfo != null && !TextUtils.isEmpty(r.receiverInfo.nickName)
                            ? " 回复 " + r.receiverInfo.nickName : "";
                    rows.add(name(r) + to + "：" + r.content);
                }
            }
        }
        // The adapter reads the rows list directly, so this notify is what makes the new contents
        // show.
        adapter.notifyDataSetChanged();
    }

    private static String name(Comment c) {
        // A null sender or nickname gives an empty name rather than the text "null".
        return c.senderInfo == null || c.senderInfo.nickName == null ? "" : c.senderInfo.nickName;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Also hides the loading dialog, so a failed load does not leave it on screen.
        dismissLoadingDialog();
        ToastUtil.showToast(this, "加载失败");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
