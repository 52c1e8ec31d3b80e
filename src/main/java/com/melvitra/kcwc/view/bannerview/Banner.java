/*
 * Shows a looping, optionally auto-advancing carousel of views built from a list of items, with a
 * dot or "current/total" indicator overlaid at the bottom. The setters only store configuration.
 * start() builds every page view up front into pageViews, installs a fresh BannerPagerAdapter that
 * serves those views, selects the first real page and rebuilds the indicator. Page changes flow
 * from the ViewPager listener into currentItem and updateIndicator, and are passed on to the
 * caller's listener as 1-based positions. Auto-play is a Runnable that reposts itself on a
 * main-looper handler; touches and detaching pause it, and releasing the touch or re-attaching
 * resumes it while playing stays true.
 */
package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.common.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel. Pages are built by the ImageLoaderInterface the caller hands in, one per item of
 * setImages. With more than one item it loops: the pager holds a copy of the last item before the
 * first and a copy of the first after the last, so pages 1..n are the items. Clicks, page
 * selections and setCurrentItem all use these 1-based positions.
 */
public class Banner extends FrameLayout {
    /** setBannerStyle: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** setBannerStyle: dots. */
    public static final int CIRCLE_INDICATOR = 1;
    /** setBannerStyle: "current/total" text. */
    public static final int NUM_INDICATOR = 2;
    /** setIndicatorGravity values. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final TextView numIndicator;
    /**
     * Built on the main looper, so the auto-play task runs on the UI thread, where the ViewPager
     * is touched.
     */
    private final SafeHandler handler = new SafeHandler(Looper.getMainLooper());

    private final List<Object> imageUrls = new ArrayList<>();
    /**
     * Holds one view per pager page: count + 2 when count > 1, otherwise 1 or 0. The adapter
     * serves these views directly, so they must be rebuilt before a new adapter is set.
     */
    private final List<View> pageViews = new ArrayList<>();
    /**
     * Holds one dot per item. buildIndicator recreates them and updateIndicator recolours them.
     */
    private final List<View> dots = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private BannerClickListener bannerClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private SuccessCallback<View> viewCallback;
    private SuccessCallback<View> indicatorCallback;
    /**
     * isAutoPlay is the requested setting, read by start() and by touch handling.
     */
    private boolean isAutoPlay = true;
    /**
     * Stays true across detach, so onAttachedToWindow can resume. Only stopAutoPlay clears it.
     */
    private boolean playing;
    private boolean showIndicator = true;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = CENTER;
    private int delayTime = 3000;
    /**
     * Set only by setImages. The pages are not rebuilt until start().
     */
    private int count;
    /**
     * Holds a raw pager page from 0 to count + 1, not a 1-based position. updateIndicator converts
     * it.
     */
    private int currentItem;

    /**
     * Advances one page with animation and reposts itself every delayTime ms. It stops without
     * reposting once playing is cleared or count drops to 1 or less. Advancing from page count
     * lands on the copy page count + 1, which the idle handler moves back to page 1.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && playing) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.setMargins(dp(10), 0, dp(10), dp(8));
        addView(indicatorLayout, indicatorParams);

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numBg = new GradientDrawable();
        numBg.setColor(0x80000000);
        numBg.setCornerRadius(dp(10));
        numIndicator.setBackgroundDrawable(numBg);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        numParams.setMargins(0, 0, dp(10), dp(8));
        addView(numIndicator, numParams);
        numIndicator.setVisibility(GONE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(toOneBased(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Stored before updateIndicator, which reads it to pick the lit dot and the number
                // text.
                currentItem = position;
                updateIndicator();
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(toOneBased(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // On a copy page the pager jumps, without animation, to the item it copies.
                if (count > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
                    int item = viewPager.getCurrentItem();
                    // Waiting for idle keeps the jump from cutting the swipe animation short. For
                    // example, with count 3, swiping back from page 1 reaches page 0, a copy of
                    // item 3, so the pager moves to page 3. Reaching page 4, a copy of item 1,
                    // moves it to page 1.
                    if (item == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (item == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(float value) {
        // The cast truncates the float pixel size toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** 1-based item position of a pager page. */
    private int toOneBased(int page) {
        // With 0 or 1 item there are no copy pages, so every page maps to 1.
        if (count <= 1) {
            return 1;
        }
        // Worked example with count 3: page 0 gives -1 % 3 = -1, which becomes 2 and then item 3;
        // page 4 gives 3 % 3 = 0, which is item 1.
        int real = (page - 1) % count;
        if (real < 0) {
            real += count;
        }
        return real + 1;
    }

    public Banner setImages(List<?> images) {
        // Copies into the banner's own list, and null leaves it empty. The visible pages change
        // only when start() runs.
        imageUrls.clear();
        if (images != null) {
            imageUrls.addAll(images);
        }
        count = imageUrls.size();
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerClickListener(BannerClickListener listener) {
        this.bannerClickListener = listener;
        return this;
    }

    /**
     * Same as setOnBannerClickListener.
     */
    public Banner setOnBannerListener(BannerClickListener listener) {
        return setOnBannerClickListener(listener);
    }

    public Banner setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    /**
     * Read by updateIndicator, so it takes effect at the next page change or start().
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /**
     * Read only in buildIndicator, that is, on the next start().
     */
    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public Banner setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        // Applied at once, unlike the style and gravity setters.
        updateIndicator();
        return this;
    }

    /** Receives every page view the loader creates. */
    public Banner setViewCallback(SuccessCallback<View> viewCallback) {
        this.viewCallback = viewCallback;
        return this;
    }

    /** Receives the dot indicator's layout each time the indicator is built. */
    public Banner setOnIndicatorCreated(SuccessCallback<View> indicatorCallback) {
        this.indicatorCallback = indicatorCallback;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /** Builds the pages from the images and loader set before, and starts auto-play if it is on. */
    public Banner start() {
        // Stopping first keeps a pending task from advancing the pager while the pages are
        // replaced.
        stopAutoPlay();
        // Must come before setAdapter, because getCount reads pageViews.
        buildPages();
        viewPager.setAdapter(new BannerPagerAdapter());
        // Page 1 is the first real item when copy pages exist. A single item lives at page 0.
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        // Runs after currentItem is set, so the correct dot is highlighted.
        buildIndicator();
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /** Replaces the images and starts again with the same loader and listeners. */
    public void update(List<?> images) {
        setImages(images);
        start();
    }

    /** Shows the item at a 1-based position. */
    public void setCurrentItem(int position) {
        if (count == 0) {
            return;
        }
        // Clamped to the range 0 to count + 1, so copy pages can be reached. With count 3,
        // position 7 becomes page 4. A single item is always page 0.
        int page = count > 1 ? Math.max(0, Math.min(position, count + 1)) : 0;
        viewPager.setCurrentItem(page, false);
    }

    public void startAutoPlay() {
        // Removing first keeps repeated calls from stacking several tasks.
        handler.removeCallbacks(task);
        playing = true;
        // playing is set even with one item, but no task is posted, so nothing advances.
        if (count > 1) {
            handler.postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(task);
    }

    private void buildPages() {
        pageViews.clear();
        if (count == 0) {
            return;
        }
        // With count 3 this gives 5 pages, showing items 3, 1, 2, 3, 1.
        int pages = count > 1 ? count + 2 : 1;
        for (int page = 0; page < pages; page++) {
            // toOneBased maps each copy page to the item it repeats.
            Object path = imageUrls.get(toOneBased(page) - 1);
            View view = null;
            if (imageLoader != null) {
                view = imageLoader.createView(getContext());
            }
            // Falls back to a centre-cropped ImageView when there is no loader or it returns null.
            // Without a loader, nothing is bound and the view stays blank.
            if (view == null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view = imageView;
            }
            // The callback receives the view before bindData fills it.
            if (viewCallback != null) {
                viewCallback.onSuccess(view);
            }
            if (imageLoader != null) {
                imageLoader.bindData(getContext(), path, view);
            }
            // The position is 1-based, so a click on a copy page reports the item it shows.
            final int position = toOneBased(page);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        bannerClickListener.OnBannerClick(position);
                    }
                }
            });
            pageViews.add(view);
        }
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        dots.clear();
        // Builds one dot per item even when count is 1, although updateIndicator then keeps the
        // layout hidden.
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorLayout.addView(dot, params);
            dots.add(dot);
        }
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        // Any gravity value other than LEFT or RIGHT centres the dots.
        int horizontal = indicatorGravity == LEFT ? Gravity.LEFT
                : indicatorGravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        params.gravity = Gravity.BOTTOM | horizontal;
        indicatorLayout.setLayoutParams(params);
        if (indicatorCallback != null) {
            indicatorCallback.onSuccess(indicatorLayout);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        // Either indicator shows only when there are at least two items and the style is not
        // NOT_INDICATOR.
        boolean visible = showIndicator && count > 1 && bannerStyle != NOT_INDICATOR;
        boolean numbers = bannerStyle == NUM_INDICATOR || bannerStyle == 3;
        indicatorLayout.setVisibility(visible && !numbers ? VISIBLE : GONE);
        numIndicator.setVisibility(visible && numbers ? VISIBLE : GONE);
        // With no items there is no dot or number to update.
        if (count == 0) {
            return;
        }
        // Converts the raw page. With count 3 and page 4 this gives "1/3" and lights the first
        // dot.
        int selected = toOneBased(currentItem);
        numIndicator.setText(selected + "/" + count);
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected - 1 ? Color.WHITE : 0x88FFFFFF);
            dots.get(i).setBackgroundDrawable(drawable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches affect the timer only while auto-play is both requested and running.
        if (isAutoPlay && playing) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Pauses on press without clearing playing, so the release can restart it.
                handler.removeCallbacks(task);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                // Restarts with a full delay after the finger lifts.
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending ticks while detached. playing is left as it is for re-attachment.
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes with a fresh full delay.
        if (playing) {
            startAutoPlay();
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by their view object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            // A view can have only one parent, and addView throws otherwise, so the view is
            // removed from any earlier container first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
