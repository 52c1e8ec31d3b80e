/*
 * Each edit of the search field starts an asynchronous AMap input-tips query limited to the chosen
 * city. A reply is kept only if the field still holds the same trimmed keyword. The tips that have
 * a point are then shown through showTips, which also sets the empty-state hint. A row tap packs
 * the tip and the city into a result intent and closes the screen, while the cancel button closes
 * it with RESULT_CANCELED. The city and type are read in onCreate before setContentView, and the
 * city label shows that same cityName.
 */
package com.melvitra.kcwc.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.friend.carfriend.FriendFilterDialogFragment;
import com.melvitra.kcwc.util.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Address picker. The user types a place name and picks one of the AMap input tips found in the
 * city (the "title" extra, else the app's current city). The pick goes back through setResult as
 * the Tip under "data" and the city name under "data2"; with the extra "type" 1 (opened without a
 * result, from the friend filter) it goes to that filter through RxBus instead.
 */
public class SelectAddressActivity extends BaseActivity implements TextWatcher,
        Inputtips.InputtipsListener, AdapterView.OnItemClickListener {

    /**
     * Result keys; the intent sent over RxBus for type 1 uses the same keys.
     */
    public static final String EXTRA_TIP = "data";
    public static final String EXTRA_CITY = "data2";

    private EditText searchEdit;
    private View clearView;
    private TextView emptyView;
    private ArrayAdapter<Tip> adapter;
    /**
     * The adapter's backing list; showTips refills this same list in place so the adapter built
     * over it sees each change.
     */
    private final List<Tip> tips = new ArrayList<>();
    private String cityName;
    /**
     * Only 1 also sends the pick to the friend filter over RxBus; every other value counts as 0.
     */
    private int type;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectAddressActivity.class), requestCode);
    }

    /** Hands the picked Tip to callback when the result is a pick. */
    public static void handleResult(int requestCode, int resultCode, Intent data, SuccessCallback callback) {
        // A cancelled or empty result returns without calling back. requestCode is not read here,
        // so matching it is left to the caller.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Parcelable picked = data.getParcelableExtra(EXTRA_TIP);
        // Only a Tip is passed on, and a null callback is skipped.
        if (picked instanceof Tip && callback != null) {
            callback.onSuccess(picked);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty "title" wins. Otherwise the app's cityName is used, or DEFAULT_CITY when the
        // app instance is null or its city is empty.
        cityName = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(cityName)) {
            KPlayCarApp app = KPlayCarApp.getInstance();
            cityName = app != null && !TextUtils.isEmpty(app.cityName) ? app.cityName : KPlayCarApp.DEFAULT_CITY;
        }
        // Only an Integer value counts; missing extras or a non-integer "type" give 0.
        Object typeExtra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("type");
        type = typeExtra instanceof Integer ? (Integer) typeExtra : 0;
        setContentView(R.layout.activity_select_address);
    }

    @Override
    protected void setUpViews() {
        searchEdit = (EditText) findViewById(R.id.etsearch);
        clearView = findViewById(R.id.search_clear);
        emptyView = (TextView) findViewById(R.id.tv_tip);
        TextView cityView = (TextView) findViewById(R.id.selectaddress_city_tv);
        ListView listView = (ListView) findViewById(R.id.selectaddress_lv);
        cityView.setText(cityName);
        // simple_list_item_2 has text1 and text2. The base getView fills text1 with the tip's
        // toString, and the override then replaces it with the name. text2 gets the district
        // followed by the address, with null parts shown as empty.
        adapter = new ArrayAdapter<Tip>(this, android.R.layout.simple_list_item_2, android.R.id.text1, tips) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                Tip tip = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(tip.getName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(
                        (tip.getDistrict() == null ? "" : tip.getDistrict()) + (tip.getAddress() == null ? "" : tip.getAddress()));
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        searchEdit.addTextChangedListener(this);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        findViewById(R.id.selectpos_cancl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Starts empty so the "请输入地点名称" hint shows before any typing.
        showTips(new ArrayList<Tip>());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Input of only whitespace counts as empty: it hides the clear button, clears the list and
        // sends no query.
        final String keyword = s.toString().trim();
        clearView.setVisibility(keyword.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (keyword.isEmpty()) {
            showTips(new ArrayList<Tip>());
            return;
        }
        InputtipsQuery query = new InputtipsQuery(keyword, cityName);
        // Restricts tips to cityName rather than only preferring it.
        query.setCityLimit(true);
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int resultCode) {
                // Replies arrive asynchronously and possibly out of order. A reply for a keyword
                // the field no longer holds is dropped, so after typing "a" then "ab", a late
                // reply for "a" never replaces the tips for "ab".
                if (keyword.equals(searchEdit.getText().toString().trim())) {
                    SelectAddressActivity.this.onGetInputtips(list, resultCode);
                }
            }
        });
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int resultCode) {
        // A tip without a point (a bus line, say) cannot be a place.
        List<Tip> places = new ArrayList<>();
        // A failed query or a null list shows as no result, which gives the "没有找到相关地点" hint while
        // text is present.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && list != null) {
            for (Tip tip : list) {
                LatLonPoint point = tip.getPoint();
                if (point != null) {
                    places.add(tip);
                }
            }
        }
        showTips(places);
    }

    private void showTips(List<Tip> places) {
        tips.clear();
        tips.addAll(places);
        adapter.notifyDataSetChanged();
        // The hint depends on the field's current text, not on the query that produced the list.
        boolean searched = searchEdit.getText().toString().trim().length() > 0;
        emptyView.setVisibility(tips.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setText(searched ? "没有找到相关地点" : "请输入地点名称");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes tips directly, the same list the adapter shows.
        Tip tip = tips.get(position);
        Intent data = new Intent();
        data.putExtra(EXTRA_TIP, tip);
        data.putExtra(EXTRA_CITY, cityName);
        // For type 1 the same intent is also dispatched under FriendFilterDialogFragment's simple
        // name; the result is set in either case.
        if (type == 1) {
            RxBus.getInstance().dispatchEvent(FriendFilterDialogFragment.class.getSimpleName(), data);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
