/*
 * Shows a pull-to-refresh, paged list of coupons for the selected city. initView binds the layout
 * and puts a HeaderAndFooterAdapter over the base class's items list, with VoucherItemViewHolder2
 * registered. It also adds spacing, creates the Model with a page size of 6 and prepares the empty
 * view. updateData copies the current page index and city into the model, shows a loading dialog
 * and requests coupons. Success and failure alike stop refreshing, dismiss the dialog and hand the
 * list, or null, to the base class's setData. setIsEmpty and setHasData switch between the list
 * and the empty layout.
 */
package com.melvitra.kcwc.cardiscovery.discounts.voucher;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.databinding.BuyCarDiscountsBinding;
import com.melvitra.kcwc.cardiscovery.discounts.CityAwareFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.OnlineCoupon;
import com.melvitra.kcwc.seek.SearchActivity;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

public class VoucherFragment extends BaseBGARefreshFragment implements CityAwareFragment {
    BuyCarDiscountsBinding binding;
    int layoutId;

    Model model;

    String cityId;

    HeaderAndFooterAdapter adapter;
    int verticalSpacing;
    int horizontalSpacing;

    public VoucherFragment() {
        layoutId = R.layout.fragment_car_discovery_discounts_base;
    }

    @Override
    protected void updateData() {
        // In mock mode the request is skipped and the list is set empty.
        if (showEmptyIfNotLoggedIn()) {
            return;
        }

        updateOnResume = false;

        // The page index goes out as a decimal string; mPageIndex 2 becomes "2".
        model.page = "" + mPageIndex;
        // cityId stays null until onCityChanged has run at least once.
        model.city_id = cityId;

        showLoadingDialog( );

        model.getOnlineCoupon(new ResultListener<OnlineCoupon>() {
            @Override
            public void onFailure(String msg) {
                stopRefreshAll();
                VoucherFragment.this.dismissLoadingDialog( );
                // A failed request is shown the same way as an empty result.
                showCoupons(null);
            }

            @Override
            public void onText(String msg) {
                // do nothing.
            }

            @Override
            public void onValue(OnlineCoupon data) {
                stopRefreshAll();
                dismissLoadingDialog();
                showCoupons( data);
            }
        });

        // Runs right after the request is started, before any result arrives.
        ToastUtil.log("no show updateData VoucherFragment" + ToastUtil.viewInfo( convertView ));
    }

    private void showCoupons(OnlineCoupon data) {
        if (data != null) {
            setData(data.onlineCouponList);
            ToastUtil.log("no show updateData VoucherFragment" + data.onlineCouponList.size());
        } else {
            // The cast to the raw List type selects the List overload of setData for a null
            // argument.
            setData((List) null);
        }
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void initView() {
        super.initView();

        binding = DataBindingUtil.bind(convertView);


        // The adapter and the base class share the items list, so onRefreshFinished only has to
        // notify the adapter.
        adapter = new HeaderAndFooterAdapter( items );
        VoucherItemViewHolder2.register( adapter );

        binding.recyclerView.setAdapter( adapter );

        verticalSpacing = ( int ) getResources().getDimension(R.dimen.dp20);
        horizontalSpacing = ( int ) getResources().getDimension(R.dimen.dp15);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets( Rect outRect , View view , RecyclerView parent , RecyclerView.State state ) {
                super.getItemOffsets( outRect , view , parent , state );

                // Every item gets dp15 sides and a dp20 top, and only position 0 drops its bottom
                // offset. So the gap above item 1 is dp20, while each later gap adds one item's
                // bottom to the next one's top, dp40 in all.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set( horizontalSpacing , verticalSpacing , horizontalSpacing , 0 );
                } else {
                    outRect.set( horizontalSpacing , verticalSpacing , horizontalSpacing , verticalSpacing );
                }
            }
        });

        model = new Model(this);
        model.pageSize = "6"; //每页条数

        binding.emptyDataLayout.emptyTextView.setVisibility(View.GONE);
        binding.emptyDataLayout.emptyText.setText("暂无代金券");
        binding.refreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    public void setIsEmpty() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyDataLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void setHasData() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyDataLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onRefreshFinished() {
        adapter.notifyDataSetChanged();
    }

    private boolean showEmptyIfNotLoggedIn() {
        // Returns true, emptying the list, only when mock mode is on; otherwise updateData goes on
        // to the network.
        if (!AppConfig.isMockEnabled()) {
            return false;
        }

        setData((List) null);
        return true;
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "免费领代金券";
    }

    @Override
    public void onCityChanged(String name, String id) {
        cityId = id;

        // While the fragment is hidden, only the id is stored, and the next updateData uses it.
        if (isVisible) {
            refresh();
        }

    }

    @Override
    public void attachContext(Context activity) {
        ToastUtil.log( "VoucherFragment" );
        new SearchActivity.SearchIntentBuilder()
                .setTab("代金券")
                .startActivity(activity)
        ;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Scrolls to the top after the base refresh, so the new first page is in view.
        binding.recyclerView.scrollToPosition(0);
    }
}
