/*
 * Shows a dialog where the user picks up to three tags from a single tag group fetched from the
 * server, marks tags passed in as already chosen, and returns the chosen tags to the caller.
 * tagModels backs the list adapter, and each CommonModel's isSelect flag is the only record of the
 * selection. Every handler changes those flags or lists and then calls notifyDataSetChanged, which
 * rebuilds each row's tag chips through bindTags. initViews must run first: it reads the
 * arguments, builds the adapter and sends the request whose data is handled in showRoadBookTag.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.RoadBookTagPresenter;
import com.melvitra.kcwc.mvp.view.RoadBookTagView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.window.ActivityTagPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class RoadBookSuitDialogFragment extends BaseDialogFragment implements RoadBookTagView {
    protected KPlayCarApp app;
    private CommonListAdapter<ActivityTagModel> adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps reading the same list.
     */
    private ArrayList<ActivityTagModel> tagModels = new ArrayList<>();
    /**
     * Tags chosen earlier, replaced in initViews by the "data2" argument and merged into the
     * fetched group by showRoadBookTag.
     */
    private ArrayList<CommonModel> selectedModels = new ArrayList<>();
    private TextView resetView;
    private ImageButton backButton;
    private TextView sureView;
    private ListView tagListView;
    private ActivityTagPopupWindow addTagWindow;
    private IntentCallback resultCallback;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suit_road_book;
    }

    @Override
    protected void initViews() {
        app = (KPlayCarApp) getActivity().getApplication();
        // The arguments must hold a "data2" list, because showRoadBookTag calls size() on it.
        selectedModels = (ArrayList<CommonModel>) getArguments().getSerializable("data2");
        resetView = (TextView) findViewCached(R.id.resetTv);

        backButton = (ImageButton) findViewCached(R.id.title_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sureView = (TextView) findViewCached(R.id.sureTv);
        tagListView = (ListView) findViewCached(R.id.listView);

        // The adapter is built before the request is sent because showRoadBookTag calls
        // adapter.notifyDataSetChanged when the data comes back.
        initAdapter();

        RoadBookTagPresenter presenter = new RoadBookTagPresenter();
        presenter.attachView(this);
        // Requests the tag group identified by the key "activity_peple_group", using the current
        // user's token.
        presenter.getFilterData(UserUtil.getToken(context), "activity_peple_group");

        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every selection in every group; custom tags added in this session stay in
                // the list, only unselected.
                for (ActivityTagModel activityTagModel : tagModels) {
                    for (CommonModel commonModel : activityTagModel.commonList) {
                        if (commonModel.isSelect) {
                            commonModel.isSelect = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects selected tags group by group in list order; for example, a group
                // holding A (selected), B, C (selected) yields [A, C]. With no groups loaded the
                // tap does nothing, and with groups but no selection a toast asks the user to
                // choose and the dialog stays open.
                ArrayList dataList = new ArrayList<CommonModel>();
                if (tagModels.size() > 0) {
                    for (int i = 0; i < tagModels.size(); i++) {
                        for (int j = 0; j < tagModels.get(i).commonList.size(); j++) {
                            if (tagModels.get(i).commonList.get(j).isSelect) {
                                dataList.add(tagModels.get(i).commonList.get(j));
                            }
                        }
                    }
                    if (dataList.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("data2", dataList);
                        // The dialog is dismissed before the result is handed over; a target
                        // fragment, if set, receives it through onActivityResult with result code
                        // 11003, otherwise the callback gets it under the action name
                        // "road_book_suit", and with neither set nothing receives it.
                        dismiss();
                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(getTargetRequestCode(), 11003, intent);
                        } else {
                            if (resultCallback != null) {
                                resultCallback.onIntentAction("road_book_suit", intent);
                            }
                        }
                    } else {
                        //提示选择活动标签
                        ToastUtil.show(context, "请选择活动标签");
                    }
                }
            }
        });
    }

    private void initAdapter() {
        // Each row shows its group title and rebuilds its tag chips from item.commonList on every
        // bind.
        adapter = new CommonListAdapter<ActivityTagModel>(context, R.layout.item_activity_tag, tagModels) {
            @Override
            public void convert(final ViewHolder2 holder, ActivityTagModel item) {
                holder.setText3(R.id.typeTv, item.titleName);
                FlowLayout flowLayout = (FlowLayout) holder.findView(R.id.flowLayout);
                bindTags(holder, holder.getPosition(), flowLayout, item.commonList);
            }
        };
        tagListView.setAdapter(adapter);
        // Sizes the ListView to its current rows; the same call is repeated after showRoadBookTag
        // and the add-tag popup change the data.
        ViewUtil.setListViewHeightBasedOnChildren(tagListView);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        // An error only switches the loading indicator off; no message is shown.
        setLoadingIndicator(false);
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void setResultCallback(IntentCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Rebuilds a row's FlowLayout from scratch: old chips are removed, one chip is inflated per
     * model and styled by its isSelect flag, and an add chip is appended while the group has fewer
     * than 20 tags. Click handlers capture each chip's index into item.commonList, so they stay
     * valid only because every change to that list is followed by notifyDataSetChanged, which
     * rebinds the row.
     */
    public void bindTags(
            CommonListAdapter.ViewHolder2 holder,
            final int pos,
            FlowLayout flowLayout,
            List<CommonModel> modelList
    ) {
        final ActivityTagModel item = tagModels.get(pos);
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);

        int size = modelList.size();
        for (int i = 0; i < size; i++) {
            String tag = modelList.get(i).name;
            int userCount = modelList.get(i).topicCount;
            final boolean isCustom = modelList.get(i).isCustom;
            boolean isSelect = modelList.get(i).isSelect;
            View view = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            final TextView contentTv = view.findViewById(R.id.contentTv);

            if (isSelect) {
                contentTv.setTextColor(resources.getColor(R.color.white));
                contentTv.setBackgroundResource(R.drawable.shape_bg39);
            } else {
                contentTv.setTextColor(resources.getColor(R.color.text_bg));
                contentTv.setBackgroundResource(R.drawable.shape_bg38);
            }

            contentTv.setText(tag);
            ImageView contentDeleteIv = view.findViewById(R.id.contentDeleteIv);
            // Custom tags cannot be deleted in this dialog; the delete icon is hidden on every
            // chip.
            contentDeleteIv.setVisibility(View.GONE);

            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting is always allowed; selecting is refused once three tags are
                    // selected across all groups. With three selected, tapping a fourth shows a
                    // toast and leaves it unselected, while tapping a selected one drops the count
                    // to two.
                    if (tagModels.size() > 0) {
                        if (item.commonList.get(finalI).isSelect) {
                            //取消选中
                            item.commonList.get(finalI).isSelect = false;
                            adapter.notifyDataSetChanged();
                        } else {
                            //判断是否超过3个
                            if (getSelectedCount() >= 3) {
                                ToastUtil.show(context, "最多只能选中3项");
                                return;
                            }

                            boolean isSelect = item.commonList.get(finalI).isSelect;
                            if (isSelect) {
                                item.commonList.get(finalI).isSelect = false;
                            } else {
                                item.commonList.get(finalI).isSelect = true;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            flowLayout.addView(view);
        }
        // The add chip appears only below 20 tags in the group: at 19 it is shown, and after a
        // 20th tag is added the next rebind leaves it out.
        if (tagModels.get(holder.getPosition()).commonList.size() < 20) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_tag2, null, false);
            final TextView contentTv = view.findViewById(R.id.contentTv);
            ImageView contentDeleteIv = view.findViewById(R.id.contentDeleteIv);
            contentDeleteIv.setVisibility(View.GONE);
            contentTv.setBackgroundResource(R.drawable.icon_tag_add);
            contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAddTagWindow(holder);
                }
            });
            flowLayout.addView(view);
        }
    }

    /**
     * Counts selected tags over every group, so the three-tag limit is a total for the dialog, not
     * a per-group limit.
     */
    private int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < tagModels.size(); i++) {
            for (int j = 0; j < tagModels.get(i).commonList.size(); j++) {
                if (tagModels.get(i).commonList.get(j).isSelect) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Opens the add-tag popup for the group in the holder's row, anchored by backButton, and hides
     * the soft keyboard whenever the popup closes.
     */
    private void showAddTagWindow(final CommonListAdapter.ViewHolder2 holder) {
        addTagWindow = new ActivityTagPopupWindow(context, tagModels.get(holder.getPosition()), new ActivityTagPopupWindow.TagCallback() {
            @Override
            public void onConfirm(String add, String type) {
                //判断是否超过3个
                if (getSelectedCount() >= 3) {
                    ToastUtil.show(context, "最多只能选中3项");
                    return;
                }
                CommonModel model = new CommonModel();
                model.name = add;
                model.type = type;
                model.isSelect = true;
                model.isCustom = true;
                // Inserting at index 0 shifts every existing chip's index by one, so the adapter
                // must rebind for the indices captured in bindTags to match again; the ListView
                // height is then recomputed for the changed row.
                tagModels.get(holder.getPosition()).commonList.add(0, model);//最新添加的放到列表的第一个
                adapter.notifyDataSetChanged();
                ViewUtil.setListViewHeightBasedOnChildren(tagListView);
            }

            @Override
            public void onCancel() {

            }
        });

        addTagWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ToastUtil.hideSoftInput(context);
            }
        });

        addTagWindow.showAtBottom(backButton);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a popup still open when the view goes away and drops the reference.
        if (addTagWindow != null) {
            addTagWindow.dismiss();
            addTagWindow = null;
        }
    }

    /**
     * Replaces the list with the single group received and marks the tags chosen earlier. For each
     * earlier tag whose type equals the group's type, same-named entries in the group are
     * selected; a custom earlier tag is then inserted at the front, and a non-custom one is
     * flagged selected and custom and inserted at the front only if the list does not already
     * contain it by CommonModel.equals.
     */
    @Override
    public void showRoadBookTag(ActivityTagModel activityTagModel) {
        tagModels.clear();
        tagModels.add(activityTagModel);
        // 排除重复
        if (tagModels.size() > 0 && selectedModels.size() > 0) {
            ArrayList<String> type = new ArrayList<String>();
            for (int a = 0; a < selectedModels.size(); a++) {
                if (!type.contains(selectedModels.get(a).type)) {
                    type.add(selectedModels.get(a).type);
                }
            }
            // 判断标签是否有重复
            for (int a = 0; a < selectedModels.size(); a++) {
                for (int b = 0; b < tagModels.size(); b++) {
                    if (selectedModels.get(a).type.equals(tagModels.get(b).type)) {
                        for (int c = 0; c < tagModels.get(b).commonList.size(); c++) {
                            if (tagModels.get(b).commonList.get(c).name.equals(selectedModels.get(a).name)) {
                                tagModels.get(b).commonList.get(c).isSelect = true; // 有重复=选中状态
                            }
                        }

                        if (selectedModels.get(a).isCustom) {
                            tagModels.get(b).commonList.add(0, selectedModels.get(a));
                        } else {
                            //数据是否存在常用案例里面
                            if (!tagModels.get(b).commonList.contains(selectedModels.get(a))) {
                                //数据添加到缓存后,添加前需要将新添加的数据选中
                                selectedModels.get(a).isSelect = true;
                                selectedModels.get(a).isCustom = true;
                                tagModels.get(b).commonList.add(0, selectedModels.get(a));
                            }
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        ViewUtil.setListViewHeightBasedOnChildren(tagListView);
    }
}
