/*
 * Shows a searchable, paged list dialog in which subclasses load pages of a raw type (src) and
 * turn them into rows (dest). Text typed in the search box is delayed through a Handler, then
 * stored as the keyword, and loadCallback is asked to refresh. loadCallback sends each page
 * request to the subclass's loadPage and converts responses with transformData. It then fills
 * LinkObjectAdapter and passes it the current keyword. initViews must run before any search or
 * page result arrives, because it creates the adapter and the presenter that these callbacks use.
 */
package com.melvitra.kcwc.posting.insertlink;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.pageloader.trigger.PageChangeInRecyclerView;
import com.melvitra.kcwc.posting.insertlink.presenter.LinkDetailPresenter;
import com.melvitra.kcwc.posting.insertlink.mvp.InsertLinkPresenter;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

/**
 * Description : 链接选择
 * PackageName : com.melvitra.kcwc.posting.insertlink
 */
public abstract class AbsLinkSelectDialogFragment<dest, src> extends BaseDialogFragment {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title_bar)
    LinearLayout layoutTitleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_clear_text)
    ImageView btnClearText;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    /**
     * Created in initViews and null before that, so getAdapter and the loadCallback results rely
     * on initViews having run.
     */
    LinkObjectAdapter adapter;

    @Override
    protected boolean isButterKnifeEnabled() {
        return true;
    }

    protected LinkObjectAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_link_select;
    }

    LinkDetailPresenter presenter;

    @Override
    public void onDestroy() {
        // Drops any pending search so a delayed message cannot call refresh after the views are
        // gone.
        searchHandler.removeMessages(MSG_SEARCH);
        detachPresenter(presenter);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        presenter = new LinkDetailPresenter();
        // loadCallback is both the presenter's view and the paging trigger's callback, so every
        // page request reaches loadPage through onRequst.
        presenter.setView(loadCallback);
        adapter = new LinkObjectAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

        // The trigger receives the list and loadCallback; the instance is not kept in a field
        // here.
        new PageChangeInRecyclerView(rv, loadCallback);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field instead of the Editable change, so clearing the text also
                // schedules a search with an empty keyword.
                String key = etSearch.getText().toString();
                scheduleSearch(key);
            }
        });
        // Set after the adapter is built; LinkObjectAdapter hands this callback to each bound row
        // view that accepts one.
        adapter.setEventCallback(createEventCallback());
    }

    @OnClick({ R.id.btn_close, R.id.btn_clear_text, R.id.btn_add })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // dismissAllowingStateLoss does not fail if the host state has already been saved.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_clear_text:
                clearSearchText();
                break;
            case R.id.btn_add:
                onAddClicked();
                break;
        }
    }

    private void clearSearchText() {
        // Setting empty text fires afterTextChanged, which schedules a refresh with an empty
        // keyword.
        etSearch.setText("");
    }

    private static final int SEARCH_DELAY_MS = 300;

    /**
     * Hook for btn_add that does nothing unless a subclass overrides it.
     */
    protected void onAddClicked() {
    }

    // Debounces search input: only the last keyword within the delay triggers a refresh
    private void scheduleSearch(String key) {
        searchHandler.removeMessages(MSG_SEARCH);
        Message message = new Message();
        message.what = MSG_SEARCH;
        message.obj = key;
        // Typing "a", "ab", "abc" less than 300 ms apart removes each earlier message, so only
        // "abc" reaches handleMessage, 300 ms after the last key.
        searchHandler.sendMessageDelayed(message, SEARCH_DELAY_MS);
    }

    /**
     * Starts empty and is only passed to the adapter when a page or an empty first page arrives.
     */
    private String searchKeyword = "";

    protected void refreshData() {
        loadCallback.refresh();
    }

    private static final int MSG_SEARCH = 0x001;
    /**
     * Built with the no-argument constructor during field initialization, so it handles messages
     * on the looper of the thread that constructs the fragment.
     */
    Handler searchHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The keyword is stored before refresh so that the results of this refresh are shown
            // with it.
            searchKeyword = (String) msg.obj;
            refreshData();
        }
    };

    protected abstract void loadPage(int pageIndex);

    /**
     * Connects the presenter and the paging trigger to this fragment: requests go to loadPage,
     * responses go through transformData, and results go into adapter and emptyLayout.
     */
    InsertLinkPresenter<dest, src> loadCallback = new InsertLinkPresenter<dest, src>() {

        @Override
        public void setLoadingIndicator(boolean active) {
            setLoading(active);
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.showToast(getActivity(), "网络异常");
        }

        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void onRequst(final int pageIndex) {
            loadPage(pageIndex);
        }

        @Override
        public List<dest> adaptData(src src) {
            return transformData(src);
        }

        @Override
        public void onSuccess(List<dest> temp, List<dest> pageList) {
            emptyLayout.setVisibility(View.GONE);
            // setKeyword runs after setList and calls notifyDataSetChanged, so the rows are
            // redrawn with the keyword that was current when the page arrived.
            adapter.setList(pageList);
            adapter.setKeyword(searchKeyword);

        }

        @Override
        public void onFailed(String errorCode, String errorMsg) {

            ToastUtil.showToast(getActivity(), errorMsg);
        }

        @Override
        public void onPageEmpty(int pageIndex, List<dest> temp) {
            // An empty page 1 means no results at all, so the list is replaced and emptyLayout is
            // shown; an empty later page only shows a toast.
            if (pageIndex == 1) {
                adapter.setList(temp);
                adapter.setKeyword(searchKeyword);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {

                ToastUtil.showToast(getActivity(), "没有更多了...");
            }
        }
    };

    /**
     * Called once in initViews; the returned callback goes to the adapter.
     */
    protected abstract BaseRVAdapter.EventCallback createEventCallback();

    /**
     * Converts one raw page response into the rows handed to the adapter.
     */
    protected abstract List<dest> transformData(src data);
}
