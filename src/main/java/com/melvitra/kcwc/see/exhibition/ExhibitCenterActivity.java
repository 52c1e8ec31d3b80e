/*
 * Shows an exhibition web page with the user's token in its query and lets the page's JavaScript,
 * through the bridge object, close the screen, open a user page or start login. The static
 * lastToken is set in start and compared in onResume; when the token has changed, as after a
 * login, the same URL is reloaded with the new token swapped in.
 */
package com.melvitra.kcwc.see.exhibition;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.webview.X5WebView;

public class ExhibitCenterActivity  extends CommonWebActivity {


    /**
     * The query is appended with a leading ?, so url is expected to carry no query of its own; for
     * url page, ex_id 5 and token abc the extra becomes
     * page?source=android&exhibition=5&token=abc. Setting lastToken here means the first onResume
     * sees no change and does not reload.
     */
    public static void start(Context context, String title, String url, String ex_id){
        Intent intent = new Intent(context,ExhibitCenterActivity.class);
        intent.putExtra("extra_title","");
        lastToken =   UserUtil.getToken(context)==null?"":UserUtil.getToken(context);
        String urlAppend = "?source=android&exhibition="+ex_id+"&token="+lastToken;
        intent.putExtra("extra_url",url+urlAppend);
        context.startActivity(intent);
    }


    @Override
    protected boolean goBackIfPossible() {
        // 不需要监听返回按钮
        return false;
    }

    @Override
    protected boolean addJsBridge(X5WebView webView) {
        // Kept for onResume, which dereferences it whenever the token has changed.
        this.webView = webView;
        JsBridge jsBridge = new JsBridge(webView,mContext);
        webView.addJavascriptInterface(jsBridge, JsBridge.INTERFACE_NAME);
        return true;
    }


    private X5WebView webView;
    private static String lastToken; // 上次变量Token 用户切换Code

    @Override
    public void onResume() {
        super.onResume();
        String token =   UserUtil.getToken(this)==null?"":UserUtil.getToken(this);
        if(!token.equals(lastToken)){
            lastToken = token;
            String url = getIntent().getStringExtra("extra_url");
            // Cuts after the last &token= so only the old token value is dropped:
            // page?...&token=abc with new token xyz loads page?...&token=xyz. Without the marker
            // the whole URL is kept and the token is appended bare.
            int tokenIndex = url.lastIndexOf("&token=");
            if (tokenIndex >= 0) {
                url = url.substring(0, tokenIndex + "&token=".length());
            }
            Log.d("ExhibitCenterActivity","onResume reload");
            webView.loadUrl(url+token);
        }
    }

    public class JsBridge {
        public static final String INTERFACE_NAME = "appKcwc";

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
        public void customerInformation(String userID) {
            try {
                ModuleNavigator.openUserPage(context,Integer.valueOf(userID).intValue());
            } catch (NumberFormatException e) {
                // Not a decimal id: no page opens.
            }
        }

        @JavascriptInterface
        public void login() {
            Log.d("ExhibitCenterActivity","login");
            ExhibitCenterActivity.this.startActivity(new Intent(ExhibitCenterActivity.this, LoginActivity.class));
        }

        @JavascriptInterface
        public void login(String params) {
            Log.d("ExhibitCenterActivity","login params");
            ExhibitCenterActivity.this.startActivity(new Intent(ExhibitCenterActivity.this, LoginActivity.class));
        }
    }
}
