/*
 * Lets the user apply for a credential for one show, whose id arrives as the string extra "id".
 * onCreate wires three helper holders to sections of the data-bound layout. It then starts loading
 * the recent applicants and fetches the credential types. The type holder reports the index the
 * user picks. onTypeSelected checks that index against the loaded types, enables the function
 * button and has the description holder load that type's privileges. Applying sends the event id
 * and the chosen type's id. On success CheckInSuccessFragment is shown. Every request goes into
 * one CompositeDisposable, which is cleared in onDestroy.
 */
package com.melvitra.kcwc.certificate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.certificate.checkin.ApplyListHolder;
import com.melvitra.kcwc.certificate.checkin.CheckinTypeHolder;
import com.melvitra.kcwc.certificate.checkin.TicketDescHolder;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.CertificateCheckinActivityBinding;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CheckinTypeModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.ticket.CheckInSuccessFragment;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Collect a credential (证件) of a show: the credential types on offer, the privileges of the chosen
 * one and who applied lately; the function button applies and CheckInSuccessFragment confirms.
 * Extra "id": the show (event) id.
 */
public class CheckinActivity extends BaseActivity {

    /**
     * Holds the type request and the apply request, so onDestroy can drop their callbacks
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CertificateCheckinActivityBinding binding;
    private CheckinTypeHolder typeHolder;
    private TicketDescHolder descHolder;
    /**
     * The server's answer for this show: the event and its list of types. It stays null until
     * loadTypes succeeds, and the apply guard checks it.
     */
    private CheckinTypeModel typeModel;
    private String eventId;
    /**
     * Index into typeModel.types, or -1 while nothing has been chosen.
     */
    private int selectedType = -1;

    public static void start(Context context, String eventId) {
        Intent intent = new Intent(context, CheckinActivity.class);
        intent.putExtra("id", eventId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventId = getIntent().getStringExtra("id");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_certificate_checkin);
        binding.setActivity(this);
        binding.titleText.setText("领取证件");
        // The apply button stays disabled until a type index inside the loaded list is chosen.
        binding.functionButton.setEnabled(false);
        typeHolder = new CheckinTypeHolder(binding.typeLayout).setListener(new SuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer index) {
                // A null index from the holder is turned into -1, which onTypeSelected treats as
                // no valid choice.
                onTypeSelected(index == null ? -1 : index);
            }
        });
        descHolder = new TicketDescHolder(binding.privilegeLayout).setActivity(this);
        // The applicant list loads on its own with just the event id and does not wait for the
        // types.
        new ApplyListHolder(binding.applyListLayout).setActivity(this).setEventId(eventId).loadApplyList();
        loadTypes();
    }

    private void loadTypes() {
        showLoadingDialog();
        disposables.add(ServiceFactory.getTicketService().getCertTypes(eventId, UserUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseMessage<CheckinTypeModel>>() {
                    @Override
                    public void accept(ResponseMessage<CheckinTypeModel> response) {
                        dismissLoadingDialog();
                        // A nonzero status shows the server's message in the error layout rather
                        // than as a toast.
                        if (response.statusCode != 0) {
                            showError(response.statusMessage);
                            return;
                        }
                        typeModel = response.data;
                        if (typeModel != null && typeModel.event != null) {
                            binding.titleText.setText(typeModel.event.name);
                            // The cover is only loaded when the event has a non-empty image path,
                            // which ImageUrlUtil turns into the full URL.
                            if (!TextUtils.isEmpty(typeModel.event.cover)) {
                                binding.certificateImage.setImageURI(ImageUrlUtil.getImageUrl(typeModel.event.cover));
                            }
                        }
                        // The holder receives the model even when it is null.
                        typeHolder.setData(typeModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoadingDialog();
                        showError("网络失败");
                    }
                }));
    }

    private void onTypeSelected(int index) {
        selectedType = index;
        // The index must fall inside the loaded types. For example, with two types, indexes 0 and
        // 1 are valid, while 2 or -1 disable the button and load no privileges.
        boolean valid = typeModel != null && typeModel.types != null && index >= 0 && index < typeModel.types.size();
        binding.functionButton.setEnabled(valid);
        if (valid) {
            // The privileges are fetched for the chosen type's id, sent as a String.
            descHolder.setTicketId(String.valueOf(typeModel.types.get(index).id)).loadTicketDesc();
        }
    }

    private void showError(String message) {
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.descTextView1.setText(message);
    }

    /** Applies for the chosen credential. */
    public void onFunctionButtonClick() {
        // Nothing is sent without a choice or loaded types; checkLogin runs last, so it is reached
        // only with a valid choice.
        if (selectedType < 0 || typeModel == null || !UserUtil.checkLogin(this)) {
            return;
        }
        // The button is disabled for the duration of the request, so repeated taps cannot send a
        // second application; both result paths turn it back on.
        binding.functionButton.setEnabled(false);
        showLoadingDialog();
        disposables.add(ServiceFactory.getTicketService()
                .applyCert(eventId, typeModel.types.get(selectedType).id, UserUtil.getToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> response) {
                        dismissLoadingDialog();
                        binding.functionButton.setEnabled(true);
                        if (response.statusCode == 0) {
                            // The confirmation takes the event id as an int, converted from the
                            // string extra.
                            CheckInSuccessFragment.show36(getSupportFragmentManager(), ToastUtil.toInt(eventId));
                        } else {
                            ToastUtil.show(mContext, response.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoadingDialog();
                        binding.functionButton.setEnabled(true);
                        ToastUtil.show(mContext, "网络失败");
                    }
                }));
    }

    public void onBackButtonClick() {
        finish();
    }

    public void onCloseButtonClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes pending requests, so their callbacks cannot touch the binding after
        // the activity is gone.
        disposables.clear();
        super.onDestroy();
    }
}
