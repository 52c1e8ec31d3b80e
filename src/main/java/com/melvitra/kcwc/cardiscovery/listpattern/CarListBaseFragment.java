/*
 * Base for the car-series list screens. initView binds the shared layout, creates the filter
 * parameter builder, reads the area id and wraps the items list in a header/footer adapter, whose
 * headers list holds the ad rows. It then sets up to four filter tabs from the subclass's filter
 * map. Tapping a tab marks it selected and runs the Runnable stored under its title, and onResume
 * clears those marks. Chosen filters live in selectedFilters, which a tag cloud shows and
 * addFilters, removeFilters and clearFilters change. A brand from the starting intent is applied
 * once as a brand filter.
 */
package com.melvitra.kcwc.cardiscovery.listpattern;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.databinding.BaseCarDiscoveryListBinding;
import com.melvitra.kcwc.cardiscovery.DisCarParamBuilder;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 车系列表页的基类
 */
public abstract class CarListBaseFragment extends BaseBGARefreshFragment {
    public LinkedHashMap<String, Runnable> filterMap;
    BaseCarDiscoveryListBinding binding;
    /**
     * Set from UserUtil in initView; null until then.
     */
    public String areaId;
    /**
     * 参数构造器
     */
    public DisCarParamBuilder paramBuilder;

    TagListAdapter filterAdapter;


    /**
     * 适配器
     */
    HeaderAndFooterAdapter headerFooterAdapter;

    /**
     * The ad rows above the list (AdHolder draws each ad Model); subclasses add their models after
     * super.initView().
     */
    AdBanner adBanner;

    static class AdBanner {
        final List<Object> models;

        AdBanner(List<Object> models) {
            this.models = models;
        }
    }

    /**
     * 已经选择的筛选
     */
    ArrayList<TagListAdapter.DeletableItem> selectedFilters = new ArrayList<>();

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_base_car_discovery_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds the already inflated convertView instead of inflating a second time.
        binding = (BaseCarDiscoveryListBinding) DataBindingUtil.bind(convertView);
        paramBuilder = new DisCarParamBuilder(this);
        areaId = UserUtil.getAreaId(getActivity());

        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 头/脚适配器
        headerFooterAdapter = new HeaderAndFooterAdapter(items);
        // AdBanner holds the adapter's own headers list, not a copy, so models added to
        // adBanner.models end up in headerFooterAdapter.headers.
        adBanner = new AdBanner(headerFooterAdapter.headers);
        // The subclass registers its item types before the list gets the adapter.
        setupAdapter(headerFooterAdapter);
        binding.list.setAdapter(headerFooterAdapter);

        // The tag cloud reads selectedFilters directly, so every change to that list must be
        // followed by notifyDataSetChanged, as the add, remove and clear methods do.
        filterAdapter = new TagListAdapter<TagListAdapter.DeletableItem>(getActivity(), selectedFilters);
        binding.tagCloudLayout.setAdapter(filterAdapter);

        bindFilterTabs();
        // Must run after paramBuilder is created above, because the brand goes into it.
        applyBrandFromIntent();

        //空页面
        binding.includedHeader.setEmptyViewHolder(new EmptyViewHolder(binding.includedHeader));
        binding.includedHeader.getEmptyViewHolder().bindEmpty(
                new EmptyViewHolder.EmptyViewData().
                        setActionText("未能找到符合要求的内容").
                        setVisible(true));
        // The empty view starts hidden.
        ViewUtil.setGone(binding.includedHeader.getRoot());
    }

    private void applyBrandFromIntent() {
        String brandId = getActivity().getIntent().getStringExtra(CarDiscoveryListPatternActivity.EXTRA_BRAND_STRING);
        String brandName = getActivity().getIntent().getStringExtra(CarDiscoveryListPatternActivity.EXTRA_BRAND_NAME_STRING);
        ToastUtil.show(new Object[]{"brandId:", brandId, " brandName:", brandName});
        // Both the id and the name are needed; if either is blank, nothing is applied and the
        // intent stays as it is.
        if (HtmlFontUtil.isBlankText(brandId) || HtmlFontUtil.isBlankText(brandName)) {
            return;
        }

        // The activity's intent is swapped for an empty one, so a later call on this activity
        // finds no brand and does not add it again.
        getActivity().setIntent(new Intent());
        paramBuilder.add_brand_ids(new DisCarParamBuilder.TextValuePair(brandId, brandName));
    }

    /**
     * 清除所有筛选
     */
    public void clearFilters() {
        // Unlike removeFilters, this only empties the list and does not call delete() on the
        // items.
        selectedFilters.clear();
        filterAdapter.notifyDataSetChanged();
    }

    View[] filterViews;

    /**
     * 绑定筛选Tab
     */
    private void bindFilterTabs() {


        // getFilterMap returns a LinkedHashMap, so titles come in insertion order, which becomes
        // the tab order.
        Object[] titles = getFilterMap().keySet().toArray();

        filterViews = new View[]{
                binding.includedTop.getRoot(),
                binding.includedMiddle.getRoot(),
                binding.includedBottom.getRoot(),
                binding.includedExtra.getRoot()
        };


        // Only the first four titles get a tab. With 2 titles, for example, tabs 0 and 1 get
        // labels and tabs 2 and 3 are hidden.
        int min = Math.min(titles.length, filterViews.length);

        for (int i = 0; i < min; i++) {
            TextView titleView = (TextView) filterViews[i].findViewById(R.id.filterTitle);
            String titleTxt = titles[i].toString();
            titleView.setText(titleTxt);
            // The title is stored as the tag, so onFilterClick can look up the Runnable by it.
            filterViews[i].setTag(titleTxt);
            filterViews[i].setOnClickListener(this::onFilterClick);
        }
        for (int i = min; i < filterViews.length; i++) {
            filterViews[i].setVisibility(View.GONE);
        }
    }

    private void onFilterClick(View view) {
        // The tab stays selected until resetFilterSelection clears it on the next onResume.
        setViewSelected(true, view);
        String tag = view.getTag().toString();

        Runnable runnable = getFilterMap().get(tag);

        // A title with no entry in the map does nothing after the tab is marked.
        if (runnable == null) return;

        runnable.run();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetFilterSelection();
    }

    public void resetFilterSelection() {
        for (View view : filterViews) {
            setViewSelected(false, view);
        }
    }

    /**
     * Sets the state on the view and its direct children only, not on deeper descendants.
     */
    public void setViewSelected(boolean selected, View view) {
        view.setSelected(selected);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            int count = viewGroup.getChildCount();

            for (int i = 0; i < count; i++) {
                viewGroup.getChildAt(i).setSelected(selected);
            }
        }
    }

    public void removeFilters(TagListAdapter.DeletableItem... item) {
        if (item == null) return;
        // A null array or null items are skipped; each other item is deleted and then taken out,
        // and one refresh follows the whole batch.
        for (TagListAdapter.DeletableItem deletableItem : item) {
            if (deletableItem == null) continue;
            deletableItem.delete();
            selectedFilters.remove(deletableItem);
        }
        filterAdapter.notifyDataSetChanged();
    }

    public void addFilters(TagListAdapter.DeletableItem... item) {

        if (item == null) return;

        for (TagListAdapter.DeletableItem deletableItem : item) {
            // Nulls and items already in the list, by equals, are skipped, so adding the same
            // filter twice keeps a single tag.
            if (deletableItem != null && !selectedFilters.contains(deletableItem)) {
                selectedFilters.add(deletableItem);
            }
        }
        filterAdapter.notifyDataSetChanged();
    }


    abstract LinkedHashMap<String, Runnable> getFilterMap();

    abstract void setupAdapter(MultiTypeAdapter adapter);

    @Override
    public void setIsEmpty() {
        ViewUtil.setVisibleSwitch(false, binding.refreshLayout, binding.includedHeader.getRoot());
    }

    @Override
    public void setHasData() {
        ViewUtil.setVisibleSwitch(true, binding.refreshLayout, binding.includedHeader.getRoot());
    }

    @Override
    public void onRefreshFinished() {
        headerFooterAdapter.notifyDataSetChanged();
    }

    /**
     * An inner class, so each item holds its fragment; the tag text shown is the pair's text.
     */
    abstract class BaseFilterItem implements TagListAdapter.DeletableItem {
        public DisCarParamBuilder.TextValuePair param;

        public BaseFilterItem(DisCarParamBuilder.TextValuePair param) {
            this.param = param;
        }

        @Override
        public String getText() {
            return param.text;
        }
    }

}
