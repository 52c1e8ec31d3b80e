/*
 * Shows a brand promoted by a red-packet event. The constructor subscribes to the RxBus channel
 * keyed by RedpackEventDetailModel's simple name and keeps the last event detail it receives.
 * initView then takes the first content item of that detail and asks TuiSBrandPresenter for the
 * brand. The presenter's callback, showTuisBrandInfo, fills in the rules, logo, name, hall, counts
 * and new-car list. The detail must arrive before initView runs, and the detail button does
 * nothing until the brand has arrived.
 */
package com.melvitra.kcwc.redpack.user;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.TuisongBrandModel;
import com.melvitra.kcwc.mvp.presenter.TuiSBrandPresenter;
import com.melvitra.kcwc.mvp.view.TuiSBrandView;
import com.melvitra.kcwc.see.exhibition.plus.BrandExhibitionCarActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import io.reactivex.functions.Consumer;

/**
 * Function: 推送品牌
 */

public class TuisongBrandFrag extends BaseFragment implements TuiSBrandView {
    TuiSBrandPresenter presenter;

    private final String tag="TuisongBrandFrag";
    WebView rulesWebView;
    SimpleDraweeView carCoverView;
    TextView carNameText;
    CustomTextView hallNameText;
    TextView showCarNumText;
    TextView showModelNumText;
    View newCarLayout;
    TextView newCarTimeText;
    TextView newCarStarText;
    NestFullListView newCarListView;
    View newCarStarLabel;

    /**
     * Set only by the bus subscriber and read by initView, showTuisBrandInfo and onClick, so it
     * must already be set when the view is built.
     */
    RedpackEventDetailModel eventDetail;
    /**
     * Stays null until the presenter delivers a brand; onClick tests it before opening the
     * exhibition screen.
     */
    TuisongBrandModel brandModel;

    public TuisongBrandFrag() {
        // The subscription is made at construction, before any view exists, so a detail posted
        // before the view is created is still captured. The callback only assigns the field and
        // touches no views.
        RxBus.getInstance().observe(RedpackEventDetailModel.class.getSimpleName())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Objects of other types posted on the same channel are ignored.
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
        // Releases the bus registration under the same key the constructor observed.
        RxBus.getInstance().unregister(RedpackEventDetailModel.class.getSimpleName());
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tuisongbrand;
    }

    @Override
    protected void initView() {
        presenter = new TuiSBrandPresenter();
        // The view is attached before the request so the result can come back through
        // showTuisBrandInfo.
        presenter.attachView(this);
        rulesWebView = (WebView)findView(R.id.tsbrand_rulesWB);
        carCoverView = (SimpleDraweeView)findView(R.id.tsbrand_carcoverIv);
        carNameText = (TextView)findView(R.id.tsbrand_carNameTv);
        hallNameText = (CustomTextView)findView(R.id.tsbrand_hallNameTv);
        showCarNumText = (TextView)findView(R.id.tsbrand_showCarnumTv);
        showModelNumText = (TextView)findView(R.id.tsbrand_showModelnumTv);
        newCarLayout = findView(R.id.tsbrand_isHasNewcarLayout);
        newCarTimeText = (TextView)findView(R.id.tsbrand_newcarTimeTv);
        newCarStarText = (TextView)findView(R.id.tsbrand_newcarStarTv);
        newCarListView = (NestFullListView)findView(R.id.tsbrand_newCarLV);
        newCarStarLabel = findView(R.id.tsbrand_newcarStarLabel);

        findView(R.id.tsbrand_seeDetailTv).setOnClickListener(this);

        // Only the first content item is used, so contentList must hold at least one entry when
        // the view is built.
        RedpackEventDetailModel.ContentItem item = eventDetail.contentList.get(0);
        // The user's token and the item's content_id identify the brand to fetch. The answer
        // arrives later in showTuisBrandInfo.
        presenter.getRedpackTuisBrand(UserUtil.getToken(getContext()),item.content_id);
    }

    @Override
    public void showTuisBrandInfo(TuisongBrandModel model) {
        // Stored so onClick can later read hall_id from it.
        brandModel = model;
        // Blank rules hide the WebView. Otherwise the rules HTML is wrapped into a page and loaded
        // with an empty base URL.
        if(HtmlFontUtil.isBlankText(eventDetail.redpack.rules)){
            rulesWebView.setVisibility(View.GONE);
        }else {
            rulesWebView.loadDataWithBaseURL("", HtmlUtil.wrapHtml(eventDetail.redpack.rules), "text/html", "UTF-8", "");
        }
        // The logo is requested at 360 by 360 before Fresco loads it.
        String coverUrl = ImageUrlUtil.getSizedUrl(model.logo,360,360);
        carCoverView.setImageURI(Uri.parse(coverUrl));

        carNameText.setText(model.name);
        hallNameText.setText(model.hall_name);
        // A count of zero hides its label. Otherwise the count gets a suffix, so 12 models show as
        // "12模特" and 3 show cars as "3展车".
        if(model.model_nums == 0){
            showModelNumText.setVisibility(View.GONE);
        }else {
            showModelNumText.setText(model.model_nums+"模特");
        }

        if(model.showcar_nums == 0){
            showCarNumText.setVisibility(View.GONE);
        }else {
            showCarNumText.setText(model.showcar_nums+"展车");
        }

        // Only the value 1 shows the new-car section and binds its data; any other value hides it.
        if(model.is_have_newcar == 1){
            newCarLayout.setVisibility(View.VISIBLE);
            bindNewCars(model);
        }else {
            newCarLayout.setVisibility(View.GONE);
        }
    }

    private void bindNewCars(TuisongBrandModel brand){
        brandModel = brand;
        String timeString = "发布时间："+brand.getReleaseTime();
        // The colour span runs from index 0 to the label length, which is 5 for "发布时间：". Only the
        // label is tinted, and the release time keeps the view's default colour.
        SpannableString styledText = SpanUtils.applyForegroundColorRange(timeString,0,"发布时间：".length(),mRes.getColor(R.color.text_color17));
        newCarTimeText.setText(styledText);

        // A blank star hides both the value and its label together.
        if(HtmlFontUtil.isBlankText(brand.star)){
            newCarStarText.setVisibility(View.GONE);
            newCarStarLabel.setVisibility(View.GONE);
        }else {
            newCarStarText.setText(brand.star);
        }

        // Each NewCar in newcar_list becomes one row built from listitem_redpack_tuisbrand.
        newCarListView.setAdapter(new NestListAdapter<TuisongBrandModel.NewCar>(R
                .layout.listitem_redpack_tuisbrand,brand.newcar_list) {

            @Override
            public void onBind(int position, TuisongBrandModel.NewCar item, NestViewHolder holder) {
                holder.setText(R.id.listItem_newcar_name,item.name);

                // Tapping a row only shows a toast; it does not navigate.
                holder.getView(R.id.listitem_lyout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.show(getContext(),"调整");
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tsbrand_seeDetailTv:
                // Before the brand arrives the tap does nothing, because hall_id comes from
                // brandModel.
                if (brandModel == null) {
                    break;
                }
                // The exhibition screen receives the content id as id3, the hall id as id2, and
                // the event id under both id and id4.
                Intent intent = new Intent(getContext(),BrandExhibitionCarActivity.class);
                intent.putExtra("id3",eventDetail.contentList.get(0).content_id);
                intent.putExtra("id",eventDetail.redpack.event_id);
                intent.putExtra("id2",brandModel.hall_id);
                intent.putExtra("id4",eventDetail.redpack.event_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }
}
