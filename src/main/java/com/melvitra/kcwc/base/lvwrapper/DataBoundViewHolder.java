/*
 * Plain RecyclerView holder with an optional data-binding object; one built from a bare view has a
 * null binding, so callers check it before binding.
 */
package com.melvitra.kcwc.base.lvwrapper;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DataBoundViewHolder<T extends ViewDataBinding>
        extends RecyclerView.ViewHolder {
    public final T binding; // nullable

    public DataBoundViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public DataBoundViewHolder(View root) {
        super(root);
        binding = null;
    }
}
