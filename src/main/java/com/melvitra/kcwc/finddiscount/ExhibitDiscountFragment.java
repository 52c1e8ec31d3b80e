/*
 * Shows a paged list of one exhibition's discount offers, filterable by discount type and by
 * brand. Every fetch goes through EventDiscountPresenter with eventId, typeId, brandId and
 * mPageIndex. Results come back in showEventDiscount, which replaces or appends to dataList
 * depending on isRefresh, then redraws the list. Pull-to-refresh, the type popup and a brand
 * picked in updateData all restart at page 1 with isRefresh set; load-more moves to the next page
 * and appends. The first response also builds the ShareBuilder that the hosting activity reads
 * through getShareBuilder.
 */
package com.melvitra.kcwc.finddiscount;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.FactoryBrandActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.LimitDiscountEveModel;
import com.melvitra.kcwc.mvp.presenter.EventDiscountPresenter;
import com.melvitra.kcwc.mvp.view.EventDiscountPresenterView;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewTextUtil;
import com.melvitra.kcwc.view.BrandFilterPopupWindow;
import com.melvitra.kcwc.view.DiscountBottomEndView;
import com.melvitra.kcwc.view.DiscountBottomStartView;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.OvalImageView;
import com.melvitra.kcwc.view.SingleSelectPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 展期特惠
 */
public class ExhibitDiscountFragment extends BaseFragment implements EventDiscountPresenterView {
    private ListView listView;
    private CommonListAdapter adapter;
    private TextView emptyView;
    private LinearLayout timeLimitTypeView;
    private LinearLayout brandView;
    private View filterLayout;
    private BrandFilterPopupWindow popupView;
    ShareBuilder shareBuilder;

    private int eventId = 0;
    private String eventName;
    private String coverUrl;
    /**
     * Backing list shared with the adapter by reference, so it is cleared and filled in place
     * rather than reassigned.
     */
    List<LimitDiscountEveModel.DataList> dataList = new ArrayList<>();
    private EventDiscountPresenter presenter;
    /**
     * Set before every request and read when the response arrives: true replaces dataList, false
     * appends to it.
     */
    private boolean isRefresh;
    private SingleSelectPopWindow filterPopup;
    private List<DataItem> filterItems = new ArrayList<>();
    /**
     * Both filters start at 0 and are sent as-is until the user picks a brand or a type.
     */
    private int brandId = 0;
    private int typeId = 0;
    private String shareUrl;

    /**
     * Refresh resets to page 1 and replaces the list; load-more asks for the next page and
     * appends, e.g. from page 2 it requests page 3.
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            mPageIndex = 1;
            isRefresh = true;
            requestDiscount();

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            isRefresh = false;
            mPageIndex++;
            requestDiscount();
            return false;
        }
    };


    public ShareBuilder getShareBuilder() {
        return shareBuilder;
    }

    @Override
    protected void updateData() {
        // Reads a CarBean left under "time_limit_model_value"; brandId changes only here, never in
        // onClick.
        CarBean carBean = (CarBean) KPlayCarApp.getValue("time_limit_model_value");
        if(carBean!=null){
            brandId = carBean.brandId;
            ViewTextUtil.setText(brandView, "" + carBean.name);
            isRefresh = true;
            mPageIndex = 1;
            requestDiscount();
            // Removing the value consumes it, so a later updateData call does not reapply the same
            // brand and reload.
            KPlayCarApp.removeValue("time_limit_model_value");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_eventdiscount;
    }

    @Override
    protected void initView() {
        initRefreshLayout(refreshListener);
        // Event extras come from the host activity's intent, using the same keys
        // FindDiscountListActivity puts there.
        Intent intent = getActivity().getIntent();
        eventId = intent.getIntExtra("event_id", 0);
        eventName = intent.getStringExtra("name");
        coverUrl = intent.getStringExtra("reference_cover");
        presenter = new EventDiscountPresenter();
        presenter.attachView(this);
        // The first request runs before any view is found; at this point typeId and brandId are
        // both 0 and isRefresh is false, so the response appends to the still-empty list.
        presenter.getEventDiscount(eventId + "", 0, brandId + "", mPageIndex);
        listView = (ListView) findView(R.id.discount_limit_lv);
        emptyView = (TextView) findView(R.id.limitdiscount_emptytv);
        brandView = (LinearLayout) findView(R.id.limit_brand);
        timeLimitTypeView = (LinearLayout) findView(R.id.timeLimitType);
        filterLayout = findView(R.id.limit_filterlayout);
        timeLimitTypeView.setOnClickListener(this);
        brandView.setOnClickListener(this);
        // The footer takes the list position right after the last data row, which the item click
        // handler must skip.
        listView.addFooterView(View.inflate(getContext(), R.layout.bottom_hint_layout, null));
        initAdapter();
        initFilterPopup();
    }

    private void initFilterPopup() {
        // Items are loaded before the popup is built because the popup is handed filterItems at
        // construction.
        loadFilterItems();
        ViewTextUtil.setText(timeLimitTypeView, "优惠类型");

        ViewTextUtil.setText(brandView, "品牌车型");
        filterPopup = new SingleSelectPopWindow(getActivity(), filterItems);
        // On every dismiss the header goes back to its idle colour and arrow; the chosen type is
        // applied and a page-1 reload started only when a selection exists and was confirmed.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewTextUtil.setTextColor(mRes, timeLimitTypeView, R.color.text_color15);
                ViewTextUtil.setIndicator(timeLimitTypeView, R.drawable.fitler_drop_down_n);
                DataItem selected = filterPopup.getSelectedItem();

                if (selected != null && filterPopup.isConfirmed()) {
                    ViewTextUtil.setText(timeLimitTypeView, selected.name);
                    typeId = selected.id;
                    refreshData();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.timeLimitType:
                ViewTextUtil.setTextColor(mRes, timeLimitTypeView, R.color.text_color10);
                ViewTextUtil.setIndicator(timeLimitTypeView, R.drawable.filter_drop_down_green);
                filterPopup.showBelowAnchor(filterLayout);
                break;
            case R.id.limit_brand:
                // Opens the brand picker; no result is read here, and the list only changes when
                // updateData later finds a stored CarBean.
                Map<String, Serializable> params = new HashMap<>();
                params.put("module_type", "time_limit_type");
                ToastUtil.startActivity(getActivity(), params, FactoryBrandActivity.class);
                break;

        }
    }

    @Override
    public void showEventDiscount(LimitDiscountEveModel data) {
        buildShareBuilder(data);
        // On a refresh the old rows are dropped before the new page is added, so pages are not
        // appended onto stale data.
        if (isRefresh) {
            dataList.clear();
        }

        // 展会结束（剩余时间小于0）且有优惠活动时，修改为已结束状态
        for (LimitDiscountEveModel.DataList dataList : data.list != null ? data.list : new ArrayList<LimitDiscountEveModel.DataList>()) {
            // When the event's end time has already passed (remaining millis below zero), each
            // item is forced to applyStatus 3.
            if (data.event != null && DateTimeUtils.remainingMillis(data.event.end_time) < 0) { // 展会结束
                if (data.list != null && !data.list.isEmpty()) { //有优惠活动
                    dataList.applyStatus = 3;
                }
            }
            if(data.event!=null){
                // Each item takes the event's status, which the adapter later compares with "2" to
                // pick the bottom view.
                dataList.status = data.event.status;
            }

        }

        if (data.list != null) {
            dataList.addAll(data.list);
        }
        adapter.notifyDataSetChanged();
        // The empty view is shown only when the whole accumulated list is empty, not merely the
        // latest page.
        if (dataList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Builds share data once from the first non-null response; later pages and refreshes return
     * early and keep the first builder.
     */
    private void buildShareBuilder(LimitDiscountEveModel data) {
        if (data == null) {
            return;
        }

        if (shareBuilder != null) {
            return;
        }
        String content = "";
        String cover = "";
        String id = "";
        String shareUrl = "";
        if (data.event != null) {
            content = (data.event.eventName == null ? "" : data.event.eventName) + "-展期特惠";
            cover = data.event.cover;
            id = data.event.eventId + "";
            shareUrl = getAwardForwardUrl();
        }

        // The first offer's cover, when there is one, replaces the event cover as the share image.
        if (data.list != null && data.list.size() > 0) {
            cover = data.list.get(0).cover;
        }

        shareBuilder = new ShareBuilder()
                .setActions(getActivity().getResources().getStringArray(R.array.global_nav_values5))
                .setShareType(2).setEventId(id)
                .setRelationId(id).setContentType("link")
                .setModule("special_list")
                .setSource("eventDiscountList")
                .setImage(cover)
                .setTitle(content)
                .setUrl(shareUrl)
                .setShareData(data.shareData)
                .setDescription("车展购车，优惠多多，更多展期特惠，尽在看车玩车！");
    }

    @Override
    public void showLoadingTasksError() {
        // Rolls back a failed load-more so the next attempt asks for the same page: if page 3
        // fails, mPageIndex goes back to 2 and the next load-more requests 3 again. Refresh
        // failures stay at page 1.
        if (!isRefresh && mPageIndex > 1) {
            mPageIndex--;
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            showLoadingIndicator(active);
        } else {
            // Stopping the refresh layout's animations when loading ends covers both
            // pull-to-refresh and load-more.
            stopRefreshAll();
            showLoadingIndicator(active);
        }
    }

    private void initAdapter() {
        // Each row shows cover, title, brand name and logo, a grid of benefit values, and a bottom
        // view chosen by status.
        adapter = new CommonListAdapter<LimitDiscountEveModel.DataList>(getContext(), R.layout.listitem_discount_exhibit, dataList) {
            @Override
            public void convert(ViewHolder2 helper, LimitDiscountEveModel.DataList item) {
                MyGridView myGridView = (MyGridView) helper.findView(R.id.exhibit_discount_mygridview);
                TextView title = (TextView) helper.findView(R.id.exhibit_discount_titleTv);
                TextView tvBrandName = (TextView) helper.findView(R.id.tv_brand_name);
                OvalImageView imageView = (OvalImageView) helper.findView(R.id.exhibit_discount_coveriv);
                title.setText(item.title);
                FrameLayout frameLayout = (FrameLayout) helper.findView(R.id.exhibit_discount_bottomlayout);
                Glide.with(context).load(ImageUrlUtil.getCoverUrl(item.cover)).into(imageView);
                // A new inner adapter for the row's benefitAttr list is built on every bind and
                // set on the row's grid.
                CommonListAdapter adapter = new CommonListAdapter<LimitDiscountEveModel.BenefitAttr>(
                        context, R.layout.listitem_newlimitdiscount_item, item.benefitAttr) {

                    @Override
                    public void convert(ViewHolder2 helper, LimitDiscountEveModel.BenefitAttr item) {
                        TextView tv = (TextView) helper.findView(R.id.name);
                        tv.setText(item.value);

                    }
                };

                View typeTv = helper.findView(R.id.exhibit_discount_typeTv);
                if ("sale".equals(item.type)) {
                    typeTv.setVisibility(View.VISIBLE);
                } else {
                    typeTv.setVisibility(View.GONE);
                }


                myGridView.setAdapter(adapter);
                tvBrandName.setText(item.factoryName);
                SimpleDraweeView draweeView = (SimpleDraweeView) helper.findView(R.id.iv_brand_logo);

                // The brand logo is requested at a 144 by 144 size through ImageUrlUtil.
                Uri uri = Uri.parse(ImageUrlUtil.getSizedUrl(item.logo, 144, 144));
                draweeView.setImageURI(uri);

                // Rows are recycled, so the bottom container is emptied first; otherwise each
                // rebind would stack another bottom view.
                frameLayout.removeAllViews();
                // Status "2" gets the end-state bottom view; any other value, including null, gets
                // the start-state view.
                if ("2".equals(item.status)) {

                    DiscountBottomEndView discountBottomEndView = new DiscountBottomEndView(ExhibitDiscountFragment.this.getContext());
                    discountBottomEndView.bindData(item);
                    frameLayout.addView(discountBottomEndView);


                } else {

                    DiscountBottomStartView discountBottomStartView = new DiscountBottomStartView(ExhibitDiscountFragment.this.getContext());
                    discountBottomStartView.setData(item);
                    frameLayout.addView(discountBottomStartView);
                }
            }
        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (ListUtils.isListEmpty(dataList)) {
                    return;
                }

                // Guards the footer row: with 5 offers the footer sits at position 5, which equals
                // dataList.size() and is ignored.
                if (position < 0 || position >= dataList.size()) {
                    return;
                }

                // Only offers with a positive benefitId open the detail screen.
                if (dataList.get(position) != null && dataList.get(position).benefitId > 0) {
                    GotoModuleUtils.openExhibitionDiscount(mContext, dataList.get(position).benefitId );
                }
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Reloads from page 1 and replaces the list, keeping the current type and brand filters.
     */
    public void refreshData() {
        mPageIndex = 1;
        isRefresh = true;
        requestDiscount();
    }
    /**
     * Ids are array positions: the first entry of limit_type_values gets id 0, the second 1, and
     * so on, and that index becomes typeId.
     */
    private void loadFilterItems() {
        filterItems.clear();
        int i = 0;
        for (String value : mRes.getStringArray(R.array.limit_type_values)) {
            DataItem item = new DataItem();
            item.id = i;
            item.name = value;
            filterItems.add(item);
            i++;

        }
    }


    /**
     * Sends whatever typeId, brandId and mPageIndex hold at call time, so callers set those fields
     * first.
     */
    private  void  requestDiscount(){
        presenter.getEventDiscount(eventId+"",typeId,brandId+"",mPageIndex);
    }

    @Override
    public void onDestroy() {
        // Clears any pending brand selection so a later instance of this screen does not pick it
        // up in updateData.
        KPlayCarApp.removeValue("time_limit_model_value");
        super.onDestroy();
    }
}
