/*
 * Hosts a web page for publishing a road-book notice inside an X5 web view, and lets that page
 * drive native navigation. initViews serializes the current user to JSON, registers a JavaScript
 * bridge named appKcwc, replaces the web host's cookies with the login token and the user JSON,
 * and then loads the notice route. The page calls the bridge methods. goBack and the hardware back
 * key close both this screen and the PublishRoadBookOneActivity instance, while userConfirm and
 * gotoApp close only this screen.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.promise;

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
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.PublishRoadNoteWebBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookOneActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.webview.X5WebView;

public class PublishRoadNotewebActivity extends DbBaseActivity<PublishRoadNoteWebBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, PublishRoadNotewebActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_promiseweb;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The user object is serialized once here and becomes the value of the user cookie set
        // below.
        String userInfo = new Gson().toJson(UserUtil.getUser(this));
        // The bridge is registered before loadUrl so the page's script can reach appKcwc from its
        // first load.
        binding.webView.addJavascriptInterface(new PublishNoteJsInterface(binding.webView, getContext()), PublishNoteJsInterface.INTERFACE_NAME);
        // Pass the login token and user info to the web page as cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clearing first means no cookie from an earlier login survives, so only the token and
        // user cookies set next exist for the host.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(AppConfig.UrlConfig.webHost, "token=" + UserUtil.getToken(getContext()));
        cookieManager.setCookie(AppConfig.UrlConfig.webHost, "user=" + userInfo);
        // Loading comes last so the first request already carries both cookies; the part after #
        // is a route read by the page itself.
        binding.webView.loadUrl(AppConfig.UrlConfig.webHost + "/#/create_list/publish_roadbook_notice");
    }

    @Override
    protected void titleBarCallback(ImageButton leftImageBt, FunctionView rightView, TextView titleTv) {

    }



    /**
     * The class is an inner, non-static class so its methods can finish the enclosing activity
     * through PublishRoadNotewebActivity.this.
     */
    public class PublishNoteJsInterface {
        public static final String INTERFACE_NAME = "appKcwc";
        private Context context;
        X5WebView webView;

        public PublishNoteJsInterface(X5WebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        @JavascriptInterface
        public void goBack() {
            PublishRoadNotewebActivity.this.finish();
            PublishRoadBookOneActivity.instance.finish();

        }

        @JavascriptInterface
        public void userConfirm() {
            PublishRoadNotewebActivity.this.finish();
        }

        @JavascriptInterface
        public void gotoPersonalWithId(String i) {
            // The id must be a decimal integer string: "42" opens the user page for 42, while a
            // non-numeric value makes parseInt throw NumberFormatException.
            UserPageActivity.start(context, Integer.parseInt(i));
        }


        @JavascriptInterface
        public void gotoApp() {
            PublishRoadNotewebActivity.this.finish();
        }
    }

    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected void deleteAction(int ids) {

    }

    @Override
    public void onBackPressed() {
        // Back closes both this screen and the publish step screen instead of returning to that
        // step.
        finish();
        PublishRoadBookOneActivity.instance.finish();
    }
}
