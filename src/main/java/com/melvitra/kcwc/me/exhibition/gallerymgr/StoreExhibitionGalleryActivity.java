/*
 * Loads one exhibition car's gallery by id and shows it in a grid, marking images whose status is
 * 2 as shown. An edit button in the title bar toggles edit mode, which gives each cell a select
 * icon. Pressing that button while it reads 确定 sends the ids of the marked images through a second
 * presenter, whose callback reloads the gallery whether the update worked or failed. Tapping a
 * cell opens PhotoBrowserActivity on the same list. Its result either replaces the list and enters
 * edit mode, or, when it carries no data, leaves edit mode and reloads.
 */
package com.melvitra.kcwc.me.exhibition.gallerymgr;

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
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.model.StoreExhibitionGalleryModel;
import com.melvitra.kcwc.mvp.presenter.StoreExhibitionDataPresenter;
import com.melvitra.kcwc.mvp.view.StoreExhibitionDataView;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

/**
 * 展车图库管理页面
 */
public class StoreExhibitionGalleryActivity extends BaseActivity implements StoreExhibitionDataView {
    protected TextView titleView;
    protected GridViewWithHeaderAndFooter gridView;
    protected RelativeLayout contentLayout;
    View emptyView;
    private CommonListAdapter<Image> imageAdapter = null;
    private ArrayList<Image> images = new ArrayList<Image>();
    /**
     * Read from the id extra, with -1 when the extra is absent; it is sent to the server and to
     * the browser as a string.
     */
    private int galleryId;
    private StoreExhibitionDataPresenter presenter;
    private TextView editButton;
    private boolean editMode;
    /**
     * presenter is attached to the activity itself, so whatever reaches showData is cast to
     * StoreExhibitionGalleryModel. updatePresenter reports update results to dataCallback instead,
     * which keeps those results away from that cast.
     */
    private StoreExhibitionDataPresenter updatePresenter;

    @Override
    public void showData(Object data) {
        renderGallery((StoreExhibitionGalleryModel) data);
    }

    @Override
    protected void setUpViews() {
        bindViews();
        presenter = new StoreExhibitionDataPresenter();
        presenter.attachView(this);
        updatePresenter = new StoreExhibitionDataPresenter();
        updatePresenter.attachView(dataCallback);
        initAdapter();
        // Initial load; the response arrives in showData or getError.
        presenter.getGallery(galleryId + "", UserUtil.getToken(mContext));
    }

    private void initAdapter() {
        imageAdapter = new CommonListAdapter<Image>(mContext, images, R.layout.common_gallery_item2) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 helper, final Image item) {
                SimpleDraweeView imageView = (SimpleDraweeView) helper.findView(R.id.img);
                imageView.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(item.linkUrl)));
                ImageView showImageView = (ImageView) helper.findView(R.id.showImg);
                ImageView statusImage = (ImageView) helper.findView(R.id.statusImg);
                // In edit mode the select icon is shown and the status-2 badge is hidden; outside
                // edit mode the icon is hidden and the badge shows only for status 2.
                if (editMode) {
                    statusImage.setVisibility(View.VISIBLE);
                    if (item.isShow) {
                        statusImage.setImageResource(R.drawable.image_select_icon);
                    } else {
                        statusImage.setImageResource(R.drawable.image_select_normal);
                    }
                } else {
                    statusImage.setVisibility(View.GONE);
                }
                int status = item.status;
                if (!editMode) {
                    if (status == 2) {
                        showImageView.setVisibility(View.VISIBLE);
                    } else {
                        showImageView.setVisibility(View.GONE);
                    }
                } else {
                    showImageView.setVisibility(View.GONE);
                }
                // A new listener capturing the bound item is set on each bind. A toggle stamps the
                // item with the current time, both in millis and as a DateUtil string, then
                // redraws the grid so the icon follows isShow.
                statusImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        item.isShow = !item.isShow;
                        item.sortTime = System.currentTimeMillis();
                        item.createTime = DateUtil.formatTime(System.currentTimeMillis());
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void titleBarCallback(ImageButton titleBarBack, FunctionView functionView, TextView titleBarText) {
        backEvent(titleBarBack);
        titleBarText.setText("展车图库");
        editButton = functionView.addTextViewWithColor("编辑", R.color.tv_1fb497, 14);
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting happens on the press that leaves edit mode. It is checked by the
                // label before editMode flips, so the label and editMode must stay in step;
                // onActivityResult sets both together.
                if ("确定".equals(editButton.getText())) {
                    submitSelection();
                }
                editMode = !editMode;
                if (editMode) {
                    editButton.setText("确定");
                } else {
                    editButton.setText("编辑");
                }
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 更新图库显示列表
     */
    private void submitSelection() {
        // Uses the same joining as the browser: marked ids 3 and 8 become 3,8, and no marks send
        // an empty string.
        StringBuilder builder = new StringBuilder();
        for (Image item : images) {
            Logger.d("----mDatas-----" + item.isShow);
            if (item.isShow) {
                builder.append(item.id);
                builder.append(",");
            }
        }

        String resultIds = builder.toString();
        if (!TextUtils.isEmpty(resultIds) && resultIds.length() > 1 && resultIds.endsWith(",")) {
            resultIds = resultIds.substring(0, resultIds.length() - 1);
        }
        updatePresenter.updateGallery(galleryId + "", resultIds, UserUtil.getToken(mContext));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before setUpViews, which sends it in the first getGallery call.
        galleryId = getIntent().getIntExtra("id", -1);
        super.setContentView(R.layout.activity_store_exhibition_gallery);

    }


    @Override
    public void getError(int code, String err) {
        // Only code 20002 closes the screen; any other error leaves the current grid as it is.
        if (code == 20002) {
            finish();
        }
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

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.title);
        gridView = (GridViewWithHeaderAndFooter) findViewById(R.id.grid);
        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        emptyView = findViewById(R.id.empty);

    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            for (Image image:images
                 ) {
                System.out.println("image.isShow="+image.isShow);
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("list", images);
            intent.putExtra("data", position);
            // Passed as a String because the browser reads id with getStringExtra. The type
            // event_car makes the browser's submit call updateGallery, the same call this screen
            // uses.
            intent.putExtra("id", galleryId+"");
            intent.putExtra("type", "event_car");
            intent.setClass(mContext, PhotoBrowserActivity.class);
            startActivityForResult(intent, 1000);
        }
    };

    public void renderGallery(StoreExhibitionGalleryModel data) {
        // The list is rebuilt from scratch on each load. A null model or list leaves it empty,
        // which hides the edit button and shows the empty view.
        images.clear();
        if (data != null) {
            titleView.setText(data.carName);
            if ((data.list != null) && !data.list.isEmpty()) {
                images.addAll(data.list);
            }
        }
        // Runs after every load, so server status 2 overrides any isShow value the items carried.
        preselectStatusImages();
        if (images.size() == 0) {
            editButton.setVisibility(View.GONE);
        } else {
            editButton.setVisibility(View.VISIBLE);
        }
        imageAdapter.notifyDataSetChanged();
        if (!images.isEmpty() && images.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 状态为2的图片默认设为选中
     */
    private void preselectStatusImages() {
        for (Image image : images) {
            if (image.status == 2) {
                image.isShow = true;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK result is handled here.
        if (resultCode == RESULT_OK) {
            // No data means the browser submitted and finished, so this screen leaves edit mode
            // and reloads to show the server state.
            if (data == null) {
                editMode = false;
                if (editMode) {
                    editButton.setText("确定");
                } else {
                    editButton.setText("编辑");
                }
                this.presenter.getGallery(galleryId + "", UserUtil.getToken(mContext));

            } else {
                // Back from the browser: its list, with the toggles made there, replaces the
                // current one, and edit mode is entered so that the next title bar press submits
                // it.
                images.clear();
                ArrayList<Image> resultImages = data.getParcelableArrayListExtra("list");
                images.addAll(resultImages);
                editMode = true;
                if (editMode) {
                    editButton.setText("确定");
                } else {
                    editButton.setText("编辑");
                }
                imageAdapter.setItems(null);
                imageAdapter.setItems(images);
            }
        }
    }

    private StoreExhibitionDataView dataCallback = new StoreExhibitionDataView() {
        @Override
        public void showData(Object data) {
            // Both success and failure reload the gallery, so after an update the grid and the
            // status-2 marks come from the server again.
            ToastUtil.show(mContext, "修改成功！");
            StoreExhibitionGalleryActivity.this.presenter.getGallery(galleryId + "", UserUtil.getToken(mContext));
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void getError(int code, String err) {
            StoreExhibitionGalleryActivity.this.presenter.getGallery(galleryId + "", UserUtil.getToken(mContext));
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
}
