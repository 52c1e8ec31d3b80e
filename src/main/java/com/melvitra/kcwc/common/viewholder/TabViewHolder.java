/*
 * Builds and styles one tab label. create inflates the tab layout without a parent, wraps it in a
 * holder, binds the title and returns the bare view. bindTitle sets the text and registers a
 * one-shot layout listener. On the first layout pass, that listener stretches the root to match
 * its parent and clears the parent's padding. setSelectedState restyles the stored title as a 15dp
 * span, bold dark grey when selected and normal lighter grey when not, and shows the navigation
 * indicator only when selected.
 */
package com.melvitra.kcwc.common.viewholder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.TabItemViewBinding;
import com.melvitra.kcwc.util.ViewUtil;

public class TabViewHolder extends BaseMultiTypeViewHolder {
    TabItemViewBinding binding;
    String title;

    public static View create(final Context context, final String title) {
        // The view is inflated with no parent, so the size and padding changes wait for the layout
        // listener, which runs once the view sits in a real parent.
        View view = View.inflate(context, R.layout.tab_item_view, null);
        final TabViewHolder holder = new TabViewHolder(view);
        holder.bindTitle(title);
        return view;
    }


    @Override
    public void bind(Object data) {
        bindTitle((String) data);
    }

    public TabViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindTitle(String title) {
        super.bind(title);

        this.title = title;
        ViewUtil.setTextShow(binding.showText, this.title);

        ViewTreeObserver vto2 = binding.rootLayout.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs only once. Each bindTitle call
                // registers a new one.
                binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.rootLayout.getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                binding.rootLayout.getLayoutParams().width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                ((View) binding.rootLayout.getParent()).setPadding(0, 0, 0, 0);
                // The width and height were changed in place on the existing params, so
                // requestLayout is needed to apply them.
                binding.rootLayout.requestLayout();
            }
        });
    }

    public void setSelectedState(boolean selected) {
        if (selected) {
            // AbsoluteSizeSpan with dip set to true means 15dp. Selected text uses 0xFF333333
            // bold, and unselected text uses 0xFF666666 normal weight, both built from the title
            // stored by the last bindTitle.
            ViewUtil.setTextShow(binding.showText, ViewUtil.getSpannableString(title, new AbsoluteSizeSpan(15,true), new ForegroundColorSpan(0xFF333333), new StyleSpan(Typeface.BOLD)));
        } else {
            ViewUtil.setTextShow(binding.showText, ViewUtil.getSpannableString(title, new AbsoluteSizeSpan(15,true), new ForegroundColorSpan(0xFF666666), new StyleSpan(Typeface.NORMAL)));
        }

        ViewUtil.setVisible(selected, binding.navigation);
    }

    @Override
    public void clearViewState() {

    }
}
