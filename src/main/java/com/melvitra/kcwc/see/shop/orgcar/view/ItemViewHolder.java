/*
 * Shows one car entry from a store's car list, binding a car item's image, name, offer label and
 * exterior and interior colour lines into a data-bound layout. The static register method links
 * the layout to this holder in a MultiTypeAdapter, and bind casts each item to CarListData.CarItem
 * before filling the views. When the app is in demo mode, fixed sample values fill the views and
 * the item's own fields are ignored.
 */
package com.melvitra.kcwc.see.shop.orgcar.view;

import android.databinding.DataBindingUtil;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.FragmentShopOrgcarListItemBinding;
import com.melvitra.kcwc.see.shop.orgcar.CarListData;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class ItemViewHolder extends BaseMultiTypeViewHolder {
    FragmentShopOrgcarListItemBinding binding;

    /**
     * Hands the list item layout and this holder class to the inherited inject helper for the
     * given adapter.
     */
    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_shop_orgcar_list_item, ItemViewHolder.class);
    }

    public ItemViewHolder(View itemView) {
        super(itemView);
        // The binding type only fits views inflated from fragment_shop_orgcar_list_item, so the
        // holder must be created for that layout.
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(Object item) {
        // A ClassCastException is thrown here if the adapter passes anything other than a CarItem.
        bindItem((CarListData.CarItem) item);
    }

    public void bindItem(CarListData.CarItem item) {
        // The demo check runs before any field of item is read, so in demo mode the item is not
        // used at all.
        if(showDemoData()){
            return;
        }
        String cover = item.appearanceImg;
        // The exterior picture is preferred, and the interior picture is used only when it is
        // blank; for example an appearanceImg of "" and an interiorImg of "a.jpg" loads "a.jpg".
        if (HtmlFontUtil.isBlankText(cover)) {
            cover = item.interiorImg;
        }
        binding.pic.setImageURI(ImageUrlUtil.getImageUrl(cover));
        // The series name and car name are joined with one space.
        ViewUtil.setTextShow(binding.name, item.seriesName+" "+item.carName);
        ViewUtil.setTextShow(binding.benefit,"有优惠");
        // The label text is always set, but it is only visible when benefit is above zero, so 0 or
        // a negative value hides it.
        ViewUtil.setVisible(item.benefit>0,binding.benefit);

        // A name that is blank or equals "- - " (ignoring case) clears outColor.
        // Otherwise the span is passed for the name part of "外观 <name>".
        if(!HtmlFontUtil.isBlankText(item.appearanceColorName)&&!"- - ".equalsIgnoreCase(item.appearanceColorName)){
            ViewUtil.setTextShow(binding.outColor,
                    ViewUtil.getSpannableString("外观 "+item.appearanceColorName,item.appearanceColorName,
                            new ForegroundColorSpan(0xff666666)));
        }else{
            ViewUtil.setTextShow(binding.outColor, "");
        }
        // Uses the same blank and "- - " rule as the exterior colour, applied to the interior
        // colour name.
        if(!HtmlFontUtil.isBlankText(item.interiorColorName)&&!"- - ".equalsIgnoreCase(item.interiorColorName)){
            ViewUtil.setTextShow(binding.innerColor,
                    ViewUtil.getSpannableString("内饰 "+item.interiorColorName,item.interiorColorName,
                            new ForegroundColorSpan(0xff666666)));
        }else{
            ViewUtil.setTextShow(binding.innerColor, "");
        }
    }

    // In demo mode the item is filled with fixed sample values.
    private boolean showDemoData(){
        if(!AppConfig.isDemoMode()){
            // Returning false leaves every view for bindItem to fill.
            return false;
        }
        binding.pic.setImageURI(ImageUrlUtil.getImageUrl(AppConfig.getDemoImage()));
        ViewUtil.setTextShow(binding.name, AppConfig.getDemoName());
        ViewUtil.setTextShow(binding.benefit,"有优惠");
        ViewUtil.setTextShow(binding.outColor,
                ViewUtil.getSpannableString("外观 朱鹭白"," 朱鹭白",
                        new ForegroundColorSpan(0xff666666)));
        ViewUtil.setTextShow(binding.innerColor,
                ViewUtil.getSpannableString("内饰 黑色"," 黑色",
                        new ForegroundColorSpan(0xff666666)));
        // Returning true makes bindItem stop before reading the item.
        return true;

    }
    @Override
    public void clearViewState() {

    }

}
