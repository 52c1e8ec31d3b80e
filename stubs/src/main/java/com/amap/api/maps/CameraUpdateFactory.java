// Map stand-in (no AMap SDK here): the camera changes the app asks for (centre, zoom, fitting a box).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return newCameraPosition(CameraPosition.fromLatLngZoom(target, zoom));
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        };
    }

    /**
     * Centres the box and takes the largest zoom at which it fits the view less the padding on each
     * side (at most a quarter of the view's side, as a real map keeps the box in view at a usable
     * zoom); an empty box leaves the camera where it is.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                if (bounds.southwest == null) {
                    return current;
                }
                LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
                double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
                double fitW = Math.max(1, width - 2 * Math.min(padding, width / 4));
                double fitH = Math.max(1, height - 2 * Math.min(padding, height / 4));
                double zoom = AMap.MAX_ZOOM;
                if (spanLng > 0) {
                    zoom = Math.min(zoom, AMap.log2(fitW / (spanLng * AMap.pixelsPerDegree(0))));
                }
                if (spanLat > 0) {
                    zoom = Math.min(zoom, AMap.log2(fitH / (spanLat * AMap.pixelsPerDegree(0))));
                }
                return CameraPosition.fromLatLngZoom(centre, (float) Math.max(AMap.MIN_ZOOM, zoom));
            }
        };
    }
}
