package com.melvitra.kcwc.ticket.myticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.FragmentContainerBinding;
import com.melvitra.kcwc.view.FunctionView;

/**
 * Opens MyUsedTicketFragment inside the shared fragment container layout, titled 已使用, and wires
 * the back button.
 */
public class MyUsedTicketActivity extends DbActivity<FragmentContainerBinding> {

    MyUsedTicketFragment fragment;

    /**
     * Starts this activity with no extras; start delegates here.
     */
    public static void initScreenSize(Context ctx) {
        Intent intent = new Intent(ctx, MyUsedTicketActivity.class);
        ctx.startActivity(intent);
    }

    /** The same start, under the name the message list calls. */
    public static void start(Context ctx) {
        initScreenSize(ctx);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_fragment_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // After the activity is recreated the fragment manager already holds the fragment, so it
        // is reused instead of a second one being added.
        fragment = (MyUsedTicketFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            return;
        }
        fragment = new MyUsedTicketFragment();
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void setupTitleBar(ImageButton backBtn, FunctionView functionView, TextView titleTxt) {
        titleTxt.setText("已使用");
        setBackClickListener(backBtn);
    }
}
