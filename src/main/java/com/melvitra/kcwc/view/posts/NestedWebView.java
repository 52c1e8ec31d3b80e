/*
 * A WebView that shows either the editable post editor or a read-only post page, both from the
 * libs asset folder. Edit commands go through the EditorJsHelper that each constructor creates,
 * and the helper sends JavaScript back through evaluateScript. The view keeps a WebViewBridge
 * whose selection listener refreshJsCallback takes from the helper; both objects call that refresh
 * whenever either changes. One WebViewClient filters link navigation and reports finished pages to
 * an optional listener. An emoji pane fragment can be shown and hidden, and its selections are
 * inserted into the editor.
 */
package com.melvitra.kcwc.view.posts;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.posting.refactor.WebEmojiPaneFragment;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;

public class NestedWebView extends WebView {

    /**
     * Can be replaced through setJsHelper; every delegating method below uses the current one.
     */
    private EditorJsHelper jsHelper;

    /**
     * setupEditor registers this as the page's androidCallback object, so set it before that call.
     */
    private WebViewBridge jsCallbackReceiver;

    public NestedWebView(Context context) {
        super(context);
        initJsHelper();
    }


    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initJsHelper();
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initJsHelper();
    }


    public void setJsCallbackReceiver(WebViewBridge jsCallbackReceiver) {
        this.jsCallbackReceiver = jsCallbackReceiver;
        refreshJsCallback();
    }

    public void refreshJsCallback(){
        // Does nothing while no bridge is set.
        if (this.jsCallbackReceiver != null){
            this.jsCallbackReceiver.setSelectionListener(jsHelper.getJsCallbackReceiver());
        }
    }


    private void initJsHelper() {
        jsHelper = new EditorJsHelper(this);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Skips the base implementation entirely and always reports no clamping.
        return false;
    }

    public void evaluateScript(String script) {
        // evaluateJavascript exists from API 19; on older versions the script is dropped without
        // error. The null callback discards the script's result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.evaluateJavascript(script, null);
        }
    }

    public void evaluateScriptWithCallback(String script, ValueCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.evaluateJavascript(script, callback);
        }
    }

    public void loadEditor() {
        setupEditor(null);
    }

    public void setupEditor(String html) {
        final WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
        // Injected Java objects only reach page script on the next load. The interface is
        // therefore added before loadEditorHtml starts the page.
        this.addJavascriptInterface(jsCallbackReceiver, "androidCallback");
        this.setWebViewClient(webViewClient);
        // Null html makes the helper load the bundled editor page.
        jsHelper.loadEditorHtml(html);
    }


    public void loadHtmlContent(String text) {
        final WebSettings webSettings = this.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false); // 允许加载网络图片
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);

        // Uses the same link filter as the editor, but this path adds no JavaScript interface.
        this.setWebViewClient(webViewClient);
        // img src="//" 格式特殊处理
        String contentRewrote = TextUtil.escapeHtmlQuotes(rewriteEmojiImages(text));
        String fullContent  = jsHelper.buildPostHtml(contentRewrote);
        // Uses the same asset base URL as the editor, so the template's relative files resolve
        // from libs.
        this.loadDataWithBaseURL("file:///android_asset/libs/", fullContent, "text/html", "utf-8", "");
    }

    /**
     将 img src="// 开头的协议相对地址改为 https，并加上 web_emoji 样式
     */
    String rewriteEmojiImages(String content)
    {
        String regex = "img src=\"//";
        return content.replaceAll(regex,"img class='web_emoji' src=\"https://");
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // From Lollipop on, the default input connection is used unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return super.onCreateInputConnection(outAttrs);
        } else {
            try {
                // Below Lollipop, the label is cleared and the input type set to TYPE_NULL before
                // the base connection is created.
                outAttrs.actionLabel = null;
                outAttrs.inputType = EditorInfo.TYPE_NULL;

                // A non-full-editor BaseInputConnection on this view dispatches key events
                // straight to the view.
                final InputConnection originalInputWrapper = new BaseInputConnection(this, false);

                return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), true) {

                    @Override
                    public boolean deleteSurroundingText(int i, int i1) {
                        // Deleting exactly one char before the cursor and none after becomes a DEL
                        // press and release, routed through the override below.
                        if (i == 1 && i1 == 0) {
                            return this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                                    this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                        }
                        return super.deleteSurroundingText(i, i1);
                    }

                    @Override
                    public boolean sendKeyEvent(KeyEvent event) {
                        // DEL events go to the BaseInputConnection; all other keys go to the
                        // wrapped connection.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                            return originalInputWrapper.sendKeyEvent(event);
                        }
                        return super.sendKeyEvent(event);
                    }
                };
            } catch (Exception e) {
                e.printStackTrace();
                // If wrapping throws, the trace is printed and the plain base connection is
                // returned.
                return super.onCreateInputConnection(outAttrs);
            }
        }
    }

    public void undo() {
        jsHelper.undo();
    }

    public void setTitleHint(String titleHint) {
        jsHelper.setTitleHint(titleHint);
    }

    public void setTitle(String title) {
        jsHelper.setTitle(title);
    }

    public void setTitleFontStyle(String fontSize, String color) {
        jsHelper.setTitleFontStyle(fontSize, color);
    }

    public void setHtml(String html) {
        jsHelper.setHtml(html);
    }

    public void setContentHint(String contentHint) {
        jsHelper.setContentHint(contentHint);
    }


    public void replaceImage(String result, String text) {
        jsHelper.replaceImage(result, text);
    }

    public void insertEmoji(String emoji) {
        jsHelper.insertEmoji(emoji);
    }

    public void insertImage(String imagePath) {
        jsHelper.insertImage(imagePath);
    }

    public void showAddVideoDialog() {
        jsHelper.showAddVideoDialog();
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every branch returns true, so the WebView never navigates by itself; non-http URLs
            // are dropped silently.
            if (!ImageUrlUtil.isHttpUrl(url)) {
                return true;
            }

            // Own-site links open in CommonWebActivity; all other links only show a toast.
            if (ImageUrlUtil.isOwnSiteUrl(url)) {
                CommonWebActivity.startWebPageAutoTitle(getContext(), "", url, true);
            } else {
                ToastUtil.showToast(getContext(),"非本网站链接，不能打开");
            }
            return true;
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("jdoe", "onPageStarted  url=" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("jdoe", "onPageFinished  url=" + url);
            // Fires after every page finish, including each editor or post load.
            if (pageListener != null) pageListener.onPageFinished2();
        }

    };

    /**
     * Holds the fragment between show and hide so the hide paths can remove it; it is null after
     * hiding.
     */
    WebEmojiPaneFragment emojiPane;

    public interface ImageClickListener {
        void onImageClick(String src);
    }

    public void setImageClick(final ImageClickListener listener) {
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                final HitTestResult result = ((WebView) v).getHitTestResult();

                // Image hits are consumed even when the URL is empty. Any other hit returns false
                // and keeps the default long-press handling.
                if (result.getType() == HitTestResult.IMAGE_TYPE) {
                    final String url = result.getExtra();
                    if (!TextUtils.isEmpty(url) && listener != null) {
                        listener.onImageClick(url);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void toggleEmojiPane(final FragmentTransaction transaction, final View view) {
        // The container's visibility is the toggle state. A FragmentTransaction can be committed
        // only once, so callers must pass a fresh one on each call.
        if (view.getVisibility() == View.GONE) {
            ToastUtil.hideKeyboard(getContext());
            // The keyboard is hidden first, and the pane is shown 50 ms later.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The height is three eighths of the screen width, truncated: 1080 gives 405,
                    // 1079 gives 404.
                    view.getLayoutParams().height = (int) (1.0 * ScreenUtil.screenWidth * 3 / 8);
                    view.setVisibility(View.VISIBLE);

                    emojiPane = new WebEmojiPaneFragment();
                    emojiPane.setEmojiListener(new WebEmojiPaneFragment.EmojiListener() {
                        @Override
                        public void onEmojiSelected(String emoji) {
                            insertEmoji(emoji);
                        }
                    });
                    transaction.add(view.getId(), emojiPane);
                    transaction.commitAllowingStateLoss();
                }
            }, 50);
        } else {
            view.setVisibility(View.GONE);

            transaction.remove(emojiPane);
            transaction.commitAllowingStateLoss();

            emojiPane = null;
        }

    }

    public void hideEmojiPane(final FragmentTransaction transaction, final View view) {

        // Acts only while the pane is showing, so repeated calls do nothing.
        if (view.getVisibility() == View.VISIBLE && emojiPane != null) {
            view.setVisibility(View.GONE);

            transaction.remove(emojiPane);
            transaction.commitAllowingStateLoss();

            emojiPane = null;
        }

    }

    PageFinishedListener pageListener;

    public interface PageFinishedListener {
        void onPageFinished2();
    }

    /**
     * Replaces any earlier listener; null stops the notifications.
     */
    public void setOnPageListner(PageFinishedListener listener) {
        this.pageListener = listener;
    }

    public EditorJsHelper getJsHelper() {
        return jsHelper;
    }

    public void setJsHelper(EditorJsHelper jsHelper) {
        this.jsHelper = jsHelper;
        // Refreshes so the bridge's selection listener comes from the new helper.
        refreshJsCallback();
    }
}
