/*
 * Shows the result of opening a cash red packet: the amount won, the issuer's logo, welcome text
 * and title, a list of tappable ad images, and one extra panel chosen by packet type. setUpViews
 * attaches two presenters to this activity, reads the packet id from the launching intent and
 * requests the event detail. When showRepackDetailModel receives that model, it requests the user
 * detail for the model's record_id, and showRepackUserDetailModel renders that reply. The extra
 * panel comes from a single ViewStub: the personal-sender layout for type 3, or a recommendation
 * layout picked by recommend_con.type. Clicks on the panels and the pocket row all reach onClick,
 * where each known id shows a toast.
 */
package com.melvitra.kcwc.redpack.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel.Recommend;
import com.melvitra.kcwc.mvp.model.RedpackeDetail;
import com.melvitra.kcwc.mvp.presenter.RedpackEventDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpackUserDetailPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.mvp.view.RedpackUserDetailView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.BannerUtils;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.RepackUserTypeView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;

/**
 * Acts as the view for three presenter contracts; the two attention callbacks are empty here, so
 * the follow image reflects only the is_follow value that was loaded.
 */
public class CashdetailOpenActivity extends BaseActivity implements AttentionView, RedpackEventDetailView,
        RedpackUserDetailView {

    private Intent intent;
    private RedpackEventDetailPresenter eventPresenter;
    private int redpackId;
    private String userId;
    private RepackUserTypeView userTypeView;
    private ViewStub cashViewStub;
    private TextView cashAmountTv;
    private TextView welcomeTv;
    private SimpleDraweeView logoImage;
    private NestFullListView adList;
    /**
     * Packet detail from the latest user-detail reply; showPersonView and showOrgRecommend read
     * logo, counts and follow state from it, so it must be assigned before either runs.
     */
    private RedpackeDetail redpackDetail;
    private RedpackUserDetailPresenter userPresenter;
    private TextView copyrightTv;
    /**
     * Its money value decides between the empty-packet message and the amount display.
     */
    private RedpackEventDetailModel.Record record;
    /**
     * Title-bar text view handed over in titleBarCallback; it receives the packet name.
     */
    private TextView titleTv;
    private LinearLayout pocketLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only sets the layout; the findViewById calls in setUpViews need this layout to be in
        // place already.
        setContentView(R.layout.activity_cashdetail_open);
    }

    @Override
    public void showRepackUserDetailModel(RedpackEventDetailModel model) {
        // Both are stored in fields before rendering because the panel methods read redpackDetail
        // directly instead of taking it as an argument.
        this.redpackDetail = model.redpack;
        this.record = model.record;
        ArrayList<RedpackEventDetailModel.ContentItem> adDatas = model.contentList;
        // Each ad row shows its cover through the full URL and opens item.url through BannerUtils
        // on tap; item is final so the click listener can capture it.
        adList.setAdapter(new NestListAdapter<RedpackEventDetailModel.ContentItem>(R.layout.listitem_repackcash_ad,
                adDatas) {
            @Override
            public void onBind(int position, final RedpackEventDetailModel.ContentItem item, NestViewHolder holder) {
                SimpleDraweeView adImgIv = (SimpleDraweeView) holder.getView(R.id.repackcash_adiv);
                adImgIv.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(item.cover)));
                adImgIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BannerUtils.openUrl(CashdetailOpenActivity.this.getContext(), item.url);
                    }
                });
            }
        });

        // An exact zero is the empty packet: the text is shrunk to size 16 and replaced by a
        // message. Otherwise the text is "￥" followed by money, so the ￥ is the first character
        // that applyFirstCharSize is given size 24 for.
        if (record.money == 0) {
            cashAmountTv.setTextSize(16);
            cashAmountTv.setText("很遗憾，您这个红包是空的");
        } else {
            SpannableString amount = SpanUtils.applyFirstCharSize(getContext(), "￥" + record.money, 24);
            cashAmountTv.setText(amount);
        }

        if (HtmlFontUtil.isEmpty(this.redpackDetail.copyright)) {
            copyrightTv.setVisibility(View.GONE);
        } else {
            String copyright = String.format("活动最终解释权归发行方“%s”所有", this.redpackDetail.copyright);
            copyrightTv.setText(copyright);
        }

        welcomeTv.setText(this.redpackDetail.welcome_word);
        titleTv.setText(this.redpackDetail.name);
        String logoUrl = ImageUrlUtil.getResizedUrl(this.redpackDetail.logo, 360, 360);
        logoImage.setImageURI(logoUrl);

        // Type 3 is the personal packet and always gets the person panel; every other type depends
        // on recommend_con. A null recommend_con or a type outside 1 to 3 leaves the ViewStub
        // uninflated, so no extra panel appears; the amount, texts, logo and ads above are filled
        // in either case.
        if (redpackDetail.type == 3) {
            Logger.log(" CashdetailOpenActivity 个人红包");
            showPersonView();
        } else {
            if (model.recommend_con == null) {
                return;
            }
            Recommend recommend_con = model.recommend_con;
            int type = recommend_con.type;
            /**
             * 1：展会 2：品牌 3：机构
             */
            if (type == 1) {
                showEventRecommend(recommend_con);
            } else if (type == 2) {
                showBrandRecommend(recommend_con);
            } else if (type == 3) {
                showOrgRecommend(recommend_con);
            }
        }

    }

    /**
     * function:机构
     */
    private void showOrgRecommend(Recommend item) {
        // A ViewStub can be inflated only once and then leaves the hierarchy, so each panel method
        // relies on being the one inflation for this activity; the ids looked up next exist only
        // inside the inflated layout.
        cashViewStub.setLayoutResource(R.layout.viewstub_redpack_org);
        cashViewStub.inflate();
        TextView orgName = (TextView) findViewById(R.id.redpack_orgTitleTV);
        orgName.setText(item.name);
        SimpleDraweeView orgLogo = (SimpleDraweeView) findViewById(R.id.redpack_orgCoverIV);
        orgLogo.setImageURI(ImageUrlUtil.getResizedUrl(item.logo, 540, 304));
        ImageView orgFellowView = (ImageView) findViewById(R.id.redpack_orgfellowIV);
        // Clicks go to onClick; the image shows the followed drawable when is_follow is 1 and the
        // unfollowed one for any other value.
        orgFellowView.setOnClickListener(this);

        if (redpackDetail.is_follow == 1) {
            orgFellowView.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            orgFellowView.setImageResource(R.drawable.btn_guanzbu);
        }

    }

    /**
     * function:展会
     */
    private void showEventRecommend(Recommend item) {
        cashViewStub.setLayoutResource(R.layout.viewstub_redpack_exhibit);
        cashViewStub.inflate();
        TextView eventTitleView = (TextView) findViewById(R.id.redpack_eventTitleTV);
        eventTitleView.setText(item.name);
        SimpleDraweeView eventCoverView = (SimpleDraweeView) findViewById(R.id.redpack_eventCoverIV);
        eventCoverView.setImageURI(ImageUrlUtil.getResizedUrl(item.logo, 540, 304));
        // The whole event row is the click target, routed to onClick.
        findViewById(R.id.redpack_cashvs_eventv).setOnClickListener(this);
    }

    /**
     * function:品牌
     */
    private void showBrandRecommend(Recommend item) {
        cashViewStub.setLayoutResource(R.layout.viewstub_redpack_brand);
        cashViewStub.inflate();
        TextView brandTitleView = (TextView) findViewById(R.id.redpack_brandTitleTV);
        TextView hallNameView = (TextView) findViewById(R.id.redpack_cashvs_brandHalltv);
        hallNameView.setText(item.hall_name);
        brandTitleView.setText(item.name);
        SimpleDraweeView coverView = (SimpleDraweeView) findViewById(R.id.redpack_brandCoverIV);
        // Cover images in all three recommendation panels are requested at 540 by 304 through
        // getResizedUrl.
        coverView.setImageURI(ImageUrlUtil.getResizedUrl(item.logo, 540, 304));
        findViewById(R.id.redpack_brandLayout).setOnClickListener(this);
    }

    /**
     * function:个人红包布局
     */
    private void showPersonView() {
        cashViewStub.setLayoutResource(R.layout.viewstub_redpack_person);
        cashViewStub.inflate();
        // userTypeView belongs to the main layout; its two titles are changed only on the
        // personal-packet path.
        userTypeView.setTitle1TvText("关注土豪");
        userTypeView.setTitle2TvText("红包等你抢");
        SimpleDraweeView avatarIv = (SimpleDraweeView) findViewById(R.id.redpack_avatarIV);
        avatarIv.setImageURI(ImageUrlUtil.getResizedUrl(redpackDetail.logo, 360, 360));
        TextView nickNameTV = (TextView) findViewById(R.id.redpack_nickNameTV);
        TextView countTV = (TextView) findViewById(R.id.redpack_countTV);
        ImageView personfellowIV = (ImageView) findViewById(R.id.redpack_personfellowIV);
        personfellowIV.setOnClickListener(this);
        nickNameTV.setText(redpackDetail.create_name);
        // For example, a redpack_count of 12 fills %d with 12. A count of 0 hides the line instead
        // of showing zero.
        String count = String.format("累计红包：%d个", redpackDetail.redpack_count);
        if (redpackDetail.redpack_count == 0) {
            countTV.setVisibility(View.GONE);
        } else {
            countTV.setText(count);
        }

        TextView moneyTV = (TextView) findViewById(R.id.redpack_moneyTV);
        // Exact comparison with 0d: only a total of exactly zero hides the line, and any other
        // value is formatted by TextUtil.formatDoubleNumber.
        if (redpackDetail.total_money_all == 0d) {
            moneyTV.setVisibility(View.GONE);
        } else {
            String total = "累计金额：" + TextUtil.formatDoubleNumber(redpackDetail.total_money_all);
            moneyTV.setText(total);
        }

        if (redpackDetail.is_follow == 1) {
            personfellowIV.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            personfellowIV.setImageResource(R.drawable.btn_guanzbu);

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
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.redpack_cashvs_eventv:
                ToastUtil.show(getContext(), "展会详情");

                break;
            case R.id.redpack_brandLayout:
                ToastUtil.show(getContext(), "品牌详情");
                break;
            case R.id.redpack_personfellowIV:
                ToastUtil.show(getContext(), "个人红包关注");
                break;
            case R.id.redpack_orgfellowIV:
                ToastUtil.show(getContext(), "机构关注");
                break;
            case R.id.repack_cashPockLayout:
                ToastUtil.show(getContext(), "零钱");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Presenters are detached before super.onDestroy so they stop holding this activity as
        // their view.
        eventPresenter.detachView();
        userPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showAddAttention(Object model) {
    }

    @Override
    public void showCancelAttention(Object model) {
    }

    @Override
    protected void setUpViews() {
        // Presenters are attached before the request so that a reply has a view to reach. The
        // login token serves as userId, and a missing "id" extra becomes 0. The request goes out
        // before the view fields below are looked up, so those fields must be set by the time a
        // reply reaches showRepackUserDetailModel.
        eventPresenter = new RedpackEventDetailPresenter();
        eventPresenter.attachView(this);
        userPresenter = new RedpackUserDetailPresenter();
        userPresenter.attachView(this);
        intent = getIntent();
        userId = UserUtil.getToken(getContext());
        redpackId = intent.getIntExtra("id", 0);
        eventPresenter.getRedpackEventDetail(userId, redpackId);
        cashViewStub = (ViewStub) findViewById(R.id.repack_cashVS);
        cashAmountTv = (TextView) findViewById(R.id.repack_cashGetTv);
        welcomeTv = (TextView) findViewById(R.id.repack_cashWelTv);
        logoImage = (SimpleDraweeView) findViewById(R.id.repack_cashLogoIv);
        userTypeView = (RepackUserTypeView) findViewById(R.id.repack_cashUserTypeVS);
        copyrightTv = (TextView) findViewById(R.id.redpack_copyRightTv);
        adList = (NestFullListView) findViewById(R.id.repack_cashAdlv);
        pocketLayout = (LinearLayout) findViewById(R.id.repack_cashPockLayout);
        pocketLayout.setOnClickListener(this);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView title) {
        // Keeps the title view so the packet name can be written into the title bar later; the
        // back button is wired through backEvent.
        titleTv = title;
        backEvent(leftBtn);
    }

    @Override
    public void showRepackDetailModel(RedpackEventDetailModel model) {
        // First stage of the two-step load: only record_id is taken from the event detail and
        // sent, with 0 as the last argument, to request the user detail; rendering waits for
        // showRepackUserDetailModel.
        userPresenter.getRedpackUserDetail(userId, model.redpack.record_id, 0);
    }

}
