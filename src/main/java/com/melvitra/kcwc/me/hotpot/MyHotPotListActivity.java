/*
 * Shows the user's own hot pot reservations as a web page inside CommonWebActivity. start passes
 * the fixed route /#/reservation/my as the extra_url extra. addJsBridge registers a
 * MyHotPotJsBridge under appKcwc, so page scripts can close this activity or open a customer's
 * user page.
 */
package com.melvitra.kcwc.me.hotpot;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.view.webview.X5WebView;

/**
 * 我的火锅列表
 */
public class MyHotPotListActivity extends CommonWebActivity {

    @Override
    protected boolean goBackIfPossible() {
        return false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyHotPotListActivity.class);
        String url = "/#/reservation/my";
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    //内部类，js调用app
    public class MyHotPotJsBridge {
        /**
         * Page scripts reach this object under this global name.
         */
        public static final String INTERFACE_NAME = "appKcwc";

        X5WebView webView;
        private Context context;

        public MyHotPotJsBridge(X5WebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void goBack() {
            // As an inner class, the bridge can finish its enclosing activity directly.
            MyHotPotListActivity.this.finish();
        }

        /**
         * 预约成功
         */
        @JavascriptInterface
        public void reservationSucceed() {

        }

        /**
         * 点击游客头像进入游客的个人主页
         *
         * @param customer_id 游客id
         */
        @JavascriptInterface
        public void customerInformation(String customer_id) {
             // customer_id must be a decimal integer string; null or any other text opens nothing.
             try {
                 // Integer.valueOf rejects null and non-decimal text with NumberFormatException,
                 // which the catch absorbs. For example, "7" opens user 7.
                 ModuleNavigator.openUserPage(context, Integer.valueOf(customer_id));
             } catch (NumberFormatException e) {
                 // Not a decimal id: no page opens.
             }
        }

    }

    @Override
    protected boolean addJsBridge(X5WebView physicalWb) {

        // Each call registers a new bridge object on the given web view, with mContext as the
        // bridge's context.
        physicalWb.addJavascriptInterface(new MyHotPotJsBridge(physicalWb, mContext), MyHotPotJsBridge.INTERFACE_NAME);

        return true;

    }

}
