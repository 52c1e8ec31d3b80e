/*
 * Lets the user create (from_type 1), edit (2) or only view (3) a model record tied to an event.
 * For edit and view, setUpViews asks PublishModelPresenter for the stored record. The record comes
 * back through publishModelView.showEditModel into setData, which fills the form; in view mode the
 * form is disabled and the bottom bar hidden. Choosing a brand opens ModelBrandListsActivity, and
 * its result sets factoryId and hallId. A picked cover image goes through FileUploadPresenter and
 * uploadView, which keep the server path in coverStr. The upload and release buttons check brand,
 * name and cover, then submit buildParams with status "0" or "1".
 */
package com.melvitra.kcwc.me.patmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.EditModelBean;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.PublishModelPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.PublishModelView;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyListView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishModelActivity extends BaseActivity {
    /**
     * Request code for the brand list; onActivityResult uses it to tell the brand result apart
     * from the image picker's.
     */
    private static final int REQUEST_BRAND = 0x6f;

    /**
     * Request code for ImageGridActivity; a picked image is accepted only when both this code and
     * ImagePicker.RESULT_CODE_ITEMS match.
     */
    private static final int IMAGE_PICKER = 0x3E9;

    private LinearLayout brandLl, recordLl;

    private TextView brandTv;

    private EditText nameEt;

    private EditText phoneEt;

    private EditText heightEt;

    private EditText bustEt;

    private EditText girthEt;

    private EditText buttocksEt;

    private EditText prizeEt;

    private RelativeLayout coverRl;

    private LinearLayout coverLl;

    private SimpleDraweeView coverSdv;

    private LinearLayout bottomLl;

    private TextView uploadTv;

    private TextView releaseTv;

    /**
     * Read from the "from_type" extra: 1 submits through uploadPublish, 2 through
     * editUploadPublishModel, 3 only shows the record. When the extra is absent it is -1, no
     * branch in setUpViews matches and titleText stays null.
     */
    private int modelType;

    /**
     * Comes from the "id" string extra, and setData overwrites it with the loaded record's
     * eventId; buildParams always sends it as "event_id".
     */
    private String eventId;

    private String hallId;

    /**
     * Brand id from the brand list or the loaded record; buildParams sends "factory_id" only when
     * it is above 0, so the default 0 is left out.
     */
    private int factoryId;

    /**
     * From the "id3" extra; only the value 2 makes the release button visible, whatever modelType
     * is.
     */
    private int anth;

    private ImageView codeIv;

    private ImageView scannerIv;

    /**
     * Record id from the "id2" extra (-1 if absent); used to load the record and sent as "id" only
     * in edit mode.
     */
    private int id;

    private String brandName;

    private String nameStr;

    private String telStr;

    private String heightStr;

    private String bustStr;

    private String waistStr;

    private String hiplineStr;

    private String prizeStr;

    /**
     * Server path of the cover image, set by a finished upload or by setData; upload and release
     * refuse to submit while it is empty.
     */
    private String coverStr;

    private String hallName;

    private String titleText;

    private ScrollView scrollView;

    private MyListView listView;

    private CommonListAdapter<EditModelBean.Detail.ActionLog> mAdapter;

    /**
     * Action log rows shown in view mode; setData appends to this list rather than replacing it.
     */
    private List<EditModelBean.Detail.ActionLog> mList = new ArrayList<>();

    private View bustView, girthView;

    private LinearLayout bustLl, girthLl;

    private TextView buttocksTv, prizeHintTv, coverHintTv;

    private FileUploadPresenter mFileUploadPresenter;

    private ProgressDialog mProgressDialog = null;


    @Override
    protected void setUpViews() {
        // Attached before the getEditModel calls below so that their results reach
        // publishModelView.
        publishModelPresenter = new PublishModelPresenter();
        publishModelPresenter.attachView(publishModelView);
        // 初始化loading框
        initProgressDialog();

        modelType = getIntent().getIntExtra("from_type", -1);
        eventId = getIntent().getStringExtra("id");
        Log.e("TAG", "eventId: " + eventId);
        id = getIntent().getIntExtra("id2", -1);
        anth = getIntent().getIntExtra("id3", -1);

        scrollView = findViewById(R.id.scrollView);
        brandLl = findViewById(R.id.brandLl);
        brandTv = findViewById(R.id.brandTv);

        bustLl = findViewById(R.id.bustLl);
        bustView = findViewById(R.id.bustView);
        girthLl = findViewById(R.id.girthLl);
        girthView = findViewById(R.id.girthView);
        buttocksTv = findViewById(R.id.buttocksTv);

        nameEt = findViewById(R.id.nameEt);
        phoneEt = findViewById(R.id.phoneEt);
        prizeHintTv = findViewById(R.id.prizeHintTv);
        codeIv = findViewById(R.id.codeIv);
        scannerIv = findViewById(R.id.scannerIv);

        heightEt = findViewById(R.id.heightEt);
        bustEt = findViewById(R.id.bustEt);
        girthEt = findViewById(R.id.girthEt);
        buttocksEt = findViewById(R.id.buttocksEt);
        prizeEt = findViewById(R.id.prizeEt);

        coverRl = findViewById(R.id.coverRl);
        coverSdv = findViewById(R.id.coverSdv);
        coverHintTv = findViewById(R.id.coverHintTv);
        coverLl = findViewById(R.id.coverLl);

        bottomLl = findViewById(R.id.bottomLl);
        uploadTv = findViewById(R.id.uploadTv);
        releaseTv = findViewById(R.id.releaseTv);

        brandLl.setOnClickListener(this);
        codeIv.setOnClickListener(this);
        scannerIv.setOnClickListener(this);

        coverRl.setOnClickListener(this);
        coverLl.setOnClickListener(this);
        uploadTv.setOnClickListener(this);
        releaseTv.setOnClickListener(this);
        recordLl = findViewById(R.id.recordLl);
        listView = findViewById(R.id.listView);
        if (anth == 2) {
            releaseTv.setVisibility(View.VISIBLE);
        } else {
            releaseTv.setVisibility(View.GONE);
        }

        if (modelType == 1) {// 拍摄
            titleText = "拍模特";
            uploadTv.setEnabled(true);
            releaseTv.setEnabled(true);
        } else if (modelType == 2) {// 编辑
            titleText = "编辑模特";
            uploadTv.setEnabled(true);
            releaseTv.setEnabled(true);
            // Edit mode loads the existing record; its values arrive later in setData, so the
            // fields start out empty.
            publishModelPresenter.getEditModel(UserUtil.getToken(mContext), id + "");
        } else if (modelType == 3) {// 查看
            // View mode hides bustView, girthView and the brand arrow, and turns off input in the
            // scroll view through ViewUtil.setEnabled. It also hides the bottom bar, so neither
            // upload nor release can be tapped.
            bustView.setVisibility(View.GONE);
            girthView.setVisibility(View.GONE);
            findViewById(R.id.arrow_brand).setVisibility(View.INVISIBLE);
            titleText = "查看模特";
            ViewUtil.setEnabled(scrollView, false);
            bottomLl.setVisibility(View.GONE);
            prizeHintTv.setVisibility(View.GONE);
            coverHintTv.setVisibility(View.GONE);
            publishModelPresenter.getEditModel(UserUtil.getToken(mContext), id + "");
        }
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView title) {
        backEvent(backBtn);
        title.setText(titleText);
    }


    @Override
    public void onCreate(Bundle savedInsanceState) {
        super.onCreate(savedInsanceState);
        setContentView(R.layout.activity_publish_model);
    }

    public void initAdapter() {
        // Builds the list adapter over mList; each entry shows realName(nickName) followed by
        // mark, with createTime in a second text view. For example, realName A, nickName B and
        // mark "x" give "A(B)x".
        mAdapter = new CommonListAdapter<EditModelBean.Detail.ActionLog>(mContext, mList, R.layout.publish_model_item) {
            @Override
            public void convert(ViewHolder2 holder, EditModelBean.Detail.ActionLog actionLog) {
                holder.setText3(R.id.contentTv, actionLog.realName + "(" + actionLog.nickName + ")" + actionLog.mark);
                holder.setText3(R.id.timeTv, actionLog.createTime);
            }
        };
        listView.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.brandLl:
                // Sets global app values, then opens the brand list with the extras in map2. The
                // result is handled in onActivityResult, which reads a Brand from the "data"
                // extra.
                KPlayCarApp.putValue("is_contrast", false);
                Map<String, Serializable> map2 = new HashMap<>();
                map2.put("type", 1);
                map2.put("is_jump", true);
                map2.put("title", true);
                map2.put("is_sep_brand", true);
                map2.put("event_id", eventId);
                KPlayCarApp.putValue("SponsorPlease", "PublishNewCarActivity");
                ToastUtil.startActivityForResult(this, map2, ModelBrandListsActivity.class, REQUEST_BRAND);
                break;
            case R.id.codeIv:
                Intent intent = new Intent(mContext, RelationModelActivity.class);
                intent.putExtra("from_type", 1);
                startActivity(intent);
                break;
            case R.id.coverRl:
            case R.id.coverLl:
                // Single-select mode, so the picker normally returns one image; onActivityResult
                // still uploads each item it receives.
                ImagePicker.getInstance().setMultiMode(false);
                startActivityForResult(new Intent(this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.uploadTv:
                // The checks run in the order brand, name, cover and stop at the first failure
                // with a toast; nothing is sent when modelType is neither 1 nor 2.
                if (TextUtils.isEmpty(brandTv.getText().toString())) {
                    ToastUtil.show(mContext, "请选择品牌");
                    return;
                }
                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    ToastUtil.show(mContext, "请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(coverStr)) {
                    ToastUtil.show(mContext, "请上传封面");
                    return;
                }
                if (modelType == 1) {
                    publishModelPresenter.uploadPublish(buildParams("0"));
                } else if (modelType == 2) {
                    publishModelPresenter.editUploadPublishModel(buildParams("0"));
                }
                break;
            case R.id.releaseTv:
                // Same checks as upload; the only difference is status "1" instead of "0" in the
                // submitted map.
                if (TextUtils.isEmpty(brandTv.getText().toString())) {
                    ToastUtil.show(mContext, "请选择品牌");
                    return;
                }
                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    ToastUtil.show(mContext, "请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(coverStr)) {
                    ToastUtil.show(mContext, "请上传封面");
                    return;
                }
                if (modelType == 1) {
                    publishModelPresenter.uploadPublish(buildParams("1"));
                } else if (modelType == 2) {
                    publishModelPresenter.editUploadPublishModel(buildParams("1"));
                }
                break;
            case R.id.scannerIv:
                Intent intent2 = new Intent(mContext, ScannerCodeActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Builds the submit request, copying the form's current text into the matching String fields
     * and replacing whatever setData loaded. Optional keys are skipped by value: factory_id when
     * factoryId is 0, hall_id when hallId is empty or "0", and id outside edit mode. For example,
     * a loaded record with hallId 0 becomes "0" in setData and sends no hall_id.
     */
    public Map<String, Serializable> buildParams(String status) {
        Map<String, Serializable> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        if (modelType == 2) {
            map.put("id", id);
        }
        map.put("event_id", eventId);
        if (factoryId > 0) {
            map.put("factory_id", factoryId);
        }
        if (TextUtil.isValidText(hallId) && !hallId.equals("0")) {
            map.put("hall_id", hallId);
        }
        nameStr = nameEt.getText().toString();
        map.put("name", nameStr);
        telStr = phoneEt.getText().toString();
        map.put("tel", telStr);
        heightStr = heightEt.getText().toString();
        map.put("height", heightStr);
        bustStr = bustEt.getText().toString();
        map.put("bust", bustStr);
        waistStr = girthEt.getText().toString();
        map.put("waist", waistStr);
        hiplineStr = buttocksEt.getText().toString();
        map.put("hipline", hiplineStr);
        prizeStr = prizeEt.getText().toString();
        map.put("prize", prizeStr);
        // onClick has already returned on an empty cover, so this toast shows only when
        // buildParams is called without that check; the map then has no "cover" key.
        if (TextUtil.isValidText(coverStr)) {
            map.put("cover", coverStr);
        } else {
            ToastUtil.show(mContext, "请上传封面");
        }
        map.put("status", status);
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: 图片选择器返回的结果码
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == IMAGE_PICKER) {
            // Unchecked cast of the picker's result list; each image is uploaded on its own, and
            // each successful upload overwrites coverStr.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            for (ImageItem item : images) {
                uploadImage(item);
            }
        }

        // The chosen brand sets factoryId and hallId for buildParams; brandTv shows only the brand
        // name here, while setData also appends the hall name.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_BRAND) {
            Brand brand = data.getParcelableExtra("data");
            factoryId = brand.brandId;
            hallId = brand.hallId;
            brandName = brand.brandName;
            brandTv.setText(brandName);
            Log.e("TAG", "brandName: " + brand.brandName);
            Log.e("TAG", "hallId: " + brand.hallId);
            Log.e("TAG", "factoryId: " + brand.brandId);
        }
    }

    /**
     * 上传所选图片
     */
    private void uploadImage(ImageItem item) {
        File file = new File(item.path);
        compressWithRx(file, item);
    }

    /**
     * 压缩后上传图片
     */
    private void compressWithRx(File file, ImageItem item) {
        // A new presenter is created and attached to uploadView for each image; the result returns
        // through uploadView.resultData and the dialog state through setLoadingIndicator.
        mFileUploadPresenter = new FileUploadPresenter();
        mFileUploadPresenter.attachView(uploadView);
        mFileUploadPresenter.uploadImgAfterCompress(item, "model");
    }

    /**
     * Receives the cover upload callbacks: it toggles mProgressDialog and, on a response with code
     * 0, shows the image and stores its path.
     */
    private FileUploadView<DataItem> uploadView = new FileUploadView<DataItem>() {

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Dialog calls are skipped once the activity is destroyed, because showing or
            // dismissing a dialog on a destroyed activity can throw.
            if (PublishModelActivity.this.isDestroyed()) {
                return;
            }
            if (active) {
                mProgressDialog.show();
            } else {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void showLoadingTasksError() {
            if (PublishModelActivity.this.isDestroyed()) {
                return;
            }
            mProgressDialog.dismiss();
        }

        @Override
        public void resultData(DataItem data) {
            showCover(data);
        }

        public void showCover(DataItem data) {
            // Any non-zero code leaves the previous cover in place. The preview asks for a 270x203
            // sized URL, but coverStr keeps the plain path that gets submitted.
            if (data.code == 0) {
                coverLl.setVisibility(View.GONE);
                coverRl.setVisibility(View.VISIBLE);
                coverSdv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(data.resp.data.path, 270, 203)));
                coverStr = data.resp.data.path;
            }
        }
    };

    /**
     * Created in setUpViews before any upload can start, so uploadView always has a dialog to show
     * and dismiss.
     */
    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("正在上传，请稍候...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    PublishModelPresenter publishModelPresenter;

    /**
     * Receives PublishModelPresenter callbacks. Both submit successes toast and close the
     * activity; both failures toast the server message and leave the form open for another try.
     */
    PublishModelView publishModelView = new PublishModelView() {

        @Override
        public void showEditModel(EditModelBean editModelBean) {
            setData(editModelBean);
        }

        @Override
        public void editUploadPublishSuccess() {
            ToastUtil.show(mContext, "上传成功");
            finish();
        }

        @Override
        public void editUploadPublishFail(String msg) {
            ToastUtil.show(mContext, msg);
        }

        @Override
        public void uploadPublishSuccess() {
            ToastUtil.show(mContext, "上传成功");
            finish();
        }

        @Override
        public void uploadPublishFail(String msg) {
            ToastUtil.show(mContext, msg);
        }


        @Override
        public void setLoadingIndicator(boolean active) {
            // Same destroyed check as in uploadView, then hands the state to showLoadingIndicator.
            if (PublishModelActivity.this.isDestroyed()) {
                return;
            }
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * Fills the form from a loaded record, showing numbers only when they are above 0. Otherwise
     * view mode writes a placeholder as text ("不详", or "--" for the phone), while edit mode leaves
     * the field empty with a hint. For example, height 0 in edit mode stays empty, so buildParams
     * sends "height" as "". The cover preview is 144x144, and coverLl shows instead when there is
     * no cover.
     */
    public void setData(EditModelBean bean) {
        eventId = bean.detail.eventId + "";
        factoryId = bean.detail.factoryId;
        hallId = bean.detail.hallId + "";
        brandName = bean.detail.factoryName;
        hallName = bean.detail.hallName;
        if (TextUtil.isValidText(hallName)) {
            brandTv.setText(brandName + "(" + hallName + ")");
        } else {
            brandTv.setText(brandName);
        }

        nameStr = bean.detail.name;
        if (TextUtil.isValidText(nameStr)) {
            nameEt.setText(nameStr);
        }
        telStr = bean.detail.tel;
        if (TextUtil.isValidText(telStr)) {
            phoneEt.setText(telStr);
        } else {
            if (modelType == 3) {
                phoneEt.setText("--");
            } else {
                phoneEt.setHint("请输入11位手机号");
            }
        }

        if (bean.detail.height > 0) {
            heightStr = bean.detail.height + "";
            heightEt.setText(heightStr + "");
        } else {
            if (modelType == 3) {
                heightEt.setText("不详");
            } else {
                heightEt.setHint("点击填写");
            }
        }

        if (bean.detail.bust > 0) {
            bustStr = bean.detail.bust + "";
            bustEt.setText(bustStr + "");
        } else {
            if (modelType == 3) {
                bustEt.setText("不详");
            } else {
                bustEt.setHint("点击填写");
            }
        }

        if (bean.detail.waist > 0) {
            waistStr = bean.detail.waist + "";
            girthEt.setText(waistStr + "");
        } else {
            if (modelType == 3) {
                girthEt.setText("不详");
            } else {
                girthEt.setHint("点击填写");
            }
        }

        if (bean.detail.hipline > 0) {
            hiplineStr = bean.detail.hipline + "";
            buttocksEt.setText(hiplineStr + "");
        } else {
            if (modelType == 3) {
                buttocksEt.setText("不详");
            } else {
                buttocksEt.setHint("点击填写");
            }
        }

        prizeStr = bean.detail.prize;
        if (TextUtil.isValidText(prizeStr)) {
            prizeEt.setText(prizeStr);
        } else {
            prizeEt.setHint("");
        }

        coverStr = bean.detail.cover;
        if (TextUtil.isValidText(coverStr)) {
            coverRl.setVisibility(View.VISIBLE);
            coverSdv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(coverStr, 144, 144)));
            coverLl.setVisibility(View.GONE);
        } else {
            coverRl.setVisibility(View.GONE);
            coverLl.setVisibility(View.VISIBLE);
        }

        // The log appears only in view mode and only when it has entries; the adapter is created
        // here, after the data has arrived.
        List<EditModelBean.Detail.ActionLog> list = bean.detail.actionLog;
        if (modelType == 3 && list.size() > 0) {
            mList.addAll(list);
            recordLl.setVisibility(View.VISIBLE);
            initAdapter();
        }


    }
}
