/*
 * Pages through one exhibition's news. onCreate reads the exhibition id and loads page 1, and the
 * more view asks for the page after the last one loaded. loadPage requests getEventList with
 * TYPE_NEWS and PAGE_SIZE. On code 0, page 1 replaces newsList and later pages are appended to it.
 * page advances only when a reply is accepted, so after a failure the same page is requested
 * again. The adapter reads newsList directly, and a row opens ExhibitNewsDetailActivity with that
 * item's id.
 */
package com.melvitra.kcwc.see.exhibition;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitEvent;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.wxapi.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 展会资讯: the news of one exhibition ("id", with its name under "key_name"), a page at a time;
 * a row opens ExhibitNewsDetailActivity.
 */
public class ExhibitionNewsActivity extends BaseActivity {
    /**
     * A reply with at least this many rows shows the more view. For example, 10 rows show it and 7
     * rows hide it.
     */
    private static final int PAGE_SIZE = 10;
    /** The type of getEventList that lists the show's news (its events are type 0/1). */
    private static final int TYPE_NEWS = 2;

    private final List<ExhibitEvent> newsList = new ArrayList<>();
    private CommonListAdapter<ExhibitEvent> adapter;
    private TextView emptyView;
    private TextView moreView;
    private int exhibitionId;
    /**
     * This is the last page accepted from the server; it starts at 1, so the first tap on the more
     * view asks for page 2.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Becomes -1 when the extra is absent or not a number, and that value is still sent in
        // every request.
        exhibitionId = ExhibitIntents.readInt(getIntent(), "id", -1);
        setContentView(R.layout.activity_exhibition_news);
        loadPage(1);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            String name = getIntent().getStringExtra("key_name");
            titleTv.setText(TextUtils.isEmpty(name) ? "展会资讯" : name + " · 资讯");
        }
    }

    @Override
    protected void setUpViews() {
        emptyView = (TextView) findViewById(R.id.exhibition_news_empty);
        moreView = (TextView) findViewById(R.id.exhibition_news_more);
        ListView listView = (ListView) findViewById(R.id.exhibition_news_list);
        adapter = new CommonListAdapter<ExhibitEvent>(this, newsList, R.layout.item_exhibition_news) {
            @Override
            public void convert(ViewHolder2 holder, ExhibitEvent item) {
                holder.setText3(R.id.news_item_title, item.title);
                holder.setText3(R.id.news_item_time, item.startTime);
                // The cover is requested at 240 by 160 through ImageUrlUtil.getSizedUrl.
                holder.loadImageSafely(R.id.news_item_cover, ImageUrlUtil.getSizedUrl(item.cover, 240, 160));
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header is added to this list view, so the clicked position indexes newsList
                // directly.
                ExhibitNewsDetailActivity.start(ExhibitionNewsActivity.this, newsList.get(position).id);
            }
        });
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for page + 1 without changing page. If the request fails, the next tap asks
                // for the same page.
                loadPage(page + 1);
            }
        });
    }

    private void loadPage(final int requestPage) {
        showLoadingDialog();
        HttpClientUtil.subscribeWithResponse(ServiceFactory.getExhibitionService()
                        .getEventList(exhibitionId, TYPE_NEWS, PAGE_SIZE, requestPage),
                new ResponseCallback<ResponseMessage<List<ExhibitEvent>>>() {
                    @Override
                    public void onResponse(ResponseMessage<List<ExhibitEvent>> response) {
                        dismissLoadingDialog();
                        // A non-zero code only shows a toast. The list, page and both helper views
                        // stay as they were.
                        if (response.statusCode != 0) {
                            ToastUtil.show(ExhibitionNewsActivity.this, response.statusMessage);
                            return;
                        }
                        // Null data counts as an empty page. On page 1 that empties the list and
                        // shows the empty view; on a later page it adds nothing and hides the more
                        // view.
                        List<ExhibitEvent> data = response.data == null
                                ? new ArrayList<ExhibitEvent>() : response.data;
                        if (requestPage == 1) {
                            newsList.clear();
                        }
                        newsList.addAll(data);
                        // page is set only after the rows are taken in, so it always names the
                        // last page that was actually added.
                        page = requestPage;
                        adapter.notifyDataSetChanged();
                        // Exactly PAGE_SIZE rows keep the more view visible even if nothing
                        // follows. The next tap then gets an empty page, which hides it.
                        moreView.setVisibility(data.size() >= PAGE_SIZE ? View.VISIBLE : View.GONE);
                        emptyView.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.show(ExhibitionNewsActivity.this, "网络错误");
                    }
                });
    }
}
