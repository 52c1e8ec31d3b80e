/*
 * Shows a success dialog that counts down from 4 seconds and then dismisses itself with a toast.
 * show accepts a null activity by deferring the dialog to the current top activity. initViews
 * starts a java.util.Timer whose background thread decrements secondsLeft and posts each new label
 * back to the view's thread.
 */
package com.melvitra.kcwc.pay.realnameauth;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.databinding.RealNameAuthSucceedBinding;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AuthSucceedDialogFragment extends BaseDialogFragment {
    public static void show(FragmentActivity activity) {
        if (activity == null) {
            // With no activity, the task is queued through GotoModuleUtils on the top activity,
            // which supplies its FragmentManager when the task runs.
            GotoModuleUtils.enqueueFragmentTask(KPlayCarApp.getTopActivity(), new GotoModuleUtils.FragmentTask() {
                @Override
                public void run(FragmentManager fm) {
                    new AuthSucceedDialogFragment().show(fm, "AuthSucceedDialogFragment");
                }
            });
            return;
        }
        new AuthSucceedDialogFragment().show(activity.getSupportFragmentManager(), "AuthSucceedDialogFragment");
    }

    RealNameAuthSucceedBinding binding;
    /**
     * Countdown start in seconds, and also the first number shown in the label.
     */
    int secondsLeft = 4;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_auth_succeed;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setDialog(this);
        binding.messageText.setText(secondsLeft + "后完成认证");
        // Count down once per second and close the dialog when it reaches zero
        final Timer timer = new Timer();
        // The first tick comes after 1000 ms, then one every 1000 ms: 4 becomes 3, 2, 1 and
        // reaches 0 on the fourth tick, about 4 s after opening. At that point the dialog closes
        // and the timer is cancelled, so no further ticks run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                secondsLeft--;
                if (secondsLeft == 0) {
                    onCountdownFinished();
                    timer.cancel();
                }
                // A TimerTask runs off the main thread, so the label change is posted to the
                // TextView rather than set directly. It still posts on the final tick, which shows
                // 0.
                binding.messageText.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.messageText.setText(secondsLeft + "后完成认证");
                    }
                });
            }
        }, 1000, 1000);
    }

    public void close() {
        dismiss();
    }

    public void onCountdownFinished() {
        dismiss();
        ToastUtil.show("onClickOk");
    }
}
