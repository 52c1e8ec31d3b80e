/*
 * Row holder for a selectable text tag in a MultiTypeAdapter list, bound through data binding to
 * contentText and selectBtn. Each CtuBean bound here keeps a weak reference to its holder. That
 * lets toggle flip the selection and repaint the row at once without a full rebind, while the bean
 * never keeps the holder alive.
 */
package com.melvitra.kcwc.imui.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.SelectTagForCarUseBinding;
import com.melvitra.kcwc.util.ViewUtil;

import java.lang.ref.WeakReference;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectCatYuYueViewHolder extends BaseMultiTypeViewHolder {
    int layoutId = R.layout.select_tag_for_car_use;
    SelectTagForCarUseBinding binding;

    public SelectCatYuYueViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
    @Override
    public void bind(Object bean) {
        // The bean must be a CtuBean; any other type throws ClassCastException.
        bindData((CtuBean) bean);
    }

    @Override
    public void clearViewState() {

    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter,R.layout.select_tag_for_car_use,SelectCatYuYueViewHolder.class);
    }

    public void bindData(CtuBean bean){
        ViewUtil.setTextShow(binding.contentText,bean.showText);
        setSelected(bean.isSelect);
        bean.holderRef=new WeakReference<>(this);

    }

    /**
     * Selection shows in two ways: as the text view's selected state and as the visibility of
     * selectBtn.
     */
    public void setSelected(boolean selected){
        binding.contentText.setSelected(selected);
        ViewUtil.setVisible(selected,binding.selectBtn);
    }


    public static class CtuBean{

        public CtuBean( CharSequence showText, boolean isSelect) {
            this.showText = showText;
            this.isSelect = isSelect;
        }
        public CharSequence showText;

        public boolean isSelect;

        WeakReference<SelectCatYuYueViewHolder> holderRef;
        /**
         * Flips the flag even when no holder is bound. The row is repainted only if the weakly
         * held holder still exists; otherwise the new state appears at the next bind.
         */
        public void toggle(){
            isSelect=!isSelect;
            if(holderRef!=null&&holderRef.get()!=null){
                holderRef.get().setSelected(isSelect);
            }
        }

        @Override
        public String toString() {
            return "CTUBean{" +
                    "showText=" + showText +
                    ", isSelect=" + isSelect +
                    '}';
        }
    }
}
