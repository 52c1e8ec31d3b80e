/*
 * Shows a grid of images whose first cell is an add tile, backed by one shared images list.
 * Tapping the add tile opens CustomCameraActivity with the target id and from type. Tapping any
 * other cell opens PhotoViewerActivity at the matching image. A delete from the adapter goes to
 * the presenter with its grid index, and the presenter's reply through galleryView removes that
 * cell. initView must run before loadImages, since it creates the adapter that loadImages
 * notifies.
 */
package com.melvitra.kcwc.me.storecargallery;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ImageGalleryAdapter;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.presenter.StoreCarGalleryPresenter;
import com.melvitra.kcwc.mvp.view.StoreCarGalleryView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.DragGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseGalleryMgrFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    protected   DragGridView gridView;
    private static final int ADD_TILE_POSITION = 0;

    private StoreCarGalleryPresenter presenter;
    StoreCarGalleryView galleryView = new StoreCarGalleryView() {
        @Override
        public void showData(Object object) {
            // The object is cast to int and used as the position to remove from the adapter; any
            // non-Integer value throws ClassCastException here.
            adapter.removeItem((int) object);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    protected RelativeLayout recoveryLayout;
    protected ImageView recoveryImg;
    private ImageGalleryAdapter adapter;
    private ArrayList<Image> images = new ArrayList<Image>();
    private int targetId;
    private String fromType;

    private ImageGalleryAdapter.DeleteListener deleteListener = new ImageGalleryAdapter.DeleteListener() {
        @Override
        public void onDelete(Image image,int index) {
            Log.e("-----3------", "-deleteItem-");
            // The numeric id is sent as a string along with the user's token, and the index is
            // sent too so that showData can remove that cell.
            presenter.deleteImgById(image.id + "", UserUtil.getToken(mContext),index);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_gallery_mgr;
    }

    @Override
    protected void initView() {
        gridView = (DragGridView) findView(R.id.dragGridView);
        recoveryImg = (ImageView)findView(R.id.recoveryImg);
        recoveryLayout = (RelativeLayout)findView(R.id.recoveryLayout);

        presenter = new StoreCarGalleryPresenter();
        presenter.attachView(galleryView);

        // The adapter is given the same images list that loadImages rewrites, so changes there
        // show up after notifyDataSetChanged.
        adapter = new ImageGalleryAdapter(images,recoveryLayout);

        adapter.setDeleteListener(deleteListener);
        gridView.setOnItemClickListener(this);
        View view = LayoutInflater.from(mContext).inflate(R.layout.no_more_data_layout, null, false);
        gridView.setColumnWidth(3);
        gridView.addFooterView(view);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void updateData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is always the blank Image that loadImages puts first.
        if (position == ADD_TILE_POSITION) {
            Map<String, Serializable> params = new HashMap<String, Serializable>();
            params.put("id", targetId);
            params.put("from_type", fromType);
            // Request code 1 is the code the camera activity's result comes back under.
            ToastUtil.startActivityForResult(getActivity(), params, CustomCameraActivity.class, 1);

        } else {
            // The add tile is skipped, so each URL's list index is its grid position minus one.
            int index = 0;
            ArrayList<String> urls = new ArrayList<String>();
            // Skip the add tile at index 0
            for (Image img : images) {
                if (index != 0) {
                    // The URL is taken from linkUrl, then imgUrl, then url; an empty result is
                    // still added so the indices stay aligned.
                    String imgurl = img.linkUrl;
                    if (TextUtils.isEmpty(imgurl)) {
                        imgurl = img.imgUrl;
                    }
                    if (TextUtils.isEmpty(imgurl)) {
                        imgurl = img.url;

                    }
                    urls.add(imgurl);
                }
                index++;
            }

            // For example, tapping grid position 3 opens the viewer at index 2, the third real
            // image.
            PhotoViewerActivity.startViewerAt(mContext, urls, position - 1);

        }
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void loadImages(List<Image> imgArr) {
        // The list is rebuilt in place because the adapter holds this same list; with 4 images
        // passed in, 5 is logged.
        images.clear();
        // Placeholder entry for the add tile
        Image img = new Image();
        images.add(img);
        images.addAll(imgArr);
        Logger.log("imgeSize:" + images.size());
        adapter.notifyDataSetChanged();
    }

}
