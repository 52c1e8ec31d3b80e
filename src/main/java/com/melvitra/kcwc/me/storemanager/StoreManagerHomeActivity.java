/*
 * Shows a store's management dashboard. The store id from the id extra drives a
 * StoreManagerHomePresenter request, and showStoreManagerHome fills the name, logo, phone,
 * address, points and count rows from the returned model. The request runs in onCreate and again
 * in every onResume, so the screen refreshes after coming back from any page it opens. Tappable
 * rows open related store pages through onClick, most of them with the store id; the presenter is
 * detached in onDestroy.
 */
package com.melvitra.kcwc.me.storemanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.dealerbalance.DealerBalanceActivity;
import com.melvitra.kcwc.me.integral.orgintegral.OrgIntegralActivity;
import com.melvitra.kcwc.me.storemanager.album.StoreAlbumManagerActivity;
import com.melvitra.kcwc.me.storemanager.custom.StoreCustomManagerActivity;
import com.melvitra.kcwc.me.storemanager.evaluate.StoreEvaluateManagerActivity;
import com.melvitra.kcwc.mvp.model.StoreManagerHomeModel;
import com.melvitra.kcwc.mvp.presenter.StoreManagerHomePresenter;
import com.melvitra.kcwc.mvp.view.StoreManagerHomeView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

public class StoreManagerHomeActivity extends BaseActivity  implements StoreManagerHomeView{
    private LinearLayout baseInfoLayout;
    private SimpleDraweeView sponsorIcon;
    private TextView sponsorName; // 姓名
    private LinearLayout phoneLayout;
    private TextView phoneText; // 联系电话
    private TextView addressText; // 地址

    private LinearLayout integralLayout; //店铺积分
    private LinearLayout coffersLayout;// 小金库
    private LinearLayout albumLayout; // 店铺相册
    private LinearLayout evaluateLayout; // 店铺评价
    private LinearLayout customLayout; // 店铺客户
    private TextView integralText, coffersText, albumText, evaluateText, customText,managerText;

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleTxtView) {
        backEvent(leftBtn);
        titleTxtView.setText(R.string.store_manager_home);

    }

    /**
     * The three counts are copied from the latest model in showStoreManagerHome and hold the last
     * displayed values. storeId defaults to -1 when the extra is missing.
     */
    private int storeId,albumCount,evaluateCount,customCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storemanagement_home);
        storeId = getIntent().getIntExtra("id",-1);


        baseInfoLayout = (LinearLayout) findViewById(R.id.baseInfoLl);
        sponsorIcon = (SimpleDraweeView) findViewById(R.id.sponsorIconSdv);
        sponsorName = (TextView) findViewById(R.id.sponsorNameTv);
        phoneLayout = (LinearLayout) findViewById(R.id.phoneLl);
        phoneText = (TextView) findViewById(R.id.phoneTv);
        addressText = (TextView) findViewById(R.id.addressTv);
        integralLayout = (LinearLayout) findViewById(R.id.storeIntegralLl);
        coffersLayout = (LinearLayout) findViewById(R.id.smallCoffersLl);
        albumLayout = (LinearLayout) findViewById(R.id.storeAlbumLl);
        evaluateLayout = (LinearLayout) findViewById(R.id.storeEvaluateLl);
        customLayout = (LinearLayout) findViewById(R.id.storeCustomLl);
        integralText = (TextView) findViewById(R.id.storeIntegralTv);
        coffersText = (TextView) findViewById(R.id.smallCoffersTv);
        albumText = (TextView) findViewById(R.id.storeAlbumTv);
        evaluateText = (TextView) findViewById(R.id.storeEvaluateTv);
        customText = (TextView) findViewById(R.id.storeCustomTv);
        managerText = (TextView) findViewById(R.id.storeManagerTv);

        // All these rows route through this activity's onClick; phoneLayout is not registered, so
        // the phone row is for display only.
        baseInfoLayout.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
        coffersLayout.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        customLayout.setOnClickListener(this);

        presenter = new StoreManagerHomePresenter();
        presenter.attachView(this);
        // On first start this request and the one in onResume both run, one after the other.
        presenter.getStoreManagerHome(storeId,UserUtil.getToken(getContext()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the load each time the screen comes back to the foreground, e.g. after
        // StoreBaseInfoActivity saves and finishes, so edited info shows up here.
        presenter.getStoreManagerHome(storeId,UserUtil.getToken(getContext()));
    }

    /**
     * Created in onCreate, which runs before onResume, so it is already set whenever onResume uses
     * it.
     */
    StoreManagerHomePresenter presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.baseInfoLl:
                Intent intent2 = new Intent(this, StoreBaseInfoActivity.class);
                intent2.putExtra("id", storeId);
                startActivity(intent2);
                break;
            case R.id.storeIntegralLl:
                Intent intent = new Intent(StoreManagerHomeActivity.this, OrgIntegralActivity.class);
                // OrgIntegralActivity gets the id as a string, e.g. 12 becomes "12", unlike the
                // int extra that the album, evaluate, custom and base info pages get.
                intent.putExtra("id","" +  storeId);
                startActivity(intent);
                break;
            case R.id.smallCoffersLl:
                // The balance page is opened without the store id.
                ToastUtil.openActivity(mContext,DealerBalanceActivity.class);
                break;
            case R.id.storeAlbumLl:
                Intent intent1 = new Intent(StoreManagerHomeActivity.this, StoreAlbumManagerActivity.class);
                intent1.putExtra("id", storeId);
                startActivity(intent1);
                break;
            case R.id.storeEvaluateLl:
                Intent intent3 = new Intent(StoreManagerHomeActivity.this, StoreEvaluateManagerActivity.class);
                intent3.putExtra("id", storeId);
                startActivity(intent3);
                break;
            case R.id.storeCustomLl:
                Intent intent4 = new Intent(StoreManagerHomeActivity.this, StoreCustomManagerActivity.class);
                intent4.putExtra("id", storeId);
                startActivity(intent4);
                break;
            default:
                break;
        }
    }

    @Override
    public void showStoreManagerHome(StoreManagerHomeModel data) {
        sponsorName .setText(data.orgName);
        sponsorIcon.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(data.orgLogo,144,144)));
        // The phone row shows only when tel is valid text and is hidden otherwise, so an empty
        // number leaves no blank row.
        if(TextUtil.isValidText(data.tel)) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneText.setText(data.tel);
        } else  {
            phoneLayout.setVisibility(View.GONE);
        }
        addressText .setText(data.address);

        // Each stat line is built the same way: String.format fills a string resource template,
        // and the result goes to ToastUtil.setColoredText with a color. The integral line takes
        // two values, points and exp; the album, evaluate and custom lines take one count each.
        String text = String.format(mRes.getString(R.string.store_integral), data.points, data.exp);
        ToastUtil.setColoredText(mRes, text, integralText, R.color.text_color18);

        albumCount=data.bannerCount;
        text = String.format(mRes.getString(R.string.store_album), albumCount);
        ToastUtil.setColoredText(mRes, text, albumText,R.color.style_bg7);

        evaluateCount=data.replyCount;
        text = String.format(mRes.getString(R.string.store_evaluate), evaluateCount);
        ToastUtil.setColoredText(mRes, text, evaluateText,R.color.style_bg7);

        customCount=data.customer;
        text = String.format(mRes.getString(R.string.store_custom), customCount);
        ToastUtil.setColoredText(mRes, text, customText,R.color.style_bg7);

        // Name and phone are joined with no separator after the label.
        managerText.setText("店铺管理人："+data.managerName+data.managerTel);

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
