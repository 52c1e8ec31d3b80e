/*
 * Lets the salesperson tick customers and move them into one group. Two presenters share the
 * screen: listPresenter loads the customer list (optionally filtered by name) and the group list,
 * and groupingPresenter sends the move. The ticked set lives in the selected map, apart from the
 * displayed list, so ticks survive a new search. The list's check marks are redrawn from that map
 * after every change. Tapping a group in the drawer joins the ticked ids and sends them, and
 * success closes the screen.
 */
package com.melvitra.kcwc.businessconcerns;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.FriendGroupingBinding;
import com.melvitra.kcwc.mvp.model.FriendGroupingModel;
import com.melvitra.kcwc.mvp.model.FriendListModel;
import com.melvitra.kcwc.mvp.presenter.BusinessAttentionPresenter;
import com.melvitra.kcwc.mvp.presenter.GroupingPresenter;
import com.melvitra.kcwc.mvp.view.AddCustomerView;
import com.melvitra.kcwc.mvp.view.BusinessAttentionView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Moves customers into a group: tick customers in the list (the search box filters it by name),
 * then "确定" opens the drawer of groups; tapping a group files the ticked customers under it.
 */
public class FriendGroupingActivity extends DbActivity<FriendGroupingBinding>
        implements BusinessAttentionView, AddCustomerView {

    private BusinessAttentionPresenter listPresenter;
    private GroupingPresenter groupingPresenter;
    /**
     * Customers as shown in the list, in the same order as friendAdapter's strings, so one list
     * position indexes both.
     */
    private final ArrayList<FriendListModel.ListItem> friends = new ArrayList<>();
    private final ArrayList<FriendGroupingModel.ListItem> groups = new ArrayList<>();
    /** Ticked customers by friend id, in the order they were ticked. */
    private final Map<Integer, FriendListModel.ListItem> selected = new LinkedHashMap<>();
    /**
     * Holds one display string per entry of friends. It is rebuilt together with friends in
     * showFriendList.
     */
    private ArrayAdapter<String> friendAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_friend_grouping;
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView functionButton, TextView titleTextView) {
        setBackClickListener(backButton);
        if (titleTextView != null) {
            titleTextView.setText("客户分组");
        }
        if (functionButton != null) {
            functionButton.removeAllViews();
            functionButton.addTextViewWithColor("确定", R.color.tv_1fb497, 15);
            functionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group drawer opens only when at least one customer is ticked. Otherwise
                    // a toast asks for a choice first.
                    if (selected.isEmpty()) {
                        ToastUtil.show(context, "请先选择客户");
                        return;
                    }
                    binding.drawerLayout.openDrawer(GravityCompat.END);
                }
            });
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        listPresenter = new BusinessAttentionPresenter();
        listPresenter.attachView(this);
        groupingPresenter = new GroupingPresenter();
        // Both presenters report back to this activity, through BusinessAttentionView and
        // AddCustomerView respectively. Both are detached in onDestroy.
        groupingPresenter.attachView(this);

        friendAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        binding.friendGroupList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        binding.friendGroupList.setAdapter(friendAdapter);
        binding.friendGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The map decides whether the row is ticked, not the ListView's own check state. A
                // tap flips the customer's entry in selected, and showSelected then redraws every
                // check mark from the map.
                FriendListModel.ListItem item = friends.get(position);
                if (selected.containsKey(item.id)) {
                    selected.remove(item.id);
                } else {
                    selected.put(item.id, item);
                }
                showSelected();
            }
        });

        binding.selectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.selectRecyclerView.setAdapter(selectedAdapter);
        binding.drawerGroup.setLayoutManager(new LinearLayoutManager(this));
        binding.drawerGroup.setAdapter(groupAdapter);
        binding.closeDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
            }
        });

        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action or an Enter key event reloads the list filtered by the trimmed
                // text. An empty text reloads the unfiltered list instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    loadFriends(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        // The group list and the unfiltered customer list are requested at start. Their replies
        // arrive separately, through showGrouping and showFriendList.
        listPresenter.getGroupingList(UserUtil.getToken(this));
        loadFriends("");
    }

    private void loadFriends(String keyword) {
        // Only page "1" is requested. A name filter is added only when the keyword is non-empty.
        BusinessAttentionPresenter.Builder builder = new BusinessAttentionPresenter.Builder(UserUtil.getToken(this)).page("1");
        if (!TextUtils.isEmpty(keyword)) {
            builder.name(keyword);
        }
        listPresenter.getFriendList(builder.build());
    }

    private void showSelected() {
        // Customers ticked before a search but missing from the new list stay in selected and in
        // the chip row; they just have no row to check. For example, ticking ids 3 and 8 and then
        // searching so that only id 8 is listed leaves both ticked and checks that one row.
        for (int i = 0; i < friends.size(); i++) {
            binding.friendGroupList.setItemChecked(i, selected.containsKey(friends.get(i).id));
        }
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFriendList(ArrayList<FriendListModel.ListItem> data) {
        friends.clear();
        friends.addAll(data);
        friendAdapter.clear();
        // The display text is the name, plus the current group name in full-width brackets when
        // the customer already has one.
        for (FriendListModel.ListItem item : data) {
            friendAdapter.add(item.name + (TextUtils.isEmpty(item.groupName) ? "" : "（" + item.groupName + "）"));
        }
        friendAdapter.notifyDataSetChanged();
        // Check marks are reapplied because the rows beneath them have changed.
        showSelected();
    }

    @Override
    public void showGrouping(ArrayList<FriendGroupingModel.ListItem> data) {
        groups.clear();
        groups.addAll(data);
        groupAdapter.notifyDataSetChanged();
    }

    private void moveTo(FriendGroupingModel.ListItem group) {
        StringBuilder ids = new StringBuilder();
        // The LinkedHashMap keeps tick order, so ticking ids 12 and then 7 sends "12,7".
        for (Integer id : selected.keySet()) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(id);
        }
        // The drawer closes before the request is sent. The activity finishes only when addSuccess
        // is called.
        binding.drawerLayout.closeDrawers();
        groupingPresenter.grouping(UserUtil.getToken(this), group.friendGroupId, ids.toString());
    }

    @Override
    public void addSuccess(Object data) {
        ToastUtil.show(context, "分组成功");
        // Success leaves the screen. A failure (addFail) only toasts and keeps the ticks, so
        // another group can be tried.
        finish();
    }

    @Override
    public void addFail(String error) {
        ToastUtil.show(context, error);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        showLoading(false);
        ToastUtil.show(context, "网络错误");
    }

    @Override
    public Context getContext() {
        return this;
    }

    private static RecyclerView.ViewHolder textHolder(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // This is 10 dp in pixels, truncated. Density 1.5 gives 15, and density 2.75 gives 27.
        int pad = (int) (parent.getResources().getDisplayMetrics().density * 10);
        text.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> selectedAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return textHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Gets the position-th ticked customer in tick order by indexing a fresh copy of the
            // map's values, since a map has no index.
            final FriendListModel.ListItem item = new ArrayList<>(selected.values()).get(position);
            ((TextView) holder.itemView).setText(item.name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a chip unticks that customer, which also clears its check in the
                    // list if the customer is shown there.
                    selected.remove(item.id);
                    showSelected();
                }
            });
        }

        @Override
        public int getItemCount() {
            return selected.size();
        }
    };

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> groupAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return textHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final FriendGroupingModel.ListItem group = groups.get(position);
            ((TextView) holder.itemView).setText(group.name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole ticked set moves to the chosen group.
                    moveTo(group);
                }
            });
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    };

    @Override
    protected void onDestroy() {
        listPresenter.detachView();
        groupingPresenter.detachView();
        super.onDestroy();
    }
}
