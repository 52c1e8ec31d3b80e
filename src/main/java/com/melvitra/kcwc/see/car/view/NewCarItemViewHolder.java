/*
 * Renders one NewCarBean as a list row and opens NewCarDetailsActivity for that item's id when the
 * row is tapped. The row shows the brand logo and name, the hall and booth, the release time, the
 * car name, the guide price, the guests and up to three cover pictures. register() adds the binder
 * to a MultiTypeAdapter; the binder creates holders through create() and forwards each bind to
 * bindData(). Every bind first hides the optional views, so a recycled row keeps nothing from its
 * previous item.
 */
package com.melvitra.kcwc.see.car.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.NewCarBean;
import com.melvitra.kcwc.see.car.NewCarDetailsActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewCarItemViewHolder extends RecyclerView.ViewHolder  {

    static int layoutId = R.layout.new_car_release_item_2;

    @BindView(R.id.icon)
    SimpleDraweeView icon;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.hall_name)
    TextView hallName;
    @BindView(R.id.publish_time)
    TextView publishTime;
    @BindView(R.id.cover_three_0)
    SimpleDraweeView coverThree0;
    @BindView(R.id.cover_three_1)
    SimpleDraweeView coverThree1;
    @BindView(R.id.cover_three_2)
    SimpleDraweeView coverThree2;
    @BindView(R.id.content_name)
    TextView contentName;
    @BindView(R.id.guide_price_title)
    TextView guidePriceTitle;
    @BindView(R.id.guide_price_content)
    TextView guidePriceContent;
    @BindView(R.id.guest)
    TextView guest;
    /**
     * Pixel heights for the first cover: dp211 when it is shown large, dp148 when three pictures
     * share the row.
     */
    @BindDimen(R.dimen.dp210)
    int dp211;
    @BindDimen(R.dimen.dp149)
    int dp148;

    /**
     * Cover views in display order; bindData maps picture i to index i, so this array's length
     * caps the pictures shown at three.
     */
    SimpleDraweeView[] coverViews;

    public static MultiTypeAdapter register(MultiTypeAdapter adapter) {
        adapter.register(NewCarBean.class, createBinder());
        return adapter;
    }

    public static ItemViewBinder createBinder() {
        return new ItemViewBinder<NewCarBean, NewCarItemViewHolder>() {
            @Override
            protected void onBindViewHolder(@NonNull NewCarItemViewHolder holder, @NonNull NewCarBean item) {
                holder.bindData(item);
            }

            @Override
            @NonNull
            protected NewCarItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return create(inflater, parent);
            }
        };
    }

    public static NewCarItemViewHolder create(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return new NewCarItemViewHolder(root);
    }


    public NewCarItemViewHolder(View root) {
        super(root);
        ButterKnife.bind(this, root);

        // Before any data arrives, the optional views start hidden and the first cover starts at
        // the tall height.
        ViewUtil.setGone(coverThree1, coverThree2, guidePriceTitle, guidePriceContent, guest, publishTime, hallName, brandName, contentName);
        coverViews = new SimpleDraweeView[]{coverThree0, coverThree1, coverThree2};
        setCoverHeight(true);

    }


    /**
     * true picks dp211 and false picks dp148; only coverThree0's height is changed.
     */
    private void setCoverHeight(boolean buy){
        ViewGroup.LayoutParams params = coverThree0.getLayoutParams();
        params.height = buy ? dp211 : dp148;
        coverThree0.setLayoutParams(params);

    }

    public void bindData(final NewCarBean data) {
        ViewUtil.setGone(coverThree1, coverThree2, guidePriceTitle, guidePriceContent, guest, publishTime, hallName, brandName, contentName);

        ViewUtil.setTextShow(brandName, data.brandName);
        // A blank logo clears the picture but leaves the icon's visibility as it was.
        if(!HtmlFontUtil.isBlankText(data.brandLogo)) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageURI(ImageUrlUtil.brandLogoUrl(data.brandLogo));
        } else {
            icon.setImageURI("");
        }
        ViewUtil.setTextShow(hallName, data.hallName, "/", data.boothName);

        // Without a release time, publishTime stays hidden from the reset above.
        if (!HtmlFontUtil.isBlankText(data.releaseTime)) {
            ViewUtil.setTextShow(publishTime, MyDateUtils.getTimestampMinString(data.releaseTime) + "发布");
        }
        ViewUtil.setTextShow(contentName, data.newCarName);
        ViewUtil.setTextShow(guidePriceContent, data.guidePrice, guidePriceTitle);
        ViewUtil.setTextShow(guest, "嘉宾: ", data.star);


        // A null imgs counts as 0; five pictures are capped at 3.
        int visibleSize = data.imgs == null ? 0 : Math.min(data.imgs.size(), coverViews.length);
        // Two pictures are shown as a single large cover
        if(visibleSize == 2){
            visibleSize = 1;
        }
        // After the step above the count is only 0, 1 or 3, so only three pictures get the shorter
        // height.
        setCoverHeight(visibleSize>=2?false:true);
        for (int i = 0; i < visibleSize; i++) {
            coverViews[i].setVisibility(View.VISIBLE);
            // The first picture is loaded through firstCoverUrl and the others through coverUrl.
            if (i == 0) {
                coverViews[i].setImageURI(ImageUrlUtil.firstCoverUrl(
                        data.imgs.get(i).linkUrl));
            } else {
                coverViews[i].setImageURI(ImageUrlUtil.coverUrl(
                        data.imgs.get(i).linkUrl));
            }
        }
        // Covers from visibleSize onward are cleared and hidden; with one picture, covers 1 and 2
        // are cleared.
        for (int j = Math.max(visibleSize, 0); j < coverViews.length; j++) {
            coverViews[j].setImageURI("");
            coverViews[j].setVisibility(View.GONE);
        }
        // The first cover is always shown, even with no pictures, in which case it holds the empty
        // URI set in the loop above.
        coverViews[0].setVisibility(View.VISIBLE);


        // The listener is replaced on every bind, so a recycled row opens the details for its
        // current item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewCarDetailsActivity.start(v.getContext(), data.id);
            }
        });

    }


}
