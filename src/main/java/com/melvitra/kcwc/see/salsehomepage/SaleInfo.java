/*
 * Maps the JSON of a salesperson's home page into public fields, with nested SaleUser, Org and
 * Charm records, and ignores unknown keys at each level. Besides the decoded data it carries
 * client-side state (saleId, fragment) that SalesHomePageFragment fills in before passing the
 * object to its section holders. getFirstBackImg picks and caches the first usable background
 * image.
 */
package com.melvitra.kcwc.see.salsehomepage;

import android.support.v4.app.Fragment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.network.JacksonConverterFactory;
import com.melvitra.kcwc.me.userpage.AttentionState;
import com.melvitra.kcwc.me.userpage.head.UserTopInfo;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JacksonConverterFactory.Md5Signed
public class SaleInfo {
    @JsonProperty("avg_star")
    public int avgStar;
    @JsonProperty("is_car")
    public int isCar;
    @JsonProperty("org_name")
    public String orgName;
    @JsonProperty("percent")
    public int percent;
    @JsonProperty("org_id")
    public int orgId;
    @JsonProperty("org_management_type")
    public int orgManagementType;
    @JsonProperty("brandlogo")
    public String brandLogo;
    @JsonProperty("back_img")
    public List<String> backImgs;
    @JsonProperty("img")
    public List<String> imgs;

    /**
     * Set only by getFirstBackImg; once it is non-blank it is returned without looking at backImgs
     * again, so later changes to backImgs are not reflected.
     */
    private transient String cachedBackImg;
    public transient List<String> imageList;
    public String getFirstBackImg() {

        if (!HtmlFontUtil.isBlankText(cachedBackImg)) {
            return cachedBackImg;
        }

        // A null or empty list returns null and leaves the cache unset, so the next call scans
        // again.
        if (ListUtils.isListEmpty(backImgs)) {
            return null;
        }

        // Example: backImgs ["", "a.jpg", "b.jpg"] skips the blank entry, then caches and returns
        // "a.jpg"; a list of only blank entries falls through to null.
        for (String item : backImgs) {
            if (!HtmlFontUtil.isBlankText(item)) {

                cachedBackImg = item;
                return cachedBackImg;
            }
        }
        return null;
    }


    @JsonProperty("user_info")
    public UserTopInfo userInfo;

    @JsonProperty("fields_one")
    public int fieldsOne;

    @JsonProperty("fields_two")
    public int fieldsTwo;

    @JsonProperty("fields_three")
    public int fieldsThree;

    @JsonProperty("fields_four")
    public int fieldsFour;

    @JsonProperty("fields_five")
    public int fieldsFive;

    @JsonProperty("fields_six")
    public int fieldsSix;
    public transient int saleId;
    public transient Fragment fragment;

    /**
     * 1: car sales (the consult button opens the buy-car ask), otherwise a booking order.
     */
    @JsonProperty("sale_type")
    public int saleType;
    @JsonProperty("brand_id")
    public int brandId;
    /**
     * Booking type handed to GotoModuleUtils.openYuyueOrder: 1 see-car, 2 use-car, 3 not-car.
     */
    @JsonProperty("yuyue_info")
    public int yuyueInfo;
    @JsonProperty("user")
    public SaleUser user;

    /**
     * Unknown keys are ignored here too, because the class-level annotation on SaleInfo does not
     * carry over to nested types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SaleUser {
        @JsonProperty("sex")
        public int sex;
        @JsonProperty("relation")
        public String relation;
        @JsonProperty("description")
        public String description;
        @JsonProperty("org")
        public Org org;
        @JsonProperty("charm")
        public Charm charm;

        /**
         * True when AttentionState.isMyself accepts the relation string sent by the server.
         */
        public boolean isSelf() {
            return AttentionState.isMyself(relation);
        }

        public String getDescription() {
            return description;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Org {
        @JsonProperty("name")
        public String name;
        @JsonProperty("vehicle_type")
        public String vehicleType;

        /**
         * The vehicle type key ("car" / "moto") of the organization.
         */
        public String getTypeName() {
            return vehicleType;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Charm {
        @JsonProperty("state")
        public int state;
        @JsonProperty("value")
        public int value;
    }


}
