/*
 * Shows one thread's comments as a paged, scrollable list, with the thread chosen by the id and
 * module type read from the fragment arguments. initView creates three presenters. A
 * CommentListPresenter2 loads pages and reports to pageListener, one CommentListPresenter sends
 * praise toggles back to praiseView, and another sends deletions back to deleteView. Each loaded
 * list goes through showComments into commentAdapter, which also switches the empty layout. Each
 * row binds sender details, content with mention and image links, praise, reply, report and delete
 * controls, and a nested list of at most three reply rows. threadId, moduleType and ownerId are
 * shared by the loader callbacks and the row bindings, and all three presenters are destroyed in
 * onDestroy.
 */
package com.melvitra.kcwc.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.comment.callback.CommentListLoader;
import com.melvitra.kcwc.comment.data.CommentListPresenter2;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.pageloader.trigger.PageChangeInRecyclerView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.text.MentionTextBuilder;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CommonDialog;
import com.melvitra.kcwc.view.EmojiTextView;
import com.melvitra.kcwc.view.MultiImageView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class CommentPagedFragNew extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Connects the page-loading presenter to this fragment: it issues the request for each page,
     * records the total count, and turns success, empty and failure results into list updates or
     * toasts.
     */
    private CommentListLoader pageListener = new CommentListLoader() {
        @Override
        public List<Comment> getComments(CommentModel commentModel) {
            // Every page model overwrites commentCount with countAll, so a later delete reports
            // one less than the total from the most recent page.
            commentCount = commentModel.countAll;
            return super.getComments(commentModel);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Only the false case is handled, so this callback can hide the loading indicator but
            // never show it.
            if (!active) {
                showLoadingIndicator(false);
            }
        }

        @Override
        public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void onRequst(int page) {
            // The thread id is sent as a string with an empty third argument, and the page number
            // comes from the loader.
            commentLoader.loadCommentList(moduleType, "" + threadId, "", page);
            // 非第一页时显示加载更多
            if (page != 1) {
                showLoadingMore(convertView);
            }
        }

        @Override
        public void onSuccess(List<Comment> pageItems, List<Comment> listPageItems) {
            // The second list, listPageItems, replaces the adapter contents rather than pageItems
            // alone.
            showComments(listPageItems);
        }

        @Override
        public void onFailed(String errcode, String errMsg) {
            ToastUtil.showToast(mContext, errMsg);
        }

        @Override
        public void onPageEmpty(int page, List<Comment> pageItems) {
            // 第一页加载结果是空的?
            if (page == 1) {
                // An empty first page still goes through showComments, which leaves the adapter
                // empty and therefore shows the empty layout.
                showComments(pageItems);
            } else {
                // An empty later page leaves the list as it is and only shows a "no more" toast.
                ToastUtil.showToast(mContext, "没有更多了~");
            }
        }

        @Override
        public List adaptData(Object data) {
            // The raw data is cast to CommentModel, so any other type throws a ClassCastException.
            // Routing through the overridden getComments also updates commentCount.
            return getComments((CommentModel) data);
        }
    };
    /**
     * Created in initView, so it is null before the view is built.
     */
    private CommentListPresenter2 commentLoader;


    /**
     * 同步评论赞取消赞的网络请求
     */
    private CommentListPresenter praisePresenter;
    /**
     * Sends delete requests, and its results come back through deleteView.
     */
    private CommentListPresenter deletePresenter;


    private String moduleType;
    private int threadId;
    private boolean hasTitle;
    /**
     * Compared with the logged-in user id to decide whether a row shows report or delete, and
     * passed along with each delete request.
     */
    int ownerId;
    /**
     * Holds countAll from the last loaded page model. It is used only to report the count after a
     * delete.
     */
    int commentCount = 0;

    /**
     * 监听评论数的改变
     */
    public interface CountChangeListener {
        void onCountChanged(int count);
    }

    public interface ModelLoadedListener {
        void onModelLoaded(CommentModel commentModel);
    }

    private NestListAdapter replyAdapter;
    private NestListAdapter replyAdapterAlt;

    ModelLoadedListener modelListener;

    /**
     * The bundle keys must match the ones readArguments reads. Without the title flag, hasTitle
     * falls back to false.
     */
    public static CommentPagedFragNew newInstance(int threadId, String moduleType, int ownerId) {
        CommentPagedFragNew instance = new CommentPagedFragNew();
        Bundle bundle = new Bundle();
        bundle.putString("module_type", moduleType);
        bundle.putInt("thread_id", threadId);
        bundle.putInt("thread_owner_id", ownerId);
        instance.setArguments(bundle);
        return instance;
    }

    public static CommentPagedFragNew newInstance(int threadId, String moduleType, int ownerId, boolean hasTitle) {
        CommentPagedFragNew instance = new CommentPagedFragNew();
        Bundle bundle = new Bundle();
        bundle.putString("module_type", moduleType);
        bundle.putInt("thread_id", threadId);
        bundle.putInt("thread_owner_id", ownerId);
        bundle.putBoolean("key_has_title", hasTitle);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Passes 0 as the owner id, so only a comment's own sender gets the delete control.
     */
    public static CommentPagedFragNew newInstance(int threadId, String moduleType) {
        return newInstance(threadId, moduleType, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fields are filled before the base onCreate runs.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        destoryPresenter(praisePresenter);
        destoryPresenter(deletePresenter);
        destoryPresenter(commentLoader);
        super.onDestroy();
    }

    /**
     * When there are no arguments, the fields keep their defaults: ids 0, moduleType null and
     * hasTitle false.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        ownerId = args.getInt("thread_owner_id", 0);
        threadId = args.getInt("thread_id", 0);
        moduleType = args.getString("module_type");
        hasTitle = args.getBoolean("key_has_title", false);
    }

    /**
     * Overrides the owner id taken from the arguments. Only rows bound after this call use the new
     * value.
     */
    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Receives the comment whose praise request finished and flips its praise state in place.
     */
    private CommentListView<Comment> praiseView = new CommentListView() {

        @Override
        public void showDatas(Object o) {
            toggleFab((Comment) o);
        }

        /**
         * 切换当前的赞状态，并重新刷新列表展现
         */
        public void toggleFab(Comment comment) {
            // Any isFab value other than 1 is treated as "not praised" and becomes 1. fabNum is
            // moved by one to match.
            if (comment.isFab == 1) {
                comment.isFab = 0;
                comment.fabNum--;
            } else {
                comment.isFab = 1;
                comment.fabNum++;
            }

            // A full data-set refresh redraws every row, because the position of the changed
            // comment is not tracked here.
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Unlike pageListener, this view both shows and hides the loading indicator.
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            dismissLoadingDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_comment_paged_new;
    }

    @Override
    protected void initView() {

        // The presenters are created and attached first, because the refresh at the end of this
        // method triggers onRequst, which calls commentLoader.
        commentLoader = new CommentListPresenter2();
        commentLoader.setView(pageListener);

        praisePresenter = new CommentListPresenter();
        praisePresenter.attachView(praiseView);

        deletePresenter = new CommentListPresenter();
        deletePresenter.attachView(deleteView);

        recyclerView = (RecyclerView) findView(R.id.comment_lv);

        initEmptyView();
        // The empty layout stays visible until the first page arrives and showComments decides
        // again.
        mEmptyLayout.setVisibility(View.VISIBLE);

        setupRecyclerView();
        // Binds the recycler view and pageListener together, and later pages are requested through
        // the same loader.
        new PageChangeInRecyclerView(recyclerView, pageListener);
        // Starts loading from the first page.
        pageListener.refresh();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(commentAdapter);
    }

    /**
     * Receives the comment after a successful delete.
     */
    private CommentListView<Comment> deleteView = new CommentListView() {

        @Override
        public void showDatas(Object o) {
            onDeleteSuccess((Comment) o);
        }

        public void onDeleteSuccess(Comment comment) {
            // The host activity is told about the new count only if it implements
            // CountChangeListener. For example, with countAll 10 from the last page it receives 9.
            if (getActivity() instanceof CountChangeListener) {
                ((CountChangeListener) getActivity()).onCountChanged(commentCount - 1);
            }
            // The list is reloaded from the first page instead of removing the row locally, and
            // that reload also brings a fresh countAll.
            pageListener.refresh();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void showLoadingTasksError() {
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code refreshes the list, provided the result is OK and carries data.
        if (resultCode == Activity.RESULT_OK && data != null) {
            pageListener.refresh();
        }
    }

    public void showComments(List<Comment> commentList) {
        // The whole adapter list is replaced, then the empty layout is chosen from the resulting
        // item count.
        commentAdapter.setList(commentList);
        mEmptyLayout.setVisibility(View.GONE);
        // 判断是不是空的？
        if (commentAdapter.getItemCount() == 0) {
            commentAdapter.notifyDataSetChanged();
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            commentAdapter.notifyDataSetChanged();
        }
    }

    private void confirmDelete(Comment comment) {

        CommonDialog dialog = new CommonDialog(getActivity());
        // Only the dialog's top button is wired, and it performs the delete.
        dialog.setMessageText("是否删除该条评论？").setTopClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                deleteComment(comment);
            }
        });
        dialog.show();
    }

    private void deleteComment(Comment comment) {
        // When isLogin returns false, no delete request is sent.
        if (!UserUtil.isLogin(getActivity())) {
            return;
        }
        // The thread owner id and the user token go with the request. On success, deleteView
        // reloads the list.
        deletePresenter.deleteComment(comment, ownerId, UserUtil.getToken(getActivity()));
    }

    /**
     * Created in a field initializer, so it already exists when setupRecyclerView attaches it in
     * initView.
     */
    private BaseRVAdapter commentAdapter = new BaseRVAdapter<Comment>() {

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_comment_new,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            final Comment item = getItem(position);

            // senderInfo is dereferenced without a null check throughout the binding.
            final Account.UserInfo sender = item.senderInfo;

            final TextView nameTv = (TextView) holder.findView(R.id.nametv);
            nameTv.setText(sender.nickName);

            holder.setText5(R.id.comment_time, (CharSequence) DateUtil.formatTime(item.createTime));
            final TextView commentGoodTv = (TextView) holder.findView(R.id.commnt_good);
            // A praise count of zero shows empty text rather than "0".
            if (item.fabNum == 0) {
                commentGoodTv.setText("");
            } else {
                commentGoodTv.setText("" + item.fabNum);
            }

            final EmojiTextView contentTv = (EmojiTextView) holder.findView(R.id.contentTv);

            // @mentions are linked with no callback. An image tag opens the photo viewer on the
            // image that getForwardChainImg returns for the tag's first event argument.
            new MentionTextBuilder(item.content)
                    .linkAtMentions(null)
                    .linkImageTags(new EventCallback() {
                        @Override
                        public void onEvent(int eventType, Object... args) {
                            PhotoViewerActivity.startViewer(getContext(), item.getForwardChainImg((String) args[0]));
                        }
                    })
                    .applyTo(contentTv);

            final ImageView modleTv = (ImageView) holder.findView(R.id.comment_model_tv);
            final ImageView daRenTv = (ImageView) holder.findView(R.id.comment_popman_tv);
            final TextView replyTv = (TextView) holder.findView(R.id.reply_comments_tv);

            // An age of 0 is shown as a single space instead of a number.
            if (sender.age == 0) {
                holder.setText5(R.id.comment_ageTv, (CharSequence) " ");
            } else {
                holder.setText5(R.id.comment_ageTv, (CharSequence) ("" + sender.age));
            }

            TextView splitterTv = (TextView) holder.findView(R.id.dashTv);
            ImageView sexIv = (ImageView)holder.findView(R.id.comment_sexIv);
            // The splitter is hidden on every bind.
            splitterTv.setVisibility(View.GONE);
            View sexLayout = holder.findView(R.id.comment_sexLayout);
            ViewUtil.setSexLabel(item.senderInfo.sex,sexIv,sexLayout);

            // A reply count of zero shows empty text.
            if (item.repliesCount != 0) {
                replyTv.setText("" + item.repliesCount);
            } else {
                replyTv.setText("");
            }

            // Only a value of exactly 1 shows the badge, and the model badge follows the same
            // rule.
            if (item.senderInfo.isDaren == 1) {
                daRenTv.setVisibility(View.VISIBLE);
            } else {
                daRenTv.setVisibility(View.GONE);
            }

            if (item.senderInfo.is_model == 1) {
                modleTv.setVisibility(View.VISIBLE);
            } else {
                modleTv.setVisibility(View.GONE);
            }

            // Any isFab value other than 1 gets the not-praised icon, which matches how toggleFab
            // treats those values.
            if (item.isFab == 1) {
                commentGoodTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_like2),
                        null, null, null);
            } else { // 还没点赞
                commentGoodTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_dislike5),
                        null, null, null);
            }

            // 加载品牌logo
            holder.setImageUri(R.id.brandLogo, ImageUrlUtil.getResizedUrl(item.senderInfo.brandLogo, 144, 144));

            // 加载头像
            final AvatarBadgeView feedUserIvItem = (AvatarBadgeView) holder.findView(R.id.motodetail_avatar_iv);
            // The VIP level is set whether or not a valid avatar URL exists.
            feedUserIvItem.showVipLevel(item.senderInfo.vipType);
            // Without valid avatar text, a default image chosen by the sender's gender is applied
            // instead.
            if (TextUtil.isValidText(item.senderInfo.avatar)) {
                feedUserIvItem.setAvatarUrl(item.senderInfo.avatar);
            } else {
                // 设置默认头像
                ViewUtil.setDefaultImgParamsByGender(feedUserIvItem.avatarView,item.senderInfo.sex);
            }
            // The avatar and the nickname both open the sender's user page. They log different
            // analytics event names.
            feedUserIvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent(getContext(), "TGF_BottomCommentListPortraitClick");
                    Intent intent = new Intent(getContext(), UserPageActivity.class);
                    intent.putExtra("id", sender.id);
                    startActivity(intent);
                }
            });

            nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent(getContext(), "TGF_BottomCommentNicknameClick");
                    Intent intent = new Intent(getContext(), UserPageActivity.class);
                    intent.putExtra("id", sender.id);
                    startActivity(intent);
                }
            });

            // 点赞
            commentGoodTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without login, nothing is sent. Otherwise the same item instance goes to the
                    // presenter, so praiseView toggles the object this row displays.
                    if (!UserUtil.isLogin(getContext())) {
                        return;
                    }

                    praisePresenter.executePraise(item.id + "", "comment", item, UserUtil.getToken(mContext));
                }
            });

            final MultiImageView multiImageView = (MultiImageView) holder.findView(R.id.multiImagView);
            // The grid shows getImglist, while a tap opens the viewer over item.imgs at the tapped
            // position.
            multiImageView.setList(item.getImglist());
            multiImageView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ArrayList<String> imgList = ArrayUtils.toArrayList(item.imgs);
                    PhotoViewerActivity.startViewerAt(getActivity(), imgList, position);
                }
            });

            // The grid is hidden when imgs is null or empty.
            if (ListUtils.isListEmpty(item.imgs)) {
                multiImageView.setVisibility(View.GONE);
            } else {
                multiImageView.setVisibility(View.VISIBLE);
            }

            replyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without login, the editor is not opened.
                    if (!UserUtil.isLogin(getContext())) {
                        return;
                    }

                    // The editor receives the thread id as a string, the module type, the comment
                    // id and the sender id. It is started through the host activity with
                    // RESULT_FIRST_USER as the request code.
                    Intent intent = new Intent(mContext, CommentEditorActivity.class);
                    intent.putExtra("id", threadId + "");
                    intent.putExtra("type", moduleType);
                    intent.putExtra("id2", item.id + "");
                    intent.putExtra("id3", sender.id + "");
                    getActivity().startActivityForResult(intent, getActivity().RESULT_FIRST_USER);
                }
            });

            // The background is reset on every bind.
            holder.itemView.setBackgroundColor(mRes.getColor(R.color.transparent90_white));

            TextView jubaoTv = (TextView) holder.findView(R.id.comment_jubaoTv);
            TextView deleteTv = (TextView) holder.findView(R.id.comment_deleteTv);

            // Report is shown only to verified users who are neither the comment's sender nor the
            // thread owner. Example: a verified user with id 7 on a thread whose ownerId is 7 sees
            // delete but not report.
            if (!UserUtil.isVerified(mContext)) {
                jubaoTv.setVisibility(View.GONE);
            } else {

                if (UserUtil.getUserId(getContext()) == item.senderInfo.id ||
                        ownerId == UserUtil.getUserId(getContext())) { // 本人或帖子作者
                    jubaoTv.setVisibility(View.GONE);
                } else {
                    jubaoTv.setVisibility(View.VISIBLE);
                }
            }

            // Among verified users, delete visibility is the exact reverse of report visibility.
            // Unverified users see neither.
            if (!UserUtil.isVerified(mContext)) {
                deleteTv.setVisibility(View.GONE);
            } else {

                if (UserUtil.getUserId(getContext()) == item.senderInfo.id ||
                        ownerId == UserUtil.getUserId(getContext())) { // 本人或帖子作者
                    deleteTv.setVisibility(View.VISIBLE);
                } else {
                    deleteTv.setVisibility(View.GONE);
                }
            }
            // The listeners are attached even when the views are hidden.
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(item);
                }
            });

            jubaoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report screen opens only for a logged-in user. It receives the comment
                    // id, a title built from the nickname and content, and the module type
                    // "comment".
                    if (!UserUtil.isLogin(getContext())) {
                        return;
                    }

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", "" + item.id);

                    // 举报标题取评论的昵称和内容
                    params.put("title", "@" + item.senderInfo.nickName + ": " + item.content);
                    params.put("module_type", "comment");
                    ToastUtil.startWithParams(mContext, params, TopicReportActivity.class);
                }
            });

            // init replycommnts start

            NestFullListView nestListView = (NestFullListView) holder.findView(R.id.listview_item_reply_lv);
            // The nested reply list is hidden when replies is null or empty.
            if (ListUtils.isListEmpty(item.replies)) {
                nestListView.setVisibility(View.GONE);
            } else {
                nestListView.setVisibility(View.VISIBLE);
            }

            // When there are 3 or more replies, an empty Comment is appended to the shown list so
            // that it reaches a third row to hold the "view all" link.
            List<Comment> replyCommentList = item.replies == null ? new ArrayList<Comment>() : new ArrayList<Comment>(item.replies);
            // With repliesCount 5 and two loaded replies, the list becomes [r1, r2, empty], so the
            // third row shows the "view all 5" link.
            if (item.repliesCount >= 3) {
                replyCommentList.add(new Comment());
            }

            // The list is capped at three rows. It is a copy, so item.replies is not changed.
            if (replyCommentList.size() >= 3) {
                // With three loaded replies and repliesCount 3, the list [r1, r2, r3, empty] is
                // cut to [r1, r2, r3], and the third reply's row then shows the "view all" text.
                replyCommentList = replyCommentList.subList(0, 3);
            }

            // A new adapter is built on every bind and replaces the field, so the field refers
            // only to the most recently bound row.
            replyAdapter = new NestListAdapter<Comment>(R.layout.listview_item_reply, replyCommentList) {

                @Override
                public void bindItem(int position, Comment comment, NestViewHolder viewHold) {
                    TextView replytv = (TextView) viewHold.findView(R.id.replytv);
                    // Any row at position 2 or later is rendered as the "view all" link, whatever
                    // comment it holds.
                    if (position >= 2) {
                        replytv.setText("查看全部" + item.repliesCount + "条回复");
                        replytv.setTextColor(mRes.getColor(R.color.textash));
                    } else {
                        // A reply without senderInfo gets no text set here.
                        if (comment.senderInfo != null) {
                            final MentionTextBuilder replyText = new MentionTextBuilder();

                            replyText.mention(comment.senderInfo.nickName);

                            // 当选择回复给谁时
                            if (comment.receiverInfo != null && !TextUtils.isEmpty(comment.receiverInfo.nickName)) {
                                replyText.addText("回复").mention(comment.receiverInfo.nickName);
                            }

                            // The text is the sender mention, an optional reply-to mention, a
                            // colon, then the content. Its mentions are linked with no callback.
                            replyText.addText(": ").addText(comment.content).linkAtMentions(null).applyTo(replytv);
                        }
                    }

                }
            };

            nestListView.setAdapter(replyAdapter);
            // A tap on any reply row, not only the "view all" row, opens the full reply screen.
            // Here the thread id is put as an int, while the reply editor receives it as a string.
            nestListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView listView, View itemView, int position) {
                    Intent intent = new Intent(getContext(), ReplyMoreActivity.class);
                    intent.putExtra("id", threadId);
                    intent.putExtra("id2", item.id + "");
                    intent.putExtra("type", moduleType);
                    intent.putExtra("id3", item.senderInfo.id + "");
                    startActivity(intent);
                }
            });

            // init replycommnts end
        }
    };

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public CommentPagedFragNew setModelListener(ModelLoadedListener modelListener) {
        this.modelListener = modelListener;
        return this;
    }

    /**
     * Reloads the list from the first page through the same loader used at start-up.
     */
    public void refreshComments(){
        pageListener.refresh();
    }

}
