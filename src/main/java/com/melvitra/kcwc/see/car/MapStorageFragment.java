/*
 * Grid tab that lists the images of one car's gallery. setCarId stores the id and, once the
 * fragment is attached, asks CarGalleryPresenter for page mPageIndex of size mPageSize. The
 * presenter's view callback stops the refresh indicators and passes the image list to setData.
 * injectAdapter registers a binder that shows each Image as a 224x224 resized thumbnail. Tapping a
 * thumbnail converts the whole item list to ImgItem objects and opens BeatutyPhotoGalleryActivity
 * at the tapped position.
 */
package com.melvitra.kcwc.see.car;

import android.content.Context;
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
import com.melvitra.kcwc.mvp.model.CarGalleryModel;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.model.ImgItem;
import com.melvitra.kcwc.mvp.presenter.CarGalleryPresenter;
import com.melvitra.kcwc.mvp.view.CarGalleryView;
import com.melvitra.kcwc.see.BeatutyPhotoGalleryActivity;
import com.melvitra.kcwc.see.basefragment.GridRvFragment;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 看车 图库
 **/
public class MapStorageFragment extends GridRvFragment {
    private int carId;
    private CarGalleryPresenter presenter;

    /**
     * Returns this so the call can be chained where the fragment is created; while the fragment is
     * not yet added, only the id is stored and no request is made.
     */
    public MapStorageFragment setCarId(int carId) {
        this.carId = carId;
        if (isAdded()) {
            updateData();
        }
        return this;
    }

    @Override
    protected void updateData() {
        // Ids and paging values become strings by concatenation, e.g. carId 12, page 1, size 50
        // send "12", "1", "50".
        presenter.loadCarGallery("" + carId, "" + mPageIndex, "" + mPageSize);
    }

    @Override
    protected CharSequence getTitle() {
        return "图库";
    }

    @Override
    protected void initEmptyLayout(CustomTextView empty, TextView emptyTip) {
        empty.setVisibility(View.GONE);
        emptyTip.setText("尚无用户上传图片");
    }

    @Override
    protected void initPresenter() {
        presenter = new CarGalleryPresenter();
        presenter.attachView(new CarGalleryView() {

            @Override
            public void showGallery(final CarGalleryModel model) {
                // Refresh is stopped on both the success and the error callback, so the indicator
                // never stays spinning after a response.
                stopRefreshAll();
                setData(extractImages(model));
            }


            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showLoadingTasksError() {
                stopRefreshAll();
            }

            @Override
            public Context getContext() {
                return mContext;
            }
        });
    }

    @Override
    protected void injectAdapter(MultiTypeAdapter adapter) {
        adapter.register(Image.class, new ItemViewBinder() {
            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
                bindImage(holder, (Image) item);
            }

            @NonNull
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            final    View itemView = inflater.inflate(R.layout.map_storage_grid_item2, parent, false);
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            protected void bindImage(@NonNull RecyclerView.ViewHolder holder, @NonNull final  Image image) {
                SimpleDraweeView img = (SimpleDraweeView) holder.itemView.findViewById(R.id.map_storage_img_icon);
                // Cells are recycled, so a blank link must clear both the image controller and the
                // click listener; otherwise a reused cell would keep showing the earlier image and
                // would open it on tap.
                if (HtmlFontUtil.isBlankText(image.linkUrl)) {
                    img.setController(null);
                    holder.itemView.setOnClickListener(null);
                    return;
                }
                // The thumbnail URL asks for a 224x224 version of the linked image.
                img.setImageURI(ImageUrlUtil.getResizedUrl(image.linkUrl, 224, 224));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Serializes mItems to JSON and reads it back as ArrayList<ImgItem>,
                            // converting each gallery entry by matching field names; any failure
                            // is caught and printed, so the tap then does nothing.
                            ObjectMapper mapper = new ObjectMapper();
                            ArrayList<ImgItem> datas = mapper.readValue(
                                    mapper.writeValueAsString(mItems),
                                    new TypeReference<ArrayList<ImgItem>>() {
                                    });
                            // indexOf compares with equals, so when the list holds equal entries
                            // the gallery opens at the first of them.
                            BeatutyPhotoGalleryActivity.start(getActivity(), mItems.indexOf(image), datas);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * A null model, inner model or images list gives an empty list rather than null, so setData
     * always receives a list.
     */
    private List extractImages(CarGalleryModel model) {
        if (model == null || model.model == null || model.model.images == null) {
            return new ArrayList();
        }
        return model.model.images;
    }
}
