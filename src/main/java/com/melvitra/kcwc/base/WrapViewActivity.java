package com.melvitra.kcwc.base;

import android.os.Bundle;

import com.melvitra.kcwc.mvp.presenter.BasePresenter;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * A screen that is a WrapView: the loading dialog follows the loading state, and a failed load
 * dismisses it and says 网络失败. A screen that is its presenter's view hands the presenter to the
 * constructor; it is attached when the screen is created and detached when it is destroyed.
 */
public abstract class WrapViewActivity<P extends BasePresenter> extends BaseActivity implements WrapView {

    protected final P presenter;

    protected WrapViewActivity() {
        this(null);
    }

    protected WrapViewActivity(P presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
        ToastUtil.show(mContext, "网络失败");
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
