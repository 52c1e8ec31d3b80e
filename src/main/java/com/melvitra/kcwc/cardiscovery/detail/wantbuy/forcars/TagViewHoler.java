/*
 * Chip view used for the confirmed purpose tags. bindData applies the TagData's size, padding,
 * text and colours. A tap passes through an optional toggleInterceptor before flipping the chip,
 * writing the new state back into the data and calling onItemClick. TagData.setSelected reaches
 * the bound view through a stateListener that this holder installs.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.Converter;
import com.melvitra.kcwc.common.ValueCallback2;

public class TagViewHoler extends BaseMultiTypeViewHolder<TagViewHoler.TagData> {
    /**
     * Static so FlowAdapter.registerBinder can pair it with this class.
     */
    public static int layoutId = R.layout.on_text_view_3;
    TextView textView;
    TagData data;

    public TagViewHoler(View v) {
        super(v);
        textView = (TextView) v.findViewById(R.id.content);
    }

    public void bindData(TagData data) {
        this.data = data;
        // Sizes are raw pixels, so the default height 29 is 29 px; ForCarsFragment passes a
        // converted dp29 instead.
        textView.getLayoutParams().height = this.data.heightPx;
        textView.getLayoutParams().width = this.data.widthPx;
        textView.requestLayout();
        // Zero or negative padding leaves the layout's own padding untouched.
        if (this.data.paddingPx > 0) {
            textView.setPadding(this.data.paddingPx, 0,
                    this.data.paddingPx, 0);
        }
        textView.setText(this.data.text);
        updateState(this.data.selected);
        if (this.data.clickable) {

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The interceptor receives the current selected state; returning false cancels
                    // both the toggle and onItemClick.
                    if (TagViewHoler.this.data.toggleInterceptor!=null&&!TagViewHoler.this.data.toggleInterceptor.convert(textView.isSelected())){
                        return;
                    }

                    // updateState also writes data.selected, so onItemClick sees the new state.
                    updateState(!textView.isSelected());
                    if (TagViewHoler.this.data.onItemClick != null) {
                        TagViewHoler.this.data.onItemClick.accept(TagViewHoler.this.data);
                    }
                }
            });
        } else {
            // Clears any listener left from a previous item bound to this view.
            textView.setOnClickListener(null);
        }

        // If the holder is later rebound to other data, setSelected on the old data no longer
        // repaints this view.
        final TagData bound = this.data;
        this.data.stateListener = new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean b) {
                if (TagViewHoler.this.data == bound) {
                    updateState(b);
                }
            }
        };

    }

    /**
     * Writes the state into the data and the view, and picks the background and text colour pair
     * from it.
     */
    private void updateState(boolean selected) {
        data.selected = selected;
        textView.setSelected(selected);
        int dyncBackgroundColor = selected ? data.selectedBackgroundColor : data.backgroundColor;
        textView.setBackgroundColor(dyncBackgroundColor);

        int dyncTextColor = selected ? data.selectedTextColor : data.textColor;
        textView.setTextColor(dyncTextColor);

    }

    @Override
    public void clearViewState() {

    }

    @Override
    public void bind(TagData d) {
        bindData( d);
    }


    /**
     * Chip settings with builder setters. Unset colours fall back to these defaults, one
     * background and text pair for the unselected state and one for the selected state.
     */
    public static class TagData {
        public CharSequence text = "";
        public int paddingPx = 0;
        public int heightPx = 29;
        public int widthPx = ViewGroup.LayoutParams.WRAP_CONTENT;

        public ValueCallback2<TagData> onItemClick;
        public int backgroundColor = 0xfff8f8f8;
        public int selectedBackgroundColor =  0xff1fb497;
        public int textColor = 0xff4a4a4a;
        public int selectedTextColor = 0xffffffff;
        public boolean selected = false;
        public boolean clickable = true;
        /**
         * Installed by TagViewHoler.bindData; null until the data is first bound.
         */
        private ValueCallback2<Boolean> stateListener;
        public Converter<Boolean,Boolean> toggleInterceptor;


        /**
         * Always updates the flag; the view is repainted only once a holder has bound this data.
         */
        public void setSelected(boolean b) {
            this.selected = b;
            if (this.stateListener != null) {
                this.stateListener.accept(b);
            }
        }

        public TagData setClickable(boolean b) {
            this.clickable = b;
            return this;
        }

        public TagData setText(CharSequence s) {
            this.text = s;
            return this;
        }

        public TagData setOnItemClick(ValueCallback2<TagData> onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

        public TagData setHeight(int h) {
            this.heightPx=h;
            return this;
        }
        public TagData setPadding(int p) {
            this.paddingPx=p;
            return this;
        }

        public TagData setToggleInterceptor(Converter<Boolean, Boolean> toggleInterceptor) {
            this.toggleInterceptor = toggleInterceptor;
            return this;
        }
    }
}
