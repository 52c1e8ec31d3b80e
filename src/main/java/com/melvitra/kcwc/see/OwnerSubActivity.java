/*
 * Lets the user build a list of cars to compare and starts the comparison once at least two are
 * checked. The car list comes from the "pk_datas" entry in the KPlayCarApp store. onResume merges
 * that entry into selectedCars, which backs the list adapter. Tapping a row flips its isSelected
 * flag, and updateStartButton then enables the start button only while two or more cars are
 * checked. The add button opens the brand picker. The edit button opens OwnerSubEditActivity with
 * request code 1, and its result replaces the list while keeping each surviving car's check state.
 * Starting the comparison passes the comma-joined ids of the checked cars.
 */
package com.melvitra.kcwc.see;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnerSubActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    protected ListView  listView;

    protected Button    startPkButton;


    private static final int                    minPkCount = 2;              // 起动PK 至少需要选择2辆车

    protected TextView                          addButton;                   // 添加车辆按钮

    protected TextView                          editButton;                  // 编辑按钮

    private CommonListAdapter<CarBean>          adapter;

    /**
     * Backing list of the adapter. It is changed in place (add, clear, addAll) so that the adapter
     * sees the changes after notifyDataSetChanged, and addCar keeps each id in it at most once.
     */
    private ArrayList<CarBean>                  selectedCars  = new ArrayList<CarBean>();

    /**
     * Set in onResume to the size of the shared list, and checked against the cap of 10 when the
     * add button is tapped.
     */
    private int                                 selectedCount = 0;

    private TextView                            countText;                   // 已经选择了多少辆车显示

    protected LoadView                          loadView;

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView mFuncView, TextView titleTv) {
        backEvent(backBtn);
        titleTv.setText(R.string.moto_type_pk_text);
        titleTv.setTextColor(mRes.getColor(R.color.text_bg));
        // Starts at 0; onResume rewrites it with the size of the shared list.
        countText = mFuncView.addTextViewWithColor(buildCountText(0), R.color.text_bg, 14);
    }

    private String buildCountText(int count) {
        // Fills the string resource's placeholders with the current count and the fixed cap of 10,
        // the same cap that the add button enforces.
        return String.format(getString(R.string.select_count_text), count,10);
    }

    @Override
    protected void setUpViews() {
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTitleBar = true;
        setContentView(R.layout.activity_onwer_sub);
        getIntent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // "pk_datas" is the shared list that the edit screen also reads and rewrites. If it is
        // null, nothing has been added yet and the screen keeps its current state.
        List<?> list = (List<?>) KPlayCarApp.getValue("pk_datas");
        if (null != list) {
            selectedCount = list.size();
            // Each resume re-adds the whole shared list, so addCar's id check keeps cars that are
            // already present from appearing twice.
            for (int i = 0, j = selectedCount; i < j; i++) {
                CarBean obj = (CarBean) list.get(i);
                addCar((CarBean) list.get(i));
            }

            adapter.notifyDataSetChanged();
            updateStartButton();
            countText.setText(buildCountText(list.size()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addBtn:
                // Cap of 10 cars; the count is the one set by the last onResume.
                if (selectedCount >= 10) {
                    ToastUtil.toast(mContext, "亲，最多只能添加10辆车进行PK");
                    break;
                }

                // Sets the shared "is_contrast" flag to false and tags the brand picker with
                // module_type contrast_pk before opening it.
                KPlayCarApp.putValue("is_contrast", false);
                Map<String, Serializable> map = new HashMap<String, Serializable>();
                map.put("module_type", "contrast_pk");
                ToastUtil.startActivity(this, map, SelectBrandActivity.class);

                break;
            case R.id.editBtn:
                Intent intent = new Intent();
                intent.setClass(mContext, OwnerSubEditActivity.class);
                // Request code 1 is the only one that onActivityResult accepts.
                startActivityForResult(intent, 1);
                break;
            case R.id.startPKBtn:
                // Joins the ids of the checked cars with commas and drops the trailing comma, e.g.
                // checked ids 3 and 7 give "3,7," and then "3,7". The button is enabled only when
                // updateStartButton has counted at least two checked cars.
                StringBuilder sb = new StringBuilder();
                for (CarBean obj : selectedCars) {
                    if (obj.isSelected) {
                        sb.append(obj.id);
                        sb.append(",");
                    }
                }

                String data = sb.toString();
                data = data.substring(0, data.length() - 1);
                Map<String, Serializable> pkmap = new HashMap<String, Serializable>();
                pkmap.put("data", data);

                ToastUtil.startActivity(mContext, pkmap, OwnerContrastGoListActivity.class);
                break;
            default:
                break;
        }
    }

    private void initViews() {
        loadView = (LoadView) findViewById(R.id.loadView);
        listView = (ListView) findViewById(R.id.rv);
        startPkButton = (Button) findViewById(R.id.startPKBtn);

        addButton = (TextView) findViewById(R.id.addBtn);
        editButton = (TextView) findViewById(R.id.editBtn);

        startPkButton.setOnClickListener(this);
        // The button stays disabled until at least minPkCount cars are checked.
        startPkButton.setSelected(false);
        startPkButton.setEnabled(false);
        addButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        adapter = new CommonListAdapter<CarBean>(mContext, selectedCars, R.layout.spec_compare_list_item) {

            @Override
            public void convert(ViewHolder2 holder, CarBean item) {
                TextView nameTv = (TextView) holder.findView(R.id.name);
                nameTv.setText(item.name);
                //更改已选择车辆为选中状态；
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
    protected void onStop() {
        super.onStop();
        // Removes the "car_model_key" entry from the shared store each time the screen stops.
        KPlayCarApp.removeValue("car_model_key");
    }

    private void addCar(CarBean model) {
        for (CarBean mainModel : selectedCars) {
            // Duplicates are matched by id. The entry already in the list stays, along with its
            // isSelected flag, and the new one is ignored.
            if (mainModel.id == model.id) {
                return;
            }
        }
        selectedCars.add(model);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarBean item = (CarBean) parent.getAdapter().getItem(position);

        // Flips the tapped car's check state, redraws the rows and then recomputes whether the
        // comparison can start.
        if (item.isSelected) {
            item.isSelected = false;
        } else {
            item.isSelected = true;
        }

        adapter.notifyDataSetChanged();

        updateStartButton();
    }

    private int countSelected() {
        int selectedCount = 0;

        int count = selectedCars.size();
        for (int i = 0, j = count; i < j; i++) {
            if (selectedCars.get(i).isSelected) {
                selectedCount++;
            }
        }

        return selectedCount;
    }

    private void updateStartButton() {
        // Fewer than two checked cars leaves the button unselected and disabled; two or more turn
        // both on.
        if (countSelected() < minPkCount) {
            startPkButton.setSelected(false);
            startPkButton.setEnabled(false);
        } else {
            startPkButton.setSelected(true);
            startPkButton.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android delivers this result before onResume, which then updates the count from the
        // shared list.
        if (1 == requestCode && RESULT_OK == resultCode) {
            // The edit screen returns the cars it kept, and this list replaces selectedCars.
            ArrayList<CarBean> list = data.getParcelableArrayListExtra("data");
            
            int listSize = list.size();
            int listSelectedSize = selectedCars.size();

            //沿用已有车辆的选中状态
            for (int seleced = 0; seleced < listSelectedSize; seleced++) {
                CarBean seleCar = selectedCars.get(seleced);
                for (int i = 0; i < listSize; i++) {
                    CarBean obj = list.get(i);
                    if (seleCar.id == obj.id) {
                        obj.isSelected = seleCar.isSelected;
                    }
                }
            }

            // Cars missing from the returned list are dropped here; the returned entries already
            // carry the old check state copied above.
            selectedCars.clear();
            selectedCars.addAll(list);
            updateStartButton();
            adapter.notifyDataSetChanged();
        }

    }
}
