/*
 * A popup variant that shows a price and offers two buttons: the more button passes the activity
 * to MyRewardDialogFragment.showFromActivity, and the action button closes the popup. Views are
 * looked up and wired in bindView, after the first layout.
 */
package com.melvitra.kcwc.common.jifenpop.builder;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardDialogFragment;

public class ArouseBuilder extends JifenPopup.Builder implements View.OnClickListener {

    /**
     * Read only inside bindView, so setPrice must be called before the popup is first laid out; if
     * it is never set, the text is blank.
     */
    private String price = "";

    private TextView priceText;

    private View actionButton;

    private TextView moreButton;

    public ArouseBuilder() {}

    @Override
    public int getLayoutId() {
        return R.layout.roadbook_pop_arouse;
    }

    @Override
    public Runnable createDismissTask() {
        return null;
    }

    @Override
    public void bindView() {
        moreButton = (TextView) contentView.findViewById(R.id.roadpop_jinliMoreBtn);
        actionButton = contentView.findViewById(R.id.roadpop_jinliBtn);
        priceText = (TextView) contentView.findViewById(R.id.roadpop_jinliPriceTv);

        moreButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        priceText.setText(price);

    }

    public ArouseBuilder setPrice(String text) {
        price = text;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.roadpop_jinliMoreBtn:
                // The cast requires the builder's activity to be a FragmentActivity.
                MyRewardDialogFragment.showFromActivity((FragmentActivity) activity);
                break;
            case R.id.roadpop_jinliBtn:
                popup.dismissPopup();
                break;
            default:
                break;
        }
    }

}
