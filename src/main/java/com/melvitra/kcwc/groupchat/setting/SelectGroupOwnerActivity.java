/*
 * Lets the user pick one group member as the new group owner by building on the shared
 * member-selection screen. Members of the current group are loaded, the current owner is
 * preselected, and each tap replaces the selection with the tapped member. Confirming opens a
 * dialog, and accepting it asks GroupManager to change that member's role. The screen finishes
 * itself when notified through the observer it registers under "ob_group_owner_changed".
 */
package com.melvitra.kcwc.groupchat.setting;

import android.content.Context;
import android.content.Intent;

import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.model.GroupMember;
import com.melvitra.kcwc.groupchat.presenter.GroupMemberPresenter;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.CommonDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SelectGroupOwnerActivity extends SelectGroupMembersActivity implements Observer{
    @Override
    protected void setUpViews() {
        // Registration comes before the base setup, so this screen is already listening before any
        // member loading or selection starts.
        registerObserver("ob_group_owner_changed",this);
        super.setUpViews();
    }

    @Override
    protected void toggleMember(GroupMember item) {
        // Clearing first keeps at most one id selected, so tapping member 7 after member 3 leaves
        // only 7.
        selectedIds.clear();
        selectedIds.add(item.id);
    }

    @Override
    protected void onSelectionConfirmed(final HashSet<Integer> selectedMembers) {
        if (selectedMembers.size() == 0){
            // Shows the toast "Please select the new group owner" and stops, so an empty selection
            // never reaches the dialog.
            ToastUtil.show(mContext,"请选择新群主");
            return;
        }
        int memberId = 0;
        // Keeps the last id that the loop visits; with the single-selection rule above, that is
        // the only id in the set.
        for (Integer id : selectedMembers){
            memberId = id;
        }
        // An id of 0 or below opens no dialog and gives no feedback.
        if (memberId>0){
            final int finalMemberId = memberId;
            new CommonDialog(mContext).setMessageText("是否转让群主给该成员？").setTopClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onClick() {
                    GroupManager.getInstance().changeMemberRole(finalMemberId);
                }
            }).show();
        }
    }

    @Override
    protected void loadMembers(String keyword, GroupMemberPresenter presenter) {
        presenter.loadGroupMembers(GroupManager.getInstance().getGroupId(),keyword,-1,-1,1);
    }

    @Override
    protected String getTitleText() {
        return "选择新群主";
    }

    @Override
    protected void preselectMembers(List<GroupMember> members, HashSet<Integer> selected) {
        for (GroupMember member : members){
            if (member.is_owner == 1){
                // Adds the owner to the selectedIds field rather than to the selected parameter,
                // so the current owner starts out marked.
                selectedIds.add(member.id);
            }
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context, SelectGroupOwnerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Any notification closes the screen, whatever the observable or argument is.
        finish();
    }
}
