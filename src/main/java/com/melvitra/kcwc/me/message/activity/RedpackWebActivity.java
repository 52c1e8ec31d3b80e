/*
 * Opens the web page whose URL comes in the "data" extra inside an X5WebView. Before loading, it
 * sets the user's token and the user object as JSON in cookies for AppConfig.UrlConfig.decs_url.
 * It registers JsBridge under the name "appKcwc" so the page can call goBack, which closes the
 * activity. The system back key steps back through the web view's history first and finishes the
 * activity only when there is no page to return to.
 */
package com.melvitra.kcwc.me.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.CookieManager;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.PublishRoadNoteWebBinding;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.webview.X5WebView;

public class RedpackWebActivity extends DbBaseActivity<PublishRoadNoteWebBinding> {

   
    private String dataUrl;
    private Intent intent;

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, RedpackWebActivity.class);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_promiseweb;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Gson turns the whole user object into a JSON string, which becomes the value of the user
        // cookie.
        String userForCookie = new Gson().toJson(UserUtil.getUser(this));
        intent = getIntent();
        dataUrl = intent.getStringExtra("data");
        // Registered before loadUrl, so the bridge already exists when the page's scripts run.
        binding.webView.addJavascriptInterface(new JsBridge(binding.webView, getContext()), JsBridge.INTERFACE_NAME);
        // 登录信息通过cookie传给页面
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clears every stored cookie, not only those for decs_url, before the two fresh ones are
        // set.
        cookieManager.removeAllCookie();
        // Each setCookie call adds one name=value pair, here token and then user, for the same
        // URL.
        cookieManager.setCookie( AppConfig.UrlConfig.decs_url, "token=" + UserUtil.getToken(getContext()));
        cookieManager.setCookie(AppConfig.UrlConfig.decs_url,"user="+userForCookie);

        binding.webView.loadUrl(dataUrl);
    }

    public class JsBridge {

        @JavascriptInterface
        public void goBack() {
            RedpackWebActivity.this.finish();
        }



        /**
         * The global object name that the page's JavaScript uses to reach this bridge.
         */
        public static final String INTERFACE_NAME = "appKcwc";

        X5WebView webView;
        private Context context;

        public JsBridge(X5WebView w, Context context) {
            webView = w;
            this.context = context;
        }
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView editBtn, TextView titleTv) {


    }

    @Override
    protected void initMorePointActiondata() {
    }

    @Override
    protected void deleteAction(int id) {

    }

    /**
     * Walks back one page while the web view has history, and only closes the activity when none
     * is left.
     */
    @Override
    public void onBackPressed() {
        // 当前页面webview上一页
        if (binding.webView.canGoBack() ){
            binding.webView.goBack();
        }else {
            // finish当前页
            finish();
        }

    }
}
