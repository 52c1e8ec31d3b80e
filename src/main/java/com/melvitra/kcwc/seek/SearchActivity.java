/*
 * Search screen. With empty input it lists saved history, capped unless expanded, followed by hot
 * searches; with text it shows suggestions fetched from the server 300 ms after the last edit. Two
 * SeekPresenter instances report to two SeekView callbacks. These store data in fields and call
 * rebuildList, which is the only method that refills adapterItems. Submitting by Enter or through
 * an adapter event records the keyword in SearchHistoryDao, opens SearchResultActivity and
 * finishes this screen. The history store is initialised in onCreate and released in onDestroy,
 * and SearchIntentBuilder builds the intents that open this screen.
 */
package com.melvitra.kcwc.seek;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.HotSearchModel;
import com.melvitra.kcwc.mvp.model.SeekBean;
import com.melvitra.kcwc.mvp.presenter.SeekPresenter;
import com.melvitra.kcwc.mvp.view.SeekView;
import com.melvitra.kcwc.seek.model.SearchLabelModel;
import com.melvitra.kcwc.seek.model.SearchRecord;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * Comes from the "type" extra. "car" or "moto" forces that result tab, and an empty or missing
     * value falls back to the launching intent's tab extra. Any other value makes doSearch open no
     * result screen.
     */
    String searchType;

    public static class SearchIntentBuilder {
        private String keyword;
        private String tab;
        /**
         * With the default -1, the ForResult starters deliver no result, because Android treats a
         * negative request code as no request.
         */
        private int requestCode = -1;

        public SearchIntentBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public SearchIntentBuilder setTab(String tab_product) {
            this.tab = tab_product;
            return this;
        }

        public SearchIntentBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        private Intent buildIntent(Context context) {
            Intent intent = new Intent(context, SearchActivity.class);

            // An empty keyword or tab is left out of the intent, so readers see null for it.
            if (!TextUtils.isEmpty(keyword)) {
                intent.putExtra("key_keyword", keyword);
            }
            if (!TextUtils.isEmpty(tab)) {
                intent.putExtra("key_tab", tab);
            }
            return intent;
        }

        public void startActivity(Context context) {
            context.startActivity(buildIntent(context));
        }

        public void startActivityForResult(Activity activity) {
            activity.startActivityForResult(buildIntent(activity), requestCode);
        }

        public void startFragmentForResult(Fragment fragment) {
            // The fragment's host activity is used as the context, so the fragment must be
            // attached when this is called.
            fragment.startActivityForResult(buildIntent(fragment.getActivity()), requestCode);
        }

        /**
         * @des 从Intent中获取标签页
         */
        public static String getTabFromIntent(Intent intent){
            // Returns null when the extra is absent, including when the builder skipped an empty
            // tab.
            return intent.getStringExtra("key_tab");
        }
    }

    @BindView(R.id.et_search)
    EditText       etSearch;
    @BindView(R.id.back)
    TextView       back;
    @BindView(R.id.rv_common)
    RecyclerView   rvCommon;
    SearchCommonAdapter   adapter;
    List<SeekBean.DataList> associateList = new ArrayList<>();
    List<Object>            adapterItems  = new ArrayList<>();
    /**
     * Stays null until the first hot-search response arrives, and rebuildList skips the hot
     * section while it is null or empty.
     */
    List<HotSearchModel>    hotSearchList = null;

    /**
     * Holds the trimmed input. An empty value makes rebuildList show history and hot searches
     * instead of suggestions.
     */
    String keyword = ""; // 当前关键字
    private SearchLabelModel deleteAllLabel     = new SearchLabelModel(4, "删除全部记录");
    private SearchLabelModel searchHistoryLabel = new SearchLabelModel(6, "全部搜索记录");
    private SearchLabelModel hotSearchLabel     = new SearchLabelModel(5, "热门搜索");
    /**
     * Once an adapter event sets this to true, nothing resets it for the life of this activity.
     */
    private boolean          showAllHistory      = false;
    private final int        historyLimit        = 2;
    private SeekPresenter    associatePresenter; // 即时搜索P
    private SeekPresenter    hotSearchPresenter;
    /**
     * The handler runs on the main looper and ignores the message contents. It reads keyword when
     * the message fires, not when it was scheduled, so the latest text is the one sent.
     */
    Handler                  searchHandler       = new Handler(Looper.getMainLooper()) {
                                                     @Override
                                                     public void handleMessage(Message msg) {
                                                         associatePresenter.getSearchAssociate(UserUtil.getToken(mContext), keyword);
                                                     }
                                                 };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchType = getIntent().getStringExtra("type");

        // The history store is initialised before any view code can read it, and onDestroy
        // releases it.
        SearchHistoryDao.getInstance().init(this);

        setContentView(R.layout.activity_search);
        AnalyticsEvents.trackEvent(this, "TGF_MainSearchLoad");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            etSearch.setText(intent.getStringExtra("key_keyword"));
        }
    }

    @Override
    protected void onDestroy() {

        destoryPresenter(associatePresenter);
        destoryPresenter(hotSearchPresenter);

        SearchHistoryDao.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {

        // A one-column vertical grid behaves as a plain list.
        rvCommon.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        adapter = new SearchCommonAdapter();
        // rebuildList clears and refills this same adapterItems list.
        adapter.setList(adapterItems);
        rvCommon.setAdapter(adapter);

        // The first build has no hot searches yet, because the request for them is sent later in
        // this method.
        rebuildList();

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter delivers both a down and an up event; acting only on the down event runs
                // one search per key press. Returning false still lets the EditText handle the
                // key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    String text = etSearch.getText().toString().trim();
                    if (TextUtil.isValidText(text)) { // 输入不为空，跳转到搜索
                        doSearch(text);
                    } else {
                        ToastUtil.show(mContext, "请输入要搜索的关键词!");
                    }
                    return false;
                }
                return false;
            }
        });

        // 文本输入后调用即时搜索接口
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = etSearch.getText().toString().trim();
                if (keyword.length() == 0) {
                    // Empty input returns to history at once and drops any pending suggestion
                    // request.
                    rebuildList();
                    // 取消即时搜索任务
                    cancelAssociateSearch();
                } else { // 发送即时搜索的异步请求
                    scheduleAssociateSearch();
                }
            }
        });

        // Both presenters are created before the initial setText below, because that call fires
        // the text watcher, which uses associatePresenter.
        associatePresenter = new SeekPresenter();
        associatePresenter.attachView(associateView);

        hotSearchPresenter = new SeekPresenter();
        hotSearchPresenter.attachView(hotSearchView);
        // Hot searches are requested once, each time the views are set up.
        hotSearchPresenter.getHotSearch();

        // Event 1 rebuilds the list, event 2 expands the full history, and event 3 searches for
        // the String passed as params[0].
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int type, Object... params) {
                switch (type) {
                    case 1: {
                        rebuildList();
                        return;
                    }
                    case 2: {
                        showAllHistory = true;
                        rebuildList();
                        return;
                    }
                    case 3: {
                        doSearch((String) params[0]);
                        return;
                    }
                }
            }
        });

        // Setting the text runs afterTextChanged, which schedules a suggestion request for the
        // preset keyword.
        if (getIntent().hasExtra("key_keyword")) {
            etSearch.setText(getIntent().getStringExtra("key_keyword"));
        }
        etSearch.requestFocus();
    }

    private void doSearch(String keyword) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token before leaving this
        // screen.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Text entered with the Enter key is already trimmed before it reaches this method and is
        // stored in that form.
        SearchHistoryDao.getInstance().insert(keyword);

        if (TextUtils.isEmpty(searchType)){
            SearchResultActivity.start(this, keyword,SearchIntentBuilder.getTabFromIntent(getIntent()));
        }
        else if (searchType.equals("car")){
            SearchResultActivity.start(this, keyword,"car");
        }
        else if (searchType.equals("moto")){
            SearchResultActivity.start(this, keyword,"moto");
        }

        Log.i("11","111"+SearchIntentBuilder.getTabFromIntent(getIntent()));
        // Finishing removes the search screen, so Back from the results does not return to it.
        finish();
    }

    /**
     * 请求联想搜索关键词接口 根据当前正在输入的字符串，异步请求服务器，并更新 搜索联想列表 这里实现为在300ms之后触发相应的任务，每次有键盘事件发生后 先取消之前的定时任务，并重新开启定时任务
     * 使用Handler延迟发送消息实现
     */
    public void scheduleAssociateSearch() {
        // Debounce example: edits at 0, 100 and 200 ms each remove the pending message, so one
        // request fires, at about 500 ms.
        searchHandler.removeMessages(1);
        associatePresenter.unDispose();
        searchHandler.sendEmptyMessageDelayed(1, 300);

    }

    /**
     * 搜索文本为空时取消即时搜索接口的定时调用
     */
    public void cancelAssociateSearch() {
        searchHandler.removeMessages(1);
        associatePresenter.unDispose();
    }

    @Override
    protected void titleBarCallback(ImageButton leftImage, FunctionView rightFunctionView, TextView titleText) {

    }

    /**
     * 数据为空时显示 历史搜索关键字 和 热门搜索内容
     */
    private void rebuildList() {
        adapterItems.clear();
        if (TextUtils.isEmpty(keyword)) { // 显示历史关键字 + 热门搜索
            List<SearchRecord> hisList = SearchHistoryDao.getInstance().getAllRecords();
            // Example with historyLimit 2: with 2 or fewer records, all are shown with no label.
            // With 3 records and the list not expanded, records 0 and 1 are shown followed by the
            // "all records" label. Once expanded, all 3 records are shown followed by the "delete
            // all" label.
            if (hisList.size() <= historyLimit) {
                adapterItems.addAll(hisList); // 历史数量未超过限制
            } else if (showAllHistory) { // 显示全部历史

                adapterItems.addAll(hisList);
                adapterItems.add(deleteAllLabel);
            } else { // 显示{historyLimit}个历史 和 “全部搜索记录” 标签
                for (int i = 0; i < historyLimit; ++i) {
                    adapterItems.add(hisList.get(i));
                }
                adapterItems.add(searchHistoryLabel);
            }
            // The hot section appears only when the last response had at least one entry.
            if (!ListUtils.isListEmpty(hotSearchList)) { // 添加热门搜索标签和热门搜索数据
                adapterItems.add(hotSearchLabel);
                adapterItems.addAll(hotSearchList);
            }
            adapter.setKeyword(keyword); // 更新当前关键字
        } else { // 显示即时搜索列表
            // In suggestion mode only the suggestions are shown, without history or hot searches.
            adapterItems.addAll(associateList);
            adapter.setKeyword(keyword); // 更新当前关键字
        }
    }

    @OnClick({R.id.back, R.id.btn_clear_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_text: // 清空输入文字
                // Clearing the text fires the watcher, which switches the list back to history.
                etSearch.setText("");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 输入文字搜索成功后回调
     */
    private SeekView<List<String>> associateView = new SeekView<List<String>>() {

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showData(List<String> data) {
            setAssociateData(data);
        }

        public void setAssociateData(final List<String> listData) {
            associateList.clear();
            // A response that arrives after the input was cleared is dropped, so the history view
            // is not replaced.
            if (keyword.length() == 0) {
                return;
            }
            if (!ListUtils.isListEmpty(listData)) {
                int i = 0, len = listData.size();
                while (i < len) {
                    SeekBean.DataList data = new SeekBean.DataList();
                    data.name = listData.get(i);
                    ++i;
                    // Positions are 1-based: the first suggestion gets n_pos 1.
                    data.n_pos = i;
                    associateList.add(data);
                }
            }
            rebuildList();
        }

        @Override
        public void showFailed(String content) {
            // A failure clears the suggestions, so the list shows nothing for the current keyword.
            ToastUtil.show(getApplicationContext(), content);
            associateList.clear();
            rebuildList();
        }

        @Override
        public void showLoadingTasksError() {
            associateList.clear();
            rebuildList();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private SeekView<List<HotSearchModel>> hotSearchView = new SeekView<List<HotSearchModel>>() {

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showData(List<HotSearchModel> data) {
            setHotSearchData(data);
        }

        @Override
        public void showFailed(String content) {

        }

        public void setHotSearchData(final List<HotSearchModel> listData) {
            // The list is stored as given, and its models get 1-based n_pos values in place.
            hotSearchList = listData;
            if (!ListUtils.isListEmpty(hotSearchList)) {

                int i = 0, len = hotSearchList.size();
                while (i < len) {
                    HotSearchModel data = hotSearchList.get(i);
                    ++i;
                    data.n_pos = i;
                }
            }
            // The list is rebuilt only while history mode is showing; otherwise the stored data
            // appears when the input is next cleared.
            if (keyword.length() == 0) {
                rebuildList();
            }
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
}
