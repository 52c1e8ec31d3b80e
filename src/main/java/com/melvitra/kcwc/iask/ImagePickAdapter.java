/*
 * Feeds a grid of picked images from a DataItem list, with at most nine cells and an optional
 * trailing "add" cell. getCount and getView share the showAddButton flag and the items list. While
 * the flag is on and fewer than maxCount items exist, one extra cell after the last item shows the
 * add-picture drawable. Each real item cell then shows its sized image and a delete button, and a
 * click on that button reports the cell position through OnDeleteListener. Turning the flag off
 * drops the add cell and hides the delete buttons.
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

public class ImagePickAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;


    /**
     * Upper bound on cells while the add button shows; once the list holds this many items the add
     * cell is no longer offered.
     */
    private int maxCount = 9;

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
        // Makes the grid recount and rebind, so the add cell and the delete buttons appear or
        // vanish at once.
        notifyDataSetChanged();
    }

    private boolean showAddButton = true;

    public ImagePickAdapter(List<DataItem> items, Context context) {
        this.items = items;


        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    private List<DataItem> items;

    @Override
    public int getCount() {
        // Example with four items: with the flag on there are 5 cells, the fifth being the add
        // cell. With nine or more items the count stays at nine and there is no add cell. With the
        // flag off the count is exactly items.size().
        if (showAddButton) {
            return (items.size() >= maxCount) ? (items != null ? maxCount : 0) : (items != null ? items
                    .size() + 1 : 0);

        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the DataItem, so callers must index items themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;

        // A fresh row is inflated once and its looked-up views are kept in the tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.griditem_iask_expertvaddpic, parent, false);
            holder = new ImageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        if (showAddButton) {
            // The add cell is only the index equal to items.size(), and that index exists only
            // while the list is below maxCount.
            if ((items.size() < maxCount)
                    && (position == items.size())) {
                holder.image.getHierarchy().setPlaceholderImage(R.drawable.iask_addpic);
                holder.deleteView.setVisibility(View.GONE);
                holder.image.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl("12", 360, 360)));

            } else {
                holder.image.getHierarchy().setPlaceholderImage(R.drawable.icon_the_default__diagram_n);
                holder.image.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(items.get(position)
                        .imgeUrl, 360, 360)));
                holder.deleteView.setVisibility(View.VISIBLE);
                // deleteListener is read at click time, so a listener set after binding still gets
                // the click; the reported index equals the item's index in items.
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onDelete(position);
                        }
                    }
                });
            }
        } else {
            holder.deleteView.setVisibility(View.GONE);
            holder.image.getHierarchy().setPlaceholderImage(R.drawable.icon_the_default__diagram_n);
            holder.image.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(items.get(position).imgeUrl, 360, 360)));
        }

        return convertView;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    OnDeleteListener deleteListener;

    public interface OnDeleteListener {
        void onDelete(int i);
    }

    public class ImageHolder {
        SimpleDraweeView image;
        ImageView deleteView;
        LinearLayout itemLayout;

        public ImageHolder() {
            super();
        }

        public ImageHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.cover);
            deleteView = (ImageView) view.findViewById(R.id.delete);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }
}
