/*
 * Shows a web page, given by the "extra_url" argument, inside a dialog. onViewCreated reads the
 * url, binds the views, and sets up the WebView with a progress bar, link handling, a JavaScript
 * bridge and login cookies before loading the page. The page calls back through the bridge
 * registered as "appKcwc" to go back or close, or to open the coupon, ticket or personal centre
 * screens. Closing finishes the hosting RedpackNewDetailActivity, or dismisses the dialog when it
 * is hosted anywhere else.
 */
package com.melvitra.kcwc.redpacknew.opened;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.coupon.MyCouponActivity;
import com.melvitra.kcwc.databinding.FragmentOpenedZhuanpandetailBinding;
import com.melvitra.kcwc.redpacknew.RedpackNewDetailActivity;
import com.melvitra.kcwc.ticket.TicketActivity;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.webview.X5WebView;

public class RedpackZhuanpanFragment extends BaseDialogFragment {
    private String url;
    public FragmentOpenedZhuanpandetailBinding binding;

    /**
     * The url is stored under "extra_url" and read back in onViewCreated; the dialog uses the same
     * tag as the detail fragment.
     */
    public static void showZhuanpan(FragmentManager manager, String url) {
        RedpackZhuanpanFragment fragment = new RedpackZhuanpanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        fragment.setArguments(bundle);
        fragment.show(manager, "RedpackOneUnOpenFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opened_zhuanpandetail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        url = getArguments().getString("extra_url");
        binding = DataBindingUtil.bind(getView());

        // Clients, bridge and cookies are set before loadPageUrl, so the first request already
        // carries the cookies and the page can reach the bridge.
        initWebView();

        loadPageUrl();

    }

    @Override
    public void onClick(View v) {
    }

    private void initWebView() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // At 100 the bar is hidden; any lower value makes it visible again and updates it,
                // so the bar comes back when a later navigation starts.
                if (binding.progressBar == null) {
                    return;
                }
                if (i == 100) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == binding.progressBar.getVisibility()) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    binding.progressBar.setProgress(i);
                }
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {

                // When the WebView reports no hit-test result and the url is not empty, the url is
                // loaded in this same WebView and true is returned; every other case uses the
                // default handling.
                WebView.HitTestResult result = webView.getHitTestResult();
                if (!TextUtils.isEmpty(s) && result == null) {
                    webView.loadUrl(s);
                    return true;
                }

                return super.shouldOverrideUrlLoading(webView, s);
            }
        });

        // The bridge is exposed to page scripts under INTERFACE_NAME and gets the fragment's
        // activity as its context.
        binding.webView.addJavascriptInterface(new RedpackJsBridge(binding.webView, getActivity()),
                RedpackJsBridge.INTERFACE_NAME);

        setCookies();
    }

    private void setCookies() {
        try {
            // Cookies are written only for a logged-in user, after all existing ones are cleared
            // so values from an earlier session do not remain; any exception is only logged, and
            // the page then loads without them.
            if (UserUtil.isLogin(context)) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.removeAllCookie();

                // 包含token
                cookieManager.setCookie(AppConfig.UrlConfig.HOST, "token=" + UserUtil.getToken(context));
                cookieManager.setCookie(AppConfig.UrlConfig.HOST, "mechine_type=android");
                cookieManager.setCookie("", "token=" + UserUtil.getToken(context));
                // The current user object is serialised with Gson and becomes the value of the
                // user cookie.
                String json = new Gson().toJson(UserUtil.getUser(getActivity()));
                cookieManager.setCookie(AppConfig.UrlConfig.HOST, "user=" + json); // 包含用户信息
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadPageUrl() {
        binding.webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        RxBus.getInstance().unregister("loginSuccess");
        super.onDestroyView();
    }

    /**
     * These methods are callable from page JavaScript; goBack posts its work to the WebView before
     * touching the view.
     */
    public class RedpackJsBridge {
        public static final String INTERFACE_NAME = "appKcwc";
        private Context context;
        X5WebView webView;

        public RedpackJsBridge(X5WebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        /**
         * 网页可后退时后退，否则关闭页面
         */
        @JavascriptInterface
        public void goBack() {
            // History is checked on the view's own thread; when there is nothing to go back to,
            // the whole page closes through closePage.
            webView.post(() -> {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    closePage();
                }
            });
        }

        /**
         * 去优惠券列表
         */
        @JavascriptInterface
        public void gotoCoupon() {
            // Opens the coupon list with the fragment's context, not the bridge's stored context
            // field.
            MyCouponActivity.launch(getContext());
        }

        /**
         * 去我的票夹
         */
        @JavascriptInterface
        public void gotoTicket() {
            // Opens the ticket screen with 0 as its second argument.
            TicketActivity.start(getContext(), 0);
        }

        /**
         * 去个人中心
         */
        @JavascriptInterface
        public void gotoMine() {
            // Opens MainActivity with the action "kcwc_action_main_user".
            MainActivity.start(getContext(), "kcwc_action_main_user");
        }

    }

    private void closePage() {
        // Like the detail fragment, this finishes a hosting RedpackNewDetailActivity and otherwise
        // dismisses only the dialog.
        if (getActivity() instanceof RedpackNewDetailActivity)
            getActivity().finish();
        else dismiss();
    }
}
