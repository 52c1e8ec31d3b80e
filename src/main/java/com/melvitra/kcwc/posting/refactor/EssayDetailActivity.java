/*
 * Shows an essay's detail page as a ViewPager of fragments. The first page, an
 * EssayDetailFragment, reports its topic back through a TopicSelectListener, and the header then
 * shows the author's avatar, nickname, expert badge and follow button. The indicator's selected
 * page switches the header between the author view (page 0) and a titled list view (page 1);
 * selecting page 1 also posts the topic's category on RxBus. Follow and unfollow each go through
 * their own AttentionDataPresenter, and the matching view callback updates topicDetail, the button
 * and the fragment. Most header actions depend on topicDetail, which stays null until the fragment
 * reports a topic.
 */
package com.melvitra.kcwc.posting.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.BaseFragmentAdapter;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.comment.CommentFrag;
import com.melvitra.kcwc.entity.IntentData;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.TopicDetailModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CaterpillarIndicator;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class EssayDetailActivity extends BaseActivity implements
                                              CommentFrag.CommentFragCallback {

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.avatarSdv)
    SimpleDraweeView avatarSdv;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.imgLayout)
    RelativeLayout imgLayout;

    /**
     * Essay id from the launching intent's "id" extra, or -1 when the extra is absent; it is used
     * for logging and for the default share URL.
     */
    private int essayId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.indicator)
    CaterpillarIndicator indicator;
    @BindView(R.id.layout_title_bar)
    LinearLayout layoutTitleBar;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.layout_title_user_info)
    View layoutTitleUserInfo;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;

    /**
     * Pager pages. Index 0 is the EssayDetailFragment added in setUpViews, which other methods
     * cast to ToolbarHost, EssayDetailFragment or CommentFragCallback.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Two presenters, each attached to its own view below, so follow results and unfollow results
     * arrive in separate callbacks.
     */
    private AttentionDataPresenter addAttentionPresenter;
    private AttentionDataPresenter cancelAttentionPresenter;



    /**
     * Set only by the fragment's topic callback and null until then; some code checks for null and
     * the follow code assumes it is set.
     */
    TopicDetailModel topicDetail;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already in place when the base class's onCreate
        // runs.
        essayId = getIntent().getIntExtra("id", -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essay_detail);
        AnalyticsEvents.trackEvent(this,"TGF_HeadlineOwnerSayTestLoad");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 1 are passed on to the detail fragment; the
        // super call above still runs for every result.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void setUpViews() {
        ButterKnife.bind(this);
        Log.e("TAG", "setUpViews: " + essayId);
        // This must be added before the adapter below is built from the list.
        fragments.add(new EssayDetailFragment());

        addAttentionPresenter = new AttentionDataPresenter();
        addAttentionPresenter.attachView(addAttentionView);

        cancelAttentionPresenter = new AttentionDataPresenter();
        cancelAttentionPresenter.attachView(cancelAttentionView);


        ((ToolbarHost) fragments.get(0)).setTopicListener(new TopicSelectListener() {
            @Override
            public void onTopicSelected(TopicDetailModel topicDetail) {
                // The field is stored before binding because bindTopicDetail and isOwnEssay read
                // this.topicDetail rather than the argument.
                EssayDetailActivity.this.topicDetail = topicDetail;
                bindTopicDetail(topicDetail);
            }

        });

        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(fragmentAdapter);

        // Clicking the pager recolours the indicator's selected text with the primary colour.
        vpContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indicator.setTextColorSelected(getResources().getColor(R.color.colorPrimary));
            }
        });


        // The title stays hidden while the author header shows; selecting page 1 swaps the two.
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("推荐阅读");
        indicator.init(0, null, vpContent, new CaterpillarIndicator.OnIndicatorSelectListener() {
            @Override
            public void onSelected(int position) {
                if (position == 0) {
                    imgLayout.setVisibility(View.VISIBLE);
                    // On page 0 the follow button shows only when a topic is known and its author
                    // is not the signed-in user.
                    if (topicDetail != null && UserUtil.getUserId(EssayDetailActivity.this) != topicDetail.user.id) {
                        tvFollow.setVisibility(View.VISIBLE);
                    } else {
                        tvFollow.setVisibility(View.GONE);
                    }
                    btnMore.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    layoutTitleUserInfo.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    AnalyticsEvents.trackEvent(mContext,"TGF_HeadlineOwnerSayTestSlideToList");
                    imgLayout.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.GONE);
                    btnMore.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    layoutTitleUserInfo.setVisibility(View.GONE);
                    // Once a topic is loaded, its model and column id are posted under
                    // SelectReadCateActivity's simple name as the event key.
                    if (topicDetail != null) {
                        IntentData data = new IntentData();
                        data.typeStr = topicDetail.model;
                        data.id = topicDetail.word_column_id;
                        RxBus.getInstance().dispatchEvent(SelectReadCateActivity.class.getSimpleName(), data);
                    }
                }
            }
        });

    }

    @Override
    protected void titleBarCallback(ImageButton ib, FunctionView topMenu, TextView tv) {

    }


    /**
     * Slides the title user-info row with the scroll offset. While |offset| is at most maxOffset,
     * the translation is maxOffset − min(−offset, maxOffset). For example, with maxOffset 100, an
     * offset of −40 gives 60, 0 gives 100 and −100 gives 0. Beyond that range the row is reset to
     * 0, and the call is skipped when it is already 0.
     */
    public void syncTitleOffset(int maxOffset, int offset) {
        if (Math.abs(offset) <= maxOffset) {
            layoutTitleUserInfo.setTranslationY(-Math.min(-offset, maxOffset) + maxOffset);
        } else {
            if (layoutTitleUserInfo.getTranslationY() != 0) {
                layoutTitleUserInfo.setTranslationY(0);
            }
        }

    }

    /**
     * Requires topicDetail to be set; a null field throws here.
     */
    private boolean isOwnEssay() {
        return UserUtil.getUserId(this) == topicDetail.user.id;
    }

    /**
     * The button's selected state doubles as the follow flag: toggleFollow reads isSelected to
     * choose between unfollow and follow.
     */
    private void updateFollowState(boolean followed) {
        if (isOwnEssay()) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            // 在这个代码段落下才设置
            tvFollow.setSelected(followed);
            // The label is taken from the selection just set, so text and state always match.
            if (tvFollow.isSelected()) {
                tvFollow.setText("已关注");
            } else {
                tvFollow.setText("+ 关注");
            }
        }
    }

    /**
     * Null input is ignored. Otherwise the follow button, the avatar (URL built by ImageUrlUtil),
     * the expert badge (shown when is_doyen == 1) and the nickname are filled from the topic.
     */
    public void bindTopicDetail(final TopicDetailModel topicDetail) {
        if (topicDetail == null) {
            return;
        }
        // This reads the field, not the argument; the topic listener assigns the field to the same
        // object before calling.
        updateFollowState(this.topicDetail.user.is_follow == 1);
        // Repeats the own-essay check on the argument: the button is hidden for the author's own
        // essay and shown otherwise.
        if (UserUtil.getUserId(this) == topicDetail.user.id) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
        }

        imgLayout.setVisibility(View.VISIBLE);
        btnMore.setVisibility(View.VISIBLE);
         avatarSdv.setImageURI(Uri.parse(ImageUrlUtil.buildAvatarUrl(topicDetail.user.avatar)));
        if (topicDetail.user.is_doyen == 1) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        tvNickname.setText(topicDetail.user.nickname);
    }

    public View getTitleBarView() {
        return layoutTitleBar;
    }

    public View getMoreButton() {
        return btnMore;
    }

    /**
     * One handler serves four ButterKnife click bindings and dispatches on the view id.
     */
    @OnClick({R.id.btn_back, R.id.tv_follow, R.id.btn_more, R.id.imgLayout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                AnalyticsEvents.trackEvent(this,"TGF_HeadlineOwnerSayTestBackClick");
                finish();
                break;
            case R.id.tv_follow:
                toggleFollow();
                break;
            case R.id.btn_more:
                AnalyticsEvents.trackEvent(this,"TGF_HeadlineOwnerSayTestMoreClick");
                // Passes btnMore to the detail fragment only when that fragment implements
                // ToolbarHost.
                if (fragments.get(0) instanceof ToolbarHost) {
                    ((ToolbarHost) fragments.get(0)).attachView(btnMore);
                }
                break;
            case R.id.imgLayout:
                AnalyticsEvents.trackEvent(this,"TGF_HeadlineOwnerSayTestTopToUserInfoClick");
                // Opens the author's user page only after a topic is loaded.
                if (topicDetail != null) {
                    UserPageActivity.start(this, topicDetail.user.id);
                }
                break;
        }
    }

    public void showCommentTab() {
        // Selects pager page 1, which the indicator listener treats as the list view.
        vpContent.setCurrentItem(1);
    }

    public void toggleFollow() {
        // Stops here when UserUtil.checkLogin reports no login. Past this point the author id is
        // read from topicDetail, so a topic must already be bound.
        if (!UserUtil.checkLogin(this)) {
            return;
        }
        AnalyticsEvents.trackEvent(this,"TGF_HeadlineOwnerSayTestFocusOrCancelClick");
        // A selected button means the author is currently followed, so the click unfollows;
        // otherwise it follows.
        if (tvFollow.isSelected()) {
            cancelAttentionPresenter.cancelAttention(topicDetail.user.id + "", UserUtil.getToken(mContext));
        } else {
            addAttentionPresenter.execAttention(topicDetail.user.id + "", UserUtil.getToken(mContext));
        }
    }

    /**
     * Handles only follow success: it marks the author as followed, refreshes the button and tells
     * the detail fragment, casting page 0 to EssayDetailFragment.
     */
    AttentionView<Object> addAttentionView = new AttentionView<Object>() {
        @Override
        public void showAddAttention(Object data) {
            ToastUtil.show(mContext, "您已添加关注");
            topicDetail.user.is_follow = 1;
            updateFollowState(topicDetail.user.is_follow == 1);
            ((EssayDetailFragment) fragments.get(0)).setFollowState(topicDetail.user.is_follow == 1);

        }

        @Override
        public void showCancelAttention(Object data) {
            //  此页面没有对那种的处理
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
     * Mirrors addAttentionView for unfollow success, setting is_follow to 0 before refreshing the
     * button and the fragment.
     */
    AttentionView<Object> cancelAttentionView = new AttentionView<Object>() {
        @Override
        public void showAddAttention(Object arg) {

        }

        @Override
        public void showCancelAttention(Object arg) {
            ToastUtil.show(mContext, "您已取消关注");
            topicDetail.user.is_follow = 0;
            updateFollowState(topicDetail.user.is_follow == 1);
            ((EssayDetailFragment) fragments.get(0)).setFollowState(topicDetail.user.is_follow == 1);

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
     * FLAG_ACTIVITY_NEW_TASK allows launching from a non-Activity context; ModuleNavigator applies
     * any extra args to the intent before launch.
     */
    public static void start(Context context, int id, ModuleNavigator.ExtraArg... extraArgs) {

        Intent intent = new Intent(context, EssayDetailActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ModuleNavigator.applyExtras(intent, extraArgs);
        context.startActivity(intent);

    }

    /**
     * For-result launch using the caller's request code, without the new-task flag that the other
     * overload adds.
     */
    public static void start(Activity context, int id, int requestCode) {

        Intent intent = new Intent(context, EssayDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCommentChanged() {
        // Forwards comment changes to the detail fragment only if it implements the callback.
        if (fragments.get(0) instanceof CommentFrag.CommentFragCallback) {
            ((CommentFrag.CommentFragCallback) fragments.get(0)).onCommentChanged();
        }
    }

    @Override
    public String defaultShareUrl() {
        // Builds the share link from essayId as text, which is "-1" when the intent carried no id.
        return ShareUrls.dailyUpdateUrl(mContext, essayId + "");
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }
}
