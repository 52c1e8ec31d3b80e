/*
 * One album tab shows a paged grid of the photos in a single category id. initPresenter sets up
 * the Model with that category and a page size of 25. injectAdapter registers the photo view
 * holder and a click handler, then starts the first load. updateData asks for the page in
 * mPageIndex and hands the wrapped photos to setData, which comes from GridRvFragment. Tapping a
 * photo opens the viewer over every photo URL loaded so far, starting at the tapped one.
 */
package com.melvitra.kcwc.see.shop.album;

import android.widget.TextView;

import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.basefragment.AlbumItemViewHolder;
import com.melvitra.kcwc.see.basefragment.GridRvFragment;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 相册子页面
 */

public class ShopAlbumItemFragment extends GridRvFragment {
    int categoryId;


    Model model;


    /**
     * Returns this so ShopAlbumFragment can chain setFragmentTitle; it must be called before
     * initPresenter copies the id into the model.
     */
    public ShopAlbumItemFragment setCategoryId(int id) {
        this.categoryId = id;
        return this;
    }


    @Override
    protected void initPresenter() {
        // An existing Model is reused, so running this again only resets the category and the page
        // size.
        if (model == null) {
            model = new Model(this);
        }
        model.category_id = categoryId;
        // The same 25 is given to both the base grid's paging and the model's request.
        mPageSize = 25;
        model.pageSize = mPageSize;

    }


    @Override
    protected void injectAdapter(MultiTypeAdapter adapter) {
        AlbumItemViewHolder.registerWith(adapter);
        mMultiTypeAdapter
                .register(AlbumItemViewHolder.AlbumItemWrapper.class, new HeaderAndFooterAdapter.ItemClickListener<AlbumItemViewHolder.AlbumItemWrapper>() {
                    @Override
                    public void onClick(AlbumItemViewHolder.AlbumItemWrapper item) {
                        openPhoto(item);
                    }

                    public void openPhoto(AlbumItemViewHolder.AlbumItemWrapper item) {
                        ArrayList<String> urls = getItemUrls();
                        // indexOf finds the first equal URL, so duplicate URLs open at their first
                        // position; an unmatched URL gives -1.
                        PhotoViewerActivity.startViewerAt(getActivity(), urls, urls.indexOf(item.item.getItemUrl()));
                    }
                });

        // With resume refresh off, the first load happens here, after the item types are
        // registered.
        updateOnResume = false;
        updateData();
    }

    private ArrayList<String> getItemUrls() {

        ArrayList<String> res = new ArrayList<>();


        // mItems may hold items other than photos, such as headers or footers; only photo wrappers
        // are collected, in list order.
        for (Object obj : mItems) {
            if (!(obj instanceof AlbumItemViewHolder.AlbumItemWrapper)) {
                continue;
            }
            res.add(((AlbumItemViewHolder.AlbumItemWrapper) obj).item.getItemUrl());
        }

        return res;
    }

    @Override
    protected void updateData() {
        // The current page index is copied on every call, so loading more pages requests the next
        // page.
        model.page = mPageIndex;

        model.getStorephotoCategoryList(new ResultListener<ResponseMessage<AlbumPhotoList>>() {
            @Override
            public void onText(String msg) {
                // An error clears the data with null and drops the message.
                setData(null);
            }

            @Override
            public void onValue(ResponseMessage<AlbumPhotoList> value) {
                // The model guarantees value.data is not null here, but photos may still be null
                // if the JSON had no list.
                setData(AlbumItemViewHolder.AlbumItemWrapper.wrapList(value.data.photos));
            }

            @Override
            public void onFailure(String message) {

            }
        });

    }


    @Override
    protected CharSequence getTitle() {
        return fragmentTitle;
    }

    @Override
    protected void initEmptyLayout(CustomTextView tv1, TextView tv2) {
        ViewUtil.setTextShow(tv2, "当前相册暂无上传图片");
    }
}
