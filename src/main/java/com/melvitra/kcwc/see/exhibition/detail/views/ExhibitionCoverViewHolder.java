/*
 * Shows an exhibition's photo gallery block. Photos of the current exhibition are used when
 * present, otherwise photos from the previous one, otherwise the block is hidden. A single photo
 * is shown as one wide image, and several are shown as a grid. Tapping the block opens the gallery
 * for the exhibition id or its pid, depending on which set of photos is on screen.
 */
package com.melvitra.kcwc.see.exhibition.detail.views;

import android.net.Uri;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ExhibitDetailTukuBinding;
import com.melvitra.kcwc.mvp.model.ExhibitionDetailModel;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;

/**
 * desc   : 展会图库
 */
public class ExhibitionCoverViewHolder extends AbstractBindingHolder<ExhibitDetailTukuBinding, ExhibitionDetailModel> {

    public ExhibitionCoverViewHolder(ExhibitDetailTukuBinding t) {
        super(t);

        binding.setViewModel(this);
    }

    /**
     * Set in setData; it tells onCoverClick whether the current exhibition's photos or the
     * previous exhibition's photos are on screen.
     */
    boolean showingCover = true; // false 上展照片

    public void onCoverClick() {
        // Taps before data arrives, or with no exhibition, do nothing.
        if ((data == null) || (data.exhibition == null)) {
            return;
        }

        // If showingCover is true but id is 0, control falls to the pid branch; for example pid 7
        // opens gallery 7, and with pid 0 nothing opens.
        if (showingCover && (data.exhibition.id > 0)) {
            GotoModuleUtils.openExhibitionTuku(context, data.exhibition.id);
        } else if (data.exhibition.pid > 0) {
            GotoModuleUtils.openExhibitionTuku(context, data.exhibition.pid);
        }
    }

    @Override
    public void setData(ExhibitionDetailModel item) {
        super.setData(item);
        if (data == null) {
            return;
        }
        // coverlist takes priority; pinkImgs is used only when coverlist is null or empty.
        if (!ListUtils.isListEmpty(data.coverlist)) {
            showingCover = true;
            bindImages("本届展会照片", data.coverlist);
        } else if (!ListUtils.isListEmpty(data.pinkImgs)) {
            showingCover = false;
            bindImages("上届展会照片", data.pinkImgs);
        } else {
            // With neither list present, the whole container is hidden.
            ViewUtil.setGone(binding.container);
        }
    }

    private void bindImages(CharSequence title, final ArrayList<String> coverlist) {
        ViewUtil.setTextShow(binding.titleTv, title);
        // Exactly one image is shown large at 540x270, and two or more go into the grid at 225x150
        // each.
        if (coverlist.size() == 1) {
            ViewUtil.setVisible(binding.coverImage);
            ViewUtil.setGone(binding.photoGrid);
            binding.coverImage.setImageURI(
                    Uri.parse(ImageUrlUtil.getSizedUrl(coverlist.get(0), 540, 270)));
        } else {
            ViewUtil.setVisible(binding.photoGrid);
            ViewUtil.setGone(binding.coverImage);

            // A new adapter is built on each bind, so the grid always reflects the list passed in.
            binding.photoGrid.setAdapter(new CommonListAdapter<String>(context,
                    R.layout.gridview_item_plinks, coverlist) {
                @Override
                public void convert(ViewHolder2 holder, String item) {
                    holder.loadImage(R.id.griditem_plink_iv,
                            ImageUrlUtil.getScaledUrl(item, 225, 150, true));
                }
            });
        }
    }


}
