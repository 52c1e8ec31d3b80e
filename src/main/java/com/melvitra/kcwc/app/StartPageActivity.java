/*
 * Launch screen that shows a start image, then leaves for MainActivity by a timer, the skip label,
 * an image click or a ShareInstall wake-up. onCreate wires the views and the ShareInstall
 * callback, then loadStartPageData runs initAndNavigate on a new thread. That thread attaches the
 * image and update presenters and posts two delayed messages to the main-thread handler. The
 * presenters call back into startPageImage, showStartPageFailed, showUpdate and showNoUpdate.
 * handler, isDispatch and startPageData are shared across these paths: the skip, image and wake-up
 * paths clear pending messages, and a successful dispatch or onDestroy keeps the timer from
 * acting.
 */
package com.melvitra.kcwc.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.mvp.DownLoadBuilder;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.DayShareQRCodeModel;
import com.melvitra.kcwc.mvp.model.JpushJumpModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UpdateModel;
import com.melvitra.kcwc.mvp.presenter.StartPageImagePresenter;
import com.melvitra.kcwc.mvp.presenter.UpdateAppPresenter;
import com.melvitra.kcwc.mvp.view.StartPageImagePresenterView;
import com.melvitra.kcwc.mvp.view.UpdateView;
import com.melvitra.kcwc.util.ActivitySetup;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.PrefUtils;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.VisibleLabelUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StartPageActivity extends Activity implements StartPageImagePresenterView, UpdateView
{

    private StartPageImagePresenter imagePresenter;

    private ImageView startImage;

    private TextView countdownText;

    private Resources resources;

    private UpdateAppPresenter updatePresenter;

    /**
     * Timer message codes; both are posted with a 1000 ms delay in initAndNavigate and consumed by
     * handler.
     */
    private final int MSG_GO_MAIN = 2;

    private final int MSG_SHOW_SKIP = 1;

    /**
     * First image returned by the presenter; it stays null until startPageImage runs, which is why
     * an earlier click only sets bAdvertismentJump.
     */
    private BannerNewModel.Data startPageData;

    private DownLoadBuilder downloadBuilder;

    private com.sh.sdk.shareinstall.listener.AppGetWakeUpListener callback = null;
    /**
     * Gson form of the jump built from a ShareInstall channel; it is placed in the bundle of the
     * MainActivity intent.
     */
    private String jpushMessage;

    /**
     * Set when the image is clicked before startPageData exists, so startPageImage performs the
     * jump as soon as data arrives.
     */
    private boolean bAdvertismentJump = false;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ToastUtil.printLog("StartPageActivity:",getIntent().toUri(0));
        setContentView(R.layout.activity_flash);
        AnalyticsEvents.trackEvent(getContext(),"TGF_Launch");
        ActivitySetup.apply(this);
        startImage = (ImageView) findViewById(R.id.startiv);
        resources = getResources();
        countdownText = (TextView) findViewById(R.id.count_timeTv);
        // The countdown label starts at 2, with the range 0 to 1 covering the digit; the view
        // stays hidden until startPageImage shows it.
        SpannableString spanString = SpanUtils.applyForegroundColorRange("2 跳过", 0, 1, resources.getColor(R.color.text_color20_1));
        countdownText.setText(spanString);
        countdownText.setVisibility(View.GONE);

        startImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(startPageData != null)
                {
                    jumpToAdvertisement();
                    bAdvertismentJump = false;
                }else{
                    bAdvertismentJump = true; // jump once the start page data has loaded
                }
            }
        });
        countdownText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clearing both timer messages keeps the delayed MSG_GO_MAIN from starting
                // MainActivity a second time after the skip.
                handler.removeMessages(MSG_GO_MAIN);
                handler.removeMessages(MSG_SHOW_SKIP);

                // When shouldSkipSplash is true the helper has already started MainActivity and
                // finished; otherwise the same target is started through ToastUtil.
                if (navigateToMainIfLoggedIn()) return;
                ToastUtil.startActivity(StartPageActivity.this,MainActivity.class);
                StartPageActivity.this.finish();

            }
        });

        //==== shareinstall callback start======//
        callback = new com.sh.sdk.shareinstall.listener.AppGetWakeUpListener() {
            // ShareInstall delivers its wake-up data here as a JSON string; the steps below try a
            // place dispatch first, then report the first-install download, then handle a channel
            // jump.
            @Override
            public void onGetWakeUpFinish(String data) {
                ToastUtil.printLog("StartPageActivity info",data);
                Logger.log("ShareInstall info = " + data);

                // Blank data is replaced by an object with an empty spm, so parsing still succeeds
                // and only the download report can run.
                if (HtmlFontUtil.isBlankText(data)) {
                    data = "{\"spm\":\"\"}";
                }

                // Any exception, including a JSONException for malformed data, is caught at the
                // end and only printed, so the timers then decide navigation.
                try {

                    // The dispatch result is stored in the activity's isDispatch field, which
                    // handler checks before acting on any timer message.
                    JSONObject jsonObject = new JSONObject(data);
                    //是否调度到app某个页面

                    isDispatch = dispatchToPage(jsonObject);

                    String spm = jsonObject.optString("spm");
                    ToastUtil.printLog("StartPageActivity spm",spm,"isdispatch",isDispatch);

                    downloadBuilder = new DownLoadBuilder(StartPageActivity.this);
                    downloadBuilder.setSpm(spm);

                    // The first-install flag is cleared only in onValue, so after an error or
                    // failure the flag stays set and this check passes again on a later wake-up.
                    if (PrefUtils.isFirstInstall(getContext())){

                        downloadBuilder.postStaticDownload(new ResultListener() {
                            @Override
                            public void onValue(Object object) {
                                PrefUtils.setFirstInstall(getContext(),false);
                            }

                            @Override
                            public void onText(String text) {
                                Logger.log("onError"+text);
                            }

                            @Override
                            public void onFailure(String message) {

                            }
                        });


                    }

                    // All pending timer messages are dropped before finishing, so MSG_GO_MAIN
                    // cannot start MainActivity as well; execution continues, so a non-blank
                    // channel below is still handled.
                    if(isDispatch){
                        handler.removeCallbacksAndMessages(null);
                        StartPageActivity.this.finish();
                    }

                    String channel = jsonObject.optString("channel");
                    String id = jsonObject.optString("Id");

                    // A non-blank channel becomes a push-style jump; for example
                    // {"channel":"abc","Id":"7"} yields module and data.type abc and data.id 7,
                    // serialized with Gson.
                    if (!HtmlFontUtil.isBlankText(channel)) {
                        JpushJumpModel jpushJumpModel = new JpushJumpModel();
                        jpushJumpModel.module = channel;
                        jpushJumpModel.data = new JpushJumpModel.JumpData();
                        jpushJumpModel.data.type = channel;

                        if(!HtmlFontUtil.isBlankText(id)){
                            jpushJumpModel.data.id = id ;
                        }

                        jpushMessage = new Gson().toJson(jpushJumpModel);

                        // MainActivity receives the JSON keyed as cn.jpush.android.EXTRA inside a
                        // Bundle stored under msg_jump, and this activity finishes with its timers
                        // cleared.
                        Intent intent = MainActivity.createIntent(StartPageActivity.this, "kcwc_action_to_main_home");
                        Bundle bundle = new Bundle();
                        bundle.putString("cn.jpush.android.EXTRA", jpushMessage);
                        intent.putExtra("msg_jump", bundle);

                        StartPageActivity.this.startActivity(intent);
                        handler.removeCallbacksAndMessages(null);
                        StartPageActivity.this.finish();

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 处理所有app 调度到指定的页面
             */
            private boolean dispatchToPage(JSONObject jsonObject){
                if(jsonObject == null){
                    return  false ;
                }

                // getString throws JSONException when place is missing, which lands in the catch
                // and yields false; otherwise openPlace's result becomes the dispatch result.
                try {
                    String value = jsonObject.getString("place");
                    if (HtmlFontUtil.isBlankText(value)) {
                        return  false ;
                    }

                   // businessId is read as a string and converted by ToastUtil.parseInt before the
                   // switch.
                   return  openPlace(value, ToastUtil.parseInt(jsonObject.optString("businessId")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return false;
            }

            private boolean openPlace(String defaultvalue , int  businessId){
                // Matches place against ShareUrlBuilder's constants; an unknown place returns
                // false, so the splash timers keep running.
                switch (defaultvalue) {
                    case ShareUrlBuilder.P_FRIEND:
                        MainActivity.start(StartPageActivity.this,"kcwc_action_to_main_friend_carfriend");
                        return  true ;
                    case ShareUrlBuilder.P_SALER_HOME:


                        // A negative businessId counts as not dispatched; for example saler_home
                        // with businessId -1 returns false and the splash continues.
                        if(businessId < 0 ){

                            return  false ;
                        }

                        GotoModuleUtils.openSalesHomePage(getApplicationContext(), businessId);

                        return  true ;
                    case ShareUrlBuilder.P_STORE_HOME:
                        if(businessId < 0 ){

                            return  false ;
                        }

                        GotoModuleUtils.openShop(StartPageActivity.this,businessId);

                        return  true ;
                    default:
                        break;
                }

                return  false ;
            }
        };

        // The same listener is reused by onNewIntent, so a later intent runs the same dispatch
        // logic.
        com.sh.sdk.shareinstall.ShareInstall.getInstance().getWakeUpParams(getIntent(), callback);


        //==== shareinstall callback end======//
        loadStartPageData();

    }

    /**
     * Request model for a daily share URL with public fields place, businessId and token;
     * openPlace matches the same place constants when a wake-up comes back into the app.
     */
    public static class ShareUrlBuilder extends  BaseModel{

        public static final transient String P_FRIEND = "friend" ;

        public static final transient String P_SALER_HOME = "saler_home" ;

        public static final transient String P_STORE_HOME = "store_home" ;

        public @PlaceType String place ;

        public int businessId ;

        /**
         * Field initializers run after the BaseModel constructor, so mActivity is read only once
         * super(...) has returned, for either constructor.
         */
        public String token = UserUtil.getToken(mActivity);

        @interface PlaceType {}

        public ShareUrlBuilder(Activity activity){
            super(activity);
        }

        public ShareUrlBuilder(Fragment fragment) {
            super(fragment);
        }

        /**
         * Results reach the caller through callback only: onValue with the URL, or onText with a
         * message; onFailure is never called here.
         */
        public void getShareUrl(final ResultListener<String> callback){
            Map<String,Object> options = buildParamsMap();

            HttpClientUtil.subscribe(ServiceFactory.getApiService().getDayShareUrl(options), new io.reactivex.Observer<ResponseMessage<DayShareQRCodeModel>>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {
                    mSubscriptions.add(d);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    callback.onText(e.getMessage());
                }

                @Override
                public void onNext(ResponseMessage<DayShareQRCodeModel> message) {

                    // Status code 0 with data yields the URL, 0 with null data gives a fixed
                    // network-error text, and any other code forwards statusMessage.
                    if (message.statusCode == 0) {
                        if(message.data==null){
                            callback.onText("网络错误，数据为空");
                        }else {
                            callback.onValue(message.data.url);
                        }
                    } else {
                        callback.onText(message.statusMessage);
                    }
                }
            });
        }


    }




    /**
     * The emitted string is ignored; observeOn moves the subscriber to a new thread, so
     * initAndNavigate runs off the main thread and onCreate returns at once.
     */
    private void loadStartPageData()
    {


        Observable.just("backgroud")// 输入类型 String
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(m -> initAndNavigate());
    }

    private void initAndNavigate()
    {
        resetPreferences();

        // The stored download URL is cleared before the update check, so showUpdate or
        // showNoUpdate decides its final value.
        PrefUtils.setDownloadUrl(StartPageActivity.this, "");

        // onDestroy may already have run on the main thread; then nothing is started.
        Handler mainHandler = handler;
        // Reading handler once into a local means a later onDestroy cannot null it between this
        // check and the sends below.
        if (mainHandler == null) {
            return;
        }
        updatePresenter = new UpdateAppPresenter();
        updatePresenter.attachView(StartPageActivity.this);
        //获取开机图片接口

        imagePresenter= new StartPageImagePresenter();
        imagePresenter.attachView(StartPageActivity.this);
        imagePresenter.getHomePageView();

        // The installed version code is sent to the update check as a string.
        updatePresenter.getUpdateApi(VisibleLabelUtil.getVersionCode(StartPageActivity.this) + "");

        // Both messages fall due after 1000 ms; MSG_GO_MAIN is queued first, so by default the
        // splash leaves for MainActivity about a second after setup.
        mainHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, 1000);
        mainHandler.sendEmptyMessageDelayed(MSG_SHOW_SKIP, 1000);
    }

    /**
     * Used by the skip label, the timer and the image click: when
     * VisibleLabelUtil.shouldSkipSplash is true it starts MainActivity, finishes and returns true
     * so the caller stops; otherwise it does nothing.
     */
    private boolean navigateToMainIfLoggedIn()
    {
        if (VisibleLabelUtil.shouldSkipSplash(this))
        {
            Intent intentVideoSquare = new Intent(StartPageActivity.this, MainActivity.class);
            startActivity(intentVideoSquare);
            finish();
            return true;
        }
        return false;
    }

    private void resetPreferences()
    {
        // Runs on the initAndNavigate thread; launch text is cleared and the launch flag set each
        // time the splash starts.
        PrefUtils.setLaunchText(getContext(), "");
        PrefUtils.setLaunchFlag(getContext(), true);
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    public void showUpdate(UpdateModel updateModel)
    {
        PrefUtils.setDownloadUrl(StartPageActivity.this, updateModel.download_url);
    }

    @Override
    public void showNoUpdate()
    {
        PrefUtils.setDownloadUrl(StartPageActivity.this, "");
    }

    @Override
    public void setLoadingIndicator(boolean active)
    {

    }

    @Override
    public void showLoadingTasksError()
    {

    }

    @Override
    protected void onDestroy()
    {

        // Presenters can still be null if the background thread has not created them yet, hence
        // the checks.
        if (updatePresenter != null) {
            updatePresenter.detachView();
        }
        if (imagePresenter != null) {
            imagePresenter.detachView();
        }
        // Pending messages are removed and handler is nulled; initAndNavigate reads this null and
        // posts nothing.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public void startPageImage(List<BannerNewModel.Data> startPageImages)
    {
        // Precondition: the list has at least one entry, since only index 0 is read; the skip
        // label becomes visible as soon as a result arrives.
        countdownText.setVisibility(View.VISIBLE);
        String strUrl = startPageImages.get(0).image;
        String imageUrl = ImageUrlUtil.toFullUrl(strUrl);

        Logger.log("getPhoneheight=="+DensityUtil2.getPhoneHeight(getContext()));

        // Heights above 2100 as reported by DensityUtil2 get the tall-screen URL; for example 2340
        // uses toTallScreenUrl and 1920 uses toScreenUrl.
        if(DensityUtil2.getPhoneHeight(getContext())>2100){
            Glide.with(getContext()).load(ImageUrlUtil.toTallScreenUrl(imageUrl)).into(startImage);
        }else{
            Glide.with(getContext()).load(ImageUrlUtil.toScreenUrl(imageUrl)).into(startImage);
        }

        countdownText.setVisibility(View.VISIBLE);

        // startPageData is set only after the image load starts, and a click recorded earlier is
        // replayed right after.
        startPageData = startPageImages.get(0);

        if(bAdvertismentJump){
            jumpToAdvertisement();
            bAdvertismentJump = false;
        }

    }

    /**
     * Timer messages are cleared first so the delayed MSG_GO_MAIN does not race the advertisement
     * target.
     */
    private void jumpToAdvertisement() {
        //先将各个handler中的普通消息删除
        handler.removeMessages(MSG_GO_MAIN);
        handler.removeMessages(MSG_SHOW_SKIP);

        if (navigateToMainIfLoggedIn()) return;

        // MainActivity is started beneath the target only when app_extra exists and its type is
        // not 1, 9, 17 or 21; for example type 5 starts MainActivity then runs onClick, while type
        // 9 or a null app_extra runs onClick alone.
        if(startPageData.app_extra != null && startPageData.app_extra.type !=1 && startPageData.app_extra.type !=9 && startPageData.app_extra.type !=17 && startPageData.app_extra.type !=21 ) {
            ToastUtil.startActivity(StartPageActivity.this,MainActivity.class);
        }
        startPageData.onClick(StartPageActivity.this);
    }

    @Override
    public void showStartPageFailed()
    {
        // On failure the bundled flash image is shown and the timers still run, so navigation
        // proceeds.
        startImage.setImageResource(R.drawable.flashpage);
    }

    boolean isDispatch=false;
    /**
     * Created on the main thread by the field initializer, so its messages are handled on the main
     * looper even when posted from the initAndNavigate thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Once ShareInstall has dispatched to a page, every timer message is ignored; so is one
            // that initAndNavigate's thread queued while onDestroy ran.
            if(isDispatch || isDestroyed()){
                return ;
            }
            // MSG_GO_MAIN leaves for MainActivity, while MSG_SHOW_SKIP only changes the label from
            // 2 to 1.
            switch (msg.what)
            {
                case MSG_GO_MAIN:

                    if (navigateToMainIfLoggedIn()) return;

                    ToastUtil.startActivity(StartPageActivity.this,MainActivity.class);
                    StartPageActivity.this.finish();
                    break;

                case MSG_SHOW_SKIP:
                    SpannableString spanString = SpanUtils.applyForegroundColorRange("1 跳过", 0, 1, resources.getColor(R.color.text_color20_1));
                    countdownText.setText(spanString);
                    break;

            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // A new intent to this running activity repeats the ShareInstall lookup with the same
        // callback, so its dispatch or channel jump can still end the splash.
        com.sh.sdk.shareinstall.ShareInstall.getInstance().getWakeUpParams(intent, callback);


    }
}
