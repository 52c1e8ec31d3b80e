/*
 * Renders map marker icons by inflating a marker layout, filling in its label, and turning the
 * whole view into an AMap BitmapDescriptor. Two kinds exist: a plain marker whose foreground is
 * tinted with a color the caller gives, and a selected-state marker built from a separate layout
 * with no tint.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.MarkerPosTripmap3Binding;
import com.melvitra.kcwc.databinding.MarkerPosTripmapSelectBinding;
import com.melvitra.kcwc.util.ViewUtil;

public class MarkerFactory {

    public static BitmapDescriptor createColoredMarker(Context context, CharSequence text, String color) {
        MarkerPosTripmap3Binding binding;
        View content = LayoutInflater.from(context).inflate(R.layout.marker_pos_tripmap3, null, false);
        binding = DataBindingUtil.bind(content);
        binding.nameText.setText(text);
        ViewUtil.setVisible(binding.root);
        // The color goes through Color.parseColor, so it must be in a form that method accepts,
        // such as "#FF8800". Anything else throws IllegalArgumentException before a descriptor is
        // built.
        binding.foreground.setBackground(ViewUtil.tintDrawable(binding.foreground.getBackground(), Color.parseColor(color)));
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(content);
        return descriptor;
    }


    public static BitmapDescriptor createSelectMarker(Context context, CharSequence text) {
        MarkerPosTripmapSelectBinding binding;
        View content = LayoutInflater.from(context).inflate(R.layout.marker_pos_tripmap_select, null, false);
        binding = DataBindingUtil.bind(content);
        ViewUtil.setTextShow(binding.nameText, text);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(content);
        return descriptor;
    }
}
