/*
 * Screen where a user applies for expert certification. The user fills text fields and taps the ID
 * card area, which opens a popup to pick from the album or take a photo. The chosen image goes
 * through FileUploadPresenter, and the returned server path is kept in cardImagePath and shown as
 * a thumbnail. Tapping apply copies every field into members, checks the required ones in a fixed
 * order, then sends the map from buildRequestParams through ExpertCertificationPresenter. On
 * success it shows a toast and closes; on failure it shows the message.
 */
package com.melvitra.kcwc.home.ask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.ExpertCertificationModel;
import com.melvitra.kcwc.mvp.presenter.ExpertCertificationPresenter;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.ExpertCertificationView;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PhoneSelectPopWindow;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家认证界面
 */

public class ExpertCertificationActivity extends BaseActivity implements ExpertCertificationView
        , FileUploadView {
    /**
     * One request code serves both picker launches; onActivityResult handles only results carrying
     * this code.
     */
    private final static int REQUEST_IMAGE_CODE = 1111;
    private ImageView idCardTrueHint;
    private SimpleDraweeView idCardTrueImage;
    private EditText realNameEdit;
    private EditText authContentEdit;
    private EditText detailedIntroEdit;
    private TextView brandContentView;
    private TextView askTypeContentView;
    private EditText companyEdit;
    private EditText idCardEdit;
    private RelativeLayout brandLayout;
    private RelativeLayout askTypeLayout;
    private RelativeLayout idCardTrueLayout;
    private TextView applyText;
    private String cardId;
    private String cateIds;
    private String brandIds;
    /**
     * Replaced by a new popup each time the ID card area is tapped; the dismiss listener reads the
     * current one.
     */
    private PhoneSelectPopWindow itemPopup;
    /**
     * Popup entries in order: index 0 is a title slot whose text is set on click, id 2 opens the
     * album picker and id 3 the camera variant; the dismiss switch depends on these ids.
     */
    private List<DataItem> selectedItems = new ArrayList<DataItem>();

    /**
     * Server path of the uploaded ID card image, written only by showCardImage; apply refuses to
     * submit while it fails TextUtil.isValidText.
     */
    private String cardImagePath;
    private FileUploadPresenter fileUploadPresenter;
    private String realName;
    private String authContent;
    private String detailedIntro;
    private String brandContent;
    private String askTypeContent;
    private String company;
    private ProgressDialog progressDialog = null;

    /**
     * Receives the upload result as a plain Object and casts it to DataItem, so any other type
     * throws ClassCastException before the image is shown.
     */
    @Override
    public void resultData(Object entry) {
        DataItem dataItem = (DataItem) entry;
        showCardImage(dataItem);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView imageButton, TextView titleView) {
        backEvent(backButton);
        titleView.setText(R.string.expert_certification);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_certification);

        realNameEdit = (EditText) findViewById(R.id.realNameEt);
        authContentEdit = (EditText) findViewById(R.id.authContentEt);
        detailedIntroEdit = (EditText) findViewById(R.id.detailedIntroductionEt);
        brandLayout = (RelativeLayout) findViewById(R.id.brandRl);
        askTypeLayout = (RelativeLayout) findViewById(R.id.askTypeRl);
        companyEdit = (EditText) findViewById(R.id.companyEt);
        idCardEdit = (EditText) findViewById(R.id.idCardEt);
        idCardTrueLayout = (RelativeLayout) findViewById(R.id.idCardTrueRl);
        idCardTrueHint = (ImageView) findViewById(R.id.idCardTrueHint);
        idCardTrueImage = (SimpleDraweeView) findViewById(R.id.idCardTrueSdv);
        applyText = (TextView) findViewById(R.id.applyTv);
        askTypeContentView = (TextView) findViewById(R.id.askTypeContentTv);
        brandContentView = (TextView) findViewById(R.id.brandContentTv);

        brandLayout.setOnClickListener(this);
        askTypeLayout.setOnClickListener(this);
        idCardTrueLayout.setOnClickListener(this);
        applyText.setOnClickListener(this);

        // Entry 0 starts with an empty name because onClick overwrites it with the popup title
        // before showing.
        addSelectedItem(0, "");
        addSelectedItem(2, "从相册选择");
        addSelectedItem(3, "拍照");
    }

    private void addSelectedItem(int id, String name) {
        DataItem item = new DataItem();
        item.id = id;
        item.name = name;
        selectedItems.add(item);
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own clicks first; ids not listed below fall through the
        // switch unchanged.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.askTypeRl:

                break;
            case R.id.brandRl:

                break;
            case R.id.idCardTrueRl:
                // Entry 0 is renamed on every tap, so the title stays correct even though the same
                // list is reused.
                selectedItems.get(0).name = "选择身份证正面";
                itemPopup = new PhoneSelectPopWindow(mContext, selectedItems);
                itemPopup.showAtBottom(this);
                itemPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on any dismissal; with no selection, or a selection that was not
                        // confirmed, nothing is launched.
                        DataItem dataItem = itemPopup.getSelectedItem();
                        if (dataItem != null) {
                            if (itemPopup.isConfirmed()) {
                                // Both cases open the image grid in single mode, so one image is
                                // expected; case 3 differs only by the boolean extra "id".
                                switch (dataItem.id) {
                                    case 2:
                                        ImagePicker.getInstance().setMultiMode(false);
                                        Intent intent2 = new Intent(getContext(), ImageGridActivity.class);
                                        startActivityForResult(intent2, REQUEST_IMAGE_CODE);
                                        break;

                                    case 3:
                                        ImagePicker.getInstance().setMultiMode(false);
                                        Intent intent = new Intent(getContext(), ImageGridActivity.class);
                                        intent.putExtra("id", true);
                                        startActivityForResult(intent, REQUEST_IMAGE_CODE);
                                        break;
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.applyTv:

                // All fields are copied into members before validation because buildRequestParams
                // reads those members, not the views.
                realName = realNameEdit.getText().toString();
                authContent = authContentEdit.getText().toString();
                detailedIntro = detailedIntroEdit.getText().toString();
                brandContent = brandContentView.getText().toString();
                askTypeContent = askTypeContentView.getText().toString();
                company = companyEdit.getText().toString();
                cardId = idCardEdit.getText().toString();
                // Checks stop at the first failure: with an empty name and an empty ID number,
                // only the name toast appears. Brand and company are read but never checked.
                if (!TextUtil.isValidText(realName)) {
                    ToastUtil.show(mContext, "真实姓名不能为空");
                    return;
                }

                if (!TextUtil.isValidText(authContent)) {
                    ToastUtil.show(mContext, "认证内容不能为空");
                    return;
                }

                if (!TextUtil.isValidText(detailedIntro)) {
                    ToastUtil.show(mContext, "详细介绍不能为空");
                    return;
                }

                if (!TextUtil.isValidText(askTypeContent)) {
                    ToastUtil.show(mContext, "擅长问题类型不能为空");
                    return;
                }

                if (!TextUtil.isValidText(cardId)) {
                    ToastUtil.show(mContext, "身份证号码不能为空");
                    return;
                }

                // This passes only after an upload has come back through resultData and
                // showCardImage.
                if (!TextUtil.isValidText(cardImagePath)) {
                    ToastUtil.show(mContext, "请上传身份证图片");
                    return;
                }

                // A new presenter is created and attached on each submit, so its callbacks reach
                // this activity's showSuccess and showFail.
                ExpertCertificationPresenter presenter = new ExpertCertificationPresenter();
                presenter.attachView(this);
                presenter.getExpertCertification(buildRequestParams());
                break;
        }
    }

    /**
     * HashMap accepts null values, so brandIds or cateIds go into the map as null when no value
     * has been stored. The key "brind_ids" and the fixed platform_type "car" are sent exactly as
     * written.
     */
    private Map<String, Serializable> buildRequestParams() {
        Map<String, Serializable> param = new HashMap<>();
        param.put("token", UserUtil.getToken(getContext()));
        param.put("real_name", realName);//真实姓名
        param.put("description", detailedIntro);//详细介绍
        param.put("authenticate", authContent);//认证说明
        param.put("brind_ids", brandIds);//专长品牌
        param.put("cate_ids", cateIds);
        param.put("company",company);
        param.put("platform_type","car");
        param.put("card_id", cardId);
        param.put("card_img", cardImagePath);
        return param;
    }

    @Override
    public void showSuccess(ExpertCertificationModel model) {
        ToastUtil.show(getContext(),"提交成功");
        // finish closes the screen right after the toast, so a success ends the flow.
        finish();
    }

    @Override
    public void showFail(String msg) {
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
        // Returns the activity itself, which the presenters and the picker intents use as their
        // context.
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent or another request code is ignored; resultCode is not checked.
        if (data != null && requestCode == REQUEST_IMAGE_CODE) {
            // Reads the picker's selected images from the "extra_result_items" extra; each image
            // gets its own upload, so with more than one image the last result to arrive sets
            // cardImagePath.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            for (ImageItem imageItem : images) {
                uploadCardImage(imageItem);
            }
        }
    }

    /**
     * Each upload creates and attaches a new presenter, replacing the field; "event", "2" and the
     * item are passed to uploadImg as they are.
     */
    private void uploadCardImage(ImageItem imageItem) {
        File f = new File(imageItem.path);
        fileUploadPresenter = new FileUploadPresenter();
        fileUploadPresenter.attachView(this);
        fileUploadPresenter.uploadImg(f, "event", "2", imageItem);
    }

    /**
     * Keeps the server path for submission, shows a 144 by 144 thumbnail built by ImageUrlUtil
     * from that path, and hides the placeholder hint.
     */
    public void showCardImage(DataItem dataItem) {
        cardImagePath = dataItem.resp.data.path;
        idCardTrueImage.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(cardImagePath, 144, 144)));
        idCardTrueHint.setVisibility(View.GONE);
    }
}
