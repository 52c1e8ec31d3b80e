/*
 * Multi-type list row that shows a total-count line, bound through data binding to pat_body_count.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.PatBodyCountBinding;

import me.drakeet.multitype.MultiTypeAdapter;

public class DataCountHolder extends BaseMultiTypeViewHolder {
    static int layoutId = R.layout.pat_body_count;
    PatBodyCountBinding binding;

    /**
     * The item must be a String; any other type fails the cast.
     */
    @Override
    public void bind(Object item) {
        setCount((String)item);
    }

    public static void register(MultiTypeAdapter adapter){
        inject(adapter,layoutId,DataCountHolder.class);
    }

    public DataCountHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void clearViewState() {

    }

    public void setCount(String count){
        // Wraps the count in the total message, e.g. "12" becomes "共12条数据"; a null count prints as
        // "null".
        binding.countText.setText("共"+count+"条数据");
    }



}
