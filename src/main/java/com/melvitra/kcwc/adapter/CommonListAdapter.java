/*
 * Binds a list of items to rows built from one layout resource, leaving only the filling of each
 * row to subclasses through convert. For each row, getView asks ViewHolder2.obtain for a holder.
 * That call either reuses the holder stored as the tag of a recycled view built from the same
 * layout, or inflates a new view and tags it with a new holder. convert then fills that holder's
 * view for the item, and the view is returned. Each holder looks up its child views by id once and
 * caches them, and its setters return the holder so calls can be chained inside convert.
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
import com.melvitra.kcwc.view.EmojiTextView;

import java.util.List;

/**
 * CommonListAdapter
 * 
 * @param <T>
 *            The type of the items
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {
    @SuppressWarnings("unused")
    private static final String TAG = CommonListAdapter.class.getSimpleName();

    protected Context context;
    protected List<T> items;
    protected final int layoutId;

    protected LayoutInflater inflater;

    public List<T> getItems() {
        return items;
    }

    /**
     * Both constructors set the same fields and differ only in argument order.
     */
    public CommonListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    public CommonListAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows, so getItem is never asked for a position
        // in a null list.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder must be bound to its view before convert writes into it. The returned view
        // may be a recycled one still showing an older item, so convert has to set every field it
        // uses.
        ViewHolder2 viewHolder2 = getViewHolder(position, convertView, parent);
        convert(viewHolder2, getItem(position));
        return viewHolder2.getView2();
    }

    public void setItems(List<T> items) {
        // The new list replaces the old reference, and observers are notified so the list view
        // asks for getCount again and rebuilds the visible rows.
        this.items = items;
        super.notifyDataSetChanged();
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
        /**
         * A caller-defined string kept in the holder, separate from the View tag, which the
         * constructor sets to the holder itself.
         */
        private String tag;

        // 这里的原值是为了检查是否可以复用convertView
        private int layoutId;

        /**
         * The view is inflated without being attached to the parent, so the list view can add the
         * row itself. It is tagged with this holder so obtain can recognise it when the view is
         * recycled.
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
            // id. A non-null convertView must carry a ViewHolder2 tag, as views built here do;
            // otherwise the cast or the field access fails.
            if (convertView == null || layoutId != ((ViewHolder2) convertView.getTag()).layoutId) {
                return new ViewHolder2(context, parent, layoutId, position);
            }
            ViewHolder2 obtain = (ViewHolder2) convertView.getTag();
            obtain.position = position;
            return obtain;
        }

        public View getView2() {
            return convertView;
        }

        public View getConvertView() {
            return convertView;
        }

        /**
         * The first lookup of an id searches the view tree, and the result is cached in the
         * SparseArray for later calls. An id that is not found yields null, which gets stored, so
         * that search repeats on every call. The cast to T is unchecked, so a wrong target type
         * fails at the caller's assignment with a ClassCastException.
         */
        public <T extends View> T findView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public <T extends View> T getView(int viewId) {
            return findView(viewId);
        }

        public ViewHolder2 setText3(int viewId, String text) {
            TextView tv = findView(viewId);
            tv.setText(text);
            return this;
        }

        public ViewHolder2 setText(int viewId, CharSequence text) {
            TextView tv = findView(viewId);
            tv.setText(text);
            return this;
        }

        public ViewHolder2 setTextColor3(int viewId, int color) {
            TextView tv = findView(viewId);
            tv.setTextColor(color);
            return this;
        }
        
        /**
         * The int goes straight to View.setVisibility, so it must be View.VISIBLE, INVISIBLE or
         * GONE.
         */
        public ViewHolder2 setVisibility2(int viewId, int isVisible) {
            View pic = findView(viewId);
            pic.setVisibility(isVisible);
            return this;
        }

        /**
         * INVISIBLE keeps the view's space in the layout, while setVisibleOrGone below gives that
         * space up.
         */
        public ViewHolder2 setVisibleOrInvisible(int viewId, boolean visible) {
            View v = findView(viewId);
            v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        public ViewHolder2 setVisibleOrGone(int viewId, boolean visible) {
            View v = findView(viewId);
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public ViewHolder2 setEmojiText(int viewId, String emojitext) {
            EmojiTextView tv = (EmojiTextView) findView(viewId);
            tv.setEmojiToTextView(emojitext);
            return this;

        }

        public ViewHolder2 setSpannedText(int viewId, Spanned text) {
            TextView tv = (TextView) findView(viewId);
            tv.setText(text);
            return this;
        }

        public ViewHolder2 setImageResource3(int viewId, int resResId) {
            ImageView view = findView(viewId);
            view.setImageResource(resResId);
            return this;
        }

        public ViewHolder2 setImageBitmap3(int viewId, Bitmap bitmap) {
            ImageView view = findView(viewId);
            view.setImageBitmap(bitmap);
            return this;
        }

        /**
         * Any exception from the lookup, the cast or the URI parse is printed and swallowed,
         * leaving the image unchanged. An example is a ClassCastException when the id names a view
         * that is not a SimpleDraweeView. loadImage below lets the same errors propagate instead.
         */
        public ViewHolder2 loadImageSafely(int viewId, String uri) {
            try {
                SimpleDraweeView view = findView(viewId);
                view.setImageURI(Uri.parse(uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public ViewHolder2 loadImage(int viewId, String uri) {
            SimpleDraweeView view = findView(viewId);
            view.setImageURI(Uri.parse(uri));
            return this;
        }

        public ViewHolder2 setImageUrl(int viewId, String uri) {
            return loadImage(viewId, uri);
        }

        /**
         * After reuse, this is the position most recently passed to obtain, not the position the
         * view was first built for.
         */
        public int getPosition() {
            return position;
        }

        public void setTag(String tag){
            this.tag = tag;
        }
        
        public String getTag(){
            return this.tag;
        }
    }
}
