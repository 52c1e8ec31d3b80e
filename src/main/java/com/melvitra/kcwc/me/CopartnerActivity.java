/*
 * Shows the partner web page in a WebView and turns the page's share request into a generated
 * poster image. Before the page loads, the user's token and user-info JSON are written as cookies,
 * and a JavaScript bridge named appKcwc is registered. A share request from the page or the test
 * button calls the presenter for invite data, which comes back through showInvite. On an io
 * thread, generatePosterAndShare then decodes a background, draws text, an icon and a QR code onto
 * it, and saves a PNG. The main thread then opens a share board. The poster bitmap is shared by
 * the worker and the board action, and both lock on the activity while they use it.
 */
package com.melvitra.kcwc.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.InviteCulvertModel;
import com.melvitra.kcwc.mvp.presenter.InviteCulvertPresenter;
import com.melvitra.kcwc.mvp.view.InviteCulvertPresenterView;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.posting.character.DynamicForwardPicsActivity;
import com.melvitra.kcwc.share.CommonBoardShare;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.CommonWaitDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;

/**
 * 合伙人页面：加载H5页面并生成分享海报
 */
public class CopartnerActivity extends BaseActivity implements InviteCulvertPresenterView, WrapView {

  /**
   * Filled in by ButterKnife.bind in onCreate through CopartnerActivity_ViewBinding, so it is null
   * before that call.
   */
  @BindView(R.id.testBtn)
  TextView       mTestBtn;
  @BindView(R.id.copartner_webview)
  WebView        mCopartnerWebview;
  /**
   * Y pixel on the poster where the invite paragraph starts; the icon and referrer line are placed
   * below it using the measured paragraph height.
   */
  private final int contentTop = 366;
  /**
   * Mutable poster canvas target, rebuilt on an io thread for every share and recycled by the
   * share-board action after its second save.
   */
  private Bitmap posterBitmap;
  private InviteCulvertPresenter presenter;
  /**
   * Written on the worker thread before onComplete, which reads it on the main thread to build the
   * share file.
   */
  private String sharePath;
  /**
   * Set by showInvite just before poster generation reads its nickname, period, bonus and QR
   * fields.
   */
  private InviteCulvertModel inviteModel;

  public static void start(Context context) {
    context.startActivity(new Intent(context, CopartnerActivity.class));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new InviteCulvertPresenter();
    presenter.attachView(this);
    setContentView(R.layout.activity_copartner);
    ButterKnife.bind(this);
    // If a wait dialog is already showing, onCreate returns here and skips all WebView setup
    // below.
    if (!isFinishing()) {
      if (dialog != null && dialog.isShowing())
        return;
      dismissLoadingDialog();
      dialog = new CommonWaitDialog(this);
      dialog.show();
    }
    // JavaScript must be on for the page to call the appKcwc bridge registered below.
    mCopartnerWebview.getSettings().setJavaScriptEnabled(true);
    mCopartnerWebview.getSettings().setAllowFileAccessFromFileURLs(false);
    mCopartnerWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
    mCopartnerWebview.getSettings().setUserAgentString("appAgent");
    mCopartnerWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    mCopartnerWebview.getSettings().setAllowFileAccess(true); // 设置允许访问文件数据
    // 开启DOM storage API 功能
    mCopartnerWebview.getSettings().setAppCacheEnabled(true);
    mCopartnerWebview.getSettings().setDomStorageEnabled(true);
    // 开启 database storeage(数据库存储) API功能
    mCopartnerWebview.getSettings().setDatabaseEnabled(true);
    mCopartnerWebview.addJavascriptInterface(new AppJsInterface(mCopartnerWebview, getContext()),
        AppJsInterface.INTERFACE_NAME);
    // Cookies are written before loadUrl so the first page request already carries the token and
    // user cookies.
    syncCookies(getContext());
    mCopartnerWebview.loadUrl(AppConfig.UrlConfig.WEB_BASE_URL + "/#/member/partner/index");
    // Each finished load, redirects included, dismisses the wait dialog shown above.
    mCopartnerWebview.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        dialog.dismiss();
      }
    });
  }

  /**
   * Sets up cookie handling for the current API level, wipes every stored cookie, writes the token
   * and user cookies for the web base URL, and persists them. The pre-Lollipop branch needs
   * CookieSyncManager created first and synced last; newer levels use flush.
   */
  public void syncCookies(Context context) {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
      CookieSyncManager.createInstance(context);
    }
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      cookieManager.acceptThirdPartyCookies(mCopartnerWebview);
    }
    Gson gson = new Gson();
    // 登录获取到用户的信息
    String useJson = gson.toJson(UserUtil.getUserInfo(this));
    String cookie = "token=" + UserUtil.getToken(getContext());
    cookieManager.setAcceptCookie(true);
    // removeAllCookie clears cookies for every site, so after this the token and user values
    // written below are the only cookies this method sets.
    cookieManager.removeAllCookie();
    cookieManager.setCookie(AppConfig.UrlConfig.WEB_BASE_URL, cookie);
    cookieManager.setCookie(AppConfig.UrlConfig.WEB_BASE_URL, "user=" + useJson);
    // Logs only whether any cookie exists for the base URL, not the cookie values.
    Logger.d("cookie set ==" + (cookieManager.getCookie(AppConfig.UrlConfig.WEB_BASE_URL) != null));

    cookieManager.setCookie(AppConfig.UrlConfig.WEB_BASE_URL + "/#/member/partner/index", cookie);
    Logger.d("cookie set ==" + (cookieManager.getCookie(AppConfig.UrlConfig.WEB_BASE_URL) != null));
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
      CookieSyncManager.getInstance().sync();
    } else {
      cookieManager.flush();
    }

  }

  @Override
  protected void setUpViews() {


  }

  /**
   * Methods marked JavascriptInterface are called by page script as appKcwc.method(...), and
   * WebView runs them on its own thread rather than the main thread.
   */
  public class AppJsInterface {
    // js调用Android 的JavascriptInterface名字
    public static final String INTERFACE_NAME = "appKcwc";

    WebView webView;
    private Context context;

    public AppJsInterface(WebView webView, Context context) {
      this.webView = webView;
      this.context = context;
    }

    @android.webkit.JavascriptInterface
    public void shareByApp() {
      // 分享
      requestShare();
    }

    /**
     * Integer.parseInt throws NumberFormatException when the id is not a decimal integer, for
     * example "12a".
     */
    @android.webkit.JavascriptInterface
    public void gotoTopicWithId(String id) {
      TopicCommonDetailActivity.launch(context,Integer.parseInt(id));
    }

    @android.webkit.JavascriptInterface
    public void gotoPersonalWithId(String id) {
      UserPageActivity.start(context, Integer.parseInt(id));
    }

    /**
     * Closes this activity and returns to the previous screen.
     */
    @android.webkit.JavascriptInterface
    public void gotoApp() {
      finish();
    }
  }

  @Override
  protected void titleBarCallback(ImageButton actionBack, FunctionView actionRight, TextView actionTitle) {
    backEvent(actionBack);
  }

  /**
   * The test button starts the same share flow as the page's shareByApp call.
   */
  @Override
  @OnClick({R.id.testBtn})
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.testBtn:
        requestShare();
        break;
    }
  }

  /**
   * Draws straight onto posterBitmap, which must be mutable and not recycled. The draw helpers
   * translate the canvas, so each one is wrapped in save/restore to keep offsets from adding up.
   * Example: a paragraph height of 150 puts the icon at (368, 516) and the referrer line at y 586.
   */
  private void drawPoster(String nickname, String period, String bonusPreset, String qrcode) {
    Canvas canvas = new Canvas(posterBitmap);

    Paint paint=new Paint();
    paint.setDither(true);
    paint.setFilterBitmap(true);
    TextPaint tp = createTextPaint(32, mRes.getColor(R.color.text_color82));
    String inviteText = nickname + " 邀请您成为悦途合伙人，参与公司每月现金分红和重要决策。";
    // Gives the nickname inside the paragraph a different color from the rest of the text.
    SpannableString spannableString = SpanUtils.applyForegroundColorToken(mRes.getColor(R.color.text_color81), inviteText, nickname);
    canvas.save();
    int textHeight = drawTextLeft(canvas, tp, spannableString, 97, contentTop, 553);
    canvas.restore();
    Bitmap wanIcon = loadBitmapArgb4444(getContext(), R.drawable.copartner_icon);
    canvas.drawBitmap(wanIcon, 368, contentTop + textHeight, null);
    // Recycled right after drawing, because its pixels are already copied into the poster.
    wanIcon.recycle();

    TextPaint tp2 = createTextPaint(26, mRes.getColor(R.color.text_color82));
    canvas.save();
    drawTextRight(canvas, tp2, "推荐人：" + nickname, 97, contentTop + textHeight + 70, 553);
    canvas.restore();

    TextPaint tp3 = createTextPaint(31, mRes.getColor(R.color.text_color83));
    canvas.save();
    // Period and bonus sit at a fixed y of 1209, centered in boxes 320 and 197 pixels wide,
    // whatever the paragraph height is.
    drawTextCenter(canvas, tp3, period, 116, 1209, 320);
    canvas.restore();

    TextPaint tp4 = createTextPaint(31, mRes.getColor(R.color.text_color84));
    canvas.save();
    drawTextCenter(canvas, tp4, bonusPreset, 436, 1209, 197);
    canvas.restore();
    // A 200-pixel QR code is drawn at (275, 728) and then recycled.
    Bitmap qrBitmap = QrCodeUtil.createSizedQrCode(qrcode, 200);
    canvas.drawBitmap(qrBitmap, 275, 728,null);
    qrBitmap.recycle();
  }

  /**
   * Anti-aliasing and device kerning smooth the glyphs drawn onto the bitmap.
   */
  public TextPaint createTextPaint(int textSize, int color) {
    TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
    tp.setTextSize(textSize);
    tp.setTypeface(Typeface.DEFAULT);
    tp.setColor(color);
    return tp;
  }

  /**
   * 左对齐绘制文字，返回文字高度
   */
  public int drawTextLeft(Canvas canvas, TextPaint tp, CharSequence text, int marginLeft, int marginTop, int with) {
    // StaticLayout wraps the text to the given width with 1.5x line spacing. The canvas is
    // translated so the layout draws at the margins, and the caller must restore it. The returned
    // height covers all wrapped lines.
    StaticLayout layout = new StaticLayout(text, tp, with, Layout.Alignment.ALIGN_NORMAL, 1.5F, 0.0F, false);
    canvas.translate(marginLeft, marginTop);
    layout.draw(canvas);
    int height = layout.getHeight();
    return height;

  }

  /**
   * 居中绘制文字，返回文字高度
   */
  public int drawTextCenter(Canvas canvas, TextPaint tp, CharSequence text, int marginLeft, int marginTop, int with) {
    // Same as drawTextLeft, but each line is centered within the width.
    StaticLayout layout = new StaticLayout(text, tp, with, Layout.Alignment.ALIGN_CENTER, 1.5F, 0.0F, false);
    canvas.translate(marginLeft, marginTop);
    layout.draw(canvas);
    int height = layout.getHeight();
    return height;

  }

  /**
   * 右对齐绘制文字，返回文字高度
   */
  public int drawTextRight(Canvas canvas, TextPaint tp, CharSequence text, int marginLeft, int marginTop, int with) {
    // ALIGN_OPPOSITE pushes each line to the right edge of the width for left-to-right text.
    StaticLayout layout = new StaticLayout(text, tp, with, Layout.Alignment.ALIGN_OPPOSITE, 1.5F, 0.0F, false);
    canvas.translate(marginLeft, marginTop);
    layout.draw(canvas);
    int height = layout.getHeight();
    return height;

  }

  /**
   * Decoded bitmaps are immutable, so the RGB_565 result is copied as mutable for Canvas drawing,
   * and the temporary bitmap is recycled.
   */
  public Bitmap loadBitmapRgb565(Context context, int resId) {
    BitmapFactory.Options opt = new BitmapFactory.Options();
    opt.inPreferredConfig = Bitmap.Config.RGB_565;
    opt.inPurgeable = true;
    opt.inInputShareable = true;
    InputStream inputStream = context.getResources().openRawResource(resId);
    Bitmap bmpTemp;
    try {
      bmpTemp = BitmapFactory.decodeStream(inputStream, null, opt);
    } finally {
      UserUtil.closeQuietly(inputStream);
    }
    // 复制为可修改的位图，以便在其上绘制
    Bitmap copy = bmpTemp.copy(Bitmap.Config.RGB_565, true);
    bmpTemp.recycle();
    return copy;
  }

  /**
   * ARGB_4444 keeps the icon's alpha channel. The bitmap stays immutable because it is only drawn,
   * never drawn on.
   */
  public Bitmap loadBitmapArgb4444(Context context, int resId) {
    BitmapFactory.Options opt = new BitmapFactory.Options();
    opt.inPreferredConfig = Bitmap.Config.ARGB_4444;
    opt.inPurgeable = true;
    opt.inInputShareable = true;
    InputStream inputStream = context.getResources().openRawResource(resId);
    try {
      Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, opt);
      return bitmap;
    } finally {
      UserUtil.closeQuietly(inputStream);
    }
  }

  @Override
  public void setLoadingIndicator(boolean active) {
    showLoadingIndicator(active);
  }

  @Override
  public void showLoadingTasksError() {

  }

  /**
   * Returns the activity itself, so bridge calls launch other screens from an activity context.
   */
  @Override
  public Context getContext() {
    return this;
  }

  /**
   * Message 0 turns on the loading indicator through the handler. The invite request is then sent
   * with the user's token, and its result arrives in showInvite.
   */
  private void requestShare() {
    ToastUtil.show(getContext(), "等待生成图片");
    handler.sendEmptyMessage(0);
    presenter.getInviteCulvert(UserUtil.getToken(getContext()));
  }

  @Override
  public void showInvite(InviteCulvertModel bean) {
    this.inviteModel = bean;
    generatePosterAndShare();
  }

  /**
   * Decoding, drawing and saving run on Schedulers.io, and the callbacks run on the main thread.
   * The emitted "loading" value is ignored. An exception from any step goes to onError, which
   * hides the indicator and shows a toast.
   */
  private void generatePosterAndShare() {
    Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext("loading");
        synchronized (CopartnerActivity.this) {
          posterBitmap = loadBitmapRgb565(getContext(), R.drawable.copartner_bg);
          drawPoster(inviteModel.nickname, inviteModel.getPeriod(), inviteModel.getBonusPreset(), inviteModel.qrcode);
          // Builds a file under external storage at kcwc/share with the prefix copartner_share and
          // the extension .png.
          File imageFile = ImagePicker.createFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/share/"), "copartner_share", ".png");
          File imageFile2 = BitmapUtils.saveBitmap(posterBitmap, imageFile.getAbsolutePath(), 100);
          sharePath = imageFile2.getPath();
        }
        emitter.onComplete();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(String value) {

      }

      @Override
      public void onError(Throwable e) {
        setLoadingIndicator(false);
        ToastUtil.show(getContext(), "图片生成失败");
      }

      @Override
      public void onComplete() {
        setLoadingIndicator(false);
        String[] copartner_share = mRes.getStringArray(R.array.copartner_share);
        // The board's targets come from the copartner_share string array. The custom action saves
        // a second copy, temp_share1, and recycles the poster; a later share reloads it because
        // generatePosterAndShare decodes it again.
        ShareFactory.createShare(CommonBoardShare.class).setShareTargets(copartner_share).shareImageWithFile(CopartnerActivity.this, "悦途", new File(sharePath), new CommonBoardShare2.BoardAction() {

          @Override
          public void run() {
            File imageFile2;
            synchronized (CopartnerActivity.this) {
              File imageFile = ImagePicker.createFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/kcwc/share/"), "temp_share1", ".png");
              imageFile2 = BitmapUtils.saveBitmap(posterBitmap, imageFile.getAbsolutePath(), 100);
              if (!posterBitmap.isRecycled()) {
                posterBitmap.recycle();
              }
            }
            DynamicForwardPicsActivity.startWithImage(getContext(), imageFile2.getAbsolutePath());
          }
        });
      }
    });
  }

  @Override
  protected void onDestroy() {
    // Detaches the presenter and removes the bridge registration before the activity is torn down.
    presenter.detachView();
    mCopartnerWebview.removeJavascriptInterface(AppJsInterface.INTERFACE_NAME);
    super.onDestroy();

  }


  /**
   * Created on the main thread, so messages run there. Message 0 shows the loading indicator, 1
   * dismisses the dialog, and any other value is ignored.
   */
  private Handler handler           = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0: // 开启等待进度
          setLoadingIndicator(true);
          break;
        case 1: // 关闭等待进度
          dialog.dismiss();
          break;
        default:
          break;
      }
    }
  };

}
