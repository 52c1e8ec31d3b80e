/*
 * Shows one album's photos in a three-column grid with pull-to-refresh and paging, and uploads
 * photos picked from a gallery into that album. The album name and id come from the launching
 * intent. The first page loads in onCreate and again in every onResume, and showStoreAlbumDetail
 * rebuilds or extends albumItems, which the adapter reads directly. Picked images are uploaded on
 * a background executor; each upload result appends its path to uploadedPaths and posts the
 * running count to saveHandler. When that count matches the size of the selection, the paths are
 * saved to the album as a JSON array, and saveSuccess then reloads page one.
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
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.StoreAlbumDetailAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.model.StoreAlbumDetailModel;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreAlbumDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreSavePhotoPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.StoreAlbumDetailView;
import com.melvitra.kcwc.mvp.view.StoreSavePhotoView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.BackgroundTaskExecutor;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MorePopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册-照片列表
 */
public class StoreAlbumDetailActivity extends BaseActivity implements StoreAlbumDetailView{

    private String albumName;

    /**
     * Read from the "id" extra, or -1 when it is missing, and sent with every page request, every
     * photo save and both menu actions.
     */
    private int albumId;
    private RecyclerView recyclerView;
    private StoreAlbumDetailAdapter adapter;

    private LinearLayout emptyLayout;
    private Button addButton;

    /**
     * Request code shared by both picker launches; onActivityResult ignores results that carry any
     * other code.
     */
    private static final int IMAGE_REQUEST_CODE = 0x6f;

    StoreAlbumDetailPresenter presenter;

    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<StoreAlbumDetailModel.Data.ListData> albumItems = new ArrayList<>();

    /**
     * Popup menu entries, one for each string in R.array.album_detail_values; their order must
     * match the position switch in titleBarCallback.
     */
    List<MorePopupwindowBean> moreItems = new ArrayList<>();


    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView funtionView, TextView titleTextView) {
        backEvent(backBtn);
        titleTextView.setText(albumName);
        funtionView.setImageResource(R.drawable.icon_more_gray);
        funtionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MorePopupWindow(StoreAlbumDetailActivity.this, moreItems, new MorePopupWindow.MoreClickListener() {
                    @Override
                    public void moreOnClickListener(int position, MorePopupwindowBean bean) {
                        // The edit screen receives both the name and the id so it can pre-fill the
                        // name field, while the photo-management screen receives only the id.
                        switch (position) {
                            case 0:
                                Intent intent = new Intent(getContext(), StoreAlbumEditActivity.class);
                                intent.putExtra("name", albumName);
                                intent.putExtra("id", albumId);
                                startActivity(intent);
                                break;
                            case 1:
                                Intent intent1 = new Intent(getContext(), StoreManagerPhotoActivity.class);
                                intent1.putExtra("id", albumId);
                                startActivity(intent1);
                                break;
                            default:
                                break;
                        }
                    }
                }).toggleDropDown(funtionView);
            }
        });


    }

    /**
     * Server paths of the images uploaded in the current batch; the list is cleared before each
     * batch so its size counts only that batch's finished uploads.
     */
    private List<String> uploadedPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albumName = getIntent().getStringExtra("name");
        albumId = getIntent().getIntExtra("id", -1);
        setContentView(R.layout.activity_store_album_detail);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        addButton = (Button) findViewById(R.id.addBtn);
        initRefreshLayout(refreshListener);
        initMoreItems();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        initRecyclerView();
        // Page size is fixed at 15 and set to 15 again before every later request.
        mPageSize = 15;
        presenter = new StoreAlbumDetailPresenter();
        presenter.attachView(this);
        // onResume runs after onCreate and issues its own page-one request, so the first page is
        // requested twice when the screen starts.
        presenter.getStoreAlbumDetail(UserUtil.getToken(getContext()), albumId, mPageIndex, mPageSize);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePicker imagePicker = ImagePicker.getInstance();
                // ImagePicker is a shared instance, so these settings are applied again before
                // each launch; the 270 by 203 dp focus box is converted to pixels for the current
                // screen density.
                imagePicker.setMultiMode(true);
                // 图片最多选择的数量
                imagePicker.setSelectLimit(50);
                imagePicker.setFocusWidth(BitmapUtils.dpToPx(mContext, 270.0F));
                imagePicker.setFocusHeight(BitmapUtils.dpToPx(mContext, 203.0F));
                Intent intent = new Intent(StoreAlbumDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        // Three columns in a vertical grid; the placeholder item at index 0 takes the first cell
        // of the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

        adapter = new StoreAlbumDetailAdapter(this, albumItems);
        recyclerView.setAdapter(adapter);
        // The adapter's add item opens the same picker setup as the empty-state button, so both
        // paths come back through onActivityResult with IMAGE_REQUEST_CODE.
        adapter.setAddClickListener(new StoreAlbumDetailAdapter.AlbumDetailAddListener() {
            @Override
            public void onAddClick(int position) {
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setMultiMode(true);
                // 图片最多选择的数量
                imagePicker.setSelectLimit(50);
                imagePicker.setFocusWidth(BitmapUtils.dpToPx(mContext, 270.0F));
                imagePicker.setFocusHeight(BitmapUtils.dpToPx(mContext, 203.0F));
                Intent intent = new Intent(StoreAlbumDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
            }
        });
    }


    public void initMoreItems() {
        // Each string becomes a bean with only its title set, so calling this again would append
        // duplicate entries.
        String[] values = mRes.getStringArray(R.array.album_detail_values);
        for (String item : values
                ) {
            MorePopupwindowBean bean = new MorePopupwindowBean();
            bean.title = item;
            moreItems.add(bean);
        }
    }

    /**
     * Pull-down resets to page 1, so showStoreAlbumDetail clears the list; load-more advances
     * mPageIndex, so the next response is appended. For example, after pages 1 and 2 with 15
     * photos each, albumItems holds 31 entries, including the placeholder.
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            mPageIndex = 1;
            mPageSize = 15;
            presenter.getStoreAlbumDetail(UserUtil.getToken(StoreAlbumDetailActivity.this.getContext()), albumId, mPageIndex, mPageSize);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            mPageIndex++;
            mPageSize = 15;
            presenter.getStoreAlbumDetail(UserUtil.getToken(StoreAlbumDetailActivity.this.getContext()), albumId, mPageIndex, mPageSize);
            return false;
        }
    };


    @Override
    public void showStoreAlbumDetail(StoreAlbumDetailModel model) {
        stopRefreshAll();
        // The branch depends on mPageIndex when the response arrives, not when the request was
        // sent; the list is cleared only while the index is 1.
        if (mPageIndex == 1) {
            albumItems.clear();
            // 首项为添加按钮占位
            StoreAlbumDetailModel.Data.ListData data = new StoreAlbumDetailModel.Data.ListData();
            data.linkUrl = "2131232618";
            albumItems.add(0,data);
            // A null or empty first page hides the refresh layout and shows emptyLayout, whose
            // addBtn is then the visible upload entry; a first page with photos swaps them back.
            if (model.data.list == null || model.data.list.size() == 0) {
                mRefreshLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }

        }
        // A later page with a null list adds nothing but still refreshes the adapter.
        if (model.data.list != null) {
            albumItems.addAll(model.data.list);
        }

        adapter.notifyDataSetChanged();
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
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example after editing the album or managing its photos,
        // reloads page one and drops any further pages loaded before.
        mPageIndex = 1;
        mPageSize = 15;
        presenter.getStoreAlbumDetail(UserUtil.getToken(StoreAlbumDetailActivity.this.getContext()), albumId, mPageIndex, mPageSize);
    }
    private ArrayList<ImageItem> selectedImages;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Either RESULT_OK or the picker's RESULT_CODE_ITEMS counts as success. The inner
        // requestCode test repeats the outer one, so only a null data reaches the no-data toast.
        if ((RESULT_OK == resultCode || resultCode == ImagePicker.RESULT_CODE_ITEMS) && requestCode == IMAGE_REQUEST_CODE) {
            if (data != null && requestCode == IMAGE_REQUEST_CODE) {
                // Kept in a field because saveHandler later compares the upload count against its
                // size.
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                uploadedPaths.clear();
                // Each image gets its own FileUploadPresenter, started from the executor's thread
                // instead of the UI thread.
                BackgroundTaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (ImageItem imageItem : selectedImages
                                ) {
                            File ava = new File(imageItem.path);
                            uploadImage(ava, imageItem);
                        }
                    }
                });

            } else {
                ToastUtil.show(mContext, "没有数据");
            }
        }

    }

    // 所有选中的图片上传完成后保存
    private Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each upload posts the number of paths collected so far, and only the message whose
            // number equals the selection size triggers the save. For example, picking 3 images
            // yields messages 1, 2 and 3, and only 3 saves; if fewer uploads report back, no save
            // is sent.
            if (msg.what == selectedImages.size()) {
                // Gson turns the path list into a JSON array string, which savePhoto receives as
                // its images argument.
                String images = new Gson().toJson(uploadedPaths);
                StoreSavePhotoPresenter savePhotoPresenter = new StoreSavePhotoPresenter();
                savePhotoPresenter.attachView(savePhotoView);
                savePhotoPresenter.savePhoto(UserUtil.getToken(getContext()), albumId, images);
            }
        }
    };

    private void uploadImage(final File ava, final ImageItem imageItem) {
        FileUploadPresenter uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(uploadView);
        // The upload goes through the presenter's compress-then-upload call, with the image item
        // and the "store" argument.
        uploadPresenter.uploadImgAfterCompress(imageItem, "store");
    }


    private StoreSavePhotoView savePhotoView = new StoreSavePhotoView() {


        @Override
        public void saveSuccess() {
            // Reloads the first page so the newly saved photos appear.
            mPageIndex = 1;
            presenter.getStoreAlbumDetail(UserUtil.getToken(getContext()), albumId, mPageIndex, mPageSize);
        }

        @Override
        public void saveFail(String errorMsg) {
            // On a save failure only the message is shown; uploadedPaths keeps the batch until the
            // next pick clears it.
            ToastUtil.show(StoreAlbumDetailActivity.this, errorMsg);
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
            return StoreAlbumDetailActivity.this;
        }
    };

    /**
     * Upload callbacks. resultData casts the raw result to DataItem, so the presenter has to
     * deliver that type.
     */
    private FileUploadView<DataItem> uploadView = new FileUploadView() {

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
        public void resultData(Object json) {
            DataItem data = (DataItem) json;
            handleUploadResult(data);
        }

        public void handleUploadResult(DataItem data) {
            PathItem pathItem = data.resp.data;
            // The server path is read from resp.data.path; appending it and then reading the size
            // gives the count sent to saveHandler.
            uploadedPaths.add(pathItem.path);
            Message message = new Message();
            message.what = uploadedPaths.size();
            // saveHandler was created with the activity, so the count comparison and the save
            // request run on the main thread rather than inside the upload callback.
            saveHandler.sendMessage(message);
            Log.e("TAG", "onActivityResult: " + uploadedPaths.size());
        }


    };
}
