/*
 * Lets the user create a topic: pick a cover image, type a label and a description, choose a
 * category, then send it. The picked image is compressed and uploaded by FileUploadPresenter.
 * fileUploadCallback then stores the returned path in coverUrl and shows a preview. The category
 * comes back from SelectTopicTypeActivity as a DataItem whose fields go into typeTitle, typeId and
 * the visible name. submit checks the inputs in a fixed order and calls
 * FoundTopicPresenter.createTopic, whose success callback closes the screen. Both presenters are
 * attached in onCreate and detached in onDestroy, and every way out goes through confirmExit.
 */
package com.melvitra.kcwc.me.topic;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.FoundTypeBean;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.FoundTopicPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.FoundTopicView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.ExitDialog;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 创建话题界面
 */
public class CreateTopicActivity extends BaseActivity implements FoundTopicView
{
    private RelativeLayout            relativeLayout;
    private TextView                  cancelTextView;
    private TextView                  numTextView;
    private TextView                  categoryTextView;
    private LinearLayout              hintPictureLayout;
    private LinearLayout              typeLayout;
    private ImageView                 pictureImageView;
    private ImageView                 closeImageView;
    private SimpleDraweeView           coverImageView;
    private EditText                  labelEditText;
    private EditText                  contentEditText;
    private TextView                  typeNameTextView;
    private TextView                  reselectTextView;
    /**
     * Created by initProgressDialog and shown or hidden only by the upload callback. The topic
     * presenter uses BaseActivity's indicator instead.
     */
    private ProgressDialog            progressDialog     = null;
    private FileUploadPresenter       fileUploadPresenter;
    private FoundTopicPresenter       foundTopicPresenter;
    /**
     * The activity itself is the FoundTopicView, so uploads report to this separate view object,
     * which onCreate attaches to fileUploadPresenter.
     */
    private FileUploadView<DataItem> fileUploadCallback = new FileUploadView<DataItem>()
    {
        @Override public void resultData(DataItem o)
        {
            handleData(o);
        }

        public void handleData(DataItem o)
        {
            // A code of 0 means the upload succeeded. The hint is swapped for the preview, and the
            // returned path becomes coverUrl, which submit and hasUnsavedInput both check. The
            // preview is requested at 540×270.
            if (o.code == 0)
            {
                hintPictureLayout.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);
                 coverUrl = o.resp.data.path;
                coverImageView.setImageURI(Uri.parse(ImageUrlUtil.resize(o.resp.data.path,540,270)));
                ToastUtil.show(mContext, "" + o.msg);
            } else {
                ToastUtil.show(mContext, "系统异常");
            }
        }

        @Override public void setLoadingIndicator(boolean active)
        {
            if (active)
            {
                progressDialog.show();
            } else
            {
                progressDialog.dismiss();
            }
        }

        @Override public void showLoadingTasksError()
        {
            // Only hides the dialog; no message is shown for a failed upload.
            progressDialog.dismiss();

        }

        @Override public Context getContext()
        {
            return mContext;
        }
    };
    /**
     * The two request codes let onActivityResult tell an image-picker result from a category
     * result.
     */
    private static final int REQUEST_IMAGE_PICKER = 1001;
    private static final int REQUEST_TOPIC_TYPE   = 1002;
    /**
     * An empty or invalid coverUrl means no cover. The close button resets it to "".
     */
    private String     coverUrl;
    private String     label;
    private String     content;
    private String     typeTitle;
    private String     typeId;
    private ExitDialog exitDialog;
    private int        position;

    /**
     * Left empty; this screen finds and wires its views in onCreate instead.
     */
    @Override
    protected void setUpViews()
    {

    }

    @Override
    protected void onDestroy()
    {
        // Reverses the attachView calls from onCreate. The null checks cover a destroy that
        // happens before those fields were set.
        super.onDestroy();
        if (fileUploadPresenter != null)
        {
            fileUploadPresenter.detachView();
        }
        if (foundTopicPresenter != null)
        {
            foundTopicPresenter.detachView();
        }
        if (exitDialog != null)
        {
            exitDialog.dismiss();
        }
    }

    @Override
    protected void titleBarCallback(ImageButton leftImageBtn, FunctionView functionView, TextView
            titleTv)
    {
        titleTv.setText(R.string.topicfound);
        // The back button is routed to this activity's onClick, where title_bar_back leads to
        // confirmExit. The "创建" text in the function view runs submit.
        leftImageBtn.setOnClickListener(this);
        functionView.addTextViewWithColor("创建", R.color.bg_10, 15);
        functionView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submit();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, or the lookups would return null.
        setContentView(R.layout.activity_create_topic);
        foundTopicPresenter=new FoundTopicPresenter();
        foundTopicPresenter.attachView(this);
        relativeLayout=(RelativeLayout)findViewById(R.id.relativeLayout);
        cancelTextView = (TextView) findViewById(R.id.cancelTv);
        numTextView = (TextView) findViewById(R.id.numTv);
        categoryTextView = (TextView) findViewById(R.id.categoryTv);
        cancelTextView.setOnClickListener(this);
        hintPictureLayout = (LinearLayout) findViewById(R.id.hintpicture);
        typeLayout = (LinearLayout) findViewById(R.id.type);
        pictureImageView = (ImageView) findViewById(R.id.picture);
        closeImageView = (ImageView) findViewById(R.id.closeIv);
        coverImageView = (SimpleDraweeView) findViewById(R.id.cover);
        labelEditText=(EditText)findViewById(R.id.labeltext);
        contentEditText=(EditText)findViewById(R.id.edtext);
        contentEditText.addTextChangedListener(new TextWatcher()
        {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
            @Override public void afterTextChanged(Editable s)
            {
                // Updates the counter after each edit, so 37 characters shows "37/100".
                numTextView.setText(s.length()+"/100");
            }
        });
        typeNameTextView=(TextView)findViewById(R.id.typename);
        reselectTextView=(TextView)findViewById(R.id.reselectTv);

        // Must run before the upload presenter is attached, because the upload callback's loading
        // methods call progressDialog directly.
        initProgressDialog();
        fileUploadPresenter = new FileUploadPresenter();
        fileUploadPresenter.attachView(fileUploadCallback);
        pictureImageView.setOnClickListener(this);
        closeImageView.setOnClickListener(this);
        reselectTextView.setOnClickListener(this);
        hintPictureLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // BaseActivity's handler runs first, then this screen's own view ids are handled.
        super.onClick(view);

        switch (view.getId())
        {
            //返回、取消
            case R.id.title_bar_back:
            case R.id.cancelTv:
                confirmExit();
                break;
            //添加图片
            case R.id.hintpicture:
            case R.id.picture:
            case R.id.reselectTv:
                // Single-select mode, so the picker returns one image; onActivityResult still
                // uploads every item it receives.
                ImagePicker .getInstance() .setMultiMode(false);
                Intent intent = new Intent(CreateTopicActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_IMAGE_PICKER);
                break;
            //删除封面
            case R.id.closeIv:
                // Clearing the path makes submit ask for a cover again and stops hasUnsavedInput
                // from counting it.
                coverUrl="";
                hintPictureLayout.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                break;
            //话题分类
            case R.id.type:
                // The chosen category comes back in onActivityResult under REQUEST_TOPIC_TYPE.
                ToastUtil.startForResult(this,null, SelectTopicTypeActivity.class,REQUEST_TOPIC_TYPE);
                break;

        }
    }

    /**
     * With any input present, ExitDialog asks first: onRefresh closes the dialog and finishes,
     * onLoadMore only closes it. Without input the activity finishes at once. 返回, cancel and back
     * all come here.
     */
    private void confirmExit()
    {
        if (hasUnsavedInput()) {
            exitDialog =  new ExitDialog(mContext, new RefreshListener()
            {
                @Override public void onRefresh()
                {
                    exitDialog.dismiss();
                    finish();
                }
                @Override public void onLoadMore()
                {
                    exitDialog.dismiss();
                }
            });
            exitDialog.show();
        } else
        {
            finish();
        }
    }

    /**
     * Checks run in order: cover, non-empty label, label at least 4 characters after trimming,
     * description, category. The first failure shows a toast and stops. For example, the label
     * "abc" passes the first label check but fails the length check.
     */
    public void submit() {
        if(!TextUtil.isValidText(coverUrl)){
            ToastUtil.show(mContext,"请选择封面图");
            return;
        }
        if (!TextUtil.isValidText(labelEditText.getText().toString().trim())) {
            ToastUtil.show(mContext,"请填写话题标签");
            return;
        }
        if (labelEditText.getText().toString().trim().length()<4) {

            ToastUtil.show(mContext,"话题标签（4-16字）");
            return;
        }
        // label and content are stored only after their checks pass, and createTopic reads the
        // trimmed values.
        label=labelEditText.getText().toString().trim();
        if (!TextUtil.isValidText(contentEditText.getText().toString().trim())) {
            ToastUtil.show(mContext,"请填写话题简介");
            return;
        }
        content=contentEditText.getText().toString().trim();
        // Only typeTitle is checked; onActivityResult sets typeId in the same step, so both are
        // present together.
        if (!TextUtil.isValidText(typeTitle)) {
            ToastUtil.show(mContext,"请选择分类");
            return;
        }

        foundTopicPresenter.createTopic(UserUtil.getToken(mContext),coverUrl,content,label,typeId,typeTitle,"1");
    }

    /**
     * Returns true as soon as any of the four inputs is present. Label and description are trimmed
     * first, so text made only of spaces does not count.
     */
    public boolean hasUnsavedInput() {
        if (TextUtil.isValidText(coverUrl)) {
            return  true;
        }
        if (TextUtil.isValidText(labelEditText.getText().toString().trim())){
            return true;
        }
        if (TextUtil.isValidText(contentEditText.getText().toString().trim()))
        {
            return true;

        }
        if (TextUtil.isValidText(typeTitle)) {
            return true;

        }
        return false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker reports with its own RESULT_CODE_ITEMS, not RESULT_OK, and puts the
        // images under "extra_result_items". Each returned item starts its own upload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (ImageItem it : images) {
                    uploadImage(it);

                }
            }
        }
        // The category screen returns RESULT_OK with a DataItem under "data". Its title and id are
        // kept for submit, while its name is what the user sees.
        if (resultCode == RESULT_OK && data != null && requestCode==REQUEST_TOPIC_TYPE){
            DataItem item= (DataItem) data.getSerializableExtra("data");
            typeTitle=item.title;
            typeId=""+item.id;
            typeNameTextView.setText(item.name);
        }
    }
    private void uploadImage (ImageItem it) {
        fileUploadPresenter.uploadImgAfterCompress(it, "thread");
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在上传，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Loading for the topic request uses BaseActivity's indicator, separate from the upload
     * progressDialog.
     */
    @Override public void setLoadingIndicator(boolean active)
    {
        showLoadingIndicator(active);
    }

    @Override public void showLoadingTasksError()
    {

    }

    /**
     * A successful create shows a toast and closes the screen.
     */
    @Override public void dataSucceed(BaseBean list)
    {
        ToastUtil.show(mContext,"创建成功");
        finish();
    }

    /**
     * This screen only calls createTopic, so the type-list callbacks here and below do nothing.
     */
    @Override
    public void typeListSucceed(FoundTypeBean list)
    {

    }

    @Override public void typerListSucceed(FoundTypeBean list)
    {

    }

    @Override public void typeListOldSucceed(FoundTypeBean list)
    {

    }

    @Override public void typeListOldSecondSucceed(FoundTypeBean list)
    {

    }

    @Override public void dataListDefeated(String mag)
    {
        // Shows the failure text from the presenter as a toast.
        ToastUtil.show(mContext,mag);

    }

    @Override public void dateListError(BaseBean list)
    {
        // The error bean's msg appears in categoryTv, which stays hidden until this callback makes
        // it visible.
        categoryTextView.setVisibility(View.VISIBLE);
        categoryTextView.setText(list.msg);
    }

    @Override public Context getContext()
    {
        return mContext;
    }

    @Override
    public void onBackPressed()
    {
        // The back key takes the same path as the cancel and title-bar back buttons, so unsaved
        // input still asks for confirmation.
        confirmExit();
    }
}
