/*
 * Renders an on/off row made of a title and an icon whose selected state shows the switch.
 * bindData copies the bean's title and state into the views and installs a listener on the bean,
 * so a later updateState call redraws the icon. That listener ignores calls once the holder has
 * been rebound to another bean. toggle flips the icon and passes the new value to the bean's
 * clickListener; bean.selected is not written there.
 */
package com.melvitra.kcwc.common;

import android.support.annotation.NonNull;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.OnTextSwitchBinding;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class OneTextSwitchViewHolder extends BaseMultiTypeViewHolder {

    OnTextSwitchBinding binding;
    OneTextSwitchBean bean;

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.on_text_swith, OneTextSwitchViewHolder.class);
    }
    public OneTextSwitchViewHolder(@NonNull View itemView) {
        super(itemView);

        this.binding = (OnTextSwitchBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(@NonNull Object item) {
        bindData((OneTextSwitchBean) item);
    }

    public void bindData(OneTextSwitchBean bean) {
        this.bean = bean;
        // A null bean returns before the views or the listener are touched, leaving whatever the
        // previous bind showed.
        if(this.bean == null) return;
        binding.setHolder(this);
        ViewUtil.setTextShow(binding.actionText, this.bean.title);
        binding.iconImage.setSelected(this.bean.selected);
        final OneTextSwitchBean boundBean = this.bean;
        this.bean.stateListener =  new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                // Compares against the bean captured at bind time, so after recycling, the old
                // bean's updateState no longer redraws this row.
                if (OneTextSwitchViewHolder.this.bean != boundBean) return;
                binding.iconImage.setSelected(aBoolean);
            }
        };
    }

    @Override
    public void clearViewState() {

    }


    public static class OneTextSwitchBean{
        public CharSequence title;
        public boolean selected = false;
        public ValueCallback2<Boolean> clickListener;
        private ValueCallback2<Boolean> stateListener;

        /**
         * Stores the state and, if a holder has bound this bean, redraws that holder's icon.
         */
        public void updateState(boolean selected){
            this.selected = selected;
            if(stateListener != null) stateListener.accept(selected);
        }
        public OneTextSwitchBean setClickListener(ValueCallback2<Boolean> clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public OneTextSwitchBean setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
    }

    public void toggle(){
        binding.iconImage.setSelected(!binding.iconImage.isSelected());

        if(bean.clickListener!=null){
            bean.clickListener.accept(binding.iconImage.isSelected());
        }
    }
}
