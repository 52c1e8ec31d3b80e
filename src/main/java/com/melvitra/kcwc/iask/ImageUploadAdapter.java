/*
 * Feeds an upload grid of at most three cells from DataItem entries whose image path sits in
 * resp.data.path. While the list holds fewer than maxCount entries, one extra add cell follows the
 * last item and shows the add drawable and the add label. Each item cell shows its sized image
 * together with the delete button and label. A delete click reports the cell's position through
 * OnUploadDeleteListener.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

public class ImageUploadAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;


    /**
     * Caps the cell count; at this size the add cell disappears.
     */
    private int maxCount = 3;


    public ImageUploadAdapter(List<DataItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    private List<DataItem> items;

    @Override
    public int getCount() {
        // Example: two items give three cells, with the add cell at position 2. Three or more
        // items give exactly three cells, all of them images.
        return (items.size() >= maxCount) ? (items != null ? maxCount : 0) : (items != null ? items
                .size() + 1 : 0);
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the DataItem.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UploadHolder holder = null;

        // Rows are inflated once and their views are cached in the tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.griditem_iask_addpic, parent, false);
            holder = new UploadHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UploadHolder) convertView.getTag();
        }

        // Both branches set every visibility, because a recycled row may have shown the other kind
        // of cell.
        if ((items.size() < maxCount) && (position == items.size())) {
            holder.image.setImageResource(R.drawable.iask_addpic);
            holder.deleteView.setVisibility(View.GONE);
            // Each word shows with its cell: 添加 on the add cell, 删除 with the delete button.
            holder.deleteWord.setVisibility(View.GONE);
            holder.addWord.setVisibility(View.VISIBLE);

        } else { // 现有图片
            holder.image.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(items.get(position).resp.data.path,
                    360, 360)));
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteWord.setVisibility(View.VISIBLE);
            holder.addWord.setVisibility(View.GONE);
            // A new listener is attached on each bind, so a reused row reports its current
            // position rather than the one it was first built for.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onDelete(position);
                    }
                }
            });
        }

        return convertView;
    }

    public void setOnDeleteListener(OnUploadDeleteListener listener) {
        deleteListener = listener;
    }

    OnUploadDeleteListener deleteListener;

    public interface OnUploadDeleteListener {
        void onDelete(int i);
    }


    public class UploadHolder {
        SimpleDraweeView image;
        ImageView deleteView;
        LinearLayout itemLayout;
        View addWord;
        View deleteWord;

        public UploadHolder() {
            super();
        }

        public UploadHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.cover);
            deleteView = (ImageView) view.findViewById(R.id.delete);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
            addWord = view.findViewById(R.id.add_word);
            deleteWord = view.findViewById(R.id.delete_word);
        }
    }
}
