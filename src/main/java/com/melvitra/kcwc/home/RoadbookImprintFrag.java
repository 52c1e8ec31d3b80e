/*
 * A home-screen list of the imprints left at a road book location. It reads the road book id,
 * coordinates and title from its arguments and loads pages through RoadbookImprintPresenter. The
 * count of people who left an imprint goes into a list header. Each resume, empty-view refresh or
 * address selection reloads from page 1, while loadData fetches the page the base class has moved
 * to. A publish button opens ReleaseCharacterActivity for the current place once the user is
 * logged in.
 */
package com.melvitra.kcwc.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.ItemViewFactory;
import com.melvitra.kcwc.base.ListViewBaseRow;
import com.melvitra.kcwc.home.view.HomeListView;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.mvp.presenter.RoadbookImprintPresenter;
import com.melvitra.kcwc.posting.character.ReleaseCharacterActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.NearbyAddressPopup;

import java.util.ArrayList;

public class RoadbookImprintFrag extends HomeBaseFrag implements HomeListView, NearbyAddressPopup.AddressSelectListener {
    private String roadBookId;
    /**
     * These starting strings are replaced in initView by the "lng" and "lat" arguments, even if
     * those arguments are missing.
     */
    private String longitude = "106.484891";
    private String latitude = "29.532771";
    private Bundle arguments;
    private RoadbookImprintPresenter presenter;
    public String countText;
    private TextView countView;
    private TextView addressView;
    private ImageView fabIcon;
    private String title;
    private ImageView publishView;
    private final int viewType = 1;

    @Override
    protected void updateData() {
        super.updateData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_homenear;
    }

    /**
     * The fragment arguments must be present, since they are read here without a null check.
     */
    @Override
    protected void initView() {
        super.initView();
        presenter = new RoadbookImprintPresenter();
        presenter.attachView(this);

        arguments = getArguments();

        longitude = arguments.getString("lng");
        latitude = arguments.getString("lat");
        roadBookId = arguments.getString("key_road_book_id");
        title = arguments.getString("title");
        addressView = (TextView) findView(R.id.imprint_addressTv);
        publishView = ((ImageView) findView(R.id.roadimprint_fabuIV));
        publishView.setVisibility(View.VISIBLE);
        addressView.setText(title);
        TextView emptyView = ((TextView) findView(R.id.empty_tv));
        emptyView.setText("很遗憾，附近没人或没有印记\n广漠杳无信，try it again!");
        View emptyRefresh = findView(R.id.empty_refreshbtn);
        emptyRefresh.setOnClickListener(this);

        publishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // Stops when the user is not logged in; the check itself deals with prompting.
                  if(!UserUtil.checkLogin(getActivity())){
                    return;
                }
                // Sends the current title and coordinates, so an address picked through
                // onAddressSelected is used for the new post.
                new ReleaseCharacterActivity.Builder()
                        .setReleaseType(100)
                        .setAddress(title, latitude, longitude)
                        .start((Activity) mContext);
            }
        });
    }

    @Override
    void initViews(){
        View headerView = View.inflate(getContext(),R.layout.layout_roadimprint_head,null);
        countView = (TextView) headerView.findViewById(R.id.imprint_countv);
        listView.addHeaderView(headerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is current after returning from the
        // publish screen.
        refreshData();
    }


    @Override
    void refreshData() {
        isRefreshing = true;
        mPageIndex = 1;
        presenter.getRoadbookImprintList(token, roadBookId, longitude, latitude, mPageIndex, mPageSize);

    }

    @Override
    void loadData() {
        presenter.getRoadbookImprintList(token, roadBookId, longitude, latitude, mPageIndex, mPageSize);
    }

    /**
     * 显示停留用户
     */
    @Override
    public void showUsers(ArrayList<HomeUserInfo> lists, int total) {
        // Only total is used; the user list is not shown. Example: total 5 gives "5人在此留下印记".
        countText = total + "人在此留下印记";
        countView.setText(countText);
    }

    @Override
    @NonNull
    protected ItemViewFactory createRowFactory() {
        return new ItemViewFactory<HomeListItem>() {

            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public int getItemViewType(HomeListItem listItem) {
                return 0;
            }

            @Override
            public ListViewBaseRow createRow(HomeListItem model, int position, BaseAdapter adapter) {
                // Builds the row from items.get(position) rather than the model parameter, and
                // gives each row the shared rowEventCallback.
                HomeFullRow homeItemRow = new HomeFullRow(getContext(), items.get(position), adapter, position);
                homeItemRow.setOnEventCallback(rowEventCallback);

                return homeItemRow;
            }
        };
    }

    /**
     * Message 1 closes the loading dialog; any other message is ignored.
     */
    private Handler refreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dismissLoadingDialog();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.empty_refreshbtn){//刷新印记的数据
            isRefreshing = true;
            mPageIndex = 1;
            showLoadingDialog();
            presenter.getRoadbookImprintList(token, roadBookId, longitude, latitude, mPageIndex, mPageSize);
            // The dismiss message is posted 2 ms after the request is sent and does not wait for
            // the presenter to answer.
            refreshHandler.sendEmptyMessageDelayed(1, 2);
        }

    }

    /**
     * 地址选定后
     *
     * @param locations
     * @param longitude
     * @param latitude
     */
    @Override
    public void onAddressSelected(String locations, String longitude, String latitude) {
        // Stores the new coordinates so later page loads and the publish button use them, then
        // reloads from page 1.
        this.latitude = latitude;
        this.longitude = longitude;
        isRefreshing = true;
        mPageIndex = 1;
        presenter.getRoadbookImprintList(token, roadBookId, this.longitude, this.latitude, mPageIndex, mPageSize);

    }

    /**
     * 地址选择取消后
     */
    @Override
    public void onCancel() {

    }

    @Override
    protected void showContent() {
        refreshLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void showEmpty() {
        // Unlike showContent, the empty layout is shown while refreshLayout stays visible.
        refreshLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
    }


}
