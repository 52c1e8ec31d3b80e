/*
 * Builds a review popup for an application that has two choices. The left button and the close
 * button both report onConfirm, the right button reports onReject, and each then dismisses the
 * popup. setListener must be called before any button is tapped, since the handlers call listener
 * directly.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.popup;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.databinding.RoadApplycheckPopBinding;

public class RoadApplyCheckPopup extends JifenPopup.Builder {
    public static final String TAG = "HuaCheFavoriteBuilder";
    int layoutId = R.layout.road_applycheck_pop;

    public RoadApplyCheckPopup(){
        super();
        autoDismissDelay = -1;
    }
    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public Runnable createDismissTask() {
        // Returns a task that does nothing when run.
        return new Runnable() {
            @Override
            public void run() {

            }
        };
    }

    RoadApplycheckPopBinding binding;
    @Override
    public void bindView() {
        binding = DataBindingUtil.bind(contentView);
        // Makes the root view not clickable, so only the buttons react.
        binding.root.setClickable(false);

        binding.buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                popup.dismissPopup();
            }
        });

        binding.buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReject();
                popup.dismissPopup();
            }
        });


        // Acts like the left button but dismisses before notifying, so onConfirm runs after the
        // popup is gone.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismissPopup();
                listener.onConfirm();
            }
        });

    }

    public RoadApplyCheckPopup setListener(ApplyCheckListener listener){
        this.listener = listener;
        return this;
    }
    ApplyCheckListener listener;

    public interface ApplyCheckListener{
        void onConfirm();
        void onReject();
    }
}
