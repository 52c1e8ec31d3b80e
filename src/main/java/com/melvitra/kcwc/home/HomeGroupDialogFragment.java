/*
 * Shows a dialog of group filters in two grids, one of system groups and one of the user's own
 * groups. initViews asks HomeGroupPresenter to load the groups, and showUserGroups fills both
 * grids from the system and user lists. Tapping a group posts it on RxBus under this class's
 * simple name and dismisses the dialog. The user grid ends with an add cell, and in edit mode,
 * toggled by the edit button, each cell shows a remove icon. Add and remove requests go through
 * UserGroupPresenter; showData and showExtra toast the result and reload both grids. The group
 * passed to newInstance is highlighted wherever an item's args.value matches it.
 */
package com.melvitra.kcwc.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.home.view.FeedView;
import com.melvitra.kcwc.home.view.UserGroupView;
import com.melvitra.kcwc.home.presenter.HomeGroupPresenter;
import com.melvitra.kcwc.home.presenter.UserGroupPresenter;
import com.melvitra.kcwc.mvp.model.HomeUserGroupModel;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.CommonDialog;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.MyGridView;

import java.util.ArrayList;

/**
 * Serves as the view for both presenters, so feed callbacks and user-group callbacks all arrive on
 * this one fragment.
 */
public class HomeGroupDialogFragment extends BaseDialogFragment implements FeedView, UserGroupView {
    @BindView(R.id.btn_close) TextView btnClose;
    @BindView(R.id.btn_edit) TextView btnEdit;
    @BindView(R.id.gv_default_group) MyGridView gvDefaultGroup;
    @BindView(R.id.gv_my_group) MyGridView gvMyGroup;
    private HomeGroupPresenter dataPresenter;
    private UserGroupPresenter groupPresenter;

    private CommonListAdapter myGroupAdapter;
    private CommonListAdapter defaultGroupAdapter;

    /**
     * Group passed in through the arguments, used only to highlight the matching cell by
     * args.value; it stays null when newInstance got null.
     */
    private HomeUserGroupModel.FilterItem selectedGroup;

    /**
     * When true, user-group cells show a remove icon and taps on the user grid are ignored.
     */
    private boolean editMode = false;

    @Override protected boolean isButterKnifeEnabled() {
        return true;
    }

    @Override protected void initData() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_dialog_home_group;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance, which always sets a bundle even when nothing is selected.
        if (getArguments().containsKey("key_selected_group")) {
            selectedGroup = (HomeUserGroupModel.FilterItem) getArguments().getSerializable("key_selected_group");
        }
        // Presenters are built in onCreate, before any view exists, so initViews can start loading
        // right away.
        groupPresenter = new UserGroupPresenter();
        groupPresenter.setView(this);
        dataPresenter = new HomeGroupPresenter();
        dataPresenter.setView(this);
    }

    @Override public void onDestroy() {
        if (groupPresenter != null) {
            groupPresenter.detachView();
        }
        if (dataPresenter != null) {
            dataPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * First load of both grids; later reloads come from showData and showExtra after an add or a
     * remove.
     */
    @Override protected void initViews() {
        dataPresenter.loadHomeGroups();
    }

    private void onGroupSelected(HomeUserGroupModel.FilterItem item) {
    }

    public void showDefaultGroups(ArrayList<HomeUserGroupModel.FilterItem> itemList) {
        // The adapter and click listener are created on the first call only; later calls swap the
        // items through setItems and keep the same listener.
        if (defaultGroupAdapter == null) {
            defaultGroupAdapter = new CommonListAdapter<HomeUserGroupModel.FilterItem>(context, itemList, R.layout.item_home_group) {

                @Override public void convert(CommonListAdapter.ViewHolder2 holder, HomeUserGroupModel.FilterItem item) {

                    CustomTextView textView = (CustomTextView) holder.findView(R.id.tv_name);
                    // A cell is highlighted (selected state, white text) when its args.value
                    // equals the passed-in group's; every other cell is reset to text_color3,
                    // since recycled views keep their old state.
                    if (selectedGroup != null && item.args.value.equals(selectedGroup.args.value)) {
                        textView.setSelected(true);
                        textView.setTextColor(resources.getColor(R.color.white));
                    } else {
                        textView.setSelected(false);
                        textView.setTextColor(resources.getColor(R.color.text_color3));
                    }
                    textView.setText(item.text);
                }
            };
            gvDefaultGroup.setAdapter(defaultGroupAdapter);
            gvDefaultGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HomeUserGroupModel.FilterItem item = (HomeUserGroupModel.FilterItem) parent.getAdapter().getItem(position);
                    onGroupSelected(item);
                    // The event key is the class simple name, so only observers of
                    // "HomeGroupDialogFragment" get the item; dismissAllowingStateLoss avoids an
                    // IllegalStateException if the state was already saved.
                    RxBus.getInstance().dispatchEvent(HomeGroupDialogFragment.class.getSimpleName(), item);
                    dismissAllowingStateLoss();
                }
            });
        } else {
            defaultGroupAdapter.setItems(itemList);
        }
    }

    public void showMyGroups(ArrayList<HomeUserGroupModel.FilterItem> itemList) {
        if (myGroupAdapter == null) {
            myGroupAdapter = new CommonListAdapter<HomeUserGroupModel.FilterItem>(context, itemList, R.layout.item_home_group) {
                @Override public void convert(CommonListAdapter.ViewHolder2 holder, HomeUserGroupModel.FilterItem item) {

                }

                // Adds one trailing cell for the add button, e.g. 3 user groups give 4 cells, and
                // an empty or null list gives 1 cell holding only the add button.
                @Override public int getCount() {
                    // one extra cell for the add button
                    int count = ListUtils.isListEmpty(getItems()) ? 0 : getItems().size();
                    return ++count;
                }

                // Called from getView for every cell: the last position (getCount() - 1) becomes
                // the add cell, and every lower position maps to getItem(position).
                public void bindItem(CommonListAdapter.ViewHolder2 holder, final int position) {
                    CustomTextView textView = (CustomTextView) holder.findView(R.id.tv_name);
                    ImageView removeBtn = (ImageView) holder.findView(R.id.btn_remove);
                    TextView addBtn = (TextView) holder.findView(R.id.btn_add);
                    if (position == getCount() - 1) {
                        //add button
                        removeBtn.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        addBtn.setVisibility(View.VISIBLE);
                    } else {
                        addBtn.setVisibility(View.GONE);
                        final HomeUserGroupModel.FilterItem item = getItem(position);

                        // Same highlight rule as the system grid, so the selection shows in
                        // whichever grid holds it.
                        if (selectedGroup != null && item.args.value.equals(selectedGroup.args.value)) {
                            textView.setSelected(true);
                            textView.setTextColor(resources.getColor(R.color.white));
                        } else {
                            textView.setSelected(false);
                            textView.setTextColor(resources.getColor(R.color.text_color3));
                        }
                        textView.setText(item.text);
                        textView.setVisibility(View.VISIBLE);

                        // The remove icon follows editMode at bind time; toggleEditMode calls
                        // notifyDataSetChanged so visible cells rebind.
                        if (editMode) {
                            removeBtn.setVisibility(View.VISIBLE);
                        } else {
                            removeBtn.setVisibility(View.GONE);
                        }
                        // The listener is set again on each bind because cells are recycled and
                        // must delete the item now shown, not the one bound earlier.
                        removeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                confirmDeleteGroup(item);
                            }
                        });
                    }
                }

                // getView calls bindItem directly, so cell binding here goes through bindItem
                // rather than convert.
                @Override public View getView(int position, View convertView, ViewGroup parent) {
                    final CommonListAdapter.ViewHolder2 holder = CommonListAdapter.ViewHolder2.obtain(context, convertView, parent, layoutId, position);
                    bindItem(holder, position);
                    return holder.getConvertView();
                }
            };
            gvMyGroup.setAdapter(myGroupAdapter);
            gvMyGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Click order matters: outside edit mode the last cell opens the add dialog,
                    // e.g. with 3 groups position 3 adds; in edit mode every tap is ignored and
                    // removal happens through the icon.
                    if (!editMode && position == gvMyGroup.getCount() - 1) {
                        showGroupNameDialog(true);
                        return;
                    }
                    if (editMode) {
                        return;
                    }
                    HomeUserGroupModel.FilterItem item = (HomeUserGroupModel.FilterItem) parent.getAdapter().getItem(position);
                    onGroupSelected(item);
                    // Unlike the system grid, this grid dismisses before dispatching the event.
                    dismissAllowingStateLoss();
                    RxBus.getInstance().dispatchEvent(HomeGroupDialogFragment.class.getSimpleName(), item);
                }
            });
        } else {
            myGroupAdapter.setItems(itemList);
        }
    }

    /**
     * The name entered is sent to addUserGroup; cancelling does nothing.
     */
    private void showGroupNameDialog(boolean isAdd) {
        new GroupNameEditPopup(context, new GroupNameEditPopup.GroupNameListener() {
            @Override public void onSubmit(String groupName) {
                groupPresenter.addUserGroup(groupName);
            }

            @Override public void onCancel() {

            }
        }).showAtBottom(rootView);
    }

    /**
     * Asks for confirmation showing the group's text, and only the top button removes the group by
     * its args.value.
     */
    private void confirmDeleteGroup(final HomeUserGroupModel.FilterItem item) {
        new CommonDialog(getContext()).setMessageText("是否删除“" + item.text + "”分组？")
                                      .setTopClickListener(new CommonDialog.OnDialogClickListener() {
                                          @Override public void onClick() {
                                              groupPresenter.removeUserGroup(item.args.value);
                                          }
                                      })
                                      .show();
    }

    /**
     * A null selection leaves the key out of the bundle, so onCreate keeps selectedGroup null and
     * no cell is highlighted.
     */
    public static HomeGroupDialogFragment newInstance(HomeUserGroupModel.FilterItem selected) {

        HomeGroupDialogFragment fragment = new HomeGroupDialogFragment();
        Bundle bundle = new Bundle();
        if (selected != null) {
            bundle.putSerializable("key_selected_group", selected);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(value = {R.id.btn_close, R.id.btn_edit}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                toggleEditMode();
                break;
            case R.id.btn_close:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * The button label flips between two texts to match the current mode.
     */
    private void toggleEditMode() {
        // myGroupAdapter exists only after showMyGroups has run. Only the user
        // grid redraws, because system groups have no remove icon.
        editMode = !editMode;
        btnEdit.setText(editMode ? "完成" : "编辑");
        if (myGroupAdapter != null) {
            myGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override public void showUserGroups(HomeUserGroupModel data) {
        showDefaultGroups(data.system);
        showMyGroups(data.user);
    }

    /**
     * Toasts the presenter's result and reloads the groups so both grids reflect the add or
     * remove.
     */
    @Override public void showData(Object data) {
        ToastUtil.show(context, data.toString());
        dataPresenter.loadHomeGroups();
    }

    @Override public void showExtra(Object extra) {
        ToastUtil.show(context, extra.toString());
        dataPresenter.loadHomeGroups();
    }

    @Override public void showMessage(String msg) {
        ToastUtil.show(context, msg);
    }

    @Override public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override public void showLoadingTasksError() {
        ToastUtil.show(context, "请求失败，请检查网络");
    }
}
