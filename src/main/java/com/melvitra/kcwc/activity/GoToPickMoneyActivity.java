/*
 * Opens a fixed page in the shared web activity and lets that page call back into the app through
 * a bridge object registered under the name appKcwc. start builds the launching intent with the
 * page address under the extra_url key, and addJsBridge attaches the bridge to the web view. From
 * script, the page can close the screen or open a user's profile page by numeric id.
 */
package com.melvitra.kcwc.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.view.webview.X5WebView;

public class GoToPickMoneyActivity extends CommonWebActivity {

    @Override
    protected boolean goBackIfPossible() {
        return false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GoToPickMoneyActivity.class);
        intent.putExtra("extra_url", "https://m.carshow.example/#/auto-2020/jianqian");
        context.startActivity(intent);
    }

    @Override
    protected boolean addJsBridge(X5WebView webView) {

        webView.addJavascriptInterface(new GoToPickMoneyJsBridge(webView, mContext), GoToPickMoneyJsBridge.INTERFACE_NAME);

        return true;
    }


    /**
     * Kept as an inner class so goBack can reach the enclosing activity and finish it.
     */
    public class GoToPickMoneyJsBridge {
        public static final String INTERFACE_NAME = "appKcwc";
        X5WebView webView;
        private Context context;

        public GoToPickMoneyJsBridge(X5WebView view, Context context) {
            this.webView = view;
            this.context = context;
        }


        @JavascriptInterface
        public void goBack() {
            //返回
            GoToPickMoneyActivity.this.finish();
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
