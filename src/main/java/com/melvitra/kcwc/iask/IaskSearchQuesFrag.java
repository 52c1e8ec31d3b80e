/*
 * Shows the question results for the Q&A search page. updateData asks the presenter for results
 * using the host activity's current keyword, and the presenter answers through showSearchQuesList.
 * That method refills quesItems, binds a fresh adapter, switches between the list and the empty
 * text, and opens the detail screen on tap. initView must run first, since it sets the activity
 * and presenter that updateData uses, and onDetach detaches the presenter.
 */
package com.melvitra.kcwc.iask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.IaskSearchQuesModel.IaskSearchQuesItem;
import com.melvitra.kcwc.mvp.presenter.IaskSearchQuesPresenter;
import com.melvitra.kcwc.mvp.view.IaskSearchQuesPresenterView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;

/**
 * Description: 问答搜索页的问题列表
 */

public class IaskSearchQuesFrag extends BaseFragment implements IaskSearchQuesPresenterView {
    private IaskSearchQuesPresenter presenter;
    private ListView listView;
    /**
     * Backing list for the adapter. It is cleared and refilled in place rather than replaced, so
     * the adapter and this field keep sharing one list.
     */
    private ArrayList<IaskSearchQuesItem> quesItems = new ArrayList<IaskSearchQuesItem>();
    private String searchKeyword;
    /**
     * Host activity, cast in initView. updateData reads the search keyword from it on each call,
     * so a new keyword is picked up without being passed in.
     */
    private IaskSearchActivity activity;
    private TextView emptyView;
    private ArrayList<IaskSearchQuesItem> filteredQues;

    @Override
    public void updateData() {
        // activity is still null until initView has run, so an earlier call sends no request.
        if (activity != null) {
            presenter.getSearchQuesResult(UserUtil.getUserToken(getContext()), 1, activity.searchKeyword);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_iasksearch_ques;
    }

    @Override
    protected void initView() {
        // The cast assumes the host is IaskSearchActivity; any other host throws
        // ClassCastException here.
        activity = (IaskSearchActivity) getActivity();
        presenter = new IaskSearchQuesPresenter();
        presenter.attachView(this);
        listView = (ListView) findView(R.id.iasksearch_queslv);
        emptyView = (TextView) findView(R.id.iasksearch_quesEmpty);
    }

    //显示问题
    @Override
    public void showSearchQuesList(final ArrayList<IaskSearchQuesItem> items) {
        quesItems.clear();
        quesItems.addAll(items);
        // A new adapter is built for every result set instead of notifying an existing one.
        listView.setAdapter(new CommonListAdapter<IaskSearchQuesItem>(getContext(), R.layout.listitem_iasksearch_ques, quesItems) {
            @Override
            public void convert(ViewHolder2 holder, IaskSearchQuesItem item) {
                TextView contentView = (TextView) holder.findView(R.id.iasksearch_quesContTv);
                // A to_user_id of 0 marks a plain question. Any other value prefixes the content
                // with "[问专家]" and colours that token with text_color10.
                if (item.to_user_id == 0) {     //普通问题，不加标记
                    contentView.setText(item.content);
                } else {  //问专家的问题，标记上色
                    contentView.setText(SpanUtils.applyForegroundColorToken(mRes.getColor(R.color.text_color10), "[问专家]" + item.content, "[问专家]"));
                }
                TextView timeView = (TextView) holder.findView(R.id.iasksearch_quesTimeTv);
                StringBuilder builder = new StringBuilder();
                // Builds the second line as time plus status, e.g. "<time> | 待解答" when
                // answer_count is 0, or "<time> | 3个回答" when it is 3.
                builder.append(MyDateUtils.getTimestampMinString(item.create_time));
                if (item.answer_count == 0) {
                    builder.append(" | ");
                    builder.append("待解答");
                } else {
                    builder.append(" | ");
                    builder.append(item.answer_count + "个回答");
                }
                timeView.setText(builder.toString());
                // The picture marker is shown only when item.images is not blank according to
                // HtmlFontUtil.
                if (HtmlFontUtil.isBlankObject(item.images)) {
                    holder.findView(R.id.iasksearch_quesIsPicIv).setVisibility(View.GONE);
                } else {
                    holder.findView(R.id.iasksearch_quesIsPicIv).setVisibility(View.VISIBLE);
                }
            }
        });
        // Exactly one of the empty text and the list is visible after each result.
        if (quesItems == null || quesItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the captured items argument, whose contents match quesItems at bind time.
                // The size check keeps a stale position from indexing past the end.
                if (items != null) {
                    if (position < items.size()) {
                        Intent intent = new Intent(getContext(), ComAskdetailActivity.class);
                        // The detail screen receives the tapped question's id under the "id"
                        // extra.
                        intent.putExtra("id", items.get(position).id);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void onDetach() {
        // Detaches before the superclass call, so the presenter stops pushing results into this
        // view once it leaves its activity.
        presenter.detachView();
        super.onDetach();
    }
}
