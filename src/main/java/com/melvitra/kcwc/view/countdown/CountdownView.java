package com.melvitra.kcwc.view.countdown;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that counts a time span down to zero once a second, showing it as "HH:mm:ss" (with
 * "N天 " in front while a day or more is left), and tells its OnCountdownEndListener when it
 * reaches zero.
 */
public class CountdownView extends TextView {
    private static final long INTERVAL = 1000;

    private long countdownTime;
    private long endAt;
    private boolean running;
    private OnCountdownEndListener onCountdownEndListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the span, in milliseconds, that start() counts down. */
    public void setCountdownTime(long millis) {
        this.countdownTime = millis;
        updateShow(Math.max(0, millis));
    }

    public void start() {
        start(countdownTime);
    }

    /** Counts down the given number of milliseconds from now. */
    public void start(long millis) {
        stop();
        countdownTime = millis;
        if (millis <= 0) {
            updateShow(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        running = true;
        tick();
    }

    public void stop() {
        running = false;
        removeCallbacks(ticker);
    }

    /** Milliseconds left, 0 when not running. */
    public long getRemainTime() {
        return running ? Math.max(0, endAt - SystemClock.elapsedRealtime()) : 0;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.onCountdownEndListener = listener;
    }

    private void tick() {
        if (!running) {
            return;
        }
        long left = endAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            running = false;
            updateShow(0);
            if (onCountdownEndListener != null) {
                onCountdownEndListener.onCountdownEnd(this);
            }
            return;
        }
        updateShow(left);
        long delay = left % INTERVAL;
        postDelayed(ticker, delay == 0 ? INTERVAL : delay);
    }

    /** Shows the time left; subclasses may format it differently. */
    protected void updateShow(long millis) {
        long seconds = (millis + 999) / 1000;
        int day = (int) (seconds / 86400);
        int hour = (int) (seconds % 86400 / 3600);
        int minute = (int) (seconds % 3600 / 60);
        int second = (int) (seconds % 60);
        String text = CountdownUtil.formatTwoDigits(hour) + ":" + CountdownUtil.formatTwoDigits(minute) + ":"
                + CountdownUtil.formatTwoDigits(second);
        setText(day > 0 ? day + "天 " + text : text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(ticker);
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    public interface OnCountdownEndListener {
        void onCountdownEnd(CountdownView cv);
    }
}
