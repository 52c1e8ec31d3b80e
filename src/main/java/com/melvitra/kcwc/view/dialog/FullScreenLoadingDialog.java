/*
 * Shows a transparent, undimmed, full-window dialog that plays a loading animation from a bundled
 * asset. The constructor sets the window options and passes the window to ToastUtil.setupWindow.
 * onCreate sets the layout and window size, then subscribes to an Observable whose one emission is
 * the asset's JSON text. The observer loads that text into the animation view and starts playback.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FullScreenLoadingDialog extends Dialog
{
    public FullScreenLoadingDialog(@NonNull Context context)
    {
        super(context);
        // The back key can cancel it, but touches outside cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setWindowAnimations(R.style.DialogWindowStyle);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        ToastUtil.setupWindow((Activity)context, this.getWindow());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_am);

        this.getWindow().getDecorView().setFocusable(false);
        // ColorDrawable(0) is fully transparent, so the default dialog background does not show.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        this.getWindow().setLayout(-1, -1);

        WindowManager.LayoutParams wlp = this.getWindow().getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        wlp.dimAmount = 0.0F;
        this.getWindow().setAttributes(wlp);

        // onError is empty, and Observable.create routes an exception from emitAnimation there, so
        // a failed asset read leaves the view without an animation and shows no message.
        HttpClientUtil.subscribe(Observable.create(this::emitAnimation),
                new Observer<String>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onNext(String value)
                    {
                        // Loads and plays the JSON, looking up animation_view through the decor
                        // view on each call.
                        showAnimation(value);
                    }

                    /**
                     * 动画
                     *
                     */
                    public void showAnimation(String jsonAnimation)
                    {
                        ((LottieAnimationView)getWindow().getDecorView().findViewById(com.melvitra.kcwc.R.id.animation_view)).setAnimationFromJson(jsonAnimation);
                        ((LottieAnimationView)getWindow().getDecorView().findViewById(com.melvitra.kcwc.R.id.animation_view)).playAnimation();

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * 使用rxjava 发射加载动画
     *
     * @param emitter
     */
    private void emitAnimation(ObservableEmitter<String> emitter) throws Exception
    {
        // Emits exactly one value and never calls onComplete, so the observer's onComplete does
        // not run.
        emitter.onNext(ToastUtil.readAsset(getContext(), "anim/full_screen_loading.json"));
    }
}
