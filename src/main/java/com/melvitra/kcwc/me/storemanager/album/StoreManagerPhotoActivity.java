/*
 * Manages one store's photos as a paged, four-column grid where tapping toggles selection, with
 * buttons to select all, delete the selected photos, and add photos from a multi-image picker.
 * Listing goes through StoreAlbumDetailPresenter using the inherited mPageIndex and mPageSize.
 * Pull-to-refresh, returning to the screen, a save and a delete all restart at page 1, while
 * load-more advances the page. Picked images are uploaded from a background task, and each
 * returned path is collected in uploadedPaths. The handler sends a single save call once the
 * number of paths reaches the number of picked images, and save and delete results feed back into
 * a fresh page-1 fetch.
 */
package com.melvitra.kcwc.me.storemanager.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.StoreAlbumPhotoAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.mvp.model.StoreAlbumDetailModel;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreAlbumDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreDeletePhotoPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreSavePhotoPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.StoreAlbumDetailView;
import com.melvitra.kcwc.mvp.view.StoreDeletePhotoView;
import com.melvitra.kcwc.mvp.view.StoreSavePhotoView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.BackgroundTaskExecutor;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StoreManagerPhotoActivity extends BaseActivity implements StoreAlbumDetailView {
    private RecyclerView recyclerView;
    private List<StoreAlbumDetailModel.Data.ListData> photoList=new ArrayList<>();
    private StoreAlbumPhotoAdapter photoAdapter;
    private Button addBtn;
    private Button deleteBtn;
    private TextView leftBtn;
    private FunctionView rightFunctionView;
    private int storeId;
    private LinearLayout emptyLayout;
    private RelativeLayout contentLayout;
    StoreAlbumDetailPresenter presenter;
    private boolean allSelected;
    private int[] selectedPositions;
    private static final int REQUEST_CODE_PICK = 111;
    /**
     * Set in onActivityResult and read both by the upload loop and by the handler, which compares
     * the number of uploaded paths against its size.
     */
    private ArrayList<ImageItem> selectedImages;
    /**
     * Cleared before each new batch of uploads and filled by uploadResult as results arrive. Its
     * JSON array is what the save call sends.
     */
    private List<String> uploadedPaths=new ArrayList<>();
    /**
     * Passed to initRefreshLayout in onCreate. Refreshing restarts at page 1 with 24 per page,
     * while load-more asks for the next page, which showStoreAlbumDetail appends instead of
     * replacing.
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            mPageIndex = 1;

            mPageSize = 24;
            presenter.getStoreAlbumDetail(UserUtil.getToken(getContext()),storeId,mPageIndex,mPageSize);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

            // Advanced before the request so the call asks for the following page, e.g. from page
            // 1 to page 2 at 24 per page.
            mPageIndex++;

            mPageSize = 24;
            presenter.getStoreAlbumDetail(UserUtil.getToken(getContext()),storeId,mPageIndex,mPageSize);

            return false;
        }
    };
    /**
     * Receives the delete result. On success it reloads from page 1 so removed photos leave the
     * grid; on failure it shows the returned message.
     */
    private StoreDeletePhotoView deletePhotoView = new StoreDeletePhotoView() {
        @Override
        public void deletePhotoSuccess() {
            // Here this is the anonymous view, whose getContext returns the activity.
            ToastUtil.show(this.getContext(),"删除成功");
            mPageIndex=1;
            mPageSize=24;
            presenter.getStoreAlbumDetail(UserUtil.getToken(getContext()),storeId,mPageIndex,mPageSize);
        }

        @Override
        public void deletePhotoFail(String msg) {
            ToastUtil.show(getContext(),msg);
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
            return StoreManagerPhotoActivity.this;
        }


    };
    /**
     * Each upload result arrives here. resultData casts to DataItem because the anonymous class
     * implements the raw FileUploadView type.
     */
    private FileUploadView<DataItem> fileUploadView = new FileUploadView() {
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
        public void resultData(Object data) {
            DataItem avatar= (DataItem) data;
            uploadResult(avatar);
        }

        public void uploadResult(DataItem photo){
            PathItem item=photo.resp.data;
            uploadedPaths.add(item.path);

            // The message's what carries the current number of uploaded paths, e.g. 1, 2 and 3 for
            // three images, so the handler can tell when the batch is complete.
            Message message=new Message();
            message.what=uploadedPaths.size();
            handler.sendMessage(message);
            Log.e("TAG", "onActivityResult: "+uploadedPaths.size() );
        }
    };
    /**
     * After the batch is saved, reloads from page 1 with the current page size so the new photos
     * appear.
     */
    private StoreSavePhotoView storeSaveView = new StoreSavePhotoView() {

        @Override
        public void saveSuccess() {
            mPageIndex=1;
            presenter.getStoreAlbumDetail(UserUtil.getToken(getContext()),storeId,mPageIndex,mPageSize);

        }

        @Override
        public void saveFail(String msg) {
            ToastUtil.show(StoreManagerPhotoActivity.this,msg);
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
            return StoreManagerPhotoActivity.this;
        }
    };
    // saves the uploaded paths once every picked image has been uploaded
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The handler is created while the activity is constructed on the main thread, so this
            // check runs there. With three picked images the messages carry 1, 2 and 3, and only
            // the third passes and sends one save with the JSON array of all three paths.
            if (msg.what==selectedImages.size()){
                String json=new Gson().toJson(uploadedPaths);
                StoreSavePhotoPresenter photoPresenter=new StoreSavePhotoPresenter();
                photoPresenter.attachView(storeSaveView);
                photoPresenter.savePhoto(UserUtil.getToken(getContext()),storeId,json);
            }

        }
    };

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton imageLeftBtn, FunctionView functionView, TextView textCenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This store id, -1 if the extra is absent, is used by every list, delete and save
        // request.
        storeId=getIntent().getIntExtra("id",-1);
        setContentView(R.layout.activity_store_manager_photo);
        initRefreshLayout(refreshListener);
        emptyLayout= (LinearLayout) findViewById(R.id.emptyLayout);
        addBtn= (Button) findViewById(R.id.addBtn);
        deleteBtn= (Button) findViewById(R.id.deleteBtn);
        leftBtn= (TextView) findViewById(R.id.title_function_btn_left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightFunctionView= (FunctionView) findViewById(R.id.title_function_btn_right);
        contentLayout= (RelativeLayout) findViewById(R.id.contentRl);
        rightFunctionView.addTextViewWithColor("全选", R.color.white, 14);
        rightFunctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection follows allSelected rather than each photo's current state, so the
                // first tap selects all even if some photos were already selected individually.
                if (allSelected==true){
                    for (int i=0;i<photoList.size();i++){
                        photoList.get(i).setSelect(false);
                        photoAdapter.notifyDataSetChanged();
                    }
                    allSelected=false;
                }else {
                    for (int i=0;i<photoList.size();i++){
                        photoList.get(i).setSelect(true);
                        photoAdapter.notifyDataSetChanged();
                    }
                    allSelected=true;
                }
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Configures the shared picker instance for multi-select of up to 50 images before
                // opening its grid. Results return to onActivityResult under REQUEST_CODE_PICK.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setMultiMode(true);
                imagePicker.setSelectLimit(50);
                imagePicker.setFocusWidth(BitmapUtils.dip2px(mContext,270.0F));
                imagePicker.setFocusHeight(BitmapUtils.dip2px(mContext,203.0F));
                Intent intent = new Intent(StoreManagerPhotoActivity.this,ImageGridActivity.class);
                startActivityForResult(intent,REQUEST_CODE_PICK);
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of selected photos in list order; e.g. selected ids 12 and 15
                // become the JSON array [12,15], sent with the store id. With nothing selected, a
                // toast is shown and no request is made.
                List<Integer> ids=new ArrayList<>();
                for (int i=0;i<photoList.size();i++){
                    if (photoList.get(i).isSelect){
                        ids.add(photoList.get(i).id);
                    }
                }
                if (ids.size()==0){
                    ToastUtil.show(getContext(),"请选择照片");
                }else {
                    Gson gson=new Gson();
                    String json=gson.toJson(ids);
                    Log.e("TAG", "onClicks: "+json );
                    StoreDeletePhotoPresenter photoPresenter=new StoreDeletePhotoPresenter();
                    photoPresenter.attachView(deletePhotoView);
                    photoPresenter.deletePhoto(UserUtil.getToken(StoreManagerPhotoActivity.this),json,storeId);
                }
            }
        });
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        setUpPhotoGrid();
        mPageSize = 24;
        presenter = new StoreAlbumDetailPresenter();
        presenter.attachView(this);
        presenter.getStoreAlbumDetail(UserUtil.getToken(getContext()),storeId,mPageIndex,mPageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 and swaps in a new presenter, detaching the old one first. The page-1
        // fetch then replaces the grid contents.
        mPageIndex = 1;
        mPageSize = 24;
        if (presenter!=null){
            presenter.detachView();
        }
        presenter = new StoreAlbumDetailPresenter();
        presenter.attachView(this);
        presenter.getStoreAlbumDetail(UserUtil.getToken(getContext()),storeId,mPageIndex,mPageSize);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.detachView();
        }
    }

    private void setUpPhotoGrid() {
        recyclerView.setHasFixedSize(true);
        // Four columns. Each tap flips the tapped photo's isSelect and redraws the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        photoAdapter = new StoreAlbumPhotoAdapter(this, photoList);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickListener(new StoreAlbumPhotoAdapter.AlbumPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                if (photoList.get(position).isSelect){
                    photoList.get(position).setSelect(false);
                }else {
                    photoList.get(position).setSelect(true);
                }
                photoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showStoreAlbumDetail(StoreAlbumDetailModel data) {
        stopRefreshAll();
        // Page 1 replaces the list and chooses between the empty layout and the grid. Later pages
        // only append, so an empty later page leaves the current grid and its visibility as they
        // are.
        if (mPageIndex==1){
            photoList.clear();
            if (data.data.list==null||data.data.list.size()==0){
                emptyLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }else {
                emptyLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
        if (data.data.list!=null){
            photoList.addAll(data.data.list);
        }
        photoAdapter.notifyDataSetChanged();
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
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts either RESULT_OK or the picker's own RESULT_CODE_ITEMS, and only for the
        // picker's request code.
        if ((resultCode == RESULT_OK || resultCode == ImagePicker.RESULT_CODE_ITEMS) && requestCode == REQUEST_CODE_PICK) {
            if (data != null && requestCode == REQUEST_CODE_PICK) {
                // The picker returns its choices under the "extra_result_items" extra.
                // uploadedPaths is cleared so the count restarts at zero for this batch.
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadedPaths.clear();
                // The loop starts one upload per picked image, in list order, from a background
                // task. Each result is added to uploadedPaths as it comes back through
                // fileUploadView.
                BackgroundTaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<selectedImages.size();i++){
                            ImageItem imageItem=selectedImages.get(i);
                            File originFile = new File(selectedImages.get(i).path);
                            uploadImage(originFile,imageItem);
                        }
                    }
                });
            }else {
                ToastUtil.show(mContext,"没有数据");
            }
        }
    }

    /**
     * Each call uses its own FileUploadPresenter, attached to the shared fileUploadView, and
     * uploads the picked item with the "store" argument.
     */
    private void uploadImage(File compressed,ImageItem item) {
        FileUploadPresenter presenter = new FileUploadPresenter();
        presenter.attachView(fileUploadView);
        presenter.uploadImgAfterCompress(item,"store");
    }
}
