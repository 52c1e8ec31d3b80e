/*
 * Mutable holder that pairs a text label with an integer count; the constructor sets both, and
 * each field has a plain getter and setter with no checks.
 */
package com.melvitra.kcwc.view.dragview;

public class  TextCounter {
    private String label;
    private int count;

    public TextCounter(String label, int count){
        this.label = label;
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
