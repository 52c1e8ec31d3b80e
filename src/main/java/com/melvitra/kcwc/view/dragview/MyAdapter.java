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
 * Grid of uploaded pictures (each DataItem's uploaded path), each with a delete mark, followed by
 * an add slot.
 */
public class MyAdapter extends RecyclerView.Adapter<PicViewHolder> {
    private final List<DataItem> pictures;
    private final LayoutInflater inflater;
    private MyAdapterItemListener listener;

    public MyAdapter(List<DataItem> pictures, Context context) {
        this.pictures = pictures;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(MyAdapterItemListener listener) {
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
        DataItem item = pictures.get(position);
        String path = item.resp != null && item.resp.data != null ? item.resp.data.path : "";
        holder.coverImage.setImageURI(Uri.parse(ImageUrlUtil.getScaledUrl(path, 360, 360)));
        holder.labelText.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.VISIBLE);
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
        return pictures.size() + 1;
    }

    public interface MyAdapterItemListener {
        void onDeleteClick(int position);
    }
}
