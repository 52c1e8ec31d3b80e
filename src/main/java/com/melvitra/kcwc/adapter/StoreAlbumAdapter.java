/*
 * Shows store albums in a RecyclerView where position 0 is always an add tile and every later
 * position shows that album's cover. Each row also shows the album name and image count when they
 * are present. Taps are only forwarded: the add tile reports to AlbumAddListener and covers report
 * to AlbumCoverListener, each with the row position, and either listener may be left unset. The
 * list is the caller's own, so its first entry is occupied by the add tile.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.StoreAlbumManagerModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreAlbumAdapter extends RecyclerView.Adapter<StoreAlbumAdapter.StoreAlbumVH> {

    /**
     * Replaced in the constructor by the caller's list, which is kept by reference, so changes the
     * caller makes appear after a notify call.
     */
    List<StoreAlbumManagerModel.Data> albums = new ArrayList<StoreAlbumManagerModel.Data>();
    Context                           context;

    public StoreAlbumAdapter(Context mContext, List<StoreAlbumManagerModel.Data> list) {
        this.context = mContext;
        this.albums = list;
    }

    @Override
    public StoreAlbumVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                                  .inflate(R.layout.store_album_manager_item, parent, false);
        StoreAlbumVH myHolder = new StoreAlbumVH(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(StoreAlbumVH holder, final int position) {
        // Position 0 shows the add icon whatever the first entry holds, and that entry's img is
        // not loaded.
        if (position == 0) {
            holder.addIcon.setVisibility(View.VISIBLE);
            holder.coverView.setVisibility(View.GONE);
            holder.addIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (addClickListener != null) {
                        addClickListener.onAddClick(position);
                    }
                }
            });
        } else {

            holder.addIcon.setVisibility(View.GONE);
            holder.coverView.setVisibility(View.VISIBLE);
            // Loads the URI built by ImageUrlUtil.getImageUrl from the album's img.
            holder.coverView.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(albums.get(position).img)));
            holder.coverView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (coverClickListener != null) {
                        coverClickListener.onCoverClick(position);
                    }
                }
            });
        }
        // Name and count are applied to every row, the add tile included, so the first entry's
        // name and imgNum label that tile.
        if (TextUtil.isValidText(albums.get(position).name)) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(albums.get(position).name);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        // A count of 0 is still shown; only a negative imgNum hides it.
        if (albums.get(position).imgNum >= 0) {
            holder.numView.setVisibility(View.VISIBLE);
            holder.numView.setText("" + albums.get(position).imgNum);
        } else {
            holder.numView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        // Both branches give the list size, so the add tile takes up one entry rather than adding
        // a row.
        return albums.size() == 0 ? 0 : albums.size();
    }

    public class StoreAlbumVH extends RecyclerView.ViewHolder {

        SimpleDraweeView coverView;
        TextView         nameView;
        TextView         numView;
        ImageView        addIcon;

        public StoreAlbumVH(View itemView) {
            super(itemView);
            addIcon = (ImageView) itemView.findViewById(R.id.albumAddIv);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.albumCoverSdv);
            nameView = (TextView) itemView.findViewById(R.id.albumNameTv);
            numView = (TextView) itemView.findViewById(R.id.albumNumTv);
        }
    }

    public interface AlbumCoverListener {
        void onCoverClick(int position);
    }

    public interface AlbumAddListener {
        void onAddClick(int position);
    }

    /**
     * Public and null until set; a null listener makes the matching tap do nothing.
     */
    public AlbumCoverListener coverClickListener;
    public AlbumAddListener   addClickListener;

    public void setCoverClickListener(AlbumCoverListener listener) {
        this.coverClickListener = listener;
    }

    public void setAddClickListener(AlbumAddListener listener) {
        this.addClickListener = listener;
    }
}
