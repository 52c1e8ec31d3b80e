/*
 * Shows a shop's cars in a two-column grid below a full-width shop header and title row, with a
 * full-width empty footer when there are no cars. createPage must set shopInfo before initView,
 * which builds the adapter with both headers, the grid spans, the spacing and the Model.
 * updateData loads page mPageIndex and passes the list, or null on failure, to setData from the
 * refresh base class. setIsEmpty, setHasData and onRefreshFinished are the base class hooks
 * overridden here to toggle the footer and redraw the list.
 */
package com.melvitra.kcwc.see.shop.orgcar;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.FragmentShopOrgcarBinding;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.see.shop.ShopPageProvider;
import com.melvitra.kcwc.see.shop.orgcar.view.ItemViewHolder;
import com.melvitra.kcwc.see.shop.view.ShopOrgHeadViewHolder;
import com.melvitra.kcwc.see.shop.view.TitleViewHolder;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

public class ShopOrgCarFragment extends BaseBGARefreshFragment implements ShopPageProvider {

    FragmentShopOrgcarBinding binding;
    ShopOrganization shopInfo;

    @Override
    public CharSequence getFragmentTitle() {
        return "店内车";
    }

    @Override
    protected void updateData() {
        ToastUtil.log("ShopOrgCarFragment updateData");

        showLoadingDialog();
        // The unary plus only turns mPageIndex into text, so 2 becomes "2".
        model.page =  + mPageIndex + "";

        model.getLiveCars(new ResultListener<ResponseMessage<CarListData>>(){
            @Override
            public void onText(String text) {
                dismissLoadingDialog();
                stopRefreshAll();

                // On error the refresh still stops and setData receives a null list, leaving the
                // empty handling to setData.
                setData((List) null);
            }

            @Override
            public void onValue(ResponseMessage<CarListData> result) {
                dismissLoadingDialog();
                stopRefreshAll();

                setData(result.data.cars);
            }

            @Override
            public void onFailure(String text) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_orgcar;
    }

    HeaderAndFooterAdapter adapter;

    int spanCount = 2;
    int headerSpacing;
    int headerOffset;
    Model model;

    @Override
    protected void initView() {
        super.initView();
        binding = DataBindingUtil.bind(convertView);

        // The adapter shares the base class's items list, so adding to or clearing items changes
        // what it shows after a notify.
        adapter = new HeaderAndFooterAdapter(items);
        ShopOrgHeadViewHolder.register(adapter);
        ItemViewHolder.register(adapter);
        TitleViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);

        // The headers take position 0 (shop info) and position 1 (title); the span lookup and the
        // item decoration below rely on these positions.
        adapter.headers.add(shopInfo);
        TitleViewHolder.TitleItem title = new TitleViewHolder.TitleItem("店内车");
        adapter.headers.add(title);
        // Only CarItem rows react to clicks; a click opens StoreCarActivity with that car's id.
        adapter.setItemClickListener(CarListData.CarItem.class, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object data) {
                openCar((CarListData.CarItem) data);
            }
            public void openCar(CarListData.CarItem car) {
                StoreCarActivity.startByOrgId(getActivity(), car.carId);
            }
        });

        binding.recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(binding.recyclerView.getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                // The empty footer spans both columns, so it fills the whole row.
                if (adapter.getItem(pos) instanceof EmptyViewHolder.EmptyViewData) {
                    return spanCount;
                }
                // Positions 0 and 1 are the two headers and fill the row. Cars from position 2 on
                // take one column each, so positions 2 and 3 share the first car row.
                if (pos < 2) {
                    return spanCount;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        headerSpacing = (int) getActivity().getResources().getDimension(R.dimen.dp5);
        headerOffset = (int) getActivity().getResources().getDimension(R.dimen.dp35);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The shop header gets dp5 side insets, each car gets a dp35 bottom gap, and the
                // title at position 1 gets no offset.
                if (position == 0) {
                    outRect.set(headerSpacing, 0, headerSpacing, 0);
                } else if (position > 1) {
                    outRect.set(0, 0, 0, headerOffset);
                }
            }
        });
        model = new Model(this);
        model.org_id = shopInfo.orgId + "";
        // A page size of 12 fills six rows of two cars.
        model.pageSize = 12 + "";
        loadPlaceholders();
    }

    /**
     * Kept as a single instance, so the contains check in setIsEmpty stops the footer from being
     * added twice.
     */
    EmptyViewHolder.EmptyViewData emptyItem = new EmptyViewHolder.EmptyViewData().setVisible(true).setActionText("暂无店内车");

    @Override
    public void setIsEmpty() {
        // Clears the cars before adding the footer, so only the headers and the empty item remain.
        items.clear();
        if (adapter.footers.contains(emptyItem)) {
            return;
        }
        adapter.footers.add(emptyItem);
    }

    @Override
    public void setHasData() {
        // Removes the empty footer; no other footers are added here.
        adapter.footers.clear();
    }

    @Override
    public void onRefreshFinished() {
        // Redraws the whole list after setData has changed the items or footers.
        adapter.notifyDataSetChanged();
    }

    private void loadPlaceholders() {
        // Debug builds only: sets a fixed org id and fills the grid with 13 blank cars before any
        // response arrives.
        if (!AppConfig.isDebug()) {
            return;
        }

        model.org_id = "3";
        CarListData.CarItem car = null;
        for (int i = 0; i < 13; i++) {
            car = new CarListData.CarItem();
            items.add(car);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public BaseFragment createPage(ShopOrganization orgInfo) {
        shopInfo = orgInfo;
        return this;
    }

    @Override
    public int getPageCount() {
        return R.drawable.shop_tab_orgcar;
    }
}
