package com.melvitra.kcwc.view.nestlistview;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a NestFullListView: the row layout and the items. A subclass fills each row by
 * overriding one of the bind methods, which all take (position, item, holder); the list calls
 * onBind, and each of them hands over to the next until the overridden one is reached.
 */
public abstract class NestListAdapter<T> {
    private final int itemLayoutId;
    private List<T> datas;

    public NestListAdapter(int itemLayoutId, List<T> datas) {
        this.itemLayoutId = itemLayoutId;
        this.datas = datas;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void onBind(int position, T item, NestViewHolder holder) {
        bindItem(position, item, holder);
    }

    public void bindItem(int position, T item, NestViewHolder holder) {
        convert(position, item, holder);
    }

    public void convert(int position, T item, NestViewHolder holder) {
        onBindItem(position, item, holder);
    }

    public void onBindItem(int position, T item, NestViewHolder holder) {
        bindView(position, item, holder);
    }

    public void bindView(int position, T item, NestViewHolder holder) {
        convertItem(position, item, holder);
    }

    public void convertItem(int position, T item, NestViewHolder holder) {
    }

    @SuppressWarnings("unchecked")
    void setDataUnchecked(List<?> data) {
        this.datas = data == null ? new ArrayList<T>() : (List<T>) data;
    }
}
