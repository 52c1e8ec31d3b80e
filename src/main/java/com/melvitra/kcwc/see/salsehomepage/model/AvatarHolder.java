/*
 * Fills the merchant home page header from a SaleInfo. bind first lets checkImagesLoaded put the
 * first non-blank background URL on the cover view. Only when no background exists does it pick a
 * fallback cover drawable, chosen by whether the user is self and by sex. The title and
 * upload-hint views show only in that no-background case on one's own page. The brand logo is
 * shown as a 60x60 thumbnail, or hidden when it is empty.
 */
package com.melvitra.kcwc.see.salsehomepage.model;

import android.text.TextUtils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.SalesHomePageHeadBinding;
import com.melvitra.kcwc.see.salsehomepage.SaleInfo;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 商家信息头部
 */

public class AvatarHolder extends BindingHolder {

    SalesHomePageHeadBinding binding;

    SaleInfo data;

    public AvatarHolder(SalesHomePageHeadBinding itemView) {
        super(itemView);
        this.binding = itemView;
        // Registers this holder with the layout as headPresenter, so layout expressions can call
        // back into it.
        binding.setHeadPresenter(this);
    }

    public void bind(SaleInfo data) {
        this.data = data;

        // A null SaleInfo returns early and leaves every view as the previous bind set it.
        if (this.data == null) {
            return;
        }

        // True here means no background image was set, so the cover still needs a fallback
        // drawable.
        boolean imagesLoaded = checkImagesLoaded();

        ViewUtil.setVisible(imagesLoaded && data.user.isSelf(), binding.titleView, binding.upPicDesView);

        if (imagesLoaded) {
            if (data.user.isSelf()) {
                binding.coverView.setImageResource(R.drawable.img_black2x);
            } else {
                // Sex 1 gets the boy icon, 2 the girl icon, and any other value the neutral icon.
                switch (data.user.sex) {
                    case 1:
                        binding.coverView.setImageResource(R.drawable.icon_friend_boy);
                        break;
                    case 2:
                        binding.coverView.setImageResource(R.drawable.icon_friend_girl);
                        break;
                    default:
                        binding.coverView.setImageResource(R.drawable.icon_friend_no_sex);
                        break;
                }
            }
        }

        // An empty logo hides the view, so a logo from an earlier bind does not stay on screen.
        if (!TextUtils.isEmpty(data.brandLogo)) {
            ViewUtil.setVisible(binding.brandLogoView);
            binding.brandLogoView.setImageURI(ImageUrlUtil.getThumbUrl(this.data.brandLogo, 60, 60));
        } else {
            ViewUtil.setGone(binding.brandLogoView);
        }
    }


    /**
     * 没有可用背景图时返回 true；否则显示第一张非空背景图并返回 false
     */
    private boolean checkImagesLoaded() {
        if (ListUtils.isListEmpty(data.backImgs)) {
            return true;
        }

        for (String url : data.backImgs) {
            if (!HtmlFontUtil.isBlankText(url)) {
                binding.coverView.setImageURI(ImageUrlUtil.getScaledUrl(url, 750, 1000, true));
                return false;
            }
        }
        return true;
    }


}
