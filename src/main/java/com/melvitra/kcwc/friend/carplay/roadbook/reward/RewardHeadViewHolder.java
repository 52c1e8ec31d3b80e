/*
 * Binds the RewardDetail header row of the reward list. It shows the reward amount, a participant
 * count with the number enlarged and bolded, and a fixed block of activity rules. register maps
 * the row layout to this holder in the MultiTypeAdapter, and bind casts the adapter's data to
 * RewardDetail.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.ActivityRewardHeadBinding;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class RewardHeadViewHolder extends BaseMultiTypeViewHolder {

    int layoutId = R.layout.activity_reward_head;


    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.activity_reward_head, RewardHeadViewHolder.class);

    }

    ActivityRewardHeadBinding binding;

    public RewardHeadViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    RewardDetail detail;

    @Override
    public void bind(Object data) {
        bindDetail((RewardDetail) data);
    }


    @Override
    public void clearViewState() {

    }

    public void bindDetail(RewardDetail detail) {
        this.detail = detail;
        // A null detail returns early and leaves whatever a previous bind displayed.
        if (this.detail == null) return;
        ViewUtil.setTextShow(binding.money, this.detail.consumeReward);
        bindAttendCount();

        bindDescription();


    }

    private void bindAttendCount() {
        // A negative count skips the update, so the count view keeps its earlier text.
        if (detail.attendCount < 0) {
            return;
        }

        String count = ToastUtil.formatCount(detail.attendCount);
        String content = "累计" + count + "人参与活动";
        // Only the formatted number inside the sentence gets the spans: 15dp text, since the
        // second AbsoluteSizeSpan argument is true, in bold.
        binding.count.setText(ViewUtil.getSpannableString(content, count, new AbsoluteSizeSpan(15, true), new StyleSpan(Typeface.BOLD)));
    }

    private void bindDescription() {
        String str = "转发参与活动的路书至您的微信朋友圈、QQ、微博等，邀请好友进驻看车玩车并在路书中打卡，则邀请人将获得平台发放的现金奖金鼓励。" +
                "\n" +
                "赏金为随机金额，通常邀约人打卡路书越多、打卡路线越完整，邀请人获得的赏金越高；赏金可提现，每月1日可进行提现操作。" +
                "\n" +
                "本活动本者先到先得的原则，平台发放赏金超过单日赏金预算，当日赏金停止发放；超过当期活动总预算，当期活动自动截止。";
        // The rules text is the same for every detail; its three paragraphs are split on newlines
        // and spaced 30 apart by setParagraphSpacing.
        ViewUtil.setParagraphSpacing(binding.des, str, 30);

    }
}
