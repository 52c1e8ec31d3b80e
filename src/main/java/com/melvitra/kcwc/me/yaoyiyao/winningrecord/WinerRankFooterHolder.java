/*
 * Shows the footer row under the ranking list, with its text taken from a RankFooterItem, and
 * forwards clicks to that item's listener when one is set. The activity uses it to say whether
 * more pages can be pulled up or all rows are shown.
 */
package com.melvitra.kcwc.me.yaoyiyao.winningrecord;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RankFooterBinding;

import me.drakeet.multitype.MultiTypeAdapter;

public class WinerRankFooterHolder extends BaseMultiTypeViewHolder {

    RankFooterBinding binding;
    RankFooterItem footerItem;

    /**
     * Footer data whose setters each return the same object, so a footer can be built in one
     * chained expression.
     */
    public static class RankFooterItem {
        public CharSequence text;
        public boolean clickable = false;
        public View.OnClickListener clickListener;

        public RankFooterItem setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public RankFooterItem setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public RankFooterItem setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

    }

    @Override
    public void bind(Object obj) {
        bindItem((RankFooterItem) obj);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.item_shake_winning_record_rank_footer, WinerRankFooterHolder.class);
    }

    public WinerRankFooterHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * The holder is bound first so the binding has it even for a null item; in that case the text
     * is not touched.
     */
    public void bindItem(RankFooterItem obj) {
        footerItem = obj;
        binding.setHolder(this);

        if (footerItem == null) return;

        binding.footerText.setText(footerItem.text);
    }

    /**
     * Ignores the click when there is no item or no listener; otherwise the listener receives
     * footerText as its view.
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
