/*
 * Shows a rule or agreement document in a WebView, fetched by a string key called "place". The
 * static launchers put a display title and that key into an Intent and start this activity.
 * onCreate reads both extras, and setUpViews passes the place to an AboutPresenter. The
 * presenter's result comes back through showAbout, which renders the HTML and replaces the title
 * with the returned name. Numeric rule codes resolve to a title and place through a lookup table
 * held behind a weak reference.
 */
package com.melvitra.kcwc.me.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.AboutModel;
import com.melvitra.kcwc.mvp.presenter.AboutPresenter;
import com.melvitra.kcwc.mvp.view.AboutView;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class RuleActivity extends BaseActivity implements AboutView {

    /**
     * Codes accepted by openRuleByType, each matching a key in buildRuleTable. A new code needs a
     * matching table entry, otherwise openRuleByType returns without opening anything.
     */
    public static final int RULE_POINTS_RULE = 0;
    public static final int RULE_CSA = 1;
    public static final int RULE_PRIZE = 2;
    public static final int RULE_ABOUT_US = 3;
    public static final int RULE_SALE = 4;
    public static final int RULE_POINTS_SALE = 5;
    public static final int RULE_USER_PROTOCOL = 6;
    public static final int RULE_PRIVACY_POLICY = 7;
    public static final int RULE_SIGN = 8;
    public static final int RULE_SIGN_2 = 9;
    public static final int RULE_DRIVE = 10;
    public static final int RULE_PLAY = 11;
    public static final int RULE_SERVICE_FB = 12;
    public static final int RULE_SALE_EXHIBIT = 13;
    public static final int RULE_RANKING = 14;
    public static final int RULE_TC = 15;
    public static final int RULE_ROADBOOK_LOTTERY = 16;
    public static final int RULE_KOI = 17;
    public static final int RULE_FORWARDING_AWARD = 18;
    public static final int RULE_REDPACK = 19;

    /**
     * Intent extra keys shared by the launchers, which write them, and onCreate, which reads them.
     */
    public static final String EXTRA_TITLE_STRING = "extra_title_string";
    public static final String EXTRA_PLACE_STRING = "extra_place_string";

    WebView webView;
    AboutPresenter presenter;
    String title;
    String place;
    TextView titleView;

    @interface RuleType {
    }

    /**
     * Pairs the title shown in the title bar with the place key sent to the presenter.
     */
    static class RuleInfo {
        String title;
        String place;

        public RuleInfo(String title, String place) {
            this.title = title;
            this.place = place;
        }
    }

    // Rule table is held weakly and rebuilt once it has been collected.
    static WeakReference<HashMap<Integer, RuleInfo>> cache;

    /**
     * Builds a new map on every call, with one entry for each code from 0 to 19. The order of the
     * put calls does not matter, because lookup is by key.
     */
    static HashMap<Integer, RuleInfo> buildRuleTable() {
        HashMap<Integer, RuleInfo> map = new HashMap<>();
        map.put(0, new RuleInfo("积分规则", "points_rule"));
        map.put(1, new RuleInfo("示例应用认证服务协议", "kcwc_csa"));
        map.put(12, new RuleInfo("示例应用服务协议", "kcwc_service_fb"));
        map.put(2, new RuleInfo("示例应用抽奖平台协议", "prize"));
        map.put(3, new RuleInfo("关于我们", "kcwc_about_us"));
        map.put(4, new RuleInfo("关于车主自售", "sale"));
        map.put(5, new RuleInfo("积分出售协议", "points_sale"));
        map.put(6, new RuleInfo("用户协议", "user_protocal"));
        map.put(7, new RuleInfo("个人信息保护声明", "user_private_policy"));
        map.put(8, new RuleInfo("报名协议", "sign"));
        map.put(9, new RuleInfo("报名协议", "sign_2"));
        map.put(10, new RuleInfo("活动协议", "drive"));
        map.put(11, new RuleInfo("活动协议", "play"));
        map.put(13, new RuleInfo("车主自售参展须知", "kcwc_sale_exhibit"));
        map.put(14, new RuleInfo("荣誉榜单说明", "kcwc_ranking"));
        map.put(15, new RuleInfo("示例应用活动条款细则", "kcwc_tc"));
        map.put(16, new RuleInfo("路书锦鲤玩法介绍", "roadbook_lottery_set"));
        map.put(17, new RuleInfo("示例应用锦鲤活动条款细则", "Koi"));
        map.put(18, new RuleInfo("有奖转发-规则", "kcwc_forwarding_award"));
        map.put(19, new RuleInfo("活动规则", "redpack_rule"));

        return map;
    }

    /**
     * On the first call the cache is null, so the table is built and wrapped. Later calls reuse it
     * until the garbage collector clears the referent, and then it is rebuilt. An unknown code
     * such as 20 returns null.
     */
    static RuleInfo findRule(int code) {
        HashMap<Integer, RuleInfo> map = cache == null ? null : cache.get();
        if (map == null) {
            map = buildRuleTable();
            cache = new WeakReference<HashMap<Integer, RuleInfo>>(map);
        }
        return map.get(code);
    }

    public static void openPrizeRule(Context context) {
        openRuleRaw(context, "示例应用抽奖平台协议", "prize");
    }

    public static void openUserProtocolRule(Context context) {
        // Uses the place "login", not the "user_protocal" key stored for code 6, so this launcher
        // and openRuleByType(6) request different content.
        openRuleRaw(context, "用户协议", "login");
    }

    public static void openWatchServiceRule(Context context) {
        openRuleRaw(context, "预约到店服务协议", "i_watch_service");
    }

    public static void openSignRule(Context context) {
        openRuleRaw(context, "报名协议", "sign");
    }

    public static void openSignRule2(Context context) {
        openRuleRaw(context, "报名协议", "sign_2");
    }

    public static void openDriveRule(Context context) {
        openRuleRaw(context, "活动协议", "drive");
    }

    public static void openPlayRule(Context context) {
        openRuleRaw(context, "活动协议", "play");
    }


    /**
     * Maps "1" to sign, "2" to sign_2, "3" to drive and "4" to play. Any other string does
     * nothing. A null code throws NullPointerException, because Java's switch on a String
     * dereferences it.
     */
    public static void openRuleByCode(Context context, String code) {
        switch (code) {
            case "1":// 报名协议
                openSignRule(context);
                break;
            case "2":// 报名协议2
                openSignRule2(context);
                break;
            case "3":
                openDriveRule(context);
                break;
            case "4":
                openPlayRule(context);
                break;
        }
    }

    public static void openRuleByType(Context context, @RuleType int type) {
        RuleInfo ruleInfo = findRule(type);
        // An unknown code is ignored here, and no activity is started.
        if (ruleInfo == null) return;

        Intent intent = new Intent(context, RuleActivity.class);
        // The new-task flag lets a non-Activity context, such as the application context, start
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TITLE_STRING, ruleInfo.title);
        intent.putExtra(EXTRA_PLACE_STRING, ruleInfo.place);
        context.startActivity(intent);
    }

    @Deprecated
    public static void openRuleRaw(Context context, String title, String place) {
        Intent intent = new Intent(context, RuleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TITLE_STRING, title);
        intent.putExtra(EXTRA_PLACE_STRING, place);
        context.startActivity(intent);
    }

    @Override
    protected void setUpViews() {
        titleView = (TextView) findViewById(R.id.title_bar_text);

        webView = (WebView) findViewById(R.id.content);

        webView.getSettings();

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        presenter = new AboutPresenter();
        presenter.attachView(this);

        // Asks for the content with the user token, the value 1 and the place read in onCreate.
        // The result arrives in showAbout, so place needs to hold the extra by this point.
        presenter.getAbout(UserUtil.getToken(this), 1, place);
    }

    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView rightBtn, TextView titleView) {
        backEvent(leftImgBtn);
        // Shows the Intent title until showAbout replaces it with the name from the server.
        titleView.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is set, so title and place are already filled when
        // the views and the title bar are configured.
        title = getIntent().getStringExtra(EXTRA_TITLE_STRING);
        place = getIntent().getStringExtra(EXTRA_PLACE_STRING);

        setContentView(R.layout.activity_about);
    }

    @Override
    public void showAbout(AboutModel about) {
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The empty base URL and explicit UTF-8 encoding make the WebView decode the non-ASCII
        // text correctly. about.content is passed through HtmlUtil.toHtml before it is loaded.
        webView.loadDataWithBaseURL("", HtmlUtil.toHtml(about.content), "text/html",
                "UTF-8", "");

        // Replaces the Intent title with the document name returned by the presenter.
        titleView.setText(about.name);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Forwards the presenter's loading state to the base activity's indicator.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }
}
