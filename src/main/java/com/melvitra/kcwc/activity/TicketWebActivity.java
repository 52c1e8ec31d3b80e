/*
 * Shows the user's ticket list page in the shared web activity and registers a bridge under the
 * name appKcwc so the page's script can call into the app. start puts the page address under the
 * extra_url key of the launch intent, and addJsBridge hands the bridge the web view and mContext.
 * The page can close this screen or open a user's profile by passing a decimal id.
 */
package com.melvitra.kcwc.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.view.webview.X5WebView;

/**
 * 我的奖券
 */
public class TicketWebActivity extends CommonWebActivity {

    @Override
    protected boolean goBackIfPossible() {
        return false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TicketWebActivity.class);
        intent.putExtra("extra_url", "https://m.carshow.example/#/my/ticket/list");
        context.startActivity(intent);
    }

    @Override
    protected boolean addJsBridge(X5WebView webView) {

        webView.addJavascriptInterface(new TicketWebJsBridge(webView, mContext), TicketWebJsBridge.INTERFACE_NAME);

        return true;
    }


    public class TicketWebJsBridge {
        public static final String INTERFACE_NAME = "appKcwc";
        X5WebView webView;
        private Context context;

        public TicketWebJsBridge(X5WebView view, Context context) {
            this.webView = view;
            this.context = context;
        }


        /**
         * Called from page script, this ends the enclosing activity through the outer-class
         * reference.
         */
        @JavascriptInterface
        public void goBack() {
            //返回
            TicketWebActivity.this.finish();
        }

        @JavascriptInterface
        public void reservationSucceed() {
            //预约成功

        }

        /**
         * A null or non-numeric id from the page opens nothing.
         */
        @JavascriptInterface
        public void customerInformation(String id) {
            //跳转到用户个人信息页面(userId)
            try {
                ModuleNavigator.openUserPage(context, Integer.valueOf(id));
            } catch (NumberFormatException e) {
                // Not a decimal id: no page opens.
            }
        }


    }
}
