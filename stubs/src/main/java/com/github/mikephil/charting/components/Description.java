// Stand-in for MPAndroidChart v3 (components.Description): the chart's corner caption.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
