/*
 * Runs a customer search screen that keeps past keywords in a local SQLite table named store and
 * shows paged customer results from a presenter in a single list. Pressing Enter or tapping a
 * history entry sets keyword, resets page to 1 and calls searchCustomers. The presenter answers
 * through showStoreCustomSeek, which replaces the rows on page 1, appends rows on later pages, and
 * saves the keyword to history only when rows came back. Pull-to-refresh restarts at page 1, and
 * load-more advances the page. The customers list is shared with searchAdapter, so any change to
 * it appears only after notifyDataSetChanged. Each path switches visibility between the history
 * header, the result list and the empty hint.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.HistoryAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.StoreCustomManagerModel;
import com.melvitra.kcwc.mvp.presenter.StoreCustomSeekPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreCustomerTrackPresenter;
import com.melvitra.kcwc.mvp.view.StoreCustomSeekView;
import com.melvitra.kcwc.mvp.view.StoreCustomerTrackView;
import com.melvitra.kcwc.seek.RecordSQLiteOpenHelper;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 客户搜索
 */
public class StoreCustomSeekActivity extends BaseActivity implements View.OnClickListener, StoreCustomSeekView,StoreCustomerTrackView {
    /**
     * Attached in setUpViews and detached in onDestroy; every searchCustomers call goes through
     * it.
     */
    StoreCustomSeekPresenter presenter;
    /* 要保存数据的数据库对象 */
    private SQLiteDatabase database;
    /* 搜索栏 */
    private EditText searchEditText;
    /* 删除搜索文本框中的内容 */
    private ImageView seekDeleteButton;
    /* 搜索icon */
    private ImageView seekIcon;
    /* 历史搜索 */
    private LinearLayout headerLayout;
    /* 无搜索结果的提示布局 */
    private LinearLayout emptyHintLayout;
    /* 取消按钮 */
    private TextView seekBackButton;
    /* 清除历史记录按钮 */
    private TextView clearHistoryButton;
    /* 显示历史记录的ListView */
    private ListView historyListView;
    /* 历史记录适配器 */
    private HistoryAdapter historyAdapter;

    private StoreCustomerTrackPresenter trackPresenter;
    private ListView searchListView;
    private CommonListAdapter searchAdapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private String keyword;
    /**
     * Backing list given to searchAdapter in setupSearchList; it is cleared and appended in place
     * so the adapter keeps the same reference.
     */
    ArrayList<StoreCustomManagerModel.ListBean> customers = new ArrayList<>();
    /* 获取数据库辅助类的对象 */
    private RecordSQLiteOpenHelper dbHelper = new RecordSQLiteOpenHelper(this);
    /**
     * One-based page index sent with each request: set back to 1 by new searches and by pull
     * refresh, and raised by load-more.
     */
    private int page = 1;
    /**
     * Set to true by pull refresh and to false by load-more.
     */
    private boolean refreshing = true;
    @Override
    protected void setUpViews() {
        // Every request from searchCustomers asks for pages of 10 rows.
        mPageSize = 10;
        searchEditText = (EditText) findViewById(R.id.et_search);
        seekDeleteButton = (ImageView) findViewById(R.id.seek_delete);
        seekIcon = (ImageView) findViewById(R.id.seek_icon);
        headerLayout =  (LinearLayout) findViewById(R.id.hend);
        emptyHintLayout = (LinearLayout) findViewById(R.id.empty_hint_layout);
        seekBackButton = (TextView) findViewById(R.id.seek_back);
        clearHistoryButton = (TextView) findViewById(R.id.tv_clear);
        historyListView = (ListView) findViewById(R.id.history_list_view);
        searchListView = (ListView) findViewById(R.id.search_list_view);

        seekDeleteButton.setOnClickListener(this);
        seekBackButton.setOnClickListener(this);
        clearHistoryButton.setOnClickListener(this);
        //给搜索栏的文本框添加键盘按下监听
        searchEditText.setOnKeyListener(new KeySearchListener());
        //给搜索栏添加文本改变监听
        searchEditText.addTextChangedListener(new SearchTextWatcher());
        //初始化下拉刷新
        initRefreshLayout(refreshListener);

        // Builds searchAdapter over customers before any presenter callback can call
        // notifyDataSetChanged on it.
        setupSearchList();

        presenter = new StoreCustomSeekPresenter();
        presenter.attachView(this);

        trackPresenter = new StoreCustomerTrackPresenter();
        trackPresenter.attachView(this);

        // An empty filter becomes the pattern "%%", which matches every stored name, so the screen
        // opens on the full history with the newest first.
        showHistory("");
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView centerView, TextView rightBtn) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_custom_seek);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Closes the helper that every history read and write opens its database from.
        dbHelper.close();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }


    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    public void showStoreCustomSeek(StoreCustomManagerModel storeCustomerModel) {
        // Worked example: page 2 returning 10 rows adds them to the first 10, giving 20. Page 1
        // returning none empties customers, so the empty hint shows. A later page returning none
        // leaves the earlier rows visible.
        stopRefreshAll();

        headerLayout.setVisibility(View.GONE);
        searchListView.setVisibility(View.VISIBLE);
        emptyHintLayout.setVisibility(View.GONE);
        // Page 1 means a new search or a refresh, so rows from the earlier query are dropped
        // before new ones are added.
        if (page == 1) {
            customers.clear();
        }
        // A null or empty list with no earlier rows hides the result list and shows the empty
        // hint instead.
        if (storeCustomerModel.list == null || storeCustomerModel.list.size() == 0) {
            if (customers.isEmpty()) {
                searchListView.setVisibility(View.GONE);
                emptyHintLayout.setVisibility(View.VISIBLE);
            }
        } else {
            customers.addAll(storeCustomerModel.list);
            // A keyword is recorded only when it found customers; saveHistory skips names already
            // stored.
            saveHistory(keyword);
        }
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showStoreCustomerTrack(StoreCustomManagerModel storeCustomerModel) {
        // Handles a result the same way as showStoreCustomSeek, including the page 1 reset and the
        // history save.
        stopRefreshAll();

        headerLayout.setVisibility(View.GONE);
        searchListView.setVisibility(View.VISIBLE);
        emptyHintLayout.setVisibility(View.GONE);
        if (page == 1) {
            customers.clear();
        }
        if (storeCustomerModel.list == null || storeCustomerModel.list.size() == 0) {
            if (customers.isEmpty()) {
                searchListView.setVisibility(View.GONE);
                emptyHintLayout.setVisibility(View.VISIBLE);
            }
        } else {
            customers.addAll(storeCustomerModel.list);
            saveHistory(keyword);
        }
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.seek_delete:
                // Clearing the text fires SearchTextWatcher, which redraws the history list.
                searchEditText.setText("");
                break;
            case R.id.seek_back:
                finish();
                break;
            case R.id.tv_clear:
                // The table is emptied first, so the reload that follows shows an empty history.
                clearHistory();
                showHistory("");
                break;
        }
    }

    public void saveHistory(String record) {
        // Duplicate check is an exact match on name, so keywords that differ only in case or
        // spacing are stored separately.
        if (!hasHistory(record)) {//去重
            insertHistory(record);
        }
    }

    /**
     * 判断当前要搜索的记录是否存在于数据库中
     */
    private boolean hasHistory(String record) {
        SQLiteDatabase localSQLiteDatabase = dbHelper.getReadableDatabase();
        //该表store，字段name中查询等于某个值的数据
        Cursor cursor = localSQLiteDatabase.rawQuery("select id as _id,name from store where name =?", new String[]{record});
        // moveToNext returns true only if the query matched at least one row, which is all the
        // caller needs to know.
        boolean found = cursor.moveToNext();//将光标移动到下一行，从而判断该结果集是否还有下一条数据
        cursor.close();
        return found;
    }

    /**
     * 将当前要搜索的记录存于数据库中
     */
    private void insertHistory(String record) {
        // Each write opens the writable database, runs one statement and closes it again.
        database = dbHelper.getWritableDatabase();
        database.execSQL("insert into store(name) values(?)", new Object[]{record});
        database.close();
    }

    /**
     * 删除数据库中的某条记录
     */
    private void deleteHistory(String record) {
        database = dbHelper.getWritableDatabase();
        database.execSQL("delete from store where name = ?", new Object[]{record});
        database.close();        //关闭数据库对象的相关资源
    }

    /**
     * 清空数据库
     */
    private void clearHistory() {
        database = dbHelper.getWritableDatabase();
        // Has no where clause, so every history row is removed.
        database.execSQL("delete from store");
        database.close();
    }

    /**
     * 显示数据库中的搜索历史记录
     */
    private void showHistory(String record) {
        // The pattern has % on both sides, so it is a substring match; order by id desc puts the
        // most recently inserted keyword first.
        Cursor cursor = dbHelper.getReadableDatabase()
                .rawQuery("select id as _id,name from store where name like ? order by id desc ", new String[]{"%" + record + "%"});

        // The adapter being replaced closes its cursor.
        if (historyAdapter != null) {
            historyAdapter.changeCursor(null);
        }
        historyAdapter = new HistoryAdapter(mContext, R.layout.seek_history_item, cursor, new String[]{
                "name"}, new int[]{R.id.name}, 2);

        historyAdapter.setDeleteListener(new HistoryAdapter.DeleteListener() {
            @Override
            public void onDelete(String content) {
                // Removes every row whose name matches, then rebuilds the list with the full
                // history.
                deleteHistory(content);
                showHistory("");
            }
        });

        historyAdapter.setItemClickListener(new HistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String content) {
                keyword = content;
                // setText fires SearchTextWatcher, which switches to history mode first; the
                // search result callback then hides the header and shows the results.
                searchEditText.setText(keyword);

                page = 1;
                searchCustomers();
            }
        });
        // Each call installs a new adapter rather than swapping the cursor on the old one.
        historyListView.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        headerLayout.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.GONE);
        emptyHintLayout.setVisibility(View.GONE);
    }

    /**
     * 监听实现
     */
    public class KeySearchListener implements View.OnKeyListener { //键盘的监听动作

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Acting only on ACTION_DOWN runs one search per Enter press, not one for the press
            // and another for the release.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                //实现自动收键盘
                InputMethodManager imm = (InputMethodManager) StoreCustomSeekActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The watcher stores the raw text, so the keyword is read again here and trimmed
                // before it is checked and sent.
                keyword = searchEditText.getText().toString().trim();
                if (TextUtil.isValidText(keyword)) {
                    page = 1;
                    searchCustomers();
                } else {
                    Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                }
            }
            // Returning false leaves the key event to the EditText's own handling as well.
            return false;
        }
    }

    public class SearchTextWatcher implements TextWatcher {
        /**
         * 文本变化之前执行*
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * 文本发生变化时的动作*
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // keyword follows every edit untrimmed. Both branches end in showHistory(""), which
            // sets the header and result list back to history mode.
            keyword = s.toString();
            // Text made only of whitespace counts as empty.
            if (s.toString().trim().length() == 0) {
                seekIcon.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.VISIBLE);
                seekDeleteButton.setVisibility(View.GONE);
                searchListView.setVisibility(View.GONE);
                showHistory("");
            } else {
                seekIcon.setVisibility(View.GONE);
                headerLayout.setVisibility(View.GONE);
                seekDeleteButton.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.VISIBLE);
                showHistory("");
            }
        }

        /**
         * 文本发生变化后执行*
         */
        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    public void setupSearchList() {
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped customer, passing its id as "id" and its
                // first friend id as "id2".
                Intent intent = new Intent(getContext(), StoreCustomDetailActivity.class);

                // position indexes customers directly, because the adapter is built over that same
                // list.
                intent.putExtra("id", customers.get(position).id);

                // "id2" is added only when the customer has at least one friend id.
                if ( customers.get(position).friendIds.size() > 0) {
                    intent.putExtra("id2",  customers.get(position).friendIds.get(0));
                }

                startActivity(intent);
            }
        };

        searchAdapter = new CommonListAdapter<StoreCustomManagerModel.ListBean>(this, customers, R.layout.friend_list_item) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, StoreCustomManagerModel.ListBean bean) {
                holder.getView(R.id.item_relation).setVisibility(View.GONE);

                TextView itemNick = (TextView) holder.getView(R.id.item_real_name);
                SimpleDraweeView headImg = (SimpleDraweeView) holder.getView(R.id.tagHeaderImg);
                SimpleDraweeView contactGender = (SimpleDraweeView) holder.getView(R.id.genderImg);

                // With an avatar, a 144 by 144 sized URL is loaded; without one, the default
                // picture depends on sex, where 1 gives the male picture and any other value the
                // female one.
                if (TextUtil.isValidText(bean.avatar)) {
                    headImg.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(bean.avatar, 144, 144)));
                } else {
                    if (bean.sex == 1) {
                        headImg.setImageResource(R.drawable.icon_default_man);
                    } else {
                        headImg.setImageResource(R.drawable.icon_default_woman);
                    }
                }
                // The gender icon uses the same rule: 1 means male and any other value means
                // female.
                if (bean.sex == 1) {
                    contactGender.setImageResource(R.drawable.icon_men);
                } else {
                    contactGender.setImageResource(R.drawable.icon_women);
                }

                if (TextUtil.isValidText(bean.realName)) {
                    holder.setText(R.id.item_nickname, bean.realName);
                }

                // The nickname is shown in square brackets and hidden when it is not valid text.
                if (TextUtil.isValidText(bean.nickname)) {
                    itemNick.setVisibility(View.VISIBLE);
                    itemNick.setText("[" + bean.nickname + "]");
                } else {
                    itemNick.setVisibility(View.GONE);
                }

                holder.setText(R.id.item_source, bean.tel);
            }
        };

        searchListView.setAdapter(searchAdapter);
        searchListView.setOnItemClickListener(itemClickListener);
    }

    public void searchCustomers() {
        // Sends the user token, the current keyword, page and mPageSize; results come back through
        // showStoreCustomSeek.
        presenter.getStoreCustomSeek(UserUtil.getToken(getContext()), "", keyword, page, mPageSize);
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // A refresh reloads from the first page, so showStoreCustomSeek replaces the list
            // instead of adding to it.
            page = 1;
            refreshing = true;
            searchCustomers();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            refreshing = false;
            // The page is raised before the request, so showStoreCustomSeek sees a value above 1
            // and appends the rows.
            page++;
            searchCustomers();

            return false;
        }
    };
}
