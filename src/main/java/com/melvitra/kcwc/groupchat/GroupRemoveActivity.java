/*
 * Screen for picking group members to delete. Its own GroupMemberPresenter loads the member list
 * for the group id in the intent, and the list is kept in allMembers. Typing filters it by
 * nickname into filteredMembers, and whichever list is current is copied into displayedMembers,
 * which backs the vertical result list. Selection lives on each member's native_selected flag and
 * is mirrored in selectedMembers for the horizontal avatar strip. Pressing done sends the chosen
 * ids through GroupManager, and the screen closes when GroupManager broadcasts
 * "ob_delete_group_members".
 */
package com.melvitra.kcwc.groupchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.groupchat.model.GroupMember;
import com.melvitra.kcwc.groupchat.model.GroupMemberBean;
import com.melvitra.kcwc.groupchat.presenter.GroupMemberPresenter;
import com.melvitra.kcwc.groupchat.view.GroupMemberView;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class GroupRemoveActivity extends BaseActivity implements GroupMemberView, Observer {

    private GroupMemberPresenter presenter;

    private Intent intent;
    private int groupId;

    /**
     * Refilled in place rather than reassigned, because this instance was handed to searchAdapter.
     */
    private ArrayList<GroupMember> displayedMembers = new ArrayList<>();
    /**
     * Full member list from the last showMember call; filtering reads from it and never changes
     * it.
     */
    private ArrayList<GroupMember> allMembers = new ArrayList<>();
    private ArrayList<GroupMember> filteredMembers = new ArrayList<>();

    private RecyclerView searchResultRv;// 设置搜索结果展示的列表
    private RecyclerView selectedRv; // 已经选择的用户列表
    private TextView titleText; // 标题
    private EditText searchEditText; // 搜索框
    private TextView functionBtn;

    private CommonAdapter searchAdapter; // 搜索结果展示
    private CommonAdapter selectedAdapter; // 选择展示

    /**
     * Members whose native_selected flag is true, in the order they were picked; this list backs
     * selectedAdapter.
     */
    private ArrayList<GroupMember> selectedMembers = new ArrayList<>(); // 已经选择的用户

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupremove);
    }

    @Override
    protected void setUpViews() {
        isTitleBar = false;
        initTitleBar();
        // Subscribes before any request is sent, so the broadcast that follows a deletion reaches
        // update. The deletion itself runs through GroupManager for the group it was initialised
        // with, while groupId below only drives the member load on this screen.
        GroupManager.getInstance().addObserver("ob_delete_group_members", this);
        intent = getIntent();
        groupId = intent.getIntExtra(GroupConstants.Keys.GROUP_ID, 0);
        presenter = new GroupMemberPresenter();
        presenter.setView(this);
        searchResultRv = (RecyclerView) findViewById(R.id.rv);

        searchEditText = (EditText) findViewById(R.id.searchET);
        selectedRv = (RecyclerView) findViewById(R.id.groupremove_gridRv);
        findViewById(R.id.title_leftBtn);

        // The selected strip scrolls horizontally; the result list scrolls vertically.
        LinearLayoutManager mg = new LinearLayoutManager(this);
        mg.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRv.setLayoutManager(mg);
        searchEditText.addTextChangedListener(searchWatcher);

        searchResultRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Results come back through showMember, which fills allMembers and the visible list.
        presenter.loadGroupMembers(groupId, null, 0, 0, 1);

        searchAdapter = new CommonAdapter<GroupMember>(mContext, R.layout.listitem_send_carfriend,
                                                       displayedMembers) {
            @Override
            public void convert(ViewHolder holder, GroupMember member) {
                SimpleDraweeView avatar = (SimpleDraweeView)holder
                        .findView(R.id.select_carfriend_avatarIv);
                TextView nickname = (TextView)holder.findView(R.id.select_carfriend_nickNametv);
                ImageView imageView = (ImageView)holder.findView(R.id.select_carfriend_statusIv);

                ImageLoadUtil.loadAvatar(avatar, member.avatar, 34, 34);
                nickname.setText(member.nickname);
                // The check mark follows the member object's own flag, so a selection stays
                // visible when the list is refiltered.
                if (member.native_selected) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        };
        searchResultRv.setAdapter(searchAdapter);

        initSelectedList();
        searchAdapter.setItemListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                handleItemClick(parent, view, (GroupMember)data, position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return handleItemLongClick(parent, view, (GroupMember)data, position);
            }

            // Toggles the member's flag, syncs selectedMembers and the done button, then redraws
            // the results so the check mark updates; parent, view and position are unused.
            public void handleItemClick(ViewGroup parent, View view, GroupMember data,
                                        int position) {

                if (data.native_selected) {

                    data.native_selected = false;
                } else {
                    data.native_selected = true;
                }

                updateSelection(data);
                searchAdapter.notifyDataSetChanged();
            }

            public boolean handleItemLongClick(ViewGroup parent, View view, GroupMember data,
                                               int position) {
                // Long presses are not consumed.
                return false;
            }
        });
    }

    private void initTitleBar() {
        titleText = (TextView)findViewById(R.id.title_bar_text);
        titleText.setText("删除成员");

        findViewById(R.id.title_leftBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        functionBtn = (TextView)findViewById(R.id.title_function_btn);
        functionBtn.setTextColor(mRes.getColor(R.color.text_color19));
        functionBtn.setText("完成");
        functionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, only a toast is shown. Otherwise the ids are comma-joined
                // and the trailing comma is cut, so selecting members 12 and 40 sends "12,40". The
                // loading dialog stays up until update dismisses it.
                if (selectedMembers.size() == 0) {
                    ToastUtil.show(getContext(), "请选择删除成员");
                    return;
                }
                StringBuilder builder = new StringBuilder();
                for (GroupMember member : selectedMembers) {
                    builder.append(member.id + ",");
                }
                showLoadingDialog();
                GroupManager.getInstance().removeMembers(
                        builder.toString().substring(0, builder.toString().length() - 1));

            }
        });
    }

    private void initSelectedList() {
        selectedAdapter = new CommonAdapter<GroupMember>(mContext, R.layout.img_avatar_item,
                                                         selectedMembers) {
            @Override
            public void convert(ViewHolder holder, final GroupMember member) {
                SimpleDraweeView avatar = (SimpleDraweeView)holder.findView(R.id.img);
                avatar.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(member.avatar)));
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        member.native_selected = false;
                        updateSelection(member);
                        searchAdapter.notifyDataSetChanged();
                        selectedRv.scrollToPosition(selectedAdapter.getItemCount() - 1);
                    }
                });
            }
        };
        selectedRv.setAdapter(selectedAdapter);
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                showAllMembers();
            } else {
                filterMembers(s.toString());
                showFilteredMembers();
            }
        }
    };

    private void filterMembers(String s) {
        filteredMembers.clear();

        for (GroupMember user : allMembers) {
            // Case-sensitive substring match on nickname: with text "an", the nicknames "Dan" and
            // "Anna" give only "Dan".
            if (user.nickname.contains(s)) {
                filteredMembers.add(user);
            }
        }

    }

    @Override
    protected void titleBarCallback(ImageButton titleBarBackButton, FunctionView functionView,
                                    TextView textView) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMember(GroupMemberBean beans) {
        // A new load replaces the full list and shows all of it, even if search text is still in
        // the box.
        allMembers.clear();
        allMembers.addAll(beans.list);
        showAllMembers();
    }

    private void showAllMembers() {
        displayedMembers.clear();
        displayedMembers.addAll(allMembers);
        searchAdapter.notifyDataSetChanged();
    }

    private void showFilteredMembers() {
        displayedMembers.clear();
        displayedMembers.addAll(filteredMembers);
        searchAdapter.notifyDataSetChanged();
    }

    private void updateSelection(GroupMember member) {
        // Adding relies on callers flipping native_selected first; removal matches by equals.
        if (member.native_selected) {
            selectedMembers.add(member);
        } else {
            selectedMembers.remove(member);
        }

        // With no selection, the search icon returns and the button reads plain 完成. Otherwise the
        // icon is hidden and the count is shown, so two picks give 完成(2).
        if (selectedMembers.size() == 0) {
            functionBtn.setText("完成");
            searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nav_search_n, 0, 0, 0);
        } else {
            searchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            functionBtn.setTextColor(mRes.getColor(R.color.text_color19));
            functionBtn.setText("完成(" + selectedMembers.size() + ")");
        }
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Opens this screen for a group id, passed under GROUP_ID and read back in setUpViews.
     */
    public static void start(Context context, int groupId) {
        Intent starter = new Intent(context, GroupRemoveActivity.class);
        starter.putExtra(GroupConstants.Keys.GROUP_ID, groupId);
        context.startActivity(starter);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Called when GroupManager broadcasts "ob_delete_group_members"; it closes the loading
        // dialog opened by the done button and leaves the screen, ignoring the argument.
        dismissLoadingDialog();
        finish();
    }

}
