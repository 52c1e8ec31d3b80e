/*
 * Shows one new-car gallery as an image grid and lets the user choose which images are shown.
 * onCreate reads the gallery id before setContentView so that setUpViews can request the gallery
 * at once; the answer arrives in showData, which rebuilds the list and pre-ticks images with
 * status 2. A title button toggles edit mode: leaving it sends the ticked ids through a second
 * presenter, whose callback shows a toast and reloads, and whose error also reloads. Tapping an
 * image opens the photo browser, whose result can replace the list and reopen edit mode.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.exhibition.gallerymgr.PhotoBrowserActivity;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.model.StoreExhibitionGalleryModel;
import com.melvitra.kcwc.mvp.presenter.NewCarGalleryPresenter;
import com.melvitra.kcwc.mvp.view.StoreExhibitionDataView;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

/**
 * 新车图库 activity_store_exhibition_gallery
 **/

public class NewCarGalleryActivity extends BaseActivity implements StoreExhibitionDataView {


    protected TextView titleView;
    protected GridViewWithHeaderAndFooter gridView;
    protected RelativeLayout contentLayout;
    protected View emptyView;
    private TextView editButton;

    /**
     * Two presenters are used so that gallery loads report to this activity while updates report
     * to updateCallback, each with its own view.
     */
    private NewCarGalleryPresenter presenter;
    private CommonListAdapter<Image> adapter = null;
    /**
     * Shared list behind the grid adapter and the photo browser intent; bindGallery and
     * onActivityResult clear and refill it in place rather than replacing it, so the adapter keeps
     * seeing the same list.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * -1 when the launching intent has no id extra; it is sent as a String, e.g. 42 becomes "42".
     */
    private int galleryId;

    /**
     * Drives how each grid cell is drawn and must stay in step with the title button text, which
     * the save check reads.
     */
    private boolean isEditMode;

    private StoreExhibitionDataView updateCallback = new StoreExhibitionDataView()
    {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showData(Object data) {
            ToastUtil.showToast(
                    mContext,"修改成功！"
            );
            // Reloads after a successful update so that statuses come from the server again.
            presenter.getGallery(""+galleryId,UserUtil.getToken(mContext));

        }



        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public void getError(int code, String msg) {
            // Reloads on failure too, discarding the unsaved ticks.
            presenter.getGallery(""+galleryId,UserUtil.getToken(mContext));
        }


        @Override
        public Context getContext() {
            return NewCarGalleryActivity.this.mContext;
        }
    };
    private NewCarGalleryPresenter updatePresenter;


    @Override
    public void showData(Object data) {
        bindGallery((StoreExhibitionGalleryModel) data);

    }

    @Override
    protected void setUpViews() {


        titleView = (TextView) findViewById(R.id.title);

        gridView = (GridViewWithHeaderAndFooter) findViewById(R.id.grid);

        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);

        emptyView = findViewById(R.id.empty);

        initGridView();

        presenter = new NewCarGalleryPresenter();
        presenter.attachView(this);

        updatePresenter = new NewCarGalleryPresenter();
        updatePresenter.attachView(updateCallback);

        presenter.getGallery(""+galleryId,UserUtil.getToken(mContext));


    }

    /**
     * Starts the screen with the gallery id as an int "id" extra, the key that onCreate reads.
     */
    public static void launch(Context context,int galleryId){

        Intent intent = new Intent(context,NewCarGalleryActivity.class);
        intent.putExtra("id",galleryId);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        galleryId = getIntent().getIntExtra("id", -1);


        super.setContentView(R.layout.activity_store_exhibition_gallery);
    }

    @Override
    protected void titleBarCallback(ImageButton mLeftBtn1, FunctionView mRightBtn1, TextView mTitle) {
        backEvent(mLeftBtn1);

        mTitle.setText("新车图库");

        // editButton exists only once the title bar is built; bindGallery and onActivityResult
        // both use it.
        editButton = mRightBtn1.addTextViewWithColor("编辑", R.color.tv_1fb497, 14);
        mRightBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // save
                if("确定".equals(editButton.getText())){
                    saveSelection();

                }

                // Flips after saving, so confirm saves and returns to viewing, while edit enters
                // ticking mode.
                isEditMode = !isEditMode;
                if (isEditMode) {
                    editButton.setText("确定");
                } else {
                    editButton.setText("编辑");

                }

                adapter.notifyDataSetChanged();

            }
        });
    }

    private void initGridView() {
        adapter = new CommonListAdapter<Image>(mContext, images, R.layout.common_gallery_item2) {
            @Override
            public void convert(ViewHolder2 holder, final Image item) {
                SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.img);
                img.setImageURI(Uri.parse(ImageUrlUtil.getThumbnailUrl(item.linkUrl)));

                ImageView showStatus = (ImageView) holder.findView(R.id.showImg);

                ImageView statusImg = (ImageView) holder.findView(R.id.statusImg);

                // In edit mode each cell shows a checkbox that reflects isShow; outside it, the
                // shown marker appears only for status 2.
                if (isEditMode) {
                    statusImg.setVisibility(View.VISIBLE);
                    if(item.isShow) {
                        statusImg.setImageResource(R.drawable.image_select_icon);
                    }else{
                        statusImg.setImageResource(R.drawable.image_select_normal);
                    }
                } else {
                    statusImg.setVisibility(View.GONE);
                }

                    int  status = item.status;
                    if(!isEditMode) {
                        if (status == 2) {
                            showStatus.setVisibility(View.VISIBLE);
                        } else {
                            showStatus.setVisibility(View.GONE);
                        }
                    }else {
                        showStatus.setVisibility(View.GONE);
                    }

                statusImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the local item changes, and nothing is sent until confirm; sortTime
                        // and createTime are set to the time of the tap.
                        item.isShow = !item.isShow;
                        item.sortTime = System.currentTimeMillis();
                        item.createTime = DateUtil.formatTime(System.currentTimeMillis());
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);

    }

    /** 保存用户选定的额图片*/
    private void saveSelection(){


        // Joins the ticked ids with commas, e.g. ids 5 and 9 give "5,9," and then "5,9"; with none
        // ticked an empty string is sent.
        StringBuilder imgIds = new StringBuilder();

        for(Image image:images){

            if(image.isShow){
                imgIds.append( image.id);
                imgIds.append( ",");
            }

        }

        String ids = imgIds.toString();

        if(!TextUtils.isEmpty(ids) && ids.length()>1 && ids.endsWith(",")){
            ids= ids.substring(0,ids.length()-1);

        }
        Logger.log("-----ids-------"+ids);
        updatePresenter.updateGallery(""+galleryId,ids,UserUtil.getToken(mContext));
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {


        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int iii, long l) {

            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("list", images);
            intent.putExtra("data", iii);
            intent.putExtra("id", ""+galleryId);
            intent.putExtra("type", "new_car");
            intent.setClass(NewCarGalleryActivity.this.mContext, PhotoBrowserActivity.class);
            NewCarGalleryActivity.this.startActivityForResult(intent, 1000);

        }

    };

    @Override
    public void getError(int code, String msg) {
        // Error code 20002 closes the screen; other codes are ignored.
        if (code == 20002){
            finish();
        }
    }

    public void bindGallery(StoreExhibitionGalleryModel item) {

        // Entries of item.image come first, then item.list; either may be null or empty and is
        // then skipped.
        images.clear();
        titleView.setText(item.carName);
        if(item.image!=null && !item.image.isEmpty()){
            images.addAll(item.image);
        }
        if(item.list!=null && !item.list.isEmpty()){
            images.addAll(item.list);
        }

        // Must run after filling so that ticks start from the saved state; it only sets isShow to
        // true and never clears it.
        markSelectedImages();

        adapter.notifyDataSetChanged();

        // With no images the empty text is set and the edit button is hidden but keeps its space
        // (INVISIBLE).
        if(!images.isEmpty() && images.size()>0){
            emptyView.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        }else{
            ((TextView)findViewById(R.id.emptyTv)).setText("暂无新车图片");
            emptyView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.INVISIBLE);

        }

    }


    /** 标记已选的 */
    private void markSelectedImages(){
        // Status 2 marks an image as shown, the same value that draws the marker in view mode.
        for(Image item:images){
            if(item.status==2){
                item.isShow = true;
            }
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // The request code is not checked. With no data, leave edit mode and reload. With data,
        // the intent must carry "list", or addAll throws.
        if (resultCode == RESULT_OK) {
            if(intent==null) {
                isEditMode = false;
                if (isEditMode) {
                    editButton.setText("确定");
                } else {
                    editButton.setText("编辑");

                }
                // 重新获取数据
                presenter.getGallery(""+galleryId,UserUtil.getToken(mContext));
                return;
            }
            images.clear();
            // The browser's edited list replaces the current one, and edit mode is reopened so the
            // user can confirm it.
            ArrayList result = intent.getParcelableArrayListExtra("list");

            images.addAll(result);

            isEditMode = true;
            if (isEditMode) {
                editButton.setText("确定");
            } else {
                editButton.setText("编辑");

            }
            adapter.setItems(null);
            adapter.setItems(images);


        }
    }
}
