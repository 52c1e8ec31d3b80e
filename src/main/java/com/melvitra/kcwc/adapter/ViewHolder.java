/*
 * A generic row holder that works two ways. For AdapterView rows, get inflates a row or recovers
 * the holder stored in the row's tag. For RecyclerView it works as an ordinary ViewHolder. Child
 * views are cached by id in a SparseArray, so each id is searched once per row. Most setters look
 * up one child, change one property and return this for chaining. The setShown methods hide a row
 * by shrinking it to 1 px and GONE, or restore it.
 */
package com.melvitra.kcwc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 通用ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * A child id that findViewById cannot resolve is stored as null. A null entry reads like an
     * absent one, so that lookup repeats on every call.
     */
    private SparseArray<View> views;
    /**
     * layoutId is set only when get inflates a new row; holders built directly keep 0. position is
     * refreshed on every reuse through get or setPosition.
     */
    private int position, layoutId;
    private View convertView;
    private Context context;

    /**
     * Storing the holder in the row's tag is what lets get recover it from a recycled convertView.
     */
    public ViewHolder(Context context, View convertView, ViewGroup parent, int position) {
        super(convertView);
        this.context = context;
        this.convertView = convertView;
        this.position = position;
        this.views = new SparseArray<View>();
        convertView.setTag(this);
    }

    /**
     * Sets no tag, so views built this way cannot be recovered by get.
     */
    public ViewHolder(Context context, View convertView) {
        super(convertView);
        this.context = context;
        this.convertView = convertView;
        this.views = new SparseArray<View>();
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent,
            int layoutId, int position) {
        // A missing convertView is inflated against parent without being attached, then wrapped in
        // a new holder.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            ViewHolder holder = new ViewHolder(context, convertView, parent, position);
            holder.layoutId = layoutId;
            return holder;

        } else {
            // Expects the tag to hold a ViewHolder, which only the four-argument constructor
            // stores.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    /**
     * The cast to T is unchecked. A wrong view type fails with ClassCastException where the caller
     * assigns the result, for example setText2 on an ImageView id.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (null == view) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getItemView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        return setText2(viewId, text);
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        return setImageResource2(viewId, resId);
    }

    public ViewHolder setText2(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setSelected2(int viewId, boolean selected) {
        View view = findView(viewId);
        view.setSelected(selected);
        return this;
    }

    public ViewHolder setImageResource2(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * Needs a SimpleDraweeView at viewId. Uri.parse throws on a null string.
     */
    public ViewHolder setImageUri(int viewId, String imageUri) {
        SimpleDraweeView view = findView(viewId);
        view.setImageURI(Uri.parse(imageUri));
        return this;
    }

    public ViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setBackgroundColor2(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundResource2(int viewId, int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setTextColor2(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Takes a color resource id and resolves it through the stored context, unlike setTextColor2,
     * which takes a color value.
     */
    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = findView(viewId);
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    @SuppressLint("NewApi")
    public ViewHolder setAlpha2(int viewId, float value) {
        // Before API 11, a zero-length AlphaAnimation kept by setFillAfter holds the view at the
        // given alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        // false means GONE, so the view also gives up its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder linkify(int viewId) {
        TextView view = findView(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public ViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            // ORs the subpixel flag into the existing paint flags, so the other flags are kept.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public ViewHolder setProgress2(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * The maximum is set first so progress is checked against the new range. Max 100 with progress
     * 150 set first would clamp to 100; with max 200 set first, 150 is kept.
     */
    public ViewHolder setProgressWithMax(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public ViewHolder setMax2(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    public ViewHolder setRating2(int viewId, float rating) {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * As in setProgressWithMax, the maximum is set first so the rating is applied against the new
     * range.
     */
    public ViewHolder setRatingWithMax(int viewId, float rating, int max) {
        RatingBar view = findView(viewId);
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public ViewHolder setTag2(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * View.setTag(int, Object) requires key to be an application resource id and throws
     * IllegalArgumentException otherwise.
     */
    public ViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        view.setTag(key, tag);
        return this;
    }

    /**
     * The view at viewId must implement Checkable.
     */
    public ViewHolder setChecked2(int viewId, boolean checked) {
        Checkable view = findView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Shown rows become full width with wrap-content height and VISIBLE. Hidden rows keep full
     * width with a height of 1 px and GONE. When the row has no layout params,
     * AbsListView.LayoutParams are created, which fits AdapterView rows.
     */
    public void setShownMatchWidth(boolean isShown) {
        View view = getItemView();
        if (view != null) {
            if (isShown) {
                if (view.getLayoutParams() != null) {
                    view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.setLayoutParams(
                            new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else {
                if (view.getLayoutParams() != null) {
                    view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.getLayoutParams().height = 1;
                } else {
                    view.setLayoutParams(
                            new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
            }
            view.setVisibility(isShown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shown rows get wrap-content width only when layout params already exist. Freshly created
     * params use full width. Hidden rows are treated as in setShownMatchWidth.
     */
    public void setShownWrapWidth(boolean isShown) {
        View view = getItemView();
        if (view != null) {
            if (isShown) {
                if (view.getLayoutParams() != null) {
                    view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.setLayoutParams(
                            new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                view.setVisibility(View.VISIBLE);
            } else {
                if (view.getLayoutParams() != null) {
                    view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.getLayoutParams().height = 1;
                } else {
                    view.setLayoutParams(
                            new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                view.setVisibility(View.GONE);
            }
        }
    }
}
