/*
 * Shows one exhibition news article. onCreate reads the article id and starts the request through
 * ExhibitIntents.loadDetail, sending the user's token. The helper calls onData only for a reply
 * with code 0 and data. onData then fills the data-bound title bar and renders the HTML body in
 * the web view. Other replies and failed requests end as toasts inside the helper, so the screen
 * keeps its empty layout.
 */
package com.melvitra.kcwc.see.exhibition;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.databinding.NewsDetailBinding;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitNewsModel;
import com.melvitra.kcwc.mvp.presenter.ReplyPresenter;
import com.melvitra.kcwc.util.UserUtil;

/**
 * 车展资讯详情: the article "id" of an exhibition, with its title, author, date and read count
 * above its HTML body.
 */
public class ExhibitNewsDetailActivity extends BaseActivity implements ReplyPresenter.Reply<ExhibitNewsModel> {
    private NewsDetailBinding binding;
    private int newsId;

    public static Intent createIntent(Context context, int id) {
        return ExhibitIntents.createIntent(context, ExhibitNewsDetailActivity.class, id);
    }

    public static void start(Context context, int id) {
        context.startActivity(createIntent(context, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate. The title bar of this screen is binding.titleBar, which is
        // wired to this activity below.
        isTitleBar = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newsdetail);
        binding.setActivity(this);
        binding.titleBar.setActivity(this);
        // A missing or unparsable id falls back to 0 and is still sent. The server's reply decides
        // the outcome, and a non-zero code shows the server's message or 资讯不存在.
        newsId = ExhibitIntents.readInt(getIntent(), "id", 0);
        ExhibitIntents.loadDetail(this, ServiceFactory.getExhibitionService().getNewsDetail(newsId, UserUtil.getToken(this)),
                "资讯不存在", this);
    }

    @Override
    public void onData(ExhibitNewsModel news) {
        binding.titleBar.articleTitle.setText(news.title);
        binding.titleBar.articleAuthor.setText(news.author);
        binding.titleBar.articleDate.setText(news.createTime);
        // The read count gets 阅读 appended; for example, clickNum 35 shows as "35阅读".
        binding.titleBar.clickNum.setText(news.clickNum + "阅读");
        binding.image.setVisibility(View.GONE);
        // A null body loads as an empty page. With a null base URL, relative links and images in
        // the HTML are not resolved against any site.
        binding.webView.loadDataWithBaseURL(null, news.content == null ? "" : news.content,
                "text/html", "utf-8", null);
    }

    public void close() {
        finish();
    }
}
