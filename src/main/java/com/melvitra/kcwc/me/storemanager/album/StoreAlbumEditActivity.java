/*
 * Lets the user rename a store album, or delete it together with all its photos, using the name
 * and id passed in the launching intent. The save text checks the trimmed name and sends it
 * through StoreAlbumEditPresenter, whose result reaches editView. The delete text first asks for
 * confirmation in a two-button dialog and then calls StoreAlbumDeletePresenter, which reports to
 * deleteView. Each tap builds a fresh presenter, and both views close this screen only on success.
 */
package com.melvitra.kcwc.me.storemanager.album;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.presenter.StoreAlbumDeletePresenter;
import com.melvitra.kcwc.mvp.presenter.StoreAlbumEditPresenter;
import com.melvitra.kcwc.mvp.view.StoreAlbumDeleteView;
import com.melvitra.kcwc.mvp.view.StoreAlbumEditView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;

/**
 * 相册编辑
 */
public class StoreAlbumEditActivity extends BaseActivity {
    private RelativeLayout leftButton;
    private FunctionView rightButton;
    private TextView titleText;
    private EditText albumNameEt;
    private String albumName;
    /**
     * Read from the "id" extra, or -1 when it is missing, and sent with both the rename and the
     * delete request.
     */
    private int albumId;
    private TextView deleteButton;


    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView funtionView, TextView titleTextView) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albumName = getIntent().getStringExtra("name");
        albumId = getIntent().getIntExtra("id", -1);
        setContentView(R.layout.activity_store_album_edit);

        leftButton = (RelativeLayout) findViewById(R.id.title_function_btn_left);
        deleteButton = (TextView) findViewById(R.id.deleteAlbumTv);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rightButton = (FunctionView) findViewById(R.id.title_function_btn_right);
        rightButton.addTextViewWithColor("保存", R.color.white, 14);
        titleText = (TextView) findViewById(R.id.title_bar_text);
        albumNameEt = (EditText) findViewById(R.id.addAlbumNameEt);
        // Pre-filling the current name means a save without changes sends the same name back to
        // the server.
        albumNameEt.setText(albumName);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed before the check and before sending, so surrounding spaces never reach
                // the server; a name that fails the check only shows a toast.
                String name = albumNameEt.getText().toString().trim();
                if (TextUtil.isValidText(name)) {
                    StoreAlbumEditPresenter editPresenter = new StoreAlbumEditPresenter();
                    editPresenter.attachView(editView);
                    editPresenter.edit(UserUtil.getToken(StoreAlbumEditActivity.this), albumId, name);
                } else {
                    ToastUtil.show(StoreAlbumEditActivity.this, "相册名称不能为空");
                }

            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog has an empty title and a cancel listener that does nothing, so only
                // confirming sends the delete request.
                new TitleContentTwoBtnDialog(StoreAlbumEditActivity.this)
                        .setTitle("").setContent("确定删除本相册，并清空\n里面所有的照片吗？").setCancelText("我再想想").setConfirmText("删除").setCancelListener(new TitleContentTwoBtnDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }).setConfirmListener(new TitleContentTwoBtnDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        StoreAlbumDeletePresenter deletePresenter = new StoreAlbumDeletePresenter();
                        deletePresenter.attachView(deleteView);
                        deletePresenter.delete(UserUtil.getToken(StoreAlbumEditActivity.this), albumId);
                    }
                }).show();
            }
        });
    }

    private StoreAlbumDeleteView deleteView = new StoreAlbumDeleteView() {

        @Override
        public void deleteSuccess() {
            ToastUtil.show(getContext(), "删除成功");
            // On success, KPlayCarApp.finishActivities is called first and then this activity
            // finishes itself.
            KPlayCarApp.finishActivities();
            StoreAlbumEditActivity.this.finish();
        }

        @Override
        public void deleteFail(String errorMsg) {
            // A failed delete leaves the screen open with the server message, so the user can
            // retry or go back.
            ToastUtil.show(getContext(), errorMsg);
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
            return StoreAlbumEditActivity.this;
        }
    };

    private StoreAlbumEditView editView = new StoreAlbumEditView() {

        @Override
        public void editSuccess() {
            // After a successful rename, finishing returns to the previous screen; the photo list
            // reloads page one in its onResume.
            ToastUtil.show(getContext(), "修改成功");
            finish();
        }

        @Override
        public void editFail(String errorMsg) {
            ToastUtil.show(getContext(), errorMsg);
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
            return StoreAlbumEditActivity.this;
        }
    };

}
