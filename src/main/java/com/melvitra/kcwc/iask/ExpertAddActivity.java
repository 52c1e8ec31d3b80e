/*
 * Runs an Android form where a user applies for certification and sees the state of any earlier
 * application. Setup asks the status presenter for the current application, and showExpertStatus
 * fills the fields from it; status 1 or 3 locks the form and blocks submitting. Brand and category
 * choices come back through onActivityResult as comma-joined id strings. Picked images are
 * uploaded one by one through the upload presenter, and the idCardMode flag decides whether each
 * result becomes the ID card image or joins the qualification grid. submitExpert checks the
 * required fields, builds a parameter map and posts it, and a success result finishes the screen
 * with RESULT_OK.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.IaskSearchExpertModel;
import com.melvitra.kcwc.mvp.presenter.ExpertAddPresenter;
import com.melvitra.kcwc.mvp.presenter.ExpertSatusPresenter;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.ExpertAddPresenterView;
import com.melvitra.kcwc.mvp.view.ExpertSatusPresenterView;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 专家申请页面.
 */

public class ExpertAddActivity extends BaseActivity implements ExpertAddPresenterView,
        ExpertSatusPresenterView, FileUploadView {
    /**
     * Both the ID card picker and the qualification picker use this one request code, so the
     * result handler cannot tell them apart; the idCardMode flag, set just before each picker
     * opens, decides where the uploads go.
     */
    private static final int IMAGE_PICK_REQUEST_CODE = 103;

    private EditText nameEdit, verifyEdit, infoEdit, companyEdit, idCardNumEdit;
    private TextView brandNameView, quetypeView,reasonView;
    // id 类别
    private String cateIds;
    // 品牌ID
    private String brandIds = "";

    private ExpertAddPresenter expertAddPresenter;
    private ExpertSatusPresenter expertStatusPresenter;
    private String token;

    private HashMap<String, String> params;
    private SimpleDraweeView idCardPicView;
    private FileUploadPresenter fileUploadPresenter;
    private GridView verifyGridView;
    private TextView submitButton;
    private ImagePickAdapter qualificationAdapter;
    /**
     * Status code taken from the server response; 1 and 3 count as under review and block
     * submitting. It stays 0 until showExpertStatus runs, so a submit before the status arrives is
     * not blocked.
     */
    private int expertStatus;
    // 身份证还是资质证书
    boolean idCardMode = true;

    /**
     * Required at submit time; set by a successful ID-card-mode upload or by prefill from the
     * status response.
     */
    private String cardImgUrl;

    /**
     * Backing list shared by reference with the grid adapter, so changing it and then calling
     * notifyDataSetChanged refreshes the grid. Prefilled entries carry only imgeUrl.
     */
    private List<DataItem> qualificationItems = new ArrayList<DataItem>();
    private int uploadCount;

    /**
     * Cap on qualification images; the picker limit is this minus the current list size, e.g. 6
     * images already held leaves 3 to pick.
     */
    private int maxImageCount = 9;

    /**
     * Passed back into the brand picker so earlier choices show as selected; replaced only when
     * the picker returns a non-empty list.
     */
    private ArrayList<Brand> selectedBrands = new ArrayList<>();;// 已选品牌列表

    private final int QUETYPE_REQUEST_CODE = 102;// 类别选择请求标识

    /**
     * Cleared when the status is under review; the brand, category, ID card and grid click
     * handlers return early while it is false.
     */
    boolean editable = true;

    /**
     * Upload callback from FileUploadPresenter: every uploaded image arrives here and is sent to
     * onUploadResult.
     */
    @Override
    public void resultData(Object entity) {
        DataItem item = (DataItem) entity;
        onUploadResult(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expertadd);

    }

    /**
     * The status request is sent first; its callback showExpertStatus later fills the views looked
     * up below.
     */
    @Override
    protected void setUpViews() {
        // 用户 token
        token = UserUtil.getToken(getContext());

        expertStatusPresenter = new ExpertSatusPresenter();
        expertStatusPresenter.attachView(this);
        expertStatusPresenter.getExpertSatus(token);

        nameEdit = (EditText) findViewById(R.id.experadd_nameEd);
        verifyEdit = (EditText) findViewById(R.id.experadd_vertifyEd);
        infoEdit = (EditText) findViewById(R.id.experadd_infoEd);
        brandNameView = (TextView) findViewById(R.id.experadd_brandnameTv);
        quetypeView = (TextView) findViewById(R.id.experadd_quetypetv);
        companyEdit = (EditText) findViewById(R.id.experadd_companyEd);
        idCardNumEdit = (EditText) findViewById(R.id.experadd_idcardNumEd);
        submitButton = (TextView)findViewById(R.id.expertadd_subBtn);
        submitButton.setOnClickListener(this);
        expertAddPresenter = new ExpertAddPresenter();
        expertAddPresenter.attachView(this);

        findViewById(R.id.expertadd_brandll).setOnClickListener(this);
        findViewById(R.id.experadd_quetypeLL).setOnClickListener(this);

        idCardPicView = (SimpleDraweeView) findViewById(R.id.experadd_idcardPicIv);
        idCardPicView.setOnClickListener(this);

        fileUploadPresenter = new FileUploadPresenter();
        fileUploadPresenter.attachView(this);

        // The adapter gets the same list instance that uploads, prefill and deletes change, which
        // is why each change only needs a notify call.
        qualificationAdapter = new ImagePickAdapter(qualificationItems, getContext());

        verifyGridView = (GridView) findViewById(R.id.expertadd_vertifyGv);
        reasonView = (TextView)findViewById(R.id.experadd_reasontv);

        verifyGridView.setAdapter(qualificationAdapter);

        // Removes by grid position, which matches the list index because the adapter renders this
        // list directly.
        qualificationAdapter.setOnDeleteListener(new ImagePickAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                qualificationItems.remove(position);
                qualificationAdapter.notifyDataSetChanged();
            }
        });

        TextView xieyiTv = (TextView) findViewById(R.id.expertadd_xieyiTv);
        // SpanUtils gets a colour, the full label text and the bracketed agreement title inside
        // it; tapping the label opens rule page type 1 in onClick.
        xieyiTv.setText(SpanUtils.applyForegroundColorToken(mRes.getColor(R.color.text_color10), "提交表示同意《示例平台认证服务协议》",
                "《示例平台认证服务协议》"));
        xieyiTv.setOnClickListener(this);

        verifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!editable)
                return;

                // Marks the uploads that follow as qualification images rather than the ID card.
                idCardMode = false;
                // 多选
                ImagePicker.getInstance().setMultiMode(true);
                // Multi-select limited to the slots left; with 9 images already held the limit
                // would be 0, so the branch below shows a toast instead of opening the picker.
                ImagePicker.getInstance().setSelectLimit(maxImageCount - qualificationItems.size());

                if (maxImageCount - qualificationItems.size() == 0) {
                    ToastUtil.show(mContext, "您已经选择了9张图片");
                } else {
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    startActivityForResult(intent, IMAGE_PICK_REQUEST_CODE);// 启动图片选择页面
                }
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton backtBtn, FunctionView functionView,
            TextView mCenterTv) {
        // 返回事件
        backEvent(backtBtn);
        mCenterTv.setText("VIP认证申请");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.expertadd_brandll:
                // 选择关注品牌
                if (!editable)
                return;

                // Opens the shared brand picker under request code 3500 in multi mode with at most
                // 3 brands, pre-selecting the current choice; the level constant is passed through
                // as it stands.
                GlobalSelectBrandActivity.SelectBrandIntentBuilder builder =
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(ExpertAddActivity.this)
                        .setRequestCode(3500)
                        .setMultiMode(true)
                        .setLevel(268435456)
                        .setSelectedBrands(selectedBrands).setMultiMaxCount(3);

                    builder.start();

                break;
            case R.id.experadd_quetypeLL:
                // 选择问题类别
                if (!editable)
                return;

                // Sends the current category ids so the category screen can start from them; the
                // result returns under QUETYPE_REQUEST_CODE.
                Intent intent = new Intent(getContext(), IaskCreateMulTypeActivity.class);
                intent.putExtra("id", cateIds);
                startActivityForResult(intent, QUETYPE_REQUEST_CODE);
                break;
            case R.id.expertadd_xieyiTv:
                RuleActivity.openRuleByType(getContext(), 1);
                break;
            case R.id.experadd_idcardPicIv:
            if (!editable)
                return;

                // Must be set before the picker opens, because onUploadResult reads the flag when
                // each upload finishes.
                idCardMode = true;
                pickIdCardImage();
                break;
            case R.id.expertadd_subBtn:
                submitExpert();
                break;
        }
    }

    /**
     * When not under review, checks fields in this order: name, authentication text, description,
     * ID number, ID card image. The first empty one shows a toast and returns without posting.
     * Brands, categories, company and qualifications are optional.
     */
    private void submitExpert() {
        if (expertStatus == 1 || expertStatus == 3) {
            ToastUtil.show(getContext(),"正在审核中");
        } else {
            params = new HashMap<>();
            String name = nameEdit.getText().toString();
            if (TextUtil.isEmpty(name)) {
                ToastUtil.show(getContext(), "请输入真实姓名");
                return;
            }
            params.put("real_name", name);

            String verify = verifyEdit.getText().toString();
            if (TextUtil.isEmpty(verify)) {
                ToastUtil.show(getContext(), "请输入认证内容");
                return;
            }
            params.put("authenticate", verify);

            String info = infoEdit.getText().toString();
            if (TextUtil.isEmpty(info)) {
                ToastUtil.show(getContext(), "请输入详细介绍");
                return;
            }
            params.put("description", info);
            if (TextUtil.isEmpty(brandIds)) {
                // With no brands chosen, the key is still sent with the value "0".
                params.put("brind_ids", "0");
            } else {
                params.put("brind_ids", brandIds);
            }

            if (!TextUtil.isEmpty(cateIds)) {
                params.put("cate_ids", cateIds);
            }

            String company = companyEdit.getText().toString();
            if (!TextUtil.isEmpty(company)) {
                params.put("company", company);
            }

            String idCardStr = idCardNumEdit.getText().toString();
            if (TextUtil.isEmpty(idCardStr)) {
                ToastUtil.show(getContext(), "请输入身份证号码");
                return;
            }
            params.put("card_id", idCardStr);

            if (TextUtil.isEmpty(cardImgUrl)) {
                ToastUtil.show(getContext(), "请上传身份证");
                return;
            }
            params.put("card_img", cardImgUrl);

            // Joins image URLs with commas and drops the trailing one, e.g. items a and b give
            // "a,b".
            if (qualificationItems.size() != 0) {
                StringBuilder builder = new StringBuilder();
                for (DataItem item : qualificationItems) {
                    builder.append(item.imgeUrl + ",");
                }

                params.put("qualifications",
                        builder.toString().substring(0, builder.toString().length() - 1));
            }

            params.put("token", token);

            expertAddPresenter.postExpertAdd(params);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Presenters are detached so a late network callback does not reach the destroyed screen.
     */
    @Override
    protected void onDestroy() {
        fileUploadPresenter.detachView();
        expertAddPresenter.detachView();
        expertStatusPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == QUETYPE_REQUEST_CODE) {
                // 问题类别
                if (data != null) {
                    // Category ids and the display name come back from the category screen as a
                    // pair.
                    cateIds = data.getStringExtra("id");
                    quetypeView.setText(data.getStringExtra("name"));
                }
            } else if (requestCode == 3500) {
                // 品牌选择
                Bundle resultData = GlobalSelectBrandActivity.SelectBrandIntentBuilder
                        .extractBundle(data);
                // 已选的品牌信息
                ArrayList<Brand> brands =
                        GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedBrands(resultData);

                StringBuilder brandNameBuilder = new StringBuilder();
                StringBuilder brandIdBuilder = new StringBuilder();

                // For each brand, counts how many entries in the list share its name; moreCount
                // ends up holding that total. For example, a car brand and a motorcycle brand both
                // named X each get 2.
                if (brands != null && brands.size() != 0) {
                    selectedBrands = brands;
                    for (Brand brand : brands) {
                        int count = 0;
                        for (int i = 0; i < brands.size(); i++) {
                            if (brand.brandName.equals(brands.get(i).brandName)) {
                                count++;
                            }
                            brand.moreCount = count;
                        }
                    }

                    // Names that appear more than once get a motorcycle or car suffix so
                    // duplicates can be told apart; names are joined with 、 and ids with commas.
                    for (Brand brand : brands) {
                        if (brand.moreCount > 1) {
                            brandNameBuilder.append(brand.brandName
                                    + (brand.isMoto() ? "(摩托)" : "(汽车)") + "、");
                        } else {
                            brandNameBuilder.append(brand.brandName + "、");
                        }
                        brandIdBuilder.append(brand.brandId + ",");
                    }
                }

                // Drops the trailing separator from each joined string, e.g. ids "5,7," become
                // "5,7".
                brandNameView.setText(brandNameBuilder.toString().substring(0,
                        brandNameBuilder.length() - 1));
                brandIds = brandIdBuilder.toString().substring(0,
                        brandIdBuilder.toString().length() - 1);
            }
        }

        // The image picker reports with its own result code, not RESULT_OK. Each picked image is
        // uploaded separately, and each result comes back through resultData.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 添加图片返回
            if (data != null && requestCode == IMAGE_PICK_REQUEST_CODE) {
                ArrayList<ImageItem> images =
                        (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                uploadCount = images.size();
                for (ImageItem imageItem : images) {
                    uploadImage(imageItem);
                }
            }
        }
    }

    /**
     * The ID card takes one image, so multi mode is switched off; the grid handler turns it back
     * on for qualifications.
     */
    private void pickIdCardImage() {
        ImagePicker.getInstance().setMultiMode(false);

        Intent intent = new Intent(getContext(), ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICK_REQUEST_CODE);
    }

    private void uploadImage(ImageItem item) {
        // Compresses the image, then uploads it; the "thread" argument is passed through as it
        // stands.
        fileUploadPresenter.uploadImgAfterCompress(item, "thread");
    }

    /**
     * Code 0 means success. The ID card image replaces the earlier one and is shown at 330x220,
     * while qualification images are appended. Any other code shows the server message.
     */
    public void onUploadResult(DataItem entity) {

        DataItem item = entity;
        if (item.code == 0) {
            if (idCardMode == true) {
                cardImgUrl = item.imgeUrl;
                idCardPicView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(cardImgUrl, 330, 220)));
            } else {
                qualificationItems.add(item);
                qualificationAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.show(mContext, item.msg + "");
        }
    }

    @Override
    public void showPostExpertAddSuccess() {
        ToastUtil.show(mContext, "申请提交成功，请耐心等待审核");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPostExpertAddFailed(String code) {
        ToastUtil.show(mContext, code);
    }

    /**
     * Fills the form from the saved application; each field is filled only when the server value
     * is non-empty, so empty values keep what the layout shows.
     */
    @Override
    public void showExpertStatus(IaskSearchExpertModel.IaskSearchExpertItem item) {
        if (item == null) {
            return;
        }

        // A rejection reason is shown only when the status is -1.
        if (!TextUtils.isEmpty(item.reason) && item.status == -1){
            reasonView.setVisibility(View.VISIBLE);
            reasonView.setText("未通过审核原因: " + item.reason);
        }
        if (!TextUtil.isEmpty(item.real_name)){
            nameEdit.setText(item.real_name);
        }

        expertStatus = item.status;

        // Under review: the submit button turns into a greyed "waiting" label and every picker and
        // text field is locked.
        if (item.status == 1 || item.status == 3) {
            // 审核中不可编辑
            verifyEdit.setText(item.authenticate);
            submitButton.setText("等待审核");
            submitButton.setBackgroundColor(mRes.getColor(R.color.text_color17));
            editable = false;
            lockFieldsForReview();
        } else {
            // Otherwise, existing authentication text makes the button read re-apply; the status-2
            // "modify" label is reached only when that text is empty.
            if (!TextUtil.isEmpty(item.authenticate)) {
                verifyEdit.setText(item.authenticate);
                submitButton.setText("重新申请");
            }else if (item.status == 2){
                verifyEdit.setText(item.authenticate);
                submitButton.setText("修改申请");
            }
        }

        if (!TextUtil.isEmpty(item.description)){
            infoEdit.setText(item.description);
        }

        if (!TextUtil.isEmpty(item.brind_names)){
            brandNameView.setText(item.brind_names);
            brandIds = item.brind_ids;
        }

        if (!TextUtil.isEmpty(item.cate_names)){
            quetypeView.setText(item.cate_names);
            cateIds = item.cate_ids;
        }

        if (!TextUtil.isEmpty(item.card_id)){
            idCardNumEdit.setText(item.card_id);
        }

        if (!TextUtil.isEmpty(item.company)){
            companyEdit.setText(item.company);
        }

        // Prefilled ID card images are shown at 540x270, unlike the 330x220 used after a fresh
        // upload.
        if (!TextUtil.isEmpty(item.card_img)){
            cardImgUrl = item.card_img;
            idCardPicView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(cardImgUrl, 540, 270)));
        }

        // Splits the saved comma list back into URL-only items, appended after any items already
        // in the list.
        if (!TextUtil.isEmpty(item.qualifications)) {
            String[] split = item.qualifications.split(",");
            for (String s : split) {
                DataItem dataItem = new DataItem();
                dataItem.imgeUrl = s;
                qualificationItems.add(dataItem);
            }
            qualificationAdapter.notifyDataSetChanged();
        }

        // Hides the whole qualification section when the form is locked and there are no images to
        // show.
        if (!editable && qualificationItems.size() == 0 ) {
            findViewById(R.id.vertify_layout).setVisibility(View.GONE);
        }
    }

    /**
     * 锁定表单字段，在审核状态下显示为只读
     */
    private void lockFieldsForReview() {
        // 隐藏添加按钮
        qualificationAdapter.setShowAddButton(editable);

        // 收起键盘
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only if some view holds focus, since the hide call needs a window
        // token.
        View focusView = getCurrentFocus();
        if (focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // 禁用EditText
        disableEditing(nameEdit);
        disableEditing(verifyEdit);
        // The info field only loses focusability, while the other fields go through
        // disableEditing.
        infoEdit.setFocusable(false);
        disableEditing(companyEdit);
        disableEditing(idCardNumEdit);
    }

    /**
     * TYPE_NULL stops keyboard input, and turning off click, long-click and text selection removes
     * the copy/paste and cursor paths into the field.
     */
    private void disableEditing(EditText editText) {
        editText.setInputType(InputType.TYPE_NULL);
        editText.setLongClickable(false);
        editText.setClickable(false);
        editText.setTextIsSelectable(false);
    }
}
