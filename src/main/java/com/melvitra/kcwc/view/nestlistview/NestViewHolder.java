/*
 * Wraps one inflated row. getView looks a child up by id once and then serves later calls for that
 * id from a SparseArray. The set methods go through getView and return the holder so calls can be
 * chained. setImageUrl chooses the image library from the class of the target view.
 */
package com.melvitra.kcwc.view.nestlistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds one row of a NestFullListView and caches the views looked up in it.
 */
public class NestViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final Context context;

    public NestViewHolder(Context context, View convertView) {
        this.context = context;
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The cast is unchecked: the type is whatever the caller assigns to, so a wrong type fails
     * with ClassCastException at the caller. An id not in the row gives null, and a null entry is
     * looked up again on the next call.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T findView(int viewId) {
        return getView(viewId);
    }

    public NestViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public NestViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * Loads the url into the ImageView: Fresco for a SimpleDraweeView, Glide for others.
     */
    public NestViewHolder setImageUrl(int viewId, String url) {
        View view = getView(viewId);
        // SimpleDraweeView is tested first because it is itself an ImageView. Any other ImageView
        // goes to Glide, and a view of another kind is left unchanged.
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(url);
        } else if (view instanceof ImageView) {
            Glide.with(context).load(url).into((ImageView) view);
        }
        return this;
    }
}
