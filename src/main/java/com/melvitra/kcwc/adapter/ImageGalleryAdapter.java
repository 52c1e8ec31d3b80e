/*
 * Backs a draggable image grid, with one cell per Image, and reacts to drag callbacks from the
 * grid. Cell 0 always shows a fixed add-image drawable, while the other cells load their image's
 * link through Glide. The cell at selectedPosition, set by setHiddenPosition, is drawn invisible.
 * Drags reorder the list in place through onItemSwap, and drops report the image at the drop
 * position to deleteListener. The view passed in as emptyView is shown from onDragMove until
 * onDragEnd.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.DragGridView;
import com.melvitra.kcwc.view.MyRatioImageView;

import java.util.ArrayList;
import java.util.Collections;

public class ImageGalleryAdapter extends BaseAdapter implements DragGridView.DragGridAdapter {

    private ArrayList<Image> images;
    private Context context;
    private View emptyView;
    /**
     * -1 matches no cell, so nothing is hidden until setHiddenPosition stores a real index.
     */
    public int selectedPosition = -1;// 选中的位置
    private int[] colors = new int[] { android.R.color.holo_red_light, android.R.color.holo_blue_light,
            android.R.color.holo_orange_light };
    private DeleteListener deleteListener = null;

    public interface DeleteListener {
        public void onDelete(Image image, int position);
    }

    @Override
    public Object getItem(int position) {
        return getImage( position);
    }

    public ImageGalleryAdapter(ArrayList<Image> images, View emptyView) {
        this.images = images;
        this.emptyView = emptyView;
        // The context for inflating cells and loading images comes from emptyView, so emptyView
        // must be non-null.
        this.context = emptyView.getContext();
    }

    public int getCount() {
        return images.size();
    }

    public Image getImage(int position) {
        return images.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.gallery_car_item, position);
        View view = holder.getItemView();
        if (position == selectedPosition) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        MyRatioImageView imageView = holder.findView(R.id.image);
        // Position 0 ignores its Image and always shows the placeholder. Positions from 1 on show
        // their own images.
        if (position == 0) {

            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.add_img_default)).asBitmap().into(imageView);
        } else {
            String imgUrl = ImageUrlUtil.image(images.get(position).linkUrl);
            com.bumptech.glide.Glide.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }

        return view;
    }

    @Override
    public void onItemSwap(int dPosition, int mPosition) {
        // Either index being out of range ends the call with no change. Otherwise the item at
        // dPosition moves to mPosition by adjacent swaps, shifting the items in between by one.
        // For example, [A,B,C,D] with d=1 and m=3 goes to [A,C,B,D], then to [A,C,D,B]. With d=3
        // and m=1 it goes to [A,B,D,C], then to [A,D,B,C]. The final set writes the saved item at
        // mPosition, where the swaps have already put it.
        if (this.getCount() <= mPosition || this.getCount() <= dPosition) {
            return;
        }
        Image tmpImage = images.get(dPosition);

        if (dPosition < mPosition) {
            for (int i = dPosition; i < mPosition; i++) {
                if(this.getCount() > i + 1){
                    Collections.swap(images, i, i + 1);
                }
            }
        } else if (dPosition > mPosition) {
            for (int i = dPosition; i > mPosition; i--) {
                Collections.swap(images, i, i - 1);
            }
        }
        if(this.getCount() > mPosition){
            images.set(mPosition, tmpImage);
        }

    }

    @Override
    public void setHiddenPosition(int position) {
        selectedPosition = position;
        // Notifying redraws the grid, so the newly hidden cell turns invisible and the previously
        // hidden one turns visible again.
        notifyDataSetChanged();
    }

    /**
     * 删除图片项
     * 
     * @param position
     */
    public void removeItem(int position) {
        images.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onItemDropped(int dPosition) {
        Log.e("------0-----", "-deleteItem-");

        Log.e("------dPosition-----", "--" + dPosition);
        Log.e("------mList.size()-----", "" + images.size());
        if (images == null || dPosition >= images.size()) {
            return;
        }

        Log.e("---1--------", "-deleteItem-");

        // The list is not changed here; removing an item is done separately, through removeItem.
        if (deleteListener != null) {
            Log.e("-----2------", "-deleteItem-");
            deleteListener.onDelete(images.get(dPosition), dPosition);
        }
    }

    @Override
    public void onDragMove() {
        emptyView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDragEnd() {
        emptyView.setVisibility(View.GONE);

    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }



}
