/*
 * Lets the user pick a location node, either a nearby or searched point of interest or an entry
 * from the tab fragments, and hands it back to the caller. Setup reads the category and flags from
 * the launch intent, then starts device location. When a fix with a city arrives, that spot goes
 * to the head of a shared POI list and a nearby search refills the same list. The search box
 * switches panes through afterTextChanged and is also forwarded to each tab fragment. A choice
 * goes through onLocationSelected, either to the presenter for online creation or straight to
 * setResultAndFinish, which returns it as the activity result and, for a non-zero request code,
 * over RxBus.
 */
package com.melvitra.kcwc.app.locationnode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.model.NormalLocationModel;
import com.melvitra.kcwc.mvp.presenter.LocationNodePresenter;
import com.melvitra.kcwc.mvp.view.LocationNodeView;
import com.melvitra.kcwc.util.DistanceUtils;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewTextUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own text watcher, editor-action listener, input-tip and POI search listener,
 * selection listener and presenter view. Only afterTextChanged, onPoiSearched and the selection
 * and view callbacks do work; the other listener methods are empty or return false.
 */
public class SelectLocationNodeActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener,
        Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener, LocationNodeSelectListener, LocationNodeView {
    /**
     * Values of category, read from KEY_CATEGORY with 0 (MODE_ALL) as the default. They choose
     * which tabs exist and whether the POI search runs at all, which it never does in MODE_ORG.
     */
    public static final int MODE_ALL = 0;
    public static final int MODE_ORG = 1;
    public static final int MODE_NORMAL = 2;
    @BindView(R.id.etsearch)
    EditText etSearch;
    @BindView(R.id.filterTitle)
    TextView filterTitle;
    @BindView(R.id.filterImg)
    ImageView filterImg;
    private List<Tip> tips;
    private CommonListAdapter adapter;
    private LocationNodePresenter presenter;
    private int category;
    /**
     * City text from the latest location fix or from the city picker, passed as the query text of
     * doSearchQuery; it stays null until one of those happens.
     */
    private String currentCity;
    private AMapLocationClient locationClient;
    private AMapLocationListener locationListener;
    /**
     * cityId and cityName start from fixed defaults, but setUpViews overwrites both from the
     * application object and a city picker result replaces them again.
     */
    private int cityId = 0;
    /**
     * When true, a selection goes to the presenter to be created online; when false it is returned
     * directly.
     */
    private boolean needCreateNodeOnline;
    /**
     * Entry built from the latest location fix; onPoiSearched puts it back on top whenever the
     * search box is empty.
     */
    private PoiItem locationPoi;
    /**
     * A non-zero value means the result is also dispatched on RxBus under this code; 0, the
     * default, skips that.
     */
    private int requestCode;
    @BindView(R.id.search_clear)
    ImageView mSearchClear;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.layout_default_content)
    View layoutDefaultContent;
    @BindView(R.id.layout_result_content)
    View layoutResultContent;
    @BindView(R.id.selectaddress_city)
    LinearLayout mCityLayout;
    @BindView(R.id.selectaddress_lv)
    ListView mAddressLv;
    @BindView(R.id.selectpos_cancl)
    TextView selectposCancl;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @BindView(R.id.layout_locating)
    RelativeLayout layoutLocating;
    @BindView(R.id.iv_locating_img)
    ImageView ivLocatingImg;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    private KPlayCarApp app;
    private String cityName = "重庆";
    private boolean searching;
    /**
     * Backing list shared by reference with the list adapter; the code mutates it in place and
     * then notifies the adapter.
     */
    private ArrayList<PoiItem> poiItems = new ArrayList<>();

    @Override
    public void showData(Object data) {
        // Presenter view callback; data must be a LocationNodeModel, or the cast throws
        // ClassCastException.
        LocationNodeModel model = (LocationNodeModel) data;
        returnLocationNode(model);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton imgBtnLeft, FunctionView rightView, TextView title) {
    }

    @Override
    protected void setUpViews() {
        // The presenter is attached before anything can be selected, because onLocationSelected
        // may call it.
        presenter = new LocationNodePresenter();
        presenter.attachView(this);


        app = (KPlayCarApp) getApplication();
        cityName = app.cityName;
        cityId = app.cityId;
        ViewTextUtil.setText(mCityLayout, cityName);
        etSearch.clearFocus();
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        mAddressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into poiItems, so position 0 is the located
                // spot once a fix has arrived and the box is empty.
                PoiItem item = poiItems.get(position);
                Tip tip = new Tip();
                tip.setAdcode(item.getAdCode());
                tip.setPostion(item.getLatLonPoint());
                tip.setDistrict(item.getSnippet());
                tip.setAddress(item.getBusinessArea());
                tip.setName(item.getTitle());
                item.getCityName();
                // A row click wraps the PoiItem in a NormalLocationModel and takes the same
                // selection path as any other choice.
                onLocationSelected(new NormalLocationModel(item));
            }
        });
        // Each row shows the title, then the snippet shortened with TextUtil.truncateText(…, 20),
        // " | " and the distance from the app's position to the POI, computed by DistanceUtils.
        adapter =
                new CommonListAdapter<PoiItem>(getContext(), R.layout.item_location_or_org_node, poiItems) {
                    @Override
                    public void convert(ViewHolder2 holder, PoiItem item) {
                        ((ImageView) holder.findView(R.id.selectaddress_lociv)).setImageResource(R.drawable.icon_address4);

                        holder.setText3(R.id.selectaddress_name, item.getTitle());
                        holder.setText3(R.id.selectaddress_addess, TextUtil.truncateText(item.getSnippet(), 20) + " | " + DistanceUtils
                                .distanceToPoint(KPlayCarApp.getInstance(), String.valueOf(item.getLatLonPoint().getLatitude()),
                                        String.valueOf(item.getLatLonPoint().getLongitude())));
                    }
                };
        mAddressLv.setAdapter(adapter);

        // The location result arrives asynchronously and starts a search only if the box is still
        // empty at that time.
        startLocating();
        setUpFragments();

        // In MODE_ORG the default pane is hidden and setText("") is posted to the pager's message
        // queue. setText fires every text watcher even for the same empty text, so
        // afterTextChanged shows the result pane and the fragments also see the empty text.
        if (category == SelectLocationNodeActivity.MODE_ORG) {
            layoutDefaultContent.setVisibility(View.GONE);
            tvTip.setText("若搜索不到店铺入驻信息，请先开通店铺账号");
            vpContent.post(new Runnable() {
                @Override
                public void run() {
                    etSearch.setText("");
                }
            });
        }
    }

    private void setUpFragments() {
        // Tab titles are read by fixed index, 0 for OrgLocationFragment and 1 for
        // NormalAddressFragment, so the array needs at least two entries. Example: MODE_NORMAL
        // gives one fragment titled tabTitles[1] and a hidden strip; MODE_ALL gives two tabs, org
        // first.
        List fragments = new ArrayList<>();
        String[] tabTitles = getResources().getStringArray(R.array.tab_title_select_location_node);
        if (category == MODE_ALL || category == MODE_ORG) {
            OrgLocationFragment orgLocationFragment = new OrgLocationFragment();
            // Each fragment is registered as a watcher on the search box, so every edit reaches it
            // alongside this activity's own afterTextChanged.
            etSearch.addTextChangedListener(orgLocationFragment);
            orgLocationFragment.setFragmentTitle(tabTitles[0]);
            fragments.add(orgLocationFragment);
        }

        if (category == MODE_ALL || category == MODE_NORMAL) {
            NormalAddressFragment fragment = new NormalAddressFragment();
            etSearch.addTextChangedListener(fragment);
            fragment.setFragmentTitle(tabTitles[1]);
            fragments.add(fragment);
        }

        // With a single fragment the strip is hidden, though it is still attached to the pager
        // below.
        if (category != MODE_ALL)
            mTabs.setVisibility(View.GONE);
        vpContent.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        mTabs.setViewPager(vpContent);
        styleTabs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before the base onCreate, so category, requestCode and
        // needCreateNodeOnline are already set for any setup that call triggers.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location_node);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Defaults when absent: no online creation, request code 0, and MODE_ALL.
        needCreateNodeOnline = intent.getBooleanExtra(IntentBuilder.KEY_NEED_CREATE_NODE_ONLINE, false);
        requestCode = intent.getIntExtra(IntentBuilder.KEY_RX_REQUEST_CODE, 0);
        category = intent.getIntExtra(IntentBuilder.KEY_CATEGORY, 0);
    }

    private void styleTabs() {
        mTabs.setShouldExpand(true);
        mTabs.setDividerPaddingTopBottom(12);
        mTabs.setUnderlineHeight(0);
        mTabs.setUnderlineColor(getResources().getColor(R.color.split_line_color));

        mTabs.setIndicatorHeight(2);
        mTabs.setIndicatorColorResource(R.color.text_bg);

        mTabs.setTextSize(15);
        mTabs.setSelectedTextColorResource(R.color.text_bg);
        mTabs.setTextColorResource(R.color.divider2);

        mTabs.setIndicatorMode(2);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private void startLocating() {
        // The loading indicator stays on until the first callback, which hides it whether or not
        // the fix has a city.
        showLoadingIndicator(true);
        locationClient = GeocodeUtil.createLocationClient(getContext());
        locationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation bdLocation) {
                Logger.d("---------bdLocation----" + bdLocation.getPoiName() + "--bdLocation.getAddress()--" + bdLocation.getAddress());
                showLoadingIndicator(false);
                // A fix without a city is ignored apart from hiding the indicator.
                if (!TextUtils.isEmpty(bdLocation.getCity())) {
                    LatLonPoint point = new LatLonPoint(bdLocation.getLatitude(), bdLocation.getLongitude());
                    // Built with id "1", the fix's POI name as title and its address as snippet;
                    // its city name is the activity's selected cityName, not the located city.
                    locationPoi = new PoiItem("1", point, bdLocation.getPoiName(),
                            bdLocation.getAddress());
                    locationPoi.setAdCode(bdLocation.getAdCode());
                    locationPoi.setCityName(cityName);
                    // Inserted at index 0 for every fix with a city, so repeated callbacks add one
                    // entry each until a search result rebuilds the list.
                    poiItems.add(0, locationPoi);
                    adapter.notifyDataSetChanged();
                    currentCity = bdLocation.getCity();
                    // Searches only when the user has typed nothing, using the located city as the
                    // query text.
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        currentCity = bdLocation.getCity();
                        doSearchQuery(currentCity);
                    }
                }
            }
        };
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            mSearchClear.setVisibility(View.VISIBLE);
            layoutDefaultContent.setVisibility(View.GONE);
            layoutResultContent.setVisibility(View.VISIBLE);
        } else {
            mSearchClear.setVisibility(View.INVISIBLE);
            if (category == MODE_ORG) {
                layoutResultContent.setVisibility(View.VISIBLE);
                layoutDefaultContent.setVisibility(View.GONE);
            } else {
                poiItems.clear();
                adapter.notifyDataSetChanged();
                layoutDefaultContent.setVisibility(View.VISIBLE);
                doSearchQuery(currentCity);
                layoutResultContent.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }


    /**
     * Does nothing in MODE_ORG. Otherwise it starts an async POI search with the parameter as
     * query text, no category and the field this.cityName as the city, asking for page 0 with up
     * to 30 results; onPoiSearched receives the answer.
     */
    private void doSearchQuery(@Nullable String cityName) {
        if (category == MODE_ORG)
            return;
        Logger.d("   doSearchQuery;" + cityName);
        searching = true;
        PoiSearch.Query query = new PoiSearch.Query(cityName, "", this.cityName);
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Any other code leaves the list as it was.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                poiItems.clear();

                if (TextUtils.isEmpty(etSearch.getText().toString()) && locationPoi != null)
                    poiItems.add(0, locationPoi);

                poiItems.addAll(poiResult.getPois());
                // An empty rebuild still notifies the adapter so stale rows disappear.
                if (poiItems == null || poiItems.size() == 0) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }

                // The adapter normally exists from setUpViews; if not, a simpler title-and-snippet
                // adapter is created and installed.
                if (adapter == null) {
                    adapter = new CommonListAdapter<PoiItem>(getContext(), R.layout.listitem_selected_address,
                            poiItems) {
                        @Override
                        public void convert(ViewHolder2 holder, PoiItem item) {
                            item.getLatLonPoint();
                            holder.setText3(R.id.selectaddress_name, item.getTitle());
                            holder.setText3(R.id.selectaddress_addess, item.getSnippet());
                        }
                    };
                    mAddressLv.setAdapter(adapter);
                } else {
                    Logger.log("   item.getAdName();4");
                    adapter.setItems(poiItems);
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the city picker started from onViewClicked, which returns the
        // city id as a string under "data3" and the name under "data". An id that is not all
        // digits shows a failure toast and changes nothing.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String cityId = data.getStringExtra("data3");
            if (TextUtils.isDigitsOnly(cityId)) {
                this.cityId = Integer.valueOf(cityId);
                this.cityName = data.getStringExtra("data");
                ViewTextUtil.setText(mCityLayout, cityName);
                currentCity = cityName;
                // Clearing the box runs afterTextChanged, which outside MODE_ORG clears the list
                // and searches again with the new city.
                etSearch.setText("");
            } else {
                ToastUtil.showToast(this, "选择城市失败");
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLocationSelected(LocationNodeModel model) {
        ToastUtil.hideSoftInput(mContext);
        if (needCreateNodeOnline) {
            presenter.createLocationNode(model);
        } else {
            setResultAndFinish(model);
        }
    }

    /**
     * Puts the model under KEY_DATA and copies back the caller's image id when the launch intent
     * carried one. For a non-zero requestCode it also dispatches the same intent on RxBus before
     * setting RESULT_OK and finishing, so both a result receiver and a bus subscriber get it.
     */
    private void setResultAndFinish(LocationNodeModel model) {
        Intent data = new Intent();
        data.putExtra(IntentBuilder.KEY_DATA, model);
        if (getIntent().hasExtra(IntentBuilder.KEY_IMG_ID))
            data.putExtra(IntentBuilder.KEY_IMG_ID, getIntent().getStringExtra(IntentBuilder.KEY_IMG_ID));
        if (requestCode != 0)
            RxBus.getInstance().dispatchEvent(requestCode, data);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Skips cleanup when locating never started. The listener is unregistered before the
        // client is stopped and destroyed, and it is nulled so this block cannot run twice.
        if (locationClient != null && locationListener != null) {
            locationClient.unRegisterLocationListener(locationListener);
            this.locationListener = null;
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.search_clear, R.id.selectaddress_city, R.id.selectpos_cancl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectaddress_city:
                SelectCityActivity.start(this, getCityName(), 100);
                break;
            case R.id.selectpos_cancl:
                finish();
                break;
            case R.id.search_clear:
                etSearch.setText("");
                break;
        }
    }

    public String getCityName() {
        return cityName;
    }

    public int getCityId() {
        return cityId;
    }

    public void showTip(String message) {
        tvTip.setText(message);
    }


    /**
     * Same outcome as setResultAndFinish, reached from showData.
     */
    public void returnLocationNode(LocationNodeModel model) {
        setResultAndFinish(model);
    }

    @Override
    public void showFailed(String text) {
        ToastUtil.showToast(this, text);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.showToast(this, "网络不给力...");
    }

    /**
     * Fluent builder for the launch intent, whose keys match what readIntentExtras reads.
     * requestCode serves twice: as the RxBus code inside the intent and as the
     * startActivityForResult request code.
     */
    public static class IntentBuilder {
        public static final String KEY_NEED_CREATE_NODE_ONLINE = "key_need_create_node_online";
        public static final String KEY_RX_REQUEST_CODE = "key_rx_request_code";
        public static final String KEY_CATEGORY = "key_category";
        public static final String KEY_IMG_ID = "key_img_id";
        /**
         * Key under which setResultAndFinish stores the chosen model.
         */
        public static final String KEY_DATA = "data";
        public int requestCode;
        public boolean needCreateNodeOnline;
        public String imgId;
        public int category;

        public IntentBuilder setRequestCode(int val) {
            this.requestCode = val;
            return this;
        }

        public IntentBuilder setCategory(int val) {
            this.category = val;
            return this;
        }

        public IntentBuilder setImgId(String val) {
            this.imgId = val;
            return this;
        }

        public IntentBuilder setNeedCreateNodeOnline(boolean val) {
            this.needCreateNodeOnline = val;
            return this;
        }

        public Intent buildIntent(Context context) {
            Intent intent = new Intent(context, SelectLocationNodeActivity.class);
            intent.putExtra(KEY_NEED_CREATE_NODE_ONLINE, needCreateNodeOnline);
            intent.putExtra(KEY_RX_REQUEST_CODE, requestCode);
            intent.putExtra(KEY_CATEGORY, category);
            // A null or empty image id is left out, so the result carries no image id.
            if (!TextUtils.isEmpty(imgId))
                intent.putExtra(KEY_IMG_ID, imgId);
            return intent;
        }

        /**
         * Starts without asking for a result, so only the RxBus dispatch reaches the caller, and
         * only when requestCode is non-zero.
         */
        public void start(Context context) {
            Intent intent = buildIntent(context);
            context.startActivity(intent);
        }

        public void startForResult(Activity activity) {
            Intent intent = buildIntent(activity);
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * The fragment must be attached, because its activity is the intent's context; the result
         * goes to the fragment's onActivityResult.
         */
        public void startForResult(Fragment fragment) {
            Intent intent = buildIntent(fragment.getActivity());
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
