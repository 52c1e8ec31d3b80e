/*
 * Shows a filter screen with three grids of choices (status, poster and reviewer items), loads
 * them once through the presenter, and returns the picks to the calling activity. initViews wires
 * the views, attaches a StoreMgrPresenter, asks it for the filter parameters with the user's token
 * and binds one adapter to each list. The answer comes back through showData into fillParams,
 * which fills the three lists in place and refreshes the grids. Taps toggle each item's isSelected
 * flag, and the confirm button puts the selected ids of each list into the result intent as
 * comma-separated strings before finishing.
 */
package com.melvitra.kcwc.me.storebelow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.StoreFilterParamModel;
import com.melvitra.kcwc.mvp.presenter.StoreMgrPresenter;
import com.melvitra.kcwc.mvp.view.StoreMgrView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class FilterParamsActivity extends BaseActivity implements StoreMgrView {

    protected ImageView closeBtn;
    protected TextView  confirmBtn;
    protected RelativeLayout titleBar;
    protected GridView grid1;
    protected LinearLayout statusLayout;
    protected GridView grid2;
    protected LinearLayout publishLayout;
    protected GridView grid3;
    protected LinearLayout checkLayout;
    /**
     * Created and attached to this activity in initViews; it reports back through showData,
     * setLoadingIndicator and showLoadingTasksError.
     */
    private   StoreMgrPresenter presenter;

    /**
     * The cast assumes the only data the presenter delivers here is a StoreFilterParamModel.
     */
    @Override public void showData(Object obj) {
        fillParams((StoreFilterParamModel) obj);
    }

    @Override protected void setUpViews() {
        initViews();
    }

    @Override protected void titleBarCallback(ImageButton vID, FunctionView vBtnRight, TextView vTV) {

    }

    /**
     * Each adapter is built over one of the list fields below and keeps reading that same list
     * object, which is why fillParams adds into the lists instead of replacing them.
     */
    private CommonListAdapter<DataItem> adapter1, adapter2, adapter3;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTitleBar = false;
        super.setContentView(R.layout.activity_filter_params);
    }

    /**
     * 初始化布局控件
     */
    private void initViews() {

        closeBtn = (ImageView) findViewById(R.id.closedBtn);
        confirmBtn = (TextView) findViewById(R.id.confirmBtn);
        backEvent(closeBtn);
        // The activity itself handles the click; onClick below acts only on the confirm button's
        // id.
        confirmBtn.setOnClickListener(this);
        titleBar = (RelativeLayout) findViewById(R.id.titleBar);
        grid1 = (GridView) findViewById(R.id.grid1);
        statusLayout = (LinearLayout) findViewById(R.id.statusLayout);
        grid2 = (GridView) findViewById(R.id.grid2);
        publishLayout = (LinearLayout) findViewById(R.id.publishLayout);
        grid3 = (GridView) findViewById(R.id.grid3);
        checkLayout = (LinearLayout) findViewById(R.id.checkLayout);
        presenter = new StoreMgrPresenter();
        presenter.attachView(this);
        // Starts the fetch; the result reaches fillParams through showData.
        presenter.getFilterParams(UserUtil.getToken(mContext));

        initAdapters();

        // The three grids get separate but identical toggle listeners, so each grid allows any
        // number of selected items.
        grid1.setOnItemClickListener(createItemClickListener());
        grid2.setOnItemClickListener(createItemClickListener());
        grid3.setOnItemClickListener(createItemClickListener());
    }

    private void initAdapters() {
        adapter1 = new CommonListAdapter<DataItem>(mContext, statusItems, R.layout.common_filter_grid_item3) {

            @Override public void convert(ViewHolder2 holder, DataItem item) {
                TextView view = (TextView) holder.findView(R.id.title);
                view.setText(item.name);
                // Copies the item's isSelected flag onto the view's selected state, so each
                // notifyDataSetChanged redraws the cell to match.
                if (item.isSelected) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        };
        grid1.setAdapter(adapter1);

        adapter2 = new CommonListAdapter<DataItem>(mContext, postUsers,
                R.layout.common_filter_grid_item5) {

            @Override public void convert(ViewHolder2 holder, DataItem item) {
                TextView view = (TextView) holder.findView(R.id.title);
                ImageView stateImg = (ImageView) holder.findView(R.id.stateImg);
                View content = holder.findView(R.id.content);
                view.setText(item.name);
                // Here the title, the state icon and the content container all take the selected
                // state together.
                if (item.isSelected) {
                    view.setSelected(true);
                    stateImg.setSelected(true);
                    content.setSelected(true);
                } else {
                    view.setSelected(false);
                    stateImg.setSelected(false);
                    content.setSelected(false);
                }
            }
        };
        grid2.setAdapter(adapter2);

        adapter3 = new CommonListAdapter<DataItem>(mContext, reviewUsers,
                R.layout.common_filter_grid_item6) {

            @Override public void convert(ViewHolder2 holder, DataItem item) {
                TextView view = (TextView) holder.findView(R.id.title);
                ImageView stateImg = (ImageView) holder.findView(R.id.stateImg);
                View content = holder.findView(R.id.content);
                view.setText(item.name);
                if (item.isSelected) {
                    content.setSelected(true);
                    view.setSelected(true);
                    stateImg.setSelected(true);
                } else {
                    view.setSelected(false);
                    stateImg.setSelected(false);
                    content.setSelected(false);
                }
            }
        };
        grid3.setAdapter(adapter3);
    }

    private List<DataItem> statusItems = new ArrayList<>();
    private List<DataItem> postUsers = new ArrayList<>();
    private List<DataItem> reviewUsers = new ArrayList<>();

    /**
     * Appends without clearing, so a second call adds the same items again. The adapters already
     * hold these list objects, so notifying them is enough to show the new rows. postUser feeds
     * grid2 and reviewUser feeds grid3.
     */
    public void fillParams(StoreFilterParamModel data) {
        statusItems.addAll(data.status);
        reviewUsers.addAll(data.reviewUser);
        postUsers.addAll(data.postUser);

        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
    }

    @Override public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    /**
     * An error only removes the loading dialog; the lists stay as they were.
     */
    @Override public void showLoadingTasksError() {
        dismissLoadingDialog();
    }


    private AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {

            @Override public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {

                // The item comes from whichever grid's adapter fired, so one listener shape serves
                // all three grids. The flag is flipped on that DataItem, and the same adapter is
                // refreshed to redraw it.
                DataItem item = (DataItem) parent.getAdapter().getItem(position);
                item.isSelected = !item.isSelected;
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        };
    }


    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                Intent intent = new Intent();
                // Key data holds the status ids, data2 the poster ids and data3 the reviewer ids;
                // a list with nothing selected yields an empty string.
                intent.putExtra("data", joinSelectedIds(statusItems));
                intent.putExtra("data2", joinSelectedIds(postUsers));
                intent.putExtra("data3", joinSelectedIds(reviewUsers));
                setResult(RESULT_OK, intent);
                FilterParamsActivity.this.finish();
                break;
        }
    }


    /**
     * Example: ids 3, 7, 9 with 3 and 9 selected build "3,9,", and the substring drops the
     * trailing comma to give "3,9". With none selected the builder stays empty and "" is returned
     * unchanged.
     */
    private String joinSelectedIds(List<DataItem> list) {
        StringBuilder sb = new StringBuilder();
        for (DataItem d : list) {
            if (d.isSelected) {
                sb.append(d.id);
                sb.append(",");
            }
        }
        String s = sb.toString();
        return s.length() > 0 ? s.substring(0, s.length() - 1) : s;
    }

    @Override public Context getContext() {
        return mContext;
    }
}
