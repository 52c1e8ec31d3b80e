/*
 * Renders one punch record row: the user's avatar and nickname, the amount spent, the time, and a
 * lottery ticket line that shows only for records with a lottery and a non-blank title.
 * registerRecordViewProvider maps the layout to this holder, and bind casts the model to
 * PunchRecordBean.RecordItem.
 */
package com.melvitra.kcwc.punch.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.PunchHeadBindingBase;
import com.melvitra.kcwc.punch.mvp.PunchRecordBean;
import com.melvitra.kcwc.util.HtmlFontUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class PunchRecordeViewProvider extends BaseMultiTypeViewHolder {
    int layoutId = R.layout.frag_punch_recorditem;
    PunchHeadBindingBase binding;

    @Override
    public void bind(Object model) {

        renderItem((PunchRecordBean.RecordItem) model);

    }

    public PunchRecordeViewProvider(View itemView) {
        super(itemView);
        binding = (PunchHeadBindingBase) DataBindingUtil.bind(itemView);
    }

    public static void registerRecordViewProvider(MultiTypeAdapter adapter) {

        inject(adapter, R.layout.frag_punch_recorditem, PunchRecordeViewProvider.class);

    }

    public void renderItem(PunchRecordBean.RecordItem item) {
        // With no user_info, the avatar and nickname keep whatever a reused row showed before.
        if (item.user_info != null) {
            binding.avatarView.setAvatarUrlWithDefault(item.user_info.avatar, item.user_info.sex);
            binding.nicknameText.setText(item.user_info.nickname);

        }
        if (item.lottery_id == 0) {
            // INVISIBLE rather than GONE, so the row keeps its height and layout.
            binding.amountText.setVisibility(View.INVISIBLE);
            binding.lotteryText.setVisibility(View.INVISIBLE);

        } else {
            binding.amountText.setVisibility(View.VISIBLE);
            binding.lotteryText.setVisibility(View.VISIBLE);
        }
        binding.amountText.setText("打卡消费：" + item.amount + "元");
        binding.timeText.setText(item.time);
        // Runs after the lottery_id check and can only hide, so a blank title hides the lottery
        // line even when lottery_id is set. Title "Spring" with lottery_num 2 gives
        // <Spring>月奖抽奖券2张.
        if (HtmlFontUtil.isBlankText(item.title)) {
            binding.lotteryText.setVisibility(View.INVISIBLE);
        } else {
            binding.lotteryText.setText("<" + item.title + ">月奖抽奖券" + item.lottery_num + "张");
        }
    }

    @Override
    public void clearViewState() {

    }

}
