/*
 * Shows a network image with tappable tag markers drawn over it. setImageUrl asks a
 * TagImagePresenter for the image's tag data, keyed by the file name without its extension. The
 * presenter answers through presentView, which stores the model, picks the URL to load and starts
 * a Glide bitmap load into imageLoadCallback. When the bitmap arrives it is displayed, and each
 * tag is placed at its fractional position inside the drawn image area. attachPresenter has to run
 * before setImageUrl or detachPresenter, since both use the presenter it creates.
 */
package com.melvitra.kcwc.view.tagimage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.TagImageModel;
import com.melvitra.kcwc.mvp.model.TagPointModel;
import com.melvitra.kcwc.mvp.presenter.TagImagePresenter;
import com.melvitra.kcwc.mvp.view.TagImagePresentView;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.UserUtil;

public class ImageTagCommonView extends ImageEditorView {
    private TagImagePresenter presenter;

    public ImageTagCommonView(Context context) {
        super(context);
    }

    public ImageTagCommonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageTagCommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    public void attachPresenter() {
        presenter = new TagImagePresenter();
        presenter.attachView(presentView);
    }

    /**
     * linkUrl is the URL actually loaded: first the requested one, later replaced by the model's
     * link_url when that is non-empty. currentUrl only guards against requesting the same image
     * twice.
     */
    String linkUrl;
    String currentUrl;

    public void setImageUrl(String url) {
        // A repeated call with the same URL, null twice included, does nothing, so the tags are
        // not fetched and added again.
        if (TextUtils.equals(url, currentUrl)) {
            return;
        }
        currentUrl = url;
        linkUrl = url;
        // With editing off, every tag placed once the bitmap is ready gets a click listener.
        setEditable(false);
        presenter.getTagImageData(UserUtil.getToken(getContext()), extractImageName(url));
    }

    /**
     * Takes the last path segment and cuts it at the first dot: "a/b/photo.v2.jpg" gives "photo",
     * a name without a dot is returned whole, and an empty or null URL gives an empty string.
     */
    public String extractImageName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String[] parts = url.split("/");
        String name = parts[parts.length - 1];
        parts = name.split("\\.");
        name = parts[0];
        return name;
    }

    /**
     * The last model delivered by the presenter, possibly null, read when the bitmap arrives.
     */
    TagImageModel model;

    private SimpleTarget<Bitmap> imageLoadCallback = new  SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            onBitmapReady(resource, glideAnimation);
        }

        public void onBitmapReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
            if (bitmap != null) {
                setImageBitmap(bitmap);
                RectF validRect = getValidRect();
                // The bitmap is shown even when there is no model or no tags; only the markers are
                // skipped.
                if (model == null || ListUtils.isListEmpty(model.tags)) {
                    return;
                }
                for (final TagPointModel tagPoint : model.tags) {
                    TagPoint point = new TagPoint(getContext());
                    point.setData(tagPoint);
                    // Tag coordinates are fractions of the displayed image rectangle, so x 0.5 in
                    // a rectangle with left 20 and width 400 lands at 220 in view coordinates.
                    float x = tagPoint.x * validRect.width() + validRect.left;
                    float y = tagPoint.y * validRect.height() + validRect.top;
                    addTagPoint(point, x, y);

                    if (!isEditable()) {
                        point.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onTagClicked(tagPoint);
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Opens the screen for the tag's type, passing its id. Any other type is treated as a place,
     * and a location preview opens only when location contains a comma; otherwise the tap does
     * nothing.
     */
    private void onTagClicked(TagPointModel tag) {
        if ("coupon".equals(tag.type)) {
            CouponDetailActivity.start(getContext(),tag.id);
        }else if ("topic".equals(tag.type)) {
            TopicCommonDetailActivity.launch(getContext(), tag.id);
        } else if ("organization".equals(tag.type)) {
            GotoModuleUtils.openShop(getContext(), tag.id);
        } else {
            if (!TextUtils.isEmpty(tag.location) && tag.location.contains(",")) {
                // location is stored as "lng,lat"
                String[] parts = tag.location.split(",");
                Intent intent = new Intent(getContext(), LocationPreviewActivity.class);
                // The coordinates are passed on as the raw strings from the split.
                intent.putExtra("lat", parts[1]);
                intent.putExtra("lng", parts[0]);
                intent.putExtra("data", tag.name);
                intent.putExtra("data2", tag.address);
                getContext().startActivity(intent);
            }
        }
    }

    private TagImagePresentView<TagImageModel> presentView = new TagImagePresentView() {

        @Override
        public void showData(Object data, int requestType) {
            bindModel(((TagImageModel) data), requestType);
        }


        // The model is stored even when null, and in that case the load still runs with the
        // requested URL.
        public void bindModel(TagImageModel data, int requestType) {
            model = data;

            if (null != data && !TextUtils.isEmpty(data.link_url)){
                linkUrl=model.link_url;
            }

            // Anything thrown while starting the load is only printed, so it never reaches the
            // code that delivered the data.
            try {
                Glide.with(getContext()).
                        load(ImageUrlUtil.buildImageUrl(linkUrl)).asBitmap().into(imageLoadCallback);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return ImageTagCommonView.this.getContext();
        }
    };
}
