/*
 * Provides a text box for writing a reply and returns the typed text to the caller. The title
 * bar's send button checks the text, shows a toast when it is empty, and otherwise puts it on the
 * launching intent under "data" with RESULT_OK and finishes. setUpViews saves that intent and the
 * edit box, which the send handler reads later. The picture and emotion buttons only show a toast.
 */
package com.melvitra.kcwc.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

public class CommentEditActivity extends BaseActivity {

	private String replyText;

	private EditText contentEdit;
	private Intent intent;

	@Override
	protected void titleBarCallback(ImageButton backbtn, FunctionView rtBtn,
			TextView title) {
		// This handler reads contentEdit and intent, which are only set in setUpViews.
		rtBtn.addTextViewWithColor("发送", R.color.btn_color1, 14);
		rtBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Appending an empty string turns the Editable into a String; text made only of
				// spaces is not empty and is sent.
				String content = contentEdit.getText() + "";
				if (TextUtils.isEmpty(content)) {
					ToastUtil.showToast(mContext, "内容不能为空");
				} else {
					intent.putExtra("data", content);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}

	@Override
	protected void setUpViews() {
		findViewById(R.id.title_bar_backtv).setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.reply_content);

		findViewById(R.id.picture_iv).setOnClickListener(this);
		findViewById(R.id.emotion_iv).setOnClickListener(this);

		intent = getIntent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commentedit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_backtv:
			finish();
			break;
		case R.id.picture_iv:
			ToastUtil.showToast(mContext, "图片");
			break;
		case R.id.emotion_iv:
			ToastUtil.showToast(mContext, "表情");
			break;
		}
	}
}
