/*
 * Data-binding helper holder without a typed data slot. It keeps the binding, the root view's
 * context and an adapter reference, and offers toast display and the takeFirst split into shown
 * items and overflow.
 */
package com.melvitra.kcwc.common.viewholder;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BindingHolder<T extends ViewDataBinding> {
    public T binding;
    public final ArrayList<Object> overflow = new ArrayList<>();
    public Context context;
    public HeaderAndFooterAdapter adapter;


    public BindingHolder(T binding) {
        this.context = binding.getRoot().getContext();
        this.binding = binding;
    }

    public void showToast(String string){
        ToastUtil.show(context,string);
    }

    public List takeFirst(List list, int showCount) {
        // Clearing first means a null or short list leaves overflow empty. Example: 2 items with
        // showCount 3 are returned as they are, with no overflow; exactly showCount items give a
        // full subList and an empty overflow.
        overflow.clear();
        if (list == null || list.size() < showCount) return list;

        // Overflow holds only the hidden items of the current list.
        overflow.addAll(list.subList(showCount, list.size()));
        return list.subList(0, showCount);
    }

}
