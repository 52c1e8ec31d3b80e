/*
 * Presents a letter-indexed brand list with an optional grid of hot brands as its header row.
 * setFragment supplies the category, and the fragment arguments carry the preselected brands.
 * loadData asks the presenter for brands in one of three ways. showData splits the result into hot
 * and regular brands, shares selection state between them, and rebuilds the header wrapper
 * adapter, the decorations and the index bar. Clicks in the list or the hot grid toggle the shared
 * SelecetState objects when selection is enabled, refresh all adapters and forward the brand to
 * the registered listener. setFragment must be called before showData, which reads the fragment's
 * arguments.
 */
package com.melvitra.kcwc.see;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.BrandHotOne;
import com.melvitra.kcwc.mvp.model.HotTag;
import com.melvitra.kcwc.mvp.presenter.BrandListPresenter;
import com.melvitra.kcwc.mvp.presenter.SearchResultPresenter;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.SuspensionDecoration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BrandSelectView implements ItemEventListener, BrandDataView {
    private static final String TAG = BrandSelectView.class.getSimpleName();

    /**
     * Attaches the presenter here, and release detaches it; the list adapter is built once here
     * over the brands list.
     */
    public BrandSelectView(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        sideBarHint = (TextView) this.rootView.findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) this.rootView.findViewById(R.id.indexBar);
        presenter.attachView(this);

        initAdapter();
    }


    public CommonAdapter<Brand> getBrandAdapter() {
        return brandAdapter;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    private boolean multiSelect;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TextView sideBarHint;
    private IndexBar indexBar;
    private SuspensionDecoration suspensionDecoration;
    private DividerItemDecoration dividerDecoration;
    /**
     * The rows the decorations and the index bar work from: an optional hot-brand placeholder
     * first, then the regular brands.
     */
    private LinkedList<Brand> displayList=new LinkedList<>();
    /**
     * Brands whose letter marks them as hot; they appear only in the header grid.
     */
    private ArrayList<Brand> hotBrands = new ArrayList<>();
    private CommonAdapter<Brand> brandAdapter = null;
    private CommonListAdapter<HotTag> hotTagAdapter = null;
    private List<HotTag> hotTags = new ArrayList<>();
    /**
     * Regular brands backing brandAdapter; showData clears and refills this same list object
     * rather than replacing it.
     */
    private List<Brand> brands = new ArrayList<>();

    private BrandListPresenter presenter = new BrandListPresenter();
    private HeaderRecyclerAndFooterWrapperAdapter headerAdapter;
    private MyGridView hotGrid;
    private CommonListAdapter<Brand> hotAdapter;
    private String category;

    private Context context;
    private View rootView;
    /**
     * When false, clicks only reach the listener and the selection flags are left alone.
     */
    private boolean selectable = true;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
        onBrandClick(parent, view, (Brand) o, position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return onBrandLongClick(parent, view, (Brand) o, position);
    }

    private BrandSelectView.OnBrandClickListener itemListener;

    private SearchResultPresenter searchPresenter;

    public LinkedList<Brand> getDisplayList() {
        return displayList;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        // Reads the category used by loadData modes 1 and 2; this throws if the fragment has no
        // arguments.
        this.category = this.fragment.getArguments().getString("key_category");
    }

    private Fragment fragment;

    private int mode;

    /**
     * 从选中的数据中同步选中状态到dataList中
     */
    public void syncSelectStates() {
        // Gives every regular brand a fresh SelecetState and hands the same object to the hot
        // brand with the same brandId, so toggling either copy shows in both. Brands whose id
        // appears in the fragment's "data" list start selected; for example, regular id 7, hot id
        // 7 and data id 7 make both rows show as selected. Earlier states are dropped, so a reload
        // applies the arguments' selection again.
        if (ListUtils.isListEmpty(brands)) {
            return;
        }
        List<Brand> selecteds = null;
        if (null != fragment.getArguments()) {
            selecteds = fragment.getArguments().getParcelableArrayList("data");
        }

        if (ListUtils.isListEmpty(selecteds)) {
            selecteds = new ArrayList<>();
        }

        boolean isHotEmpty = ListUtils.isListEmpty(hotBrands);
        // 同步选中项
        for (Brand item : brands) {
            item.selecetState = new Brand.SelecetState();
            if (!isHotEmpty) {
                for (Brand hot : hotBrands) {
                    if (hot.brandId == item.brandId) {
                        hot.selecetState = item.selecetState;
                        break;
                    }
                }
            }
            for (Brand sel : selecteds) {
                if (sel.brandId == item.brandId) {
                    item.selecetState.isSelected = true;
                    break;
                }
            }
        }
    }


    /**
     * Resets regular brands only; hot brands linked by syncSelectStates share those state objects,
     * so they are cleared too.
     */
    public void clearSelection() {
        for (Brand item : brands) {
            item.selecetState.isSelected = false;
        }
        refreshAdapters();

    }

    private void initAdapter() {
        // Rows are bound from selecetState, so syncSelectStates must have given every brand a
        // state before the list is drawn.
        brandAdapter = new CommonAdapter<Brand>(context, R.layout.brand_list_item2,brands) {

            @Override
            public void convert(ViewHolder holder, Brand data) {
                Logger.debug("DropDownCatSpinner brandName " + data.brandName);
                TextView brandName = (TextView) holder.findView(R.id.brandName);
                brandName.setText(data.brandName);
                SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.img);
                img.setImageURI(ImageUrlUtil.getResizedUrl(data.brandLogo,144,144));
                ImageView status= (ImageView) holder.findView(R.id.select_status_img);
                if(data.selecetState.isSelected){
                    status.setVisibility(View.VISIBLE);
                    brandName.setTextColor(context.getResources().getColor(R.color.text_color10));
                }else {
                    status.setVisibility(View.GONE);
                    brandName.setTextColor(context.getResources().getColor(R.color.text_color12));
                }
            }
        };

    }


    private SweetAlertDialog progressDialog;

    /**
     * Creates the dialog on first use as non-cancelable and sets its title only then; later calls
     * reuse it with the first message.
     */
    protected void showProgress(String msg) {
        if (null == progressDialog) {
            progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.colorPrimary));
            progressDialog.setCancelable(false);
            progressDialog.setTitleText(msg);
        }
        progressDialog.show();
    }

    protected void hideProgress() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    /**
     * Mode 1 sends the user token, the city and the category; mode 2 sends only the category; mode
     * 3 sends the numeric category id as text plus cityId. Any other value requests nothing.
     */
    public void loadData(int mode, String cityId, int categoryId) {
        switch (mode) {
            case 1:
                presenter.getBrandsDatas(UserUtil.getToken(context), cityId,category);
                break;
            case 2:
                presenter.loadBrandsDatas(category);
                break;
            case 3:
                presenter.loadSepBrandsDatas(categoryId + "", cityId);
                break;
        }
    }




    private void clearOtherSelection(List<Brand> children, Brand data) {
        for (Brand item : children) {
            if (item.brandId!=data.brandId)
                item.isSelected = false;
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Toggles the shared state before notifying, so the listener sees the new selection; with
     * selectable false only the listener runs. In the hot grid the order is reversed.
     */
    public void onBrandClick(ViewGroup parent, View view, Brand data, int position) {
        if(selectable){
            if (data.selecetState.isSelected) {
                data.selecetState.isSelected = false;
            } else {
                data.selecetState.isSelected= true;
            }
            refreshAdapters();
        }

        if (null != itemListener) {
            itemListener.onBrandClick(parent, view, data, position);
        }

    }

    /**
     * Notifies the list, the header wrapper and the hot grid, so that a state shared by a hot and
     * a regular brand redraws in both places; each of them may be null before showData.
     */
    public void refreshAdapters() {
        if (null != brandAdapter) {
            brandAdapter.notifyDataSetChanged();
        }
        if (null != headerAdapter) {
            headerAdapter.notifyDataSetChanged();
        }
        if(null!=hotAdapter){
            hotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Live list, cleared and refilled by showData.
     */
    public ArrayList<Brand> getHotBrands() {
        return hotBrands;
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public void setItemListener(BrandSelectView.OnBrandClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public boolean onBrandLongClick(ViewGroup parent, View view, Brand data, int position) {
        return false;
    }

    public void release() {
        presenter.detachView();
    }

    @Override
    public void showData(List<Brand> datas) {

        // All three lists are cleared first, so repeated loads do not pile up.
        displayList.clear();
        hotBrands.clear();
        brands.clear();
        int size = datas.size();
        //加入热门品牌标签
        BrandHotOne hotPlaceHolder=new BrandHotOne();
        hotPlaceHolder.setBaseIndexTag("热");
        hotPlaceHolder.id = 0;
        hotPlaceHolder.brandName = "热门品牌";
        hotPlaceHolder.brandLogo = "";


        for (int i = 0; i < size; i++) {
            Brand info = datas.get(i);
            // Brands whose letter is "热门品牌" or "热" are hot; all others are indexed by their own
            // letter. For example, letters [热, A, B] give one hot brand and two regular ones.
            if ("热门品牌".equals(info.letter) || "热".equals(info.letter)) {
                info.setBaseIndexTag("热");
                hotBrands.add(info);
            }else{
                info.setBaseIndexTag(info.letter);
                brands.add(info);
            }
        }
        // The placeholder is added only when hot brands exist, so no empty "热" group appears.
        if(!ListUtils.isListEmpty(hotBrands)){
            displayList.addFirst(hotPlaceHolder);
        }

        displayList.addAll(brands);

        brandAdapter.setItemListener(BrandSelectView.this);

        // Runs after the split, so hot brands can be matched to regular brands by id.
        syncSelectStates();

        // Wraps the list adapter. The hot grid is bound when the header at index 0 binds, and a
        // new grid adapter is created each time that happens.
        headerAdapter = new HeaderRecyclerAndFooterWrapperAdapter(brandAdapter) {
            @Override
            protected void bindHeaderHolder(ViewHolder holder, int position, int itemType, Object model) {
                if (itemType == R.layout.hot_brand_list_layout) {
                    MyGridView hotBrandGridView = (MyGridView) holder.findView(R.id.hotGridView);
                    hotBrandGridView.setFocusable(false);


                    hotAdapter = new CommonListAdapter<Brand>(context,hotBrands,R.layout.item_hot_brand_in_selecting) {
                        @Override
                        public void convert(ViewHolder2 holder, Brand item) {
                            holder.loadImageSafely(R.id.img, ImageUrlUtil.getResizedUrl(item.brandLogo,144,144));
                            String brandName = item.brandName;
                            TextView name= (TextView) holder.findView(R.id.name);
                            name.setText(brandName);
                            if(item.selecetState.isSelected){
                                name.setTextColor(context.getResources().getColor(R.color.text_color10));
                                holder.findView(R.id.selected_state).setVisibility(View.VISIBLE);
                            }else {
                                name.setTextColor(context.getResources().getColor(R.color.text_color12));
                                holder.findView(R.id.selected_state).setVisibility(View.GONE);
                            }
                        }
                    };

                    hotBrandGridView.setAdapter(hotAdapter);
                    hotBrandGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Takes the brand from the grid's own adapter; the listener runs
                            // before the toggle here, so it sees the old state.
                            Brand brand = (Brand) parent.getAdapter().getItem(position);
                            if (null != itemListener) {
                                itemListener.onBrandClick(parent, view, brand, position);
                            }
                            if(selectable){
                                if(brand.selecetState.isSelected){
                                    brand.selecetState.isSelected=false;
                                }else {
                                    brand.selecetState.isSelected=true;
                                }
                                refreshAdapters();
                            }

                        }
                    });
                }
            }
        };
        // The header is registered only when hot brands exist, with the placeholder as its model.
        if(!ListUtils.isListEmpty(hotBrands))
          headerAdapter.updateHeaderValue(0, R.layout.hot_brand_list_layout, displayList.get(0));
        recyclerView.setAdapter(headerAdapter);


        // Earlier decorations are removed first; otherwise each showData call would add another
        // set and draw headers and dividers twice.
        if (null != suspensionDecoration) {
            recyclerView.removeItemDecoration(suspensionDecoration);
        }
        if (null != dividerDecoration) {
            recyclerView.removeItemDecoration(dividerDecoration);
        }
        // Built over displayList, so the placeholder's "热" tag also gets a title.
        suspensionDecoration = new SuspensionDecoration(context, displayList);
        //如果add两个，那么按照先后顺序，依次渲染。
        suspensionDecoration.setTitleBgColor(getContext().getResources().getColor(R.color.style_bg8));
        suspensionDecoration.setTitleFontColor(getContext().getResources().getColor(R.color.text_color15));
        suspensionDecoration.setHeaderViewCount(0);
        recyclerView.addItemDecoration(suspensionDecoration);

        //如果add两个，那么按照先后顺序，依次渲染。
        dividerDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerDecoration);

        indexBar.setVisibility(View.VISIBLE);
        indexBar.setmPressedShowTextView(sideBarHint).setNeedRealIndex(true).setmLayoutManager(layoutManager);
        // The index bar sorts and indexes displayList, the placeholder included.
        indexBar.getDataHelper().sortSourceDatas(displayList);
        indexBar.setmSourceDatas(displayList);
        indexBar.invalidate();

    }


    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            showProgress("正在加载数据...");
        } else {
            hideProgress();
        }
    }

    @Override
    public void showLoadingTasksError() {
        hideProgress();
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Called for clicks in both the list and the hot grid; position is relative to whichever view
     * was clicked.
     */
    public interface OnBrandClickListener {
        void onBrandClick(ViewGroup parent, View view, Brand data, int position);
    }


}
