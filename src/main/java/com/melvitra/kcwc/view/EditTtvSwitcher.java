/*
 * Rotates a ViewSwitcher through a list of text providers on a timer. setItemLayout installs the
 * factory that builds the switcher's item views, and setItems replaces the list, shows the first
 * item and starts the timer. Each switch passes the provider's text and the view about to appear
 * to the FocusClickListener, which can fill that view before showNext animates it in.
 * SwitchHandler drives the loop with message 0 and holds the switcher only through a weak
 * reference. With fewer than two items nothing switches and no timer is queued.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.DensityUtil2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EditTtvSwitcher extends ViewSwitcher {

    /**
     * Set to -1 before the first switch so the first showNextItem lands on index 0.
     */
    private int currentIndex;
    private List<ShowTextProvider> items;
    private int intervalMs;
    private SwitchHandler handler;
    FocusClickListener focusClickListener;

    public EditTtvSwitcher(Context context) {
        this(context, null);
    }

    public EditTtvSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields();
        initAnimations();
    }

    private void initFields() {
        items = new ArrayList<ShowTextProvider>();
        handler = new SwitchHandler(this);
    }

    public void setItemLayout(final int layoutId) {
        setFactory(new ViewFactory() {
            public View makeView() {
                // Each item view is inflated without a parent and given full width and a fixed
                // height of 48dp.
                View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil2.dp2px(getContext(), 48));
                view.setLayoutParams(params);
                return view;
            }
        });
    }

    private void initAnimations() {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_out));
    }

    public void setItems(List<? extends ShowTextProvider> newItems, int interval) {
        currentIndex = -1;
        intervalMs = interval;

        if (newItems == null)
            return;
        // Removes any pending message first, so replacing the items never leaves two timer chains
        // running.
        stopAutoSwitch();
        items.clear();
        items.addAll(newItems);

        showNextItem();
        scheduleNext();

    }

    /**
     * 切换到下一条（至少两条时才切换）
     */
    public void showNextItem() {
        if ((items != null && items.size() >= 2)) {

            // Wraps to the start after the last item; with three items the index runs 0, 1, 2, 0.
            currentIndex = (currentIndex == items.size() - 1) ? 0 : (currentIndex + 1);
            String showText = items.get(currentIndex).getShowText();
            View nextView = getNextView();
            // The listener receives the hidden view before showNext, so text set there is already
            // in place when the view animates in.
            dispatchFocusClick(showText, nextView, currentIndex);
            showNext();
        }
    }

    public void scheduleNext() {
        Log.e("--listsize() --", items.size() + "");
        if (items != null && items.size() >= 2) {
            // Queues a single message; the chain continues only because handleMessage calls
            // scheduleNext again after each switch.
            handler.sendEmptyMessageDelayed(0, intervalMs);
        }
    }

    public void stopAutoSwitch() {
        handler.removeMessages(0);
    }

    private void dispatchFocusClick(String content, View view, int curIndex) {
        if (focusClickListener != null) {
            focusClickListener.onFocusClick(content, view, curIndex);
        }
    }

    public void setOnFocusClickListener(FocusClickListener l) {
        this.focusClickListener = l;
    }

    public interface FocusClickListener {

        void onFocusClick(String text, View nextView, int curIndex);
    }

    private static class SwitchHandler extends Handler {
        private WeakReference switcherRef;

        public SwitchHandler(EditTtvSwitcher switcher) {
            switcherRef = new WeakReference(switcher);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EditTtvSwitcher switcher = (EditTtvSwitcher) switcherRef.get();
            // 视图已被回收时不再切换
            if (switcher == null) {
                return;
            }
            // Switches first, then queues the next message; with fewer than two items both calls
            // do nothing and the loop ends.
            switcher.showNextItem();
            switcher.scheduleNext();
        }

    }

    public interface ShowTextProvider {

        String getShowText();
    }

}
