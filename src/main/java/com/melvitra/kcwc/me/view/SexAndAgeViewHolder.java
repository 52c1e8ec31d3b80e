/*
 * Renders a sex icon, a background and an optional year into the sex_and_age_view layout through
 * its generated data binding. It runs either as a multi-type list holder, where bind casts the
 * data to SexAndAgeData, or from layout XML through the SexAndAge binding adapter, which builds a
 * fresh holder over the view on each call. Every new holder first hides the year text and the
 * gender image. renderSexAndAge then shows what the data calls for.
 */
package com.melvitra.kcwc.me.view;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.SexAndAgeViewBinding;
import com.melvitra.kcwc.util.ViewUtil;

public class SexAndAgeViewHolder extends BaseMultiTypeViewHolder {

    @Override
    public void bind(Object data) {
        renderSexAndAge((SexAndAgeData) data);
    }

    SexAndAgeViewBinding binding;
    int layoutRes = R.layout.sex_and_age_view;

    public SexAndAgeViewHolder(View itemView) {
        super(itemView);
        // Binds the existing item view instead of inflating a new one. clearViewState has to come
        // after this line because it reads binding.
        binding = DataBindingUtil.bind(itemView);
        clearViewState();
    }

    @BindingAdapter(value = {
            "SexAndAge"
    })
    public static void bindSexAndAge(View itemView, SexAndAgeData data) {
        // Layouts that set the SexAndAge attribute arrive here. A throwaway holder is created on
        // each call, so the view state is reset before rendering.
        new SexAndAgeViewHolder(itemView).renderSexAndAge(data);

    }

    public void renderSexAndAge(SexAndAgeData data) {
        // Null data hides the whole root view, and this method never shows the root again.
        if (data == null) {
            ViewUtil.setGone(binding.getRoot());
            return;

        }
        // Sex 1 picks the sexblue background and the man icon. Sex 2 picks the sexpink background
        // and the woman icon. Any other value, 0 included, picks the gray background and the
        // unknown icon.
        switch (data.sex) {
            case 1:
                binding.container.setBackground(itemView.getResources()
                        .getDrawable(R.drawable.button_bg_sexblue));
                binding.genderImg.setImageResource(R.drawable.icon_friend_man);
                break;
            case 2:
                binding.container.setBackground(itemView.getResources()
                        .getDrawable(R.drawable.button_bg_sexpink));
                binding.genderImg.setImageResource(R.drawable.icon_friend_woman);
                break;

            default:
                binding.container.setBackground(itemView.getResources()
                        .getDrawable(R.drawable.bg_rect_half_circle_solid_gray));
                binding.genderImg.setImageResource(R.drawable.icon_sex_unknown);

                break;
        }
        ViewUtil.setVisible(new View[]{binding.container,
                binding.genderImg});
        // The year is passed to setTextShow only when it is positive. For SexAndAgeData(1, 0),
        // yearText stays hidden from clearViewState.
        if (data.year > 0)
            ViewUtil.setTextShow(binding.yearText, String.valueOf(data.year));
    }

    @Override
    public void clearViewState() {
        ViewUtil.setGone(binding.yearText, binding.genderImg);
    }

    public static class SexAndAgeData extends BaseObservable {
        public int sex;
        public int year;

        public SexAndAgeData(int sex, int year) {
            this.year = year;
            this.sex = sex;
        }
    }
}
