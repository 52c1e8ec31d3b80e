/*
 * Holder for the layout shown when an opened red packet has no prizes; it keeps the binding and
 * only makes its root visible when show is called.
 */
package com.melvitra.kcwc.redpacknew.opened;

import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.RedpackOpenedEmptyBinding;

/**
 * 红包详情中，奖品为空
 */

public class RedpackEmptyViewHolder {
    int layoutId = R.layout.frag_redpack_openedempty;
    private RedpackOpenedEmptyBinding binding;
    protected ImageView imageView;

    public RedpackEmptyViewHolder(RedpackOpenedEmptyBinding binding) {
        this.binding = binding;

    }

    public void show() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

}
