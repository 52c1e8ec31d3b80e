/*
 * Shows up to five star views and a "N星口碑" label for an Integer rating. A rating of zero or less
 * hides the whole root. It reads this.data after the superclass setData call; a null Integer fails
 * when unboxed in the comparison.
 */
package com.melvitra.kcwc.cardiscovery.praise.list;

import android.view.View;

import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.KobeiStarBinding;
import com.melvitra.kcwc.util.ViewUtil;

public class StarRatingHolder extends AbstractBindingHolder<KobeiStarBinding, Integer> {
    View[] stars;

    public StarRatingHolder(KobeiStarBinding itemView) {
        super(itemView);
        this.stars = new View[]{
            itemView.star0,
            itemView.star1,
            itemView.star2,
            itemView.star3,
            itemView.star4
        };
    }

    @Override
    public void setData(Integer data) {
        super.setData(data);

        if(this.data <= 0) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }
        ViewUtil.setVisible(new View[]{binding.getRoot()});
        // The clamp keeps the loop inside the five-element stars array; 7 shows five stars and
        // "5星口碑". All stars are hidden first, so 3 leaves exactly stars 0 to 2 visible.
        this.data = Math.min(5, this.data);
        ViewUtil.setGone(stars);
        ViewUtil.setTextShow(binding.starText, String.valueOf(this.data) + "星口碑");
        for (int i = 0; i < this.data; i++) {
            ViewUtil.setVisible(new View[]{stars[i]});
        }
    }


}
