/*
 * Lets the user pick one topic for a post. setUpViews asks the presenter for the topic types.
 * showTopicTile then asks for the topics of the first type. showTopicList merges the recommended
 * and hot topics and hands them to showTopics, which refills the list. A tap on a row goes to
 * pick, which ends the screen with that topic.
 */
package com.melvitra.kcwc.posting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicListModel;
import com.melvitra.kcwc.mvp.model.TopicTypeModel;
import com.melvitra.kcwc.mvp.presenter.TopicListNewPresenter;
import com.melvitra.kcwc.mvp.view.TopicListNewView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择话题: the topic picker of the publishers (started for a result). It loads the topics of the
 * first topic type through TopicListNewPresenter, the same requests as the topic list of
 * me.topic, and returns the tapped topic as the Parcelable Topic extra "data" with RESULT_OK.
 */
public class TopicListActivity extends BaseActivity implements TopicListNewView {

    private TopicListNewPresenter presenter;
    private ListView listView;
    private TextView emptyTv;
    /**
     * Kept parallel to titles: index i of titles is the label of topics i, so a list position maps
     * straight to its topic. Both lists are refilled together in showTopics.
     */
    private final List<TopicListModel.ListData> topics = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_pick);
    }

    @Override
    protected void setUpViews() {
        listView = (ListView) findViewById(R.id.topic_pick_lv);
        emptyTv = (TextView) findViewById(R.id.topic_pick_emptyTv);
        // The adapter reads the titles list itself, so showTopics clears and refills that list and
        // then calls notifyDataSetChanged instead of building a new adapter.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid in topics because showTopics adds each topic and its label
                // in the same order.
                pick(topics.get(position));
            }
        });
        presenter = new TopicListNewPresenter();
        presenter.attachView(this);
        // First step of a two-step load; the presenter answers in showTopicTile, which then asks
        // for the topics.
        presenter.getTopicTitle(UserUtil.getToken(this), mGlobalContext.getLongitude(), mGlobalContext.getLatitude());
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {
        backEvent(backBtn);
        if (titleTV != null) {
            titleTV.setText("选择话题");
        }
    }

    private void pick(TopicListModel.ListData item) {
        // The list row has one title, so it fills both title and name of the Topic. model is fixed
        // to "topic".
        Topic topic = new Topic();
        topic.id = item.id;
        topic.title = item.title;
        topic.name = item.title;
        topic.cover = item.cover;
        topic.model = "topic";
        topic.isSelected = true;
        Intent data = new Intent();
        // The cast picks the Parcelable overload of putExtra for the Topic.
        data.putExtra("data", (android.os.Parcelable) topic);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showTopicTile(List<TopicTypeModel> data) {
        // With no topic types, no topic request is made; the list is emptied and the empty hint is
        // shown.
        if (data == null || data.isEmpty()) {
            showTopics(null);
            return;
        }
        // Only the first topic type is used; any other types in data are ignored.
        presenter.getTopicListNew(UserUtil.getToken(this), data.get(0).type, 1, 50);
    }

    @Override
    public void showTopicList(TopicListModel data) {
        // Recommended topics come first, then hot ones, with no removal of duplicates; a topic in
        // both lists shows twice. A null model or null lists give an empty list.
        List<TopicListModel.ListData> list = new ArrayList<>();
        if (data != null && data.list != null) {
            if (data.list.recList != null) {
                list.addAll(data.list.recList);
            }
            if (data.list.hotList != null) {
                list.addAll(data.list.hotList);
            }
        }
        showTopics(list);
    }

    /**
     * null and an empty list both clear the rows and show emptyTv. Each title is wrapped in #…#,
     * so "跑车" is shown as "#跑车#".
     */
    private void showTopics(List<TopicListModel.ListData> list) {
        topics.clear();
        titles.clear();
        if (list != null) {
            for (TopicListModel.ListData item : list) {
                topics.add(item);
                titles.add("#" + item.title + "#");
            }
        }
        adapter.notifyDataSetChanged();
        emptyTv.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Rows already shown are kept; only the dialog is closed and a toast is shown.
        dismissLoadingDialog();
        ToastUtil.showToast(this, "加载失败");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // presenter is null if setUpViews never ran, so the detach is guarded.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
