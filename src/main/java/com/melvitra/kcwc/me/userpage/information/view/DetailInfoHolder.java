/*
 * Fills the detail section with position, work area, home town and register text. Each value is
 * paired with its label view for ViewUtil.setTextShow.
 */
package com.melvitra.kcwc.me.userpage.information.view;

import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.UserInfoNewInfoBinding;
import com.melvitra.kcwc.me.userpage.information.UserInfo;
import com.melvitra.kcwc.util.ViewUtil;

public class DetailInfoHolder extends AbstractBindingHolder<UserInfoNewInfoBinding, UserInfo> {

    public DetailInfoHolder(UserInfoNewInfoBinding itemView) {
        super(itemView);
    }

    @Override
    public void setData(UserInfo data) {
        super.setData(data);
        // A response without a detail object hides the whole section. The setVisible below
        // restores it when a later UserInfo has one.
        if (this.data.detail == null) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }
        ViewUtil.setVisible(binding.getRoot());
        ViewUtil.setTextShow(binding.hangYeContent, this.data.detail.position, binding.hangYe);
        ViewUtil.setTextShow(binding.zhiYeContent, this.data.detail.workArea, binding.zhiYe);
        ViewUtil.setTextShow(binding.diZhiContent, this.data.detail.homeTown, binding.diZhi);
        ViewUtil.setTextShow(binding.zhuCeTime, this.data.detail.register, binding.zhuCe);
    }
}
