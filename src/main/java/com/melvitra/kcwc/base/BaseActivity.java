package com.melvitra.kcwc.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.common.jifenpop.builder.PublishBuilder;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardCallback;
import com.melvitra.kcwc.mvp.model.PublishPointModel;
import com.melvitra.kcwc.mvp.presenter.BasePresenter;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.FullScreenLoadingDialog;
import com.melvitra.kcwc.view.dialog.LoadingMoreBuilder;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

/**
 * Base of the app's screens. A subclass sets its layout with setContentView(int) in onCreate; the
 * base then binds ButterKnife (when isButterKnifeEnable), calls setUpViews and hands the title bar
 * views to titleBarCallback (when isTitleBar), which reads what setUpViews set. It also keeps the paging fields, the
 * BGA refresh layout, the loading dialog and the login observation.
 */
public abstract class BaseActivity extends AppCompatActivity implements AwardForwardCallback,
        View.OnClickListener {

    protected Context mContext;
    protected Resources mRes;
    protected KPlayCarApp mGlobalContext;
    protected KPlayCarApp mApp;
    protected Dialog dialog;
    /** The title bar's function button, when the layout has one. */
    protected FunctionView mFunctionBtn;

    /** Whether setContentView looks up the title bar and calls titleBarCallback. */
    protected boolean isTitleBar = true;

    protected int mPageIndex = 1;
    protected int mPageSize = 10;
    protected int curPage = 1;
    protected long loading_more_dismiss_delay_time = 1000;

    protected BGARefreshLayout mRefreshLayout;
    protected View mEmptyLayout;

    private FullScreenLoadingDialog loadingDialog;
    private LoadingMoreBuilder loadingMoreBuilder;
    private KPlayCarApp.LoginObserver loginObserver;
    private AwardForwardBuz awardForwardBuz;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        mRes = getResources();
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof KPlayCarApp) {
            mGlobalContext = (KPlayCarApp) getApplication();
        } else {
            mGlobalContext = KPlayCarApp.getInstance();
        }
        mApp = mGlobalContext;
        initAwardForwardBuz();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterContentView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterContentView();
    }

    private void afterContentView() {
        if (isButterKnifeEnable()) {
            ButterKnife.bind(this);
        }
        // Whether the bar is handed on is read before setUpViews: screens that turn isTitleBar off
        // there (WaittingPriceActivity) still wire their bar's menu in titleBarCallback.
        boolean titleBar = isTitleBar;
        setUpViews();
        if (titleBar) {
            View back = findViewById(R.id.title_bar_back);
            View function = findViewById(R.id.title_function_btn);
            View title = findViewById(R.id.title_bar_text);
            mFunctionBtn = function instanceof FunctionView ? (FunctionView) function : null;
            titleBarCallback(back instanceof ImageButton ? (ImageButton) back : null,
                    function instanceof FunctionView ? (FunctionView) function : null,
                    title instanceof TextView ? (TextView) title : null);
        }
    }

    protected boolean isButterKnifeEnable() {
        return false;
    }

    /** Called with the title bar views (null where the layout has none). */
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
    }

    /** Sets the background of the title bar, the layout that holds the back button. */
    protected void setTitleBarDrawable(int resId) {
        View back = findViewById(R.id.title_bar_back);
        if (back != null && back.getParent() instanceof View) {
            ((View) back.getParent()).setBackgroundResource(resId);
        }
    }

    /** Called once the layout is set. */
    protected void setUpViews() {
    }

    /** Click handler of the views a subclass registers with this; subclasses override it. */
    @Override
    public void onClick(View v) {
    }

    public KPlayCarApp getGlobalContext() {
        return mGlobalContext;
    }

    public Context getContext() {
        return this;
    }

    /** A click on v closes the screen. */
    protected void backEvent(View v) {
        if (v == null) {
            return;
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public int getCurPage() {
        return mPageIndex;
    }

    public void showLoadingIndicator(boolean active) {
        if (active) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        loadingDialog = showLoadingDialog(this, loadingDialog);
    }

    /** Shows dialog (made for context when null) unless it shows already, and gives it back. */
    static FullScreenLoadingDialog showLoadingDialog(Context context, FullScreenLoadingDialog dialog) {
        try {
            if (dialog == null) {
                dialog = new FullScreenLoadingDialog(context);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    public void showLoadingDialog(String message) {
        showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        if (loadingMoreBuilder != null) {
            loadingMoreBuilder.onCancel();
        }
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopRefreshAll();
    }

    /** Shows the loading-more bar in view (kept from the first call). */
    public void showLoadingMore(View view) {
        loadingMoreBuilder = showLoadingMore(this, loadingMoreBuilder, view);
    }

    /** Shows builder's bar (a builder made for context with view as its root when null); gives it back. */
    static LoadingMoreBuilder showLoadingMore(Context context, LoadingMoreBuilder builder, View view) {
        if (builder == null) {
            builder = new LoadingMoreBuilder(context);
            builder.setRootView(view);
        }
        builder.onConfirm();
        return builder;
    }

    /** Dismisses the loading dialog without touching the refresh layout. */
    public void dismissLoadingDialog2() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Hook run when a dialog fragment shown over this screen is dismissed. */
    public void invokeOnResume() {
    }

    /** Needs a BGARefreshLayout with id rl_modulename_refresh in the layout. */
    protected void initRefreshLayout(BGARefreshLayout.BGARefreshLayoutDelegate delegate) {
        mRefreshLayout = initRefreshLayout((BGARefreshLayout) findViewById(R.id.rl_modulename_refresh), this, delegate);
    }

    /** Hands layout, unless null, delegate and a load-more footer for context; gives it back. */
    static BGARefreshLayout initRefreshLayout(BGARefreshLayout layout, Context context,
            BGARefreshLayout.BGARefreshLayoutDelegate delegate) {
        if (layout != null) {
            layout.setDelegate(delegate);
            layout.setRefreshViewHolder(new LoadMoreFooterView(context, true));
        }
        return layout;
    }

    /** Leaves only the given item of a single-choice list selected. */
    protected void singleChecked(List<DataItem> items, DataItem selected) {
        for (DataItem item : items) {
            if (item != selected) {
                item.isSelected = false;
            }
        }
    }

    protected void initEmptyView() {
        mEmptyLayout = findViewById(R.id.emptyLayout);
    }

    protected void beginRefreshing() {
        if (mRefreshLayout != null) {
            mRefreshLayout.beginRefreshing();
        }
    }

    protected void beginLoadingMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.beginLoadingMore();
        }
    }

    /** Ends both the pull-down refresh and the load-more of the refresh layout. */
    public void stopRefreshAll() {
        stopRefreshAll(mRefreshLayout);
    }

    static void stopRefreshAll(BGARefreshLayout layout) {
        if (layout != null) {
            layout.endRefreshing();
            layout.endLoadingMore();
        }
    }

    /**
     * Returns the fragment of the same class that the manager restored under its class name, or
     * the given new one.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T restoredOr(T fresh) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(fresh.getClass().getName());
        return fresh.getClass().isInstance(restored) ? (T) restored : fresh;
    }

    protected static void destoryPresenter(BasePresenter presenter) {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected static void destoryWebView(WebView webView) {
        if (webView != null) {
            webView.destroy();
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
        }
    }

    protected static void resumeWebView(WebView webView) {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    protected static void pauseWebView(WebView webView) {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    /** onLoginFinish runs each time a login succeeds while this screen lives. */
    protected void registerLoginObservable() {
        loginObserver = registerLoginObserver(loginObserver, this::onLoginFinish);
    }

    /** Adds onLogin as a login observer unless observer is one already; gives back the one added. */
    static KPlayCarApp.LoginObserver registerLoginObserver(KPlayCarApp.LoginObserver observer,
            KPlayCarApp.LoginObserver onLogin) {
        if (observer == null) {
            observer = onLogin;
            KPlayCarApp.addLoginObserver(observer);
        }
        return observer;
    }

    protected void onLoginFinish() {
    }

    /** Shows the points popup for the first points entry; finishes nothing by itself. */
    protected void showPublishPointsTip(PublishPointModel[] points, String message) {
        showPublishPointsTip(points, message, null);
    }

    protected void showPublishPointsTip(PublishPointModel[] points, String message,
            PopupWindow.OnDismissListener dismissListener) {
        int count = 0;
        if (points != null && points.length > 0 && points[0] != null) {
            count = points[0].points;
        }
        if (count <= 0) {
            if (!TextUtils.isEmpty(message)) {
                android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
            }
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return;
        }
        PublishBuilder builder = new PublishBuilder();
        builder.setCount(count);
        if (dismissListener != null) {
            builder.setDismissListener(dismissListener);
        }
        builder.create(this).show();
    }

    @Override
    protected void onDestroy() {
        KPlayCarApp.removeLoginObserver(loginObserver);
        loginObserver = null;
        dismissLoadingDialog2();
        super.onDestroy();
    }

    @Override
    public boolean isAwardForwardEnable() {
        return false;
    }

    @Override
    public void initAwardForwardBuz() {
        if (isAwardForwardEnable() && !TextUtils.isEmpty(defaultShareUrl())) {
            awardForwardBuz = AwardForwardBuz.create(this, defaultShareUrl());
            awardForwardBuz.init();
        }
    }

    @Override
    public String getAwardForwardUrl() {
        if (isAwardForwardEnable() && awardForwardBuz != null) {
            return awardForwardBuz.getForwardUrl();
        }
        return defaultShareUrl();
    }

    @Override
    public String defaultShareUrl() {
        return null;
    }

    @Override
    public String getAwardForwardActId() {
        if (isAwardForwardEnable() && awardForwardBuz != null) {
            return awardForwardBuz.getActId();
        }
        return null;
    }
}
