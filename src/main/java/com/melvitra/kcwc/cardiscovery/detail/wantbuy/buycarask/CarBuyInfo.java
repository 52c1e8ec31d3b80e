/*
 * Holds a car purchase record read from JSON: the chosen car and series, exterior color, contact
 * name and phone, cover image, licence city, and the list of colors on offer.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarBuyInfo {

    @JsonProperty("car_name")
    public String carName;

    @JsonProperty("car_id")
    public int carId;

    @JsonProperty("out_color_id")
    public int outColorId;

    @JsonProperty("out_color_name")
    public String outColorName;

    @JsonProperty("car_series_id")
    public int carSeriesId;

    @JsonProperty("car_series_name")
    public String carSeriesName;

    @JsonProperty("link_man")
    public String linkMan;

    @JsonProperty("link_phone")
    public String linkPhone;

    @JsonProperty("cover")
    public String cover;

    @JsonProperty("license_city")
    public String licenseCity;

    @JsonProperty("license_city_id")
    public int licenseCityId;

    @JsonProperty("color_list")
    public List<ColorOption> colorList;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ColorOption  implements ChoosePopWindow.PopItem{
        @JsonProperty("color_id")
        public int colorId;

        @JsonProperty("color_name")
        public String colorName;

        @JsonProperty("color_value")
        public String colorValue;

        /**
         * Raw integer select flag from the server, kept as received with no conversion.
         */
        @JsonProperty("select")
        public int selected;

        /**
         * Returns colorName as is, null included.
         */
        @Override
        public String getShowText() {
            return colorName;
        }
    }




}
