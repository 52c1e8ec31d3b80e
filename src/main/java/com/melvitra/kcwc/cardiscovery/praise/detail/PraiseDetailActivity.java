/*
 * Shows one car-owner review fetched by numeric id. The id from the launching intent goes into the
 * shared Model, loadDetail asks the model for a KoubeiBean, and bindDetail then takes one of two
 * paths. If the detail is null it schedules a not-found toast and closes the screen; otherwise it
 * reveals the content and fills the header, the overall score holder, the score grid, the
 * evaluation list, the album and the comment/praise bar. The loaded bean is kept in koubeiDetail,
 * and jumpToUser, shareDetail, showShareMenu and defaultShareUrl all read it, returning early or
 * null until a detail has been bound. Following is toggled through a lazily created
 * AttentionDataPresenter, and deletion goes back through the same Model.
 */
package com.melvitra.kcwc.cardiscovery.praise.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.praise.Model;
import com.melvitra.kcwc.cardiscovery.praise.detail.model.KoubeiBean;
import com.melvitra.kcwc.cardiscovery.praise.detail.view.CarFriendEvaluate;
import com.melvitra.kcwc.cardiscovery.praise.detail.view.CircularPointViewHolder;
import com.melvitra.kcwc.cardiscovery.praise.detail.view.OneImageViewHolder;
import com.melvitra.kcwc.cardiscovery.praise.detail.view.OverallScoreViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.ValueCallback2;
import com.melvitra.kcwc.common.commentadpraise.CommentPraiseBuilder;
import com.melvitra.kcwc.databinding.PublicPraiseDetailActivityBinding;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.DeleteListener;
import com.melvitra.kcwc.share.event.SendToFriendsListener;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 口碑详情
 */
public class PraiseDetailActivity extends BaseActivity {

    /**
     * Intent key for the int review id; onCreate reads it with -1 as the fallback.
     */
    public static final String KOUBEI_ID_EXTRA = "koubei_id";
    private static final int LAYOUT_ID = R.layout.public_praise_detail_activity;
    PublicPraiseDetailActivityBinding binding;
    Model model;
    /**
     * Set in pixels from R.dimen.dp3 by the view binding, and used as the padding on every side of
     * each album image.
     */
    @BindDimen(R.dimen.dp3)
    int dp3;
    /**
     * Created on the first follow tap, reused for later taps, and detached in onDestroy.
     */
    AttentionDataPresenter attentionPresenter;
    /**
     * Holds the last load result and stays null when the load reports a text error.
     */
    KoubeiBean koubeiDetail;
    /**
     * Passed to the comment/praise builder as its model name for this kind of object.
     */
    private String commentSource = "koubei";

    /**
     * 跳转
     */
    public static void start(Context context, int koubeiId, ModuleNavigator.ExtraArg... extras) {
        // A null context or an id of 0 or less opens nothing. Any extras are copied onto the
        // intent by ModuleNavigator before launch.
        if (context == null || koubeiId <= 0) return;

        Intent intent = new Intent(context, PraiseDetailActivity.class);
        intent.putExtra(KOUBEI_ID_EXTRA, koubeiId);
        ModuleNavigator.applyExtras(intent, extras);
        context.startActivity(intent);
    }

    /**
     * Unlike start, this does not check its inputs and adds no extras; the caller launches the
     * intent.
     */
    public static Intent createIntent(Context context, int koubeiId) {
        Intent intent = new Intent(context, PraiseDetailActivity.class);
        intent.putExtra(KOUBEI_ID_EXTRA, koubeiId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LAYOUT_ID);
        // The content stays hidden until bindDetail makes it visible after a non-null detail
        // arrives.
        ViewUtil.setGone(binding.contentLayout);
        model = new Model(this);
        // The id is kept as a string, so extra 42 becomes "42" and a missing extra becomes "-1".
        model.koubei_id = "" + getIntent().getIntExtra(KOUBEI_ID_EXTRA, -1);
        // initViews runs before loadDetail so the overall score holder is already attached when a
        // result is bound.
        initViews();
        loadDetail();
        // Wires the @OnClick handlers and the @BindDimen field through
        // PraiseDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionView, TextView titleView) {
        // The more icon opens the share menu, which does nothing until a detail has been loaded.
        backEvent(backButton);
        titleView.setText("口碑详情");
        functionView.setImageResource(R.drawable.icon_more);
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareMenu();
            }
        });
    }

    private void initViews() {
        hideOptionalViews();
    }

    private void hideOptionalViews() {
        // Every optional view starts hidden, and each bind method shows only what it fills. For
        // example, the follow button stays gone for relation "myself" or any unlisted relation.
        ViewUtil.setGone(binding.chosenTag, binding.buyInfo, binding.carName, binding.userName, binding.createTime);
        ViewUtil.setGone(binding.scoreList);
        ViewUtil.setGone(binding.evaluationList);
        ViewUtil.setGone(binding.followButton);
        ViewUtil.setGone(binding.getRoot().findViewById(R.id.split));

        // The holder must be attached here, because bindDetail later calls getPraiseDetail().bind.
        binding.detailInclude.setPraiseDetail(new OverallScoreViewHolder(binding.detailInclude.getRoot()).hideUnused());
    }

    public void loadDetail() {
        showLoadingDialog();
        // A value is bound normally, while a text error binds null, which sends the screen down
        // the not-found path.
        model.getKoubeiDetail(new ResultListener<KoubeiBean>() {

            @Override
            public void onValue(KoubeiBean value) {
                bindDetail(value);
            }

            @Override
            public void onText(String onError) {
                bindDetail(null);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void bindDetail(final KoubeiBean detail) {
        this.koubeiDetail = detail;
        initAwardForwardBuz();
        // On a null detail, the toast and finish are posted 500 ms later on the decor view. The
        // return keeps the rest of the binding from using the null bean.
        if (this.koubeiDetail == null) {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(PraiseDetailActivity.this, "该口碑不存在或已被删除");
                    finish();
                }
            }, 500);
            return;
        }
        ViewUtil.setVisible(binding.contentLayout);
        dismissLoadingDialog();
        // Runs before any binding, so in debug builds the overridden power form and vehicle type
        // decide which scores appear.
        fillDemoData(detail);
        bindHeader(detail);
        binding.detailInclude.getPraiseDetail().bind(detail);
        bindScores(detail);
        bindEvaluations(detail);
        bindAlbum(detail);

        // The bottom bar gets the review id, its comment count, the author id as category and an
        // enabled flag set only when isPraise is 1. Its callback opens the same share menu as the
        // title bar.
        new CommentPraiseBuilder().setCommentView(binding.getRoot().findViewById(R.id.bottom_root_common))
                .setPraiseView(binding.getRoot().findViewById(R.id.comment_and_praise_list))
                .setObjectId(this.koubeiDetail.id)
                .setModel(commentSource)
                .setCount(this.koubeiDetail.commentNum)
                .setCategoryId(this.koubeiDetail.userId)
                .setEnabled(this.koubeiDetail.isPraise == 1)
                .bind(new ValueCallback2<Boolean>() {
                    @Override
                    public void accept(Boolean value) {
                        showShareMenu();
                    }
                });

    }

    private void bindHeader(KoubeiBean detail) {
        ViewUtil.setTextShow(binding.userName, detail.userNickname);
        ViewUtil.setTextShow(binding.createTime, detail.createTime);
        ViewUtil.setTextShow(binding.carName, detail.carName);


        // The parts are joined with " | " only between non-blank pieces. For example, city "A",
        // blank buy time and mileage "3000" give "A | 行驶里程：3000km".
        StringBuilder subtitleBuilder = new StringBuilder();

        if (!HtmlFontUtil.isBlankText(detail.cityName)) {
            subtitleBuilder.append(detail.cityName);
        }

        if (!HtmlFontUtil.isBlankText(detail.buyTime)) {
            if (!HtmlFontUtil.isBlankText(subtitleBuilder.toString())) {
                subtitleBuilder.append(" | ");
            }
            subtitleBuilder.append(detail.buyTime);
        }

        if (!HtmlFontUtil.isBlankText(detail.drivingKilometers)) {
            if (!HtmlFontUtil.isBlankText(subtitleBuilder.toString())) {
                subtitleBuilder.append(" | ");
            }
            subtitleBuilder.append("行驶里程：").append(detail.drivingKilometers).append("km");
        }
        ViewUtil.setTextShow(binding.buyInfo, subtitleBuilder.toString());

        binding.userIcon.setImageURI(ImageUrlUtil.getFullUrl(detail.userAvatar));
        // The chosen tag shows for any isChosen above 0.
        binding.chosenTag.setVisibility(detail.isChosen > 0 ? View.VISIBLE : View.GONE);


        // The relation decides the follow button: selected means already following, and "myself"
        // or any other value leaves it gone.
        switch (detail.relation) {
            case "myself":
                break;
            case "not_concern":
                binding.followButton.setVisibility(View.VISIBLE);
                binding.followButton.setSelected(false);
                break;
            case "already_concern":
            case "mutual_concern":
                binding.followButton.setVisibility(View.VISIBLE);
                binding.followButton.setSelected(true);
                break;

        }
    }


    private void bindScores(KoubeiBean detail) {
        List<Object> evaluateList = new ArrayList<>();
        // 颜值 is always the first candidate. One consumption score follows by power form: 1, 3 or 4
        // adds 油耗, 2 adds 电耗, and any other value adds none. Motorcycles then get 操控, 舒适性 and 性价比,
        // and other vehicles get 空间, 舒适性 and 驾驶体验. So a power-form-2 car offers 颜值, 电耗, 空间, 舒适性,
        // 驾驶体验.
        new CircularPointViewHolder.CircularPointItem(detail.yzScore, "颜值").addTo(evaluateList);   //颜值
        if (detail.carPowerForms == 1 || detail.carPowerForms == 3 || detail.carPowerForms == 4) {//动力形式：1燃油 2电动 3混动
            new CircularPointViewHolder.CircularPointItem(detail.yhScore, "油耗").addTo(evaluateList);    //油耗
        }
        if (detail.carPowerForms == 2) {
            new CircularPointViewHolder.CircularPointItem(detail.dhScore, "电耗").addTo(evaluateList);   //电耗
        }

        if (VehicleTypes.isMoto(detail.vehicleType)) {
            new CircularPointViewHolder.CircularPointItem(detail.ckScore, "操控").addTo(evaluateList);
            new CircularPointViewHolder.CircularPointItem(detail.ssxScore, "舒适性").addTo(evaluateList);
            new CircularPointViewHolder.CircularPointItem(detail.xjbScore, "性价比").addTo(evaluateList);
        } else {
            new CircularPointViewHolder.CircularPointItem(detail.kjScore, "空间").addTo(evaluateList);
            new CircularPointViewHolder.CircularPointItem(detail.ssxScore, "舒适性").addTo(evaluateList);
            new CircularPointViewHolder.CircularPointItem(detail.jstyScore, "驾驶体验").addTo(evaluateList);
        }
        ToastUtil.log(new Object[]{"setevaluateListrv", evaluateList.size()});

        // The span count equals the item count, so all scores share a single row.
        binding.scoreList.setLayoutManager(new GridLayoutManager(this, evaluateList.size()));
        MultiTypeAdapter adapter = new MultiTypeAdapter(evaluateList);
        CircularPointViewHolder.register(adapter);
        binding.scoreList.setVisibility(View.VISIBLE);
        binding.scoreList.setAdapter(adapter);
    }

    private void bindEvaluations(KoubeiBean detail) {
        List<Object> items = new ArrayList<>();
        // Labels are offered in a fixed order, and addTo decides what actually lands in the list.
        new CarFriendEvaluate.EvaluateItem("优点", detail.pleased).addTo(items);
        new CarFriendEvaluate.EvaluateItem("缺点", detail.noPleased).addTo(items);
        new CarFriendEvaluate.EvaluateItem("总评", detail.generalComment).addTo(items);
        new CarFriendEvaluate.EvaluateItem("颜值", detail.yzComment).addTo(items);
        new CarFriendEvaluate.EvaluateItem("油耗", detail.yhComment).addTo(items);
        new CarFriendEvaluate.EvaluateItem("电耗", detail.dhComment).addTo(items);
        new CarFriendEvaluate.EvaluateItem("空间", detail.kjComment).addTo(items);
        new CarFriendEvaluate.EvaluateItem("操控", detail.ckComment).addTo(items);
        new CarFriendEvaluate.EvaluateItem("舒适性", detail.ssxComment).addTo(items);
        new CarFriendEvaluate.EvaluateItem("驾驶体验", detail.jstyComment).addTo(items);
        new CarFriendEvaluate.EvaluateItem("性价比", detail.xjbComment).addTo(items);
        ToastUtil.log(new Object[]{"setCarFriendEvaluationRv", items.size()});
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        CarFriendEvaluate.register(adapter);
        // The list is shown only when at least one evaluation was added.
        if (items.size() > 0) binding.evaluationList.setVisibility(View.VISIBLE);
        // The layout manager reports no vertical scrolling, so the list itself never scrolls
        // vertically.
        binding.evaluationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.evaluationList.setAdapter(adapter);
    }

    private void bindAlbum(KoubeiBean detail) {
        // A null or empty album leaves the album list untouched.
        if (detail.album == null || detail.album.size() == 0) return;
        List<Object> items = new ArrayList<>();
        for (String name : detail.album) {
            // Each item carries its own image name together with the whole album list.
            items.add(new OneImageViewHolder.ImageItem2(name, detail.album));
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        OneImageViewHolder.register(adapter);
        binding.albumList.setAdapter(adapter);


        // Every image gets dp3 on all four sides, so neighbouring images end up 2×dp3 apart.
        binding.albumList.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.right = dp3;
                        outRect.left = dp3;
                        outRect.top = dp3;
                        outRect.bottom = dp3;
                    }
                }
        );
    }

    @OnClick({R.id.user_icon, R.id.user_name})
    public void jumpToUser() {
        // Does nothing before a detail is loaded or when the author id is negative.
        if (koubeiDetail == null) return;
        if (koubeiDetail.userId < 0) return;
        UserPageActivity.start(this, koubeiDetail.userId);
    }

    @OnClick(R.id.guanzhu_buttton)
    public void onGuanzhuClick() {
        // Login is required first. The presenter's callbacks flip the button's selected state only
        // after the presenter reports a result.
        if (!UserUtil.checkLogin(mContext)) return;
        if (attentionPresenter == null) {
            attentionPresenter = new AttentionDataPresenter();
            attentionPresenter.attachView(new AttentionView() {
                @Override
                public void setLoadingIndicator(boolean active) {

                }

                @Override
                public void showAddAttention(Object userId) {
                    ToastUtil.show(mContext, "您已添加关注");
                    binding.followButton.setSelected(true);
                }

                @Override
                public void showCancelAttention(Object userId) {
                    ToastUtil.show(mContext, "您已取消关注");
                    binding.followButton.setSelected(false);
                }

                @Override
                public void showLoadingTasksError() {

                }

                @Override
                public Context getContext() {
                    return PraiseDetailActivity.this;
                }
            });
        }
        // The button's selected state is treated as the current follow state: selected sends a
        // cancel, otherwise a follow, with the author id as a string plus the user token.
        boolean isAttentioned = binding.followButton.isSelected();
        if (isAttentioned) {
            attentionPresenter.cancelAttention(koubeiDetail.userId + "", UserUtil.getToken(mContext));
        } else {
            attentionPresenter.execAttention(koubeiDetail.userId + "", UserUtil.getToken(mContext));
        }
    }

    /**
     * 转发口碑
     */
    private void shareDetail() {
        if (koubeiDetail == null) return;
        // Forwarding uses the shareData object that came with the loaded review.
        ForwardFactory.newOrgForward().setShareData(koubeiDetail.shareData).launch((Context) this);
    }

    private void showShareMenu() {
        if (koubeiDetail == null) return;
        // The title joins the car name and the nickname. The cover prefers the first album image,
        // falls back to the avatar, and is turned into a full URL.
        String title = ToastUtil.concat(koubeiDetail.carName, "怎么样?来自看车玩车--",
                koubeiDetail.userNickname, "的车主口碑");
        String cover = koubeiDetail.userAvatar;
        if (koubeiDetail.album != null && koubeiDetail.album.size() > 0) {
            cover = koubeiDetail.album.get(0);
        }
        String intro = koubeiDetail.generalComment;

        cover = ImageUrlUtil.getFullUrl(cover);

        // The delete option is added only when the author id equals the signed-in user's id.
        String[] options = new String[]{"复制链接", "首页", "消息", "扫一扫"};
        // 自己发布的口碑可删除
        if (koubeiDetail.userId == UserUtil.getUserId(this)) {
            options = new String[]{"复制链接", "首页", "消息", "扫一扫", "删除"};
        }

        // The board gets three callbacks: the board action forwards through shareDetail,
        // send-to-friends posts a "koubei" link with the review id over IM, and delete runs
        // deleteKouBei.
        ShareFactory.createShare(CommonBoardShare2.class)
                .setShareTargets(options)

                .shareLinkWithImageUrl(this, getAwardForwardUrl(), title + "|看车玩车",
                        intro, cover,
                        new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {
                                shareDetail();
                            }
                        },
                        new SendToFriendsListener() {

                            @Override
                            public void sendToFriends() {
                                new ImRecordSender().setDetailLinkType("koubei")
                                        .setIgnoredParam(getAwardForwardUrl())
                                        .setDetailIdInt(koubeiDetail.id).start(mContext);
                            }
                        }
                        ,
                        new DeleteListener() {
                            @Override
                            public void delete() {
                                deleteKouBei();
                            }
                        }
                );
    }

    @Override
    public String defaultShareUrl() {
        // The path is vehicleType/id, e.g. "car/42"; this returns null before a detail is loaded.
        return koubeiDetail != null ? ShareUrls.mouthShowUrl(this, koubeiDetail.vehicleType + "/" + koubeiDetail.id) : null;
    }

    @Override
    public boolean isAwardForwardEnable() {
        // Always true, which turns on the base activity's award-forward behaviour for this screen.
        return true;
    }

    private void deleteKouBei() {
        // Success shows a toast and closes the screen. A text error shows the returned message and
        // keeps the screen open.
        model.kouBeiDel(new ResultListener<Object>() {
            @Override
            public void onValue(Object value) {
                ToastUtil.log(new Object[]{"PraiseDetailActivity  delete onSuccess", value});
                ToastUtil.show(PraiseDetailActivity.this, "删除成功");
                finish();
            }

            @Override
            public void onText(String error) {
                ToastUtil.log(new Object[]{"PraiseDetailActivity  delete onError", error});
                ToastUtil.show(PraiseDetailActivity.this, error);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached only if a follow tap created it.
        if (attentionPresenter != null) attentionPresenter.detachView();
    }

    /**
     * 调试模式下按计数轮换填充测试数据
     */
    private void fillDemoData(KoubeiBean detail) {
        // Only in debug builds: this overwrites three comment fields on the bean and cycles the
        // power form and vehicle type by debugCounter % 5. The cases are 0 → (1, car), 1 → (2,
        // car), 2 → (3, car), 3 → (2, moto) and 4 → (1, moto). This method only reads the counter,
        // and the changed bean is what scoring and sharing later see.
        if (!AppConfig.isDebug()) return;
        detail.dhComment = "电耗";
        detail.ckComment = "ckComment";
        detail.xjbComment = "xjbComment";
        switch (AppConfig.debugCounter % 5) {
            case 0:
                detail.carPowerForms = 1;
                detail.vehicleType = "car";
                ToastUtil.log(new Object[]{"RAN_YOU car"});
                break;
            case 1:
                detail.carPowerForms = 2;
                detail.vehicleType = "car";
                ToastUtil.log(new Object[]{"DIAN_DONG car"});
                break;
            case 2:
                detail.carPowerForms = 3;
                detail.vehicleType = "car";
                ToastUtil.log(new Object[]{"HUN_DONG car"});
                break;
            case 3:
                detail.carPowerForms = 2;
                detail.vehicleType = "moto";
                ToastUtil.log(new Object[]{"DIAN_DONG moto"});
                break;
            case 4:
                detail.carPowerForms = 1;
                detail.vehicleType = "moto";
                ToastUtil.log(new Object[]{"RAN_YOU moto"});
                break;
        }
    }
}
