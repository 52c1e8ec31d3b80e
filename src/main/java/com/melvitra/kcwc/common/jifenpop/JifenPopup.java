/*
 * A full-screen popup whose layout, view binding and behaviour are supplied by a concrete Builder
 * subclass. Builder.create inflates the subclass layout into contentView and builds a JifenPopup
 * that points back to the builder, and the builder keeps the popup in turn; Builder.show then
 * displays it. getContentView dims the background, defers bindView until the first layout pass and
 * dismisses on taps that reach the background view. show() optionally schedules an automatic
 * dismiss, attaches the dismiss listener and watches the activity's lifecycle so the popup closes
 * when that activity is destroyed. An activity must be set on the builder before show().
 */
package com.melvitra.kcwc.common.jifenpop;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.melvitra.kcwc.view.window.FullScreenPopWindow;

public class JifenPopup extends FullScreenPopWindow {

    /**
     * Single source of state: contentView, activity, anchorView, autoDismissDelay and
     * dismissListener are all read from here, so each popup belongs to exactly one builder.
     */
    Builder builder;

    private JifenPopup(Builder builder) {
        this.builder = builder;
    }

    @Override protected View getContentView() {
        // 0x99000000 is black with alpha 0x99 (153 of 255, about 60% opacity), so the screen
        // behind stays visible but dimmed.
        builder.contentView.setBackgroundColor(0x99000000);
        // bindView waits until the view has been laid out; the listener removes itself after the
        // first call, so bindView runs once even though global layout events keep firing.
        builder.contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        builder.bindView();
                        builder.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        builder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The view can be tapped before the popup window exists or after it was already
                // dismissed; both cases are ignored.
                if (popupWindow == null) return;
                if (!popupWindow.isShowing()) return;
                popupWindow.dismiss();
            }
        });
        return builder.contentView;
    }

    public abstract static class Builder {

        public JifenPopup popup;

        public View contentView;

        public Activity activity;

        public PopupWindow.OnDismissListener dismissListener;

        /**
         * Milliseconds before the popup closes itself; show() only schedules the close when this
         * is greater than zero, so subclasses pass -1 to keep the popup open.
         */
        public int autoDismissDelay = 3000;

        /**
         * When left null, getAnchorView falls back to the activity's decor view.
         */
        public View anchorView;

        public Builder() {

        }

        public Builder setDismissListener(PopupWindow.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
            return setDismissListener(dismissListener);
        }

        public Builder setShowDuration(int delay) {
            return setAutoDismissDelay(delay);
        }

        /**
         * Only keeps the activity; show() inflates the popup for it.
         */
        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder with(Activity activity) {
            return setContext(activity);
        }

        public Builder setActivity(Activity activity) {
            return setContext(activity);
        }

        /**
         * Uses the activity stored by setContext, with or setActivity, so one of them must be
         * called first.
         */
        public JifenPopup show() {
            JifenPopup popup = create(activity);
            popup.show();
            return popup;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setAutoDismissDelay(int delay) {
            this.autoDismissDelay = delay;
            return this;
        }

        public abstract int getLayoutId();

        public abstract Runnable createDismissTask();

        public abstract void bindView();

        /**
         * Each call inflates a fresh content view and replaces the popup field, so subclass click
         * handlers that call popup.dismissPopup() act on the newest popup. Inflating with a null
         * parent means the layout root's own layout parameters are not applied.
         */
        public JifenPopup create(Activity activity) {
            this.activity = activity;
            contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
            popup = new JifenPopup(this);
            return popup;
        }
    }

    @Override
    public void show() {
        super.show();
        // The close is posted on contentView, so it runs on the main thread; with
        // Integer.MAX_VALUE (about 24.8 days) the timer is still posted but in practice never
        // fires.
        if (builder.autoDismissDelay > 0) {
            // 延迟后启动隐藏popup
            builder.contentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissPopup();
                }
            }, builder.autoDismissDelay);
        }

        popupWindow.setOnDismissListener(builder.dismissListener);

        // Registered on the Application rather than the activity; the callback unregisters itself
        // only when the builder's activity is destroyed.
        builder.activity.getApplication()
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Identity comparison, so destroying any other activity leaves the popup
                        // and this callback in place.
                        if (activity == builder.activity) {
                            dismissPopup();
                            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                        }
                    }
                });
    }

    public void dismissPopup() {
        // Shared close path for the timer, the subclass buttons and the activity-destroyed
        // callback, so it can be reached more than once for the same popup.
        popupWindow.dismiss();
    }

    @Override protected View getAnchorView() {
        if (builder.anchorView != null) return builder.anchorView;
        return builder.activity.getWindow().getDecorView();
    }

    @Override protected Activity getActivity() {
        return builder.activity;
    }
}
