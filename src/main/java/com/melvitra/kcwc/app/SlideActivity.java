/*
 * Hosts a web page in CommonWebActivity and exposes a JavaScript bridge it can call.
 * startWithCallback stores a callback in a static field and launches the page. getSlideData hands
 * the page's result to that callback once, clears it and closes the screen.
 */
package com.melvitra.kcwc.app;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.view.webview.X5WebView;

public class SlideActivity extends CommonWebActivity {
    public interface ResultCallback {
        public void onResult(String selectedCarCode);
    }

    /** The same callback under the name the login dialog uses. */
    public interface WithCallback extends ResultCallback {
        void onCallback(String result);

        @Override
        default void onResult(String result) {
            onCallback(result);
        }
    }

    /**
     * Static, so only one pending callback exists; a second startWithCallback replaces the first
     * before it runs.
     */
    private static ResultCallback resultCallback;

    @Override
    protected boolean goBackIfPossible() {
        return false;
    }

    public static void startWithCallback(Context context, ResultCallback resultCallback) {
        SlideActivity.resultCallback = resultCallback;

        Intent intent = new Intent(context, SlideActivity.class);
        intent.putExtra("extra_title", "");
        intent.putExtra("extra_url", "xxx");

        context.startActivity(intent);
    }

    @Override
    protected boolean addJsBridge(X5WebView webView) {
        // The page reaches the bridge under the name "testInterface", and only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new JsBridge(webView, mContext), JsBridge.JS_INTERFACE_NAME);
        return true;
    }

    /**
     * An inner class, so its finish calls close the enclosing SlideActivity.
     */
    public class JsBridge {
        public static final String JS_INTERFACE_NAME = "testInterface";

        X5WebView webView;
        private Context context;

        public JsBridge(X5WebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        @JavascriptInterface
        public void goBack() {
            finish();
        }

        @JavascriptInterface
        public void reservationSucceed() {


        }

        @JavascriptInterface
        public void customerInformation(String sign) {
            // sign must be a decimal integer string; anything else opens nothing.
            int userId;
            try {
                // "42" gives 42; null, "4x" or an out-of-range value throws NumberFormatException.
                userId = Integer.valueOf(sign);
            } catch (NumberFormatException e) {
                return;
            }
            ModuleNavigator.openUserPage(context, userId);
        }

        @JavascriptInterface
        public void getSlideData(String data) {
           System.out.println("getSlideData"+data);
            // Clearing after delivery makes the callback run at most once and drops the static
            // reference.
            if (resultCallback != null) {
                resultCallback.onResult(data);
                resultCallback = null;
            }
            // The screen closes even when no callback is waiting.
            finish();
        }
    }

}
