package com.melvitra.kcwc.ticket.anim;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.melvitra.kcwc.databinding.TicketAnimaBinding;

/**
 * The live mark on a ticket's QR code (activity_ticket_anima): its two dots light up in turn while
 * the code is shown, so a screenshot can be told from the real screen.
 */
public class TicketAnimaHandler {

    private static final long STEP_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TicketAnimaBinding binding;
    private boolean running;
    private boolean firstOn;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running || binding == null) {
                return;
            }
            firstOn = !firstOn;
            binding.radioZero.setVisibility(firstOn ? View.VISIBLE : View.INVISIBLE);
            binding.radioOne.setVisibility(firstOn ? View.INVISIBLE : View.VISIBLE);
            handler.postDelayed(this, STEP_MS);
        }
    };

    public TicketAnimaHandler(View animaView) {
        TicketAnimaBinding b = null;
        if (animaView != null) {
            b = DataBindingUtil.getBinding(animaView);
            // The QR dialog's scan line (show_qr_dialog) is a plain view, not this layout: nothing to light up there.
            if (b == null && animaView.getTag() != null) {
                b = DataBindingUtil.bind(animaView);
            }
        }
        binding = b;
        if (binding != null) {
            binding.setHandler(this);
        }
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.post(step);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(step);
        if (binding != null) {
            binding.radioZero.setVisibility(View.VISIBLE);
            binding.radioOne.setVisibility(View.VISIBLE);
        }
    }
}
