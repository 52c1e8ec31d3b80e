/*
 * Lists the questions the user follows. It supplies list type 2 and the frag_myques layout to
 * BaseMyaskFrag, and sends the empty view's button to QuestionListActivity.
 */
package com.melvitra.kcwc.iask;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.logger.Logger;

/**
 * Description: 用户：我关注的问题
 */

public class MyGuanZhuQuesFrag extends BaseMyaskFrag {

    @Override
    protected int getListType() {
        // Besides returning the type, this configures the empty view's button, so emptyView must
        // exist before the base class calls it.
        emptyView.button.setText("找问题");
        emptyView.button.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                QuestionListActivity.launch(getContext());
            }
        });
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_myques;
    }

    @Override
    protected void updateData() {
        super.updateData();
        Logger.d("MyGuanZhuQuesFrag updateData");
    }
}
