/*
 * Shows a list of benefit tags in a RecyclerView. Any source type that gives a display text
 * through TagSource is wrapped in a DiscountTag, and DiscountTagItemView renders each one. The
 * constructor sets up spacing once. Each setTags call then swaps in a new adapter filled with the
 * wrapped tags.
 */
package com.melvitra.kcwc.finddiscount.limitdiscount.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.databinding.DiscountTagItemBBinding;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DiscountTagsHolder {

    public interface TagSource {
        CharSequence getShowTag();
    }

    /**
     * Wrapping gives every tag the same class, so one registered row type covers any TagSource
     * implementation.
     */
    static public class DiscountTag {
        TagSource tag;

        public DiscountTag(TagSource tag) {
            this.tag = tag;
        }
    }

    static public class DiscountTagItemView extends BaseBindMultiTypeViewHolder {

        @Override
        public void bind(Object _data) {
            bindTag((DiscountTag) _data);
        }

        public static void register(MultiTypeAdapter adapter) {
            BaseMultiTypeViewHolder.inject(adapter,R.layout.listitem_newlimitdiscount_item_b,
                    DiscountTagItemView.class);
        }

        public DiscountTagItemView(View itemView) {
            super(itemView);
        }


        public void bindTag(DiscountTag model) {
            super.bind(model);
            // The text is read back through bindData rather than through the model parameter. Both
            // casts expect a DiscountTag.
            ViewUtil.setTextShow(((DiscountTagItemBBinding) binding).tagText, ((DiscountTag) bindData).tag.getShowTag());
        }

        @Override
        public void clearViewState() {

        }
    }

    int itemSpacing;
    RecyclerView recyclerView;

    public DiscountTagsHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // 8 dp converted to pixels for the current screen density.
        itemSpacing = ToastUtil.dp2px(recyclerView.getContext(), 8.0F);

        // Added once here, not in setTags. A decoration added on every setTags call would stack
        // its offsets.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // Every item gets a bottom gap only, including the last one.
                outRect.set(0, 0, 0, itemSpacing);
            }
        });
    }

    /**
     * Replaces the whole adapter on every call, so the old tags are dropped. Returns this so calls
     * can be chained.
     */
    public DiscountTagsHolder setTags(List<? extends TagSource> benefitAttr) {
        HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
        DiscountTagItemView.register(adapter);
        // Data is added after registration, and before the adapter is attached to the view.
        adapter.getDataList().addAll(toTagItems(benefitAttr));
        recyclerView.setAdapter(adapter);

        return this;
    }

    public static ArrayList<DiscountTag> toTagItems(List<? extends TagSource> benefitAttr) {
        ArrayList<DiscountTag> modelList = new ArrayList<>();
        // A null list gives an empty list, so the view shows no tags. Source order is kept.
        if (benefitAttr == null) {
            return modelList;
        }
        for (TagSource discountTag : benefitAttr) {
            modelList.add(new DiscountTag(discountTag));
        }

        return modelList;
    }


}
