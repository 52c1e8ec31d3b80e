/*
 * Shows a salesperson's share card as a dialog. The card's name, cover and counts come from a
 * SaleInfo, and StartPageActivity.ShareUrlBuilder supplies a share URL that is drawn as a QR code.
 * A global-layout listener waits until the title layout has a width and the QR bitmap is set. It
 * then screenshots that layout and opens the share panel, so the card must be complete before the
 * capture. The static scan handler is registered under the same "saler_home" key used when
 * building the URL, and it opens a salesperson home page from the scanned businessId.
 */
package com.melvitra.kcwc.see.salsehomepage.saleshare;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lzy.imagepicker.util.Utils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.StartPageActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.FragmentSalesShareBinding;
import com.melvitra.kcwc.friend.carfriend.CarFriendShareHandler;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.see.salsehomepage.SaleInfo;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.HashMap;

public class SaleShareFragment extends BaseDialogFragment {

    FragmentSalesShareBinding binding;
    /**
     * Set by showDialog before show(). initViews reads it without a null check, so it has to be
     * assigned before the dialog's views are created.
     */
    SaleInfo salesInfo;

    public static void showDialog(FragmentManager manager, SaleInfo salesInfo) {
        // A null SaleInfo shows no dialog at all.
        if (salesInfo == null) return;
        SaleShareFragment fragment = new SaleShareFragment();
        fragment.salesInfo = salesInfo;
        fragment.show(manager, "SaleShareFragment");
    }

    @Override
    protected void initViews() {
        binding = (FragmentSalesShareBinding) DataBindingUtil.bind(rootView);
        binding.setFragment(this);

        //姓名
        ViewUtil.setTextShow(binding.name, salesInfo.userInfo.nickname);
        //图片
        setupPhoto();
        //关注、粉丝、职业
        showUserStats();

        ViewUtil.setVisible(binding.noTag);

        //布局完成且二维码已生成后，截图并打开分享
        binding.titleLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Layout passes repeat, and this runs on each one. Only the first pass
                        // where the title layout is measured and the QR code has been drawn takes
                        // the screenshot. This keeps an unmeasured view or an empty QR area out of
                        // the shared image.
                        if (binding.titleLayout.getWidth() > 0 && qrLoaded) {
                            ShareFactory.createShare(CarFriendShareHandler.class)
                                    .setActions(
                                            getResources().getStringArray(R.array.app_actions_day_share)).share(getActivity(), "" + salesInfo.userInfo.userId, ViewUtil.justScreenshot(
                                    binding.titleLayout), getChildFragmentManager(), R.id.fragment_container);

                            // Removed right after the first capture, so later layout passes cannot
                            // open the share a second time.
                            binding.titleLayout.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            // The layout is stretched to screen height minus the status bar only
                            // after the screenshot. The shared image therefore keeps the card's
                            // height from before the resize.
                            binding.titleLayout.getLayoutParams().height = Utils.getScreenPix(
                                    getActivity()).heightPixels - Utils.getStatusHeight(
                                    (Context) getActivity());
                            binding.titleLayout.invalidate();

                        }
                    }
                });

        shareUrlBuilder = new StartPageActivity.ShareUrlBuilder(this);
        // The place "saler_home" is the same key registerScanHandler uses, and businessId carries
        // the sale id.
        shareUrlBuilder.place = "saler_home";
        shareUrlBuilder.businessId = salesInfo.saleId;

        shareUrlBuilder.getShareUrl(new ResultListener() {
            @Override
            public void onValue(Object value) {
                showQr((String) value);
            }

            @Override
            public void onText(String text) {

            }

            public void showQr(String text) {
                binding.qrCodeImage.setImageBitmap(
                        QrCodeUtil.createQrCodeWithLevel(text, ErrorCorrectionLevel.H));
                // Setting this flag lets the next layout pass seen by the listener above go ahead
                // with the capture.
                qrLoaded = true;
            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }

    StartPageActivity.ShareUrlBuilder shareUrlBuilder;

    boolean qrLoaded = false;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sales_share;
    }

    private void setupPhoto() {
        // With a background image, a 375 by 500 sized URL is requested. Otherwise the cover falls
        // back to a drawable chosen by the sex code: 1, 2, or any other value.
        if (!HtmlFontUtil.isBlankText(salesInfo.getFirstBackImg())) {
            //显示背景图
            binding.cover.setImageURI(
                    ImageUrlUtil.getSizedUrl(salesInfo.getFirstBackImg(), 375, 500));
        } else {
            //无背景图时，设置图标
            switch (salesInfo.userInfo.sex) {
                case 1: //男
                    binding.cover.setImageResource(R.drawable.icon_friend_boy);
                    break;
                case 2: //女
                    binding.cover.setImageResource(R.drawable.icon_friend_girl);
                    break;
                default: //未标记性别
                    binding.cover.setImageResource(R.drawable.icon_friend_no_sex);
                    break;
            }
        }


    }


    private void showUserStats() {
        // Without userInfo, the counts, title line, badge and charm text keep their layout
        // defaults.
        if (salesInfo.userInfo == null) return;
        ViewUtil.setTextShow(binding.followText, salesInfo.userInfo.followNum + "\u5173\u6ce8");
        ViewUtil.setTextShow(binding.fansCount, salesInfo.userInfo.fansNum + "\u7c89\u4e1d");
        ViewUtil.setTextShow(binding.professionAndOrg, salesInfo.userInfo.vipCertification.positionName, " | ",
                salesInfo.orgName);
        if (AppConfig.isReviewMode()) {
            salesInfo.userInfo.vipCertification.positionName = "\u9500\u552e\u987e\u95ee";
        }
        // The badge shows only when medal equals exactly 1.
        ViewUtil.setVisible(salesInfo.userInfo.mostButSales.medal == 1, binding.badgeRight);
        // With zero or negative points the charm text is not set at all.
        if (salesInfo.userInfo.mostButSales.points > 0) {
            //魅力值
            ViewUtil.setTextShow(binding.charmValue,
                    "\u9b45\u529b\u503c" + salesInfo.userInfo.mostButSales.points);
        }
    }


    /**
     * 切换分享面板的显示
     */
    public void toggleVisibility() {
        // Both views get the same new state: if the share panel is visible now, both are hidden,
        // otherwise both are shown.
        boolean isShowShare = binding.shareRoot.getVisibility() != View.VISIBLE;
        ViewUtil.setVisible(isShowShare, binding.shareRoot, binding.fragmentContainer);
    }


    public void close() {
        dismiss();
    }

    public static void registerScanHandler(
            HashMap<String, SuccessCallback<ScannerCodeActivity.ScanResult>> qrCodeHandlerMap) {

        // Scans whose handler key is "saler_home" are sent to handleScanResult.
        qrCodeHandlerMap.put("saler_home",
                (SuccessCallback<ScannerCodeActivity.ScanResult>) scanResult -> {
                    handleScanResult(scanResult);
                });
    }

    private static void handleScanResult(ScannerCodeActivity.ScanResult scanResult) {
        //打开销售顾问首页
        Uri uri = Uri.parse(scanResult.text);
        // The scanned text is parsed as a URI, and its businessId query parameter is converted to
        // an int. For example, a query of businessId=42 opens the home page for 42.
        int businessId = ToastUtil.parseInt(uri.getQueryParameter("businessId"));
        GotoModuleUtils.showSalesHomePage(ViewUtil.getFragmentManager(scanResult.context),
                businessId);
    }


}
