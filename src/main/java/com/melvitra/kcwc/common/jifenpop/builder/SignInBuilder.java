/*
 * A sign-in popup that shows "+points", a label and an animation loaded in bindView. Its only
 * dedicated exit is the close button. The background tap and the activity-destroyed callback from
 * JifenPopup also close it.
 */
package com.melvitra.kcwc.common.jifenpop.builder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.JifenPopQianDaoBinding;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;

/**
 * 签到
 */
public class SignInBuilder extends JifenPopup.Builder {

    private int layoutId = R.layout.jifen_pop_qian_dao;

    JifenPopQianDaoBinding binding;

    public int points;

    public String label;

    public SignInBuilder() {
        // Integer.MAX_VALUE ms is about 24.8 days, so the auto-dismiss timer is posted but does
        // not close the popup in normal use.
        this.autoDismissDelay = Integer.MAX_VALUE;
    }

    @Override public int getLayoutId() {
        return layoutId;
    }

    @Override public Runnable createDismissTask() {
        return null;
    }

    @Override public void bindView() {
        binding = DataBindingUtil.bind(contentView);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The animation is stopped before the popup is dismissed.
                binding.animationView.cancelAnimation();
                popup.dismissPopup();
            }
        });

        // For example, 15 points shows "+15".
        binding.titleView.setText("+" + points);
        binding.animationView.setImageAssetsFolder("anim/signin/images");
        binding.animationView.setAnimation("anim/signin/signin.json");
        binding.pointEndView.setText(label);
    }

    public SignInBuilder setPoints(int points) {
        this.points = points;
        return this;
    }

    public SignInBuilder setLabel(String label) {
        this.label = label;
        return this;
    }
}
