/*
 * Shows one post's detail screen inside its host activity. At creation it reads the post id from
 * the activity intent, builds one presenter per server operation, and loads the post detail and
 * its comment list. Each presenter reports back to an anonymous view object held in a field.
 * essayDetailView.showTopicDetail fills the header, tags, honours, HTML body and follow button,
 * and stores the result in essayDetail, which the click handlers and share actions then read.
 * Praise, favorite and edit results trigger a fresh detail load rather than patching views in
 * place, while comment changes reload only the comment list, which rebuilds the embedded comment
 * fragment.
 */
package com.melvitra.kcwc.posting.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentFrag;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.comment.PraiseNiceFrag;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.iask.IaskCreateQuesActivity;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicDetailModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.posting.presenter.DraftPresenter;
import com.melvitra.kcwc.posting.publish.TopicDetailView;
import com.melvitra.kcwc.share.ChannelShare;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.VisibleLabelUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.ObservableNestedScrollView;
import com.melvitra.kcwc.view.link.TextLinkUtil;
import com.melvitra.kcwc.view.posts.NestedWebView;
import com.melvitra.kcwc.view.posts.LongScreenshot;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帖子详情片段
 */
public class EssayDetailFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,
        CommentFrag.CommentFragCallback, ToolbarHost {

    /**
     * Told about each loaded detail in showTopicDetail. The host sets it through setTopicListener,
     * and it may stay null, which the callback checks before use.
     */
    private TopicSelectListener listener;
    @BindView(R.id.layout_user_info)
    View layoutUserInfo;
    @BindView(R.id.commentRb)
    RadioButton commentRb;
    @BindView(R.id.commentRg)
    RadioGroup commentRg;
    @BindView(R.id.webView)
    NestedWebView webView;
    @BindView(R.id.layout_tags)
    FlowLayout layoutTags;
    @BindView(R.id.layout_car_tags)
    FlowLayout layoutCarTags;
    @BindView(R.id.layout_main_content)
    View layoutMainContent;
    /**
     * Its scroll events feed the host activity's title sync set up in initView.
     */
    @BindView(R.id.sv_content)
    ObservableNestedScrollView svContent;
    @BindView(R.id.layout_loading)
    View layoutLoading;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_label)
    ImageView ivLabel;
    @BindView(R.id.tv_privacy_type)
    TextView tvPrivacyType;
    @BindView(R.id.tv_expert)
    TextView tvExpert;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.vipSdv)
    SimpleDraweeView vipSdv;
    @BindView(R.id.sexIv)
    ImageView sexIv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.btn_commend_read)
    ImageView btnCommendRead;
    @BindView(R.id.layout_professor)
    RelativeLayout layoutProfessor;
    @BindView(R.id.layout_professor_content)
    RelativeLayout layoutProfessorContent;
    @BindView(R.id.iv_professor_avatar)
    SimpleDraweeView ivProfessorAvatar;
    @BindView(R.id.iv_vip2)
    ImageView ivVip2;
    @BindView(R.id.tv_professor_name)
    TextView tvProfessorName;
    @BindView(R.id.tv_professor_desc)
    TextView tvProfessorDesc;
    @BindView(R.id.btn_question)
    TextView btnQuestion;
    @BindView(R.id.layout_professor_label)
    LinearLayout layoutProfessorLabel;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.tv_nickname2)
    TextView tvNickname2;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    /**
     * Vertical list of honours whose adapter setupHonours rebuilds on every detail load.
     */
    @BindView(R.id.rv_honer)
    RecyclerView rvHoner;
    @BindView(R.id.layout_honer)
    LinearLayout layoutHoner;
    /**
     * Follow button whose selected state and text come from setFollowState; taps are handed to the
     * host activity in onViewClicked.
     */
    @BindView(R.id.tv_follow2)
    TextView tvFollow2;
    /**
     * Post id taken from the activity intent, or -1 when the intent has no "id" extra; it is sent
     * to the presenters either as a number or as a string built with "" + essayId.
     */
    private int essayId;
    private int essayType;
    /**
     * 1 when the current user has collected the post, otherwise 0. It is copied from isCollect on
     * each detail load and set directly by the favorite callbacks, and toggleFavorite picks
     * between cancel and add by it.
     */
    private int collectState = 0;
    /**
     * Checked once in initPresenters, where a value of 1, 2 or 3 is reset to 0 after the comment
     * list load.
     */
    private int pendingLoginAction = 0;

    /**
     * Each presenter is created and attached to its matching view field in initPresenters and
     * destroyed in onDestroy. commentPresenter and praisePresenter share a class but report to
     * different views (commentListView and praiseView), so comment results and praise results are
     * handled apart.
     */
    private DraftPresenter essayDataPresenter;
    private TopicDataPresenter topicDataPresenter;
    private CommentListPresenter commentPresenter;
    private TopicOperatorPresenter topicOperatorPresenter;
    private FavorPresenter favorPresenter;
    private CommentListPresenter praisePresenter;
    private AttentionDataPresenter attentionPresenter;

    /**
     * Child fragment manager for the praise and comment fragments; fragmentTransaction is only a
     * holder, and each use begins a fresh transaction before replace and commit.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * praiseFrag sits in layout_container_praise for the fragment's life; commentFrag is replaced
     * with a new instance on every comment list load.
     */
    private PraiseNiceFrag praiseFrag;
    private CommentFrag commentFrag;
    private CommonAdapter<TopicDetailModel.Honour> honourAdapter;

    /**
     * Empty fallback list that setupHonours uses when it is given null data.
     */
    private List<TopicDetailModel.Honour> honours = new ArrayList<>();

    /**
     * Like animation that plays over the like button only when the tap adds a like.
     */
    PraiseOverlay likeAnimator = new PraiseOverlay();

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Reads the id and type extras from the host activity's intent before any view exists, and
     * registers for login events so that onLoginFinish can reload the detail.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        essayId = getActivity().getIntent().getIntExtra("id", -1);
        essayType = getActivity().getIntent().getIntExtra("key_essay_type", 0);
        registerLoginObservable();
    }

    /**
     * Reloads the detail after a login, so fields such as isPraise, isCollect and is_follow
     * reflect the newly logged-in user. This relies on initPresenters having already created
     * essayDataPresenter.
     */
    @Override
    protected void onLoginFinish() {
        loadEssayDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWebView(webView);
    }

    /**
     * Releases the web view before the presenters, and calls super last, so no view or presenter
     * is left bound once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        destoryWebView(webView);
        destoryPresenter(essayDataPresenter);
        destoryPresenter(topicDataPresenter);
        destoryPresenter(commentPresenter);
        destoryPresenter(topicOperatorPresenter);
        destoryPresenter(favorPresenter);
        destoryPresenter(praisePresenter);
        destoryPresenter(attentionPresenter);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseWebView(webView);
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_essay_detail;
    }

    /**
     * Runs after ButterKnife binding, which isButterKnifeEnable turns on. It wires the scroll and
     * tab listeners and then starts every network load through initPresenters.
     */
    @Override
    protected void initView() {
        svContent.setScrollViewListener(new ObservableNestedScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(ObservableNestedScrollView scrollView, int x, int y,
                    int oldx, int oldy) {
                // The header height is read on each scroll event rather than cached, because it is
                // known only after layout and can change when a new detail is bound. The cast
                // requires the host to be EssayDetailActivity.
                int userInfoHeight = layoutUserInfo.getHeight();
                ((EssayDetailActivity) getActivity()).syncTitleOffset(userInfoHeight, y);
            }
        });
        commentRg.setOnCheckedChangeListener(this);
        initPresenters();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only RESULT_OK triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            // Both the comment editor opened from askRl and the comment list opened from
            // btn_comment use CommentMoreActivity.REQUEST_COMMENT, and code 1 is handled the same
            // way; each reloads only the comment list.
            if (requestCode == CommentMoreActivity.REQUEST_COMMENT || requestCode == 1) {
                // 更新评论列表
                commentPresenter.loadCommentList("thread", "" + essayId, "car");
            } else if (requestCode == 2500) {
                loadEssayDetail();
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    /**
     * Order matters here: the presenters must exist before loadEssayDetail and the comment load
     * use them, and the praise fragment is created after those calls are issued.
     */
    private void initPresenters() {
        fragmentManager = getChildFragmentManager();
        essayDataPresenter = new DraftPresenter();
        essayDataPresenter.attachView(essayDetailView);
        topicDataPresenter = new TopicDataPresenter();
        topicDataPresenter.attachView(topicDataView);
        commentPresenter = new CommentListPresenter();
        commentPresenter.attachView(commentListView);
        topicOperatorPresenter = new TopicOperatorPresenter();
        topicOperatorPresenter.attachView(topicReportView);
        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(favoriteView);
        praisePresenter = new CommentListPresenter();
        praisePresenter.attachView(praiseView);
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(attentionView);

        loadEssayDetail();

        // Both branches issue the same comment list request; a pending login action of 1, 2 or 3
        // is also cleared to 0.
        if (pendingLoginAction == 1 || pendingLoginAction == 2
                || pendingLoginAction == 3) {
            commentPresenter.loadCommentList("thread", "" + essayId, "car");
            pendingLoginAction = 0;
        } else {
            commentPresenter.loadCommentList("thread", "" + essayId, "car");
        }

        // essayDetail is normally still null here while the detail request is in flight, so the
        // owner id falls back to 0. showTopicDetail later supplies the real id through
        // praiseFrag.setOwnerId.
        int posterId = 0;
        if (essayDetail != null) {
            posterId = essayDetail.user.id;
        }
        praiseFrag = PraiseNiceFrag.newInstance(essayId, "thread", posterId);
        praiseFrag.setShareClickListener(new PraiseNiceFrag.ShareClickListener() {
            @Override
            public void onShareClick() {
                AnalyticsEvents.trackEvent(getActivity(),"TGF_HeadlineOwnerSayTestTransmitClick");
                // Reads essayDetail when the share button is tapped, so it needs the detail to
                // have been loaded by then.
                ForwardFactory.newEssayForward().setSource(essayDetail.id, essayDetail.model)
                        .start(getActivity());
            }
        });
        // A plain commit is used because this runs during initView, while the fragment is still
        // being set up.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_container_praise, praiseFrag);
        fragmentTransaction.commit();
    }

    /**
     * Sends the post id together with the longitude and latitude held by the app instance; the
     * result arrives in essayDetailView.showTopicDetail, or in showError on failure.
     */
    private void loadEssayDetail() {

        essayDataPresenter.loadTopicDetail("" + essayId, KPlayCarApp.getInstance().getLongitude(), KPlayCarApp.getInstance()
                .getLatitude());
    }

    /**
     * Compares the logged-in user's id with the post author's id; it needs essayDetail to be
     * loaded.
     */
    private boolean isOwner() {
        return UserUtil.getUserId(getActivity()) == essayDetail.user.id;
    }

    /**
     * The author never sees a follow button for their own post. For everyone else, the checked
     * flag becomes the selected state, and the text is chosen from that state.
     */
    public void setFollowState(boolean checked) {
        if (isOwner()){
            tvFollow2.setVisibility(View.GONE);
            return ;
        }
        tvFollow2.setVisibility(View.VISIBLE);
        tvFollow2.setSelected(checked);
        if (tvFollow2.isSelected()) {
            tvFollow2.setText("已关注");
        } else {
            tvFollow2.setText("+ 关注");
        }
    }

    /**
     * The ids listed in the annotation are literal resource values; the switch below matches taps
     * by their R.id names.
     */
    @OnClick({
            2131300007, 2131303298, 2131296698, 2131297044, 2131303296, 2131299788, 2131303371, 2131303342,
            2131296999
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.askRl:
                AnalyticsEvents.trackEvent(getActivity(), "TGF_HeadlineOwnerSayTestCommentClick");
                // When the user is logged in, opens the comment editor with the post id; its
                // result comes back through onActivityResult and reloads the comment list.
                if (UserUtil.checkLogin(mContext)) {//跳转撰写评论界面
                    Map<String, Serializable> data = new HashMap<>();
                    data.put("id", "" + essayId);
                    ToastUtil.startActivityForResult(EssayDetailFragment.this, data, CommentEditorActivity.class,
                            CommentMoreActivity.REQUEST_COMMENT);
                }
                break;
            // Only asks the host activity to switch to its comment tab; nothing is loaded here.
            case R.id.btn_commend_read:
                ((EssayDetailActivity) getActivity()).showCommentTab();
                break;
            case R.id.btn_comment:
                AnalyticsEvents.trackEvent(getActivity(), "TGF_HeadlineOwnerSayTestToCommentListClick");
                // When the user is not logged in, the handler returns instead of breaking;
                // checkLogin is relied on to deal with the logged-out case.
                if (!UserUtil.checkLogin(getActivity())) {
                    return;
                }

                Map<String, Serializable> extras = new HashMap<>();
                extras.put("title", "thread");
                extras.put("id", essayId);
                // The post author's id is passed so that the comment list screen knows who owns
                // the thread.
                extras.put("thread_owner_id", essayDetail.user.id);
                ToastUtil.startActivityForResult(this, extras, CommentMoreActivity.class, CommentMoreActivity.REQUEST_COMMENT);
                break;

            case R.id.btn_praised:
                AnalyticsEvents.trackEvent(getActivity(), "TGF_HeadlineOwnerSayTestLikeClick");
                // 需要登录
                if (!UserUtil.checkLogin(getActivity())) {
                    return;
                }
                // The same praise call serves both like and unlike; the server flips the state,
                // and praiseView reloads the detail to pick up the new isPraise.
                praisePresenter.executePraise("" + essayId, "thread", UserUtil.getToken(mContext));
                // isPraise still holds the state from before this tap, so 0 means this tap adds a
                // like and the animation plays; an unlike shows no animation.
                if (essayDetail.isPraise == 0) {
                    likeAnimator.attach(view);
                    likeAnimator.start();
                }
                break;
            // Both the expert card and its answer count open the author's user page with the extra
            // argument 2, while a tap on the avatar or nickname opens it without one.
            case R.id.layout_professor:
            case R.id.tv_answer_count:
                UserPageActivity.start(getActivity(), essayDetail.user.id, 2);
                break;
            case R.id.btn_question:
                if (UserUtil.checkLogin(getContext())) {
                    IaskCreateQuesActivity.startWithExpert(getActivity(), essayDetail.user.id, essayDetail.user.avatar, essayDetail.user.nickname);
                }
                break;
            case R.id.iv_avatar:
            case R.id.tv_nickname2:
                UserPageActivity.start(getContext(), essayDetail.user.id);
                break;
            case R.id.iv_professor_avatar:
                UserPageActivity.start(mContext, essayDetail.user.id, 2);
                break;
            case R.id.tv_address:
                AnalyticsEvents.trackEvent(getActivity(), "TGF_HeadlineOwnerSayTestAdressClick");
                // 点击定位地址
                Intent addressIntent = new Intent(mContext, LocationPreviewActivity.class);
                // The same address string is sent under both "data" and "data2" to the location
                // preview screen, along with the post's coordinates.
                addressIntent.putExtra("lat", essayDetail.latitude);
                addressIntent.putExtra("lng", essayDetail.longitude);
                addressIntent.putExtra("data", essayDetail.address);
                addressIntent.putExtra("data2", essayDetail.address);
                startActivity(addressIntent);
                break;
            // Following is handled by the host activity, which is expected to call setFollowState
            // with the new state.
            case R.id.tv_follow2:
                ((EssayDetailActivity)getActivity()).toggleFollow();
                break;
        }
    }

    /**
     * The group holds only the comment tab. Choosing it shows the current commentFrag again, and
     * does nothing when no comment list has loaded yet.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.commentRb:
                commentRb.setChecked(true);
                if (commentFrag != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameLayout, commentFrag);
                    fragmentTransaction.commit();
                }
                break;
        }
    }

    /**
     * Builds a new layout manager and adapter on each call, so honours from a previous load are
     * never kept. When data is null it shows the empty honours list.
     */
    private void setupHonours(TopicDetailModel data) {
        rvHoner.setHasFixedSize(true);
        rvHoner.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));

        honourAdapter = new CommonAdapter<TopicDetailModel.Honour>(mContext, R.layout.honor_item,
                data == null ? honours : data.honours) {
            @Override
            public void convert(ViewHolder holder, TopicDetailModel.Honour honour) {
                TextView titleTv = (TextView) holder.findView(R.id.titleTv);
                TextView bonusPointTv = (TextView) holder.findView(R.id.bonusPointTv);

                // Icon codes "1", "2" and "3" use the prize icon, while "5" and "6" use the like
                // icon. Any other code, for example "4" or null, also falls back to the prize
                // icon.
                if ("1".equals(honour.icon) || "2".equals(honour.icon) || "3".equals(honour.icon)) {
                    holder.setImageResource(R.id.icon, R.drawable.icon_prize4);
                } else if ("5".equals(honour.icon) || "6".equals(honour.icon)) {
                    holder.setImageResource(R.id.icon, R.drawable.icon_like4);
                } else {
                    holder.setImageResource(R.id.icon, R.drawable.icon_prize4);
                }

                titleTv.setText(honour.text);

                // Only honours with a tag get link styling: substr is highlighted in titleTv with
                // text_color73, and taps on it do nothing.
                if (!TextUtils.isEmpty(honour.tag)) {
                    ViewUtil.link(honour.substr, titleTv, new TextLinkUtil.LinkClickListener() {
                        @Override
                        public void onLinkClick(Object t, String text) {

                        }
                    }, mRes.getColor(R.color.text_color73), true);
                }

                // The points are shown with a plus sign, so an integral of 10 is shown as "+10分".
                bonusPointTv.setText("+" + honour.integral + "分");
            }
        };
        rvHoner.setAdapter(honourAdapter);
    }

    /**
     * Receives the detail load started by loadEssayDetail. A successful load fills the whole page,
     * and an error closes the screen.
     */
    private TopicDetailView essayDetailView = new TopicDetailView() {

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        // Runs on every detail load, including the reloads after praise, favorite, login and edit,
        // so each section is set to a visible or hidden state explicitly rather than assuming a
        // fresh layout.
        @Override
        public void showTopicDetail(TopicDetailModel data) {
            layoutLoading.setVisibility(View.GONE);
            // The host gets the raw model before any view is updated.
            if (listener != null) {
                listener.onTopicSelected(data);
            }

            // essayDetail is replaced here, and every later handler reads the new copy;
            // collectState is taken from the same load.
            collectState = data.isCollect;
            essayDetail = data;
            collectState = data.isCollect;
            // The comment fragment may not exist yet, because the comment list load runs on its
            // own; showCommentFragment reads the owner id from essayDetail when it is later
            // created.
            if (commentFrag != null) {
                commentFrag.setThreadOwnerId(essayDetail.user.id);
            }
            // Keeps the praise fragment's owner and praise state in line with the detail, since it
            // was created with owner 0 before the detail arrived.
            praiseFrag.setOwnerId(essayDetail.user.id);
            praiseFrag.setPraiseState(essayDetail.isPraise);

            showLocation(data);

            // Each tag section is hidden when its list is null or empty; otherwise it is shown and
            // rebuilt from scratch.
            if (ListUtils.isListEmpty(data.topic)) {
                layoutTags.setVisibility(View.GONE);
            } else {
                layoutTags.setVisibility(View.VISIBLE);
                showTopicTags(data.topic);
            }

            // 展示车系标签
            if (data.car_series == null || data.car_series.size() == 0) {
                layoutCarTags.setVisibility(View.GONE);
            } else {
                layoutCarTags.setVisibility(View.VISIBLE);
                showCarTags(data.car_series);
            }

            // The honour section's visibility follows the list size, but setupHonours runs either
            // way so the adapter always reflects the latest list.
            if (data.honours != null && data.honours.size() > 0) {
                layoutHoner.setVisibility(View.VISIBLE);
            } else {
                layoutHoner.setVisibility(View.GONE);
            }

            setupHonours(data);

            // The post body is HTML rendered in the web view. A page-finished listener and an
            // image-click listener are set after each load.
            webView.loadHtmlContent(data.getContent());
            webView.setOnPageListner(new NestedWebView.PageFinishedListener() {
                @Override
                public void onPageFinished2() {
                    // Once the page finishes, the web view is measured with no size limit, so the
                    // nested scroll view can take its full content height.
                    int width= View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int height= View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    webView.measure(width, height);
                }


            });
            // Tapping an image inside the HTML opens it in the photo viewer.
            webView.setImageClick(new NestedWebView.ImageClickListener() {
                @Override
                public void onImageClick(String url) {
                    PhotoViewerActivity.startViewer(mContext, url);
                }
            });
            ImageUrlUtil.getThumbnailUrl(data.cover);

            tvTitle.setText(data.title);
            ivLabel.setVisibility(data.isDigest == 1 ? View.VISIBLE : View.GONE);
            // The expert card appears only when the author has a non-empty ask_expert text. The
            // ask-question button is hidden when the logged-in account is the author.
            if (data.user == null || TextUtils.isEmpty(data.user.ask_expert)) {
                layoutProfessor.setVisibility(View.GONE);
            } else {
                ivProfessorAvatar.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(data.user.avatar, 180, 180)));
                ViewUtil.setVipViewByType(data.user.vip_type, vipSdv);
                tvProfessorName.setText(data.user.nickname);
                tvProfessorDesc.setText(data.user.ask_expert);
                tvAnswerCount.setText(data.user.answer_count + "条回答>>");
                layoutProfessor.setVisibility(View.VISIBLE);

                // getAccount is checked for null first, so a logged-out user still sees the
                // question button.
                if (UserUtil.getAccount(mContext) != null && data.user.id == UserUtil.getAccount(mContext).userInfo.id) {
                    btnQuestion.setVisibility(View.GONE);
                }
            }

            // The author sees a privacy label that includes the list of visible friends; other
            // viewers see only the plain visibility label.
            if (UserUtil.getUserId(getActivity()) == essayDetail.user.id) {
                VisibleLabelUtil.setVisibleLabelWithFriend(getActivity(), essayDetail.visible, tvPrivacyType,
                        essayDetail.visibleFriends);
            } else {
                VisibleLabelUtil.setVisibleLabel(getActivity(), essayDetail.visible, tvPrivacyType);
            }

            // For example, a post with 120 views shows "120阅读  " followed by its create time.
            tvDate.setText(essayDetail.viewCount + "阅读  " + essayDetail.createTime);

            if (TextUtils.isEmpty(essayDetail.user.ask_expert)) {
                tvExpert.setVisibility(View.GONE);
            } else {
                tvExpert.setVisibility(View.VISIBLE);
                tvExpert.setText(essayDetail.user.ask_expert);
            }

            ivAvatar.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(essayDetail.user.avatar)));
            // The ivVip2 badge is shown only when is_doyen is 1.
            if (essayDetail.user.is_doyen == 1) {
                ivVip2.setVisibility(View.VISIBLE);
            } else {
                ivVip2.setVisibility(View.GONE);
            }
            tvNickname2.setText(essayDetail.user.nickname);
            // is_follow of 1 counts as followed; any other value counts as not followed.
            setFollowState(essayDetail.user.is_follow == 1);
        }

        // A failed detail load shows the message and closes the host activity, so the page is
        // never left half filled.
        @Override
        public void showError(String message) {
            ToastUtil.show(mContext, message);
            getActivity().finish();
        }

        @Override
        public void showLoadingTasksError() {

        }
    };

    /**
     * Receives the result of deleteEssay; there is no other call on topicDataPresenter.
     */
    private TopicDataView topicDataView = new TopicDataView() {
        @Override
        public void showData(Object data) {
            // After a delete, RESULT_OK tells the caller that the post is gone, and the screen
            // closes.
            ToastUtil.show(mContext, "删除成功!");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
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

    // 评论列表数据回调
    private CommentListView<CommentModel> commentListView = new CommentListView<CommentModel>() {
        // Every comment list result, whether from the first load, an activity result or
        // onCommentChanged, replaces the embedded comment fragment.
        @Override
        public void showDatas(CommentModel data) {
            showCommentFragment(data);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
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
     * Receives the check started by checkReport; count is the number of reports this user has
     * already made on the post.
     */
    private TopicOperatorView<DataItem> topicReportView = new TopicOperatorView<DataItem>() {
        @Override
        public void showData(DataItem data) {
            // A count of 0 opens the report screen with the post id and a title built as
            // "@nickname: title". Any other count only shows a toast.
            if (data.count == 0) { // 允许举报
                Map<String, Serializable> params = new HashMap<>();
                params.put("id", essayId + "");
                params.put("title", "@" + essayDetail.user.nickname + ": " + essayDetail.title);
                ToastUtil.startActivity(mContext, params, TopicReportActivity.class);
            } else {
                ToastUtil.show(mContext, "您已举报过该帖!");
            }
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
     * Each favorite result sets collectState at once, so a second tap before the reload finishes
     * still picks the right call, and then reloads the detail to refresh isCollect.
     */
    private FavoriteView favoriteView = new FavoriteView() {
        @Override
        public void addFavoriteSuccess(Object data) {
            collectState = 1;
            loadEssayDetail();
            ToastUtil.show(getContext(), "收藏成功");
        }

        @Override
        public void cancelFavorite(Object data) {
            collectState = 0;
            loadEssayDetail();
            ToastUtil.show(getContext(), "取消收藏");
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
     * The toast text reads isPraise from the detail that was loaded before this tap. A value of 1
     * means the post was liked, so this tap removed the like; the reload that follows then brings
     * the new state.
     */
    private CommentListView<Object> praiseView = new CommentListView<Object>() {
        @Override
        public void showDatas(Object data) {
            ToastUtil.show(getActivity(), essayDetail.isPraise == 1 ? "取消点赞" : "点赞成功");
            loadEssayDetail();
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
     * Attached to attentionPresenter; only a successful add shows a message.
     */
    AttentionView<Object> attentionView = new AttentionView<Object>() {
        @Override
        public void showAddAttention(Object data) {
            ToastUtil.show(mContext, "您已添加关注");
        }

        @Override
        public void showCancelAttention(Object data) {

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
     * Rebuilds the comment fragment with the fresh list each time, using the author id when the
     * detail is already loaded and 0 otherwise.
     */
    private void showCommentFragment(CommentModel data) {
        // The tab label carries the total count, for example "评论 (12)" when countAll is 12.
        commentRb.setText("评论 (" + data.countAll + ")");
        commentRb.setChecked(true);
        commentFrag = new CommentFrag(data, essayId, "thread",
                essayDetail != null ? essayDetail.user.id : 0);
        commentFrag.setEmbedded(true);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, commentFrag);
        // Unlike commit(), commitAllowingStateLoss does not throw if the fragment's state has
        // already been saved, which can happen when a comment result arrives while the screen is
        // in the background.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Opens the editor for this post with request code 2500, which onActivityResult treats as an
     * edit that needs a detail reload.
     */
    private void openPublishEditor() {
        new PublishEssayActivity.LaunchBuilder().setThreadId(essayId).setEditTopic(true)
                .setRequestCode(2500).startForResult(this);
    }

    /**
     * Both the collect and uncollect share actions end up here, and the call is chosen from
     * collectState, not from which action was tapped.
     */
    private void toggleFavorite() {
        if (!UserUtil.checkLogin(getActivity())) {
            return;
        }
        // The favorite request names the post by its id and title, along with the user's token.
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "words");
        params.put("source_id", essayDetail.id + "");
        params.put("title", essayDetail.title);
        params.put("type", "car");
        params.put("token", UserUtil.getToken(mContext));

        if (collectState == 1) {
            favorPresenter.cancelFavoriteData(params);
        } else {
            favorPresenter.addFavoriteData(params);
        }
    }

    /**
     * Asks the server whether this user has already reported the post before the report screen is
     * offered; the answer goes to topicReportView.
     */
    private void checkReport() {
        if (!UserUtil.checkLogin(getActivity())) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("resource_id", essayId + "");
        params.put("resource_type", "thread");
        params.put("vehicle_type", "car");
        params.put("token", UserUtil.getToken(mContext));

        topicOperatorPresenter.isExistReport(params);
    }

    /**
     * Sends the delete request with the user's token; topicDataView closes the screen on success.
     */
    private void deleteEssay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("thread_id", essayId + "");
        params.put("token", UserUtil.getToken(mContext));

        topicDataPresenter.deleteTopic(params);
    }

    /**
     * Clears the container first, because each detail reload calls this again and the old tags
     * would otherwise pile up. Each tag opens its topic page with both its id and its name.
     */
    private void showTopicTags(List<Topic> mTag) {
        layoutTags.removeAllViews();
        for (int i = 0, size = mTag.size(); i < size; i++) {
            final Topic topic = mTag.get(i);
            View tagView =
                    LayoutInflater.from(mContext).inflate(R.layout.text_tag_item10, layoutTags, false);
            tagView.setTag(topic);
            layoutTags.addView(tagView);
            TextView tv = (TextView) tagView.findViewById(R.id.name);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fb_htbq, 0, 0, 0);
            tv.setText("" + topic.name);
            tv.setTag(topic);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent(getActivity(), "TGF_HeadlineOwnerSayTestTopicClick");
                    Intent intent = new Intent(getActivity(), TopicCommonDetailActivity.class);
                    intent.putExtra("id", topic.id);
                    intent.putExtra("title", topic.name);
                    startActivity(intent);
                }
            });
        }
    }

    // 和话题标签一样处理
    private void showCarTags(List<Topic> mTag) {
        // Uses the same item layout as the topic tags but with the car icon; its click passes only
        // the topic id, with no title.
        layoutCarTags.removeAllViews();
        for (int i = 0, size = mTag.size(); i < size; i++) {
            final Topic topic = mTag.get(i);
            View tagView =
                    LayoutInflater.from(mContext).inflate(R.layout.text_tag_item10, layoutCarTags, false);
            tagView.setTag(topic);
            layoutCarTags.addView(tagView);
            TextView tv = (TextView) tagView.findViewById(R.id.name);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fb_chebq, 0, 0, 0);
            tv.setText("" + topic.name);
            tv.setTag(topic);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent(getActivity(), "TGF_HeadlineOwnerSayTestTopicClick");
                    Intent intent = new Intent(getActivity(), TopicCommonDetailActivity.class);
                    intent.putExtra("id", topic.id);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The address and the distance are shown or hidden together, decided by the address alone;
     * both texts are set even when the views are hidden.
     */
    private void showLocation(TopicDetailModel topicDetail) {
        String distance = topicDetail.distance;
        if (TextUtils.isEmpty(topicDetail.address)) {
            tvAddress.setVisibility(View.GONE);
            tvDistance.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvDistance.setVisibility(View.VISIBLE);
        }
        tvDistance.setText(distance);
        tvAddress.setText(topicDetail.address);
    }

    /**
     * Opens the share board, whose action list depends on whether the logged-in user is the
     * author. Each board action is routed to a method of this fragment.
     */
    private void shareEssay() {

        String title = essayDetail.title;
        String content = essayDetail.getForwardContent();
        // Trims the preview text to at most 15 characters. A 20-character text becomes its first
        // 15 characters plus "...", and a 10-character text stays as it is with no ellipsis.
        content =
                content.substring(0, Math.min(content.length(), 15)) + (content.length() > 15 ? "..." : "");
        String coverUrl = ImageUrlUtil.getImageUrl(essayDetail.cover);

        String[] actions;
        // Ownership is checked by comparing ids as strings here, unlike the int comparison in
        // isOwner.
        if (("" + essayDetail.user.id).equals(UserUtil.getUserIdString(getContext()))) {//自己的帖子
            actions = mRes.getStringArray(R.array.app_actions_essay_mine);
        } else {//他人的帖子
            actions = mRes.getStringArray(R.array.app_actions_essay_other);
        }
        CommonBoardShare2 commonCategoryShare = ShareFactory.createShare(CommonBoardShare2.class);
        commonCategoryShare.setShareTargets(actions).shareLinkWithImageUrl(getActivity(),
                getAwardForwardUrl(), title, content,
                coverUrl,
                new CommonBoardShare2.BoardAction() {
                    // The board's own forward action starts the same post forward as the praise
                    // fragment's share button.
                    @Override
                    public void run() {
                        ForwardFactory.newEssayForward().setSource(essayDetail.id, essayDetail.model)
                                .start(getActivity());
                    }
                }, new NoOpActionListener() {
                    @Override
                    public void report() {
                        checkReport();
                    }

                    // uncollect and collect both call toggleFavorite, which checks collectState
                    // itself.
                    @Override
                    public void uncollect() {
                        toggleFavorite();
                    }

                    @Override
                    public void delete() {
                        deleteEssay();
                    }

                    @Override
                    public void collect() {
                        toggleFavorite();
                    }

                    @Override
                    public void edit() {
                        openPublishEditor();
                    }

                    @Override
                    public void sendToFriends() {

                        // The detail link type follows the post model: "evaluate" stays
                        // "evaluate", "masterSay" becomes "mastersay", and any other model,
                        // including null, uses "headline".
                        String type = "headline";
                        if ("evaluate".equals(essayDetail.model)){
                            type = "evaluate";
                        }else if ("masterSay".equals(essayDetail.model)){
                            type = "mastersay";
                        }

                        new ImRecordSender()
                                .setIgnoredParam(getAwardForwardUrl())
                                .setDetailLinkType(type)
                                .setDetailIdInt(essayDetail.id)
                                .start(mContext);
                    }
                });

    }

    /**
     * Called by the host toolbar; the passed view is not used, and the call just opens the share
     * board.
     */
    @Override
    public void attachView(View view) {
        shareEssay();
    }


    /**
     * Stores the listener that showTopicDetail notifies after each detail load.
     */
    @Override
    public void setTopicListener(TopicSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the embedded comment fragment when its comments change; only the comment list is
     * reloaded, not the detail.
     */
    @Override
    public void onCommentChanged() {
        commentPresenter.loadCommentList("thread", "" + essayId, "car");
    }

    /**
     * Null until the first detail load finishes. It is replaced on every reload, and click and
     * share handlers dereference it directly.
     */
    private TopicDetailModel essayDetail;

    /**
     * The five channel buttons share the post as a link through the chosen platform, while the
     * "more" button falls to the default case and renders the content as a long image instead.
     */
    @OnClick({
            R.id.btn_share_wx, R.id.btn_share_wx_circle, R.id.btn_share_qq, R.id.btn_share_qq_circle,
            R.id.btn_share_weibo, R.id.btn_share_more
    })
    public void onShareClicked(View view) {
        // Stays null for the "more" button, which is what sends it to the screenshot branch.
        SHARE_MEDIA media = null;
        switch (view.getId()) {
            case R.id.btn_share_wx:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.btn_share_wx_circle:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.btn_share_qq:
                media = SHARE_MEDIA.QQ;
                break;
            case R.id.btn_share_qq_circle:
                media = SHARE_MEDIA.QZONE;
                break;
            case R.id.btn_share_weibo:
                media = SHARE_MEDIA.SINA;
                break;
            default:
                break;
        }
        if (media != null) {
            String title = essayDetail.title;
            String content = essayDetail.getForwardContent();
            content = content.substring(0, Math.min(content.length(), 15))
                    + (content.length() > 15 ? "..." : "");
            String coverUrl = ImageUrlUtil.getImageUrl(essayDetail.cover);

            // Channel shares use a link built by dailyUpdateUrl from the post id, not the award
            // forward URL that the share board uses.
            ChannelShare channelShare = new ChannelShare();
            channelShare.setChannelByMedia(media).shareLinkWithImageUrl(
                    getActivity(),
                    ShareUrls.dailyUpdateUrl(mContext, essayDetail.id + ""),
                    title, content, coverUrl);
        } else {
            // 其余按钮把正文生成长图
            startScreenshot(new LongScreenshot.ScreenshotListener() {
                // The loading indicator is shown when capture ends and hidden once the save result
                // arrives.
                @Override
                public void onScreenshotDone() {
                    showLoadingIndicator(true);
                }

                // An empty or null path means the image could not be saved.
                @Override
                public void onScreenshotSaved(String path) {
                    showLoadingIndicator(false);
                    if (!TextUtils.isEmpty(path)) {
                        ToastUtil.show(getActivity(), "文章已生成图片!");
                    } else {
                        ToastUtil.show(getActivity(), "图片生成失败!");
                    }
                }
            });
        }
    }

    /**
     * Captures layoutMainContent, the whole post body, rather than only the part visible on
     * screen; the listener receives the capture and save events.
     */
    private void startScreenshot(LongScreenshot.ScreenshotListener listener) {
        final LongScreenshot screenshot = new LongScreenshot();
        screenshot.setListener(listener).attachView(layoutMainContent);
    }
}
