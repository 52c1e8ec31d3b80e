/*
 * Dialog-fragment base that inflates a layout through data binding and fills the whole screen with
 * no frame. onCreateView binds the view, runs the subclass initViews, then sets up award
 * forwarding. initData runs on every resume unless refreshOnResume is false. Loading indicators go
 * to the host BaseActivity when there is one, or else to the dialog's own loading dialog. Show and
 * dismiss can skip the state-saving check when allowStateLoss is set, and Rx subscriptions are
 * cleared on both dismiss and destroy.
 */
package com.melvitra.kcwc.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardCallback;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.dialog.FullScreenLoadingDialog;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @param <T> for View data binding
 */
public abstract class BaseBindingDialogFragment<T extends ViewDataBinding> extends AppCompatDialogFragment implements AwardForwardCallback {

    protected T binding;
    protected Context context;
    protected Resources resources;
    protected CompositeDisposable disposables;

    FullScreenLoadingDialog loadingDialog;

    /**
     * When true, onResume calls initData each time the dialog comes back to the foreground, not
     * only the first time.
     */
    public boolean refreshOnResume = true;

    protected int startPage = 1;
    protected int pageSize = 6;
    protected BGARefreshLayout refreshLayout = null;
    private BGARefreshViewHolder refreshViewHolder = null;
    /**
     * Selects the commit path in show and dismiss. It is set through setAllowStateLoss, which
     * returns this so calls can be chained before show.
     */
    boolean allowStateLoss = false;
    AwardForwardBuz awardForwardHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the dialog machinery attaches the returned view itself.
        // binding wraps that view.
        View view = inflater.inflate(getLayoutId(), container, false);
        binding = DataBindingUtil.bind(view);
        initViews();
        // Runs after initViews so that subclass fields used by defaultShareUrl can be set there
        // first.
        initAwardForwardBuz();
        return view;

    }

    public void close() {
        dismiss();
    }


    public void onPostInit() {

    }

    protected abstract int getLayoutId();

    /**
     * 不使用 ButterKnife 如果需要 自己初始化
     */
    protected abstract void initViews();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        resources = context.getResources();
    }


    protected abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            this.initData();
        }
    }


    /**
     * A host that is a BaseActivity shows its own loading dialog. Otherwise one
     * FullScreenLoadingDialog is created per fragment and reused, and a second call while it is
     * showing does nothing.
     */
    public void showLoadingDialog4() {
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
     * Mirrors showLoadingDialog4: it dismisses the host's dialog or the fragment's own, and does
     * nothing when that dialog was never created.
     */
    public void dismissLoadingDialog4() {

        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        } else {
            if (loadingDialog == null) {
                return;
            }
            loadingDialog.dismiss();
        }
    }

    protected void setLoading(boolean isShow) {
        if (isShow) {
            showLoadingDialog4();
        } else {
            dismissLoadingDialog4();
        }
    }

    /**
     * Uses getView, which is only set after onCreateView returns, so a call from initViews returns
     * early. If the view is missing or the id is not a BGARefreshLayout, refreshLayout stays null
     * and the begin and end methods below do nothing.
     */
    protected void initRefreshLayout(BGARefreshLayout.BGARefreshLayoutDelegate delegate) {
        if (getView() == null) {
            return;
        }
        View view = getView().findViewById(com.melvitra.kcwc.R.id.rl_modulename_refresh);
        if (!(view instanceof BGARefreshLayout)) {
            return;
        }

        refreshLayout = (BGARefreshLayout) view;

        refreshLayout.setDelegate(delegate);
        refreshViewHolder = new LoadMoreFooterView(context, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
    }

    protected void beginRefreshing() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.beginRefreshing();
    }

    protected void beginLoadingMore() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.beginLoadingMore();
    }

    protected void endRefreshing() {
        if (refreshLayout == null) {
            return;
        }
        // Ends both loading-more and refreshing, so callers need not track which one is active.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
    }

    @Override
    public void dismiss() {
        // Called through close as well. After the dialog is removed, the host BaseActivity gets
        // invokeOnResume, since the dialog covered it.
        if (!allowStateLoss) {
            super.dismiss();
        } else {
            dismissAllowingStateLoss();
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).invokeOnResume();
        }
        // Cleared on dismiss as well as in onDestroy. clear keeps the container reusable if the
        // same instance is shown again.
        clearDisposables();
    }

    public BaseBindingDialogFragment setAllowStateLoss(boolean allowStateLoss) {
        this.allowStateLoss = allowStateLoss;
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!allowStateLoss) {
            super.show(manager, tag);
        } else {
            // Adds the fragment in a transaction committed with commitAllowingStateLoss, so
            // showing after the host has saved its state does not throw.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        clearDisposables();
        super.onDestroy();
    }


    @Override
    public boolean isAwardForwardEnable() {
        return false;
    }

    @Override
    public void initAwardForwardBuz() {
        // The helper is created and started only when award forwarding is enabled and
        // defaultShareUrl is non-empty. Both return false and null by default.
        if (this.isAwardForwardEnable() && !TextUtils.isEmpty(defaultShareUrl())) {
            awardForwardHelper = AwardForwardBuz.create(this, defaultShareUrl());
            awardForwardHelper.start();
        }
    }

    @Override
    public String getAwardForwardUrl() {
        // When enabled, the URL comes from the helper. Otherwise it falls back to defaultShareUrl,
        // which is null unless overridden.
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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog's window is passed to ToastUtil.adjustWindow before it is returned.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ToastUtil.adjustWindow(getActivity(), dialog.getWindow());
        return dialog;
    }
}
