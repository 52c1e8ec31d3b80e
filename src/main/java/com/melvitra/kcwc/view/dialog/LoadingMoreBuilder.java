/*
 * Shows and hides a looping Lottie loading animation: onConfirm starts it and onCancel stops it.
 * On the first onConfirm it looks in the root view for a ViewGroup with id loading_more_root. If
 * it finds one, it adds a full-size animation view there, shows the container, and plays the
 * animation once its JSON has been read from assets asynchronously. With no root view or no such
 * container, it falls back to a full-screen transparent LoadingMoreDilog. The target chosen first
 * is kept in loadingContainer or dialog and reused on later calls, so setRootView only matters if
 * called before the first onConfirm.
 */
package com.melvitra.kcwc.view.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *  加载更多动画：优先放入根布局的 loading_more_root，否则用对话框展示
 */

public class LoadingMoreBuilder implements ConfirmCancelListener {

    /**
     * Used to create the animation view and the fallback dialog, and to read the animation asset.
     */
    Context context;

    /**
     * Non-null once the in-layout container has been found; from then on both onConfirm and
     * onCancel take the in-layout path.
     */
    ViewGroup loadingContainer;

    /**
     * Animation view for the in-layout path only; the dialog keeps its own.
     */
    LottieAnimationView animationView;

    View rootView;

    /**
     * Created lazily by the first onConfirm that finds no usable container.
     */
    LoadingMoreDilog dialog;

    public LoadingMoreBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns this for chaining; it is read only while no target has been chosen yet.
     */
    public LoadingMoreBuilder setRootView(View rootView) {
        this.rootView = rootView;
        return this;
    }

    @Override
    public void onConfirm() {
        //优先将装载动画view添加到布局中
        if (this.loadingContainer != null) {
            // Repeat call: the JSON was loaded on the first call, so making the container visible
            // and resuming playback is enough.
            ViewUtil.setVisible(this.loadingContainer);
            this.animationView.playAnimation();
        } else if (this.dialog != null) {
            // The dialog path was chosen earlier, so it is shown again and its animation view
            // resumed.
            this.dialog.show();
            this.dialog.animationView.playAnimation();
        } else {
            if (rootView != null) {
                // The instanceof test also fails when findViewById returns null, which sends
                // control on to the dialog fallback.
                View view = rootView.findViewById(R.id.loading_more_root);
                if (view instanceof ViewGroup) {
                    this.loadingContainer = (ViewGroup) view;
                    this.animationView = new LottieAnimationView(this.context);
                    // INFINITE keeps the animation looping until onCancel pauses it.
                    this.animationView.setRepeatCount(ValueAnimator.INFINITE);
                    this.animationView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    this.loadingContainer.addView(this.animationView);

                    ViewUtil.setVisible(this.loadingContainer);

                    // The asset is read through HttpClientUtil.subscribe, and the animation is set
                    // and played only when onNext delivers the JSON string, so the container is
                    // visible but empty until then.
                    HttpClientUtil.subscribe(Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) {
                            emitter.onNext(ToastUtil.readAsset(LoadingMoreBuilder.this.context, "anim/dibujiazai.json"));
                        }
                    }), new HttpClientUtil.EmptyObserver() {
                        @Override
                        public void onNext(Object o) {
                            playAnimation((String) o);
                        }

                        public void playAnimation(String str) {
                            LoadingMoreBuilder.this.animationView.setAnimationFromJson(str);
                            LoadingMoreBuilder.this.animationView.playAnimation();
                        }
                    });
                    // Returns so that the dialog fallback below is not created as well.
                    return;
                }
            }

            if (this.dialog == null) {
                this.dialog = new LoadingMoreDilog(this.context);
            }
            // Avoids showing an already visible dialog a second time and restarting its animation.
            if (this.dialog.isShowing()) {
                return;
            }
            this.dialog.show();
            this.dialog.animationView.playAnimation();
        }
    }

    @Override
    public void onCancel() {
        // If onConfirm has never run, both fields are null and this does nothing.
        if (this.loadingContainer != null) {
            ViewUtil.setGone(this.loadingContainer);
            // Pausing keeps the loaded composition, so the next onConfirm can simply resume
            // playback.
            this.animationView.pauseAnimation();
        } else if (this.dialog != null) {
            this.dialog.animationView.pauseAnimation();
            this.dialog.dismiss();
        }
    }

    /**
     * Full-screen dialog with a transparent background and no dimming, so only the animation
     * shows; the back key cancels it but outside touches do not.
     */
    public class LoadingMoreDilog extends Dialog {

        LottieAnimationView animationView;

        public LoadingMoreDilog(@NonNull Context context) {
            super(context);
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            // The no-title feature has to be requested before content is set, and that happens
            // later in onCreate.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.loading_more);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // A dimAmount of 0 removes the default darkening behind the dialog.
            layoutParams.dimAmount = 0;
            getWindow().setAttributes(layoutParams);

            // Assigned in onCreate, which Dialog runs during the first show(), so onConfirm can
            // use it right after show() returns.
            animationView = (LottieAnimationView) getWindow().getDecorView().findViewById(R.id.animation_view);
            // Loads the same asset asynchronously as the in-layout path; only onNext acts, and
            // playback starts when the JSON arrives.
            HttpClientUtil.subscribe(Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    emitter.onNext(ToastUtil.readAsset(getContext(), "anim/dibujiazai.json"));
                }
            }), new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object value) {
                    playAnimation((String) value);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                public void playAnimation(String str) {
                    animationView.setAnimationFromJson(str);
                    animationView.playAnimation();
                }
            });


        }
    }
}
