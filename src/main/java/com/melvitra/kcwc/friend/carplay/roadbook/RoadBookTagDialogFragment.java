/*
 * Shows a dialog listing the road-book tag groups fetched for a given id. The user can select up
 * to ten tags across them, add custom tags to a group or delete custom ones, and the selected tags
 * are returned to the caller. tagModels backs a RecyclerView adapter, and each CommonModel's
 * isSelect flag holds the selection; every handler changes flags or lists and then calls
 * notifyDataSetChanged, which rebuilds the chips through bindTags. initViews reads the arguments,
 * builds the adapter and sends the request, and the groups are handled in showActivityTag, which
 * also merges in the tags passed in as already chosen.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.presenter.SetActivityTagPresenter;
import com.melvitra.kcwc.mvp.view.SetActivityTagView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.window.ActivityTagPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoadBookTagDialogFragment extends BaseDialogFragment implements SetActivityTagView {
    protected KPlayCarApp app;
    private CommonAdapter<ActivityTagModel> adapter;
    /**
     * Shared with the adapter and refilled in place by showActivityTag, so the adapter keeps
     * reading the same list.
     */
    private ArrayList<ActivityTagModel> tagModels = new ArrayList<>();
    private TextView resetView;
    private ImageButton backButton;
    private TextView sureView;
    private RecyclerView recyclerView;

    private ActivityTagPopupWindow addTagWindow;

    /**
     * 接收参数
     */
    private Bundle args;
    /**
     * Group id taken from the "id" argument, 0 when absent, and passed to the presenter's request.
     */
    private int tagId;
    /**
     * Tags chosen earlier, from the "data2" argument; it must be present, since showActivityTag
     * calls size() on it whenever groups arrive.
     */
    private ArrayList<CommonModel> selectedModels;
    private IntentCallback resultCallback;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_road_book;
    }

    @Override
    protected void initViews() {
        app = (KPlayCarApp) getActivity().getApplication();

        args = getArguments();
        tagId = args.getInt("id", 0);
        selectedModels = (ArrayList<CommonModel>) args.getSerializable("data2");
        resetView = (TextView) findViewCached(R.id.resetTv);

        backButton = (ImageButton) findViewCached(R.id.title_bar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        sureView = (TextView) findViewCached(R.id.sureTv);

        recyclerView = (RecyclerView) findViewCached(R.id.twoListView);

        // initRecycler runs before the request so the adapter exists when showActivityTag notifies
        // it.
        initRecycler();

        SetActivityTagPresenter presenter = new SetActivityTagPresenter();
        presenter.attachView(this);
        presenter.getRoadbookTag(UserUtil.getToken(context), tagId);

        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every selection in every group; custom tags stay listed.
                for (int i = 0; i < tagModels.size(); i++) {
                    for (int j = 0; j < tagModels.get(i).commonList.size(); j++) {
                        tagModels.get(i).commonList.get(j).isSelect = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects selected tags in group order and then list order, for example [A, C]
                // from a group holding A (selected), B, C (selected).
                ArrayList dataList = new ArrayList<CommonModel>();
                if (tagModels.size() > 0) {
                    for (int i = 0; i < tagModels.size(); i++) {
                        for (int j = 0; j < tagModels.get(i).commonList.size(); j++) {
                            if (tagModels.get(i).commonList.get(j).isSelect) {
                                //将对应分组的type重新保存
                                tagModels.get(i).commonList.get(j).type = tagModels.get(i).type;

                                dataList.add(tagModels.get(i).commonList.get(j));
                            }
                        }
                    }
                }

                // The result is delivered even when nothing is selected, as an empty list. The
                // dialog is dismissed first; a target fragment, if set, gets result code 11003
                // through onActivityResult, otherwise the callback gets it under the action name
                // "road_book_tag".
                Intent intent = new Intent();
                intent.putExtra("data2", dataList);
                dismiss();
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 11003, intent);
                } else {
                    if (resultCallback != null) {
                        resultCallback.onIntentAction("road_book_tag", intent);
                    }
                }
            }
        });
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each item shows its group title and rebuilds its chips from item.commonList on every
        // bind.
        adapter = new CommonAdapter<ActivityTagModel>(context, R.layout.item_filter_two, tagModels) {
            @Override
            public void convert(final ViewHolder holder, ActivityTagModel item) {
                holder.setText2(R.id.typeTv, item.titleName);
                FlowLayout flowLayout = (FlowLayout) holder.findView(R.id.flowLayout);
                bindTags(holder, holder.getPosition(), flowLayout, item.commonList);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds a group's FlowLayout: removes old chips, inflates one chip per model styled by
     * isSelect, shows a delete icon only on custom tags, and appends an add chip while the group
     * has fewer than 20 tags. Click handlers capture each chip's index into item.commonList; those
     * indices stay correct only because every insertion or removal is followed by
     * notifyDataSetChanged, which rebinds the group and recaptures them.
     */
    public void bindTags(
            ViewHolder holder,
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
            if (isCustom) {
                contentDeleteIv.setVisibility(View.VISIBLE);
                final int finalI = i;
                contentDeleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the captured index regardless of selection, so deleting a
                        // selected custom tag also lowers the selected count. For a list [C
                        // (custom), A, B], deleting C leaves [A, B] and the rebind gives A index
                        // 0.
                        item.commonList.remove(finalI);
                        adapter.notifyDataSetChanged();

                    }
                });
            } else {
                contentDeleteIv.setVisibility(View.GONE);
            }

            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting is always allowed; selecting is refused once ten tags are
                    // selected across all groups, so with ten selected a tap on an eleventh shows
                    // a toast and changes nothing.
                    if (tagModels.size() > 0) {
                        if (item.commonList.get(finalI).isSelect) {
                            //取消选中
                            item.commonList.get(finalI).isSelect = false;
                            adapter.notifyDataSetChanged();
                        } else {
                            //判断是否超过10个
                            if (getSelectedCount() >= 10) {
                                ToastUtil.show(context, "最多只能选中10项");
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
        // The add chip is offered only while the group holds fewer than 20 tags, so adding the
        // 20th removes it on the next rebind.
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
     * Counts selections over all groups, making ten the total limit for the dialog rather than a
     * per-group one.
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
     * Opens the add-tag popup for the holder's group, anchored by backButton, and hides the soft
     * keyboard when the popup closes.
     */
    private void showAddTagWindow(final ViewHolder holder) {
        addTagWindow = new ActivityTagPopupWindow(context, tagModels.get(holder.getPosition()), new ActivityTagPopupWindow.TagCallback() {
            @Override
            public void onConfirm(String add, String type) {
                //最多只能选择10个
                if (getSelectedCount() >= 10) {
                    ToastUtil.show(context, "最多只能选中10项");
                    return;
                }

                CommonModel model = new CommonModel();
                model.name = add;
                model.type = type;
                model.isSelect = true;
                model.isCustom = true;
                //最新添加的放到列表的第一个
                tagModels.get(holder.getAdapterPosition()).commonList.add(0, model);
                adapter.notifyDataSetChanged();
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

        // Closes a popup still showing when the view is destroyed.
        if (addTagWindow != null) {
            addTagWindow.dismiss();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return context;
    }

    public void setResultCallback(IntentCallback resultCallback) {
        this.resultCallback = resultCallback;
    }


    /**
     * Refills the list with the groups received, minus the first group whose title matches the
     * literal checked below; the removal happens on the received list itself through the iterator,
     * and break stops after that one removal. Previously chosen tags are then merged: for each one
     * whose type equals a group's type, same-named entries are selected, a custom one is inserted
     * at the group's front, and a non-custom one not already contained by CommonModel.equals is
     * flagged selected and custom and inserted at the front, which also gives it a delete icon in
     * bindTags.
     */
    @Override
    public void showActivityTag(List<ActivityTagModel> activityTagModels) {
        tagModels.clear();

        // 去除服务端返回“适用人群”标签
        Iterator<ActivityTagModel> iterator = activityTagModels.iterator();
        while(iterator.hasNext()) {
            ActivityTagModel model = iterator.next();
            System.out.println(model);
            if(model.titleName.equalsIgnoreCase("适用人群")) {
                iterator.remove();
                break;
            }
        }

        tagModels.addAll(activityTagModels);
        // 排除重复
        if (tagModels.size() > 0) {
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
    }
}
