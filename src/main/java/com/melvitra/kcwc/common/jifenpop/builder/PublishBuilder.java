/*
 * A publish popup that shows a count over a background animation chosen by which range the count
 * falls in. The animation is chosen and the count text filled in bindView. It closes itself 2.5
 * seconds after show().
 */
package com.melvitra.kcwc.common.jifenpop.builder;

import android.databinding.DataBindingUtil;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.JifenPopFabuBinding;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;

/**
 * 发布
 */
public class PublishBuilder extends JifenPopup.Builder {

    int layoutId = R.layout.jifen_pop_fabu;

    JifenPopFabuBinding binding;

    int count;

    public PublishBuilder() {
        // 2500 ms, passed to postDelayed in JifenPopup.show.
        this.autoDismissDelay = 2500;
    }

    @Override public int getLayoutId() {
        return layoutId;
    }

    @Override public Runnable createDismissTask() {
        return new Runnable() {
            @Override public void run() {
            }
        };
    }

    @Override public void bindView() {
        binding = DataBindingUtil.bind(contentView);

        applyAnimationForCount(count);

        binding.countView.setText(count + "");
    }

    private void applyAnimationForCount(int count) {
        // Ranges are checked in order: below 5, 5–9, 10–19, then 20 and above. For example a count
        // of 12 fails the first two checks and gets the car animation; zero and negative counts
        // land in the first range.
        if (count < 5) {
            // 金币
            binding.backgroundAnimation.setImageAssetsFolder("anim/publish/gold/images");
            binding.backgroundAnimation.setAnimation("anim/publish/gold/gold.json");
        } else if (count < 10) {
            // 摩托车
            binding.backgroundAnimation.setImageAssetsFolder("anim/publish/moto/images");
            binding.backgroundAnimation.setAnimation("anim/publish/moto/moto.json");
        } else if (count < 20) {
            // 汽车
            binding.backgroundAnimation.setImageAssetsFolder("anim/publish/car/images");
            binding.backgroundAnimation.setAnimation("anim/publish/car/car.json");
        } else {
            // 游艇
            binding.backgroundAnimation.setImageAssetsFolder("anim/publish/yacht/images");
            binding.backgroundAnimation.setAnimation("anim/publish/yacht/yacht.json");
        }
    }

    public PublishBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Alias that writes the same count field as setCount.
     */
    public PublishBuilder setPoints(int points) {
        return setCount(points);
    }
}
