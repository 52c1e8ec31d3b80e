/*
 * Lists recommended-reading categories in two grids, taking them from intent extras "data" and
 * "data2" and hiding a section whose list is missing or empty. Tapping a cell builds an IntentData
 * with the item's type and id, dispatches it on RxBus under this class's simple name, which
 * RecmdReadFragment observes, and then finishes without calling setResult. setUpViews copies the
 * extras into cateItems and bdItems before building adapters, and each click listener indexes into
 * the same list its adapter shows, so position i is the tapped cell.
 */
package com.melvitra.kcwc.posting.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.IntentData;
import com.melvitra.kcwc.mvp.model.RecmdReadCateModel;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 推荐阅读 全部栏目
 */

public class SelectReadCateActivity extends BaseActivity {

    private GridView cateGrid;
    private GridView bdGrid;
    private Intent intent;
    private View cateLayout;
    private View bdLayout;
    /**
     * Copies of the "data" and "data2" extras; both start empty so that a missing extra yields a
     * hidden section rather than a null list.
     */
    ArrayList<RecmdReadCateModel.CateItem> cateItems = new ArrayList<>();
    ArrayList<RecmdReadCateModel.CateItem> bdItems = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectreadcate);
    }

    @Override
    protected void titleBarCallback(ImageButton view, FunctionView mFunctionButton, TextView titleTextView) {
        this.isTitleBar = false;
        TextView subTv = (TextView) findViewById(R.id.title_bar_subtv);
        subTv.setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.title_bar_text);
        textView.setText("全部栏目");
        backEvent(findViewById(R.id.title_bar_back));
    }

    @Override
    protected void setUpViews() {
        intent = getIntent();
        bdLayout = findViewById(R.id.selectcate_bdLayout);
        cateLayout = findViewById(R.id.selectcate_cateLayout);
        // getParcelableArrayListExtra returns null when the extra was not put, which
        // RecmdReadFragment does for an empty list.
        ArrayList<RecmdReadCateModel.CateItem> parcelableArrayListExtra = intent.getParcelableArrayListExtra("data");
        if (parcelableArrayListExtra != null) {
            cateItems.addAll(parcelableArrayListExtra);
        }
        ArrayList<RecmdReadCateModel.CateItem> parcelableArrayListExtra1 = intent.getParcelableArrayListExtra("data2");
        if (parcelableArrayListExtra1 != null) {
            bdItems.addAll(parcelableArrayListExtra1);
        }
        cateGrid = (GridView) findViewById(R.id.selectcate_mycategv);
        // With no items the whole section is hidden and no adapter or listener is set on its grid.
        if (cateItems.size() == 0) {
            cateLayout.setVisibility(View.GONE);
        } else {
            cateGrid.setAdapter(new CommonListAdapter<RecmdReadCateModel.CateItem>(this, cateItems, R.layout.listitem_selectread_cate) {
                @Override
                public void convert(CommonListAdapter.ViewHolder2 holder, RecmdReadCateModel.CateItem data) {
                    holder.setText3(R.id.customtv_nametv, data.title);
                }
            });
            cateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only type and id are sent; the receiver needs both to match a category
                    // before it moves its pager.
                    IntentData intentData = new IntentData();
                    intentData.typeStr = cateItems.get(i).type;
                    intentData.id = cateItems.get(i).id;
                    // The event goes out before finish, so the fragment's subscriber sees it even
                    // though this screen closes right after.
                    RxBus.getInstance().dispatchEvent(SelectReadCateActivity.class.getSimpleName(), intentData);
                    finish();
                }
            });
        }
        bdGrid = (GridView) findViewById(R.id.selectcate_mybdgv);
        if (bdItems.size() == 0) {
            bdLayout.setVisibility(View.GONE);
        } else {
            // The bd section is set visible explicitly, while the cate section relies on its
            // visibility in the layout.
            bdLayout.setVisibility(View.VISIBLE);
            bdGrid.setAdapter(new CommonListAdapter<RecmdReadCateModel.CateItem>(this, bdItems, R.layout.listitem_selectread_cate) {
                @Override
                public void convert(CommonListAdapter.ViewHolder2 holder, RecmdReadCateModel.CateItem data) {
                    holder.setText3(R.id.customtv_nametv, data.title);
                }
            });
            bdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    IntentData intentData = new IntentData();
                    intentData.typeStr = bdItems.get(i).type;
                    intentData.id = bdItems.get(i).id;
                    RxBus.getInstance().dispatchEvent(SelectReadCateActivity.class.getSimpleName(), intentData);
                    finish();
                }
            });
        }

    }
}
