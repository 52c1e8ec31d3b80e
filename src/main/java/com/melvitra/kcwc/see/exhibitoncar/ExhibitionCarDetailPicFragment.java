/*
 * Shows a paged grid of images for one car, loaded through MotorshowPresenter, and opens a full
 * gallery when a cell is tapped. initPresenter fixes the page size at 20 and creates the
 * presenter. updateData requests the page at mPageIndex for carId with the user token. Each
 * callback first stops the refresh indicators, then passes either the motorshow's images or null
 * to setData. setCarId can be called before or after the fragment is attached, but it reloads only
 * when the fragment is already added.
 */
package com.melvitra.kcwc.see.exhibitoncar;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.model.ImgItem;
import com.melvitra.kcwc.mvp.model.Motorshow;
import com.melvitra.kcwc.mvp.presenter.MotorshowPresenter;
import com.melvitra.kcwc.see.BeatutyPhotoGalleryActivity;
import com.melvitra.kcwc.see.basefragment.GridRvFragment;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ExhibitionCarDetailPicFragment extends GridRvFragment {
    MotorshowPresenter presenter;

    /**
     * Fixed tab title returned to the base fragment.
     */
    @Override
    protected CharSequence getTitle() {
        return "图库";
    }

    @Override
    protected void initEmptyLayout(CustomTextView ivEmpty, TextView tipMessage) {
        // Hides the empty-state icon, so only the tip text is visible when there are no images.
        ivEmpty.setVisibility(View.GONE);

        tipMessage.setText("用户木有上传图片");
    }

    @Override
    protected void initPresenter() {
        // Set here, before any load, so every updateData request asks for 20 items per page.
        mPageSize = 20;
        this.presenter = new MotorshowPresenter();
    }

    @Override
    protected void injectAdapter(MultiTypeAdapter adapter) {
        adapter.register(Image.class, new ItemViewBinder<Image, RecyclerView.ViewHolder>() {
            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Image image) {
                bindImage(holder, image);
            }

            @NonNull
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
                View itemView = inflater.inflate(R.layout.map_storage_grid_item2, parent, false);

                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            // A blank link URL clears both the image and the click listener. Recycled holders may
            // otherwise keep the previous item's picture and tap action.
            protected void bindImage(@NonNull RecyclerView.ViewHolder holder, @NonNull final Image image) {

                SimpleDraweeView draweeView = (SimpleDraweeView) holder.itemView.findViewById(R.id.map_storage_img_icon);

                if (HtmlFontUtil.isBlankText(image.linkUrl)) {
                    draweeView.setImageURI((Uri) null);
                    holder.itemView.setOnClickListener(null);
                    return;
                }

                draweeView.setImageURI(ImageUrlUtil.getSizedUrl(image.linkUrl, 224, 224));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // convert the loaded images into gallery items via a JSON round trip
                            ObjectMapper objectMapper = new ObjectMapper();
                            // Serializes the whole current item list to JSON and reads it back as
                            // ImgItem objects, so Image properties map onto ImgItem by name. The
                            // list keeps its order, so the tapped image's index in mItems matches
                            // its position in the copy.
                            List<ImgItem> dataSource = objectMapper.readValue(
                                    objectMapper.writeValueAsString(mItems),
                                    new TypeReference<ArrayList<ImgItem>>() {

                                    });

                            BeatutyPhotoGalleryActivity
                                    .start(getActivity(), mItems.indexOf(image), (ArrayList<ImgItem>) dataSource);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * The value -1 makes updateData skip loading. The default of 0 is passed to the presenter as
     * is.
     */
    private int carId;

    public ExhibitionCarDetailPicFragment setCarId(int carId) {
        this.carId = carId;
        // Before the fragment is attached, only the id is stored, and the load waits until
        // updateData is next called.
        if (isAdded()) updateData();
        return this;
    }

    @Override
    protected void updateData() {
        // With no car id, the refresh stops and setData is not called, so the grid keeps its
        // current content.
        if (carId == -1) {
            stopRefreshAll();
            return;
        }

        presenter.loadGallery(carId, mPageIndex, mPageSize, UserUtil.getToken(getActivity()), new ResultListener<Motorshow>() {
            @Override
            public void onText(String errorMsg) {
                stopRefreshAll();

                // Both error callbacks hand null to setData, the same value a null motorshow
                // produces.
                setData(null);
            }

            @Override
            public void onValue(Motorshow value) {
                stopRefreshAll();

                setData(extractImages(value));
            }

            @Override
            public void onFailure(String errorMsg) {
                stopRefreshAll();

                setData(null);
            }
        });
    }

    /**
     * Returns null for a null motorshow. The raw List type lets the images list go to setData
     * without a cast.
     */
    private List extractImages(Motorshow s) {
        if (s == null) return null;

        return s.images;
    }
}
