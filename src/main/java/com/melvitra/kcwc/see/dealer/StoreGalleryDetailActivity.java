/*
 * Shows one store gallery as a grid of photos. The gallery id and title come from the launching
 * intent; the title goes to the title bar and the id, with the user's token, to
 * DealerDataPresenter. The adapter is bound once to the images list, and showGallery refills that
 * same list and then either shows the empty layout or refreshes the grid. Tapping a photo opens
 * PhotoBrowserActivity with the whole list and the tapped index, and the presenter is detached on
 * destroy.
 */
package com.melvitra.kcwc.see.dealer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.model.StoreGalleryDetailModel;
import com.melvitra.kcwc.mvp.presenter.DealerDataPresenter;
import com.melvitra.kcwc.mvp.view.DealerDataView;
import com.melvitra.kcwc.me.exhibition.gallerymgr.PhotoBrowserActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

// 店铺画廊详情
public class StoreGalleryDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, DealerDataView {
    @Override
    public void showData(Object t) {
        // The cast relies on the presenter delivering a StoreGalleryDetailModel; any other payload
        // throws ClassCastException.
        showGallery((StoreGalleryDetailModel) t);
    }

    /**
     * Holds -1 when the intent has no int id, and that value is still sent to the presenter as the
     * string -1.
     */
    private int galleryId;
    private String title;
    private DealerDataPresenter presenter;
    /**
     * Bound to images for its whole life; showGallery only changes the list's contents, so
     * notifyDataSetChanged is enough to show new photos.
     */
    private CommonListAdapter<Image> adapter = null;
    private ArrayList<Image> images = new ArrayList<Image>();

    @Override
    protected void setUpViews() {
        initViews();
        presenter = new DealerDataPresenter();
        presenter.attachView(this);
        presenter.getStoreGalleryDetail(galleryId + "", UserUtil.getToken(mContext));
    }

    @Override
    protected void titleBarCallback(ImageButton leftbtn, FunctionView rightBtn, TextView middleView) {
        backEvent(leftbtn);
        middleView.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        galleryId = intent.getIntExtra("id", -1);
        title = intent.getStringExtra("title");
        super.setContentView(R.layout.activity_store_gallery_detail);
    }

    protected GridView gridView;

    private void initViews() {
        gridView = (GridView) findViewById(R.id.grid);
        // A ColorDrawable of 0 is fully transparent, so a tapped cell shows no highlight.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setOnItemClickListener(this);
        // The empty view is prepared here because showGallery later toggles mEmptyLayout.
        initEmptyView();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonListAdapter<Image>(mContext, images, R.layout.store_gallery_detail_list_item) {
            @Override
            public void convert(ViewHolder2 holder, Image item) {
                SimpleDraweeView image = (SimpleDraweeView) holder.findView(R.id.image);
                image.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.linkUrl, 360, 360)));
                TextView titleTv = (TextView) holder.findView(R.id.titleTv);
                String by = "by:" + item.nickname;
                // The span runs from index 3, just past the by: prefix, to the end, so for by:Ann
                // (length 6) only Ann, indices 3 to 6, is colored text_color6. A null nickname
                // becomes the text null.
                ToastUtil.setSpanColor(titleTv, by, mRes.getColor(R.color.text_color6), 3, by.length());
            }
        };
        gridView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The full images list is passed with the tapped position under data and the gallery id as
        // a string under id.
        intent.putParcelableArrayListExtra("list", images);
        intent.putExtra("data", position);
        intent.putExtra("id", galleryId + "");
        intent.setClass(mContext, PhotoBrowserActivity.class);
        startActivity(intent);
    }

    public void showGallery(StoreGalleryDetailModel gallery) {
        // Clearing before adding makes each result replace the previous photos instead of piling
        // up.
        images.clear();
        images.addAll(gallery.list);
        // notifyDataSetChanged runs only when there are photos; with none, the grid is hidden and
        // the empty layout shown instead.
        if (images.size() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        showLoadingIndicator(false);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the base teardown; the null check covers a destroy before
        // setUpViews created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
