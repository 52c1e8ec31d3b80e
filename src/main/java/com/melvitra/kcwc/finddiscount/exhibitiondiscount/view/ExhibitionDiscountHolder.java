/*
 * Binds a limit-discount detail model into the exhibition-car discount card and handles two click
 * targets on it. setData fills the card only for a special car that carries a sale record.
 * openSeriesDetail and openExhibitorDetail read the inherited data field and return early when it
 * or the part they need is null, so they do nothing useful before setData has run.
 */
package com.melvitra.kcwc.finddiscount.exhibitiondiscount.view;

import android.graphics.Paint;

import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ExhibitionDiscountBinding;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsModel;
import com.melvitra.kcwc.see.StoreShowCarDetailActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.HashMap;

/**
 * Describe: 展车优惠 详情
 */
public class ExhibitionDiscountHolder extends AbstractBindingHolder<ExhibitionDiscountBinding, LimitDiscountNewDetailsModel> {

    public ExhibitionDiscountHolder(ExhibitionDiscountBinding binding) {
        super(binding);
    }

    @Override
    public void setData(LimitDiscountNewDetailsModel data) {
        super.setData(data);
        // Only special cars with a sale block are filled. Otherwise the root is not made visible
        // here, and the views keep whatever they held before.
        if (data.isSpecialCar() && data.sale != null){// 特惠车型
            ViewUtil.setVisible(binding.getRoot());
            ViewUtil.setTextShow(binding.carTitle,data.sale.title);
            // The parsed number decides the text. For example, a price of "12.5" shows "¥12.5万",
            // while a price that parses to 0 shows the no-quote text.
            if (ToastUtil.parseNumber(data.sale.price) > 0) {
                ViewUtil.setTextShow(binding.prices,"¥" + data.sale.price + "万");
            }else{
                ViewUtil.setTextShow(binding.prices,"暂无报价");
            }

            if (ToastUtil.parseNumber(data.sale.guidePrice)>0) {
                ViewUtil.setTextShow(binding.zhidaojia,"(指导价"+data.sale.guidePrice + "万)");
            }else{
                ViewUtil.setTextShow(binding.zhidaojia,"");
            }
            // setFlags replaces every paint flag with these two, so the guide price is always
            // drawn struck through and anti-aliased, even when it is empty.
            binding.zhidaojia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // There is no else branch, so when saleNum is not above 0 the limit text keeps its
            // previous content.
            if (ToastUtil.parseNumber(data.sale.saleNum)>0){
                ViewUtil.setTextShow(binding.limitNum,"(限量" + data.sale.saleNum + "台)");
            }

            String discount = null;
            // rateType picks the format. For example, type 1 with "3000" gives "最高优惠3000元", type 3
            // with "9.5" gives "9.5折", and type 2 shows the raw value. Any other type leaves
            // discount null.
            switch (data.sale.rateType) {
                case 1: // 优惠
                    discount = "最高优惠" + data.sale.rateValue + "元";
                    break;
                case 2:
                    discount = data.sale.rateValue;
                    break;
                case 3: // 折
                    discount = data.sale.rateValue + "折";
                    break;
                case 4: // 降价
                    discount = "↓ 降" + data.sale.rateValue + "元";
                    break;
            }
            ViewUtil.setTextShow(binding.rateValue,discount);
        }
    }

    public void openSeriesDetail(){
        if (data == null){
            return;
        }
        if (data.seriesId == null){
            return;
        }

        // Uses the series id with the fixed type "car".
        GotoModuleUtils.openCarDiscoveryDetail(context,data.seriesId,"car");
    }

    public void openExhibitorDetail(){// 跳转到 展商车型详情中
         if (data == null){
             return ;
         }

        if (data.sale == null){
            return;
        }

        // Extras carry the sale's isSeries flag, its product id, and the factory, series and car
        // names joined with no separator.
        HashMap map = new HashMap<>();
        map.put("data",data.sale.isSeries);
        map.put("car_id",data.sale.productId);
        map.put("data3",data.factoryName + data.seriesName + data.sale.carName);

        // Only the first exhibitor's dealer id is sent. An empty exhibitor list shows a no-dealer
        // toast instead of opening the screen.
        if (data.exhibitor.size() > 0){
            map.put("data2",data.exhibitor.get(0).dealerId);
            ToastUtil.startActivity(context,map, StoreShowCarDetailActivity.class);
        }else{
            ToastUtil.show(context,"暂无经销商");
        }
    }
}
