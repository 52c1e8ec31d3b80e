/*
 * Shows the footer row under the prize list: a line of text, and a click that is forwarded to a
 * listener carried by the bound FooterItem. The activity builds FooterItem values with chained
 * setters and adds them to the adapter's footers.
 */
package com.melvitra.kcwc.me.yaoyiyao.winningrecord;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.PrizeFooterBinding;

import me.drakeet.multitype.MultiTypeAdapter;

public class PersonalWinerFooterHolder extends BaseMultiTypeViewHolder {
    PrizeFooterBinding binding;
    FooterItem footerItem;

    /**
     * Footer data whose setters each return the same object, so the activity can chain them when
     * building a footer.
     */
    public static class FooterItem {
        public CharSequence text;
        public boolean clickable = false;
        public View.OnClickListener clickListener;

        public FooterItem setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public FooterItem setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public FooterItem setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

    }

    @Override
    public void bind(Object obj) {
        bindItem((FooterItem) obj);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.item_shake_winning_record_prize_footer, PersonalWinerFooterHolder.class);
    }

    public PersonalWinerFooterHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);

    }

    /**
     * The holder is handed to the binding before the null check, so the binding refers to this
     * holder even for a null item; in that case the footer text is left as it was.
     */
    public void bindItem(FooterItem obj) {
        footerItem = obj;

        binding.setHolder(this);
        if (footerItem == null) return;

        binding.footerText.setText(footerItem.text);
    }

    /**
     * Does nothing when there is no item or no listener; otherwise it passes footerText to the
     * listener as the clicked view.
     */
    public void performClick() {

        if (footerItem == null || footerItem.clickListener == null) {
            return;
        }
        footerItem.clickListener.onClick(binding.footerText);
    }

    @Override
    public void clearViewState() {
    }
}
