/*
 * Shows one help article by reading an integer id from the launching intent, asking the presenter
 * for that article with the user's token, and rendering the reply from showHelperDetail. The reply
 * fills a JavaScript-enabled WebView, the title bar, a name label and a nested list of related
 * links. Tapping a link starts another instance of this activity with that link's id, so articles
 * open one on top of another. The title bar's TextView is captured in titleBarCallback and written
 * in showHelperDetail, so that callback has to run before data is shown.
 */
package com.melvitra.kcwc.me.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.HelperDetailModel;
import com.melvitra.kcwc.mvp.presenter.HelperDetailPresenter;
import com.melvitra.kcwc.mvp.view.HelperDetailView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.HtmlUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

public class HelperDetailActivity extends BaseActivity implements HelperDetailView {

    private HelperDetailPresenter presenter;
    private WebView webView;
    private TextView titleView;
    private TextView nameView;
    private int helperId;

    private NestFullListView helperList;
    private LinearLayout linkLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helperdetail);
    }

    @Override
    protected void setUpViews() {
        // A missing "id" extra yields 0, which is sent to the presenter unchanged.
        helperId = getIntent().getIntExtra("id",0);
        presenter = new HelperDetailPresenter();
        presenter.attachView(this);
        helperList = (NestFullListView) findViewById(R.id.helperDetail_lv);
        webView = (WebView) findViewById(R.id.helperDetail_webview);
        linkLayout = (LinearLayout) findViewById(R.id.helperDetail_linklyaout);

        WebSettings webSettings = webView.getSettings();
        // The WebChromeClient and JavaScript flag let the formatted HTML content run its scripts
        // inside this WebView.
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setJavaScriptEnabled(true);
        webView.requestFocus();
        // Requests the article for helperId with the current user token; the HelperDetailView
        // methods below are this activity's side of that exchange.
        presenter.getHelperDetail(UserUtil.getToken(getContext()),helperId);

        nameView = (TextView) findViewById(R.id.helperDetail_name);
    }

    @Override
    protected void titleBarCallback(ImageButton mBackBtn, FunctionView func, TextView titleView) {
        backEvent(mBackBtn);
        // Kept so showHelperDetail can later put the article title into the title bar.
        this.titleView = titleView;
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void showHelperDetail(HelperDetailModel data) {

        ImageUrlUtil.loadHtml(webView, HtmlUtil.formatHtml(data.content));
        titleView.setText(data.title);
        nameView.setText(data.title);
        // The link section is hidden when link is null or empty, but the adapter below is still
        // built from data.link either way.
        if(data.link == null || data.link.size() == 0){
            linkLayout.setVisibility(View.GONE);
        }else{
            linkLayout.setVisibility(View.VISIBLE);
        }
        // Each row shows a link title; its click starts a fresh HelperDetailActivity for that
        // link's id, stacked over the current article.
        helperList.setAdapter(new NestListAdapter<HelperDetailModel.Link>(R.layout.listitem_helperdetail_link, data.link) {
            @Override
            public void convertItem(int position, final HelperDetailModel.Link itemData, NestViewHolder holder) {
                holder.setText(R.id.link_name, itemData.title);
                holder.findView(R.id.link_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HelperDetailActivity.this.getContext(),HelperDetailActivity.class);
                        intent.putExtra("id",itemData.id);
                        HelperDetailActivity.this.startActivity(intent);
                    }
                });
            }
        });


    }

    @Override
    public Context getContext() {
        return this;
    }

}
