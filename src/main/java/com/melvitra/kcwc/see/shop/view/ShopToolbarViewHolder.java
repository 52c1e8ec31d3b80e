/*
 * Toolbar for a shop screen, set as its layout's view model so that the layout invokes these click
 * handlers. Calls are chained. withActivity supplies the ShopActivity used by back, share, message
 * and search. bindShop stores the shop, subscribes to its favourite changes and toggles icons from
 * its address and phone. applyStyle switches between the home-page look and the look for other
 * pages. onClickShare branches on that style, and for other pages it builds a share link from the
 * class of the shop's current fragment.
 */
package com.melvitra.kcwc.see.shop.view;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.ShopToolBarBinding;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.see.shop.ShopActivity;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.see.shop.activity.ShopActivityFragment;
import com.melvitra.kcwc.see.shop.contactus.ContactUsFragment;
import com.melvitra.kcwc.see.shop.discount.ShopDiscountFragment;
import com.melvitra.kcwc.see.shop.dynamic.ShopDynamicFragment;
import com.melvitra.kcwc.see.shop.orgcar.ShopOrgCarFragment;
import com.melvitra.kcwc.see.shop.share.ShopShareFragment;
import com.melvitra.kcwc.seek.SearchActivity;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.HashMap;

public class ShopToolbarViewHolder extends BindingHolder {
    int layoutId = R.layout.activity_shop_tool_bar;

    ShopToolBarBinding binding;

    ShopOrganization shop;

    ShopActivity activity;

    /**
     * Created once per holder and reused, so rebinding registers the same callback instance with
     * each new shop.
     */
    SuccessCallback<Boolean> favoriteCallback;

    /**
     * Set by applyStyle; true makes onClickShare open the home-page share sheet.
     */
    boolean transparent = false;

    boolean pendingFlag = false;

    public ShopToolbarViewHolder(ShopToolBarBinding binding) {
        super(binding);
        this.binding = binding;
        binding.setViewModel(this);
    }

    public ShopToolbarViewHolder withActivity(ShopActivity shopActivity) {
        this.activity = shopActivity;
        return this;
    }

    /**
     * Registers the favorite status callback and shows the icons depending on the shop's data.
     *
     * @param shopOrganization
     */
    public ShopToolbarViewHolder bindShop(final ShopOrganization shopOrganization) {
        this.shop = shopOrganization;

        if (favoriteCallback == null) {
            // The callback receives the favourite state as an Object, casts it to Boolean and
            // applies it as the selected state of backIcon.
            favoriteCallback = new SuccessCallback() {
                @Override
                public void onSuccess(Object booleanValue) {
                    setFavorite((Boolean) booleanValue);
                }

                public void setFavorite(Boolean selected) {
                    ToastUtil.log("weakReference.get() == onSuccess", selected, Thread.currentThread().getName());
                    binding.backIcon.setSelected(selected);
                }
            };


        }
        // Registered on every bindShop call, including repeated calls with the same shop.
        shopOrganization.addCallback(favoriteCallback);


        // A blank address hides callIcon and chatIcon; a blank tel hides shareIcon and
        // favoriteIcon.
        ViewUtil.setVisible(!HtmlFontUtil.isBlankText(shopOrganization.address), binding.callIcon, binding.chatIcon);
        ViewUtil.setVisible(!HtmlFontUtil.isBlankText(shopOrganization.tel), binding.shareIcon, binding.favoriteIcon);
        return this;
    }

    /**
     * 顶部栏显示两种样式
     *
     * @param transparent  true 首页样式 false 其他页面样式
     * @param switchFagment true 时不使用渐变背景
     * @return
     */
    public ShopToolbarViewHolder applyStyle(boolean transparent, boolean switchFagment) {
        this.transparent = transparent;
        ViewUtil.setVisible(this.transparent, binding.homePage);
        ViewUtil.setVisible(!this.transparent, binding.otherPage);
        // Only the home style without switchFagment gets the gradient background and a back icon
        // tinted with -1, which is opaque white in ARGB. Every other combination gets the selector
        // icon on a white background. Each branch sets homePage and otherPage visibility again, so
        // the branch result overrides the two lines above.
        if (this.transparent && !switchFagment) {
            binding.getRoot().setBackgroundResource(R.drawable.gradient_00_99);
            ViewUtil.setVisible(binding.homePage);
            binding.backButton.setImageDrawable(ViewUtil.tintDrawable(binding.backButton.getDrawable(), -1));
            ViewUtil.setGone(binding.otherPage);
        } else {
            binding.backButton.setImageResource(R.drawable.nav_back_selector);
            binding.getRoot().setBackgroundColor(0xffffffff);
            ViewUtil.setVisible(binding.otherPage);
            ViewUtil.setGone(binding.homePage);
        }
        // The menu icon depends only on transparent, not on switchFagment.
        binding.menuIcon.setImageResource(this.transparent ? R.drawable.icon_dp65_fx2x : R.drawable.icon_honer_more);

        return this;
    }

    /**
     * Filled on the first non-home share and kept for the life of the holder.
     */
    HashMap<Class, ShareConfig> shareConfigs;

    public void onClickShare() {
        if (transparent) {
            ShopShareFragment.show34(activity.getSupportFragmentManager(), shop);
        } else {
            if (shareConfigs == null) {
                shareConfigs = new HashMap<>();
                shareConfigs.put(ShopOrgCarFragment.class, new ShareConfig("/store/in_store_car/", "store_carList"));
                shareConfigs.put(ShopDynamicFragment.class, new ShareConfig("/store/dynamic/", "store_timelineList"));
                shareConfigs.put(ShopDiscountFragment.class, new ShareConfig("/store/discount/", "store_discountList"));
                shareConfigs.put(ContactUsFragment.class, new ShareConfig("/store/contact_us/", "store_contactUs"));
                shareConfigs.put(ShopActivityFragment.class, new ShareConfig("/store/activity/", "store_actList"));

            }
            // Lookup uses the exact runtime class of shop.fragment, so a fragment with no entry, a
            // subclass included, makes the share do nothing.
            ShareConfig config = shareConfigs.get(shop.fragment.getClass());

            if (config == null) return;


            // Example: for ShopDynamicFragment with orgId 42, the path "/store/dynamic/" and the
            // suffix "42" go to ShareUrls.urlWithSuffix.
            String url = ShareUrls.urlWithSuffix(activity, config.pathUrl, "" + shop.orgId);


            // A blank address is replaced by a fixed slogan for the description only; content,
            // summary and address still get the raw address.
            String addressDesc = HtmlFontUtil.isBlankText(shop.address) ? "看车玩车，您身边的超级汽车社区。超越平凡生活，共建美好场景！" : shop.address;
            new ShareBuilder()
                    .title(shop.orgName)
                    .description(addressDesc)
                    .link(url)
                    .thumb(shop.banner)
                    .id(shop.orgId + "")
                    .address(shop.address)
                    .data(shop.shareData)
                    .type(2)
                    .pathKey(config.listKey)
                    .scriptKey("link")
                    .content(shop.address)
                    .menuItems(new String[]{"复制链接", "首页", "消息", "扫一扫", "投诉"})
                    .summary(shop.address)
                    .show(activity)
            ;
        }

    }

    /**
     * Pairs the URL path used for the share link with the key that is passed to the share
     * builder's pathKey.
     */
    class ShareConfig {
        String pathUrl;
        String listKey;

        public ShareConfig(String pathUrl, String listKey) {
            this.pathUrl = pathUrl;
            this.listKey = listKey;
        }
    }

    public void onClickNavigation() {
        ToastUtil.log("onClickNavigation");
        // Navigation, message and call do nothing until a shop has been bound.
        if (shop == null) return;
        shop.navigate(context);
    }

    public void onClickMessage() {
        if (shop == null) return;
        shop.openRoadmap(activity);
    }

    public void onClickCall() {
        ToastUtil.log("onClickCall");
        if (shop == null) return;
        shop.callPhone(context);
    }

    /**
     * Back and search use activity without a null check, so withActivity must run before these are
     * clicked.
     */
    public void onClickBack() {
        activity.finish();
    }

    public void onClickSearch() {
        ToastUtil.log("onClickSearch");
        new SearchActivity.SearchIntentBuilder().startActivity(activity);
    }
}
