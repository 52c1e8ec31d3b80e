/*
 * Shows a goods item promoted by a red-packet event, using only the event detail delivered over
 * RxBus, with no presenter or network request. The constructor captures the detail. initView
 * renders the rules and then either binds the first content item or hides the whole content block.
 * The detail button opens that item through RedpackItemgotoUtil. The detail must have arrived
 * before initView runs.
 */
package com.melvitra.kcwc.redpack.user;

import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.TextUtil;

import io.reactivex.functions.Consumer;

/**
 * Function : 推送商品
 */

public class TuisongGoodsFrag extends BaseFragment {
    RedpackEventDetailModel eventDetail;
    private final String tag="TuisongBrandFrag";
    WebView rulesWebView;
    SimpleDraweeView coverView;
    TextView titleText;
    TextView priceText;
    TextView seeDetailText;

    public TuisongGoodsFrag() {
        // Subscribing at construction lets the detail be captured before the view is built;
        // objects of other types are ignored.
        RxBus.getInstance().observe(RedpackEventDetailModel.class.getSimpleName())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (o instanceof RedpackEventDetailModel) {
                            eventDetail = (RedpackEventDetailModel)o;
                        }
                    }
                });
    }
    @Override
    protected void updateData() {

    }

    @Override
    public void onDestroyView() {
        // Unregisters the same key that the constructor observed.
        RxBus.getInstance().unregister(RedpackEventDetailModel.class.getSimpleName());
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tuisonggoods;
    }

    @Override
    protected void initView() {
        rulesWebView = (WebView)findView(R.id.tsgoods_rulesWB);
        coverView = (SimpleDraweeView)findView(R.id.tsgoods_outcoverIv);
        titleText = (TextView)findView(R.id.tsgoods_outTitleTv);
        priceText = (TextView)findView(R.id.tsgoods_outPriceTv);
        seeDetailText = (TextView)findView(R.id.tsgoods_seeDetailTv);

        seeDetailText.setOnClickListener(this);

        // Blank rules hide the WebView. Otherwise the wrapped HTML is loaded with an empty base
        // URL.
        if(HtmlFontUtil.isBlankText(eventDetail.redpack.rules)){
            rulesWebView.setVisibility(View.GONE);
        }else {
            rulesWebView.loadDataWithBaseURL("", HtmlUtil.wrapHtml(eventDetail.redpack.rules), "text/html", "UTF-8", "");
        }

        // With no content items, the divider, content layout and detail button are all hidden,
        // which also keeps onClick from reaching contentList.get(0).
        if(eventDetail.contentList != null && eventDetail.contentList.size() != 0){
            bindContent();
        }else {
            View divide = findView(R.id.tsgoods_divide);
            View contentLayout = findView(R.id.tsgoods_contlayout);
            divide.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            seeDetailText.setVisibility(View.GONE);
        }
    }

    public void bindContent(){
        // Only the first content item is shown, with its cover requested at 360 by 360.
        RedpackEventDetailModel.ContentItem content = eventDetail.contentList.get(0);
        String coverUrl = ImageUrlUtil.getSizedUrl(content.cover,360,360);
        coverView.setImageURI(Uri.parse(coverUrl));

        titleText.setText(content.title);
        // The price is formatted and prefixed with the yen sign, then SpanUtils restyles that
        // prefix using the value 12 before it is displayed.
        String price = "￥"+ TextUtil.formatNumberString(content.price);
        SpannableString string = SpanUtils.applyYenSizePrefix(getContext(),price,12);
        priceText.setText(string);

        // Type 2 hides the detail button and every other type shows it. Type 5 also hides the
        // price.
        if(content.type == 2){
            seeDetailText.setVisibility(View.GONE);
        }else {
            seeDetailText.setVisibility(View.VISIBLE);
        }
        if(content.type == 5){
            priceText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tsgoods_seeDetailTv:
                // The item's type, content_id and url decide where RedpackItemgotoUtil navigates.
                RedpackEventDetailModel.ContentItem content = eventDetail.contentList.get(0);
                RedpackItemgotoUtil.openedRedJump(getContext(),content.type,content.content_id,content.url);
                break;
        }
    }
}
