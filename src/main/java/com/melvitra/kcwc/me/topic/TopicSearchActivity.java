/*
 * Runs a topic search through TopicDataPresenter when the keyboard's search or done action fires
 * on the keyword field. The matches are shown in a list whose rows open the topic detail screen.
 * Each response replaces the previous results in full, and the empty layout appears when nothing
 * matched. The screen has no title bar, and its cancel button closes it.
 */
package com.melvitra.kcwc.me.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches topics by title from the topic list; a result opens the topic.
 */
public class TopicSearchActivity extends BaseActivity implements TopicDataView<List<Topic>> {

    private EditText keywordEdit;
    private ListView resultList;
    private View emptyView;
    private List<Topic> topics = new ArrayList<>();
    private CommonListAdapter<Topic> adapter;
    private TopicDataPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns off the base activity's title bar; it is set before super.onCreate runs.
        isTitleBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_search);
    }

    @Override
    protected void setUpViews() {
        keywordEdit = (EditText) findViewById(R.id.topic_search_edit);
        resultList = (ListView) findViewById(R.id.topic_search_list);
        emptyView = findViewById(R.id.emptyLayout);
        // The activity itself is the click listener; onClick only acts on the cancel id.
        findViewById(R.id.topic_search_cancel).setOnClickListener(this);
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action. Any other editor action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    search();
                    return true;
                }
                return false;
            }
        });
        adapter = new CommonListAdapter<Topic>(mContext, R.layout.item_common, topics) {
            @Override
            public void convert(ViewHolder2 holder, Topic item) {
                holder.findView(R.id.recommendIv).setVisibility(View.GONE);
                ((SimpleDraweeView) holder.findView(R.id.coverSdv)).setImageURI(ImageUrlUtil.getFullUrl(item.cover));
                // Titles are shown between hash signs, e.g. title 自驾 shows as #自驾#.
                holder.setText(R.id.titleTv, "#" + item.title + "#");
                holder.findView(R.id.postingNumTv).setVisibility(View.GONE);
                holder.findView(R.id.attentionNumTv).setVisibility(View.GONE);
            }
        };
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Serializable> params = new HashMap<>();
                // The tapped topic's id is passed under the key "id" to TopicCommonDetailActivity.
                params.put("id", topics.get(position).id);
                ToastUtil.startNewActivity(mContext, params, TopicCommonDetailActivity.class);
            }
        });
        presenter = new TopicDataPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topic_search_cancel) {
            finish();
        }
    }

    private void search() {
        // Surrounding spaces are trimmed, so a keyword of only spaces counts as empty and shows
        // the prompt instead of sending a request.
        String keyword = keywordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast(mContext, "请输入话题关键字");
            return;
        }
        // Only page 1 of the results is requested.
        presenter.loadTopicsListV2(keyword, UserUtil.getToken(mContext), 1);
    }

    @Override
    public void showData(List<Topic> data) {
        // The new results replace the old ones rather than being appended.
        topics.clear();
        topics.addAll(data);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class's own teardown.
        destoryPresenter(presenter);
    }
}
