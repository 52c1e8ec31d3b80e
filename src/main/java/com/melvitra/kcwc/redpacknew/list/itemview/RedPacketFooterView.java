/*
 * Renders the last row of the red packet list from a RedPacketListFooterConfig: a statement naming
 * the organization, a consent line whose middle part is a link, and, when the list is empty, an
 * empty-state image that depends on login. When the user is logged out, a button that starts login
 * is shown; when logged in, a tip appears instead.
 */
package com.melvitra.kcwc.redpacknew.list.itemview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.RedpacketFooterBinding;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListFooterConfig;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.text.SpanTextBuilder;

public class RedPacketFooterView extends FrameLayout implements BaseRVAdapter.EventCallbackHost,
        BaseRVAdapter.ItemBinder {

    BaseRVAdapter.EventCallback eventCallback;
    RedpacketFooterBinding binding;

    @Override
    public void bind(Object gallery, int p, Object[] args) {
        bindConfig(((RedPacketListFooterConfig) gallery), p, args);
    }

    public RedPacketFooterView(Context context) {
        super(context);
        init();
    }

    public RedPacketFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedPacketFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Full width of the list and the height of its content, given as RecyclerView.LayoutParams
        // so the list accepts the view as a row.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        // Inflated with this view as parent and attached, so the binding's views become children
        // of the frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_redpacket_footer, this, true);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;

    }

    public void bindConfig(RedPacketListFooterConfig item, int p, Object... datas) {
        binding.tvStatmentTip2.setText(item.getInterpretationProprietorship());

        binding.btnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUtil.startLogin(getContext());
            }
        });

        // Builds the consent line with the bracketed title as a clickable span; a click on it
        // opens the rule page of type 7.
        new SpanTextBuilder()
                .appendText("开红包表示同意《")
                .appendClickable("个人信息保护声明", getContext().getResources().getColor(R.color.textash), new BaseRVAdapter.EventCallback() {
                    @Override
                    public void onEvent(int what, Object... args) {
                        RuleActivity.openRuleByType(getContext(), 7);
                    }
                })
                .appendText("》")

                .applyTo(binding.tvStatementTip);

        // Each branch sets the visibility of every view it shows or hides, so a rebind after login
        // or new data leaves nothing over from the previous state.
        if (item.isEmpty()) {
            if (item.isLogin(getContext())) {
                binding.ivEmpty.setImageResource(R.drawable.img_redpacket_empty_login);
                binding.tvEmptyTip.setVisibility(VISIBLE);

                binding.btnMore.setVisibility(GONE);
            }else {
                binding.ivEmpty.setImageResource(R.drawable.img_redpacket_empty_logout);
                binding.tvEmptyTip.setVisibility(GONE);

                binding.btnMore.setVisibility(VISIBLE);

            }
            binding.ivEmpty.setVisibility(VISIBLE);
        }else {
            binding.ivEmpty.setVisibility(GONE);

            binding.tvEmptyTip.setVisibility(GONE);
            binding.btnMore.setVisibility(GONE);
        }
    }

}
