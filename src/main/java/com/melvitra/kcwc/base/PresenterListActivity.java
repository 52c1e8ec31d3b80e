package com.melvitra.kcwc.base;

import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.mvp.presenter.BasePresenter;
import com.melvitra.kcwc.view.FunctionView;

/**
 * Base of the screens that list what their presenter loads (the see lists, the car pickers): the title bar (back, titleText),
 * the presenter's loading indicator and its release when the screen goes.
 */
public abstract class PresenterListActivity<P extends BasePresenter<?>> extends BaseActivity {

    protected P presenter;

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText(titleText());
        }
    }

    protected abstract CharSequence titleText();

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
