/*
 * Shows the phone's contacts split into users who have already joined and contacts who can be
 * invited, and lets the user follow, unfollow, invite or open a profile. UserContactsPresenter
 * loads the local contacts once the contacts permission is held and reports back through
 * contactsCallback. That callback rebuilds the adapter's list as a label, the joined users, a
 * second label and the remaining contacts. Row events go either to the attention presenter, whose
 * results come back through attentionView, or to the invite call. Profile results with request
 * code 9001 update the follow state of the matching row.
 */
package com.melvitra.kcwc.me.addfriend;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.ContactsListActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.addfriend.presenter.UserContactsPresenter;
import com.melvitra.kcwc.me.addfriend.base.AddFriendView;
import com.melvitra.kcwc.me.addfriend.model.LabelModel;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.mvp.model.UserWithContacts;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.LoadView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 查找朋友模块
 */
public class FriendContactsFragment extends BaseFragment implements ActionCallback {

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @BindView(R.id.rv_friends)
    RecyclerView     rvFriends;
    @BindView(R.id.loadView)
    LoadView         loadView;
    @BindView(R.id.layout_content)
    RelativeLayout   layoutContent;
    @BindView(R.id.emptyLayout)
    LinearLayout     emptyLayout;
    @BindView(R.id.layout_tip_input_contacts)
    RelativeLayout   layoutTipInputContacts;
    /**
     * Created and bound in initView, so onClick and the import button both depend on initView
     * having run first.
     */
    UserContactsPresenter    presenter;

    AddFriendCommonAdapter  adapter;

    /**
     * Both labels are created once and reused each time contactsCallback rebuilds the list.
     */
    LabelModel inviteLabel;
    LabelModel joinedLabel;

    List<Tag> tags;

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_contacts;
    }

    @Override
    protected void initView() {
        joinedLabel = new LabelModel("已加入看车玩车");
        inviteLabel = new LabelModel("邀请加入看车玩车");

        // A grid with one column, so the rows stack as a single vertical list.
        rvFriends.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        adapter = new AddFriendCommonAdapter();
        adapter.setList(new ArrayList());
        rvFriends.setAdapter(adapter);

        presenter = new UserContactsPresenter();
        presenter.bindView(contactsCallback);

        final String[] permissions = new String[] {Manifest.permission.READ_CONTACTS};

        // Without the permission nothing is loaded, and the tip asking the user to import contacts
        // stays visible until the import button gets the permission granted.
        if (AndPermission.hasPermission(getActivity(), permissions)) {
            presenter.loadLocalContacts();
            layoutTipInputContacts.setVisibility(View.GONE);
        } else {
            layoutTipInputContacts.setVisibility(View.VISIBLE);
        }

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(attentionView);

        // Event args hold the row position at index 0 and the item or user id at index 1. Type 1
        // toggles follow, type 2 sends an invite and type 5 opens the user page.
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int eventType, Object... args) {
                if (eventType == 1) {
                    UserWithContacts item = (UserWithContacts) args[1];
                    // An is_follow of 0 means the user is not followed, so the click follows; any
                    // other value unfollows. The position is passed along so attentionView can
                    // find the row when the call returns.
                    if (item.is_follow == 0) {
                        attentionPresenter.execAttention(item.id + "",
                                UserUtil.getToken(mContext),
                                (Integer) args[0]);
                    } else {
                        attentionPresenter.cancelAttention(item.id + "",
                                UserUtil.getToken(mContext),
                                (Integer) args[0]);
                    }

                } else if (eventType == 2) {
                    ContactsListActivity.ContactEntry item = (ContactsListActivity.ContactEntry) args[1];
                    // A contact that was already invited is ignored, so repeated taps send one
                    // invite. The flag is set before the send, so the row redraws as invited
                    // straight away.
                    if (item.invited) {//已邀请
                        return;
                    }
                    item.invited = true;

                    presenter.sendInvite(item.tel);

                    adapter.notifyDataSetChanged();
                } else if (eventType == 5) {
                    int uid = (Integer) args[1];
                    UserPageActivity.startForResult(FriendContactsFragment.this, uid, (Integer) args[0]);
                }
            }
        });
    }

    @OnClick({ R.id.btn_import_contacts})
    public void onViewClicked() {

        // onSucceed checks request code 100 so that only this request loads the contacts. A denial
        // shows the import tip again.
        AndPermission.with(this).requestCode(100).permission(new String[] {Manifest.permission.READ_CONTACTS}).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                if (requestCode == 100) {
                    layoutTipInputContacts.setVisibility(View.GONE);
                    presenter.loadLocalContacts();
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                layoutTipInputContacts.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    AddFriendView contactsCallback = new AddFriendView() {
        @Override
        public void showUsers(List<UserWithContacts> users) {

        }

        @Override
        public void showUsersWithContacts(List<UserWithContacts> usersWithContacts, List<ContactsListActivity.ContactEntry> contacts) {
            // The list is rebuilt from scratch. The joined label and the joined users appear only
            // when there is at least one joined user, while the invite label is always added. For
            // example, two joined users and three contacts give a label, 2 users, a label and 3
            // contacts, which is seven rows.
            adapter.getList().clear();
            if (!ListUtils.isListEmpty(usersWithContacts)) {
                adapter.getList().add(joinedLabel);
                adapter.getList().addAll(usersWithContacts);
            }

            adapter.getList().add(inviteLabel);
            adapter.getList().addAll(contacts);

            // The flags are set on the same objects that were just added, so the first row under
            // each label is marked as the start of its group.
            if (usersWithContacts != null && usersWithContacts.size() > 0) {
                usersWithContacts.get(0).native_is_group_first = true;
            }

            if (contacts != null && contacts.size() > 0) {
                contacts.get(0).isGroupFirst = true;
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRefreshComplete() {
            rvFriends.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void showError(String errorMessage) {
            ToastUtil.show(mContext, errorMessage);
        }

        @Override
        public void showToast(String msg) {
            ToastUtil.show(mContext, "");
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.show(mContext, "");
            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };


    private AttentionDataPresenter attentionPresenter;

    private AttentionView attentionView = new AttentionView() {
        @Override
        public void showAddAttention(Object obj) {
            // Following removes the user from the list instead of changing its flag. Example: the
            // list [joined label, u1, invite label, c1] with u1 followed at position 1 becomes
            // [joined label, invite label, c1]. Index 1 is now not a UserWithContacts, so index 0
            // is removed and [invite label, c1] remains. If index 1 had held another joined user,
            // that user would be marked as its group's first row.
            Integer position = (Integer) obj;

            adapter.getList().remove(position.intValue());

            if (adapter.getList().size() > 1) {

                if (adapter.getList().get(1) instanceof UserWithContacts) {
                    ((UserWithContacts) adapter.getList().get(1)).native_is_group_first = true;
                } else {
                    adapter.getList().remove(0);
                }
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void showCancelAttention(Object obj) {
            // Unfollowing keeps the row and sets is_follow back to 0. The returned position must
            // still point at a UserWithContacts for the cast to hold.
            Integer position = (Integer) obj;
            ((UserWithContacts) adapter.getItem(position.intValue())).is_follow = 0;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    // 处理用户详情的返回结果，用于在详情页面关注/取消关注的时候状态同步
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from a user page opened with request code 9001 that ended with RESULT_OK
        // are applied.
        if (resultCode == Activity.RESULT_OK && requestCode == 9001) {
            handleFollowResult(data);
        }
    }

    /**
     * Before copying the follow flag, the method checks the returned index against the list
     * bounds, the item's type and the user id. A list that changed while the profile was open is
     * therefore left alone. Example: a result with index 3, user id 42 and followed 1, where the
     * item at index 3 is user 42, sets its is_follow to 1. The same result for user 43 changes
     * nothing.
     */
    private void handleFollowResult(Intent data) {
        int userId = data.getIntExtra("", 0);
        int index = data.getIntExtra("index", -1);
        int followed = data.getIntExtra("key_followed", 0);

        if (index >= 0 && index < adapter.getItemCount()) {
            Object item = adapter.getItem(index);
            if (item instanceof UserWithContacts) {
                UserWithContacts user = (UserWithContacts) item;
                if (user.id == userId) {
                    user.is_follow = followed;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick() {
        // Contacts are reloaded only once the view is set up and the list already has rows. A list
        // that is still empty, as when the permission was never granted, is not reloaded here.
        if (isAdded() && isInitView) {
            if (adapter != null && adapter.getItemCount() > 0) {
                presenter.loadLocalContacts();
            }
        }
    }
}
