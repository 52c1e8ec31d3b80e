/*
 * Lets the user pick tags of a type taken from the "tag_type" extra, add new tags, and save the
 * selection. setUpViews asks the presenter for the tags. showTaglist then fills tags and copies
 * items already flagged isSelected into selectedTags. Row taps toggle both the flag and membership
 * in selectedTags, which hold the same DataItem objects. The title-bar sub button checks that 1 to
 * 10 tags are chosen, joins their names with commas and saves them. saveTagSuccess returns that
 * string as "data" with RESULT_OK.
 */
package com.melvitra.kcwc.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.presenter.GetTaglistPresenter;
import com.melvitra.kcwc.mvp.view.GetTaglistPresenterView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.EditTextPopWindow;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class SelectTagActivity extends BaseActivity implements GetTaglistPresenterView {

    private GetTaglistPresenter tagPresenter;
    private ArrayList<DataItem> tags           = new ArrayList<DataItem>();
    private ListView            tagListView;
    private TextView            titleView;
    private EditTextPopWindow addTagDialog;
    private ArrayList<DataItem>  selectedTags   = new ArrayList<DataItem>();
    private CommonListAdapter<DataItem> tagAdapter;
    /**
     * The default is overwritten in setUpViews by the extra, which is null if the extra is absent.
     */
    private String               tagType        = "track";
    /**
     * Assigned in setUpViews and read in titleBarCallback for the title, so it must be set before
     * that callback runs.
     */
    private Intent               intent;
    /**
     * Built when saving and handed back as the result in saveTagSuccess.
     */
    private String               selectedTagNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecttag);

    }

    @Override
    protected void setUpViews() {
        intent = getIntent();
        tagType = intent.getStringExtra("tag_type");
        findViewById(R.id.selectTag_addiv).setOnClickListener(this);
        tagListView = (ListView) findViewById(R.id.selectTag_listView);

        tagPresenter = new GetTaglistPresenter();
        tagPresenter.attachView(this);
        tagPresenter.getEditTags(UserUtil.getToken(getContext()),tagType);

        // The adapter is bound to the tags list object itself, which is only changed in place, so
        // notifyDataSetChanged is enough to refresh it.
        tagAdapter = new CommonListAdapter<DataItem>(getContext(), R.layout.listitem_selecttag_cont, tags) {
            @Override
            public void convert(ViewHolder2 holder, DataItem item) {
                holder.setText3(R.id.selecttag_nameTv, item.name);
                if(item.isSelected) {
                    holder.setImageResource3(R.id.selecttag_statusIv,R.drawable.selecticon_select);
                }else {
                    holder.setImageResource3(R.id.selecttag_statusIv,R.drawable.selecticon_normal);
                }
            }
        };
        tagListView.setAdapter(tagAdapter);
        tagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataItem item = tags.get(position);
                if(item.isSelected) {
                    item.isSelected = false;
                    // Removes the same object that was added when it was selected.
                    selectedTags.remove(item);
                }else {
                    item.isSelected = true;
                    selectedTags.add(item);
                }
                tagAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void titleBarCallback(ImageButton left, FunctionView right, TextView centerTextView) {
        findViewById(R.id.title_bar_subtv).setOnClickListener(this);
        titleView = ((TextView) findViewById(R.id.title_bar_text));
        ImageButton back = (ImageButton) findViewById(R.id.title_bar_back);
        backEvent(back);
        titleView.setText(intent.getStringExtra("title"));    // 更改title
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.selectTag_addiv) {
            showAddTagDialog();

        }else if(id == R.id.title_bar_subtv) {
            // Zero or more than ten selections stop the save with a toast. For example, 11 chosen
            // tags show the limit message.
            if(selectedTags.size() == 0) {
                ToastUtil.show(getContext(),"请选择标签");
            }else if(selectedTags.size() > 10) {
                ToastUtil.show(getContext(),"最多选择10个");
            }else {

                // Names "a" and "b" build "a,b,", and the substring drops the trailing comma to
                // give "a,b". The size check above guarantees at least one character to cut.
                StringBuilder builder = new StringBuilder();
                for(DataItem item : selectedTags) {
                    builder.append(item.name+",");
                }
                String temp = builder.toString();
                selectedTagNames = temp.substring(0,temp.length()-1);
                tagPresenter.saveTag(UserUtil.getToken(getContext()),tagType,selectedTagNames);
            }

        }
    }


    private void showAddTagDialog() {
        if (addTagDialog == null) {
            // Created only on first use; later calls reuse it and just clear the input before
            // showing.
            addTagDialog = new EditTextPopWindow(mContext, new EditTextPopWindow.OnEditListener() {

                @Override
                public void onConfirm(String name) {
                    // Exact, case-sensitive match against every tag name; a duplicate shows a
                    // toast and adds nothing.
                    for(DataItem tag : tags) {
                        if(name.equals(tag.name)) {
                            ToastUtil.show(getContext(),"列表中已有相同标签");
                            return;
                        }
                    }
                    DataItem item = new DataItem();
                    item.name = name;
                    item.isSelected = true;
                    // A new tag goes to the top of the list, already selected, and has no id set.
                    tags.add(0,item);
                    selectedTags.add(item);
                    tagAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCancel() {

                }
            });

            addTagDialog.titleView.setText("请输入标签");
            addTagDialog.inputView.setText("");
                // Input is limited to 20 characters.
                InputFilter[] filters = {
                        new InputFilter.LengthFilter(20)
                };
            addTagDialog.inputView.setFilters(filters);

            addTagDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Hides the soft keyboard whenever the popup closes.
                    ToastUtil.hideSoftInput(getContext());
                }
            });
        }

        addTagDialog.inputView.setText("");
        addTagDialog.showAtBottom(this);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showGetTagsFailed(String msg) {
        ToastUtil.show(getContext(),msg);
    }

    @Override
    public void showTaglist(ArrayList<DataItem> itemList) {
        // A null or empty result leaves the current list untouched.
        if(itemList == null || itemList.size() == 0) return;
        tags.clear();
        tags.addAll(itemList);
        for(DataItem item : tags) {
            if(item.isSelected) {
                // Appends to selectedTags without clearing it first.
                selectedTags.add(item);
            }
        }
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveTagSuccess() {
        Intent intent = new Intent();
        intent.putExtra("data",selectedTagNames);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void saveTagFailed(String msg) {
        ToastUtil.show(getContext(),msg);
    }

    @Override
    protected void onDestroy() {
        // Detaches the view before the activity is torn down, so the presenter stops holding this
        // activity.
        tagPresenter.detachView();
        super.onDestroy();
    }
}
