/*
 * Shows the current group's members in a grid that ends with add and remove action cells, filters
 * them through a delayed search, and sends each cell tap to a profile page, a contact picker or a
 * removal screen. setUpViews registers this activity as observer for two event keys and then asks
 * GroupManager to refresh the group info. The load-detail event stores the GroupInfo, puts the
 * member count in the title and rebuilds the grid. The other registered event carries a
 * GroupMemberBean whose list is shown the same way. Friends picked in the contact picker come back
 * through onActivityResult and are handed to GroupManager for inviting.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.groupchat.BaseGroupSettingActivity;
import com.melvitra.kcwc.groupchat.GroupChatEvents;
import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.GroupRemoveActivity;
import com.melvitra.kcwc.groupchat.model.GroupInfo;
import com.melvitra.kcwc.groupchat.model.GroupMember;
import com.melvitra.kcwc.groupchat.model.GroupMemberBean;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.message.CarFriendSelection;
import com.melvitra.kcwc.me.message.SelectCarcontanctActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class GroupMembersActivity extends BaseGroupSettingActivity implements Observer {
    @BindView(R.id.et_search)
    EditText etSearch;// 搜索群成员
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.gv_members)
    GridView gvMembers;  // 群成员
    /**
     * Kept from titleBarCallback so update can rewrite the count later; it is null until the title
     * bar is set up, which is why update checks it first.
     */
    TextView titleView;
    // 如果是群主或者管理员，则显示 ‘添加群成员’+‘移除群成员 ’ 否则，只显示‘添加群成员’
    GroupMember addMemberItem;
    /**
     * Sentinel cells told apart from real members only by their negative id; convert and
     * addMembers treat an id above zero as a real member.
     */
    GroupMember removeMemberItem;
    /**
     * Last GroupInfo from the load-detail event, null until it arrives; the search and title code
     * check for null, while showMembers and addMembers read it directly and so need it loaded
     * first.
     */
    GroupInfo groupInfo;
    @BindDimen(R.dimen.dp3)
    int avatarRadius;

    /**
     * Delay window for the search: each change to the text restarts it, so the search only runs
     * once typing pauses this long.
     */
    public static final int SEARCH_DELAY_MS = 300;
    /**
     * Negative so they cannot match a real member, whose id the grid code expects to be positive.
     */
    public static final int ADD_MEMBER_ID = -1;
    public static final int REMOVE_MEMBER_ID = -2;
    /**
     * Created during field setup, so it uses the main thread's looper. Each message with what 1
     * carries the query string in obj.
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            GroupManager.getInstance().searchMembers((String) msg.obj);
        }
    };


    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * The title gets the member count only when groupInfo is already known; otherwise update adds
     * the count once the group detail arrives.
     */
    @Override
    protected void titleBarCallback(ImageButton btnLeft, FunctionView right, TextView center) {
        backEvent(btnLeft);
        center.setText("群成员");
        titleView = center;
        if (groupInfo != null)
            titleView.setText("群成员(" + groupInfo.user_num + ")");
        else
            titleView.setText("群成员");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        unregisterAll();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members);
    }

    private void unregisterAll() {
        Intent intent = getIntent();
    }

    @Override
    protected void setUpViews() {
        // Registered before the refresh at the end of this method is requested, so its result can
        // reach update.
        registerObserver("ob_load_group_detail", this);
        registerObserver("ob_load_group_members_in_member_page", this);

        // Built once and appended to every list that showMembers builds.
        addMemberItem = new GroupMember();
        addMemberItem.id = ADD_MEMBER_ID;
        removeMemberItem = new GroupMember();
        removeMemberItem.id = REMOVE_MEMBER_ID;

        // Every edit re-runs searchMembers, so emptying the box restores the full list at once.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int bf, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchMembers();
            }
        });

        // Hides the tv_search label while the box has focus and shows it again when focus leaves.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    tvSearch.setVisibility(View.GONE);

                } else {

                    tvSearch.setVisibility(View.VISIBLE);

                }

            }

        });

        // Starts without focus so the label is visible.
        etSearch.clearFocus();

        // The fresh GroupInfo comes back through the load-detail branch of update.
        GroupManager.getInstance().refreshGroupInfo();
    }

    /**
     * 根据用户输入，在输入框停留300ms后，开始搜索群成员
     */
    private void searchMembers() {
        // Drops any pending query first. Typing "a" then "b" inside 300 ms schedules "a", cancels
        // it, and schedules "ab", so only "ab" is searched.
        searchHandler.removeMessages(1);
        String searchContent = etSearch.getText().toString();
        // An empty query skips the search and shows the cached full list right away; before
        // groupInfo arrives it does nothing.
        if (TextUtils.isEmpty(searchContent)) {
            if (groupInfo != null)
                showMembers(groupInfo.users);
            return;
        }
        Message msg = new Message();
        msg.what = 1;
        msg.obj = searchContent;
        searchHandler.sendMessageDelayed(msg, SEARCH_DELAY_MS);
    }

    private void showMembers(List<GroupMember> members) {
        // Copies the list so the action cells are not appended to the caller's list, such as
        // groupInfo.users.
        List<GroupMember> tempMembers = new ArrayList<>();
        tempMembers.addAll(members);
        // Owners and managers get both action cells; other members get only the add cell.
        if (groupInfo.imOwner() || groupInfo.imManager()) {
            tempMembers.add(addMemberItem);
            tempMembers.add(removeMemberItem);
        } else {
            tempMembers.add(addMemberItem);
        }
        // A new adapter and a new click listener are set on every call, so each update replaces
        // the whole grid.
        CommonListAdapter adapter = new CommonListAdapter<GroupMember>(this, tempMembers, R.layout.item_group_member) {
            @Override
            public void convert(ViewHolder2 holder, GroupMember groupMember) {
                OvalImageView ivAvatar = (OvalImageView) holder.findView(R.id.iv_avatar);
                // Real members show nickname and rounded avatar; the two action cells get an empty
                // label, radius 0 and their icon.
                if (groupMember.id > 0) {
                    holder.setText3(R.id.tv_name, groupMember.nickname);
                    ivAvatar.setRadius(avatarRadius);
                    // Asks for a 100x100 avatar and shows the boy drawable while loading and on
                    // error.
                    Glide.with(context).load(ImageUrlUtil.getResizedUrl(groupMember.avatar, 100, 100)).error(R.drawable.boy).placeholder(R.drawable.boy).into(ivAvatar);
                } else if (groupMember.id == ADD_MEMBER_ID) {
                    holder.setText3(R.id.tv_name, "");
                    ivAvatar.setRadius(0);
                    Glide.with(context).load(R.drawable.icon_member_add).into(ivAvatar);
                } else if (groupMember.id == REMOVE_MEMBER_ID) {
                    holder.setText3(R.id.tv_name, "");
                    ivAvatar.setRadius(0);
                    Glide.with(context).load(R.drawable.icon_member_remove).into(ivAvatar);
                }
            }
        };
        gvMembers.setAdapter(adapter);
        gvMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the item from the adapter because position indexes the shown list, action
                // cells included.
                GroupMember item = (GroupMember) adapterView.getAdapter().getItem(position);
                if (item.id == ADD_MEMBER_ID) {
                    addMembers();
                } else if (item.id == REMOVE_MEMBER_ID) {
                    removeMembers();
                } else {
                    UserPageActivity.start(mContext, item.id);
                }
            }
        });
    }

    private void addMembers() {
        // Collects the id of every real member in the cached full list, whatever the grid now
        // shows, and skips the action cells.
        List<GroupMember> members = groupInfo.users;
        ArrayList<Integer> selectedFriendIds = new ArrayList<>();
        for (GroupMember member : members) {
            if (member.id > 0)
                selectedFriendIds.add(member.id);
        }

        // Passes the ids of current members to the picker; 6666 is the request code that
        // onActivityResult checks for.
        SelectCarcontanctActivity.startFromActivity(this, -1, selectedFriendIds, false, 6666);
    }

    private void removeMembers() {
        // Opens the removal screen for the group id that GroupManager holds.
        GroupRemoveActivity.start(this,GroupManager.getInstance().getGroupId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with request code 6666 are handled; a cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 6666) {
                ArrayList friends = (ArrayList) data.getSerializableExtra("friends_data");
                GroupManager.getInstance().inviteMembers(friends);
                // Clears the shared CarFriendSelection state once the invites have been sent.
                CarFriendSelection.getInstance().clearItems(GroupMembersActivity.this);
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupMembersActivity.class);
        context.startActivity(intent);
    }

    /**
     * Tapping the box requests focus, which makes the focus listener hide the label.
     */
    @OnClick({R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                etSearch.requestFocus();
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // A load-detail event replaces groupInfo, the title count and the grid; the other event
        // changes only the grid and leaves groupInfo and the title as they were.
        if (GroupChatEvents.isLoadGroupDetail(o)) {
            groupInfo = (GroupInfo) arg;
            if (titleView != null)
                titleView.setText("群成员(" + groupInfo.user_num + ")");
            showMembers(groupInfo.users);
        } else { //this must be group member page result
            GroupMemberBean result = (GroupMemberBean) arg;
            showMembers(result.list);
        }
    }
}
