/*
 * Shows the user a Code 128 barcode of a punch number and waits for it to be confirmed. The
 * number, price and id come from the launching Intent. A Timer asks the server every second
 * whether that number is confirmed. The first answer with pageCount 1 stops polling, opens
 * PunchQuanActivity with the result and finishes this screen. The refresh button requests a fresh
 * number, redraws the barcode and, through the shared confirmParamBuilder, points the poll at the
 * new number. onDestroyView cancels the timer.
 */
package com.melvitra.kcwc.punch.frag;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.PunchUserShowcQRBinding;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.act.PunchQuanActivity;
import com.melvitra.kcwc.punch.mvp.PunchCostParamBuilder;
import com.melvitra.kcwc.punch.mvp.PunchIsConfirmCostParamBuilder;
import com.melvitra.kcwc.punch.mvp.UserConfirmModel;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PunchUserShowcQRFrag extends DbBaseFragment<PunchUserShowcQRBinding> implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_punch_usershowqr, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        intent = getActivity().getIntent();
        confirmParamBuilder = new PunchIsConfirmCostParamBuilder(getActivity());
        // The confirm builder must hold the current number before the first poll tick, which comes
        // one second later.
        snNumber = intent.getStringExtra("snnum");
        confirmParamBuilder.setNumber(snNumber);
        price = intent.getStringExtra("price");
        confirmId = intent.getStringExtra("id");
        TextView titleTv = rootView.findViewById(R.id.title_bar_text);
        rootView.findViewById(R.id.title_bar_back).setOnClickListener(this);
        functionButton = rootView.findViewById(R.id.title_function_btn);
        rootView.findViewById(R.id.split).setVisibility(View.GONE);
        // The barcode spans the screen width minus 35 dp on each side. For example, if 35 dp is
        // 105 px on a 1080 px screen, the width is 1080 - 210 = 870 px.
        qrWidth = DensityUtil2.getScreenWidth(getActivity()) - 2 * DensityUtil2.dp2px(getActivity(), 35);
        qrHeight = DensityUtil2.dp2px(getActivity(), 80);
        Bitmap bitmap = QrCodeUtil.createCode128Barcode(snNumber, qrWidth, qrHeight);
        binding.qrIv.setImageBitmap(bitmap);
        // nameTv shows the price with a ￥ prefix, and priceTv shows the store name.
        binding.nameTv.setText("￥" + price);
        binding.priceTv.setText(PunchHolder.getSecondStore().name);
        functionButton.addColoredText("刷新", R.color.text_selected);
        functionButton.setOnClickListener(this);

        titleTv.setText("请向商家出示条形码");
        costParamBuilder = new PunchCostParamBuilder(getActivity());
        costParamBuilder.setAmount(price);
        costParamBuilder.setOrg_id(PunchHolder.getSecondStore().org_id + "");
        costParamBuilder.setNode_id(PunchHolder.getSecondStore().id + "");
        // A null confirmId becomes the text "null" through this concatenation.
        costParamBuilder.setConfirmId(confirmId + "");

        pollTimer = new Timer();
        pollTask = new ConfirmPollTask();
        // The first poll runs 1 s after setup and then every 1 s, on the Timer's own background
        // thread.
        pollTimer.schedule(pollTask, 1000, 1000);
    }

    private FunctionView functionButton;

    private Intent intent;

    private PunchCostParamBuilder costParamBuilder;
    private String price, snNumber, confirmId;
    private Timer pollTimer;
    private ConfirmPollTask pollTask;
    /**
     * Set once confirmation is handled, so late responses from overlapping polls do not open
     * PunchQuanActivity a second time.
     */
    private boolean finished;
    private PunchIsConfirmCostParamBuilder confirmParamBuilder;
    private int qrWidth, qrHeight;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                getActivity().finish();
                break;
            case R.id.title_function_btn: {
                refreshQrCode();
            }
        }
    }

    /**
     * Shows a loading dialog and asks the server for a new punch number. On success it swaps the
     * number into both the barcode and the polling builder.
     */
    private void refreshQrCode() {
        showLoadingDialog2();
        costParamBuilder.bookPunchCost(new ResultListener() {
            @Override
            public void onText(String s) {
                // Server and network messages are shown as a toast, and the loading dialog is
                // closed.
                ToastUtil.show(getContext(), s);
                dismissLoadingDialog2();
            }

            @Override
            public void onValue(Object o) {
                // Expects the data to be a Map with a "number" entry. Any other type throws
                // ClassCastException here.
                String number = (String) ((Map) o).get("number");
                dismissLoadingDialog2();
                snNumber = number;
                // Keeps the poll checking the number now on screen instead of the one it replaced.
                confirmParamBuilder.setNumber(snNumber);
                Bitmap bitmap = QrCodeUtil.createCode128Barcode(snNumber, qrWidth, qrHeight);
                binding.qrIv.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    /**
     * Each tick starts a new confirmation request without waiting for the previous one, so several
     * requests may be in flight at once.
     */
    public class ConfirmPollTask extends TimerTask {
        @Override
        public void run() {
            confirmParamBuilder.isPunchConfirmSingle(new ResultListener<UserConfirmModel>() {
                @Override
                public void onText(String message) {

                }

                @Override
                public void onValue(UserConfirmModel confirmModel) {
                    // Responses arrive on the main thread. They are ignored once confirmation has
                    // been handled or the fragment is detached.
                    if (finished || getActivity() == null) {
                        return;
                    }
                    // Closes a loading dialog that a refresh may have left open.
                    dismissLoadingDialog2();
                    // pageCount 1 is the confirmed case. Any other value keeps polling.
                    if (confirmModel.pageCount == 1) {
                        //取消定时查询
                        if (pollTimer != null) {
                            pollTimer.cancel();
                            pollTimer = null;
                        }
                        if (pollTask != null) {
                            pollTask.cancel();
                            pollTask = null;
                        }
                        finished = true;
                        PunchQuanActivity.start(getActivity(), confirmModel);

                        getActivity().finish();
                    }
                }

                @Override
                public void onFailure(String message) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {

        // Stops further ticks once the view goes away. Both fields are nulled, so the cleanup here
        // and in ConfirmPollTask can run in either order.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
        super.onDestroyView();
    }
}
