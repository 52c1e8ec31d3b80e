/*
 * Lets the user check cars in the shared "pk_datas" list and delete the checked ones. Changes are
 * made directly to that shared list, and the kept cars are also returned to the caller with
 * RESULT_OK. The select-all button keeps a Boolean tag that records whether every car is checked.
 * Row taps, reset and select-all all keep that tag and the button's label in step. The screen has
 * no title bar, and its title-bar callback is empty.
 */
package com.melvitra.kcwc.see;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 编辑添加的车辆
 */

public class OwnerSubEditActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView                           listView;

    private TextView                           deleteButton;

    private TextView                           cancelButton;

    private TextView                           selectAllButton;             // 全选按钮

    private TextView                           resetButton;

    private CommonListAdapter<CarBean>         adapter;

    private ArrayList<CarBean>                 cars;

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView mFuncView, TextView titleTv) {
    }

    @Override
    protected void setUpViews() {
        initViews();

        // Works directly on the shared "pk_datas" list, creating and storing an empty one when it
        // is absent, so deletions made here show up in the comparison screen's onResume.
        cars = (ArrayList<CarBean>) KPlayCarApp.getValue("pk_datas");
        if (null == cars) {
            cars = new ArrayList<CarBean>();
            KPlayCarApp.putValue("pk_datas", cars);
        }

        adapter = new CommonListAdapter<CarBean>(mContext, cars, R.layout.spec_compare_list_item) {

            @Override
            public void convert(ViewHolder2 holder, CarBean item) {
                TextView nameTv = (TextView) holder.findView(R.id.name);
                nameTv.setText(item.name);
                ImageView checkImageView = (ImageView) holder.findView(R.id.checkImg);
                if (item.isSelected) {
                    checkImageView.setImageResource(R.drawable.item_check_s);
                    nameTv.setSelected(true);
                } else {
                    checkImageView.setImageResource(R.drawable.item_check_n);
                    nameTv.setSelected(false);
                }
            }

        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTitleBar = false;
        setContentView(R.layout.activity_onwer_sub_edit);
    }

    /**
     * 选择所有
     * 
     * @param cancelSelectAll
     */
    private void selectAll(String cancelSelectAll) {
        for (int i = 0, j = cars.size(); i < j; i++) {
            cars.get(i).isSelected = true;
        }
        adapter.notifyDataSetChanged();
        // The argument is the label the button should show next, i.e. the cancel text once
        // everything is checked.
        selectAllButton.setText(cancelSelectAll);
    }

    /**
     * 取消选择所有
     * 
     * @param cancalSelectAll
     */
    private void deselectAll(String cancalSelectAll) {
        for (int i = 0, j = cars.size(); i < j; i++) {
            cars.get(i).isSelected = false;
        }
        adapter.notifyDataSetChanged();
        selectAllButton.setText(cancalSelectAll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.deleteBtn:
                deleteSelected();
                break;
            case R.id.resetBtn:
                // Reset unchecks every car and sets the tag to false, so the next tap on
                // select-all checks everything.
                selectAllButton.setTag(false);
                deselectAll("全选");
                break;
            case R.id.selectAll:
                Object tagObject = v.getTag();
                // The tag records whether everything is checked; when no tag has been set yet, it
                // counts as false.
                boolean tag = tagObject != null ? Boolean.valueOf(tagObject.toString()) : false;
                if (tag) {
                    v.setTag(false);
                    deselectAll(getString(R.string.select_all));

                } else {
                    v.setTag(true);
                    selectAll(getString(R.string.canecl_select_all));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarBean item = (CarBean) parent.getAdapter().getItem(position);

        if (item.isSelected) {
            item.isSelected = false;
        } else {
            item.isSelected = true;
        }

        // 检测是否取消了全选
        int notSelected = 0;
        // After each tap, counting unchecked cars keeps the label and tag in step. Any unchecked
        // car shows select-all with tag false, and none shows cancel with tag true, which includes
        // an empty list.
        for (int i = 0, j = cars.size(); i < j; i++) {
            if (!cars.get(i).isSelected) {
                notSelected++;
            }
        }

        if (notSelected > 0) {
            selectAllButton.setText(R.string.select_all);
            selectAllButton.setTag(false);
        } else {
            selectAllButton.setText(R.string.canecl_select_all);
            selectAllButton.setTag(true);
        }

        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        cancelButton = (TextView) findViewById(R.id.cancel);
        selectAllButton = (TextView) findViewById(R.id.selectAll);
        listView = (ListView) findViewById(R.id.list);
        deleteButton = (TextView) findViewById(R.id.deleteBtn);
        resetButton = (TextView) findViewById(R.id.resetBtn);

        cancelButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

    }

    private void deleteSelected() {
        ArrayList<CarBean> newArrayList = new ArrayList<CarBean>();

        for (int i = 0, j = cars.size(); i < j; i++) {
            CarBean obj = cars.get(i);
            if (!obj.isSelected) {
                newArrayList.add(obj);
            }
        }

        // When nothing was checked, no car was filtered out and the sizes match, so a prompt is
        // shown and the screen stays open.
        if (cars.size() == (newArrayList.size())) {
            ToastUtil.toast(mContext, R.string.delete_prompt_msg);
            return;
        }

        // Rewrites the shared list in place, then hands the kept cars back with RESULT_OK for the
        // caller's request code 1.
        cars.clear();
        cars.addAll(newArrayList);

        // Reuses the launching intent to carry the result.
        Intent intent = getIntent();
        intent.putParcelableArrayListExtra("data",newArrayList);
        setResult(RESULT_OK, intent);
        finish();

        adapter.notifyDataSetChanged();
    }

}
