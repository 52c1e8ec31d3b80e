package com.melvitra.kcwc.see.exhibition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.databinding.NewsDetailBinding;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitNewsModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.wxapi.ResponseCallback;

/**
 * 车展资讯详情: the article "id" of an exhibition, with its title, author, date and read count
 * above its HTML body.
 */
public class ExhibitNewsDetailActivity extends BaseActivity {
    private NewsDetailBinding binding;
    private int newsId;

    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, ExhibitNewsDetailActivity.class);
        intent.putExtra("id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, int id) {
        context.startActivity(createIntent(context, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isTitleBar = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newsdetail);
        binding.setActivity(this);
        binding.titleBar.setActivity(this);
        newsId = ExhibitIntents.readInt(getIntent(), "id", 0);
        loadNews();
    }

    private void loadNews() {
        showLoadingDialog();
        HttpClientUtil.subscribeWithResponse(ServiceFactory.getExhibitionService()
                        .getNewsDetail(newsId, UserUtil.getToken(this)),
                new ResponseCallback<ResponseMessage<ExhibitNewsModel>>() {
                    @Override
                    public void onResponse(ResponseMessage<ExhibitNewsModel> response) {
                        dismissLoadingDialog();
                        if (response.statusCode != 0 || response.data == null) {
                            ToastUtil.show(ExhibitNewsDetailActivity.this,
                                    TextUtils.isEmpty(response.statusMessage) ? "资讯不存在" : response.statusMessage);
                            return;
                        }
                        showNews(response.data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.show(ExhibitNewsDetailActivity.this, "网络错误");
                    }
                });
    }

    private void showNews(ExhibitNewsModel news) {
        binding.titleBar.articleTitle.setText(news.title);
        binding.titleBar.articleAuthor.setText(news.author);
        binding.titleBar.articleDate.setText(news.createTime);
        binding.titleBar.clickNum.setText(news.clickNum + "阅读");
        binding.image.setVisibility(View.GONE);
        binding.webView.loadDataWithBaseURL(null, news.content == null ? "" : news.content,
                "text/html", "utf-8", null);
    }

    public void close() {
        finish();
    }
}
