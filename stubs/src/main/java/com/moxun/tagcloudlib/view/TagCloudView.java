// Stand-in for TagCloudView (com.moxun.tagcloudlib.view): places the adapter's tags on a rotating sphere, scales
// and fades them by depth, and reports taps on a tag.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's view, this stub has no touch handling, so dragging does not turn the
 * sphere; it turns only through auto-scroll.
 */
public class TagCloudView extends ViewGroup {
    public static final int MODE_DISABLE = 0;
    public static final int MODE_DECELERATE = 1;
    public static final int MODE_UNIFORM = 2;

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    private TagsAdapter adapter;
    private OnTagClickListener listener;
    private int autoScrollMode = MODE_DISABLE;
    private float angle;
    private float[][] points = new float[0][];

    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            angle += 0.01f;
            requestLayout();
            if (autoScrollMode != MODE_DISABLE && isAttachedToWindow()) postDelayed(this, 40);
        }
    };

    public TagCloudView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to the superclass here, while the library's view reads its scroll
     * mode, radius and colours from them.
     */
    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both enabled modes turn the sphere at the same fixed pace in this stub, 0.01 radians each 40
     * ms, whereas the library's decelerate mode slows down.
     */
    public void setAutoScrollMode(int mode) {
        this.autoScrollMode = mode;
        removeCallbacks(spin);
        if (mode != MODE_DISABLE) post(spin);
    }

    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataSetChangeListener(new TagsAdapter.OnDataSetChangeListener() {
            @Override
            public void onChange() {
                rebuild();
            }
        });
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        int n = adapter == null ? 0 : adapter.getCount();
        points = new float[n][];
        for (int i = 0; i < n; i++) {
            // evenly spread points on a unit sphere
            double phi = Math.acos(-1 + (2.0 * i + 1) / n);
            double theta = Math.sqrt(n * Math.PI) * phi;
            points[i] = new float[]{(float) (Math.cos(theta) * Math.sin(phi)), (float) (Math.sin(theta) * Math.sin(phi)),
                    (float) Math.cos(phi)};
            final int position = i;
            View child = adapter.getView(getContext(), i, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(TagCloudView.this, v, position);
                }
            });
            addView(child);
        }
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollMode != MODE_DISABLE) post(spin);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spin);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2, cy = (b - t) / 2;
        float radius = Math.min(cx, cy) * 0.8f;
        double cos = Math.cos(angle), sin = Math.sin(angle);
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            View child = getChildAt(i);
            float[] p = points[i];
            float x = (float) (p[0] * cos + p[2] * sin);
            float z = (float) (-p[0] * sin + p[2] * cos);
            float y = p[1];
            float scale = 0.6f + 0.4f * (z + 1) / 2;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * (z + 1) / 2);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int left = cx + (int) (x * radius) - w / 2, top = cy + (int) (y * radius) - h / 2;
            child.layout(left, top, left + w, top + h);
            if (adapter != null) {
                int shade = (int) (255 * (z + 1) / 2);
                adapter.onThemeColorChanged(child, 0xff000000 | (shade << 16) | (shade << 8) | shade);
            }
        }
    }
}
