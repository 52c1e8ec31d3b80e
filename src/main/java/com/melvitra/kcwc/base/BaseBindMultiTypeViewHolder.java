/*
 * View holder base that binds its item view to a data-binding object of type V when constructed,
 * so subclasses reach their views through binding when bind(T) runs.
 */
package com.melvitra.kcwc.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.view.View;

public abstract class BaseBindMultiTypeViewHolder<T, V extends ViewDataBinding> extends BaseMultiTypeViewHolder<T> {
    public V binding;

    public BaseBindMultiTypeViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    @CallSuper
    @Override
    public void bind(T item) {
        super.bind(item);
    }
}
