/*
 * Shows the result of opening a coupon packet: issuer logo, welcome text, name, a list of won
 * coupons, ad images, optional HTML rules and, for personal packets, a sender panel with a follow
 * button. setUpViews attaches three presenters to this activity, reads the packet id and requests
 * the event detail. showRepackDetailModel fills the coupon list from that model and requests the
 * user detail for its record_id, which showRepackUserDetailModel renders. The follow button sends
 * add or cancel requests through attentionPresenter; showAddAttention and showCancelAttention then
 * update both the button image and couponDetail.is_follow, so the next click's choice matches the
 * screen. The tip text and the go-to-mine button both open MyCouponActivity.
 */
package com.melvitra.kcwc.redpack.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.coupon.MyCouponActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel.Recommend;
import com.melvitra.kcwc.mvp.model.RedpackeDetail;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpackEventDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpackUserDetailPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.mvp.view.RedpackUserDetailView;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;

public class CoupondetailOpenActivity extends BaseActivity implements AttentionView, RedpackEventDetailView,
        RedpackUserDetailView {

    private Intent intent;
    private RedpackEventDetailPresenter eventPresenter;
    private int couponId;
    private String userId;
    private ViewStub couponViewStub;
    private TextView welcomeTv;
    private SimpleDraweeView logoImage;
    private NestFullListView adList;
    /**
     * Shared by the render, click and attention callbacks. Its is_follow is rewritten by
     * showAddAttention and showCancelAttention, and onClick reads that current value to pick
     * cancel or add.
     */
    private RedpackeDetail couponDetail;
    private RedpackUserDetailPresenter userPresenter;
    private TextView copyrightTv;
    private RedpackEventDetailModel.Record record;
    private TextView nameTv;
    private TextView tipTv;
    /**
     * Coupon list filled in showRepackDetailModel, not in the user-detail reply.
     */
    private ListView prizeListView;
    private AttentionDataPresenter attentionPresenter;
    /**
     * Assigned only when showPersonView inflates the personal panel and null otherwise, which is
     * why both attention callbacks check it before use.
     */
    private ImageView followImage;
    /** 规则 */
    private WebView rulesWebView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_coupondetail_open);
    }

    @Override
    public void showRepackUserDetailModel(RedpackEventDetailModel model) {
        this.couponDetail = model.redpack;
        this.record = model.record;

        if (HtmlFontUtil.isEmpty(this.couponDetail.copyright)) {
            copyrightTv.setVisibility(View.GONE);
        } else {
            String copyright = String.format("活动最终解释权归发行方“%s”所有", this.couponDetail.copyright);
            copyrightTv.setText(copyright);
        }

        // A tap on an ad opens item.url in CommonWebActivity only when the URL is not blank; a
        // blank URL makes the tap do nothing.
        final ArrayList<RedpackEventDetailModel.ContentItem> adDatas = model.contentList;
        adList.setAdapter(new NestListAdapter<RedpackEventDetailModel.ContentItem>(R.layout.listitem_repackcash_ad,
                adDatas) {
            @Override
            public void onBind(int position, final RedpackEventDetailModel.ContentItem item, NestViewHolder holder) {

                holder.setImageUrl(R.id.repackcash_adiv, ImageUrlUtil.getFullUrl(item.cover));

                holder.getView(R.id.repackcash_adiv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!HtmlFontUtil.isEmpty(item.url))
                            CommonWebActivity.startWebPageAutoTitle(CoupondetailOpenActivity.this.getContext(), "", item.url, true);

                    }
                });
            }

        });

        welcomeTv.setText(this.couponDetail.welcome_word);
        nameTv.setText(this.couponDetail.name);
        String logoUrl = ImageUrlUtil.getResizedUrl(this.couponDetail.logo, 360, 360);
        logoImage.setImageURI(logoUrl);

        // Only type 3 adds a panel here; for any other type the ViewStub stays uninflated and the
        // follow button never exists.
        if (couponDetail.type == 3) {
            Logger.log(" CashdetailOpenActivity 个人红包");
            showPersonView();
        }

        // Blank rules hide the WebView; otherwise the text is passed through HtmlUtil.formatHtml
        // and loaded as UTF-8 text/html.
        if (HtmlFontUtil.isEmpty(couponDetail.rules)) {
            rulesWebView.setVisibility(View.GONE);
        } else {
            String htmldata = HtmlUtil.formatHtml(couponDetail.rules);
            rulesWebView.loadDataWithBaseURL("", htmldata, "text/html", "UTF-8", "");
        }

    }

    /**
     * function:机构
     */
    private void showOrgRecommend(Recommend item) {
        couponViewStub.setLayoutResource(R.layout.viewstub_redpack_org);
        couponViewStub.inflate();
        TextView orgName = (TextView) findViewById(R.id.redpack_orgTitleTV);
        orgName.setText(item.name);
        SimpleDraweeView orgLogo = (SimpleDraweeView) findViewById(R.id.redpack_orgCoverIV);
        orgLogo.setImageURI(ImageUrlUtil.getResizedUrl(item.logo, 540, 304));
        ImageView orgFellowView = (ImageView) findViewById(R.id.redpack_orgfellowIV);
        orgFellowView.setOnClickListener(this);

        if (couponDetail.is_follow == 1) {
            orgFellowView.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            orgFellowView.setImageResource(R.drawable.btn_guanzbu);
        }

    }

    /**
     * function:展会
     */
    private void showEventRecommend(Recommend item) {
        couponViewStub.setLayoutResource(R.layout.viewstub_redpack_exhibit);
        couponViewStub.inflate();
        TextView eventTitleView = (TextView) findViewById(R.id.redpack_eventTitleTV);
        eventTitleView.setText(item.name);
        SimpleDraweeView eventCoverView = (SimpleDraweeView) findViewById(R.id.redpack_eventCoverIV);
        eventCoverView.setImageURI(ImageUrlUtil.getResizedUrl(item.logo, 540, 304));
        findViewById(R.id.redpack_cashvs_eventv).setOnClickListener(this);
    }

    /**
     * function:品牌
     */
    private void showBrandRecommend(Recommend item) {
        couponViewStub.setLayoutResource(R.layout.viewstub_redpack_brand);
        couponViewStub.inflate();
        TextView brandTitleView = (TextView) findViewById(R.id.redpack_brandTitleTV);
        TextView hallNameView = (TextView) findViewById(R.id.redpack_cashvs_brandHalltv);
        hallNameView.setText(item.hall_name);
        brandTitleView.setText(item.name);
        SimpleDraweeView coverView = (SimpleDraweeView) findViewById(R.id.redpack_brandCoverIV);
        coverView.setImageURI(ImageUrlUtil.getResizedUrl(item.logo, 540, 304));
        findViewById(R.id.redpack_brandLayout).setOnClickListener(this);
    }

    /**
     * function:个人红包布局
     */
    private void showPersonView() {
        // Inflates the coupon-specific personal layout from the stub; the ids looked up next live
        // inside that inflated layout.
        couponViewStub.setLayoutResource(R.layout.viewstub_redpackcoupon_person);
        couponViewStub.inflate();
        SimpleDraweeView avatarIv = (SimpleDraweeView) findViewById(R.id.redpack_avatarIV);
        avatarIv.setImageURI(ImageUrlUtil.getResizedUrl(couponDetail.logo, 360, 360));
        TextView nickNameTV = (TextView) findViewById(R.id.redpack_nickNameTV);
        TextView countTV = (TextView) findViewById(R.id.redpack_countTV);
        // Kept in a field, unlike the other panel views, so the attention callbacks can swap its
        // image later.
        followImage = (ImageView) findViewById(R.id.redpack_personfellowIV);
        followImage.setOnClickListener(this);
        nickNameTV.setText(couponDetail.create_name);
        String count = String.format("累计红包：%d个", couponDetail.redpack_count);
        // A count of 0 hides the line instead of showing zero; otherwise %d receives the count.
        if (couponDetail.redpack_count == 0) {
            countTV.setVisibility(View.GONE);
        } else {
            countTV.setText(count);
        }

        TextView moneyTV = (TextView) findViewById(R.id.redpack_moneyTV);
        // Exact comparison with 0d: only a total of exactly zero hides the line.
        if (couponDetail.total_money_all == 0d) {
            moneyTV.setVisibility(View.GONE);
        } else {
            String total = "累计金额：" + TextUtil.formatDoubleNumber(couponDetail.total_money_all);
            moneyTV.setText(total);
        }

        // 1 shows the followed drawable; any other value shows the unfollowed one.
        if (couponDetail.is_follow == 1) {
            followImage.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            followImage.setImageResource(R.drawable.btn_guanzbu);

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

                // Chooses by the current follow state: 1 sends cancelAttention, and anything else
                // sends execAttention. Both calls pass create_oid converted to a string and the
                // token as userId. is_follow changes only when the matching callback arrives, so
                // two quick taps before a reply send the same request twice.
                if (couponDetail.is_follow == 1) {
                    attentionPresenter.cancelAttention(couponDetail.create_oid + "", userId);
                } else {
                    attentionPresenter.execAttention(couponDetail.create_oid + "", userId);
                }

                break;
            case R.id.redpack_orgfellowIV:
                ToastUtil.show(getContext(), "机构关注");
                break;
            // Fall-through: the tip text and the button share one action.
            case R.id.redpack_couponTipTv:
            case R.id.repack_couponGoMyBtn:

                startActivity(new Intent(this.mContext, MyCouponActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // All three presenters are detached before super.onDestroy so none keeps this activity as
        // its view.
        eventPresenter.detachView();
        userPresenter.detachView();
        attentionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showAddAttention(Object model) {
        // Runs on an add-attention reply: it sets the followed image if the personal panel exists
        // and records is_follow = 1, so the next click sends a cancel.
        if (followImage != null) {
            followImage.setImageResource(R.drawable.btn_yiguanzhu);
        }
        this.couponDetail.is_follow = 1;
    }

    @Override
    public void showCancelAttention(Object model) {
        // Mirror of showAddAttention: it restores the unfollowed image and sets is_follow to 0, so
        // the next click sends an add.
        if (followImage != null) {
            followImage.setImageResource(R.drawable.btn_guanzbu);
        }
        this.couponDetail.is_follow = 0;
    }

    @Override
    protected void setUpViews() {
        // The three presenters are attached before the request so that replies have a view to
        // reach. The login token is the userId, and a missing "id" extra becomes 0. prizeListView
        // and the other fields below must be set before the replies reach showRepackDetailModel
        // and showRepackUserDetailModel.
        eventPresenter = new RedpackEventDetailPresenter();
        eventPresenter.attachView(this);
        userPresenter = new RedpackUserDetailPresenter();
        userPresenter.attachView(this);
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);
        intent = getIntent();
        userId = UserUtil.getToken(getContext());
        couponId = intent.getIntExtra("id", 0);
        eventPresenter.getRedpackEventDetail(userId, couponId);

        prizeListView = (ListView) findViewById(R.id.redpack_couponsLv);

        couponViewStub = (ViewStub) findViewById(R.id.repack_couponVS);
        welcomeTv = (TextView) findViewById(R.id.repack_couponWelTv);
        logoImage = (SimpleDraweeView) findViewById(R.id.repack_couponLogoIv);
        copyrightTv = (TextView) findViewById(R.id.redpack_copyRightTv);
        adList = (NestFullListView) findViewById(R.id.repack_couponAdlv);
        tipTv = (TextView) findViewById(R.id.redpack_couponTipTv);
        findViewById(R.id.repack_couponGoMyBtn).setOnClickListener(this);
        tipTv.setOnClickListener(this);
        rulesWebView = (WebView) findViewById(R.id.repck_couponRulewb);
        // The second string is the full message, and the third is the quoted path that appears
        // verbatim inside it, passed as the token to receive the text_color48 color.
        tipTv.setText(SpanUtils.applyForegroundColorToken(mRes.getColor(R.color.text_color48),
                "代金券已到账，请进入“看车玩车->代金券->我的”查看", "“看车玩车->代金券->我的”"));
    }

    /** 标题栏回调事件 */
    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView title) {
        // nameTv is the title bar's text view; the packet name goes there.
        nameTv = title;
        backEvent(leftBtn);
    }

    @Override
    public void showRepackDetailModel(RedpackEventDetailModel model) {
        // Called with the event detail: it requests the user detail for record_id, then builds the
        // coupon list from prizeList in this same model.
        userPresenter.getRedpackUserDetail(userId, model.redpack.record_id, 0);

        prizeListView.setAdapter(new CommonListAdapter<RedpackEventDetailModel.PrizeItem>(getContext(),
                R.layout.listitem_repack_coupon, model.prizeList) {
            @Override
            public void convert(ViewHolder2 holder, RedpackEventDetailModel.PrizeItem item) {
                // price_min is formatted by TextUtil.formatNumberString and given a yen prefix
                // through SpanUtils with size 11; the row also shows the title, the validity range
                // from start_time to end_time, and the issuing org name.
                TextView priceTV = (TextView) holder.getView(R.id.listitem_couponpriceTv);
                priceTV.setText(SpanUtils.applyYenSizePrefix(CoupondetailOpenActivity.this.getContext(),
                        TextUtil.formatNumberString(item.price_min), 11));
                holder.setText(R.id.listitem_couponNameTv, item.prize_title);
                holder.setText(R.id.listitem_couponDateTv, "有效期：" + DateUtil.formatDateRange(item.start_time, item.end_time));
                holder.setText(R.id.listitem_couponOrgTv, item.org_name);
            }
        });

        // The list sits inside a scroll container, so its height is fixed to fit all rows
        ViewUtil.setListViewHeightBasedOnChildren(prizeListView);
    }

}
