/*
 * Plays a level-up animation for each level in a sequence, one after another. bindView wires the
 * taps and starts the first animation. Each playAnimation loads the animation JSON through
 * HttpClientUtil.subscribe, swaps in the image for levels[index], and plays it when the value
 * arrives. Taps on the background or the confirm button step to the next level. On the last level,
 * any tap, including the rule link, closes the popup.
 */
package com.melvitra.kcwc.common.jifenpop.builder;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.JifenPopLevelUpBinding;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 等级提升
 */
public class LevelUpBuilder extends JifenPopup.Builder {

    private static final int LAYOUT_ID = R.layout.jifen_pop_level_up;

    private final String placeholderImage = "img_0.png";

    private final String animationPath = "anim/levelup/levelup.json";

    /**
     * Upper bound applied to every level by setLevels; together with minLevel it limits image
     * names to img_lv1.png through img_lv32.png.
     */
    private final int maxLevel = 32;

    private final int minLevel = 1;

    JifenPopLevelUpBinding binding;

    /**
     * Must be set through setLevels before bindView runs, since playAnimation and advance index
     * into it.
     */
    int[] levels;

    int index;

    public LevelUpBuilder() {
        this.autoDismissDelay = -1;
    }

    @Override public int getLayoutId() {
        return LAYOUT_ID;
    }

    @Override public Runnable createDismissTask() {
        return new Runnable() {
            @Override public void run() {
            }
        };
    }

    @Override public void bindView() {

        binding = DataBindingUtil.bind(contentView);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                advance(true);
            }
        });

        binding.tipRuleView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                advance(false);
                RuleActivity.openRuleByType(activity, 0);
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                advance(true);
            }
        });

        binding.animationView.setImageAssetsFolder("anim/levelup/images");

        playAnimation();
    }

    /**
     * On the last index, both kinds of tap dismiss. Otherwise only a next tap moves on. Example
     * with levels {3, 4}: the first tap moves index to 1 and plays level 4, and the second tap
     * closes the popup.
     */
    private void advance(boolean next) {
        if (index == levels.length - 1) {
            popup.dismissPopup();
            return;
        }
        if (!next) return;
        index++;
        playAnimation();
    }

    private void playAnimation() {
        ToastUtil.log("t0", System.currentTimeMillis());
        // The source emits one value and never signals completion, and errors are dropped by the
        // empty onError, so a failed load simply shows no animation.
        HttpClientUtil.subscribe(Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                ToastUtil.log("t1", System.currentTimeMillis());
                String json = loadAnimationJson();
                ToastUtil.log("t2", System.currentTimeMillis());
                emitter.onNext(json);
            }
        }), new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                showAnimation(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void showAnimation(String value) {

                binding.animationView.setAnimationFromJson(value);
                binding.animationView.playAnimation();
            }
        });
    }

    public LevelUpBuilder setLevels(int[] levels) {
        // The array is stored as given and clamped in place, so the caller's array changes too;
        // for example {0, 5, 40} becomes {1, 5, 32}. The index restarts at the first level.
        this.levels = levels;

        for (int i = 0; i < levels.length; i++) {
            levels[i] = Math.max(levels[i], minLevel);
            levels[i] = Math.min(levels[i], maxLevel);
        }
        index = 0;
        return this;
    }

    @Override
    public LevelUpBuilder setContext(Activity activity) {
        super.setContext(activity);
        return this;
    }

    @Override
    public LevelUpBuilder with(Activity activity) {
        return setContext(activity);
    }

    public String loadAnimationJson() {
        // In lite mode a different asset is returned unchanged, with no level image substituted.
        if (AppConfig.isLiteMode()) {
            return ToastUtil.readAsset(activity, "anim/dibujiazai.json");
        }
        // 将动画中的占位图替换为当前等级的图片
        return ToastUtil.readAsset(activity, animationPath).replaceAll(placeholderImage, "img_lv" + levels[index] + ".png");
    }

}
