/*
 * Jackson-mapped response holding a factory list of brands and an auth value. Unknown JSON fields
 * are ignored, and @Keep keeps the classes and their fields through code shrinking so the mapping
 * still finds them. BrandBean adapts each brand to BrandSelectPop.BrandItem.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.common.selectbrand.BrandSelectPop;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class SelectBrandModel {
    public List<BrandBean> factory_list;
    public int auth;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    public static class BrandBean extends BrandSelectPop.BrandItem {
        public int brand_id;
        public String brand_logo;
        public String brand_name;
        public int booth_id;
        public int hall_id;
        public String letter;

        @Override
        public int getShowIconID() {
            // 0 means no local icon resource; the icon is taken from brand_logo instead.
            return 0;
        }

        @Override
        public String getShowIcon() {
            return brand_logo;
        }

        @Override
        public CharSequence getShowTitle() {
            return brand_name;
        }

        @Override
        public String getTarget() {
            // letter serves both as the target and as the index heading.
            return letter;
        }

        @Override
        public String getTitleIndex() {
            return letter;
        }

        @Override
        public Object getAns() {
            // Returns the bean itself, so a selection hands back the whole brand record.
            return this;
        }
    }
}
