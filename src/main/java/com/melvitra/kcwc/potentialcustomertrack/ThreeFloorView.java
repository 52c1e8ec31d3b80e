/*
 * Shows a three-step indicator in which at most one step is highlighted, chosen from a numeric
 * value. setCarStep and setStep map the value to a step using different cut-offs and pass it to
 * updateFloors. updateFloors sets the background of each step's key view and the text colour of
 * its value view. Every case of updateFloors writes all six views, so the result never depends on
 * the previous state.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;

public class ThreeFloorView extends RelativeLayout {

    @BindView(R.id.first_floor_key)
    View mFirstFloorKey;
    @BindView(R.id.first_floor_value)
    TextView mFirstFloorValue;
    @BindView(R.id.second_floor_key)
    View mSecondFloorKey;
    @BindView(R.id.second_floor_value)
    TextView mSecondFloorValue;
    @BindView(R.id.third_floor_key)
    View mThirdFloorKey;
    @BindView(R.id.third_floor_value)
    TextView mThirdFloorValue;

    /**
     * INITIT highlights no step and is the state initView applies when the view is built.
     */
    public static enum TYPE {
        ONE,
        TWO,
        THREE,
        INITIT
    }

    public ThreeFloorView(Context context) {
        super(context);
        initView();
    }

    public ThreeFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ThreeFloorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and binds the six fields before updateFloors runs, since
     * updateFloors writes to them.
     */
    public void initView() {
        inflate(getContext(), R.layout.view_three_floor, this);
        ButterKnife.bind(this);

        updateFloors(TYPE.INITIT);
    }

    /**
     * Cut-offs are at 30 and 70: 29 gives ONE, 30 gives TWO, and 70 and above give THREE; any
     * negative value also gives ONE.
     */
    public void setCarStep(int firstPunch) {

        if (firstPunch < 30) {
            updateFloors(TYPE.ONE);
        } else if (firstPunch < 70) {
            updateFloors(TYPE.TWO);
        } else {
            updateFloors(TYPE.THREE);
        }
    }

    /**
     * Same mapping as setCarStep but with cut-offs at 40 and 80, so 75 gives TWO here but THREE in
     * setCarStep.
     */
    public void setStep(int value) {
        if (value < 40) {
            updateFloors(TYPE.ONE);
        } else if (value < 80) {
            updateFloors(TYPE.TWO);
        } else {
            updateFloors(TYPE.THREE);
        }
    }

    /**
     * The first and third keys switch between plain and _selected drawables, while the middle key
     * takes a colour resource as its background. The highlighted step's value text takes that
     * step's own colour, and every other value text takes tv_999999.
     */
    public void updateFloors(TYPE type) {
        switch (type) {
            case INITIT:
                mFirstFloorKey.setBackgroundResource(R.drawable.bg_three_floor_first);
                mFirstFloorValue.setTextColor(getResources().getColor(R.color.tv_999999));
                mSecondFloorKey.setBackgroundResource(R.color.tv_999999);
                mSecondFloorValue.setTextColor(getResources().getColor(R.color.tv_999999));
                mThirdFloorKey.setBackgroundResource(R.drawable.bg_three_floor_third);
                mThirdFloorValue.setTextColor(getResources().getColor(R.color.tv_999999));
                break;
            case ONE:
                mFirstFloorKey.setBackgroundResource(R.drawable.bg_three_floor_first_selected);
                mFirstFloorValue.setTextColor(getResources().getColor(R.color.tv_ff3b2f));
                mSecondFloorKey.setBackgroundResource(R.color.tv_999999);
                mSecondFloorValue.setTextColor(getResources().getColor(R.color.tv_999999));
                mThirdFloorKey.setBackgroundResource(R.drawable.bg_three_floor_third);
                mThirdFloorValue.setTextColor(getResources().getColor(R.color.tv_999999));
                break;
            case TWO:
                mFirstFloorKey.setBackgroundResource(R.drawable.bg_three_floor_first);
                mFirstFloorValue.setTextColor(getResources().getColor(R.color.tv_999999));
                mSecondFloorKey.setBackgroundResource(R.color.tv_ff7f2c);
                mSecondFloorValue.setTextColor(getResources().getColor(R.color.tv_ff7f2c));
                mThirdFloorKey.setBackgroundResource(R.drawable.bg_three_floor_third);
                mThirdFloorValue.setTextColor(getResources().getColor(R.color.tv_999999));
                break;
            case THREE:
                mFirstFloorKey.setBackgroundResource(R.drawable.bg_three_floor_first);
                mFirstFloorValue.setTextColor(getResources().getColor(R.color.tv_999999));
                mSecondFloorKey.setBackgroundResource(R.color.tv_999999);
                mSecondFloorValue.setTextColor(getResources().getColor(R.color.tv_999999));
                mThirdFloorKey.setBackgroundResource(R.drawable.bg_three_floor_third_selected);
                mThirdFloorValue.setTextColor(getResources().getColor(R.color.tv_1fb497));
                break;
        }
    }
}
