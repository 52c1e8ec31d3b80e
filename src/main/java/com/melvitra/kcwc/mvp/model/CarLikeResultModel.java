/*
 * Result returned after liking a car source. It holds the order id, the dealer count, series and
 * colour ids, a nearby-organization summary and the dealer list. Fields without annotations bind
 * to keys with identical snake_case names, and unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Summary:点击车源，返回参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarLikeResultModel implements Serializable {


    public int order_id; //  订单ID

    public int total_saler; //  车商总数


    public int series_id;


    public int series_color_id;

    /**
     * Two counts about nearby organizations: org_car_number and org_number.
     */
    public VicinityOrg vicinity_org;


    public ArrayList<Saler> saler;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VicinityOrg implements Serializable{
        public int org_car_number;
        public int org_number;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Saler implements Serializable{

      public String 	avatar;
      public String 	nickname;
      public String 	distance;
      /**
       * Binds only a key spelled exactly "responce_status".
       */
      public int   responce_status;


        public int sex;
        /**
         * star is a float, so fractional ratings such as 4.5 keep their decimals.
         */
        public float star;
        public int msg_num;
        /**
         * Binds the camelCase key "imUserId", unlike the snake_case keys around it.
         */
        public String imUserId;

        public int saler_id;
        public int  online_status; //在线状态。1为在线
        public String org_name; //机构名称
    }
}
