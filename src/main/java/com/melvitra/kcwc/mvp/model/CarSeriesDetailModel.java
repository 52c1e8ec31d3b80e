/*
 * Jackson-mapped detail record for a car series. Nested beans hold colours, configuration, circle
 * members, exhibition, tags, goods, owner reviews, recommended cars, evaluations and buy help,
 * while top-level strings carry the ids. Two behaviours rest on the raw fields. haveOrgCar scans
 * the colour list on its first call and caches the answer in a transient int. invokeBuy converts
 * the string ids to ints and shows BuyCarAskFragment with them.
 */
package com.melvitra.kcwc.mvp.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.network.JacksonConverterFactory;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

/**
 * Unknown keys are skipped during parsing. The SuppressLint annotation silences Android lint's
 * ParcelCreator check for this Parcelable class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JacksonConverterFactory.Md5Signed
@SuppressLint("ParcelCreator")
public class CarSeriesDetailModel implements Parcelable {


    /**
     * No annotation, so it binds to the key carid by field name.
     */
    public int carid;
    @JsonProperty("car_series_name")
    public String carSeriesName;
    /**
     * Raw type string that isMoto and invokeBuy hand to VehicleTypes.
     */
    public String vehicle_type;
    public String factory_id;
    @JsonProperty("brand_name")
    public String brandName;

    @JsonProperty("factory_name")
    public String factoryName;

    @JsonProperty("factory_logo")
    public String factoryLogo;
    /**
     * 非数据属性，保存这个值防止重复计算
     */
    private transient int haveOrgCar = -1;

    /**
     * The first call walks colorList and stores the outcome, and later calls return the stored
     * value. If colorList is replaced after the first call, the answer is not recomputed.
     */
    public boolean haveOrgCar() {
        if (haveOrgCar > -1){
            return haveOrgCar == 1 ;
        }

        // An empty colour list caches 0, so later calls skip the scan.
        if (ListUtils.isEmpty(colorList)) {
            haveOrgCar = 0;
            return false;
        }

        for (ColorListBean bean : colorList
                ) {
            // The scan stops at the first colour that is both default-selected and has cars. With
            // colours A (isDefaultSelect 0, cars present) and B (isDefaultSelect 1, cars present),
            // B gives true. If the only default colour has an empty list, the answer is false.
            if (bean.isDefaultSelect == 1 && !ListUtils.isEmpty(bean.orgCarMap)) {
                haveOrgCar = 1;
                return true;
            }
        }

        haveOrgCar = 0;
        return false;
    }

   @JsonProperty("card_type")
    public String cardType;
    @JsonProperty("ad_data")
    public  BannerNewModel.Data  adData ;

    /**
     * The match ignores case, so "AD" also counts. A null cardType yields false, because
     * equalsIgnoreCase returns false for a null argument.
     */
    public boolean isAD(){
        return "ad".equalsIgnoreCase(cardType);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    @JsonProperty("color_list")
    public List<ColorListBean> colorList;


    /**
     * One colour option. haveOrgCar reads its isDefaultSelect (compared to 1) and its orgCarMap.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ColorListBean {

        @JsonProperty("car_series_color_id")
        public int carSeriesColorId;
        @JsonProperty("color_name")
        public String colorName;
        @JsonProperty("color_img")
        public String colorImg;
        @JsonProperty("color_value")
        public String colorValue;
        @JsonProperty("img_num")
        public int imgNum;
        @JsonProperty("type_exist")
        public int typeExist;
        /**
         * Key org_car_map is read as a list. A non-empty list on the default colour makes
         * haveOrgCar true.
         */
        @JsonProperty("org_car_map")
        public List<OrgCarBean> orgCarMap;

        //默认选择
        @JsonProperty("is_default_select")
        public int isDefaultSelect ;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrgCarBean {
        public String front_img;

        @JsonProperty("id")
        public int orgCarId;
        @JsonProperty("appearance_img")
        public String appearanceImg;
        /**
         * Transient and starts at 0. Nothing in this class assigns it.
         */
        public transient int type = 0;


    }

    @JsonProperty("configuration")
    public ConfigurationBean configuration;

    /**
     * Engine and gearbox details. gear_box and cc arrive as string lists, while ofc is a single
     * string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConfigurationBean {

        @JsonProperty("ofc")
        public String ofc;
        @JsonProperty("gear_box")
        public List<String> gearBox;
        @JsonProperty("cc")
        public List<String> cc;

    }

    /**
     * Bound by field name, separately from the annotated colorNum.
     */
    public int images_num;
    @JsonProperty("offer")
    public int offer;
    @JsonProperty("color_num")
    public int colorNum;


    @JsonProperty("car_circle")
    public CarCircleBean carCircle;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarCircleBean {

        @JsonProperty("car_circle_id")
        public int carCircleId;
        @JsonProperty("group_id")
        public int groupId;
        @JsonProperty("user_list")
        public List<UserListBean> userList;
        @JsonProperty("fans_num")
        public int fansNum;


        /**
         * writeToParcel and the Parcel constructor must use the same order, an int userId and then
         * a String avatar. Reordering either one breaks unparceling.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UserListBean implements Parcelable {

            @JsonProperty("user_id")
            public int userId;

            @JsonProperty("avatar")
            public String avatar;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.userId);
                dest.writeString(this.avatar);
            }

            public UserListBean() {
            }

            protected UserListBean(Parcel in) {
                this.userId = in.readInt();
                this.avatar = in.readString();
            }

            /**
             * Android reads this static CREATOR to rebuild instances and typed arrays from a
             * Parcel.
             */
            public static final Parcelable.Creator<UserListBean> CREATOR = new Parcelable.Creator<UserListBean>() {
                @Override
                public UserListBean createFromParcel(Parcel source) {
                    return new UserListBean(source);
                }

                @Override
                public UserListBean[] newArray(int size) {
                    return new UserListBean[size];
                }
            };
        }
    }

    @JsonProperty("exhibition")
    public ExhibitionBean exhibition;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExhibitionBean {

        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("address")
        public String address;
        @JsonProperty("time")
        public String time;
        @JsonProperty("logo")
        public String logo;
    }

    @JsonProperty("power_forms")
    public int powerForms;
    /**
     * Kept as the server's string, not a number.
     */
    @JsonProperty("price")
    public String price;

    @JsonProperty("tag")
    public List<TagBean> tag;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TagBean {

        @JsonProperty("tag_id")
        public int tagId;
        @JsonProperty("tag_name")
        public String tagName;
    }

    @JsonProperty("personality_labels")
    public List<String> personalityLabels;

    @JsonProperty("thread_goods")
    public List<ThreadGoodsBean> threadGoods;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ThreadGoodsBean {

        @JsonProperty("id")
        public int id;
        @JsonProperty("buy_year")
        public String buyYear;
        @JsonProperty("road_haul")
        public String roadHaul;
        @JsonProperty("price")
        public String price;
        @JsonProperty("avatar")
        public String avatar;
    }

    @JsonProperty("thread_owner_say")
    public List<ThreadOwnerSayBean> threadOwnerSay;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ThreadOwnerSayBean {

        @JsonProperty("general_comment_score")
        public String generalCommentScore;
        @JsonProperty("user_avatar")
        public String userAvatar;
        @JsonProperty("sex")
        public int sex;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("user_id")
        public int userId;
        @JsonProperty("thread_id")
        public int threadId;
        @JsonProperty("user_nickname")
        public String userNickname;
        @JsonProperty("title")
        public String title;
        @JsonProperty("car_name")
        public String carName;
    }

    @JsonProperty("recommend_car")
    public List<RecommendCarBean> recommendCar;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecommendCarBean {

        @JsonProperty("vehicle_type")
        public String vehicleType;
        @JsonProperty("guide_price")
        public String guidePrice;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("name")
        public String name;
        @JsonProperty("id")
        public int id;
    }

    @JsonProperty("evaluate")
    public List<EvaluateBean> evaluate;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EvaluateBean {
        @JsonProperty("id")
        public int id;
        @JsonProperty("title")
        public String title;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("like_count")
        public int likeCount;
        @JsonProperty("view_count")
        public int viewCount;
        @JsonProperty("reply_count")
        public int replyCount;
        @JsonProperty("user_nickname")
        public String reporter;

        /**
         * Transient flag that defaults to false. Nothing in this class sets it.
         */
        public transient boolean isLast = false;
    }

    @JsonProperty("help_buy")
    public HelpBuyBean helpBuy;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HelpBuyBean {

        @JsonProperty("topic_id")
        public int topicId;
        @JsonProperty("short_sentence")
        public String shortSentence;
    }

    /**
     * Delegates to VehicleTypes with the raw vehicle_type string.
     */
    public boolean isMoto() {
        return VehicleTypes.isMoto(vehicle_type);
    }

    @JsonProperty("appearance_color_name")
    public String appearanceColorName;
    public String brand_id;

    @JsonProperty("appearance_img")
    public String appearanceImg;

    /**
     * These ids arrive as strings, and invokeBuy converts car_series_id and car_series_color_id
     * with ToastUtil.toInt.
     */
    public String car_ids;
    public String car_series_id;

    @JsonProperty("car_series_color_id")
    public String car_series_color_id;

    @JsonProperty("car_find_id")
    public int carFIndId;

    /**
     * Builds BuyCarParams from the string fields and shows the fragment in the manager found from
     * context. For example, with car_series_id "12" on a motorcycle series, seriesId and
     * motoSeriesId are both 12. On any other series, motoSeriesId stays 0.
     */
    public void invokeBuy(Context context) {
        // 摩托车系时额外传入车系 id
        int type = 0;
        if (isMoto()) type = ToastUtil.toInt(car_series_id);
        new BuyCarAskFragment.BuyCarParams().seriesId(ToastUtil.toInt(car_series_id))
                .motoSeriesId(type)
                .colorId(ToastUtil.toInt(car_series_color_id))
                .colorName(appearanceColorName)
                .vehicleTypeId(VehicleTypes.toTypeId(vehicle_type))
                .show(ViewUtil.getFragmentManager(context));



    }
}
