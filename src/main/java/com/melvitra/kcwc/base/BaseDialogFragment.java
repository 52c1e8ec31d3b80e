/*
 * Dialog-fragment base that inflates a plain layout, with optional ButterKnife. It keeps its root
 * view across view recreation and looks up views through a per-id cache. Lazy loading fires once,
 * when the fragment is both visible and has a view. The class also supplies shared helpers:
 * loading dialogs, a refresh layout, DataItem selection, WebView lifecycle, delayed keyboard
 * display, show and dismiss that can allow state loss, and award-forwarding hooks. initData runs
 * on every resume.
 */
package com.melvitra.kcwc.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.ResultCallback;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardCallback;
import com.melvitra.kcwc.mvp.presenter.BasePresenter;
import com.melvitra.kcwc.view.dialog.FullScreenLoadingDialog;
import com.melvitra.kcwc.view.dialog.LoadingMoreBuilder;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.List;

public abstract class BaseDialogFragment extends AppCompatDialogFragment implements View.OnClickListener, AwardForwardCallback {

    protected ResultCallback loadingDelegate;
    private Object tag;

    protected Context context;
    protected Resources resources;

    protected View rootView;

    /**
     * Maps view ids to views found under rootView. It is created once together with rootView and
     * filled by findViewCached.
     */
    protected SparseArray<View> viewCache;

    protected boolean visibleToUser = false;
    protected boolean viewCreated = false;
    /**
     * Starts true and becomes false after the one lazyLoad call, so lazy loading happens at most
     * once per instance.
     */
    protected boolean pendingLazyLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // A second onCreateView returns the same rootView, detached from its old parent so it can
        // be added again. initViews, ButterKnife and lazy loading are not run again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }

        rootView = inflater.inflate(getLayoutId(), container, false);

        if (isButterKnifeEnabled()) {
            // Binding happens before initViews so injected fields are ready there.
            ButterKnife.bind(this, rootView);
        }

        viewCache = new SparseArray<>();
        initViews();
        // Set before tryLazyLoad, so a fragment that was already marked visible loads right here.
        viewCreated = true;

        tryLazyLoad();
        initAwardForwardBuz();
        return rootView;
    }

    protected void initEmptyLayout() {
        // Needs rootView, so it only works once onCreateView has run.
        emptyLayout = findViewCached(R.id.emptyLayout);
    }

    protected boolean isButterKnifeEnabled() {
        return false;
    }

    /**
     * Whether the dialog fills the screen. The style set in onCreate (no frame, the app's
     * no-action-bar theme) already does, for every subclass.
     */
    protected boolean isFullScreen() {
        return true;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    public void onActivityResultExtra(int requestId, int resultId, Intent data, int a) {

    }

    public void onActivityResultReceived(int requestId, int resultId, Intent data) {

    }

    public void handleArgs(String... args) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        resources = this.context.getResources();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint can arrive before the view exists. In that case tryLazyLoad does
        // nothing now, and the call in onCreateView loads later.
        if (isVisibleToUser) {
            visibleToUser = true;
            tryLazyLoad();
        } else {
            visibleToUser = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike lazyLoad, this runs on every resume, so initData must tolerate repeated calls.
        this.initData();
    }

    protected void tryLazyLoad() {
        boolean selfState = pendingLazyLoad;

        // Example: the hint is true before the view exists, so nothing runs. onCreateView then
        // sets viewCreated, lazyLoad runs, and later hints do nothing. visibleToUser starts false,
        // so without a setUserVisibleHint(true) call, lazyLoad never runs.
        if (pendingLazyLoad && visibleToUser && viewCreated) {
            lazyLoad();
            pendingLazyLoad = false;
        }
    }

    LoadingMoreBuilder loadingMoreBuilder;

    public void showLoadingMore(@Nullable View view) {
        // The builder is created once with the view passed on the first call. Views passed on
        // later calls are ignored.
        if (loadingMoreBuilder == null) {
            loadingMoreBuilder = new LoadingMoreBuilder(getActivity());
            loadingMoreBuilder.setRootView(view);
        }
        loadingMoreBuilder.onConfirm();
    }

    protected void lazyLoad() {

    }

    /**
     * Returns null before the view exists. A missing id is stored as null, which reads back as a
     * miss, so it is searched again on each call. The unchecked cast fails with ClassCastException
     * at the caller if the view is not of type E.
     */
    protected <E extends View> E findViewCached(int viewId) {
        if (rootView != null) {
            View view = viewCache.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                viewCache.put(viewId, view);
            }
            return (E) view;
        }
        return null;
    }

    @Override
    public void onClick(View v) {

    }


    public boolean selectable;
    public boolean multiSelect;
    public String title;
    public String subtitle;
    public DataItem selectedItem;


    protected void clearSelectionExcept(List<DataItem> items, DataItem ignore) {
        for (DataItem item : items) {
            // Deselects every item whose id differs from ignore's, and leaves ignore's own flag
            // unchanged. ignore must not be null.
            if (item.id != ignore.id) {
                item.isSelected = false;
            }
        }
    }

    protected String getSelectedName(List<DataItem> items) {
        // Returns the name of the last selected item in list order, or "" when nothing is selected
        // or the list is empty.
        String name = "";
        for (DataItem item : items) {
            if (item.isSelected) {
                name = item.name;
            }
        }
        return name;
    }

    /**
     * Set through setPageIndex. pageSize of 6 is the default for subclasses that page.
     */
    protected int pageIndex;
    public int pageStart = 1;
    protected int defaultPage = 1;
    protected int pageSize = 6;

    public void setPageIndex(int index) {
        this.pageIndex = index;
    }

    public void showLoadingDialog3() {

        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        } else {

            if (loadingDialog == null) {
                loadingDialog = new FullScreenLoadingDialog(getActivity());
            }
            if (loadingDialog.isShowing()) {
                return;
            }
            loadingDialog.show();

        }
    }

    /**
     * Tears down all three indicators whether or not each was shown: the own dialog, the
     * loading-more builder, and the host BaseActivity's dialog. The first two are dismissed even
     * if the fragment is already detached.
     */
    public void dismissLoadingDialog3() {
        if (loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        if (loadingMoreBuilder != null) {
            loadingMoreBuilder.onCancel();
        }

        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    protected void setLoading(boolean isShow) {
        if (isShow) {
            showLoadingDialog3();
        } else {
            dismissLoadingDialog3();
        }
    }


    FullScreenLoadingDialog loadingDialog;

    public void setLoadingDelegate(ResultCallback loadingDelegate) {
        this.loadingDelegate = loadingDelegate;
    }

    protected BGARefreshLayout refreshLayout = null;
    private BGARefreshViewHolder refreshViewHolder = null;
    protected RelativeLayout emptyLayout;

    protected void initRefreshLayout(BGARefreshLayout.BGARefreshLayoutDelegate delegate) {
        // Unlike the binding variant, this reads rootView through the cache, so it works from
        // initViews. It throws NullPointerException if the layout has no rl_modulename_refresh
        // view.
        refreshLayout = findViewCached(R.id.rl_modulename_refresh);

        refreshLayout.setDelegate(delegate);
        refreshViewHolder = new LoadMoreFooterView(context, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
    }

    protected void beginRefreshing() {
        // beginRefreshing and beginLoadingMore have no null check, so initRefreshLayout must run
        // first.
        refreshLayout.beginRefreshing();
    }

    protected void beginLoadingMore() {
        refreshLayout.beginLoadingMore();
    }

    protected void endRefreshing() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }

    public void onPayloadSet(Object obj) {

    }

    public void showKeyboard(final EditText ed) {

        // context is set in onAttach, so the fragment must be attached when this is called.
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread
        // such as the main thread. After 100 ms the field is focused and the soft keyboard is
        // forced open.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                ed.requestFocus();
                ed.setClickable(true);
                //打开输入法
                imm.showSoftInput(ed, InputMethodManager.SHOW_FORCED);
            }
        }, 100);
    }

    public void onRefreshHook() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    protected void detachPresenter(BasePresenter basePresenter) {
        if (basePresenter != null) {
            basePresenter.detachView();
        }
    }


    protected void destroyWebView(WebView webView) {
        if (webView != null) {
            // Destroys the WebView first and then detaches it from its parent, if it has one.
            webView.destroy();
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
        }
    }

    protected void resumeWebView(WebView webView) {
        if (webView != null) {
            webView.onResume();
            // resumeTimers and pauseTimers act on all WebViews in the process, not just this one,
            // so resume and pause calls should be paired.
            webView.resumeTimers();
        }
    }

    protected void pauseWebView(WebView webView) {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void dismiss() {
        if (!allowStateLoss) {
            super.dismiss();
        } else {
            dismissAllowingStateLoss();
        }
        // Unlike the binding variant, nothing is cleared here. The host BaseActivity is still sent
        // invokeOnResume after removal.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).invokeOnResume();
        }
    }

    boolean allowStateLoss = false;

    public BaseDialogFragment setAllowStateLoss(boolean allowStateLoss) {
        this.allowStateLoss = allowStateLoss;
        return this;
    }

    @Override
    public void show(FragmentManager transaction, String tag) {
        if (!allowStateLoss) {
            super.show(transaction, tag);
        } else {
            // Same state-loss path as the binding variant: add this fragment, then
            // commitAllowingStateLoss.
            android.support.v4.app.FragmentTransaction ft = transaction.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean isAwardForwardEnable() {
        return false;
    }

    AwardForwardBuz awardForwardHelper;

    @Override
    public void initAwardForwardBuz() {
        // As in the binding variant, the helper exists only when forwarding is enabled and a
        // non-empty default share URL is given.
        if (this.isAwardForwardEnable() && !TextUtils.isEmpty(defaultShareUrl())) {
            awardForwardHelper = AwardForwardBuz.create(this, defaultShareUrl());
            awardForwardHelper.start();
        }
    }

    @Override
    public String getAwardForwardUrl() {
        if (isAwardForwardEnable()) {
            return awardForwardHelper.getUrl();
        }
        return defaultShareUrl();
    }

    @Override
    public String defaultShareUrl() {
        return null;
    }

    @Override
    public String getAwardForwardActId() {
        if (isAwardForwardEnable()) {
            return awardForwardHelper.getActId();
        }
        return null;
    }
}
