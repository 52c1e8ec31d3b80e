/*
 * Shows a full-screen, swipeable gallery of image paths passed in an intent, with a
 * "current/total" counter and several ways to close it. The static start helpers put the path
 * array under IMGS_EXTRA_KEY and the start page under "index". onCreate reads both, rewrites
 * unusable paths with verifyAndFixImages, then attaches PhotoPagerAdapter to the ViewPager. The
 * adapter loads GIFs straight into a PhotoView through Glide. Other images are first downloaded to
 * a file so their size can decide between the PhotoView and a subsampling view. Every close path
 * goes through exitViewer, which finishes the activity with a fade.
 */
package com.melvitra.kcwc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageTypeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 类描述:图片查看
 */
public class PhotoViewerActivity extends BaseActivity {
    private ViewPager viewPager;
    private TextView countText;
    /**
     * Shared by onCreate, the adapter and the page listener. It is never null once onCreate has
     * run, and it holds the paths after verifyAndFixImages has rewritten them.
     */
    private String[] imagePaths;
    /**
     * Zero-based page to open first. It defaults to 0 when the intent carries no "index" extra.
     */
    private int startIndex;
    private View closeView;
    /**
     * Both the start helpers and onCreate use this key for the path array, while the start page
     * uses the literal key "index".
     */
    private static final String IMGS_EXTRA_KEY = "key_imgs";


    /**
     * functions that need to init
     */
    @Override
    protected void setUpViews() {
        viewPager = (ViewPager) findViewById(R.id.phtonbig_page_vp);
        countText = (TextView) findViewById(R.id.photobig_count_tv);
        closeView = findViewById(R.id.photobig_close_tv);
        // The activity itself is the click listener, and onClick routes the close view to
        // exitViewer.
        closeView.setOnClickListener(this);
    }

    @Override
    protected void titleBarCallback(ImageButton btn, FunctionView fv, TextView title) {

    }

    /**
     * Rewrites entries in place. Any non-empty path that is neither an http/https URL nor an
     * existing local file is replaced with ImageUrlUtil.toImageUrl of itself. For example, "a.jpg"
     * with no such file on disk is replaced, while empty entries and URLs are left as they are.
     */
    private void verifyAndFixImages() {
        // A null or empty array leaves nothing to check.
        if (ArrayUtils.isEmpty(imagePaths)) {
            return;
        }

        for (int i = 0; i < imagePaths.length; i++) {
            String string = imagePaths[i];
            ToastUtil.log("verifyAndFixImgs  000", string);
            if (TextUtils.isEmpty(string)) {
                ToastUtil.log("verifyAndFixImgs isEmpty");
            } else if (URLUtil.isHttpUrl(string) || URLUtil.isHttpsUrl(string)) {
                ToastUtil.log("verifyAndFixImgs isHttpUrl", string);
            } else if (new File(string).exists()) {
                ToastUtil.log("verifyAndFixImgs exists", string);
            } else {
                ToastUtil.log("verifyAndFixImgs log", ImageUrlUtil.toImageUrl(string));
                imagePaths[i] = ImageUrlUtil.toImageUrl(string);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photobigpage);
        Intent intent = this.getIntent();
        imagePaths = intent.getStringArrayExtra(IMGS_EXTRA_KEY);
        // A missing extra becomes an empty array, so the length checks below never see null.
        if (imagePaths == null) {
            imagePaths = new String[0];
        }
        startIndex = intent.getIntExtra("index", 0);

        verifyAndFixImages();
        // The counter is hidden when there are zero or one images, since "1/1" adds nothing.
        if (ArrayUtils.isEmpty(imagePaths) || imagePaths.length == 1) {
            countText.setVisibility(View.GONE);
        }
        // With no paths the pager gets no adapter and stays blank.
        if (imagePaths.length != 0) {
            viewPager.setAdapter(new PhotoPagerAdapter());
            countText.setText("1/" + imagePaths.length);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so page index 2 of 5 shows "3/5".
                    countText.setText((position + 1) + "/" + imagePaths.length);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // A non-zero start index overrides the "1/N" text set above and moves the pager. For
        // example, index 3 with 5 images shows "4/5".
        if (0 != startIndex) {
            countText.setText((startIndex + 1) + "/" + imagePaths.length);
            viewPager.setCurrentItem(startIndex);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.photobig_close_tv) {
            exitViewer();
        }
    }


    /**
     * Creates one page per path. Each page is a freshly inflated view that is added to the
     * container and also returned as the page key, which is why isViewFromObject compares by
     * identity.
     */
    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imagePaths.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated with no parent and added to the container by hand just before
            // returning.
            View view = View.inflate(mContext, R.layout.item_photo_view, null);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.viewpager_item_photobig);//获取ViewPager中图片的控件
            final SubsamplingScaleImageView img = (SubsamplingScaleImageView) view.findViewById(R.id.iv_huge_pic);
            // A tap on the page or on either image view closes the viewer. Each image view gets
            // its own listener so that a tap on it also closes the viewer.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitViewer();
                }
            });
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitViewer();
                }
            });
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitViewer();
                }
            });
            // GIFs are drawn without transformation, their source is cached on disk, and the
            // default cover is used both while loading and on error.
            if (ImageTypeUtils.isGifUrl(imagePaths[position])) {
                Glide.with(mContext).load(imagePaths[position])
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.drawable.img_default_cover)
                        .placeholder(R.drawable.img_default_cover)
                        .into(photoView);
            } else {
                // Other images are downloaded to a file first so that their pixel size can be read
                // before choosing which view shows them.
                Glide.with(mContext).load(imagePaths[position]).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        Point imageDimensions = BitmapUtils.getImageDimensions(resource.getPath());
                        int screenHeight = ScreenUtil.screenHeight;
                        int screenWidth = ScreenUtil.screenWidth;

                        // The height-to-width ratio, so a 1000x3000 image gives 3.0.
                        float percent = imageDimensions.y * 1.0F / imageDimensions.x;

                        float scale = 1f;
                        // very tall or very large images are shown in the subsampling view
                        if (percent > 2 || imageDimensions.x > screenWidth * 2 || imageDimensions.y > screenHeight * 2 || imageDimensions.y > 2500 || imageDimensions.x > 2500) {
                            // Taken when the image is more than twice as tall as wide, more than
                            // twice the screen in either dimension, or over 2500 px on either
                            // side. On a 1080x1920 screen, a 1200x2600 image qualifies through its
                            // height alone.
                            photoView.setVisibility(View.GONE);
                            img.setVisibility(View.VISIBLE);

                            // The scale changes only when the image exceeds the screen in some
                            // dimension, and then it fits 90% of the screen width. For example,
                            // 1080*0.9/2000 gives about 0.49 for a 2000 px wide image, even when
                            // the height was the side that overflowed.
                            if (screenHeight < imageDimensions.y || screenWidth < imageDimensions.x) {
                                scale = screenWidth * 0.9F / imageDimensions.x;
                            }
                            // The initial state uses the computed scale, centre point (0,0) in
                            // image coordinates, and orientation 0.
                            img.setImage(ImageSource.uri(resource.getPath()), new ImageViewState(scale, new PointF(0, 0), 0));
                        } else {
                            // Smaller images go to the zoomable PhotoView, loaded by path through
                            // a second Glide request.
                            photoView.setVisibility(View.VISIBLE);
                            img.setVisibility(View.GONE);

                            Glide.with(mContext).load(imagePaths[position])
                                    .placeholder(R.drawable.img_default_cover)
                                    .into(photoView);
                        }
                    }
                });

            }
            container.addView(view);
            return view;
        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by their own root view, as returned from instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * overridePendingTransition is called after finish so that the fade applies to this activity
     * closing.
     */
    public void exitViewer() {
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back uses the same fade exit as the close button and page taps.
        exitViewer();
    }


    /**
     * 启动查看器
     *
     * @param context
     * @param imgUrls
     */
    public static void startViewer(Context context, String[] imgUrls) {
        startViewerAt(context, imgUrls, 0);
    }

    /**
     * The fade is applied only when ViewUtil.castToActivity yields an activity for the given
     * context.
     */
    public static void startViewerAt(Context context, String[] imgUrls, int index) {
        Intent intent = new Intent(context, PhotoViewerActivity.class);
        intent.putExtra(IMGS_EXTRA_KEY, imgUrls);
        intent.putExtra("index", index);
        context.startActivity(intent);
        final Activity activity = ViewUtil.castToActivity(context);
        if (activity != null) {
            activity.overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
    }

    /**
     * Uses a shared-element transition named "img" from the given view. If the context does not
     * resolve to an activity, nothing is started at all.
     */
    public static void startViewerWithTransition(Context context, String[] imgUrls, int index, View view) {
        final Activity activity = ViewUtil.castToActivity(context);
        if (activity != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(activity, view, "img");
            Bundle b = options.toBundle();
            Intent intent = new Intent(context, PhotoViewerActivity.class);
            intent.putExtra(IMGS_EXTRA_KEY, imgUrls);
            intent.putExtra("index", index);
            context.startActivity(intent, b);
        }
    }

    public static void startViewer(Context context, List<String> imgUrls) {
        // A null or empty list returns without opening the viewer.
        if (imgUrls == null || imgUrls.isEmpty() || imgUrls.size() <= 0) {
            return;
        }
        String[] strings = new String[imgUrls.size()];
        imgUrls.toArray(strings);

        startViewer(context, strings);
    }

    public static void startViewerAt(Context context, List<String> imgUrls, int index) {
        if (imgUrls == null || imgUrls.isEmpty() || imgUrls.size() <= 0) {
            return;
        }
        String[] strings = new String[imgUrls.size()];
        imgUrls.toArray(strings);

        startViewerAt(context, strings, index);
    }

    /**
     * Wraps a single path as a one-element gallery starting at page 0.
     */
    public static void startViewer(Context context, String imgUrl) {
        startViewer(context, new String[]{imgUrl});
    }
}
