/*
 * Shows album photos as selectable tiles. Each row loads the entry's linkUrl through
 * ImageUrlUtil.getSizedUrl with 144 by 144, and shows a selected or unselected icon based on the
 * entry's isSelect flag. Tapping a photo reports its position to AlbumPhotoClickListener. The
 * adapter never toggles isSelect itself, so the caller must change the flag and notify before the
 * icon updates.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.StoreAlbumDetailModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreAlbumPhotoAdapter extends RecyclerView.Adapter<StoreAlbumPhotoAdapter.StoreAlbumDetailVH> {

    /**
     * Replaced in the constructor by the caller's list, which is held by reference, so a flag
     * change there shows once the caller notifies.
     */
    List<StoreAlbumDetailModel.Data.ListData> photos = new ArrayList<StoreAlbumDetailModel.Data.ListData>();
    Context                                   context;

    public StoreAlbumPhotoAdapter(Context mContext, List<StoreAlbumDetailModel.Data.ListData> list) {
        this.context = mContext;
        this.photos = list;
    }

    @Override
    public StoreAlbumDetailVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                                  .inflate(R.layout.store_album_photo_item, parent, false);
        StoreAlbumDetailVH myHolder = new StoreAlbumDetailVH(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(StoreAlbumDetailVH holder, final int position) {

        // The icon is set in both branches, so a recycled holder never keeps another photo's
        // state.
        if(photos.get(position).isSelect){
            holder.selectIcon.setImageResource(R.drawable.icon_photo_manage_s);
        } else {
            holder.selectIcon.setImageResource(R.drawable.icon_photo_manage_n);
        }

        holder.coverView.setImageURI(ImageUrlUtil.getSizedUrl(photos.get(position).linkUrl , 144 , 144));

            // There is no add tile here, so position 0 is a photo like every other row.
            holder.coverView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (photoClickListener != null) {
                        photoClickListener.onPhotoClick(position);
                    }
                }
            });

    }

    @Override
    public int getItemCount() {

        return photos.size() == 0 ? 0 : photos.size();
    }

    /**
     * Nested in this adapter and separate from StoreAlbumDetailAdapter's holder of the same simple
     * name.
     */
    public class StoreAlbumDetailVH extends RecyclerView.ViewHolder {

        SimpleDraweeView coverView;
        ImageView         selectIcon;

        public StoreAlbumDetailVH(View itemView) {
            super(itemView);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.albumCoverSdv);
            selectIcon = (ImageView) itemView.findViewById(R.id.selectIv);
        }
    }

    public interface AlbumPhotoClickListener {
        void onPhotoClick(int position);
    }

    public interface AlbumPhotoAddListener {
        void onAddClick(int position);
    }

    /**
     * Null until set; with no photo listener, taps do nothing.
     */
    public AlbumPhotoClickListener photoClickListener;
    public AlbumPhotoAddListener   addClickListener;

    public void setPhotoClickListener(AlbumPhotoClickListener listener) {
        this.photoClickListener = listener;
    }

    public void setAddClickListener(AlbumPhotoAddListener listener) {
        this.addClickListener = listener;
    }
}
