/*
 * Shows the group owner and the group's managers in one list and lets the user add or remove
 * managers. setUpViews creates the presenter, wires the adapter and requests the current group's
 * managers; the answer arrives in showManagers, which rebuilds a flat list of label, owner, label,
 * managers and a trailing add-button entry. Item views report add and remove events through the
 * adapter's callback, which opens the member picker or confirms a removal before calling the
 * presenter. The edit toggle shares editMode with the adapter, which passes it to every item on
 * bind.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.groupchat.BaseGroupSettingActivity;
import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.itemviews.GroupManagerAddBtnView;
import com.melvitra.kcwc.groupchat.itemviews.GroupManagerLabelView;
import com.melvitra.kcwc.groupchat.itemviews.GroupMemberItemView;
import com.melvitra.kcwc.groupchat.model.GroupManagerBean;
import com.melvitra.kcwc.groupchat.model.GroupManagerLabelModel;
import com.melvitra.kcwc.groupchat.model.GroupMember;
import com.melvitra.kcwc.groupchat.presenter.GroupManagerPresenter;
import com.melvitra.kcwc.groupchat.view.GroupManagerView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.CommonDialog;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群管理员列表
 */

public class GroupManagersActivity extends BaseGroupSettingActivity implements GroupManagerView {
    /**
     * Request code matched in onActivityResult to recognise the answer from the manager picker.
     */
    private static final int REQUEST_SELECT_MANAGERS = 2111;

    @BindView(R.id.btn_edit) TextView btnEdit;
    @BindView(R.id.rv_managers) RecyclerView rvManagers;

    /**
     * Read by the adapter on every bind, so items redraw in or out of edit mode after
     * notifyDataSetChanged.
     */
    boolean editMode = false;

    GroupManagerPresenter presenter;

    GroupManagerLabelModel ownerLabel = new GroupManagerLabelModel();
    GroupManagerLabelModel managerLabel = new GroupManagerLabelModel();

    /**
     * Upper bound shown in the manager label text; with two managers the label reads 管理员(2/5).
     */
    private int maxManagerCount = 5;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton btn, FunctionView fv, TextView tv) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readIntentData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_managers);
    }

    @Override
    protected void onDestroy() {
        destoryPresenter(presenter);
        super.onDestroy();
    }

    private void readIntentData() {
        Intent intent = getIntent();
    }

    @Override
    protected void setUpViews() {
        // The presenter must exist and have this activity set as its view before loadGroupManagers
        // is called below.
        presenter = new GroupManagerPresenter();
        presenter.setView(this);

        rvManagers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvManagers.setAdapter(adapter);

        ownerLabel.label = "群主";
        managerLabel.label = "管理员(0/" + maxManagerCount + ")";

        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int eventType, Object... params) {
                // 3: add button clicked, 2: remove a manager
                if (eventType == 3) {
                    openSelectManagers();
                } else if (eventType == 2) {
                    // A remove event must carry the GroupMember as its first parameter; anything
                    // else fails the cast.
                    GroupMember member = (GroupMember) params[0];
                    confirmRemoveManager(member);
                }
            }
        });

        presenter.loadGroupManagers(GroupManager.getInstance().getGroupId());
    }

    /**
     * Builds the item list in display order. With three managers it is ownerLabel, owner,
     * managerLabel, the three managers and the add-button string, seven items, and the label reads
     * 管理员(3/5); with no managers it holds just four items.
     */
    private void bindManagerList(GroupManagerBean data) {
        List<Object> list = new ArrayList<>();
        list.add(ownerLabel);
        list.add(data.owner);
        managerLabel.label = "管理员(" + data.manages.size() + "/" + maxManagerCount + ")";
        list.add(managerLabel);

        if (data.manages.size() > 0) {
            list.addAll(data.manages);
            final int size = data.manages.size();
            // Starting at 1 marks every manager except the last; for three managers, items 0 and 1
            // get a divider. The flags land on the same objects already added to the list.
            for (int i = 1; i < size; i++) {
                (data.manages.get(i - 1)).native_show_divider = true;
            }
        }
        // Any entry that is neither a member nor a label is typed as the add button, so this
        // string only serves as a marker.
        list.add("添加按钮");

        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    private void setEditMode(boolean editMode) {
        // Skips the text change and the full rebind when the mode is unchanged.
        if (this.editMode == editMode) {
            return;
        }

        this.editMode = editMode;
        if (editMode) {
            btnEdit.setText("完成");
        } else {
            btnEdit.setText("编辑");
        }

        adapter.notifyDataSetChanged();
    }

    private void openSelectManagers() {
        SelectGroupManagersActivity.start(this, REQUEST_SELECT_MANAGERS);
    }

    private void confirmRemoveManager(final GroupMember member) {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessageText("是撤销该管理员？").setTopClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                // The member id is turned into a string for the presenter's id parameter.
                presenter.deleteGroupManagers(GroupManager.getInstance().getGroupId(), member.id + "");
            }
        }).show();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupManagersActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_back, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                setEditMode(!editMode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && REQUEST_SELECT_MANAGERS == requestCode) {
            // The picker's "ids" extra is passed through unchanged as the ids to add.
            presenter.addGroupManagers(GroupManager.getInstance().getGroupId(), data.getStringExtra("ids"));
        }
    }

    /**
     * Maps each list entry to one of three item view types and binds it by handing the entry, its
     * position and editMode to the item view.
     */
    private BaseRVAdapter adapter = new BaseRVAdapter() {
        public static final int TYPE_MEMBER = 0x0001;
        public static final int TYPE_LABEL = 0x0002;
        public static final int TYPE_ADD_BUTTON = 0x0003;

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_MEMBER) {
                return new CommonHolder(new GroupMemberItemView(mContext));
            } else if (viewType == TYPE_LABEL) {
                return new CommonHolder(new GroupManagerLabelView(mContext));
            } else if (viewType == TYPE_ADD_BUTTON) {
                return new CommonHolder(new GroupManagerAddBtnView(mContext));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            BaseRVAdapter.EventCallback callback = getOnEventCallback();

            // Item views that can raise events get the activity's callback here, which is how
            // their add and remove actions reach the handler set in setUpViews.
            if (holder.itemView instanceof BaseRVAdapter.EventCallbackHost && callback != null) {
                ((BaseRVAdapter.EventCallbackHost) holder.itemView).setOnEventCallback(callback);
            }

            if (holder.itemView instanceof BaseRVAdapter.ItemBinder) {
                ((BaseRVAdapter.ItemBinder) holder.itemView).bind(
                        getList().get(position),
                        position,
                        editMode
                );
            }
        }

        // The type is chosen by the entry's class; the fallback makes the add-button string, and
        // any other object, TYPE_ADD_BUTTON, so onCreateViewHolder's null branch is never reached.
        @Override
        public int getItemViewType(int position) {
            Object data = getItem(position);
            if (data instanceof GroupMember) {
                return TYPE_MEMBER;
            } else if (data instanceof GroupManagerLabelModel) {
                return TYPE_LABEL;
            }

            return TYPE_ADD_BUTTON;
        }
    };

    @Override
    public void showManagers(GroupManagerBean managers) {
        bindManagerList(managers);
    }

    @Override
    public void unregisterAll() {
        // Reloads the manager list for the current group and asks GroupManager to reload the group
        // detail.
        presenter.loadGroupManagers(GroupManager.getInstance().getGroupId());
        GroupManager.getInstance().loadGroupDetail(false);
    }

    @Override
    public void hideLoading() {
        // Same reload as unregisterAll: hiding the loading state also fetches the manager list and
        // group detail again.
        presenter.loadGroupManagers(GroupManager.getInstance().getGroupId());
        GroupManager.getInstance().loadGroupDetail(false);
    }

    @Override
    public void showMessage(String text) {
        ToastUtil.show(mContext, text);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(mContext, "网络不给力~");
    }
}
