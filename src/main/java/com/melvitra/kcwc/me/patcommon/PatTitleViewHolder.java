package com.melvitra.kcwc.me.patcommon;

import android.view.View;

import com.melvitra.kcwc.databinding.TitlebarPatBinding;

/**
 * Shows a TitleBuilder on the titlebar_pat include of the "pat" list screens; the binding hands
 * back-button clicks to onBackClick.
 */
public class PatTitleViewHolder {

    private final TitlebarPatBinding binding;
    private TitleBuilder builder;

    public PatTitleViewHolder(TitlebarPatBinding binding) {
        this.binding = binding;
        binding.setViewHolder(this);
    }

    public void bind(TitleBuilder builder) {
        this.builder = builder;
        binding.titleBarText.setText(builder.title);
    }

    public void onBackClick() {
        if (builder != null && builder.listener != null) {
            builder.listener.onClick(binding.backButton);
        }
    }

    /** The title text and what a click on the back button does. */
    public static class TitleBuilder {
        CharSequence title;
        View.OnClickListener listener;

        public TitleBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public TitleBuilder setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public TitleBuilder setBackClickListener(View.OnClickListener listener) {
            return setOnClickListener(listener);
        }
    }
}
