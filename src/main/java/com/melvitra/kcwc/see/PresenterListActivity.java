package com.melvitra.kcwc.see;

import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.presenter.BasePresenter;
import com.melvitra.kcwc.view.FunctionView;

/**
 * Base of the see screens that list what their presenter loads: the title bar (back, titleText),
 * the presenter's loading indicator and its release when the screen goes.
 */
abstract class PresenterListActivity<P extends BasePresenter<?>> extends BaseActivity {

    P presenter;

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText(titleText());
        }
    }

    abstract String titleText();

    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    public void showLoadingTasksError() {
        showLoadingIndicator(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destoryPresenter(presenter);
    }
}
