/*
 * Drives the contact and resend buttons above the ticket-tracking list for the user the response
 * describes. setData must run first: it stores the response and hides the whole bar when there is
 * no user. It shows phone and SMS only for a non-blank mobile, and chat only for a positive id.
 * The click methods read that stored user. showResendDialog also needs a presenter from
 * setPresenter, and after a successful resend it notifies the optional success callback, which the
 * activity uses to reload.
 */
package com.melvitra.kcwc.ticket.manage.track;

import android.content.Intent;
import android.net.Uri;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.TicketFellowButtonsBinding;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.ticket.widget.SendObjDialog;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;

public class TicketFellowActionHolder extends AbstractBindingHolder<TicketFellowButtonsBinding,
        TicketFellowResponse> {

    public TicketFellowActionHolder(
            TicketFellowButtonsBinding binding) {
        super(binding);
        // Sets the holder as the layout's ticketInfo variable, which is how the activity fetches
        // it back through getTicketInfo.
        binding.setTicketInfo(this);
    }

    TicketFellowPresenter presenter;

    public TicketFellowActionHolder setPresenter(TicketFellowPresenter presenter) {
        this.presenter = presenter;
        return this;
    }


    public TicketFellowActionHolder setSuccessCallback(
            SuccessCallback<Boolean> successCallback) {
        this.successCallback = successCallback;
        return this;
    }

    SuccessCallback<Boolean> successCallback;


    @Override
    public void setData(TicketFellowResponse value) {
        super.setData(value);
        // A null response, which the activity passes after a failed load, or a response without a
        // user hides the bar.
        if (data == null || data.user == null) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }
        ViewUtil.setVisible(binding.getRoot());
        ViewUtil.setVisible(!HtmlFontUtil.isBlankText(data.user.mobile),
                binding.phoneClickGroup, binding.smsClickGroup);
        // Example: id 0 hides the chat group even when a mobile number is present.
        ViewUtil.setVisible(data.user.id > 0, binding.msgClickGroup);
    }

    public void dialPhone() {
        PhoneUtil2.callPhone(context, data.user.mobile);
    }

    public void sendSms() {
        // Opens an SMS app addressed to the user's mobile through an smsto: URI.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + data.user.mobile));
        context.startActivity(sendIntent);
    }

    public void openPrivateChat() {
        // The numeric id is turned into a string for the chat screen.
        PrivateMsgActivity.startChatWithSaler(context, "" + data.user.id);
    }

    private SendObjDialog dialog;

    public void showResendDialog() {
        // Without a presenter no resend can be sent, so no dialog is shown.
        if (presenter == null) {
            return;
        }
        // One dialog instance is reused; its title, receiver and both listeners are set again on
        // each call.
        if (dialog == null) {
            dialog = new SendObjDialog(context);
        }
        dialog.setDialogTitle("补发");
        dialog.setReceiver(data.user.nickname);

        dialog.setCancelButton("取消", new SendObjDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButton("确认", new SendObjDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // A zero count shows a prompt and leaves the dialog open for another try.
                if (dialog.getSendCount() == 0) {
                    ToastUtil.show(context, "请输入补发数量");
                    return;
                }
                final int sendCount = dialog.getSendCount();
                // The count is read into a local before the dialog is dismissed and the request is
                // sent.
                dialog.dismiss();
                presenter.sendTicket(data.user.mobile, data.user.nickname, sendCount,
                        new ResultListener<String>() {
                    @Override
                    public void onValue(String str) {
                        showSuccess(str);
                    }

                    @Override
                    public void onFailure(String str) {

                    }

                    @Override
                    public void onText(String str) {
                        ToastUtil.show(context, str);
                    }

                    // A success toasts the message the presenter passes and then reports true to
                    // the callback, if one is set.
                    private void showSuccess(String str) {
                        ToastUtil.show(context, str);
                        if (successCallback != null) {
                            successCallback.onSuccess(true);
                        }
                    }
                });
            }
        });
        dialog.show();
    }
}
