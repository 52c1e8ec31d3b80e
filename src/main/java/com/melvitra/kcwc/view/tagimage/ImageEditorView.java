/*
 * Puts a FIT_CENTER ImageView in a frame and stacks tag views over it, keeping the tags in a list
 * that both hit-testing and dragging read. Each touch goes first to a GestureDetector for taps and
 * long presses, then to a drag step that moves the tag found at ACTION_DOWN. getValidRect gives
 * the area the image really covers: taps outside it add nothing, drags are clamped to it, and
 * exportBitmap crops to it. While the view is not editable, intercepting and touch handling fall
 * back to FrameLayout's own behaviour.
 */
package com.melvitra.kcwc.view.tagimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * An image (fitted inside the view) with tags (decors) placed on it. When editable, a tap on the
 * image asks the listener to add a tag there (onAddDecor / onAddTag with the point), a tap on a
 * tag reports onDecorClick, a long press onDecorLongClick, and a tag can be dragged within the
 * image. exportBitmap draws the image with its tags.
 */
public class ImageEditorView extends FrameLayout {
    private final ImageView imageView;
    /**
     * Tags in the order they were added; findDecor searches from the end, so the most recently
     * added tag wins where tags overlap.
     */
    private final List<TagPointMovable> decors = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private boolean editable = true;
    private ImageEditorListener listener;
    /**
     * Tag being dragged: set on ACTION_DOWN, cleared on UP or CANCEL; while it is null, MOVE
     * events move nothing.
     */
    private TagPointMovable touchedDecor;
    /**
     * Last clamped touch point, so each MOVE shifts the tag only by the change since the previous
     * event.
     */
    private float lastX;
    private float lastY;

    public ImageEditorView(Context context) {
        this(context, null);
    }

    public ImageEditorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageEditorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown is what keeps the detector reporting the tap or long
                // press for this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                TagPointMovable decor = findDecor(e.getX(), e.getY());
                if (listener == null) {
                    return true;
                }
                if (decor != null) {
                    listener.onDecorClick(decor);
                } else if (getValidRect().contains(e.getX(), e.getY())) {
                    listener.onAddDecor(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                TagPointMovable decor = findDecor(e.getX(), e.getY());
                if (decor != null && listener != null) {
                    listener.onDecorLongClick(decor);
                }
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setOnDecorListenr(ImageEditorListener listener) {
        this.listener = listener;
    }

    public List<TagPointMovable> getDecors() {
        return decors;
    }

    /** Where the image is drawn inside this view (the whole view while there is no image). */
    public RectF getValidRect() {
        Drawable drawable = imageView.getDrawable();
        // Uses this view's size while the ImageView has not been laid out yet.
        int width = imageView.getWidth() > 0 ? imageView.getWidth() : getWidth();
        int height = imageView.getHeight() > 0 ? imageView.getHeight() : getHeight();
        // Without a drawable, or with one that has no intrinsic size such as a plain colour, the
        // whole area counts as valid.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return new RectF(0, 0, width, height);
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        // CENTER scaling reproduces FIT_CENTER: a 200x100 image in a 400x400 view is scaled by 2
        // to 400x200 and centred, giving the rect (0, 100, 400, 300).
        matrix.setRectToRect(rect, new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        matrix.mapRect(rect);
        return rect;
    }

    /** Adds a tag with its point at (x, y). */
    public void addDecor(TagPointMovable decor, float x, float y) {
        // A TagPoint is placed by its dot centre through moveAnchorTo; any other decor takes (x,
        // y) as its top-left corner.
        if (decor instanceof TagPoint) {
            TagPoint point = (TagPoint) decor;
            addView(point, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            point.moveAnchorTo(x, y);
        } else {
            if (decor instanceof View) {
                addView((View) decor);
            }
            decor.setX(x);
            decor.setY(y);
        }
        decors.add(decor);
    }

    public void addTagPoint(TagPoint point, float x, float y) {
        addDecor(point, x, y);
    }

    public void removeDecor(TagPointMovable decor) {
        // Removing a decor that is not in the list leaves the list as it is; a decor that is not a
        // View is only dropped from the list.
        decors.remove(decor);
        if (decor instanceof View) {
            removeView((View) decor);
        }
    }

    /** The image area with its tags, as a bitmap; null before the view is laid out. */
    public Bitmap exportBitmap() {
        RectF rect = getValidRect();
        int width = Math.round(rect.width());
        int height = Math.round(rect.height());
        // Bitmap.createBitmap throws on a zero width or height, so such sizes return null before
        // it is called.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves drawing so the image rect's top-left lands at the bitmap origin; anything outside
        // the rect, including parts of tags hanging over its edge, is cut off, while draw also
        // draws the child tag views.
        canvas.translate(-rect.left, -rect.top);
        draw(canvas);
        return bitmap;
    }

    private TagPointMovable findDecor(float x, float y) {
        for (int i = decors.size() - 1; i >= 0; i--) {
            if (TagHitTest.hitTest(x, y, decors.get(i))) {
                return decors.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While editable, this view takes every touch from its children, so the tag views never
        // get events themselves and all dragging runs through onTouchEvent.
        return editable || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) {
            return super.onTouchEvent(event);
        }
        // Fed before the switch, so the same DOWN both starts tap and long-press detection and
        // picks the drag target.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedDecor = findDecor(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedDecor != null) {
                    RectF valid = getValidRect();
                    // The finger is clamped to the image rect before the delta is taken, so the
                    // tag stops once the finger leaves the image; with the right edge at 400, a
                    // move from 390 to 450 shifts the tag by 10 px.
                    float x = Math.max(valid.left, Math.min(valid.right, event.getX()));
                    float y = Math.max(valid.top, Math.min(valid.bottom, event.getY()));
                    touchedDecor.translateX(x - lastX);
                    touchedDecor.translateY(y - lastY);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag; the next DOWN searches for a tag again.
                touchedDecor = null;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Hears the editor. onAddDecor hands over to onAddTag unless overridden.
     */
    public abstract static class ImageEditorListener {
        /**
         * Forwarding by default lets a listener override either onAddDecor or onAddTag and still
         * hear taps on the image.
         */
        public void onAddDecor(float x, float y) {
            onAddTag(x, y);
        }

        public void onAddTag(float x, float y) {
        }

        public void onDecorClick(TagPointMovable decor) {
        }

        public void onDecorLongClick(TagPointMovable decor) {
        }
    }
}
