/*
 * Turns the generic member picker into a picker for group managers. It loads the group's members,
 * marks the existing managers as selected and toggles ids on tap. On confirm it returns the chosen
 * ids, joined by commas, to the caller as the "ids" extra with RESULT_OK.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.app.Activity;
import android.content.Intent;

import com.melvitra.kcwc.groupchat.GroupManager;
import com.melvitra.kcwc.groupchat.model.GroupMember;
import com.melvitra.kcwc.groupchat.presenter.GroupMemberPresenter;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.HashSet;
import java.util.List;

public class SelectGroupManagersActivity extends SelectGroupMembersActivity {
    @Override
    protected void toggleMember(GroupMember member) {
        // selectedIds is a set, so a second tap on the same member removes it again and no id is
        // stored twice.
        if (selectedIds.contains(member.id)) {
            selectedIds.remove(member.id);
        } else {
            selectedIds.add(member.id);
        }
    }

    @Override
    protected void onSelectionConfirmed(HashSet<Integer> selectedIds) {
        // With no selection the screen stays open and only shows a toast, so an empty result is
        // never returned.
        if (selectedIds.size() == 0) {
            ToastUtil.showToast(mContext, "请选择需要添加的管理员！");
            return;
        }

        StringBuilder ids = new StringBuilder();
        for (Integer integer : selectedIds) {
            ids.append(integer).append(",");
        }
        // Drops the trailing comma, so {3, 7} gives "3,7," and then "3,7". The order follows
        // HashSet iteration, not tap order, and the size check above keeps the substring end
        // non-negative.
        String content = ids.substring(0, ids.length() - 1);
        Intent data = new Intent();
        data.putExtra("ids", content);
        this.setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    @Override
    protected void loadMembers(String key, GroupMemberPresenter presenter) {
        // Loads the current group's members, with the search key passed straight through (null on
        // the first load).
        presenter.loadGroupMembers(GroupManager.getInstance().getGroupId(), key, -1, 0, 1);
    }

    @Override
    protected String getTitleText() {
        return "添加管理员";
    }

    @Override
    protected void preselectMembers(
            List<GroupMember> allMembers, HashSet<Integer> mSelectedIdList) {
        // Adds the existing managers, those whose is_manage equals 1, to the inherited selectedIds
        // field, which is the same set the base class passes in.
        for (GroupMember member : allMembers) {
            if (member.is_manage == 1) {
                selectedIds.add(member.id);
            }
        }
    }

    /**
     * Starts the screen for a result, so the caller receives "ids" in onActivityResult under
     * requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent starter = new Intent(context, SelectGroupManagersActivity.class);
        context.startActivityForResult(starter, requestCode);
    }
}
