/*
 * Renders one selectable authentication option row through a data-binding layout bound to the item
 * view. Callers build an AuthItemInfo with its chained setters, pass it to showItem (or to bind,
 * which casts a generic object), and switch the row's highlight with setChecked.
 */
package com.melvitra.kcwc.pay.realnameauth;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.ActivityRealNameAuthItemBinding;
import com.melvitra.kcwc.util.ViewUtil;

public class AuthItemViewHolder extends BaseMultiTypeViewHolder {
    ActivityRealNameAuthItemBinding binding;

    @Override
    public void bind(Object o) {
        // The cast has no type check, so the adapter must only hand AuthItemInfo objects to this
        // holder; any other type throws ClassCastException.
        showItem((AuthItemInfo) o);
    }

    int layoutId = R.layout.activity_real_name_auth_item;

    public AuthItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void setChecked(boolean checked) {
        // Exactly one background is visible: true shows bgSelect and hides bgNormal, false does
        // the reverse, and the choose marker's selected state follows the same flag.
        ViewUtil.setVisible(checked, binding.bgSelect);
        ViewUtil.setVisible(!checked, binding.bgNormal);
        binding.weixinChoose.setSelected(checked);
    }

    public void reset() {

    }

    @Override
    public void clearViewState() {

    }

    public void showItem(AuthItemInfo item) {
        // A null item leaves the row showing whatever it showed before.
        if (item == null) return;
        binding.weixinIcon.setImageResource(item.iconRes);
        // title is written into weixinDes and subtitle into weixinTitle, so fill AuthItemInfo by
        // these fields, not by the view names.
        ViewUtil.setTextShow(binding.weixinDes, item.title);
        ViewUtil.setTextShow(binding.weixinTitle, item.subtitle);
        ViewUtil.setTextShow(binding.weixinDes0, item.badge);
    }

    public static class AuthItemInfo {
        public String title;
        public String subtitle;
        public String badge;
        public int iconRes;

        /**
         * Each setter returns this so an item can be built in one chained expression.
         */
        public AuthItemInfo setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public AuthItemInfo setTitle(String title) {
            this.title = title;
            return this;
        }

        public AuthItemInfo setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public AuthItemInfo setBadge(String badge) {
            this.badge = badge;
            return this;
        }
    }
}
