/*
 * Full-screen dialog fragment that shows a text page fetched by AboutPresenter for a given place
 * key and renders its HTML in a WebView. newInstance packs the place and optional title into
 * arguments, which onCreate reads. initViews attaches the presenter, requests the content and sets
 * the title. showAbout fills the WebView and replaces the title with the returned name. onDestroy
 * detaches the presenter and destroys the WebView.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.mvp.model.AboutModel;
import com.melvitra.kcwc.mvp.presenter.AboutPresenter;
import com.melvitra.kcwc.mvp.view.AboutView;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.util.UserUtil;

public class CommonProtocolDialogFragment extends BaseDialogFragment implements AboutView {


    public static final String EXTRA_TITLE_STRING = "extra_title_string";
    public static final String EXTRA_PLACE_STRING = "extra_place_string";
    AboutPresenter aboutPresenter;

    private String titleText;
    private String placeText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate. With no arguments, both fields stay null: a
        // null place is then requested and the title is left alone.
        parseArguments();
        super.onCreate(savedInstanceState);
    }


    private void parseArguments() {
        final Bundle arguments = getArguments();
        if (arguments==null){
            return;
        }
        titleText = arguments.getString(EXTRA_TITLE_STRING);
        placeText = arguments.getString(EXTRA_PLACE_STRING);
    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_common_protocol;
    }

    @Override
    protected void initViews() {
        aboutPresenter = new AboutPresenter();
        aboutPresenter.attachView(this);
        // Requests the content with the user's token, a fixed 1 and the place key from the
        // arguments.
        aboutPresenter.getAbout(UserUtil.getToken(getActivity()), 1,placeText);

        // Any title set here is overwritten by data.name once showAbout runs.
        if (titleText!=null){
            titleBarText.setText(titleText);
        }
    }

    @Override
    public void onDestroy() {
        detachPresenter(aboutPresenter);
        // Runs before super.onDestroy, while the bound WebView field is still set.
        destroyWebView(mWebview);
        super.onDestroy();
    }

    @BindView(R.id.title_bar_text)
    TextView titleBarText;
    @BindView(R.id.webview)
    WebView  mWebview;

    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        // Allows closing even after the host has saved its state, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void showAbout(AboutModel data) {
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");
        // Loaded with an empty base URL and explicit UTF-8, from content passed through
        // HtmlUtil.format.
        mWebview.loadDataWithBaseURL("", HtmlUtil.format(data.content), "text/html", "UTF-8", "");

        titleBarText.setText(data.name);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Returns the host activity, so it is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    public static CommonProtocolDialogFragment newInstance(String place, String title) {

        CommonProtocolDialogFragment dialogFragment = new CommonProtocolDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PLACE_STRING,place);
        // An empty title is not stored, so the title bar is untouched until showAbout sets the
        // name.
        if (!TextUtils.isEmpty(title)){
            bundle.putString(EXTRA_TITLE_STRING,title);
        }
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    public static void show18(FragmentManager fm,String place,String title){

        // Tagged with the class's simple name in the given FragmentManager.
        newInstance(place,title).show(fm,CommonProtocolDialogFragment.class.getSimpleName());

    }
}
