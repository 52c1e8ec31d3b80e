/*
 * Fills the authentication and signature section with one text line and the sign text. The line
 * comes from sales certification or expert data, and the sign text is paired with its title label.
 */
package com.melvitra.kcwc.me.userpage.information.view;

import android.text.TextUtils;

import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.UserInfoNewAuthAndSignBinding;
import com.melvitra.kcwc.me.userpage.information.UserInfo;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.List;

public class VipInfoHolder extends AbstractBindingHolder<UserInfoNewAuthAndSignBinding, UserInfo> {

    public VipInfoHolder(UserInfoNewAuthAndSignBinding itemView) {
        super(itemView);
    }

    @Override
    public void setData(UserInfo data) {
        super.setData(data);
        // Unlike DetailInfoHolder, this section is always made visible, whatever the data
        // contains.
        ViewUtil.setVisible(binding.getRoot());
        ViewUtil.setTextShow(binding.orgSale, buildPositionText(this.data));
        ViewUtil.setTextShow(binding.signContent, this.data.signText, binding.signTitle);
    }

    private String buildPositionText(UserInfo info) {
        String orgName = "";
        // Certification text is built only when vipCertification exists and is_sale equals 1. It
        // starts with orgName followed directly by positionName.
        if (info.vipCertification != null && info.isSale == 1) {
            orgName = info.vipCertification.orgName + info.vipCertification.positionName;
            if (!ListUtils.isEmpty(info.vipCertification.serviceBrands)) {
                List<String> serviceBrands = ToastUtil.takeFirst(info.vipCertification.serviceBrands, 3);
                String brandText = null;
                orgName += "，服务品牌：";
                for (String brand : serviceBrands) {
                    // While brandText is blank per isBlankText, the brand replaces it. Otherwise
                    // the brand is appended after a full-width comma.
                    if (HtmlFontUtil.isBlankText(brandText)) {
                        brandText = brand;
                    } else {
                        brandText += "，" + brand;
                    }
                }
                orgName += brandText;

                // Checks the full brand list, not the list that was taken, so a user with four
                // brands gets the 等 suffix after the joined names.
                if (info.vipCertification.serviceBrands.size() > 3) {
                    orgName += "等";
                }
            }

        }
        // Non-blank certification text wins. Failing that, a non-empty expert description is
        // returned, and otherwise the blank orgName.
        if (!HtmlFontUtil.isBlankText(orgName)) {
            return orgName;
        }
        if(info.expert!=null && !TextUtils.isEmpty(info.expert.description)){
            return info.expert.description;
        }

        return orgName;
    }
}
