/*
 * Shows one expert question-and-answer thread, chosen by the "id" intent extra. Every onResume
 * fetches the detail through ExpertDetailPresenter. The showExperAskDetail callback stores the
 * model in detail, binds the question, expert and answer blocks, then works out a user role that
 * decides which buttons and answer parts appear. Recommendations are requested once in setUpViews,
 * and the follow, onlook, delete and recommendation presenters report back through the view
 * callbacks below. Clicks registered with this go through onClick, and every handler that reads
 * detail assumes the first detail callback has already run.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.IntentData;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.CreateUserBean;
import com.melvitra.kcwc.mvp.model.ExpertAskDetailModel;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.ExpertDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.IaskDeletePresenter;
import com.melvitra.kcwc.mvp.presenter.IaskOnlookPresenter;
import com.melvitra.kcwc.mvp.presenter.IaskRecomPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.ExperDetailPresenterView;
import com.melvitra.kcwc.mvp.view.IaskDeletePresenterView;
import com.melvitra.kcwc.mvp.view.IaskOnlookPresenterView;
import com.melvitra.kcwc.mvp.view.IaskRecomPresenterView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.VisibilityUtil;
import com.melvitra.kcwc.util.VisibleLabelUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家问答详情页
 */
public class ExpertAskDetailActivity extends BaseMorePointActivity implements AttentionView,
        ExperDetailPresenterView, IaskDeletePresenterView, IaskOnlookPresenterView,IaskRecomPresenterView {

    /** 3:其他用户,1:提问人, 2:回答人 */
    private int userRole = 3;
    /**
     * Model from the latest showExperAskDetail call; null until then. bindQuestion may overwrite
     * its create_user nickname and avatar in place, so later readers such as the more-point menu
     * and the report title see the overwritten values.
     */
    private ExpertAskDetailModel detail;
    /**
     * Reset to "" on each share() call, then set to the first thread image when there is one.
     */
    private String shareImage;
    private View answerLayout;
    private TextView questionNick;
    private TextView questionTime;
    private ImageView questionFollowIcon;
    private TextView questionContent;
    private MyGridView questionPics;
    private AvatarBadgeView expertAvatar;
    private TextView expertNick;
    private TextView expertInfo;
    private ImageView expertFollowIcon;
    private NestFullListView recomList;
    /**
     * Label and visibility change with userRole and onlook state in showExperAskDetail; onClick
     * also branches on userRole.
     */
    private CustomTextView onLookerButton;
    private TextView statusText;
    private AvatarBadgeView questionAvatar;
    /**
     * Looked up in bindExpert rather than setUpViews, and bindAnswer writes to it, so bindExpert
     * has to run first.
     */
    private TextView answerContent;

    /**
     * Creates only the delete presenter here; the other presenters are created in setUpViews.
     * deleteAction and onDestroy both expect this one to be non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_askdetail);
        deletePresenter = new IaskDeletePresenter();
        deletePresenter.attachView(this);

    }

    /**
     * Fills the answering expert's block from detail.expert. The answer text view is looked up
     * before the null check so it is set even when the thread has no expert; in that case the
     * other expert views keep whatever they showed before.
     */
    private void bindExpert() {
        ExpertAskDetailModel.Expert expert = detail.expert;
        answerContent = (TextView) findViewById(R.id.expert_ansContTv);

        if (expert == null) {
            return;
        }

        expertAvatar.setAvatarUrl(expert.avatar);
        // Reads detail.expert.id when clicked rather than capturing expert, so after a refetch the
        // newest model is used.
        expertAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserPageActivity.class);
                intent.putExtra("id", detail.expert.id);
                mContext.startActivity(intent);
            }
        });
        expertAvatar.showVipOrange();
        expertNick.setText(expert.real_name);
        expertInfo.setText(expert.authenticate);
        // Builds the label by concatenation; for example, answerCount 12 gives "12条回答> ".
        answerCountView.setText(expert.answerCount+"条回答> ");
        // Uses ThrottledClickListener, unlike the avatar click above, and opens the same user page
        // through UserPageActivity.start.
        answerCountView.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                UserPageActivity.start(getContext(),detail.expert.id);
            }
        });

        // A value of 1 shows the followed drawable and any other value shows the follow drawable;
        // showAddAttention and showCancelAttention later swap between the same two drawables.
        if (expert.is_follow == 1) {
            expertFollowIcon.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            expertFollowIcon.setImageResource(R.drawable.btn_guanzbu);
        }
    }

    /**
     * Looks up the views, registers clicks and creates the presenters. askId defaults to 0 when
     * the "id" extra is missing, and that value then goes into the recommendation and detail
     * requests.
     */
    @Override
    protected void setUpViews() {
        askId = getIntent().getIntExtra("id", 0);
        questionAvatar = (AvatarBadgeView) findViewById(R.id.expert_askdetail_quesIv);
        questionNick = (TextView) findViewById(R.id.expert_askdetail_quesNickTv);
        questionTime = (TextView) findViewById(R.id.expert_askdetail_quesTimeTv);
        questionFollowIcon = (ImageView) findViewById(R.id.expert_askdetail_quesFellowIv);
        // This view and the expert follow icon, question-list icon and onlook button all use this
        // activity as their listener, so their clicks end in the onClick switch.
        questionFollowIcon.setOnClickListener(this);
        questionContent = (TextView) findViewById(R.id.expert_askdetail_quesContIv);
        questionPics = (MyGridView) findViewById(R.id.expert_askdetail_quesPicsGv);

        expertAvatar = (AvatarBadgeView) findViewById(R.id.expert_askdetail_ansAvatarIv);
        expertNick = (TextView) findViewById(R.id.expert_askdetail_ansNickTv);
        expertInfo = (TextView) findViewById(R.id.expert_askdetail_ansInfoTv);
        expertFollowIcon = (ImageView) findViewById(R.id.expert_askdetail_ansFellowIv);
        statusText = (TextView) findViewById(R.id.expert_askdetail_quesStatusTv);
        expertFollowIcon.setOnClickListener(this);

        findViewById(R.id.expert_askdetail_asklistiv).setOnClickListener(this);

        answerCountView = (TextView) findViewById(R.id.expert_askdetail_ansCountIv);
        onLookerButton = (CustomTextView) findViewById(R.id.expert_askdetail_onLookerBtn);
        onLookerButton.setOnClickListener(this);
        answerContainer = (LinearLayout) findViewById(R.id.expert_askdetail_lv);
        answerLayout = findViewById(R.id.expert_askdetail_ansLayout);
        privacyText = (TextView) findViewById(R.id.expert_askdetail_privacyTv);

        expertPresenter = new ExpertDetailPresenter();
        expertPresenter.attachView(this);

        onlookPresenter = new IaskOnlookPresenter();
        onlookPresenter.attachView(this);

        recomPresenter = new IaskRecomPresenter();
        recomPresenter.attachView(this);
        // Recommendations are requested only here, while the detail is fetched in onResume, so
        // returning to this screen reloads the thread but not its recommendations.
        recomPresenter.getIaskRecom(UserUtil.getToken(getContext()),askId);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);

        super.setUpViews();

    }

    /**
     * Builds the more-point menu model from detail. bindQuestion calls it after any anonymising,
     * so the menu, share text and report title use the names as shown. The author, found by
     * comparing create_user.id as text with the current user id text (id 42 becomes "42"), gets
     * one action array; everyone else gets another.
     */
    @Override
    protected void initMorePointActiondata() {
        String[] actions;

        if ((detail.create_user.id + "").equals(UserUtil.getUserIdText(getContext()))) {
            actions = mRes.getStringArray(R.array.global_navother_values9);
        } else {
            actions = mRes.getStringArray(R.array.global_navother_values6);
        }
        MorePointModel infoModel = new MorePointModel();
        infoModel.threadId = detail.id;
        infoModel.actions = actions;
        infoModel.threadModule = "ask";
        infoModel.threadTitle = detail.title;
        infoModel.shareUrl = ShareUrls.askDetailUrl(mContext, askId + "");
        // For example, nickname X and is_answer 1 give "来自@X 的回答"; any other is_answer gives "来自@X
        // 的提问".
        infoModel.desc = "来自@" + detail.create_user.nickname + " "
                + (detail.is_answer == 1 ? "的回答" : "的提问");
        infoModel.nickName = detail.create_user.nickname;

        // images is comma-separated, so "a.jpg,b.jpg" gives a two-item list; a blank value leaves
        // threadImgeList unset.
        if (!HtmlFontUtil.isBlankText(detail.images)) {
            infoModel.threadImgeList = ArrayUtils.toArrayList(detail.images.split(","));
        }

        setMorePointdata(infoModel);
        // Only showData acts in this operator view. It hands the result to handleReport; the
        // loading and error callbacks do nothing.
        setmTopicOperatorView(new TopicOperatorView() {

            @Override
            public void showData(Object data) {
                handleReport((DataItem) data);
            }

            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showLoadingTasksError() {

            }

            @Override
            public Context getContext() {
                return ExpertAskDetailActivity.this;
            }

            public void handleReport(DataItem data) {
                // A count of 0 opens TopicReportActivity with the thread id and a title built from
                // the author's nickname and the content. Any other count only shows the
                // already-reported toast.
                if (data.count == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", detail.id + "");
                    map.put("title", "来自@" + detail.create_user.nickname + " " + detail.content);
                    ToastUtil.startActivity(mContext, map, TopicReportActivity.class);
                } else {
                    ToastUtil.show(mContext, "您已举报过该帖!");
                }
            }
        });
        initAwardForwardBuz();
    }

    /**
     * Forwards the delete request with the user token; success comes back through
     * showDeleteSuccess.
     */
    @Override
    protected void deleteAction(int actionId) {
        deletePresenter.deleteAction(actionId, UserUtil.getToken(getContext()));
    }

    /**
     * Fetches the detail on every resume, so returning from the profile, report, answer or
     * follow-up screens reloads and rebinds the whole page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        expertPresenter.getExpertaskDetail(askId, UserUtil.getToken(getContext()));
    }

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView funMenu, TextView textTitle) {
        // 左侧按钮事件
        backEvent(btnBack);
        // 标题内容
        textTitle.setText("专家问答详情");
        // 右侧按钮
        funMenu.setImageResource(R.drawable.icon_more_gray);
        // The right-hand menu button opens the share board rather than a separate menu.
        funMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * Reads threadTitle, threadImges, desc and actions, which are inherited from
     * BaseMorePointActivity and are not declared here; the menu data built in
     * initMorePointActiondata is the source they are expected to reflect.
     */
    @Override
    protected void share() {
        String threadTitle = this.threadTitle;
        shareImage = "";
        if (threadImges != null && threadImges.size() != 0) {
            shareImage = threadImges.get(0);
        }
        String desc = this.desc;
        // Caps the description at 50 characters: an 80-character desc becomes its first 50
        // characters, and a 30-character desc is kept as is.
        desc = (desc.length() >= 50) ?  desc.substring(0, 50) : desc;

        // The Object array passes two handlers: a board action that forwards the thread, and a
        // listener that overrides sending to friends and reporting.
        ShareFactory.createShare(CommonBoardShare2.class)
                .setActions(actions)
                .show(this, getAwardForwardUrl(), threadTitle, desc, shareImage, new Object[]{
                        new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {
                                // The forward uses the share_data that came with the fetched
                                // detail.
                                ForwardFactory.newOrgForward()
                                        .setShareData(detail.share_data)
                                        .start(mContext);
                            }
                        },
                        new NoOpActionListener(){
                            @Override
                            public void sendToFriends() {
                                // Sends the thread to an IM chat as an "expert_ask" link carrying
                                // askId.
                                new ImRecordSender()
                                        .setIgnoredParam(getAwardForwardUrl())
                                        .setDetailLinkType("expert_ask")
                                        .setDetailIdInt(askId)
                                        .start(mContext);
                            }

                            @Override
                            public void report() {
                                // Reporting goes through the inherited operatorReport.
                                operatorReport();
                            }
                        }
                });


    }

    private IaskOnlookPresenter onlookPresenter;
    private IaskRecomPresenter recomPresenter;

    private IaskDeletePresenter deletePresenter;

    private ExpertDetailPresenter expertPresenter;

    private LinearLayout answerContainer;

    private AttentionDataPresenter attentionPresenter;

    private TextView answerCountView;

    private TextView privacyText;

    /**
     * Taken from the "id" extra in setUpViews; used for the detail and recommendation requests,
     * the share URL and the IM link.
     */
    private int askId;


    /**
     * A null entity is treated as a deleted thread: the toast is shown and the screen closes.
     * Otherwise bindQuestion and bindExpert run before resolveUserRole and the role branch,
     * because bindAnswer needs the text view that bindExpert looks up. When no user id is stored,
     * userRole keeps its earlier value, which is 3 on first load.
     */
    @Override
    public void showExperAskDetail(ExpertAskDetailModel entity) {

        if (entity == null) {
            ToastUtil.show(getContext(),"该问答已删除");
            finish();
            return;
        }

        detail = entity;

        bindQuestion();
        bindExpert();

        resolveUserRole();

        // The asker and the answerer always see the answer and its follow-ups. For the asker the
        // button leads to a follow-up question; for the answerer it leads to editing the answer.
        if (userRole == 1) {// 提问人
            onLookerButton.setText("追问");
            answerContainer.setVisibility(View.VISIBLE);
            bindAnswer();
            bindAgainAsks();
            questionFollowIcon.setVisibility(View.GONE);
        } else if (userRole == 2) {// 回答人
            onLookerButton.setText("完善回答");
            answerContainer.setVisibility(View.VISIBLE);
            bindAnswer();
            bindAgainAsks();
            expertFollowIcon.setVisibility(View.GONE);
        } else {
            // Any other user sees the answer only after onlooking, and then the onlook button and
            // the answer-count link are hidden.
            if (detail.is_onlooker == 1) {// 已围观
                onLookerButton.setVisibility(View.GONE);
                answerCountView.setVisibility(View.GONE);
                answerContainer.setVisibility(View.VISIBLE);
                bindAnswer();
                bindAgainAsks();
            } else {// 未围观
                // For a user who has not onlooked and a thread with no answers, the button is
                // hidden and the pending status is shown. If answers exist, the button stays
                // visible so an onlook can be requested, while the answers themselves stay hidden.
                if (detail.answer_list == null || detail.answer_list.size() == 0) {
                    onLookerButton.setVisibility(View.GONE);
                    statusText.setText("待解答");
                    statusText.setTextColor(mRes.getColor(R.color.text_color68));
                }
                answerContainer.setVisibility(View.GONE);
            }
        }

        // The author always sees the privacy label; for others, VisibleLabelUtil picks the label
        // from detail.visible.
        if (detail.create_user.id == UserUtil.getUserId(getContext())) {
            privacyText.setVisibility(View.VISIBLE);
        } else {
            VisibleLabelUtil.showLabel(getContext(), detail.visible, privacyText);
        }

        // !是否 有被围观人,有：显示围观layout与围观信息
        if (detail.onlookers == null || detail.onlookers.size() == 0) {
            // Hides the onlooker section when the list is null or empty; otherwise bindOnlookers
            // fills it.
            findViewById(R.id.expert_askdetail_onLookerLayout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.expert_askdetail_onLookerLayout).setVisibility(View.VISIBLE);
            bindOnlookers();
        }

    }

    /**
     * Compares the stored user id with the author and with the first answer's user_id only. For
     * example, with id 42: author 42 gives 1; otherwise a first answer by 42 gives 2; anything
     * else gives 3. A blank id leaves userRole unchanged.
     */
    private void resolveUserRole() {
        String userId = UserUtil.getUserIdText(getContext());
        if (!HtmlFontUtil.isBlankText(userId)) {
            int id = Integer.parseInt(userId);
            if (detail.create_user.id == id) {// 我提了问
                userRole = 1;
                // The asker cannot follow themself, so the follow icon is hidden as soon as the
                // role is known.
                questionFollowIcon.setVisibility(View.GONE);
            } else {
                if (detail.answer_list != null && detail.answer_list.size() != 0) {
                    if (detail.answer_list.get(0).user_id == id) {
                        userRole = 2;
                    } else {
                        userRole = 3;
                    }
                } else {
                    userRole = 3;
                }
            }
        }
    }

    /**
     * Shows the follow-up questions attached to the first answer only, hiding the section when
     * there are none. When there are no answers at all, the section's visibility is not changed.
     */
    private void bindAgainAsks() {
        View againLayout = findViewById(R.id.expert_askdetail_againLayout);
        if (detail.answer_list != null && detail.answer_list.size() != 0) {
            ExpertAskDetailModel.AnswerItem answerItem = detail.answer_list.get(0);
            if (answerItem.again_ask == null || answerItem.again_ask.size() == 0) {
                againLayout.setVisibility(View.GONE);
            } else {
                NestFullListView againLv = (NestFullListView) findViewById(R.id.expert_askdetail_againLv);
                againLayout.setVisibility(View.VISIBLE);
                againLv.setAdapter(new NestListAdapter<ExpertAskDetailModel.AgainAsk>(
                        R.layout.listitem__expert_againask, answerItem.again_ask) {
                    @Override
                    public void onBind(int index, final ExpertAskDetailModel.AgainAsk itemA,
                                       NestViewHolder holder) {
                        // Each follow-up row gets a fixed prefix before its content.
                        holder.setText(R.id.expert_againaskContTv, "追问：" + itemA.content);
                        MyGridView grid = (MyGridView) holder.getView(R.id.expert_againaskPicsGv);
                        if (HtmlFontUtil.isBlankText(itemA.images)) {
                            grid.setVisibility(View.GONE);
                        } else {
                            // Arrays.asList returns a fixed-size List, not an ArrayList, which is
                            // why the click handler copies it before building the intent.
                            final List<String> urls = Arrays.asList(itemA.images.split(","));
                            grid.setVisibility(View.VISIBLE);
                            grid.setAdapter(new CommonListAdapter<String>(getContext(), urls,
                                    R.layout.griditem_iask_image) {
                                @Override
                                public void convert(ViewHolder2 helper, String item) {
                                    // Thumbnails are requested at 540 by 270 through
                                    // ImageUrlUtil.resize, while the photo viewer gets the
                                    // unresized URLs.
                                    helper.loadImage(R.id.iask_griditemIv, ImageUrlUtil.resize(item,540, 270));
                                }
                            });
                            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                                    // putStringArrayListExtra requires an ArrayList<String>, so
                                    // the URLs are copied into one.
                                    ArrayList<String> sourceUrls = new ArrayList<>();
                                    for (String url : urls) {
                                        sourceUrls.add(url);
                                    }
                                    Intent intent = new Intent(mContext, BigPhotoPageActivity.class);
                                    intent.putStringArrayListExtra("key_imgs", sourceUrls);
                                    // The tapped position opens the viewer at that picture;
                                    // tapping the third thumbnail passes 2.
                                    intent.putExtra("index", position);
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    private void bindOnlookers() {
        TextView onLooklerTv = (TextView) findViewById(R.id.expert_askdetail_onLookerNameTv);
        StringBuilder sb = new StringBuilder();
        for (CreateUserBean itemC : detail.onlookers) {
            sb.append("@");
            sb.append(itemC.nickname);
        }
        onLooklerTv.setText(SpanUtils.applyForegroundColorToken(mRes.getColor(R.color.text_color17), sb.toString()
                + "已围观", "已围观"));
        MyGridView onLookerLv = (MyGridView) findViewById(R.id.expert_askdetail_onLookerNameGv);
        onLookerLv.setAdapter(new CommonListAdapter<CreateUserBean>(getContext(),
                R.layout.griditem_iaskanswer_image, detail.onlookers) {
            @Override
            public void convert(ViewHolder2 helper, CreateUserBean item) {
                SimpleDraweeView sdv = helper.findView(R.id.iask_griditemIv);
                sdv.setImageURI(Uri.parse(ImageUrlUtil.resize(item.avatar, 144, 144)));
            }
        });
    }

    /**
     * Binds only the first answer. With no answers it hides the button and shows the pending
     * status, as the other-user branch does. answerContent must already have been set by
     * bindExpert.
     */
    private void bindAnswer() {
        if (detail.answer_list == null || detail.answer_list.size() == 0) {
            onLookerButton.setVisibility(View.GONE);
            statusText.setText("待解答");
            statusText.setTextColor(mRes.getColor(R.color.text_color68));
            return;
        } else {
            ExpertAskDetailModel.AnswerItem answerItem = detail.answer_list.get(0);

            MyGridView myGridView = (MyGridView) findViewById(R.id.expert_ansPicsGv);
            answerContent.setText(answerItem.content);
            if (HtmlFontUtil.isBlankText(answerItem.images)) {
                myGridView.setVisibility(View.GONE);
            } else {
                // Uses the same comma split, thumbnail size and full-size viewer handling as the
                // question and follow-up pictures.
                final List<String> urls = Arrays.asList(answerItem.images.split(","));
                myGridView.setVisibility(View.VISIBLE);
                myGridView.setAdapter(new CommonListAdapter<String>(getContext(), urls,
                        R.layout.griditem_iask_image) {
                    @Override
                    public void convert(ViewHolder2 helper, String item) {
                        helper.loadImage(R.id.iask_griditemIv, ImageUrlUtil.resize(item,540, 270));
                    }
                });
                myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ArrayList<String> sourceUrls = new ArrayList<>();
                        for (String url : urls) {
                            sourceUrls.add(url);
                        }
                        Intent intent = new Intent(mContext, BigPhotoPageActivity.class);
                        intent.putStringArrayListExtra("key_imgs", sourceUrls);
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * When VisibilityUtil says the current user may not view the author, and the author id is 0 or
     * differs from the current user, the nickname and avatar are replaced with an anonymous name
     * and a fixed avatar URL. user refers to detail.create_user, so the replacement stays in the
     * model for the menu, share and report text.
     */
    private void bindQuestion() {
        final CreateUserBean user = detail.create_user;
        // 提问者信息：无权查看时显示匿名用户
        int userId = UserUtil.getUserId(getContext());
        final boolean canView = VisibilityUtil
                .canView(userId, detail.visible, detail.visible_friends);
        if (!canView) {
            if (user.id == 0 || user.id != userId) {
                user.nickname = "匿名用户";
                user.avatar = "https://img.example/avatar/1801/17/bc64b3857956abbfb301225677bafb16.jpg";
                detail.create_user.nickname = "匿名用户";
                detail.create_user.avatar = "https://img.example/avatar/1801/17/bc64b3857956abbfb301225677bafb16.jpg";
            }
        }

        // Called after the anonymising step so the more-point menu description never carries a
        // hidden nickname.
        initMorePointActiondata();
        questionAvatar.setAvatarUrlWithDefault(user.avatar, user.sex);
        if (user.is_verify == 1) {
            questionAvatar.showVipOrange();
        }
        questionAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the author is hidden, tapping the avatar does nothing, so no profile is
                // opened.
                if (!canView) return;
                Intent intent = new Intent(mContext, UserPageActivity.class);
                intent.putExtra("id", detail.create_user.id);
                mContext.startActivity(intent);
            }
        });
        questionNick.setText(user.nickname);

        if (detail.create_user.is_follow == 1) {
            questionFollowIcon.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            questionFollowIcon.setImageResource(R.drawable.btn_guanzbu);
        }

        // For example, a formatted create_time followed by "提问" becomes "<time>提问·<master_name>"
        // when master_name is non-empty, and stays without the suffix otherwise.
        String time = MyDateUtils.getTimestampMinString(detail.create_time) + "提问";
        if (!TextUtils.isEmpty(detail.create_user.master_name)) {
            time = time + "·" + detail.create_user.master_name;
        }
        questionTime.setText(time);
        questionContent.setText(detail.content);

        // A blank images value hides the grid; otherwise the comma-separated URLs feed the
        // thumbnail grid and the tap-to-view handler.
        if (HtmlFontUtil.isBlankText(detail.images)) {
            questionPics.setVisibility(View.GONE);
        } else {
            final List<String> urls = Arrays.asList(detail.images.split(","));
            questionPics.setVisibility(View.VISIBLE);
            questionPics.setAdapter(new CommonListAdapter<String>(getContext(), urls,
                    R.layout.griditem_iask_image) {
                @Override
                public void convert(ViewHolder2 helper, String item) {
                    helper.loadImage(R.id.iask_griditemIv, ImageUrlUtil.resize(item,540, 270));
                }
            });

            questionPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> sourceUrls = new ArrayList<>();
                    for (String url : urls) {
                        sourceUrls.add(url);
                    }
                    Intent intent = new Intent(mContext, BigPhotoPageActivity.class);
                    intent.putStringArrayListExtra("key_imgs", sourceUrls);
                    intent.putExtra("index", position);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Forwards presenter loading state to the inherited indicator.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * For both follow icons, the trailing 1 or 2 marks asker or expert, the same type that
     * showAddAttention and showCancelAttention check. Which call is made depends on the current
     * is_follow in the model.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.expert_askdetail_quesFellowIv:
                if (detail.create_user.is_follow == 0) {
                    attentionPresenter.execAttention(detail.create_user.id + "",
                            UserUtil.getToken(getContext()), 1);
                } else {
                    attentionPresenter.cancelAttention(detail.create_user.id + "",
                            UserUtil.getToken(getContext()), 1);
                }

                break;
            case R.id.expert_askdetail_ansFellowIv:
                ExpertAskDetailModel.Expert expert = detail.expert;
                // With no expert in the thread, the expert follow click does nothing.
                if (expert == null) return;
                if (expert.is_follow == 0) {
                    attentionPresenter.execAttention(expert.id + "", UserUtil.getToken(getContext()), 2);
                } else {
                    attentionPresenter.cancelAttention(expert.id + "", UserUtil.getToken(getContext()), 2);
                }
                break;
            case R.id.expert_askdetail_onLookerBtn:
                // The onlook button needs a login. Role 3 posts an onlook. Role 2 opens the answer
                // editor filled with the first answer's id, content and images, with type 2. Role
                // 1 opens the follow-up editor for the first answer. Roles 1 and 2 reach get(0)
                // only when answers exist, because role 2 needs an answer and bindAnswer hides the
                // button when there are none.
                if (!UserUtil.checkLogin(getContext())) return;
                if (userRole == 3) {
                    onlookPresenter.postOnlook(UserUtil.getToken(getContext()), detail.id);
                } else if (userRole == 2) {

                    ExpertAskDetailModel.AnswerItem answerItem = detail.answer_list.get(0);
                    IntentData data = new IntentData();
                    data.type = 2;
                    data.id = answerItem.answer_id;
                    data.data = answerItem.content;
                    data.data2 = answerItem.images;
                    startAnswer(data);
                } else {
                    IntentData data = new IntentData();
                    data.id = detail.answer_list.get(0).answer_id;
                    startAgainAsk(data);
                }
                break;
            case R.id.expert_askdetail_asklistiv:
                // Opens the question list screen.
                QuestionListActivity.launch(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Detaches each of the five presenters created in onCreate and setUpViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        expertPresenter.detachView();
        onlookPresenter.detachView();
        recomPresenter.detachView();
        attentionPresenter.detachView();
        deletePresenter.detachView();
    }

    @NonNull
    private void startAnswer(IntentData intentData) {
        Intent intent = new Intent(getContext(), IaskAnswerActivity.class);
        intent.putExtra("data", intentData);
        startActivityForResult(intent, requestCodeAnswer);
    }

    @NonNull
    private void startAgainAsk(IntentData intentData) {
        Intent intent = new Intent(getContext(), IaskQuesAgainActivity.class);
        intent.putExtra("data", intentData);
        startActivityForResult(intent, requestCodeAgain);
    }

    /**
     * Request codes 102 and 103. They are final ints with constant initialisers, which makes them
     * constant variables usable as case labels in onActivityResult.
     */
    private final int requestCodeAnswer = 100 + 2;

    private final int requestCodeAgain = 100 + 3;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            switch (requestCode) {
                // Both editor request codes share one branch that refetches the detail.
                case requestCodeAnswer:
                case requestCodeAgain:
                    expertPresenter.getExpertaskDetail(askId, UserUtil.getToken(getContext()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Refetches after a successful onlook, so is_onlooker and the answer sections are bound again.
     */
    @Override
    public void showOnlookSuccess() {
        expertPresenter.getExpertaskDetail(askId, UserUtil.getToken(getContext()));
    }

    @Override
    public void showOnlookFailed() {
        ToastUtil.show(getContext(), "围观失败");
    }

    /**
     * Hides the recommendation section for a null or empty list. Tapping a row opens another
     * instance of this activity for that model's id.
     */
    @Override
    public void showRecomd(final ArrayList<ExpertAskDetailModel> models) {

        recomList = (NestFullListView) findViewById(R.id.expert_askdetail_recomlv);
        View recomLayout = findViewById(R.id.expert_askdetail_recomLayout);

        if (models == null || models.size() == 0) {
            recomLayout.setVisibility(View.GONE);
        } else {
            recomLayout.setVisibility(View.VISIBLE);
            recomList
                    .setAdapter(new NestListAdapter<ExpertAskDetailModel>(R.layout.listitem_expertask_recom, models) {
                        @Override
                        public void onBind(int position, ExpertAskDetailModel itemA, NestViewHolder holder) {
                            holder.setText(R.id.iaskrecom_contenTv, itemA.content);
                            TextView onLookerTv = (TextView) holder.getView(R.id.iaskrecom_onlookerTv);
                            // A count of 0 hides the label; 5 shows "5已围观".
                            if (itemA.onlookers_count == 0) {
                                onLookerTv.setVisibility(View.GONE);
                            } else {
                                onLookerTv.setVisibility(View.VISIBLE);
                                onLookerTv.setText(itemA.onlookers_count + "已围观");
                            }
                        }
                    });

            recomList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView nestFullListView, View view, int index) {
                    Intent intent = new Intent(getContext(),ExpertAskDetailActivity.class);
                    intent.putExtra("id",models.get(index).id);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * data arrives as an Integer type here. Updating is_follow in the model makes the next click
     * on the same icon call cancelAttention.
     */
    @Override
    public void showAddAttention(Object data) {

        Integer type = (Integer) data;
        if (type == 1) {
            detail.create_user.is_follow = 1;
            questionFollowIcon.setImageResource(R.drawable.btn_yiguanzhu);
        } else if (type == 2) {
            detail.expert.is_follow = 1;
            expertFollowIcon.setImageResource(R.drawable.btn_yiguanzhu);
        }
    }

    /**
     * Here data arrives as a String and is parsed, so "2" updates the expert icon; null is
     * ignored.
     */
    @Override
    public void showCancelAttention(Object data) {
        if (data != null) {
            Integer type = Integer.parseInt((String) data);
            if (type == 1) {
                detail.create_user.is_follow = 0;
                questionFollowIcon.setImageResource(R.drawable.btn_guanzbu);
            } else if (type == 2) {
                detail.expert.is_follow = 0;
                expertFollowIcon.setImageResource(R.drawable.btn_guanzbu);
            }
        }
    }

    /**
     * Launches this screen with the "id" extra that setUpViews reads into askId.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ExpertAskDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Sets RESULT_OK before finishing, so a caller that started this screen for a result can tell
     * that the thread was deleted.
     */
    @Override
    public void showDeleteSuccess() {
        setResult(RESULT_OK);
        finish();
    }

}
