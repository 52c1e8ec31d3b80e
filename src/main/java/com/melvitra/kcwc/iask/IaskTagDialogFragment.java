/*
 * A dialog for picking at most 10 tags, grouped by type. newInstance stores a title, a tag id and
 * the tags chosen earlier; initViews reads them, sets up the group list and asks
 * SetActivityTagPresenter for groups, which arrive in showActivityTag where earlier choices are
 * marked or inserted. Each group row draws its tags as chips in a FlowLayout through
 * renderTagGroup. Taps flip isSelect on the shared tagList models and redraw via
 * notifyDataSetChanged, and a "+" chip opens ActivityTagPopupWindow to add a custom tag. Confirm
 * gathers the selected tags and sends them to the target fragment with result code 11003, or else
 * to the IntentCallback.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.presenter.SetActivityTagPresenter;
import com.melvitra.kcwc.mvp.view.SetActivityTagView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.MyListView;
import com.melvitra.kcwc.view.window.ActivityTagPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class IaskTagDialogFragment extends BaseDialogFragment implements SetActivityTagView {
    private MyListView tagListView;
    protected KPlayCarApp app;
    private CommonListAdapter<ActivityTagModel> tagAdapter;
    /**
     * Groups shown by the adapter. Each group's commonList holds tag models whose isSelect flags
     * are the whole selection state, read by reset, confirm and countSelectedTags.
     */
    private ArrayList<ActivityTagModel> tagList = new ArrayList<>();
    private TextView resetView;
    private String title3;
    private TextView sureView;
    private ImageButton backButton;
    /**
     * Receives the result only when no target fragment is set.
     */
    private IntentCallback resultCallback;
    private String tagId;
    private ActivityTagPopupWindow tagWindow;
    /**
     * Tags passed in under "data2". Expected non-null, since showActivityTag iterates it whenever
     * groups arrive.
     */
    private ArrayList<CommonModel> selectedTags;

    /**
     * The bundle keys "temp_key", "temp_id" and "data2" must match the ones initViews reads.
     */
    public static IaskTagDialogFragment newInstance(String tagTitle, String tagId, ArrayList<CommonModel> data2) {
        IaskTagDialogFragment dialog = new IaskTagDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("temp_key", tagTitle);
        bundle.putString("temp_id", tagId);
        bundle.putSerializable("data2", data2);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_iask_tag;
    }

    @Override
    protected void initViews() {
        app = (KPlayCarApp) getActivity().getApplication();

        title3 = getArguments().getString("temp_key");
        tagId = getArguments().getString("temp_id");
        selectedTags = (ArrayList<CommonModel>) getArguments().getSerializable("data2");
        // With an empty title, the layout's default title and hint text are left unchanged.
        if (!TextUtils.isEmpty(title3)) {
            ((TextView) findViewCached(R.id.title_bar_text)).setText(title3);
            ((TextView) findViewCached(R.id.tag_hint)).setText(title3 + "（最多10项）");
        }
        // 重置按钮
        resetView = (TextView) findViewCached(R.id.resetTv);

        backButton = (ImageButton) findViewCached(R.id.title_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureView = (TextView) findViewCached(R.id.sureTv);
        tagListView = (MyListView) findViewCached(R.id.twoListView);
        // The adapter is created before the request is sent, so tagAdapter exists when
        // showActivityTag calls notifyDataSetChanged.
        setupTagList();
        SetActivityTagPresenter activityTagPresenter = new SetActivityTagPresenter();
        activityTagPresenter.attachView(this);
        activityTagPresenter.getActivityTag(UserUtil.getUserToken(context), tagId);
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag in every group. Custom tags stay in their lists, unselected.
                for (int i = 0; i < tagList.size(); i++) {
                    for (int j = 0; j < tagList.get(i).commonList.size(); j++) {
                        tagList.get(i).commonList.get(j).isSelect = false;
                    }
                }
                tagAdapter.notifyDataSetChanged();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CommonModel> commonModels = new ArrayList<>(); // 存储选中标签
                if (tagList.size() > 0) {
                    for (int i = 0; i < tagList.size(); i++) {
                        for (int j = 0; j < tagList.get(i).commonList.size(); j++) {
                            if (tagList.get(i).commonList.get(j).isSelect) {
                                // Copies the group's type onto each selected tag, so the receiver
                                // can tell which group a tag came from. This mutates the shared
                                // model.
                                tagList.get(i).commonList.get(j).type = tagList.get(i).type;
                                commonModels.add(tagList.get(i).commonList.get(j));
                            }
                        }
                    }
                }

                Intent data2 = new Intent();
                data2.putExtra("data2", commonModels);
                // The dialog is dismissed before the result is handed on.
                dismiss();

                // A target fragment takes precedence. The callback path receives the same Intent
                // with the action "road_book_tag".
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 11003, data2);
                } else if (resultCallback != null) {
                    resultCallback.onIntentAction("road_book_tag", data2);
                }
            }
        });
    }

    private void setupTagList() {
        tagAdapter = new CommonListAdapter<ActivityTagModel>(context, R.layout.item_filter_two, tagList) {
            @Override
            public void convert(ViewHolder2 holder, ActivityTagModel entity) {
                String type = entity.type;
                if (type.equals("activity_leisure") || type.equals("activity_culture")
                        || type.equals("activity_business") || type.equals("activity_adventure")
                        || type.equals("activity_cross") || type.equals("activity_other")) {

                }
                holder.setText3(R.id.typeTv, entity.titleName);
                FlowLayout fly = (FlowLayout) holder.findView(R.id.flowLayout);
                // holder.getPosition() is used as the index into tagList, so row order must match
                // tagList order.
                renderTagGroup(holder, holder.getPosition(), fly, entity.commonList);
            }
        };
        tagListView.setAdapter(tagAdapter);
        ViewUtil.setListViewHeightBasedOnChildren(tagListView);
    }

    /**
     * Rebuilds every chip of one group from scratch on each bind. entry is the tagList group at
     * position, and strings is expected to be that group's commonList.
     */
    public void renderTagGroup(final CommonListAdapter.ViewHolder2 holder, final int position, FlowLayout flowLayout, List<CommonModel> strings) {
        final ActivityTagModel entry = tagList.get(position);
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        int strsize = strings.size();
        for (int i = 0; i < strsize; i++) {
            // tag
            String str = strings.get(i).name;
            int topicCount = strings.get(i).topicCount;
            final boolean isCustom = strings.get(i).isCustom;
            final boolean isSelect = strings.get(i).isSelect;
            View convertView = LayoutInflater.from(context).inflate(
                    R.layout.common_tag2, null, false);
            // 标签
            TextView contentTv = (TextView) convertView
                    .findViewById(R.id.contentTv);
            // Selected chips are white on shape_bg39, and the rest use text_bg on shape_bg38.
            if (isSelect) {
                contentTv.setTextColor(resources.getColor(R.color.white));
                contentTv.setBackgroundResource(R.drawable.shape_bg39);
            } else {
                contentTv.setTextColor(resources.getColor(R.color.text_bg));
                contentTv.setBackgroundResource(R.drawable.shape_bg38);
            }
            contentTv.setText(str);
            // 删除标签
            ImageView contentDeleteIv = (ImageView) convertView
                    .findViewById(R.id.contentDeleteIv);
            // Only custom tags get a delete icon. The captured index stays valid because every
            // change triggers notifyDataSetChanged, which redraws the chips with fresh indices.
            if (isCustom) {
                contentDeleteIv.setVisibility(View.VISIBLE);
                final int index = i;
                contentDeleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing a selected custom tag also lowers the count that
                        // countSelectedTags returns.
                        entry.commonList.remove(index);
                        tagAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                contentDeleteIv.setVisibility(View.GONE);
            }
            final int finalI = i;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagList.size() > 0) {
                        // Deselecting is always allowed. Selecting is refused with a toast once 10
                        // tags are selected across all groups, e.g. 4 in one group plus 6 in
                        // another blocks an 11th.
                        if (entry.commonList.get(finalI).isSelect) {
                            entry.commonList.get(finalI).isSelect = false;
                            tagAdapter.notifyDataSetChanged();
                        } else {
                            int checkedTotalNum = countSelectedTags();
                            if (checkedTotalNum >= 10) {
                                ToastUtil.show(context, "最多只能选中10项");
                            } else {
                                if (entry.commonList.get(finalI).isSelect) {
                                    entry.commonList.get(finalI).isSelect = false;
                                } else {
                                    entry.commonList.get(finalI).isSelect = true;
                                }
                                tagAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            // 添加View
            flowLayout.addView(convertView);
        }
        // “+” 号按钮
        if (tagList.get(holder.getPosition()).commonList.size() < 20) {
            // Reached only while the group holds fewer than 20 tags: 19 tags still show the "+"
            // chip, 20 hide it.
            View convertView = LayoutInflater.from(context).inflate(
                    R.layout.common_tag2, null, false);
            // 标签
            TextView contentTv = (TextView) convertView
                    .findViewById(R.id.contentTv);
            // 删除标签
            ImageView contentDeleteIv = (ImageView) convertView
                    .findViewById(R.id.contentDeleteIv);
            contentDeleteIv.setVisibility(View.GONE);
            // The add chip has no text and draws only the icon_tag_add background. Tapping it
            // opens the custom-tag popup for this row.
            contentTv.setBackgroundResource(R.drawable.icon_tag_add);
            contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initRefreshLayout(holder);
                }
            });
            // 添加View
            flowLayout.addView(convertView);
        }
    }

    /**
     * Sums isSelect over every tag in every group, so the limit of 10 applies to the whole dialog,
     * not to each group.
     */
    private int countSelectedTags() {
        int checkedTotalNum = 0;
        for (int i = 0; i < tagList.size(); i++) {
            for (int j = 0; j < tagList.get(i).commonList.size(); j++) {
                if (tagList.get(i).commonList.get(j).isSelect) {
                    checkedTotalNum++;
                }
            }
        }
        return checkedTotalNum;
    }

    // 添加自定义标签
    private void initRefreshLayout(final CommonListAdapter.ViewHolder2 holder) {
        // The popup is bound to this row's group. onConfirm applies the same limit of 10 before
        // adding anything.
        tagWindow = new ActivityTagPopupWindow(context, tagList.get(holder.getPosition()),
                new ActivityTagPopupWindow.TagCallback() {

                    @Override
                    public void onConfirm(String title, String type) {
                        int checkedTotalNum = countSelectedTags();
                        if (checkedTotalNum >= 10) {
                            ToastUtil.show(context, "最多只能选中10项");
                        } else {
                            CommonModel newmodel = new CommonModel();
                            newmodel.name = title;
                            newmodel.type = type;
                            newmodel.isSelect = true;
                            newmodel.isCustom = true;
                            // A confirmed custom tag is inserted at index 0, so it draws first. It
                            // is already selected and shows a delete icon.
                            tagList.get(holder.getPosition()).commonList.add(0, newmodel);
                            tagAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        tagWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // Closing the popup also dismisses any toast it raised.
                ToastUtil.dismiss(context);
            }
        });
        // The popup is shown through showAtBottom, with the back button as its anchor.
        tagWindow.showAtBottom(backButton);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses an open popup together with the dialog's views, so it does not outlive them.
        if (tagWindow != null) {
            tagWindow.dismiss();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Shows or hides the base dialog's loading state while the tag request runs.
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Must be set before confirm to receive the result when no target fragment is attached.
     */
    public void setCallback(IntentCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void showActivityTag(List<ActivityTagModel> activityTagDatas) {
        // Replaces all groups with the server response before the earlier choices are applied.
        tagList.clear();
        tagList.addAll(activityTagDatas);
        if (tagList.size() > 0) {
            ArrayList<String> tagTypes = new ArrayList<>();
            for (int i = 0; i < selectedTags.size(); i++) {
                if (!tagTypes.contains(selectedTags.get(i).type)) {
                    tagTypes.add(selectedTags.get(i).type);
                }
            }
            // For each earlier tag, finds the groups of the same type and marks the tags there
            // with the same name as selected.
            for (int i = 0; i < selectedTags.size(); i++) {
                for (int j = 0; j < tagList.size(); j++) {
                    if (selectedTags.get(i).type.equals(tagList.get(j).type)) {
                        for (int k = 0; k < tagList.get(j).commonList.size(); k++) {
                            if (tagList.get(j).commonList.get(k).name
                                    .equals(selectedTags.get(i).name)) {
                                tagList.get(j).commonList.get(k).isSelect = true;
                            }
                        }
                        // Custom tags are prepended as the passed-in object itself, and the
                        // contains check below is skipped for them.
                        if (selectedTags.get(i).isCustom) {
                            tagList.get(j).commonList.add(0, selectedTags.get(i));
                            continue;
                        }
                        // A non-custom earlier tag not found by CommonModel.equals is prepended as
                        // selected and custom, so it also gets a delete icon.
                        if (!tagList.get(j).commonList.contains(selectedTags.get(i))) {
                            selectedTags.get(i).isSelect = true;
                            selectedTags.get(i).isCustom = true;
                            tagList.get(j).commonList.add(0, selectedTags.get(i));
                        }
                    }
                }
            }
        }
        tagAdapter.notifyDataSetChanged();
    }

}
