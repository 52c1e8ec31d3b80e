// Map stand-in (no AMap SDK here): a marker the map holds and draws as a dot; it carries the caller's object.
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private final String title;
    private final String snippet;
    private final Runnable onRemove;
    private final Runnable onChange;
    private BitmapDescriptor icon;
    private Object object;

    /** Made by the map: onRemove takes the marker off it, onChange redraws it. */
    public Marker(MarkerOptions options, Runnable onRemove, Runnable onChange) {
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.snippet = options.snippet;
        this.onRemove = onRemove;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    /** The dot's colour. */
    public int getColor() {
        return icon.color;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public void setAnchor(float u, float v) {
    }

    public void setRotateAngle(float angle) {
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isVisible() {
        return true;
    }

    /** The stand-in draws no info windows. */
    public void showInfoWindow() {
    }

    public void remove() {
        onRemove.run();
    }
}
