/*
 * Shows the image gallery of the model whose id comes in the "id" extra and lets the user choose
 * which images are shown. mPresenter loads the gallery into showData, which marks images with
 * status 2 as shown. The title-bar text button toggles edit mode, where each image's status icon
 * flips its isShow flag; pressing the button again sends the ids of all shown images through
 * mEditPresenter. That second presenter reports to mEditDataView, which reloads the gallery after
 * success or error. Tapping an image opens PhotoBrowserActivity, whose result either reloads the
 * gallery or replaces the list and enters edit mode.
 */
package com.melvitra.kcwc.me.patmodel;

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

public class ModelGalleryActivity extends BaseActivity implements StoreExhibitionDataView<StoreExhibitionGalleryModel> {

    protected TextView title;
    protected GridViewWithHeaderAndFooter grid;
    protected View empty;
    protected RelativeLayout contentLayout;
    private NewCarGalleryPresenter mPresenter;
    /**
     * A second presenter keeps results apart: mPresenter answers this activity's showData, while
     * save results from mEditPresenter go to mEditDataView.
     */
    private NewCarGalleryPresenter mEditPresenter;

    private TextView functionTv;
    /**
     * True while images can be toggled. Every bind in convert reads it, so each change is followed
     * by notifyDataSetChanged.
     */
    private boolean isEditor;
    private CommonListAdapter<Image> mAdapter = null;
    private ArrayList<Image> mDatas = new ArrayList<>();
    /**
     * Model id from the intent, or -1 when the extra is missing. It is always sent as a string, so
     * 42 becomes "42".
     */
    private int mId;

    /**
     * Receives the result of commitData. Both success, which also shows a toast, and error fetch
     * the gallery again, so the grid is rebuilt after every save attempt.
     */
    private StoreExhibitionDataView mEditDataView = new StoreExhibitionDataView() {
        @Override
        public void showData(Object data) {
            ToastUtil.show(mContext, "\u4fee\u6539\u6210\u529f\uff01");
            mPresenter.getModelGallery("" + mId, UserUtil.getToken(mContext));
        }

        @Override
        public void getError(int code, String msg) {
            mPresenter.getModelGallery("" + mId, UserUtil.getToken(mContext));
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

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Passes the whole current list, the tapped position and the model id. Request code
            // 1000 is not checked in onActivityResult, which acts on any RESULT_OK.
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("list",mDatas);
            intent.putExtra("data", position);
            intent.putExtra("id",""+mId);
            intent.putExtra("type","model");
            intent.setClass(mContext, PhotoBrowserActivity.class);
            startActivityForResult(intent, 1000);
        }
    };

    @Override
    protected void setUpViews() {
        title = (TextView) findViewById(R.id.title);
        grid = (GridViewWithHeaderAndFooter) findViewById(R.id.grid);
        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        empty = findViewById(R.id.empty);
        mPresenter = new NewCarGalleryPresenter();
        mPresenter.attachView(this);
        mEditPresenter = new NewCarGalleryPresenter();
        mEditPresenter.attachView(mEditDataView);
        initAdapter();

        // Runs after initAdapter so that showData has an adapter to notify.
        mPresenter.getModelGallery("" + mId, UserUtil.getToken(mContext));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView because setUpViews uses mId in the first gallery request.
        mId = getIntent().getIntExtra("id", -1);
        super.setContentView(R.layout.activity_store_exhibition_gallery);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView functionView, TextView title) {
        super.backEvent(leftBtn);
        title.setText("\u6a21\u7279\u56fe\u5e93");
        functionTv = functionView.addTextViewWithColor("\u7f16\u8f91", R.color.tv_1fb497, 14);
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is checked before isEditor flips. When it shows the edit-mode label
                // set below, the selection is saved and edit mode then ends; otherwise edit mode
                // begins and nothing is sent.
                if ("\u786e\u5b9a".equals(functionTv.getText())) {
                    commitData();
                }
                isEditor = !isEditor;
                if (isEditor) {
                    functionTv.setText("\u786e\u5b9a");
                } else {
                    functionTv.setText("\u7f16\u8f91");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {

        mAdapter = new CommonListAdapter<Image>(mContext, mDatas, R.layout.common_gallery_item2) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, final Image item) {
                SimpleDraweeView mImg = (SimpleDraweeView) holder.findView(R.id.img);
                mImg.setImageURI(Uri.parse(ImageUrlUtil.buildImageUrl(item.linkUrl)));
                final ImageView showImg = (ImageView) holder.findView(R.id.showImg);
                ImageView statusImg = (ImageView) holder.findView(R.id.statusImg);
                // In edit mode the status icon shows each image's isShow choice; outside edit mode
                // the icon is hidden.
                if (isEditor) {
                    statusImg.setVisibility(View.VISIBLE);
                    if (item.isShow) {
                        statusImg.setImageResource(R.drawable.image_select_icon);
                    } else {
                        statusImg.setImageResource(R.drawable.image_select_normal);
                    }
                } else {
                    statusImg.setVisibility(View.GONE);
                }
                // Outside edit mode, showImg marks images whose status is 2, the same status
                // settingImageStatus turns into isShow.
                int status = item.status;
                if (!isEditor) {
                    if (status == 2) {
                        showImg.setVisibility(View.VISIBLE);
                    } else {
                        showImg.setVisibility(View.GONE);
                    }
                } else {
                    showImg.setVisibility(View.GONE);
                }
                // Tapping the icon flips isShow and stamps sortTime and createTime with the
                // current time. The change stays local until commitData sends it.
                statusImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.isShow = !item.isShow;
                        item.sortTime = System.currentTimeMillis();
                        item.createTime = DateUtil.formatDateTime(System.currentTimeMillis());
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(mItemClickListener);
    }

    private void commitData() {
        // Builds a comma list of shown image ids. Images 3 and 8 give "3,8,", which is cut to
        // "3,8"; with nothing shown, an empty string is sent.
        StringBuilder ids = new StringBuilder();
        for (Image bean : mDatas) {
            if (bean.isShow) {
                ids.append(bean.id);
                ids.append(",");
            }
        }
        String idValue = ids.toString();
        if (!TextUtils.isEmpty(idValue)&&idValue.length()>1 && idValue.endsWith(",")) {
            idValue = idValue.substring(0, idValue.length() - 1);
        }
        mEditPresenter.updateModelGallery("" + mId, idValue, UserUtil.getToken(mContext));
    }

    @Override
    public void getError(int enent, String msg) {
        // Only code 20002 closes the screen; every other error is ignored here.
        if (enent == 20002) {
            finish();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showData(StoreExhibitionGalleryModel data) {
        mDatas.clear();
        title.setText(data.model_name);
        // A null or empty list leaves mDatas empty, which makes the empty view visible below.
        if (data.list != null && !data.list.isEmpty()) {
            mDatas.addAll(data.list);
        }
        // Runs before the adapter is notified, so images with status 2 start out selected when
        // edit mode is entered.
        settingImageStatus();
        mAdapter.notifyDataSetChanged();
        if (!mDatas.isEmpty() && mDatas.size() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    private void settingImageStatus() {

        for (Image item : mDatas) {
            if (item.status == 2) {
                item.isShow = true;
            }
        }
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves edit mode and reloads. A result with data replaces the list
        // with the browser's "list" extra and switches to edit mode, so the changes can be
        // confirmed with the title button.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                isEditor = false;
                if (isEditor) {
                    functionTv.setText("\u786e\u5b9a");
                } else {
                    functionTv.setText("\u7f16\u8f91");
                }
                mPresenter.getModelGallery("" + mId, UserUtil.getToken(mContext));
                return;
            }
            mDatas.clear();
            ArrayList<Image> imageList = data.getParcelableArrayListExtra("list");
            mDatas.addAll(imageList);
            isEditor = true;
            if (isEditor) {
                functionTv.setText("\u786e\u5b9a");
            } else {
                functionTv.setText("\u7f16\u8f91");
            }
            mAdapter.setItems(null);
            mAdapter.setItems(mDatas);

        }

    }
}
