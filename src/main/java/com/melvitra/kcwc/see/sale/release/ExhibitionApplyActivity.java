/*
 * Collects an exhibition application and submits it. onCreate reads the mode and ids from the
 * extras. setUpViews finds the fields, attaches an ExhibitionApplyPresenter and, when an
 * application id was given, loads that application to prefill the form. A commit tap checks name
 * and phone, builds the form parameters and disables the button while the presenter sends them;
 * commitApplySuccess, commitApplyFail and showLoadingTasksError each enable it again. Success
 * opens SelectExhibitionPosActivity with the application id and finishes this screen. onDestroy
 * clears the prefill subscription and detaches the presenter.
 */
package com.melvitra.kcwc.see.sale.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionApplyModel;
import com.melvitra.kcwc.mvp.model.MyExhibitionInfoModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SaleApplySatusCheckModel;
import com.melvitra.kcwc.mvp.presenter.ExhibitionApplyPresenter;
import com.melvitra.kcwc.mvp.view.ExhibitionApplyView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The form of an application to show an owner-sale car at an exhibition: the exhibitor, phone,
 * car and plate. "id" is the mode: 1 fill in a new application, 2 change it, 4 fill in the one
 * just made from the invitation (all three with the application id under "id3"), 3 apply again
 * for thread "name" at event "id4". A saved form goes on to picking the booth.
 */
public class ExhibitionApplyActivity extends BaseActivity implements ExhibitionApplyView {

    private int mode;
    private int applyId;
    private int threadId;
    private int eventId;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText carEdit;
    private EditText plateEdit;
    private EditText remarkEdit;
    private Button commitBtn;
    private ExhibitionApplyPresenter presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getIntExtra returns the default both when the extra is absent and when it is not an int,
        // so a string "id" gives mode 1. Unlike ExhibitIntents.readInt, it does not parse strings.
        mode = intent.getIntExtra("id", 1);
        // 0 means no application, which skips the prefill and leaves apply_id out of the form.
        applyId = intent.getIntExtra("id3", 0);
        // The thread id is read as an int from the "name" extra.
        threadId = intent.getIntExtra("name", 0);
        eventId = intent.getIntExtra("id4", 0);
        setContentView(R.layout.activity_exhibition_apply);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            // Only mode 2 gets its own title; every other mode shows 参展申请.
            title.setText(mode == 2 ? "修改参展申请" : "参展申请");
        }
    }

    @Override
    protected void setUpViews() {
        nameEdit = (EditText) findViewById(R.id.exhibition_apply_name);
        phoneEdit = (EditText) findViewById(R.id.exhibition_apply_phone);
        carEdit = (EditText) findViewById(R.id.exhibition_apply_car);
        plateEdit = (EditText) findViewById(R.id.exhibition_apply_plate);
        remarkEdit = (EditText) findViewById(R.id.exhibition_apply_remark);
        commitBtn = (Button) findViewById(R.id.exhibition_apply_commit);
        // This activity is the click listener, and onClick acts only on the commit button's id.
        commitBtn.setOnClickListener(this);
        presenter = new ExhibitionApplyPresenter();
        presenter.attachView(this);
        // The prefill runs only for a positive application id.
        if (applyId > 0) {
            loadApply();
        }
    }

    /** Fills the form with what the application already holds. */
    private void loadApply() {
        HttpClientUtil.subscribe(ServiceFactory.getMyExhibitionInfoService().getInfo(UserUtil.getToken(mContext), applyId),
                new Observer<ResponseMessage<MyExhibitionInfoModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so that disposables.clear() in onDestroy
                        // disposes it, and a late reply then does not reach the views of a
                        // finished screen.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<MyExhibitionInfoModel> value) {
                        MyExhibitionInfoModel info = value.data;
                        // A non-zero code or no data leaves the form as it is, with no message.
                        // onError below is silent as well.
                        if (value.statusCode != 0 || info == null) {
                            return;
                        }
                        fill(nameEdit, info.applyName);
                        fill(phoneEdit, info.applyPhone);
                        fill(carEdit, info.carName);
                        fill(plateEdit, info.plateNumber);
                        // The event line is set only when the application has an event name.
                        if (!TextUtils.isEmpty(info.eventName)) {
                            ((TextView) findViewById(R.id.exhibition_apply_event)).setText(info.eventName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void fill(EditText edit, String text) {
        // Only empty fields are filled, so text typed before the reply arrives is kept. For
        // example, a typed name stays while an empty phone field is filled.
        if (TextUtils.isEmpty(edit.getText()) && !TextUtils.isEmpty(text)) {
            edit.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view that reach this listener are ignored.
        if (v.getId() != R.id.exhibition_apply_commit) {
            return;
        }
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mContext, "请填写参展人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(mContext, "请填写联系电话");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        // The type is the mode number as text; mode 3, for example, sends "3".
        params.put("type", "" + mode);
        // Each id is sent only when positive, so a default of 0 leaves its key out.
        if (applyId > 0) {
            params.put("apply_id", "" + applyId);
        }
        if (threadId > 0) {
            params.put("thread_id", "" + threadId);
        }
        if (eventId > 0) {
            params.put("event_id", "" + eventId);
        }
        params.put("name", name);
        params.put("tel", phone);
        // Car, plate and remark are always sent, as empty strings when left blank.
        params.put("car_name", carEdit.getText().toString().trim());
        params.put("plate", plateEdit.getText().toString().trim());
        params.put("remark", remarkEdit.getText().toString().trim());
        // Stays disabled until a presenter callback enables it again, so a second tap cannot send
        // the form while the first request is pending.
        commitBtn.setEnabled(false);
        presenter.commitApply(params);
    }

    @Override
    public void commitApplySuccess(ExhibitionApplyModel data) {
        commitBtn.setEnabled(true);
        // The application id from the reply wins when positive; otherwise the id this form was
        // opened with is used. For example, a reply of 0 with an extra of 57 gives 57.
        int id = data.data.applyId > 0 ? data.data.applyId : applyId;
        Intent intent = new Intent(mContext, SelectExhibitionPosActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        // Finishing here means going back from the booth screen does not return to this form.
        finish();
    }

    @Override
    public void commitApplyFail(ExhibitionApplyModel data) {
        commitBtn.setEnabled(true);
        ToastUtil.show(mContext, TextUtils.isEmpty(data.statusMessage) ? "提交失败" : data.statusMessage);
    }

    @Override
    public void getStatusSuccess(SaleApplySatusCheckModel data) {
    }

    @Override
    public void getStatusFail(int statusCode, String statusMessage) {
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Besides hiding the indicator, this enables the commit button again so the form can be
        // resent after a network failure.
        showLoadingIndicator(false);
        if (commitBtn != null) {
            commitBtn.setEnabled(true);
        }
        ToastUtil.show(mContext, "网络失败");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cleared before the presenter is detached, so the prefill request is disposed along with
        // the screen.
        disposables.clear();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
