/*
 * Shows a clickable text header row inside a list body. bind casts the adapter's data to
 * HeaderData, which pairs display text with an optional click listener, and bindHeader either
 * hides the row for null or shows the text and wires the click. register adds the
 * body_unlimit_header layout with this holder to a HeaderAndFooterAdapter.
 */
package com.melvitra.kcwc.common.viewholder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.databinding.UnlimitHeaderBinding;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ViewUtil;

public class BodyHeaderHolder extends BaseMultiTypeViewHolder {
    UnlimitHeaderBinding binding;
    HeaderData header;
    int layoutRes = R.layout.body_unlimit_header;

    @Override
    public void bind(Object data) {
        // The cast fails with ClassCastException for any data type other than HeaderData.
        bindHeader((HeaderData) data);
    }


    public BodyHeaderHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // Sets a 15dp left padding and zeroes the other three sides.
        binding.getRoot().setPadding(DensityUtil2.dpToPx(itemView.getContext(), 15.0F), 0, 0, 0);

    }

    public static void register(HeaderAndFooterAdapter adapter) {
        inject(adapter, R.layout.body_unlimit_header, BodyHeaderHolder.class);
    }

    public void bindHeader(HeaderData data) {
        this.header = data;
        // A null header hides the row; the non-null path below shows it again.
        if (header == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);

        ViewUtil.setTextShow(binding.showText, header.text);
        // A new listener is attached on every bind. It reads the header field when clicked, so it
        // always acts on the most recently bound HeaderData.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A HeaderData built with a null listener makes the row clickable but turns the
                // click into a no-op.
                if (header.listener == null) return;
                header.listener.onClick(v);
            }
        });
    }

    @Override
    public void clearViewState() {

    }

    public static class HeaderData {
        public CharSequence text;
        public View.OnClickListener listener;

        public HeaderData(CharSequence text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

    }
}
