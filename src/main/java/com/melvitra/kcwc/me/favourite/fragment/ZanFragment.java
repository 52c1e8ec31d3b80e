/*
 * Shows one list on the user's favourites screen, in one of two modes. It is either a liked-posts
 * list using ZanAdapter with the base class's row actions, or a favourites list of one resource
 * type using FavouriteStoreAdapter, whose taps open that type's detail screen. newInstance stores
 * the type and mode as arguments, and initViews reads them back and sets up the adapter. initViews
 * then loads page 1 through FavouritePresenter, which is bound to an anonymous
 * FavouritePageLoader. The loader rebuilds requestParams for each requested page, and its result
 * handlers read "page" back to choose between replacing and appending rows.
 */
package com.melvitra.kcwc.me.favourite.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.DataBindingComponent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.FavouriteStoreAdapter;
import com.melvitra.kcwc.databinding.FavouriteZanBinding;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.logger.LogUtil;
import com.melvitra.kcwc.me.favourite.FavouriteModel;
import com.melvitra.kcwc.me.favourite.ZanAdapter;
import com.melvitra.kcwc.me.favourite.FavouritePresenter;
import com.melvitra.kcwc.me.favourite.FavouritePageLoader;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitNewsDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventDetailActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.pageloader.trigger.SmartRefreshTrigger;

import java.util.HashMap;
import java.util.List;

public class ZanFragment extends ZanBaseFragment {
    FavouriteZanBinding zanBinding;
    private String resourceType;
    /**
     * true selects the liked-posts list; false selects the favourites list for resourceType.
     */
    private boolean isZanList;
    private LinearLayout emptyView;

    /**
     * adpter 1 点赞列表数据
     */
    private ZanAdapter zanAdapter;

    /**
     * adpter2
     * 收藏列表
     */
    FavouriteStoreAdapter storeAdapter;
    /**
     * 列表数据请求
     */
    private FavouritePresenter listPresenter;
    /**
     * Shared by onRequst and the result handlers. buildParams clears and refills this same map, so
     * its "page" entry always holds the latest request.
     */
    private HashMap<String, String> requestParams  = new HashMap<>();

    /**
     * The keys written here must match the ones initViews reads back.
     */
    public static ZanFragment newInstance(String type,boolean isList) {

        // initViews reads these argument keys back to pick the list mode and resource type.
        ZanFragment f1 = new ZanFragment();
        Bundle args = new Bundle();
        args.putString("temp_key", type);
        args.putBoolean("temp_id", isList);
        f1.setArguments(args);
        return f1;

    }


    /**
     * Passed to FavouriteStoreAdapter for binding its images.
     */
    DataBindingComponent bindingCallback = new ImageBindingComponent(this);
    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable  Bundle savedInstanceState) {
        zanBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_zan, container, false);

        return zanBinding.getRoot();
    }

    @Override
    protected void initViews() {
        // super runs first so the base fields, presenters and popup exist before its callbacks are
        // passed to the adapter.
        super.initViews();
        resourceType = getArguments().getString("temp_key");
        isZanList = getArguments().getBoolean("temp_id");
        LogUtil.logFormat("-----resource_type---" + resourceType);
        emptyView = (LinearLayout) zanBinding.getRoot().findViewById(R.id.empty_content);

        zanBinding.favouriteRefresh.setEnableLoadMore(true);

        /// 点赞列表
        if (isZanList) {
            zanAdapter = new ZanAdapter(context);
            // Only the liked list registers its adapter and RecyclerView with the base class, so
            // in favourites mode the base items list stays empty.
            setAdapter(zanAdapter);
            setRecyclerView(zanBinding.favouriteList);
            zanAdapter.setCommonCallback(commonCallback);
            zanAdapter.setGroupCallback(groupCallback);
            zanBinding.favouriteList.setAdapter(zanAdapter);

        } else {//收藏
            storeAdapter = new FavouriteStoreAdapter(bindingCallback, resourceType,
                    new FavouriteStoreAdapter.OnStoreClickListener() {

                        @Override
                        public void onStoreClick(HomeListItem item) {
                            openItemDetail(item);
                        }
                    });
            // The divider is 1dp thick, inset 15dp on each side, with no line above the first row
            // or below the last.
            zanBinding.favouriteList.addItemDecoration(
                    new RecyclerViewItemDecoration.Builder(context).color("#dddddd")
                            .thickness(DensityUtil2.dp2px(context, 1.0F))
                            .paddingLeft(DensityUtil2.dp2px(context, 15.0F))
                            .paddingRight(DensityUtil2.dp2px(context, 15.0F)).lastLineVisible(false).firstLineVisible(false).create());
            zanBinding.favouriteList.setAdapter(storeAdapter);
        }


        // 准备请求参数
        requestParams = buildParams(requestParams, resourceType, 1);

        listPresenter = new FavouritePresenter();
        FavouritePageLoader pageLoader = new FavouritePageLoader() {
            @Override
            public List adaptData(Object o) {
                return toItems((FavouriteModel) o);
            }

            @Override
            public void setLoadingIndicator(boolean isLoading) {
                ZanFragment.this.setLoading(isLoading);
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.show(context, "网络失败");
                setLoading(false);
                setPullEnabled(false);
            }

            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public void onRequst(int page) {
                LogUtil.logFormat("------page---" + page);
                // Called for each page the loader asks for; the same map is rebuilt for that page
                // before loading.
                requestParams = buildParams(requestParams, resourceType, page);
                listPresenter.loadFavourites(requestParams);
            }

            public List<HomeListItem> toItems(FavouriteModel model) {
                return model.list;
            }

            /**
             * 列表数据加载成功
             */
            @Override
            public void onSuccess(List data, List action) {
                emptyView.setVisibility(View.GONE);
                if (isZanList) {
                    // Page "1" replaces the list and later pages append to it.
                    // syncItemsFromAdapter then points the base items at the adapter's list so row
                    // indices match.
                    if (TextUtils.equals("1", requestParams.get("page"))) {
                        zanAdapter.setList(data);
                    } else {
                        zanAdapter.getList().addAll(data);
                    }
                    zanAdapter.notifyDataSetChanged();
                    syncItemsFromAdapter();
                } else {
                    // 刷新数据
                    if (TextUtils.equals("1", requestParams.get("page"))) {
                        storeAdapter.setData(data);
                    } else {
                        storeAdapter.getData().addAll(data);
                        // Only the new range is announced: with 20 rows after adding 10, the
                        // insert starts at 10 and covers 10 rows.
                        storeAdapter.notifyItemRangeInserted(storeAdapter.getItemCount() - data.size(),
                                data.size());
                    }
                }
                setLoading(false);
                setPullEnabled(true);
            }

            @Override
            public void onFailed(String code, String description) {
                // Shows the server's description and ends the refresh and load-more with false.
                ToastUtil.show(context, description);
                setLoading(false);
                setPullEnabled(false);
            }

            @Override
            public void onPageEmpty(int currentPage, List data) {
                setPullEnabled(true);
                setLoading(false);
                // An empty first page shows the empty view; an empty later page marks the list as
                // having no more data.
                if (TextUtils.equals("1", requestParams.get("page"))) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    zanBinding.favouriteRefresh.setNoMoreData(true);
                }
            }

            @Override
            public void prepare() {
                // SmartRefreshTrigger is given this loader and the refresh layout.
                new SmartRefreshTrigger(this, zanBinding.favouriteRefresh);
            }

        };

        listPresenter.bindView(pageLoader);
        // The loading indicator is shown before the first request, and onSuccess, onFailed or
        // onPageEmpty turns it off.
        setLoading(true);
        listPresenter.loadFavourites(requestParams);
    }

    // 列表中的点击
    public void openItemDetail(HomeListItem item) {
        // Opens the detail screen for resourceType; an unknown type does nothing. "eventActivity"
        // parses source_id as an integer instead of using id.
        if (TextUtils.equals(resourceType, "store")) {
            GotoModuleUtils.openShop(context, item.id);
        }
        else if (TextUtils.equals(resourceType, "event")) {
            ExhibitDetailActivity.start(context, item.id);
        }
        else if (TextUtils.equals(resourceType, "topic")) {
            TopicCommonDetailActivity.launch(context, item.id);
        }
        else if (TextUtils.equals(resourceType, "advisory")) {
            ExhibitNewsDetailActivity.start(context, item.id);
        }
        else if (TextUtils.equals(resourceType, "coupon")) {
            CouponDetailActivity.start(context, item.id);
        }
        else if (TextUtils.equals(resourceType, "benefit")) {
            GotoModuleUtils.openDiscountDetail(getActivity(), item.getIsLimit(), item.id);
        }
        else if (TextUtils.equals(resourceType, "eventActivity")) {
            ExhibitionEventDetailActivity.start(context, Integer.valueOf(item.source_id));
        }
    }

    public void setPullEnabled(boolean sw) {
        // Ends both the refresh and the load-more, passing sw as their success flag.
        zanBinding.favouriteRefresh.finishRefresh(sw);
        zanBinding.favouriteRefresh.finishLoadMore(sw);
    }

    public HashMap<String, String> buildParams(HashMap<String, String> requestParams,
            String mType, int page) {
        requestParams.clear();
        requestParams.put("page", page + "");
        requestParams.put("pageSize", "10");
        requestParams.put("resource_type", mType);
        requestParams.put("token", UserUtil.getToken(context));
        // The spm value is a fixed prefix followed by a suffix from UserUtil.
        requestParams.put("spm", "0_0_0_0_0_0_0_" + UserUtil.getSpmSuffix(context));
        return requestParams;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Routes the presenters' loading state to the fragment's own indicator.
        setLoading(active);
    }
}
