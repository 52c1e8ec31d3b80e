/*
 * Fills the recommendation card shown below an opened red packet from an AwardForwardSubInfo item.
 * bind hides the whole card when there is no item or it has an empty id. Otherwise it sets the
 * title and a 210×140 cover, and hands throttled taps to the item's own onClick with the card's
 * context.
 */
package com.melvitra.kcwc.redpacknew.opened;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.databinding.RedpackRecomdBinding;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * 开红包后，底部推荐的视图类
 */

public class RedpackAwardViewHolder {

    private RedpackRecomdBinding binding;
    protected ImageView imageView;

    public RedpackAwardViewHolder(RedpackRecomdBinding binding) {
        this.binding = binding;
    }

    public void bind(final HomeListItem.AwardForwardSubInfo info) {
        // An empty id counts as no recommendation, the same test the detail fragment uses for its
        // container.
        if (info == null || TextUtils.isEmpty(info.id)) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.titleView.setText(info.title);
        binding.coverView.setImageURI(ImageUrlUtil.headUrl(info.cover, 210, 140));

        binding.getRoot().setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View view) {
                info.onClick(binding.getRoot().getContext());
            }
        });
    }


}
