/*
 * Shows one node evaluation: the reviewer, their star rating and text, a photo album pager, a
 * summary of the reviewed road node, and tabs for comments and likes. setUpViews connects a
 * presenter to this view and starts three loads for the id taken from the intent. The results come
 * back through showDetail, showComment and showLikes, and the code handles comments or likes
 * arriving before the detail, so several paths check detailModel for null. Praise and follow
 * clicks go to the presenter, and their results flip the local flags in detailModel. Other clicks
 * open screens for comments, reports, the map and the user page, and comment changes reload the
 * comment list.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentFrag;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.comment.DianzanFrag;
import com.melvitra.kcwc.friend.carplay.nodeevalution.contract.NodeEvaluationDetailView;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationDetailModel;
import com.melvitra.kcwc.friend.carplay.nodeevalution.presenter.NodeEvaluationDetailPresenter;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.model.UserInfoModel;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.ClickSpanTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.IndicatorView;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.OvalImageView;
import com.melvitra.kcwc.view.bannerview.AutoScaleViewPager;
import com.melvitra.kcwc.view.bannerview.GlideDimentionImageViewLoader;
import com.melvitra.kcwc.view.ratingbar.MyRatingBarNoclick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeEvaluationDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        CommentFrag.CommentFragCallback, NodeEvaluationDetailView {

    @BindView(R.id.iv_pic)
    OvalImageView ivPic;

    @BindView(R.id.iv_brand_logo)
    SimpleDraweeView ivBrandLogo;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rb_total_star)
    MyRatingBarNoclick rbTotalStar;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.rb_star)
    MyRatingBarNoclick rbStar;
    @BindView(R.id.iv_avatar)
    AvatarBadgeView    ivAvatar;
    @BindView(R.id.iv_sex)
    ImageView          ivSex;
    @BindView(R.id.tv_name)
    TextView           tvName;

    @BindView(R.id.layout_sex)
    LinearLayout layoutSex;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.iv_model)
    ImageView ivModel;

    @BindView(R.id.iv_master)
    ImageView ivMaster;
    @BindView(R.id.tv_date)
    TextView  tvDate;

    @BindView(R.id.tv_content)
    ClickSpanTextView tvContent;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.layout_comment)
    RelativeLayout layoutComment;

    @BindView(R.id.commentRg)
    RadioGroup commentRg;

    @BindView(R.id.commentRb)
    RadioButton commentRb;

    @BindView(R.id.likeRb)
    RadioButton likeRb;

    /**
     * Rebuilt on every comment load, unlike likeFragment, which is created once and then given new
     * data.
     */
    private CommentFrag         commentFragment;
    private FragmentManager     fragmentManager;
    private FragmentTransaction transaction;
    private DianzanFrag         likeFragment;

    @BindView(R.id.btn_comment)
    TextView btnComment;
    @BindView(R.id.btn_praised)
    TextView btnPraised;

    @BindView(R.id.btn_attention)
    TextView btnAttention;

    @BindView(R.id.layout_bottom_bar)
    LinearLayout layoutBottomBar;

    @BindView(R.id.sv_content)
    ObservableScrollView svContent;

    @BindView(R.id.layout_node)
    LinearLayout layoutNode;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_cover)
    AutoScaleViewPager  ivCover;
    @BindView(R.id.layout_header)
    View       layoutHeader;
    @BindView(R.id.indicator_cover)
    IndicatorView indicatorCover;


    /**
     * Created in setUpViews, so no click or result path can use it before then.
     */
    NodeEvaluationDetailPresenter presenter;

    /**
     * Stays null until showDetail runs; click handling, refreshAttention and showCommentList all
     * check it because comments, likes or onResume can come first.
     */
    private NodeEvaluationDetailModel detailModel;

    /**
     * Evaluation id from the "id" intent extra, or 0 when the extra is absent; every presenter
     * load and comment screen uses it.
     */
    private int nodeId;
    /**
     * Captured in titleBarCallback so showDetail can later replace the placeholder title with the
     * reviewer's name.
     */
    private TextView titleView;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Re-syncs the follow button on every return to the screen, and does nothing until the detail
     * has loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();

        refreshAttention();
    }

    /**
     * The view is attached before any load starts, so every result reaches this activity. The
     * checked-change listener is set before loadComments because showCommentList checks the
     * comment tab, which can fire that listener.
     */
    @Override
    protected void setUpViews() {
        fragmentManager = getSupportFragmentManager();
        presenter = new NodeEvaluationDetailPresenter();
        presenter.setView(this);
        presenter.loadDetail(nodeId);

        commentRg.setOnCheckedChangeListener(this);
        presenter.loadComments(nodeId);
        presenter.loadLikes(nodeId);
    }

    /**
     * Fills the cover pager with one prebuilt ImageView per album photo. An empty or missing album
     * hides both the header and the page indicator and stops early.
     */
    private void bindAlbum() {
        if(ListUtils.isListEmpty(detailModel.album)) {
            layoutHeader.setVisibility(View.GONE);
            indicatorCover.setVisibility(View.GONE);
            return;
        }
        layoutHeader.setVisibility(View.VISIBLE);
        List<String> bannerImagesList = new ArrayList<>();

        for (NodeEvaluationDetailModel.ImageModel imageModel : detailModel.album) {
            bannerImagesList.add(ImageUrlUtil.getOriginalUrl(imageModel.photo));
        }

        // 适配图片加载
        GlideDimentionImageViewLoader loader = new GlideDimentionImageViewLoader();
        // The views are built once here and reused by the adapter below, so paging never creates
        // new ones.
        final List<ImageView> imageViews = new ArrayList<>();
        for (int i = 0; i < detailModel.album.size(); i++) {
            ImageView imageView = loader.createImageView(this);
            loader.displayImage(this, detailModel.album.get(i), imageView);
            imageViews.add(imageView);

        }

        ivCover.setPreView(detailModel.album );

        // 滑动的viewpager适配器
        ivCover.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                ImageView imageView = imageViews.get(position);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(imageViews.get(position));
            }
        });

        // A single photo needs no page dots. With two or more photos, the indicator is attached to
        // the pager so it follows swipes.
        if(detailModel.album.size() == 1){
            indicatorCover.setVisibility(View.GONE);
        } else {
            indicatorCover.setVisibility(View.VISIBLE);
            indicatorCover.setViewPager(ivCover);
        }

    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleBarView) {
        backEvent(backBtn);
        titleBarView.setText("点评");
        titleBarView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        titleView = titleBarView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the id before super.onCreate so that nodeId is already set for any setup the base
        // class runs from there.
        readIntentId();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_evaluation_detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void readIntentId() {
        nodeId = getIntent().getIntExtra("id",  0);
    }

    @OnClick(
            {R.id.btn_praised, R.id.btn_comment, R.id.btn_attention, R.id.layout_node, R.id.btn_share, R.id.btn_publish_comment,
                    R.id.iv_avatar, R.id.tv_name})
    public void onViewClicked(View view) {
        if (detailModel == null && view.getId() != R.id.btn_publish_comment) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_praised: // 点赞/取消点赞
                // Passes true to request a like when is_digg is 0, and false to remove it when
                // is_digg is 1; showResult then flips the flag locally.
                presenter.togglePraise(detailModel.id, detailModel.is_digg == 0 ? true : false, btnPraised);
                break;
            case R.id.btn_comment: // 评论列表
                Map<String, Serializable> extras = new HashMap<>();
                extras.put("id", nodeId);
                extras.put("title", "node_comment");
                // Sends the evaluation author's id so the comment list can tell which replies come
                // from the thread owner.
                extras.put("thread_owner_id",   detailModel.user_info.id); // 楼层主人的用户ID
                ToastUtil.startForResult(this, extras, CommentMoreActivity.class, CommentMoreActivity.REQUEST_COMMENT);
                break;
            case R.id.btn_attention: //关注/取消关注
                // Same pattern as praise: true asks to follow when is_follow is 0. The presenter's
                // answer arrives in setLoading.
                presenter.setAttention(detailModel.user_info.id, detailModel.is_follow == 0 ? true : false);
                break;

            case R.id.layout_node: // 路线节点
                RoadMapActivity.launch(mContext, detailModel.node.book_id, detailModel.node_id);
                break;

            case R.id.btn_share: // 分享
                share();
                break;

            case R.id.btn_publish_comment: // 发表评论
                if(!UserUtil.checkLogin(mContext)){
                    break;
                }
                // Passes the id as a String here, while the comment-list branch above passes the
                // int.
                Map map = new HashMap();
                map.put("id", nodeId + "");
                map.put("type", "node_comment");
                ToastUtil.startForResult(NodeEvaluationDetailActivity.this, map, CommentEditorActivity.class, CommentMoreActivity.REQUEST_COMMENT);
                break;
            case R.id.iv_avatar:
            case R.id.tv_name://点击头像或昵称跳转到页主个人主页
                UserPageActivity.start(getContext(), detailModel.user_info.id);
                break;

        }
    }

    private void share() {
        ForwardFactory.newOrgForward().setShareData(detailModel.share_data).share(this);
    }

    /**
     * 刷新关注状态
     */
    private void refreshAttention() {
        if(detailModel == null){
            return;
        }
        if(detailModel.user_info.id == UserUtil.getUserId(this)){
            // 当前是自已帖,不显示关注按钮
            btnAttention.setVisibility(View.GONE);
        } else {
            if(detailModel.is_follow == 1){
                btnAttention.setText("已关注");
                btnAttention.setSelected(true);
            } else {
                btnAttention.setText("+ 关注");
                btnAttention.setSelected(false);
            }
        }
    }


    @Override
    public void showDetail(NodeEvaluationDetailModel model) {
        detailModel = model;
        // 标题内容
        titleView.setText( detailModel.user_info.nickname + "的点评");

        if(commentFragment != null){
            commentFragment.setThreadOwnerId(detailModel.user_info.id);
        }

        if(detailModel.reply_count == 0){
            tvCommentCount.setVisibility(View.GONE);
        } else {
            tvCommentCount.setVisibility(View.VISIBLE);
        }
        // Later overwritten below by the formatted count, or by an empty string when the count is
        // 0; showCommentList may overwrite it again with its own count.
        tvCommentCount.setText(detailModel.reply_count + "");


        if(detailModel.is_digg == 1){ //是否被赞
            btnPraised.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like2, 0, 0);
        } else {
            btnPraised.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dislike5, 0, 0);
        }



        tvContent.setText(detailModel.content);
        UserInfoModel userInfoModel = detailModel.user_info;
        // 头像
        ivAvatar.setAvatarUrl(userInfoModel.avatar);
        if (userInfoModel.isVip == 1) {
            ivAvatar.showVipOrange();
        } else {
            ivAvatar.hideGender();
        }

        rbStar.setStar(detailModel.star);

        // 用户昵称
        tvName.setText(userInfoModel.nickname);

        // 性别
        if (userInfoModel.sex == 1) {   // 男
            ivSex.setImageResource(R.drawable.icon_friend_man);
            layoutSex.setBackgroundResource(R.drawable.shape_bg50);
        } else if (userInfoModel.sex == 2) {
            ivSex.setImageResource(R.drawable.icon_friend_woman); //  女
            layoutSex.setBackgroundResource(R.drawable.shape_bg10);
        } else {
            ivSex.setImageResource(R.drawable.icon_sex_unknown); // 未知
            layoutSex.setBackgroundResource(R.drawable.bg_rect_half_circle_solid_gray);
        }
        if(userInfoModel.age == 0){ // 未填写年龄
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setText(userInfoModel.age + "");
            tvAge.setVisibility(View.VISIBLE);
        }

        if(userInfoModel.isModel == 1) { // 车模
            ivModel.setVisibility(View.VISIBLE);
        } else {
            ivModel.setVisibility(View.GONE);
        }
        if(userInfoModel.isDoyen == 1) { // 达人
            ivMaster.setVisibility(View.VISIBLE);
        } else {
            ivMaster.setVisibility(View.GONE);
        }

        tvDate.setText(detailModel.create_time);

        // Zero gives an empty string, so the badge hidden above carries no text either.
        tvCommentCount.setText(detailModel.reply_count > 0 ? TextUtil.formatLargeNumber(detailModel.reply_count) : "");

        refreshAttention();

        Glide.with(getContext()).load( ImageUrlUtil.getResizedUrl(detailModel.node.cover,180,180)).error(R.drawable.img_default_cover).dontAnimate().placeholder(R.drawable.img_default_cover).into(ivPic);

        NodeEvaluationDetailModel.Node node = detailModel.node;

        tvTitle.setText(node.name);

        rbTotalStar.setStar(node.score);

        // Builds "<roadbooks>条路书  <check-ins>人打卡  <reviews>条点评", with each count passed through
        // formatLargeNumber and the parts separated by two spaces.
        StringBuilder builder = new StringBuilder();
        builder.append(TextUtil.formatLargeNumber(node.roadbook_count) + "条路书");
        builder.append("  " + TextUtil.formatLargeNumber(node.punch_count) + "人打卡");
        builder.append("  " + TextUtil.formatLargeNumber(node.comment_count) + "条点评");

        tvDesc.setText(builder.toString());

        bindAlbum();
    }

    @Override
    public void showEmpty() {
        ToastUtil.show(getContext(), "删除成功！");
        finish();
    }

    @Override
    public void showComment(CommentModel model) {
        showCommentList(model);
    }

    @Override
    public void showLikes(LikeListModel model) {
        showLikeList(model);
    }

    @Override
    public void showResult(Object data) {
        ToastUtil.show(mContext, detailModel.is_digg == 1 ? "取消点赞" : "点赞成功");
        if(detailModel.is_digg == 1){
            detailModel.is_digg = 0;
            btnPraised.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dislike5, 0, 0);
        } else {
            detailModel.is_digg = 1;
            btnPraised.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like2, 0, 0);
        }
        presenter.loadLikes(nodeId);
    }

    @Override
    public void setLoading(boolean result) {
        if(result){

            ToastUtil.show(mContext, "您已添加关注");
            btnAttention.setText("已关注");
            btnAttention.setSelected(true);
            detailModel.is_follow = 1;
        } else {
            ToastUtil.show(mContext, "您已取消关注");
            btnAttention.setText("+ 关注");
            btnAttention.setSelected(false);
            detailModel.is_follow = 0;
        }
    }

    @Override
    public void showError() {
        Map map = new HashMap();
        map.put("id", nodeId + "");
        map.put("title", "@"+detailModel.user_info.nickname + ": "+ detailModel.content);
        map.put("module_type", "node_comment");
        ToastUtil.start(NodeEvaluationDetailActivity.this, map,   TopicReportActivity.class);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        showLoadingIndicator(false);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Updates the like tab label to "点赞 (count)" and keeps one fragment, creating it on the first
     * load and feeding it new data after that. The fragment appears only when the like tab is
     * checked.
     */
    private void showLikeList(LikeListModel model) {
        likeRb.setText("点赞" + " (" + model.pagination.count + ")");
        if (likeFragment == null) {
            likeFragment = new DianzanFrag(model.list);
        } else {
            likeFragment.setData(model.list);
        }
    }

    /**
     * Updates the comment tab label and the count badge, then switches to the comment tab and
     * shows a newly built fragment. If the detail is not loaded yet, the owner id is 0, and
     * showDetail corrects it later.
     */
    private void showCommentList(CommentModel model) {

        commentRb.setText("评论" + " (" + model.countAll + ")");
        if(model.countAll > 0){
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(model.countAll + "");
        }  else {
            tvCommentCount.setVisibility(View.GONE);
        }

        // This runs before the new fragment is built, so a listener call triggered here replaces
        // the frame with the previous fragment, or does nothing on the first load. The replace
        // below then shows the new one.
        commentRb.setChecked(true);
        commentFragment = new CommentFrag(model, nodeId, "node_comment",    detailModel != null ? detailModel.user_info.id : 0);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, commentFragment);
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.commentRb:
                commentRb.setChecked(true);
                if (commentFragment != null) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frameLayout, commentFragment);
                    transaction.commit();
                }
                break;
            case R.id.likeRb:
                likeRb.setChecked(true);
                if (likeFragment != null) {
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frameLayout, likeFragment);
                    transaction.commit();
                }
                break;
        }
    }

    @Override
    public void onCommentChanged() {
        // 重新加载评论列表
        presenter.loadComments(nodeId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK){
            return ;
        }
        if(requestCode == CommentMoreActivity.REQUEST_COMMENT || requestCode == 1){
            // 返回后刷新评论
            presenter.loadComments(nodeId);

        }
    }

    /**
     * Stores the id under "id", the key readIntentId reads, and then applies any extra arguments
     * before starting the activity.
     */
    public static void start(Context context,int id,ModuleNavigator.ExtraArg...extras){
        Intent intent = new Intent(context,NodeEvaluationDetailActivity.class);
        intent.putExtra("id",id);
        ModuleNavigator.applyExtras(intent, extras);
        context.startActivity(intent);
    }
}
