/*
 * Looks up customers by a typed keyword and opens the chosen customer's info screen. The keyboard
 * search action, the Enter key and the search button all go through search(). search() refuses an
 * empty keyword and asks the presenter for the first page filtered by it. The presenter answers
 * through the BusinessAttentionView callbacks. showFriendList refills results and the adapter in
 * step, so a tapped position maps to its customer.
 */
package com.melvitra.kcwc.businessconcerns;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.FriendGroupingModel;
import com.melvitra.kcwc.mvp.model.FriendListModel;
import com.melvitra.kcwc.mvp.presenter.BusinessAttentionPresenter;
import com.melvitra.kcwc.mvp.view.BusinessAttentionView;
import com.melvitra.kcwc.potentialcustomertrack.CustomerInfoActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * Searches the salesperson's customers by name or phone; a result opens the customer's info.
 */
public class FriendSeekActivity extends BaseActivity implements BusinessAttentionView {

    private EditText keywordEdit;
    private TextView emptyText;
    private ArrayAdapter<String> adapter;
    /**
     * Customers behind the list rows, in the same order as the adapter's strings.
     */
    private final ArrayList<FriendListModel.ListItem> results = new ArrayList<>();
    private BusinessAttentionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_seek);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText("搜索客户");
        }
    }

    @Override
    protected void setUpViews() {
        // The presenter is attached here and detached in onDestroy.
        presenter = new BusinessAttentionPresenter();
        presenter.attachView(this);
        keywordEdit = (EditText) findViewById(R.id.friend_seek_input);
        emptyText = (TextView) findViewById(R.id.friend_seek_empty);
        ListView listView = (ListView) findViewById(R.id.friend_seek_list);
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The customer's userId, not the list item's own id, is turned into a string to
                // open the info screen.
                CustomerInfoActivity.start(mContext, "" + results.get(position).userId);
            }
        });
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard search action and an Enter key event. Returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.friend_seek_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // Spaces are trimmed first, so a keyword of only spaces counts as empty and no request is
        // sent.
        String keyword = keywordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show(mContext, "请输入客户姓名或电话");
            return;
        }
        // The keyword goes into the name parameter, and only page "1" is requested.
        presenter.getFriendList(new BusinessAttentionPresenter.Builder(UserUtil.getToken(mContext))
                .name(keyword).page("1").build());
    }

    @Override
    public void showFriendList(ArrayList<FriendListModel.ListItem> data) {
        results.clear();
        results.addAll(data);
        adapter.clear();
        for (FriendListModel.ListItem item : data) {
            // The row text is the name, plus two spaces and the phone number when there is one.
            adapter.add(item.name + (TextUtils.isEmpty(item.tel) ? "" : "  " + item.tel));
        }
        adapter.notifyDataSetChanged();
        // The hint is shown whenever the last reply held no customers.
        emptyText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Groups are not shown on this screen; the method is there only for the view interface.
     */
    @Override
    public void showGrouping(ArrayList<FriendGroupingModel.ListItem> data) {
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // The error only shows a toast; the previous results stay on screen.
        ToastUtil.show(mContext, "网络错误");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
