package com.melvitra.kcwc.mvp.view;

import android.content.Context;

/**
 * Common base of the MVP views: the loading indicator, the failed-load state and the Context that
 * presenters read the token and resources from.
 */
public interface WrapView {

    void setLoadingIndicator(boolean active);

    void showLoadingTasksError();

    Context getContext();
}
