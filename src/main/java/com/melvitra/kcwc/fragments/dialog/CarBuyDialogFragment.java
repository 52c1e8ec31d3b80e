/*
 * Runs an ask-for-price dialog for one car series: onCreate reads the series and vehicle type from
 * the arguments and makes the like presenter, onCreateView fills the views and wires their taps,
 * and submit sends the ask. The chosen colour lives in colorIndex, which starts at the series'
 * default colour and advances on each tap of the colour row; showColor and submit both read it
 * through selectedColor. Confirm is disabled while the ask is out and enabled again when an answer
 * or a text message comes back; a good answer opens the saler list and closes the dialog.
 */
package com.melvitra.kcwc.fragments.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.CarBuyDialogBinding;
import com.melvitra.kcwc.mvp.model.CarLikeResultModel;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.mvp.presenter.CarLikeOrNotPresenter;
import com.melvitra.kcwc.seecar.LovecarSalerActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.List;

/**
 * "我要买" dialog of the car cards: shows the series ("value", a CarSeriesDetailModel) with a colour
 * to choose, the buyer's name and phone, and on confirm asks the dealers for a price (the special
 * like of the series in the chosen colour), then opens the saler list of the new ask.
 * The binding's fields carry the views of aa_car_buy_dialog_layout in the alphabetical order of
 * their ids, so each is named here after its view.
 */
public class CarBuyDialogFragment extends AppCompatDialogFragment {

    private CarBuyDialogBinding binding;
    /**
     * Null when there are no arguments or no "value"; onCreateView then closes the dialog at once.
     */
    private CarSeriesDetailModel carSeries;
    /**
     * Taken from the arguments and, when empty, from the series' vehicle_type; it is sent with the
     * ask and decides the car id passed on.
     */
    private String carType;
    /**
     * Index into carSeries.colorList, used only when the list is non-empty and kept below its size
     * by the modulo in the colour tap.
     */
    private int colorIndex;
    private CarLikeOrNotPresenter likePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme, with the title area removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = getArguments();
        if (args != null) {
            carSeries = args.getParcelable("value");
            carType = args.getString("carType");
        }
        likePresenter = new CarLikeOrNotPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CarBuyDialogBinding.inflate(inflater, container, false);
        // No series means nothing to show, so the dialog is dismissed and no view is filled or
        // wired.
        if (carSeries == null) {
            dismiss();
            return binding.getRoot();
        }
        if (TextUtils.isEmpty(carType)) {
            carType = carSeries.vehicle_type;
        }

        // buy_car_close_btn
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // car_buy_icon, car_buy_name, car_buy_msg
        binding.logoImage.setImageURI(ImageUrlUtil.getImageUrl(carSeries.factoryLogo));
        binding.totalText.setText(carSeries.carSeriesName);
        StringBuilder msg = new StringBuilder();
        if (!TextUtils.isEmpty(carSeries.factoryName)) {
            msg.append(carSeries.factoryName);
        }
        if (!TextUtils.isEmpty(carSeries.price)) {
            if (msg.length() > 0) {
                msg.append("  ");
            }
            msg.append(carSeries.price);
        }
        binding.subtotalText.setText(msg);

        // color_circle_tag, buy_color_change_btn: each tap takes the next colour of the series
        binding.noteText.setText("颜色");
        // Set before showColor reads it: colours A, B (isDefaultSelect 1) and C start at index 1,
        // and with no default the index starts at 0.
        colorIndex = defaultColorIndex(carSeries.colorList);
        showColor();
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CarSeriesDetailModel.ColorListBean> colors = carSeries.colorList;
                if (ListUtils.isEmpty(colors)) {
                    return;
                }
                // Wraps round: with three colours, index 2 goes to 0.
                colorIndex = (colorIndex + 1) % colors.size();
                showColor();
            }
        });

        // buy_customer_name_tag/_text, buy_customer_phone_tag/_input: the signed-in user's own
        // details; the phone is changed only after buy_customer_change_phone_btn.
        binding.modelText.setText("姓名");
        binding.confirmButton.setText("手机号");
        binding.nameInput.setText(UserUtil.getNickname(getContext()));
        binding.phoneInput.setText(UserUtil.getPhone(getContext()));
        // Stays read-only until the 修改 tap enables it and moves the focus there.
        binding.phoneInput.setEnabled(false);
        binding.brandText.setText("修改");
        binding.brandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.phoneInput.setEnabled(true);
                binding.phoneInput.requestFocus();
            }
        });
        // person_msg
        binding.submitText.setText("提交后附近的经销商将为您报价");

        // buy_car_buy_comfirm_btn
        binding.carTypeText.setText("确定");
        binding.carTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return binding.getRoot();
    }

    private static int defaultColorIndex(List<CarSeriesDetailModel.ColorListBean> colors) {
        if (ListUtils.isEmpty(colors)) {
            return 0;
        }
        for (int i = 0; i < colors.size(); i++) {
            if (colors.get(i).isDefaultSelect == 1) {
                return i;
            }
        }
        return 0;
    }

    private CarSeriesDetailModel.ColorListBean selectedColor() {
        List<CarSeriesDetailModel.ColorListBean> colors = carSeries.colorList;
        if (ListUtils.isEmpty(colors)) {
            // Null marks an empty list for both callers: showColor then falls back to series
            // fields, and submit to the series' colour id.
            return null;
        }
        return colors.get(colorIndex);
    }

    private void showColor() {
        CarSeriesDetailModel.ColorListBean color = selectedColor();
        if (color == null) {
            // Without a colour list the series' appearance colour name is shown and the swatch is
            // cleared.
            binding.priceText.setText(carSeries.appearanceColorName);
            binding.colorView.setColorString((String) null);
            return;
        }
        binding.priceText.setText(color.colorName);
        if (!TextUtils.isEmpty(color.colorValue)) {
            // A comma-separated value goes to the swatch as a list, one entry per piece.
            binding.colorView.setColorString(java.util.Arrays.asList(color.colorValue.split(",")));
        } else {
            binding.colorView.setColorString((String) null);
        }
    }

    private void submit() {
        // Signed-out users stop here, before any field is checked.
        if (!UserUtil.checkLogin(getContext())) {
            return;
        }
        if (TextUtils.isEmpty(binding.nameInput.getText().toString().trim())) {
            ToastUtil.show(getContext(), "请填写姓名");
            return;
        }
        String phone = binding.phoneInput.getText().toString().trim();
        // Only the length is checked: exactly 11 characters after trimming.
        if (phone.length() != 11) {
            ToastUtil.show(getContext(), "请填写正确的手机号");
            return;
        }
        CarSeriesDetailModel.ColorListBean color = selectedColor();
        // Without a colour list, the series' own colour id is sent instead of a chosen one.
        String colorId = color != null ? String.valueOf(color.carSeriesColorId) : carSeries.car_series_color_id;
        // Disabled so the ask is not sent twice; onValue and onText enable it again.
        binding.carTypeText.setEnabled(false);
        likePresenter.postCarSpeciallike(UserUtil.getToken(getContext()), carSeries.car_series_id,
                carSeries.carFIndId, colorId, carType, new ResultListener<CarLikeResultModel>() {
                    @Override
                    public void onValue(CarLikeResultModel result) {
                        // The answer can arrive after the dialog has left its activity; then
                        // nothing is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        binding.carTypeText.setEnabled(true);
                        // A null result or a negative order_id counts as a failed ask; order_id 0
                        // goes through.
                        if (result == null || result.order_id < 0) {
                            ToastUtil.show(getActivity(), "询价失败");
                            return;
                        }
                        // As the detail screen does: the car id is the series for motorbikes only.
                        int carId = VehicleTypes.isMoto(carType) ? result.series_id : 0;
                        LovecarSalerActivity.start(getActivity(), carId, result.order_id, result.series_id);
                        // Allows state loss, since the answer may come after the activity has
                        // saved its state.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onText(String msg) {
                        if (getActivity() == null) {
                            return;
                        }
                        binding.carTypeText.setEnabled(true);
                        ToastUtil.show(getActivity(), msg);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Detached first, before the fragment's own teardown.
        likePresenter.detachView();
        super.onDestroy();
    }
}
