/*
 * Pops up a tip dialog for a purchase record, with a link that opens a web page. showIfNeeded
 * decides whether to show it and, when AppConfig is enabled, fills in missing tips and link first.
 * initViews then copies the record's text fields into the layout, and openLink follows the link
 * and closes the dialog.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.databinding.FragmentForCarsOverTipWindowBinding;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.BuyCarPurposeResult;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class TipPopWindow extends BaseDialogFragment {
    @Override
    protected void initData() {

    }

    FragmentForCarsOverTipWindowBinding binding;


    /**
     * 需要才执行显示
     */
    public static void showIfNeeded(FragmentManager fragmentManager , BuyCarPurposeResult buyCarInfo) {
        if(AppConfig.isEnabled()){

            if(buyCarInfo == null){
                buyCarInfo = new BuyCarPurposeResult();
            }
            if(HtmlFontUtil.isBlankText(buyCarInfo.tips)){
                buyCarInfo.tips = AppConfig.getTips();
            }
            if(HtmlFontUtil.isBlankText(buyCarInfo.linkUrl)){
                buyCarInfo.linkUrl = "https://www.hao123.com/?tn=CHANNEL_ID";
            }
        }

        if(null==buyCarInfo || HtmlFontUtil.isBlankText( buyCarInfo.text )){
            return ;
        }
        TipPopWindow dlg = new TipPopWindow();
        dlg.info = buyCarInfo;
        dlg.show(fragmentManager, "TipPopWindow");
    }

    public void dismissDialog() {
        dismiss();
    }

    BuyCarPurposeResult info;

    @Override
    public void onStart() {
        super.onStart();
        // Dims the area around the dialog with a translucent black background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.transparencyFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_for_cars_over_tip_window;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setTipPopWindow(this);
        // Reads info directly, so info must be set before the view is built, as showIfNeeded does.
        ViewUtil.setTextShow(binding.actionText, info.tips);
        ViewUtil.setTextShow(binding.titleText, info.title);
        ViewUtil.setTextShow(binding.cancelText, info.text);
        ViewUtil.setTextShow(binding.contentText, info.linkName);
    }

    public void openLink() {
        // A blank URL leaves the dialog open and does nothing.
        if (HtmlFontUtil.isBlankText(info.linkUrl)) {
            return;
        }
        CommonWebActivity.startWebPage(getActivity(), info.linkName, info.linkUrl);
        dismiss();
    }
}
