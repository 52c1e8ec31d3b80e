/*
 * Holds one brand as parsed from the brand list reply and feeds it to the shared brand picker
 * through the BrandItem getters, so its letter, logo URL and name drive the list's grouping, icon
 * and title. The two transient fields are set at runtime by SelectFactoryFragment rather than read
 * from the reply.
 */
package com.melvitra.kcwc.app.selectFactory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.common.selectbrand.BrandSelectPop.BrandItem;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Brand2 extends BrandItem {

    @JsonProperty(value = "brand_id")
    public int brandId;
    @JsonProperty(value = "brand_name")
    public String brandName;
    @JsonProperty(value = "brand_logo")
    public String logo;
    @JsonProperty(value = "letter")
    public String letter;

    /**
     * Assigned to each brand in SelectFactoryFragment.showBrands; the item view checks it for null
     * before calling it.
     */
    public transient OnBrandClickListener clickCallback;

    public transient boolean showLabel;


    @Override
    public String toString() {
        return "BCABBean{" +
                "brandLogo='" + logo + '\'' +
                ", brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", letter='" + letter + '\'' +
                ", clickCallBack=" + clickCallback +
                '}';
    }

    @Override
    public Object getAns() {
        return this;
    }

    @Override
    public String getTitleIndex() {
        return letter;
    }

    @Override
    public String getShowIcon() {
        return logo;
    }

    @Override
    public int getShowIconID() {
        // 0 is returned because the icon is supplied as the logo URL by getShowIcon.
        return 0;
    }

    @Override
    public CharSequence getShowTitle() {
        return brandName;
    }

    @Override
    public String getTarget() {
        return letter;
    }

    public interface OnBrandClickListener {
        void onClick(Brand2 BCABBean);
    }
}
