/*
 * Binds items to rows built from one layout, but shows at most maxCount of them, counting from the
 * start of the list. getView gets a holder from ViewHolder2.obtain. That call reuses a recycled
 * view's holder when the view was built for the same layout, and otherwise inflates and tags a new
 * view. getView then calls the subclass's convert and returns the holder's view. The holder caches
 * child views by id, and its setters return the holder so calls can be chained.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * LimitedListAdapter
 * 
 * @param <T>
 *            The type of the items
 */
public abstract class LimitedListAdapter<T> extends BaseAdapter {
    @SuppressWarnings("unused")
    private static final String TAG = LimitedListAdapter.class.getSimpleName();

    protected Context context;
    protected List<T> items;
    protected final int layoutId;
    /**
     * The default of 3 applies with the three-argument constructor; the four-argument constructor
     * replaces it.
     */
    private int maxCount = 3;
    protected LayoutInflater inflater;

    public LimitedListAdapter(Context context, int layoutId, List<T> items, int maxCount) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
        this.maxCount = maxCount;
    }

    public LimitedListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // Caps the row count: 5 items with maxCount 3 give 3 rows, and 2 items give 2. items must
        // be non-null here. Only positions below this count are requested, so getItem never sees
        // the items past the cap.
        if (items.size() > maxCount)
            return maxCount;
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder2 = getViewHolder(position, convertView, parent);
        convert(viewHolder2, getItem(position));
        // The view may be a recycled one, so convert must set every field it shows.
        return viewHolder2.getView3();
    }

    public void setItems(List<T> items) {
        this.items = items;
        // Observers are notified, so the row count is worked out again against the current
        // maxCount.
        super.notifyDataSetChanged();
    }
    
    public void setMaxCount(int maxCount){
        // No observers are notified here, so a list already on screen keeps its row count until
        // something calls notifyDataSetChanged, such as setItems.
        this.maxCount = maxCount;
    }

    /**
     * convert view
     * 
     * @param viewHolder2
     *            viewHolder
     * @param item
     *            item
     */
    public abstract void convert(ViewHolder2 viewHolder2, T item);

    private ViewHolder2 getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder2.obtain(context, convertView, parent, layoutId, position);
    }

    /**
     * 
     * Template view holder
     * 
     */
    public static class ViewHolder2 {
        private final SparseArray<View> views;
        private View convertView;
        private int position;
        private String tag;

        // 这里的原值是为了检查是否可以复用convertView
        private int layoutId;

        /**
         * The view is inflated without being attached to the parent and is tagged with this
         * holder, so obtain can recognise it when the view is recycled.
         */
        private ViewHolder2(Context context, ViewGroup parent, int layoutId, int position) {
            this.position = position;
            this.views = new SparseArray<View>();
            this.layoutId = layoutId;
            this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            this.convertView.setTag(this);
        }

        /**
         * Static method to instantiate ViewHolder effectively
         * 
         * <pre>
         * 1. Check convertView test
         * 2. Instantiate ViewHolder
         * </pre>
         * 
         * @param context
         *            current context
         * @param convertView
         *            View converd
         * @param parent
         *            The parent layout
         * @param layoutId
         *            The layout id
         * @param position
         *            The item position
         * @return ViewHolder2
         */
        public static ViewHolder2 obtain(Context context, View convertView, ViewGroup parent, int layoutId,
                int position) {
            // A view is reused only when a recycled view exists and was built for the same layout
            // id. A non-null convertView must carry a ViewHolder2 tag, or the cast fails.
            if (convertView == null || layoutId != ((ViewHolder2) convertView.getTag()).layoutId) {
                return new ViewHolder2(context, parent, layoutId, position);
            }
            // On reuse the holder takes the new position, so getPosition reports the current row.
            ViewHolder2 holder = (ViewHolder2) convertView.getTag();
            holder.position = position;
            return holder;
        }

        public View getView3() {
            return convertView;
        }

        public <T extends View> T findView(int viewId) {
            // Each id is searched in the view tree once and then served from the SparseArray. An
            // id that is not found returns null and is searched again on the next call. The cast
            // is unchecked, so a wrong type fails at the caller's assignment.
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }
        
        public ViewHolder2 setText4(int viewId, String text) {
            TextView tv = findView(viewId);
            tv.setText(text);
            return this;
        }
        public ViewHolder2 setSpannedText(int viewId, Spanned text) {
            TextView tv = (TextView) findView(viewId);
            tv.setText(text);
            return this;
        }
        
        public ViewHolder2 setImageResource4(int viewId, int resResId){
            ImageView view = findView(viewId);
            view.setImageResource(resResId);
            return this;
        }
        
        public ViewHolder2 setImageBitmap4(int viewId, Bitmap bitmap){
            ImageView view = findView(viewId);
            view.setImageBitmap(bitmap);
            return this;
        }
        
        /**
         * Exceptions from the lookup, the cast or the parse are printed and swallowed, leaving the
         * image unchanged. loadImage lets the same errors propagate.
         */
        public ViewHolder2 loadImageSafely(int viewId, String uri){
            try {
                SimpleDraweeView view = findView(viewId);
                view.setImageURI(Uri.parse(uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public ViewHolder2 loadImage(int viewId, String uri){
            SimpleDraweeView view = findView(viewId);
            view.setImageURI(Uri.parse(uri));
            return this;
        }
        
        public int getPosition() {
            return position;
        }

        /**
         * This string is separate from the View tag, which holds the holder itself.
         */
        public void setTag(String tag){
            this.tag = tag;
        }
        
        public String getTag(){
            return this.tag;
        }
    }
}
