/*
 * Binds a number-picker layout to an integer held in the builder and keeps that value between
 * minValue and maxValue. NumberPickerBuilder collects the view, the bounds, the start value, the
 * icons and the callback. build clamps the value and then constructs the picker, which binds the
 * layout and sets itself as the layout's listener. Each increment or decrement changes the
 * builder's value, and refreshView then redraws the text, updates both buttons and reports the new
 * value to the callback.
 */
package com.melvitra.kcwc.common;

import android.annotation.SuppressLint;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.NumberPickerBinding;
import com.melvitra.kcwc.util.ViewUtil;

public class NumberPicker {
    int layoutId = R.layout.number_picker2;
    NumberPickerBuilder config;
    NumberPickerBinding binding;

    @SuppressLint("ClickableViewAccessibility")
    public NumberPicker(final NumberPickerBuilder builder) {

        config = builder;

        if (config == null) {
            return;
        }

        // Without a callback the constructor returns before binding, so binding stays null and
        // nothing is shown or reported.
        if (config.callback == null) {
            return;
        }

        binding = (NumberPickerBinding) android.databinding.DataBindingUtil.bind(config.view);

        if (config.minusIconRes > 0) {
            binding.increaseButton.setImageResource(config.minusIconRes);
        }

        if (config.plusIconRes > 0) {
            binding.decreaseButton.setImageResource(config.plusIconRes);
        }

        binding.setNumberPickerListener(this);
        refreshView();
    }

    /**
     * Runs once at construction and after each change, so the callback also receives the starting
     * value. A button is disabled only when the value exactly equals a bound: decreaseButton at
     * maxValue and increaseButton at minValue.
     */
    private void refreshView() {

        ViewUtil.setTextShow(binding.valueText, "" + config.value);

        binding.decreaseButton.setEnabled(config.value != config.maxValue);
        binding.increaseButton.setEnabled(config.value != config.minValue);

        config.callback.onSuccess(config.value);
    }

    /**
     * Neither method checks the bounds itself; the range holds only while the disabled button
     * stops further calls.
     */
    public void decrement() {
        config.value--;
        refreshView();
    }

    public void increment() {
        config.value++;
        refreshView();
    }

    public static final class NumberPickerBuilder {
        SuccessCallback<Integer> callback;
        View view;
        int minValue = 0;
        int maxValue = Integer.MAX_VALUE;
        int value = 1;
        int minusIconRes;
        int plusIconRes;

        private NumberPickerBuilder(final View view) {
            this.view = view;
        }

        public static NumberPickerBuilder of(View view) {
            return new NumberPickerBuilder(view);
        }

        public NumberPickerBuilder setMinusIconRes(final int minusIconRes) {
            this.minusIconRes = minusIconRes;
            return this;
        }

        public NumberPickerBuilder setPlusIconRes(final int plusIconRes) {
            this.plusIconRes = plusIconRes;
            return this;
        }

        public NumberPickerBuilder setMinValue(final int minValue) {
            this.minValue = minValue;
            return this;
        }

        public NumberPickerBuilder setMaxValue(final int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public NumberPickerBuilder setValue(final int value) {
            this.value = value;
            return this;
        }

        public NumberPickerBuilder setCallback(final SuccessCallback<Integer> callback) {
            this.callback = callback;
            return this;
        }

        public NumberPicker build() {

            // Clamps before construction. For example, min 1, max 5 and value 8 gives max(1,8)=8
            // and then min(5,8)=5. If minValue is greater than maxValue, maxValue wins.
            value = Math.max(minValue, value);
            value = Math.min(maxValue, value);

            NumberPicker picker = new NumberPicker(this);

            return picker;
        }
    }
}
