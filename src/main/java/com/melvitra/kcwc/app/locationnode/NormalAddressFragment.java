/*
 * Searches map points of interest as the user types and lists them so one can be picked as a
 * location. afterTextChanged either starts an asynchronous AMap POI search through searchPoi or
 * clears the list. The answer arrives in onPoiSearched, which refills the shared poiItems list
 * only when it belongs to the latest key. A tap turns the PoiItem into a NormalLocationModel
 * carrying the host activity's city data and passes it on. The host must be a
 * SelectLocationNodeActivity that implements LocationNodeSelectListener, or the casts throw
 * ClassCastException.
 */
package com.melvitra.kcwc.app.locationnode;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.NormalLocationModel;
import com.melvitra.kcwc.util.DistanceUtils;
import com.melvitra.kcwc.util.TextUtil;

import java.util.ArrayList;

public class NormalAddressFragment extends BaseFragment implements TextWatcher,
        PoiSearch.OnPoiSearchListener {

    @BindView(R.id.lv_address)
    ListView mAddressLv;
    /**
     * Backed by poiItems, so changes to that list show once the adapter is notified or given the
     * items again.
     */
    private CommonListAdapter adapter;
    private ArrayList<PoiItem> poiItems = new ArrayList<>();
    /**
     * Key of the most recent search, or null after the text is cleared; onPoiSearched drops any
     * result whose query string differs, so a late answer for "ca" cannot overwrite results for
     * "cafe".
     */
    private String mLatestKey;
    @BindView(R.id.layout_empty)
    View layoutEmpty;


    @Override
    protected boolean isButterKnifeEnable() {

        return true;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_normal_location_node;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void initView() {
        mAddressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes poiItems directly, which holds because the adapter is backed by
                // that same list.
                PoiItem item = poiItems.get(position);
                Tip tip = new Tip();
                tip.setAdcode(item.getAdCode());
                tip.setPostion(item.getLatLonPoint());
                tip.setDistrict(item.getSnippet());
                tip.setAddress(item.getBusinessArea());
                tip.setName(item.getTitle());
                String itemCityId = item.getCityName();
                NormalLocationModel model = new NormalLocationModel(item);
                // The item's own city name is kept when present and the activity's city name fills
                // in only when it is empty, while the city id always comes from the activity.
                if (TextUtils.isEmpty(itemCityId)) {
                    model.setCityName(getCityName());
                }
                model.setCityId(getCityId());
                ((LocationNodeSelectListener) getActivity()).onLocationSelected(model);
            }
        });
        adapter = new CommonListAdapter<PoiItem>(getContext(), R.layout.item_location_or_org_node,
                poiItems) {
            @Override
            public void convert(ViewHolder2 holder, PoiItem item) {

                ((ImageView) holder.findView(R.id.selectaddress_lociv))
                        .setImageResource(R.drawable.icon_address4);
                holder.setText3(R.id.selectaddress_name, item.getTitle());
                // The second line is the snippet passed through TextUtil.truncateText with a limit
                // of 20, a separator, and the distance from the app's position to the item's
                // coordinates.
                holder.setText3(R.id.selectaddress_addess,
                        TextUtil.truncateText(item.getSnippet(), 20) + " | "
                                + DistanceUtils.distanceToPoint(KPlayCarApp.getInstance(),
                                String.valueOf(item.getLatLonPoint().getLatitude()),
                                String.valueOf(item.getLatLonPoint().getLongitude())));

            }
        };
        mAddressLv.setAdapter(adapter);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            searchPoi(s.toString());
        } else {
            // With mLatestKey null, a search still in flight fails the key check in onPoiSearched
            // unless its query string is also null, so the emptied list is not refilled.
            mLatestKey = null;
            poiItems.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void searchPoi(@Nullable String searchKey) {
        Logger.log("   doSearchQuery;" + searchKey);
        mLatestKey = searchKey;
        // Searches by keyword with an empty type filter, limited to the host activity's city; only
        // the first page of up to 30 items is requested.
        PoiSearch.Query poiQuery = new PoiSearch.Query(searchKey, "", getCityName());
        poiQuery.setPageSize(30);
        poiQuery.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(getActivity(), poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // The answer comes back through onPoiSearched on this fragment.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only result code 1000 is handled. Any other code, or a null result or query, or a query
        // that is not the latest text, leaves the shown list as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null
                    && TextUtils.equals(poiResult.getQuery().getQueryString(), mLatestKey)) {// 搜索poi的结果
                // The list is replaced rather than appended, so each accepted result shows only
                // its own page.
                poiItems.clear();
                poiItems.addAll(poiResult.getPois());
                if (poiItems != null && poiItems.size() != 0) {
                    // initView normally sets the adapter already; this branch builds one with
                    // another row layout only when it is still null.
                    if (adapter == null) {
                        adapter = new CommonListAdapter<PoiItem>(getContext(),
                                R.layout.listitem_selected_address, poiItems) {
                            @Override
                            public void convert(ViewHolder2 holder, PoiItem item) {

                                item.getLatLonPoint();//获得经纬度值
                                holder.setText3(R.id.selectaddress_name, item.getTitle());
                                holder.setText3(R.id.selectaddress_addess, item.getSnippet());

                            }
                        };
                        mAddressLv.setAdapter(adapter);
                    } else {
                        Logger.logObject("   item.getAdName();4");
                        adapter.setItems(poiItems);
                    }
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * Read from the host activity on each call, so it follows the activity's current city.
     */
    private int getCityId() {

        return ((SelectLocationNodeActivity) getActivity()).getCityId();
    }


    private String getCityName() {

        return ((SelectLocationNodeActivity) getActivity()).getCityName();
    }
}
