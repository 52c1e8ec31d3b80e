/*
 * Bottom-sheet picker for the payment method. It shows the rows built by PayMethodModel.Builder,
 * and each row forwards its tap through the adapter's common callback. That callback updates the
 * builder's selection and informs the listener set through setOnPayMethodListener, which the host
 * uses to store the chosen pay type. The builder is created only when it is null, so a reused
 * fragment keeps its selection when its view is recreated.
 */
package com.melvitra.kcwc.me.prizeforward.create;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.FragmentCreatePrizeForwardPayBinding;
import com.melvitra.kcwc.me.prizeforward.create.model.CreateNetModel;
import com.melvitra.kcwc.me.prizeforward.create.model.PayMethodModel;

public class CreatePFPayFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    FragmentCreatePrizeForwardPayBinding binding;
    BaseRVAdapter adapter;
    /**
     * Source of the rows: updateStatus records the tapped method and build() produces the list
     * given to the adapter.
     */
    PayMethodModel.Builder methodBuilder;
    /**
     * May be null; onEvent checks it before calling.
     */
    PayMethodSelectListener selectListener;

    public static CreatePFPayFragment newInstance() {
        Bundle args = new Bundle();
        CreatePFPayFragment fragment = new CreatePFPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPayMethodListener(PayMethodSelectListener selectListener) {
        this.selectListener = selectListener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_prize_forward_pay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.actionClose.setOnClickListener(this);

        adapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommonHolder(parent, R.layout.item_create_prize_forward_pay_method);
            }

            @Override
            public void onBindViewHolder(CommonHolder holder, final int position) {
                final PayMethodModel model = (PayMethodModel) getItem(position);
                holder.setText5(R.id.item_title, (CharSequence) model.title);
                // The status mark is visible only on rows whose select flag is true.
                holder.setVisible(R.id.item_status, model.select);
                holder.findView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows pass their position and model; onEvent below reads the model from
                        // value[0] and ignores the position it receives as type.
                        EventCallback callback = getCommonCallback();
                        if (callback != null) {
                            callback.onEvent(position, model);
                        }
                    }
                });
            }
        };
        adapter.setCommonCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int type, Object... value) {
                // The selection is stored in the builder before the listener runs, so reopening
                // the sheet shows the new choice.
                methodBuilder.updateStatus((PayMethodModel) value[0]);
                if (selectListener != null) {
                    selectListener.onPayMethodSelected((PayMethodModel) value[0]);
                }
            }
        });
        binding.payMethodList.setAdapter(adapter);
        // Three options with WeChat selected by default, matching the activity's initial pay_type;
        // the null check keeps an earlier choice when the view is created again.
        if (methodBuilder == null) {
            methodBuilder = new PayMethodModel.Builder()
                    .add("微信", CreateNetModel.PAY_WECHART, true)
                    .add("支付宝", CreateNetModel.PAY_ALIPAY)
                    .add("提交申请", CreateNetModel.PAY_APPLY);
        }
        // The adapter gets a fresh build() result each time the view is created.
        adapter.setList(methodBuilder.build());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_close:
                // Closing without choosing leaves the host's pay_type unchanged.
                this.dismiss();
                break;
        }
    }

    public static interface PayMethodSelectListener {
        void onPayMethodSelected(PayMethodModel method);
    }
}
