/*
 * Shows one community question with its asker, images, status and answers, loaded by the id in the
 * launching intent and reloaded through ComAskDetailPresenter on every resume and after most
 * successful actions. The presenter calls back into showComAskHead, adoptAnswer, showAllAnser,
 * showNoAnswer or showAskEmpty, which fill the views and rebuild the nested answer lists.
 * userRole, isAdopted and selectedAnswerId carry state from those callbacks to the click handlers
 * and dialogs. Follow, favorite, like, adopt, delete and user-info requests go to separate
 * presenters, and most of their success callbacks trigger a full reload rather than patching
 * views. The share menu and the report flow use a MorePointModel built each time header data
 * arrives.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.IntentData;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.CreateUserBean;
import com.melvitra.kcwc.mvp.model.ExpertAskDetailModel;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.ComAskDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.ComaskAdoptPresenter;
import com.melvitra.kcwc.mvp.presenter.DiggPresenter;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.IaskDeletePresenter;
import com.melvitra.kcwc.mvp.presenter.UserinfoPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.ComaskAdoptPresenterView;
import com.melvitra.kcwc.mvp.view.ComaskDetailPresenterView;
import com.melvitra.kcwc.mvp.view.DiggPresenterView;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.IaskDeletePresenterView;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.mvp.view.UserinfoPresenterView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.VisibilityUtil;
import com.melvitra.kcwc.util.VisibleLabelUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.NotitleContentDialog;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for seven presenters at once; each presenter is attached in onCreate or
 * setUpViews and detached in onDestroy, and their results arrive through the interface methods
 * implemented below.
 */
public class ComAskdetailActivity extends BaseMorePointActivity
        implements AttentionView, ComaskAdoptPresenterView, ComaskDetailPresenterView, DiggPresenterView
        , FavoriteView, IaskDeletePresenterView, UserinfoPresenterView {

    /**
     * Question id from the launching intent's id extra, 0 when the extra is absent; used for every
     * detail reload, the share URL and the answer screens.
     */
    private int questionId;
    private AvatarBadgeView avatarView;
    private TextView nicknameTv;
    private TextView timeTv;
    private ImageView followIv;
    private TextView contentTv;
    private GridView picsGrid;
    private TextView statusTv;
    private TextView answerCountTv;
    private CustomTextView collectBtn;
    /**
     * Latest detail from the presenter; null until the first showComAskHead, which is why the
     * answer and collect clicks check it before use.
     */
    private ExpertAskDetailModel questionModel;
    private View adoptLayout;

    private View allAnswerLayout;
    private int userRole = 3; // 1, 我自己 3,其他
    private TextView titleTv;
    private ImageView answerIv;
    private NotitleContentDialog adoptDialog;
    private NotitleContentDialog deleteDialog;
    /**
     * Answer targeted by whichever dialog is open; a row's click sets it just before showing
     * adoptDialog or deleteDialog, and that dialog's OK handler reads it, so both dialogs share
     * this one field.
     */
    private int selectedAnswerId;
    private ComaskAdoptPresenter adoptPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is already set if base-class setup uses it.
        questionId = getIntent().getIntExtra("id", 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comaskdetail);

        // The delete presenter is created here rather than in setUpViews with the others;
        // deleteAction relies on it.
        deletePresenter = new IaskDeletePresenter();
        deletePresenter.attachView(this);

    }

    /**
     * Binds the header views and creates the remaining presenters, then calls super.setUpViews
     * last, so any base-class setup sees these fields already assigned.
     */
    @Override
    protected void setUpViews() {
        avatarView = (AvatarBadgeView) findViewById(R.id.com_askdetail_quesIv);
        nicknameTv = (TextView) findViewById(R.id.com_askdetail_quesNickTv);
        timeTv = (TextView) findViewById(R.id.com_askdetail_quesTimeTv);
        followIv = (ImageView) findViewById(R.id.com_askdetail_quesFellowIv);
        contentTv = (TextView) findViewById(R.id.com_askdetail_quesContIv);
        picsGrid = (GridView) findViewById(R.id.com_askdetail_quesPicsGv);
        statusTv = (TextView) findViewById(R.id.com_askdetail_quesStatusTv);
        answerCountTv = (TextView) findViewById(R.id.com_askdetail_quesAnserTv);
        collectBtn = (CustomTextView) findViewById(R.id.com_askdetail_collecBtn);
        collectBtn.setOnClickListener(this);
        actionLayout = findViewById(R.id.com_askdetail_actionLayout);
        privacyTv = (TextView) findViewById(R.id.com_askdetail_privacyTv);
        adoptLayout = findViewById(R.id.com_askdetail_adaptLayout);
        allAnswerLayout = findViewById(R.id.com_askdetail_allanserLayout);
        answerIv = (ImageView) findViewById(R.id.com_askdetail_anserIv);

        findViewById(R.id.com_askdetail_asklistiv).setOnClickListener(this);
        answerIv.setOnClickListener(this);

        // Both answer sections stay hidden until adoptAnswer or showAllAnser reveals them.
        adoptLayout.setVisibility(View.GONE);
        allAnswerLayout.setVisibility(View.GONE);

        detailPresenter = new ComAskDetailPresenter();
        detailPresenter.attachView(this);
        adoptPresenter = new ComaskAdoptPresenter();
        adoptPresenter.attachView(this);

        diggPresenter = new DiggPresenter();
        diggPresenter.attachView(this);

        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(this);

        userinfoPresenter = new UserinfoPresenter();
        userinfoPresenter.attachView(this);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);

        scrollView = (ObservableScrollView) findViewById(R.id.com_askdetail_sv);
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                int dy = (y - oldy); //划动时差值，正值表示向上划动，负值表示向下滑动
                Logger.d("oldy===" + oldy + "  y==" + y + "  y-oldy==" + dy);

                // Hides the action bar after a downward content scroll of more than 15 pixels in
                // one event and shows it after an upward one of more than 15; smaller steps leave
                // it unchanged. Example: oldy 100 to y 120 gives dy 20 and hides it, while 120 to
                // 110 moves only 10 and changes nothing.
                if (oldy < y && (dy > 15)) {
                    actionLayout.setVisibility(View.GONE);

                } else if (oldy > y && ((oldy - y) > 15))
                    actionLayout.setVisibility(View.VISIBLE);

            }
        });
        // Adoption needs confirmation; OK posts selectedAnswerId with the user's token, and the
        // outcome comes back through showAdoptSuccess or showAdoptFailed.
        adoptDialog = new NotitleContentDialog(getContext());
        adoptDialog.setContent("一旦采纳，不可撤销；确认采纳为最佳答案？");
        adoptDialog.setListener(new NotitleContentDialog.OkCancelListener() {
            @Override
            public void onOk() {
                adoptDialog.dismiss();
                adoptPresenter.postAdopt(UserUtil.getToken(getContext()), selectedAnswerId);
            }

            @Override
            public void onCancel() {
                adoptDialog.dismiss();
            }
        });

        // Deleting an answer goes through adoptPresenter.delanswer, with results reported to
        // showDelanserSuccess or showDelanserFailed.
        deleteDialog = new NotitleContentDialog(getContext());
        deleteDialog.setContent("确定要删除回答吗？");
        deleteDialog.setListener(new NotitleContentDialog.OkCancelListener() {
            @Override
            public void onOk() {
                deleteDialog.dismiss();
                adoptPresenter.delanswer(UserUtil.getToken(getContext()), selectedAnswerId);
            }

            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }
        });

        super.setUpViews();
    }

    private UserinfoPresenter userinfoPresenter;
    private AttentionDataPresenter attentionPresenter;
    private IaskDeletePresenter deletePresenter;
    private TextView privacyTv;
    private View actionLayout;
    private ObservableScrollView scrollView;
    boolean isVisibleToUser;
    /**
     * First image chosen by share(); reset to an empty string on each share, so a question without
     * images shares none.
     */
    String threadImage;


    /**
     * Builds the more-menu model from questionModel, so it can only run after showComAskHead has
     * stored the detail. The asker gets the global_navother_values9 action set and everyone else
     * global_navother_values6; the ownership test compares the creator id as a string with the
     * stored user id string.
     */
    @Override
    protected void initMorePointActiondata() {
        String[] per_values = null;
        if ((questionModel.create_user.id + "").equals(UserUtil.getUserIdString(getContext()))) {
            per_values = mRes.getStringArray(R.array.global_navother_values9);
        } else {
            per_values = mRes.getStringArray(R.array.global_navother_values6);
        }

        MorePointModel temp = new MorePointModel();
        temp.threadId = questionModel.id;
        temp.actions = per_values;
        temp.threadModule = "ask";
        temp.threadTitle = questionModel.title;
        // The description reads 来自@ plus the nickname, then 的回答 when is_answer is 1 and 的提问
        // otherwise; because showComAskHead calls this after masking, a hidden asker appears as
        // 匿名用户 here.
        temp.desc =
                "来自@" + questionModel.create_user.nickname + " " + (questionModel.is_answer == 1 ? "的回答" : "的提问");
        temp.shareUrl = ShareUrls.askDetailUrl(mContext, questionModel.id + "");
        temp.nickName = questionModel.create_user.nickname;
        temp.threadImgeList = new ArrayList<>();
        // Only the first comma-separated image goes into the share list; with images "a.jpg,b.jpg"
        // the list holds just the built URL for a.jpg.
        if (!TextUtils.isEmpty(questionModel.images)) {
            String[] arr = questionModel.images.split(",");
            temp.threadImgeList.add(ImageUrlUtil.buildImageUrl(arr[0]));
        }
        setMorePointdata(temp);

        // Receives the report check: a count of 0 opens the report screen with the question id and
        // a title built from the nickname and content, and any other count shows an
        // already-reported toast instead.
        setmTopicOperatorView(new TopicOperatorView() {

            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showLoadingTasksError() {

            }

            @Override
            public void showData(Object result) {
                handleReportResult((DataItem) result);
            }

            @Override
            public Context getContext() {
                return ComAskdetailActivity.this;
            }

            public void handleReportResult(DataItem result) {

                if (result.count == 0) {

                    Map<String, String> paramsMap = new HashMap<String, String>();
                    paramsMap.put("id", questionModel.id + "");
                    paramsMap.put("title", "来自@" + questionModel.create_user.nickname + " " +
                            questionModel.content);

                    ToastUtil.startActivity(mContext, paramsMap, TopicReportActivity.class);
                } else {
                    ToastUtil.show(mContext, "您已举报过该帖!");

                }
            }
        });

    }

    @Override
    protected void deleteAction(int id) {
        // Deletes the whole question with the user's token; success lands in showDeleteSuccess.
        deletePresenter.deleteAction(id, UserUtil.getToken(getContext()));
    }

    /**
     * Renders the header from a fresh detail; it runs on every reload, so each step overwrites
     * what the previous load set.
     */
    @Override
    public void showComAskHead(ExpertAskDetailModel data) {
        questionModel = data;
        CreateUserBean user = questionModel.create_user;
        // The answer button shows for questions and turns invisible when the item is itself an
        // answer; refreshOwnerActions runs next and can still hide it for the asker, so this order
        // matters.
        if (questionModel.is_answer == 1) {
            this.answerIv.setVisibility(View.INVISIBLE);
        } else {
            this.answerIv.setVisibility(View.VISIBLE);
        }
        refreshOwnerActions();
        int uid = UserUtil.getUserId(getContext());
        // When VisibilityUtil says the viewer may not see the asker and the viewer is not the
        // asker, the name and avatar are swapped for anonymous placeholders. user and
        // questionModel.create_user are the same object, so both pairs of assignments write the
        // same fields, and the masked values then flow into the menu data, nickname and title.
        boolean isVisible =VisibilityUtil.canView(uid,questionModel.visible, questionModel.visible_friends);
        if (!isVisible && (user.id == 0 || user.id != uid)) {
            user.nickname = "匿名用户";
            user.avatar = "https://img.avatars.example/avatar/default.jpg";
            questionModel.create_user.nickname = "匿名用户";
            questionModel.create_user.avatar = "https://img.avatars.example/avatar/default.jpg";
        }

        // The asker always has the privacy label shown; other viewers get whatever
        // VisibleLabelUtil shows for the visible setting.
        if(questionModel.create_user.id == UserUtil.getUserId(getContext())){
            privacyTv.setVisibility(View.VISIBLE);
        }else {
            VisibleLabelUtil.showVisibleLabel(getContext(),questionModel.visible,privacyTv);
        }

        // 菜单数据,等数据来的时候设置。
        initMorePointActiondata();

        avatarView.setAvatarUrlWithDefault(user.avatar, user.sex);
        // Verified users get the orange badge; for everyone else the gender mark is hidden.
        if (user.is_verify == 1) {
            avatarView.showVipOrange();
        } else {
            avatarView.hideGender();
        }
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isVisible is captured from above, so tapping a masked avatar does nothing
                // instead of opening the profile.
                if (!isVisible){return;}
                Intent intent = new Intent(mContext, UserPageActivity.class);
                intent.putExtra("id", questionModel.create_user.id);
                mContext.startActivity(intent);
            }
        });
        nicknameTv.setText(user.nickname);
        // titleTv is assigned in titleBarCallback, so that callback has to have run before the
        // first header render.
        titleTv.setText(user.nickname + "的问答");
        // Example: 3 answers and 5 follows give 3回答 |5关注|.
        answerCountTv.setText(
                questionModel.answer_count + "回答 |" + questionModel.follow_count
                        + "关注|");

        if (questionModel.create_user.is_follow == 1) {
            followIv.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            followIv.setImageResource(R.drawable.btn_guanzbu);
        }

        followIv.setOnClickListener(this);

        // A collected question shows a check icon with 已关注问题 on the btn_bg7 color; otherwise the
        // button offers +关注问题 on btn_bg16.
        if (questionModel.is_collect == 1) {
            SpannableString spannableString = SpanUtils.applySmileEmoticons(getContext(), "smile 已关注问题",
                    R.drawable.iask_white_duigou);
            collectBtn.setSolidColor(mRes.getColor(R.color.btn_bg7));
            collectBtn.setText(spannableString);
        } else {
            collectBtn.setText("+关注问题");
            collectBtn.setSolidColor(mRes.getColor(R.color.btn_bg16));
        }

        // The relative creation time is followed by 提问, then by · and master_name only when the
        // asker has a non-empty one.
        String _time = MyDateUtils.getTimestampMinString(questionModel.create_time) + "提问";
        if (!TextUtils.isEmpty(questionModel.create_user.master_name)) {
            _time += "·" + questionModel.create_user.master_name;
        }
        timeTv.setText(_time);

        contentTv.setText(questionModel.content);

        // images is a comma-separated list; a blank value hides the grid, and anything else is
        // split and shown with tap-to-enlarge.
        if (HtmlFontUtil.isBlankText(questionModel.images)) {
            picsGrid.setVisibility(View.GONE);
        } else {
            picsGrid.setVisibility(View.VISIBLE);
            List<String> images = Arrays.asList(questionModel.images.split(","));
            showImages(images, picsGrid);
        }

        // type 1 marks an expert-only question and shows 限专家回答 whatever the answer count; for
        // other types the status depends only on whether answer_count is 0.
        if (questionModel.type == 1) {
            statusTv.setText("限专家回答");
            statusTv.setTextColor(mRes.getColor(R.color.text_color68));
        } else {
            if (questionModel.answer_count == 0) {
                statusTv.setText("待解答");
                statusTv.setTextColor(mRes.getColor(R.color.text_color68));
            } else {
                statusTv.setText("已解答");
                statusTv.setTextColor(mRes.getColor(R.color.text_color10));
            }
        }
    }

    /**
     * Sets userRole to 1 when the logged-in id equals the asker id and to 3 otherwise; with no
     * stored user id the previous value stays, which starts as 3. The asker loses the answer
     * button, follow button and collect layout, since those would act on their own question.
     */
    private void refreshOwnerActions() {
        String userId = UserUtil.getUserIdString(getContext());
        if (!HtmlFontUtil.isBlankText(userId)) {
            int myId = Integer.parseInt(userId);
            if (questionModel.create_user.id == myId) {
                userRole = 1;
            } else {
                userRole = 3;
            }

        }
        if (userRole == 1) {
            answerIv.setVisibility(View.GONE);
            followIv.setVisibility(View.GONE);
            findViewById(R.id.com_askdetail_collecLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Set by adoptAnswer; answer rows bound afterwards hide the asker's adopt button once it is
     * true.
     */
    boolean isAdopted = false;
    /**
     * Size of the answer list last shown, used by onBind to find the final row.
     */
    private int answerCount = 0;
    /**
     * Request codes for the answer screen and the follow-up question screen, matched in
     * onActivityResult.
     */
    private final int answerRequestCode = 102;
    private final int againAskRequestCode = 103;

    /**
     * Fills the separate adopted-answer block from one answer item, looking its views up by id on
     * each call, and marks the question as adopted for the answer rows.
     */
    @Override
    public void adoptAnswer(final ExpertAskDetailModel.AnswerItem answer) {
        adoptLayout.setVisibility(View.VISIBLE);
        isAdopted = true;
        AvatarBadgeView adaptAvatarIv = (AvatarBadgeView) findViewById(
                R.id.com_askdetail_adaptAvatarIv);
        SimpleDraweeView adaptBrandTv = (SimpleDraweeView) findViewById(
                R.id.com_askdetail_adaptBrandTv);
        TextView adaptNickTv = (TextView) findViewById(R.id.com_askdetail_adaptNickTv);
        TextView adaptContTv = (TextView) findViewById(R.id.com_askdetail_adaptContTv);
        ImageView modelIv = (ImageView) findViewById(R.id.com_askdetail_adaptModelTv); // 车模
        ImageView adaptDoyenTv = (ImageView) findViewById(R.id.com_askdetail_adaptDoyenTv); // 达人

        adaptAvatarIv.setAvatarUrl(answer.avatar);
        adaptAvatarIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserPageActivity.class);
                intent.putExtra("id", answer.user_id);
                mContext.startActivity(intent);
            }
        });

        adaptNickTv.setText(answer.nickname);
        adaptContTv.setText(answer.content);

        GridView adaptPicsGv = (GridView) findViewById(R.id.com_askdetail_adaptPicsGv);
        if (HtmlFontUtil.isBlankText(answer.images)) {
            adaptPicsGv.setVisibility(View.GONE);
        } else {
            adaptPicsGv.setVisibility(View.VISIBLE);

            List<String> data = Arrays.asList(answer.images.split(","));
            showImages(data, adaptPicsGv);

        }

        // The model and doyen badges show only when is_model or is_doyen is exactly 1; the brand
        // logo is requested at 144 by 144 only when master_brand is not blank.
        if (answer.is_model == 1) {

            modelIv.setVisibility(View.VISIBLE);

        } else {
            modelIv.setVisibility(View.GONE);
        }

        if (answer.is_doyen == 1) {
            adaptDoyenTv.setVisibility(View.VISIBLE);

        } else {
            adaptDoyenTv.setVisibility(View.GONE);

        }
        if (HtmlFontUtil.isBlankText(answer.master_brand)) {
            adaptBrandTv.setVisibility(View.GONE);
        }
        else {
            adaptBrandTv.setVisibility(View.VISIBLE);
            adaptBrandTv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(answer.master_brand, 144, 144)));
        }
        ImageView diggBtn = (ImageView) findViewById(R.id.com_askdetail_adaptDiggIv);
        TextView diggcountTv = (TextView) findViewById(R.id.com_askdetail_adaptDiggcountTv);
        View diggLayout = findViewById(R.id.com_askdetail_adaptDigLL);
        TextView timeTv = (TextView) findViewById(R.id.com_askdetail_adaptTimeTv);
        diggcountTv.setText(answer.digg_count + "");
        timeTv.setText(MyDateUtils.getTimestampMinString(answer.create_time));

        if (answer.is_digg == 1) {
            diggBtn.setImageResource(R.drawable.btn_heart2);
        } else {
            diggBtn.setImageResource(R.drawable.btn_heart1);
        }

        // Liking the adopted answer uses the same praise call as the list rows; diggSuccess then
        // reloads the whole detail to update the count and heart.
        diggLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diggPresenter
                        .executePraise(answer.answer_id + "", UserUtil.getToken(getContext()));
            }
        });
    }

    /**
     * With no answers the list section hides and the msgTv2 placeholder appears; showAllAnser
     * reverses both.
     */
    @Override
    public void showNoAnswer() {
        allAnswerLayout.setVisibility(View.GONE);
        findViewById(R.id.msgTv2).setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the answer list with a new adapter on every load; each row's buttons depend on
     * userRole and isAdopted as they stand when the row is bound.
     */
    @Override
    public void showAllAnser(final ArrayList<ExpertAskDetailModel.AnswerItem> answerItems) {

        allAnswerLayout.setVisibility(View.VISIBLE);
        // Kept in a field because onBind reads it to decide which row is last.
        answerCount = answerItems.size();
        findViewById(R.id.msgTv2).setVisibility(View.GONE);
        NestFullListView listView = (NestFullListView) findViewById(R.id.com_askdetail_allanserLv);
        listView.setAdapter(
                new NestListAdapter<ExpertAskDetailModel.AnswerItem>(
                        R.layout.listitem_iaskcom_answer,
                        answerItems) {
                    @Override
                    public void onBind(int position, final ExpertAskDetailModel.AnswerItem answer, NestViewHolder holder) {
                        AvatarBadgeView avatarBadgeView = (AvatarBadgeView) holder.getView(
                                R.id.allanswer_avatariv);

                        avatarBadgeView.setAvatarUrl(answer.avatar);

                        TextView devideAskTv = (TextView) holder.getView(
                                R.id.allanswer_againstAskDividerTv);
                        // The last row drops its divider: with 4 answers last is 3, so only
                        // position 3 hides it. For an empty list last is -1, and the guard keeps
                        // any position from matching.
                        int last = answerCount - 1;
                        if (last >= 0 && position == last) {
                            devideAskTv.setVisibility(View.GONE);
                        }
                        else {
                            devideAskTv.setVisibility(View.VISIBLE);
                        }
                        avatarBadgeView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, UserPageActivity.class);
                                intent.putExtra("id", answer.user_id);
                                mContext.startActivity(intent);
                            }
                        });

                        View adoptLay = holder.getView(R.id.com_askdetail_meActionLayout);

                        // An answer already adopted hides its whole action area.
                        if (answer.is_adopt == 1) {
                            adoptLay.setVisibility(View.GONE);

                        } else {
                            adoptLay.setVisibility(View.VISIBLE);
                        }
                        holder.setText(R.id.allanswer_nickeTv, (CharSequence) answer.nickname);
                        ImageView modelIv = (ImageView) holder.getView(R.id.allanswer_modelIv);
                        ImageView doyenIv = (ImageView) holder.getView(R.id.allanswer_dayenIv);
                        SimpleDraweeView brandlogoTv = (SimpleDraweeView) holder.getView(R.id.allanswer_brandLogoIv);
                        holder.setText(R.id.allanswer_timeTv,
                                (CharSequence) MyDateUtils.getTimestampMinString(answer.create_time));
                        if (answer.is_model == 1) {

                            modelIv.setVisibility(View.VISIBLE);

                        } else {
                            modelIv.setVisibility(View.GONE);
                        }

                        if (answer.is_doyen == 1) {
                            doyenIv.setVisibility(View.VISIBLE);

                        } else {
                            doyenIv.setVisibility(View.GONE);

                        }
                        if (HtmlFontUtil.isBlankText(answer.master_brand)) {
                            brandlogoTv.setVisibility(View.GONE);
                        }
                        else {
                            brandlogoTv.setVisibility(View.VISIBLE);
                            brandlogoTv.setImageURI(
                                    Uri.parse(ImageUrlUtil.getSizedUrl(answer.master_brand, 144, 144)));
                        }
                        holder.setText(R.id.allanswer_contTv, (CharSequence) answer.content);

                        View deleteAskTv = holder.getView(R.id.com_askdetail_adoptBtn);
                        View editAskTv = holder.getView(R.id.com_askdetail_againAskBtn);
                        View anserActionLayout = holder.getView(R.id.com_askdetail_anserActionLayout);
                        // Both button groups start hidden on every bind, so only the checks below
                        // can reveal them.
                        deleteAskTv.setVisibility(View.GONE);
                        anserActionLayout.setVisibility(View.GONE);

                        // For the asker: the view named deleteAskTv, under the adopt button id,
                        // opens the adoption dialog and stays hidden once an answer is adopted,
                        // while editAskTv opens the follow-up question screen for this answer.
                        if (userRole == 1) {

                            if (isAdopted) {
                                deleteAskTv.setVisibility(View.GONE);

                            } else {
                                deleteAskTv.setVisibility(View.VISIBLE);
                            }
                            editAskTv.setVisibility(View.VISIBLE);
                            editAskTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    IntentData intentData = new IntentData();
                                    intentData.id = answer.answer_id;
                                    startAgainAsk(intentData);
                                }
                            });
                            deleteAskTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Recorded before the dialog opens so OK posts the adoption
                                    // for this row's answer.
                                    selectedAnswerId = answer.answer_id;
                                    adoptDialog.show();
                                }
                            });
                        }
                        else {
                            editAskTv.setVisibility(View.GONE);
                        }

                        // The answer's own author gets the delete and edit actions, independent of
                        // the asker checks above.
                        String userId = UserUtil.getUserIdString(getContext());
                        if (!HtmlFontUtil.isBlankText(userId)) {
                            int myId = Integer.parseInt(userId);
                            if (answer.user_id == myId) {
                                anserActionLayout.setVisibility(View.VISIBLE);
                                View deleteTv = holder.getView(R.id.com_askdetail_anserAskBtn);
                                deleteTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Recorded before the dialog opens so OK deletes this
                                        // row's answer.
                                        selectedAnswerId = answer.answer_id;
                                        deleteDialog.show();
                                    }
                                });
                                View editTv = holder.getView(R.id.com_askdetail_anserBtn);
                                editTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentData intentData = new IntentData();
                                        // type 2 together with the current content and images
                                        // opens the answer screen to edit this answer rather than
                                        // write a new one.
                                        intentData.type = 2;
                                        intentData.id = answer.answer_id;
                                        intentData.data = answer.content;
                                        intentData.data2 = answer.images;
                                        startAnswer(intentData);
                                    }
                                });
                            }
                        }

                        // Each row gets its own image adapter and tap handler through showImages.
                        GridView picgv = (GridView) holder.getView(R.id.allanswer_picsGv);
                        if (HtmlFontUtil.isBlankText(answer.images)) {
                            picgv.setVisibility(View.GONE);
                        } else {
                            picgv.setVisibility(View.VISIBLE);

                            List<String> data = Arrays.asList(answer.images.split(","));
                            showImages(data, picgv);

                        }

                        ImageView diggBtn = (ImageView) holder.getView(R.id.allanswer_diggIconIv);
                        TextView diggcountTv = (TextView) holder.getView(R.id.allanswer_diggNumTv);
                        View diggLayout = holder.getView(R.id.allanswer_diggLayout);

                        diggcountTv.setText(answer.digg_count + "");
                        if (answer.is_digg == 1) {
                            diggBtn.setImageResource(R.drawable.btn_heart2);
                        } else {
                            diggBtn.setImageResource(R.drawable.btn_heart1);
                        }


                        diggLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                diggPresenter
                                        .executePraise(answer.answer_id + "",
                                                UserUtil.getToken(getContext()));
                            }
                        });

                        View agianAskLayout = holder.getView(R.id.allanswer_againstAskLayout);
                        NestFullListView againAskLv = (NestFullListView) holder.getView(
                                R.id.allanswer_againstAskLv);
                        // Follow-up questions are bound only when the list is non-null and
                        // non-empty; otherwise their section is hidden.
                        if (answer.again_ask != null && answer.again_ask.size() != 0) {
                            agianAskLayout.setVisibility(View.VISIBLE);
                            bindAgainAsks(againAskLv, answer);
                        } else {
                            agianAskLayout.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * Called when the question no longer exists; a toast says it was deleted and the screen
     * closes.
     */
    @Override
    public void showAskEmpty() {
        ToastUtil.show(getContext(), "该问答已删除");
        finish();

    }

    /**
     * Copies images into a new ArrayList because putStringArrayListExtra takes that type, then
     * opens the photo viewer at the tapped position.
     */
    private void bindPhotoClicks(GridView view, final List<String> images) {
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> datas = new ArrayList<>();
                for (String item : images) {
                    datas.add(item);
                }

                Intent intent = new Intent(mContext, BigPhotoPageActivity.class);
                intent.putStringArrayListExtra("key_imgs", datas);
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Binds one answer's follow-up questions into its nested list; each item shows its text and,
     * when it has images, a grid through showImages.
     */
    private void bindAgainAsks(final NestFullListView view, ExpertAskDetailModel.AnswerItem answer) {
        if (questionModel.answer_list != null && questionModel.answer_list.size() != 0) {
            view.setAdapter(
                    new NestListAdapter<ExpertAskDetailModel.AgainAsk>(
                            R.layout.listitem__expert_againask,
                            answer.again_ask) {
                        @Override
                        public void onBind(int position, ExpertAskDetailModel.AgainAsk ask,
                                NestViewHolder holder) {
                            holder.setText(R.id.expert_againaskContTv, (CharSequence) ask.content);
                            MyGridView view = (MyGridView) holder.getView(R.id.expert_againaskPicsGv);
                            if (HtmlFontUtil.isBlankText(ask.images)) {
                                view.setVisibility(View.GONE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                                List<String> images = Arrays.asList(ask.images.split(","));
                                showImages(images, view);

                            }

                        }
                    });
        }
    }

    @NonNull
    private void showImages(final List<String> images, GridView view) {
        view.setAdapter(
                new CommonListAdapter<String>(getContext(), images,
                        R.layout.griditem_iask_image) {
                    @Override
                    public void convert(ViewHolder2 holder, String item) {
                        holder.loadImage(R.id.iask_griditemIv,
                                ImageUrlUtil.getSizedUrl(item, 540, 270));
                    }
                });

        bindPhotoClicks(view, images);
    }

    /**
     * Reloads the detail on every resume, which also refreshes the screen on return from the
     * answer, report and profile screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        detailPresenter.getExpertaskDetail(questionId, UserUtil.getToken(getContext()));
    }

    /**
     * Keeps titleTv for showComAskHead and turns the function button into the share menu trigger.
     */
    @Override
    protected void titleBarCallback(ImageButton backBtn,
            FunctionView functionView, TextView titleTv) {
        backEvent(backBtn);
        functionView.setImageResource(R.drawable.icon_more_gray);
        this.titleTv = titleTv;

        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享
                share();
            }
        });
    }

    /**
     * Shares with the title, description, first image and actions held by the base class; the
     * description is cut to its first 50 characters, so an 80-character text becomes 50 while
     * shorter ones pass unchanged.
     */
    @Override
    protected void share() {
        //分享
        String title = threadTitle;
        threadImage = "";
        if (threadImges != null && threadImges.size() != 0) {
            threadImage = threadImges.get(0);
        }
        String content = desc;
        if (content.length() >= 50) {
            content = content.substring(0, 50);
        }

        // The board action forwards questionModel.share_data, sendToFriends sends an IM record of
        // type ask carrying questionId, and report runs operatorReport.
        ShareFactory.createShare(CommonBoardShare2.class).setShareTargets(actions)
                .shareLinkWithImageUrl(this, getAwardForwardUrl(), title, content, threadImage,
                        new Object[] {
                                new CommonBoardShare2.BoardAction() {

                                    @Override
                                    public void run() {
                                        ForwardFactory.newOrgForward().setShareData(
                                                questionModel.share_data).forward(mContext);

                                    }
                                },
                                new NoOpActionListener() {

                                    @Override
                                    public void sendToFriends() {
                                        new ImRecordSender()
                                                .setIgnoredParam(getAwardForwardUrl())
                                                .setDetailLinkType("ask")
                                                .setDetailIdInt(questionId)
                                                .start(mContext);

                                    }

                                    @Override
                                    public void report() {
                                        operatorReport();
                                    }
                                }});

    }

    /**
     * Built from questionId rather than questionModel, so it works before the detail has loaded.
     */
    @Override
    public String defaultShareUrl() {
        return ShareUrls.askDetailUrl(mContext, questionId + "");
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

    private ComAskDetailPresenter detailPresenter;

    /**
     * Loading state from the presenters is passed to the base class indicator.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Dispatches header clicks: question list, answer, follow the asker and collect the question.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.com_askdetail_asklistiv:
                QuestionListActivity.launch(getContext());
                break;
            case R.id.com_askdetail_anserIv:
                // The detail may not have loaded yet; without it the answer rules below cannot be
                // checked.
                if (questionModel == null) {
                    return;
                }
                if (UserUtil.checkLogin(getContext())) {
                    // With to_user_id 0 any logged-in user may try: expert-only questions fetch
                    // the user's info first and showUserInfo decides, while other questions open
                    // the answer screen at once. A question with a target user can be answered
                    // only by that user; anyone else gets a no-permission toast.
                    if (questionModel.to_user_id == 0) {
                        if (questionModel.type == 1) {
                            userinfoPresenter.getUserInfo(
                                    UserUtil.getToken(getContext()));
                        } else {

                            IntentData intentData = new IntentData();
                            intentData.id = questionId;
                            startAnswer(intentData);
                        }
                    } else {
                        if (questionModel.to_user_id == UserUtil.getUserId(getContext())) {

                            IntentData intentData = new IntentData();
                            intentData.id = questionId;
                            startAnswer(intentData);
                        } else {
                            ToastUtil.show(getContext(), "无权限回答该问题");
                        }
                    }

                }

                break;
            case R.id.com_askdetail_quesFellowIv:
                // Toggles following the asker based on the current is_follow; showAddAttention or
                // showCancelAttention then reloads so the icon matches the server.
                if (questionModel.create_user.is_follow == 1) {
                    attentionPresenter
                            .cancelAttention("" + questionModel.create_user.id, UserUtil.getToken(getContext()));
                } else {
                    attentionPresenter.execAttention(questionModel.create_user.id + "", UserUtil.getToken(getContext()));
                }
                break;
            case R.id.com_askdetail_collecBtn: {
                if (questionModel == null) {
                    return;
                }
                if (UserUtil.checkLogin(getContext())) {
                    // The favorite request carries model ask, the question id and title, type car
                    // and the token; img_path is the first comma-separated image and is left out
                    // when images is empty. is_collect picks add or cancel.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("model", "ask");
                    map.put("source_id", questionModel.id + "");
                    map.put("title", questionModel.title);
                    if (!TextUtils.isEmpty(questionModel.images)) {
                        map.put("img_path", questionModel.images.split(",")[0]);
                    }
                    map.put("type", "car");
                    map.put("token", UserUtil.getToken(mContext));
                    if (questionModel.is_collect == 1) {
                        favorPresenter.cancelFavoriteData(map);
                    } else
                        favorPresenter.addFavoriteData(map);
                }

            }
            break;
        }

    }

    @NonNull
    private void startAnswer(IntentData intentData) {
        Intent intent = new Intent(getContext(), IaskAnswerActivity.class);
        intent.putExtra("data", intentData);
        startActivityForResult(intent, answerRequestCode);
    }

    @NonNull
    private void startAgainAsk(IntentData intentData) {
        Intent intent = new Intent(getContext(), IaskQuesAgainActivity.class);
        intent.putExtra("data", intentData);
        startActivityForResult(intent, againAskRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            switch (requestCode) {
                // Both request codes lead to the same detail reload.
                case answerRequestCode:
                case againAskRequestCode:
                    detailPresenter.getExpertaskDetail(questionId, UserUtil.getToken(getContext()));
                    break;
            }

        }
    }

    /**
     * Detaches all seven presenters created in onCreate and setUpViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailPresenter.detachView();
        adoptPresenter.detachView();
        diggPresenter.detachView();
        favorPresenter.detachView();
        userinfoPresenter.detachView();
        attentionPresenter.detachView();
        deletePresenter.detachView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * After a successful adoption the detail reloads, so adoptAnswer and the rows pick up the
     * adopted state.
     */
    @Override
    public void showAdoptSuccess() {
        detailPresenter.getExpertaskDetail(questionId, UserUtil.getToken(getContext()));
    }

    @Override
    public void showAdoptFailed(String message) {
        ToastUtil.show(getContext(), message);
    }

    private DiggPresenter diggPresenter;
    private FavorPresenter favorPresenter;

    @Override
    public void showDelanserSuccess() {
        detailPresenter.getExpertaskDetail(questionId, UserUtil.getToken(getContext()));
    }

    @Override
    public void showDelanserFailed(String message) {
        ToastUtil.show(getContext(), message);
    }

    /**
     * position is not used; the whole detail reloads to show the new like count and heart.
     */
    @Override
    public void diggSuccess(LikeBean bean, int position) {
        detailPresenter.getExpertaskDetail(questionId, UserUtil.getToken(getContext()));
    }

    @Override
    public void diggFailed(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    /**
     * Adding or cancelling a favorite reloads the detail so the collect button reflects the new
     * is_collect.
     */
    @Override
    public void addFavoriteSuccess(Object obj) {
        detailPresenter.getExpertaskDetail(questionId, UserUtil.getToken(getContext()));
    }

    @Override
    public void cancelFavorite(Object obj) {
        detailPresenter.getExpertaskDetail(questionId, UserUtil.getToken(getContext()));
    }

    /**
     * Runs after getUserInfo from the answer button: for expert-only questions a non-expert gets a
     * toast and stops while an expert opens the answer screen; other question types open it
     * directly.
     */
    @Override
    public void showUserInfo(Account.UserInfo info) {
        if (questionModel.type == 1) {
            if (info.is_expert != 1) {
                ToastUtil.show(getContext(), "提问人设置该问题限专家回答");
                return;
            }
            IntentData intentData = new IntentData();
            intentData.id = questionId;
            startAnswer(intentData);
        } else {

            IntentData intentData = new IntentData();
            intentData.id = questionId;
            startAnswer(intentData);
        }
    }

    @Override
    public void getUserInfoFailed(String message) {
        ToastUtil.show(getContext(), message);
    }

    /**
     * Follow changes reload the detail so followIv shows the new is_follow.
     */
    @Override
    public void showAddAttention(Object data) {
        detailPresenter.getExpertaskDetail(questionId, UserUtil.getToken(getContext()));
    }

    @Override
    public void showCancelAttention(Object data) {
        detailPresenter.getExpertaskDetail(questionId, UserUtil.getToken(getContext()));
    }

    /**
     * Launches this screen with the question id in the id extra that onCreate reads.
     */
    public static void start(Context context, int questionId) {
        Intent intent = new Intent(context, ComAskdetailActivity.class);
        intent.putExtra("id", questionId);
        context.startActivity(intent);
    }

    /**
     * Integer.parseInt throws NumberFormatException for text that is not a whole number.
     */
    public static void start(Context context, String questionId) {
        start(context, Integer.parseInt(questionId));
    }

    /**
     * Reports RESULT_OK to the caller after the question is deleted, then closes the screen.
     */
    @Override
    public void showDeleteSuccess() {
        setResult(RESULT_OK);
        finish();
    }

}
