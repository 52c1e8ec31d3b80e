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
import com.melvitra.kcwc.app.WebViewActivity;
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
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;

public class OffgoodsdetailOpenActivity extends BaseActivity implements AttentionView,RedpackEventDetailView,RedpackUserDetailView{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offgoodsdetail_open);
    }

    private RedpackEventDetailPresenter eventPresenter;
    private RedpackUserDetailPresenter userPresenter;
    private AttentionDataPresenter attentionPresenter;
    private Intent intent;
    private String userToken;
    /**
     * Holds 0 when the launching intent has no "id" extra; jumpRedPacketCategory puts it as an
     * int.
     */
    private int eventId;
    private TextView offGoodsTv;
    private SimpleDraweeView logoIv;
    private TextView welcomeTv;
    private WebView ruleWebView;
    private TextView copyrightTv;
    private TextView titleTv;
    private ListView listView;
    private NestFullListView adList;
    private ViewStub couponViewStub;
    private RedpackEventDetailModel.Record record;

    @Override
    protected void setUpViews() {
        // Each presenter gets this activity as its view, so results come back through the show*
        // methods below.
        eventPresenter = new RedpackEventDetailPresenter();
        eventPresenter.attachView(this);
        userPresenter = new RedpackUserDetailPresenter();
        userPresenter.attachView(this);
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);
        intent=getIntent();
        userToken = UserUtil.getToken(getContext());
        eventId= intent.getIntExtra("id",0);
        // Starts the two-step load: the reply reaches showRepackDetailModel, which issues the
        // user-detail request in turn.
        eventPresenter.getRedpackEventDetail(userToken,eventId);
        listView = (ListView) findViewById(R.id.redpack_couponsLv);
        couponViewStub= (ViewStub) findViewById(R.id.repack_couponVS);
        welcomeTv= (TextView) findViewById(R.id.repack_couponWelTv);
        offGoodsTv= (TextView) findViewById(R.id.repack_offGoodsTv);
        logoIv= (SimpleDraweeView) findViewById(R.id.repack_couponLogoIv);
        copyrightTv= (TextView) findViewById(R.id.redpack_copyRightTv);
        adList= (NestFullListView) findViewById(R.id.repack_couponAdlv);
        ruleWebView= (WebView) findViewById(R.id.repck_couponRulewb);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightButton, TextView centerView) {
        // titleTv is assigned only here; showRepackUserDetailModel later writes the packet name
        // into it, so this callback must have run before that response is handled.
        titleTv=centerView;
        backEvent(leftBtn);
    }

    @Override
    public void showRepackDetailModel(RedpackEventDetailModel detailModel) {
        // The second request uses the record id from this response and a fixed 0; its answer
        // arrives in showRepackUserDetailModel.
        userPresenter.getRedpackUserDetail(userToken,detailModel.redpack.record_id,0);
        ArrayList<RedpackEventDetailModel.PrizeItem> eventItemList = detailModel.prizeList;
        listView.setAdapter(new CommonListAdapter<RedpackEventDetailModel.PrizeItem>(getContext(),R.layout.listitem_repack_offgoods ,eventItemList ) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 horder, RedpackEventDetailModel.PrizeItem item) {
                // The cover is requested through ImageUrlUtil at 360 by 360.
                horder.loadImage(R.id.listitem_offgoodsIv,ImageUrlUtil.getImageUrl(item.cover,360,360));
                TextView offgooddsPriceTv = (TextView) horder.findView(R.id.listitem_offgoodsPriceTv);
                TextView offgoodsNameTv= (TextView) horder.findView(R.id.listitem_offgoodsNameTv);
                String price= TextUtil.formatNumberString(item.price_min);
                offgoodsNameTv.setText(item.prize_title);
                // Only the "价值 ￥" prefix is resized to 11 by applySizeToToken. The formatted price
                // after it keeps the default size.
                offgooddsPriceTv.setText(SpanUtils.applySizeToToken(OffgoodsdetailOpenActivity.this.getContext(),"价值 ￥"+price,"价值 ￥",11));
            }
        });
        // Called after setAdapter so it works on the rows of the new adapter.
        ViewUtil.setListViewHeightBasedOnChildren(listView);
    }

    /***
     * 组织
     */
    private void showOrgRecommend(RedpackEventDetailModel.Recommend eventModel) {
        couponViewStub.setLayoutResource(R.layout.viewstub_redpack_org);
        couponViewStub.inflate();
        TextView titleTV = (TextView) findViewById(R.id.redpack_orgTitleTV);
        SimpleDraweeView coverIV = (SimpleDraweeView) findViewById(R.id.redpack_orgCoverIV);
        titleTV.setText(eventModel.name);
        coverIV.setImageURI(ImageUrlUtil.getImageUrl(eventModel.logo,540,304));
        ImageView followIV = (ImageView) findViewById(R.id.redpack_orgfellowIV);
        followIV.setOnClickListener(this);
        if(redpackDetail.is_follow==1){
            followIV.setImageResource(R.drawable.btn_yiguanzhu);
        }else {
            followIV.setImageResource(R.drawable.btn_guanzbu);
        }
    }

    /**
     * 展会
     */
    private void showEventRecommend(RedpackEventDetailModel.Recommend eventModel) {
        couponViewStub.setLayoutResource(R.layout.viewstub_redpack_exhibit);
        couponViewStub.inflate();
        TextView titleTV = (TextView) findViewById(R.id.redpack_eventTitleTV);
        titleTV.setText(eventModel.name);
        SimpleDraweeView coverIV = (SimpleDraweeView) findViewById(R.id.redpack_eventCoverIV);
        coverIV.setImageURI(ImageUrlUtil.getImageUrl(eventModel.logo,540,304));
        findViewById(R.id.redpack_cashvs_eventv).setOnClickListener(this);
    }

    /**
     * 品牌
     */
    private void showBrandRecommend(RedpackEventDetailModel.Recommend eventModel) {
        couponViewStub.setLayoutResource(R.layout.viewstub_redpack_brand);
        couponViewStub.inflate();
        TextView titleTV = (TextView) findViewById(R.id.redpack_brandTitleTV);
        TextView halltv = (TextView) findViewById(R.id.redpack_cashvs_brandHalltv);
        halltv.setText(eventModel.hall_name);
        titleTV.setText(eventModel.name);
        SimpleDraweeView coverIV = (SimpleDraweeView) findViewById(R.id.redpack_brandCoverIV);
        coverIV.setImageURI(ImageUrlUtil.getImageUrl(eventModel.logo,540,304));
        findViewById(R.id.redpack_brandLayout).setOnClickListener(this);
    }

    private ImageView followImage;
    /**
     * 显示个人界面
     */
    private void showPersonView() {
        couponViewStub.setLayoutResource(R.layout.viewstub_redpackcoupon_person);
        // A ViewStub can be inflated only once; afterwards it is gone from its parent and a second
        // inflate throws, so this method must run at most once per activity instance.
        couponViewStub.inflate();
        // These views live in the layout just inflated, so they are found only after inflate.
        SimpleDraweeView avatarIV = (SimpleDraweeView) findViewById(R.id.redpack_avatarIV);
        avatarIV.setImageURI(ImageUrlUtil.getImageUrl(redpackDetail.logo,360,360));
        TextView nickTV = (TextView) findViewById(R.id.redpack_nickNameTV);
        TextView countTV = (TextView) findViewById(R.id.redpack_countTV);
        // followImage stays null until this point; the attention callbacks check for that.
        followImage = (ImageView) findViewById(R.id.redpack_personfellowIV);
        followImage.setOnClickListener(this);
        nickTV.setText(redpackDetail.create_name);
        // The text is built before the check. A count of 5 shows "累计红包：5个", while a count of 0
        // hides the line instead.
        String count = String.format("累计红包：%d个",redpackDetail.redpack_count);
        if(redpackDetail.redpack_count==0){
            countTV.setVisibility(View.GONE);
        }else {
            countTV.setText(count);
        }
        TextView moneyTV = (TextView) findViewById(R.id.redpack_moneyTV);
        // Only a total of exactly 0 hides the line; any other value is formatted by TextUtil and
        // shown after "累计金额：".
        if(redpackDetail.total_money_all==0){
            moneyTV.setVisibility(View.GONE);
        }else {
            moneyTV.setText("累计金额："+TextUtil.formatDoubleNumber(redpackDetail.total_money_all));
        }

        // A flag of 1 shows the followed icon; any other value shows the not-followed one.
        if(redpackDetail.is_follow==1){
            followImage.setImageResource(R.drawable.btn_yiguanzhu);
        }else {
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
        // Returns the activity itself, which the presenters and adapters use as their Context.
        return this;
    }

    @Override
    public void onClick(View v) {
        // The activity is registered as the click listener on the inflated views, so clicks are
        // told apart by view id.
        switch (v.getId()) {
            case R.id.redpack_orgfellowIV:{
                ToastUtil.show(getContext(),"机构关注");
                break;
            }
            case R.id.redpack_personfellowIV:{
                // Branches on the cached flag, not on the icon. The flag changes only in
                // showAddAttention and showCancelAttention, after the presenter reports back.
                if(redpackDetail.is_follow==1){
                    // The creator id is turned into a String by concatenating it with an empty
                    // string.
                    attentionPresenter.cancelAttention(redpackDetail.create_oid+"",userToken);
                }else {
                    attentionPresenter.execAttention(redpackDetail.create_oid+"",userToken);
                }
                break;
            }
            case R.id.redpack_cashvs_eventv:{
                ToastUtil.show(getContext(),"展会详情");
                break;
            }
            case R.id.redpack_brandLayout:{
                ToastUtil.show(getContext(),"品牌详情");
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter attached in setUpViews is detached before the base class teardown.
        eventPresenter.detachView();
        userPresenter.detachView();
        attentionPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Set only in showRepackUserDetailModel; showPersonView, the follow branch of onClick and the
     * attention callbacks read or write it, so they rely on that response having arrived.
     */
    private RedpackeDetail redpackDetail;
    @Override
    public void showRepackUserDetailModel(RedpackEventDetailModel detailModel) {
        redpackDetail = detailModel.redpack;
        record = detailModel.record;
        if(HtmlFontUtil.isEmpty(redpackDetail.copyright)){
            copyrightTv.setVisibility(View.GONE);
        }else {
            String copyStr = String.format("活动最终解释权归发行方“%s”所有",redpackDetail.copyright);
            copyrightTv.setText(copyStr);
        }
        ArrayList<RedpackEventDetailModel.ContentItem> contentList = detailModel.contentList;
        adList.setAdapter(new NestListAdapter<RedpackEventDetailModel.ContentItem>(R.layout.listitem_repackcash_ad,contentList){
            @Override
            public void onBind(int position, final RedpackEventDetailModel.ContentItem adItem, NestViewHolder nestViewHolder) {
                // Ad images load at original size; a row gets a click handler only when its url is
                // not empty.
                nestViewHolder.setImageUrl(R.id.repackcash_adiv, ImageUrlUtil.getOriginalUrl(adItem.cover));
                if(!HtmlFontUtil.isEmpty(adItem.url)){
                    nestViewHolder.getView(R.id.repackcash_adiv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This local Intent carries the ad url in the "data" extra; the field
                            // of the same name, holding the launch intent, is left untouched.
                            Intent intent = new Intent(OffgoodsdetailOpenActivity.this.getContext(),WebViewActivity.class);
                            intent.putExtra("data",adItem.url);
                            OffgoodsdetailOpenActivity.this.startActivity(intent);
                        }
                    });
                }
            }
        });
        welcomeTv.setText(redpackDetail.welcome_word);
        offGoodsTv.setText(redpackDetail.redpack_tips);
        titleTv.setText(redpackDetail.name);
        String urlLogo = ImageUrlUtil.getImageUrl(redpackDetail.logo,360,360);
        logoIv.setImageURI(urlLogo);
        // Only type 3 gets the creator card; for other types the stub stays uninflated and
        // followImage stays null.
        if(redpackDetail.type==3){
            Logger.log(" CashdetailOpenActivity 个人红包");
            showPersonView();
        }
        // Empty rules hide the web view. Otherwise the rules are formatted by HtmlUtil and loaded
        // as UTF-8 HTML with empty base and history URLs.
        if(HtmlFontUtil.isEmpty(redpackDetail.rules)){
            ruleWebView.setVisibility(View.GONE);
        }else {
            ruleWebView.setVisibility(View.VISIBLE);
            String data = HtmlUtil.formatHtml(redpackDetail.rules);
            ruleWebView.loadDataWithBaseURL("",data,"text/html","UTF-8","");
        }
    }

    @Override
    public void showAddAttention(Object model) {
        // The icon exists only if showPersonView ran, which happens only for type 3.
        if(followImage!=null){
            followImage.setImageResource(R.drawable.btn_yiguanzhu);
        }
        // Setting the flag to 1 makes the next click on the icon take the cancel branch.
        redpackDetail.is_follow=1;
    }

    @Override
    public void showCancelAttention(Object model) {
        if(followImage!=null){
            followImage.setImageResource(R.drawable.btn_guanzbu);
        }
        // Setting the flag to 0 makes the next click on the icon follow again.
        redpackDetail.is_follow=0;
    }
}
