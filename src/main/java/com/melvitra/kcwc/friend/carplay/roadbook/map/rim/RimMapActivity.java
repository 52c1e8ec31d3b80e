/*
 * Shows a map of nearby shops around a point, filtered by shop-type tabs. The point starts as the
 * app's stored location in RimModel and is replaced by any coordinates passed in the intent. It
 * moves when the map geocodes a located point or when an address is picked in
 * SelectAddressActivity. Each of these ends in loadNearPlaces, which asks RimModel for shops of
 * the current type and hands them to the MapRimItem controller to draw, with a rotating icon as
 * the loading indicator. Type tabs are fetched once at creation, and each tab selection sets
 * model.type and reloads.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.rim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.RotateAnimator;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ActivityRimMapBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.marker.MapInitializer;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.marker.MapRimItem;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

public class RimMapActivity extends BaseActivity {
    public static void start(Context context) {
        startWithLocation(context,null, null,null);
    }

    /**
     * Coordinates go into the intent only when both lat and lng are non-blank. The address travels
     * only with them, so an address on its own is dropped.
     */
    public static void startWithLocation(Context context,String lat, String lng,String address) {
        Intent intent = new Intent(context, RimMapActivity.class);
        if (!HtmlFontUtil.isBlankText(lat) && !HtmlFontUtil.isBlankText(lng)) {

            intent.putExtra("data", lat);
            intent.putExtra("data2", lng);
            intent.putExtra("data3", address);
        }
        context.startActivity(intent);
    }

    int layoutId = R.layout.activity_rim_map;
    ActivityRimMapBinding binding;
    RimModel model;
    MapRimItem nearbyController;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setActivity(this);
        model = new RimModel(this);
        // These extras are absent when the activity is started through start(), which leaves the
        // values null.
        String lat = getIntent().getStringExtra("data");
        String lng = getIntent().getStringExtra("data2");
        String address = getIntent().getStringExtra("data3");

        if (!HtmlFontUtil.isBlankText(address)) {
            binding.endText.setText(address);
        }
        // Intent coordinates override the location RimModel took from the application in its
        // constructor.
        if (!HtmlFontUtil.isBlankText(lat) && !HtmlFontUtil.isBlankText(lng)) {

            model.latitude=lat;
            model.longitude=lng;
        }

        //基础设置
        new MapInitializer(binding.mapView, this).initialize();

        //地图设置
        nearbyController = new MapRimItem(binding.mapView).setGeocodeCallback(new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                LatLonPoint located = (LatLonPoint) data;
                onLocated(located);
            }

            // The geocode result moves the search center to the located point and reloads at once,
            // so each geocode callback sends its own request.
            public void onLocated(LatLonPoint located) {
                model.latitude = located.getLatitude() + "";
                model.longitude = located.getLongitude() + "";
                loadNearPlaces();
            }
        }).setBinding(binding).setTouchCallback(new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                MotionEvent e = (MotionEvent) data;
                onTouched(e);
            }

            // Any touch on the map hides the start label that the locate button showed.
            public void onTouched(MotionEvent e) {
                setLocateShown(false);
            }
        });

        isReady();

        //定位动画
        locateButton.attach(binding.scanIcon);

        // The first load waits until AMap reports the map loaded, then 500 ms more. By then the
        // stored or intent coordinates are already in model.
        binding.mapView.getMap().setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                ToastUtil.log("RimMapActivity onMapLoaded ", Thread.currentThread().getId(), Thread.currentThread().getName());
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNearPlaces();
                    }
                }, 500);
            }
        });

        // Types load in parallel with the map; the tabs appear whenever their response arrives.
        loadNearTypes();
    }

    private void loadNearTypes() {
        model.getNearType(new ResultListener<List<NearbyShopCache.ShopType>>() {
            @Override
            public void onValue(List<NearbyShopCache.ShopType> result) {
                showTypeTabs(result);

            }

            @Override
            public void onText(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton ibBack, FunctionView funImg, TextView tvTitle) {

    }

    /**
     * A debug build (isReady) loads nothing and starts no spinner; otherwise the spinner starts
     * first and each call sends a new request.
     */
    public void loadNearPlaces() {
        if (isReady()) return;
        showLoadingDialog();

        model.getNearService(new ResultListener<ResponseMessage<List<ShopInfo>>>() {
            @Override
            public void onValue(ResponseMessage<List<ShopInfo>> result) {
                // The center is rebuilt from model's string coordinates when the reply arrives, so
                // a location changed while the request ran moves the center too.
                LatLng center = new LatLng(ToastUtil.toDouble(model.latitude, 0), ToastUtil.toDouble(model.longitude, 0));
                // RimModel already turned null data into onText, so data here is non-null. An
                // empty list shows the toast, then still falls through to showShops with no items
                // and a zero-delay dismiss.
                if (ListUtils.isListEmpty(result.data)) {
                    ToastUtil.show(RimMapActivity.this, "什么都没搜到，换个地方试试");
                }
                // Every shop gets the current type, parsed to an int, as its sortOrder before
                // drawing.
                int sortOrder = ToastUtil.toInt(model.type);
                for (ShopInfo shopInfo : result.data) {
                    shopInfo.sortOrder = sortOrder;
                }
                nearbyController.showShops(result.data, center);
                // The spinner hides 200 ms per shop after drawing, plus the 1000 ms wait inside
                // dismissLoadingDialog. For example, 12 shops give 2400 ms, then 1000 ms more.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                    }
                }, result.data.size() * 200);
            }

            @Override
            public void onText(String msg) {
                // Status and network errors arrive here as text; the spinner is stopped after its
                // 1000 ms delay.
                dismissLoadingDialog();
                ToastUtil.show(RimMapActivity.this, msg);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * A null list hides the tab bar; an empty list leaves it visible with no tabs.
     */
    private void showTypeTabs(List<NearbyShopCache.ShopType> list) {
        if (list == null) {
            ViewUtil.setGone(binding.tabLayout);
            return;
        }
        ViewUtil.setVisible(binding.tabLayout);

        for (NearbyShopCache.ShopType model : list) {
            // Each tab stores its ShopType as its tag, which the selection listener reads back to
            // get typeId and typeName.
            binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(
                            ViewUtil.getSpannableString(model.typeName,
                                    new AbsoluteSizeSpan(18, true),
                                    new ForegroundColorSpan(0xff333333),
                                    new StyleSpan(Typeface.NORMAL)
                            )
                    ).setTag(model)
            );
        }
        // Selecting a tab rebuilds its label in BOLD and reloads for that type. Unselect and
        // reselect both restore NORMAL, so tapping the tab that is already selected drops its bold
        // without a reload.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                NearbyShopCache.ShopType model = (NearbyShopCache.ShopType) tab.getTag();
                // model.type is a string, so typeId is stored as text, for example "3".
                RimMapActivity.this.model.type = model.typeId + "";
                loadNearPlaces();
                ToastUtil.log(model);
                tab.setText(
                        ViewUtil.getSpannableString(model.typeName,
                                new AbsoluteSizeSpan(18, true),
                                new ForegroundColorSpan(0xff333333),
                                new StyleSpan(Typeface.BOLD)
                        )
                );
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab that loses the selection gets back the normal weight.
                onTabReselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                NearbyShopCache.ShopType model = (NearbyShopCache.ShopType) tab.getTag();
                tab.setText(
                        ViewUtil.getSpannableString(model.typeName,
                                new AbsoluteSizeSpan(18, true),
                                new ForegroundColorSpan(0xff333333),
                                new StyleSpan(Typeface.NORMAL)
                        )
                );
            }
        });

        ViewUtil.setTabWidth(binding.tabLayout, 30);


    }

    /**
     * The loading indicator is the rotating scan icon over the map rather than a dialog.
     */
    @Override
    public void showLoadingDialog() {
        ViewUtil.setVisible(binding.scanIconRoot);
        locateButton.start();
    }

    @Override
    public void dismissLoadingDialog() {

        // Hiding is always delayed by 1000 ms and is not cancelled by a later showLoadingDialog,
        // so the icon stops one second after each dismiss call.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                locateButton.stop();
                ViewUtil.setGone(binding.scanIconRoot);
            }
        }, 1000);

    }

    /**
     * locateButton drives the rotation; the attach call in onCreate binds it to scanIcon before
     * start or stop is used.
     */
    RotateAnimator locateButton = new RotateAnimator();
    /**
     * Tracks whether startText is shown, so setLocateShown animates only on a real change.
     */
    boolean locateShown = false;

    public void close() {
        finish();
    }

    /**
     * Asks the map to locate again, shows startText, resets model to the app's stored coordinates
     * and restores the hint text. This method itself starts no load.
     */
    public void onLocateClick() {
        ToastUtil.log("RimMapActivity   onDingwei");
        nearbyController.initLocation();
        setLocateShown(true);

        model.initLatLog();
        binding.endText.setText("搜索地点找附近吧~");
    }

    /**
     * Searches around the current model point without moving it.
     */
    public void onLocateSearchClick() {
        ToastUtil.log("RimMapActivity   onDingweiSearch");
        setLocateShown(false);
        loadNearPlaces();
    }

    private void setLocateShown(boolean shown) {
        if (locateShown == shown) {
            return;
        }
        locateShown = shown;
        ViewUtil.scaleAnimationShow(binding.startText, shown, 0);
    }

    private boolean isReady() {
        String[] wasted = {"全部", "景点", "美食", "景点", "美食", "景点", "美食", "景点", "美食", "景点", "美食",};
        if (!AppConfig.isDebug()) {
            return false;
        }
        return true;
    }


    public void openAddressSelect() {
        // 250 is the request code matched in onActivityResult.
        SelectAddressActivity.startForResult(this, 250);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored.
        if (requestCode == 250) {
            SelectAddressActivity.handleResult(requestCode, resultCode, data, new SuccessCallback() {
                @Override
                public void onSuccess(Object data) {
                    Tip tip = (Tip) data;
                    onTipSelected(tip);
                }

                public void onTipSelected(Tip select) {
                    setLocationFromTip(select);
                }
            });
        }

    }

    private void setLocationFromTip(Tip select) {
        double lat = select.getPoint().getLatitude();
        double lng = select.getPoint().getLongitude();
        // The label joins the tip's name and address, with the hint text as the third part.
        String address = ToastUtil.joinText(select.getName(),
                select.getAddress(),
                "搜索地点找附近吧~"
        );
        ViewUtil.setTextShow(binding.endText, address);
        // The tip's point is written back as strings, the form in which model keeps coordinates.
        model.latitude = select.getPoint().getLatitude() + "";
        model.longitude = select.getPoint().getLongitude() + "";
        loadNearPlaces();
    }
}
