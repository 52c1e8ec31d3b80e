/*
 * Lists the car-viewing records for one salesperson, used as a page or as a standalone child in
 * StoreBusinessFragment. initView binds an adapter over items, then asks a RecordSeeCarPresenter
 * for records keyed by the sale's friendId. showSeeCar clears items. It then either shows the list
 * with the new records or, when nothing came back, hides the list and shows a hint layout.
 * showSeeCarHead does nothing.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.RecordSeeCarModel;
import com.melvitra.kcwc.mvp.model.StoreCustomBaseInfoModel;
import com.melvitra.kcwc.mvp.presenter.RecordSeeCarPresenter;
import com.melvitra.kcwc.mvp.view.RecordSeeCarView;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;

public class StoreBusinessInFragment extends BaseFragment implements RecordSeeCarView {
    private ListView listView;
    private LinearLayout hintLayout;
    private CommonListAdapter<RecordSeeCarModel.ListItem> listAdapter;
    private ArrayList<RecordSeeCarModel.ListItem> items = new ArrayList<>();
    private StoreCustomBaseInfoModel.Sales sales;
    /**
     * Copied from sales in initView and used only as the request key.
     */
    private int friendId;

    /**
     * sale must be non-null, because initView reads its friendId.
     */
    public StoreBusinessInFragment(StoreCustomBaseInfoModel.Sales sale) {
        sales = sale;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_business_in;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void initView() {
        initList();

        friendId = sales.friendId;
        RecordSeeCarPresenter presenterList = new RecordSeeCarPresenter();
        presenterList.attachView(this);
        // Issued after initList so that showSeeCar finds listView, hintLayout and listAdapter
        // already set.
        presenterList.getSeeCar(UserUtil.getToken(getContext()), friendId, 1, 1, 10);
    }

    private void initList() {
        listView = findView(R.id.listView);
        hintLayout = findView(R.id.exhibit_hint_layout);
        listAdapter = new CommonListAdapter<RecordSeeCarModel.ListItem>(mContext,
                R.layout.detail_store_see_car_item, items) {
            @Override
            public void convert(ViewHolder2 holder, RecordSeeCarModel.ListItem item) {
                // The first row gets the _s circle drawable and every later row the _n one, e.g.
                // three records give s, n, n.
                if (holder.getPosition() == 0) {
                    holder.setImageResource3(R.id.item_see_car_circle,
                            R.drawable.shape_see_car_circle_s);
                } else {
                    holder.setImageResource3(R.id.item_see_car_circle,
                            R.drawable.shape_see_car_circle_n);
                }
                holder.setText3(R.id.item_time, item.createTime);
                String offerStatusText = null;
                // Maps status codes 0 to 3 to labels, e.g. 1 gives 已完成; any other code leaves the
                // text null.
                switch (item.orderOfferItem.offerStatus) {
                    case 0:
                        offerStatusText = "未响应";
                        break;
                    case 1:
                        offerStatusText = "已完成";
                        break;
                    case 2:
                        offerStatusText = "已关闭";
                        break;
                    case 3:
                        offerStatusText = "服务中";
                        break;
                }
                holder.setText3(R.id.item_name, item.carName);
                holder.setText3(R.id.item_status, offerStatusText);
                // The order id is appended directly to the label with no separator.
                holder.setText3(R.id.item_order, "请求订单" + item.orderOfferItem.orderId);
                holder.setText3(R.id.item_color,
                        "外观：" + item.appearanceColor + "    内饰：" + item.interiorColor);

                TextView describeTV = holder.findView(R.id.item_describle);
                if (TextUtil.isValidText(item.description)) {
                    describeTV.setVisibility(View.VISIBLE);
                    describeTV.setText(item.description);
                } else {
                    describeTV.setVisibility(View.GONE);
                }

                TextView salerTV = holder.findView(R.id.item_saler);
                // Only this view's visibility depends on salerName; its text is not set here.
                if (TextUtil.isValidText(item.orderOfferItem.salerName)) {
                    salerTV.setVisibility(View.VISIBLE);
                } else {
                    salerTV.setVisibility(View.GONE);
                }
            }
        };
        listView.setAdapter(listAdapter);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public void showSeeCarHead(RecordSeeCarModel.UserItem item) {

    }

    @Override
    public void showSeeCar(ArrayList<RecordSeeCarModel.ListItem> item) {
        items.clear();
        // A null or empty response shows the hint instead of the list. items is already cleared at
        // that point, but the adapter is not notified in that branch.
        if (item == null || item.size() == 0) {
            listView.setVisibility(View.GONE);
            hintLayout.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            hintLayout.setVisibility(View.GONE);
            items.addAll(item);
            listAdapter.notifyDataSetChanged();
        }
    }
}
