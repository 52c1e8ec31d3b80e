/*
 * Shows a list of evaluation comments, each with a preview of up to three reply rows, and reloads
 * the list through a presenter. The constructor takes the initial comments, the target id and a
 * type string. It attaches two CommentListPresenter instances: commentPresenter reports to this
 * fragment, and replyPresenter reports to the inner commentView. initView binds a NestFullListView
 * to an adapter over the comments and picks between the list and the empty layout. Reload results
 * arrive in showDatas as a CommentModel, and showComments swaps in the new list.
 */
package com.melvitra.kcwc.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.DecimalUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.view.EmojiTextView;
import com.melvitra.kcwc.view.MultiImageView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because the only constructor takes arguments, while that rule
 * expects fragments to have a public no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class EvaluateFrag extends BaseFragment implements CommentListView {

    private View emptyView;

    /**
     * Starts as an empty list so that the size check in initView and the adapter both work when
     * the constructor receives null.
     */
    private List<Comment> comments = new ArrayList<>();
    private NestFullListView commentList;
    private NestListAdapter commentAdapter;
    /**
     * Replaced on every row bind in convert, so it only refers to the adapter of the row bound
     * most recently.
     */
    private NestListAdapter replyAdapter;
    /**
     * Its results go to commentView, not to this fragment.
     */
    private CommentListPresenter replyPresenter;
    private String type;
    private int id;
    /**
     * Final and assigned in the constructor, so the commentView callbacks can use it.
     */
    private final CommentListPresenter commentPresenter;
    /**
     * Receives replyPresenter's callbacks. showDatas ignores the data beyond passing it on, and
     * requests a fresh evaluation list from commentPresenter.
     */
    private CommentListView<View> commentView = new CommentListView() {
        @Override
        public void showDatas(Object datas) {
            loadComments((View) datas);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active); // 基类方法
        }

        @Override
        public void showLoadingTasksError() {
            dismissLoadingDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        // The view argument is unused. The request always sends the id as a string and the fixed
        // module value "car".
        public void loadComments(View view) {
            commentPresenter.loadEvaluateList(type, id + "", "car");
        }

    };

    public EvaluateFrag(List<Comment> comments, int id, String type) {
        // A null list keeps the empty list from the field initializer.
        if (comments != null) {
            this.comments = comments;
        }
        this.id = id;
        this.type = type;
        commentPresenter = new CommentListPresenter();
        commentPresenter.attachView(this);
        replyPresenter = new CommentListPresenter();
        replyPresenter.attachView(commentView);
    }


    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_comment;
    }

    @Override
    protected void initView() {
        commentList = (NestFullListView) findView(R.id.comment_lv);
        emptyView = findView(R.id.emptyLayout);
        initCommentAdapter();
        commentList.setAdapter(commentAdapter);

        // Visibility here only reflects the list passed to the constructor. Later loads change it
        // in showComments.
        if (comments.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            commentList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            commentList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 评论列表适配器
     */
    private void initCommentAdapter() {
        // Each row is laid out with listview_item_eval. The reply adapter and all click handlers
        // are built inside convert, so they capture that row's comment.
        commentAdapter = new NestListAdapter<Comment>(R.layout.listview_item_eval, comments) {
            @Override
            public void convert(int i, final Comment comment, NestViewHolder nestViewHolder) {
                final Account.UserInfo userInfo = comment.senderInfo;
                nestViewHolder.setText(R.id.nametv, userInfo.nickName);
                nestViewHolder.setText(R.id.comment_time, DateUtil.formatTime(comment.createTime));
                EmojiTextView emojiTextView = (EmojiTextView) nestViewHolder.getView(R.id.contentTv);
                emojiTextView.setEmojiToTextView(comment.content);
                ImageView model_tv = (ImageView) nestViewHolder.getView(R.id.comment_model_tv);
                ImageView popman_tv = (ImageView) nestViewHolder.getView(R.id.comment_popman_tv);
                RatingBar comment_star = (RatingBar) nestViewHolder.getView(R.id.comment_star);
                SimpleDraweeView genderImg = (SimpleDraweeView) nestViewHolder.getView(R.id.genderImg);
                GenericDraweeHierarchy hierarchy = genderImg.getHierarchy();
                // Only sex == 1 gets the male placeholder. Any other value, including 0, falls
                // through to the female one.
                if (comment.senderInfo.sex == 1) {
                    hierarchy.setPlaceholderImage(R.drawable.icon_men);
                } else {
                    hierarchy.setPlaceholderImage(R.drawable.icon_women);
                }

                // The star value is rounded to an int before it is passed to the rating bar.
                comment_star.setStar(DecimalUtils.parseRoundedInt(comment.star));
                if (comment.senderInfo.isExpert == 1) {
                    popman_tv.setVisibility(View.VISIBLE);
                } else {
                    popman_tv.setVisibility(View.GONE);
                }
                if (comment.senderInfo.is_model == 1) {
                    model_tv.setVisibility(View.VISIBLE);
                } else {
                    model_tv.setVisibility(View.GONE);
                }
                // The brand logo and the avatar both request a 144 × 144 sized image URL.
                nestViewHolder.setImageUrl(R.id.brandLogo, ImageUrlUtil.getSizedUrl(comment.senderInfo.brandLogo, 144, 144));
                SimpleDraweeView headImg = (SimpleDraweeView) nestViewHolder.getView(R.id.motodetail_avatar_iv);

                ViewUtil.setDefaultImgParamsByGender(headImg, comment.senderInfo.sex);
                headImg.setImageURI(ImageUrlUtil.getSizedUrl(comment.senderInfo.avatar, 144, 144));
                headImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps on an anonymous comment's avatar do nothing, so the sender's page
                        // is never opened for it.
                        if (comment.isAnonymous == 1) {// 是否匿名（0.否 1.是）
                            return;
                        }
                        Intent intent = new Intent(EvaluateFrag.this.getContext(), UserPageActivity.class);
                        intent.putExtra("id", userInfo.id);
                        startActivity(intent);
                    }
                });

                MultiImageView multiImagView = (MultiImageView) nestViewHolder.getView(R.id.multiImagView);
                multiImagView.setList(comment.getImglist());
                multiImagView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // The full-screen viewer is fed comment.imgs, converted to an ArrayList,
                        // and pos is passed as the starting index.
                        java.util.ArrayList<String> imglist = ArrayUtils.toArrayList(comment.imgs);
                        Intent intent = new Intent(EvaluateFrag.this.getContext(), BigPhotoPageActivity.class);
                        intent.putStringArrayListExtra("key_imgs", imglist);
                        intent.putExtra("index", pos);
                        startActivity(intent);
                    }
                });

                emojiTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(mContext, CommentEditorActivity.class);
                        // The target id and the comment id are both sent as strings. The editor is
                        // started for result with request code 1 through the hosting activity.
                        it.putExtra("id", id + "");
                        it.putExtra("type", type);
                        it.putExtra("id2", comment.id + "");
                        getActivity().startActivityForResult(it, 1);

                    }
                });
                // 背景
                nestViewHolder.getConvertView().setBackgroundColor(mRes.getColor(R.color.transparent90_white));
                //回复列表
                NestFullListView replyList = (NestFullListView) nestViewHolder.getView(R.id.listview_item_reply_lv);
                // 回复数达到3条时追加一项“查看全部”
                List<Comment> replyItems = comment.replies != null ? new ArrayList<Comment>(comment.replies) : new ArrayList<Comment>();
                // When repliesCount is 3 or more, a blank Comment is appended to the copy to mark
                // the "view all" row. Example: 2 replies loaded and repliesCount 4 gives 3 items,
                // and the blank one becomes the third row.
                if (comment.repliesCount >= 3) {
                    // A blank Comment marks the "view all" row. It is appended to a copy of
                    // comment.replies.
                    Comment c = new Comment();
                    replyItems.add(c);
                }
                List<Comment> replies;
                // At most three rows are shown. subList is a view backed by that copy.
                if (replyItems.size() >= 3) {
                    // With 5 loaded replies plus the blank, subList(0, 3) keeps the first three
                    // real replies and drops the blank. The third row is still shown as "view all"
                    // because convert decides by index.
                    replies = replyItems.subList(0, 3);
                } else {
                    replies = replyItems;
                }
                replyAdapter = new NestListAdapter<Comment>(R.layout.listview_item_reply, replies) {
                    @Override
                    public void convert(int i, Comment reply, NestViewHolder nestViewHolder) {
                        TextView replytv = (TextView) nestViewHolder.getView(R.id.replytv);

                        // Index 2 is always rendered as the "view all N replies" link, whatever
                        // Comment sits there. Only indexes 0 and 1 show reply text.
                        if (i >= 2) {
                            replytv.setText("查看全部" + comment.repliesCount + "条回复");
                            replytv.setTextColor(mRes.getColor(R.color.textash));
                        } else {
                            // The blank marker has no senderInfo, so the text is only formatted
                            // for real replies. The reply_msg format takes the sender nickname,
                            // the receiver nickname and the content in that order.
                            if (reply.senderInfo != null) {
                                replytv.setText(Html.fromHtml(String.format(mRes.getString(R.string.reply_msg), reply.senderInfo.nickName, reply.receiverInfo.nickName, reply.content)));
                            }
                        }
                    }
                };
                replyList.setAdapter(replyAdapter);

                replyList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        // Only the third row opens the full reply page. Here the id is passed as
                        // an int, while the editor received it as a string.
                        if (position >= 2) {
                            Intent intent = new Intent(EvaluateFrag.this.getContext(), ReplyMoreActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("id2", comment.id + "");
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                });

            }

        };

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reload runs only when the result is OK and carries an Intent. It uses loadEvaluateList,
        // as commentView does.
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result that carries an Intent reloads. A cancelled or data-less result
            // leaves the list as it is.
            if (data != null) {
                // 刷新列表
                commentPresenter.loadEvaluateList(type, id + "", "car");

            }
        }
    }


    public void showComments(List<Comment> cs) {
        // Replaces the field reference without copying. The new list is pushed to the view with
        // setData instead of through the adapter built in initView.
        comments = cs;
        // Both null and an empty list show the empty layout and hide the list.
        if (comments != null && comments.size() != 0) {
            emptyView.setVisibility(View.GONE);
            commentList.setVisibility(View.VISIBLE);
            commentList.setData(comments);

        } else {
            emptyView.setVisibility(View.VISIBLE);
            commentList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDatas(Object datas) {
        // The incoming data is assumed to be a CommentModel, and only its comments list is used.
        showComments(((CommentModel) datas).comments);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }
}
