/*
 * Holds a list of trip node items together with a fixed colour and a scale of 1.0; the constructor
 * stores the given list reference, and the getters return these values unchanged.
 */
package com.melvitra.kcwc.view.chart;

import com.melvitra.kcwc.mvp.model.TripBookMapModel;

import java.util.List;

public class NodeChartData {
    private int                         color = 0x36A95C;
    private List<TripBookMapModel.NodeItem> nodes;
    private float                       scale = 1.0f;

    public NodeChartData(List<TripBookMapModel.NodeItem> nodes) {
        this.nodes = nodes;
    }

    public List<TripBookMapModel.NodeItem> getNodes() {
        return nodes;
    }

    public int getColor() {
        return color;
    }

    public float getScale() {
        return scale;
    }
}
