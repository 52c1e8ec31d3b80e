/*
 * Searches users by keyword while the user types or presses enter, and lists the matches with
 * follow buttons. Each text change stores the trimmed text in keyword and posts message 1 to
 * searchHandler with a 300 ms delay, while enter posts it with no delay. The handler calls
 * pageCallback.refresh, after which SeekDetailsPresenter2 asks for pages through onRequst using
 * whatever keyword holds at that moment. Follow changes, whether from AttentionDataPresenter or
 * from a user page returning with request code 9001, update the row and set RESULT_OK for the
 * caller that opened this screen with request code 9002.
 */
package com.melvitra.kcwc.me.addfriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.addfriend.presenter.SeekDetailsPresenter2;
import com.melvitra.kcwc.me.addfriend.base.SeekDetailsLoader;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.pageloader.trigger.PageChangeInRecyclerView;
import com.melvitra.kcwc.seek.SearchHistoryDao;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendsActivity extends BaseActivity {
    @BindView(R.id.back) TextView    back;
    @BindView(R.id.et_search) EditText    etSearch;
    @BindView(R.id.rv_common) RecyclerView rvCommon;
    AddFriendSearchAdapter adapter = new AddFriendSearchAdapter();
    /**
     * Backing list handed to the adapter in setUpViews; the loader callbacks change it through
     * adapter.getList().
     */
    List<Object>           items   = new ArrayList<>();
    @BindView(R.id.emptyLayout) View           emptyLayout;
    private SeekDetailsPresenter2 searchPresenter;

    /**
     * onRequst reads this field when the request is made, so a delayed search uses the latest text
     * and not the text from when it was scheduled.
     */
    String                           keyword = "";
    /**
     * Every search is posted as message 1; handleMessage ignores what and always refreshes from
     * the first page.
     */
    Handler                          searchHandler = new Handler(Looper.getMainLooper()) {
        @Override public void handleMessage(Message msg) {
            pageCallback.refresh();
        }
    };
    @Override protected void onDestroy() {
        // Drops any pending search message so no refresh runs after the activity is destroyed.
        searchHandler.removeCallbacksAndMessages(null);
        destoryPresenter(searchPresenter);
        super.onDestroy();
    }

    /**
     * Setting the text fires afterTextChanged, which either schedules a search for the new keyword
     * or clears the results.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null){
            String key = intent.getStringExtra("key_keyword");
            etSearch.setText(key);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchFriendsActivity.class);
        activity.startActivityForResult(intent,9002);
    }
    public static void startWithKeyword(Activity activity, String keyword) {
        Intent intent = new Intent(activity, SearchFriendsActivity.class);
        intent.putExtra("key_keyword",keyword);
        activity.startActivityForResult(intent,9002);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchHistoryDao.getInstance().init(this);
        setContentView(R.layout.activity_search_friends);
    }

    @Override protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Loader shared by the presenter and the RecyclerView paging trigger. Its callbacks switch
     * between the result list and the empty view.
     */
    SeekDetailsLoader pageCallback= new SeekDetailsLoader() {

        @Override public List<SeekDetailsBean.DataList> adaptData(SeekDetailsBean.Data loadDataResult) {
            return loadDataResult.list;
        }

        @Override public void onRequst(int page) {
            searchPresenter.loadSeekDetails(UserUtil.getToken(mContext),keyword,page);
        }

        // Replaces the list with allResult, meaning all pages received so far, instead of
        // appending the new page.
        @Override public void onSuccess(List<SeekDetailsBean.DataList> result,  List<SeekDetailsBean.DataList> allResult) {
            emptyLayout.setVisibility(View.GONE);
            rvCommon.setVisibility(View.VISIBLE);
            adapter.getList().clear();
            adapter.getList().addAll(allResult);
            adapter.setKeyword(keyword);
        }

        // An empty first page clears the rows and shows the empty view. An empty later page keeps
        // the rows and shows a "no more" toast.
        @Override public void onPageEmpty(int page, List<SeekDetailsBean.DataList> result) {
            if(page == 1){
                adapter.getList().clear();
                adapter.setKeyword(keyword);

                emptyLayout.setVisibility(View.VISIBLE);
                rvCommon.setVisibility(View.GONE);
            }else{
                ToastUtil.show(mContext, "没有更多了");
            }
        }

        @Override public void onFailed(String code, String errorMsg) {
            ToastUtil.show(mContext, errorMsg);
        }

        @Override public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override public void showLoadingTasksError() {
            ToastUtil.show(mContext, "网络失败");
            showLoadingIndicator(false);
        }

        @Override public Context getContext() {
            return mContext;
        }
    };

    @Override protected void setUpViews() {
        rvCommon.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        adapter.setList(items);
        rvCommon.setAdapter(adapter);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on ACTION_DOWN so one enter press does not search twice. It returns
                // false so the EditText still gets the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String key = etSearch.getText().toString().trim();
                        if (TextUtil.isNotEmpty(key)) {
                            performSearch(key);
                        } else {
                            ToastUtil.show(mContext, "请输入要搜索的关键词!");
                        }
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Debounce example: typing "a" then "b" within 300 ms. "a" schedules a search, "b"
            // removes that message and schedules a new one, so only one search runs, for "ab".
            // Clearing the text cancels instead of searching.
            @Override public void afterTextChanged(Editable s) {
                keyword = etSearch.getText().toString().trim();
                if (keyword.length() == 0) {
                    clearSearch();
                } else {
                    scheduleSearch();
                }
            }
        });



        searchPresenter = new SeekDetailsPresenter2( );
        searchPresenter.bindView(pageCallback);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(attentionView);
        // The text watcher is registered above, so this setText already schedules the first search
        // for the passed keyword.
        if(getIntent().hasExtra("key_keyword")){
            String key = getIntent().getStringExtra("key_keyword");
            etSearch.setText(key);
        }
        etSearch.requestFocus();

        // Connects pageCallback to rvCommon so that scrolling the list can request further pages.
        new PageChangeInRecyclerView(rvCommon, pageCallback);
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override public void onEvent(int type, Object... args) {
                // Following needs a logged-in user. The row's relation decides the action:
                // "not_concern" follows, and any other value unfollows.
                if (type == 1) {
                    if (!UserUtil.checkLogin(mContext)) {
                        return;
                    }
                    SeekDetailsBean.DataList f = (SeekDetailsBean.DataList) args[1];
                    if ("not_concern".equals(f.relation)) {
                        attentionPresenter.execAttention("" + f.id, UserUtil.getToken(mContext), (Integer) args[0]);
                    } else {
                        attentionPresenter.cancelAttention("" + f.id, UserUtil.getToken(mContext), (Integer) args[0]);
                    }
                } else if (type == 5) {
                    UserPageActivity.startForResult(SearchFriendsActivity.this,(Integer) args[1],(Integer) args[0]);
                }
            }
        });
    }

    /**
     * Uses the same handler message as typing but with zero delay, so it replaces any pending 300
     * ms search and runs on the next main-loop pass. It also hides the keyboard for the focused
     * view.
     */
    private void performSearch(String key) {
        searchPresenter.unDispose();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        searchHandler.removeMessages(1);
        searchHandler.sendEmptyMessageDelayed(1, 0);
    }
    /**
     * 搜索
     */
    public void scheduleSearch() {
        searchPresenter.unDispose();
        searchHandler.removeMessages(1);
        searchHandler.sendEmptyMessageDelayed(1, 300);
    }
    /**
     * 清空搜索
     */
    public void clearSearch() {
        // Cancels any pending search and hides the list. It does not show emptyLayout, so an empty
        // box leaves both views hidden.
        searchPresenter.unDispose();
        searchHandler.removeMessages(1);
        rvCommon.setVisibility(View.GONE);
        adapter.getList().clear();
        adapter.setKeyword(keyword);
    }
    @Override protected void titleBarCallback(ImageButton btnLeft, FunctionView tvRightFun, TextView tvTitle) {

    }


    @OnClick({R.id.back, R.id.btn_clear_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_clear_text:
                etSearch.setText("");
                break;
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9001) {
                applyFollowResult(data);
            }
        }
    }

    /**
     * Applies the result only when the row at the given index is still a search result with the
     * same id. It sets both is_follow and relation, because the follow button path above reads
     * relation.
     */
    private void applyFollowResult(Intent data) {
        int id = data.getIntExtra("id",0);
        int index = data.getIntExtra("index", -1);
        int is_follow = data.getIntExtra("key_followed",0);

        if (index >= 0 && index < adapter.getItemCount()) {
            Object item = adapter.getItem(index);
            if (item instanceof SeekDetailsBean.DataList) {
                SeekDetailsBean.DataList friend = (SeekDetailsBean.DataList) item;
                if (friend.id == id) {
                    friend.is_follow = is_follow;
                    friend.relation = is_follow == 0 ? "not_concern" : "already_concern";
                    adapter.notifyDataSetChanged();
                    setResultOk();
                }
            }
        }
    }

    /**
     * Marks the screen's result as OK for the activity that started it, so every follow change
     * made here is reported back.
     */
    private void setResultOk() {
        setResult(Activity.RESULT_OK);
    }

    /**
     * Each callback casts its argument back to the adapter index sent with execAttention or
     * cancelAttention and sets only relation on that row.
     */
    private AttentionView attentionView = new AttentionView() {
        @Override public void showAddAttention(Object object) {
            Integer index = (Integer) object;
            SeekDetailsBean.DataList f = (SeekDetailsBean.DataList) adapter.getItem(index);

            f.relation = "already_concern";

            adapter.notifyDataSetChanged();
            setResultOk();
        }

        @Override public void showCancelAttention(Object object) {
            Integer index = (Integer) object;
            SeekDetailsBean.DataList f = (SeekDetailsBean.DataList) adapter.getItem(index);

            f.relation = "not_concern";

            adapter.notifyDataSetChanged();
            setResultOk();
        }

        @Override public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override public Context getContext() {
            return mContext;
        }
    };

    private AttentionDataPresenter attentionPresenter;
}
