/*
 * Binds an unopened packet's prize section: a title line plus a vertical list of prize gifts.
 * setData makes the root visible, chooses the title by packet type and builds a fresh
 * MultiTypeAdapter over the bean's prize package.
 */
package com.melvitra.kcwc.redpacknew.open;

import android.support.v7.widget.LinearLayoutManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.RedpackOneContentBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class RedpackPrizeViewHolder extends AbstractBindingHolder<RedpackOneContentBinding,RedpackUnopenBean> {
    
    public RedpackPrizeViewHolder(RedpackOneContentBinding binding) {
        super(binding);
    }
    
    @Override
    public void setData(RedpackUnopenBean bean) {
        super.setData(bean);
        
        isPrizeVisible();
        ViewUtil.setVisible(binding.getRoot());
        // Type 2 gets a fixed title; other types show the value, e.g. "50" gives 红包奖品价值50元.
        if(bean.type == 2){
            binding.contentTitle.setText("红包奖励");
        }else {
            binding.contentTitle.setText("红包奖品价值" + bean.redPackValue + "元");
        }
        
        binding.contentRv.setLayoutManager(new LinearLayoutManager(context));
        // Transparent 10dp gaps between items only, none before the first or after the last.
        binding.contentRv.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .thickness(DensityUtil2.dip2px(context, 10))
                .color(context.getResources().getColor(R.color.transparent))
                .showLastDivider(false)
                .showFirstDivider(false)
                .build());

        MultiTypeAdapter adapter = new MultiTypeAdapter(bean.prizePackage);
        // Registers the item holder so each Gift in prizePackage renders with
        // RedpackUnopenListItemHolder.
        RedpackUnopenListItemHolder.register(adapter);
        binding.contentRv.setAdapter(adapter);
    }
    
    private boolean isPrizeVisible() {
        return true;
    }
    
    public void clearPrizeView() {
    }
    

}
