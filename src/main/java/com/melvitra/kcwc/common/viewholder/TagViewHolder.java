/*
 * Binds a clickable filter tag row. bind casts the adapter's data to TagData, which holds text and
 * an optional click listener. bindTag hides the row for null, or shows the text and attaches a
 * click handler.
 */
package com.melvitra.kcwc.common.viewholder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.CommonFilterLayout0Binding;
import com.melvitra.kcwc.util.ViewUtil;

public class TagViewHolder extends BaseMultiTypeViewHolder {
    CommonFilterLayout0Binding binding;
    TagData tag;
    int layoutRes = R.layout.common_filter_layout0;

    @Override
    public void bind(Object data) {
        // The cast throws ClassCastException for any type other than TagData.
        bindTag((TagData) data);
    }


    public TagViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindTag(TagData data) {
        this.tag = data;
        // A null tag hides the row; a non-null tag shows it.
        if (tag == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);

        ViewUtil.setTextShow(binding.filterTitle, this.tag.text);
        // A new listener is set on every bind. It reads the tag field at click time, so it always
        // acts on the latest bound TagData.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A TagData with a null listener leaves the row clickable but ignores the click.
                if (tag.listener == null) return;
                tag.listener.onClick(v);
            }
        });
    }

    @Override
    public void clearViewState() {

    }

    public static class TagData {
        public CharSequence text;
        public View.OnClickListener listener;

        public TagData(CharSequence text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

    }
}
