/*
 * Shows the hot pot reservation web page inside CommonWebActivity and lets its scripts call back
 * into the app. Both start methods build a hash-route URL from the order and ticket ids and pass
 * it as the extra_url extra. addJsBridge then registers a HotPotJsBridge under the name appKcwc.
 * Through it, page scripts can close this activity or open a customer's user page.
 */
package com.melvitra.kcwc.me.hotpot;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.view.webview.X5WebView;

/**
 * 火锅预约页
 */
public class HotPotListActivity extends CommonWebActivity {

    @Override
    protected boolean goBackIfPossible() {
        return false;
    }

    public static void start(Context context, String tid, String order_id, int ticket_id) {
        Intent intent = new Intent(context, HotPotListActivity.class);
        // Values are joined as given. For example, tid "t1", order_id "9" and ticket_id 4 give
        // /#/reservation/destination?order_id=9&tid=t1&ticket_id=4.
        String url = "/#/reservation/destination?order_id=" + order_id + "&tid=" + tid + "&ticket_id=" + ticket_id;
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    /**
     * The whole ticket rather than one of its items: the page gets no ticket_id.
     */
    public static void start(Context context, String tid, String order_id) {
        Intent intent = new Intent(context, HotPotListActivity.class);
        // Same route without the ticket_id parameter. For example, tid "t1" and order_id "9" give
        // /#/reservation/destination?order_id=9&tid=t1.
        intent.putExtra("extra_url", "/#/reservation/destination?order_id=" + order_id + "&tid=" + tid);
        context.startActivity(intent);
    }

    //内部类，js调用app
    public class HotPotJsBridge {
        /**
         * Page scripts reach this object under this global name.
         */
        public static final String INTERFACE_NAME = "appKcwc";

        X5WebView webView;
        private Context context;

        /**
         * webView is stored but not used by any method shown here; context is used to open user
         * pages.
         */
        public HotPotJsBridge(X5WebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void goBack() {
            // As an inner class, the bridge can finish its enclosing activity directly.
            HotPotListActivity.this.finish();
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
                 // Integer.valueOf throws NumberFormatException for null or non-decimal text,
                 // which the catch below absorbs. For example, "42" opens user 42, while "abc"
                 // does nothing.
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
        physicalWb.addJavascriptInterface(new HotPotJsBridge(physicalWb, mContext), HotPotJsBridge.INTERFACE_NAME);

        return true;

    }

}
