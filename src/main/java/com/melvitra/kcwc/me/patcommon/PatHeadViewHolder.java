/*
 * Holds the exhibition head of the pat screens. bind stores a HeadBuilder, writes its title and
 * cover into the bound layout and makes the head visible. onClickHead, reached through the
 * layout's binding, passes clicks on to the builder's listener.
 */
package com.melvitra.kcwc.me.patcommon;

import android.view.View;

import com.melvitra.kcwc.databinding.PatHeadBinding;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * Shows the current exhibition (name and cover) in the activity_pat_base_head include; a click on
 * the head runs the builder's listener (the pat screens open the exhibition picker).
 */
public class PatHeadViewHolder {

    private final PatHeadBinding binding;
    private HeadBuilder builder;

    public PatHeadViewHolder(PatHeadBinding binding) {
        this.binding = binding;
        // Registers itself with the binding so the layout can call onClickHead.
        binding.setHeadViewHolder(this);
    }

    public void bind(HeadBuilder builder) {
        this.builder = builder;
        binding.headName.setText(builder.title);
        binding.headCover.setImageURI(ImageUrlUtil.getImageUri(builder.cover));
        // The head starts hidden in BasePatActivity, so it appears only after the first bind.
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    public void onClickHead() {
        // Before bind, or with no listener set, a click does nothing; the listener receives
        // headView, not the root.
        if (builder != null && builder.listener != null) {
            builder.listener.onClick(binding.headView);
        }
    }

    public static class HeadBuilder {
        CharSequence title;
        String cover;
        View.OnClickListener listener;

        public HeadBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Sets the same field as setTitle; either name sets the shown text.
         */
        public HeadBuilder setName(CharSequence name) {
            return setTitle(name);
        }

        public HeadBuilder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public HeadBuilder setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
