/*
 * Lets the user pick a topic category in two levels, then returns the choice to the caller. The
 * left list shows top-level categories, and the right list shows the subcategories of the
 * highlighted left item. onCreate attaches a FoundTopicPresenter and requests the top-level list
 * with id 0. The presenter answers through FoundTopicView callbacks, which rebuild leftItems or
 * rightItems from FoundTypeBean data and notify the matching adapter. When the top level arrives
 * in typeListOldSucceed, its first entry is selected and that entry's subcategories are requested,
 * so the right list fills without a tap. Tapping a right item finishes with RESULT_OK.
 */
package com.melvitra.kcwc.me.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.FoundTypeBean;
import com.melvitra.kcwc.mvp.presenter.FoundTopicPresenter;
import com.melvitra.kcwc.mvp.view.FoundTopicView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class SelectTopicTypeActivity extends BaseActivity implements FoundTopicView {
    private FoundTopicPresenter presenter;
    private ListView leftListView;
    private ListView rightListView;

    /**
     * These lists back the adapters directly; callbacks clear and refill them in place, then call
     * notifyDataSetChanged.
     */
    private List<DataItem> leftItems = new ArrayList<>();
    private List<DataItem> rightItems = new ArrayList<>();

    private CommonListAdapter<DataItem> leftAdapter;
    private CommonListAdapter<DataItem> rightAdapter;
    /**
     * Id of the highlighted left category; it is the argument sent to getCategoryOldSecond.
     */
    private int selectedCategoryId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching here keeps late presenter callbacks from reaching a destroyed activity.
            presenter.detachView();
        }
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView Title) {
        backEvent(backBtn);
        Title.setText("分类");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foundtype_filternear_list);
        leftListView = (ListView) findViewById(R.id.popwin_supplier_listleft_lv);
        rightListView = (ListView) findViewById(R.id.popwin_supplier_listright_lv);
        presenter = new FoundTopicPresenter();
        // The view is attached and the adapters are built before the first request, so a response
        // always finds both ready.
        presenter.attachView(this);
        initAdapters();
        // Id 0 requests the top-level list; the reply comes back in typeListOldSucceed.
        presenter.getCategoryOld(UserUtil.getToken(mContext),0);
    }

    private void initAdapters() {
        // The selected left row is marked by both text colour and row background.
        leftAdapter = new CommonListAdapter<DataItem>(mContext, leftItems, R.layout.item_listview_popwin) {

            @Override
            public void convert(ViewHolder2 holder, DataItem items) {
                TextView tv = (TextView) holder.getView(R.id.listview_popwind_tv);
                tv.setText(items.name);
                LinearLayout layout = (LinearLayout) holder.getView(R.id.listitem_popwind_ll);
                if (items.isSelected) {
                    tv.setTextColor(mRes.getColor(R.color.style_bg6));
                    layout.setBackgroundColor(mRes.getColor(R.color.style_bg8));

                } else {
                    tv.setTextColor(mRes.getColor(R.color.style_bg11));
                    layout.setBackgroundColor(mRes.getColor(R.color.white));
                }
            }
        };
        // The selected right row shows its check image; unselected rows use INVISIBLE rather than
        // GONE, so the row layout does not shift.
        rightAdapter = new CommonListAdapter<DataItem>(mContext, rightItems, R.layout.item_listview_popwin) {

            @Override
            public void convert(ViewHolder2 holder, DataItem items) {
                TextView tv = (TextView) holder.getView(R.id.listview_popwind_tv);
                tv.setText(items.name);
                View selectImageView = holder.getView(R.id.select_status_img);
                if (items.isSelected) {
                    tv.setTextColor(mRes.getColor(R.color.style_bg6));
                    selectImageView.setVisibility(View.VISIBLE);
                } else {
                    tv.setTextColor(mRes.getColor(R.color.text_color15));
                    selectImageView.setVisibility(View.INVISIBLE);
                }
            }
        };
        leftListView.setAdapter(leftAdapter);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataItem leftItem = leftItems.get(position);
                // Clearing every flag first keeps exactly one left item highlighted.
                for (DataItem item : leftItems) {
                    item.isSelected = false;
                }
                leftItem.isSelected = true;
                selectedCategoryId = leftItem.id;

                // The reply comes back in typeListOldSecondSucceed, which replaces the right list.
                presenter.getCategoryOldSecond(UserUtil.getToken(mContext),selectedCategoryId);
                leftAdapter.notifyDataSetChanged();
            }
        });

        rightListView.setAdapter(rightAdapter);
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataItem rightItem = rightItems.get(position);
                rightItem.isSelected = true;
                leftAdapter.notifyDataSetChanged();
                // The tapped item is returned at once, so no separate confirm step exists.
                back(rightItem);
            }
        });
    }

    public void back(DataItem rightItem) {
        Intent data = new Intent();
        // The caller reads the chosen DataItem from the "data" extra when the result is RESULT_OK.
        data.putExtra("data", rightItem);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void dataSucceed(BaseBean baseBean) {

    }

    @Override
    public void typeListSucceed(FoundTypeBean foundTypeBean) {
        // Rebuilds the left list from the response, copying name, id and categoryType into a new
        // DataItem for each entry.
        leftItems.clear();
        for (FoundTypeBean.Data innerItem : foundTypeBean.data) {

            DataItem outItem = new DataItem();
            outItem.name = innerItem.name;
            outItem.id = innerItem.id;
            outItem.title = innerItem.categoryType;
            leftItems.add(outItem);
        }

        if (leftItems.size()!=0){
            leftItems.get(0).isSelected = true;
            presenter.getCategoryOld(UserUtil.getToken(mContext),selectedCategoryId);
        }
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void typerListSucceed(FoundTypeBean bean) {
        // Replaces the right list with the response entries, using the same field copy as the left
        // list.
        rightItems.clear();
        for (FoundTypeBean.Data innerItem : bean.data) {

            DataItem outItem = new DataItem();
            outItem.name = innerItem.name;
            outItem.id = innerItem.id;
            outItem.title = innerItem.categoryType;
            rightItems.add(outItem);
        }
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void typeListOldSucceed(FoundTypeBean foundTypeBean) {
        leftItems.clear();
        for (FoundTypeBean.Data innerItem : foundTypeBean.data) {

            DataItem outItem = new DataItem();
            outItem.name = innerItem.name;
            outItem.id = innerItem.id;
            outItem.title = innerItem.categoryType;
            leftItems.add(outItem);
        }

        if (leftItems.size()!=0){
            // The id must be stored before the request, because the right-hand click handlers and
            // later requests read selectedCategoryId.
            selectedCategoryId = leftItems.get(0).id;
            leftItems.get(0).isSelected = true;
            presenter.getCategoryOldSecond(UserUtil.getToken(mContext),selectedCategoryId);
        }
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void typeListOldSecondSucceed(FoundTypeBean bean) {
        // Subcategories for the selected left item replace any previous right list; an empty
        // response leaves it empty.
        rightItems.clear();
        for (FoundTypeBean.Data innerItem : bean.data) {

            DataItem outItem = new DataItem();
            outItem.name = innerItem.name;
            outItem.id = innerItem.id;
            outItem.title = innerItem.categoryType;
            rightItems.add(outItem);
        }
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataListDefeated(String msg) {
        // Shows the presenter's failure message as a toast; the lists are left unchanged.
        ToastUtil.show(mContext,msg);

    }

    @Override
    public void dateListError(BaseBean baseBean) {

    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
