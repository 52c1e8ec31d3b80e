/*
 * Lists the user's answered questions, supplying list type 3 to BaseMyaskFrag and sending the
 * empty view's button to QuestionListActivity.
 */
package com.melvitra.kcwc.iask;

import android.view.View;

import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.logger.Logger;

/**
 * Description: 用户：我回答的问题
 */

public class MyAnswerQuesFrag extends BaseMyaskFrag {

    @Override
    protected int getListType() {
        // Besides returning the type, this sets the empty view's label and click target, so
        // emptyView must exist before the base class calls it.
        emptyView.button.setText("找问题");
        emptyView.button.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                QuestionListActivity.launch(getContext());
            }
        });
        return 3;
    }

    @Override
    protected void updateData() {
        super.updateData();
        Logger.d("MyAnswerQuesFrag updateData");
    }
}
