/*
 * Runs the keyword search screen. With an empty box it lists saved search history, and as the user
 * types it fetches suggested words after a short pause and lists those instead. Text changes call
 * scheduleAssociate, whose delayed handler message asks associatePresenter for suggestions; the
 * SeekView callback fills associateList and calls refreshList, which rebuilds displayList for
 * commonAdapter from history or suggestions depending on keyword. Submitting saves the word to
 * history and opens a car or motorbike result screen based on the "type" extra, and Starter builds
 * the launching intent.
 */
package com.melvitra.kcwc.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.melvitra.kcwc.adapter.search.CarSearchBrandAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.HotSearchModel;
import com.melvitra.kcwc.mvp.model.SeekBean;
import com.melvitra.kcwc.mvp.presenter.SeekPresenter;
import com.melvitra.kcwc.mvp.view.SeekView;
import com.melvitra.kcwc.seek.SearchCommonAdapter;
import com.melvitra.kcwc.seek.SearchHistoryDao;
import com.melvitra.kcwc.seek.model.SearchLabelModel;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary:关键字搜索页面 联想|搜索历史
 * 用{@link Starter} 启动当前Activity
 */

public class SearchCarActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.rv_car_brands_recycle)
    RecyclerView rvCarBrandRecycle;

    SearchCommonAdapter commonAdapter;

    //联想词
    List<SeekBean.DataList> associateList = new ArrayList<>();
    //用户实际看到的筛选列表
    List<Object> displayList = new ArrayList<>();
    //热搜关键字
    @Nullable
    List<HotSearchModel> hotSearchList = null;
    /**
     * Trimmed text of the search box at its last change. Empty means history mode and non-empty
     * means suggestion mode; the delayed request and late responses read it from here.
     */
    String keyword = "";

    private SeekPresenter associatePresenter;
    private SeekPresenter hotPresenter;

    private SearchLabelModel clearHistoryLabel = new SearchLabelModel(4, "删除全部记录"); //删除历史记录
    private SearchLabelModel allHistoryLabel = new SearchLabelModel(6, "全部搜索记录"); //全部历史
    /**
     * Whether a history longer than spanCount is shown in full; only adapter event 2 sets it, and
     * nothing in this class sets it back to false.
     */
    private boolean showAllHistory = false;

    CarSearchBrandAdapter brandAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the history store before this screen reads it; onDestroy releases it after both
        // presenters are destroyed.
        SearchHistoryDao.getInstance().init(this);
        setContentView(R.layout.activity_car_search);
        AnalyticsEvents.trackEvent(this, "TGF_MainSearchLoad");

        initBrandList();
    }

    String searchType;
    ArrayList<Brand> carBrands = new ArrayList<>();
    private void initBrandList() {

        Intent intent = getIntent();
        // The "type" extra later picks the result screen in jumpToResult, and the brands arrive as
        // a parcelable list that may be absent.
        searchType = getIntent().getStringExtra("type");
        carBrands = intent.getParcelableArrayListExtra("carBrands");
        // A missing extra becomes an empty list, so the size log and the brand adapter always get
        // a non-null list.
        if (carBrands == null) {
            carBrands = new ArrayList<>();
        }
        Log.i("111", "---> search: " + carBrands.size());
        brandAdapter = new CarSearchBrandAdapter(this,carBrands);
        rvCarBrandRecycle.setAdapter(brandAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCarBrandRecycle.setLayoutManager(manager);




    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Reusing this screen with a new intent replaces the box text, which runs the text
            // watcher and either restores history or schedules suggestions.
            etSearch.setText(intent.getStringExtra(Starter.KEY_KEYWORD));
        }
    }


    @Override
    protected void onDestroy() {
        destoryPresenter(associatePresenter);
        destoryPresenter(hotPresenter);
        SearchHistoryDao.getInstance().release();
        super.onDestroy();

    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView rightButton, TextView titleView) {

    }


    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {

        // A single-span vertical grid lays out as a plain list. The adapter receives displayList
        // once, and refreshList rebuilds that same list object in place instead of assigning a new
        // one.
        rvCommon.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        commonAdapter = new SearchCommonAdapter();
        commonAdapter.setList(displayList);
        rvCommon.setAdapter(commonAdapter);
        refreshList();

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only the key-down half of Enter triggers a search, so one press opens one
                    // result screen; returning false lets the key event carry on to other
                    // handling.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {

                        // This local shadows the keyword field, so submitting does not change what
                        // refreshList or the delayed request read.
                        String keyword = etSearch.getText().toString().trim();
                        if (TextUtil.isNotEmpty(keyword)) {
                            jumpToResult(keyword);
                        } else {
                            ToastUtil.show(mContext, "请输入要搜索的关键词!");
                        }
                    }

                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box shows history at once and drops any pending suggestion request,
                // while any other text restarts the delay; typing "ab" and then deleting both
                // letters ends with history shown and nothing queued.
                keyword = etSearch.getText().toString().trim();
                if (keyword.length() == 0) {
                    refreshList();
                    cancelAssociate();
                } else {
                    scheduleAssociate();
                }
            }
        });

        // Separate presenters for suggestions and hot words keep each result routed to its own
        // SeekView.
        associatePresenter = new SeekPresenter();
        associatePresenter.attachView(associateView);

        hotPresenter = new SeekPresenter();
        hotPresenter.attachView(hotSearchView);
        hotPresenter.getHotSearch();

        commonAdapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int eventCode, Object... objects) {
                // Code 1 rebuilds the list as it stands, code 2 expands the history and rebuilds,
                // and code 3 searches the String passed as the first argument.
                switch (eventCode) {
                    case 1:
                        refreshList();
                        break;
                    case 2: //显示全部历史记录
                        showAllHistory = true;
                        refreshList();
                        break;
                    case 3: //搜一搜
                        String word = (String) objects[0];
                        jumpToResult(word);
                        break;
                }
            }
        });

        // A keyword from the launching intent prefills the box, which runs the text watcher and
        // schedules suggestions for that word.
        if (getIntent().hasExtra(Starter.KEY_KEYWORD)) {
            etSearch.setText(getIntent().getStringExtra(Starter.KEY_KEYWORD));
        }
        etSearch.requestFocus();
    }


    /**
     * Hides the keyboard and records the word in history. It opens the car result screen when type
     * is "car" and the motorbike one for any other value, including null, and it passes along the
     * launching intent's tab unchanged.
     */
    private void jumpToResult(@NonNull String keyword) {
        //保存至历史记录
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        SearchHistoryDao.getInstance().insert(keyword); //加入历史记录
        Log.i("111","--->getTargetTab值： "+ Starter.getTabFromIntent(getIntent()));
        if("car".equals(searchType)){
            SearchCarResultActivity.launch(this,keyword, Starter.getTabFromIntent(getIntent()));
        }else {
            SearchMotoResultActivity.start(this,keyword, Starter.getTabFromIntent(getIntent()));
        }
    }

    /**
     * Debounces suggestion requests: any queued message 1 is dropped and unDispose is called on
     * the presenter before a new message is queued 300 ms out. If "a" is typed and then "b" 100 ms
     * later, the first message is removed and one request fires about 300 ms after "b".
     */
    public void scheduleAssociate() {
        searchHandler.removeMessages(1);
        associatePresenter.unDispose();
        searchHandler.sendEmptyMessageDelayed(1, 300);
    }

    /**
     * Drops the queued request and calls unDispose without queuing a new one; the text watcher
     * uses this when the box becomes empty.
     */
    public void cancelAssociate() {
        searchHandler.removeMessages(1);
        associatePresenter.unDispose();
    }

    Handler searchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Reads the keyword field when the message fires rather than when it was queued, so
            // the request carries the latest text.
            associatePresenter.getSearchAssociate(UserUtil.getToken(mContext),
                    keyword);
        }
    };


    private SeekView<List<String>> associateView = new SeekView<List<String>>() {


        @Override
        public void showData(List<String> list) {
            onAssociateLoaded(list);
        }

        public void onAssociateLoaded(List<String> list) {
            // Old suggestions are cleared even when this response is then dropped, so a stale list
            // cannot come back later.
            associateList.clear();
            //防止这次请求中间用户删除后才返回数据
            if (keyword.length() == 0) {
                return;
            }
            if (!ListUtils.isListEmpty(list)) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    SeekBean.DataList obj = new SeekBean.DataList();
                    obj.name = list.get(i);
                    // Positions are 1-based, so a response ["x", "y"] gives x at position 1 and y
                    // at position 2.
                    obj.n_pos = i + 1;
                    associateList.add(obj);
                }
            }
            refreshList();
        }

        @Override
        public void showFailed(String errMsg) {
            ToastUtil.show(getApplicationContext(), errMsg);
            associateList.clear();
            refreshList();
        }

        @Override
        public void setLoadingIndicator(boolean isLoading) {

        }

        @Override
        public void showLoadingTasksError() {
            associateList.clear();
            refreshList();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };



    private SeekView<List<HotSearchModel>> hotSearchView = new SeekView<List<HotSearchModel>>() {

        @Override
        public void showData(List<HotSearchModel> list) {
            onHotSearchLoaded(list);
        }

        public void onHotSearchLoaded(List<HotSearchModel> list) {
            // The list is kept as received, and its items get 1-based n_pos values in place.
            hotSearchList = list;
            if (!ListUtils.isListEmpty(hotSearchList)) {
                int size = hotSearchList.size();
                for (int i = 0; i < size; i++) {
                    hotSearchList.get(i).n_pos = i + 1;
                }
            }
            // The list is rebuilt only in history mode, so a late hot-word response does not
            // disturb suggestions already on screen.
            if (keyword.length() == 0) {
                refreshList();
            }
        }

        @Override
        public void showFailed(String errMsg) {

        }


        @Override
        public void setLoadingIndicator(boolean isLoading) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private final int spanCount = 2;

    /**
     * Rebuilds displayList from history when keyword is empty, otherwise from associateList, and
     * passes keyword to the adapter. With spanCount 2 and five saved records, the collapsed list
     * shows the first two records plus allHistoryLabel (three items) and the expanded list shows
     * all five plus clearHistoryLabel (six items); two or fewer records appear with no label.
     */
    private void refreshList() {
        displayList.clear();
        if (TextUtils.isEmpty(keyword)) { //显示历史搜索记录
            List historyList = SearchHistoryDao.getInstance().getAllRecords();
            if (historyList.size() <= spanCount) { //历史记录不超过默认展示数量时全部显示
                displayList.addAll(historyList);
            } else { //如果历史记录比默认显示多
                if (showAllHistory) { //显示全部,最后显示清除全部
                    displayList.addAll(historyList);
                    displayList.add(clearHistoryLabel);
                } else { //收起状态,最后显示All标识
                    for (int i = 0; i < spanCount; i++) {
                        displayList.add(historyList.get(i));//获取默认展示数量的历史记录
                    }
                    displayList.add(allHistoryLabel);
                }
            }
            ListUtils.isListEmpty(hotSearchList);
            commonAdapter.setKeyword(keyword);
        } else { //联想

            displayList.addAll(associateList);
            commonAdapter.setKeyword(keyword);
        }
    }


    /**
     * Clearing the text runs the text watcher with an empty keyword, which brings back history and
     * cancels any pending suggestions; back finishes the screen.
     */
    @OnClick({R.id.btn_clear_text, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_text:
                etSearch.setText("");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builder for the intent that opens this screen. Its setters return the builder so that calls
     * can be chained before one of the start methods.
     */
    public static class Starter {
        public static final String KEY_KEYWORD = "key_keyword";
        public static final String KEY_TAB = "key_tab";

        private String keyword;
        private String tab;
        private String type;
        /**
         * The default of -1 makes the Activity and Fragment start methods act like a plain start,
         * because a negative request code asks for no result.
         */
        private int requestCode = -1;


        public Starter setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Starter setTab(String tab) {
            this.tab = tab;
            return this;
        }

        public Starter setType(String type) {
            this.type = type;
            return this;
        }

        public Starter setRequestCode(int code) {
            this.requestCode = code;
            return this;
        }

        private Intent buildIntent(Context context) {
            Intent intent = new Intent(context, SearchCarActivity.class);
            // Keyword and tab are added only when non-empty, so otherwise the screen's hasExtra
            // check and getTabFromIntent find them absent; type is always put, even when it is
            // null.
            if (!TextUtils.isEmpty(this.keyword)) {
                intent.putExtra(KEY_KEYWORD, this.keyword);
            }
            if (!TextUtils.isEmpty(this.tab)) {
                intent.putExtra(KEY_TAB, this.tab);
            }
            intent.putExtra("type", this.type);
            return intent;
        }

        public void start(Context context) {
            context.startActivity(buildIntent(context));
        }

        public void start(Activity activity) {
            activity.startActivityForResult(buildIntent(activity), requestCode);
        }

        public void start(Fragment fragment) {
            fragment.startActivityForResult(buildIntent(fragment.getActivity()), requestCode);
        }

        public static String getTabFromIntent(Intent intent) {
            // Returns null when the launching intent carried no tab.
            return intent.getStringExtra(KEY_TAB);
        }
    }
}
