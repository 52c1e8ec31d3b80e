/*
 * Shows a store promoted by a red-packet event. The constructor stores the event detail posted on
 * RxBus. initView asks TuiSStorePresneter for the store named by the first content item, and
 * showStoreModel renders the rules, logo, name, score and a list of offer groups. The presenter is
 * attached in initView and detached in onDestroyView. The detail must be present before initView
 * runs.
 */
package com.melvitra.kcwc.redpack.user;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.TuisongStoreModel;
import com.melvitra.kcwc.mvp.presenter.TuiSStorePresneter;
import com.melvitra.kcwc.mvp.view.TuiSStoreView;
import com.melvitra.kcwc.util.DecimalUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import io.reactivex.functions.Consumer;

/**
 * Function: 推送店铺
 */

public class TuisongStoreFrag extends BaseFragment implements TuiSStoreView {
    TuiSStorePresneter presenter;

    WebView rulesWebView;
    SimpleDraweeView carCoverView;
    TextView carNameText;
    NestFullListView couponListView;
    RatingBar scoreRatingBar;
    TextView scoreText;

    /**
     * Written by the bus subscriber and read in initView and showStoreModel, so it must be set
     * before the view is built.
     */
    RedpackEventDetailModel eventDetail;

    /**
     * Holds the last store passed to bindCoupons.
     */
    TuisongStoreModel storeModel;
    public TuisongStoreFrag() {
        super();
        // Objects of other types posted on the same channel are ignored.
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
        // Releases the bus key observed in the constructor and detaches the presenter attached in
        // initView.
        RxBus.getInstance().unregister(RedpackEventDetailModel.class.getSimpleName());
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tuisongstore;
    }

    @Override
    protected void initView() {
        presenter = new TuiSStorePresneter();
        presenter.attachView(this);
        rulesWebView = (WebView)findView(R.id.tsstore_rulesWB);
        carCoverView = (SimpleDraweeView)findView(R.id.tsstore_carcoverIv);
        carNameText = (TextView)findView(R.id.tsstore_carNameTv);
        couponListView = (NestFullListView)findView(R.id.tsstore_newCarLV);

        findView(R.id.tsstore_seeDetailTv).setOnClickListener(this);

        // Only the first content item's content_id is sent, together with the user's token; the
        // result arrives in showStoreModel.
        RedpackEventDetailModel.ContentItem item = eventDetail.contentList.get(0);
        presenter.getRedpackTuisStore(UserUtil.getToken(getContext()),item.content_id);
    }

    @Override
    public void showStoreModel(TuisongStoreModel model) {
        // Blank rules hide the WebView. Otherwise the wrapped HTML is loaded with an empty base
        // URL.
        if(HtmlFontUtil.isBlankText(eventDetail.redpack.rules)){
            rulesWebView.setVisibility(View.GONE);
        }else {
            rulesWebView.loadDataWithBaseURL("", HtmlUtil.wrapHtml(eventDetail.redpack.rules), "text/html", "UTF-8", "");
        }

        // The logo is requested at 360 by 360 before Fresco loads it.
        String coverUrl = ImageUrlUtil.getSizedUrl(model.logo,360,360);
        carCoverView.setImageURI(Uri.parse(coverUrl));
        carNameText.setText(model.name);

        // The rating views are looked up on each callback rather than once in initView.
        scoreRatingBar = (RatingBar) findView(R.id.tsstore_scoreRB);
        scoreText = (TextView) findView(R.id.tsstore_scoreTv);
        // The star value is turned into a string and parsed back as a float for the bar. A star of
        // 4.5 sets 4.5 stars on the bar and shows "4.5分".
        float score = DecimalUtils.parseFloatValue(model.star+"");
        scoreRatingBar.setStar(score);
        scoreText.setText(model.star+"分");

        bindCoupons(model);
    }

    private void bindCoupons(TuisongStoreModel model){
        storeModel = model;
        // Each TuisongCoupon in model.data becomes one row built from listitem_redpack_tuisstore.
        couponListView.setAdapter(new NestListAdapter<TuisongStoreModel.TuisongCoupon>(R
                .layout.listitem_redpack_tuisstore,model.data) {

            @Override
            public void onBind(int position, TuisongStoreModel.TuisongCoupon item, NestViewHolder holder) {
                CustomTextView iconTv = (CustomTextView) holder.getView(R.id.listitem_tsstore_iconTv);
                // The type string picks the badge text: store_car gives "店内车", activity and
                // benefit both give "优惠", and coupon gives "代金券". Any other type leaves the badge
                // text as it was.
                if("store_car".equals(item.type)){
                    iconTv.setText("店内车");
                }else if("activity".equals(item.type)){
                    iconTv.setText("优惠");
                }else if("benefit".equals(item.type)){
                    iconTv.setText("优惠");
                }else if("coupon".equals(item.type)){
                    iconTv.setText("代金券");
                }

                holder.setText(R.id.listitem_tsstore_nameTv,item.nearest_name);
                // The %d conversion needs total to be an integral value; a total of 3 shows
                // "等3条优惠信息".
                holder.setText(R.id.listitem_tsstore_msgnumTv,(String.format("等%d条优惠信息",item.total)));

                // Row taps only show a toast.
                holder.getView(R.id.listitem_lyout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.show(getContext(),"跳转");
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tsstore_seeDetailTv:
                // The detail button shows a toast and does not navigate.
                ToastUtil.show(getContext(),"跳转店铺");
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
