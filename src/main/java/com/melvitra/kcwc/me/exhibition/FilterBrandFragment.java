/*
 * Shows the brand picker for the store exhibition filter. Brands from the filter model's factory
 * list are grouped under letter headers and can be reached through a side index bar. Tapping a
 * brand makes it the only selected row and passes it to the inherited mCallback. initView must run
 * before setData or bindFilterModel, because those use the adapter, layout manager and index bar
 * it builds. The same brands list is handed to the adapter, the suspension decoration and the
 * index bar, so it is changed in place and never reassigned.
 */
package com.melvitra.kcwc.me.exhibition;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.StoreExhibitionFilterModel;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@Deprecated
public class FilterBrandFragment extends StoreExhibitionBaseFragment implements ItemEventListener {

    protected RecyclerView recyclerView;
    protected IndexBar indexBar;
    protected TextView sideBarHint;
    protected RelativeLayout rootLayout;

    private LinearLayoutManager layoutManager;
    private CommonAdapter<Brand> adapter = null;
    /**
     * Shared list behind the adapter, the header decoration and the index bar. bindFilterModel
     * appends to it and sorts it in place, so every holder of this reference sees the same order.
     */
    private ArrayList<Brand> brands = new ArrayList<Brand>();

    //索引字母数不超过该值时，索引栏高度设为 200dp，否则占满父布局
    private static final int FULL_HEIGHT_THRESHOLD = 6;
    /**
     * Built in setupAdapter over the brands list, whose index tags are filled in by
     * bindFilterModel.
     */
    private SuspensionDecoration suspensionDecoration;


    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        // The cast holds because the adapter only binds Brand rows taken from brands.
        selectBrand(parent, view, (Brand) o, position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        // handleBrandLongClick always returns false, so long presses are reported as not handled.
        return handleBrandLongClick(parent, view, (Brand) o, position);
    }

    @Override
    public void setData(Object model) {
        // Any model type other than StoreExhibitionFilterModel fails here with a
        // ClassCastException.
        StoreExhibitionFilterModel filterModel = (StoreExhibitionFilterModel) model;
        bindFilterModel(filterModel);
    }


    /**
     * Left empty: data reaches this fragment only through setData.
     */
    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_store_exhibition_brand;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findView(R.id.rv);
        indexBar = (IndexBar) findView(R.id.indexBar);
        sideBarHint = (TextView) findView(R.id.tvSideBarHint);
        rootLayout = (RelativeLayout) findView(R.id.root);

        // The index bar is later given this same manager in bindFilterModel.
        layoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        setupAdapter();

    }

    private void setupAdapter() {
        adapter = new CommonAdapter<Brand>(mContext, R.layout.brand_list_item, brands) {
            @Override
            public void convert(ViewHolder holder, Brand brand) {
                Logger.log("DropDownCatSpinner brandName "+brand.brandName);
                TextView   brandNameTxv = (TextView) holder.findView(R.id.brandName);
                brandNameTxv.setText(brand.brandName);
                SimpleDraweeView logoImg = (SimpleDraweeView) holder.findView(R.id.img);
                // Asks for a 144 by 144 version of the logo URL before loading it.
                logoImg.setImageURI(ImageUrlUtil.resizeUrl(brand.brandLogo, 144, 144));
                ImageView selectedImg = (ImageView) holder.findView(R.id.select_status_img);
                // Both branches set visibility and text colour because row holders are reused.
                // Setting only one branch would leave a previous row's tick or colour on an
                // unselected brand.
                if (brand.isSelected) {
                    selectedImg.setVisibility(View.VISIBLE);
                    brandNameTxv.setTextColor(recyclerView.getResources().getColor(R.color.text_color10));

                } else {
                    selectedImg.setVisibility(View.GONE);
                    brandNameTxv.setTextColor(recyclerView.getResources().getColor(R.color.text_color12));

                }

            }
        };

        // Row clicks come back to onItemClick and onItemLongClick on this fragment.
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        suspensionDecoration = new SuspensionDecoration(mContext, brands);
        //如果add两个，那么按照先后顺序，依次渲染。
        suspensionDecoration.setColorTitleBg(getContext().getResources().getColor(R.color.style_bg4));
        suspensionDecoration.setColorTitleFont(getContext().getResources().getColor(R.color.text_color15));
        recyclerView.addItemDecoration(suspensionDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // The bar is shown before any data is bound. Its height and source list are set later in
        // bindFilterModel.
        indexBar.setVisibility(View.VISIBLE);

    }

    public void bindFilterModel(StoreExhibitionFilterModel model) {

        // With no factory list the method returns before touching brands, the adapter or the index
        // bar.
        if (model.factory == null) {
            return;
        }

        // New entries are added after whatever brands already holds. Nothing is cleared first.
        this.brands.addAll(model.factory);
        int datasize = brands.size();

        HashSet<String> letterSet = new HashSet<String>();

        for (int i = 0; i < datasize; i++) {
            Brand brand = brands.get(i);
            String letter = brand.letter;
            // Each brand's letter becomes its index tag. letterSet keeps only distinct letters, so
            // ten brands under A and B count as 2.
            brand.setBaseIndexTag(letter);

            letterSet.add(letter);
        }


        adapter.notifyDataSetChanged();

        // The cast requires the index bar's layout params to be FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indexBar.getLayoutParams();


        // Example: brands under A, B, C and D give 4 letters, and 4 <= 6 gives a 200dp bar; seven
        // distinct letters make the bar MATCH_PARENT.
        if (letterSet.size() <= FULL_HEIGHT_THRESHOLD) {
            params.height = BitmapUtils.dip2px(mContext, 200);
        } else {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        indexBar.setLayoutParams(params);

        indexBar.setmPressedShowTextView(sideBarHint).setNeedRealIndex(true).setmLayoutManager(layoutManager);

        // Sorting happens in place on the shared list, so the adapter and decoration read the
        // sorted order on their next draw. notifyDataSetChanged above ran before this sort.
        indexBar.getDataHelper().sortSourceDatas(this.brands);
        indexBar.setmSourceDatas(this.brands);
        indexBar.invalidate();


    }

    /**
     * parent, container and position are not used. Only the Brand object decides the selection.
     */
    public void selectBrand(ViewGroup parent, View container, Brand data, int position) {

        Brand selectedBrand = data;
        selectedBrand.isSelected = true;
        // The flag is set before the sweep, and the sweep skips the chosen id, so the chosen brand
        // stays selected.
        clearOtherSelections(brands, selectedBrand);
        adapter.notifyDataSetChanged();
        // The callback is optional. Without it the selection is only shown in the list.
        if (this.mCallback != null) {
            mCallback.accept(selectedBrand);

        }

    }

    /**
     * @param parent
     * @param container
     * @param data
     * @param position
     * @return true : handled
     */
    public boolean handleBrandLongClick(ViewGroup parent, View container, Brand data, int position) {

        // Always returns false, so no long-press behaviour is attached.
        return false;
    }

    private void clearOtherSelections(List<Brand> brands, Brand selectedDataItem) {
        for (Brand entity : brands) {
            // Matching is by brandId, not by object. Every entry sharing the chosen id keeps its
            // current flag; all other entries are cleared.
            if (entity.brandId == selectedDataItem.brandId) {
                continue;
            }
            entity.isSelected = false;
        }
    }


}
