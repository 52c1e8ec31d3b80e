/*
 * Shows the opened ticket redpack: a coupon list, the header, ads, the rules and, for personal
 * redpacks, the sender's section with a follow button. setUpViews attaches three presenters and
 * requests the event detail. showRepackDetailModel then fills the coupon list and requests the
 * user detail with the returned record_id, and showRepackUserDetailModel fills everything else and
 * stores detail. Follow taps go through attentionPresenter, whose callbacks swap the icon and flip
 * detail.is_follow. onDestroy detaches all three presenters.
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
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpackeDetail;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpackEventDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpackUserDetailPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.mvp.view.RedpackUserDetailView;
import com.melvitra.kcwc.ticket.TicketActivity;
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

public class TicketdetailOpenActivity extends BaseActivity implements AttentionView,
        RedpackEventDetailView, RedpackUserDetailView {

    private Intent intent;
    private String userId;
    private int redpackId;
    private RedpackEventDetailPresenter eventPresenter;
    private TextView titleTv;
    /**
     * Set only in showRepackUserDetailModel, together with detail; both stay null until the
     * user-detail response arrives.
     */
    private RedpackEventDetailModel.Record record;
    /**
     * Read by onClick and by the attention callbacks to decide between following and unfollowing,
     * and updated by those callbacks.
     */
    private RedpackeDetail detail;
    private TextView welcomeTv;

    private RedpackUserDetailPresenter userPresenter;
    private SimpleDraweeView logoIv;
    private TextView tipTv;
    private AttentionDataPresenter attentionPresenter;
    private ImageView followIv;
    /**
     * A single stub that is inflated into one of several layouts; a ViewStub can be inflated only
     * once, so only one show* method may run per activity instance.
     */
    private ViewStub couponViewStub;
    private TextView copyRightTv;
    private NestFullListView adListView;
    private ListView couponListView;
    private WebView rulesWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketdetail_open);

    }

    @Override
    protected void setUpViews() {
        eventPresenter = new RedpackEventDetailPresenter();
        eventPresenter.attachView(this);
        userPresenter = new RedpackUserDetailPresenter();
        userPresenter.attachView(this);
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);
        intent = getIntent();
        // The login token is what gets sent as userId to all three presenters.
        userId = UserUtil.getToken(getContext());
        // Falls back to 0 when the intent has no "id" extra.
        redpackId = intent.getIntExtra("id", 0);
        // The request goes out before the views below are looked up, so its callback, which writes
        // to couponListView, must not arrive before setUpViews returns.
        eventPresenter.getRedpackEventDetail(userId, redpackId);

        couponListView = (ListView) findViewById(R.id.redpack_couponsLv);
        couponViewStub = (ViewStub) findViewById(R.id.repack_couponVS);
        welcomeTv = (TextView) findViewById(R.id.repack_couponWelTv);
        logoIv = (SimpleDraweeView) findViewById(R.id.repack_couponLogoIv);
        copyRightTv = (TextView) findViewById(R.id.redpack_copyRightTv);
        adListView = (NestFullListView) findViewById(R.id.repack_couponAdlv);
        tipTv = (TextView) findViewById(R.id.redpack_couponTipTv);
        findViewById(R.id.repack_ticketGoMyBtn).setOnClickListener(this);
        rulesWebView = (WebView) findViewById(R.id.repck_couponRulewb);
        tipTv.setOnClickListener(this);

        // Colours only the quoted path inside the message with text_color48; the rest keeps the
        // TextView's own colour.
        tipTv.setText(SpanUtils.applyForegroundColorToken(mRes.getColor(R.color.text_color48),
                "门票已到账，请进入“看车玩车->我的->门票->我的”查看",
                "“看车玩车->我的->门票->我的”"));
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView funcView, TextView titleTv) {
        this.titleTv = titleTv;
        backEvent(backBtn);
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
    public void showRepackDetailModel(RedpackEventDetailModel model) {
        // 获取详情
        userPresenter.getRedpackUserDetail(userId, model.redpack.record_id, 0);

        // Each prize row shows price_min formatted as a number with a yen prefix, built with a
        // size argument of 11, plus the prize title, event name and remarks.
        CommonListAdapter adapter = new CommonListAdapter<RedpackEventDetailModel.PrizeItem>(
                getContext(), R.layout.listitem_repack_coupon, model.prizeList) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, RedpackEventDetailModel.PrizeItem item) {
                ((TextView) holder.findView(R.id.listitem_couponpriceTv)).setText(
                        SpanUtils.applyYenSizePrefix(TicketdetailOpenActivity.this.getContext(),
                                TextUtil.formatNumberString(item.price_min), 11));
                holder.setText3(R.id.listitem_couponNameTv, item.prize_title);
                holder.setText3(R.id.listitem_couponDateTv, item.event_name);
                holder.setText3(R.id.listitem_couponOrgTv, item.remarks);

            }
        };
        couponListView.setAdapter(adapter);

        // Called after setAdapter, so the height helper works on the rows of the new adapter.
        ViewUtil.setListViewHeightBasedOnChildren(couponListView);
    }

    @Override
    public void showRepackUserDetailModel(RedpackEventDetailModel model) {
        // A null model leaves every view as it is and leaves detail null.
        if (model == null)
            return;

        detail = model.redpack;
        record = model.record;

        if (HtmlFontUtil.isBlankText(detail.copyright)) {
            copyRightTv.setVisibility(View.GONE);
        } else {
            copyRightTv.setText(String.format("活动最终解释权归发行方“%s”所有", detail.copyright));
        }

        final ArrayList<RedpackEventDetailModel.ContentItem> contentList = model.contentList;

        // Each content item becomes one ad row showing its cover image.
        adListView.setAdapter(new NestListAdapter<RedpackEventDetailModel.ContentItem>(
                R.layout.listitem_repackcash_ad, contentList) {

            @Override
            public void onBind(int index, RedpackEventDetailModel.ContentItem item, NestViewHolder holder) {
                holder.setImageUrl(R.id.repackcash_adiv, ImageUrlUtil.getImageUrl(item.cover));

            }
        });
        welcomeTv.setText(detail.welcome_word);
        // titleTv is assigned in titleBarCallback, so that callback must have run before this
        // response arrives.
        titleTv.setText(detail.name);
        String logoUrl = ImageUrlUtil.getSizedUrl(detail.logo, 360, 360);
        logoIv.setImageURI(logoUrl);

        // type 3: personal redpack
        switch (detail.type) {
            // Only type 3 inflates the coupon stub; any other type leaves it uninflated, so the
            // follow icon is never created and followIv stays null.
            case 3:
                Logger.log(" CashdetailOpenActivity 个人红包");
                showPersonRedpack();

                break;
        }
        if (HtmlFontUtil.isBlankText(detail.rules)) {
            rulesWebView.setVisibility(View.GONE);
        } else {
            // A blank rules text hides the web view; otherwise the rules are formatted as HTML and
            // loaded with an empty base URL.
            rulesWebView.loadDataWithBaseURL("", HtmlUtil.formatHtml(detail.rules), "text/html", "UTF-8", "");
        }

    }

    private void showOrgRecommend(RedpackEventDetailModel.Recommend recommend) {
        // Setting the layout resource must happen before inflate; after inflate the stub is gone,
        // so a second call on it would throw.
        couponViewStub.setLayoutResource(R.layout.viewstub_redpack_org);
        couponViewStub.inflate();
        ((TextView) findViewById(R.id.redpack_orgTitleTV)).setText(recommend.name);
        ((SimpleDraweeView) findViewById(R.id.redpack_orgCoverIV)).setImageURI(ImageUrlUtil.getSizedUrl(
                recommend.logo, 540, 304));

        //机构关注
        ImageView orgFollowIv = (ImageView) findViewById(R.id.redpack_orgfellowIV);
        orgFollowIv.setOnClickListener(this);
        // is_follow 1 shows the followed icon; any other value shows the follow icon.
        if (detail.is_follow == 1) {
            orgFollowIv.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            orgFollowIv.setImageResource(R.drawable.btn_guanzbu);
        }

    }

    private void showExhibitRecommend(RedpackEventDetailModel.Recommend recommend) {

        couponViewStub.setLayoutResource(R.layout.viewstub_redpack_exhibit);
        couponViewStub.inflate();
        ((TextView) findViewById(R.id.redpack_eventTitleTV)).setText(recommend.name);
        ((SimpleDraweeView) findViewById(R.id.redpack_eventCoverIV)).setImageURI(ImageUrlUtil.getSizedUrl(
                recommend.logo, 540, 304));
        // Clicks go to onClick, which for this id only shows a toast.
        findViewById(R.id.redpack_cashvs_eventv).setOnClickListener(this);

    }

    private void showBrandRecommend(RedpackEventDetailModel.Recommend recommend) {

        couponViewStub.setLayoutResource(R.layout.viewstub_redpack_brand);
        couponViewStub.inflate();
        TextView brandTv = ((TextView) findViewById(R.id.redpack_brandTitleTV));
        TextView hallTv = ((TextView) findViewById(R.id.redpack_cashvs_brandHalltv));
        hallTv.setText(recommend.hall_name);
        brandTv.setText(recommend.name);

        ((SimpleDraweeView) findViewById(R.id.redpack_brandCoverIV)).setImageURI(ImageUrlUtil.getSizedUrl(
                recommend.logo, 540, 304));
        // Clicks go to onClick, which for this id only shows a toast.
        findViewById(R.id.redpack_brandLayout).setOnClickListener(this);


    }

    private void showPersonRedpack() {
        couponViewStub.setLayoutResource(R.layout.viewstub_redpackcoupon_person);
        // The views looked up below exist only after this inflate, which is why findViewById comes
        // afterwards.
        couponViewStub.inflate();

        ((SimpleDraweeView) findViewById(R.id.redpack_avatarIV)).setImageURI(ImageUrlUtil.getSizedUrl(
                detail.logo, 360, 360));
        TextView nikeTv = (TextView) findViewById(R.id.redpack_nickNameTV);
        TextView countTv = (TextView) findViewById(R.id.redpack_countTV);
        // Stored in a field because the attention callbacks swap its image later.
        followIv = (ImageView) findViewById(R.id.redpack_personfellowIV);
        followIv.setOnClickListener(this);

        nikeTv.setText(detail.create_name);
        // With redpack_count 5, this reads "累计红包：5个"; a count of 0 hides the line instead.
        String red = String.format("累计红包：%d个", detail.redpack_count);
        if (detail.redpack_count == 0) {
            countTv.setVisibility(View.GONE);
        } else {
            countTv.setText(red);
        }

        TextView moneyTv = (TextView) findViewById(R.id.redpack_moneyTV);
        // An exact 0.0 total hides the money line; any other value is shown through
        // TextUtil.formatDoubleNumber.
        if (detail.total_money_all == 0.0) {
            moneyTv.setVisibility(View.GONE);
        } else {
            moneyTv.setText("累计金额：" + TextUtil.formatDoubleNumber(detail.total_money_all));
        }
        //个人关注
        if (detail.is_follow == 1) {
            followIv.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            followIv.setImageResource(R.drawable.btn_guanzbu);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The tip text and the go-to-my-tickets button share one action, which opens
            // TicketActivity.
            case R.id.redpack_couponTipTv:
            case R.id.repack_ticketGoMyBtn:

                ToastUtil.startActivity(mContext, TicketActivity.class);
                break;
            case R.id.redpack_cashvs_eventv:
                ToastUtil.showToast(getContext(), "展会详情");
                break;
            case R.id.redpack_brandLayout:
                ToastUtil.showToast(getContext(), "品牌详情");
                break;
            case R.id.redpack_orgfellowIV:
                ToastUtil.showToast(getContext(), "机构关注");
                break;
            // Toggles the follow state: with is_follow 1 the tap unfollows create_oid, otherwise
            // it follows. create_oid is turned into a string by concatenating it with "".
            case R.id.redpack_personfellowIV:
                //关注
                if (detail.is_follow == 1) {
                    attentionPresenter.cancelAttention(detail.create_oid + "", userId);
                    // Leaves the switch so that execAttention is not also called for an account
                    // that is already followed.
                    break;
                }
                attentionPresenter.execAttention(detail.create_oid + "", userId);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching stops the presenters from calling back into this finished activity.
        eventPresenter.detachView();
        userPresenter.detachView();
        attentionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showAddAttention(Object data) {
        // followIv is set only when the personal section was inflated, so the icon update is
        // skipped otherwise, while is_follow is still recorded.
        if (followIv != null) {
            followIv.setImageResource(R.drawable.btn_yiguanzhu);
        }
        // Flipping is_follow makes the next tap unfollow. For example, 0 becomes 1 after
        // execAttention succeeds, so the following tap calls cancelAttention.
        detail.is_follow = 1;
    }

    @Override
    public void showCancelAttention(Object data) {
        if (followIv != null) {
            followIv.setImageResource(R.drawable.btn_guanzbu);
        }
        // Resets is_follow so that the next tap follows again.
        detail.is_follow = 0;

    }
}
