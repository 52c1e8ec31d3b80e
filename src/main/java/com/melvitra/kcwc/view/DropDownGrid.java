/*
 * Shows labelled items as a grid in a full-width popup that drops below an anchor view. A Builder
 * collects the items, spacing, colours, selection and listeners, and build() passes it to the
 * private constructor. The constructor binds the views, fills any spacing still at -1 with
 * defaults, and sets up the RecyclerView with a spacing decoration and a binder for ShowItem. The
 * Builder stays referenced as the popup's live state: setSelectedItem writes into it and every
 * rebind reads from it. An item click reports the item and, unless multi-select is on, closes the
 * popup, which also fires the dismiss listener.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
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

public class DropDownGrid extends PopupWindow {
    private static final int popwinLayout = R.layout.popwin_grid;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindDimen(R.dimen.dp15)
    int dp15;
    @BindDimen(R.dimen.dp60)
    int dp60;
    @BindView(R.id.pop_gap)
    View gap;
    /**
     * Holds every option and the current selection. Fields read during binding take effect at the
     * next rebind, even when they change after build().
     */
    DropDownGrid.Builder builder;

    private DropDownGrid(DropDownGrid.Builder builder) {
        super(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.builder = builder;
        setUp();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener runs on every call to dismiss(), including the one made after a
        // single-select item click.
        if (builder.dismissListener != null) {
            builder.dismissListener.onDismiss();
        }
    }

    private void setUp() {
        View content = View.inflate(builder.context, popwinLayout, null);
        // Binding must come first, because it fills rv, gap and the dp15 and dp60 sizes that the
        // defaults below read.
        ButterKnife.bind(this, content);
        // A negative value means not set. spanCount starts at 1 in the Builder, so 4 is used only
        // when a negative count was passed in.
        if (builder.spanCount < 0) builder.spanCount = 4;
        if (builder.edgeSpacing < 0) builder.edgeSpacing = dp15;
        if (builder.bottomSpacing < 0) builder.bottomSpacing = dp15;
        // The default item spacing divides the 60dp size across the columns; for example, 4
        // columns give each item a quarter of it.
        if (builder.itemSpacing < 0) builder.itemSpacing = dp60 / builder.spanCount;


        // A value of 0 means no background resource was given, so the layout's own background
        // stays.
        if (builder.backgroundColorRes != 0) {
            rv.setBackgroundResource(builder.backgroundColorRes);
        }
        setContentView(content);
        setOutsideTouchable(true);
        // An empty background drawable, together with outside-touchable and focusable, lets a
        // touch outside the popup close it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setUpList();
    }

    /**
     * 设置列表
     */
    private void setUpList() {
        final MultiTypeAdapter adapter = new MultiTypeAdapter(builder.items);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Both sides start with the edge spacing, which is what a single-column grid
                // keeps, since its only column is both first and last.
                outRect.left = builder.edgeSpacing;
                outRect.right = outRect.left;
                int itemHalfSpacing = builder.itemSpacing / 2;
                // The column index comes from the layout position. Inner sides get half the item
                // spacing, so two neighbours add up to the full gap, and outer sides keep the edge
                // spacing. With 4 columns, edge 15 and item spacing 15, the half is 7 by integer
                // division: column 0 gets left 15 and right 7, columns 1 and 2 get 7 and 7, and
                // column 3 gets 7 and 15.
                int position = parent.getChildLayoutPosition(view) % builder.spanCount;
                if (position < builder.spanCount - 1) outRect.right = itemHalfSpacing;
                if (position > 0) outRect.left = itemHalfSpacing;
                outRect.bottom = builder.bottomSpacing;
                // Items get space only below them, none above.
                outRect.top = 0;
            }
        });
        gap.setVisibility(builder.gapVisible ? View.VISIBLE : View.GONE);
        rv.setLayoutManager(new GridLayoutManager(builder.context, builder.spanCount));
        rv.setAdapter(adapter);
        // The binder is registered here in the constructor, so it is in place before the popup is
        // shown and any item is bound.
        registerViewBinder(adapter);
    }

    public void showAsDropDown(View anchor) {
        // 7.0 及以上版本按锚点下方的剩余高度设置弹窗高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For example, a screen 1920 pixels tall with the anchor's visible bottom at 400 gives
            // a height of 1520. Below 7.0 the MATCH_PARENT height from the constructor stays.
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);

            // 计算 PopWindow 的高度
            int availableHeight = anchor.getResources().getDisplayMetrics().heightPixels
                    - visibleFrame.bottom;

            setHeight(availableHeight);
        }
        // Zero offsets put the popup's top edge right at the anchor's bottom.
        super.showAsDropDown(anchor, 0, 0);
    }


    /**
     * A null item or a missing builder is ignored. The binder matches the selection by reference,
     * so t must be the same instance as one of the items. The whole list is redrawn so the
     * highlight moves.
     */
    public void setSelectedItem(ShowItem t) {
        if (t == null || builder == null) return;
        builder.selectedItem = t;
        rv.getAdapter().notifyDataSetChanged();
    }

    private void registerViewBinder(
            final MultiTypeAdapter adapter) {
        // Every ShowItem uses one item layout, whose root must be a TextView because the binder
        // casts itemView to it.
        adapter.register(ShowItem.class,
                new me.drakeet.multitype.ItemViewBinder<ShowItem, RecyclerView.ViewHolder>() {
                    @NonNull
                    @Override
                    protected RecyclerView.ViewHolder onCreateViewHolder(
                            @NonNull LayoutInflater inflater,
                            @NonNull ViewGroup parent) {
                        View vItem =
                                inflater.inflate(R.layout.pop_common_filter_grid_item,
                                        parent,
                                        false);
                        return new RecyclerView.ViewHolder(vItem) {
                        };
                    }

                    @Override
                    protected void onBindViewHolder(
                            @NonNull final RecyclerView.ViewHolder holder,
                            @NonNull final ShowItem shoItem) {
                        // The selected state is set first because the colour choice just below
                        // reads it back through isSelected().
                        holder.itemView.setSelected(shoItem == builder.selectedItem);
                        (( TextView )holder.itemView).setText(shoItem.getShowString());
                        ((TextView) holder.itemView).setTextColor(holder.itemView.isSelected() ?
                                holder.itemView.getContext()
                                        .getResources()
                                        .getColor(builder.selectedTextColor) : holder.itemView.getContext()
                                .getResources()
                                .getColor(builder.textColor));
                        // A colour state list, when given, follows the selected state itself.
                        if (builder.textColorRes != 0) {
                            ((TextView) holder.itemView).setTextColor(holder.itemView.getContext()
                                    .getResources().getColorStateList(builder.textColorRes));
                        }
                        // A new listener is attached on each bind so that it captures the item
                        // this recycled view now shows.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A click does not change selectedItem; moving the highlight is
                                // left to the listener, through setSelectedItem.
                                if (builder.itemSelectedListener != null) {
                                    builder.itemSelectedListener.onItemSelected(shoItem);
                                }
                                // A multi-select grid stays open so that more items can be picked.
                                if (!builder.multiSelect) {
                                    dismiss();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Any type that can supply a label can go in the grid, and that label is the text each cell
     * shows.
     */
    public interface ShowItem {
        String getShowString();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ShowItem item);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * An item whose label is its only data.
     */
    public static class LabelItem implements ShowItem {
        public String text;

        @Override
        public String getShowString() {
            return text;
        }

        public LabelItem(String t) {
            text = t;
        }
    }

    /**
     * An item that shows a label and carries a value of any type for the selection listener to
     * read back.
     */
    public static class LabelValueItem<T> implements ShowItem {
        public String label;
        public T value;

        @Override
        public String getShowString() {
            return label;
        }

        public LabelValueItem(String l, T v) {
            label = l;
            value = v;
        }
    }

    public static DropDownGrid.Builder builder(Context context) {
        return new DropDownGrid.Builder(context);
    }

    /**
     * Options for one popup. Spacing fields use -1 to mean not set and are resolved in setUp.
     * Colour fields hold resource ids that the binder resolves when it binds.
     */
    public static final class Builder {
        private Context context;
        private int edgeSpacing = -1;
        private int itemSpacing = -1;
        private int spanCount = 1;
        private int bottomSpacing = -1;
        private int textColor = R.color.text_gray_and_white;
        private int selectedTextColor = R.color.white;
        private boolean gapVisible = true;
        private boolean multiSelect = false;
        /**
         * A colour state list resource. A value of 0 means none; any other value overrides both
         * plain text colours.
         */
        private int textColorRes;
        private int backgroundColorRes;
        private ArrayList<? extends ShowItem> items;
        private DropDownGrid.OnDismissListener dismissListener;
        /**
         * Compared by reference with each item during binding; null highlights nothing.
         */
        private ShowItem selectedItem;
        private OnItemSelectedListener itemSelectedListener;

        private Builder(Context context) {
            this.context = context;
        }

        public DropDownGrid.Builder setItems(ArrayList<? extends ShowItem> items) {
            this.items = items;
            return this;
        }

        public DropDownGrid.Builder setOnDismissListener(DropDownGrid.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DropDownGrid.Builder setSelectedItem(ShowItem selectedItem) {

            this.selectedItem = selectedItem;
            return this;
        }

        public DropDownGrid.Builder setOnItemSelectedListener(OnItemSelectedListener selectedListener) {
            this.itemSelectedListener = selectedListener;
            return this;
        }

        public DropDownGrid.Builder setEdgeSpacing(int edgeSpacing) {
            this.edgeSpacing = edgeSpacing;
            return this;
        }

        public DropDownGrid.Builder setItemSpacing(int itemSpacing) {
            this.itemSpacing = itemSpacing;
            return this;
        }

        public DropDownGrid.Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public DropDownGrid.Builder setBottomSpacing(int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
            return this;
        }

        public DropDownGrid.Builder setGapVisible(boolean flag) {
            this.gapVisible = flag;
            return this;
        }

        public DropDownGrid.Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public DropDownGrid.Builder setSelectedTextColor(int selectedTextColor) {
            this.selectedTextColor = selectedTextColor;
            return this;
        }

        public DropDownGrid.Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public DropDownGrid.Builder setTextColorRes(int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        public DropDownGrid.Builder setBackgroundColorRes(int backgroundColorRes) {
            this.backgroundColorRes = backgroundColorRes;
            return this;
        }

        /**
         * Each call builds a new popup that shares this Builder as its state.
         */
        public DropDownGrid build() {
            return new DropDownGrid(this);
        }
    }
}
