// Map stand-in (no AMap SDK here, no tiles): keeps the markers, lines, camera and listeners of a MapView and tells the app of load, camera moves, touches and marker taps.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * No map tiles are drawn here, unlike the AMap SDK, and drags or pinches never move the camera.
 * Only the app's camera calls and a tap on a marker move it, and every camera change lands at
 * once.
 */
public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;
    private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;
    private static final int MY_LOCATION_COLOR = 0xff1e88e5;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.9, 116.4), 10f);
    private boolean loaded;
    private boolean trafficEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private LocationSource locationSource;
    private AMapLocationClient ownLocationClient;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, () -> {
            markers.remove(marker[0]);
            view.invalidate();
        }, view::invalidate);
        markers.add(marker[0]);
        view.invalidate();
        return marker[0];
    }

    /**
     * Returns nothing here, whereas the SDK hands back a Polyline that the app can change or
     * remove; here only clear() takes a line off.
     */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    /** Takes every marker and line off the map. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.apply(camera, view.getWidth(), view.getHeight());
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * Jumps straight to the new camera, exactly as moveCamera does, where the SDK animates the
     * move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Metres that one pixel spans at the camera's centre and zoom. */
    public float getScalePerPixel() {
        return (float) (EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(camera.target.latitude))
                / (256 * Math.pow(2, camera.zoom)));
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** The stand-in draws no info windows. */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /**
     * Switches the my-location layer: on, it starts the app's location source, or without one a
     * location client of its own; each fix is drawn as a blue dot and told to the my-location listener.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            if (locationSource != null) {
                locationSource.activate(this::onMyLocation);
            } else {
                ownLocationClient = new AMapLocationClient(view.getContext());
                ownLocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        onMyLocation(location);
                    }
                });
                ownLocationClient.startLocation();
            }
        } else {
            if (locationSource != null) {
                locationSource.deactivate();
            }
            if (ownLocationClient != null) {
                ownLocationClient.onDestroy();
                ownLocationClient = null;
            }
        }
    }

    private void onMyLocation(Location location) {
        if (location == null || (location instanceof AMapLocation && ((AMapLocation) location).getErrorCode() != 0)) {
            return;
        }
        myLocation = location;
        view.invalidate();
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    /**
     * Ignored here; the SDK uses the type to choose how the camera follows the user's place.
     */
    public void setMyLocationType(int type) {
    }

    /**
     * Only stored; no traffic layer is drawn, as the SDK would draw one.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * Ignored here; no indoor map is drawn.
     */
    public void showIndoorMap(boolean show) {
    }

    /** Hands the listener, on the main thread, a picture of the map view as it is drawn now. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        view.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap);
        });
    }

    /** The view has its size: the map counts as loaded once. */
    void onViewLaidOut() {
        if (!loaded) {
            loaded = true;
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        }
    }

    void onViewDestroyed() {
        setMyLocationEnabled(false);
    }

    static double pixelsPerDegree(double zoom) {
        return 256 * Math.pow(2, zoom) / 360d;
    }

    static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    /** Where the point falls on the view (a plain longitude/latitude grid around the camera's centre). */
    PointF toScreen(LatLng point) {
        double scale = pixelsPerDegree(camera.zoom);
        return new PointF((float) (view.getWidth() / 2d + (point.longitude - camera.target.longitude) * scale),
                (float) (view.getHeight() / 2d - (point.latitude - camera.target.latitude) * scale));
    }

    /** Tells the touch listener; a tap on a marker's dot goes to the marker listener, or else centres the marker. */
    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return;
        }
        // A tap counts when it lifts within 16 dp of a marker's point, the last added marker
        // first; the SDK tests the tap against the icon itself.
        float reach = 16 * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF at = toScreen(marker.getPosition());
            if (Math.hypot(at.x - event.getX(), at.y - event.getY()) <= reach) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
    }

    /** Lines, then markers as dots, then the user's place as a blue dot. */
    void draw(Canvas canvas) {
        float density = view.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        for (PolylineOptions line : polylines) {
            Path path = new Path();
            for (LatLng point : line.getPoints()) {
                PointF at = toScreen(point);
                if (path.isEmpty()) {
                    path.moveTo(at.x, at.y);
                } else {
                    path.lineTo(at.x, at.y);
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            PointF at = toScreen(marker.getPosition());
            paint.setColor(0xffffffff);
            canvas.drawCircle(at.x, at.y, 8 * density, paint);
            paint.setColor(marker.getColor());
            canvas.drawCircle(at.x, at.y, 6 * density, paint);
        }
        if (myLocation != null && myLocationStyle.isMyLocationShowing()) {
            PointF at = toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            paint.setColor(0xffffffff);
            canvas.drawCircle(at.x, at.y, 7 * density, paint);
            paint.setColor(MY_LOCATION_COLOR);
            canvas.drawCircle(at.x, at.y, 5 * density, paint);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
