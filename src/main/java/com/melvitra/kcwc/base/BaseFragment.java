package com.melvitra.kcwc.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.callback.ResultCallback;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardCallback;
import com.melvitra.kcwc.mvp.presenter.BasePresenter;
import com.melvitra.kcwc.view.dialog.FullScreenLoadingDialog;
import com.melvitra.kcwc.view.dialog.LoadingMoreBuilder;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId() into convertView (kept and
 * reused while needSaveView is on), binds ButterKnife when isButterKnifeEnable, then calls
 * initView. Each onResume reloads through updateData while updateOnResume is on. It also keeps
 * the paging fields, the BGA refresh layout, the loading dialog and the tab title.
 */
public abstract class BaseFragment extends Fragment implements AwardForwardCallback,
        View.OnClickListener {

    protected Context mContext;
    protected Resources mRes;
    protected KPlayCarApp mApp;
    protected View convertView;
    protected Bundle mSavedInstanceState;

    protected int mPageIndex = 1;
    protected int mPageSize = 10;
    protected int curPage = 1;

    protected BGARefreshLayout mRefreshLayout;
    protected View mEmptyLayout;

    /** True once initView ran for the current view. */
    protected boolean isInitView = false;
    /** Whether the fragment is the one the user sees (setUserVisibleHint). */
    protected boolean isVisible = false;
    /** When on, onResume calls updateData. */
    public boolean updateOnResume = true;

    protected String fragmentTitle;

    /** Receives the fragment's result (e.g. a step of a multi-step form). */
    protected ResultCallback mCallback;

    private boolean needSaveView = true;
    private FullScreenLoadingDialog loadingDialog;
    private LoadingMoreBuilder loadingMoreBuilder;
    private KPlayCarApp.LoginObserver loginObserver;
    private CompositeDisposable mSubscriptions;

    protected abstract int getLayoutId();

    /** Called once the view is inflated. */
    protected void initView() {
    }

    /** Called after initView, once the views exist: a fragment starts its first load here. */
    protected void initData() {
    }

    /** Ties a request to this fragment; it is cancelled in onDestroy. */
    protected void addSubscription(Disposable d) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeDisposable();
        }
        mSubscriptions.add(d);
    }

    /** Click handler of the views a subclass registers with this; subclasses override it. */
    @Override
    public void onClick(View v) {
    }

    /** Loads the data of page mPageIndex. */
    protected void updateData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mRes = context.getResources();
        mApp = KPlayCarApp.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        if (needSaveView && convertView != null) {
            ViewGroup parent = (ViewGroup) convertView.getParent();
            if (parent != null) {
                parent.removeView(convertView);
            }
            return convertView;
        }
        convertView = inflater.inflate(getLayoutId(), container, false);
        if (isButterKnifeEnable()) {
            ButterKnife.bind(this, convertView);
        }
        initView();
        initData();
        isInitView = true;
        initAwardForwardBuz();
        return convertView;
    }

    /** Looks a view up in convertView; null before the view exists. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return convertView == null ? null : (T) convertView.findViewById(id);
    }

    /** The host's back button reached this fragment; a step fragment overrides it. */
    public void backEvent() {
    }

    /** Hands a step fragment the value of the previous step; a step fragment overrides it. */
    public void registerEvent(Object obj) {
    }

    public void setCallback(ResultCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (updateOnResume) {
            updateData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    protected boolean isButterKnifeEnable() {
        return false;
    }

    /** Whether the inflated view is kept and reused when the fragment's view is re-created. */
    public BaseFragment setNeedSaveView(boolean needSaveView) {
        this.needSaveView = needSaveView;
        return this;
    }

    public BaseFragment setFragmentTitle(String title) {
        this.fragmentTitle = title;
        return this;
    }

    public CharSequence getFragmentTitle() {
        return fragmentTitle;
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
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
            return;
        }
        loadingDialog = BaseActivity.showLoadingDialog(getActivity(), loadingDialog);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingMoreBuilder != null) {
            loadingMoreBuilder.onCancel();
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog2();
        }
        stopRefreshAll();
    }

    /** Shows the loading-more bar in view (kept from the first call). */
    public void showLoadingMore(@Nullable View view) {
        if (getActivity() == null) {
            return;
        }
        loadingMoreBuilder = BaseActivity.showLoadingMore(getActivity(), loadingMoreBuilder, view);
    }

    /** Needs a BGARefreshLayout with id rl_modulename_refresh in the layout. */
    protected void initRefreshLayout(BGARefreshLayout.BGARefreshLayoutDelegate delegate) {
        if (convertView != null) {
            mRefreshLayout = BaseActivity.initRefreshLayout(
                    (BGARefreshLayout) convertView.findViewById(R.id.rl_modulename_refresh), getContext(), delegate);
        }
    }

    protected void initEmptyView() {
        if (convertView != null) {
            mEmptyLayout = convertView.findViewById(R.id.emptyLayout);
        }
    }

    protected void beginRefreshing() {
        if (mRefreshLayout != null) {
            mRefreshLayout.beginRefreshing();
        }
    }

    public void stopRefreshAll() {
        BaseActivity.stopRefreshAll(mRefreshLayout);
    }

    protected void destoryPresenter(BasePresenter presenter) {
        BaseActivity.destoryPresenter(presenter);
    }

    protected void destoryWebView(WebView webView) {
        BaseActivity.destoryWebView(webView);
    }

    protected void resumeWebView(WebView webView) {
        BaseActivity.resumeWebView(webView);
    }

    protected void pauseWebView(WebView webView) {
        BaseActivity.pauseWebView(webView);
    }

    /** Focuses view and opens the soft keyboard for it. */
    public void openSoftKeyword(View view) {
        if (view == null || getContext() == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** onLoginFinish runs each time a login succeeds while this fragment lives. */
    protected void registerLoginObservable() {
        loginObserver = BaseActivity.registerLoginObserver(loginObserver, this::onLoginFinish);
    }

    protected void onLoginFinish() {
    }

    @Override
    public void onDestroy() {
        KPlayCarApp.removeLoginObserver(loginObserver);
        loginObserver = null;
        if (mSubscriptions != null) {
            mSubscriptions.dispose();
        }
        super.onDestroy();
    }

    /** No fragment shares as a prize forward (none turns it on): a fragment shares its default URL. */
    @Override
    public boolean isAwardForwardEnable() {
        return false;
    }

    @Override
    public void initAwardForwardBuz() {
    }

    @Override
    public String getAwardForwardUrl() {
        return defaultShareUrl();
    }

    @Override
    public String defaultShareUrl() {
        return null;
    }

    @Override
    public String getAwardForwardActId() {
        return null;
    }

    public String getAwardActId() {
        return getAwardForwardActId();
    }
}
