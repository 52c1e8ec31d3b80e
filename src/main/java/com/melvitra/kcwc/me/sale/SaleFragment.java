/*
 * Loads the owner sales of the current city through OwnerSalePresenter and keeps them in one list
 * that the adapter shows. page is the cursor that everything shares. Pull-to-refresh sets it to 1
 * and load-more adds one, and buildParams reads it for each request. showData replaces the list on
 * page 1 and appends on later pages, while a failed load steps page back. initView attaches the
 * presenter and then starts the first load, and it is the last thing initView does.
 */
package com.melvitra.kcwc.me.sale;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.SaleListModel;
import com.melvitra.kcwc.mvp.presenter.OwnerSalePresenter;
import com.melvitra.kcwc.mvp.view.OwnerSaleDataView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Page 1 of SaleDetailActivity ("车主自售"): the owner sales of the user's city, newest first,
 * paged; a row opens that sale's detail.
 */
public class SaleFragment extends BaseFragment implements OwnerSaleDataView<SaleListModel> {

    private ListView listView;
    private List<SaleListModel.SaleItemBean> items = new ArrayList<>();
    private CommonListAdapter<SaleListModel.SaleItemBean> adapter;
    private OwnerSalePresenter presenter;
    /**
     * 1-based; each request asks for pageSize rows of this page.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale;
    }

    @Override
    protected void initView() {
        initRefreshLayout(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                page = 1;
                presenter.loadOwnerSalesList(buildParams());
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The page is raised before the request so buildParams sends the next one;
                // showLoadingTasksError undoes it if the load fails.
                page++;
                presenter.loadOwnerSalesList(buildParams());
                return true;
            }
        });
        listView = findView(R.id.list);
        adapter = new CommonListAdapter<SaleListModel.SaleItemBean>(mContext, R.layout.owner_sale_list_item, items) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, SaleListModel.SaleItemBean item) {
                ((TextView) holder.findView(R.id.title1)).setText(item.title);
                SimpleDraweeView cover = (SimpleDraweeView) holder.findView(R.id.img);
                // The cover URL is resized to 270 by 203 before it is loaded.
                cover.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(item.cover, 270, 203)));
                TextView price = (TextView) holder.findView(R.id.content1);
                TextView money = (TextView) holder.findView(R.id.moneyTag);
                // A price of exactly 0.0 shows "面议" with no currency sign; any other price goes
                // through formatPrice as a string with "￥" beside it.
                if (item.price == 0.0) {
                    price.setText("面议");
                    money.setText("");
                } else {
                    price.setText(ToastUtil.formatPrice(item.price + ""));
                    money.setText("￥");
                }
                ((TextView) holder.findView(R.id.content2)).setText(item.buyYear + "  |  " + item.roadHaul + "万公里");
                ((TextView) holder.findView(R.id.content3)).setText(item.createTime);
                ((TextView) holder.findView(R.id.area)).setText(item.hasEvent == 1 ? item.eventName : item.area);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row comes from the adapter, so it is the item at the tapped position in
                // items.
                SaleListModel.SaleItemBean item = (SaleListModel.SaleItemBean) parent.getAdapter().getItem(position);
                if (item == null) {
                    return;
                }
                Map<String, Serializable> params = new HashMap<>();
                // SaleDetailActivity receives the sale id under the "id" key.
                params.put("id", item.id);
                ToastUtil.startActivity(mContext, params, SaleDetailActivity.class);
            }
        });
        presenter = new OwnerSalePresenter();
        presenter.attachView(this);
        presenter.loadOwnerSalesList(buildParams());
    }

    private Map<String, String> buildParams() {
        KPlayCarApp app = KPlayCarApp.getInstance();
        Map<String, String> params = new HashMap<>();
        // The city id and the app's longitude and latitude go along with every page request.
        params.put("area_id", "" + app.cityId);
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("longitude", app.getLongitude());
        params.put("latitude", app.getLatitude());
        return params;
    }

    @Override
    public void showData(SaleListModel model) {
        stopRefreshAll();
        // Page 1 replaces the list, so a refresh does not pile up old rows; later pages append.
        if (page == 1) {
            items.clear();
        }
        // A reply with no list adds nothing; on page 1 that leaves the list empty.
        if (model.list != null) {
            items.addAll(model.list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
        // Hiding the indicator also ends the header or footer refresh animation.
        if (!active) {
            stopRefreshAll();
        }
    }

    @Override
    public void showLoadingTasksError() {
        stopRefreshAll();
        // Stepping back makes the next load-more ask for the page that failed again; page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
    }
}
