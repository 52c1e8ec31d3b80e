/*
 * Shows a drop-down popup with a grid of SearchItem titles and reports taps to a listener. A
 * caller sets up a Builder, and build() creates the popup. The constructor inflates the layout,
 * binds views and dimensions, and fills any unset spacing from resources. It then gives the
 * RecyclerView a spacing decoration, a grid layout and an adapter with one item binder. The popup
 * keeps the Builder and reads its fields while binding and laying out items, so the selection,
 * colours, gaps and listener all live there. A single-select tap closes the popup, which also
 * fires the dismiss callback.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class RoadBookSearchPopwindow extends PopupWindow {


    private static final int layoutRes = R.layout.popwin_grid;
    @BindView(R.id.rv)
    RecyclerView   rv;
    @BindView(R.id.pop_gap)
    View           gap;
    @BindDimen(R.dimen.dp15)
    int            dp15;
    @BindDimen(R.dimen.dp60)
    int            dp60;
    /**
     * Kept after construction because the item binder and the decoration read the selected item,
     * colours and gaps from it each time they run.
     */
    Builder        builder;


    private RoadBookSearchPopwindow(Builder builder) {
        // -1 is MATCH_PARENT for both width and height; on API 24 and later show() replaces the
        // height.
        super(-1, -1);

        this.builder = builder;
        initView();
    }


    @Override
    public void dismiss() {
        super.dismiss();

        // Runs after the window has closed, on every dismissal, including the one a single-select
        // tap triggers.
        if (null != builder.dismissCallback) {
            builder.dismissCallback.onDismiss();
        }
    }

    private void initView() {

        View v = View.inflate(builder.context, layoutRes, null);
        // Binding must come first: it fills rv, gap, dp15 and dp60, which the defaults below and
        // initRecyclerView read.
        ButterKnife.bind(this, v);

        // Negative values mean unset. The Builder's own span count defaults to 1, so the fallback
        // of 4 applies only when a caller passes a negative count.
        if (builder.spanCount < 0) {
            builder.spanCount = 4;
        }

        if (builder.itemGap < 0) {
            builder.itemGap = dp15;
        }

        if (builder.rowGap < 0) {
            builder.rowGap = dp15;
        }

        // Computed after the span count is settled, so with 4 columns the spacing is dp60 / 4 and
        // the decoration gives half of that to each inner side.
        if (builder.columnSpacing < 0) {
            builder.columnSpacing = dp60 / builder.spanCount;
        }


        setContentView(v);
        setOutsideTouchable(true);
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the popup or the back key close it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        initRecyclerView();
    }

    private void initRecyclerView() {
        MultiTypeAdapter adapter = new MultiTypeAdapter(builder.items);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Both sides start at itemGap; the column checks below replace only the inner
                // sides, so the outer edges of the grid keep itemGap.
                outRect.left = builder.itemGap;
                outRect.right = outRect.left;

                int columnOffset = builder.columnSpacing / 2;

                // Column index within its row. With 4 columns, position 5 gives i = 1, so both
                // sides become columnOffset; column 0 keeps itemGap on the left, column 3 keeps it
                // on the right, and neighbours together leave columnSpacing between them.
                int i = parent.getChildLayoutPosition(view) % builder.spanCount;
                // With a span count of 1, i is always 0, so neither branch runs and both sides
                // stay itemGap.
                if (i < builder.spanCount - 1) {
                    outRect.right = columnOffset;
                }

                if (i > 0) {
                    outRect.left = columnOffset;
                }
                // Each row gets rowGap below it and nothing above, so the first row sits flush
                // with the top of the list.
                outRect.bottom = builder.rowGap;
                outRect.top = 0;
            }
        });

        gap.setVisibility(builder.showGap ? View.VISIBLE : View.GONE);
        rv.setLayoutManager(new GridLayoutManager(builder.context, builder.spanCount));
        rv.setAdapter(adapter);
        registerItemViews(adapter);
    }

    public void show(View anchor) {
        // On API 24+ the popup height is limited to the space below the anchor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect r = new Rect();
            anchor.getGlobalVisibleRect(r);
            // Example: on a display 1920 pixels high, an anchor whose visible bottom is at 300
            // gives a height of 1620. Below API 24 the height stays MATCH_PARENT.
            int bottom = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(bottom - r.bottom);
        }

        super.showAsDropDown(anchor, 0, 0);
    }

    public void setSelectedItem(SearchItem selectedItem) {
        // A null item is ignored, so a selection cannot be cleared here; rebinding every item lets
        // onBindViewHolder recompute each highlight.
        if (null == selectedItem || null == builder) return;
        builder.selectedItem = selectedItem;
        rv.getAdapter().notifyDataSetChanged();
    }

    private void registerItemViews(MultiTypeAdapter adapter) {
        adapter.register(SearchItem.class, new me.drakeet.multitype.ItemViewBinder<SearchItem, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {

                View v = layoutInflater.inflate(R.layout.pop_road_book_search_item, viewGroup, false);
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull final SearchItem item) {

                // Selection is by reference, so only the exact object stored as selectedItem is
                // highlighted, not an equal copy.
                viewHolder.itemView.setSelected(item == builder.selectedItem);

                ((TextView) viewHolder.itemView.findViewById(R.id.title)).setText(item.getShowString());

                TextView             title = (TextView) viewHolder.itemView.findViewById(R.id.title);
                android.content.res.Resources r     = viewHolder.itemView.isSelected() ? viewHolder.itemView.getContext().getResources() : viewHolder.itemView.getContext().getResources();
                // The Builder holds colour resource ids, which getColor resolves for the current
                // state.
                int                  color = viewHolder.itemView.isSelected() ? builder.selectedColorRes : builder.normalColorRes;

                title.setTextColor(r.getColor(color));

                // A tap does not change selectedItem; to move the highlight, a caller must call
                // setSelectedItem, usually from the listener.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (builder.listener != null) {
                            builder.listener.onItemSelected(item);
                        }

                        // A multi-select popup stays open so that more items can be picked.
                        if (!builder.multiSelect) {
                            RoadBookSearchPopwindow.this.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Nothing is inflated until build() is called on the returned Builder.
     */
    public static Builder builder(Context context) {

        return new Builder(context);
    }

    /**
     * Gap and spacing fields start at -1 to mark them unset, and initView replaces them with
     * resource-based values.
     */
    public static final class Builder {
        private Context                     context;
        private OnItemSelectedListener      listener;
        /**
         * Handed to the adapter when the popup is built.
         */
        private ArrayList<? extends SearchItem> items;
        private SearchItem                  selectedItem;
        private OnDismissCallback           dismissCallback;
        private int                         itemGap        = -1;
        private int                         columnSpacing  = -1;
        private int                         spanCount      = 1;
        private int                         rowGap         = -1;
        private int                         normalColorRes = R.color.text_gray_and_white;
        private int                         selectedColorRes = R.color.white;
        private boolean                     showGap        = true;
        private boolean                     multiSelect    = false;


        private Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(ArrayList<? extends SearchItem> items) {
            this.items = items;

            return this;
        }

        public Builder setDismissCallback(OnDismissCallback dismissCallback) {
            this.dismissCallback = dismissCallback;
            return this;
        }

        public Builder setSelectedItem(SearchItem item) {
            this.selectedItem = item;
            return this;
        }

        public Builder setListener(OnItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setItemGap(int itemGap) {
            this.itemGap = itemGap;
            return this;
        }

        public Builder setColumnSpacing(int columnSpacing) {
            this.columnSpacing = columnSpacing;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder setRowGap(int rowGap) {
            this.rowGap = rowGap;
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder setShowGap(boolean showGap) {
            this.showGap = showGap;
            return this;
        }

        public Builder setNormalColor(int resId) {
            this.normalColorRes = resId;
            return this;
        }

        public Builder setSelectedColor(int resId) {
            this.selectedColorRes = resId;
            return this;
        }

        /**
         * Each call creates a new popup that shares this Builder, so popups built from it see the
         * same selection and settings.
         */
        public RoadBookSearchPopwindow build() {
            return new RoadBookSearchPopwindow(this);
        }
    }

    /**
     * getShowString supplies the title text shown in each grid cell.
     */
    public interface SearchItem {
        String getShowString();

    }

    /**
     * Called on every tap, before any dismissal.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(SearchItem item);
    }

    public interface OnDismissCallback {
        void onDismiss();
    }
}
