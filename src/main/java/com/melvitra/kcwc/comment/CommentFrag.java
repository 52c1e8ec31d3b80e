/*
 * Shows the comments of one object, identified by module type and id, as plain TextView rows. The
 * data comes either from a CommentModel passed in by the host or from CommentListPresenter, which
 * refresh calls and which answers through showDatas. render is the single place that pushes the
 * model to the optional count view, radio button label and CommentListener, and it rebuilds the
 * rows whenever the views exist. It runs after each load and whenever the embedded flag or owner
 * id changes. A result of RESULT_OK from CommentMoreActivity triggers a fresh load. Every load
 * after the first also notifies a CommentFragCallback host, which may be the parent fragment or
 * the activity.
 */
package com.melvitra.kcwc.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表 of a detail page: the comments of one object (module type + id), from the model the
 * host already loaded or, on refresh, from CommentListPresenter. Each row shows the sender (the
 * object's author marked "作者") and the text; a row with replies opens ReplyMoreActivity. When
 * embedded in the host's scroll view only the first comments are shown, with a link to
 * CommentMoreActivity. The total goes to the count view, the radio button label and the
 * CommentListener; a reload after the first one tells a CommentFragCallback host.
 */
@SuppressLint("ValidFragment")
public class CommentFrag extends BaseFragment implements CommentListView<Object> {

    /**
     * How many rows the embedded mode shows before the 全部评论 link.
     */
    private static final int EMBEDDED_ROWS = 3;

    /** Implemented by hosts that react when the comments changed. */
    public interface CommentFragCallback {
        void onCommentChanged();
    }

    public interface CommentListener {
        void onCommentCount(CommentModel model);
    }

    private CommentModel model;
    private String objectId;
    private String moduleType;
    private int ownerId;
    private boolean embedded;
    /**
     * True once a model exists; showDatas uses it to tell a reload apart from the first load.
     */
    private boolean loadedOnce;

    private TextView countView;
    private RadioButton radioButton;
    private CommentListener commentListener;
    private CommentListPresenter presenter;

    private LinearLayout listLayout;
    private TextView emptyTv;
    private TextView moreTv;

    public CommentFrag() {
        updateOnResume = false;
    }

    public CommentFrag(CommentModel model, Object objectId, String moduleType) {
        this(model, objectId, moduleType, 0);
    }

    public CommentFrag(CommentModel model, Object objectId, String moduleType, int ownerId) {
        this();
        this.model = model;
        // The id is kept as a String; a null id becomes "" and later parses to 0 in toInt.
        this.objectId = objectId == null ? "" : String.valueOf(objectId);
        this.moduleType = moduleType;
        this.ownerId = ownerId;
        // When the host already supplied a model, even the first presenter answer counts as a
        // change and notifies the callback host.
        this.loadedOnce = model != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_frag;
    }

    @Override
    protected void initView() {
        listLayout = (LinearLayout) findView(R.id.comment_frag_listLl);
        emptyTv = (TextView) findView(R.id.comment_frag_emptyTv);
        moreTv = (TextView) findView(R.id.comment_frag_moreTv);
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentMoreActivity.launch(CommentFrag.this, moduleType, toInt(objectId), ownerId);
            }
        });
        // Without a host-supplied model the fragment asks the presenter; otherwise it draws the
        // given one right away.
        if (model == null) {
            refresh();
        } else {
            render();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from CommentMoreActivity, meaning a comment was written there, causes a
        // reload.
        if (requestCode == CommentMoreActivity.REQUEST_COMMENT && resultCode == android.app.Activity.RESULT_OK) {
            refresh();
        }
    }

    /** Loads the first page of comments again. */
    public void refresh() {
        // The presenter is created lazily and needs a context, so calls made before attaching or
        // after detaching do nothing.
        if (getContext() == null) {
            return;
        }
        if (presenter == null) {
            presenter = new CommentListPresenter();
            presenter.attachView(this);
        }
        presenter.loadCommentList(moduleType, objectId, "car");
    }

    public void reload() {
        refresh();
    }

    @Override
    public void showDatas(Object data) {
        if (!(data instanceof CommentModel)) {
            return;
        }
        // changed is read before loadedOnce is set, so the first load from an empty state does not
        // notify the host.
        boolean changed = loadedOnce;
        model = (CommentModel) data;
        loadedOnce = true;
        render();
        if (changed) {
            // A parent fragment that implements the callback takes precedence, and the activity is
            // asked only otherwise.
            if (getParentFragment() instanceof CommentFragCallback) {
                ((CommentFragCallback) getParentFragment()).onCommentChanged();
            } else if (getActivity() instanceof CommentFragCallback) {
                ((CommentFragCallback) getActivity()).onCommentChanged();
            }
        }
    }

    private void render() {
        if (model == null) {
            return;
        }
        // The count outputs are updated before the view check, so hosts see the total even before
        // initView has run.
        if (countView != null) {
            countView.setText(String.valueOf(model.countAll));
            countView.setVisibility(model.countAll > 0 ? View.VISIBLE : View.GONE);
        }
        if (radioButton != null) {
            radioButton.setText("评论 (" + model.countAll + ")");
        }
        if (commentListener != null) {
            commentListener.onCommentCount(model);
        }
        if (listLayout == null || getContext() == null) {
            return;
        }
        listLayout.removeAllViews();
        List<Comment> comments = model.comments == null ? new ArrayList<Comment>() : model.comments;
        // For example, with five comments loaded, embedded mode adds 3 rows, while full mode adds
        // all five.
        int shown = embedded ? Math.min(EMBEDDED_ROWS, comments.size()) : comments.size();
        for (int i = 0; i < shown; i++) {
            listLayout.addView(row(comments.get(i)));
        }
        emptyTv.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        // For example, an embedded list whose model has count 12 and three loaded comments shows
        // 查看全部12条评论. The link appears whenever at least one comment exists.
        boolean more = embedded && Math.max(model.count, comments.size()) > 0; // the rows here have no 赞/回复: 全部评论 has them
        moreTv.setVisibility(more ? View.VISIBLE : View.GONE);
        if (more) {
            moreTv.setText("查看全部" + Math.max(model.count, comments.size()) + "条评论");
        }
    }

    private View row(final Comment comment) {
        TextView row = new TextView(getContext());
        row.setPadding(0, 16, 0, 16);
        String name = comment.senderInfo == null || comment.senderInfo.nickName == null ? "" : comment.senderInfo.nickName;
        // The author mark applies only when an owner id was set (not 0) and matches the sender's
        // id.
        if (comment.senderInfo != null && ownerId != 0 && comment.senderInfo.id == ownerId) {
            name = name + "（作者）";
        }
        // The larger of the server's count and the loaded replies is used. For example,
        // repliesCount 0 with two replies attached gives 2, which makes the row tappable.
        int replies = Math.max(comment.repliesCount, comment.replies == null ? 0 : comment.replies.size());
        row.setText(name + "：" + (comment.content == null ? "" : comment.content)
                + (replies > 0 ? "  共" + replies + "条回复" : ""));
        if (replies > 0) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ReplyMoreActivity.class);
                    // ReplyMoreActivity receives the object id, the comment id, the module type
                    // and the sender id as String extras.
                    intent.putExtra("id", objectId);
                    intent.putExtra("id2", comment.id + "");
                    intent.putExtra("type", moduleType);
                    intent.putExtra("id3", comment.senderInfo == null ? "" : comment.senderInfo.id + "");
                    startActivity(intent);
                }
            });
        }
        return row;
    }

    /**
     * Any text that fails to parse, such as "" for a null id, yields 0.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The author of the commented object (all four setters set the same). */
    public void setOwnerId(int ownerId) {
        // Re-rendering applies the new owner to the author marks at once.
        this.ownerId = ownerId;
        render();
    }

    public void setThreadOwnerId(int ownerId) {
        setOwnerId(ownerId);
    }

    public void setUserId(int ownerId) {
        setOwnerId(ownerId);
    }

    public void setAuthorId(int ownerId) {
        setOwnerId(ownerId);
    }

    /** Embedded in the host's scroll view: only the first rows and a link to all comments. */
    public CommentFrag setEmbedded(boolean embedded) {
        this.embedded = embedded;
        render();
        return this;
    }

    /** A view that shows the total number of comments. */
    public CommentFrag setCountView(TextView countView) {
        // The view is not filled here; it takes the count on the next render.
        this.countView = countView;
        return this;
    }

    /** A tab whose label shows the total number of comments. */
    public CommentFrag setRadioButton(RadioButton radioButton) {
        this.radioButton = radioButton;
        return this;
    }

    public CommentFrag setCommentListener(CommentListener listener) {
        this.commentListener = listener;
        return this;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    public void showLoadingTasksError() {
        // After a load error the empty text is shown only when no comments are displayed, so rows
        // already on screen stay.
        if (emptyTv != null && (model == null || model.comments == null || model.comments.isEmpty())) {
            emptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onDestroy() {
        // Detaching stops the presenter from delivering results to a destroyed fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
