/*
 * Base for objects that fill a ListView from a single data value: bindData rejects null data and
 * empty lists by returning false, and otherwise stores the value and passes it to the subclass's
 * fillListView, returning true.
 */
package com.melvitra.kcwc.view.SmoothListView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

public abstract class ListViewBinder<T> {

    protected T data;

    protected LayoutInflater inflater;

    protected Activity activity;

    public ListViewBinder(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * @return 数据是否有效
     */
    public boolean bindData(T data, ListView lv_content) {
        if (data == null || (data instanceof List && ((List) data).size() == 0)) {
            return false;
        }
        this.data = data;
        fillListView(data, lv_content);
        return true;
    }

    protected abstract void fillListView(T data, ListView lv_content);

}
