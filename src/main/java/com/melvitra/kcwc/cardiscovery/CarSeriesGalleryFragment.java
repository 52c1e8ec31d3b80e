/*
 * Shows one image type of a vehicle series as a three-column grid, loaded page by page.
 * SeriesPicPresenter fetches each page and reports back to pageCallback, which switches between
 * the loading view, the empty layout and the list, and fills picAdapter. Page 1 replaces the list,
 * while later pages append. The type argument is the tab's image type, vehicleType comes from the
 * activity's intent, and the series id is read from CarSeriesGalleryActivity, so the fragment must
 * be hosted there. chooseColor opens a color picker whose result sets colorId and restarts
 * loading.
 */
package com.melvitra.kcwc.cardiscovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.cardiscovery.seriespic.SeriesPicPresenter;
import com.melvitra.kcwc.cardiscovery.itemview.GalleryImageItemView;
import com.melvitra.kcwc.cardiscovery.model.CarSeriesPic;
import com.melvitra.kcwc.cardiscovery.view.CarSeriesPicPageLoader;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.ResponsePageData;
import com.melvitra.kcwc.pageloader.trigger.PageChangeInRecyclerView;
import com.melvitra.kcwc.see.ColorCategoryActivity;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.LoadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车系图库
 */
public class CarSeriesGalleryFragment extends BaseFragment {
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.loadView)
    LoadView loadView;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;

    /**
     * Image type code of this tab, from the arguments set by newInstance.
     */
    private String type;
    SeriesPicPresenter picModel;
    /**
     * Color filter sent with every page request; it is 0 until a color is picked.
     */
    private int colorId;

    /**
     * Page loader that the presenter reports to and that also issues requests for further pages.
     */
    CarSeriesPicPageLoader pageCallback = new CarSeriesPicPageLoader() {
        @Override
        public List adaptData(ResponsePageData<CarSeriesPic> o) {
            return toPageList((ResponsePageData) o);
        }

        @Override
        public void setLoadingIndicator(boolean b) {
            // Loading and empty views change only for the first page, so loading more pages does
            // not cover the grid.
            if(getCurPage() == 1) {
                if(b) {
                    loadView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    loadView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void showLoadingTasksError() {
            loadView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            ToastUtil.showToast(getContext(), "网络加载失败");
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void onRequst(int pageIndex) {
            // Reads colorId at request time, so a refresh after picking a color uses the new
            // filter.
            picModel.loadSeriesPics(vehicleType, ((CarSeriesGalleryActivity) getActivity()).getSeriesId(), type, colorId, pageIndex);
        }

        public List<CarSeriesPic> toPageList(ResponsePageData<CarSeriesPic> object) {
            return object.getData();
        }

        @Override
        public void onSuccess(List<CarSeriesPic> pageContents, List<CarSeriesPic> allItems) {
            loadView.setVisibility(View.GONE);
            // The empty layout depends on allItems, everything loaded so far, not on this page
            // alone.
            if (ListUtils.isListEmpty(allItems)) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
            // Page 1 replaces what the adapter holds; any later page is appended.
            if (getCurPage() == 1) {
                picAdapter.getList().clear();
            }
            if (!ListUtils.isListEmpty(pageContents)) {
                picAdapter.getList().addAll(pageContents);
            }
            picAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPageEmpty(int pageNum, List<CarSeriesPic> adapterItems) {
            loadView.setVisibility(View.GONE);
            // An empty page with nothing loaded shows the empty layout and clears the grid. An
            // empty page after earlier items only reports that there are no more.
            if(ListUtils.isListEmpty(adapterItems)) {
                emptyLayout.setVisibility(View.VISIBLE);
                picAdapter.getList().clear();
                picAdapter.notifyDataSetChanged();
            } else {
                emptyLayout.setVisibility(View.GONE);
                ToastUtil.showToast(getContext(), "没有更多了");
            }
        }

        @Override
        public void onFailed(String code, String message) {
            loadView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            ToastUtil.showToast(getContext(), message);
        }
    };
    private BaseRVAdapter picAdapter = new BaseRVAdapter() {
        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new GalleryImageItemView(parent.getContext());
            return new CommonHolder(view);
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            EventCallback callback = getOnEventCallback();
            // Item views receive the adapter's event callback, then their own item together with
            // the tab type and the whole list.
            if(holder.itemView instanceof EventCallbackHost && callback != null) {
                ((EventCallbackHost) (holder.itemView)).setOnEventCallback(callback);
            }
            if(holder.itemView instanceof ItemBinder) {
                ItemBinder itemBinder = (ItemBinder) holder.itemView;
                itemBinder.bind(getList().get(position), position, type, picAdapter.getList());
            }
        }
    };

    private String vehicleType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            type = bundle.getString("type");
        }
        // vehicleType is the activity's type extra, distinct from the tab type read above.
        vehicleType = getActivity().getIntent().getStringExtra("type");
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_series_gallery;
    }

    @Override
    protected void initView() {
        // Three columns, vertical, not reversed.
        GridLayoutManager lm = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rvPics.setLayoutManager(lm);
        // The list must exist before the first response arrives, since the callbacks clear it and
        // append to it.
        picAdapter.setList(new ArrayList<>());
        rvPics.setAdapter(picAdapter);
        picModel = new SeriesPicPresenter();
        picModel.bindView(pageCallback);

        new PageChangeInRecyclerView(rvPics, pageCallback);

        // The first page is requested directly; this must come after bindView so results reach
        // pageCallback.
        picModel.loadSeriesPics(vehicleType, ((CarSeriesGalleryActivity)getActivity()).getSeriesId(), type, colorId, 1);

        rvPics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    public static CarSeriesGalleryFragment newInstance(String type) {
        CarSeriesGalleryFragment fragment = new CarSeriesGalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so colorId keeps its earlier value.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 5001 is the request code chooseColor uses.
            case 5001:
                CarColor carColor = data.getParcelableExtra("data");
                colorId = carColor.id;
                picAdapter.getList().clear();
                picAdapter.notifyDataSetChanged();
                // The grid is emptied first so the old color's pictures disappear while the
                // refresh reloads.
                pageCallback.refresh();
                break;
        }
    }

    public void chooseColor() {
        HashMap<String, Object> params = new HashMap<>();
        int colorType;
        if("moto".equals(vehicleType)) {
            // Color category is 1 or 2 for other vehicles and 3 or 4 for "moto", taking the lower
            // value when this tab is the first tab type ("ext"). Example: a motorcycle on the
            // "ins" tab sends 4.
            colorType = CarSeriesGalleryActivity.tabTypes[0].equals(type) ? 3 : 4;
        } else {
            colorType = CarSeriesGalleryActivity.tabTypes[0].equals(type) ? 1 : 2;
        }
        params.put("type", colorType);
        params.put("id", ((CarSeriesGalleryActivity)getActivity()).getSeriesId());
        // The current color id is sent as a string.
        params.put("data2", colorId+"");
        params.put("key_vehicle_type", vehicleType);
        // Request code 5001 matches the case handled in onActivityResult.
        ToastUtil.startActivityForResult(this, params, ColorCategoryActivity.class, 5001);
    }
}
