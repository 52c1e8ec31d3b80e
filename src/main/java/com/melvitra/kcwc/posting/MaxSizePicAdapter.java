/*
 * RecyclerView adapter for a post's image grid, showing at most eight pictures followed by an
 * "add" cell. getItemCount and bindItemHolder share one layout rule: positions below min(size, 8)
 * show pictures, and the position equal to that minimum is the add cell. Image and delete taps are
 * forwarded by position to the OnPicActionListener set by the caller. With more than eight
 * pictures, the eighth cell also shows a "+N" count of the hidden ones.
 */
package com.melvitra.kcwc.posting;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

/**
 * 图片列表
 */

public class MaxSizePicAdapter extends RecyclerView.Adapter<MaxSizePicAdapter.ViewHolder> {
    private List<DataItem> pictures;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Number of picture cells shown; every position and count in this adapter is derived from it.
     */
    private int maxCount = 8;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public MaxSizePicAdapter(List<DataItem> pictures, Context context) {
        this.pictures = pictures;
        this.context = context;
        inflater = LayoutInflater.from(this.context);

    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_add_image, parent, false));
    }

    public void bindItemHolder(ViewHolder holder, int position) {

        // With 3 pictures the count is 4, so positions 0 to 2 show images and position 3 is the
        // add cell. With 10 pictures the count is 9, so position 8 is the add cell and position 7
        // shows "+2".
        if (position <= maxCount) {
            if (position == Math.min(pictures.size(), maxCount)) {

                // The add cell clears the click listeners a recycled picture cell may still carry.
                // It returns early so the count logic below does not hide its "添加" label.
                holder.coverImage.setImageResource(R.drawable.btn_tianjia);
                // add button
                holder.coverImage.setOnClickListener(null);

                holder.deleteButton.setVisibility(View.GONE);
                holder.deleteButton.setOnClickListener(null);
                holder.moreCountText.setText("添加");
                holder.moreCountText.setVisibility(View.VISIBLE);
                return;
            } else {
                // A picture whose upload response is null is loaded from an empty path.
                String path = "";
                if (pictures.get(position).resp != null) {
                    path = pictures.get(position).resp.data.path;
                }
                // Requested at 360 by 360 (120 * 3).
                holder.coverImage.setImageURI(Uri.parse(ImageUrlUtil.getScaledUrl(path, 120 * 3, 120 * 3)));

                // Each listener captures the position at bind time and is set again on every bind.
                holder.coverImage.setOnClickListener(view -> onImageClick(position, view));

                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener(v -> onDeleteClick(position, v));

            }
        }

        if (pictures.size() > maxCount) {
            if (position == maxCount - 1) {
                holder.moreCountText.setVisibility(View.VISIBLE);
                holder.moreCountText.setText("+" + (pictures.size()  - maxCount));
            } else {
                holder.moreCountText.setVisibility(View.GONE);
                holder.moreCountText.setText("");
            }
        } else {
            holder.moreCountText.setVisibility(View.GONE);
            holder.moreCountText.setText("");
        }

    }

    private void onImageClick(int position, View v) {
        if (listener != null) {
            listener.onImageClick(position);
        }
    }



    private void onDeleteClick(int position, View v) {
        if (listener != null) {
            listener.onDelete(position);
        }
    }

    @Override
    public int getItemCount() {
        // From eight pictures upward the count stays at nine: eight picture cells and the add
        // cell.
        if (pictures.size() >= maxCount) {
            return maxCount + 1;
        } else {
            // Below eight, one cell per picture plus the add cell.
            return pictures == null ? 0 : pictures.size() + 1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView coverImage;
        ImageView deleteButton;
        LinearLayout itemLayout;
        TextView moreCountText;

        public ViewHolder(View itemView) {
            super(itemView);
            coverImage = (SimpleDraweeView)itemView.findViewById(R.id.cover);
            deleteButton = (ImageView)itemView.findViewById(R.id.delete);
            moreCountText = (TextView)itemView.findViewById(R.id.tvMoreCount);
            itemLayout = (LinearLayout)itemView.findViewById(R.id.ll_item);

        }

        public boolean isLastItem() {
            return getLayoutPosition() == Math.min(pictures.size(), maxCount);
        }
    }

    /**
     * Positions passed here are adapter positions, which equal picture indexes for the cells that
     * show pictures.
     */
    public interface OnPicActionListener {
        void onDelete(int position);

        void onImageClick(int position);
    }

    OnPicActionListener listener;

    /**
     * With no listener set, image and delete taps are ignored.
     */
    public void setListener(OnPicActionListener listener) {
        this.listener = listener;
    }

}
