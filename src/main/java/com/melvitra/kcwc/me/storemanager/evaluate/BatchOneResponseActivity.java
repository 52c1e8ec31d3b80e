/*
 * Lets the user send a single reply. The intent's "name" text is placed in the editor as a
 * coloured mention prefix, and the user types after it. The delete listener and the disabled
 * selection menu keep that prefix in place. On send, the prefix is removed from the text and empty
 * text is refused with a toast. Otherwise a new presenter sends the user token, the intent's "id"
 * and the text; replySuccess shows a toast and closes the screen, while replyFail shows the server
 * message.
 */
package com.melvitra.kcwc.me.storemanager.evaluate;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.presenter.BatchOneResponsePresenter;
import com.melvitra.kcwc.mvp.view.BatchOneResponseView;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 批量评论
 */
public class BatchOneResponseActivity extends BaseActivity implements BatchOneResponseView {
    private TextView titleText;
    /* 返回按钮 */
    private TextView leftButton;
    /* 右侧功能按钮 */
    private FunctionView rightButton;

    private DetectDelEventEditText contentEditText;
    /**
     * Used both as the mention prefix and as the length floor for the delete listener.
     */
    private String originalContent;

    private String responseId;
    private String replyContent;

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView centerView, TextView rightBtn) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is set, so originalContent is ready when the mention
        // is appended.
        responseId = getIntent().getStringExtra("id");
        originalContent = getIntent().getStringExtra("name");
        setContentView(R.layout.activity_batch_one_response);
        leftButton = (TextView) findViewById(R.id.title_function_btn_left);
        titleText = (TextView) findViewById(R.id.title_bar_text);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightButton = (FunctionView) findViewById(R.id.title_function_btn_right);
        rightButton.addTextViewWithColor("发送", R.color.white, 14);
        contentEditText = (DetectDelEventEditText) findViewById(R.id.contentEt);

        contentEditText.setMentionTextColor(mRes.getColor(R.color.text_color6));
        // 插入标签文字
        contentEditText.appendMention(originalContent);
        // IME_FLAG_NO_EXTRACT_UI keeps editing inside this view and stops the keyboard from
        // opening a full-screen editor in landscape.
        contentEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Returning false from onCreateActionMode stops the selection menu from appearing, so cut,
        // copy and paste cannot change the prefix.
        contentEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        contentEditText.setDelListener(new DetectDelEventEditText.DelListener() {
            @Override
            public boolean onDeleteKey() {
                // Worked example: with a 5-character prefix and 7 characters in total this returns
                // false; once only 5 remain it returns true.
                if (contentEditText.length() > originalContent.length()) {
                    return false;
                } else {
                    return true;
                }
            }
        });

        titleText.setText("统一回复");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyContent = contentEditText.getText().toString();
                // String.replace removes every occurrence, so "@A hi @A" with prefix "@A" leaves "
                // hi ".
                if (replyContent.contains(originalContent)) {
                    replyContent = replyContent.replace(originalContent, "");
                }
                if (!TextUtil.isValidText(replyContent)) {
                    ToastUtil.show(getContext(), "请填写内容");
                } else {
                    // A new presenter is created and attached on each valid tap of Send.
                    BatchOneResponsePresenter presenter = new BatchOneResponsePresenter();
                    presenter.attachView(BatchOneResponseActivity.this);
                    presenter.reply(UserUtil.getToken(BatchOneResponseActivity.this.getContext()),responseId,replyContent);
                }
            }
        });
    }

    @Override
    public void replySuccess() {
        ToastUtil.show(getContext(), "评论成功");
        finish();
    }

    @Override
    public void replyFail(String message) {
        ToastUtil.show(getContext(), message);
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
        // The activity itself serves as the context for toasts and for the token lookup.
        return this;
    }
}
