/*
 * Rotates a list of strings through a TextSwitcher on a timer. Each new string fades and slides in
 * from below while the old one slides out upward. Tapping the text opens
 * ExhibitPlaceSearchActivity with the search ID and the tapped text. Call setSearchId before
 * begin, because it installs the view factory that the TextSwitcher needs before setText can work.
 * begin resets the index, shows the first string, builds the animations from the switcher's height
 * and starts the timer. start and stop post and remove one self-reposting runnable on a Handler.
 */
package com.melvitra.kcwc.common.viewholder;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.melvitra.kcwc.see.exhibition.ExhibitPlaceSearchActivity;

import java.util.List;

/**
 * func: TextSwitcher 文字轮播，点击文字打开 ExhibitPlaceSearchActivity
 */

public class TextSwitcherCarousel {
    /**
     * Each in and out animation runs for 1000 ms.
     */
    private static final int ANIMATION_DURATION_MS = 1000;
    /**
     * The first switch comes intervalMs after start, and later switches come every 2 * intervalMs.
     * With the default 2000, the first change is at 2 s, and after that every 4 s.
     */
    private int intervalMs = 2000;

    private TextSwitcher switcher;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this class must
     * be created on a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler();
    private Runnable switchRunnable = new Runnable() {

        @Override
        public void run() {
            advance();
            // The runnable reposts itself, so the rotation keeps going until stop removes it.
            handler.postDelayed(switchRunnable, 2 * intervalMs);
        }
    };

    private List<String> texts;
    private int index;

    /**
     * The constructor only stores its arguments. Nothing is shown or scheduled until setSearchId
     * and begin are called.
     */
    public TextSwitcherCarousel(TextSwitcher switcher, List<String> texts) {
        this.switcher = switcher;
        this.texts = texts;


    }

    public TextSwitcherCarousel setSearchId(final int searchId) {

        switcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(switcher.getContext());
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(6);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                textView.setLayoutParams(params);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the searchId captured from the setSearchId call, together with
                        // whatever text the tapped view shows at the moment of the click.
                        ExhibitPlaceSearchActivity.start(v.getContext(), searchId, ((TextView)v).getText().toString());
                    }
                });
                return textView;
            }
        });

        return this;
    }



    public void start() {
        // Removing any pending run first means repeated start calls never stack two timers.
        stop();
        handler.postDelayed(switchRunnable, intervalMs);
    }

    public void stop() {
        handler.removeCallbacks(switchRunnable);

    }

    public int getIndex() {
        return index;
    }

    /**
     * The index is not reset here. The next advance wraps it into the new list's size using the
     * modulo, and begin restarts from zero.
     */
    public TextSwitcherCarousel setTexts(List<String> texts) {
        this.texts = texts;
        return this;
    }

    public void setIntervalMs(int intervalMs) {
        // Only affects delays posted after this call; a run that is already scheduled keeps its
        // old delay.
        this.intervalMs = intervalMs;
    }

    public void begin() {
        index = 0;
        // A null list or switcher leaves the index at 0 and nothing scheduled. A non-null list
        // must not be empty, because get(0) runs unguarded.
        if (texts == null) return;
        if (switcher == null) return;
        // The first string is set before the animations are attached, so it appears without
        // animating.
        switcher.setText(texts.get(index));

        buildAnimations();
        switcher.setInAnimation(inAnimation);
        switcher.setOutAnimation(outAnimation);

        start();
    }


    private AnimationSet inAnimation;
    private AnimationSet outAnimation;

    private void buildAnimations() {
        int height = switcher.getHeight();
        // Before layout the height is 0, so the switcher is measured with unspecified specs to get
        // its natural height, which sets the slide distance.
        if (height <= 0) {
            switcher.measure(0, 0);
            height = switcher.getMeasuredHeight();
        }

        // 显示的动画， 下面到上面
        inAnimation = new AnimationSet(true);
        outAnimation = new AnimationSet(true);

        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Slides from one full height below the switcher up to its resting position, alongside the
        // fade-in.
        Animation fromDown = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, height, Animation.ABSOLUTE, 0.0f);
        inAnimation.addAnimation(fadeIn);
        inAnimation.addAnimation(fromDown);
        inAnimation.setDuration(ANIMATION_DURATION_MS);

        // 消失的动画， 向上移出
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        // Slides from the resting position to one full height above, alongside the fade-out.
        Animation toUp = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, -height);
        outAnimation.addAnimation(fadeOut);
        outAnimation.addAnimation(toUp);
        outAnimation.setDuration(ANIMATION_DURATION_MS);
    }

    private void advance() {
        // Example with 3 strings: index 2 becomes 3 % 3 = 0, so the rotation wraps to the first
        // string. An empty list would divide by zero here.
        index = ++index % texts.size();
        switcher.setText(texts.get(index));
    }
}
