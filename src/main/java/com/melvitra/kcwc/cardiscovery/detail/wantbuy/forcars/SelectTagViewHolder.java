/*
 * Row of the purpose-selection popup. bindData shows a SelectTagData and stores a weak reference
 * to this holder in the data, so SelectTagData.toggle can repaint the visible row at once without
 * rebinding the adapter.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.SelectTagForCarUseBinding;
import com.melvitra.kcwc.util.ViewUtil;

import java.lang.ref.WeakReference;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectTagViewHolder extends BaseMultiTypeViewHolder {
    SelectTagData data;
    /**
     * Same resource that inject registers for this holder class.
     */
    int layoutId = R.layout.select_tag_for_car_use;
    SelectTagForCarUseBinding binding;

    public SelectTagViewHolder(View v) {
        super(v);
        binding = DataBindingUtil.bind(v);
    }

    public static void inject(MultiTypeAdapter adapter) {

        BaseMultiTypeViewHolder.inject(adapter, R.layout.select_tag_for_car_use, SelectTagViewHolder.class);
    }

    public void bindData(SelectTagData data) {
        this.data = data;
        ViewUtil.setTextShow(binding.contentText,data.text);
        updateSelected(data.selected);
        // Weak, so the data does not keep a recycled view alive; toggle also checks that the
        // holder still shows this data before repainting.
        data.holder = new WeakReference<SelectTagViewHolder>(this);

    }

    /**
     * The text's selected state follows b only for selectable data, while the check mark's
     * visibility always follows b.
     */
    public void updateSelected(boolean b) {
        if (data.selectable) {
            binding.contentText.setSelected(b);
        }
        ViewUtil.setVisible(b,binding.selectBtn);
    }

    @Override
    public void clearViewState() {

    }

    @Override
    public void bind(Object d) {
        bindData((SelectTagData) d);
    }


    public static class SelectTagData {
        public CharSequence text;
        public boolean selected;
        WeakReference<SelectTagViewHolder> holder;
        boolean selectable = true;

        public SelectTagData(CharSequence text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }

        public SelectTagData setSelectable(boolean selectable) {
            this.selectable = selectable;
            return this;
        }

        /**
         * Flips the flag first; the row is repainted only if its holder is alive and still bound
         * to this object.
         */
        public void toggle() {
            this.selected = !selected;
            if (holder != null && holder.get() != null && holder.get().data == this) {
                holder.get().updateSelected(selected);
            }
        }

        @Override
        public String toString() {
            return "CTUBean{" +
                    "showText=" + this.text +
                    ", isSelect=" + this.selected +
                    '}';
        }

    }
}
