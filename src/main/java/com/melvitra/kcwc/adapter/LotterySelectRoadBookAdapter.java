/*
 * Lists road-book entries that can be chosen for a lottery; in selectMode each row also shows a
 * delete action. Binding stores the row's position on the item, and both the row tap and the
 * delete tap read that stored position at click time. Search works over the adapter's own list.
 * getFilter snapshots the list into allItems, narrows it by title, and uses filteredItems to tell
 * whether the caller has replaced the list since the last search.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemLotterSecectRoadbookBinding;
import com.melvitra.kcwc.mvp.model.LotteryRoadBookModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> Describle : 抽奖选择路线</P>
 */
public class LotterySelectRoadBookAdapter extends PositionDataBoundListAdapter<LotteryRoadBookModel.ListBean, ItemLotterSecectRoadbookBinding> implements Filterable {

    /**
     * May be null; row taps are then ignored.
     */
    private final RoadBookClickListener listener;
    private final DataBindingComponent bindingComponent;
    /**
     * Optional, set after construction and read at click time.
     */
    private RoadBookActionListener actionListener;
    /**
     * Copy of the list held before a search narrowed it; null while no search is active.
     */
    private List<LotteryRoadBookModel.ListBean> allItems;
    /**
     * The list the last search published; once the caller replaces it, allItems is out of date.
     */
    private List<LotteryRoadBookModel.ListBean> filteredItems;
    /**
     * Fixed at construction; it only decides whether the delete action is shown.
     */
    private boolean selectMode = false;

    public LotterySelectRoadBookAdapter(DataBindingComponent bindingComponent,
                                        RoadBookClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    public LotterySelectRoadBookAdapter(DataBindingComponent bindingComponent,
                                        RoadBookClickListener listener, boolean selectMode) {
        this.bindingComponent = bindingComponent;
        this.selectMode = selectMode;
        this.listener = listener;
    }

    public void setActionListener(RoadBookActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected ItemLotterSecectRoadbookBinding createBinding(
            ViewGroup parent) {
        final ItemLotterSecectRoadbookBinding binding = bindingComponent != null ?
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lotter_secect_roadbook,
                        parent, false, bindingComponent) :
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lotter_secect_roadbook,
                        parent, false);

        // Visibility is set once per inflated row because selectMode never changes.
        binding.itemActionDelete.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        return binding;
    }

    @Override
    protected void onBindItem(ItemLotterSecectRoadbookBinding binding,
                            LotteryRoadBookModel.ListBean item, int position) {
        bindRoadBookItem(binding, item, position);
    }

    protected void bindRoadBookItem(ItemLotterSecectRoadbookBinding binding,
                                    LotteryRoadBookModel.ListBean item, int position) {
        // Writing the position into the item lets the click handlers below report item.position at
        // click time, and that value follows the item to whatever index it was last bound at.
        item.position = position;
        binding.setItem(item);
        // The cover is requested resized to 210 by 140; the subtitle joins nickname and
        // create_time with " | ".
        binding.itemCover.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(item.cover, 210, 140)));
        binding.itemNum.setText(item.nickname + " | " + item.create_time);
        binding.itemActionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    // Passes item.position rather than the bind-time parameter, so a later rebind
                    // of the same item at another index updates what is reported.
                    actionListener.onActionClick(item, item.position);
                }
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item, item.position);
                }
            }
        });
    }


    @Override
    protected boolean areItemsTheSame2(LotteryRoadBookModel.ListBean oldItem,
                                      LotteryRoadBookModel.ListBean newItem) {
        return hasSameId(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame2(LotteryRoadBookModel.ListBean oldItem,
                                         LotteryRoadBookModel.ListBean newItem) {
        return hasSameContent(oldItem, newItem);
    }

    protected boolean hasSameId(LotteryRoadBookModel.ListBean oldItem,
                                LotteryRoadBookModel.ListBean newItem) {
        // The same id means the same road book; whether it changed is decided by ListBean.equals.
        return oldItem.id == newItem.id;
    }

    protected boolean hasSameContent(LotteryRoadBookModel.ListBean oldItem,
                                     LotteryRoadBookModel.ListBean newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The first non-empty query keeps a copy of the full list and later queries search
                // it, until the caller sets a new list. An empty query returns that copy and drops
                // it.
                FilterResults filterResults = new FilterResults();
                // The second test compares list objects, not their contents. Example: from a list
                // of 10, query "A" leaves 3, and filteredItems then points to that list of 3.
                // Query "AB" still searches the 10 held in allItems. If the caller replaces the
                // list in between, a new snapshot is taken.
                if (allItems == null || getItems2() != filteredItems) {
                    allItems = new ArrayList<>(getItems2());
                }
                // When the query is cleared, the snapshot object itself becomes the adapter's
                // list. constraint is dereferenced, so it must not be null.
                if (TextUtils.isEmpty(constraint.toString())) {
                    filterResults.values = allItems;
                    allItems = null;
                } else {
                    List<LotteryRoadBookModel.ListBean> filterList = new ArrayList<>();
                    for (LotteryRoadBookModel.ListBean event : allItems) {
                        // A case-sensitive substring match on title that keeps the snapshot's
                        // order.
                        if (event.title.contains(constraint)) {
                            filterList.add(event);
                        }
                    }
                    filterResults.values = filterList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // replaceItems makes this result the adapter's list; the full list stays in
                // allItems until the query is cleared.
                List<LotteryRoadBookModel.ListBean> filtered =
                        (List<LotteryRoadBookModel.ListBean>) results.values;
                replaceItems(filtered);
                // Records the list object the adapter now holds, so the next performFiltering can
                // spot a replacement by reference; this has to run after replaceItems.
                filteredItems = getItems2();
            }
        };
    }

    public interface RoadBookClickListener {
        void onItemClick(LotteryRoadBookModel.ListBean item, int position);
    }

    public interface RoadBookActionListener {
        /**
         * Delete tap callback; position is the index stored on the item at its latest bind.
         */
        void onActionClick(LotteryRoadBookModel.ListBean item, int position);
    }
}
