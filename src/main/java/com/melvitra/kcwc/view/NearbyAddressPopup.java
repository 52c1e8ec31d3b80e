/*
 * Shows a full-screen dimmed popup for choosing a nearby address, either through a location
 * request or by opening SelectAddressActivity for a result with request code 4001. Address,
 * longitude and latitude are kept as strings; setAddress fills them from outside, and a successful
 * location fix overwrites them, shows the new address, then after 500 ms dismisses the popup and
 * reports them to the AddressSelectListener. When a fix carries no city, the text becomes a
 * tappable link to the same picker. Both picker paths pass the fragment field, which only the
 * Fragment constructor sets.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.ToastUtil;

public class NearbyAddressPopup extends PopupWindow {
    private final View contentView;
    private String     address;
    private String     longitude;
    private String     latitude;
    private TextView   addressView;
    private Activity   activity;

    /**
     * Receives the result of a successful fix and may stay null, in which case a fix only updates
     * the text; only onAddressSelected is invoked in this class.
     */
    AddressSelectListener callback;

    public interface AddressSelectListener {
        void onAddressSelected(String address, String longitude, String latitude);

        void onCancel();
    }

    Fragment fragment;

    public NearbyAddressPopup(Fragment fragment) {
        // The Activity constructor runs first, so the fragment field is still null while the
        // listeners are built; they read it at click time, after this assignment.
        this(fragment.getActivity());
        this.fragment = fragment;
    }

    int highlightColor;

    public NearbyAddressPopup(Activity activity) {
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_home_nearby, null, false);
        contentView.setFocusable(true);
        // Used both as the span's foreground colour and in the clickable span's draw state, so the
        // link keeps this colour instead of the default link colour.
        highlightColor = activity.getResources().getColor(R.color.bg_10);
        addressView = (TextView) contentView.findViewById(R.id.tv_address);
        contentView.findViewById(R.id.btn_locate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startLocating();
            }
        });
        // Tapping the dimmed area around the inner views dismisses the popup; child views with
        // their own click listeners handle their taps themselves.
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.layout_address).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(NearbyAddressPopup.this.activity, "TGF_MainPageNearbyAdressSet");
                ToastUtil.startActivityForResult(fragment, null, SelectAddressActivity.class, 4001);
            }
        });

        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Semi-transparent black with alpha 0x48, covering the whole screen because the window is
        // MATCH_PARENT in both directions.
        ColorDrawable colorDrawable = new ColorDrawable(0x48000000);
        setBackgroundDrawable(colorDrawable);

    }

    public void toggleDropDown(View parent) {
        if (!isShowing()) {
            // From API 24 the height is set explicitly to the space between the anchor's bottom
            // edge and the display bottom; for example a 1920 px display with the anchor ending at
            // 300 px gives 1620 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                parent.getGlobalVisibleRect(rect);
                int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            this.update();
            super.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Returns this so it can be chained after construction; a null or empty address shows the
     * prompt text instead.
     */
    public NearbyAddressPopup setAddress(String address, String longitude, String latitude) {
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        updateAddressText(address);
        return this;
    }

    private void updateAddressText(String address) {
        if (TextUtils.isEmpty(address)) {
            addressView.setText("点击获取附近位置");
        } else {
            addressView.setText(address);
        }
    }

    private AMapLocationClient  locationClient;

    private AMapLocationListener locationListener;

    /**
     * The client and its listener are created on the first tap and then reused, so later taps only
     * restart the request; the status text is reset before each request.
     */
    private void startLocating() {
        addressView.setText("正在获取定位...");

        if (locationClient == null) {
            locationClient = GeocodeUtil.createLocationClient(activity);
            locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {

                    // A non-empty city is the success test; the coordinates are stored as decimal
                    // strings and the POI name becomes the address.
                    if (!TextUtils.isEmpty(location.getCity())) {
                        latitude = location.getLatitude() + "";
                        longitude = location.getLongitude() + "";
                        address = location.getPoiName();
                        addressView.setText(address);
                        // The 500 ms delay keeps the found address visible before the popup
                        // closes; the callback still runs if the popup was already dismissed in
                        // the meantime.
                        contentView.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (isShowing()) {

                                    dismiss();
                                }
                                if (callback != null) {
                                    callback.onAddressSelected(address, longitude, latitude);
                                }
                            }
                        }, 500);

                    } else {

                        SpannableString sp = new SpannableString("无法获取位置，点击获取 >");
                        // Index 7 to the end covers the text after the first seven characters; the
                        // same range receives both the colour and the clickable span.
                        sp.setSpan(new ForegroundColorSpan(highlightColor), 7, sp.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new ClickableSpan() {

                            @Override
                            public void onClick(View v) {
                                if (fragment != null) {

                                    ToastUtil
                                            .startActivityForResult(fragment, null, SelectAddressActivity.class, 4001);
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(highlightColor);
                                ds.setUnderlineText(false);
                                ds.clearShadowLayer();
                            }
                        }, 7, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        addressView.setText(sp);
                        // LinkMovementMethod is what routes taps on the text to the ClickableSpan;
                        // without it the link would not respond.
                        addressView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            };
            locationClient.setLocationListener(locationListener);
        }
        locationClient.startLocation();
    }

    public void setCallback(AddressSelectListener callback) {
        this.callback = callback;
    }
}
