/*
 * Forwards every show call to an optional inner PageStateView and does nothing when that view is
 * null. showState turns numeric state codes into those same calls.
 */
package com.melvitra.kcwc.pageloader.state;

import android.view.View;

public class PageStateViewWrapper implements PageStateView {

    PageStateView view;
    public PageStateViewWrapper(PageStateView view){
        this.view = view;
    }
    @Override
    public void showContent(String message) {
        if (view!=null)
        view.showContent(message);
    }

    @Override
    public void showLoading(String message) {
        if (view!=null)
        view.showLoading(message);
    }

    @Override
    public void showEmpty(String message) {
        if (view!=null)
        view.showEmpty(message);
    }

    @Override
    public void showError(String message) {
        if (view!=null)
        view.showError(message);
    }

    @Override
    public void showNetworkError(String message) {
        if (view!=null)
        view.showNetworkError(message);
    }

    @Override
    public View getView() {
       // Returns null when no inner view was given, so callers must handle a missing view.
       return  view != null ? view.getView() : null;
    }

    /**
     * Only five codes produce a call: STATE_CONTENT shows content, STATE_TIMEOUT a network error,
     * STATE_ERROR_RETRY an error, STATE_EMPTY_RETRY the empty view and STATE_CUSTOM the loading
     * view. Every other code, such as STATE_LOADING or STATE_ERROR, falls to default and does
     * nothing.
     */
    public void showState(int state, String message) {

        switch (state){

            case PageStateView.STATE_CONTENT:
                showContent(message);
                break;
            case PageStateView.STATE_TIMEOUT:
                showNetworkError(message);
                break;
            case PageStateView.STATE_ERROR_RETRY:
                showError(message);
                break;
            case PageStateView.STATE_EMPTY_RETRY:
                showEmpty(message);
                break;
            case PageStateView.STATE_CUSTOM:
                showLoading(message);
                break;
            default:
                break;

        }

    }
}
