/*
 * Shows an exhibition hall page: a header with the hall's name, description, head image and brand
 * grid, and below it a row of six tabs that all share one RecyclerView. setUpViews reads the place
 * and hall ids from the launching intent and requests the hall detail. showHeadImg fills the
 * header, copies the event id from that reply and then loads the selected tab. Each tab load
 * detaches the earlier tab presenters and attaches a fresh one to that tab's view callback, which
 * merges the page into its own list, switches the empty layout and rebuilds the list adapter.
 * mPageIndex is shared by all tabs: tab clicks and pull-to-refresh reset it to 1, load-more raises
 * it, and both refresh paths go through the hall detail request before the tab reloads.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ExhibitionEventAdapter;
import com.melvitra.kcwc.adapter.HorizontalAdapter;
import com.melvitra.kcwc.adapter.SeeModelAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.mvp.model.ApplyDataModel;
import com.melvitra.kcwc.mvp.model.Beauty;
import com.melvitra.kcwc.mvp.model.BeautyListModel;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarLaunchModel;
import com.melvitra.kcwc.mvp.model.ExhibitEvent;
import com.melvitra.kcwc.mvp.model.ExhibitPlace;
import com.melvitra.kcwc.mvp.model.ExhibitionSceneModel;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HorizontalModel;
import com.melvitra.kcwc.mvp.model.Motorshow;
import com.melvitra.kcwc.mvp.model.MotorshowModel;
import com.melvitra.kcwc.mvp.model.NewCarBean;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.BeautyListPresenter;
import com.melvitra.kcwc.mvp.presenter.CarLaunchPresenter;
import com.melvitra.kcwc.mvp.presenter.ExhibitEventListPresenter;
import com.melvitra.kcwc.mvp.presenter.ExhibitionPlaceDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.ExhibitionScenePresenter;
import com.melvitra.kcwc.mvp.presenter.MotorshowPresenter;
import com.melvitra.kcwc.mvp.presenter.SaleApplyPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.BeautyListView;
import com.melvitra.kcwc.mvp.view.CarLaunchView;
import com.melvitra.kcwc.mvp.view.EventListView;
import com.melvitra.kcwc.mvp.view.ExhibitPlaceDetailView;
import com.melvitra.kcwc.mvp.view.ExhibitionSceneView;
import com.melvitra.kcwc.mvp.view.MotorshowView;
import com.melvitra.kcwc.mvp.view.SaleDataView;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.see.ExhibitionCarItemProvider;
import com.melvitra.kcwc.see.NewCarPlaceItemProvider;
import com.melvitra.kcwc.see.OwnerSaleModelsItemProvider;
import com.melvitra.kcwc.see.car.NewCarDetailsActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitPalaceListActivity;
import com.melvitra.kcwc.see.exhibition.plus.placedetail.ExhibitionSceneItemHolder;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsGalleryActivity;
import com.melvitra.kcwc.see.sale.release.SaleDetailDeleteActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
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
 * 展馆详情页
 */
public class ExhibitPlaceDetailActivity extends BaseActivity implements AttentionView,ExhibitPlaceDetailView {
    /**
     * New-car rows for tab 0. A first-page reply clears them and later pages append, and a new
     * adapter is built over this list after every reply.
     */
    private Items carItems = new Items();
    // 美女
    private List<Beauty> beauties = new ArrayList<>();
    /**
     * Brand rows for tab 2, with the same page 1 replace and later-page append rule as carItems.
     */
    private Items motorshowItems = new Items();
    /**
     * Sale rows for tab 3; a first-page reply clears them before the new page is added.
     */
    private Items saleItems = new Items();
    /**
     * Activity rows for tab 4; setupEventList hands this list to a new ExhibitionEventAdapter
     * after each reply.
     */
    private List<ExhibitEvent> eventList = new ArrayList<>();
    /**
     * Scene rows for tab 5. After each reply the whole list is copied into headerAdapter's items.
     */
    private List<HomeListItem> sceneList = new ArrayList<>();

    private TextView titleText;
    /**
     * emptyLayout is shown in place of recyclerView when a tab's first page comes back with no
     * rows.
     */
    private LinearLayout topLayout, emptyLayout;
    private GridView brandGrid;
    private CommonListAdapter<Brand> brandGridAdapter;

    private View dividerView;
    private RelativeLayout brandLayout;
    private TextView nameView, descView;
    private SimpleDraweeView headImage;
    /**
     * One list view serves all six tabs; each tab's setup method replaces its layout manager and
     * adapter.
     */
    RecyclerView recyclerView;
    CarLaunchPresenter carLaunchPresenter;
    MotorshowPresenter motorshowPresenter;
    ExhibitionScenePresenter scenePresenter;
    private ExhibitionPlaceDetailPresenter placePresenter;

    private RecyclerView tabRecyclerView;
    private HorizontalAdapter tabAdapter;

    private Intent intent;
    /**
     * Stays 0 until showHeadImg copies it from the hall detail reply. The new-car, motorshow, sale
     * and scene requests read it, so they must run after that reply.
     */
    private int eventId;
    /**
     * Index of the selected tab. It starts at 0, so the first load after the hall detail is the
     * new-car tab, and every refresh reloads whatever tab is selected.
     */
    private int tabIndex;
    /**
     * Both come from the launching intent's "id" and "id2" extras in setUpViews.
     */
    private int placeId, hallId;
    private ExhibitionEventAdapter eventAdapter;
    private ExhibitEventListPresenter eventPresenter;

    private SeeModelAdapter beautyAdapter;
    private BeautyListPresenter beautyPresenter;
    private MultiTypeAdapter carAdapter, motorshowAdapter, saleAdapter;
    private AttentionDataPresenter attentionPresenter;
    private SaleApplyPresenter salePresenter;
    /**
     * Created once in setUpViews with the scene item holder registered, then reused by every
     * scene-tab reply.
     */
    private HeaderAndFooterAdapter headerAdapter;

    /**
     * The first id is stored under "id", which setUpViews reads into placeId, not into the eventId
     * field; that field is later filled from the server reply. For example, launch(ctx, 7, 3)
     * gives placeId 7 and hallId 3.
     */
    public static void launch(Context context, int eventId, int hallId) {
        Intent intent = new Intent(context, ExhibitPlaceDetailActivity.class);
        intent.putExtra("id", eventId);
        intent.putExtra("id2", hallId);
        context.startActivity(intent);
    }

    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView rightImg,
                                    TextView title) {
        // Kept so that showHeadImg can put the hall name into the title bar once the detail
        // arrives.
        titleText = title;
        backEvent(leftImg);
        rightImg.setImageResource(R.drawable.icon_white_right);
        // Opens the hall list and passes placeId as "id". The field is read at click time, so it
        // holds the value taken from the intent.
        rightImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ExhibitPalaceListActivity.class);
                intent.putExtra("id", placeId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setUpViews() {

        // refreshListener is an instance field initializer, so it already exists when this method
        // runs.
        initRefreshLayout(refreshListener);

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);

        // When the extras are missing, the defaults are 2 for placeId and 4 for hallId.
        placeId = intent.getIntExtra("id", 2);
        hallId = intent.getIntExtra("id2", 4);

        placePresenter = new ExhibitionPlaceDetailPresenter();
        placePresenter.attachView(this);
        // The reply to this request reaches showHeadImg, which fills the header and starts the
        // first tab load.
        placePresenter.getExhibitionPalaceDetail(buildPlaceParams());

        topLayout = (LinearLayout) findViewById(R.id.topLl);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        brandGrid = (GridView) findViewById(R.id.palcedeatail_brands_gv);
        dividerView = findViewById(R.id.deviderView);
        brandLayout = (RelativeLayout) findViewById(R.id.brandRl);
        nameView = (TextView) findViewById(R.id.exhibitplace_name);
        descView = (TextView) findViewById(R.id.exhibitplace_desc);
        headImage = (SimpleDraweeView) findViewById(R.id.exhibitplace_headiv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        tabRecyclerView = (RecyclerView) findViewById(R.id.horizontalRecyclerView);
        setupHorizontalTabs();

        // Scene rows are bound through ExhibitionSceneItemHolder, which is registered on this
        // adapter here rather than on every reply.
        headerAdapter = new HeaderAndFooterAdapter();
        ExhibitionSceneItemHolder.register(headerAdapter);
    }

    /**
     * Neither path asks the current tab for data directly. Both request the hall detail again, and
     * showHeadImg then calls loadTabData(tabIndex) with the page number set here. For example, on
     * page 2 a load-more sets mPageIndex to 3, and the detail reply then loads page 3 of the
     * selected tab.
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            mPageIndex = 1;
            placePresenter.getExhibitionPalaceDetail(buildPlaceParams());
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            mPageIndex++;
            placePresenter.getExhibitionPalaceDetail(buildPlaceParams());
            return false;
        }
    };

    /**
     * 加载指定tab内容
     *
     * @param postion
     */
    private void loadTabData(int postion) {

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The earlier tab's presenter is detached before the new one starts, so its view callback
        // is no longer attached while the shared list view shows another tab.
        detachTabPresenters();
        switch (postion) {
            case 0:
                carLaunchPresenter = new CarLaunchPresenter();
                carLaunchPresenter.attachView(carLaunchView);
                carLaunchPresenter.loadNewCarsDatas(buildNewCarParams());

                break;
            case 1:
                // The beauty tab replaces the activity-wide attentionPresenter with a new one
                // attached to this activity. The follow click in setupBeautyGrid and onDestroy use
                // whichever instance the field holds.
                attentionPresenter = new AttentionDataPresenter();
                attentionPresenter.attachView(this);

                beautyPresenter = new BeautyListPresenter();
                beautyPresenter.attachView(beautyListView);
                beautyPresenter.getBeautylist(buildBeautyParams());
                break;
            case 2:
                motorshowPresenter = new MotorshowPresenter();
                motorshowPresenter.attachView(motorshowView);
                motorshowPresenter.loadBrandModels(buildMotorshowParams());
                break;
            case 3:
                salePresenter = new SaleApplyPresenter();
                salePresenter.attachView(saleDataView);
                salePresenter.getApplyData(buildSaleParams());
                break;
            case 4:
                eventPresenter = new ExhibitEventListPresenter();
                eventPresenter.attachView(eventView);
                // This presenter takes page size before page index, with 0 as the second argument,
                // and it is keyed by placeId rather than eventId.
                eventPresenter.getEventList(placeId, 0, mPageSize, mPageIndex);
                break;
            case 5:
                scenePresenter = new ExhibitionScenePresenter();
                scenePresenter.attachView(sceneView);
                // Unlike the activity list call, page index comes before page size here, and the
                // request uses hallId together with the eventId taken from the hall detail.
                scenePresenter.getExhibitionScene(hallId, eventId, mPageIndex, mPageSize);
                break;
        }
    }

    /**
     * 车型
     */
    CarLaunchView carLaunchView = new CarLaunchView() {
        // The view is reset to visible first and then hidden again only when the first page is
        // empty.
        @Override
        public void showCars(CarLaunchModel model) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            stopRefreshAll();

            List<NewCarBean> datas = model.lists;
            int datasLength = datas.size();

            // Example: a first page with 0 cars clears the list and shows the empty layout; page 3
            // with 0 cars keeps the rows already shown and shows a "no new data" toast instead.
            if (mPageIndex == 1) {
                carItems.clear();

                if (datasLength == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            } else {
                if (datasLength == 0) {
                    ToastUtil.toast(mContext, "暂无最新数据！");
                }
            }

            for (int i = 0; i < datasLength; i++) {
                NewCarBean itemBean = datas.get(i);
                carItems.add(itemBean);
            }

            // Runs on every reply, so a new adapter over the whole carItems list replaces the
            // previous one.
            setupNewCarList();
        }

        @Override
        public void setLoadingIndicator(boolean pullToRefresh) {
            showLoadingIndicator(pullToRefresh);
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
     * The server groups beauties by brand, and this callback turns the groups into one flat list
     * for the two-column grid.
     */
    BeautyListView beautyListView = new BeautyListView() {

        @Override
        public void showExhibitNameView(String eventTitle) {

        }

        @Override
        public void showBeautylistNomore(String eventTitle) {

        }

        @Override
        public void showBeautylistView(ArrayList<BeautyListModel.BeautyBrand> allEventLists) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            stopRefreshAll();

            if (mPageIndex == 1) {
                beauties.clear();
                if (allEventLists.size() == 0 || allEventLists == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    // Each beauty takes its brand's logo before it is appended. Example: brands A
                    // with 3 beauties and B with 2 add 5 entries, with the first 3 carrying A's
                    // logo and the last 2 carrying B's.
                    for (BeautyListModel.BeautyBrand beautyBrand : allEventLists) {
                        List<Beauty> beauties = beautyBrand.beautyList;
                        for (Beauty beauty : beauties) {
                            beauty.logo = beautyBrand.logo;
                        }
                        ExhibitPlaceDetailActivity.this.beauties.addAll(beauties);
                    }
                }

            } else {
                // On later pages an empty reply adds nothing and shows no message, but the grid is
                // still rebuilt over the current list.
                if (allEventLists.size() != 0 && allEventLists != null) {
                    for (BeautyListModel.BeautyBrand beautyBrand : allEventLists) {
                        List<Beauty> beauties = beautyBrand.beautyList;
                        for (Beauty beauty : beauties) {
                            beauty.logo = beautyBrand.logo;
                        }
                        ExhibitPlaceDetailActivity.this.beauties.addAll(beauties);
                    }
                }
            }
            setupBeautyGrid();
        }

        @Override
        public void setLoadingIndicator(boolean pullToRefresh) {
            showLoadingIndicator(pullToRefresh);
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
     * The anonymous class implements the raw MotorshowView, so showData receives an Object and
     * casts it to MotorshowModel.
     */
    MotorshowView<MotorshowModel> motorshowView = new MotorshowView() {
        @Override
        public void showData(Object datas) {
            MotorshowModel model = (MotorshowModel) datas;
            showBrands(model);
        }

        public void showBrands(MotorshowModel model) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            stopRefreshAll();

            if (mPageIndex == 1) {
                motorshowItems.clear();
            }

            // The empty check uses the merged total, not the page. Example: page 2 returns no
            // brands after 10 from page 1, so length is 10 and the list stays visible.
            motorshowItems.addAll(model.brands);
            int length = motorshowItems.size();

            if (length == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            setupMotorshowList();
        }

        @Override
        public void setLoadingIndicator(boolean pullToRefresh) {
            showLoadingIndicator(pullToRefresh);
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
     * Also a raw implementation, so the reply arrives as an Object and is cast to the list of sale
     * rows without a check.
     */
    SaleDataView<ArrayList<ApplyDataModel.List>> saleDataView = new SaleDataView() {
        @Override
        public void showData(Object lists) {
            ArrayList<ApplyDataModel.List> datas = (ArrayList<ApplyDataModel.List>) lists;
            showSales(datas);
        }

        public void showSales(ArrayList<ApplyDataModel.List> lists) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            stopRefreshAll();

            if (mPageIndex == 1)
                saleItems.clear();

            saleItems.addAll(lists);
            int length = saleItems.size();

            // The empty layout is chosen only on the first page; a later empty page leaves the
            // existing rows on screen.
            if (mPageIndex == 1) {
                if (length == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
            setupSaleList();
        }

        @Override
        public void setLoadingIndicator(boolean pullToRefresh) {
            showLoadingIndicator(pullToRefresh);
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
     * Sent with the eventId field from the hall detail, the current page number and size, the user
     * token, and an empty real_factory_id value.
     */
    private Map<String, String> buildNewCarParams() {
        Map<String, String> m = new HashMap<>();
        m.put("event_id", "" + eventId);
        m.put("page", "" + mPageIndex);
        m.put("pageSize", "" + mPageSize);
        m.put("hall_id", "" + hallId);
        m.put("token", UserUtil.getToken(mContext));
        m.put("real_factory_id", "");
        return m;
    }

    private Map<String, String> buildMotorshowParams() {
        Map<String, String> m = new HashMap<>();
        m.put("event_id", "" + eventId);
        m.put("page", "" + mPageIndex);
        m.put("pageSize", "" + mPageSize);
        m.put("hall_id", "" + hallId);
        m.put("token", UserUtil.getToken(mContext));
        return m;
    }

    /**
     * Carries the same keys as the motorshow parameters; the put order does not matter because
     * they go into a HashMap.
     */
    private Map<String, String> buildSaleParams() {
        Map<String, String> m = new HashMap<>();
        m.put("event_id", "" + eventId);
        m.put("page", "" + mPageIndex);
        m.put("pageSize", "" + mPageSize);
        m.put("token", UserUtil.getToken(mContext));
        m.put("hall_id", "" + hallId);
        return m;
    }

    /**
     * The event_id key carries placeId, the id taken from the intent, not the eventId field filled
     * from the reply.
     */
    private Map<String, String> buildPlaceParams() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("event_id", placeId + "");
        paramsMap.put("hall_id", hallId + "");
        return paramsMap;
    }

    @Override
    public void showHeadImg(final ExhibitPlace place) {
        nameView.setText(place.name);
        titleText.setText(place.name);
        if (TextUtil.isNotEmpty(place.description)) {
            descView.setText(place.description);
        } else {
            descView.setVisibility(View.GONE);
        }
        // The header image and its full-screen view both use the URL built by
        // ImageUrlUtil.getImageUrl; without a headimg value no click handler is set.
        if (!TextUtils.isEmpty(place.headimg)) {
            headImage.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(place.headimg)));

            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), BigPhotoPageActivity.class);
                    intent.putExtra("key_img", ImageUrlUtil.getImageUrl(place.headimg));
                    startActivity(intent);
                }
            });

        }


        showBrandlist(place.includeBrandlist);
        // This has to come before loadTabData, since the first tab requests are built from this
        // value.
        eventId = place.eventId;

        loadTabData(tabIndex);
    }

    @Override
    public void showBrandlist(final ArrayList<Brand> brands) {
        if (brands == null || brands.size() == 0) {

            brandGrid.setVisibility(View.GONE);
            brandLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {

            brandGridAdapter = new CommonListAdapter<Brand>(mContext, brands,
                    R.layout.griditem_exhibitplace_deatail) {

                @Override
                public void convert(ViewHolder2 viewHolder, Brand item) {
                    // Each logo is loaded as a 144 by 144 thumbnail URL.
                    viewHolder.loadImage(R.id.exhbitplace_brandlogo, ImageUrlUtil.getThumbnailUrl(item.brandLogo, 144, 144));
                }

            };

            brandGrid.setAdapter(brandGridAdapter);
            ViewUtil.setListViewHeightBasedOnChildren(brandGrid, 3);

            brandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                        long arg3) {
                    // factoryId2 is parsed with 0 passed as the fallback, and the brand page opens
                    // for this hall, that factory and the current eventId.
                    int factoryId = ToastUtil.parseInt(brands.get(position).factoryId2, 0);
                    BrandExhibitionCarActivity.startBrandExhibitionCar(getContext(), hallId, factoryId, eventId);
                }
            });
        }
    }

    @Override
    public void setLoadingIndicator(boolean pullToRefresh) {
    }

    @Override
    public void showLoadingTasksError() {
        // A failed hall detail request only ends the refresh state and loads no tab.
        stopRefreshAll();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        // Detaches the place presenter, every tab presenter that was created, and whichever
        // attention presenter the field holds at this point.
        placePresenter.detachView();
        detachTabPresenters();
        attentionPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The null checks are needed because a tab's presenter field is set only after that tab has
     * been loaded once. Detached presenters stay referenced until the next load of their tab
     * replaces them.
     */
    private void detachTabPresenters() {
        if (carLaunchPresenter != null) carLaunchPresenter.detachView();
        if (beautyPresenter != null) beautyPresenter.detachView();
        if (motorshowPresenter != null) motorshowPresenter.detachView();
        if (salePresenter != null) salePresenter.detachView();
        if (eventPresenter != null) eventPresenter.detachView();
        if (scenePresenter != null) scenePresenter.detachView();
    }

    @Override
    public void showAddAttention(Object data) {
        // Shown after a follow request made from the beauty grid succeeds.
        ToastUtil.toast(getContext(), "加关注成功");

    }

    @Override
    public void showCancelAttention(Object data) {
    }

    /**
     * Used for the brand rows of tab 2: a tap opens the brand's model gallery with the row's id,
     * and a long press returns false so the press is not consumed.
     */
    private ItemEventListener<Motorshow> motorshowItemListener = new ItemEventListener<Motorshow>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Motorshow motorshow, int meth) {
            onBrandClick(parent, view, motorshow, meth);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, Motorshow motorshow,
                                       int meth) {
            return onBrandLongClick(parent, view, motorshow, meth);
        }

        public void onBrandClick(ViewGroup parent, View view, Motorshow motorshow, int meth) {
            BrandModelsGalleryActivity.start(mContext, motorshow.id);
        }

        public boolean onBrandLongClick(ViewGroup parent, View view, Motorshow motorshow, int meth) {
            return false;
        }

    };

    /**
     * tab定义
     */
    private void setupHorizontalTabs() {
        // Tab titles come from the car_tabs string array, and only the first tab starts selected,
        // which matches tabIndex starting at 0. Their order must match the cases in loadTabData.
        final ArrayList<HorizontalModel> tabs = new ArrayList<>();
        String[] carTabs = getResources().getStringArray(R.array.car_tabs);
        for (int i = 0; i < carTabs.length; i++) {
            HorizontalModel tab = new HorizontalModel();
            tab.title = carTabs[i];
            tab.isSelect = (i != 0) ? false : true;
            tabs.add(tab);
        }

        tabRecyclerView.setHasFixedSize(true);
        tabRecyclerView.setLayoutManager(new FullyLinearLayoutManager(ExhibitPlaceDetailActivity.this,
                LinearLayoutManager.HORIZONTAL, false));

        tabAdapter = new HorizontalAdapter(ExhibitPlaceDetailActivity.this, tabs);
        tabRecyclerView.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener(new HorizontalAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tab switch always starts again from page 1.
                mPageIndex = 1;
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).setSelect(false);
                }
                // Selection is exclusive: every tab is cleared, then only the tapped one is
                // marked, and the whole strip is redrawn.
                tabs.get(position).setSelect(true);

                tabAdapter.notifyDataSetChanged();
                tabIndex = position;
                loadTabData(tabIndex);
            }
        });
    }

    /**
     * A tap opens the car details page for the row's id; a long press returns false so it is not
     * consumed.
     */
    private ItemEventListener newCarItemListener = new ItemEventListener<NewCarBean>() {

        @Override
        public void onItemClick(ViewGroup parent, View view, NewCarBean carBean, int meth) {
            NewCarDetailsActivity.start(mContext, carBean.id);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View v, NewCarBean carBean,
                                       int meth) {
            return false;
        }

    };

    private void setupNewCarList() {
        // The value 1 is LinearLayoutManager.VERTICAL, so the list scrolls vertically.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, 1, false));
        carAdapter = new MultiTypeAdapter(carItems);

        NewCarPlaceItemProvider provider = new NewCarPlaceItemProvider(1);
        // Both this click listener and newCarItemListener open the same car details page for the
        // tapped car.
        provider.setOnClickListener(new NewCarPlaceItemProvider.NewCarItemClickListener() {

            @Override
            public void onClickItem(Object data, int meth) {
                NewCarBean carBean = (NewCarBean) data;
                NewCarDetailsActivity.start(mContext, carBean.id);
            }

        });
        carAdapter.register(NewCarBean.class, provider);

        provider.setOnItemClickListener(newCarItemListener);
        SmartRecyclerAdapter newCarAdapter = new SmartRecyclerAdapter(carAdapter);
        // The footer is inflated without a parent, and its split view is made visible before
        // SmartRecyclerAdapter attaches it below the rows.
        View bottomHintView = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        bottomHintView.findViewById(R.id.split).setVisibility(View.VISIBLE);
        newCarAdapter.setFooterView(bottomHintView);
        recyclerView.setAdapter(newCarAdapter);
    }

    private void setupMotorshowList() {
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, 1, false));
        motorshowAdapter = new MultiTypeAdapter(motorshowItems);
        ExhibitionCarItemProvider provider = new ExhibitionCarItemProvider();
        provider.setOnItemClickListener(motorshowItemListener);
        motorshowAdapter.register(MotorshowModel.BrandBean.class, provider);
        SmartRecyclerAdapter adapter = new SmartRecyclerAdapter(motorshowAdapter);
        View bottomHintView = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        bottomHintView.findViewById(R.id.split).setVisibility(View.VISIBLE);
        adapter.setFooterView(bottomHintView);
        recyclerView.setAdapter(adapter);
    }

    private void setupBeautyGrid() {
        // Beauties are shown in a grid with two columns.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        beautyAdapter = new SeeModelAdapter(mContext, beauties, 1);
        beautyAdapter.setListener(new SeeModelAdapter.BeautyClickListener() {
            @Override
            public void onBeautyClick(Beauty beauty) {
                // Only a logged-in user can follow; otherwise the tap does nothing. The local
                // isFollow and isSee fields are changed before the request is sent with the
                // beauty's userPlusId and the user token.
                if (UserUtil.isLogin(getContext())) {
                    beauty.isFollow += 1;
                    beauty.isSee = false;
                    attentionPresenter.execAttention("" + beauty.userPlusId,
                            UserUtil.getToken(getContext()));
                }
            }
        });
        recyclerView.setAdapter(beautyAdapter);
    }

    /**
     * The eventId parameter here is the callback argument and hides the field of the same name.
     * State 0 opens the delete-capable detail page with both ids; any other state opens the plain
     * sale detail page with only "id".
     */
    private OwnerSaleModelsItemProvider.OwnerSaleClickListener saleItemListener = new OwnerSaleModelsItemProvider.OwnerSaleClickListener() {
        @Override
        public void onSaleModelClick(int eventId, int salelId, int state) {
            Map<String, Serializable> map = new HashMap<>();
            map.put("id", eventId);

            if (state == 0) {
                map.put("id2", salelId);
                ToastUtil.startActivity(mContext, map, SaleDetailDeleteActivity.class);
            } else {
                ToastUtil.startActivity(mContext, map, SaleDetailActivity.class);
            }
        }
    };

    private void setupSaleList() {
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, 1, false));
        saleAdapter = new MultiTypeAdapter(saleItems);
        OwnerSaleModelsItemProvider provider = new OwnerSaleModelsItemProvider();
        // Taps on sale rows go through saleItemListener, which picks the detail page from the
        // row's state.
        provider.setOnItemClickListener(saleItemListener);
        saleAdapter.register(ApplyDataModel.List.class, provider);

        SmartRecyclerAdapter adapter = new SmartRecyclerAdapter(saleAdapter);
        View bottomHintView = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        bottomHintView.findViewById(R.id.split).setVisibility(View.VISIBLE);
        adapter.setFooterView(bottomHintView);
        recyclerView.setAdapter(adapter);
    }

    // 活动
    EventListView eventView = new EventListView() {

        @Override
        public void showEventList(List<ExhibitEvent> eventLists) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            stopRefreshAll();

            if (mPageIndex == 1) {
                eventList.clear();
                if (eventLists.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
            eventList.addAll(eventLists);
            setupEventList();
        }

        @Override
        public void showNomore(String eventTitle) {
            // A no-more signal on the first page shows the empty layout. On later pages the items
            // already loaded stay on screen.
            if (mPageIndex == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void setLoadingIndicator(boolean pullToRefresh) {
            showLoadingIndicator(pullToRefresh);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }

    };

    // 实景看展
    ExhibitionSceneView sceneView = new ExhibitionSceneView() {

        @Override
        public void showExhibitionScene(ExhibitionSceneModel eventLists) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            stopRefreshAll();
            int size = 0;
            if (mPageIndex == 1) {
                sceneList.clear();
                if (eventLists.list.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                size = eventLists.list.size();
            }
            sceneList.addAll(eventLists.list);
            // Clearing before the copy keeps earlier pages from appearing twice in the adapter.
            headerAdapter.getItems().clear();
            headerAdapter.getItems().addAll(sceneList);

            recyclerView.setAdapter(headerAdapter);
        }

        @Override
        public void setLoadingIndicator(boolean pullToRefresh) {
            showLoadingIndicator(pullToRefresh);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }

    };

    private void setupEventList() {
        // A new ExhibitionEventAdapter is made over the whole eventList on every reply, in a
        // vertical list.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, 1, false));
        eventAdapter = new ExhibitionEventAdapter(mContext, eventList);
        recyclerView.setAdapter(eventAdapter);
    }

    private Map<String, String> buildBeautyParams() {
        // Unlike the other tab requests, this one sends placeId as event_id and no token.
        Map<String, String> m = new HashMap<>();
        m.put("event_id", "" + placeId);
        m.put("hall_id", "" + hallId);
        m.put("page", "" + mPageIndex);
        m.put("pageSize", "" + mPageSize);
        return m;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setUpViews reads this field for the ids, so it is assigned before the superclass
        // onCreate runs.
        intent = this.getIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_palcedetail_plus);
    }
}
