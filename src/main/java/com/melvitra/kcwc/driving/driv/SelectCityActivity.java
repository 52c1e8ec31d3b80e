/*
 * Shows a city list in a MyCitySelectView and returns the user's pick to the caller through
 * setResult. Callers open it with one of the start overloads, which set the extras onCreate reads:
 * "data5" is a brand, "title" turns on the reset button, "type" turns on multi-select and
 * "key_name" sets the title. The answer goes back under "data", "data2" and "data3", and
 * handleResult unpacks it for REQUEST_CODE. Once the view reports that it has finished loading,
 * the passed brand is preselected and an AMap location client starts feeding fixes to the view.
 * onDestroy shuts that client down.
 */
package com.melvitra.kcwc.driving.driv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyCitySelectView;

public class SelectCityActivity extends BaseActivity {

    /**
     * Used by the overloads that take no request code. handleResult only dispatches this code, so
     * callers who pass their own requesCode must read the result extras themselves.
     */
    public final static int REQUEST_CODE = 3224;
    /**
     * The launching Intent, captured in onCreate and reused as the result Intent. Any extras the
     * caller sent therefore come back alongside "data", "data2" and "data3".
     */
    private Intent          intent;



    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView titleRightContainer,
            TextView titleTextView) {

    }

    @Override
    protected void setUpViews() {

    }

    MyCitySelectView     citySelectView;
    private ImageButton backButton;
    private KPlayCarApp  app;
    private FunctionView confirmBtn;
    private FunctionView resetBtn;

    public interface CitySelectCallback {
        void onResult(String city, String brandId);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The flag is stored under "title", which onCreate reads into showReset. Passing true
     * therefore shows the reset button.
     */
    public static void start(Activity activity,boolean showAllCity) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("title",showAllCity);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), SelectCityActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void start(Activity activity, String brandId, int requesCode) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("data5", brandId);
        activity.startActivityForResult(intent, requesCode);
    }
    public static void start(Activity activity, String brandId, int requesCode,String title) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("data5", brandId);
        intent.putExtra("key_name", title);
        activity.startActivityForResult(intent, requesCode);
    }
    public static void start(Activity activity, String brandId,boolean showAllCity, int requesCode) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("data5", brandId);
        intent.putExtra("title", showAllCity);
        activity.startActivityForResult(intent, requesCode);
    }

    public static void start(Fragment fragment, String brandId, int requesCode) {
        Intent intent = new Intent(fragment.getActivity(), SelectCityActivity.class);
        intent.putExtra("data5", brandId);
        fragment.startActivityForResult(intent, requesCode);
    }

    public static void start(Fragment fragment, String brandId,boolean showAllCity, int requesCode) {
        Intent intent = new Intent(fragment.getActivity(), SelectCityActivity.class);
        intent.putExtra("data5", brandId);
        intent.putExtra("title", showAllCity);
        fragment.startActivityForResult(intent, requesCode);
    }

    /**
     * Two extras carry the flags: showReset goes under "title" and multiSelect under "type".
     */
    public static void start(Fragment fragment, String brandId, boolean showReset,
            boolean multiSelect, int requesCode) {
        Intent intent = new Intent(fragment.getActivity(), SelectCityActivity.class);
        intent.putExtra("data5", brandId);
        intent.putExtra("type", multiSelect);
        intent.putExtra("title", showReset);
        fragment.startActivityForResult(intent, requesCode);
    }

    /**
     * Returns without calling back when intentData is null, which is what a caller gets if the
     * screen is closed with the back button, since no result is set then. resultCode is not
     * checked. For REQUEST_CODE the callback receives "data" as the city and "data3" as the brand
     * id.
     */
    public static void handleResult(int requestCode, int resultCode, Intent intentData, CitySelectCallback callback) {
        if (intentData == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE:
                callback.onResult(intentData.getStringExtra("data"),
                        intentData.getStringExtra("data3"));
                break;
        }
    }

    /**
     *
     * true=>重置
     */
    boolean showReset    = false;

    boolean multiSelect  = false;//启用多选选择

    private Brand   brand;

    private AMapLocationClient locationClient;
    private AMapLocationListener locationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isTitleBar = false;

        intent = getIntent();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activty_select_city);
        app = (KPlayCarApp) getApplication();

        // The "data5" extra is used here as a brand name, although the start overloads call their
        // argument brandId.
        String brandName = getIntent().getStringExtra("data5");

        showReset = getIntent().getBooleanExtra("title", false);
        multiSelect = getIntent().getBooleanExtra("type", false);
        String cityName = getIntent().getStringExtra("key_name");
        if (!TextUtils.isEmpty(cityName)){
            ((TextView)findViewById(R.id.title_bar_text)).setText(cityName);
        }
        // A Brand is built only for a non-empty value. Both name fields get the same text and id
        // stays unset.
        if (!TextUtils.isEmpty(brandName)) {
            brand = new Brand();
            brand.name = brandName;
            brand.brandName = brandName;
        }

        citySelectView = (MyCitySelectView) findViewById(R.id.MyCitySelectView);
        citySelectView.setMultSelect(multiSelect);
        // Area mode is enabled only when the title extra equals "选择区域" exactly. Any other title,
        // or none, leaves it off.
        boolean isChoosePlace = !TextUtils.isEmpty(cityName) && TextUtils.equals(cityName,"选择区域");
        citySelectView.setChooseArea(isChoosePlace);

        backButton = (ImageButton) findViewById(R.id.title_bar_back);
        confirmBtn = (FunctionView) findViewById(R.id.title_function_btn);
        resetBtn = (FunctionView) findViewById(R.id.title_function_btn2);
        // Both title buttons are emptied first so that only the text set below shows. Each stays
        // in its default state unless its flag is on.
        confirmBtn.removeAllViews();
        resetBtn.removeAllViews();
        if (showReset) {
            resetBtn.setVisibility(View.VISIBLE);
            resetBtn.setText("重置");
            resetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset returns "全国" as the city, puts "全国" in "data2" and gives an empty
                    // brand id. In single-select mode "data2" holds a Brand object instead, so
                    // readers of "data2" must handle both types.
                    intent.putExtra("data", "全国");
                    intent.putExtra("data2", "全国");
                    intent.putExtra("data3", "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        if (multiSelect) {
            confirmBtn.setVisibility(View.VISIBLE);
            confirmBtn.setText("确定");
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is written before it is checked. If the list is null or empty,
                    // a toast asks for at least one choice and the screen stays open without
                    // setting a result.
                    intent.putExtra("data", citySelectView.getMultSelectedData());

                    if (citySelectView.getMultSelectedData() != null && !citySelectView.getMultSelectedData().isEmpty()) {
                        intent.putExtra("data2", "");
                        intent.putExtra("data3", "");
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.show(mContext, "至少选择一个");
                    }

                }
            });
        } else {
            // In single-select mode, tapping a city finishes the screen at once. "data3" carries
            // brand.id converted to text through string concatenation.
            citySelectView.setOnCitySelect(new MyCitySelectView.OnCitySelectListener() {
                @Override
                public void onCitySelect(String name, Brand brand) {

                    intent.putExtra("data", name);
                    intent.putExtra("data2", brand);
                    intent.putExtra("data3", brand.id + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        // Brand preselection and location start wait for this callback, so that selectBrand and
        // setLocation act on a view that has already been filled.
        citySelectView.setInitCompeleteLisenter(new MyCitySelectView.OnInitCompleteListener() {
            @Override
            public void onInitComplete() {
                    if(brand!=null ) {
                        citySelectView.selectBrand(brand);
                    }
                startLocation();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Creates a fresh client each time it runs. The listener passes every location update,
     * together with the brand from the intent, to the city view.
     */
    private void startLocation() {
        locationClient = GeocodeUtil.createLocationClient(mContext);

        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                citySelectView.setLocation(location, brand);
            }
        };
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        // Both fields stay null if the view never signalled that it had finished loading. In that
        // case nothing was started and this block is skipped. The listener is unregistered before
        // the client stops, so no further updates reach the view during teardown.
        if (locationClient != null && locationListener != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationListener = null;
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
