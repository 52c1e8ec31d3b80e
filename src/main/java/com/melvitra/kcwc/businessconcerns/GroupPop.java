/*
 * Builds a full-screen-width popup holding two grids of labelled items, a system group and a
 * personal group, and reports which label the user taps. GroupPopBuilder collects lists,
 * listeners, spacing and colours. build() hands the builder object itself to GroupPop, which keeps
 * it as live config, fills in defaults for negative values, and lets both grids and their click
 * handlers read it. The current selection lives in that config and is matched by reference when
 * each cell is bound. A tap calls the item listener and then dismiss(), which fires the dismiss
 * callback.
 */
package com.melvitra.kcwc.businessconcerns;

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

public class GroupPop extends PopupWindow {
    private static final int layoutRes = R.layout.pop_customer_manager_group;
    /**
     * Injected by ButterKnife.bind in initView; both are zero until then.
     */
    @BindDimen(R.dimen.dp15)
    int dp15;
    @BindDimen(R.dimen.dp60)
    int dp60;
    @BindView(R.id.personal_group)
    RecyclerView mPersonalGroup;
    @BindView(R.id.sys_group)
    RecyclerView mSysGroup;
    /**
     * The caller's builder itself, not a copy. initView writes defaults back into it, and the
     * decorations, binders and click handlers read it again on every layout, bind or tap.
     */
    GroupPop.GroupPopBuilder config;



    private GroupPop(GroupPop.GroupPopBuilder builder) {
        // Both dimensions fill the parent; showBelowAnchor may later replace the height.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.config = builder;
        initView();
    }


    @Override
    public void dismiss() {
        // The callback runs after the window is gone, for every dismissal that goes through this
        // method, including item taps and toggle.
        super.dismiss();
        if (config.dismissCallback != null) {
            config.dismissCallback.onDismiss();
        }
    }


    private void initView() {

        View contentView = View.inflate(config.context, layoutRes, null);
        // Binding must come before the defaults below, because dp15 and dp60 only get their values
        // here.
        ButterKnife.bind(this, contentView);
        // Negative values mean "not set". The builder starts spanCount at 1, so this default of 4
        // applies only when a caller passes a negative count.
        if (config.spanCount < 0) {
            config.spanCount = 4;
        }
        if (config.sideMargin < 0) {
            config.sideMargin = dp15;
        }
        if (config.bottomMargin < 0) {
            config.bottomMargin = dp15;
        }
        if (config.gridSpacing < 0) {
            // Shares the dp60 width among the columns; for example, with 4 columns and dp60 =
            // 120px the gap between columns is 30px. With the builder's default span of 1 it is
            // the full dp60.
            config.gridSpacing = dp60 / config.spanCount;
        }
        if (config.backgroundColor != 0) {
            contentView.setBackgroundResource(config.backgroundColor);
        }
        setContentView(contentView);
        setOutsideTouchable(true);
        // The empty drawable gives the window a background, which together with focusable and
        // outside-touchable lets taps outside the popup and the back key close it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        // Both grids are set up after the defaults so their layout managers and decorations see
        // the final span count and margins.
        setupSysGroup();
        setupPersonalGroup();
    }

    private void setupSysGroup() {
        MultiTypeAdapter adapter = new MultiTypeAdapter(config.sysItems);
        // Outer columns get sideMargin on the outer edge and half the spacing inside. For example,
        // with 4 columns, sideMargin 30 and gridSpacing 40: column 0 gets left 30 and right 20,
        // columns 1 and 2 get 20 and 20, column 3 gets 20 and 30. Neighbours are therefore 40
        // apart. With 1 column both sides stay at sideMargin.
        mSysGroup.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                outRect.left = config.sideMargin;
                outRect.right = outRect.left;
                int margin = config.gridSpacing / 2;
                // The column is taken from the layout position, which holds while every item spans
                // one cell.
                int position = parent.getChildLayoutPosition(view) % config.spanCount;
                if (position < config.spanCount - 1) {
                    outRect.right = margin;
                }
                if (position > 0) {
                    outRect.left = margin;
                }
                outRect.bottom = config.bottomMargin;
                outRect.top = 0;
            }
        });
        mSysGroup.setLayoutManager(new GridLayoutManager(config.context,config.spanCount));
        mSysGroup.setAdapter(adapter);
        registerItemBinder(adapter);
    }


    private void setupPersonalGroup() {
        MultiTypeAdapter adapter = new MultiTypeAdapter(config.personalItems);
        // Same spacing rules as the system grid decoration above.
        mPersonalGroup.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                outRect.left = config.sideMargin;
                outRect.right = outRect.left;
                int margin = config.gridSpacing / 2;
                int position = parent.getChildLayoutPosition(view) % config.spanCount;
                if (position < config.spanCount - 1) {
                    outRect.right = margin;
                }
                if (position > 0) {
                    outRect.left = margin;
                }
                outRect.bottom = config.bottomMargin;
                outRect.top = 0;
            }
        });
        mPersonalGroup.setLayoutManager(new GridLayoutManager(config.context,config.spanCount));
        mPersonalGroup.setAdapter(adapter);
        registerItemBinder(adapter);
    }

    public void showBelowAnchor(View anchor) {
        // On API 24+ the height is limited to the space below the anchor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Remaining screen height below the anchor's visible bottom; for example, 1920 minus
            // 300 gives 1620.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        // No offset. Below API 24 the height stays MATCH_PARENT from the constructor.
        showAsDropDown(anchor, 0, 0);
    }

    /** Shows the popup below the anchor, or dismisses it when it is showing. */
    public void toggle(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showBelowAnchor(anchor);
        }
    }

    public void setSelected(ShowableItem selectedItem) {
        // A null item is ignored, so this cannot clear the highlight. Pass an instance from the
        // shown lists, since binding compares by reference.
        if (selectedItem == null ||config==null) {
            return;
        }
        config.selectedItem = selectedItem;
        // A full refresh makes every visible cell rebind and recompute its selected state.
        mSysGroup.getAdapter().notifyDataSetChanged();
        mPersonalGroup.getAdapter().notifyDataSetChanged();


    }

    private void registerItemBinder(MultiTypeAdapter adapter) {
        // Both adapters register an identical binder. The item layout's root must be a TextView,
        // because bind casts itemView to one.
        adapter.register(ShowableItem.class, new me.drakeet.multitype.ItemViewBinder<ShowableItem, RecyclerView.ViewHolder>() {

            @NonNull
            @Override
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
                View itemView = layoutInflater.inflate(R.layout.pop_common_filter_grid_item, viewGroup, false);
                RecyclerView.ViewHolder vh = new RecyclerView.ViewHolder(itemView) {
                };
                return vh;
            }

            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ShowableItem labelItem) {
                // The selected state is set first; the colour choice below reads it back through
                // isSelected.
                viewHolder.itemView.setSelected(labelItem == config.selectedItem);
                ((TextView) viewHolder.itemView).setText(labelItem.getShowString());
                ((TextView) viewHolder.itemView).setTextColor(viewHolder.itemView.isSelected() ?
                        viewHolder.itemView.getContext().getResources().getColor(config.textColorSelected) :
                        viewHolder.itemView.getContext().getResources().getColor(config.textColorNormal));
                // The listener is replaced on each bind so it captures the item currently held by
                // this recycled cell.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (config.itemListener != null) {
                            config.itemListener.onItemSelected(labelItem);
                        }
                        // Dismissing after the listener means onItemSelected runs before the
                        // dismiss callback.
                        dismiss();
                    }
                });
            }
        });


    }

    public static GroupPop.GroupPopBuilder builder(Context context) {
        return new GroupPop.GroupPopBuilder(context);
    }


    /**
     * Collects settings for one popup; the popup keeps using this object after build().
     */
    public static final class GroupPopBuilder {

        private ArrayList<? extends ShowableItem> sysItems;
        private ArrayList<? extends ShowableItem> personalItems;
        private ShowableItem selectedItem;
        private OnItemSelectListener itemListener;
        private OnDismissCallback dismissCallback;
        /**
         * -1 means "use the default chosen in initView".
         */
        private int sideMargin = -1;
        private int gridSpacing = -1;
        /**
         * Used as the grid's column count and as a divisor for spacing and column index.
         */
        private int spanCount = 1;
        private int bottomMargin = -1;
        /**
         * Colour resource IDs, resolved through getColor each time a cell is bound.
         */
        private int textColorNormal = R.color.text_gray_and_white;
        private int textColorSelected = R.color.white;
        /** Colour resource of the popup's content background; 0 keeps the layout's own. */
        private int backgroundColor;
        private Context context;


        private GroupPopBuilder(Context context) {
            this.context = context;
        }

        public GroupPop.GroupPopBuilder setSysItems(ArrayList<? extends ShowableItem> sysItems) {
            this.sysItems = sysItems;
            return this;
        }

        public GroupPop.GroupPopBuilder setPersonalItems(ArrayList<? extends ShowableItem> personalItems) {
            this.personalItems = personalItems;
            return this;
        }

        public GroupPop.GroupPopBuilder setDismissCallback(OnDismissCallback dismissCallback) {
            this.dismissCallback = dismissCallback;
            return this;
        }

        public GroupPop.GroupPopBuilder setSelectedItem(ShowableItem selectedItem) {
            this.selectedItem = selectedItem;
            return this;
        }

        public GroupPop.GroupPopBuilder setItemListener(OnItemSelectListener itemSelectListener) {
            this.itemListener = itemSelectListener;
            return this;
        }


        public GroupPop.GroupPopBuilder setSideMargin(int margin) {
            sideMargin = margin;
            return this;
        }

        public GroupPop.GroupPopBuilder setGridSpacing(int gridSpacing) {
            this.gridSpacing = gridSpacing;
            return this;
        }

        public GroupPop.GroupPopBuilder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public GroupPop.GroupPopBuilder setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            return this;
        }

        public GroupPop.GroupPopBuilder setTextColorNormal(int textColorNormal) {
            this.textColorNormal = textColorNormal;
            return this;
        }

        public GroupPop.GroupPopBuilder setTextColorSelected(int textColorSelected) {
            this.textColorSelected = textColorSelected;
            return this;
        }


        public GroupPop.GroupPopBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Inflates and wires the popup at once. The adapters take the item lists here, so lists
         * set after build() are not shown.
         */
        public GroupPop build() {
            return new GroupPop(this);
        }

    }


    /**
     * Shows label in the grid and carries value so the item listener can read it back from the
     * tapped item.
     */
    public static class LabelValueItem<T> implements ShowableItem{

        public String label;

        public T value;
        @Override
        public String getShowString() {
            return label;
        }

        public LabelValueItem(String label, T value) {
            this.label = label;
            this.value = value;
        }
    }


    /**
     * Item that carries only the label it displays.
     */
    public static class LabelItem implements ShowableItem {
        public String label;

        @Override
        public String getShowString() {
            return label;
        }

        public LabelItem(String label) {
            this.label = label;
        }
    }

    /**
     * Supplies the text shown in each grid cell.
     */
    public interface ShowableItem {
        String getShowString();
    }

    /**
     * Receives the tapped item just before the popup dismisses itself.
     */
    public interface OnItemSelectListener {
        void onItemSelected(ShowableItem item);
    }

    /**
     * Called after every dismissal through GroupPop.dismiss().
     */
    public interface OnDismissCallback {
        void onDismiss();
    }

}
