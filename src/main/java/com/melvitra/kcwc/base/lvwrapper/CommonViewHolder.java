/*
 * Row holder that carries a data-binding object; the context-and-view constructor leaves binding
 * null, and CommonDataBoundListAdapter skips binding such holders.
 */
package com.melvitra.kcwc.base.lvwrapper;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvitra.kcwc.base.commonWrapper.ViewHolder;

public class CommonViewHolder<T extends ViewDataBinding> extends ViewHolder {
    public final T binding;
    public CommonViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public CommonViewHolder(Context context, View root) {
        super(context, root);
        binding = null;
    }
}
