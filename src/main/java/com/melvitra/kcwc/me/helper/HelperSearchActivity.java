/*
 * Help-center search screen whose presenter requests, one with an empty keyword at setup and one
 * with the typed keyword on submit, both land in showHothelper. That method refills one shared
 * list and feeds a single adapter. The first reply is kept as JSON in hotHelperJson and labelled
 * hot questions; later replies are labelled related questions. Clearing the search box parses that
 * JSON back into the list and, when it is non-empty, resets keyword so titles stop being
 * highlighted. The adapter colours the first occurrence of keyword in each title, and a row click
 * opens HelperDetailActivity with that row's id.
 */
package com.melvitra.kcwc.me.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.HelperModel;
import com.melvitra.kcwc.mvp.presenter.HelperSearchPresenter;
import com.melvitra.kcwc.mvp.view.HelperSearchView;
import com.melvitra.kcwc.util.GsonUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class HelperSearchActivity extends BaseActivity implements HelperSearchView {

    private HelperSearchPresenter presenter;
    private ImageView submitButton;
    private TextView titleView;
    private EditText searchInput;
    private ListView resultList;
    /**
     * The list the item-click handler reads by position; showHothelper refills it in place, while
     * the text watcher replaces it with a newly parsed list and passes that to the adapter.
     */
    private ArrayList<HelperModel> hotHelpers = new ArrayList<>();
    private CommonListAdapter<HelperModel> adapter;
    /**
     * True until the first showHothelper call, which decides whether a reply is cached as the
     * hot-question list.
     */
    private boolean firstLoad = true;
    private TextView emptyView;

    /**
     * Written by the first showHothelper call and parsed back by the text watcher whenever the
     * search box becomes empty.
     */
    String hotHelperJson = ""; // 热点问题

    /**
     * The last submitted search text; convert uses it for highlighting and a blank value means
     * titles are shown plain.
     */
    private String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpersearch);
    }

    @Override
    protected void setUpViews() {
        searchInput = (EditText) findViewById(R.id.helpersearch_seektv);
        resultList = (ListView) findViewById(R.id.helpersearch_lv);
        titleView = (TextView) findViewById(R.id.helpersearch_titletv);
        emptyView = (TextView) findViewById(R.id.helpersearch_emptylayou);
        submitButton = (ImageView) findViewById(R.id.helpersearch_submitiv);
        // The submit click is handled in onClick below.
        submitButton.setOnClickListener(this);
        presenter = new HelperSearchPresenter();
        presenter.attachView(this);
        // An empty keyword asks for hot questions; whichever reply reaches showHothelper first is
        // cached as that list.
        presenter.getHotHelper(UserUtil.getToken(getContext()), "");

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only once the box is empty and at least one reply has created the adapter;
                // a null parse result falls back to an empty list.
                if (searchInput.getText().length() == 0 && adapter != null) {
                    hotHelpers = GsonUtils.fromJson2(hotHelperJson, new TypeToken<ArrayList<HelperModel>>() {
                    }.getType());
                    if (hotHelpers == null) {
                        hotHelpers = new ArrayList<>();
                    }
                    adapter.setItems(hotHelpers);
                    if (hotHelpers.size() == 0) {
                        titleView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setText("热点问题");
                        titleView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // keyword is cleared only in this non-empty branch, so an empty cached
                        // list leaves the previous keyword in place.
                        keyword = "";
                    }
                }
            }
        });


    }

    @Override
    protected void titleBarCallback(ImageButton mBackBtn, FunctionView func, TextView titleView) {
        backEvent(mBackBtn);
        titleView.setText("帮助中心");
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void showHothelper(ArrayList<HelperModel> data) {
        // Only the first reply is serialised; a serialisation failure is just printed and leaves
        // hotHelperJson unchanged.
        if (firstLoad) {
            try {
                hotHelperJson = GsonUtils.toJson2(data); // 保存最开始的热点问题数据
            } catch (Exception e) {
                e.printStackTrace();
            }
            titleView.setText("热点问题");
            firstLoad = false;
        } else {
            titleView.setText("相关问题");
        }
        // The same list object is cleared and refilled; null or empty data leaves it empty, which
        // then shows emptyView instead of the title.
        hotHelpers.clear();
        if (data != null && data.size() > 0) {
            hotHelpers.addAll(data);
        }


        if (hotHelpers.size() == 0) {
            titleView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }


        // The adapter is created once, over hotHelpers, on the first reply; later replies hand it
        // the refilled list through setItems.
        if (adapter == null) {
            adapter = new CommonListAdapter<HelperModel>(getContext(), R.layout.listitem_helper_search, hotHelpers) {
                @Override
                public void convert(ViewHolder2 holder, HelperModel obj) {
                    TextView nameTextView = (TextView) holder.findView(R.id.helper_nametv);

                    if (HtmlFontUtil.isBlankText(keyword)) {
                        nameTextView.setText(obj.title);
                    } else {
                        // start is the first match index and length actually holds the end index;
                        // for title "如何修改密码" and keyword "修改", start is 2 and the end is 4, so
                        // only those two characters get text_color30.
                        if (obj.title.indexOf(keyword) > -1) {
                            int start = obj.title.indexOf( keyword);
                            int length = obj.title.indexOf( keyword) + keyword.length();
                            nameTextView.setText(SpanUtils.applyForegroundColorRange(obj.title, start, length, mRes.getColor(R.color.text_color30)));
                        } else {
                            nameTextView.setText(obj.title);
                        }
                    }

                }
            };
            resultList.setAdapter(adapter);
        } else {
            adapter.setItems(hotHelpers);
        }

        // Re-registered on every reply; it reads hotHelpers at click time, so the position must
        // match what the adapter currently shows.
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), HelperDetailActivity.class);
                intent.putExtra("id", hotHelpers.get(i).id);
                startActivity(intent);
            }
        });

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.helpersearch_submitiv) {
            // keyword is stored before the request so convert highlights with it when the results
            // arrive; a blank entry only shows a toast and sends nothing.
            keyword = searchInput.getText().toString();
            if (HtmlFontUtil.isBlankText(keyword)) {
                ToastUtil.show(getContext(), "请输入搜索关键字");
            } else {
                presenter.getHotHelper(UserUtil.getToken(getContext()), keyword);
            }
        }
    }

    @Override
    protected void onDestroy() {

        // The presenter is detached before the activity's own teardown.
        presenter.detachView();
        super.onDestroy();
    }

}
