/*
 * Fetches the served cities when the view is attached, turns each into a Brand, and flattens them
 * into rows. Each index letter is a String header in rows, followed by the cities under it. The
 * list's adapter reads rows by position, and a city shows as chosen when selected holds a city of
 * the same name. Taps go through pick, which either toggles selected (multi-select) or reports the
 * city to the listener (single). selectBrand and setLocation look names up in the loaded cities,
 * so they only find served cities after loading has finished. The init-complete listener fires
 * once, after the first load succeeds or fails.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.KeyCityModel;
import com.melvitra.kcwc.mvp.model.LotteryCityModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * City picker: the located city on top, then the cities the backend serves (common/city/getcitylists)
 * grouped by their index letter. Each city is handed out as a Brand whose id is the city id and
 * whose name and brandName are the city name. One tap picks a city; in multi-select mode taps
 * toggle cities and getMultSelectedData() gives the chosen ones.
 */
public class MyCitySelectView extends LinearLayout {

    private TextView locationView;
    private ListView listView;
    /**
     * Mixed list: String headers and Brand cities, in display order. List positions index it
     * directly, since the ListView has no header views.
     */
    private final List<Object> rows = new ArrayList<>();
    private final List<Brand> cities = new ArrayList<>();
    /**
     * Matched by city name throughout, not by object or id.
     */
    private final ArrayList<Brand> selected = new ArrayList<>();
    private CityAdapter adapter;
    private Brand locationCity;
    private boolean multSelect;
    private OnCitySelectListener onCitySelectListener;
    private OnInitCompleteListener initCompleteListener;
    private boolean initComplete;
    private Disposable disposable;

    public MyCitySelectView(Context context) {
        super(context);
        init();
    }

    public MyCitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        locationView = new TextView(getContext());
        int padding = dp(15);
        locationView.setPadding(padding, dp(12), padding, dp(12));
        locationView.setTextColor(0xFF333333);
        locationView.setText("定位中...");
        locationView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationCity != null) {
                    pick(locationCity);
                }
            }
        });
        addView(locationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        listView = new ListView(getContext());
        adapter = new CityAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = rows.get(position);
                if (row instanceof Brand) {
                    pick((Brand) row);
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads only when no request is running and nothing is loaded yet. A failed load leaves
        // the list empty, so attaching again retries.
        if (disposable == null && cities.isEmpty()) {
            loadCities();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (disposable != null) {
            // Disposing on detach stops a late response from touching a view that has left the
            // window.
            disposable.dispose();
            disposable = null;
        }
        super.onDetachedFromWindow();
    }

    private void loadCities() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(getContext()));
        disposable = ServiceFactory.getApiService().getcitylists(params)
                .compose(RxSchedulers.<ResponseMessage<LotteryCityModel>>applySchedulers())
                .subscribe(new Consumer<ResponseMessage<LotteryCityModel>>() {
                    @Override
                    public void accept(ResponseMessage<LotteryCityModel> response) throws Exception {
                        cities.clear();
                        // A status other than 0, or a missing list, leaves cities empty. The rows
                        // are still rebuilt, so the list shows empty.
                        if (response.statusCode == 0 && response.data != null && response.data.list != null) {
                            for (KeyCityModel model : response.data.list) {
                                cities.add(toBrand(model));
                            }
                        }
                        buildRows();
                        onLoaded();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the existing cities and rows are left as they were. The load
                        // still counts as done for the init listener.
                        throwable.printStackTrace();
                        onLoaded();
                    }
                });
    }

    private void onLoaded() {
        // Clearing the handle lets a later attach start a new load.
        disposable = null;
        if (!initComplete) {
            initComplete = true;
            if (initCompleteListener != null) {
                initCompleteListener.onInitComplete();
            }
        }
    }

    private static Brand toBrand(KeyCityModel model) {
        Brand city = new Brand();
        city.id = model.id;
        city.name = model.name;
        city.brandName = model.name;
        city.adcode = model.adcode;
        // The index letter is the first character of namecode in upper case, for example "beijing"
        // gives "B". Without namecode it is the first character of the name, and "#" when both are
        // empty. The letter is therefore never null, which the sort relies on.
        city.letter = !TextUtils.isEmpty(model.namecode) ? model.namecode.substring(0, 1).toUpperCase()
                : (TextUtils.isEmpty(model.name) ? "#" : model.name.substring(0, 1));
        return city;
    }

    /** Cities in their index-letter order, with a header row before each new letter. */
    private void buildRows() {
        List<Brand> sorted = new ArrayList<>(cities);
        // Collections.sort is stable, so cities sharing a letter keep the order the backend sent.
        java.util.Collections.sort(sorted, new java.util.Comparator<Brand>() {
            @Override
            public int compare(Brand a, Brand b) {
                return a.letter.compareTo(b.letter);
            }
        });
        rows.clear();
        String letter = null;
        for (Brand city : sorted) {
            // Example: sorted cities with letters B, S, S give rows "B", city, "S", city, city.
            if (!TextUtils.equals(letter, city.letter)) {
                letter = city.letter;
                rows.add(letter);
            }
            rows.add(city);
        }
        adapter.notifyDataSetChanged();
    }

    private void pick(Brand city) {
        if (multSelect) {
            // In multi-select a tap only toggles the city and repaints; the listener is not
            // called.
            Brand same = find(selected, city.name);
            if (same != null) {
                selected.remove(same);
            } else {
                selected.add(city);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // In single mode the tap is reported but selected is not changed here; the caller decides
        // what to do with the choice.
        if (onCitySelectListener != null) {
            onCitySelectListener.onCitySelect(city.name, city);
        }
    }

    /**
     * Returns the first city with that name, or null; a null name matches only a city whose name
     * is also null.
     */
    private static Brand find(List<Brand> list, String name) {
        for (Brand city : list) {
            if (TextUtils.equals(city.name, name)) {
                return city;
            }
        }
        return null;
    }

    /** Marks the city named like the brand as chosen (the caller's current city). */
    public void selectBrand(Brand brand) {
        if (brand == null) {
            return;
        }
        // brandName stands in when name is empty, since both carry the city name for Brands built
        // here.
        String name = !TextUtils.isEmpty(brand.name) ? brand.name : brand.brandName;
        Brand city = find(cities, name);
        if (city == null) {
            return;
        }
        if (find(selected, city.name) == null) {
            // In single mode the new city replaces any earlier choice; in multi-select it is added
            // to the others.
            if (!multSelect) {
                selected.clear();
            }
            selected.add(city);
        }
        adapter.notifyDataSetChanged();
        // Scrolls the list to the city's row. rows holds the same objects as cities, so indexOf
        // finds it.
        int index = rows.indexOf(city);
        if (index >= 0) {
            listView.setSelection(index);
        }
    }

    /**
     * Shows the located city. It is taken from the served list when it is there (so it carries the
     * city id), else it is a city of its own, named as the location names it.
     */
    public void setLocation(AMapLocation location, Brand brand) {
        if (location == null || TextUtils.isEmpty(location.getCity())) {
            locationView.setText("定位失败");
            return;
        }
        String name = location.getCity();
        Brand city = find(cities, name);
        // Location city names may end in 市 while served names may not. A second lookup without
        // that last character matches such a pair.
        if (city == null && name.endsWith("市")) {
            city = find(cities, name.substring(0, name.length() - 1));
        }
        if (city == null) {
            city = new Brand();
            city.name = name;
            city.brandName = name;
            city.adcode = location.getAdCode();
        }
        locationCity = city;
        locationView.setText("当前定位：" + city.name);
        // The located city becomes the default choice only in single mode, when no brand was
        // passed and nothing is chosen yet.
        if (brand == null && selected.isEmpty() && !multSelect) {
            selected.add(city);
            adapter.notifyDataSetChanged();
        }
    }

    public ArrayList<Brand> getMultSelectedData() {
        // Returns the live list itself, so later taps keep changing what the caller holds.
        return selected;
    }

    public void setMultSelect(boolean multSelect) {
        this.multSelect = multSelect;
    }

    /** Choosing a sales area rather than one's own city: the located city is not offered. */
    public void setChooseArea(boolean chooseArea) {
        locationView.setVisibility(chooseArea ? GONE : VISIBLE);
    }

    public void setOnCitySelect(OnCitySelectListener listener) {
        this.onCitySelectListener = listener;
    }

    public void setInitCompeleteLisenter(OnInitCompleteListener listener) {
        this.initCompleteListener = listener;
        // A listener set after loading has finished is called at once, so it is not missed.
        if (initComplete && listener != null) {
            listener.onInitComplete();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 for cities and 0 for headers, so a recycled view always comes from a row of
            // the same kind.
            return rows.get(position) instanceof Brand ? 1 : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            // Headers are not clickable; only city rows reach the item click listener.
            return rows.get(position) instanceof Brand;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER_VERTICAL);
            }
            Object row = rows.get(position);
            if (row instanceof Brand) {
                Brand city = (Brand) row;
                view.setPadding(dp(15), dp(14), dp(15), dp(14));
                view.setText(city.name);
                boolean chosen = find(selected, city.name) != null;
                view.setTextColor(chosen ? Color.WHITE : 0xFF333333);
                view.setBackgroundColor(chosen ? 0xFF2A8CF0 : Color.WHITE);
            } else {
                view.setPadding(dp(15), dp(4), dp(15), dp(4));
                view.setText(String.valueOf(row));
                view.setTextColor(0xFF999999);
                view.setBackgroundColor(0xFFF2F2F2);
            }
            return view;
        }
    }

    public interface OnCitySelectListener {
        void onCitySelect(String name, Brand brand);
    }

    public interface OnInitCompleteListener {
        void onInitComplete();
    }
}
