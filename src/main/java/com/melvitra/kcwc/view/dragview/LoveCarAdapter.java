package com.melvitra.kcwc.view.dragview;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

/**
 * Grid of up to three car photos (uploaded paths) with delete marks, followed by an add slot
 * while fewer than three are shown. setEditMode(true) locks the grid (the screen calls it once
 * the car is certified): no delete marks and no add slot.
 */
public class LoveCarAdapter extends RecyclerView.Adapter<PicViewHolder> {
    private static final int MAX_COUNT = 3;

    private final List<String> pictures;
    private final LayoutInflater inflater;
    private boolean editMode;
    private LoveCarItemListener listener;

    public LoveCarAdapter(List<String> pictures, Context context) {
        this.pictures = pictures;
        this.inflater = LayoutInflater.from(context);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(LoveCarItemListener listener) {
        this.listener = listener;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicViewHolder(inflater.inflate(R.layout.item_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, final int position) {
        if (position >= pictures.size()) {
            holder.bindAddSlot();
            return;
        }
        holder.coverImage.setImageURI(Uri.parse(ImageUrlUtil.getScaledUrl(pictures.get(position), 360, 360)));
        holder.labelText.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = Math.min(pictures.size(), MAX_COUNT);
        return editMode || size >= MAX_COUNT ? size : size + 1;
    }

    public interface LoveCarItemListener {
        void onDeleteClick(int position);
    }
}
