/*
 * Lists the photos inside a store album. Position 0 is a camera tile drawn from
 * icon_store_photograph, and each later position loads that entry's linkUrl into a cover view
 * through a Fresco controller. Every row, the first included, shows a name taken from realName or
 * else nickname, and hides both the name and its leading label when neither is valid. Taps are
 * passed with the row position to AlbumDetailAddListener for the first tile and to
 * AlbumDetailCoverListener for covers; both listeners may be unset.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.StoreAlbumDetailModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreAlbumDetailAdapter extends RecyclerView.Adapter<StoreAlbumDetailAdapter.StoreAlbumDetailVH> {

    /**
     * Replaced in the constructor by the caller's list, which is held by reference; the item count
     * equals its size, so entry 0 is shown as the camera tile.
     */
    List<StoreAlbumDetailModel.Data.ListData> details = new ArrayList<StoreAlbumDetailModel.Data.ListData>();
    Context                                   context;

    public StoreAlbumDetailAdapter(Context mContext, List<StoreAlbumDetailModel.Data.ListData> list) {
        this.context = mContext;
        this.details = list;
    }

    @Override
    public StoreAlbumDetailVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                                  .inflate(R.layout.store_album_detail_item, parent, false);
        StoreAlbumDetailVH myHolder = new StoreAlbumDetailVH(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(StoreAlbumDetailVH holder, final int position) {
        // Both views are made visible or gone on each bind, because a recycled holder may come
        // from the other kind of row.
        if (position == 0) {
            holder.addView.setVisibility(View.VISIBLE);
            holder.addView.setImageResource(R.drawable.icon_store_photograph);
            holder.coverView.setVisibility(View.GONE);
            holder.addView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (addClickListener != null) {
                        addClickListener.onAddClick(position);
                    }
                }
            });
        } else {
            holder.coverView.setVisibility(View.VISIBLE);
            holder.addView.setVisibility(View.GONE);
            // A new controller is built on each bind, so the view replaces the previous row's
            // image; setAutoPlayAnimations(false) keeps animated images from playing on their own.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                                .setUri(ImageUrlUtil.getImageUrl(details.get(position).linkUrl)).setAutoPlayAnimations(false)
                                                .build();
            holder.coverView.setController(controller);
            holder.coverView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (coverClickListener != null) {
                        coverClickListener.onCoverClick(position);
                    }
                }
            });
        }

        // The name is realName if TextUtil.isValidText accepts it, otherwise nickname, otherwise
        // both name views are hidden; for example, an entry with only a nickname shows that
        // nickname beside the left label.
        if (TextUtil.isValidText(details.get(position).realName)) {
            holder.nameLeftView.setVisibility(View.VISIBLE);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(details.get(position).realName);
        } else if (TextUtil.isValidText(details.get(position).nickname)) {
            holder.nameLeftView.setVisibility(View.VISIBLE);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(details.get(position).nickname);
        } else {
            holder.nameView.setVisibility(View.GONE);
            holder.nameLeftView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        // Both branches yield the list size, with no extra row for the camera tile.
        return details.size() == 0 ? 0 : details.size();
    }

    public class StoreAlbumDetailVH extends RecyclerView.ViewHolder {

        SimpleDraweeView coverView;
        TextView         nameView;
        SimpleDraweeView addView;
        TextView         nameLeftView;

        public StoreAlbumDetailVH(View itemView) {
            super(itemView);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.albumCoverSdv);
            addView = (SimpleDraweeView) itemView.findViewById(R.id.albumAddIv);
            nameView = (TextView) itemView.findViewById(R.id.albumNameTv);
            nameLeftView = (TextView) itemView.findViewById(R.id.albumNameLeftTv);
        }
    }

    public interface AlbumDetailCoverListener {
        void onCoverClick(int position);
    }

    public interface AlbumDetailAddListener {
        void onAddClick(int position);
    }

    /**
     * Null until set; a null listener makes the matching tap do nothing.
     */
    public AlbumDetailCoverListener coverClickListener;
    public AlbumDetailAddListener   addClickListener;

    public void setCoverClickListener(AlbumDetailCoverListener listener) {
        this.coverClickListener = listener;
    }

    public void setAddClickListener(AlbumDetailAddListener listener) {
        this.addClickListener = listener;
    }
}
