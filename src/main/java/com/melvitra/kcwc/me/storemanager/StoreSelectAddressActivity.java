/*
 * Lets the user pick an address and returns it to the caller as a result. The list starts with
 * recent picks from PoiHistoryCache, gains a current-location entry at index 0 when the location
 * client reports a city, and is replaced by AMap POI search results whenever the search box holds
 * text. The search city starts as a fixed default and changes when the province and city lists,
 * opened from the city row, come back here through onNewIntent. A tapped row is copied into a Tip,
 * saved to history unless it is the location entry, and sent back with the city and category ids
 * before the screen finishes.
 */
package com.melvitra.kcwc.me.storemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.PoiHistoryCache;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ViewTextUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class StoreSelectAddressActivity extends BaseActivity
        implements TextWatcher, TextView.OnEditorActionListener, Inputtips.InputtipsListener,
        PoiSearch.OnPoiSearchListener
{

    private CommonListAdapter<PoiItem> adapter;
    private String keyword;
    private EditText searchEdit;
    private ListView resultList;
    private List<Tip> tips;
    /**
     * Passed as the city of every POI query; replaced by the "name" extra in onNewIntent.
     */
    private String cityName = "重庆市";
    private ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>();
    private AMapLocationClient           locationClient;
    private AMapLocationListener locationListener;
    private KPlayCarApp app;
    /**
     * The current location entry, kept so the next location callback can remove it before
     * inserting a fresh one.
     */
    private PoiItem      locationPoi;
    /**
     * Both ids go back with each pick and are overwritten from the "id" and "id2" extras in
     * onNewIntent; until then these defaults are sent.
     */
    private int cityCode = 3267;
    private int           categoryId = 22;
    private boolean searching;
    private PoiHistoryCache historyManager;
    private RelativeLayout  historyLayout;
    private LinearLayout cityLayout;
    /**
     * The intent that started this screen; picks are added to it and handed back with setResult.
     * onNewIntent does not replace it.
     */
    private Intent       intent;

    @Override
    protected void titleBarCallback(ImageButton leftIBtn, FunctionView function, TextView title)
    {

    }

    @Override
    protected void setUpViews()
    {

        intent = getIntent();
        // Starts the location client first; its callback adds to poiItems and uses the adapter,
        // which the rest of this method creates.
        startLocation();
        // An "issee" extra of 1 hides the city row, so the search city cannot be changed from
        // here; any other value, or none (default 0), shows it.
        int issee = intent.getIntExtra("issee", 0);
        cityLayout = (LinearLayout) findViewById(R.id.selectaddress_city);
        if (issee == 1)
        {
            cityLayout.setVisibility(View.GONE);
        }
        else
        {
            cityLayout.setVisibility(View.VISIBLE);
        }
        historyManager = PoiHistoryCache.getInstance(getActivityContext(), 20);
        // Recent picks fill the list before any search or location result, so the adapter built
        // below starts with them.
        poiItems.addAll(historyManager.getRecentItems());
        historyLayout = (RelativeLayout) findViewById(R.id.selecAddress_historyrl);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        ViewTextUtil.setText(cityLayout, cityName);
        cityLayout.setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.etsearch);
        searchEdit.clearFocus();
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);

        resultList = (ListView) findViewById(R.id.selectaddress_lv);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // position indexes poiItems directly, which holds whatever the list is showing:
                // history, the location entry or search results.
                PoiItem item = poiItems.get(position);
                // The Tip carries the title as name, the position, the area code, the snippet as
                // district and the business area as address; extras go onto the starting intent,
                // so any extras it came with are returned too.
                Tip     tip  = new Tip();
                tip.setAdcode(item.getAdCode());
                tip.setPostion(item.getLatLonPoint());
                tip.setDistrict(item.getSnippet());
                tip.setAddress(item.getBusinessArea());
                tip.setName(item.getTitle());
                intent.putExtra("data", tip);
                intent.putExtra("data2", cityCode);
                intent.putExtra("id", cityCode);
                intent.putExtra("id2", categoryId);
                // "1" marks the current-location entry, which is not saved to history
                if (!"1".equals(item.getPoiId())) historyManager.saveItem(item);
                // setResult must come before finish for the caller to receive RESULT_OK and the
                // data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.selectpos_cancl).setOnClickListener(this);

        adapter = new CommonListAdapter<PoiItem>(getActivityContext(),
                R.layout.listitem_selected_address, poiItems)
        {
            @Override
            public void convert(ViewHolder2 holder, PoiItem item)
            {
                LatLonPoint latLonPoint = item.getLatLonPoint();

                holder.setText3(R.id.selectaddress_name, item.getTitle());
                holder.setText3(R.id.selectaddress_addess, item.getSnippet());
            }
        };
        resultList.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectaddress);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Only intents carrying FLAG_ACTIVITY_CLEAR_TOP, as the city list sends, update the search
        // city; a missing id becomes -1 and a missing name becomes null.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
        {
            cityCode = intent.getIntExtra("id", -1);
            categoryId = intent.getIntExtra("id2", -1);
            cityName = intent.getStringExtra("name");
            // Shows the new city on the city row; later searches use it, but results already in
            // the list are not searched again.
            ViewTextUtil.setText(cityLayout, cityName);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    private void startLocation()
    {
        locationClient = GeocodeUtil.createLocationClient(getActivityContext());
        // 设置定位监听
        locationListener = new AMapLocationListener()
        {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation)
            {
                // Location results without a city name are ignored and change nothing in the list.
                if (!TextUtils.isEmpty(aMapLocation.getCity()))
                {
                    LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude());
                    if (locationPoi != null) poiItems.remove(locationPoi);
                    // Poi id "1" marks this entry so the row click skips saving it to history; the
                    // title is the location's POI name and the snippet its address.
                    locationPoi = new PoiItem("1", latLonPoint, aMapLocation.getPoiName(),
                            aMapLocation.getAddress());
                    locationPoi.setAdCode(aMapLocation.getAdCode());
                    // Every callback that has a city inserts another entry at index 0. The
                    // previous location entry is removed first.
                    poiItems.add(0, locationPoi);
                    adapter.notifyDataSetChanged();
                }
            }
        };

        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Each non-empty change starts a new search; clearing the box starts none and leaves the
        // current list as it is.
        if (!TextUtils.isEmpty(s))
        {
            // keyword holds the latest text so onPoiSearched can drop answers to older queries,
            // e.g. typing "ab" sends "a" then "ab", and a late reply for "a" is ignored.
            keyword = s.toString();
            searchPoi(keyword);

        }

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i)
    {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {

        return false;
    }

    private void searchPoi(@Nullable String keyword)
    {
        Logger.log("   doSearchQuery;");
        searching = true;
        // Builds the query from the keyword, an empty type string and cityName; page 0 with 20 per
        // page means only the first 20 results are asked for.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityName);
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Asynchronous; the answer arrives in onPoiSearched, possibly after newer queries have
        // already been sent.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode)
    {
        // Only result code 1000 is handled. Any other code, a null result, a null query or a query
        // that is not the latest keyword leaves the list untouched.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS)
        {

            if (poiResult != null && poiResult.getQuery() != null
                    && TextUtils.equals(poiResult.getQuery().getQueryString(), keyword))
            {
                // Results replace everything, including history and the location entry; a later
                // location callback puts a location entry back at index 0.
                poiItems.clear();
                poiItems.addAll(poiResult.getPois());
                if (poiItems != null && poiItems.size() != 0)
                {
                    // The adapter is normally built in setUpViews already; this branch creates it
                    // only if that has not happened.
                    if (adapter == null)
                    {
                        adapter = new CommonListAdapter<PoiItem>(getActivityContext(),
                                R.layout.listitem_selected_address, poiItems)
                        {
                            @Override
                            public void convert(ViewHolder2 holder, PoiItem item)
                            {
                                LatLonPoint latLonPoint = item.getLatLonPoint();
                                holder.setText3(R.id.selectaddress_name, item.getTitle());
                                holder.setText3(R.id.selectaddress_addess, item.getSnippet());
                            }
                        };
                        resultList.setAdapter(adapter);
                    }
                    else
                    {
                        Logger.log("   item.getAdName();4");
                        adapter.setItems(poiItems);
                    }
                }
                else if (adapter != null)
                {
                    // No results: the list is now empty and the redraw shows it empty.
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i)
    {

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.selectpos_cancl:
                // Closes without setResult, so the caller gets RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.tv_clear:

                // Hides the history header, empties the shown list, including any location entry,
                // and calls historyManager.clear().
                historyLayout.setVisibility(View.GONE);
                poiItems.clear();
                adapter.notifyDataSetChanged();
                historyManager.clear();
                break;
            case R.id.selectaddress_city:
                // Starts the province list; the province and city lists come back here with
                // FLAG_ACTIVITY_CLEAR_TOP, which onNewIntent handles.
                startActivity(new Intent(mContext, StoreOneActivity.class));
                break;

        }
    }

    public Context getActivityContext()
    {
        return this;
    }

    @Override
    protected void onDestroy()
    {
        // After the first cleanup the listener is null, so this check fails and the client is not
        // torn down twice.
        if (locationClient != null && locationListener != null)
        {
            // 必须销毁，请记住要移除任何回调object引用，以避免内存泄漏。
            locationClient.unRegisterLocationListener(locationListener);
            locationListener = null;
            locationClient.stopLocation();
            locationClient.onDestroy();
        }

        super.onDestroy();

    }

}
