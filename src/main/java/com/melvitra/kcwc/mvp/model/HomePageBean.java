/*
 * Home page response bound from JSON. It holds paging and unread counters, an activity summary, a
 * topic wrapper, feed entries, navigation strings and a list of nearby stores. Nested types
 * describe the store and activity data.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomePageBean {

     public int page;
     public int size;
     public int new_twitter_num;
     public int follow_num;
     public int follow_more;
     public int count;
     public int community_num;//强园圈未读条数
     public int community_msg_num;//强圈消息未读条数
     public int page_count;
     /**
      * A long, unlike the int counters beside it.
      */
     public long last_time;
     public ActivityModel activity ;
     public ComprehensiveModel.Wrapper<ComprehensiveModel.Topic> topic ;

     public List<ComprehensiveModel> feed ;
     public List<String> navigation ;

     public List<NearOrg> near_org;//附近4S店

    /**
     * Coordinates and distance arrive as strings, while online_count is an int that defaults to 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NearOrg{//附近店铺
      public   int id;
      public   String full_name;
      public   String name;
      public   String tel;
      public   String logo;
      public   String distance;
      public   String address;
      public   String latitude;
      public   String longitude;
      public   int    online_count;
      public String management_type_name;
      }




     /**
      * num sits beside the single activity entry bound into hotActivity.
      */
     @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityModel{
        public int num;
        /**
         * The JSON key is new, a Java keyword, so it binds to a field under another name.
         */
        @JsonProperty("new")
         public HotActivityNew hotActivity ;
     }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotActivityNew{
        public int id ;
        public String title ;

    }

}
