/*
 * The "我提出的" list: list type 1 for BaseMyaskFrag, with an empty-state button that opens the
 * question form.
 */
package com.melvitra.kcwc.iask;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.logger.Logger;

public class MyquesFrag extends BaseMyaskFrag {

    @Override
    protected int getListType() {
        // getListType also sets the empty-view button, so it is configured whenever the base class
        // asks for the type.
        emptyView.button.setText("我要问");
        emptyView.button.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                Intent intent = new Intent(getContext(), IaskCreateQuesActivity.class);
                startActivity(intent);
            }
        });
        return 1;
    }

    @Override
    protected void updateData() {
        super.updateData();
        Logger.log("MyquesFrag updateData");
    }
}
