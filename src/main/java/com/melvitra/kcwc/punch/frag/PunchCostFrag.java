/*
 * Lets the user confirm how much was spent at the punch-in store, with no payment made. initViews
 * takes the store saved earlier through PunchHolder.setSecondStore, shows its name and the
 * per-ticket amount from the "data" extra, and seeds a PunchCostParamBuilder with the store's ids
 * and the "id" extra. submitPunchCost adds the typed amount, sends it, and on success opens
 * PunchUsershowqrctivity with the returned number.
 */
package com.melvitra.kcwc.punch.frag;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.PunchCostBinding;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.act.PunchUsershowqrctivity;
import com.melvitra.kcwc.punch.mvp.PunchCostParamBuilder;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.Map;

/**
 * 打卡输入消费金额页面
 */
public class PunchCostFrag extends DbBaseFragment<PunchCostBinding> implements View.OnClickListener {

    private PunchStoreBean store;

    private Intent intent;
    private TextView titleText;
    private PunchCostParamBuilder paramBuilder;
    private String confirmId;

    @Override public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_punchcost, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // A store must already have been saved through PunchHolder.setSecondStore before this
        // screen opens, because its name and ids are used below.
        store = PunchHolder.getSecondStore();

        rootView.findViewById(R.id.title_bar_back).setOnClickListener(this);
        titleText = (TextView) rootView.findViewById(R.id.title_bar_text);

        binding.okButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                submitPunchCost();
            }
        });

        intent = getActivity().getIntent();

        binding.storeName.setText(store.name);
        binding.consumeText.setText(String.format("本页不会产生支付，仅做打卡消费确认使用。每确认消费%s元可获得1张路书锦鲤抽奖券", intent.getStringExtra("data")));

        titleText.setText("打卡（消费）确认");


        paramBuilder = new PunchCostParamBuilder(getActivity());

        // The ids are turned into strings by appending an empty string before they are passed to
        // the builder.
        paramBuilder.setNode_id(store.id + "");
        paramBuilder.setOrg_id(store.org_id + "");

        // If the "id" extra is absent, getStringExtra returns null and the concatenation yields
        // the text "null".
        confirmId = intent.getStringExtra("id") + "";
        paramBuilder.setConfirmId(confirmId);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_bar_back:
                getActivity().finish();
                break;
        }
    }


    public void submitPunchCost() {
        // Only an empty field is rejected; any other text is sent as the amount without parsing.
        if (TextUtils.isEmpty(binding.priceEdit.getText().toString())) {
            ToastUtil.show(getActivity(), "请输入消费金额");
            return;
        }


        paramBuilder.setAmount(binding.priceEdit.getText().toString());
        showLoadingDialog2();
        paramBuilder.bookPunchCost(new ResultListener() {
            @Override
            public void onText(String value) {
                // A text result only closes the loading dialog, and the screen stays open.
                dismissLoadingDialog2();
            }

            @Override
            public void onValue(Object value) {
                // The success value is cast to a string map, and the confirmation number is read
                // from its "number" key.
                Map<String, String> mData = (Map<String, String>) value;
                String number = mData.get("number");
                dismissLoadingDialog2();

                // The amount is read from the field again at callback time, and this screen then
                // finishes so that Back skips it.
                PunchUsershowqrctivity.start(getActivity(), number, binding.priceEdit.getText().toString(), confirmId);
                getActivity().finish();
            }

            @Override
            public void onFailure(String value) {

            }
        });
    }
}
