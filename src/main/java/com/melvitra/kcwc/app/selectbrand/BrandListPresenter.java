/*
 * Acts as the view of the data presenter loader. The constructor builds the list, the index bar
 * and the hint view inside root. setFragment must be called before start, which reads the fragment
 * without a null check. showData splits the reply into hot and lettered brands, joins their
 * selection states and rebuilds the section headers and the index. A tap reads the request bundle
 * to toggle a brand, open the series picker or submit, and getBrands hands the caller each brand
 * once with its selection. destroy detaches loader.
 */
package com.melvitra.kcwc.app.selectbrand;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand list of one page of the global brand picker: an indexed list (letter sections, index
 * bar on the right, hot brands first when the request allows them) built into the given root.
 * The page's category ("key_category" argument: 1 car, 2 motorcycle) picks the brands; the
 * picker's request bundle gives the mode. In multi mode a tap toggles a brand; otherwise a tap
 * opens the series picker when the level asks for a series or car, else selects the brand and
 * submits.
 */
public class BrandListPresenter implements BrandDataView, ItemEventListener {

    /**
     * Called after a tap in single mode has left exactly one brand selected.
     */
    public interface OnSubmitListener {
        void onSubmit();
    }

    /** Level bits 28-30: 0x10000000 brand, 0x20000000 series, 0x40000000 car. */
    private static final int LEVEL_MASK = 0x70000000;
    /**
     * A level whose bits 28-30 exceed this one, series 0x20000000 or car 0x40000000, opens the
     * series picker instead of selecting.
     */
    private static final int LEVEL_BRAND = 0x10000000;

    private final Context context;
    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView sideBarHint;
    /**
     * Also handed to the index bar in showData.
     */
    private final LinearLayoutManager layoutManager;

    private Fragment fragment;
    private OnSubmitListener onSubmitListener;
    /**
     * Written with its full name because its simple name is the same as this class's.
     */
    private final com.melvitra.kcwc.mvp.presenter.BrandListPresenter loader =
            new com.melvitra.kcwc.mvp.presenter.BrandListPresenter();

    /** What the list shows: hot brands first, then the lettered brands. */
    private final List<Brand> displayList = new ArrayList<>();
    /** Each brand once; the selection is read from these. */
    private final List<Brand> brands = new ArrayList<>();
    private CommonAdapter<Brand> adapter;
    private SuspensionDecoration decoration;

    /**
     * Stays an empty bundle when the activity's intent yields none.
     */
    private Bundle request = new Bundle();
    /**
     * 0 until start reads the argument; any value but LEVEL_MOTO loads car brands.
     */
    private int category;

    public BrandListPresenter(Context context, View root) {
        this.context = context;
        // root must be a ViewGroup; the RelativeLayout rules below place the bar at the right and
        // the hint in the centre.
        ViewGroup container = (ViewGroup) root;
        float density = context.getResources().getDisplayMetrics().density;

        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        container.addView(recyclerView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indexBar = new IndexBar(context);
        // 24 dp wide: density turns dp into pixels, e.g. 72 px at density 3.
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                (int) (24 * density), ViewGroup.LayoutParams.MATCH_PARENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(indexBar, barParams);

        sideBarHint = new TextView(context);
        sideBarHint.setGravity(Gravity.CENTER);
        sideBarHint.setTextSize(32);
        sideBarHint.setTextColor(context.getResources().getColor(R.color.white));
        sideBarHint.setBackgroundColor(0x99000000);
        sideBarHint.setVisibility(View.GONE);
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(
                (int) (80 * density), (int) (80 * density));
        hintParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(sideBarHint, hintParams);

        adapter = new CommonAdapter<Brand>(context, R.layout.brand_list_item2, displayList) {
            @Override
            public void convert(ViewHolder holder, Brand brand) {
                TextView name = (TextView) holder.findView(R.id.brandName);
                name.setText(brand.brandName);
                SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.img);
                img.setImageURI(ImageUrlUtil.getResizedUrl(brand.brandLogo, 144, 144));
                ImageView status = (ImageView) holder.findView(R.id.select_status_img);
                // A brand with no state yet shows as unselected.
                boolean selected = brand.selecetState != null && brand.selecetState.isSelected;
                status.setVisibility(selected ? View.VISIBLE : View.GONE);
                name.setTextColor(BrandListPresenter.this.context.getResources()
                        .getColor(selected ? R.color.text_color10 : R.color.text_color12));
            }
        };
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /** Reads the page's category and the picker's request, then loads the brands. */
    public void start() {
        if (fragment.getArguments() != null) {
            category = fragment.getArguments().getInt("key_category");
        }
        if (fragment.getActivity() != null && fragment.getActivity().getIntent() != null) {
            Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder
                    .extractBundle(fragment.getActivity().getIntent());
            if (bundle != null) {
                request = bundle;
            }
        }
        // The view is attached before the request, so the reply has a view to reach.
        loader.attachView(this);
        loader.getBrandsDatas(UserUtil.getToken(context), null,
                category == GlobalSelectBrandActivity.LEVEL_MOTO ? "moto" : "car");
    }

    public void destroy() {
        loader.detachView();
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public void resetSelection() {
        for (Brand brand : brands) {
            brand.selecetState.isSelected = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showData(List<Brand> data) {
        // Rows lettered 热门品牌 or 热 are hot brands; when the request disallows hot brands they are
        // dropped, not moved under a letter.
        boolean hasHotBrand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.hasHotBrand(request);
        List<Brand> hot = new ArrayList<>();
        List<Brand> lettered = new ArrayList<>();
        for (Brand brand : data) {
            if ("热门品牌".equals(brand.letter) || "热".equals(brand.letter)) {
                if (hasHotBrand) {
                    brand.setBaseIndexTag("热");
                    hot.add(brand);
                }
            } else {
                // A brand with no letter goes under #.
                brand.setBaseIndexTag(brand.letter == null ? "#" : brand.letter);
                lettered.add(brand);
            }
        }
        // Only the lettered brands are sorted by the index bar's helper; hot ones keep the
        // server's order and stay on top.
        indexBar.getDataHelper().sortSourceDatas(lettered);

        // Preselection matches by brandId; contains returns false when the list is empty.
        List<Brand> preselected = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedBrands(request);
        // Rebuilt on each load: every lettered brand gets a new state, so earlier taps are
        // dropped.
        brands.clear();
        for (Brand brand : lettered) {
            brand.selecetState = new Brand.SelecetState();
            brand.selecetState.isSelected = contains(preselected, brand.brandId);
            brands.add(brand);
        }
        // A hot brand shares the state of its lettered copy, so both rows show one selection.
        for (Brand brand : hot) {
            // With brandId 5 in both groups, the hot row takes the lettered row's state object, so
            // a tap on either row flips both and brands holds id 5 once.
            Brand twin = find(brands, brand.brandId);
            if (twin != null) {
                brand.selecetState = twin.selecetState;
            } else {
                brand.selecetState = new Brand.SelecetState();
                brand.selecetState.isSelected = contains(preselected, brand.brandId);
                brands.add(brand);
            }
        }

        displayList.clear();
        displayList.addAll(hot);
        displayList.addAll(lettered);
        adapter.notifyDataSetChanged();

        // The old decoration is removed first, or the section headers would be drawn twice after a
        // reload.
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
        }
        // Built over displayList, so the headers follow the rows' order, with the hot section
        // first.
        decoration = new SuspensionDecoration(context, displayList);
        decoration.setTitleBgColor(context.getResources().getColor(R.color.style_bg8));
        decoration.setTitleFontColor(context.getResources().getColor(R.color.text_color15));
        decoration.setHeaderViewCount(0);
        recyclerView.addItemDecoration(decoration);

        indexBar.setmPressedShowTextView(sideBarHint).setNeedRealIndex(true).setmLayoutManager(layoutManager);
        indexBar.setmSourceDatas(displayList);
        indexBar.invalidate();
    }

    private static Brand find(List<Brand> list, int brandId) {
        for (Brand brand : list) {
            if (brand.brandId == brandId) {
                return brand;
            }
        }
        return null;
    }

    private static boolean contains(List<Brand> list, int brandId) {
        return !ListUtils.isListEmpty(list) && find(list, brandId) != null;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        Brand brand = (Brand) o;
        // Multi mode only flips the tapped brand; nothing is submitted from here.
        if (GlobalSelectBrandActivity.SelectBrandIntentBuilder.isMultiMode(request)) {
            brand.selecetState.isSelected = !brand.selecetState.isSelected;
            adapter.notifyDataSetChanged();
            return;
        }
        int level = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getLevel(request);
        // Masking keeps bits 28-30: level 0x20000000 is greater than 0x10000000 and opens the
        // series picker with the same request and category, while 0x10000000 goes on to select and
        // submit.
        if ((level & LEVEL_MASK) > LEVEL_BRAND) {
            GlobalSelectSeriesActivity.start(fragment, brand, request, category);
            return;
        }
        // Single choice: every brand is cleared first, so only the tapped one stays selected. Its
        // hot or lettered twin shares that state and shows it too.
        for (Brand item : brands) {
            item.selecetState.isSelected = false;
        }
        brand.selecetState.isSelected = true;
        adapter.notifyDataSetChanged();
        if (onSubmitListener != null) {
            onSubmitListener.onSubmit();
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        // Long clicks are not consumed.
        return false;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Only a BaseActivity host can show the indicator; any other host is left as it is.
        if (fragment != null && fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).showLoadingIndicator(active);
        }
    }

    @Override
    public void showLoadingTasksError() {
        setLoadingIndicator(false);
        ToastUtil.show(context, "网络不给力~");
    }

    @Override
    public Context getContext() {
        return context;
    }
}
