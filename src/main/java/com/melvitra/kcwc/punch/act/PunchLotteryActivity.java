/*
 * Shows the punch lottery web page in an X5 web view and lets that page trigger native navigation.
 * initViews reads the book, org and punch-node ids from the intent and registers a JavaScript
 * bridge. It then replaces the cookies for the web host with the user's token and the
 * JSON-serialised user. Finally it loads a hash route whose query carries the three ids. Back
 * presses step through the page history before closing the activity.
 */
package com.melvitra.kcwc.punch.act;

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
import com.melvitra.kcwc.coupon.MyCouponActivity;
import com.melvitra.kcwc.databinding.PublishRoadNoteWebBinding;
import com.melvitra.kcwc.friend.lottery.LotteryUserCouponActivity;
import com.melvitra.kcwc.me.integral.IntegralActivity;
import com.melvitra.kcwc.ticket.TicketActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.webview.X5WebView;

public class PunchLotteryActivity extends DbBaseActivity<PublishRoadNoteWebBinding> {
    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_promiseweb;
    }

    private int bookId;
    private int orgId;
    private String nodePunchId;
    @Override protected void initViews(Bundle savedInstanceState) {
        // The current user is serialised with Gson so it can be handed to the page in the "user"
        // cookie.
        String userStrJson = new Gson().toJson(UserUtil.getUser(this));

        intent = getIntent();
        // Missing int extras fall back to 0. A missing node id becomes the text "null" in the URL
        // through string concatenation.
        bookId = intent.getIntExtra("id",0);
        orgId = intent.getIntExtra("org_id",0);
        nodePunchId = intent.getStringExtra("node_punch_id");


        // Registered before loadUrl so the page's scripts can reach the bridge under
        // JS_INTERFACE_NAME.
        binding.webView.addJavascriptInterface(new PunchLotteryActivity.LotteryJsBridge(binding.webView, getContext()), PunchLotteryActivity.LotteryJsBridge.JS_INTERFACE_NAME);





        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);    // 允许接受 cookies

        // Clears every stored cookie before the token and user are written, so values from an
        // earlier session do not remain.
        cookieManager.removeAllCookie();        // 移除

        String value = "token=" +  UserUtil.getToken(getContext());
        // Two separate setCookie calls store two cookies, token and user, for the same host.
        cookieManager.setCookie(AppConfig.UrlConfig.webHost, value);
        value ="user=" + userStrJson;
        cookieManager.setCookie(AppConfig.UrlConfig.webHost, value);
        // Example: bookId 5, orgId 12 and node id "a1" give webHost +
        // "/#/webview/lottery/punch_lottery?book_id=5&org_id=12&node_punch_id=a1".
        binding.webView.loadUrl(AppConfig.UrlConfig.webHost+"/#/webview/lottery/punch_lottery?book_id="+bookId+"&org_id="+orgId+"&node_punch_id="+nodePunchId);
    }
    private Intent intent;
    /**
     * Empty override, so no title bar buttons are bound in this class.
     */
    @Override protected void titleBarCallback(ImageButton l, FunctionView r, TextView titleView) {

    }

    @Override protected void initMorePointActiondata() {

    }



    @Override protected void deleteAction(int opId) {

    }
    /**
     * Js调用Android通用接口
     */
    public class LotteryJsBridge {
        /**
         * Kept alongside the web view, but the navigation methods below use the activity's
         * mContext instead.
         */
        private Context context;
        /**
         * Name under which the page's scripts reach this bridge.
         */
        public static final String JS_INTERFACE_NAME = "appKcwc";

        X5WebView webView;

        public LotteryJsBridge(X5WebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        @JavascriptInterface
        public void goBack() {
            PunchLotteryActivity.this.finish();
        }

        /**
         * 跳转到"我的积分"页面
         */
        @JavascriptInterface
        public void gotoMinePoints(){
            IntegralActivity.start(mContext, 1, -1);
        }
        /**
         * 跳转到"赢锦鲤"页面
         */
        @JavascriptInterface
        public void gotoKoiFishTicket(){
            LotteryUserCouponActivity.start(mContext, "");
        }

        /**
         * 跳转到"我的门票"页面
         */
        @JavascriptInterface
        public void gotoMineTicketList(){
            TicketActivity.start(mContext, 1);
        }
        /**
         * 跳转到"我的优惠卷"页面
         */
        @JavascriptInterface
        public void gotoMineCouponList(){
            MyCouponActivity.launch(mContext);
        }



    }
    @Override
    public void onBackPressed() {
        // Steps back through the web view's history first and closes only when there is no earlier
        // page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    public static void  start(Context context, int bookId, int orgId, String node_punch_id) {
        Intent intent = new Intent(context,PunchLotteryActivity.class);
        intent.putExtra("id",bookId);
        intent.putExtra("org_id",orgId);
        intent.putExtra("node_punch_id",node_punch_id);
        context.startActivity(intent);
    }
}
