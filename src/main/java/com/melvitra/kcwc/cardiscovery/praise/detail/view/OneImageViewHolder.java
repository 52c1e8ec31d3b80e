/*
 * Shows one picture of a photo set as a grid cell. Tapping it opens the full set in
 * PhotoViewerActivity, starting at the tapped picture. Items implement ImageSource, which pairs
 * the cell's own URL with the list it belongs to; ImageItem2 is a plain holder of those two
 * values.
 */
package com.melvitra.kcwc.cardiscovery.praise.detail.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class OneImageViewHolder extends RecyclerView.ViewHolder {
    private static final int layoutRes =R.layout.map_storage_grid_item2;

    SimpleDraweeView image;

    public static void register(MultiTypeAdapter adapter) {
        adapter.register(ImageSource.class, new ItemViewBinder<ImageSource, OneImageViewHolder>() {
            @Override
            protected void onBindViewHolder(@android.support.annotation.NonNull OneImageViewHolder holder, @android.support.annotation.NonNull ImageSource item) {
                holder.bind(item);
            }


            @android.support.annotation.NonNull
            @Override
            protected OneImageViewHolder onCreateViewHolder(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.NonNull ViewGroup root) {

                View v =  inflater.inflate(layoutRes,root,false);

                return new OneImageViewHolder(v);
            }


        });

    }

    public OneImageViewHolder(View itemView) {
        super(itemView);
        // The view is looked up by id rather than through data binding, so the reused layout only
        // needs an element with this id that is a SimpleDraweeView.
        image = (SimpleDraweeView) itemView.findViewById(R.id.map_storage_img_icon);
    }

    public void bind(final ImageSource source) {
        // The raw URL goes through ImageUrlUtil.buildUrl before Fresco loads it.
        image.setImageURI(ImageUrlUtil.buildUrl(source.getUrl()));
        // A new listener is set on every bind, so a recycled cell opens the image set of its
        // current item, not the previous one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index =0;
                try {
                    // indexOf gives -1 when the URL is not in the list. The catch covers a null
                    // image list or any failure of getImages, and leaves index at 0.
                    index = source.getImages().indexOf(source.getUrl());
                }catch (Throwable t){
                    t.printStackTrace();
                }
                // PhotoViewerActivity.startViewerAt takes an ArrayList, so the list is passed
                // through ArrayUtils.toWrappedList first.
                ArrayList<String> images = ArrayUtils.toWrappedList(source.getImages());
                PhotoViewerActivity.startViewerAt(itemView.getContext(),images,index);

            }
        });

    }
    /**
     * Stores the given list reference as is, and getImages returns that same object.
     */
    public static class ImageItem2 implements ImageSource{
        String imageUrl;
        List<String> images;

        public ImageItem2(String imageUrl,List<String> images) {
            this.imageUrl = imageUrl;
            this.images = images;
        }

        @Override
        public String getUrl() {
            return imageUrl;
        }
        @Override
        public List<String> getImages() {
            return images;
        }
    }

    /**
     * Lets any item type feed this cell: getUrl is the picture shown in the cell, and getImages is
     * the set the viewer pages through.
     */
    public interface ImageSource{
        String getUrl();
        List<String> getImages();
    }
}
