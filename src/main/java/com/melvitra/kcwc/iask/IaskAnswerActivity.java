/*
 * Lets the user write an answer to a question, or edit an existing answer, with text and up to
 * three images, and then publish it. The incoming IntentData supplies the question id. When its
 * type is 2, it also supplies the previous text and a comma-separated list of image paths that
 * prefill the editor. uploadedItems is the shared image list: the grid adapter displays it,
 * deletions and successful uploads change it, and publishing joins its paths. Picked images are
 * uploaded one at a time through FileUploadPresenter, whose results arrive at uploadView, while
 * the answer itself goes through IaskAnswerPresenter, which reports back through postAnswerSuccess
 * or postAnswerFailed.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.IntentData;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.IaskAnswerPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.IaskAnswerPresenterView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class IaskAnswerActivity extends BaseActivity implements IaskAnswerPresenterView {
    private EditText            contentEdit;
    private GridView            imageGrid;
    private ImageUploadAdapter  imageAdapter;
    /**
     * Upper bound on the number of images; pickImages limits each pick to the slots that remain.
     */
    private int                 maxImages             = 3;
    private static final int    REQUEST_CODE_PICK_IMAGE     = 1001;
    private TextView            countText;
    private IaskAnswerPresenter presenter;
    private String              token;
    private FileUploadPresenter uploadPresenter;
    /**
     * The resp.data.path of each entry is what gets published, and prefilled images are stored in
     * the same shape as uploaded ones.
     */
    private List<DataItem>      uploadedItems         = new ArrayList<>();
    private int                 pickedCount;
    private IntentData          intentData;
    /**
     * Sent as the question id whether the answer is posted or modified.
     */
    private int                 questionId;
    /**
     * Receives upload results from uploadPresenter.
     */
    private FileUploadView<DataItem> uploadView           = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem obj) {
            handleResult(obj);
        }

        public void handleResult(DataItem obj) {
            // Only a result with code 0 is added to the grid; any other result shows its msg and
            // stores nothing.
            if (obj.code == 0) {
                uploadedItems.add(obj);
                imageAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(mContext, "" + obj.msg);
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Loading state maps onto the inherited indicator, and an error only hides it.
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
    };

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_iaskanswer);
    }

    @Override
    protected void setUpViews() {
        // Reads the "data" extra; setup goes on to read its id and type, so the extra must be
        // present.
        intentData = (IntentData) getIntent().getParcelableExtra("data");
        questionId = intentData.id;

        contentEdit = (EditText) findViewById(R.id.input_textEd);
        countText = (TextView) findViewById(R.id.iaskanswer_textCountTv);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 300, so 42 characters gives
                // "42/300".
                countText.setText(s.toString().length() + "/300");
            }
        });
        imageGrid = (GridView) findViewById(R.id.iaskanswer_GV);

        presenter = new IaskAnswerPresenter();
        presenter.attachView(this);
        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(uploadView);
        token = UserUtil.getToken(getContext());
        // Type 2 means editing: the previous text is restored with the cursor at its end. Each
        // stored path is wrapped in a DataItem shaped like an upload result, so it is shown and
        // published like a new image.
        if (intentData.type == 2) {
            contentEdit.setText(intentData.data);
            contentEdit.setSelection(intentData.data.length());
            if (!HtmlFontUtil.isEmpty(intentData.data2)) {
                String[] images = intentData.data2.split(",");
                for (String path : images) {
                    DataItem item = new DataItem();
                    item.resp = new ResponseMessage<PathItem>();
                    item.resp.data = new PathItem();
                    item.resp.data.path = path;
                    uploadedItems.add(item);
                }
            }
        }
        // The adapter is built after prefilling, so it starts out with any restored images.
        imageAdapter = new ImageUploadAdapter(uploadedItems, getContext());
        imageGrid.setAdapter(imageAdapter);

        imageAdapter.setOnDeleteListener(new ImageUploadAdapter.OnUploadDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removing the entry from uploadedItems is enough, because the adapter reads that
                // same list.
                uploadedItems.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap at index uploadedItems.size(), one past the last image, starts
                // picking; taps on images do nothing here.
                if (position == uploadedItems.size()) {
                    pickImages();
                }
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton leftTitleBtn, FunctionView rightIconBtn, TextView rightTitleBtn) {
        backEvent(leftTitleBtn);
        rightTitleBtn.setText("我要回答");
        // rightTitleBtn carries the screen title, so publishing is wired to a separate view looked
        // up by id.
        TextView rightBtn = (TextView) findViewById(R.id.title_rightBtn);
        rightBtn.setText("发布");
        rightBtn.setTextColor(mRes.getColor(R.color.text_color10));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detail = contentEdit.getText().toString();
                // Empty text blocks publishing, even when images are present.
                if (HtmlFontUtil.isEmpty(detail)) {
                    ToastUtil.show(getContext(), "请输入内容");
                    return;
                }
                // With no images, an empty string is sent for the image paths.
                if (uploadedItems.size() == 0) {
                    if (intentData.type == 2) {
                        presenter.modifyAnswer(token, detail, "", questionId);
                    } else {
                        presenter.postAnswer(token, detail, "", questionId);
                    }
                } else {
                    // Paths are joined with commas and the last comma is dropped, so paths a and b
                    // build "a,b," and send "a,b".
                    StringBuilder sb = new StringBuilder();
                    for (DataItem imageItem : uploadedItems) {
                        sb.append(imageItem.resp.data.path + ",");
                    }
                    // Type 2 modifies the existing answer, and any other type posts a new one.
                    if (intentData.type == 2) {
                        presenter.modifyAnswer(token, detail, sb.toString().substring(0, sb.toString().length() - 1),
                                questionId);
                    } else {
                        presenter.postAnswer(token, detail, sb.toString().substring(0, sb.toString().length() - 1),
                                questionId);
                    }
                }
            }
        });
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void postAnswerSuccess() {
        Intent intent = new Intent();
        intent.putExtra("data", 200);
        // The caller receives "data" = 200.
        setResult(RESULT_OK, intent);
        // Finishing right after setResult hands the result back to the caller.
        finish();
    }

    @Override
    public void postAnswerFailed(String message) {
        // The failure message is shown as it is, and the screen stays open so the user can try
        // again.
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }


    public void pickImages() {
        ImagePicker.getInstance().setMultiMode(true);
        // Remaining slots: with one image already added, the limit is 2. At zero the picker is not
        // opened, and a toast reports the maximum instead.
        int leftNum = maxImages - uploadedItems.size();
        ImagePicker.getInstance().setSelectLimit(leftNum);
        if (maxImages - uploadedItems.size() != 0) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        }else {
            ToastUtil.show(mContext,"您已经选择了"+maxImages+"张图片");
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: result code the image picker returns with selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_PICK_IMAGE) {
                // The picker returns its choices under "extra_result_items". Each choice is
                // compressed and uploaded separately, and each success is appended when its own
                // result arrives.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                pickedCount = images.size();
                for (ImageItem file : images) {
                    uploadImage(file);
                }
            }
        }
    }

    private void uploadImage(ImageItem imageItem) {
        // Compression and upload happen in the presenter, and the outcome comes back through
        // uploadView.
        uploadPresenter.uploadImgAfterCompress(imageItem, "thread");
    }
}
