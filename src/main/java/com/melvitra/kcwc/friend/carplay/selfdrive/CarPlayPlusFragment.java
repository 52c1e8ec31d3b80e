/*
 * Shows a paged list of car-play entries of one kind (road books, self-drives or test drives) with
 * an ad banner header, and opens the matching detail screen on tap. initView reads the fragment
 * arguments, builds the list and presenter, then calls loadData, which writes the current page
 * into the shared params map and picks the presenter request by type. The presenter answers
 * through showList, which rebuilds list and banner on page 1 and appends on later pages.
 * Pull-to-refresh resets the page to 1 and load-more raises it before reloading with the same type
 * and params.
 */
package com.melvitra.kcwc.friend.carplay.selfdrive;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CarPlayAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.driving.HeaderBannerWebActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.testdrive.TestDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.CarPlayModel;
import com.melvitra.kcwc.mvp.model.IntentDataModel;
import com.melvitra.kcwc.mvp.presenter.CarPlayPresenter;
import com.melvitra.kcwc.mvp.view.CarPlayView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarPlayPlusFragment extends BaseFragment implements CarPlayView,BannerClickListener {
    private ListView listView;
    private TextView emptyTv;
    private View headerView;
    private View footerView;
    private Banner banner;
    private TextView zanweiView;

    private CarPlayAdapter adapter;
    private CarPlayPresenter presenter;
    private KPlayCarApp carPlayApp;
    /**
     * One-based page number shared by the refresh listener, loadData and showList; showList treats
     * 1 as a fresh load that replaces data and anything higher as an append.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<CarPlayModel.Adv> advList = new ArrayList<>();
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * working on the same reference.
     */
    private List<CarPlayModel.ListData> listData = new ArrayList<>();
    private String fromName = "HomeListActivity";
    private String type = "cycle";

    /**
     * Request parameters reused on every load; loadData writes the page key into this same map
     * each time.
     */
    private Map<String, Serializable> params = new HashMap<>();

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            page = 1;
            loadData(type, params);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // The page is raised before the request, so showList sees page 2 for the first
            // load-more and appends instead of replacing.
            page = page + 1;
            loadData(type, params);
            return true;
        }
    };

    @Override
    protected void updateData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_play_plus;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Arguments must carry a serializable map under data, a type string and the zanwei flag;
        // all three drive the first loadData call below.
        params = (Map<String, Serializable>) bundle.getSerializable("data");
        type = bundle.getString("type");
        // setZanweiVisible looks up its view lazily, so it works here before the list views are
        // found.
        setZanweiVisible(bundle.getBoolean("zanwei"));
        carPlayApp = new KPlayCarApp();
        listView = (ListView) findView(R.id.smoothListView);
        emptyTv = (TextView) findView(R.id.emptyTv);
        listView.setHeaderDividersEnabled(false);
        presenter = new CarPlayPresenter();
        presenter.attachView(this);
        initRefreshLayout(refreshListener);
        initListView();
        loadData(type, params);
    }

    private void initListView() {
        headerView = LayoutInflater.from(mContext).inflate(R.layout.head_layout, listView, false);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.common_empty, listView, false);
        banner = (Banner) headerView.findViewById(R.id.bannerView);
        LinearLayout llHead = (LinearLayout) headerView.findViewById(R.id.categoryLl);
        llHead.setVisibility(View.GONE);
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click index counts the banner header, so it is shifted down by the header
                // count; with one header, i = 1 maps to listData index 0, and header or footer
                // clicks fall outside the range and are ignored.
                int position = i - listView.getHeaderViewsCount();
                if (position < 0 || position >= listData.size()) {
                    return;
                }
                openDetail(listData.get(position).model, listData.get(position).id);
            }
        });

        adapter = new CarPlayAdapter(mContext, listData);
        listView.setAdapter(adapter);

        presenter = new CarPlayPresenter();
        presenter.attachView(this);
    }


    /**
     * Chooses the detail screen by the entry's model string; the id goes straight to the road book
     * screen or in a map under id for the other two, and any other model does nothing.
     */
    public void openDetail(String model, int newsId) {
        Map<String, Serializable> data = new HashMap<>();
        data.put("id", newsId);
        if (model.equals("roadbook")) {//自驾约车-- 路书
            AnalyticsEvents.trackEvent(getContext(), "TGF_CarFriendPageFriendDetailActivityClick");
            RoadBookDetailActivity.start(mContext, newsId);
        } else if (model.equals("cycle")) {//自驾约车-- 自驾
            ToastUtil.startActivity(mContext, data, SelfDriveDetailActivity.class);
        } else if (model.equals("play")) {//自驾约车-- 试乘试驾
            ToastUtil.startActivity(mContext, data, TestDriveDetailActivity.class);
        }
    }

    private void saveIntentData() {
        IntentDataModel intentDataModel = new IntentDataModel();
        intentDataModel.fromName = fromName;
        intentDataModel.type = type;
        RxBus.getInstance().dispatchEvent("CarPlayFragment", intentDataModel);
    }

    /**
     * Detaching the presenter stops later responses from calling back into a view that no longer
     * exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.detachView();
        }
    }

    public void setZanweiVisible(boolean zanwei) {
        if (null == zanweiView) {
            zanweiView = (TextView) findView(R.id.carplay_zanweitv);
        }
        if (zanwei) {
            zanweiView.setVisibility(View.VISIBLE);
        } else {
            zanweiView.setVisibility(View.GONE);
        }
    }


    /**
     * Also stores type and params so later refresh and load-more calls repeat the same query; the
     * page key is written into the caller's map in place. A type other than the three known ones
     * sends no request.
     */
    public void loadData(String type, Map<String, Serializable> params) {
        this.type = type;
        this.params = params;
        params.put("page", page);

        if (type.equals("roadbook")) {//自驾约车--- 路书
            presenter.getRoadBookList(params);
        } else if (type.equals("cycle")) {//自驾约车---自驾
            presenter.getSelfDriveList(params);
        } else if (type.equals("play")) {//自驾约车---试驾试乘
            presenter.getTestDriveList(params);
        }
    }

    @Override
    public void showList(CarPlayModel model, String orderby) {
        stopRefreshAll();
        // First page: banner and list are rebuilt from this response, and the empty footer is
        // added only when there are no items and removed once items arrive, so it is never
        // attached twice.
        if (page == 1) {
            advList.clear();
            if (null != model.adv && model.adv.size() != 0) {
                banner.setVisibility(View.VISIBLE);
                advList.addAll(model.adv);
                initBanner();
            } else {
                banner.setVisibility(View.GONE);
            }
            listData.clear();
            if (model.list.size() <= 0 && listView.getFooterViewsCount() <= 0) {
                listView.addFooterView(footerView);
            } else if (model.list.size() > 0 && listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(footerView);
            }
        } else {
            // Later pages: an empty result only shows a no-more toast and leaves the existing rows
            // in place.
            if (model.list.size() <= 0) {
                ToastUtil.showToast(mContext, "没有更多了");
            } else if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(footerView);
            }
        }

        // Both paths append here; on page 1 the list was just cleared, so this fills it fresh.
        if (null != model.list && model.list.size() != 0) {
            for (int i = 0; i < model.list.size(); i++) {
                listData.add(model.list.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initBanner() {
        if (null == advList || advList.size() == 0) {
            return;
        }
        List<String> images = new ArrayList<>();
        for (int i = 0; i < advList.size(); i++) {
            // Each ad image is requested at 540 by 270 and added in advList order, so banner index
            // and list index stay aligned.
            images.add(ImageUrlUtil.getResizedUrl(advList.get(i).image, 540, 270));
        }
        banner.setImages(images).setImageLoader(new GlideImageLoader()).setOnBannerClickListener(this).start();
    }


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
    public void OnBannerClick(int position) {
        // The banner position is shifted down by one before indexing advList, so position 1 is the
        // first ad. An ad's own app_extra handler wins; otherwise only type 2 ads with a non-empty
        // url open the web screen, passing the url as id and the title as id2.
        if (null != advList.get(position - 1).app_extra) {
            advList.get(position - 1).app_extra.onClick(getActivity(), advList.get(position - 1).id, advList.get(position - 1).url);
        } else {
            if (advList.get(position - 1).type == 2 && !TextUtils.isEmpty(advList.get(position - 1).url)) {
                Map<String, Serializable> data = new HashMap<>();
                data.put("id", advList.get(position - 1).url);
                data.put("id2", advList.get(position - 1).title);
                ToastUtil.startActivity(mContext, data, HeaderBannerWebActivity.class);
            }
        }
    }
}
