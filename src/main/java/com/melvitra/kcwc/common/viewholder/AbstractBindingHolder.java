/*
 * Generic base for data-binding holders that are not RecyclerView view holders. It keeps the
 * binding, a context taken from the binding's root view, the last bound data and an adapter
 * reference. Calls flow bind → bindData → setData, so subclasses that override bindData must call
 * super to keep data current. takeFirst splits a list into the part that is shown and the
 * remainder in overflow.
 */
package com.melvitra.kcwc.common.viewholder;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;

import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBindingHolder<T extends ViewDataBinding, B> {
    public T binding;
    public B data;
    public final ArrayList<Object> overflow = new ArrayList<>();
    public Context context;
    public HeaderAndFooterAdapter adapter;


    public AbstractBindingHolder(T binding) {
        this.context = binding.getRoot().getContext();
        this.binding = binding;
    }

    @CallSuper
    public void setData(B data) {
        this.data = data;
    }

    /**
     * Binds the item through setData; holders that draw in bindData call super first.
     */
    @CallSuper
    public void bindData(B data) {
        setData(data);
    }

    public void bind(B data) {
        bindData(data);
    }

    public void showToast(String string) {
        ToastUtil.show(context, string);
    }

    public List takeFirst(List list, int showCount) {
        // A null list, or one shorter than showCount, is returned unchanged and overflow is not
        // touched.
        if (list == null || list.size() < showCount) return list;
        overflow.clear();
        // Example: with 5 items and showCount 3, overflow receives items 3 and 4, and the returned
        // value is a subList view of items 0 to 2, backed by the caller's list.
        overflow.addAll(list.subList(showCount, list.size()));
        return list.subList(0, showCount);
    }

}
