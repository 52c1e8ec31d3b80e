/*
 * Binds the car-list section of a limited-time discount detail page. CarsHolder.bindModel shows
 * the model's rate text and builds a fresh adapter over model.product, with one ItemViewHolder row
 * per product. Each row raises one of two event keys, and bindModel maps each key to a listener:
 * the detail key opens the car detail screen, and the want-buy key opens a purchase-enquiry
 * dialog. The want-buy listener reads CarsHolder's stored model when the click happens. Because of
 * that, bindModel must run before any row is clicked.
 */
package com.melvitra.kcwc.finddiscount.limitdiscount.view;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.LimitDiscountCarsBinding;
import com.melvitra.kcwc.databinding.LimitDiscountCarsItemBinding;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsLimitModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class CarsHolder extends BindingHolder<LimitDiscountCarsBinding> {
    /**
     * Holds the last model passed to bindModel. The want-buy listener reads platformType and
     * factoryId from this field at click time, not when the listener was created.
     */
    LimitDiscountNewDetailsLimitModel model;

    public CarsHolder(LimitDiscountCarsBinding binding) {
        super(binding);
    }

    public void bindModel(LimitDiscountNewDetailsLimitModel model) {
        this.model = model;

        ViewUtil.setVisible(binding.contentLayout);
        ViewUtil.setTextShow(binding.countText, this.model.getShowRateValue());
        // An empty or missing product list hides the list and stops here. The adapter set by an
        // earlier bind stays attached to the hidden list.
        if (ListUtils.isListEmpty(model.product)) {
            ViewUtil.setGone(binding.carsList);
            return;
        }
        ViewUtil.setVisible(binding.carsList);
        // A new adapter is built on every bind, so old listeners and rows never carry over to a
        // new model.
        HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(this.model.product);
        // The row layout must be registered before the adapter is attached, so the adapter can
        // build ItemViewHolder rows for the product items.
        ItemViewHolder.register(adapter);
        // Listeners are keyed by the same static strings that ItemViewHolder passes to
        // onClickItem. A key that doesn't match any listener leaves that click unhandled here.
        adapter.addItemClickListener(ItemViewHolder.detailEvent, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object target) {
                // The target is cast to Product, so a target of any other type throws
                // ClassCastException.
                openDetail((LimitDiscountNewDetailsLimitModel.Product) target);
            }

            void openDetail(LimitDiscountNewDetailsLimitModel.Product bindData) {
                // The ids become strings by concatenation, so a carId of 12 is passed as "12". The
                // third argument is always empty here.
                CarDiscoveryDetailActivity.startWithColor(context, bindData.carId + "", bindData.seriesId + "",
                        "", bindData.vehicle_type);
            }
        });
        adapter.addItemClickListener(ItemViewHolder.wantBuyEvent, new HeaderAndFooterAdapter.ItemClickListener() {
            @Override
            public void onClick(Object target) {
                openWantBuy((LimitDiscountNewDetailsLimitModel.Product) target);
            }

            void openWantBuy(LimitDiscountNewDetailsLimitModel.Product target) {
                // Nothing opens unless checkLogin returns true for this context.
                if (UserUtil.checkLogin(context)) {
                    new BuyCarAskFragment.BuyCarParams()
                            .setSeriesId(target.seriesId)
                            .setCityIdValue(VehicleTypes.isCar(CarsHolder.this.model.platformType) ? 0
                                    : CarsHolder.this.model.factoryId)
                            .setCarId(target.carId)
                            .setType(VehicleTypes.toTypeId(target.vehicle_type))
                            .show(ViewUtil.getFragmentManager(context));
                }
            }
        });
        binding.carsList.setAdapter(adapter);
    }

    /**
     * One product row. Its click methods only raise event keys; CarsHolder decides what each key
     * does.
     */
    public static class ItemViewHolder extends BaseBindMultiTypeViewHolder{
        /**
         * These strings are the shared keys between onClickWantBuy/onClickDetail and the listeners
         * registered in bindModel. Changing either side alone breaks the link.
         */
        public static String wantBuyEvent = "ItemViewHolder_onClickWantBuy";
        public static String detailEvent = "ItemViewHolder_onClickDetail";

        @Override
        public void bind(Object _data) {
            bindProduct((LimitDiscountNewDetailsLimitModel.Product) _data);
        }

        public static void register(MultiTypeAdapter adapter){
            inject(adapter,R.layout.fragment_limit_discount_details_cars_item,
                    ItemViewHolder.class);
        }

        /**
         * Hands this holder to the generated binding, so the row layout can reach the holder's
         * methods through its variable.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ((LimitDiscountCarsItemBinding) binding).setItemViewHolder(this);
        }



        public void bindProduct(LimitDiscountNewDetailsLimitModel.Product product){
            super.bind(product);
            ViewUtil.setTextShow(((LimitDiscountCarsItemBinding) binding).nameText, product.seriesName, " ", product.carName);
            String priceText;
            // A blank price also blanks guidePrice on the product object itself. The blank value
            // therefore stays if the same product is bound again, and the placeholder text then
            // has nothing appended.
            if (HtmlFontUtil.isBlankText(product.price)) {
                product.guidePrice = "";
                priceText = "暂无报价";
            } else {
                // For price "12.5" and guidePrice "15.0", the text is "￥12.5" followed by "15.0",
                // with the spans given "15.0" as the part to style.
                priceText = "￥" + product.price;
            }
            // the guide price is appended small, grey and struck through
            ViewUtil.setTextShow(((LimitDiscountCarsItemBinding) binding).priceText, ViewUtil.getSpannableString(priceText
                    + product.guidePrice, product.guidePrice
                    , new AbsoluteSizeSpan(12, true)
                    , new ForegroundColorSpan(0xFF999999)
                    , new StrikethroughSpan()));

            // rateType picks the label style. Types 1 and 4 add a down-arrow prefix in the same
            // green; type 2 shows rateValue in grey and type 3 in orange. Any other value clears
            // typeText.
            switch (product.rateType) {
                case 1: {
                    ViewUtil.setTextShow(((LimitDiscountCarsItemBinding) binding).typeText, ViewUtil.getSpannableString("↓ 降"
                                    + product.rateValue
                            , new ForegroundColorSpan(0xFF1FB497)));

                }
                break;
                case 2: {
                    ViewUtil.setTextShow(((LimitDiscountCarsItemBinding) binding).typeText, ViewUtil.getSpannableString(product.rateValue
                            , new ForegroundColorSpan(0xFFC0C0C0)));
                }
                break;

                case 3: {
                    ViewUtil.setTextShow(((LimitDiscountCarsItemBinding) binding).typeText, ViewUtil.getSpannableString(product.rateValue
                            , new ForegroundColorSpan(0xFFF1A361)));
                }
                break;

                case 4: {
                    ViewUtil.setTextShow(((LimitDiscountCarsItemBinding) binding).typeText, ViewUtil.getSpannableString("↓ 降"
                                    + product.rateValue
                            , new ForegroundColorSpan(0xFF1FB497)));
                }
                break;
                // Rows are recycled, so this branch must clear typeText. Otherwise a reused row
                // would keep an earlier product's label.
                default: {
                    ViewUtil.setTextShow(((LimitDiscountCarsItemBinding) binding).typeText, "");
                }
                break;
            }
        }


        public void onClickWantBuy(){
            onClickItem(wantBuyEvent);
        }

        public void onClickDetail(){
            onClickItem(detailEvent);
        }


        /**
         * Empty: each bind sets the name and price text again, and the rate label either sets or
         * clears typeText, so no leftover state needs resetting.
         */
        @Override
        public void clearViewState() {

        }
    }
}
