/*
 * Shows one red packet after fetching its state with RedpackUnopenModel using the "id" and "id2"
 * extras. Depending on the response, it puts the opened-detail fragment, a turntable WebView
 * fragment or the unopened-packet fragment into redpacknew_fl. Latitude and longitude start from
 * the app's stored values and are overwritten by an AMap location client started in onCreate and
 * released in onDestroy. Turntable URLs read whatever coordinates are current when they are built.
 * Back handling steps back through the turntable WebView's history before finishing.
 */
package com.melvitra.kcwc.redpacknew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.redpacknew.open.RedpackOneUnOpenFragment;
import com.melvitra.kcwc.redpacknew.open.RedpackUnopenBean;
import com.melvitra.kcwc.redpacknew.open.RedpackUnopenModel;
import com.melvitra.kcwc.redpacknew.opened.RedpackOpenedDetailFragment;
import com.melvitra.kcwc.redpacknew.opened.RedpackZhuanpanFragment;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 红包  详情展示
 */
public class RedpackNewDetailActivity extends BaseActivity {

    /**
     * The intent is cached in setUpViews and then used to read the "id" and "id2" extras.
     */
    private Intent intent;
    private FragmentManager fragmentManager;
    /**
     * Set only when a turntable fragment is shown. It stays null otherwise, which the back
     * handling checks to decide whether there is a WebView to navigate.
     */
    private RedpackZhuanpanFragment zhuanpanFragment;
    /**
     * Kept from the detail response; the turntable URL builders read the trigger and distribute
     * ids from it, so it must be set before either runs.
     */
    private RedpackUnopenBean unopenBean;
    private String latitude;
    private String longitude;
    /**
     * Reused by showTurntable, which clears it before each build so repeated calls do not pile up
     * parameters.
     */
    private StringBuilder turntableUrl = new StringBuilder();
    private AMapLocationClient client;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacknew_detail);
        fragmentManager = getSupportFragmentManager();
        // Starting values, so a turntable URL built before the first location fix still carries
        // coordinates.
        latitude = mApp.getLatitude();
        longitude = mApp.getLongitude();

        showLoadingDialog();
        showLoadingIndicator(true);

        client =  GeocodeUtil.createClient(this);
        client.setLocationListener(new AMapLocationListener() {
            @Override public void onLocationChanged(AMapLocation amapLocation) {
                // Coordinates are stored as strings because they are only ever appended into URLs.
                latitude = amapLocation.getLatitude()+"";
                longitude = amapLocation.getLongitude()+"";
            }
        });
        client.startLocation();
    }


    @Override
    protected void setUpViews() {
        intent = getIntent();
        RedpackUnopenModel model =   new RedpackUnopenModel(this);
        // Keys match those written by startDetail: "id" is the trigger id and "id2" the distribute
        // id.
        model.setRedpack_trigger_id(intent.getStringExtra("id"));
        model.setdistribute_id(intent.getStringExtra("id2"));
        model.getRedpackUnopenDetail(new ResultListener<RedpackUnopenBean>() {
            @Override
            public void onText(String msg) {
                showLoadingIndicator(false);
                // On a message result the screen shows it and closes, since there is nothing to
                // display.
                ToastUtil.showToast(RedpackNewDetailActivity.this,msg);
                finish();
            }

            @Override
            public void onValue(RedpackUnopenBean bean) {
                // Stored before any show method runs, because showUnopenedRedpack and
                // showTurntable read this field rather than their arguments.
                unopenBean = bean;
                showLoadingIndicator(false);
                // isReceive equal to 1 takes the branch that picks between opened detail and
                // turntable. Every other value shows the single unopened packet.
                if (bean.isReceive==1){
                    showUnopenedRedpack(bean);
                }else{
                    showOneUnopenRedpack(bean);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void showUnopenedRedpack(RedpackUnopenBean bean){
        // type 1 shows the opened detail keyed by receiveId; any other type loads the turntable
        // page.
        if (bean.type==1){
            RedpackOpenedDetailFragment redpackOpenedDetailFragmentc = new RedpackOpenedDetailFragment();
            Bundle args = new Bundle();
            args.putString("id",bean.receiveId);
            redpackOpenedDetailFragmentc.setArguments(args);
            // commitAllowingStateLoss lets this run from a network callback that arrives after the
            // state was saved, where commit would throw; the transaction may then be lost on
            // restore.
            fragmentManager.beginTransaction().replace(R.id.redpacknew_fl, redpackOpenedDetailFragmentc).commitAllowingStateLoss();
        }else{
            zhuanpanFragment = new RedpackZhuanpanFragment();
            Bundle args = new Bundle();
            // Example: trigger id 9, latitude 30.1 and longitude 120.2 give h5Url +
            // "/#/redpkg/turntable/9?lat=30.1&lng=120.2". With distribute id 5, "&distribute_id=5"
            // is appended.
            StringBuilder builder = new StringBuilder(AppConfig.UrlConfig.h5Url+"/#/redpkg/turntable/"+unopenBean.redpackTriggerId+"?lat="+latitude+"&lng="+longitude);
            if (!TextUtils.isEmpty(unopenBean.distributeId)){
                builder.append("&distribute_id=").append(unopenBean.distributeId);
            }
            args.putString("extra_url",builder.toString());
            zhuanpanFragment.setArguments(args);
            fragmentManager.beginTransaction().replace(R.id.redpacknew_fl, zhuanpanFragment).commitAllowingStateLoss();
        }
    }

    public void showOpenedDetail(String id){
        RedpackOpenedDetailFragment redpackOpenedDetailFragmentc = new RedpackOpenedDetailFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        redpackOpenedDetailFragmentc.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.redpacknew_fl, redpackOpenedDetailFragmentc).commitAllowingStateLoss();
    }

    /**
     * Builds the same turntable URL as showUnopenedRedpack, with an optional pwd. The order is
     * lat, lng, pwd, then distribute_id. Needs unopenBean to be loaded already.
     */
    public void showTurntable(String pwd){
        zhuanpanFragment = new RedpackZhuanpanFragment();
        Bundle args = new Bundle();
        // Emptying the shared builder first keeps each call's URL independent of the previous one.
        turntableUrl.delete(0,turntableUrl.length());
        turntableUrl.append(AppConfig.UrlConfig.h5Url).append("/#/redpkg/turntable/").append(unopenBean.redpackTriggerId).append("?lat=").append(latitude).append("&lng=").append(longitude);
        if (!TextUtils.isEmpty(pwd)){
            turntableUrl.append("&pwd=").append(pwd);
        }
        if (!TextUtils.isEmpty(unopenBean.distributeId)){
            turntableUrl.append("&distribute_id=").append(unopenBean.distributeId);
        }
        args.putString("extra_url",turntableUrl.toString());
        zhuanpanFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.redpacknew_fl, zhuanpanFragment).commitAllowingStateLoss();
    }

    private void showOneUnopenRedpack(RedpackUnopenBean bean) {
        RedpackOneUnOpenFragment oneUnOpenFragment = new RedpackOneUnOpenFragment();
        Bundle args = new Bundle();
        // The whole response bean is passed to the fragment as a Serializable argument.
        args.putSerializable("data",bean);
        oneUnOpenFragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.redpacknew_fl, oneUnOpenFragment).commitAllowingStateLoss();
    }


    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView rightView, TextView titleView) {

    }


    /**
     * Both ids travel as extras and setUpViews reads them back; distributeId may be null.
     */
    public static void startDetail(Context context,String redpackId,String distributeId){
        Intent detail = new Intent(context, RedpackNewDetailActivity.class);
        detail.putExtra("id",redpackId);
        detail.putExtra("id2",distributeId);
        context.startActivity(detail);
    }

    @Override
    protected void onDestroy() {
        // Stops updates before releasing the client, so the listener no longer writes coordinates
        // for a destroyed screen.
        client.stopLocation();
        client.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With no turntable shown, back simply closes the screen.
        if (zhuanpanFragment==null){
            finish();
        }else{
            // A turntable page steps back through its WebView history first and closes the screen
            // only when there is none left.
            if (zhuanpanFragment.binding.webView.canGoBack()){
                zhuanpanFragment.binding.webView.goBack();
            }else{
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            // Consumes the back key while the WebView has history, so the press goes back one page
            // instead of reaching onBackPressed. The binding null check covers a fragment whose
            // view is not yet created.
            if (zhuanpanFragment!=null&&zhuanpanFragment.binding!=null&&zhuanpanFragment.binding.webView.canGoBack()){
                zhuanpanFragment.binding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
