/*
 * Shows one thread's comments in a paged, sortable list inside a fragment, with likes, deletion,
 * reporting and short reply previews per comment. Arguments from the factory methods are read in
 * onCreate. initView then wires a paging presenter to pageCallback and two more presenters to
 * praiseView and deleteView, attaches a scroll trigger to the RecyclerView and asks for the first
 * page. When a response is adapted, getComments stores countAll, updates the title and tells a
 * hosting CommentCountListener, and showComments swaps the adapter list and toggles the empty view
 * and sort button. A like flips the row locally, while a delete, a sort change, an editor result
 * or reload() makes the loader refresh.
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
import com.melvitra.kcwc.base.BaseRVAdapter.CommonHolder;
import com.melvitra.kcwc.base.BaseRVAdapter.EventCallback;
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

/**
 * 带分页的评论frag
 */
@SuppressLint("ValidFragment")
public class CommentPagedFrag extends BaseFragment {
    /**
     * The host activity implements this; nothing registers it. The fragment tests getActivity()
     * with instanceof, so a host that doesn't implement it gets no count updates.
     */
    public interface CommentCountListener {
        public void onCountChanged(int total);
    }

    public interface ModelListener {
        public void onModelLoaded(CommentModel model);
    }

    /**
     * Read from the "module_type" argument. It goes to the list request and to the editor and
     * reply screens as "type".
     */
    private String moduleType;

    /**
     * Read from "thread_id" (default 0). It is sent as a string to the list request and the
     * editor, but as an int extra to ReplyMoreActivity.
     */
    private int threadId;

    /**
     * The thread owner's user id, 0 unless given (newInstanceForThread passes 0). It is compared
     * with the logged-in user's id to choose between the report and delete buttons, and it is
     * passed along with each delete request.
     */
    int ownerId;

    /**
     * Replaced on every row bind. Each row's reply list gets its own new adapter, so this field
     * only holds the one made last.
     */
    private NestListAdapter replyAdapter;

    private NestListAdapter spareAdapter;

    private RecyclerView commentList;

    private TextView sortButton;

    /**
     * The paging request presenter. Its view is pageCallback, set in initView.
     */
    private CommentListPresenter2 commentRequest;

    /**
     * Separate presenter instances keep results apart: praise results reach praiseView and delete
     * results reach deleteView.
     */
    private CommentListPresenter praisePresenter;

    private CommentListPresenter deletePresenter;

    /**
     * Parallel to sortLabels: entry i is sent to the server while label i is on the button. Both
     * are read modulo length, e.g. sortIndex 3 gives 3 % 2 = 1, so "hot" and "按热度".
     */
    String[] sortKeys = new String[] { "created", "hot" };

    String[] sortLabels = new String[] { "按时间", "按热度" };

    ModelListener callback;

    int sortIndex = 0;

    /**
     * Receives the result of executePraise. On success it changes the row locally instead of
     * reloading the page.
     */
    private CommentListView<Comment> praiseView = new CommentListView<Comment>() {

        @Override
        public void showDatas(Comment entries) {
            Comment data = entries;
            toggleFab(data);
        }

        // Example: isFab 0 and fabNum 4 become isFab 1 and fabNum 5. Every row is then redrawn so
        // the count text and like icon follow.
        public void toggleFab(Comment comment) {
            // The liked flag flips, and fabNum moves by one to match.
            if (comment.isFab == 1) {
                comment.isFab = 0;
                comment.fabNum--;
            } else {
                comment.isFab = 1;
                comment.fabNum++;
            }
            commentAdapter.notifyDataSetChanged();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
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

    /**
     * The last countAll from the server. It feeds the title and the host's count.
     */
    int commentCount = 0;

    /**
     * Bridges the paging loader and this fragment. It is both the view of commentRequest and the
     * target of the scroll trigger built in initView.
     */
    private CommentListLoader pageCallback = new CommentListLoader() {
        @Override
        public List adaptData(Object response) {
            return getComments((CommentModel) response);
        }

        @Override
        public List<Comment> getComments(CommentModel response) {
            // Stored before the list is extracted, so the title and host count follow the server's
            // total, not the number of rows loaded so far.
            commentCount = response.countAll;
            updateTitle();
            // The host's own count (its 评论 tab) follows the same total.
            if (getActivity() instanceof CommentCountListener) {
                ((CommentCountListener) getActivity()).onCountChanged(commentCount);
            }

            return super.getComments(response);
        }

        // Only hiding is handled here. For pages after the first, onRequst shows the load-more
        // indicator instead.
        @Override
        public void setLoadingIndicator(boolean active) {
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
            // The sort key is chosen modulo its length, and threadId is sent as a string. The page
            // number comes from the loader.
            commentRequest.loadCommentList(moduleType, "" + threadId, sortKeys[sortIndex % sortKeys.length], page);

            // The first page shows no load-more indicator, so a refresh after a sort change or
            // delete doesn't show one.
            if (page != 1) {
                showLoadingMore(convertView);
            }
        }

        // Passes allItems, not the page just loaded, to showComments, which replaces the adapter's
        // whole list.
        @Override
        public void onSuccess(List<Comment> comments, List<Comment> allItems) {
            showComments(allItems);
        }

        @Override
        public void onFailed(String code, String message) {
            ToastUtil.showToast(mContext, message);
        }

        @Override
        public void onPageEmpty(int page, List<Comment> currentItems) {
            // An empty first page still goes through showComments, so the empty layout appears. An
            // empty later page leaves the current list as it is and only shows a toast.
            if (page == 1) { // 第一页
                showComments(currentItems);
            } else {
                ToastUtil.showToast(mContext, "没有更多了~");
            }
        }
    };

    /**
     * 删除评论回调
     */
    private CommentListView<Comment> deleteView = new CommentListView<Comment>() {

        // Handles a successful deleteComment call.
        @Override
        public void showDatas(Comment entries) {
            Comment data = entries;
            onDeleteSuccess(data);
        }

        // The host is told commentCount - 1 at once. The refresh that follows reloads from the
        // server, and getComments then reports countAll again.
        public void onDeleteSuccess(Comment comment) {
            if (getActivity() instanceof CommentCountListener) {
                ((CommentCountListener) getActivity()).onCountChanged(commentCount - 1);
            }
            // 手动刷新评论列表
            pageCallback.refresh();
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

    /**
     * Builds every row view. Its listeners are recreated on each bind, so each one captures the
     * row's current item and sender.
     */
    private BaseRVAdapter commentAdapter = new BaseRVAdapter<Comment>() {

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_comment,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            final Comment item = getItem(position);
            final Account.UserInfo sender = item.senderInfo;
            TextView nametv = (TextView) holder.findView(R.id.nametv);
            nametv.setText(sender.nickName);
            holder.setText5(R.id.comment_time, DateUtil.formatDateTime(item.createTime));

            final TextView goodTextview = (TextView) holder.findView(R.id.commnt_good);
            // With zero likes only the icon shows; the count text is left empty.
            if (item.fabNum == 0) {
                goodTextview.setText("");
            } else {
                goodTextview.setText(item.fabNum + "");
            }
            final EmojiTextView contentview = (EmojiTextView) holder.findView(R.id.contentTv);
            // Image tags in the content become tappable. The tapped URL arrives as args[0] and
            // opens the viewer with getForwardChainImg(url).
            new MentionTextBuilder(item.content).linkAtMentions(null)
                    .linkImageTags(new EventCallback() {
                        @Override
                        public void onEvent(int event, Object... args) {
                            String url = (String) args[0];

                            PhotoViewerActivity.startViewer(getContext(), item.getForwardChainImg(url));
                        }
                    })
                    .applyTo(contentview);

            ImageView com_md = (ImageView) holder.findView(R.id.comment_model_tv);// 模特
            ImageView com_rb = (ImageView) holder.findView(R.id.comment_popman_tv);// 人气
            TextView replyCountTextview = (TextView) holder.findView(R.id.reply_comments_tv);
            // Age 0 shows a single space in place of a number.
            if (sender.age == 0) {
                holder.setText5(R.id.comment_ageTv, " ");
            } else {
                holder.setText5(R.id.comment_ageTv, sender.age + "");
            }
            TextView dashTv = (TextView) holder.findView(R.id.dashTv);
            ImageView sex = (ImageView) holder.findView(R.id.comment_sexIv);

            dashTv.setVisibility(View.GONE);

            View sex_layout = holder.findView(R.id.comment_sexLayout);
            // Sets the sex icon and its layout from senderInfo.sex.
            ViewUtil.setSexLabel(item.senderInfo.sex, sex, sex_layout);

            if (item.repliesCount != 0) {
                replyCountTextview.setText(item.repliesCount + "");
            } else {
                replyCountTextview.setText("");
            }
            if (item.senderInfo.isDaren == 1) {
                com_rb.setVisibility(View.VISIBLE);
            } else {
                com_rb.setVisibility(View.GONE);
            }
            if (item.senderInfo.is_model == 1) {
                com_md.setVisibility(View.VISIBLE);
            } else {
                com_md.setVisibility(View.GONE);
            }
            // The icon follows isFab, so a local toggle by praiseView shows up on the next redraw.
            if (item.isFab == 1) {
                goodTextview.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_like2),
                        null, null, null);
            } else {
                goodTextview.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.icon_dislike5), null, null, null);
            }
            // The sender's brand logo is requested resized to 144 by 144.
            holder.setImageUri(R.id.brandLogo, ImageUrlUtil.resizeUrl(item.senderInfo.brandLogo, 144, 144));
            AvatarBadgeView headImageView = (AvatarBadgeView) holder.findView(R.id.motodetail_avatar_iv);
            headImageView.showVipLevel(item.senderInfo.vipType);
            // Without a valid avatar URL, a default image chosen by gender is used.
            if (TextUtil.isValidText(item.senderInfo.avatar)) {
                headImageView.setAvatarUrl(item.senderInfo.avatar);
            }
            else {
                ViewUtil.setDefaultImgParamsByGender(headImageView.avatarView,item.senderInfo.sex);
            }

            // The avatar and the nickname both open the sender's user page with sender.id. They
            // differ only in the analytics event sent.
            headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent(getContext(), "TGF_BottomCommentListPortraitClick");
                    Intent intent = new Intent(getContext(), UserPageActivity.class);
                    intent.putExtra("id", sender.id);
                    startActivity(intent);
                }
            });

            nametv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent(getContext(), "TGF_BottomCommentNicknameClick");
                    Intent intent = new Intent(getContext(), UserPageActivity.class);
                    intent.putExtra("id", sender.id);
                    startActivity(intent);
                }
            });
            goodTextview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When checkLogin is false, no praise request is sent.
                    if (!UserUtil.checkLogin(getContext()))
                        return;

                    // On success praiseView.toggleFab flips this row's like state and count.
                    praisePresenter.executePraise(item.id + "", "comment", item,
                            UserUtil.getAccessToken(mContext));
                }
            });

            MultiImageView imgListTV = (MultiImageView) holder.findView(R.id.multiImagView);
            imgListTV.setList(item.getImglist());
            imgListTV.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The viewer gets item.imgs as a list and opens at the tapped position.
                    ArrayList images = ArrayUtils.toArrayList(item.imgs);
                    PhotoViewerActivity.startViewerAt(getActivity(), images, position);
                }
            });
            // The image grid is hidden when the comment has no images.
            if (ListUtils.isListEmpty(item.imgs)) {
                imgListTV.setVisibility(View.GONE);
            } else {
                imgListTV.setVisibility(View.VISIBLE);
            }
            replyCountTextview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtil.checkLogin(getContext()))
                        return;

                    // Opens the editor to reply to this comment: id is the thread, id2 the comment
                    // and id3 its sender. startActivityForResult is called on the activity, so the
                    // result reaches the activity rather than this fragment directly.
                    Intent intent = new Intent(mContext, CommentEditorActivity.class);
                    intent.putExtra("id", threadId + "");
                    intent.putExtra("type", moduleType);
                    intent.putExtra("id2", item.id + "");
                    intent.putExtra("id3", sender.id + "");
                    getActivity().startActivityForResult(intent, getActivity().RESULT_FIRST_USER);

                }
            });
            // Sets the row's background colour.
            holder.itemView.setBackgroundColor(mRes.getColor(R.color.transparent90_white));// 设置item背景色
            final TextView jubaoTv = (TextView) holder.findView(R.id.comment_jubaoTv);
            TextView deleteTv = (TextView) holder.findView(R.id.comment_deleteTv);

            // Report shows for a logged-in viewer who is neither the comment's sender nor the
            // owner. Delete shows exactly when the viewer is one of them. So a logged-in viewer
            // sees exactly one of the two buttons, and a logged-out viewer sees neither.
            if (UserUtil.isLoggedIn(mContext)
                    && UserUtil.getUserId(getContext()) != item.senderInfo.id
                    && ownerId != UserUtil.getUserId(getContext())) { // 已登录、不是自己的评论且不是主人时可以举报
                jubaoTv.setVisibility(View.VISIBLE);
            } else {
                jubaoTv.setVisibility(View.GONE);
            }
            if (UserUtil.isLoggedIn(mContext)
                    && (UserUtil.getUserId(getContext()) == item.senderInfo.id || ownerId == UserUtil
                            .getUserId(getContext()))) { // 自己的评论或主人可以删除
                deleteTv.setVisibility(View.VISIBLE);
            } else {
                deleteTv.setVisibility(View.GONE);
            }
            // Attached even when the button is hidden. A click first asks for confirmation.
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(item);
                }
            });
            jubaoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtil.checkLogin(getContext()))
                        return;

                    // Report parameters: the comment id, a title of "@nickname: content", and
                    // "comment" as the module type.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("id", item.id + "");
                    map.put("title", "@" + item.senderInfo.nickName + ": " + item.content);
                    map.put("module_type", "comment");
                    ToastUtil.openActivity(mContext, map, TopicReportActivity.class);
                }
            });

            // 回复列表控件
            NestFullListView replyLv = (NestFullListView) holder.findView(R.id.listview_item_reply_lv);

            // The reply list is hidden when no replies were loaded with the comment.
            if (ListUtils.isListEmpty(item.replies)) {
                replyLv.setVisibility(View.GONE);
            } else {
                replyLv.setVisibility(View.VISIBLE);
            }

            // With three or more replies an empty Comment is appended, so the cut below always has
            // a third row to carry the "view all" label. It is added to a copy, so item.replies
            // stays as loaded.
            List<Comment> replies = item.replies == null ? new ArrayList<Comment>()
                    : new ArrayList<Comment>(item.replies);
            // Example: repliesCount 5 with 2 replies loaded gives 2 + 1 blank = 3 rows, and the
            // cut keeps all 3. With repliesCount 2, no blank is added and at most 2 rows show.
            if (item.repliesCount >= 3) {
                replies.add(new Comment());
            }
            if (replies.size() >= 3) {
                replies = replies.subList(0, 2 + 1);
            }
            // A new adapter is built on each bind over the trimmed copy.
            replyAdapter = new NestListAdapter<Comment>(R.layout.listview_item_reply, replies) {
                @Override
                public void convert(int position, final Comment data, NestViewHolder holder) {
                    // Row views are reused, so each branch below sets the text it needs.
                    TextView replyTv = (TextView) holder.findView(R.id.replytv);
                    // 回复列表中显示评论内容
                    if (position >= 2) {
                        // The row at index 2 always shows the count label, whatever comment it
                        // holds. The blank Comment has no senderInfo.
                        replyTv.setText("查看全部" + item.repliesCount + "条回复");
                        replyTv.setTextColor(mRes.getColor(R.color.textash));
                    } else if (data.senderInfo != null) {
                        MentionTextBuilder builder=new MentionTextBuilder();
                        builder.mention(data.senderInfo.nickName);

                        // "回复 receiver" is added only when a receiver with a non-empty nickname
                        // exists.
                        if(data.receiverInfo != null&& !TextUtils.isEmpty(data.receiverInfo.nickName))
                            builder.addText("回复").mention(data.receiverInfo.nickName);

                        builder.addText(": ").addText(data.content);

                        builder.linkAtMentions(null).applyTo(replyTv);
                        // The link movement makes the text take every tap; off a name, the row's
                        // listener (全部回复) gets it.
                        replyTv.setClickable(false);
                        replyTv.setLongClickable(false);
                    }

                }
            };

            replyLv.setAdapter(replyAdapter);
            // Any tap on a reply row, including the label row, opens ReplyMoreActivity for this
            // comment. Here the thread id is passed as an int.
            replyLv.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView parent, View view, int position) {
                    Intent intent = new Intent(getContext(), ReplyMoreActivity.class);
                    intent.putExtra("id", threadId);
                    intent.putExtra("id2", item.id + "");
                    intent.putExtra("type", moduleType);
                    intent.putExtra("id3", item.senderInfo.id + "");
                    startActivity(intent);
                }
            });

        }
    };

    /**
     * The argument keys written here are the ones readArguments reads back in onCreate.
     */
    public static CommentPagedFrag newInstance(int threadid, String moduleType, int ownerId) {
        CommentPagedFrag instance = new CommentPagedFrag();

        Bundle args = new Bundle();
        args.putString("module_type", moduleType);
        args.putInt("thread_id", threadid);
        args.putInt("thread_owner_id", ownerId);
        instance.setArguments(args);

        return instance;
    }

    private TextView titleLabel;
    private View titleDivider;

    /**
     * Same as newInstance, plus the key_has_title flag that makes the title label and divider
     * visible.
     */
    public static CommentPagedFrag newInstanceWithTitle(int threadid, String moduleType, int ownerId, boolean hasTitle) {
        CommentPagedFrag instance = new CommentPagedFrag();

        Bundle args = new Bundle();
        args.putString("module_type", moduleType);
        args.putInt("thread_id", threadid);
        args.putInt("thread_owner_id", ownerId);
        args.putBoolean("key_has_title", hasTitle);
        instance.setArguments(args);

        return instance;
    }

    /**
     * Uses owner id 0, so report and delete buttons depend only on whether the viewer sent the
     * comment.
     */
    public static CommentPagedFrag newInstanceForThread(int threadid, String moduleType) {
        return newInstance(threadid, moduleType, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The fields are set before super.onCreate runs, so anything the base class does there
        // already sees them.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Releases the three presenters created in initView before the base class tears down.
        destoryPresenter(praisePresenter);
        destoryPresenter(deletePresenter);
        destoryPresenter(commentRequest);
        super.onDestroy();

    }

    private boolean hasTitle; // 是否有title

    private void readArguments() {

        Bundle args = getArguments();

        // Without arguments the fields keep their defaults: 0, null and false.
        if (args == null) {
            return;
        }
        ownerId = args.getInt("thread_owner_id", 0);
        threadId = args.getInt("thread_id", 0);
        moduleType = args.getString("module_type");
        hasTitle = args.getBoolean("key_has_title", false);
    }

    /**
     * Only affects rows bound after the call; rows already on screen keep their button visibility
     * until rebound.
     */
    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_comment_paged;
    }

    @Override
    protected void initView() {

        // Presenters are created and attached first so that the refresh at the end has a view for
        // each result.
        commentRequest = new CommentListPresenter2();
        commentRequest.setView(pageCallback);

        praisePresenter = new CommentListPresenter();
        praisePresenter.attachView(praiseView);
        deletePresenter = new CommentListPresenter();
        deletePresenter.attachView(deleteView);

        commentList = (RecyclerView) findView(R.id.comment_lv);
        sortButton = (TextView) findView(R.id.btn_sort);
        titleLabel = (TextView) findView(R.id.tv_title_label);
        titleDivider = findView(R.id.v_title_divider);
        // The sort button stays hidden until showComments gets a non-empty list.
        sortButton.setVisibility(View.INVISIBLE);
        initEmptyView();
        updateTitleVisibility();

        // Starts on index 0, so "按时间" and the "created" key.
        resetSort();
        mEmptyLayout.setVisibility(View.VISIBLE);

        setupRecyclerView();
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSort();
            }
        });

        // Watches the RecyclerView and asks pageCallback for further pages. It is attached after
        // the adapter is set.
        new PageChangeInRecyclerView(commentList, pageCallback);

        pageCallback.refresh();
    }

    private void updateTitleVisibility() {
        // Without the flag the label and divider keep their visibility from the layout.
        if (!hasTitle) {
            return;
        }

        titleLabel.setVisibility(View.VISIBLE);
        titleDivider.setVisibility(View.VISIBLE);
    }

    private void updateTitle() {
        // Written even when the label is hidden. With countAll 12 it reads "评论（12）".
        titleLabel.setText("评论（" + commentCount + "）");
    }

    /**
     * Example: sortIndex 0 becomes 1, the button shows "按热度", and the refresh requests with "hot".
     */
    private void toggleSort() {
        sortIndex++;
        sortButton.setText(sortLabels[sortIndex % sortLabels.length]);
        pageCallback.refresh();
    }

    private void resetSort() {
        sortIndex = 0;
        sortButton.setText(sortLabels[sortIndex % sortLabels.length]);
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        commentList.setLayoutManager(mLayoutManager);
        commentList.setAdapter(commentAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result that carries data triggers a reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        pageCallback.refresh();
    }

    public void showComments(List<Comment> comments) {
        commentAdapter.setList(comments);
        mEmptyLayout.setVisibility(View.GONE);
        // An empty list shows the empty layout and hides the sort button; a non-empty list does
        // the opposite.
        if (commentAdapter.getItemCount() == 0) {

            commentAdapter.notifyDataSetChanged();
            mEmptyLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.INVISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);

            commentAdapter.notifyDataSetChanged();
            sortButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 确认删除评论
     * 
     * @param comment
     */
    private void confirmDelete(final Comment comment) {
        CommonDialog dialog = new CommonDialog(getActivity());
        // Only the dialog's top button goes on to delete.
        dialog.setMessageText("是否删除该条评论？").setTopClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                deleteComment(comment);
            }
        });
        dialog.show();
    }

    /**
     * 删除评论
     *
     * @param comment
     */
    private void deleteComment(Comment comment) {
        // Not logged in: no delete request is sent.
        if (!UserUtil.checkLogin(getActivity()))
            return;
        // The result reaches deleteView, which updates the host count and refreshes the list.
        deletePresenter.deleteComment(comment, ownerId, UserUtil.getAccessToken(getActivity()));
    }

    /**
     * Returns this so the call can be chained after a factory method.
     */
    public CommentPagedFrag setCallback(ModelListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * refresh data
     */
    public void reload() {
        // Reloads through the same loader with the current sort key.
        pageCallback.refresh();
    }
}
