/*
 * Hosts the message center tab fragment in R.id.fragment_container, with the layout accessed
 * through the data binding type the base activity takes, and offers a static launch helper.
 */
package com.melvitra.kcwc.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.MsgCenterContainerBinding;
import com.melvitra.kcwc.fragments.TabMsgCenterFragment;
import com.melvitra.kcwc.view.FunctionView;

public class MsgCenterWrapperActivity extends DbActivity<MsgCenterContainerBinding> {

    TabMsgCenterFragment tabFragment;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_msg_center_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // After recreation the fragment manager has already restored the fragment, so it is
        // reused; adding a new one would stack a second copy in the container.
        if (savedInstanceState != null) {
            tabFragment = (TabMsgCenterFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
            if (tabFragment != null) {
                return;
            }
        }
        tabFragment = new TabMsgCenterFragment();
        // commitAllowingStateLoss avoids the exception a plain commit throws after state has been
        // saved, at the cost that this add may be lost.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, tabFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Left empty, so this screen's title bar gets no back action or title from here.
     */
    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView functionView, TextView titleTextView) {

    }

    public static void launch(Context context) {
        Intent mIntent = new Intent(context, MsgCenterWrapperActivity.class);
        context.startActivity(mIntent);
    }
}
