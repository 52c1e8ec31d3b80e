package com.melvitra.kcwc.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * Edits one line of the profile: the nickname (type 1) or the signature (type 2). It opens with
 * the current text from the "data" extra and hands the new text back under "data" with
 * RESULT_OK; EditMyuserInfoActivity saves it.
 */
public class UpdatePersonInfoActivity extends BaseActivity {

    private static final int TYPE_NICKNAME = 1;

    private String title;
    private int type;
    private String text;
    private EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", TYPE_NICKNAME);
        text = getIntent().getStringExtra("data");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_person_info);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        titleTv.setText(title);
        functionBtn.removeAllViews();
        functionBtn.setText("保存");
        functionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void setUpViews() {
        editText = (EditText) findViewById(R.id.update_info_edit);
        // A nickname is one short line; a signature may run to 30 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(type == TYPE_NICKNAME ? 16 : 30)});
        editText.setHint(type == TYPE_NICKNAME ? "请输入昵称" : "请输入签名");
        if (text != null) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
    }

    private void save() {
        String value = editText.getText().toString().trim();
        if (type == TYPE_NICKNAME && TextUtils.isEmpty(value)) {
            ToastUtil.showToast(mContext, "昵称不能为空");
            return;
        }
        Intent data = new Intent();
        data.putExtra("data", value);
        setResult(RESULT_OK, data);
        finish();
    }
}
