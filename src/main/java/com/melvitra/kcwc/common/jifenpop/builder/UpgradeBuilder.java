/*
 * A points-upgrade popup that fills a title and a level into its views through
 * ViewUtil.setTextShow. The action button closes it. The jump tip closes it and then opens the
 * rule page of type 0. Automatic dismiss is off.
 */
package com.melvitra.kcwc.common.jifenpop.builder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.JifenPopShengjiBinding;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 积分升级
 */
public class UpgradeBuilder extends JifenPopup.Builder {

    private static final int LAYOUT_ID = R.layout.jifen_pop_shengji;

    JifenPopShengjiBinding binding;

    CharSequence title;

    int level;

    public UpgradeBuilder() {
        // -1 fails the greater-than-zero check in JifenPopup.show, so only taps or activity
        // destruction close this popup.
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

        ViewUtil.setTextShow(binding.textTipView, title);

        // The int level is turned into text before it is handed over together with the two extra
        // views.
        ViewUtil.setTextShow(binding.pointView, level + "", binding.pointAddView,
                binding.point2View);

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popup.dismissPopup();
            }
        });
        binding.jumpTipView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popup.dismissPopup();
                // Dismisses first, then opens the rules page with the builder's activity.
                RuleActivity.openRuleByType(activity, 0);
            }
        });
    }

    public UpgradeBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public UpgradeBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }
}
