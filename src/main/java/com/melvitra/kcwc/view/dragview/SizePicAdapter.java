package com.melvitra.kcwc.view.dragview;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

/**
 * Grid of uploaded pictures (each DataItem's uploaded path) followed by an add slot while fewer
 * than maxCount are shown. A tap on a picture or the add slot goes to onCoverClick with its
 * position (the add slot's is the picture count), the delete mark to onDeleteClick. With
 * setCoverVisible(true) the first picture is labelled "封面".
 */
public class SizePicAdapter extends RecyclerView.Adapter<PicViewHolder> {
    private final List<DataItem> pictures;
    private final LayoutInflater inflater;
    private int maxCount = 9;
    private boolean deleteVisible = true;
    private boolean coverVisible;
    private SizePicItemListener listener;

    public SizePicAdapter(List<DataItem> pictures, Context context) {
        this.pictures = pictures;
        this.inflater = LayoutInflater.from(context);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    public void setCoverVisible(boolean coverVisible) {
        this.coverVisible = coverVisible;
    }

    public void setOnItemClickListener(SizePicItemListener listener) {
        this.listener = listener;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicViewHolder(inflater.inflate(R.layout.item_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, final int position) {
        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCoverClick(position);
                }
            }
        });
        if (position >= pictures.size()) {
            holder.bindAddSlot();
            return;
        }
        DataItem item = pictures.get(position);
        String path = item.resp != null && item.resp.data != null ? item.resp.data.path : "";
        holder.coverImage.setImageURI(Uri.parse(ImageUrlUtil.getScaledUrl(path, 360, 360)));
        holder.deleteButton.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
        if (coverVisible && position == 0) {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText("封面");
        } else {
            holder.labelText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        int size = Math.min(pictures.size(), maxCount);
        return size < maxCount ? size + 1 : size;
    }

    public interface SizePicItemListener {
        void onDeleteClick(int position);

        void onCoverClick(int position);
    }
}
