/*
 * Lets the user pick activity tags grouped by category, starting from tags passed in the launching
 * Intent and returning the chosen ones as an activity result. setUpViews reads the extras, sets
 * the title bar for create or edit mode, builds the list adapter and asks SetActivityTagPresenter
 * for the tags; the presenter answers through showActivityTag, which filters the categories,
 * pre-selects the passed tags and refreshes the list. Each row's convert picks an icon and calls
 * fillTagLayout, whose chip, delete and add listeners all change the isSelect flags and commonList
 * entries inside the shared tagModels and then redraw. The confirm button gathers every selected
 * entry into resultTags and finishes with RESULT_OK.
 */
package com.melvitra.kcwc.friend.carplay.selfdrive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ActivityTagModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.presenter.SetActivityTagPresenter;
import com.melvitra.kcwc.mvp.view.SetActivityTagView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.window.ActivityTagPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置活动标签
 */
public class SetActivityTagActivity extends BaseActivity implements SetActivityTagView {

    /**
     * One list row per category in tagModels; every click handler in this class ends with
     * notifyDataSetChanged on it so the chips are rebuilt from the changed flags.
     */
    private CommonListAdapter<ActivityTagModel> tagAdapter;
    /**
     * Shared by the adapter, all click handlers and the popup callback; adapter positions index
     * straight into it, and the isSelect flags of its commonList entries are the only record of
     * which tags are chosen.
     */
    private List<ActivityTagModel> tagModels = new ArrayList<ActivityTagModel>();
    /**
     * Filled when confirm is pressed and sent back under the "data" key.
     */
    private ArrayList<CommonModel> resultTags = new ArrayList<>();
    /**
     * Taken from the "data" extra; when it is null or empty nothing is pre-selected.
     */
    private ArrayList<CommonModel> selectedTags; // 之前选中的标签
    /**
     * Read from the "id" extra. In edit mode the add chip is hidden, the 10-tag limit on chip
     * clicks is not applied, and an empty selection may be confirmed.
     */
    private boolean isEditing = false; // 是否是编辑活动
    private ListView tagListView;
    private ActivityTagPopupWindow customTagPopup; // 自定义标签弹窗
    private TextView titleBarText;
    private TextView titleBarTitle;
    private TextView chooseHintView;
    private FunctionView resetButton;
    /**
     * Set to the count of selected tags seen at the last chip click, adjusted by the popup
     * callback and zeroed by reset; it only decides whether a new custom tag starts selected.
     */
    private int selectedCount = 0; // 已选选择总数

    /**
     * @param requestCode 请求码
     */
    public static void launchFromFragment(Fragment fragment, ArrayList<CommonModel> data, int requestCode) {
        // No "id" extra is put here, so setUpViews reads false and the screen opens in create
        // mode.
        Intent intent = new Intent(fragment.getActivity(), SetActivityTagActivity.class);
        intent.putExtra("data", data);
        fragment.startActivityForResult(intent, requestCode);;
    }

    /**
     * @param requestCode 请求码
     * @param isEdit 是否是编辑
     */
    public static void launchFromFragmentWithFlag(Fragment fragment, ArrayList<CommonModel> data, int requestCode, boolean isEdit) {
        Intent intent = new Intent(fragment.getActivity(), SetActivityTagActivity.class);
        intent.putExtra("data", data);
        // The edit flag travels under the key "id", which setUpViews reads back with
        // getBooleanExtra.
        intent.putExtra("id", isEdit); // 是否是编辑模式
        fragment.startActivityForResult(intent, requestCode);;
    }

    /**
     * @param requestCode 请求码
     * @param isEdit 是否是编辑
     */
    public static void launchFromActivity(Activity activity, ArrayList<CommonModel> data, int requestCode, boolean isEdit) {
        Intent intent = new Intent(activity, SetActivityTagActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("id", isEdit); // 是否是编辑模式
        activity.startActivityForResult(intent, requestCode);;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_activity_tag);
    }

    @Override
    protected void setUpViews() {
        Intent intent = getIntent();
        // These keys must match the ones the three launch helpers put; a missing "id" gives false.
        isEditing = intent.getBooleanExtra("id", false);
        // Unchecked cast of the serialized list; it is null when the extra is absent.
        selectedTags = (ArrayList<CommonModel>) intent.getSerializableExtra("data"); // 已经选择的标签
        tagListView = (ListView) findViewById(R.id.listView);
        titleBarText = (TextView) findViewById(R.id.title_bar_text);
        titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        chooseHintView = (TextView) findViewById(R.id.choose_hint);
        // 更改设置标题
        if (isEditing) {
            titleBarText.setVisibility(View.INVISIBLE);
            titleBarTitle.setVisibility(View.VISIBLE);
            chooseHintView.setVisibility(View.GONE);
        }else {
            titleBarTitle.setVisibility(View.INVISIBLE);
            titleBarText.setVisibility(View.VISIBLE);
            chooseHintView.setVisibility(View.VISIBLE);
        }
        resetButton = (FunctionView) findViewById(R.id.title_function_reset);
        // Cleared first so the reset view holds only the one "重置" label.
        resetButton.removeAllViews();
        resetButton.addTextViewWithColor("重置", R.color.text_more, 15);

        // The adapter is created before the request so tagAdapter already exists when
        // showActivityTag calls notifyDataSetChanged, even if the presenter answers at once.
        setUpTagAdapter();
        SetActivityTagPresenter presenter = new SetActivityTagPresenter();
        presenter.attachView(this);
        presenter.getActivityTag(UserUtil.getToken(mContext), "cycle");
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 遍历所有选中的标签，重置为未选中状态
                for (int i = 0; i < tagModels.size(); i++){
                    for (int j = 0; j < tagModels.get(i).commonList.size(); j++){
                        tagModels.get(i).commonList.get(j).isSelect = false;
                    }
                }
                // Only the flags and the count are cleared; custom entries stay in their lists,
                // now unselected.
                selectedCount = 0;
                tagAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setUpTagAdapter() {
        tagAdapter = new CommonListAdapter<ActivityTagModel>(mContext, R.layout.item_activity_tag, tagModels) {

            @Override
            public void convert(CommonListAdapter.ViewHolder2 viewHolder, final ActivityTagModel s) {
                // The icon follows the category type; any type not matched below falls through to
                // icon_tag2.
                int resId = 0;
                String type = s.type;
                if (type.equals("activity_leisure")) {
                    resId = R.drawable.icon_tag_outside;
                } else if (type.equals("activity_culture")) {
                    resId = R.drawable.icon_tag3;
                } else if (type.equals("activity_business")) {
                    resId = R.drawable.icon_tag4;
                    // The model itself is renamed, so the longer title persists across rebinds,
                    // and the equals check keeps it from being applied twice.
                    if (TextUtils.equals(s.titleName, "商务")) {
                        s.titleName = "商务/度假";
                    }
                } else if (type.equals("activity_adventure")) {
                    resId = R.drawable.icon_tag5;
                } else if (type.equals("activity_cross")) {
                    resId = R.drawable.icon_tag6;
                } else if (type.equals("activity_other")) {
                    resId = R.drawable.icon_tag7;
                } else if (type.equals("activity_peple_group")) {
                    resId = R.drawable.icon_tag1;
                }else {
                    resId = R.drawable.icon_tag2;
                }
                viewHolder.setImageResource3(R.id.typeIv, resId);
                viewHolder.setText3(R.id.typeTv, s.titleName);
                //填充标签流式布局
                FlowLayout flowLayout = (FlowLayout) viewHolder.findView(R.id.flowLayout);
                // The adapter position is passed so fillTagLayout can fetch this row's model from
                // tagModels for its listeners.
                fillTagLayout(viewHolder, viewHolder.getPosition(), flowLayout, s.commonList);
            }
        };
        tagListView.setAdapter(tagAdapter);
    }

    /**
     * Maps a category type to its display title; an unmatched type gives an empty string.
     */
    public String getTypeTitle(String type){
        String title = "";
        if (type.equals("activity_peple_group")){
            title = "目的/人群特点";
        }else if (type.equals("activity_leisure")){
            title = "休闲之旅";
        }else if (type.equals("activity_culture")){
            title = "文化之旅";
        }else if (type.equals("activity_business")){
            title = "商务/度假";
        }else if (type.equals("activity_adventure")){
            title = "探险之旅";
        }else if (type.equals("activity_cross")){
            title = "越野";
        }else if (type.equals("activity_other")){
            title = "其他";
        }
        return title;
    }

    /**
     * Gives the category's place in a fixed order from 0 for "activity_peple_group" to 6 for
     * "activity_other", the same order as getTypeTitle's chain; an unmatched type gives -1.
     */
    public int getTypeIndex(String type){
        int index = -1;
        if (type.equals("activity_peple_group")){
            index = 0;
        }else if (type.equals("activity_leisure")){
            index = 1;
        }else if (type.equals("activity_culture")){
            index = 2;
        }else if (type.equals("activity_business")){
            index = 3;
        }else if (type.equals("activity_adventure")){
            index = 4;
        }else if (type.equals("activity_cross")){
            index = 5;
        }else if (type.equals("activity_other")){
            index = 6;
        }
        return index;
    }

    @Override
    public void showActivityTag(List<ActivityTagModel> tags) {
        // 详情标签列表
        tagModels.clear();
        for (ActivityTagModel tag : tags) {
            // Categories with an empty type or the type "activity_type" are left out; the rest are
            // kept in the order received.
            if (TextUtils.isEmpty(tag.type))
                continue;
            if (TextUtils.equals(tag.type, "activity_type"))
                 continue; // 过滤掉活动类型
            // The add chip appears only when creating, not when editing.
            if (!isEditing) {
                tag.isShowAdd = true; // 新建显示标签添加按钮
            }else {
                tag.isShowAdd = false; // 编辑不显示标签添加按钮
            }
            tagModels.add(tag);
        }

        // Each passed tag is matched first by category type, then by name. For example a passed
        // tag of type "activity_leisure" whose name is not in that category's commonList is itself
        // marked selected and custom and appended there, so it shows a delete icon. A passed tag
        // whose type matches no category is dropped. selectedCount is not changed here and stays 0
        // until the first chip click.
        if (selectedTags != null && !selectedTags.isEmpty()) {
            if (selectedTags.size() > 0) {
                for (CommonModel model : selectedTags) {
                    for (ActivityTagModel model1 : tagModels) {
                        if (TextUtils.equals(model.type, model1.type)) {
                            boolean isContain = false;
                            // 先在列表中查找，有则自动勾选
                            for (CommonModel model2 : model1.commonList){
                                if (TextUtils.equals(model.name, model2.name)){
                                    isContain = true;
                                    model2.isSelect = true;
                                    break;
                                }
                            }
                            // 没有则添加自定义标签，并自动勾选
                            if (!isContain){
                                model.isSelect = true;
                                model.isCustom = true;
                                if (model1.commonList == null )
                                    model1.commonList = new ArrayList<CommonModel>();
                                model1.commonList.add(model);
                            }
                            // Only the first category with the matching type is examined for each
                            // passed tag.
                            break;
                        }
                    }
                }
            }
        }
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionBtn, TextView titleTv) {
        backEvent(backButton);
        // The confirm label is added to the base title bar's function view; its listener below
        // produces the result.
        functionBtn.addTextViewWithColor("确定", R.color.text_selected, 15);

        functionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 遍历所有选中的标签
                if (tagModels.size() > 0) {
                    // Entries are collected category by category in list order, so the result
                    // follows the on-screen order.
                    for (int i = 0; i < tagModels.size(); i++){
                        for (int j = 0; j < tagModels.get(i).commonList.size(); j++){
                            if (tagModels.get(i).commonList.get(j).isSelect){
                                Log.e("TAG", "onClick: "+ tagModels.get(i).commonList.get(j).name );
                                resultTags.add(tagModels.get(i).commonList.get(j));
                            }
                        }
                    }

                    // Creating requires at least one tag and shows a toast otherwise; editing may
                    // return an empty list.
                    if (!isEditing && resultTags.size() <= 0) {
                        ToastUtil.show(mContext, "请选择活动标签");
                    }else {
                        Intent intent = new Intent();
                        // Uses the same "data" key the launch helpers use, so a caller can pass
                        // the result back in unchanged.
                        intent.putExtra("data", resultTags);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 加载标签列表
     */
    public void fillTagLayout(final CommonListAdapter.ViewHolder2 holder, final int position, final FlowLayout flowLayout, final List<CommonModel> list) {
        // The row's model is captured for the delete and click listeners built below.
        final ActivityTagModel tagModel = tagModels.get(position);
        // Rows are rebound on every notifyDataSetChanged, so old chips are removed before new ones
        // are inflated.
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            final String name = list.get(i).name;
            int topicCount = list.get(i).topicCount;
            final boolean isAdd = list.get(i).isCustom;
            final boolean isChecked = list.get(i).isSelect;
            View v = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView contentTv = (TextView) v.findViewById(R.id.contentTv);
            // Selected chips get white text on shape_bg39; unselected ones use text_bg on
            // shape_bg38.
            if (isChecked){
                contentTv.setTextColor(mRes.getColor(R.color.white));
                contentTv.setBackgroundResource(R.drawable.shape_bg39);
            }else {
                contentTv.setTextColor(mRes.getColor(R.color.text_bg));
                contentTv.setBackgroundResource(R.drawable.shape_bg38);
            }
            contentTv.setText(name);
            ImageView contentDeleteIv = (ImageView) v.findViewById(R.id.contentDeleteIv);
            // Only custom entries get a visible delete icon; built-in tags cannot be removed.
            if (isAdd){
                contentDeleteIv.setVisibility(View.VISIBLE);
                // The index is fixed at bind time; removal is followed by notifyDataSetChanged,
                // which rebinds the row with fresh indices.
                final int finalI1 = i;
                contentDeleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                    // 删除标签
                    tagModel.commonList.remove(finalI1);
                    tagAdapter.notifyDataSetChanged();
                    }
                });
            }else {
                contentDeleteIv.setVisibility(View.GONE);
            }

            final int finalI = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 遍历所有选中的标签
                    int seletcedTagSize = 0;
                    if (tagModels.size() > 0) {
                        for (int i = 0; i < tagModels.size(); i++){
                            for (int j = 0; j < tagModels.get(i).commonList.size(); j++){
                                if (tagModels.get(i).commonList.get(j).isSelect){
                                    seletcedTagSize ++;
                                }
                            }
                        }
                        // Holds the count from before the toggle, so it can be off by one until
                        // the next chip click.
                        selectedCount = seletcedTagSize;
                        // 取消标签选中
                        if (tagModel.commonList.get(finalI).isSelect) {
                            tagModel.commonList.get(finalI).isSelect = false;
                        }else {
                            if (!isEditing && seletcedTagSize >= 10){
                                ToastUtil.show(mContext, "最多选择10个活动标签");
                            } else {
                                tagModel.commonList.get(finalI).isSelect = true;
                            }
                        }
                        tagAdapter.notifyDataSetChanged();
                    }
                }
            });
            flowLayout.addView(v);
        }
        // 需要显示添加按钮时追加标签添加入口
        if (tagModels.get(holder.getPosition()).isShowAdd){
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView contentTv = (TextView) contentView.findViewById(R.id.contentTv);
            ImageView contentDeleteIv = (ImageView) contentView.findViewById(R.id.contentDeleteIv);
            contentDeleteIv.setVisibility(View.GONE);
            contentTv.setBackgroundResource(R.drawable.icon_tag_add);
            contentTv.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                showAddTagPopup(holder);
                }
            });
            flowLayout.addView(contentView);
        }
    }

    /**
     * 显示自定义标签弹出窗
     */
    private void showAddTagPopup(final CommonListAdapter.ViewHolder2 helper) {
        // The popup is given this row's category model, and its callback works on the same row.
        customTagPopup = new ActivityTagPopupWindow(mContext, tagModels.get(helper.getPosition()), new ActivityTagPopupWindow.TagCallback() {

            @Override
            public void onConfirm(String tag, String type) {
                CommonModel model = new CommonModel();
                // A new custom tag starts selected only while fewer than 10 tags are counted.
                model.isSelect = selectedCount < 10 ? true : false; // 未满10个时默认选中
                model.name = tag;
                model.isCustom = true;
                model.type = type;
                Logger.d("-----mSeletcedTagNum-------"+selectedCount); // 已经选择的总标签
                Logger.d("-----mList.get(helper.getPosition()).commonList.size()-------"+tagModels.get(helper.getPosition()).commonList.size()); // 某一标签类型的总数
                // 类型标签个数达到20个时，去除第20个标签，添加新的标签
                if (tagModels.get(helper.getPosition()).commonList.size() >= 20) {
                    if (tagModels.get(helper.getPosition()).commonList.get(19).isSelect){
                        model.isSelect = true;
                        selectedCount --;
                    }
                    Logger.d("-----mSeletcedTagNum--777777777-----");
                    tagModels.get(helper.getPosition()).commonList.remove(19);
                }
                if (model.isSelect)
                selectedCount ++;
                tagModels.get(helper.getPosition()).commonList.add(0, model);
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() { }
        });
        customTagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The popup has a text input, so the soft keyboard is hidden whenever it closes.
                ToastUtil.hideSoftInput(mContext);
            }
        });
        customTagPopup.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup window does not outlive the activity; the field is then
        // cleared.
        if (customTagPopup != null){
            customTagPopup.dismiss();
            customTagPopup = null;
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // The presenter's loading state is forwarded to the base activity's indicator.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        // The presenter reaches the activity's context through this view method.
        return mContext;
    }
}
