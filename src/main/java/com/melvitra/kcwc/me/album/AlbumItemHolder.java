/*
 * Shows one album photo as a grid cell through data binding. bindItem cleans the item's photo URL
 * in place, loads a 240x240 resized copy, and hands the holder to the layout. openGallery starts
 * the photo gallery at index 0 with only this photo, so it needs a bindItem call first to set
 * item.
 */
package com.melvitra.kcwc.me.album;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.MapStorageGridItem3Binding;
import com.melvitra.kcwc.mvp.model.ImgItem;
import com.melvitra.kcwc.see.BeatutyPhotoGalleryActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class AlbumItemHolder extends BaseMultiTypeViewHolder {
    MapStorageGridItem3Binding binding;

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.map_storage_grid_item3, AlbumItemHolder.class);
    }

    public AlbumItemHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(Object item) {
        bindItem((AlbumListResponse.AlbumItem) item);
    }

    AlbumListResponse.AlbumItem item;

    public void bindItem(AlbumListResponse.AlbumItem item) {
        this.item = item;

        // Strip spaces and square brackets from the photo url
        item.photo = item.photo.replaceAll(" ", "").replaceAll("]", "").replaceAll("\\[", "");
        ToastUtil.show("url:", item.photo);
        binding.image.setImageURI(ImageUrlUtil.getResizedUrl(item.photo, 240, 240, true));
        // Passes the holder itself to the layout, so the layout can reach its methods such as
        // openGallery.
        binding.setAlbumItem(this);
    }

    @Override
    public void clearViewState() {
        // Hides the icon view whenever the holder's view state is cleared.
        ViewUtil.setGone(binding.icon);
    }

    public void openGallery() {
        ArrayList<ImgItem> imageItems = new ArrayList<>();
        ImgItem imgItem = new ImgItem();
        imgItem.linkUrl = item.photo;
        imgItem.threadId = item.twitterId;

        imageItems.add(imgItem);

        // Index 0 points to the one image in the list.
        BeatutyPhotoGalleryActivity.start(itemView.getContext(), 0, imageItems);
    }
}
