/*
 * Lets the user write a follow-up to an existing question, attach up to three images and post it.
 * The question comes from the "data" Parcelable extra. When its type is 2, the text and
 * comma-separated image paths it carries are loaded as a starting draft. Picked images are
 * uploaded one at a time through the upload presenter, and each successful result is appended to
 * selectedItems, which backs the grid adapter. The title-bar button joins every selected path with
 * commas and sends the text, paths and question id through the follow-up presenter; its success
 * callback returns RESULT_OK and closes the screen.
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
import com.melvitra.kcwc.mvp.presenter.IasQuesAgainPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.IaskAnswerPresenterView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class IaskQuesAgainActivity extends BaseActivity implements IaskAnswerPresenterView {

  private EditText     contentEditText;
  private GridView     imageGridView;
  private TextView     countTextView;
  private String       userId;
  private IntentData   intentData;
  private int          questionId;
  /**
   * Cap on images per follow-up. Prefilled images count toward it as well as newly uploaded ones.
   */
  private int          maxImageCount = 3;
  private int          pickedCount;
  private ImageUploadAdapter imageAdapter;
  /**
   * Backing list shared with the grid adapter. Every entry must have resp.data.path set, because
   * submission reads the path from there.
   */
  private List<DataItem> selectedItems = new ArrayList<>();
  private FileUploadPresenter uploadPresenter;
  private IasQuesAgainPresenter quesAgainPresenter;
  private static final int IMAGE_PICK_REQUEST = 1001;
  /**
   * Receives one callback per uploaded image. A result with code 0 is appended in arrival order;
   * any other code only shows its message as a toast.
   */
  private FileUploadView<DataItem> uploadView     = new FileUploadView<DataItem>() {
    @Override
    public void resultData(DataItem data) {
      if (data.code == 0) {
        selectedItems.add(data);
        imageAdapter.notifyDataSetChanged();
      } else {
        ToastUtil.show(mContext, "" + data.msg);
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
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_iaskquesagain);
  }

  @Override
  protected void onDestroy() {
    // The null checks let the screen be destroyed before the presenters are created without
    // throwing.
    if (quesAgainPresenter != null) {
      quesAgainPresenter.detachView();
    }
    if (uploadPresenter != null) {
      uploadPresenter.detachView();
    }
    super.onDestroy();
  }

  @Override
  protected void setUpViews() {
    intentData = getIntent().getParcelableExtra("data");
    // Assumes the extra is present. The id is sent with the follow-up to identify which question
    // it belongs to.
    questionId = intentData.id;
    contentEditText = findViewById(R.id.input_textEd);
    countTextView = findViewById(R.id.iaskanswer_textCountTv);
    contentEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Shows the current length against 300, e.g. 12 characters display as "12/300". Nothing
        // here stops input past that count.
        countTextView.setText(s.toString().length() + "/300");
      }
    });
    imageGridView = findViewById(R.id.iaskanswer_GV);
    quesAgainPresenter = new IasQuesAgainPresenter();
    quesAgainPresenter.attachView(this);
    uploadPresenter = new FileUploadPresenter();
    uploadPresenter.attachView(uploadView);
    // The follow-up is posted under the signed-in user's token (the service's token field).
    userId = UserUtil.getToken(getContext());
    // Type 2 prefills the draft and puts the cursor at the end of the text. A data2 value such as
    // "a.jpg,b.jpg" becomes two DataItems whose only field set is the path, so they are
    // resubmitted exactly like uploaded images.
    if (intentData.type == 2) {
      contentEditText.setText(intentData.data);
      contentEditText.setSelection(intentData.data.length());
      if (!HtmlFontUtil.isBlankText(intentData.data2)) {
        String path[] = intentData.data2.split(",");
        for (String item : path) {
          DataItem item1 = new DataItem();
          item1.resp = new ResponseMessage<>();
          item1.resp.data = new PathItem();
          item1.resp.data.path = item;
          selectedItems.add(item1);
        }
      }
    }
    imageAdapter = new ImageUploadAdapter(selectedItems, getContext());
    imageGridView.setAdapter(imageAdapter);
    imageAdapter.setOnDeleteListener(new ImageUploadAdapter.OnUploadDeleteListener() {
      @Override
      public void onDelete(int pos) {
        // Removal is by position, so pos must index selectedItems in the same order the adapter
        // shows them.
        selectedItems.remove(pos);
        imageAdapter.notifyDataSetChanged();
      }
    });
    imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only a click on the position one past the last selected image opens the picker. Clicks
        // on existing images do nothing here.
        if (i == selectedItems.size()) {
          openImagePicker();
        }
      }
    });

  }

  @Override
  protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleView) {
    backEvent(leftBtn);
    titleView.setText("我要追问");

    TextView rightTxt = findViewById(R.id.title_rightBtn);
    rightTxt.setText("发布");
    rightTxt.setTextColor(mRes.getColor(R.color.text_color10));
    rightTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String context = contentEditText.getText().toString();
        if (HtmlFontUtil.isBlankText(context)) {
          ToastUtil.show(getContext(), "请输入内容");
        } else {
          // With no images, an empty path string is sent.
          if (selectedItems.size() == 0) {
            quesAgainPresenter.quesAgain(userId, context, "", questionId);
          } else {
            // Paths are joined with a trailing comma that the substring then strips, e.g. "p1,p2,"
            // becomes "p1,p2". The list is non-empty in this branch, so at least one comma exists.
            StringBuilder pathString = new StringBuilder();
            for (DataItem item : selectedItems) {
              pathString.append(item.resp.data.path + ",");
            }
            quesAgainPresenter.quesAgain(userId, context, pathString.toString()
                .substring(0, pathString.toString().length() - 1), questionId);
          }
        }
      }
    });
  }

  @Override
  public void postAnswerFailed(String errMsg) {
    ToastUtil.show(getContext(), "提交失败");
  }

  @Override
  public void postAnswerSuccess() {
    // The caller receives RESULT_OK with 200 under "data".
    Intent intent = new Intent();
    intent.putExtra("data", 200);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void setLoadingIndicator(boolean active) {

  }

  @Override
  public void showLoadingTasksError() {

  }

  @Override
  public Context getContext() {
    return this;
  }

  public void openImagePicker() {
    ImagePicker.getInstance().setMultiMode(true);
    // Computes the remaining slots, e.g. one image already selected leaves a limit of 2. The limit
    // is set before the check; when no slots remain, the picker is not opened and a toast reports
    // the maximum.
    ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedItems.size());
    if (maxImageCount - selectedItems.size() != 0) {
      Intent intent = new Intent(IaskQuesAgainActivity.this, ImageGridActivity.class);
      startActivityForResult(intent, IMAGE_PICK_REQUEST);
    } else {
      ToastUtil.show(mContext, "您已经选择了" + maxImageCount + "张图片");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles only the picker's own result code together with this request code. Any other result
    // is ignored.
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      if (data != null && requestCode == IMAGE_PICK_REQUEST) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data
            .getSerializableExtra("extra_result_items");
        pickedCount = images.size();
        // Each picked image starts its own upload. Results come back through uploadView and are
        // appended as they arrive.
        for (ImageItem image : images) {
          uploadImage(image);
        }
      }
    }
  }

  private void uploadImage(ImageItem data) {
    // The presenter does the compression and upload; "thread" is passed through unchanged.
    uploadPresenter.uploadImgAfterCompress(data, "thread");
  }
}
