/*
 * Shows an opened cash red packet after two chained requests. setUpViews asks for the event detail
 * by the intent's id, and showRepackDetailModel uses that result's record_id to ask for the user
 * detail. showRepackUserDetailModel then fills in the amount won, the ad list, the rules and the
 * title. It inflates one ViewStub variant: a personal-sender panel when redpack.type is 3,
 * otherwise an exhibition, brand or organization panel picked by recommend_con.type. Organization
 * follow goes through PraisedParamBuilder.executeCollect, person follow through
 * AttentionDataPresenter, and tapping the pocket area opens MyBalanceActivity.
 */
package com.melvitra.kcwc.redpack.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.mybalance.MyBalanceActivity;
import com.melvitra.kcwc.me.userpage.PraisedParamBuilder;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpackeDetail;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpackEventDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpackUserDetailPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.mvp.view.RedpackUserDetailView;
import com.melvitra.kcwc.util.BannerUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 现金红包打开后的详情页
 */
public class CashdetailCarfriOpenActivity extends BaseActivity implements AttentionView, RedpackEventDetailView, RedpackUserDetailView {

    /**
     * Taken from the "id" intent extra, defaulting to 0, and used only for the first detail
     * request.
     */
    private int                          eventId;
    private Intent                        intent;
    private NestFullListView              adList;
    /**
     * Record of this user's draw; a money of 0 means nothing was won.
     */
    private RedpackEventDetailModel.Record record;
    private RedpackeDetail                redpack;
    private TextView                      moneyTv;
    private TextView                      welcomeTv;
    private LinearLayout                  pocketLayout;
    private RedpackEventDetailPresenter   eventPresenter;
    private RedpackUserDetailPresenter    userDetailPresenter;
    private FrameLayout                   ruleLayout;
    private WebView                       ruleWebView;
    private TextView titleTv;
    /**
     * A ViewStub can be inflated once; Android throws if it is inflated again. So only one bind
     * method may run per activity instance.
     */
    private ViewStub contentStub;
    private ImageView orgFollowIv;
    private ImageView personFollowIv;
    private String userToken;
    private AttentionDataPresenter attentionPresenter;
    /**
     * Created in onCreate, filled by bindOrgRecommend with the organization's id, type, image and
     * title, and used by toggleOrgCollect to send the collect request.
     */
    private PraisedParamBuilder    shareParamBuilder;
    /**
     * Set by showRepackUserDetailModel. onClick reads recommend_con.is_collect from it to choose
     * between collecting and cancelling.
     */
    private RedpackEventDetailModel detailModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashcarfridetail_open);
        shareParamBuilder = new PraisedParamBuilder(this);
    }

    @Override
    protected void setUpViews() {
        eventPresenter = new RedpackEventDetailPresenter();
        eventPresenter.attachView(this);

        userDetailPresenter = new RedpackUserDetailPresenter();
        userDetailPresenter.attachView(this);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);

        intent = getIntent();

        // Read once and reused by both detail requests. The attention calls in onClick read the
        // token again.
        userToken = UserUtil.getToken(getContext());

        eventId = intent.getIntExtra("id", 0);
        // Starts the chain; its result arrives in showRepackDetailModel.
        eventPresenter.getRedpackEventDetail(userToken, eventId);

        moneyTv = (TextView) findViewById(R.id.repack_cashGetTv);
        welcomeTv = (TextView) findViewById(R.id.repack_cashWelTv);

        adList = (NestFullListView) findViewById(R.id.repack_cashAdlv);
        pocketLayout = (LinearLayout) findViewById(R.id.repack_cashPockLayout);

        ruleLayout = (FrameLayout) findViewById(R.id.repack_cashRulelv);
        ruleWebView = (WebView) findViewById(R.id.repack_cashRuleTv);

        // The pocket area is the only view given this listener here, and it leads to the balance
        // page.
        pocketLayout.setOnClickListener(this);

        contentStub = (ViewStub) findViewById(R.id.repack_cashVS);
    }


    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleTxt) {
        // Kept so showRepackUserDetailModel can later put the red packet's name in the title bar.
        titleTv = titleTxt;
        backEvent(leftBtn);
    }

    @Override
    public void showRepackDetailModel(RedpackEventDetailModel model) {

        // Second request, keyed by the record id from the first response; its result arrives in
        // showRepackUserDetailModel.
        userDetailPresenter.getRedpackUserDetail(userToken, model.redpack.record_id, 0);

    }

    /**
     * 机构推荐
     */
    private void bindOrgRecommend(RedpackEventDetailModel.Recommend item) {
        // The layout must be set before inflate. After inflating, findViewById reaches the new
        // views through the activity.
        contentStub.setLayoutResource(R.layout.viewstub_redpack_org);
        contentStub.inflate();

        TextView titleTV = (TextView) findViewById(R.id.redpack_orgTitleTV);
        titleTV.setText(item.name);

        SimpleDraweeView coverIV = (SimpleDraweeView) findViewById(R.id.redpack_orgCoverIV);
        String logoUrl = ImageUrlUtil.getImageUrl(item.logo, 540, 304);
        coverIV.setImageURI(logoUrl);

        orgFollowIv = (ImageView) findViewById(R.id.redpack_orgfellowIV);
        orgFollowIv.setOnClickListener(CashdetailCarfriOpenActivity.this);

        // Points the share/collect builder at this organization so toggleOrgCollect acts on it.
        shareParamBuilder.setId(item.id + "");
        shareParamBuilder.setType("organization");
        shareParamBuilder.setImg_path(item.logo);
        shareParamBuilder.setTitle(item.name);

        // is_collect 1 shows the followed image; any other value shows the unfollowed one.
        if (item.is_collect == 1) {
            orgFollowIv.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            orgFollowIv.setImageResource(R.drawable.btn_guanzbu);
        }
    }


    /**
     * 展会推荐
     */
    private void bindExhibitRecommend(RedpackEventDetailModel.Recommend item) {
        contentStub.setLayoutResource(R.layout.viewstub_redpack_exhibit);
        contentStub.inflate();

        TextView titleTV = (TextView) findViewById(R.id.redpack_eventTitleTV);
        titleTV.setText(item.name);

        SimpleDraweeView coverIV = (SimpleDraweeView) findViewById(R.id.redpack_eventCoverIV);
        String logoUrl = ImageUrlUtil.getImageUrl(item.logo, 540, 304);
        coverIV.setImageURI(logoUrl);

        findViewById(R.id.redpack_cashvs_eventv).setOnClickListener(this);
    }


    /**
     * 品牌推荐
     */
    private void bindBrandRecommend(RedpackEventDetailModel.Recommend item) {
        contentStub.setLayoutResource(R.layout.viewstub_redpack_brand);
        contentStub.inflate();

        TextView titleTV = (TextView) findViewById(R.id.redpack_brandTitleTV);
        TextView hallTV = (TextView) findViewById(R.id.redpack_cashvs_brandHalltv);
        hallTV.setText(item.hall_name);
        titleTV.setText(item.name);
        SimpleDraweeView coverIV = (SimpleDraweeView) findViewById(R.id.redpack_brandCoverIV);
        String logoUrl = ImageUrlUtil.getImageUrl(item.logo, 540, 304);
        coverIV.setImageURI(logoUrl);

        findViewById(R.id.redpack_brandLayout).setOnClickListener(this);
    }


    /**
     * 用户红包
     */
    private void bindPersonRedpack() {
        contentStub.setLayoutResource(R.layout.viewstub_redpack_person);
        contentStub.inflate();

        SimpleDraweeView avatarIV = (SimpleDraweeView) findViewById(R.id.redpack_avatarIV);
        // The sender logo is requested square, 360 by 360.
        String logoUrl = ImageUrlUtil.getImageUrl(redpack.logo, 360, 360);
        avatarIV.setImageURI(logoUrl);

        TextView nickNameTv = (TextView) findViewById(R.id.redpack_nickNameTV);
        TextView countTv = (TextView) findViewById(R.id.redpack_countTV);
        personFollowIv = (ImageView) findViewById(R.id.redpack_personfellowIV);
        personFollowIv.setOnClickListener(this);

        nickNameTv.setText(redpack.create_name);
        // For example, a count of 5 gives "累计红包：5个". The line is hidden entirely when the count is
        // 0.
        String count = String.format("累计红包：%d个", redpack.redpack_count);
        if (redpack.redpack_count == 0) {
            countTv.setVisibility(View.GONE);
        } else {
            countTv.setText(count);
        }

        TextView moneyTv = (TextView) findViewById(R.id.redpack_moneyTV);
        // A total of 0 hides the line; otherwise TextUtil.formatDoubleNumber formats the amount
        // after the label.
        if (redpack.total_money_all == 0) {
            moneyTv.setVisibility(View.GONE);
        } else {
            moneyTv.setText("累计金额：" + TextUtil.formatDoubleNumber(redpack.total_money_all));
        }

        if (redpack.is_follow == 1) {
            personFollowIv.setImageResource(R.drawable.btn_yiguanzhu);
        } else {
            personFollowIv.setImageResource(R.drawable.btn_guanzbu);
        }
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showLoadingTasksError() {
        // On error the dialog is only dismissed; no message is shown.
        dismissLoadingDialog();

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.redpack_orgfellowIV:  //关注和取关
                // Asks for the opposite of the current state: collected (1) calls
                // toggleOrgCollect(false) to cancel, anything else calls toggleOrgCollect(true).
                if (detailModel.recommend_con.is_collect == 1) {
                    toggleOrgCollect(false);
                } else {
                    toggleOrgCollect(true);
                }
                break;
            case R.id.redpack_personfellowIV:
                // The red packet creator's id (create_by) is the user followed or unfollowed.
                if (redpack.is_follow == 1) {
                    attentionPresenter.cancelAttention(redpack.create_by + "", UserUtil.getToken(getContext()));
                } else {
                    attentionPresenter.execAttention(redpack.create_by + "", UserUtil.getToken(getContext()));
                }
                break;
            case R.id.repack_cashPockLayout:
                HashMap<String, Serializable> map = new HashMap<>();
                // The current user's id is passed under the "id" key to the balance page.
                map.put("id", UserUtil.getUserId(mContext));
                ToastUtil.startActivityWithParams(mContext, map, MyBalanceActivity.class);
                break;
        }
    }


    /**
     * complete true asks to collect and false asks to cancel. Text from the server is shown as a
     * toast, and a returned value sets is_collect and the image. onFailure does nothing, so state
     * and image stay as they were.
     */
    private void toggleOrgCollect(boolean complete) {
        shareParamBuilder.executeCollect(complete, new ResultListener<Boolean>() {
            @Override
            public void onText(String text) {
                ToastUtil.showToast(CashdetailCarfriOpenActivity.this, text);
            }

            @Override
            public void onValue(Boolean value) {
                // true maps to 1 and false to 0, matching the checks in onClick and
                // bindOrgRecommend.
                detailModel.recommend_con.is_collect = value ? 1 : 0;
                ToastUtil.showToast(CashdetailCarfriOpenActivity.this, value ? "关注成功" : "已取消关注");

                if (value) {
                    orgFollowIv.setImageResource(R.drawable.btn_yiguanzhu);

                } else {
                    orgFollowIv.setImageResource(R.drawable.btn_guanzbu);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        eventPresenter.detachView();
        attentionPresenter.detachView();
        userDetailPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showRepackUserDetailModel(RedpackEventDetailModel model) {
        // A null model or a model without a redpack is ignored; no field is set and nothing is
        // drawn.
        if (model == null || model.redpack == null) {
            return;
        }
        detailModel = model;

        redpack = model.redpack;
        record = model.record;
        final ArrayList<RedpackEventDetailModel.ContentItem> ads = model.contentList;

        adList.setAdapter(new NestListAdapter<RedpackEventDetailModel.ContentItem>(R.layout.listitem_repackcash_ad, ads) {
            @Override
            public void onBindItem(int position, final RedpackEventDetailModel.ContentItem contentItem, NestViewHolder viewHolder) {

                SimpleDraweeView adIv = (SimpleDraweeView) viewHolder.getView(R.id.repackcash_adiv);
                // A blank cover hides the image view, yet the URI is still set and the click
                // listener is still attached.
                if (HtmlFontUtil.isBlankText(contentItem.cover)) {
                    adIv.setVisibility(View.GONE);
                } else {
                    adIv.setVisibility(View.VISIBLE);
                }
                adIv.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(contentItem.cover)));

                adIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an ad opens its url through BannerUtils.
                        BannerUtils.openUrl(getContext(), contentItem.url);
                    }
                });
            }
        });

        // With no money won, the text shrinks to 16 and shows the no-win message, and the pocket
        // area is hidden so the balance page can't be opened. Otherwise the amount plus "元" is
        // styled by SpanUtils with size 37.
        if (record.money == 0) {
            moneyTv.setTextSize(16);
            moneyTv.setText("很遗憾，您未中奖！");
            pocketLayout.setVisibility(View.GONE);
        } else {
            SpannableString spannableString = SpanUtils.applyTextSizeAndColor(getContext(), record.money + "元", 37);
            moneyTv.setText(spannableString);
        }
        welcomeTv.setText(redpack.welcome_word);
        titleTv.setText(redpack.name);

        ImageUrlUtil.getImageUrl(redpack.logo, 360, 360);

        // A blank rules string hides the rules frame. Otherwise the rules are wrapped as an HTML
        // page and loaded into the WebView.
        if (HtmlFontUtil.isBlankText(redpack.rules)) {
            ruleLayout.setVisibility(View.GONE);
        } else {
            ruleLayout.setVisibility(View.VISIBLE);
            ImageUrlUtil.loadHtml(ruleWebView, HtmlUtil.wrapHtml(redpack.rules));
        }

        // redpack.type 3 is a personal red packet and shows the sender panel; every other type
        // falls through to the recommendation panel.
        if (redpack.type == 3) {
            Logger.debug(" CashdetailOpenActivity 个人红包");
            bindPersonRedpack();
        } else {
            // Without a recommendation no stub is inflated and the page ends here.
            if (detailModel.recommend_con == null) {
                return;
            }

            RedpackEventDetailModel.Recommend recommend_con = detailModel.recommend_con;
            final int type = recommend_con.type;
            // Recommendation types: 1 exhibition, 2 brand, 3 organization. Any other type inflates
            // nothing.
            if (type == 1) {  //展会
                bindExhibitRecommend(recommend_con);
            } else if (type == 2) {  //品牌
                bindBrandRecommend(recommend_con);
            } else if (type == 3) {   //机构
                bindOrgRecommend(recommend_con);
            }
        }
    }

    @Override
    public void showAddAttention(Object results) {
        // Only the person panel uses the attention callbacks, so they update redpack.is_follow and
        // personFollowIv.
        redpack.is_follow = 1;
        personFollowIv.setImageResource(R.drawable.btn_yiguanzhu);

    }

    @Override
    public void showCancelAttention(Object results) {
        redpack.is_follow = 0;
        personFollowIv.setImageResource(R.drawable.btn_guanzbu);
    }
}
