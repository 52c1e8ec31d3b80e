/*
 * Shows a MyUsedTicketFragment inside the common fragment container and gives it the argument
 * status "2". The title bar supplies only the title and the back action.
 */
package com.melvitra.kcwc.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.FragmentContainerBinding;
import com.melvitra.kcwc.ticket.myticket.MyUsedTicketFragment;
import com.melvitra.kcwc.view.FunctionView;

/**
 * The record of my tickets that became invalid (expired or withdrawn): the used-ticket list of
 * MyUsedTicketActivity, loaded with myTicketList status "2".
 */
public class FialureRecordActivity extends DbActivity<FragmentContainerBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, FialureRecordActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_fragment_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment that was added before, so
        // adding it again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        MyUsedTicketFragment fragment = new MyUsedTicketFragment();
        Bundle args = new Bundle();
        args.putString("status", "2");
        fragment.setArguments(args);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // and the transaction may then be lost.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void setupTitleBar(ImageButton backBtn, FunctionView functionView, TextView titleTxt) {
        titleTxt.setText("失效记录");
        setBackClickListener(backBtn);
    }
}
