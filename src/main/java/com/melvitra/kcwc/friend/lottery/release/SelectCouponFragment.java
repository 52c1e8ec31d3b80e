/*
 * Shows a paged, searchable list of vouchers and returns the one the user taps to the hosting
 * activity as a RESULT_OK intent. Arguments supply the vouchers already chosen, an index echoed
 * back unchanged, and a flag that selects which presenter call loads the data. Pages of 20 are
 * requested through LotteryCouponPresenter. The page field tracks the last requested page and is
 * rolled back on failure, while each successful reply drops expired vouchers before replacing or
 * appending the adapter's rows.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotterySelectCouponAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.FragmentLotterySelectCouponBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.mvp.presenter.LotteryCouponPresenter;
import com.melvitra.kcwc.mvp.view.LotteryCouponView;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCouponFragment extends DbBaseFragment<FragmentLotterySelectCouponBinding> implements LotteryCouponView {

    LotterySelectCouponAdapter couponAdapter;
    LotteryCouponPresenter    couponPresenter;

    /**
     * page is 1-based; loadNextPage advances it before the request, and both failure callbacks
     * step it back.
     */
    int                          page                    = 1;
    /**
     * Defaults to -1 and is used here only to be copied into the result intent.
     */
    int                          index                   = -1;
    boolean setMode = false;                   //true 表示设置奖品界面
    ArrayList<LotteryCouponModel.ListBean> preselectedCoupons;
    /**
     * Copy of the adapter's rows, rebuilt after every successful load and handed to the adapter
     * through setCoupons.
     */
    List<LotteryCouponModel.ListBean> selectedCoupons = new ArrayList<>();

    public static SelectCouponFragment newInstance(ArrayList<LotteryCouponModel.ListBean> selected,int index) {
        SelectCouponFragment fragment = new SelectCouponFragment();
        Bundle               bundle   = new Bundle();
        bundle.putSerializable("data", selected);
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Same as newInstance plus the "type" flag, which initViews reads into setMode.
     */
    public static SelectCouponFragment newInstanceWithMode(ArrayList<LotteryCouponModel.ListBean> selected,int index,boolean type) {
        SelectCouponFragment fragment = new SelectCouponFragment();
        Bundle               bundle   = new Bundle();
        bundle.putSerializable("data", selected);
        bundle.putInt("index",index);
        bundle.putBoolean("type",type);//是否是设置奖品界面
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_select_coupon, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // Missing arguments fall back to index -1 and setMode false; preselectedCoupons is null
        // when no list was passed.
        index=  getArguments().getInt("index",-1);
        setMode = getArguments().getBoolean("type",false);
        preselectedCoupons = (ArrayList<LotteryCouponModel.ListBean>) getArguments()
                .getSerializable("data");
        initAdapter();

        couponPresenter = new LotteryCouponPresenter();
        couponPresenter.attachView(this);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshCoupons();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();;
            }
        });

        // The first page is requested as soon as the views are ready.
        refreshCoupons();

        binding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text filters the loaded rows through the adapter's filter; clearing
                // the field reloads page 1 from the server instead.
                if (!TextUtils.isEmpty(s.toString())) {
                    couponAdapter.getFilter().filter(s.toString());
                } else {
                    refreshCoupons();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAdapter() {
        couponAdapter =
                new LotterySelectCouponAdapter(null, new LotterySelectCouponAdapter.CouponClickListener() {
                    @Override public void onItemClick(LotteryCouponModel.ListBean item, int position) {
                        // A voucher whose coupon.id matches any preselected one is rejected with a
                        // toast and the picker stays open; entries with a null coupon never match.
                        if (preselectedCoupons != null && !preselectedCoupons.isEmpty() && preselectedCoupons.size() > 0) {
                            boolean exist = false;
                            for (LotteryCouponModel.ListBean it : preselectedCoupons) {
                                if (it.coupon != null && item.coupon != null && it.coupon.id == item.coupon.id) {
                                    exist = true;
                                    break;
                                }
                            }
                            if(exist){
                                Toast.makeText(context,"该条已选择！",Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // The picked item and the index go back under "data" and "index", and
                        // onBackPressed closes the picker so the caller receives the result.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("data",item);
                        returnIntent.putExtra("index",index);
                        getActivity().setResult(Activity.RESULT_OK,returnIntent);

                        getActivity().onBackPressed();
                    }
                });
        binding.couponList.setAdapter(couponAdapter);
        binding.couponList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context).color("#ffffff")
                .thickness(DensityUtil2.dp2px(context, 5.0F))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .build());
    }

    @Override
    public void getLotteryCoupon(LotteryCouponModel model) {
        // Expired vouchers (is_expiration not 0) are removed from model.list in place before
        // display; a page whose items are all expired then follows the empty-response path below.
        if (model != null && !model.list.isEmpty() && model.list.size() > 0) {
            // 过滤过期
            List<LotteryCouponModel.ListBean> valid = new ArrayList<>();
            for (LotteryCouponModel.ListBean item : model.list) {
                if (item.is_expiration == 0) {
                    valid.add(item);
                }
            }
            model.list.clear();
            model.list.addAll(valid);
        }

        finishRefresh(true);
        if (model != null && !model.list.isEmpty() && model.list.size() > 0) {
            binding.emptyContent.setVisibility(View.GONE);
            // Page 1 replaces the rows; later pages append to them.
            if (page == 1) {
                couponAdapter.replaceItems(model.list);
            } else {
                couponAdapter.appendItems(model.list);
            }

        } else {
            // An empty first page clears the list and shows the empty view; an empty later page
            // only marks that no more data is available.
            if(page == 1){
                couponAdapter.replaceItems(new ArrayList<LotteryCouponModel.ListBean>());
                binding.emptyContent.setVisibility(View.VISIBLE);
            }else{
                binding.refreshLayout.setNoMoreData(true);
            }
        }

        // After every successful load, selectedCoupons is rebuilt from the adapter's current rows.
        selectedCoupons.clear();
        selectedCoupons.addAll(couponAdapter.getItems2());
        couponAdapter.setCoupons(selectedCoupons);

    }

    @Override public void getLotteryCouponFail(String msg) {
        ToastUtil.show(getContext(), msg);
        // A failure on a later page steps page back, e.g. a failed load of page 3 leaves page at
        // 2, so the next load-more asks for page 3 again; page 1 stays 1.
        if (page > 1) {
            page -= 1;
        }
        finishRefresh(false);
    }

    private void refreshCoupons() {
        // Resets paging: clears the no-more-data flag and requests page 1.
        binding.refreshLayout.setNoMoreData(false);
        page = 1;
        loadPage(page);
    }

    private void loadNextPage() {
        page += 1;
        loadPage(page);
    }

    private void loadPage(int page) {
        Map<String, String> filter = new HashMap<>();
        filter.put("token", UserUtil.getToken(context));
        filter.put("page", page + "");
        filter.put("pageSize", 20 + "");
        // setMode picks getSetLotteryCoupon instead of getLotteryCoupon; both receive the same
        // token, page and pageSize of 20.
        if(!setMode) {
            couponPresenter.getLotteryCoupon(filter);
        }else{
            couponPresenter.getSetLotteryCoupon(filter);
        }
    }

    private void finishRefresh(boolean success) {
        // Ends both the refresh and load-more animations, since the same callbacks answer both
        // kinds of request.
        binding.refreshLayout.finishRefresh(success);
        binding.refreshLayout.finishLoadMore(success);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        this.setLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        setLoading(false);
        ToastUtil.show(getContext(), "网络错误");
        // Network errors roll back the page the same way getLotteryCouponFail does.
        if (page > 1) {
            page -= 1;
        }
        finishRefresh(false);
    }
}
