/*
 * Shows a web page in an X5WebView under the app's title bar, with an optional share button and a
 * JavaScript bridge named appKcwc. onCreate reads the launch extras before super.onCreate, so
 * autoTitle, hasShareData and shareBean are set before any base-class setup can reach
 * titleBarCallback or setUpViews. setUpViews installs the Chrome and page clients, the bridge and
 * the login cookies, then loads the URL from the intent. A file-chooser request from the page
 * waits in filePathCallback until onActivityResult answers it with the picked image. The back key
 * walks web history before closing the screen.
 */
package com.melvitra.kcwc.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.share.ShareBean;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.posts.LocationLink;
import com.melvitra.kcwc.view.webview.X5WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class CommonWebActivity extends BaseActivity {

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_SHARE_URL = "extra_share_url";
    /**
     * When true, the title bar starts with EXTRA_TITLE (or empty) and onReceivedTitle then
     * replaces it with each page's document title.
     */
    public static final String EXTRA_AUTO_TITLE = "extra_auto_title";
    @BindView(R.id.content_webview) X5WebView contentView;

    @BindView(R.id.empty_desc) TextView emptyView;
    @BindView(R.id.empty_desc1) TextView emptyView1;

    @BindView(R.id.error_layout) RelativeLayout errorLayout;
    @BindView(R.id.layout_title_bar) View layoutTitleBar;

    @BindView(R.id.progress_bar) ProgressBar progressBar;

    // 自动
    boolean autoTitle;
    /**
     * Set only when the intent contains EXTRA_SHARE_URL; titleBarCallback reads it to decide
     * whether to show the share button.
     */
    private boolean hasShareData;

    /**
     * Pending answer for the page's file input; it is answered once in onActivityResult and then
     * cleared.
     */
    private ValueCallback<Uri[]> filePathCallback = null;
    /**
     * Set by buildImageChooserIntent to a "file:" URI of the camera output file.
     */
    private String cameraFileUrl = "";
    /**
     * The same code is used to start the picker and to recognise its result in onActivityResult.
     */
    private int imageRequestCode = 0x01;
    /**
     * Read from the EXTRA_SHARE_URL extra; supplies title, content and images for sharing.
     */
    private ShareBean shareBean;
    /**
     * Kept from titleBarCallback so onReceivedTitle can change the title text later.
     */
    TextView titleView;

    @Override
    protected void setUpViews() {
        setupWebView();
        loadContent();
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView functionView, TextView title) {
        titleView = title;
        if (hasShareData) {
            functionView.setImageResource(R.drawable.icon_home_zhuanfa);
            functionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog();
                }
            });
        }

        backEvent(back);

        // Title rules: in auto mode a null title shows as empty text until the page reports one;
        // otherwise a null title hides the whole bar, so startWebPage(ctx, null, url) opens a page
        // with no title bar.
        String title1 = getIntent().getStringExtra(EXTRA_TITLE);

        if (autoTitle) {
            titleView.setText(title1 == null ? "" : title1);
        } else {
            if (title1 == null) {
                layoutTitleBar.setVisibility(View.GONE);
            } else {
                titleView.setText(title1);
            }
        }

    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so the flags and share bean exist before the base class
        // builds the title bar.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);

    }

    private void readIntentExtras() {
        autoTitle = getIntent().getBooleanExtra(EXTRA_AUTO_TITLE, false);
        if (getIntent().hasExtra(EXTRA_SHARE_URL)) {
            hasShareData = true;
            shareBean = (ShareBean) getIntent().getSerializableExtra(EXTRA_SHARE_URL);

        }
    }

    /**
     * WebView 设置
     */
    private void setupWebView() {

        contentView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                // Keeps the page's callback; it must be answered later, or the page's file input
                // gets no result.
                CommonWebActivity.this.filePathCallback = filePathCallback;

                boolean captureEnabled = false;
                // Single-selection mode, which matches onActivityResult reading only the first
                // returned item.
                ImagePicker.getInstance().setMultiMode(captureEnabled);

                Intent intent = new Intent(CommonWebActivity.this, ImageGridActivity.class);

                startActivityForResult(intent, imageRequestCode);

                // Returning true tells the WebView the app will answer through filePathCallback.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The progress bar can already be null here once the view bindings have been
                // cleared, so late progress events are ignored.
                if (progressBar == null) {
                    return;
                }
                // At 100 the bar hides; any lower value shows it again, so a new navigation after
                // a finished load brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {

                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Only non-empty titles are used, so a page without a title keeps the previous
                // text.
                if (autoTitle && !TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
        });
        contentView.setWebViewClient(new WebViewClient() {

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

                WebView.HitTestResult hitTestResult = webView.getHitTestResult();

                // With no hit-test result the URL is loaded into this same WebView and reported as
                // handled; otherwise the default handling decides.
                if (!TextUtils.isEmpty(s) && hitTestResult == null) {
                    webView.loadUrl(s);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        addJsBridge(contentView);
        // Cookies are set in setUpViews before loadContent, so the first request already carries
        // them.
        syncCookiesToWebView();
    }

    private Intent buildImageChooserIntent() {
        final String DIRECTORY = Environment.DIRECTORY_DCIM;
        final String folder = Environment.getExternalStorageDirectory().getPath() + "/" + DIRECTORY + "/Camera/";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File picture = new File(folder + randomFileName() + ".jpg");
            // If the random file name already exists, the camera option is dropped and only the
            // content picker is offered.
            if (!picture.exists()) {
                cameraFileUrl = "file:" + picture.getAbsolutePath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
            } else {
                intent = null;
            }
        }

        Intent[] intentArray;
        if (intent == null) {
            intentArray = new Intent[0];
        } else {
            intentArray = new Intent[] { intent };
        }

        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentIntent.addCategory(Intent.CATEGORY_OPENABLE);

        contentIntent.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent);
        // An empty array here means the chooser lists only the content picker.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        return chooserIntent;
    }

    private String randomFileName() {
        return UUID.randomUUID().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1004: 图片选择器返回所选图片
        if (requestCode == imageRequestCode && filePathCallback != null) {

            // A null result tells the WebView nothing was chosen; this covers a cancelled picker
            // and any other result code.
            Uri[] result = null;
            try {
                if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS) {

                    ArrayList<ImageItem> imageItems =
                        (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                    result = new Uri[] { Uri.fromFile(new File(imageItems.get(0).path)) };
                }

            } catch (Exception e) {
                result = null;
            }
            filePathCallback.onReceiveValue(result);
            // Cleared after the single answer, so a later result with the same request code does
            // nothing.
            filePathCallback = null;

        }
    }

    protected boolean addJsBridge(X5WebView webView) {
        webView.addJavascriptInterface(new JsBridge(webView, mContext), JsBridge.JS_INTERFACE_NAME);
        return true;
    }

    /**
     * Only for a logged-in user: clears every cookie, then sets token, user (the user info as
     * JSON) and mechine_type on ROOT_URL; a failure is printed and the page still loads without
     * them.
     */
    private void syncCookiesToWebView() {
        try {
            if (UserUtil.isLogin(mContext)) {

                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.removeAllCookie();
                cookieManager.setCookie(AppConfig.UrlConfig.ROOT_URL, "token=" + UserUtil.getToken(mContext));
                String userjson = new Gson().toJson(UserUtil.getUserInfo(CommonWebActivity.this));
                cookieManager.setCookie(AppConfig.UrlConfig.ROOT_URL, "user=" + userjson);

                cookieManager.setCookie(AppConfig.UrlConfig.ROOT_URL, "mechine_type=android");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadContent() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Expects EXTRA_URL to be present; a value not starting with "http" is treated as a path,
        // so "news/1" becomes ROOT_URL + "news/1".
        if (!url.startsWith("http")) {
            url = AppConfig.UrlConfig.ROOT_URL + url;
        }

        // Anything that is still not an http or https URL is shown as escaped text instead of
        // being navigated to.
        if (URLUtil.isHttpsUrl(url) || (URLUtil.isHttpUrl(url))) {

            contentView.loadUrl(url);
        } else {

            // Html.escapeHtml exists only from API 16, so older devices get the raw string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.loadData(Html.escapeHtml(url), "text/html; charset=UTF-8", null);
            } else {
                contentView.loadData(url, "text/html", "UTF-8");
            }
        }
    }

    private void showShareDialog() {
        // Relies on shareBean being set; the share link comes from getAwardForwardUrl in the base
        // class.
        ShareFactory.getInstance().setItems(getResources().getStringArray(R.array.global_nav_values5))
            .share(this, getAwardForwardUrl(), shareBean.title, shareBean.content,
                ImageUrlUtil.toShareImageUrl(shareBean.url));
    }

    @Override
    protected void onDestroy() {

        // History, cache and form data are cleared before destroy so the WebView is released
        // before the activity's own teardown.
        contentView.clearHistory();

        contentView.clearCache(true);

        contentView.clearFormData();

        contentView.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while the WebView has an earlier page; otherwise the base class
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && goBackIfPossible()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 尝试返回栈中的上一页
     *
     * @return true 成功返回否则到达栈顶
     */
    protected boolean goBackIfPossible() {
        if (contentView.canGoBack()) {
            contentView.goBack();
            return true;
        } else {
            return false;
        }
    }

    private void showErrorLayout() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView1.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the share bean's image URL, or null when the screen was started without one.
     */
    @Override
    public String defaultShareUrl() {
        if (null != shareBean) {
            return shareBean.imageUrl;
        }
        return null;
    }

    /**
     * 功能：js和webview交互
     */

    public class JsBridge {

        /**
         * Held for the page's calls; the methods shown act on the activity instead.
         */
        X5WebView webView;

        /**
         * 在js文件中需要用的window.appKcwc.方法名称来调用java方法.
         */
        //js调用原生的方法名.別修改
        public static final String JS_INTERFACE_NAME = "appKcwc";

        private Context context;

        public JsBridge(X5WebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        /**
         * Closes the whole activity, not just the current web page.
         */
        @JavascriptInterface
        public void goBack() {

            finish();
        }

        @JavascriptInterface
        public void reservationSucceed() {
            //预约成功.

        }

        /**
         * Opens the user page for a decimal id, e.g. "42" opens user 42.
         */
        @JavascriptInterface
        public void customerInformation(String userId) {
            //用户信息.

            try {
                // Integer.valueOf throws NumberFormatException for null or non-numeric text, so
                // such ids open nothing.
                ModuleNavigator.openUserPage(context, Integer.valueOf(userId));
            } catch (NumberFormatException e) {
                // Not a decimal id: no page opens.
            }
        }

        @JavascriptInterface
        public void motoVerification2021() {
            //摩托车核验跳转.

            startActivity(new Intent(CommonWebActivity.this, ScannerCodeActivity.class));
        }

        /**
         * Unicode escapes in the page's string are decoded first; if no LocationLink can be built
         * from the result, no map screen opens.
         */
        @JavascriptInterface
        public void navigateTo2021(String LocationInfo) {

            LocationLink locationLink = LocationLink.optInstance(TextUtil.decodeUnicodeEscapes(LocationInfo));
            if (locationLink != null) {
                LocationPreviewActivity.start(CommonWebActivity.this, locationLink.latitude, locationLink.longitude,
                    locationLink.name, locationLink.address);
            }
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so any Context can start it; auto title stays off, so a null
     * title hides the bar.
     */
    public static void startWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Carries no NEW_TASK flag, so unlike startWebPage it expects a Context that can start
     * activities directly.
     */
    public static void startWebPageAutoTitle(Context context, String title, String url, boolean autoTitle) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_AUTO_TITLE, autoTitle);
        context.startActivity(intent);
    }

    /**
     * Putting the share bean turns on the share button; any extra arguments are applied to the
     * intent by ModuleNavigator.applyExtras before the start.
     */
    public static void startWebPageWithShare(Context pContext,
                                             String pTitle,
                                             String pUrl,
                                             ShareBean pShareBean,
                                             boolean pAutoTitle,
                                             ModuleNavigator.ExtraArg... pExtraArgs) {

        Intent intent = new Intent(pContext, CommonWebActivity.class);
        intent.putExtra(EXTRA_TITLE, pTitle);
        intent.putExtra(EXTRA_URL, pUrl);
        intent.putExtra(EXTRA_SHARE_URL, pShareBean);
        intent.putExtra(EXTRA_AUTO_TITLE, pAutoTitle);

        ModuleNavigator.applyExtras(intent, pExtraArgs);

        pContext.startActivity(intent);
    }

    /**
     * True only when a share bean came with the intent.
     */
    @Override
    public boolean isAwardForwardEnable() {
        return null != shareBean;
    }
}
