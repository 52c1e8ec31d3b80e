/*
 * Shows the apply-flow web page for one road book, whose id arrives as the "id" extra set by
 * start. initViews registers the appKcwc JavaScript bridge, resets the web host's cookies to the
 * login token and the user JSON, and then loads the apply-flow route with the id appended. Both
 * bridge methods only finish this screen.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.promise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.PublishRoadNoteWebBinding;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.webview.X5WebView;

public class RoadPromisebookActivity extends DbBaseActivity<PublishRoadNoteWebBinding> {
    /**
     * This field is assigned in initViews and holds the launching intent whose "id" extra selects
     * the road book.
     */
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_promiseweb;
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, RoadPromisebookActivity.class);
        // The id is kept as a string and appended verbatim to the route, so "15" loads
        // /#/road_book/apply_flow/15.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        String userInfo = new Gson().toJson(UserUtil.getUser(this));

        intent = getIntent();
        // The bridge is registered before the page loads so its script can call appKcwc right
        // away.
        binding.webView.addJavascriptInterface(new PromisebookJsInterface(binding.webView, getContext()), PromisebookJsInterface.INTERFACE_NAME);
        // Pass the login token and user info to the web page as cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Existing cookies are removed so that only the current token and user cookies go to the
        // web host.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(AppConfig.UrlConfig.webHost, "token=" + UserUtil.getToken(getContext()));
        cookieManager.setCookie(AppConfig.UrlConfig.webHost, "user=" + userInfo);
        // If the extra is absent, getStringExtra returns null and string concatenation puts the
        // text null at the end of the path.
        binding.webView.loadUrl(AppConfig.UrlConfig.webHost + "/#/road_book/apply_flow/" + intent.getStringExtra("id"));
    }

    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected void deleteAction(int ids) {

    }

    /**
     * Unlike the publish screen's bridge, goBack here closes only this activity.
     */
    public class PromisebookJsInterface {
        public static final String INTERFACE_NAME = "appKcwc";
        private Context context;
        X5WebView webView;

        public PromisebookJsInterface(X5WebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        @JavascriptInterface
        public void goBack() {
            RoadPromisebookActivity.this.finish();

        }

        @JavascriptInterface
        public void userConfirm() {
            RoadPromisebookActivity.this.finish();
        }


    }
}
