/*
 * Lists new car launches for an exhibition in a RecyclerView fed by CarLaunchPresenter. Every
 * request goes through buildParams, which reads the current page, page size, event, hall and
 * factory fields, so those must be set before each call. Requests come from initView, onResume,
 * reloadData and both refresh-layout callbacks. showCars receives each result: on page 1 it
 * replaces the items and toggles the empty layout, and on later pages it appends. Tapping a car
 * through either listener on the item provider opens its detail screen by id.
 */
package com.melvitra.kcwc.see.exhibition.plus;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.headerfooter.songhang.library.SmartRecyclerAdapter;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.CarLaunchModel;
import com.melvitra.kcwc.mvp.model.NewCarBean;
import com.melvitra.kcwc.mvp.presenter.CarLaunchPresenter;
import com.melvitra.kcwc.mvp.view.CarLaunchView;
import com.melvitra.kcwc.see.NewCarPlaceItemProvider;
import com.melvitra.kcwc.see.car.NewCarDetailsActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewCarFragment extends BaseFragment implements CarLaunchView {
    CarLaunchPresenter presenter;
    private int page = 1;
    private int pageSize = 5;
    private int eventId, hallId, factoryId;

    protected RecyclerView recyclerView;
    private Items items;
    private MultiTypeAdapter adapter;
    private LinearLayout emptyLayout;

    @Override
    protected void updateData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_car;
    }

    @Override
    protected void initView() {
        page = 1;
        pageSize = 5;
        eventId = getArguments().getInt("event_id", -1);
        // hall_id falls back to 1, while event_id and factory_id fall back to -1.
        hallId = getArguments().getInt("hall_id", 1);
        factoryId = getArguments().getInt("factory_id", -1);
        // type must be read before initRecyclerView, because the item provider is built with it.
        type = getArguments().getInt("type", -1);

        initRefreshLayout(refreshListener);
        initRecyclerView();

        // The presenter is created after the RecyclerView is set up, so showCars finds items and
        // adapter ready.
        presenter = new CarLaunchPresenter();
        presenter.attachView(this);
        presenter.loadNewCarsDatas(buildParams());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging on every resume and reloads page 1, so the next load-more requests page 2.
        page = 1;
        pageSize = 5;
        presenter.loadNewCarsDatas(buildParams());

    }

    private void initRecyclerView() {
        emptyLayout = (LinearLayout) findView(R.id.emptyLayout);
        recyclerView = (RecyclerView) findView(R.id.rv);
        items = new Items();
        adapter = new MultiTypeAdapter(items);

        NewCarPlaceItemProvider newCarItemProvider = new NewCarPlaceItemProvider(type);
        // This listener and the ItemEventListener set below both open the car detail screen with
        // the bean's id.
        newCarItemProvider.setOnClickListener(new NewCarPlaceItemProvider.NewCarItemClickListener() {
            @Override
            public void onClickItem(Object data, int position) {
                NewCarBean carBean = (NewCarBean) data;
                NewCarDetailsActivity.start(mContext, carBean.id);
            }
        });
        // Only NewCarBean is registered, and showCars adds only NewCarBean entries to items.
        adapter.register(NewCarBean.class, newCarItemProvider);

        newCarItemProvider.setOnItemClickListener(itemClickListener);

        // The RecyclerView is given the SmartRecyclerAdapter wrapper. showCars still notifies the
        // inner MultiTypeAdapter.
        SmartRecyclerAdapter header = new SmartRecyclerAdapter(adapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.bottom_hint_layout, null, false);
        View v = emptyView.findViewById(R.id.split);
        v.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(header);

    }

    /**
     * Builds a new map on every call from the current fields. For example, eventId 3, page 2,
     * pageSize 5, hallId 1 and factoryId -1 yield event_id=3, page=2, pageSize=5, hall_id=1, the
     * token and an empty real_factory_id, with no brand_id.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "" + eventId);
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("hall_id", "" + hallId);
        params.put("token", UserUtil.getToken(mContext));
        params.put("real_factory_id", "");

        // brand_id is sent only when a factory_id argument was supplied, that is, not -1.
        if (factoryId != -1) {// 按条件添加品牌
            params.put("brand_id", "" + factoryId);
        }
        return params;
    }

    /**
     * Sends the page as it stands, without resetting it. On any page other than 1, showCars
     * appends the result instead of replacing the items.
     */
    public void reloadData() {
        presenter.loadNewCarsDatas(buildParams());
    }

    // 条目点击事件监听器
    private ItemEventListener itemClickListener = new ItemEventListener() {
        @Override
        public void onItemClick(ViewGroup parent, View originalView, Object item, int position) {
            NewCarBean carBean = (NewCarBean) item;
            NewCarDetailsActivity.start(mContext, carBean.id);
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View originalView, Object item, int position) {
            return false;
        }
    };

    /**
     * initView fills this from the type argument before initRecyclerView reads it.
     */
    private int type;

    @Override
    public void showCars(CarLaunchModel list) {
        stopRefreshAll();
        // list.lists must be non-null; its size drives both the empty layout and the toast.
        List<NewCarBean> newCarBean = list.lists;
        int size = newCarBean.size();
        if (page == 1) {
            items.clear();
            // On page 1 the empty layout shows only when the first page has no cars and is hidden
            // otherwise. Later empty pages leave it unchanged and show a toast instead.
            emptyLayout.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else {
            if (size == 0) {
                ToastUtil.show(mContext, "暂无最新数据！");
            }
        }
        for (int i = 0; i < size; i++) {
            NewCarBean carBean = newCarBean.get(i);
            items.add(carBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingIndicator(boolean show) {
        showLoadingIndicator(show);
    }

    @Override
    public void showLoadingTasksError() {

    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // Pull-to-refresh restarts at page 1, so showCars replaces the items.
            page = 1;
            presenter.loadNewCarsDatas(buildParams());
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // The increment happens before the params are built, so after page 1 the first
            // load-more requests page 2.
            page++;
            presenter.loadNewCarsDatas(buildParams());
            return false;
        }
    };

}
