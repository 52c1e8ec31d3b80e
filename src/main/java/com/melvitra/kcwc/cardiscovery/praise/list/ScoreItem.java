/*
 * A label with one or two score strings. The star counts multiply the parsed value by 20 and
 * truncate to int. addIfPositive appends the item to a list only when its value converts to a
 * float greater than 0, with 0 used as the fallback.
 */
package com.melvitra.kcwc.cardiscovery.praise.list;

import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class ScoreItem {
    public String value;
    public String secondValue;
    public String label;

    public ScoreItem(String value, String secondValue, String label) {
        this.value = value;
        this.secondValue = secondValue;
        this.label = label;
    }

    /**
     * secondValue stays null here, so getSecondStarCount throws on items built this way.
     */
    public ScoreItem(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getStarCount() {
        // For example, "4.5" gives 90 and "4.56" gives 91.2, truncated to 91. A null or
        // non-numeric value throws.
        return (int) (Double.parseDouble(value) * 20);
    }

    public int getSecondStarCount() {
        return (int) (Double.parseDouble(secondValue) * 20);
    }

    public void addIfPositive(ArrayList<ScoreItem> list) {
        if(ToastUtil.toFloat(value, 0) <= 0) return;
        list.add(this);
    }
}
