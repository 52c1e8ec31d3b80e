/*
 * Shows a dialog with a shop's share card (header, name, address, brands, intro and a QR code),
 * screenshots that card and hands the bitmap to a share handler. initViews fills in the text and
 * requests a share URL. The URL callback draws the QR code and sets ready. A global-layout
 * listener waits until the card has a width and ready is true, then takes the screenshot, opens
 * sharing and removes itself. The static registerHandlers method maps scanned "store_home" codes
 * back to opening the shop page.
 */
package com.melvitra.kcwc.see.shop.share;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.StartPageActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.FragmentShopShareBinding;
import com.melvitra.kcwc.friend.carfriend.CarFriendShareHandler;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.QrCodeUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.HashMap;

public class ShopShareFragment extends BaseDialogFragment {

    FragmentShopShareBinding binding;

    ShopOrganization shop;

    StartPageActivity.ShareUrlBuilder shareUrlBuilder;

    Bitmap qrBitmap;

    /**
     * Set to true only in the share-URL callback, after the QR bitmap is on the card. The layout
     * listener checks it, so the screenshot is not taken before the QR code is drawn.
     */
    boolean ready = false;

    /**
     * A null shop shows nothing. The shop is assigned before show() because initViews reads it as
     * soon as the view is created.
     */
    public static void show34(FragmentManager manager, ShopOrganization shop) {
        if (shop == null) {
            return;
        }
        ShopShareFragment fragment = new ShopShareFragment();
        fragment.shop = shop;
        fragment.show(manager, "ShopShareFragment");
    }

    @Override protected void initData() {

    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_shop_share;
    }

    @Override protected void initViews() {
        binding = DataBindingUtil.bind(rootView);

        binding.setFragment(this);

        bindHeader();
        ViewUtil.setTextShow(binding.tvName, shop.orgName);
        ViewUtil.setTextShow(binding.tvAddress, shop.address);

        ViewUtil.setTextShow(binding.tvBrands, "经营品牌: ", shop.business, new View[] {});
        ViewUtil.setTextShow(binding.tvIntro, shop.text);

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                ToastUtil.log(scrollY, binding.titleBar.getHeight());
                ToastUtil.log("ShopShareFragment", binding.shareContent.getWidth(),
                        binding.shareContent.getHeight());

                // The title bar appears once the content has scrolled past the title bar's own
                // height, and hides again when it scrolls back.
                boolean isShowTitle = scrollY >= binding.titleBar.getHeight();
                ViewUtil.setVisible(isShowTitle, binding.titleBar);


            }
        });

        binding.shareContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // This listener runs on every layout pass. Setting the QR image in the URL
                // callback requests another layout, so a later pass sees ready as true. If the URL
                // request fails, ready stays false and no share ever starts.
                if (binding.shareContent.getWidth() > 0 && ready) {
                    // The share card has been laid out and the QR code is ready

                    qrBitmap = ViewUtil.justScreenshot(binding.shareContent);


                    ShareFactory.create(CarFriendShareHandler.class)
                            .setActions(getResources().getStringArray(R.array.app_actions_day_share))
                            .share(getActivity(), shop.orgName,
                                    qrBitmap, getChildFragmentManager(),
                                    R.id.fragment_container);

                    // The listener is removed after the first share so later layout passes do not
                    // open sharing again, including the pass caused by the height change below.
                    binding.shareContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // The card is stretched to the root's height only after the screenshot, so the
                    // shared bitmap keeps the card's laid-out size.
                    binding.shareContent.getLayoutParams().height = binding.getRoot().getHeight();

                    binding.shareContent.requestLayout();
                }

            }
        });

        shareUrlBuilder = new StartPageActivity.ShareUrlBuilder(this);

        // "store_home" must match the key in registerHandlers, so that scanning this QR code is
        // routed to handleScanResult.
        shareUrlBuilder.place = "store_home";
        shareUrlBuilder.businessId = shop.orgId;
        shareUrlBuilder.getShareUrl(new ResultListener() {
            @Override public void onValue(Object o) {
                String data = (String) o;

                ToastUtil.log("shareUrlBuilder data", data);

                // Error correction level H lets the code still scan when part of the printed or
                // screenshotted image is damaged.
                binding.ivQrCode.setImageBitmap(QrCodeUtil.createQrCodeWithLevel(data, ErrorCorrectionLevel.H));

                ready = true;
            }

            @Override public void onText(String text) {

            }

            @Override public void onFailure(String msg) {

            }
        });
    }

    private void bindHeader() {
        binding.header.ivLogo.setImageURI(ImageUrlUtil.buildImageUri(shop.orgLogo));
        // The score text gets "分" appended, and only that suffix is shrunk to 11dp (the span's
        // second argument marks dip units). For example, a score of 4.5 shows as "4.5" followed by
        // a smaller "分".
        ViewUtil.setTextShow(binding.header.tvScore,
                ViewUtil.getSpannableString(shop.orgScore + "分", "分",
                        new Object[] {new AbsoluteSizeSpan(11, true)}));
        ViewUtil.setTextShow(binding.header.tvPunchCount, shop.punchCount + "打卡");
    }


    public void close() {
        dismiss();
    }


    public static void registerHandlers(HashMap<String, SuccessCallback<ScannerCodeActivity.ScanResult>> handlers) {
        // Called with the scanner's handler table. Any scan result filed under "store_home" goes
        // to handleScanResult.
        handlers.put("store_home", result -> {

            handleScanResult(result);

        });

    }

    /**
     * Closes the scanner first, then reads the businessId query parameter from the scanned text.
     * That value is converted to an int and used to open the shop page.
     */
    private static void handleScanResult(ScannerCodeActivity.ScanResult result) {
        result.activity.finish();

        int shopId = ToastUtil.toInt(
                Uri.parse(result.content).getQueryParameter("businessId"));

        GotoModuleUtils.openShop(result.activity, shopId);
    }
}
