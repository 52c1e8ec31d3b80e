/*
 * Lets the user create a store album by name and then opens that album's photo list. Tapping the
 * title bar's save text checks the trimmed name and passes it, with the user token, to
 * StoreAlbumAddPresenter, whose callbacks arrive in the anonymous addView. On success the activity
 * acts as its own StoreAlbumManagerView: it asks StoreAlbumManagerPresenter for albums, and
 * showStoreAlbumManager forwards the first returned entry to StoreAlbumDetailActivity before
 * closing. The calls are chained, so the album fetch starts only from addSuccess.
 */
package com.melvitra.kcwc.me.storemanager.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.StoreAlbumManagerModel;
import com.melvitra.kcwc.mvp.presenter.StoreAlbumAddPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreAlbumManagerPresenter;
import com.melvitra.kcwc.mvp.view.StoreAlbumAddView;
import com.melvitra.kcwc.mvp.view.StoreAlbumManagerView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

public class StoreAlbumAddActivity extends BaseActivity implements StoreAlbumManagerView {
    private TextView leftButton;
    private FunctionView rightButton;
    private TextView titleText;

    private EditText albumNameEt;
    /**
     * Read from the "id" intent extra in onCreate, or -1 when it is absent, and later passed to
     * the album fetch after a successful add.
     */
    private int albumId;

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView funtionView, TextView titleTextView) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albumId = getIntent().getIntExtra("id", -1);
        setContentView(R.layout.activity_store_album_add);

        leftButton = (TextView) findViewById(R.id.title_function_btn_left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rightButton = (FunctionView) findViewById(R.id.title_function_btn_right);
        rightButton.addTextViewWithColor("保存", R.color.white, 14);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed before the check, so surrounding spaces are neither
                // validated nor sent to the server.
                String name = albumNameEt.getText().toString().trim();
                if (TextUtil.isValidText(name)) {
                    // A new presenter is created and attached on every tap, so repeated taps each
                    // send their own add request.
                    StoreAlbumAddPresenter addPresenter = new StoreAlbumAddPresenter();
                    addPresenter.attachView(addView);
                    addPresenter.addAlbum(name, UserUtil.getToken(StoreAlbumAddActivity.this));
                } else {
                    ToastUtil.show(StoreAlbumAddActivity.this, "相册名称不能为空");
                }

            }
        });
        titleText = (TextView) findViewById(R.id.title_bar_text);
        albumNameEt = (EditText) findViewById(R.id.addAlbumNameEt);
    }

    /**
     * Receives the outcome of the add. addSuccess chains into the album fetch, while addFail only
     * shows the server's message and keeps the form open so the name can be retried.
     */
    private StoreAlbumAddView addView = new StoreAlbumAddView() {

        @Override
        public void addSuccess() {
            ToastUtil.show(getContext(), "添加成功");
            StoreAlbumManagerPresenter managerPresenter = new StoreAlbumManagerPresenter();
            managerPresenter.attachView(StoreAlbumAddActivity.this);
            // Uses the albumId read from the intent, together with the token, to request the album
            // list whose first entry drives showStoreAlbumManager.
            managerPresenter.getStoreAlbumManager(UserUtil.getToken(getContext()), albumId);
        }

        @Override
        public void addFail(String errorMsg) {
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
            return StoreAlbumAddActivity.this;
        }
    };

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Takes element 0 of model.data as the album to show and passes its name and id under the
     * "name" and "id" keys that StoreAlbumDetailActivity reads. Calling finish removes this form
     * from the back stack, so going back from the detail screen skips it.
     */
    @Override
    public void showStoreAlbumManager(StoreAlbumManagerModel model) {
        Intent intent = new Intent(getContext(), StoreAlbumDetailActivity.class);
        intent.putExtra("name", model.data.get(0).name);
        intent.putExtra("id", model.data.get(0).id);
        startActivity(intent);
        finish();

    }
}
