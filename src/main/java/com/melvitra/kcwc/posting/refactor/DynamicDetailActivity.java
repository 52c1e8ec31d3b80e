/*
 * Shows the detail screen for one post. The item passed in the intent, or a bare id, is bound to
 * the header and post view at once, and then the full detail is fetched by id and bound again when
 * it arrives. Seven presenters each get one anonymous view callback. User actions such as follow,
 * favorite, report and delete go out through a presenter, and the result comes back through that
 * callback, which updates dynamicItem, favoriteState or the follow button. The comment fragment
 * and praise fragment share the post id and owner id with this screen.
 */
package com.melvitra.kcwc.posting.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentPagedFrag;
import com.melvitra.kcwc.comment.PraiseNiceFrag;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.home.itemview.PostRootView;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.presenter.DynamicActionPresenter;
import com.melvitra.kcwc.mvp.presenter.DynamicDataPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.mvp.view.DynamicActionPresenterView;
import com.melvitra.kcwc.mvp.view.DynamicDataView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.posting.character.DynamicForwardActivity;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态详情.
 *
 */
public class DynamicDetailActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, CommentPagedFrag.CommentCountListener {

    @BindView(R.id.btn_back)
    ImageView       btnBack;
    @BindView(R.id.btn_more)
    ImageView       btnMore;
    @BindView(R.id.com_avatarIv)
    AvatarBadgeView comAvatarIv;
    @BindView(R.id.commentRb)
    RadioButton     commentRb;
    @BindView(R.id.commentRg)
    RadioGroup      commentRg;
    @BindView(R.id.frameLayout)
    FrameLayout     frameLayout;

    /**
     * Each presenter is created and attached to exactly one of the callback objects below in
     * initPresenters, and each is released in onDestroy.
     */
    private DynamicDataPresenter dataPresenter; // 详情请求逻辑
    private DynamicActionPresenter actionPresenter; // 删除
    private TopicOperatorPresenter topicOperatorPresenter; // 举报
    private CommentListPresenter commentListPresenter; // praise
    private AttentionDataPresenter attentionPresenter; // 关注
    /**
     * A second AttentionDataPresenter is kept so that follow and unfollow results land in
     * different views: addAttentionView reacts only to adds and cancelAttentionView only to
     * cancels.
     */
    private AttentionDataPresenter unfollowPresenter; // 取消关注
    private FavorPresenter favorPresenter; // 收藏/取消收藏

    /**
     * Created in setUpViews with the owner id known at that moment; onDataLoaded pushes the real
     * owner id once the server copy arrives.
     */
    private CommentPagedFrag commentFragment;

    @BindView(R.id.layout_app_bar)
    AppBarLayout    layoutAppBar;
    @BindView(R.id.layout_dynamic)
    PostRootView    layoutDynamic;
    @BindView(R.id.layout_loading)
    View            layoutLoading;
    @BindView(R.id.layout_title_user)
    ViewGroup       layoutTitleUser;
    /**
     * Every replace starts a new transaction from fragmentManager, because a committed
     * FragmentTransaction cannot be committed again; this field only holds the latest one.
     */
    private FragmentManager     fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private PraiseNiceFrag praiseFragment;

    /**
     * Stays -1 when the intent carries neither a positive id nor an item; loadDetail checks for
     * that value.
     */
    private int             dynamicId; // 当前展示的帖子ID
    private HomeListItem    dynamicItem; // 当前展示的帖子
    @BindDimen(R.dimen.title_bar_height)
    int                     titleHeight; // 标题栏高度
    @BindView(R.id.tv_follow)
    TextView                tvFollow; // 关注按钮
    /**
     * Kept in step with dynamicItem.is_favor by bindDynamicView and set directly by the favorite
     * callbacks; toggleFavorite reads it to choose between adding and cancelling.
     */
    private int             favoriteState = 0;      // 0 未收藏 1 已收藏
    @BindView(R.id.tv_title)
    TextView                tvTitle;                // 动态发起者昵称
    /**
     * True only when the intent had a positive "id" extra; in that case the passed item has been
     * unwrapped and the loading overlay is shown until the first reply.
     */
    private boolean         loadById      = false;  // 是否通过ID加载的详情
    PraiseOverlay           sharedHelper  = new PraiseOverlay();

    /**
     * 帖子点击回调.
     */
    private BaseRVAdapter.EventCallback eventListener = new BaseRVAdapter.EventCallback() {
        @Override
        public void onEvent(int type, Object... arg) {
            // Only the follow button inside the post view is handled; every other event type from
            // PostRootView is ignored here.
            switch (type) {
                case R.id.com_addfellowTv: // 关注
                    toggleFollow();
                    break;
            }
        }
    };

    /**
     * 相应动态详情加载回调.
     */
    private DynamicDataView<HomeListItem> dataView = new DynamicDataView<HomeListItem>() {
        @Override
        public void setLoadingIndicator(boolean active) {
            // Only hides the overlay; it is made visible solely in initPresenters, and only for
            // loads by id.
            if (!active) {
                layoutLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showData(HomeListItem item) {
            onDataLoaded(item);
        }

        // The overlay is hidden even when the reply is null, in which case the previously bound
        // item stays on screen. A non-null reply replaces dynamicItem, so an item unwrapped from
        // the intent is discarded in favour of the server copy.
        private void onDataLoaded(HomeListItem item) {
            layoutLoading.setVisibility(View.GONE);

            if (item == null) {
                return;
            }
            dynamicItem = item;
            if (commentFragment != null) {
                commentFragment.setOwnerId(dynamicItem.user_id);
            }
            bindDynamicView();
        }

        // A failed detail load closes the screen after showing the server message.
        @Override
        public void detailsDataFeated(String msg) {
            ToastUtil.show(mContext, msg);
            // finish current activity when loading failed
            finish();
        }

        @Override
        public void showLoadingTasksError() {
            // A network error only shows a toast; the screen stays open with whatever item was
            // bound last.
            ToastUtil.show(mContext, "网络开小差~");
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * 响应删除动作回调.
     */
    private DynamicActionPresenterView actionView = new DynamicActionPresenterView() {
        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showDeleteSuccess(Object o) {
            // After a successful delete the screen closes, since the post no longer exists.
            ToastUtil.show(mContext, "删除成功!");
            finish();
        }

        @Override
        public void showDeleteFailed(String msg) {
            ToastUtil.show(mContext, msg);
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
     * 响应动态相关操作回调.
     */
    private TopicOperatorView<DataItem> topicOperatorView = new TopicOperatorView<DataItem>() {
        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void showData(DataItem data) {
            onReportCheck(data);
        }

        // A count of 0 means the user has not reported this post yet, so the report screen opens.
        // Its title is built as "@" + nickname + ": " + content, for example nickname "neo" and
        // content "hello" give "@neo: hello". Any other count only shows a toast.
        public void onReportCheck(DataItem data) {
            if (data.count == 0) {
                Map<String, String> args = new HashMap<>();

                args.put("id", "" + dynamicId);
                args.put("title", "@" + dynamicItem.user_info.nickname + ": " + dynamicItem.content);
                args.put("module_type", "twitter");
                ToastUtil.startWithParams(mContext, args, TopicReportActivity.class);
            } else {
                ToastUtil.show(mContext, "您已举报过该帖!");
            }
        }

        @Override
        public void showLoadingTasksError() {
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private FavoriteView favoriteView = new FavoriteView() {
        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void addFavoriteSuccess(Object o) {
            // favoriteState is set at once, and the reload that follows binds the server's
            // is_favor, which overwrites it again in bindDynamicView.
            favoriteState = 1;
            loadDetail();
            ToastUtil.show(getContext(), "收藏成功");
        }

        @Override
        public void cancelFavorite(Object o) {
            favoriteState = 0;
            loadDetail();
            ToastUtil.show(getContext(), "取消收藏");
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

    private CommentListView<Object> commentListView = new CommentListView<Object>() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showDatas(Object o) {
            // The toast text is chosen from is_praise before the reload: a value of 1 means the
            // action just undid an earlier praise. The detail is then refetched and the praise
            // list is refreshed so both show the new state.
            ToastUtil.show(DynamicDetailActivity.this,
                    dynamicItem.is_praise == 1 ? "取消点赞" : "点赞成功");
            // reload
            dataPresenter.getDynamicDetail(UserUtil.getToken(mContext), "" + dynamicId);

            if (praiseFragment != null) {
                praiseFragment.refresh();
            }
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    AttentionView<Object> addAttentionView = new AttentionView<Object>() {
        @Override
        public void showAddAttention(Object o) {
            // 添加关注
            ToastUtil.show(mContext, "您已添加关注");
            // Follow state is updated locally without a refetch, and the post view is rebound so
            // its own follow button matches the title bar.
            setFollowState(true);
            dynamicItem.relation = "already_concern";
            layoutDynamic.bindData(dynamicItem, -1);
        }

        @Override
        public void showCancelAttention(Object o) {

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

    AttentionView<Object> cancelAttentionView = new AttentionView<Object>() {
        @Override
        public void showAddAttention(Object o) {

        }

        @Override
        public void showCancelAttention(Object o) {
            // 取消关注
            ToastUtil.show(mContext, "您已取消关注");
            // Mirrors showAddAttention: relation "not_concern" makes bindDynamicView and
            // PostRootView show the unfollowed state.
            setFollowState(false);
            dynamicItem.relation = "not_concern";
            layoutDynamic.bindData(dynamicItem, -1);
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
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // parseIntent runs before super.onCreate, so dynamicId, dynamicItem and loadById are
        // already set when the base class sets up the views.
        parseIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        registerLoginObservable();
    }

    @Override
    protected void onLoginFinish() {
        // Refetches after a login so that per-user fields such as is_praise, is_favor and relation
        // reflect the user who is now logged in.
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        // Every presenter is released before super.onDestroy, so no callback can reach this
        // activity's views after it is gone.
        destoryPresenter(dataPresenter);
        destoryPresenter(attentionPresenter);
        destoryPresenter(unfollowPresenter);
        destoryPresenter(favorPresenter);
        destoryPresenter(actionPresenter);
        destoryPresenter(commentListPresenter);
        destoryPresenter(topicOperatorPresenter);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 2300 comes from the comment editor started in
        // onViewClicked. commentFragment is created in setUpViews, so it is non-null here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2300 || requestCode == 1) {
                commentFragment.reload();
            }
        }
    }

    /**
     * Traced cases: startWithId(item, 42) gives dynamicId 42, loadById true and an unwrapped item;
     * start(item) has no "id" extra, so the id is -1 and is then taken from item.id;
     * startWithExtras(42) has no item, so unwrapReference returns early and only the id is used.
     */
    private void parseIntent() {
        dynamicItem = (HomeListItem) getIntent().getSerializableExtra("key_dynamic");

        // extras
        dynamicId = getIntent().getIntExtra("id", -1);

        // An id of 0 or below counts as absent, and the id is then taken from the item instead.
        if (dynamicId > 0) {
            loadById = true;
            unwrapReference();
        } else {
            if (dynamicItem != null) {
                dynamicId = dynamicItem.id;
            }
        }
    }

    /**
     * Builds the comment and praise fragments, each committed in its own transaction, then
     * initPresenters binds the item and starts the first fetch.
     */
    @Override
    protected void setUpViews() {
        // Before any item is known the owner id is 0. onDataLoaded sets the real owner once the
        // detail arrives.
        // The fragment shows no count title of its own: commentRb above it carries the count.
        commentFragment = CommentPagedFrag.newInstanceWithTitle(dynamicId, "twitter",
                dynamicItem != null ? dynamicItem.user_id : 0, false); // 评论

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, commentFragment);
        fragmentTransaction.commit();

        praiseFragment = PraiseNiceFrag.newInstance(dynamicId, "twitter", dynamicItem != null ? dynamicItem.user_id : 0); // 点赞
        praiseFragment.setShareClickListener(new PraiseNiceFrag.ShareClickListener() {
            @Override
            public void onShareClick() {

                // Forwarding is allowed only when visible is 1; other values show a friends-only
                // notice instead.
                if (dynamicItem.visible == 1) {
                    DynamicForwardActivity.start(mContext, dynamicItem);
                } else {
                    ToastUtil.show(getApplicationContext(), "该动态仅朋友可见");
                }
            }
        });

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_container_praise, praiseFragment);
        fragmentTransaction.commit();

        initPresenters();

        // The offset is 0 when the bar is fully expanded and grows more negative as it collapses.
        // With a titleHeight of 48, offset 0 gives a translation of 48, -20 gives 28, and -48 or
        // less gives 0. The user title row therefore slides up into place over the first
        // titleHeight pixels of collapse. Past twice the height, it is reset to 0 only if it is
        // not already there.
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (Math.abs(offset) <= titleHeight * 2) {
                    layoutTitleUser
                            .setTranslationY(-Math.min(-offset, titleHeight) + titleHeight);
                } else if (layoutTitleUser.getTranslationY() != 0) {
                    layoutTitleUser.setTranslationY(0);
                }
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton leftImageButton, FunctionView rightImageButton, TextView title) {

    }

    /**
     * 将转发内容展开为当前动态.
     */
    private void unwrapReference() {
        // Copies the forwarded original's content, author, time, delete flag and attachment into
        // the top level, so the rest of the screen shows the original as the current post. It
        // expects media, media.reference_info and user_info to be non-null whenever an item comes
        // with a positive id.
        if (dynamicItem == null) {
            return;
        }

        dynamicItem.media.attache = dynamicItem.media.reference_info.attache; // attach info
        dynamicItem.content = dynamicItem.media.reference_info.content;
        dynamicItem.user_info.nickname = dynamicItem.media.reference_info.nickname; // user info
        dynamicItem.user_info.id = dynamicItem.media.reference_info.user_id;
        dynamicItem.user_id = dynamicItem.media.reference_info.user_id;
        dynamicItem.time_human = dynamicItem.media.reference_info.time_human;
        dynamicItem.is_delete = dynamicItem.media.reference_info.is_delete; // is delete
        dynamicItem.created_at = dynamicItem.media.reference_info.created_at;

        // relation is cleared because the passed relation belonged to the forwarder; the server
        // reply supplies the real value.
        dynamicItem.relation = ""; // concern status

        // Clearing the nested attachment, the reference flag and the topics stops the unwrapped
        // item from being drawn as a forward again.
        dynamicItem.media.reference_info.attache = null; // clear nest info
        dynamicItem.media.reference = 0;
        dynamicItem.media.topic.clear();
    }

    /**
     * All callbacks are attached before bindDynamicView and the first request, so any result can
     * already reach its view.
     */
    private void initPresenters() {
        dataPresenter = new DynamicDataPresenter();
        dataPresenter.attachView(dataView);

        actionPresenter = new DynamicActionPresenter();
        actionPresenter.attachView(actionView);

        topicOperatorPresenter = new TopicOperatorPresenter();
        topicOperatorPresenter.attachView(topicOperatorView);

        commentListPresenter = new CommentListPresenter();
        commentListPresenter.attachView(commentListView);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(addAttentionView);

        unfollowPresenter = new AttentionDataPresenter();
        unfollowPresenter.attachView(cancelAttentionView);

        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteView);

        // Binds the intent item right away so the screen is not empty while the request runs; it
        // does nothing when no item was passed.
        bindDynamicView();

        commentRg.setOnCheckedChangeListener(DynamicDetailActivity.this);

        // The overlay is shown only for loads by id, because the passed item was unwrapped and may
        // not match the server copy. The end of the request hides it, whatever the reply.
        if (loadById) {
            layoutLoading.setVisibility(View.VISIBLE);
        }

        dataPresenter.getDynamicDetail(UserUtil.getToken(DynamicDetailActivity.this), "" + dynamicId);

        AnalyticsEvents.trackEvent(this, "TGF_TrendDetailLoad");
    }

    /**
     * 根据状态启用/禁用关注按钮
     *
     * @param curState 当前状态
     */
    private void setFollowState(boolean curState) {
        // The selected state set here is what toggleFollow reads to choose between follow and
        // unfollow.
        if (curState) {
            tvFollow.setSelected(true);
            tvFollow.setText("已关注");
        } else {
            tvFollow.setSelected(false);
            tvFollow.setText("+ 关注");
        }
    }

    /**
     * 绑定动态元素.
     */
    private void bindDynamicView() {
        // Called for the intent item and again for each server reply, so every step here must be
        // safe to repeat.
        if (dynamicItem == null) {
            return;
        }

        // The first call skips the base award-forward setup because of firstInit; later calls run
        // it.
        initAwardForwardBuz(); // apply award forward

        // set owner id
        praiseFragment.setOwnerId(dynamicItem.user_id);
        praiseFragment.setPraiseState(dynamicItem.is_praise);

        layoutDynamic.bindData(dynamicItem, -1);
        layoutDynamic.setOnEventCallback(eventListener);

        comAvatarIv.setAvatarUrl(dynamicItem.user_info.avatar); // 头像
        // vip_type values 0 to 3 each pick a badge; any other value leaves the avatar badge as it
        // was.
        if (dynamicItem.user_info.vip_type == 0) {
            comAvatarIv.hideGender();
        } else if (dynamicItem.user_info.vip_type == 1) {
            comAvatarIv.showVipOrange();
        } else if (dynamicItem.user_info.vip_type == 2) {
            comAvatarIv.showVipBlue();
        } else if (dynamicItem.user_info.vip_type == 3) {
            comAvatarIv.showVipRed();
        }
        tvTitle.setText(dynamicItem.user_info.nickname); // 昵称

        // The follow button is hidden on the user's own post. For other posts any relation except
        // "not_concern", including the empty value set by unwrapReference, shows the followed
        // state.
        if (dynamicItem.user_id == UserUtil.getUserId(this)) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            setFollowState(!"not_concern".equals(dynamicItem.relation));
        }

        favoriteState = dynamicItem.is_favor;

        // Shows the count from the detail reply; onCountChanged later replaces it with the
        // fragment's own count.
        commentRb.setText("评论 (" + dynamicItem.comment_count + ")");
    }

    @OnClick({ R.id.askRl, R.id.com_avatarIv, R.id.tv_follow, R.id.btn_more, R.id.btn_back,
            R.id.tv_title })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                AnalyticsEvents.trackEvent(this, "TGF_TrendDetailBackClick");
                finish();
                break;
            case R.id.com_avatarIv:
            case R.id.tv_title:
                AnalyticsEvents.trackEvent(this, "TGF_TrendDetailCreaterPortraitClick");
                UserPageActivity.start(this, dynamicItem.user_id);
                break;
            case R.id.btn_more:
                AnalyticsEvents.trackEvent(this, "TGF_TrendDetailMoreClick");
                showShareDialog();
                break;

            case R.id.askRl: // 写评论
                AnalyticsEvents.trackEvent(this, "TGF_TrendDetailCommentClick");
                // Without a login the tap does nothing here. The editor's result returns to
                // onActivityResult with request code 2300, which reloads the comments.
                if (UserUtil.isLogin(mContext)) {
                    Map<String, String> args = new HashMap<>();

                    args.put("id", "" + dynamicId);
                    args.put("type", "twitter");
                    ToastUtil.startForResult(DynamicDetailActivity.this, args, CommentEditorActivity.class, 2300);
                }
                break;

            case R.id.tv_follow:
                toggleFollow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the comment tab is handled; the fragment is rebuilt if missing and put back into
        // frameLayout.
        switch (checkedId) {
            case R.id.commentRb: // 评论
                commentRb.setChecked(true);
                if (commentFragment == null) {
                    commentFragment = CommentPagedFrag.newInstanceWithTitle(dynamicId, "twitter",
                            dynamicItem != null ? dynamicItem.user_id : 0, false);
                }
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frameLayout, commentFragment);
                fragmentTransaction.commit();
                break;

        }
    }

    /**
     * Used by onLoginFinish and the favorite callbacks. An id of -1 means the screen was opened
     * with neither a positive id nor an item, so only an error toast is shown.
     */
    public void loadDetail() {
        // 获取数据
        if (dynamicId == -1) {
            ToastUtil.show(mContext, "系统异常");
        } else {
            dataPresenter.getDynamicDetail(UserUtil.getToken(mContext), "" + dynamicId);
        }
    }

    /**
     * 切换收藏状态.
     */
    private void toggleFavorite() {
        // Does nothing unless the user is logged in. The same argument map serves both requests,
        // and favoriteState alone decides which one is sent.
        if (!UserUtil.isLogin(this)) {
            return;
        }

        Map<String, String> args = new HashMap();

        args.put("model", "words");
        args.put("source_id", "" + dynamicItem.id);
        args.put("title", dynamicItem.content);
        args.put("type", "twitter");
        args.put("token", UserUtil.getToken(mContext));

        if (favoriteState == 1) { // 已经收藏过, 取消收藏
            favorPresenter.cancelFavoriteData(args);
        } else {
            favorPresenter.addFavoriteData(args); // 收藏
        }
    }

    /**
     * 检查举报.
     */
    private void checkReport() {
        // Asks the server whether this user already reported the post; the answer arrives in
        // topicOperatorView.onReportCheck, which opens the report screen or shows a toast.
        if (!UserUtil.isLogin(mContext)) {
            return;
        }

        Map<String, String> args = new HashMap<>();

        args.put("resource_id", dynamicId + "");
        args.put("resource_type", "twitter");
        args.put("vehicle_type", "car");
        args.put("token", UserUtil.getToken(mContext));
        topicOperatorPresenter.isExistReport(args);
    }

    /**
     * 删除帖子.
     */
    private void deleteDynamic() {
        if (!UserUtil.isLogin(mContext)) {
            return;
        }

        // Success is handled by actionView.showDeleteSuccess, which closes the screen.
        actionPresenter.deleteDynamic(UserUtil.getToken(mContext), dynamicId, -1);
    }

    /**
     * 弹出分享弹框.
     */
    public void showShareDialog() {
        if (dynamicItem == null) {
            return;
        }

        String sharedTitle;
        String sharedContent;

        // A forwarded post is credited to the original author. For a "twitter" source the summary
        // is the first ten characters of the original content, so 25 characters give the first 10
        // and 4 characters give all 4; any other source uses the attached item's title.
        if (dynamicItem.isReference()) {
            sharedTitle = "来自 @" + dynamicItem.media.reference_info.nickname + "的分享";
            if ("twitter".equals(dynamicItem.getSourceType())) {
                sharedContent = dynamicItem.media.reference_info.content.substring(0,
                        Math.min(dynamicItem.media.reference_info.content.length(), 10));
            } else {
                sharedContent = dynamicItem.getAttache().source_info.title; // 如果是转发长贴等, 内容摘要展示长贴title
            }
        } else {
            sharedTitle = "来自 @" + dynamicItem.user_info.nickname + "的分享";
            sharedContent = dynamicItem.content.substring(0, Math.min(dynamicItem.content.length(), 10));
        }

        String sharedImageUrl;

        // Image fallback order: the first post image, then the attachment cover, then the avatar
        // of the original author for a forward or of the poster otherwise; the result is turned
        // into a full URL.
        if (!ListUtils.isListEmpty(dynamicItem.getImages())) { // 如果有图片
            sharedImageUrl = dynamicItem.getImages().get(0).url;
        } else { // 如果有附件图片
            sharedImageUrl = dynamicItem.getAttache().source_info.cover;
            if (TextUtils.isEmpty(sharedImageUrl)) {
                if (dynamicItem.isReference()) {
                    sharedImageUrl = dynamicItem.media.reference_info.user_avatar;
                } else {
                    sharedImageUrl = dynamicItem.user_info.avatar;
                }
            }
        }

        sharedImageUrl = ImageUrlUtil.getFullUrl(sharedImageUrl);

        String[] actions;

        // The user ids are compared as strings to choose between the owner's action set and the
        // action set for other users.
        if (("" + dynamicItem.user_info.id).equals(UserUtil.getUserIdString(this))) {
            actions = mRes.getStringArray(R.array.app_actions_dynamic_mine);
        } else {
            actions = mRes.getStringArray(R.array.app_actions_dynamic_other);
        }

        // Sharing targets are enabled only for visible == 1. Both collect and uncollect call
        // toggleFavorite, which picks the direction from favoriteState rather than from the button
        // that was pressed.
        ShareFactory
                .createShare(CommonBoardShare2.class)
                .setShareEnabled(dynamicItem.visible == 1).setShareTargets(actions)
                .shareLinkWithImageUrl(this, getAwardForwardUrl(), sharedContent, sharedTitle,
                        sharedImageUrl, new CommonBoardShare2.BoardAction() { // 转发
                            @Override
                            public void run() {
                                DynamicForwardActivity.start(DynamicDetailActivity.this, dynamicItem);
                            }
                        }, new com.melvitra.kcwc.share.event.NoOpActionListener() {

                            @Override
                            public void sendToFriends() {
                                new ImRecordSender()
                                        .setShareUrl(getAwardForwardUrl())
                                        .setResourceId(dynamicItem.id)
                                        .setResourceType("twitter")
                                        .send(mContext);
                            }

                            @Override
                            public void report() {
                                checkReport();
                            }

                            @Override
                            public void uncollect() {
                                toggleFavorite();
                            }

                            @Override
                            public void delete() {
                                deleteDynamic();
                            }

                            @Override
                            public void collect() {
                                toggleFavorite();
                            }
                        });
    }

    /**
     * 关注.
     */
    private void toggleFollow() {
        // The click is tracked before the login check, so it is recorded even when nothing is
        // sent.
        AnalyticsEvents.trackEvent(this, "TGF_TrendDetailFocusOrCancelClick");
        if (!UserUtil.isLogin(this)) {
            return;
        }

        // The direction follows the button's selected state set by setFollowState, not
        // dynamicItem.relation.
        if (tvFollow.isSelected()) { // 处于关注状态
            unfollowPresenter.cancelAttention(dynamicItem.user_id + "", UserUtil.getToken(mContext));
        } else {
            attentionPresenter.execAttention(dynamicItem.user_id + "", UserUtil.getToken(mContext));
        }
    }

    /**
     * Start activity with dynamic.
     *
     * @param context
     * @param _dynamic
     */
    public static void start(Context context, HomeListItem _dynamic) {
        // No "id" extra is set, so parseIntent takes the id from the item and does not unwrap it.
        Intent intent = new Intent(context, DynamicDetailActivity.class);

        intent.putExtra("key_dynamic", _dynamic);
        context.startActivity(intent);
    }

    /**
     * startWithId.
     *
     * @param context  - 上下文
     * @param _dynamic 来自列表的 HomeListItem
     * @param id       帖子ID
     */
    public static void startWithId(Context context, HomeListItem _dynamic, int id) {
        // A positive id here makes parseIntent unwrap the item's forwarded original and show the
        // loading overlay.
        Intent intent = new Intent(context, DynamicDetailActivity.class);

        intent.putExtra("key_dynamic", _dynamic);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 通过extra参数打开.
     *
     * @param context
     * @param id
     * @param extras
     */
    public static void startWithExtras(Context context, int id, ModuleNavigator.ExtraArg... extras) {
        // Only an id is passed, so the screen stays empty until the detail arrives.
        // FLAG_ACTIVITY_NEW_TASK allows starting it from a context that is not an activity.
        Intent intent = new Intent(context, DynamicDetailActivity.class);

        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ModuleNavigator.applyExtras(intent, extras);
        context.startActivity(intent);
    }

    @Override
    public void onCountChanged(int count) {
        // Called by the comment fragment, and replaces the count that bindDynamicView took from
        // the detail.
        commentRb.setText("评论 (" + count + ")");
    }

    /**
     * Makes initAwardForwardBuz skip the base setup exactly once, on the first bindDynamicView
     * call.
     */
    private boolean firstInit = true;

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

    @Override
    public void initAwardForwardBuz() {
        if (firstInit) {
            firstInit = false; // do not init when start activity
            return;
        }
        super.initAwardForwardBuz();
    }

    @Override
    public String defaultShareUrl() {
        // Returns null until an item exists. A forward with a non-empty forward_link_url uses that
        // link; otherwise the URL is built from dynamicId.
        if (dynamicItem == null) {
            return null;
        }

        if (dynamicItem.isReference() && !TextUtils.isEmpty(dynamicItem.forward_link_url)) {
            return dynamicItem.forward_link_url;
        }

        return ShareUrls.playDetailUrl(mContext, "" + dynamicId);
    }
}
