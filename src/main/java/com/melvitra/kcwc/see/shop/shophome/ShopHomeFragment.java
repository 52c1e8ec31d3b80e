/*
 * Home tab of a shop page. createPage stores the shop before the view exists, and initView builds
 * the model from shop.orgId, attaches a holder to each section view and binds the shop header.
 * updateData either binds an empty ShopHomeData when mock data is configured, or requests the home
 * data and skips rebinding when the response md5 has not changed. bindData passes the data to
 * every section holder and shows the call, order and ticket entries according to the shop. The
 * click methods hand off to the shop object or to navigation helpers.
 */
package com.melvitra.kcwc.see.shop.shophome;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.NestedScrollView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ShopHomeFragmentBinding;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.shop.ShopModel;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.see.shop.ShopPageProvider;
import com.melvitra.kcwc.see.shop.album.ShopAlbumFragment;
import com.melvitra.kcwc.see.shop.share.ShopShareFragment;
import com.melvitra.kcwc.see.shop.shophome.view.DiscountListHolder;
import com.melvitra.kcwc.see.shop.shophome.view.EvaluateListViewHolder;
import com.melvitra.kcwc.see.shop.shophome.view.FocusBannerViewHolder;
import com.melvitra.kcwc.see.shop.shophome.view.RecommendListHolder;
import com.melvitra.kcwc.see.shop.shophome.view.ShopActivityListViewHolder;
import com.melvitra.kcwc.see.shop.shophome.view.ShopHomeEvaluateViewHolder;
import com.melvitra.kcwc.see.shop.shophome.view.ShopInfoViewHolder;
import com.melvitra.kcwc.see.shop.shophome.view.TicketListViewHolder;
import com.melvitra.kcwc.see.shop.shophome.view.VoucherList;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

// 商户首页
public class ShopHomeFragment extends BaseFragment implements ShopPageProvider {

    ShopHomeFragmentBinding binding;

    ShopOrganization shop;

    ShopModel model;
    /**
     * Pixel value of 49dp, computed in initView. Scroll positions at or past it are reported as
     * true.
     */
    int scrollThreshold;
    public SuccessCallback<Boolean> scrollListener;

    /**
     * Last response that was bound; its md5 is compared with each new response to skip identical
     * data.
     */
    ResponseMessage<ShopHomeData> responseMessage;

    ShopHomeData shopHomeData;

    @Override
    public CharSequence getFragmentTitle() {
        return "首页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_home;
    }

    @Override
    protected void initView() {
        // shop must already be set through createPage, because the model is built from shop.orgId.
        model = new ShopModel(this, shop.orgId);

        binding = DataBindingUtil.bind(convertView);
        binding.setFragment(this);

        //商户信息
        binding.shopInfo
                .setHolder(new ShopInfoViewHolder(binding.shopInfo));

        // 代金券
        binding.voucher.setHolder(new VoucherList(binding.voucher));

        //商家活动信息
        binding.shopActivity.setHolder(new ShopActivityListViewHolder(binding.shopActivity));
        //焦点
        binding.focus.setHolder(new FocusBannerViewHolder(binding.focus));

        //优惠信息
        binding.discount.setHolder(new DiscountListHolder(binding.discount));

        //推荐
        binding.recommend.setHolder(new RecommendListHolder(binding.recommend));

        //评价
        binding.evaluate.setHolder(new EvaluateListViewHolder(binding.evaluate));

        // 门票
        binding.ticket.setHolder(new TicketListViewHolder(binding.ticket));

        // 评论
        binding.comment.setHolder(new ShopHomeEvaluateViewHolder(binding.comment));

        // Must come after the holders are attached, because setShop binds through
        // binding.shopInfo's holder. For the same reason, setShop is only usable after initView.
        setShop(shop);

        scrollThreshold = ToastUtil.dp2px(getActivity(), 49.0F);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollListener == null) return;

                // Reports true once scrollY reaches the threshold and false below it. At a screen
                // density of 3, 49dp is 147px, so scrollY 150 reports true and 140 reports false.
                scrollListener.onSuccess((scrollY >= scrollThreshold));
            }
        });

    }

    /**
     * Returns this so it can be chained after construction. Without a listener, scroll changes are
     * ignored.
     */
    public ShopHomeFragment setScrollListener(SuccessCallback<Boolean> listener) {
        this.scrollListener = listener;
        return this;
    }

    public void setShop(ShopOrganization shop) {
        this.shop = shop;

        binding.shopInfo.getHolder().bindData(shop);
    }

    @Override
    protected void updateData() {
        if (tryLoadCache()) {
            return;
        }

        model.getOrgShopHome(new ResultListener<ResponseMessage<ShopHomeData>>() {
            @Override public void onText(String text) {
            }

            @Override public void onValue(ResponseMessage<ShopHomeData> value) {
                // The first response is always bound because responseMessage starts as null. A
                // later response whose md5 matches, ignoring case, is dropped, so holders are not
                // rebound with the same data.
                if (responseMessage != null && value.md5.equalsIgnoreCase(responseMessage.md5)) {
                    return;
                }
                responseMessage = value;
                bindData(value.data);
            }

            @Override public void onFailure(String msg) {
            }
        });
    }

    /**
     * Attaches the shop to the data before any holder runs, since holders receive the whole
     * ShopHomeData and may read its shop.
     */
    private void bindData(ShopHomeData data) {
        dismissLoadingDialog();

        this.shopHomeData = data;
        this.shopHomeData.shop = shop;

        // 商户活动
        binding.shopActivity.getHolder().bindActivities(this.shopHomeData.activity);
        // 评价数据
        binding.evaluate.getHolder().bindShopHome(this.shopHomeData);
        // 评论列表
        binding.comment.getHolder().setData(this.shopHomeData);
        // 代金券
        binding.voucher.getHolder().bindData(this.shopHomeData);

        //推荐
        binding.recommend.getHolder().bindShopHome(shopHomeData);

        //优惠券
        binding.discount.getHolder().bindShopHome(shopHomeData);

        //门票
        binding.ticket.getHolder().bindData(shopHomeData);

        // 焦点
        binding.focus.getHolder().bindData(shopHomeData);


        // The content is revealed only after every section has been bound.
        ViewUtil.setVisible(binding.content);

        // managementType 1 shows the call bar, and 2 or 3 show the order bar. Any other value
        // shows neither. This only ever shows a layout and never hides one.
        switch (shop.managementType) {
            case 1:
                ViewUtil.setVisible(binding.callLayout);
                break;
            case 2:
            case 3:
                ViewUtil.setVisible(binding.orderLayout);
                break;
        }

        // The ticket entry needs orgTypeId 3 and at least one ticket. With mock data, ticket is
        // null, so the entry is hidden.
        ViewUtil.setVisible(shop.orgTypeId == 3 && shopHomeData.ticket != null && shopHomeData.ticket.ticketCount > 0, binding.ticketEntry);

    }

    /**
     * 调试配置下直接绑定空数据
     *
     * @return true: 已绑定空数据， false: 需要请求网络数据
     */
    private boolean tryLoadCache() {
        // 可用配置的客户端数据进行调试
        if (!AppConfig.useMockData()) return false;

        // An empty object: every section is null, so each holder is bound with null sections.
        shopHomeData = new ShopHomeData();


        bindData(shopHomeData);

        return true;
    }


    @Override
    public BaseFragment createPage(ShopOrganization shop) {
        this.shop = shop;
        return this;
    }

    @Override
    public int getPageCount() {
        return R.drawable.shop_tab_home;
    }


    public void clickPunch() {
        ToastUtil.log("ShopHomeFragment", "onClickPunch");
        // 打卡

        GotoModuleUtils.openPunchStore(getActivity(), shop.nodeId, shop.orgName);
    }

    public void onPhoneClick() {
        shop.callPhone(getActivity());
    }

    public void onHeaderClick() {
        ShopAlbumFragment.show32(getFragmentManager(), shop.orgId);
    }

    public void onShareClick() {
        ShopShareFragment.show34(getFragmentManager(), shop);
    }

    public void onFavoriteClick() {
        shop.toggleCollect(getActivity());
    }

    public void refreshTickets() {
        binding.ticket.getHolder().refresh();

    }

    public void askCar() {
        // Stops for shops without a positive orgId and for users who are not logged in. checkLogin
        // decides whether the user may continue.
        if (shop.orgId <= 0) {
            return;
        }
        if (!UserUtil.checkLogin(getActivity())) {
            return;
        }
        new BuyCarAskFragment.BuyCarParams().setBrandId(shop.orgId).setType(shop.merchantType).show(getFragmentManager());
    }

    public void openShopActivity() {
        // Requires login, then opens booking with the shop's managementType and its orgId passed
        // as a string.
        if (!UserUtil.checkLogin(getActivity())) {
            return;
        }
        GotoModuleUtils.openYuyueOrder(getActivity(), shop.managementType, null, String.valueOf(shop.orgId));
    }
}
