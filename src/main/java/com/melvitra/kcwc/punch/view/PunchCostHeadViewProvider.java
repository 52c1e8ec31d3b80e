/*
 * Renders the header row of the punch-cost list from a PunchcostBean: remaining tickets, amount,
 * the user's nickname and avatar, the per-ticket spending tip and the book-selection prompt.
 * registerHeadViewProvider must be called on the MultiTypeAdapter so the layout maps to this
 * holder. The adapter then calls bind, which casts the model and fills the data-bound views.
 */
package com.melvitra.kcwc.punch.view;

import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.PunchCostHeadBinding;
import com.melvitra.kcwc.punch.mvp.PunchcostBean;
import com.melvitra.kcwc.util.SpanUtils;

import me.drakeet.multitype.MultiTypeAdapter;

public class PunchCostHeadViewProvider extends BaseMultiTypeViewHolder {
    int layoutId = R.layout.frag_punch_costhead;
    PunchCostHeadBinding binding;

    @Override
    public void bind(Object model) {

        // The model must be a PunchcostBean, or this fails with ClassCastException.
        renderHead((PunchcostBean) model);

    }

    public PunchCostHeadViewProvider(View itemView) {
        super(itemView);
        binding = (PunchCostHeadBinding) DataBindingUtil.bind(itemView);
    }

    public static void registerHeadViewProvider(MultiTypeAdapter adapter) {

        inject(adapter, R.layout.frag_punch_costhead,
                PunchCostHeadViewProvider.class);

    }

    public void renderHead(PunchcostBean data) {
        String tips = "剩余抽奖券：" + data.org_code_num;
        SpannableString ss = SpanUtils.applyForegroundColorToken(getContext().getResources()
                .getColor(R.color.bg_14), tips, "" + data.org_code_num);
        binding.remainTicketText.setText(ss);
        binding.amountText.setText(data.amount);
        // data.user must be non-null here and below, or rendering throws NullPointerException.
        binding.nicknameText.setText(data.user.nickname);
        // For consume_amount "100" this reads …每确认消费100元，送1张抽奖券. A null value is printed as
        // "null".
        String msg = String.format("用户正在向您发起打卡消费确认每确认消费%s元，送1张抽奖券", data.consume_amount);
        binding.tipText.setText(msg);
        binding.avatarView.setAvatarUrlWithDefault(data.user.avatar, data.user.sex);
        String tip = "请选择参与路书（单选）";
        SpannableString spanhead = new SpannableString(tip);
        // smaller, differently coloured "（单选）" suffix
        int foregroundStartIndex = tip.indexOf("（单选）");
        // Used as the span end. The prompt is 11 characters and the suffix starts at 7, so both
        // spans cover indexes 7 to 11. This only holds while the suffix ends the text.
        int foregroundLen = "请选择参与路书（单选）".length();
        spanhead.setSpan(new AbsoluteSizeSpan(12, true), foregroundStartIndex,
                foregroundLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fsiderspan = new ForegroundColorSpan(getContext().getResources()
                .getColor(R.color.text_color17));
        spanhead.setSpan(fsiderspan, foregroundStartIndex, foregroundLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.selectBookText.setText(spanhead);


    }


    @Override
    public void clearViewState() {

    }

}
