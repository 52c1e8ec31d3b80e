/*
 * Dialog fragment that hosts an X5 web view for a single URL. The URL comes from the "extra_url"
 * argument or from setUrl. onViewCreated binds the layout, sets up progress display, link
 * handling, a JavaScript bridge and login cookies, and then loads the URL. The page calls the
 * bridge under the name appKcwc to navigate back, open native coupon, ticket, user and detail
 * screens, or close the container. Because loadUrl uses binding, setUrl works only after
 * onViewCreated has run.
 */
package com.melvitra.kcwc.home;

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
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.coupon.MyCouponActivity;
import com.melvitra.kcwc.databinding.CommonWebBinding;
import com.melvitra.kcwc.redpacknew.RedpackNewDetailActivity;
import com.melvitra.kcwc.ticket.TicketActivity;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.webview.X5WebView;

public class CommonWebFragment extends BaseDialogFragment {

    public CommonWebBinding binding;

    private String url;

    public static void showWebFragment(FragmentManager fragmentManage, String url) {

        CommonWebFragment webFragment = new CommonWebFragment();

        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        webFragment.setArguments(bundle);
        // Shows the fragment as a dialog in the given manager; the URL travels in the arguments
        // and is read in onViewCreated.
        webFragment.show(fragmentManage, "RedpackOneUnOpenFragment");
    }

    public void setUrl(String url) {
        this.url = url;

        loadUrl();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_web;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initData() {


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When arguments exist, their URL replaces any value in the field.
        if (getArguments() != null)
            url = getArguments().getString("extra_url");

        // The layout has already been inflated by the base class, so DataBindingUtil.bind attaches
        // a binding to that existing view instead of inflating again.
        binding = (CommonWebBinding) DataBindingUtil.bind(getView());
        initWebView();
        loadUrl();
    }

    @Override
    public void onClick(View view) {

    }

    private void initWebView() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (binding.progressBar == null) {
                    return;
                }
                // For example, progress 40 makes a hidden bar visible and sets it to 40; progress
                // 100 hides it until the next load reports less.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == binding.progressBar.getVisibility()) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    binding.progressBar.setProgress(newProgress);
                }
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();

                // A non-empty URL with no hit-test result is loaded in this same web view and
                // reported as handled; every other case falls back to the default handling.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    view.loadUrl(url);

                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The bridge and cookies are set up in initWebView, which runs before loadUrl in
        // onViewCreated, so the first page already has them.
        binding.webView.addJavascriptInterface(new WebAppInterface(binding.webView, getActivity()), WebAppInterface.INTERFACE_NAME);
        syncCookies();
    }


    private void syncCookies() {

        try {
            // Only for a logged-in user: all cookies are removed, then the token, the device type
            // and the user info as JSON are set for the base URL. Any exception is printed and
            // swallowed, so the page still loads without the cookies.
            if (UserUtil.isLogin(context)) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.removeAllCookie();
                cookieManager.setCookie(AppConfig.UrlConfig.BASE_URL, "token=" + UserUtil.getToken(context));
                cookieManager.setCookie(AppConfig.UrlConfig.BASE_URL, "mechine_type=android");
                cookieManager.setCookie("", "token=" + UserUtil.getToken(context));
                Gson gson = new Gson();
                String email = gson.toJson(UserUtil.getUserInfo(getActivity()));
                cookieManager.setCookie(AppConfig.UrlConfig.BASE_URL, "user=" + email);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadUrl() {
        // A null or empty URL leaves the web view as it is.
        if (url != null && !url.isEmpty()) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        RxBus.getInstance().unregister("loginSuccess");

        super.onDestroyView();
    }

    private void finishPage() {
        // Inside RedpackNewDetailActivity the whole activity is closed; anywhere else only this
        // dialog is dismissed.
        if(getActivity() instanceof RedpackNewDetailActivity){
            getActivity().finish();

        }else {
            dismiss();

        }
    }

    /**
     * An inner (non-static) class, so its methods can reach binding, finishPage and the fragment's
     * context.
     */
    public class WebAppInterface {

        X5WebView webView;
        public static final String INTERFACE_NAME = "appKcwc";
        private Context context;


        public WebAppInterface(X5WebView webView, Context context) {

            this.webView = webView;
            this.context = context;
        }

        @JavascriptInterface
        public void goBack() {

            // JavaScript bridge methods are not called on the UI thread, so the history check and
            // navigation are posted to the web view.
            webView.post(() -> {
                // The page history is walked first; only when there is nothing to go back to is
                // the container closed.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finishPage();
                }
            });

        }

        @JavascriptInterface
        public void gotoCoupon() {

            MyCouponActivity.launch(getContext());

        }

        @JavascriptInterface
        public void gotoTicket() {

            TicketActivity.start(getContext(), 0);

        }

        @JavascriptInterface
        public void gotoMine() {

            MainActivity.startWithAction(getContext(), "kcwc_action_main_user");

        }

        @JavascriptInterface
        public void pleasePlayToDetail(String id) {

            // Opens the detail page in a separate CommonWebActivity, with the id appended to the
            // fixed detail path.
            CommonWebActivity.startWebPage(getContext(), null, "https://m.carshow.example/#/funly/show/" + id);
        }

    }
}
