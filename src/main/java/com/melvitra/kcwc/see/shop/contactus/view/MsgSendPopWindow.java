/*
 * Dialog fragment where a user writes a message to an organisation and sends it. showDialog sets
 * the organisation id and an optional callback before showing the dialog. initViews then binds the
 * layout, caps the input at 200 characters and creates a Model that carries that id. onClickSend
 * copies the text into the model, rejects empty input and calls saveComment behind a loading
 * dialog. On a value it reports success to the callback and closes.
 */
package com.melvitra.kcwc.see.shop.contactus.view;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.databinding.ShopContactUsEditBinding;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.see.shop.contactus.Model;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * 留言PopWindow
 */


public class MsgSendPopWindow extends BaseDialogFragment {
    ShopContactUsEditBinding binding;
    Model model;
    int orgId;
    SuccessCallback<Boolean> callback;
    /**
     * The character cap applied by the input filter and quoted in its toast.
     */
    private final int maxLength= 200;
    /**
     * The fields are assigned before show, so they are already set when initViews builds the
     * Model.
     */
    public static void showDialog(FragmentManager fm,int orgId ,SuccessCallback<Boolean> callback){
        MsgSendPopWindow msgPopWindow = new MsgSendPopWindow();
        msgPopWindow.orgId = orgId;
        msgPopWindow.callback = callback;
        msgPopWindow.show(fm, "MsgSendPopWindow");
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_contact_us_edit;
    }

    @Override
    protected void initViews() {
        // An ARGB colour: translucent black behind the dialog content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));
        binding = DataBindingUtil.bind(rootView);

        InputFilter[] filters = new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Input that would take the field past 200 characters is cut to fit, with
                // a toast. Returning "" discards the incoming text, while null accepts it as
                // typed.
                int keep = maxLength - (dest.length() - (dend - dstart));
                // With 195 characters present and a 10-character paste, keep is 5, so only the
                // first 5 characters go in; at 200 characters keep is 0 and nothing goes in.
                if (keep <= 0) {
                    ToastUtil.showToast(binding.inputField.getContext(), "最多输入"+maxLength+"个字");
                    return "";
                } else if (keep < end - start) {
                    ToastUtil.showToast(binding.inputField.getContext(), "最多输入"+maxLength+"个字");
                    return source.subSequence(start, start + keep);
                } else {
                    return null;
                }
            }
        }};

        binding.inputField.setFilters(filters);

        // Makes this dialog the binding's popWindow variable, through which the layout can call
        // onClickCancel and onClickSend.
        binding.setPopWindow(this);

        model = new Model(this);
        // The model keeps the id as a string.
        model.org_id = orgId + "";

    }

    public void onClickCancel() {
        ToastUtil.log("MsgSendPopWindow onClickCancel");
        dismiss();
    }

    public void onClickSend() {
        ToastUtil.log("MsgSendPopWindow", binding.inputField.getText());
        model.text = binding.inputField.getText().toString();

        // Only zero-length text is refused; text made only of whitespace passes on to saveComment.
        if (TextUtils.isEmpty(model.text)) {
            ToastUtil.showToast(getActivity(), "留言内容不能为空");
            return;
        }

        showLoadingDialog3();
        model.saveComment(new ResultListener<Object>() {
            @Override
            public void onText(String tips) {
                // Hides the loading dialog and shows the returned text, but leaves the window open
                // with its input intact.
                dismissLoadingDialog3();
                ToastUtil.showToast(getActivity(), tips);
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onValue(Object form) {
                dismissLoadingDialog3();
                ToastUtil.showToast(getActivity(), "留言成功");

                // The callback is optional; the window closes after it runs.
                if (callback != null) {
                    callback.onSuccess(true);
                }
                dismiss();
            }
        });
    }


}
