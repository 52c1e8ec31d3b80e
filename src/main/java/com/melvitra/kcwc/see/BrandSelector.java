package com.melvitra.kcwc.see;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lettered brand list of BrandSelectView used outside the brand dialog (brand filters of the
 * sale list, the filter fragment and popup): no fragment carries a preselection, so every load
 * starts unselected (or with the one checked brand id). The root view holds rv, tvSideBarHint
 * and indexBar. A tap on a brand reaches the OnBrandSelectedListener.
 */
public class BrandSelector extends BrandSelectView {

    /** Hears taps on brands; a screen overrides the one it needs. */
    public abstract static class OnBrandSelectedListener {
        public void onBrandClick(ViewGroup parent, View view, Brand brand, int position) {
        }

        public void onBrandSelected(ViewGroup parent, View view, Brand brand, int position) {
        }
    }

    private final View rootView;
    private OnBrandSelectedListener listener;
    private boolean itemClickEnabled = true;
    private boolean showHeader = true;
    private boolean indexBarVisible = true;
    private String checkedId;
    private boolean withUnlimited;

    public BrandSelector(Context context, View rootView) {
        super(context, rootView);
        this.rootView = rootView;
        setSelectable(false);
        setItemListener(new OnBrandClickListener() {
            @Override
            public void onBrandClick(ViewGroup parent, View view, Brand data, int position) {
                if (listener == null || !itemClickEnabled) {
                    return;
                }
                listener.onBrandClick(parent, view, data, position);
                listener.onBrandSelected(parent, view, data, position);
            }
        });
    }

    public void setOnBrandSelectedListener(OnBrandSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemClickEnabled(boolean enabled) {
        this.itemClickEnabled = enabled;
    }

    public void setSingleSelect(boolean singleSelect) {
        setMultiSelect(!singleSelect);
    }

    public void setSingleChoice(boolean singleChoice) {
        setSingleSelect(singleChoice);
    }

    /** Whether the hot-brand grid heads the list. */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setIndexBarVisible(boolean visible) {
        this.indexBarVisible = visible;
        View indexBar = rootView.findViewById(R.id.indexBar);
        if (indexBar != null) {
            indexBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Lets the list take the whole height of its container. */
    public void setFullScreen(boolean fullScreen) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (params != null) {
            params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(params);
        }
    }

    /** Loads the brands: mode 1 all brands of the city, 2 by category, 3 the brands of categoryId. */
    public void loadBrands(int mode, String cityId, int categoryId) {
        loadData(mode, cityId, categoryId);
    }

    public void loadBrandData(int mode, String cityId, int categoryId) {
        loadData(mode, cityId, categoryId);
    }

    /**
     * The brands of one category (categoryType) with checkedId shown as chosen; setUnlimited 1 puts
     * a "不限" entry (brand id 0) first.
     */
    public void setupContent(int categoryType, String checkedId, int setUnlimited) {
        this.checkedId = checkedId;
        this.withUnlimited = setUnlimited == 1;
        loadData(3, "", categoryType);
    }

    @Override
    public void showData(List<Brand> datas) {
        List<Brand> shown = new ArrayList<>();
        if (withUnlimited) {
            Brand unlimited = new Brand();
            unlimited.brandId = 0;
            unlimited.brandName = "不限";
            unlimited.letter = "#";
            shown.add(unlimited);
        }
        if (datas != null) {
            for (Brand brand : datas) {
                boolean hot = "热门品牌".equals(brand.letter) || "热".equals(brand.letter);
                if (showHeader || !hot) {
                    shown.add(brand);
                }
            }
        }
        super.showData(shown);
        if (!indexBarVisible) {
            setIndexBarVisible(false);
        }
    }

    /** Without a fragment there is no preselection: each brand starts unselected, or checked by id. */
    @Override
    public void syncSelectStates() {
        for (Brand item : getBrands()) {
            item.selecetState = new Brand.SelecetState();
            item.selecetState.isSelected = checkedId != null && checkedId.equals(String.valueOf(item.brandId));
            if (!ListUtils.isListEmpty(getHotBrands())) {
                for (Brand hot : getHotBrands()) {
                    if (hot.brandId == item.brandId) {
                        hot.selecetState = item.selecetState;
                    }
                }
            }
        }
        for (Brand hot : getHotBrands()) {
            if (hot.selecetState == null) {
                hot.selecetState = new Brand.SelecetState();
            }
        }
    }
}
