/*
 * Binds one lottery-code record to a list row, and declares the JSON record type that the list
 * endpoint returns. register links the row layout to this holder in a MultiTypeAdapter, and bind
 * casts each item to PrizeWinRecord before filling the avatar, nickname, code and time. A status
 * image is then picked from the record's validity and its isLucky value. In mock mode, placeholder
 * values replace the record's fields.
 */
package com.melvitra.kcwc.friend.koi.manage.prizewinrc;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.PrizeWinRcItemBinding;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class PrizeWinRcItemViewHolder extends BaseMultiTypeViewHolder {

    PrizeWinRcItemBinding binding;

    @Override
    public void bind(Object obj) {
        // The adapter passes items as Object, so any item routed to this holder must be a
        // PrizeWinRecord or the cast throws.
        bindData((PrizeWinRecord) obj);
    }

    @Override
    public void clearViewState() {
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter,
                R.layout.fragment_koi_manage_prize_win_rc_item,
                PrizeWinRcItemViewHolder.class);
    }

    public PrizeWinRcItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindData(PrizeWinRecord data) {
        // In mock mode the real record is ignored completely, including the status image.
        if (bindDemoData()) return;

        binding.userHeadIconBinding.setAvatarData(new UserHeadViewHolder.UserHeadViewBean()
                .setAvatarUrl(data.avatar)
                .setUserId(data.uid));
        ViewUtil.setTextShow(binding.nickNameText, data.nickname);
        ViewUtil.setTextShow(binding.quanCodeText, data.code);
        ViewUtil.setTextShow(binding.timeText, data.createTime);

        // Validity is checked before the win state, so an invalid record always shows the invalid
        // icon whatever its isLucky value is.
        if (data.isValid()){
            // isLucky values 0 and 1 each show their own icon, and 2 hides the image; any other
            // value leaves the image as it already was.
            switch (data.isLucky){
                case 0:
                binding.isWinImage.setImageResource(R.drawable.icon_cj21_zjm);
                ViewUtil.setVisible(binding.isWinImage);
                break;
                case 1:
                binding.isWinImage.setImageResource(R.drawable.icon_cj21_zjl);
                ViewUtil.setVisible(binding.isWinImage);
                break;
                case 2:
                ViewUtil.setGone(binding.isWinImage);
                break;
            }

        }else{
            binding.isWinImage.setImageResource(R.drawable.icon_cj21_yzf2x);
            ViewUtil.setVisible(binding.isWinImage);
        }


    }

    /**
     * Fills the row with AppConfig placeholders and a fixed user id of 1158, and advances
     * AppConfig.mockIndex on each bind so that successive rows can differ.
     */
    private boolean bindDemoData() {
        if (!AppConfig.isMockMode()) {
            return false;
        }

        binding.userHeadIconBinding.setAvatarData(new UserHeadViewHolder.UserHeadViewBean()
                .setAvatarUrl(AppConfig.mockAvatar())
                .setUserId(1158));
        ViewUtil.setTextShow(binding.nickNameText, AppConfig.mockText());
        ViewUtil.setTextShow(binding.quanCodeText, AppConfig.mockText());
        ViewUtil.setTextShow(binding.timeText, DateTimeUtils.todayStart());

        AppConfig.mockIndex++;
        return true;
    }

    /**
     * Unknown JSON keys are skipped, and fields map from the snake_case keys named in each
     * annotation.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PrizeWinRecord {
        @JsonProperty("lottery_id")
        public int lotteryId;
        @JsonProperty("uid")
        public int uid;
        @JsonProperty("is_lucky")
        public int isLucky;
        @JsonProperty("nickname")
        public String nickname;
        @JsonProperty("sex")
        public int sex;
        @JsonProperty("avatar")
        public String avatar;
        @JsonProperty ("code")
        public String code;
        @JsonProperty ("create_time")
        public String createTime;
        @JsonProperty("is_valid")
        public int isValid;

        public boolean isValid() {
            // Only the value 1 counts as valid; 0, a missing key (which leaves the default 0), and
            // any other number all count as invalid.
            return isValid == 1;
        }

    }
}
