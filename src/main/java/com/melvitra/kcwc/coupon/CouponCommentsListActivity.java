/*
 * Shows every evaluation left on one coupon as a nested list of comment rows, each with its own
 * short list of replies. onCreate reads the coupon id from the launching intent. setUpViews
 * creates a CommentListPresenter, attaches this activity as its view and asks it for the
 * "order_coupon" evaluations of that id. The presenter answers through showDatas: a CommentModel
 * is bound row by row by bindCommentList, and a View object starts the same load again. Row taps
 * open user pages, the full reply list, a photo viewer or the report screen, and the praise button
 * goes back through the presenter.
 */
package com.melvitra.kcwc.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.comment.ReplyMoreActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.DecimalUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MultiImageView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the CommentListView for CommentListPresenter, so data, errors and the loading state
 * reach the screen through the overridden callbacks below.
 */
public class CouponCommentsListActivity extends BaseActivity implements CommentListView {
    private NestFullListView evaluateList;
    private NestListAdapter evaluateAdapter;
    /**
     * Reassigned on every comment row bind, so it only ever refers to the reply adapter of the row
     * bound most recently; each row's own list keeps its adapter through setAdapter.
     */
    private NestListAdapter replyAdapter;
    private CommentListPresenter presenter;
    /**
     * Filled in onCreate. If the intent has no "id" extra, getStringExtra returns null, and the
     * later "" + couponId concatenations then send the text "null".
     */
    private String couponId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView so couponId is set before any view setup asks the presenter
        // for data.
        couponId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_coupon_comments_list);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView functionView, TextView title) {
        backEvent(back);
        title.setText("全部评价");
    }

    @Override
    protected void setUpViews() {
        presenter = new CommentListPresenter();
        presenter.attachView(this);
        // The same three arguments are used again in showDatas, so a reload fetches exactly this
        // list.
        presenter.loadEvaluateList("order_coupon", "" + couponId, "car");
        evaluateList = (NestFullListView) findViewById(R.id.evaluateList);
    }

    private void bindCommentList(CommentModel data) {
        // The adapter gets its own copy of the comments; data.comments must not be null, because
        // addAll throws on a null collection.
        List<Comment> comments = new ArrayList<>();
        comments.addAll(data.comments);

        evaluateAdapter = new NestListAdapter<Comment>(R.layout.listview_item_evaluate, comments) {

            @Override
            public void onBind(int p, Comment item, NestViewHolder h) {
                // Captured as final so the avatar and nickname click listeners created below can
                // use the sender after onBind returns.
                final Account.UserInfo userInfo = item.senderInfo;
                TextView comntName = (TextView) h.getView(R.id.nametv);
                comntName.setText(userInfo.nickName);
                // The cast picks the CharSequence overload of setText on the holder.
                h.setText(R.id.comment_time, (CharSequence) DateUtil.formatTime(item.createTime));
                TextView commnt_good = (TextView) h.getView(R.id.commnt_good);
                // A count of zero shows no number, leaving only the like icon; any other count is
                // shown as its decimal text.
                if (item.fabNum == 0) {
                    commnt_good.setText("");
                } else {
                    commnt_good.setText(item.fabNum + "");
                }

                h.setText(R.id.contentTv, item.content);
                ImageView comment_model_tv = (ImageView) h.getView(R.id.comment_model_tv);
                ImageView comment_popman_tv = (ImageView) h.getView(R.id.comment_popman_tv);
                TextView reply_comments_tv = (TextView) h.getView(R.id.reply_comments_tv);
                // An age of 0 is treated as unknown and shown as a single space, which keeps the
                // label's space in the layout.
                if (item.senderInfo.age == 0) {
                    h.setText(R.id.comment_ageTv, (CharSequence) " ");
                } else {
                    h.setText(R.id.comment_ageTv, (CharSequence) (item.senderInfo.age + ""));
                }

                TextView dashTv = (TextView) h.getView(R.id.dashTv);
                ImageView sexIv = (ImageView) h.getView(R.id.comment_sexIv);

                if (item.repliesCount == 0) {
                    dashTv.setVisibility(View.GONE);
                } else {
                    dashTv.setVisibility(View.VISIBLE);
                }

                View sexLayout = h.getView(R.id.comment_sexLayout);
                // Only sex == 1 gets the male icon and background; 0 and every other value fall to
                // the female branch.
                if (item.senderInfo.sex == 1) {
                    sexIv.setImageResource(R.drawable.icon_friend_man);
                    sexLayout.setBackgroundResource(R.drawable.shape_bg50);
                } else {
                    sexIv.setImageResource(R.drawable.icon_friend_woman);
                    sexLayout.setBackgroundResource(R.drawable.shape_bg10);
                }
                if (item.repliesCount != 0) {
                    reply_comments_tv.setText(item.repliesCount + "");
                    // The count is clickable, but it only opens the full reply screen when there
                    // are more than two replies, because up to two are already shown inline in
                    // this row.
                    reply_comments_tv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // 点击评论更多
                            if (item.repliesCount > 2) {
                                Intent intent =
                                        new Intent(CouponCommentsListActivity.this.getContext(),
                                                ReplyMoreActivity.class);
                                // ReplyMoreActivity gets the coupon id as "id", the comment id as
                                // "id2" and the module type "order_coupon", matching the extras
                                // sent from the reply list click further down.
                                intent.putExtra("id", couponId);
                                intent.putExtra("id2", item.id + "");
                                intent.putExtra("type", "order_coupon");
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    reply_comments_tv.setText("");
                }


                RatingBar rating_bar = (RatingBar) h.getView(R.id.ratingBar);
                // The star value is parsed from the comment's field into a float, so half-star
                // values are possible.
                rating_bar.setStar(DecimalUtils.parseFloatValue(item.star));
                if (item.senderInfo.isDaren == 1) {
                    comment_popman_tv.setVisibility(View.VISIBLE);
                } else {
                    comment_popman_tv.setVisibility(View.GONE);
                }

                if (item.senderInfo.is_model == 1) {// 是否是模特
                    comment_model_tv.setVisibility(View.VISIBLE);
                } else {
                    comment_model_tv.setVisibility(View.GONE);
                }

                // isFab == 1 means the current user already praised this comment and selects the
                // first icon; any other value selects the second.
                if (item.isFab == 1) {
                    Drawable drawablePrise =
                            getResources().getDrawable(R.drawable.icon_like2);
                    drawablePrise.setBounds(0, 0,
                            BitmapUtils.dip2px(mContext, 15.0F), BitmapUtils.dip2px(
                                    mContext, 15.0F));
                    commnt_good
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    drawablePrise, null,
                                    null, null);
                } else {
                    Drawable drawablePrise =
                            getResources().getDrawable(R.drawable.icon_dislike5);
                    drawablePrise.setBounds(0, 0,
                            BitmapUtils.dip2px(mContext, 15.0F), BitmapUtils.dip2px(
                                    mContext, 15.0F));
                    commnt_good
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    drawablePrise, null,
                                    null, null);
                }

                // Asks for a 144 by 144 version of the sender's brand logo.
                h.setImageUrl(R.id.brandLogo,
                        ImageUrlUtil.getSizedUrl(item.senderInfo.brandLogo, 144, 144));
                AvatarBadgeView avatarIv =
                        (AvatarBadgeView) h.getView(R.id.motodetail_avatar_iv);
                // The avatar's own gender mark is hidden because gender is already shown by sexIv
                // and its background above.
                avatarIv.hideGender();
                // Without an avatar URL, the avatar gets the default image for the sender's sex
                // value.
                if (TextUtil.isNotEmpty(item.senderInfo.avatar)) {
                    avatarIv.setAvatarUrl(item.senderInfo.avatar);
                } else {
                    ViewUtil.setDefaultImgParamsByGender(avatarIv.avatarView,
                            item.senderInfo.sex);
                }


                // The avatar and the nickname open the same user page with the sender id; only the
                // analytics event name differs, so the two entry points can be told apart.
                avatarIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.trackEvent(CouponCommentsListActivity.this.getContext(),
                                "TGF_BottomCommentListPortraitClick");
                        Intent inte = new Intent(
                                CouponCommentsListActivity.this.getContext(),
                                UserPageActivity.class);
                        inte.putExtra("id", userInfo.id);
                        startActivity(inte);
                    }
                });

                comntName.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.trackEvent(CouponCommentsListActivity.this.getContext(),
                                "TGF_BottomCommentNicknameClick");
                        Intent inte = new Intent(
                                CouponCommentsListActivity.this.getContext(),
                                UserPageActivity.class);
                        inte.putExtra("id", userInfo.id);
                        startActivity(inte);
                    }
                });

                commnt_good.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Sends the comment id, the module type "comment", the tapped view and the
                        // current user's token to the presenter.
                        presenter.executePraise("" + item.id,
                                "comment", v, UserUtil.getToken(mContext));

                    }
                });

                /*************  点击查看大图 *************/
                MultiImageView multiImgView = (MultiImageView) h.getView(R.id.multiImagView);
                multiImgView.setList(item.getImglist());
                multiImgView.setOnItemClickListener(new MultiImageView.ItemClickListener() {

                    @Override
                    public void onItemClick(View view, int postion) {
                        // The viewer gets the full image list from item.imgs and the tapped
                        // position as "index", so it opens on the picture that was tapped.
                        ArrayList<String> list = ArrayUtils.toArrayList(item.imgs);
                        Intent intent =
                                new Intent(CouponCommentsListActivity.this.getContext(),
                                        BigPhotoPageActivity.class);
                        intent.putStringArrayListExtra("key_imgs", list);
                        intent.putExtra("index", postion);
                        startActivity(intent);
                    }

                });

                // Rows without images hide the image grid so it takes no space.
                if (ListUtils.isEmpty(item.imgs)) {
                    multiImgView.setVisibility(View.GONE);
                } else {
                    multiImgView.setVisibility(View.VISIBLE);
                }

                h.getConvertView().setBackgroundColor(mRes.getColor(R.color.transparent90_white));
                TextView jubao = (TextView) h.getView(R.id.comment_jubaoTv);
                TextView deleteTv = (TextView) h.getView(R.id.comment_deleteTv);
                // The current user sees delete on their own comments and report on everyone
                // else's, never both.
                if (item.senderInfo.id == UserUtil.getUserId(getContext())) {
                    deleteTv.setVisibility(View.VISIBLE);
                    jubao.setVisibility(View.GONE);
                } else {
                    deleteTv.setVisibility(View.GONE);
                    jubao.setVisibility(View.VISIBLE);
                }


                jubao.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", item.id + "");
                        // The report title is "@" plus the sender's nickname and ": ", and the map
                        // also carries the comment id and module type "comment".
                        map.put("title", "@" + item.senderInfo.nickName + ": ");
                        map.put("module_type", "comment");
                        // The map and TopicReportActivity are handed to ToastUtil.startActivity to
                        // open the report screen.
                        ToastUtil.startActivity(mContext, map,
                                TopicReportActivity.class);
                    }
                });

                NestFullListView replyList = (NestFullListView) h.getView(R.id.listview_item_reply_lv);
                // Pads the replies with an empty Comment so a third row exists to show the "view
                // all" link. Example: repliesCount 5 with replies [a, b] becomes [a, b, blank],
                // giving rows a, b and a link for 5 replies. This changes item.replies itself; on
                // a later bind the size is already 3, so no second blank is added.
                if (item.repliesCount >= 3 && null != item.replies && item.replies.size() == 2) {
                    item.replies.add(new Comment());
                }
                List<Comment> replysList;
                // At most three reply rows are shown. subList is a view onto item.replies, not a
                // copy. When replies is null, null is passed to the adapter.
                if (null != item.replies && item.replies.size() >= 3) {
                    replysList = item.replies.subList(0, 3);
                } else {
                    replysList = item.replies;
                }
                replyAdapter = new NestListAdapter<Comment>(R.layout.listview_item_reply,
                        replysList) {

                    @Override
                    public void onBind(int arg0, Comment comment, NestViewHolder holder) {
                        final TextView tv = (TextView) holder.getView(R.id.replytv);
                        // Index 2 is always the "view all N replies" link, even when it holds a
                        // real reply, so a third real reply is never shown inline.
                        if (arg0 >= 2) {
                            tv.setText("查看全部" + item.repliesCount + "条回复");
                            tv.setTextColor(mRes.getColor(R.color.textash));
                        } else {
                            // Rows without a sender, such as the padding entry, are left as they
                            // are; for real replies receiverInfo is dereferenced too and must not
                            // be null.
                            if (comment.senderInfo != null) {
                                // The reply_msg string is filled with sender nickname, receiver
                                // nickname and content in that order, then rendered as HTML.
                                tv.setText(Html.fromHtml(String.format(
                                        mRes.getString(R.string.reply_msg),
                                        comment.senderInfo.nickName,
                                        comment.receiverInfo.nickName, comment.content)));
                            }
                        }

                    }

                };
                replyList.setAdapter(replyAdapter);
                replyList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {

                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        // Only the link row at index 2 or beyond reacts to taps, opening the same
                        // full reply screen as the reply count.
                        if (position >= 2) {
                            Intent intent =
                                    new Intent(CouponCommentsListActivity.this.getContext(),
                                            ReplyMoreActivity.class);
                            intent.putExtra("id", couponId);
                            intent.putExtra("id2", "" + item.id);
                            intent.putExtra("type", "order_coupon");
                            startActivity(intent);
                        }
                    }
                });

            }
        };
        // The outer list is bound once per CommentModel; each new result replaces the adapter and
        // all rows.
        evaluateList.setAdapter(evaluateAdapter);
    }

    private void configureRatingBar(RatingBar ratingBar, int starCount, float fillCount,
                                    int emptyId, int halfId, int fillId, int width, int height,
                                    int padding) {
        ratingBar.setStarEmptyDrawable(getResources().getDrawable(emptyId));
        ratingBar.setStarHalfDrawable(getResources().getDrawable(halfId));
        ratingBar.setStarFillDrawable(getResources().getDrawable(fillId));
        ratingBar.setStar(fillCount);
        ratingBar.setStarCount(starCount);
        ratingBar.halfStar(true);
        ratingBar.setmClickable(true);

        ratingBar.setStarImageWidth(width);
        ratingBar.setStarImageHeight(height);
        ratingBar.setImagePadding(padding);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showDatas(Object o) {
        // A View means the list has to be fetched again with the same arguments used in
        // setUpViews; the presenter then calls back with the new data.
        if (o instanceof View) {
            presenter.loadEvaluateList("order_coupon", "" + couponId, "car");
        } else {
            // Any object that is not a View is cast to CommentModel; any other type throws
            // ClassCastException here.
            CommentModel data = (CommentModel) o;
            bindCommentList(data);
        }

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        // Returns the mContext inherited from BaseActivity, the same context the row binders and
        // click listeners use.
        return mContext;
    }


}
