/*
 * Lets the user compose a rich text introduction that mixes text and images, then returns it to
 * the caller. onCreate either restores earlier content passed in the "data" extra or starts an
 * empty editor. Tapping the option area opens a multi-select image picker, and its results come
 * back through onActivityResult and are appended to the editor. The title function button packs
 * the editor content into a RichEditorEntity and returns it under "data" with RESULT_OK. The
 * cancel button finishes without setting a result.
 */
package com.melvitra.kcwc.driving.driv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.RichEditorEntity;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.richeditor.SEditorData;
import com.melvitra.kcwc.view.richeditor.SortRichEditor;

import java.util.ArrayList;

public class SponsorIntroduceActivity extends BaseActivity {

    private RelativeLayout optionLayout;

    /**
     * The request code links the picker launch in onClick to the result check in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1001;

    /** 构建编辑器 */
    private SortRichEditor richEditor;

    private TextView galleryButton;
    private ArrayList<SEditorData> editorData = new ArrayList<>();
    private TextView cancelButton;
    private TextView titleFunctionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already set while the base class runs its
        // own onCreate.
        isTitleBar = false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sponsor_introduce);
        /** ========================view const=============================== */
        richEditor = (SortRichEditor) findViewById(R.id.richEditor);
        optionLayout = (RelativeLayout) findViewById(R.id.relay_option);
        galleryButton = (TextView) findViewById(R.id.btnGallery);
        cancelButton = (TextView) findViewById(R.id.cancel);

        titleFunctionButton = (TextView) findViewById(R.id.title_function_btn);
        /** =========================setListener============================= */
        optionLayout.setOnClickListener(this);
        /** =========================process logic============================= */
        editorData = getIntent().getParcelableArrayListExtra("data");
        // When the extra is absent, editorData is null. A non-empty list is redrawn as saved
        // content.
        if (editorData != null && editorData.size() != 0) {

            // 显示已有的数据
            richEditor.drawSaveData(editorData);
        }

        // This is exactly the opposite case of the check above, so the editor gets either the
        // saved blocks or a fresh header edit view, never both.
        if (editorData == null || editorData.size() <= 0) {
            richEditor.addHeaderEditView();
        }

        cancelButton.setOnClickListener(this);
        titleFunctionButton.setOnClickListener(this);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView functionView, TextView titleTextView) {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004：图片选择器返回所选图片的结果码
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            // Both the picker's result code and request 1001 must match, so results from any other
            // request are ignored.
            if (data != null && requestCode == REQUEST_PICK_IMAGE) {

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Each picked image path is appended in the order the picker returns it.
                for (ImageItem bean : images) {
                    richEditor.addImage(bean.path);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relay_option: {
                // 配置图片选择器后打开图片列表
                ImagePicker.getInstance().setMultiMode(true);
                ImagePicker.getInstance().setCropType(-1);
                // Allows up to 9 images per pick, in multi-select mode.
                ImagePicker.getInstance().setSelectLimit(9);
                Intent intent = new Intent(SponsorIntroduceActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
                break;
            case R.id.cancel:
                // Finishes without calling setResult, so the caller gets RESULT_CANCELED and no
                // data.
                finish();
                break;
            case R.id.title_function_btn:

                RichEditorEntity entity = new RichEditorEntity();
                // Takes a snapshot of the editor contents at the moment of the tap. It is stored
                // under the same "data" key that onCreate reads, though here the value is a
                // RichEditorEntity rather than a list.
                entity.mEditorDatas = richEditor.buildEditData();

                Intent intentResult = new Intent();
                intentResult.putExtra("data", (Parcelable) entity);

                setResult(RESULT_OK, intentResult);
                finish();
                break;

            default:
                break;
        }
    }

}
