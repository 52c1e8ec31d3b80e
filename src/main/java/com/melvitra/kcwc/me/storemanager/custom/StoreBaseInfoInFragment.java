/*
 * Renders a customer's certification list from data handed in at construction, alongside a
 * detail-row list that starts empty. initView clears and binds the detail rows. It then either
 * builds a certification adapter over carList or, when carList is empty, hides that section. A
 * pull-to-refresh delegate tracks page and refresh state and calls loadData, which sends the token
 * and customerId to a presenter. showStoreCustomBaseInfo has no body, so a response changes
 * nothing on screen.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.BaseInoPlusModel;
import com.melvitra.kcwc.mvp.model.StoreCustomBaseInfoModel;
import com.melvitra.kcwc.mvp.presenter.StoreCustomBaseInfoPresenter;
import com.melvitra.kcwc.mvp.view.StoreCustomBaseInfoView;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户资料
 */
public class StoreBaseInfoInFragment extends BaseFragment implements StoreCustomBaseInfoView {
    private StoreCustomBaseInfoPresenter presenter;
    /** 客户基本信息列表 */
    private List<BaseInoPlusModel> infoItems = new ArrayList<BaseInoPlusModel>();
    private CommonListAdapter<BaseInoPlusModel> infoAdapter;
    private MyListView infoListView;
    private int customerId;

    /** 车牌经销商认证 */
    private LinearLayout authLayout;
    private MyListView authListView;
    private CommonListAdapter carAdapter;
    private List<StoreCustomBaseInfoModel.CarList> carList = new ArrayList<StoreCustomBaseInfoModel.CarList>();

    /**
     * True while a pull refresh runs and false once a load-more starts; both values are set by
     * refreshListener.
     */
    private boolean isRefreshing;
    /**
     * Reset to 1 by a pull refresh and raised by one for each load-more, e.g. 1, 2, 3, then 1
     * again after a refresh.
     */
    private int page = 1;
    private int pageSize = 6;

    /**
     * 下拉刷新与加载更多事件
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // A pull refresh restarts at the first page before reloading.
            page = 1;
            isRefreshing = true;
            loadData();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            isRefreshing = false;
            page++;
            loadData();
            return false;
        }
    };

    /**
     * Sets only customerId; carList keeps its empty default, so initCarList hides the
     * certification section.
     */
    public StoreBaseInfoInFragment(int customerId) {
        this.customerId = customerId;
    }

    /**
     * data and data.carList must be non-null. carList now refers to data.carList itself, and
     * customerId stays 0.
     */
    public StoreBaseInfoInFragment(StoreCustomBaseInfoModel data, StoreCustomBaseInfoModel.Sales sale) {
        carList = data.carList;
        sales = sale;
    }

    private StoreCustomBaseInfoModel.Sales sales;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_base_info_in;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void initView() {
        setUserVisibleHint(true);
        initInfoList();
        initCarList();
    }

    private void initCarList() {
        authLayout = findView(R.id.authLl);
        authListView = findView(R.id.authListView);
        // With no entries the section is hidden and the method returns before an adapter exists,
        // so carAdapter stays null.
        if (carList.size() == 0) {
            authLayout.setVisibility(View.GONE);
            return;
        }
        carAdapter = new CommonListAdapter<StoreCustomBaseInfoModel.CarList>(mContext, carList,
                R.layout.frag_store_base_info_item) {
            @Override
            public void convert(ViewHolder2 holder, StoreCustomBaseInfoModel.CarList item) {
                ImageView carIv = holder.findView(R.id.base_information_car_iv);
                carIv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.car.cover, 144, 144)));
                holder.setText3(R.id.base_information_brand, item.car.name);
                // Unlike StoreBaseInfoFragment, an invalid createTime leaves the time views
                // untouched instead of clearing them.
                if (TextUtil.isValidText(item.createTime)) {
                    holder.setText3(R.id.base_information_time, "认证时间：" + DateUtil.formatDate(item.createTime));
                }

                ImageView logoIv = holder.findView(R.id.brandLogo);
                logoIv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.brand.logo, 144, 144)));
                holder.setText3(R.id.brandName, item.brand.name);
                if (TextUtil.isValidText(item.createTime)) {
                    holder.setText3(R.id.brandTime, "认证时间：" + DateUtil.formatDate(item.createTime));
                }
            }
        };
        authListView.setAdapter(carAdapter);
    }

    /**
     * 初始化基本信息列表
     */
    private void initInfoList() {
        // Cleared so that each initView starts with an empty detail list.
        infoItems.clear();
        infoListView = findView(R.id.listView);
        infoAdapter =
                new CommonListAdapter<BaseInoPlusModel>(getContext(), infoItems, R.layout.base_info_item) {
                    @Override
                    public void convert(ViewHolder2 holder, BaseInoPlusModel item) {
                        ImageView addIv = holder.findView(R.id.addressIv);
                        holder.setText3(R.id.nameTv, item.name);
                        holder.setText3(R.id.contentTv, item.content);
                        if (TextUtil.isValidText(item.contentPlus)) {
                            holder.setText3(R.id.contentPlusTv, "(" + item.contentPlus + ")");
                        }
                        // Same rule as StoreBaseInfoFragment: the address icon can show only on
                        // the sixth row (position 5), and only when its content is valid.
                        if (holder.getPosition() == 5) {
                            if (TextUtil.isValidText(item.content)) {
                                addIv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            addIv.setVisibility(View.GONE);
                        }
                    }
                };
        infoListView.setAdapter(infoAdapter);
    }

    /**
     * 添加数据到基本信息列表
     */
    private void addInfoItem(String name, String content, String contentPlus) {
        BaseInoPlusModel infoItem = new BaseInoPlusModel();
        infoItem.setName(name);
        infoItem.setContent(content);
        infoItem.setContentPlus(contentPlus);
        infoItems.add(infoItem);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }


    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public void showStoreCustomBaseInfo(StoreCustomBaseInfoModel data) {
    }

    public void loadData() {
        // Sends the user token and customerId; the result comes back through
        // showStoreCustomBaseInfo.
        presenter.getStoreCustomBaseInfo(UserUtil.getToken(mContext), customerId);
    }
}
