/*
 * Shows a swipeable full-screen pager over an image list passed in the launching Intent, with a
 * page counter, the image name and a select icon that toggles each image's isShow flag. The isShow
 * values read at start are kept in showStates so that a failed submit can put them back. Pressing
 * back returns the edited list to the caller with RESULT_OK. Pressing the complete button instead
 * sends the ids of the selected images through StoreExhibitionDataPresenter, and on success
 * finishes with RESULT_OK but no data. The type extra decides which presenter update is called.
 */
package com.melvitra.kcwc.me.exhibition.gallerymgr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.presenter.StoreExhibitionDataPresenter;
import com.melvitra.kcwc.mvp.view.StoreExhibitionDataView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PhotoBrowserActivity extends BaseActivity {
    protected ImageButton backButton;
    protected TextView titleText;
    protected RelativeLayout titleLayout;
    protected ImageView statusImage;
    /**
     * 图片view
     */
    private ViewPager viewPager;
    /**
     * 图片列表
     */
    private ArrayList<Image> images;
    //当前图片
    private Image currentImage;
    // 显示第几张图片
    private int position;
    private static final String KEY_IMG = "key_img";
    private static final String KEY_IMGS = "key_imgs";
    protected TextView titleView;
    protected RelativeLayout topicTitleLayout;
    protected Button completeButton;
    private String type="";
    private String galleryId="";
    private StoreExhibitionDataPresenter presenter;
    /**
     * Snapshot of each image's isShow as it arrived, in list order; getError uses it to undo the
     * toggles made on this screen.
     */
    Map<Image, Boolean> showStates = new LinkedHashMap<>();
    /**
     * Receives the result of submitSelection's update call; it is the only view attached to
     * presenter.
     */
    private StoreExhibitionDataView dataView = new StoreExhibitionDataView() {
        @Override
        public void showData(Object data) {
            ToastUtil.show(mContext,"修改成功！");
            // The success result carries no Intent, which the gallery screen takes as its cue to
            // reload from the server instead of taking a list back.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void getError(int code, String err) {

            // On failure every toggle is rolled back. Each key is the same Image object held in
            // images, so restoring its isShow from the snapshot and re-adding the keys in
            // insertion order rebuilds the list as it arrived.
            if (images != null) {
                images.clear();
                Iterator<Image> it = showStates.keySet().iterator();
                while (it.hasNext()) {
                    Image key = it.next();
                    key.isShow = showStates.get(key);
                    images.add(key);
                }
                // currentImage is one of those same objects, so its flag is already restored and
                // only the icon needs redrawing.
                if (currentImage != null) {
                    statusImage.setImageResource(currentImage.isShow ? R.drawable.image_select_icon : R.drawable.image_select_normal);
                }
            }
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    protected void titleBarCallback(ImageButton titleBarBack, FunctionView functionView, TextView titleBarText) {


    }

    @Override
    protected void setUpViews() {
        // initViews binds the views that onCreate uses after setContentView, so it must have run
        // by then.
        initViews();
        presenter = new StoreExhibitionDataPresenter();
        presenter.attachView(dataView);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTitleBar = false;
        super.setContentView(R.layout.activity_photo_browser2);
        Intent data = getIntent();
        // Expected extras are list (Parcelable images), type, id (read as a String) and data (the
        // start index).
        images = data.getParcelableArrayListExtra("list");
        // Cleared so that the snapshot holds only this Intent's list.
        showStates.clear();
        type=data.getStringExtra("type");
        galleryId=data.getStringExtra("id");
        if (images != null) {
            for (Image item:images
                 ) {
                showStates.put(item, item.isShow);
                System.out.println("iisShow="+item.isShow);
            }
        }

        // Without a data extra this is -1, and then no adapter or page listener is set: the screen
        // stays empty and currentImage stays null. Otherwise the index must lie within the list,
        // because images.get is called with it.
        position = data.getIntExtra("data", -1);
        if (images != null && position != -1) {
            // count is fixed here and reused by the page listener. The list length does not change
            // on this screen, since getError re-adds the same items.
            final int count = images.size();
            viewPager.setAdapter(new PhotoPagerAdapter());
            viewPager.setCurrentItem(position);
            currentImage = images.get(position);
            if (currentImage.isShow) {
                statusImage.setImageResource(R.drawable.image_select_icon);
            } else {
                statusImage.setImageResource(R.drawable.image_select_normal);
            }
            String tag = currentImage.name;
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            titleView.setText(tag);
            // The integer sum is done before the string concatenation, so index 2 of 5 images
            // shows 3/5.
            titleText.setText(position + 1 + "/" + count);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int indexPic) {
                    // Tracks the page on screen so the select icon and onClick act on that image.
                    currentImage = images.get(indexPic);
                    String name = currentImage.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }
                    titleText.setText(indexPic + 1 + "/" + count);
                    if (currentImage.isShow) {
                        statusImage.setImageResource(R.drawable.image_select_icon);
                    } else {
                        statusImage.setImageResource(R.drawable.image_select_normal);
                    }
                    titleView.setText(name);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The list goes back with its isShow values as toggled here; the gallery screen copies it
        // in and enters edit mode.
        intent.putParcelableArrayListExtra("list", images);
        setResult(RESULT_OK, intent);
        super.onBackPressed();

    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.title_bar_back);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_bar_text);
        statusImage = (ImageView) findViewById(R.id.statusImg);
        statusImage.setOnClickListener(this);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        viewPager = (ViewPager) findViewById(R.id.phtonbig_page_vp);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setOnClickListener(this);
        topicTitleLayout = (RelativeLayout) findViewById(R.id.topicTitleLayout);
        completeButton = (Button) findViewById(R.id.completeBtn);
        completeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                // The title bar back button goes through onBackPressed, so the list is returned
                // the same way as with the system back key.
                onBackPressed();
                break;
            case R.id.title:
                break;
            case R.id.statusImg:
                // Null when the Intent had no start index, so there is no image to toggle.
                if (currentImage == null) {
                    break;
                }
                // Flips the flag on the list element itself; nothing is sent until the complete
                // button is pressed.
                currentImage.isShow = !currentImage.isShow;
                if (currentImage.isShow) {
                    statusImage.setImageResource(R.drawable.image_select_icon);
                } else {
                    statusImage.setImageResource(R.drawable.image_select_normal);
                }
                break;
            case R.id.completeBtn:
                submitSelection();
                break;
        }
    }

    /**
     * 向服务器提交选择图片的结果数据
     */
    private void submitSelection() {
        // Joins the ids of the selected images with commas and then cuts the trailing comma, so
        // selected ids 12 and 15 give 12,15. With none selected, an empty string is sent.
        StringBuilder builder = new StringBuilder();
        for (Image item : images) {
            if (item.isShow) {
                builder.append(item.id);
                builder.append(",");
            }
        }

        String resultIds = builder.toString();
        if (!TextUtils.isEmpty(resultIds) && resultIds.length() > 1 && resultIds.endsWith(",")) {
            resultIds = resultIds.substring(0, resultIds.length() - 1);
        }
        // TextUtils.equals accepts a null type, which falls through to updateGallery. The gallery
        // screen passes event_car, so it also takes that branch.
        if(TextUtils.equals(type,"model")){
            presenter.updateModelGallery(galleryId,resultIds, UserUtil.getToken(mContext));
        }else if(TextUtils.equals(type,"new_car")){
            presenter.updateNewCarGallery(galleryId,resultIds, UserUtil.getToken(mContext));
        }else{
            presenter.updateGallery(galleryId,resultIds, UserUtil.getToken(mContext));
        }

    }

    /**
     * 返回图片viewpager的adapter 类
     */
    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh page view is inflated for each position and returned as the key object,
            // which is why isViewFromObject compares by identity and destroyItem removes it
            // directly.
            View photoView = View.inflate(mContext, R.layout.viewpager_item_photobig_2, null);
            SimpleDraweeView iv = (SimpleDraweeView) photoView
                    .findViewById(R.id.viewpager_item_photobig);
            Image image = images.get(position);
            String tag = image.name;
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            // Takes the first non-empty value of linkUrl, imgUrl and url, then passes it through
            // ImageUrlUtil.getImageUrl before loading.
            String url = image.linkUrl;
            if (TextUtils.isEmpty(url)) {
                url = image.imgUrl;
            }
            if (TextUtils.isEmpty(url)) {
                url = image.url;
            }
            iv.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(url)));
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
