/*
 * Drives a brand list with a letter index bar. bindViews finds the RecyclerView, index bar and
 * hint view inside the given root view, and must run before loadBrands or showData, which use
 * them. loadBrands either parses cached JSON or asks the presenter for car brands; showData then
 * builds the adapter, the group-header and divider decorations, sorts the brands by letter and
 * keeps a full copy for later filtering. Clicks go from the adapter through onItemClick to
 * onBrandClick, which notifies the registered listener, updates the selection flags on the Brand
 * objects and redraws. filterByHallId narrows the shown list from the kept copy and resizes the
 * index bar to match.
 */
package com.melvitra.kcwc.see;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.presenter.BrandListPresenter;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.PrefUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 品牌选择组线view
 */

public class BrandPickerView implements ItemEventListener, BrandDataView {

    private static final String TAG = "brand_picker";
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ArrayList<Brand> brands;
    /**
     * Sorted snapshot of every brand, taken at the end of showData; filterByHallId rebuilds brands
     * from it, so brands may hold a subset while this keeps the full set.
     */
    private ArrayList<Brand> allBrands;//全部品牌

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    /**
     * When true a click always selects the brand; when false it toggles the brand. In both modes
     * every brand with a different brandId is deselected afterwards.
     */
    private boolean singleSelect;

    private SuspensionDecoration suspensionDecoration;

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        onBrandClick(parent, view, (Brand) o, position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return onBrandLongClick(parent, view, (Brand) o, position);
    }

    private IndexBar indexBar;
    private TextView sideBarHint;

    private Context context;

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    public void bindViews(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        sideBarHint = (TextView) rootView.findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) rootView.findViewById(R.id.indexBar);

        // Recolors the index bar letters by writing to its private paint; see setIndexBarColor.
        setIndexBarColor(context.getResources().getColor(R.color.tv_333333), indexBar);
    }

    private View rootView;

    /**
     * Reaches the IndexBar's private mPaint field by reflection and sets its color; any failure,
     * such as the field not existing, is printed and ignored, so binding still completes.
     */
    private void setIndexBarColor(int textColor, IndexBar indexBar) {
        Class indexBarClass = indexBar.getClass();

        try {
            Field mPaintField = indexBarClass.getDeclaredField("mPaint");
            mPaintField.setAccessible(true);
            Paint paint = (Paint) mPaintField.get(indexBar);
            paint.setColor(textColor);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Built anew on each showData call and null until then, which notifyAdapter checks for.
     */
    CommonAdapter<Brand> brandAdapter = null;

    private BrandListPresenter presenter = new BrandListPresenter();

    /**
     * The cache is expected to be a JSON array of Brand objects; each element is mapped with Gson
     * and the result is shown directly through showData. Only an empty cache leads to a presenter
     * request for the "car" category.
     */
    public void loadBrands() {
        presenter.attachView(this);
        String strDataCache = PrefUtils.getBrandCache(context);

        if (TextUtils.isEmpty(strDataCache)) {
            presenter.loadBrandsDatas("car");
        } else {
            Gson gson = new Gson();
            JsonArray hotBrands = new JsonParser().parse(strDataCache).getAsJsonArray();
            ArrayList<Brand> tmpBrands = new ArrayList<>();
            for (JsonElement brand : hotBrands) {
                Brand one = gson.fromJson(brand, Brand.class);
                tmpBrands.add(one);
            }
            showData(tmpBrands);
        }
    }

    /**
     * Skips the cache and always asks the presenter, passing the category and hall id through
     * unchanged.
     */
    public void loadSeparatedBrands(String category, String halldId) {
        presenter.attachView(this);
        presenter.loadSepBrandsDatas(category, halldId);
    }

    /**
     * Deselects every brand whose brandId differs from data's. A null data uses -1 as the kept id,
     * which clears every brand whose id is not -1. Example: ids 3, 5 and 8 with data id 5 leave
     * only 5 untouched.
     */
    private void clearOtherSelection(List<Brand> children, Brand data) {
        int selectId = data == null ? -1 : data.brandId;
        for (Brand item : children) {
            if (item.brandId != selectId)
                item.isSelected = false;
        }
    }

    /**
     * The listener runs before the flag changes, so it sees the previous selection state. Example
     * in toggle mode: brand 5 is selected and brand 8 is clicked, so 8 becomes selected and 5 is
     * cleared, leaving only brands with id 8 selected.
     */
    public void onBrandClick(ViewGroup parent, View view, Brand data, int position) {
        if (null != itemListener) {
            itemListener.onBrandClick(parent, view, data, position);
        }
        if (singleSelect) {
            data.isSelected = true;
        } else {
            data.isSelected = !data.isSelected;
        }
        clearOtherSelection(brands, data);
        notifyAdapter();
    }

    public void notifyAdapter() {
        if (null != brandAdapter) {
            brandAdapter.notifyDataSetChanged();
        }
    }

    public void setItemListener(OnBrandClickListener itemListener) {
        this.itemListener = itemListener;
    }

    private OnBrandClickListener itemListener;

    public boolean onBrandLongClick(ViewGroup parent, View view, Brand data, int position) {
        return false;
    }

    public void release() {
        presenter.detachView();
    }

    @Override
    public void showData(List<Brand> datas) {

        brands = new ArrayList<>();
        brands.addAll(datas);

        brandAdapter = new CommonAdapter<Brand>(context, R.layout.brand_list_item, brands) {

            @Override
            public void convert(ViewHolder holder, Brand data) {
                TextView brandName = (TextView) holder.findView(R.id.brandName);
                brandName.setText(data.brandName);
                SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.img);
                if (HtmlFontUtil.isBlankText(data.brandLogo)) {
                    img.setVisibility(View.GONE);
                } else {
                    img.setVisibility(View.VISIBLE);
                    img.setImageURI(ImageUrlUtil.getResizedUrl(data.brandLogo, 144, 144));
                }
                ImageView status = (ImageView) holder.findView(R.id.select_status_img);
                if (data.isSelected) {
                    status.setVisibility(View.VISIBLE);
                    brandName.setTextColor(context.getResources().getColor(R.color.text_color6));
                } else {
                    status.setVisibility(View.GONE);
                    brandName.setTextColor(context.getResources().getColor(R.color.text_color12));
                }
            }
        };

        // Routes item clicks back to onItemClick, which casts each item to Brand.
        brandAdapter.setItemListener(BrandPickerView.this);

        recyclerView.setAdapter(brandAdapter);

        // The group-header decoration is given the brands list to draw the letter titles.
        suspensionDecoration = new SuspensionDecoration(context, brands);
        //如果add两个，那么按照先后顺序，依次渲染。
        suspensionDecoration.setColorTitleBg(getContext().getResources().getColor(R.color.btn_bg23))
                .setColorTitleFont(getContext().getResources().getColor(R.color.text_color11));
        recyclerView.addItemDecoration(suspensionDecoration);

        //如果add两个，那么按照先后顺序，依次渲染。
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL) {

            {
                // Left inset of every divider, read from the dp65 dimension.
                dividerInset = rootView.getResources().getDimensionPixelOffset(R.dimen.dp65);
            }

            int dividerInset;

            public DividerItemDecoration setDivider(Drawable divider) {
                mDivider = divider;
                return this;
            }

            @Override
            public void drawVertical(Canvas c, RecyclerView parent) {
                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    final int position = params.getViewLayoutPosition();
                    if (brands != null && !brands.isEmpty() && position <= brands.size() - 1 && position > 0
                            && brands.get(position).isShowSuspension()) {
                        //根据position和adapter的条目数获取要显示的组的名字。
                        if (brands.get(position).getSuspensionTag() == null)
                            continue;
                        if (!brands.get(position).getSuspensionTag().equals(brands.get(position - 1).getSuspensionTag()))
                            continue;
                    }
                    final int top = child.getTop() + params.topMargin;
                    final int bottom = top - mDivider.getIntrinsicHeight();

                    mDivider.setBounds(dividerInset + left, bottom, right, top);
                    mDivider.draw(c);
                }
            }
        });

        // Index tags come from each brand's letter field, and the index bar helper then sorts
        // brands by them.
        for (Brand brand : brands) {
            brand.setBaseIndexTag(brand.letter);
        }
        indexBar.getDataHelper().sortSourceDatas(brands);

        // The snapshot is taken after sorting, so filtering keeps the letter order.
        allBrands = new ArrayList<>();
        allBrands.addAll(brands);

        refreshSideBar(brands);

    }

    /**
     * Counts distinct letters to size the bar: more than 10 letters fill the parent, otherwise
     * each letter gets dp50, for example 4 letters give 4 × dp50 pixels. It then binds the hint
     * view and the layout manager, sorts again and sets the source list.
     */
    private void refreshSideBar(ArrayList<Brand> brands) {
        Set<String> tags = new HashSet<>();
        for (Brand brand : brands) {
            brand.setBaseIndexTag(brand.letter);
            tags.add(brand.letter);
        }
        int height = 0;
        int size = tags.size();
        if (size > 10) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            height = size * getContext().getResources().getDimensionPixelSize(R.dimen.dp50);
        }
        ViewGroup.LayoutParams params = indexBar.getLayoutParams();
        params.height = height;
        indexBar.setLayoutParams(params);

        indexBar.setmPressedShowTextView(sideBarHint).setNeedRealIndex(true).setmLayoutManager(layoutManager);
        indexBar.getDataHelper().sortSourceDatas(brands);
        indexBar.setmSourceDatas(brands);
        indexBar.setVisibility(View.VISIBLE);
        indexBar.requestLayout();
        indexBar.invalidate();
    }


    /**
     * Loading progress and load errors are not shown by this view.
     */
    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Receives brand clicks from the list before the selection flags change.
     */
    public interface OnBrandClickListener {
        void onBrandClick(ViewGroup parent, View view, Brand data, int position);
    }

    //按展馆id过滤品牌
    public void filterByHallId(String hallId) {
        // Refills brands in place, so the list object passed to the adapter and the decoration is
        // the one that changes. A blank hall id restores every brand and clears every selection.
        // Otherwise the first brand of the full list is always kept, followed by each other brand
        // whose hallId matches; for example, hall "2" over [X, a(2), b(3), c(2)] gives [X, a, c].
        brands.clear();
        if (HtmlFontUtil.isBlankText(hallId)) {
            brands.addAll(allBrands);
            clearOtherSelection(allBrands, null);
        } else {
            brands.add(allBrands.get(0));
            for (Brand brand : allBrands) {
                // Compared by reference, so the kept first entry is not added twice.
                if (brand != allBrands.get(0) && hallId.equals(brand.hallId)) {
                    brands.add(brand);
                }
            }
        }
        notifyAdapter();
        refreshSideBar(brands);
    }
}
