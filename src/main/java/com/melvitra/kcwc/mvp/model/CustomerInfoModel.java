/*
 * Jackson-mapped visitor profile for the customer centre, gathering browsing and spending
 * preferences, owned cars, inquiry, event and service histories, punch-in points, travel tastes,
 * brand and series ratings, liked topics and personal details into nested static beans. Every
 * class declared here ignores unknown JSON keys, so extra server fields are dropped rather than
 * failing the parse. Absent lists and objects stay null, and absent numbers stay zero.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/*
 *
 *
 * 客户中心访客基本信息Model
 *
 * */

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerInfoModel {


    public List<BrowseLoveBean> browse_love;
    public List<CarInfoBean> car_info;
    public List<ConsumptionPreferencesBean> consumption_preferences;
    public List<EnquiryBean> xunjia_records;
    public List<EventBean> event_info;
    public List<ServiceRecordsBean> service_records;
    /**
     * Elements bind to MapNodesModel.DataModel, so that class's fields decide which punch keys are
     * read.
     */
    public List<MapNodesModel.DataModel> punch;
    /**
     * A single object rather than a list; null when the key is absent.
     */
    public TravelPreferenceBean travel_preference;
    public List<UserCarSeriesRatesBean> user_car_series_rates;
    public List<UserFactoryBrandRatesBean> user_factory_brand_rates;
    public PraiseBean praise;
    public UserInfoBean user_info;
    public int is_car; //是否有车(0:无,1:有)

    /*
    浏览偏好
     */

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BrowseLoveBean {
        public String key;
        /**
         * A float, so an integral JSON count such as 12 binds as 12.0.
         */
        public float doc_count;
    }

    /*
    接待记录
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ServiceRecordsBean {
        public String words;
        /**
         * Kept as the server's string; no date parsing happens here.
         */
        public String create_time;
    }

    /*
    消费偏好
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConsumptionPreferencesBean {
        public String key;
        public float doc_count;
        /**
         * Its buckets reuse BrowseLoveBean, so each sub-item is again a key with a float
         * doc_count.
         */
        public ItemTypesBean item_types;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemTypesBean {

            public List<BrowseLoveBean> buckets;
        }
    }

    /*
    点赞过的话题
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PraiseBean {
        /**
         * Both liked-topic slots share NearactivitysBean, so each holds one id, cover and title
         * rather than a list.
         */
        public NearactivitysBean nearactivitys;
        public NearactivitysBean nearroadbooks;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class NearactivitysBean {
            public int id;
            public String cover;
            public String title;
        }
    }


    /*
    旅游喜好
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TravelPreferenceBean {
        public List<String> destination;
        /**
         * A string, unlike the double rate in the brand and series rating beans.
         */
        public String rate;
        public List<String> tag;
    }

    /*
    品牌评分
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserFactoryBrandRatesBean {
        public String created_at;
        /**
         * Declared as Object, so Jackson keeps any JSON value untyped (string, number, map or
         * list), or null.
         */
        public Object deleted_at;
        public FactoryBrandBean factory_brand;
        public int factory_brand_id;
        public int id;
        /**
         * A double, so a rating such as 4.5 keeps its fraction.
         */
        public double rate;
        public String updated_at;
        public int user_id;
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class FactoryBrandBean {
            public int id;
            public String name;
        }
    }

    /*
    车系评分
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserCarSeriesRatesBean {
        public String created_at;
        /**
         * The same untyped Object binding as deleted_at in UserFactoryBrandRatesBean.
         */
        public Object deleted_at;
        public int id;
        public int user_id;
        public int car_series_id;
        public double rate;
        public String updated_at;
        public CarSeriesBean car_series;
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarSeriesBean {
            public int id;
            public String name;
        }
    }



    /*
    询价记录
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EnquiryBean {
        public int id;
        /**
         * Binds as a String, unlike the int car_id below.
         */
        public String car_series_id;
        /**
         * JSON key car_name fills name.
         */
        @JsonProperty("car_name")
        public String name;
        public String car_type;
        /**
         * JSON key times fills nun.
         */
        @JsonProperty("times")
        public int nun;
        public int car_id;
        public int progress;// 询价状态
    }

    /*
    事件
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventBean {
        public String event;
        public String type;
        public String create_time;
    }

   /**
    * Personal details plus budget, visit times, competitor and liked cars, owning organisation and
    * three intention scores.
    */
   @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserInfoBean {
        /**
         * A single competitor car, while love below is a list of the same CompetitorCarBean type.
         */
        public CompetitorCarBean competitor_car;
        public int age;
        public String avatar;
        public String tel;
        public String nickname;
        public String real_name;
        public int sex;
        public String remarks;
        /**
         * Budget bounds arrive as strings, so any numeric comparison must parse them first.
         */
        public String purchase_budge_min;
        public String purchase_budge_max;
        public String purpose;
        /**
         * Both visit times stay raw strings.
         */
        public String back_visit_time;
        public String near_ask_time;
        public String city;
        public String work_area;
        public List<CompetitorCarBean> love;
        //用户关注画像列表
        public List<?> layer;
       //所属机构ID
       public String org_id;
       //所属机构名字
       public String org_name;
       //购车意向评分
       public int buy_car_intention_total_score;
       //换购意向评分
       public int replacement_intention_total_score;
       //贷款意向评分
       public int loan_intention_total_score;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CompetitorCarBean {
            public int id;
            public String name;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarInfoBean {
        public int id;
        public String series_id;
        /**
         * JSON key des fills info.
         */
        @JsonProperty("des")
        public String info;
        public String name;
        public String car_type;
        /**
         * JSON key cover fills logo.
         */
        @JsonProperty("cover")
        public String logo;
    }

    /*
    打卡记录
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PunchBean {
        public String create_time;
        public int id;
        /**
         * Coordinates kept as strings, as in CreateLineParmBeam.
         */
        public String latitude;
        public String longitude;
    }


}
