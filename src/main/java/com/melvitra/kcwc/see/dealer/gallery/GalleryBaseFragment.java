/*
 * Shows one category of gallery photos as a grid of thumbnails, with an empty layout when the
 * category has no photos. The hosting activity pushes photos in through setImages, which refills
 * the shared list, switches between the scroll view and the empty layout, and rebuilds the
 * adapter. Tapping a cell opens the full-screen viewer with the whole list at that position.
 * initView must have run before setImages, since both rely on the views it looks up.
 */
package com.melvitra.kcwc.see.dealer.gallery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

public class GalleryBaseFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Read from the hosting activity's intent rather than from fragment arguments, so every tab
     * sees the same value.
     */
    private String vehicleType;//车辆类型
    private RelativeLayout contentLayout;
    protected GridViewWithHeaderAndFooter gridView;

    private CommonListAdapter<Image> adapter = null;

    /**
     * Backing list for the adapter and the list handed to the viewer. setImages replaces its
     * contents in place, so the reference stays the same.
     */
    private List<Image> images = new ArrayList<>();
    private ScrollView scrollView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleType = getActivity().getIntent().getStringExtra("key_vehicle_type");
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_gallery_layout;
    }

    @Override
    protected void initView() {
        gridView = findView(R.id.grid);
        initEmptyView();
        contentLayout = findView(R.id.contentLayout);
        scrollView = findView(R.id.scrollView);
        gridView.setOnItemClickListener(this);
    }


    /**
     * Builds a new adapter on every call. Each cell asks for the image URL resized to 270 by 203.
     * The grid height is then recomputed from its children.
     */
    private void initAdapter() {
        adapter = new CommonListAdapter<Image>(mContext, R.layout.common_gallery_item, images) {
            @Override
            public void convert(ViewHolder2 holder, Image bean) {
                SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.img);
                imageView.setImageURI(ImageUrlUtil.getResizedUrl(bean.url, 270, 203));
            }
        };

        gridView.setAdapter(adapter);
        ViewUtil.setListViewHeightBasedOnChildren(gridView, 3);
    }


    /**
     * The incoming list is copied, so later changes by the caller do not reach the grid. On an
     * empty list the old adapter is left in place and only the visibility changes.
     */
    public void setImages(List<Image> images) {
        this.images.clear();
        this.images.addAll(images);
        if (this.images.size() == 0) {
            scrollView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            initAdapter();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps straight to an index in images because the adapter is built on that same
        // list.
        StoreCarPicViewerActivity.start(mContext, (ArrayList<Image>) images, position);
    }
}
