/*
 * Drives the bottom action bar of the merchant home page. bind passes the relation state to
 * AttentionState.dispatch to set the follow button text and isFollowed. On one's own page it hides
 * the follow and consult buttons and shows the collect button, and it labels the consult button by
 * saleType. onAttentionClick and onBuyClick are layout handlers; both need a loaded SaleInfo and a
 * logged-in user. They then either toggle the follow through a lazily created UserPageModel or
 * open a buy-car inquiry or service booking.
 */
package com.melvitra.kcwc.see.salsehomepage.model;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.SalesHomePageBottomButtonsBinding;
import com.melvitra.kcwc.me.userpage.AttentionState;
import com.melvitra.kcwc.me.userpage.UserPageModel;
import com.melvitra.kcwc.see.salsehomepage.SaleInfo;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 商家主页底部操作（底部按钮）
 */

public class ProfileActionsHolder extends BindingHolder {


    int layoutId = R.layout.fragment_sales_home_page_bottom_buttons;

    SalesHomePageBottomButtonsBinding binding;

    SaleInfo data;
    boolean isCarSale;
    /**
     * Created on the first follow click from the SaleInfo's fragment and reused on later clicks.
     */
    UserPageModel userModel;

    /**
     * 是否已经关注
     */
    boolean isFollowed = false;

    public ProfileActionsHolder(SalesHomePageBottomButtonsBinding itemView) {
        super(itemView);
        this.binding = itemView;

        binding.setHandler(this);
    }

    public void bind(SaleInfo item) {
        this.data = item;

        if (data == null) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }

        // The callback is chosen by relation. Already-followed and mutual states both set
        // isFollowed, so the next click cancels the follow.
        AttentionState.dispatch(data.user.relation, new AttentionState.AttentionStateListener() {
            @Override
            public void onMyself() {
                ViewUtil.setGone(binding.shareText, binding.consultText);
                ViewUtil.setVisible(binding.collectText);
            }

            @Override
            public void onNotConcern() {
                ViewUtil.setTextShow(binding.shareText, "+ 关注");
                isFollowed = false;
            }

            @Override
            public void onAlreadyConcern() {
                ViewUtil.setTextShow(binding.shareText, "已关注");
                isFollowed = true;
            }

            @Override
            public void onMutualConcern() {
                ViewUtil.setTextShow(binding.shareText, "已关注");
                isFollowed = true;
            }

            @Override
            public void onUnknownState() {
                ViewUtil.setTextShow(binding.shareText, "关注");
                isFollowed = false;
            }
        });

        ViewUtil.setVisible(binding.getRoot());

        // saleType 1 means car sales; any other value takes the service booking path, both for
        // this label and in onBuyClick.
        isCarSale = data.saleType == 1;

        if (isCarSale) {
            ViewUtil.setTextShow(binding.consultText, "找TA买");
        } else {
            ViewUtil.setTextShow(binding.consultText, "找TA预约服务");

        }
    }

    public void onAttentionClick() {
        if (data == null || data.saleId<=0){
            return;
        }

        if(!UserUtil.checkLogin(context)){
            return;
        }

        if(userModel == null){
            userModel = new UserPageModel(data.fragment);
        }

        // isFollowed is set only by bind, so the action follows the relation seen at the last
        // bind, not earlier clicks.
        if(isFollowed){
            userModel.cancelAttention(""+data.saleId, new ResultListener<Boolean>() {
                @Override
                public void onValue(Boolean value) {
                    ToastUtil.show(context,"已取消关注");
                    // After success it calls the fragment's onResume; isFollowed itself changes
                    // only when bind runs again.
                    data.fragment.onResume();
                }

                // A failure shows nothing here; only messages passed to onText are shown as a
                // toast.
                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onText(String msg) {
                    ToastUtil.show(context,msg);
                }
            });
        }else{
            userModel.execAttention(""+data.saleId, new ResultListener<Boolean>() {
                @Override
                public void onValue(Boolean value) {
                    ToastUtil.show(context,"关注成功");
                    data.fragment.onResume();
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onText(String msg) {
                    ToastUtil.show(context,msg);
                }
            });
        }
    }


    public void onBuyClick() {
        // Buying needs a positive brandId on both paths, and both paths also pass saleId.
        if (data == null || data.brandId<=0){
            return;
        }

        if(!UserUtil.checkLogin(context)){
            return;
        }

        if (isCarSale) {
            // Car sales open the buy-car inquiry dialog with the brand, the salesperson and the
            // org's type name.
            new BuyCarAskFragment.BuyCarParams().setBrandId(data.brandId).setSalerId(data.saleId).setTypeByName(data.user.org.getTypeName()).show(data.fragment.getFragmentManager());
        } else {
            // Other sale types open the booking order with the item's yuyueInfo and the ids as
            // strings.
            GotoModuleUtils.openYuyueOrder(data.fragment.getContext(), data.yuyueInfo, String.valueOf(data.saleId), String.valueOf(data.brandId));
        }
    }

}
