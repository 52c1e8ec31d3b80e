/*
 * Shows one brand's booth at a car show: a header with the brand logo, name and hall/booth, above
 * a horizontal tab strip whose selected tab fills one shared vertical list with new cars,
 * beauties, brand models or sale listings. Every load starts with the header request. When it
 * succeeds, showBrandExhibitionCar clears the load-more flag and calls loadTab, which releases the
 * old tab presenter and starts the one for selectedTab at the current page. Each tab's anonymous
 * view callback merges results into that tab's own item list by the inherited mPageIndex (page 1
 * replaces, later pages append) and rebuilds the adapter on recyclerView. Pull-to-refresh and
 * load-more only move the page counter and re-run the header request, so tab data always follows
 * through that chain.
 */
package com.melvitra.kcwc.see.exhibition.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.HorizontalAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.SeeModelAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.mvp.model.ApplyDataModel;
import com.melvitra.kcwc.mvp.model.Beauty;
import com.melvitra.kcwc.mvp.model.BeautyListModel;
import com.melvitra.kcwc.mvp.model.BrandExhibitionCarModel;
import com.melvitra.kcwc.mvp.model.CarLaunchModel;
import com.melvitra.kcwc.mvp.model.HorizontalModel;
import com.melvitra.kcwc.mvp.model.Motorshow;
import com.melvitra.kcwc.mvp.model.MotorshowModel;
import com.melvitra.kcwc.mvp.model.NewCarBean;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.BeautyListPresenter;
import com.melvitra.kcwc.mvp.presenter.BrandExhibitionCarPresenter;
import com.melvitra.kcwc.mvp.presenter.CarLaunchPresenter;
import com.melvitra.kcwc.mvp.presenter.MotorshowPresenter;
import com.melvitra.kcwc.mvp.presenter.SaleApplyPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.BeautyListView;
import com.melvitra.kcwc.mvp.view.BrandExhibitionCarView;
import com.melvitra.kcwc.mvp.view.CarLaunchView;
import com.melvitra.kcwc.mvp.view.MotorshowView;
import com.melvitra.kcwc.mvp.view.SaleDataView;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.see.ExhibitionCarItemProvider;
import com.melvitra.kcwc.see.NewCarPlaceItemProvider;
import com.melvitra.kcwc.see.OwnerSaleModelsItemProvider;
import com.melvitra.kcwc.see.car.NewCarDetailsActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsGalleryActivity;
import com.melvitra.kcwc.see.sale.release.SaleDetailDeleteActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FullyGridLayoutManager;
import com.melvitra.kcwc.view.FullyLinearLayoutManager;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 品牌车展车型
 */
public class BrandExhibitionCarActivity extends BaseActivity implements AttentionView ,
        BrandExhibitionCarView{

    /** 车展id*/
    private int eventId;

    /** 卖场id*/
    private int hallId;

    /** 品牌id*/
    private int brandId;
    /**
     * Read from the "id4" extra and sent as event_id by the new-car, brand-model and sale
     * requests, while eventId from "id" is used only by the beauty request.
     */
    private int altEventId;
    /**
     * Loads the header; its view is this activity, so results arrive in showBrandExhibitionCar and
     * failures in showLoadingTasksError.
     */
    private BrandExhibitionCarPresenter brandExhibitionCarPresenter;
    private RecyclerView recyclerView;
    private RecyclerView horizontalRecyclerView;
    /**
     * Tab presenters (this one, saleApplyPresenter, motorshowPresenter and carLaunchPresenter) are
     * created fresh on each loadTab call, and detachTabPresenters leaves at most one of them
     * non-null.
     */
    private BeautyListPresenter beautyListPresenter;
    private SaleApplyPresenter saleApplyPresenter;
    MotorshowPresenter motorshowPresenter;
    CarLaunchPresenter carLaunchPresenter;
    /**
     * Shared by every beauty card's follow click; it is attached to this activity, so
     * showAddAttention runs on success.
     */
    private AttentionDataPresenter attentionDataPresenter;
    private HorizontalAdapter horizontalAdapter;
    /**
     * Swapped in for recyclerView when the current tab has nothing to show.
     */
    private LinearLayout emptyLayout;
    ImageView backButton;

    /**
     * A second place for the brand name, filled together with brandNameView.
     */
    TextView secondBrandNameView;


    SimpleDraweeView brandImageView;
    TextView brandNameView;
    TextView hallNameView;
    TextView brandNumView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_exhibition_car);
    }

    @Override
    protected void setUpViews() {

        // Registers refreshListener, so pull-to-refresh and load-more drive mPageIndex and the
        // header request.
        initRefreshLayout(refreshListener);
        attentionDataPresenter = new AttentionDataPresenter();
        attentionDataPresenter.attachView(this);

        // These defaults apply only when an extra is missing; startBrandExhibitionCar always sets
        // all four.
        eventId = getIntent().getIntExtra("id", 2);
        hallId = getIntent().getIntExtra("id2", 4);
        brandId = getIntent().getIntExtra("id3", 4);
        altEventId = getIntent().getIntExtra("id4", 4);

        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        secondBrandNameView = (TextView) findViewById(R.id.secondBrandNameTv);

        brandImageView = (SimpleDraweeView) findViewById(R.id.brandImgSdv);
        brandNameView = (TextView) findViewById(R.id.brandNameTv);
        hallNameView = (TextView) findViewById(R.id.hallNameTv);
        brandNumView = (TextView) findViewById(R.id.brandNumTv);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        horizontalRecyclerView = (RecyclerView) findViewById(R.id.horizontalRecyclerView);

        // Builds the tab strip with the first tab marked selected, matching selectedTab's starting
        // value of 0.
        initTabs();

        brandExhibitionCarPresenter = new BrandExhibitionCarPresenter();
        brandExhibitionCarPresenter.attachView(this);
        // First load is the header request; on success showBrandExhibitionCar goes on to load the
        // selected tab.
        brandExhibitionCarPresenter.getBrandExhibitionCar(buildBrandCarParams());


    }

    /**
     * Header request parameters: there is no page, and the token comes from UserUtil.getUserToken
     * rather than the getToken used by the tab builders.
     */
    private Map<String, String> buildBrandCarParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("hall_id", hallId + "");
        params.put("brand_id", brandId + "");
        params.put("token", UserUtil.getUserToken(this));
        return params;
    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionView,
            TextView titleTxtView) {

    }


    /**
     * Index of the tab whose data fills recyclerView; it starts at 0, the first tab, and only a
     * tab click changes it.
     */
    private int selectedTab;

    @Override
    public void showBrandExhibitionCar(final BrandExhibitionCarModel model) {

        secondBrandNameView.setText(model.hallHead.brandName);

        brandNameView.setText(model.hallHead.brandName);
        // Joins hall and booth with a slash, e.g. hall "A" and booth "12" give "A/12".
        hallNameView.setText(model.hallHead.hallName + "/" + model.hallHead.boothName);

        // With an empty logo, both the image and its click listener are left unset.
        if(!TextUtils.isEmpty(model.hallHead.brandLogo)) {

            brandImageView.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(model.hallHead.brandLogo)));

            brandImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), BigPhotoPageActivity.class);
                    // The full-size viewer receives the same resolved URL as the thumbnail.
                    intent.putExtra("key_img", ImageUrlUtil.getImageUrl(model.hallHead.brandLogo));
                    startActivity(intent);
                }
            });
        }

        // Every successful header load, including those started by pull-to-refresh and load-more,
        // ends the load-more attempt and reloads the current tab at the current mPageIndex.
        mLoadingMoreHeader = false;
        loadTab(selectedTab);

    }

    private void initTabs(){
        final String[] titles = getResources().getStringArray(R.array.brand_car_tabs);
        final ArrayList<HorizontalModel> tabs = new ArrayList<>();

        // Only the first title starts selected.
        for (int i = 0; i < titles.length; i++) {
            HorizontalModel horizontalModel = new HorizontalModel();
            horizontalModel.title = titles[i];
            horizontalModel.isSelect = i==0;
            tabs.add(horizontalModel);
        }

        horizontalRecyclerView.setHasFixedSize(true);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontalRecyclerView.setLayoutManager(linearLayoutManager);
        horizontalAdapter = new HorizontalAdapter(this,tabs);
        horizontalRecyclerView.setAdapter(horizontalAdapter);

        horizontalAdapter.setOnItemClickListener(new HorizontalAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Switching tabs always restarts at page 1, so the tab's view callback replaces
                // its list instead of appending.
                mPageIndex = 1;
                // Every selection is cleared before the clicked one is marked, so exactly one tab
                // is selected.
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).setSelect(false);
                }
                tabs.get(position).setSelect(true);
                horizontalAdapter.notifyDataSetChanged();
                selectedTab = position;


                loadTab(selectedTab);

            }
        });
    }


    /**
     * Positions 0 to 3 map to new cars, beauties, brand models and sales; any other position only
     * releases the old presenter and loads nothing.
     */
    private void loadTab(int position) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The previous tab's presenter is released before the new one starts, so only the selected
        // tab has a presenter.
        detachTabPresenters();

        switch (position) {
            //新车上市
            case 0:
                carLaunchPresenter = new CarLaunchPresenter();
                carLaunchPresenter.attachView(carLaunchView);
                carLaunchPresenter.loadNewCarsDatas(buildNewCarParams());
                break;
            //美女
            case 1:
                beautyListPresenter = new BeautyListPresenter();
                beautyListPresenter.attachView(beautyListView);
                beautyListPresenter.getBeautylist(buildBeautyParams());
                break;
            //品牌车型
            case 2:
                motorshowPresenter = new MotorshowPresenter();
                motorshowPresenter.attachView(motorshowView);
                motorshowPresenter.loadBrandModels(buildMotorshowParams());
                break;
            case 3:
                saleApplyPresenter = new SaleApplyPresenter();
                saleApplyPresenter.attachView(saleDataView);
                saleApplyPresenter.getApplyData(buildSaleParams());
                break;
        }
    }

    /**
     * Detaches only the presenters that exist, then nulls all four, so calling it again from
     * loadTab or onDestroy detaches nothing twice.
     */
    private void detachTabPresenters() {
        if (carLaunchPresenter != null) carLaunchPresenter.detachView();
        if (beautyListPresenter != null) beautyListPresenter.detachView();
        if (motorshowPresenter != null) motorshowPresenter.detachView();
        if (saleApplyPresenter != null) saleApplyPresenter.detachView();
        carLaunchPresenter = null;
        beautyListPresenter = null;
        motorshowPresenter = null;
        saleApplyPresenter = null;
    }

    /**
     * True only while a header request started by load-more is pending; showLoadingTasksError uses
     * it to roll mPageIndex back.
     */
    private boolean mLoadingMoreHeader;
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Pull-to-refresh returns to page 1 and reloads the header; the tab then reloads page
            // 1 through showBrandExhibitionCar.
            mPageIndex = 1;
            mLoadingMoreHeader = false;
            brandExhibitionCarPresenter.getBrandExhibitionCar(buildBrandCarParams());
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // The page advances before the header request, so after it succeeds loadTab asks the
            // tab for the next page. For example, page 1 becomes 2, and the tab callback appends
            // page 2 to its list.
            mPageIndex++;
            mLoadingMoreHeader = true;
            brandExhibitionCarPresenter.getBrandExhibitionCar(buildBrandCarParams());
            return false;
        }
    };

    /**
     * Keys shared with the brand-model and sale requests: event_id from altEventId, plus page,
     * pageSize, hall_id and token.
     */
    private Map<String, String> buildNewCarParams() {
        Map<String,String> params = new HashMap<String, String>();
        params.put("event_id",altEventId+"");
        params.put("page",mPageIndex+"");
        params.put("pageSize",mPageSize+"");
        params.put("hall_id", hallId + "");
        params.put("token", UserUtil.getToken(mContext));
        params.put("real_factory_id", "");

        // A brandId of -1 leaves brand_id out of the request entirely.
        if (brandId!=-1){
            params.put("brand_id", brandId+"");
        }
        return params;
    }

    /**
     * Receives new-car results for tab 0.
     */
    CarLaunchView carLaunchView = new CarLaunchView() {
        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void showCars(CarLaunchModel carLaunchModel) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Ends whichever refresh or load-more animation started this load.
            stopRefreshAll();

            List<NewCarBean> datas = carLaunchModel.lists ;
            final int size = datas.size();
            // Page 1 replaces the list, and an empty page 1 swaps in emptyLayout; an empty later
            // page only shows a toast and keeps the existing items.
            if (mPageIndex == 1) {
                newCarItems.clear();
                if (size == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                if (size == 0) {
                    ToastUtil.showToast(mContext, "暂无最新数据！");
                }
            }

            for (int i = 0; i < size; i++) {
                NewCarBean data = datas.get(i);
                newCarItems.add(data);
            }

            // The adapter over newCarItems is rebuilt on every response, so the list shows the
            // merged result.
            initNewCarList();
        }
    };


    /**
     * Each tab keeps its own item list; a list survives tab switches until that tab next receives
     * page 1.
     */
    private MultiTypeAdapter newCarAdapter;
    private Items newCarItems = new Items();
    private SeeModelAdapter seeModelAdapter;
    private List<Beauty> beauties = new ArrayList<>();

    private MultiTypeAdapter motorshowAdapter;
    private Items motorshowItems = new Items();
    private MultiTypeAdapter saleAdapter;
    private Items saleItems = new Items();


    /**
     * Receives beauty results for tab 1.
     */
    BeautyListView beautyListView = new BeautyListView() {

        @Override
        public void showExhibitNameView(String name) {

        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showBeautylistView(ArrayList<BeautyListModel.BeautyBrand> beautyBrandList) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            stopRefreshAll();

            if (mPageIndex == 1) {

                beauties.clear();
                if (beautyBrandList.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {

                    // Flattens brands into one list and copies each brand's logo onto its
                    // beauties. For example, brands with 3 and 2 beauties add 5 entries, each
                    // carrying its own brand's logo.
                    for (BeautyListModel.BeautyBrand beautyBrand : beautyBrandList) {
                        List<Beauty> b = beautyBrand.beautyList;
                        for (Beauty beauty : b){
                            beauty.logo = beautyBrand.logo;
                        }
                        beauties.addAll(beautyBrand.beautyList);
                    }
                }
            } else {
                // Later pages append the same way; an empty later page leaves the list unchanged
                // and shows no toast.
                if (beautyBrandList.size() != 0) {
                    for (BeautyListModel.BeautyBrand beautyBrand : beautyBrandList) {
                        List<Beauty> b = beautyBrand.beautyList;
                        for (Beauty beauty : b){
                            beauty.logo = beautyBrand.logo;
                        }
                        beauties.addAll(beautyBrand.beautyList);
                    }
                }
            }

            initBeautyList();

        }

        @Override
        public void showBeautylistNomore(String s) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * Receives sale listings for tab 3.
     */
    SaleDataView<ArrayList<ApplyDataModel.List>> saleDataView = new SaleDataView<ArrayList<ApplyDataModel.List>>() {
        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void showData(ArrayList<ApplyDataModel.List> datas) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            stopRefreshAll();
            if (mPageIndex == 1) {
                saleItems.clear();
            }

            // Later pages append to what is there, since page 1 was cleared just above.
            saleItems.addAll(datas);

            final int size = saleItems.size();
            // The empty state is shown only for page 1; an empty later page keeps the earlier
            // items visible.
            if (mPageIndex == 1 && size == 0)
            {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            initSaleList();
        }
    };

    /**
     * Type 0 opens SaleDetailDeleteActivity with the car id and status as "id" and "id2"; any
     * other type opens SaleDetailActivity with only the id.
     */
    private OwnerSaleModelsItemProvider.OwnerSaleClickListener ownerSaleClickListener = new OwnerSaleModelsItemProvider.OwnerSaleClickListener() {
        @Override
        public void onSaleModelClick(int carId, int status, int type) {
            Map<String, Serializable> maps = new HashMap<>();
            maps.put("id", carId);

            if (0 == type)
            {
                maps.put("id2", status);
                ToastUtil.startActivity(mContext, maps, SaleDetailDeleteActivity.class);

            } else {

                ToastUtil.startActivity(mContext, maps, SaleDetailActivity.class);

            }

        }
    };

    /**
     * Receives brand-model results for tab 2.
     */
    MotorshowView<MotorshowModel> motorshowView = new MotorshowView<MotorshowModel>() {
        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void showData(MotorshowModel data) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            stopRefreshAll();
            if (mPageIndex == 1) {
                motorshowItems.clear();
            }

            motorshowItems.addAll(data.brands);

            final int size = motorshowItems.size();
            // Checks the merged list rather than this page alone, so the empty layout appears only
            // when no loaded page produced any items.
            if (size == 0)
            {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            initMotorshowList();
        }

    };


    /**
     * No indicator is shown for the header request; the tab views call showLoadingIndicator
     * instead.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
    }

    /**
     * Header request failure. If it came from load-more, the page counter steps back so the next
     * attempt asks for the same page: page 2 returns to 1, and page 1 never goes below 1.
     */
    @Override
    public void showLoadingTasksError() {
        if (mLoadingMoreHeader) {
            mLoadingMoreHeader = false;
            if (mPageIndex > 1) {
                mPageIndex--;
            }
        }
        stopRefreshAll();
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    protected void onDestroy() {
        // The header, tab and attention presenters are detached here.
        brandExhibitionCarPresenter.detachView();
        detachTabPresenters();
        attentionDataPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Called when the follow request sent from a beauty card click succeeds.
     */
    @Override
    public void showAddAttention(Object data) {

        ToastUtil.showToast(getContext(), "加关注成功");
    }

    @Override
    public void showCancelAttention(Object data) {
    }

    /**
     * 构建美女参数
     */
    private Map<String, String> buildBeautyParams() {

        // Unlike the other tab builders, this one uses eventId from "id" and sends no token.
        Map<String, String> params = new HashMap<String, String>();
        // 车展id
        params.put("event_id", eventId + "");
        params.put("hall_id", hallId + "");
        if (brandId!=-1){
            params.put("brand_id", brandId+"");
        }

        params.put("page", mPageIndex + "");
        params.put("pageSize", mPageSize + "");


        return params;
    }


    /**
     * Lays beauties out two per row and builds a new adapter each time, over the whole merged
     * beauties list.
     */
    private void initBeautyList() {
        FullyGridLayoutManager seeModelManager = new FullyGridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(seeModelManager);

        seeModelAdapter = new SeeModelAdapter(mContext, beauties,2);
        seeModelAdapter.setListener(new SeeModelAdapter.BeautyClickListener() {
            @Override
            public void onBeautyClick(Beauty beauty) {

                // Taps while logged out do nothing; a logged-in tap raises the local follow count,
                // clears isSee and sends the follow request for userPlusId.
                if (UserUtil.isLogin(getContext())){
                    beauty.isFollow++;
                    beauty.isSee = false;
                    attentionDataPresenter.execAttention(beauty.userPlusId+"",UserUtil.getToken(getContext()));
                }

            }
        });
        recyclerView.setAdapter(seeModelAdapter);

    }


    /**
     * Wraps the sale adapter so a footer hint view follows the last item; the footer's split view
     * is made visible before it is attached.
     */
    private void initSaleList() {

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        saleAdapter = new MultiTypeAdapter(saleItems);

        OwnerSaleModelsItemProvider itemProvider = new OwnerSaleModelsItemProvider();
        itemProvider.setOnItemClickListener(ownerSaleClickListener);
        saleAdapter.register(ApplyDataModel.List.class, itemProvider);

        SmartRecyclerAdapter wrapper = new SmartRecyclerAdapter(saleAdapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        View textHint = view.findViewById(R.id.split);
        textHint.setVisibility(View.VISIBLE);

        wrapper.setFooterView(view);

        recyclerView.setAdapter(wrapper);
    }


    /**
     * Same keys as buildNewCarParams, without real_factory_id.
     */
    private Map<String, String> buildMotorshowParams() {
        Map<String,String> params = new HashMap<String, String>();
        params.put("event_id",altEventId+"");
        params.put("page",mPageIndex+"");
        params.put("pageSize",mPageSize+"");
        params.put("hall_id", hallId+"");
        params.put("token", UserUtil.getToken(mContext));
        if (brandId!=-1){
            params.put("brand_id", brandId+"");
        }

        return params;
    }

    /**
     * Same keys as buildMotorshowParams; the different insertion order does not matter to a
     * HashMap.
     */
    private Map<String, String> buildSaleParams() {
        Map<String,String> params = new HashMap<String, String>();
        params.put("event_id",altEventId+"");
        params.put("page",mPageIndex+"");
        params.put("pageSize",mPageSize+"");
        params.put("token",UserUtil.getToken(mContext));
        params.put("hall_id", hallId+"");

        if (brandId!=-1){
            params.put("brand_id", brandId+"");
        }
        return params;
    }


    /**
     * Same footer-wrapped setup as initSaleList, with ExhibitionCarItemProvider rendering
     * MotorshowModel.BrandBean items.
     */
    private void initMotorshowList() {

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        motorshowAdapter = new MultiTypeAdapter(motorshowItems);

        ExhibitionCarItemProvider itemProvider = new ExhibitionCarItemProvider();
        itemProvider.setOnItemClickListener(motorshowItemListener);
        motorshowAdapter.register(MotorshowModel.BrandBean.class, itemProvider);

        SmartRecyclerAdapter wrapper = new SmartRecyclerAdapter(motorshowAdapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        View textHint = view.findViewById(R.id.split);
        textHint.setVisibility(View.VISIBLE);

        wrapper.setFooterView(view);

        recyclerView.setAdapter(wrapper);
    }


    /**
     * NewCarPlaceItemProvider gets two click listeners, and both open NewCarDetailsActivity for
     * the bean's id.
     */
    private void initNewCarList() {
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        newCarAdapter = new MultiTypeAdapter(newCarItems);

        NewCarPlaceItemProvider itemProvider = new NewCarPlaceItemProvider(2);
        itemProvider.setOnClickListener(new NewCarPlaceItemProvider.NewCarItemClickListener() {
            @Override
            public void onClickItem(Object model, int position) {
                NewCarBean newCarBean = (NewCarBean)model;
                NewCarDetailsActivity.start(mContext,newCarBean.id);
            }
        });
        newCarAdapter.register(NewCarBean.class, itemProvider);

        itemProvider.setOnItemClickListener(newCarItemListener);

        SmartRecyclerAdapter wrapper = new SmartRecyclerAdapter(newCarAdapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        View textHint = view.findViewById(R.id.split);
        textHint.setVisibility(View.VISIBLE);

        wrapper.setFooterView(view);

        recyclerView.setAdapter(wrapper);
    }

    /**
     * A click opens the gallery for the clicked model's id; long clicks are not consumed.
     */
    private ItemEventListener<Motorshow> motorshowItemListener = new ItemEventListener<Motorshow>() {
        @Override
        public void onItemClick(ViewGroup container, View v, Motorshow data, int index) {

            handleClick(container, v, data, index);
        }

        @Override
        public boolean onItemLongClick(ViewGroup container, View v, Motorshow data, int index) {

            return handleLongClick(container, v, data, index);
        }

        public void handleClick(ViewGroup container, View v, Motorshow data, int index) {

            BrandModelsGalleryActivity.start(mContext,data.id);
        }

        public boolean handleLongClick(ViewGroup container, View v, Motorshow data, int index) {

            return false;
        }
    };


    /**
     * The item is taken to be a NewCarBean, the only type registered on newCarAdapter.
     */
    private ItemEventListener newCarItemListener = new ItemEventListener() {
        @Override
        public void onItemClick(ViewGroup container, View v, Object data, int index) {

            NewCarBean newCarBean = (NewCarBean) data ;
            NewCarDetailsActivity.start(mContext,newCarBean.id);
        }

        @Override
        public boolean onItemLongClick(ViewGroup container, View v, Object data, int index) {
            return false;
        }
    };


    /**
     * The show's id goes as both "id" and "id4". The argument order (hallId, brandId, eventId)
     * differs from the order the extras are written in.
     */
    public static void startBrandExhibitionCar(Context context, int hallId, int brandId, int eventId){
        Intent intent = new Intent(context, BrandExhibitionCarActivity.class);
        // These keys match the reads in setUpViews: "id" to eventId, "id2" to hallId, "id3" to
        // brandId and "id4" to altEventId.
        intent.putExtra("id", eventId);
        intent.putExtra("id3", brandId);
        intent.putExtra("id2", hallId);
        intent.putExtra("id4", eventId);
        context.startActivity(intent);
    }


}
