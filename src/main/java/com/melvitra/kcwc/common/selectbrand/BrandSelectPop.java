/*
 * Popup builder that lists brand items in a RecyclerView with letter group headers and a side
 * IndexBar. setItems wraps each input in BrandItemViewHolder.BrandItem. When bindView runs, it
 * binds the layout, builds a HeaderAndFooterAdapter over those wrappers and lets an optional
 * attacher adjust the adapter and list. It then wires clicks and calls initDecorations, which tags
 * and sorts the items and sizes the IndexBar. Choices go out through ItemSelectListener, which is
 * called without a null check, so it must be set before the user taps. Setters should run before
 * bindView.
 */
package com.melvitra.kcwc.common.selectbrand;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.common.selectbrand.view.BrandItemViewHolder;
import com.melvitra.kcwc.common.selectbrand.view.ItemDivDecoration;
import com.melvitra.kcwc.databinding.SelectBrandPopWindownBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BrandSelectPop<T extends BrandSelectPop.BrandItem> extends JifenPopup.Builder {
    int layoutRes = R.layout.select_brand_pop_windown;
    SelectBrandPopWindownBinding binding;
    ItemSelectListener selectListener;
    /**
     * This one list is shared by the adapter, the decorations and the IndexBar, so the in-place
     * sorts reorder what all of them show.
     */
    final ArrayList<BrandItemViewHolder.BrandItem<T>> items = new ArrayList<>();
    /**
     * An empty hint is replaced in bindView with a default prompt.
     */
    CharSequence hint = "";
    IndexBar indexBar;
    /**
     * When true, a tap only toggles the item's selected flag. When false, a tap reports the item
     * and closes the popup.
     */
    boolean singleChoice = false;

    HeaderAndFooterAdapter adapter;
    final ArrayList<BrandItemViewHolder.BrandItem> selectedItems = new ArrayList<>();
    AdapterAttacher attacher;

    public BrandSelectPop() {
        // This, together with createDismissTask returning null, supplies no timed dismissal.
        autoDismissDelay = -1;
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }


    @Override
    public Runnable createDismissTask() {
        return null;
    }

    public BrandSelectPop setHint(CharSequence hint) {
        this.hint = hint;
        return this;
    }


    public BrandSelectPop setSelectListener(ItemSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public BrandSelectPop setSingleChoice(boolean type) {
        singleChoice = type;
        return this;
    }

    public BrandSelectPop setAttacher(AdapterAttacher attacher) {
        this.attacher = attacher;
        return this;
    }

    public BrandSelectPop setAdapter(HeaderAndFooterAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * Clears earlier items and wraps each input in order; the wrappers are tagged and sorted later
     * in initDecorations.
     */
    public BrandSelectPop setItems(List<T> items) {
        this.items.clear();
        for (T item : items) {
            this.items.add(new BrandItemViewHolder.BrandItem<T>(item));
        }
        return this;
    }

    @Override
    public void bindView() {
        binding = DataBindingUtil.bind(contentView);
        binding.setBrand(this);

        binding.unLimitText.setVisibility(View.VISIBLE);
        binding.unLimitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unlimited entry reports null for both the item and the list, then dismisses.
                selectListener.onSelect(null, null);
                popup.dismissPopup();
            }
        });

        // The attacher runs after the holder is registered and before clicks are wired and the
        // adapter is set on the list.
        adapter = new HeaderAndFooterAdapter(items);
        BrandItemViewHolder.register(adapter);
        if (this.attacher != null) {
            this.attacher.attach(adapter, binding.brandList);
        }
        adapter.setItemClickListener(BrandItemViewHolder.BrandItem.class, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object o) {
                selectItem((BrandItemViewHolder.BrandItem) o);
            }

            public void selectItem(BrandItemViewHolder.BrandItem brandItem) {
                // Flips the flag on every tap. Outside single-choice mode it reports the wrapped
                // item's getAns() with a null list and dismisses.
                brandItem.selected = !brandItem.selected;
                if (!singleChoice) {
                    selectListener.onSelect(brandItem.item.getAns(), null);
                    popup.dismissPopup();
                }
            }
        });


        // hint must be non-null here because toString is called on it.
        if (HtmlFontUtil.isBlankText(this.hint.toString())) {
            this.hint = "请选择";
        }
        indexBar = binding.topLine.findViewById(R.id.indexBar);
        ViewUtil.setVisible(binding.closeImg, binding.titleText);

        ViewUtil.setTextShow(binding.titleText, hint);
        ViewUtil.setVisible(this.singleChoice, binding.hotBrandsText,binding.allBrandsText);


        binding.brandList.setAdapter(adapter);
        binding.brandList.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        initDecorations();

    }


    private void initDecorations() {
        binding.brandList.addItemDecoration(new SuspensionDecoration(contentView.getContext(), items)
                .setColorTitleBg(0xFFF8F8F8).setColorTitleFont(0xFF333333));
        //如果add两个，那么按照先后顺序，依次渲染。
        binding.brandList.addItemDecoration(new ItemDivDecoration(contentView.getContext(), LinearLayoutManager.VERTICAL).setIndexes(items));
        // Reserves dp50 of right padding on every row.
        binding.brandList.addItemDecoration(new RecyclerView.ItemDecoration() {
            int dp15Px = (int) binding.getRoot().getResources().getDimension(R.dimen.dp15);
            int dp50Px = (int) binding.getRoot().getResources().getDimension(R.dimen.dp50);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, dp50Px, 0);
            }
        });

        for (BrandItemViewHolder.BrandItem brandItem : items) {
            brandItem.setBaseIndexTag(brandItem.item.getTitleIndex());
        }
        indexBar.getDataHelper().sortSourceDatas(items);
        // After sorting, selectedItems holds every item, not just those flagged selected.
        this.selectedItems.clear();
        this.selectedItems.addAll(items);
        refreshIndex(items);
    }

    private void refreshIndex(ArrayList<BrandItemViewHolder.BrandItem<T>> items) {
        Set<String> indexSet = new HashSet<>();
        for (BrandItemViewHolder.BrandItem brandItem : items) {
            brandItem.setBaseIndexTag(brandItem.item.getTitleIndex());
            indexSet.add(brandItem.item.getTitleIndex());
        }

        // Counts distinct index letters. More than 10 fills the parent's height. Otherwise the
        // height is letters × dp50 in pixels: for example, 4 letters with dp50 at 150 px gives 600
        // px.
        int indexesCount = indexSet.size();
        ViewGroup.LayoutParams lp = binding.topLine.getLayoutParams();
        lp.height = indexesCount > 10 ? ViewGroup.LayoutParams.MATCH_PARENT : indexesCount * contentView.getResources().getDimensionPixelSize(R.dimen.dp50);
        // The LayoutParams object comes from topLine and is assigned to indexBar, so both views
        // share it.
        indexBar.setLayoutParams(lp);
        indexBar.setmPressedShowTextView(binding.sideBarHintText).setNeedRealIndex(true).setmLayoutManager((LinearLayoutManager) binding.brandList.getLayoutManager());
        indexBar.getDataHelper().sortSourceDatas(items);
        indexBar.setmSourceDatas(items);
        indexBar.setVisibility(View.VISIBLE);

        indexBar.requestLayout();
        indexBar.invalidate();

    }

    public void dismiss() {
        popup.dismissPopup();
    }

    public void onShow() {


    }

    public void onHide() {


    }

    /**
     * onSelect gets (null, null) from the unlimited entry and (getAns(), null) from a tap outside
     * single-choice mode.
     */
    public interface ItemSelectListener<T> {
        void onSelect(T item, ArrayList<T> selectedItems);
    }


    public interface AdapterAttacher {
        void attach(HeaderAndFooterAdapter adapter, RecyclerView brandList);
    }


    /**
     * getTitleIndex supplies the letter used both as each row's index tag and as the IndexBar
     * entries; getAns is the value passed to onSelect.
     */
    public abstract static class BrandItem extends BaseIndexPinyinBean {
        public abstract String getTitleIndex();

        public abstract Object getAns();

        public abstract String getShowIcon();

        public abstract int getShowIconID();

        public abstract CharSequence getShowTitle();
    }


}
