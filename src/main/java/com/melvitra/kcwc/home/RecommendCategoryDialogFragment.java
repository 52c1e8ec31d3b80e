/*
 * A dialog of two grids, main items and categories, built from a HomeSquareFilterModel. Choosing
 * an entry marks it selected in both lists by its text. The dialog then either opens
 * CategoryDynamicActivity with the model and the item, or posts the item on RxBus, depending on
 * onlyJump, and then dismisses itself. The model and the flag travel in the fragment arguments set
 * by newInstanceWithJump, so onCreate can restore them when the dialog is rebuilt.
 */
package com.melvitra.kcwc.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.view.MyGridView;

import java.util.ArrayList;

/**
 * 推荐分类弹窗
 */

public class RecommendCategoryDialogFragment extends BaseDialogFragment {
    @BindView(R.id.btn_close)
    TextView btnClose;
    @BindView(R.id.gv_main)
    MyGridView gvMain;
    @BindView(R.id.gv_category)
    MyGridView gvCategory;

    private CommonListAdapter mainAdapter;
    private CommonListAdapter<HomeSquareFilterModel.FilterItem> categoryAdapter;
    private HomeSquareFilterModel filterModel;
    /**
     * True means choosing an item opens CategoryDynamicActivity; false means it is posted as an
     * RxBus event instead.
     */
    boolean onlyJump;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if(args != null){
            // The flag falls back to true when the key is absent or there are no arguments at all.
            onlyJump = args.getBoolean("is_only_jump",true);
            filterModel = (HomeSquareFilterModel) args.getSerializable("model");
        }else{
            onlyJump = true;
        }
    }

    @Override
    protected boolean isButterKnifeEnabled() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend_category;
    }

    /**
     * Depends on filterModel having been set by the constructor or, once rebuilt, from the
     * arguments.
     */
    @Override
    protected void initViews() {
        showMainItems(filterModel.main);
        showCategories(filterModel.category);
    }

    /**
     * Selection is matched by text, not by object. Every entry in either list whose text equals
     * the chosen one is marked, and all others are cleared, so equal texts in both grids are
     * highlighted together. Both grids are then redrawn.
     */
    private void selectItem(HomeSquareFilterModel.FilterItem item){
        for (HomeSquareFilterModel.FilterItem itemModel : filterModel.main){
            if(itemModel.text.equals(item.text)){
                itemModel.isSelect = true;
            }else{
                itemModel.isSelect = false;
            }
        }

        for (HomeSquareFilterModel.FilterItem itemModel : filterModel.category){
            if(itemModel.text.equals(item.text)){
                itemModel.isSelect = true;
            }else{
                itemModel.isSelect = false;
            }
        }

        mainAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Only the first call builds the adapter and the click listener. Later calls just notify the
     * existing adapter, and clicks keep indexing the list passed in the first call.
     */
    public void showCategories(final ArrayList<HomeSquareFilterModel.FilterItem> categories){
        if(categoryAdapter == null){
            categoryAdapter = new CommonListAdapter<HomeSquareFilterModel.FilterItem>(context,categories,R.layout.item_home_recommend_category) {
                @Override
                public void convert(ViewHolder2 holder, HomeSquareFilterModel.FilterItem item) {
                    holder.setText3(R.id.tv_name,item.text);
                    ImageView imageView = (ImageView) holder.findView(R.id.iv_icon);
                    Glide.with(context).load(ImageUrlUtil.buildImageUrl(item.icon)).into(imageView);

                }
            };
            gvCategory.setAdapter(categoryAdapter);
            gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onItemChosen(categories.get(position));
                }

            });
        }else{
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as showCategories, but for the main grid.
     */
    public void showMainItems(final ArrayList<HomeSquareFilterModel.FilterItem> items){
        if(mainAdapter == null){
            mainAdapter = new CommonListAdapter<HomeSquareFilterModel.FilterItem>(context,items,R.layout.item_home_recommend_category) {
                @Override
                public void convert(ViewHolder2 holder, HomeSquareFilterModel.FilterItem item) {
                    holder.setText3(R.id.tv_name,item.text);
                    ImageView imageView = (ImageView) holder.findView(R.id.iv_icon);
                    Glide.with(context).load(ImageUrlUtil.buildImageUrl(item.icon)).into(imageView);
                }
            };
            gvMain.setAdapter(mainAdapter);
            gvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onItemChosen(items.get(position));
                }

            });
        }else{
            mainAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The selection is updated before leaving, so the model passed to the activity or the
     * listeners already carries the chosen flag.
     */
    private void onItemChosen(HomeSquareFilterModel.FilterItem item){
        selectItem(item);
        if(onlyJump){
            CategoryDynamicActivity.startWithSelectedCategory(getActivity(),filterModel,item);
        }else{
            // Listeners pick up the item through RxBus under this class's simple name.
            RxBus.getInstance().dispatchEvent(RecommendCategoryDialogFragment.class.getSimpleName(),item);
        }
        // Uses the state-loss variant, so dismissing does not fail when the host state has already
        // been saved.
        dismissAllowingStateLoss();

    }


    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    public RecommendCategoryDialogFragment() {
    }

    /**
     * Marks the first main item selected when there is one, so that entry is highlighted before
     * anything is chosen.
     */
    public RecommendCategoryDialogFragment(HomeSquareFilterModel model) {
        this.filterModel = model;
        if(filterModel.main != null && filterModel.main.size() != 0){
            filterModel.main.get(0).isSelect = true;
        }

    }

    public static RecommendCategoryDialogFragment newInstance(HomeSquareFilterModel model) {
        return newInstanceWithJump(model, true);
    }

    /**
     * newInstance passes onlyJump true. The model also goes into the arguments, so a rebuilt
     * dialog has it.
     */
    public static RecommendCategoryDialogFragment newInstanceWithJump(HomeSquareFilterModel model, boolean onlyJump) {
        // Goes through the model constructor, so the first main item is also pre-selected on this
        // path.
        RecommendCategoryDialogFragment fragment = new RecommendCategoryDialogFragment(model);
        Bundle args = new Bundle();
        args.putBoolean("is_only_jump", onlyJump);
        args.putSerializable("model", model);
        fragment.setArguments(args);
        return fragment;
    }
}
