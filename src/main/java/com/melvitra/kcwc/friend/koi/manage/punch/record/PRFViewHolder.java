/*
 * Record row of the punch record list: whatever item it gets, it binds the current user's avatar
 * and nickname with a fixed user id, the current time and fixed expense and coupon texts.
 */
package com.melvitra.kcwc.friend.koi.manage.punch.record;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.PunchRecordItemBinding;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.util.ViewUtil;
import com.zero.magicshow.common.utils.TimeUtils;

import me.drakeet.multitype.MultiTypeAdapter;

public class PRFViewHolder extends BaseMultiTypeViewHolder {
    PunchRecordItemBinding binding;
    public static void register(MultiTypeAdapter adapter ){
        // Ties this holder to the record item layout; `PunchRecordFragment` registers it in
        // `createAdapter`.
        inject(adapter,R.layout.fragment_koi_manage_punch_record_item,PRFViewHolder.class);
    }

    public  PRFViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);

    }

    @Override
    public void bind(Object dataObj) {
        ItemData item = (ItemData) dataObj;
        bindItem(item);
    }

    /**
     * The item is not read, so all rows show the same content.
     */
    public void bindItem(ItemData item){
        bindDetails();
    }

    private void bindDetails(){
        binding.userHeadIcon.setAvatarData(new UserHeadViewHolder.UserHeadViewBean()
                .setAvatarUrl(AppConfig.getAvatarUrl())
                .setUserId(100685));

        ViewUtil.setTextShow( binding.name, AppConfig.getNickname());
        ViewUtil.setTextShow( binding.expense,"打卡消费 1006元");
        // The time is taken when the row binds, so it changes each time the row is rebound.
        ViewUtil.setTextShow( binding.time, TimeUtils.getCurrentTime() );
        ViewUtil.setTextShow( binding.quan,"打卡消费<活动名称活动名称>月奖抽奖券2张");
    }
    @Override
    public void clearViewState() {

    }


    /**
     * Has no fields and serves only as the type the adapter maps to this holder.
     */
    public static class ItemData{

    }
}
