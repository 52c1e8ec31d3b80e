/*
 * Shows the brands of a FilterBrandModel in an alphabetically indexed list inside a store
 * exhibition filter and reports the one the user taps. initView builds the adapter, floating
 * letter titles and divider once, on the shared mDatas list. setData later refills that same list,
 * tags each brand by letter, and sizes and feeds the index bar, so it must come after initView. A
 * tap marks that brand, clears brands with other ids and passes the Brand to mCallback when one is
 * set.
 */
package com.melvitra.kcwc.me.patmodel;

import android.support.v7.widget.LinearLayoutManager;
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
import com.melvitra.kcwc.me.exhibition.StoreExhibitionBaseFragment;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.FilterBrandModel;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@Deprecated
public class ModelFilterBrandFragment extends StoreExhibitionBaseFragment<FilterBrandModel> implements ItemEventListener<Brand> {
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    protected RecyclerView mRv;
    protected  RelativeLayout root;
    protected IndexBar mIndexBar; // letter index bar
    protected TextView tvSideBarHint; // floating hint for the touched letter
    private CommonAdapter<Brand> adapter = null;
    /**
     * Single list read by the adapter, the decoration and the index bar. setData therefore changes
     * it in place rather than replacing it.
     */
    private ArrayList<Brand> mDatas= new ArrayList<>();
    // up to this many distinct letters the index bar gets a fixed height
    private static final int MIN_CHARS = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_store_exhibition_brand;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void initView() {
        mRv = (RecyclerView)findView(R.id.rv);
        mIndexBar = (IndexBar) findView(R.id.indexBar);
        tvSideBarHint = (TextView) findView(R.id.tvSideBarHint);
        root =(RelativeLayout) findView(R.id.root);

        mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mManager);
        initAdapter();
    }

    private void initAdapter(){
        adapter = new CommonAdapter<Brand>(mContext, R.layout.brand_list_item, mDatas) {
            @Override
            public void convert(ViewHolder viewHolder, Brand item) {
                Logger.log("DropDownCatSpinner brandName " + item.brandName);
                TextView tv = (TextView) viewHolder.findView(R.id.brandName);
                tv.setText(item.brandName);
                SimpleDraweeView img = (SimpleDraweeView) viewHolder.findView(R.id.img);
                // Logos are requested resized to 144 by 144 through ImageUrlUtil.
                img.setImageURI(ImageUrlUtil.getResizedUrl(
                        item.brandLogo,
                        144, 144));
                ImageView isSelected = (ImageView) viewHolder.findView(R.id.select_status_img);
                // Selected rows show the check image and text_color10, and others hide it and use
                // text_color12. Both branches set every value, so a reused row view never keeps an
                // earlier selection's look.
                if (item.isSelected) {
                    isSelected.setVisibility(View.VISIBLE);
                    tv.setTextColor(mContext.getResources().getColor(R.color.text_color10));
                } else {
                    isSelected.setVisibility(View.GONE);
                    tv.setTextColor(mContext.getResources().getColor(R.color.text_color12));
                }
            }
        };
        adapter.setItemListener(this);
        mRv.setAdapter(adapter);

        // floating letter section titles
        mDecoration = new SuspensionDecoration(mContext, mDatas);
        mDecoration.setColorTitleBg(getContext().getResources().getColor(R.color.style_bg4));
        mDecoration.setColorTitleFont(getContext().getResources().getColor(R.color.text_color15));
        mRv.addItemDecoration(mDecoration);

        mRv.addItemDecoration(new DividerItemDecoration(mContext, 1));
        mIndexBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(FilterBrandModel data) {
        // Unlike the brand list activity, every factory entry is kept, including those with a
        // brandId of zero or less.
        mDatas.clear();
        mDatas.addAll(data.factory);
        int size = mDatas.size();
        // Collects the distinct letters. Brands tagged A, A, B and C give a set of three.
        HashSet<String> set = new HashSet<>();
        for (int i = 0; i < size; i++) {
            Brand bean = mDatas.get(i);
            bean.setBaseIndexTag(bean.letter);
            set.add(bean.letter);
        }
        adapter.notifyDataSetChanged();

        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mIndexBar.getLayoutParams();
        // Three letters fall within MIN_CHARS, so the bar gets a fixed 200 dp height; seven or
        // more letters make it fill its parent.
        if (set.size() <= MIN_CHARS) {
            param.height = BitmapUtils.dip2px(mContext, 200);
        } else {
            param.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mIndexBar.setLayoutParams(param);
        mIndexBar.setmPressedShowTextView(tvSideBarHint).setNeedRealIndex(true).setmLayoutManager(mManager);
        // The bar sorts mDatas by its index tags and then takes that same list as its source.
        mIndexBar.getDataHelper().sortSourceDatas(mDatas);
        mIndexBar.setmSourceDatas(mDatas);
        mIndexBar.invalidate();
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, Brand data, int position) {
        // The tapped brand is marked first. singleChecked then clears only brands with a different
        // brandId, so entries sharing the tapped brandId keep their current state.
        data.isSelected = true;
        singleChecked(mDatas, data);
        adapter.notifyDataSetChanged();
        if (mCallback != null) {
            // mCallback comes from the base fragment and may be null, in which case a tap only
            // changes the selection.
            mCallback.accept(data);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, Brand data, int position) {
        return false;
    }

    private void singleChecked(List<Brand> datas, Brand brand) {
        for (Brand filterData : datas) {
            if (filterData.brandId != brand.brandId) {
                filterData.isSelected = false;
            }
        }
    }
}
